package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Firmware upgrade (G10): the upgrade request goes to the device and its progress is followed to the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevUpFirmActivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void upgradeRunsToOneHundredPercent() throws Exception {
        Intent intent = new Intent()
                .putExtra("uuid", "RVFIRM0001")
                .putExtra("dev_name", "Porch")
                .putExtra("ver", "V1.0.0")
                .putExtra("upver", "V1.1.0")
                .putExtra("file_desc", "fixes")
                .putExtra("md", "0123456789abcdef")
                .putExtra("pPkgUrl", "firmware.bin")
                .putExtra("size", 1024);
        DevUpFirmActivity activity = Robolectric.buildActivity(DevUpFirmActivity.class, intent).setup().get();
        activity.findViewById(R.id.dev_goup).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.dev_goup).getVisibility());
        ProgressBar progress = activity.findViewById(R.id.dev_up_pro);
        // the device stand-in steps Preparing, Downloading 50%, Upgrading 100%, Succeeded
        waitOnMainLooper(() -> progress.getProgress() == 100);
    }
}
