/*
 * Opens the network information page for a device and waits until the signal text ends in "%", the
 * tests' sign that the device's answer arrived. The first test checks each value's label, then
 * sets a new answer with RENVERA.DeviceState.set and taps Refresh. ClickDebounce is reset first so
 * the tap is not dropped, and the test waits for 55%. The second test runs four devices through
 * the same page, each with its own preset answer and 4G ability, and checks the signal and advice
 * shown for each.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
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

    /**
     * Idles the main looper until done holds and fails after 10 seconds, sleeping 5 ms so answers
     * from other threads can arrive.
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
    public void showsTheSignalTheDeviceReports() throws Exception {
        DevicesBean device = new DevicesBean();
        // A nanoTime serial keeps this device free of answers set for other serials.
        device.setSn("RVNET" + System.nanoTime());
        device.setType(1);
        device.setOnline(1);
        DevWifiInfoActivity activity = Robolectric.buildActivity(DevWifiInfoActivity.class,
                new Intent().putExtra("devicesBean", device)).setup().get();
        TextView signal = activity.findViewById(R.id.wifi_singal);
        waitOnMainLooper(() -> signal.getText().toString().endsWith("%"));
        TextView type = activity.findViewById(R.id.tv_network_type_view);
        // Only a non-empty network type is required, since the expected text depends on the
        // device's answer.
        assertTrue(type.getText().length() > 0);
        // each value has its name
        String[] names = {"Wi-Fi signal", "Network", "IP address", "Server"};
        // names and labels are paired by index, so both arrays must keep the same length and
        // order.
        int[] labels = {R.id.tv_wifi, R.id.net_type, R.id.tv_wifi_ip, R.id.tv_connect_server};
        for (int i = 0; i < labels.length; i++) {
            TextView label = activity.findViewById(labels[i]);
            assertEquals(names[i], label.getText().toString());
            assertTrue(label.isShown());
        }
        // Refresh asks the device again
        TextView refresh = activity.findViewById(R.id.bt_save_album);
        assertEquals("Refresh", refresh.getText().toString());
        // Set before the tap so the refreshed answer carries a WifiSignal of 55, which differs
        // from the first answer. Reaching 55% therefore proves a new request was made.
        RENVERA.DeviceState.set(device.getSn(), "GetDeviceBaseInfo", "{\"WifiSignal\":55}");
        // Reset so this tap is not counted as a repeat of an earlier click and dropped.
        ClickDebounce.reset();
        refresh.performClick();
        waitOnMainLooper(() -> signal.getText().toString().equals("55%"));
    }

    @Test
    public void theAdviceMatchesEachDevicesSignal() throws Exception {
        // Four serials from nanoTime plus 0 to 3 keep every device distinct.
        String near = "RVNET" + System.nanoTime(), far = "RVNET" + (System.nanoTime() + 1), cellular = "RVNET" + (System.nanoTime() + 2);
        String weakCellular = "RVNET" + (System.nanoTime() + 3);
        // near and cellular get no preset, so they receive the default answer, which the checks
        // below expect at 80%.
        RENVERA.DeviceState.set(far, "GetDeviceBaseInfo", "{\"WifiSignal\":40}");
        // LinkMode 3 with signal 30 is the case the checks below expect to read as Mobile data.
        RENVERA.DeviceState.set(weakCellular, "GetDeviceBaseInfo", "{\"LinkMode\":3,\"WifiSignal\":30}");
        for (String sn : new String[]{near, far, cellular, weakCellular}) {
            DevicesBean device = new DevicesBean();
            device.setSn(sn);
            device.setType(1);
            device.setOnline(1);
            // Only the two cellular serials get a support ability with fourgEnable 1, parsed from
            // JSON with Gson.
            if (sn.equals(cellular) || sn.equals(weakCellular)) {
                device.setSupport_ability(new com.google.gson.Gson().fromJson("{\"fourgAbility\":{\"fourgEnable\":1}}",
                        com.dortavio.camera.bean.devices.SupportAbilityBean.class));
            }
            DevWifiInfoActivity activity = Robolectric.buildActivity(DevWifiInfoActivity.class,
                    new Intent().putExtra("devicesBean", device)).setup().get();
            TextView signal = activity.findViewById(R.id.wifi_singal);
            // Each device's page is read only after its own answer has arrived.
            waitOnMainLooper(() -> signal.getText().toString().endsWith("%"));
            String advice = ((TextView) activity.findViewById(R.id.tv_suggest_view)).getText().toString();
            // The expected results are: near and cellular show 80% as strong, far shows 40% as
            // weak, and weakCellular shows 30% on mobile data with weak advice that never mentions
            // a router.
            if (sn.equals(near) || sn.equals(cellular)) {
                // a strong signal reads the same for Wi-Fi and for a 4G camera's mobile signal
                assertEquals("80%", signal.getText().toString());
                assertEquals("Signal is strong", advice);
            } else if (sn.equals(far)) {
                assertEquals("40%", signal.getText().toString());
                assertTrue(advice, advice.contains("weak"));
            } else {
                // a weak 4G camera on mobile data is told where to install it, not to go near a router
                assertEquals("Mobile data", ((TextView) activity.findViewById(R.id.tv_network_type_view)).getText().toString());
                assertEquals("30%", signal.getText().toString());
                assertTrue(advice, advice.contains("weak") && !advice.contains("router"));
            }
        }
    }
}
