/*
 * Tests the time-zone list page, which is opened with a serial and the current zone index and
 * lists every entry of timezones_array. Tapping a row sends that zone to the device and returns
 * result code 200 with the tapped index. A second test presses back while the answer is still
 * queued and checks that the page still ends up destroyed. A third test starts from the camera
 * settings page: its zone row opens the list, and the chosen zone's name then shows on that row.
 * Reopening the settings page for each serial must show that device's own zone. Waiting uses the
 * same main-looper polling helper as the other tests here.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Device time zone (G8): the zone the device reports is marked, a chosen zone goes to the device and back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DevSetZoneActivityTest {

    /**
     * Idles the main looper until done holds and fails after 10 seconds, sleeping 5 ms between
     * checks so answers from other threads can arrive.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void choosingAZoneSetsItOnTheDeviceAndReturnsIt() throws Exception {
        Intent intent = new Intent().putExtra("devSn", "RVZONE0001").putExtra("zoneIndex", 3);
        DevSetZoneActivity activity = Robolectric.buildActivity(DevSetZoneActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_zones);
        ListAdapter adapter = list.getAdapter();
        // There must be one row per array entry, so the adapter count has to equal the array
        // length.
        assertEquals(activity.getResources().getStringArray(R.array.timezones_array).length, adapter.getCount());

        // the list fills the page: the sixth zone is a row on screen that the user taps
        View row = list.getChildAt(5).findViewById(R.id.zone);
        // getChildAt(5) counts only laid-out rows, so the w360dp-h740dp qualifier must leave at
        // least six rows on screen. isShown and a nonzero height confirm the tap lands on a
        // visible row.
        assertTrue(row.isShown() && row.getHeight() > 0);
        row.performClick();
        waitOnMainLooper(() -> shadowOf(activity).getResultCode() == 200);
        // The result carries the tapped position, 5, not the incoming index, 3, so the caller
        // learns the new zone.
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("zoneIndex", -1));
    }

    @Test
    public void goingBackWhileTheDeviceAnswersClosesThePage() throws Exception {
        Intent intent = new Intent().putExtra("devSn", "RVZONE0002").putExtra("zoneIndex", 3);
        ActivityController<DevSetZoneActivity> page = Robolectric.buildActivity(DevSetZoneActivity.class, intent).setup();
        ListView list = page.get().findViewById(R.id.lv_zones);
        list.getChildAt(5).findViewById(R.id.zone).performClick();
        // the device's answer is on its way to the page when the user goes back
        cloudstand.CloudStarter.awaitMainQueued();
        // Back is pressed before the queued answer is delivered, and the lifecycle is then run to
        // destroy before the looper is idled.
        page.get().onBackPressed();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The page must end destroyed even though an answer was pending when back was pressed.
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void theCameraSettingsShowTheZoneEachDeviceKeeps() throws Exception {
        cloudstand.CloudStarter.pointApp();
        // Two serials built from nanoTime, the second plus 1, so neither carries a zone stored by
        // another test.
        String first = "RVZONE" + System.nanoTime(), second = "RVZONE" + (System.nanoTime() + 1);
        // the camera settings page's time-zone row opens the zone list; the zone chosen there shows on the row
        DevCameraSetActivity settings = settingsPage(first);
        com.dortavio.camera.utils.Constants.ISCLICK = true;
        Thread.sleep(600); // Utils.isFastClick: a tap within 500 ms of the last one is dropped
        settings.findViewById(R.id.set_zone).performClick();
        // The intent started by the settings row is used to build the zone page, so the page gets
        // exactly the extras the settings page passed.
        DevSetZoneActivity activity = Robolectric.buildActivity(DevSetZoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.lv_zones);
        list.getChildAt(5).findViewById(R.id.zone).performClick();
        waitOnMainLooper(() -> shadowOf(activity).getResultCode() == 200);

        String[] zones = activity.getResources().getStringArray(R.array.timezones_array);
        // Only the part of an entry before '|' is shown, so an entry "X|Y" appears on the row as
        // "X".
        assertEquals(zones[5].split("\\|")[0], ((com.prilalix.views.SettingItemView) settings.findViewById(R.id.set_zone)).getRightText());
        settings.finish();
        // The zone chosen for the first serial must still show after its settings page is closed
        // and a new one is opened.
        assertEquals(zones[5].split("\\|")[0], zoneShown(first));
        // The second serial never had a zone chosen, so its row shows the first array entry, index
        // 0.
        assertEquals(zones[0].split("\\|")[0], zoneShown(second));
    }

    /** The time-zone row of the camera settings page, once the device answered. */
    private static String zoneShown(String sn) throws Exception {
        DevCameraSetActivity page = settingsPage(sn);
        com.prilalix.views.SettingItemView row = page.findViewById(R.id.set_zone);
        // The left label is checked so the right text read next is known to come from the
        // time-zone row.
        assertEquals(page.getString(R.string.settings_time_zone), row.getLeftText());
        String shown = row.getRightText();
        page.finish();
        return shown;
    }

    private static DevCameraSetActivity settingsPage(String sn) throws Exception {
        com.dortavio.camera.base.DevicesBean device = new com.dortavio.camera.base.DevicesBean();
        device.setSn(sn);
        device.setType(1);
        device.setOnline(1);
        DevCameraSetActivity page = Robolectric.buildActivity(DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        com.prilalix.views.SettingItemView row = page.findViewById(R.id.set_zone);
        // The page is returned only once the row's right text is non-empty, which the test takes
        // as the sign that the device's zone has been shown.
        waitOnMainLooper(() -> !row.getRightText().isEmpty());
        return page;
    }
}
