package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.prilalix.decrypt.EncryptedDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Video encryption password (G12): a new password goes to the device, and the device is then known as encrypted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoSetPwdActivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static void type(VideoSetPwdActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void matchingSixDigitPasswordsTurnEncryptionOn() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVENC0001");
        device.setId("idRVENC0001");
        VideoSetPwdActivity activity = Robolectric.buildActivity(VideoSetPwdActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        type(activity, R.id.ed_verify_code, "123456");
        type(activity, R.id.ed_pwd_code_1, "246810");
        type(activity, R.id.ed_pwd_code_2, "246811");
        activity.findViewById(R.id.btn_confirm).performClick();
        // the two passwords differ: nothing goes out
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        type(activity, R.id.ed_pwd_code_2, "246810");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitOnMainLooper(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(EncryptedDeviceManager.getInstance().isEncryption("RVENC0001"));
    }
}
