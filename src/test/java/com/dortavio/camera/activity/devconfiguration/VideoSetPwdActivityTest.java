/*
 * One Robolectric test walks the whole video encryption flow for one device against the CloudStore
 * set up by CloudStarter. It turns encryption on with a verification code, unlocks the live page
 * with the password, changes the password, and turns encryption off again. Each page is built from
 * the Intent the previous page started, taken from that page's shadow. EncryptedDeviceManager and
 * the switch's "on"/"off" tag are checked between steps to show the device's state.
 * ClickDebounce.reset is called before the clicks whose handling the test waits on.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.views.SettingItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Video encryption password (G12): the cloud sends a verification code; the device refuses a wrong one and,
 * with the right one, turns encryption on and keeps it; the camera's live page then shows the cover and plays
 * only for the right password; the password is then changed with the old one and encryption turned off with the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class VideoSetPwdActivityTest {

    /**
     * The store, the signed-in user and the device are set in signIn before each test and shared
     * by the helpers and the test.
     */
    private CloudStore store;
    private CloudStore.User user;
    private DevicesBean device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("encrypt");
        CloudStore.Device d = CloudStarter.device(user.id, "RVENC" + System.nanoTime(), "Hall");
        // Sets videoEncryption to 1 in the device record's otherAbility object before any page
        // reads the device.
        d.ability.getAsJsonObject("otherAbility").addProperty("videoEncryption", 1);
        device = new DevicesBean();
        device.setSn(d.sn);
        // The page beans carry the cloud device's serial and id; the serial is the key that
        // EncryptedDeviceManager is asked about.
        device.setId(d.id);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The camera as the device list gives it, opened from its card: the live page with its player. */
    private LivePlayActivity openCamera() throws InterruptedException {
        // A one-element array lets the anonymous listener set a flag that the lambda passed to
        // awaitMain can read.
        boolean[] listed = {false};
        MnDeviceManager.getInstance().register(new MnDeviceManager.RequestDevicesLinstener() {
            @Override
            public void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean) { listed[0] = true; }
        });
        // The refresh reports through the listener registered above, and awaitMain runs the main
        // looper until that callback has come.
        MnDeviceManager.getInstance().onRefresh();
        CloudStarter.awaitMain(() -> listed[0]);
        DevicesBean listedDevice = null;
        for (DevicesBean b : MnDeviceManager.getInstance().getAllDeViceList()) if (b.getSn().equals(device.getSn())) listedDevice = b;
        // The device list must report encryption as 1 for this serial, and that same bean is the
        // one handed to the live page.
        assertEquals(1, listedDevice.getEncryption());
        // Constants.IDM_STATUS is set to 1 before the live page is built.
        Constants.IDM_STATUS = 1;
        return Robolectric.buildActivity(LivePlayActivity.class, new Intent().putExtra("device_info", listedDevice)).setup().get();
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeTurnsEncryptionOn() throws Exception {
        // the settings page: encryption off, so its titled switch shows and the password rows do not
        VideoEncryptActivity page = Robolectric.buildActivity(VideoEncryptActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        // The page tags its switch "off" or "on" once it has read the device, so the wait is on
        // the tag, not on the drawn state.
        CloudStarter.awaitMain(() -> "off".equals(page.findViewById(R.id.sis_video_encrypt_switch).getTag()));
        assertEquals("Video encryption", ((TextView) page.findViewById(R.id.sis_video_encrypt_switch)
                .findViewById(R.id.textView1s)).getText().toString());
        assertFalse(page.findViewById(R.id.set_password_validation).isShown());
        assertTrue(page.findViewById(R.id.tv_know_more).isShown());
        ClickDebounce.reset();
        page.findViewById(R.id.sis_video_encrypt_switch).performClick();
        // getNextStartedActivity returns the Intent the switch tap started; the password page is
        // built from it.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoSetPwdActivity.class.getName(), next.getComponent().getClassName());

        VideoSetPwdActivity activity = Robolectric.buildActivity(VideoSetPwdActivity.class, next).setup().get();
        activity.findViewById(R.id.bt_getCerify_code).performClick();
        // The code button is enabled again once the request finishes, and by then the store holds
        // the code under the user's name.
        CloudStarter.awaitMain(() -> activity.findViewById(R.id.bt_getCerify_code).isEnabled());
        String code = store.codes.get(user.username);
        assertNotNull("the cloud sent a code", code);

        // The wrong code always differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(activity, R.id.ed_verify_code, wrong);
        type(activity, R.id.ed_pwd_code_1, "246810");
        type(activity, R.id.ed_pwd_code_2, "246811");
        // The two new passwords differ, so after one idle the page must still be open.
        activity.findViewById(R.id.btn_confirm).performClick();
        // the two passwords differ: nothing goes out
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        type(activity, R.id.ed_pwd_code_2, "246810");
        // The toast history is cleared, so the wait below ends on this click's toast and not on an
        // older one.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.verify_code_err), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused code must leave encryption off for the serial.
        assertFalse(EncryptedDeviceManager.getInstance().isEncryption(device.getSn()));

        type(activity, R.id.ed_verify_code, code);
        activity.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(activity::isFinishing);
        // Success finishes the page with result code 200, and encryption is then on for the
        // serial.
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(EncryptedDeviceManager.getInstance().isEncryption(device.getSn()));

        // the camera's live page: the cover hides the picture and the password dialog opens
        LivePlayActivity live = openCamera();
        View cover = live.findViewById(R.id.rl_SecretLayout);
        // The live page must open a DecryptDialog over the cover, and the wait checks both the
        // dialog's type and that it is showing.
        CloudStarter.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof DecryptDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cover.isShown() && cover.getHeight() > 0);
        assertFalse(live.findViewById(R.id.main_frame_lay).isShown());
        DecryptDialog ask = (DecryptDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.ed_password)).setText("999999");
        ask.findViewById(R.id.tv_confirm).performClick();
        // A wrong password shows the failed row and a toast, and both the dialog and the cover
        // stay.
        CloudStarter.awaitMain(() -> ask.findViewById(R.id.tv_result_failed).isShown());
        assertEquals(activity.getString(R.string.tv_decrypt_password_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing() && cover.isShown());
        ((EditText) ask.findViewById(R.id.ed_password)).setText("246810");
        ask.findViewById(R.id.tv_confirm).performClick();
        // the right one: the cover goes and the player's tools come back
        CloudStarter.awaitMain(() -> !ask.isShowing());
        // The right password closes the dialog, hides the cover and shows the player frame again.
        assertFalse(cover.isShown());
        assertTrue(live.findViewById(R.id.main_frame_lay).isShown());
        live.finish();

        // the settings page opened again reads encryption on from the device and shows the titled password rows
        VideoEncryptActivity again = Robolectric.buildActivity(VideoEncryptActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        // A page built fresh must read "on" from the device, not from the earlier page.
        CloudStarter.awaitMain(() -> "on".equals(again.findViewById(R.id.sis_video_encrypt_switch).getTag()));
        for (int id : new int[]{R.id.set_password_validation, R.id.set_sms_validation, R.id.set_clear_password}) {
            SettingItemView row = again.findViewById(id);
            assertTrue(row.isShown());
            // getLeftText is each row's title, so every password row must show a non-empty title.
            assertTrue(row.getLeftText().length() > 0);
        }

        // change it with the old password: the page shows the old-password row, Confirm waits for three 6-digit entries
        ClickDebounce.reset();
        again.findViewById(R.id.set_password_validation).performClick();
        VideoChangePasswordActivity change = Robolectric.buildActivity(VideoChangePasswordActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(change.findViewById(R.id.ed_pwd_verify_old).isShown());
        assertFalse(change.findViewById(R.id.rl_msm_verify_lay).isShown());
        // Confirm starts disabled and stays that way until all three fields hold entries.
        assertFalse(change.findViewById(R.id.btn_confirm).isEnabled());
        EditText fresh = change.findViewById(R.id.ed_pwd_code_1);
        // This height is compared in raw pixels, not converted from dp as in the other tests.
        assertTrue(fresh.getHeight() >= 48 && fresh.getHint().length() > 0);
        type(change, R.id.ed_pwd_verify_old, "246810");
        type(change, R.id.ed_pwd_code_1, "135790");
        type(change, R.id.ed_pwd_code_2, "135790");
        // the first tap on its Show icon shows the typed password
        View show = change.findViewById(R.id.iv_show_pwd_code_1);
        assertTrue(show.isShown() && show.getWidth() >= 48);
        // The first tap tags the icon "show". The transformation then returns the typed digits
        // unmasked.
        show.performClick();
        assertEquals("show", show.getTag());
        assertEquals("135790", fresh.getTransformationMethod().getTransformation(fresh.getText(), fresh).toString());
        // Confirm becomes enabled once the old password and both new entries hold six digits each.
        assertTrue(change.findViewById(R.id.btn_confirm).isEnabled());
        ClickDebounce.reset();
        change.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(change::isFinishing);
        // The change succeeds with result code 200, so the password is now 135790.
        assertEquals(200, shadowOf(change).getResultCode());

        // turning it off asks for the password; Forgot password? shows the code row instead
        ClickDebounce.reset();
        again.findViewById(R.id.sis_video_encrypt_switch).performClick();
        VideoClosePwdActivity close = Robolectric.buildActivity(VideoClosePwdActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        TextView forgot = close.findViewById(R.id.tv_forget_pwd);
        assertTrue(forgot.isShown() && forgot.getHeight() >= 48);
        assertEquals(close.getString(R.string.pwd_forgot), forgot.getText().toString());
        // Each tap on Forgot password? toggles the page: the first shows the verification code
        // row, and the second brings back the password field.
        forgot.performClick();
        assertTrue(close.findViewById(R.id.ed_verify_code).isShown());
        ClickDebounce.reset();
        forgot.performClick();
        assertTrue(close.findViewById(R.id.ed_pwd).isShown());
        // a wrong old password is refused as such
        type(close, R.id.ed_pwd, "246810");
        ShadowToast.reset();
        ClickDebounce.reset();
        close.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(close.getString(R.string.old_password_err), ShadowToast.getTextOfLatestToast());
        assertFalse(close.isFinishing());
        type(close, R.id.ed_pwd, "135790");
        ClickDebounce.reset();
        close.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(close::isFinishing);
        // The new password 135790 closes the page and turns encryption off for the serial.
        assertFalse(EncryptedDeviceManager.getInstance().isEncryption(device.getSn()));
    }
}
