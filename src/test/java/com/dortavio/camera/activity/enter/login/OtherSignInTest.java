package com.dortavio.camera.activity.enter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.dortavio.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/** Sign-in by code (A5), one-tap phone sign-in (A6) and third-party sign-in (A7) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OtherSignInTest {

    @Before
    public void pointAtCloud() {
        CloudStarter.pointApp();
    }

    /** The screens ignore a second tap within 500 ms (Utils.isFastClick, wall clock). */
    private static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(600);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        CloudStarter.awaitMain(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void anSmsCodeSignsInANewUserAndRegistersThem() throws Exception {
        // the page checks for a network with internet before it signs in
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        LoginByCodeActivity page = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        ((TextView) page.findViewById(R.id.et_phone)).setText(phone);
        tap(page, R.id.register_check);
        tap(page, R.id.login_by_code);
        CloudStarter.awaitMain(() -> CloudStarter.store().codes.containsKey(phone));
        ((TextView) page.findViewById(R.id.et_vn)).setText(CloudStarter.store().codes.get(phone));
        tap(page, R.id.login_go);
        assertEquals("com.dortavio.camera.HomeActivity", nextScreen(page));
        assertEquals(phone, CloudStarter.store().findUser(phone).phone);
    }

    @Test
    public void oneTapWithoutACarrierFallsBackToThePhonePage() throws Exception {
        LoginUMPhoneActivity page = Robolectric.buildActivity(LoginUMPhoneActivity.class).setup().get();
        assertEquals(LoginByPhoneActivity.class.getName(), nextScreen(page));
    }

    @Test
    public void qqThatIsNotInstalledIsReportedAndNothingStarts() throws Exception {
        LoginByOverSeaActivity page = Robolectric.buildActivity(LoginByOverSeaActivity.class).setup().get();
        tap(page, R.id.register_check);
        tap(page, R.id.login_qq);
        assertEquals(page.getString(R.string.third_code_noqq), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
