package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Light time (white light page): a custom range past midnight is split in two and shown as the custom range again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DevLightTimeModelActivityTest {

    @Test
    public void aCustomRangePastMidnightIsSplitAndShownAsCustom() throws Exception {
        Intent open = new Intent().putExtra("DevSn", "RVLIGHT" + System.nanoTime())
                .putExtra("startTime1", "00:00:00").putExtra("endTime1", "23:59:59");
        DevLightTimeModelActivity page = Robolectric.buildActivity(DevLightTimeModelActivity.class, open).setup().get();
        // 22:30 to 22:10: the end lies before the start in the same hour, so the range runs past midnight
        Wheels.tap(page.findViewById(R.id.rlLay3));
        Dialog window = Wheels.window();
        int[][] picks = {{R.id.picker_start_hour, 22}, {R.id.picker_start_minute, 30}, {R.id.picker_end_hour, 22}, {R.id.pickere_end_minut, 10}};
        for (int[] pick : picks) Wheels.turnTo(window.findViewById(pick[0]), pick[1]);
        Wheels.tap(window.findViewById(R.id.tv_ok));
        Wheels.tap(page.findViewById(R.id.iv_back));
        Intent back = shadowOf(page).getResultIntent();
        assertEquals("23:59:59", back.getStringExtra("endTime1"));
        assertEquals("00:00:00", back.getStringExtra("startTime2"));
        assertEquals("22:10:59", back.getStringExtra("endTime2"));

        // opened again with the range it handed back: the custom row is marked, not the night row
        DevLightTimeModelActivity again = Robolectric.buildActivity(DevLightTimeModelActivity.class,
                new Intent(open).putExtras(back)).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_select_3).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_select_4).getVisibility());
        assertEquals("22:30:00-22:10:59", ((TextView) again.findViewById(R.id.tv3_content)).getText().toString());
    }

    @Test
    public void nightVisionRowOfTheOlderLightPageSetsTheDevicesNightVision() throws Exception {
        com.dortavio.camera.base.DevicesBean camera = new com.dortavio.camera.base.DevicesBean();
        camera.setSn("RVNIGHT" + System.nanoTime());
        camera.setType(1);
        camera.setOnline(1);
        com.dortavio.camera.activity.devconfig_old.Old_DevWhiteActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfig_old.Old_DevWhiteActivity.class,
                new Intent().putExtra("device_info", camera)).setup().get();
        // no white light: the first three rows are night vision auto, on and off; the device has it off
        assertEquals(page.getString(R.string.night_open), ((TextView) page.findViewById(R.id.t2)).getText().toString());
        cloudstand.CloudStarter.awaitMain(() -> page.findViewById(R.id.iv_select_3).isShown());
        page.findViewById(R.id.rlLay2).performClick();
        cloudstand.CloudStarter.awaitMain(() -> page.findViewById(R.id.iv_select_2).isShown());
        assertTrue(RENVERA.DeviceState.get(camera.getSn(), "rpc:VideoInOptions").contains("\"DayNightColor\":3"));
    }
}
