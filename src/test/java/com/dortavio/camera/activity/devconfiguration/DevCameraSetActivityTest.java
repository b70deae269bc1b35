/*
 * Opens the camera settings page and its sub-pages under Robolectric, with a DevicesBean built in
 * the test and passed as an intent extra. The tests tap rows and dialog buttons as a user would,
 * then poll the main looper until view tags or row texts show the device's answer. The
 * status-light row's tag ("on" or "off") shows that the device's state was read: open() waits for
 * it, and reopening with the same serial shows what the device kept. tap() sleeps past the page's
 * fast-click window before each click, and point() resets the cloud address and click debounce
 * before every test. Most serials get a nanoTime suffix, so state kept per device stays apart
 * across runs.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavio.camera.ClickDebounce;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/**
 * Camera settings (G3, G11): every row reads its title; the status light switched on one device stays switched
 * there only; reboot and factory reset ask first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevCameraSetActivityTest {

    @Before
    public void point() {
        CloudStarter.pointApp();
        ClickDebounce.reset();
    }

    /**
     * Opens an ordinary camera, without the 4G ability.
     */
    private static DevCameraSetActivity open(String sn) throws Exception {
        return open(sn, false);
    }

    /** A 4G camera's page also offers the factory reset. */
    private static DevCameraSetActivity open(String sn, boolean fourG) throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setType(1);
        device.setOnline(1);
        if (fourG) {
            // Parsing the JSON sets fourgEnable to 1 on the device's abilities.
            device.setSupport_ability(new com.google.gson.Gson().fromJson("{\"fourgAbility\":{\"fourgEnable\":1}}",
                    com.dortavio.camera.bean.devices.SupportAbilityBean.class));
        }
        DevCameraSetActivity activity = Robolectric.buildActivity(DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        View lamp = activity.findViewById(R.id.breathing_lamp);
        // The tag stays null until the page has the device's light state, so every caller gets a
        // page with its state loaded.
        CloudStarter.awaitMain(() -> lamp.getTag() != null);
        return activity;
    }

    /** A user's tap: the page drops a tap that comes within 500 ms of the one before (Utils.isFastClick). */
    private static void tap(View v) throws InterruptedException {
        // 600 ms is safely past the 500 ms window, so the click is never dropped as a repeat.
        Thread.sleep(600);
        v.performClick();
    }

    /**
     * A depth-first walk that collects visible setting rows. A hidden view prunes its whole
     * subtree, and no search is made inside a row once it is found.
     */
    private static void eachRow(View v, java.util.List<View> rows) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SettingItemView || v instanceof SettingItemSwitch) rows.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) eachRow(((ViewGroup) v).getChildAt(i), rows);
    }

    @Test
    public void rowsHaveTitlesAndTheStatusLightIsKeptPerDevice() throws Exception {
        // Adding 1 to a second nanoTime reading makes the second serial differ from the first.
        String first = "RVCAM" + System.nanoTime(), second = "RVCAM" + (System.nanoTime() + 1);
        DevCameraSetActivity activity = open(first);
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Starting from the root view finds every row on the page, not only those near the light.
        eachRow(activity.findViewById(R.id.breathing_lamp).getRootView(), rows);
        assertTrue(rows.size() > 5);
        float density = activity.getResources().getDisplayMetrics().density;
        for (View row : rows) {
            // The title's view id depends on the row's class.
            TextView title = row.findViewById(row instanceof SettingItemView ? R.id.tv_left : R.id.textView1s);
            assertTrue(activity.getResources().getResourceEntryName(row.getId()) + " has a title", title.getText().length() > 0);
            // The row must be 48dp tall, with 1px allowed for rounding when dp becomes pixels.
            assertTrue(activity.getResources().getResourceEntryName(row.getId()) + " is tall enough", row.getHeight() >= 48 * density - 1);
        }

        // A device nobody has set yet reads its light as on.
        assertEquals("on", activity.findViewById(R.id.breathing_lamp).getTag());
        tap(activity.findViewById(R.id.breathing_lamp));
        // The tag changes only once the device has answered.
        CloudStarter.awaitMain(() -> "off".equals(activity.findViewById(R.id.breathing_lamp).getTag()));
        // The page is finished before the same device is opened again.
        activity.finish();

        // The first device keeps "off", while the second, never touched, still reads "on", so the
        // setting is kept per device.
        assertEquals("off", open(first).findViewById(R.id.breathing_lamp).getTag());
        assertEquals("on", open(second).findViewById(R.id.breathing_lamp).getTag());
    }

    @Test
    public void factoryResetSaysWhatItDoesAndTheDeviceReadsItsDefaultsAgain() throws Exception {
        String sn = "RVRST" + System.nanoTime();
        // The 4G ability is what makes the factory reset row appear.
        DevCameraSetActivity activity = open(sn, true);
        // The light is switched off first, so reading "on" after the reset shows the defaults came
        // back.
        tap(activity.findViewById(R.id.breathing_lamp));
        CloudStarter.awaitMain(() -> "off".equals(activity.findViewById(R.id.breathing_lamp).getTag()));
        assertTrue(activity.findViewById(R.id.siv_relive_rl).isShown());
        tap(activity.findViewById(R.id.siv_relive_rl));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The title must match exactly, while the message only has to contain the phrase.
        assertEquals("Restore factory settings", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) ask.findViewById(R.id.txt_msg)).getText().toString().contains("factory settings"));
        ask.findViewById(R.id.btn_pos).performClick();
        Thread.sleep(300); // the request goes out on the app's thread pool
        activity.finish();
        // Reopening the page reads the light as on again, the default.
        assertEquals("on", open(sn).findViewById(R.id.breathing_lamp).getTag());
    }

    @Test
    public void goingBackWhileTheDeviceAnswersClosesThePage() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVBACK" + System.nanoTime());
        device.setType(1);
        device.setOnline(1);
        // The page is built inline because the test needs its controller for the teardown.
        ActivityController<DevCameraSetActivity> page = Robolectric.buildActivity(DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup();
        View lamp = page.get().findViewById(R.id.breathing_lamp);
        CloudStarter.awaitMain(() -> lamp.getTag() != null);
        tap(lamp);
        // the device's answer is on its way to the page when the user goes back
        CloudStarter.awaitMainQueued();
        // The test goes back, tears the page down and then runs the queued answer. It passes when
        // the answer arriving after destroy throws nothing and the activity ends destroyed.
        page.get().onBackPressed();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void rebootAsksThenRestartsTheDevice() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVBOOT0001");
        device.setType(1);
        device.setOnline(1);
        DevCameraSetActivity activity = Robolectric.buildActivity(DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        // Here the test only idles, because the reboot row does not wait for the light state.
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity.findViewById(R.id.siv_reboot_device));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        // Tapping reboot only asks; the page stays open.
        assertFalse(activity.isFinishing());

        ask.findViewById(R.id.btn_pos).performClick();
        // Confirming finishes the page at once, without waiting on the looper.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOlderPagesPlateLightSwitchTurnsPlateModeOff() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVPLOFF" + System.nanoTime());
        device.setType(7);
        device.setOnline(1);
        // The device-side value is set before the page is built, so the page reads it at start.
        RENVERA.DeviceState.set(device.getSn(), "rpc:AcoustoopticMode", "{\"Mode\":3}");
        com.dortavio.camera.activity.devconfig_old.Old_DevCameraSetActivity page = Robolectric.buildActivity(
                com.dortavio.camera.activity.devconfig_old.Old_DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        // At this point the latest dialog is the loading one, and waiting for it to close lets the
        // first reads finish.
        Dialog loading = ShadowDialog.getLatestDialog();
        CloudStarter.awaitMain(() -> !loading.isShowing());
        // the device stand-in answers every product definition false: here it reports a plate light, and no white light
        RENVERA.MNJni.OnEtsTunnel(device.getSn(), "{\"id\":616,\"result\":true,\"params\":{\"definition\":true}}", 0);
        View plate = page.findViewById(R.id.light_chepai);
        // The plate-light row is shown only after the tunnel message above has been handled.
        CloudStarter.awaitMain(plate::isShown);
        tap(plate);
        CloudStarter.awaitMain(() -> "off".equals(plate.getTag()));
        // The device's stored mode changes after the switch is turned off.
        assertTrue(RENVERA.DeviceState.get(device.getSn(), "rpc:AcoustoopticMode").contains("\"Mode\":2"));
    }

    /**
     * G3: mirror, backlight, daylight saving and talk mode open dialogs whose title and choices read; the choice is
     * kept (by the device, the talk mode on the phone); the night vision page's picked mode is ticked and kept.
     */
    @Test
    public void choiceDialogsReadAndTheirChoiceIsKept() throws Exception {
        String sn = "RVDLG" + System.nanoTime();
        DevCameraSetActivity activity = open(sn);
        float density = activity.getResources().getDisplayMetrics().density;
        // rows[i] and words[i] go together: the dialog title, the top choice, then the bottom
        // choice.
        int[] rows = {R.id.setting_look, R.id.setting_lightC, R.id.setting_dayLight_new, R.id.set_phone};
        String[][] words = {{"Mirror and flip", "Normal", "Upside down"}, {"Backlight compensation", "Off", "On"},
                {"Daylight saving time", "On", "Off"}, {"Talk mode", "Phone call", "Two-way talk"}};
        String[] picked = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // the row is named as its dialog is
            assertEquals(words[i][0], ((TextView) activity.findViewById(rows[i]).findViewById(R.id.tv_left)).getText().toString());
            tap(activity.findViewById(rows[i]));
            // Idling lets the dialog show before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(words[i][0], ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals(words[i][1], ((TextView) dialog.findViewById(R.id.dialog_txt_top)).getText().toString());
            assertEquals(words[i][2], ((TextView) dialog.findViewById(R.id.dialog_txt_down)).getText().toString());
            View top = dialog.findViewById(R.id.dialog_top), down = dialog.findViewById(R.id.dialog_down);
            // Both choices must be at least 48dp tall, with the same 1px slack.
            assertTrue(top.getHeight() >= 48 * density - 1 && down.getHeight() >= 48 * density - 1);
            // the choice the row does not show yet
            boolean takeDown = !words[i][2].equals(((SettingItemView) activity.findViewById(rows[i])).getRightText());
            // If the row already shows the bottom choice, the top one is taken, so every pick
            // changes the setting.
            picked[i] = words[i][takeDown ? 2 : 1];
            (takeDown ? down : top).performClick();
            // The dialog closes on the click itself.
            assertFalse(dialog.isShowing());
            SettingItemView row = activity.findViewById(rows[i]);
            String want = picked[i];
            // The row's text changes only after the device or phone has stored the choice.
            CloudStarter.awaitMain(() -> want.equals(row.getRightText()));
        }

        // the night vision page: three 56dp rows that say their mode; the one picked is ticked and kept by the device
        tap(activity.findViewById(R.id.dev_model_eye));
        // Robolectric does not start the next activity by itself, so the intent is taken and used
        // to build DevPirActivity.
        Intent eye = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevPirActivity.class.getName(), eye.getComponent().getClassName());
        DevPirActivity pir = Robolectric.buildActivity(DevPirActivity.class, eye).setup().get();
        int[] modes = {R.id.rlLay1, R.id.rlLay2, R.id.rlLay3}, ticks = {R.id.iv_select_1, R.id.iv_select_2, R.id.iv_select_3};
        // The test waits until any tick shows, meaning the current mode has been read.
        CloudStarter.awaitMain(() -> pir.findViewById(R.id.iv_select_1).isShown() || pir.findViewById(R.id.iv_select_2).isShown()
                || pir.findViewById(R.id.iv_select_3).isShown());
        for (int id : modes) {
            View mode = pir.findViewById(id);
            assertTrue(mode.isShown() && mode.getHeight() >= 48 * density - 1 && mode.getBackground() != null);
        }
        // If mode 2 is ticked, index 2 (rlLay3) is tapped; otherwise index 1 (rlLay2). Either way
        // the tap changes the mode.
        int pick = pir.findViewById(R.id.iv_select_2).isShown() ? 2 : 1;
        tap(pir.findViewById(modes[pick]));
        CloudStarter.awaitMain(() -> pir.findViewById(ticks[pick]).isShown());
        // A second page built from the same intent shows the same tick, so the device kept the
        // choice rather than the first page alone.
        DevPirActivity pirAgain = Robolectric.buildActivity(DevPirActivity.class, eye).setup().get();
        CloudStarter.awaitMain(() -> pirAgain.findViewById(ticks[pick]).isShown());
        activity.finish();

        // Reopening the settings page shows each dialog's pick read back from where it was kept.
        DevCameraSetActivity again = open(sn);
        for (int i = 0; i < rows.length; i++) {
            SettingItemView row = again.findViewById(rows[i]);
            String want = picked[i];
            CloudStarter.awaitMain(() -> want.equals(row.getRightText()));
        }
    }

    /**
     * The mask page takes the device under the "device_info" key, not the settings page's
     * "devicesBean".
     */
    private static ActivityController<DevSetPrivacyMaskAreaActivity> privacyMask(String sn) {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setType(1);
        device.setOnline(1);
        // as the privacy mask row hands the device on
        return Robolectric.buildActivity(DevSetPrivacyMaskAreaActivity.class, new Intent().putExtra("device_info", device)).setup();
    }

    /** The privacy mask page: a save the device does not confirm is told as failed, and only so. */
    @Test
    public void aPrivacyMaskSaveTheDeviceRefusesIsNotCalledSaved() throws Exception {
        DevSetPrivacyMaskAreaActivity page = privacyMask("RVMASK" + System.nanoTime()).get();
        // An empty DevSetBaseBean, with none of its fields set, is passed straight to the page's
        // result callback.
        page.onSetDetectRegionBack(new com.dev.config.bean.DevSetBaseBean());
        // Idling lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.settings_failed), ShadowToast.getTextOfLatestToast());
    }

    /** Leaving the privacy mask page before its start wait ends: the page starts no video afterwards. */
    @Test
    public void leavingThePrivacyMaskPageAtOnceLinksNothingLater() throws Exception {
        String sn = "RVMASKOUT" + System.nanoTime();
        // The page is created and torn down at once.
        privacyMask(sn).pause().stop().destroy();
        // 6 s of looper time passes any delayed start, and the sleep after it gives other threads
        // time to act.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Thread.sleep(500);
        // A status equal to the UNEXIST ordinal shows no session was opened for this serial.
        assertEquals(RENVERA.MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal(),
                RENVERA.MNJni.GetDeviceLinkStatus(sn));
    }
}
