/*
 * Checks the capabilities of the currently active network. capabilities returns null for a null
 * context, a missing ConnectivityManager or no active network, and both checks then report false.
 */
package com.dortavio.camera.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 网络状态
 */
public class WiFiUtils {

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // NET_CAPABILITY_INTERNET means the network is declared to offer internet access, not that
        // a connection was confirmed.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 当前是否为 Wi-Fi
     */
    public static boolean isWiFiActive(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // Only the active network is checked, so Wi-Fi that is connected but not the active
        // network gives false.
        return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
