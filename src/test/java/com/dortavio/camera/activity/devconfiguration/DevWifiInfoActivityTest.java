package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** Device network information (G9): the link the device reports, with its signal strength. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevWifiInfoActivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void showsTheSignalTheDeviceReports() throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn("RVNET0001");
        device.setType(1);
        device.setOnline(1);
        DevWifiInfoActivity activity = Robolectric.buildActivity(DevWifiInfoActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        TextView signal = activity.findViewById(R.id.wifi_singal);
        waitOnMainLooper(() -> signal.getText().toString().endsWith("%"));
        TextView type = activity.findViewById(R.id.tv_network_type_view);
        assertTrue(type.getText().length() > 0);
    }

    @Test
    public void theAdviceMatchesEachDevicesSignal() throws Exception {
        String near = "RVNET" + System.nanoTime(), far = "RVNET" + (System.nanoTime() + 1);
        RENVERA.DeviceState.set(far, "GetDeviceBaseInfo", "{\"WifiSignal\":40}");
        for (String sn : new String[]{near, far}) {
            DevicesBean device = new DevicesBean();
            device.setSn(sn);
            device.setType(1);
            device.setOnline(1);
            DevWifiInfoActivity activity = Robolectric.buildActivity(DevWifiInfoActivity.class,
                    new Intent().putExtra("devicesBean", device)).setup().get();
            TextView signal = activity.findViewById(R.id.wifi_singal);
            waitOnMainLooper(() -> signal.getText().toString().endsWith("%"));
            String advice = ((TextView) activity.findViewById(R.id.tv_suggest_view)).getText().toString();
            if (sn.equals(near)) {
                assertEquals("80%", signal.getText().toString());
                assertEquals("Wi-Fi signal is strong", advice);
            } else {
                assertEquals("40%", signal.getText().toString());
                assertTrue(advice, advice.contains("weak"));
            }
        }
    }
}
