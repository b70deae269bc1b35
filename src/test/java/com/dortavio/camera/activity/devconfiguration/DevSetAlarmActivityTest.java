/*
 * Robolectric tests drive the alarm settings pages of a camera or NVR. Each test builds a device,
 * opens a page, changes one setting by tapping rows or turning wheel pickers, and waits on the
 * main thread until the device record shows the change. It then opens a fresh page and waits for
 * the setting to be read back from the device. Before each test, the sign-in step resets click
 * debouncing, calls CloudStarter.pointApp and signs in a user whose token is stored in shared
 * preferences. Helpers build pages and read row titles; the title helper also asserts that each
 * row is shown and at least 48dp tall.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.Wheels;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Alarm detection page (G6): motion detection, switched on by a tap on its row, is on again when the page reopens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class DevSetAlarmActivityTest {

    /**
     * Replaced before every test; the CloudStore devices each test creates are registered under
     * this user's id.
     */
    private CloudStore.User user;

    /**
     * JUnit runs this before each test, so debounce state and the signed-in user do not carry over
     * from one test to the next.
     */
    @Before
    public void signIn() {
        ClickDebounce.reset();
        CloudStarter.pointApp();
        user = CloudStarter.signIn("alarm");
        // Stored before any page is built, so every page the test opens starts with this token
        // already in preferences.
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    /**
     * Fills a DevicesBean through Gson from a JSON text holding the CloudStore device's id, serial
     * and name, with type 1, online 1 and alarm ability [1]. The name and serial are pasted in
     * unescaped, so they must not contain a quote or backslash.
     */
    private static DevSetAlarmActivity open(CloudStore.Device d) {
        DevicesBean bean = new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + d.sn + "\",\"dev_name\":\"" + d.name
                + "\",\"type\":1,\"online\":1,\"support_ability\":{\"alarmAbility\":[1]}}", DevicesBean.class);
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the test reads them.
        return Robolectric.buildActivity(DevSetAlarmActivity.class, new Intent().putExtra("device", bean)).setup().get();
    }

    @Test
    public void motionDetectionTurnedOnIsOnAfterReopening() throws Exception {
        // The nanoTime suffix gives every run a new serial, so per-serial device state left by
        // another test cannot be read here.
        CloudStore.Device d = CloudStarter.device(user.id, "RVALM" + System.nanoTime(), "Hall camera");
        // notifications are off on this phone: the page reminds the user once
        Constants.notification_showed = false;
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);

        DevSetAlarmActivity page = open(d);
        View moveSwitch = page.findViewById(R.id.iv_check_move_switch);
        // Waits until the push time text is filled, which this test takes as the page having
        // loaded; only then is the reminder the latest dialog.
        CloudStarter.awaitMain(() -> page.findViewById(R.id.tv_pushtime) != null
                && ((android.widget.TextView) page.findViewById(R.id.tv_pushtime)).getText().length() > 0);
        Dialog reminder = ShadowDialog.getLatestDialog();
        android.widget.TextView turnOn = reminder.findViewById(R.id.tv_goto_open_notification);
        assertEquals(page.getString(R.string.go_to_open), turnOn.getText().toString());
        // 48dp minimum touch height in pixels: at density 2.0 the button must be at least 96 px
        // tall.
        assertTrue(turnOn.isShown() && turnOn.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        turnOn.performClick();
        // The click must both close the reminder and start the system's app notification settings
        // screen.
        assertFalse(reminder.isShowing());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // Reset again because the reminder's button was just clicked, so the row click below is
        // not treated as a repeat.
        ClickDebounce.reset();
        View row = page.findViewById(R.id.rl_check_move_lay);
        assertEquals("Motion detection", LowPowerWorkMuHeActivityTest.title(row));
        assertTrue(moveSwitch.getWidth() > 0 && moveSwitch.isShown());
        // The switch keeps its state as the tag "on" or "off", which the test reads instead of the
        // image.
        assertEquals("off", moveSwitch.getTag());

        row.performClick();
        // The tag flips on the click itself, before the device answers.
        assertEquals("on", moveSwitch.getTag());
        // Any entry in the device's push config shows that the change reached the device record.
        CloudStarter.awaitMain(() -> d.pushconfig.size() > 0);
        // Finished and reopened, so the "on" read below comes from the device and not from the old
        // page's views.
        page.finish();

        DevSetAlarmActivity again = open(d);
        CloudStarter.awaitMain(() -> "on".equals(again.findViewById(R.id.iv_check_move_switch).getTag()));
    }

    @Test
    public void notificationTimeSetToNightIsShownOnTheAlarmPage() throws Exception {
        CloudStore.Device d = CloudStarter.device(user.id, "RVALM" + System.nanoTime(), "Yard camera");

        DevSetAlarmActivity page = open(d);
        android.widget.TextView pushTime = page.findViewById(R.id.tv_pushtime);
        CloudStarter.awaitMain(() -> pushTime.getText().length() > 0);
        View row = page.findViewById(R.id.rl_setpushtimeLay);
        assertEquals(page.getString(R.string.push_time_title), title(row));
        // The push time row opens a new activity instead of a dialog; its intent is captured so
        // the next page can be built with the same extras.
        row.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(DevSetPushtimeActivity.class.getName(), next.getComponent().getClassName());

        DevSetPushtimeActivity times = Robolectric.buildActivity(DevSetPushtimeActivity.class, next).setup().get();
        View allDayTick = times.findViewById(R.id.iv_select_1), nightTick = times.findViewById(R.id.iv_select_4);
        CloudStarter.awaitMain(allDayTick::isShown);
        assertTrue(!nightTick.isShown());
        // the four choices are rows a finger can hit, each showing its word
        for (int id : new int[]{R.id.rlLay1, R.id.rlLay2, R.id.rlLay3, R.id.rlLay4}) {
            View choice = times.findViewById(id);
            assertTrue(choice.isShown() && choice.getHeight() >= 48 * choice.getResources().getDisplayMetrics().density);
            assertTrue(((android.view.ViewGroup) choice).getChildAt(0).getWidth() > 0);
        }
        // a custom span is picked on the four named wheels (start hour and minute, end hour and minute)
        times.findViewById(R.id.rlLay3).performClick();
        Dialog picker = Wheels.window();
        // Start 22:00, end 06:30, paired index by index with the four wheels below.
        int[] span = {22, 0, 6, 30};
        int[] wheels = {R.id.picker_start_hour, R.id.picker_start_minute, R.id.picker_end_hour, R.id.pickere_end_minut};
        for (int i = 0; i < 4; i++) Wheels.turnTo(picker.findViewById(wheels[i]), span[i]);
        Wheels.tap(picker.findViewById(R.id.tv_ok));
        CloudStarter.awaitMain(() -> times.findViewById(R.id.iv_select_3).isShown());
        // The chosen start is stored as esleeptime and the end as bsleeptime, with the end's
        // seconds set to 59. For the end picked as 6 and 30, that gives "06:30:59", so the whole
        // last minute is included.
        CloudStarter.awaitMain(() -> d.pushconfig.toString().contains("\"esleeptime\":\"22:00:00\"")
                && d.pushconfig.toString().contains("\"bsleeptime\":\"06:30:59\""));
        times.findViewById(R.id.rlLay4).performClick();
        CloudStarter.awaitMain(() -> nightTick.isShown() && !allDayTick.isShown());
        // Choosing the night row turns sleep mode on in the push config, with sleepenable equal to
        // 1.
        assertEquals(1, d.pushconfig.get("sleepenable").getAsInt());
        page.finish();

        DevSetAlarmActivity again = open(d);
        // contentEquals compares the string with the TextView's CharSequence without converting it
        // first.
        CloudStarter.awaitMain(() -> again.getString(R.string.push_at_night)
                .contentEquals(((android.widget.TextView) again.findViewById(R.id.tv_pushtime)).getText()));
    }

    @Test
    public void lowSensitivityPickedByItsTitledRowIsShownOnTheAlarmPage() throws Exception {
        CloudStore.Device d = CloudStarter.device(user.id, "RVSEN" + System.nanoTime(), "Gate camera");
        DevSetAlarmActivity page = open(d);
        CloudStarter.awaitMain(() -> ((android.widget.TextView) page.findViewById(R.id.tv_pushtime)).getText().length() > 0);
        Wheels.tap(page.findViewById(R.id.sis_sensitivity));
        Intent next = shadowOf(page).getNextStartedActivity();
        SensitivityActivity levels = Robolectric.buildActivity(SensitivityActivity.class, next).setup().get();
        // each level is a row that says which it is
        int[] rows = {R.id.sis_heigh, R.id.sit_medium, R.id.sit_low};
        int[] words = {R.string.sis_sensitivity_height, R.string.sis_sensitivity_center, R.string.sis_sensitivity_low};
        for (int i = 0; i < rows.length; i++) {
            View row = levels.findViewById(rows[i]);
            assertTrue(row.isShown() && row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            assertEquals(page.getString(words[i]), ((android.widget.TextView) row.findViewById(R.id.tv_left)).getText().toString());
        }
        View low = levels.findViewById(R.id.sit_low);
        Wheels.tap(low);
        // Picking the low row stores level 3 in the device's push config.
        CloudStarter.awaitMain(() -> d.pushconfig.has("level") && d.pushconfig.get("level").getAsInt() == 3);
        page.finish();

        DevSetAlarmActivity again = open(d);
        com.prilalix.views.SettingItemView shown = again.findViewById(R.id.sis_sensitivity);
        // The alarm page shows the level through the setting item's right-hand text.
        CloudStarter.awaitMain(() -> again.getString(R.string.sis_sensitivity_low).equals(shown.getRightText()));
    }

    @Test
    public void advancedMotionSwitchIsTitledAndTurnedOff() throws Exception {
        CloudStore.Device d = CloudStarter.device(user.id, "RVADV" + System.nanoTime(), "Porch camera");
        DevSetAlarmActivity page = open(d);
        CloudStarter.awaitMain(() -> ((android.widget.TextView) page.findViewById(R.id.tv_pushtime)).getText().length() > 0);
        Constants.ISCLICK = true;
        Wheels.tap(page.findViewById(R.id.set_advanced_settings));
        Intent next = shadowOf(page).getNextStartedActivity();
        AdvancedPushSettingsActivity advanced = Robolectric.buildActivity(AdvancedPushSettingsActivity.class, next).setup().get();
        View motion = advanced.findViewById(R.id.csv_motion_view), state = motion.findViewById(R.id.iv_switch);
        // the device stand-in has motion detection on; the switch row says what it turns off
        CloudStarter.awaitMain(() -> "on".equals(state.getTag()));
        assertEquals("Motion detection", LowPowerWorkMuHeActivityTest.title(((android.view.ViewGroup) motion).getChildAt(0)));
        Wheels.tap(motion);
        CloudStarter.awaitMain(() -> "off".equals(state.getTag()));
        advanced.finish();

        // reopened, the device's answer keeps it off
        AdvancedPushSettingsActivity again = Robolectric.buildActivity(AdvancedPushSettingsActivity.class, next).setup().get();
        View againState = again.findViewById(R.id.csv_motion_view).findViewById(R.id.iv_switch);
        CloudStarter.awaitMain(() -> "off".equals(againState.getTag()));
    }

    @Test
    public void nvrChannelMotionDetectionTurnedOffIsOffAfterReopening() throws Exception {
        DevicesBean nvr = new DevicesBean();
        nvr.setSn("RVNVRALM" + System.nanoTime());
        // Type 4 with four channels makes the notification page build one tab per channel.
        nvr.setType(4);
        nvr.setChannels(4);
        nvr.setOnline(1);
        View page = channelOnePage(nvr);
        assertEquals("Motion detection", title(page.findViewById(R.id.rl_check_move_lay)));
        assertEquals(page.getContext().getString(R.string.push_time_title), title(page.findViewById(R.id.rl_setpushtimeLay)));
        View moveSwitch = page.findViewById(R.id.iv_check_move_switch);
        View sensitivity = page.findViewById(R.id.ll_detetion_sensitivity_lay);
        // the device stand-in: motion detection on, so its sensitivity row shows
        CloudStarter.awaitMain(() -> "on".equals(moveSwitch.getTag()) && sensitivity.isShown());
        assertEquals(page.getContext().getString(R.string.name_smart_4), title(sensitivity));

        page.findViewById(R.id.rl_check_move_lay).performClick();
        assertEquals("off", moveSwitch.getTag());
        // Turning motion detection off hides the sensitivity row as GONE, so it takes no space.
        CloudStarter.awaitMain(() -> sensitivity.getVisibility() == View.GONE);

        View again = channelOnePage(nvr);
        CloudStarter.awaitMain(() -> "off".equals(again.findViewById(R.id.iv_check_move_switch).getTag()));
        assertEquals(View.GONE, again.findViewById(R.id.ll_detetion_sensitivity_lay).getVisibility());
    }

    @Test
    public void anAlarmAreaDrawnOnThePictureIsKeptByTheDevice() throws Exception {
        DevicesBean camera = new DevicesBean();
        camera.setSn("RVAREA" + System.nanoTime());
        camera.setType(1);
        camera.setOnline(1);
        Constants.IDM_STATUS = 1;
        com.dortavio.camera.activity.devconfiguration.areas.DevSetAlarmAreaActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.areas.DevSetAlarmAreaActivity.class,
                new Intent().putExtra("deviceBean", camera)).setup().get();
        com.prilalix.views.GraphicsView area = page.findViewById(R.id.graphicsView);
        // the drawing layer covers the picture; drawing opens once the live picture runs
        assertTrue(area.getWidth() > 300 && area.getHeight() > 600);
        com.prilalix.player.PrilaLixPlayControl player = page.findViewById(R.id.mn_play_control);
        // A non-zero video task context means the player has a video task that frames can be fed
        // to.
        CloudStarter.awaitMain(() -> player.getVideoTaskContext() != 0);
        // the device stand-in sends no video: a grey frame stands for the camera's picture
        byte[] y = new byte[16], u = new byte[4], v = new byte[4];
        java.util.Arrays.fill(y, (byte) 90);
        java.util.Arrays.fill(u, (byte) 128);
        java.util.Arrays.fill(v, (byte) 128);
        player.OnVideoDataByte(player.getVideoTaskContext(), 0, 0, 0, new byte[8], 8, y, u, v, 4, 4,
                0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The drawing layer turns on only after the first frame reaches the player.
        CloudStarter.awaitMain(area::isEnabled);
        float[][] corners = {{60, 150}, {300, 150}, {180, 450}};
        for (float[] c : corners) {
            // A down followed by an up at the same point is a tap, and each tap adds one corner.
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, c[0], c[1], 0);
                area.dispatchTouchEvent(e);
                // Returns the event to Android's pool once it has been dispatched.
                e.recycle();
            }
        }
        // Three taps give three points, which make a triangle.
        assertEquals(3, area.getPointBeans().size());
        // the tools are 48dp controls along the bottom; Done sends the area
        View done = page.findViewById(R.id.rl_complete);
        assertTrue(done.isShown() && done.getHeight() >= 48 * done.getResources().getDisplayMetrics().density);
        done.performClick();
        page.finish();

        com.dortavio.camera.activity.devconfiguration.areas.DevSetAlarmAreaActivity again = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfiguration.areas.DevSetAlarmAreaActivity.class,
                new Intent().putExtra("deviceBean", camera)).setup().get();
        com.prilalix.views.GraphicsView kept = again.findViewById(R.id.graphicsView);
        // A fresh page must load the three points back from the device.
        CloudStarter.awaitMain(() -> kept.getPointBeans().size() == 3);
    }

    @Test
    public void theOlderPageShowsHumanDetectionTheDeviceHasOn() throws Exception {
        CloudStore.Device d = CloudStarter.device(user.id, "RVHUM" + System.nanoTime(), "Shed camera");
        // Push is turned on in the device record before the older page opens.
        d.pushconfig.addProperty("pushenable", 1);
        RENVERA.DeviceState.set(d.sn, "RequestHumenShapeDetect", "{\"HumenShapeDetect\":true}");
        // Alarm ability 2, unlike the [1] used by the open helper.
        DevicesBean bean = new Gson().fromJson("{\"id\":\"" + d.id + "\",\"sn\":\"" + d.sn + "\",\"dev_name\":\"" + d.name
                + "\",\"type\":1,\"online\":1,\"support_ability\":{\"alarmAbility\":[2]}}", DevicesBean.class);
        com.dortavio.camera.activity.devconfig_old.Old_DevSetAlarmActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfig_old.Old_DevSetAlarmActivity.class,
                new Intent().putExtra("device", bean)).setup().get();
        View human = page.findViewById(R.id.iv_human_body_switch);
        // The human detection switch takes its "on" tag from the HumenShapeDetect answer set
        // above.
        CloudStarter.awaitMain(() -> "on".equals(human.getTag()));
    }

    /** The NVR notification page's first tab, Channel 1. */
    private static View channelOnePage(DevicesBean nvr) {
        DevNvrNotificationsSetAcctivity activity = Robolectric.buildActivity(DevNvrNotificationsSetAcctivity.class,
                new Intent().putExtra("device", nvr)).setup().get();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Channel 1 has channelId 0; the -1 default keeps fragments that lack the argument
            // from matching.
            if (f.getArguments() != null && f.getArguments().getInt("channelId", -1) == 0) return f.getView();
        }
        // Reached only when no fragment carries channelId 0.
        throw new AssertionError("no Channel 1 page");
    }

    /** The title a row shows: the first visible text of the row or of its first child group. */
    private static String title(View row) {
        // Every titled row must be shown and at least 48dp tall before its text is read.
        assertTrue(row.isShown() && row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        android.view.ViewGroup group = (android.view.ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A child group is replaced by its own first child, so text one level down is found.
            // For example, an icon followed by a layout whose first child reads "Motion detection"
            // yields that text.
            if (child instanceof android.view.ViewGroup) child = ((android.view.ViewGroup) child).getChildAt(0);
            if (child instanceof android.widget.TextView && child.isShown()) return ((android.widget.TextView) child).getText().toString();
        }
        // No shown TextView among the children or first grandchildren.
        return null;
    }
}
