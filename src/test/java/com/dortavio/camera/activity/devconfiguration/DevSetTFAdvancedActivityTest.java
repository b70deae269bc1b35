/*
 * Opens the TF-card advanced page for one serial and checks that the main-stream mark is chosen at
 * first and that both rows carry their titles. It then taps the sub-stream row and reopens the
 * page twice, once for the same serial and once for a new one. The same serial must show the sub
 * stream again, while the new serial still starts on the main stream. This proves the choice is
 * stored per device and not shared across devices.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloudstand.CloudStarter;

/** Memory card recording stream (G7): the stream chosen for one device is the one that device records after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DevSetTFAdvancedActivityTest {

    @Before
    public void point() {
        // Runs ahead of each test, so every page built below is created only after pointApp.
        CloudStarter.pointApp();
    }

    /**
     * The bean holds only a serial and an online flag of 1, and travels under the "deviceBean"
     * key, so that key must match what the page reads.
     */
    private static DevSetTFAdvancedActivity open(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        return Robolectric.buildActivity(DevSetTFAdvancedActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
    }

    private static boolean chosen(DevSetTFAdvancedActivity page, int id) {
        ImageView mark = page.findViewById(id);
        // A row counts as chosen only when its mark's drawable was inflated from the checked
        // mipmap; any other image reads as not chosen.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.add_setout_btn_check_pre;
    }

    @Test
    public void theSubStreamIsKeptByItsDevice() throws Exception {
        // Both serials come from nanoTime, and the second adds 1, so they differ from each other
        // and from serials used by earlier tests.
        String first = "RVTFA" + System.nanoTime(), second = "RVTFA" + (System.nanoTime() + 1);
        DevSetTFAdvancedActivity page = open(first);
        CloudStarter.awaitMain(() -> chosen(page, R.id.iv_main_stream));
        assertEquals("Record the main stream (high definition)",
                LowPowerWorkMuHeActivityTest.title(page.findViewById(R.id.rl_main_stream_lay)));
        assertEquals("Record the sub stream (standard definition)",
                LowPowerWorkMuHeActivityTest.title(page.findViewById(R.id.rl_secondary_stream_lay)));
        page.findViewById(R.id.rl_secondary_stream_lay).performClick();
        // Both marks are checked because the choice must move to the sub stream rather than add a
        // second mark.
        CloudStarter.awaitMain(() -> chosen(page, R.id.iv_secondary_stream) && !chosen(page, R.id.iv_main_stream));
        page.finish();

        DevSetTFAdvancedActivity again = open(first);
        CloudStarter.awaitMain(() -> chosen(again, R.id.iv_secondary_stream));
        // The second serial never had a choice stored, so it must show the default main stream.
        DevSetTFAdvancedActivity other = open(second);
        CloudStarter.awaitMain(() -> chosen(other, R.id.iv_main_stream));
    }
}
