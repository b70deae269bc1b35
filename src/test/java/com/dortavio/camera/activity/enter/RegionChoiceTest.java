package com.dortavio.camera.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Choosing the country/region (A3): the list comes from the bundled region asset; a pick switches every host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RegionChoiceTest {

    private static ListView list(CountryCodeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.country_lvcountry);
        assertTrue("the list takes the screen", lv.getHeight() > 400);
        assertTrue("back arrow", activity.findViewById(R.id.btn_back_country).getWidth() > 0);
        return lv;
    }

    @Test
    public void pickingARegionSwitchesTheCloudHosts() {
        ActivityController<CountryCodeActivity> c = Robolectric.buildActivity(CountryCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountryCodeActivity.class)).setup();
        CountryCodeActivity activity = c.get();
        ListView lv = list(activity);
        assertTrue("regions listed", lv.getAdapter().getCount() >= 2);

        ((EditText) activity.findViewById(R.id.filter_edit)).setText("Thai");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);

        assertTrue(activity.isFinishing());
        ShadowActivity sa = shadowOf(activity);
        assertEquals(1, sa.getResultCode());
        assertEquals("+66", sa.getResultIntent().getStringExtra("ac"));
        assertEquals("TH", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", ""));
        assertEquals("th.cloud.example", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""));
        assertEquals("https://restth.cloud.example", ServerApi.HOST);
        assertTrue(ServerApi.FAILURE_HOST.endsWith("th.cloud.example"));
    }

    @Test
    public void pickingAnAreaCodeOnlyLeavesTheRegionAlone() {
        String before = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CountryCodeActivity.class).putExtra("intype", 10);
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class, in).setup().get();
        ListView lv = list(activity);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals(9, shadowOf(activity).getResultCode());
        assertEquals(before, SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""));
        assertFalse(ServerApi.HOST.contains("th.cloud.example"));
    }
}
