package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reboot (G11): the camera settings' reboot row asks first, then restarts the device and leaves the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevCameraSetActivityTest {

    @Test
    public void rebootAsksThenRestartsTheDevice() {
        DevicesBean device = new DevicesBean();
        device.setSn("RVBOOT0001");
        device.setType(1);
        device.setOnline(1);
        DevCameraSetActivity activity = Robolectric.buildActivity(DevCameraSetActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.siv_reboot_device).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        assertFalse(activity.isFinishing());

        ask.findViewById(R.id.btn_pos).performClick();
        assertTrue(activity.isFinishing());
    }
}
