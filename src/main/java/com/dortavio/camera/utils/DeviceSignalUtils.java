/*
 * Picks the mipmap icon id for a device's network signal from its DevicesBean, a wifilevel code
 * and a numeric signalLevel. getSignalResource first routes offline devices to the dropped icons,
 * then chooses among the cellular (4G or 5G), wired and Wi-Fi icon sets. Each set's helper buckets
 * signalLevel into poor, general, medium or strong. The cellular scale uses different thresholds
 * from the Wi-Fi and wired scales.
 */
package com.dortavio.camera.utils;

import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.List;

public class DeviceSignalUtils {

    public static int getSignalResource(DevicesBean bean, int wifilevel, int signalLevel) {
        // An online value of 0 takes precedence over every other input.
        if (bean.getOnline() == 0) {
            return getOfflineSignalResource(bean, wifilevel, signalLevel);
        }
        // The cellular set is used when AbilityTools reports 4G support or wifilevel is 3 or 4;
        // otherwise the device is shown as wired or Wi-Fi.
        if (!AbilityTools.isFourGEnable(bean) && 3 != wifilevel && 4 != wifilevel) {
            if (bean != null && bean.getSupport_ability() != null && bean.getSupport_ability().getConnectNetworkAbility() != null) {
                List<Integer> connectNetworkAbility = bean.getSupport_ability().getConnectNetworkAbility();
                // Wired wins for type 4 or 14, for wifilevel 2, or for an ability list holding
                // exactly one entry equal to 1; for example [1] gives wired and [1, 2] gives
                // Wi-Fi.
                if (bean.getType() == 4 || bean.getType() == 14 || wifilevel == 2 || (connectNetworkAbility.contains(1) && connectNetworkAbility.size() == 1)) {
                    return getWiredSignalResource(bean, wifilevel, signalLevel);
                }
                return getWiFiSignalResource(bean, wifilevel, signalLevel);
            } else {
                // Without an ability list, only the type and wifilevel tests decide.
                if (bean.getType() == 4 || bean.getType() == 14 || wifilevel == 2) {
                    return getWiredSignalResource(bean, wifilevel, signalLevel);
                }
                return getWiFiSignalResource(bean, wifilevel, signalLevel);
            }
        }
        return getFlowSignalResource(bean, wifilevel, signalLevel);
    }

    private static int getOfflineSignalResource(DevicesBean bean, int wifilevel, int signalLevel) {
        if (AbilityTools.isFourGEnable(bean)) {
            // A wifilevel of 2 overrides the 4G/5G choice, and 5G is checked before 4G.
            if (wifilevel == 2) {
                return R.mipmap.home_list_wired_dropped;
            } else if (AbilityTools.is5GEnable(bean)) {
                return R.mipmap.home_list_5g_dropped;
            } else {
                return R.mipmap.home_list_4g_dropped;
            }
        } else {
            if (wifilevel == 2) {
                return R.mipmap.home_list_wired_dropped;
            } else {
                return R.mipmap.home_list_wifi_dropped;
            }
        }
    }

    private static int getFlowSignalResource(DevicesBean bean, int wifilevel, int signalLevel) {
        // With wifilevel 2 the strong icon is returned whatever signalLevel is.
        if (wifilevel == 2) {
            if (AbilityTools.is5GEnable(bean)) {
                return R.mipmap.home_list_5g_strong;
            } else {
                return R.mipmap.home_list_4g_strong;
            }
        } else {
            if (AbilityTools.is5GEnable(bean)) {
                // A non-positive signalLevel shows medium rather than poor; positive values map
                // 1..23 to poor, 24..32 to general, 33..41 to medium and 42 and up to strong, so
                // 30 gives general.
                if (signalLevel <= 0) {
                    return R.mipmap.home_list_5g_medium;
                } else {
                    if (signalLevel < 24) {
                        return R.mipmap.home_list_5g_poor;
                    } else if (24 <= signalLevel && signalLevel < 33) {
                        return R.mipmap.home_list_5g_general;
                    } else if (33 <= signalLevel && signalLevel < 42) {
                        return R.mipmap.home_list_5g_medium;
                    } else {
                        return R.mipmap.home_list_5g_strong;
                    }
                }
            } else {
                // Same buckets as the 5G branch, using the 4G icons.
                if (signalLevel <= 0) {
                    return R.mipmap.home_list_4g_medium;
                } else {
                    if (signalLevel < 24) {
                        return R.mipmap.home_list_4g_poor;
                    } else if (24 <= signalLevel && signalLevel < 33) {
                        return R.mipmap.home_list_4g_general;
                    } else if (33 <= signalLevel && signalLevel < 42) {
                        return R.mipmap.home_list_4g_medium;
                    } else {
                        return R.mipmap.home_list_4g_strong;
                    }
                }
            }
        }

    }

    private static int getWiFiSignalResource(DevicesBean bean, int wifilevel, int signalLevel) {
        // The buckets are: below 67 poor, 67..75 general, 76..79 medium, 80 and up strong; for
        // example 76 gives medium and 80 gives strong.
        if (signalLevel < 67) {
            return R.mipmap.home_list_wifi_poor;
        } else if (67 <= signalLevel && signalLevel <= 75) {
            return R.mipmap.home_list_wifi_general;
        } else if (75 < signalLevel && signalLevel < 80) {
            return R.mipmap.home_list_wifi_medium;
        } else {
            return R.mipmap.home_list_wifi_strong;
        }
    }

    private static int getWiredSignalResource(DevicesBean bean, int wifilevel, int signalLevel) {
        // Same thresholds as the Wi-Fi helper, returning the wired icons.
        if (signalLevel < 67) {
            return R.mipmap.home_list_wired_poor;
        } else if (67 <= signalLevel && signalLevel <= 75) {
            return R.mipmap.home_list_wired_general;
        } else if (75 < signalLevel && signalLevel < 80) {
            return R.mipmap.home_list_wired_medium;
        } else {
            return R.mipmap.home_list_wired_strong;
        }
    }
}
