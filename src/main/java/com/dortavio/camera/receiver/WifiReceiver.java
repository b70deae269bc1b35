/*
 * Turns each broadcast it receives into a fresh WifiResult posted on EventBus's default bus. The
 * result is built from the current Wi-Fi and connectivity state, not from the intent. Subscribers
 * learn whether Wi-Fi is enabled, whether the active network is a connected Wi-Fi one, and its
 * SSID.
 */
package com.dortavio.camera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听 Wi-Fi 开关和连接变化, 把当前状态 (是否打开、是否连上、SSID) 作为 WifiResult 发到 EventBus
 */
public class WifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isOpen = wifiManager != null && wifiManager.isWifiEnabled();
        boolean isConnected = false;
        String ssid = "";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Connected requires Wi-Fi to be enabled and the active network to be a connected Wi-Fi
        // network. Mobile data alone therefore reports false with an empty SSID.
        if (isOpen && info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            isConnected = true;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                // Android reports the SSID wrapped in double quotes, and they are stripped so
                // subscribers get the bare name.
                ssid = wifiInfo.getSSID().replace("\"", "");
            }
        }
        EventBus.getDefault().post(new WifiResult(isOpen, isConnected, ssid));
    }

    public static class WifiResult {
        private final boolean isOpen;
        private final boolean isConnected;
        private final String ssid;

        public WifiResult(boolean isOpen, boolean isConnected, String ssid) {
            this.isOpen = isOpen;
            this.isConnected = isConnected;
            this.ssid = ssid;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isConnected() {
            return isConnected;
        }

        public String getSsid() {
            return ssid;
        }
    }
}
