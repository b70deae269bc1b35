/*
 * Exercises WifiUtils against Robolectric's WifiManager, reading its configured-network list back
 * to see what was saved and what was forgotten. The first test saves a home network, a sensor
 * hotspot and a device AP, then removes the device networks. The second registers this test object
 * on the default EventBus to catch the WifiResult that WifiReceiver posts for a state-change
 * broadcast.
 */
package com.zenlaria.wifi.cfg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.receiver.WifiReceiver;
import com.dortavio.camera.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** C5/C9: the phone joins a sensor's hotspot and forgets device hotspots afterwards; Wi-Fi changes reach the add screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiUtilsTest {

    /**
     * Collects every WifiResult delivered to onWifi while this object is registered.
     */
    private final List<WifiReceiver.WifiResult> posted = new ArrayList<>();

    @Subscribe
    public void onWifi(WifiReceiver.WifiResult result) {
        posted.add(result);
    }

    /**
     * Returns SSIDs exactly as stored, wrapped in double quotes, as the later HomeNet check shows.
     */
    private static List<String> saved(WifiManager wm) {
        List<String> names = new ArrayList<>();
        for (WifiConfiguration c : wm.getConfiguredNetworks()) names.add(c.SSID);
        return names;
    }

    @Test
    public void joinsSensorHotspotThenForgetsOnlyDeviceHotspots() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on first so that isWiFiActive reports true.
        wm.setWifiEnabled(true);
        assertTrue(WifiUtils.isWiFiActive(context));

        WifiConfiguration home = WifiUtils.createWifiConfiguration(context, "HomeNet", "secret12", WifiUtils.WIFICIPHER_WPA);
        // A WPA passphrase is stored inside double quotes, which is the form WifiConfiguration
        // uses for an ASCII key.
        assertEquals("\"secret12\"", home.preSharedKey);
        assertTrue(WifiUtils.connect2Wifi(context, home));
        WifiConfiguration sensor = WifiUtils.createWifiConfiguration(context, "prilalix-1234", "12345678", WifiUtils.WIFICIPHER_WPA);
        assertTrue(WifiUtils.connect2Wifi(context, sensor));
        // An open network named from Constants.AP_HOSTPOT_NAME plus a suffix, with an empty
        // password for WIFICIPHER_NOPASS.
        WifiConfiguration ap = WifiUtils.createWifiConfiguration(context, Constants.AP_HOSTPOT_NAME + "_9F21", "", WifiUtils.WIFICIPHER_NOPASS);
        assertTrue(WifiUtils.connect2Wifi(context, ap));
        // Three distinct SSIDs give three saved networks.
        assertEquals(3, saved(wm).size());

        WifiUtils.removeSensorWifi(context);
        // Both device hotspots, the sensor's and the AP, are forgotten, and only the home network
        // survives.
        assertEquals(1, saved(wm).size());
        assertEquals("\"HomeNet\"", saved(wm).get(0));
    }

    @Test
    public void wifiSwitchedOffIsPostedToTheAddScreens() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is off before the broadcast so that the receiver sees a disabled state.
        wm.setWifiEnabled(false);
        EventBus.getDefault().register(this);
        try {
            // The intent carries no extras, so the assertions below hold only if the receiver
            // reports the disabled state set above.
            new WifiReceiver().onReceive(context, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        } finally {
            // Unregisters in finally so that a throwing receiver cannot leave this object
            // subscribed to the shared default bus.
            EventBus.getDefault().unregister(this);
        }
        // One broadcast must give exactly one posted result.
        assertEquals(1, posted.size());
        assertFalse(posted.get(0).isOpen());
        assertFalse(posted.get(0).isConnected());
        assertFalse(WifiUtils.isWiFiActive(context));
    }
}
