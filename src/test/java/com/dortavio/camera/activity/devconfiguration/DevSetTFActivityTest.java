package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** The memory card page (G7): card state and capacity from the device, then formatting it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevSetTFActivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void showsTheCardCapacityAndFormatsTheCard() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVTF0001");
        device.setType(1);
        device.setOnline(1);
        Intent intent = new Intent().putExtra("device", device);
        DevSetTFActivity activity = Robolectric.buildActivity(DevSetTFActivity.class, intent).setup().get();

        TextView size = activity.findViewById(R.id.tv_sd_size);
        waitOnMainLooper(() -> size.getText().toString().contains("/"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_lay).getVisibility());
        // 31.9 GB card with 23.9 GB free: 8 GB used
        assertTrue(size.getText().toString(), size.getText().toString().contains("GB"));

        // the format dialog's OK: the card is formatted through TFSFormatManager, the button comes back after the answer
        activity.OnClickOK();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_format).getVisibility());
        View button = activity.findViewById(R.id.btn_format);
        waitOnMainLooper(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_format).getVisibility());
    }
}
