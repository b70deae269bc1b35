package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoEncryptionConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.prilalix.decrypt.EncryptedDeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Video encryption password (G12): the cloud sends a verification code; the device refuses a wrong one and,
 * with the right one, turns encryption on and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoSetPwdActivityTest {

    private CloudStore store;
    private CloudStore.User user;
    private DevicesBean device;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        store = CloudStarter.store();
        String name = "encrypt" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        CloudStore.Device d = new CloudStore.Device();
        d.sn = "RVENC" + System.nanoTime();
        d.id = "id" + d.sn;
        d.name = "Hall";
        d.owner = user.id;
        store.devices.put(d.sn, d);
        device = new DevicesBean();
        device.setSn(d.sn);
        device.setId(d.id);
    }

    private static void type(VideoSetPwdActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeTurnsEncryptionOn() throws Exception {
        VideoSetPwdActivity activity = Robolectric.buildActivity(VideoSetPwdActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        activity.findViewById(R.id.bt_getCerify_code).performClick();
        CloudStarter.awaitMain(() -> activity.findViewById(R.id.bt_getCerify_code).isEnabled());
        String code = store.codes.get(user.username);
        assertNotNull("the cloud sent a code", code);

        String wrong = code.equals("000000") ? "111111" : "000000";
        type(activity, R.id.ed_verify_code, wrong);
        type(activity, R.id.ed_pwd_code_1, "246810");
        type(activity, R.id.ed_pwd_code_2, "246811");
        activity.findViewById(R.id.btn_confirm).performClick();
        // the two passwords differ: nothing goes out
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        type(activity, R.id.ed_pwd_code_2, "246810");
        ShadowToast.reset();
        activity.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.verify_code_err), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(EncryptedDeviceManager.getInstance().isEncryption(device.getSn()));

        type(activity, R.id.ed_verify_code, code);
        activity.findViewById(R.id.btn_confirm).performClick();
        CloudStarter.awaitMain(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(EncryptedDeviceManager.getInstance().isEncryption(device.getSn()));

        // read back from the device, as the settings page does when it opens again
        VideoEncryptionConfigBean[] read = new VideoEncryptionConfigBean[1];
        new VideoEncryptionConfigManager(new DevSetInterface.VideoEncryptionConfigCallBack() {
            @Override
            public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean bean) {
                read[0] = bean;
            }

            @Override
            public void onSetVideoEncryptionConfigBack(DevSetBaseBean bean) {
            }
        }).getDevVideoEncryptionConfig(device.getSn());
        CloudStarter.awaitMain(() -> read[0] != null);
        assertTrue(read[0].getParams().isEnable());
    }
}
