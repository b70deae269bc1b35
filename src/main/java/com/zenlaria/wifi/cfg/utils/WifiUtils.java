/*
 * Wraps WifiManager and ConnectivityManager to read scan results, join a hotspot and clear saved
 * hotspot entries. getType returns the code createWifiConfiguration expects, and that method
 * builds the configuration connect2Wifi adds; removeSensorWifi deletes saved entries whose names
 * match the sensor prefix or the AP name. Every helper treats a missing WifiManager as nothing to
 * do.
 */
package com.zenlaria.wifi.cfg.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dortavio.camera.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi 工具: 扫描结果, 连接设备 / 传感器的热点, 用完后删除这些热点的配置
 */
public class WifiUtils {

    /** 加密方式: 无密码 */
    public static final int WIFICIPHER_NOPASS = 0;
    /**
     * Codes returned by getType and matched by createWifiConfiguration, where any other value
     * takes the WPA branch.
     */
    public static final int WIFICIPHER_WEP = 1;
    public static final int WIFICIPHER_WPA = 2;

    // 传感器热点的名字前缀
    public static final String SENSOR_PREFIX = "prilalix-";

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Wi-Fi 是否打开 */
    public static boolean isWiFiActive(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** 当前是否连着 Wi-Fi */
    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A mobile network as the active one gives false even when Wi-Fi is on.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 最近一次扫描到的 Wi-Fi */
    public static List<ScanResult> getScanWifiInfo(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        // Returns what the last scan found without starting a new one, and an empty list instead
        // of null.
        List<ScanResult> list = wifiManager == null ? null : wifiManager.getScanResults();
        return list == null ? new ArrayList<>() : list;
    }

    /** 从扫描结果的 capabilities 判断加密方式 */
    public static int getType(ScanResult scanResult) {
        String cap = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // WPA is tested first, so "[WPA2-PSK-CCMP][ESS]" gives WPA, and text with neither, such as
        // "[ESS]", gives NOPASS.
        if (cap.contains("WPA")) {
            return WIFICIPHER_WPA;
        } else if (cap.contains("WEP")) {
            return WIFICIPHER_WEP;
        }
        return WIFICIPHER_NOPASS;
    }

    /** 生成连接指定热点的配置; 已保存的同名配置先删掉 */
    public static WifiConfiguration createWifiConfiguration(Context context, String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a text SSID and text keys inside double quotes.
        config.SSID = "\"" + ssid + "\"";
        // The saved entry with the same name is removed right here, before the caller adds the new
        // one, even if no connect follows.
        WifiConfiguration old = findConfig(context, ssid);
        if (old != null) {
            getWifiManager(context).removeNetwork(old.networkId);
        }
        if (type == WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WIFICIPHER_WEP) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else {
            // Any type other than NOPASS and WEP ends up in this pre-shared key branch.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /** 加入并连接配置的网络 */
    public static boolean connect2Wifi(Context context, WifiConfiguration config) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || config == null) {
            return false;
        }
        int netId = wifiManager.addNetwork(config);
        // addNetwork gives -1 on failure; true here means the enable request was accepted, not
        // that the link is up.
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }

    /** 删除手机里保存的传感器热点和设备 AP 热点, 让手机回到原来的网络 */
    public static void removeSensorWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null) {
            return;
        }
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return;
        }
        for (WifiConfiguration config : configs) {
            String ssid = unquote(config.SSID);
            // The emptiness check on AP_HOSTPOT_NAME matters because contains with an empty string
            // is true for every SSID.
            if (!TextUtils.isEmpty(ssid) && (ssid.startsWith(SENSOR_PREFIX)
                    || (!TextUtils.isEmpty(Constants.AP_HOSTPOT_NAME) && ssid.contains(Constants.AP_HOSTPOT_NAME)))) {
                wifiManager.removeNetwork(config.networkId);
            }
        }
    }

    private static WifiConfiguration findConfig(Context context, String ssid) {
        WifiManager wifiManager = getWifiManager(context);
        List<WifiConfiguration> configs = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Saved SSIDs carry quotes, so they are unquoted before this exact, case-sensitive
                // match.
                if (ssid.equals(unquote(config.SSID))) {
                    return config;
                }
            }
        }
        return null;
    }

    private static String unquote(String ssid) {
        // Strips one pair of surrounding quotes, so "cam" with quotes becomes cam; a lone quote or
        // an unquoted hex SSID comes back as is.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
