/*
 * Opens the battery page for two devices with different power states and checks that the level,
 * the charge wording, the suggestion and the low-battery warning each follow that device's own
 * state. It then checks that a refresh picks up a changed charge state. The helper open builds the
 * page from a DevicesBean and blocks until the level text ends in a percent sign, so the
 * assertions read values the page has applied. A device given no GetPowerState through DeviceState
 * reads as 100%.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import RENVERA.DeviceState;
import cloudstand.CloudStarter;

/** Battery status (G13): each device's own level and charge state, in words that match them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class BatteryPowerActivityTest {

    @Before
    public void point() {
        // Runs before every test; ClickDebounce.reset clears debounce state so that a tap left
        // over from an earlier test cannot affect the taps here.
        CloudStarter.pointApp();
        ClickDebounce.reset();
    }

    private static BatteryPowerActivity open(String sn) throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setId("id" + sn);
        device.setType(1);
        device.setOnline(1);
        // setup drives the activity through create, start and resume, so the device read has begun
        // by the time get returns.
        BatteryPowerActivity page = Robolectric.buildActivity(BatteryPowerActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        TextView level = page.findViewById(R.id.tv_battery);
        // The level is filled in asynchronously; waiting for the trailing % avoids reading text
        // that was set before the device answered.
        CloudStarter.awaitMain(() -> level.getText().toString().endsWith("%"));
        return page;
    }

    private static String text(BatteryPowerActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void fullAndLowBatteriesOfTwoDevices() throws Exception {
        // Serials built from nanoTime are unique per run, so stored state cannot leak between
        // tests; the +1 keeps the two distinct even if both calls return the same value.
        String full = "RVBAT" + System.nanoTime(), low = "RVBAT" + (System.nanoTime() + 1);
        // Only the low device gets a stored power state, 15 percent and not charging; the full
        // device is left without one.
        DeviceState.set(low, "GetPowerState", "{\"Percent\":15,\"Charging\":false}");

        BatteryPowerActivity page = open(full);
        assertEquals("100%", text(page, R.id.tv_battery));
        // With enough charge, the status line uses the tv_low_battery_using string rather than a
        // charging word.
        assertEquals(page.getString(R.string.tv_low_battery_using), text(page, R.id.tv_battery_status));
        assertEquals("The battery has enough charge", text(page, R.id.tv_suggest));
        assertEquals(View.GONE, page.findViewById(R.id.tv_low_battery_warning).getVisibility());

        BatteryPowerActivity second = open(low);
        assertEquals("15%", text(second, R.id.tv_battery));
        assertEquals("Not charging", text(second, R.id.tv_battery_status));
        assertEquals("Low battery. Please charge the device soon", text(second, R.id.tv_suggest));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_low_battery_warning).getVisibility());

        // the device starts charging
        DeviceState.set(low, "GetPowerState", "{\"Charging\":true}");
        // The refresh makes the page read GetPowerState again, which now answers Charging true
        // with no Percent, so the status text switches to Charging.
        Wheels.tap(second.findViewById(R.id.bt_Refresh));
        CloudStarter.awaitMain(() -> "Charging".equals(text(second, R.id.tv_battery_status)));
    }
}
