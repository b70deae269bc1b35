/*
 * Drives CountryCodeActivity in two modes. Opened from the login page for a result, a filtered
 * pick of Thailand must return result code 1 with "+66" and store TH and the Thai host in the
 * login preferences. The same pick must repoint ServerApi's hosts, after which sign-in succeeds
 * and the store records TH as the account's area code. Opened with intype 10, a pick returns
 * result code 9 and leaves the stored region and the hosts alone.
 */
package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cloudstand.CloudStarter;

/** Choosing the country/region (A3): the list comes from the bundled region asset; a pick switches every host, and the region picked answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RegionChoiceTest {

    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /** A tap on a control the user sees; the screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertTrue(a.getResources().getResourceEntryName(id) + " is on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        Thread.sleep(600);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the looper so the list is laid out, then checks that it is tall and that the back
     * arrow has width before returning it.
     */
    private static ListView list(CountryCodeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.country_lvcountry);
        assertTrue("the list takes the screen", lv.getHeight() > 400);
        assertTrue("back arrow", activity.findViewById(R.id.btn_back_country).getWidth() > 0);
        return lv;
    }

    @Test
    public void pickingThailandSignsInAgainstTheThaiRegion() throws Exception {
        String email = "thai" + System.nanoTime() + "@mail.test";
        CloudStarter.store().addUser(email, "", email, "secret12");
        LoginByOverSeaActivity login = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(login, R.id.login_area_country);
        // The for-result request is kept so its intent can be matched when the result is delivered
        // back below.
        ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CountryCodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        ActivityController<CountryCodeActivity> c = Robolectric.buildActivity(CountryCodeActivity.class, pick.intent).setup();
        CountryCodeActivity activity = c.get();
        ListView lv = list(activity);
        assertTrue("regions listed", lv.getAdapter().getCount() >= 2);

        ((EditText) activity.findViewById(R.id.filter_edit)).setText("Thai");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lv.getAdapter().getCount());
        // The row view for position 0 comes from the adapter, so the click goes to the filtered
        // Thai entry.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);

        assertTrue(activity.isFinishing());
        ShadowActivity sa = shadowOf(activity);
        // Result code 1 is the login-mode result and carries the dialing code in the "ac" extra.
        assertEquals(1, sa.getResultCode());
        assertEquals("+66", sa.getResultIntent().getStringExtra("ac"));
        assertEquals("TH", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", ""));
        assertEquals("th.cloud.example", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""));
        // The pick changes both hosts at once; a request sent to either one now goes to the Thai
        // region.
        assertEquals("https://restth.cloud.example", ServerApi.HOST);
        assertTrue(ServerApi.FAILURE_HOST.endsWith("th.cloud.example"));

        // back on the login page the Thai region's hosts answer: its login method, then the sign-in
        shadowOf(login).receiveResult(pick.intent, sa.getResultCode(), sa.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(email);
        ((EditText) login.findViewById(R.id.et_vn)).setText("secret12");
        tap(login, R.id.register_check);
        tap(login, R.id.login_go);
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals("com.dortavio.camera.HomeActivity", next[0].getComponent().getClassName());
        // The account's area code proves the sign-in went through the Thai host rather than an
        // earlier one.
        assertEquals("signed in to the Thai region", "TH", CloudStarter.store().findUser(email).areaCode);
        assertEquals("th.cloud.example", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""));
    }

    @Test
    public void pickingAnAreaCodeOnlyLeavesTheRegionAlone() {
        // The check compares with the value read before the pick, so it holds whatever region the
        // test starts with.
        String before = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CountryCodeActivity.class).putExtra("intype", 10);
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class, in).setup().get();
        ListView lv = list(activity);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Code 9 is this mode's result, unlike 1 in the login mode, and the stored region and host
        // stay as they were.
        assertEquals(9, shadowOf(activity).getResultCode());
        assertEquals(before, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""));
        assertFalse(ServerApi.HOST.contains("th.cloud.example"));
    }
}
