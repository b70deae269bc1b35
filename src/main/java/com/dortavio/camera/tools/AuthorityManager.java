/*
 * Pure bit operations on an int permission mask. Each setter returns a new mask with one bit set
 * or cleared, each check tests one bit, and nothing is stored.
 */
package com.dortavio.camera.tools;

/**
 * 分享设备的权限位：authority 为 0 表示自己的设备；被分享的设备按位给出权限，
 * 顺序与分享权限选择框一致（直播、云告警、本地录像、设备配置、云台控制），默认只有直播。
 */
public class AuthorityManager {

    private static final int LIVE_VIDEO = 1;
    private static final int CLOUD_ALARM = 1 << 1;
    private static final int LOCAL_VIDEO = 1 << 2;
    private static final int DEVICE_CONFIG = 1 << 3;
    private static final int PTZ_CONTROL = 1 << 4;

    private static int set(int authority, int bit, boolean had) {
        // Example: set(1, 1 << 3, true) gives 9, and set(9, 1, false) gives 8. All other bits pass
        // through unchanged.
        return had ? (authority | bit) : (authority & ~bit);
    }

    public static int setLiveVideoAuthority(int authority, boolean had) {
        return set(authority, LIVE_VIDEO, had);
    }

    public static int setCloudAlarmAuthority(int authority, boolean had) {
        return set(authority, CLOUD_ALARM, had);
    }

    public static int setLocalVideoAuthority(int authority, boolean had) {
        return set(authority, LOCAL_VIDEO, had);
    }

    public static int setDeviceConfigAuthority(int authority, boolean had) {
        return set(authority, DEVICE_CONFIG, had);
    }

    public static int setPTZControlAuthority(int authority, boolean had) {
        return set(authority, PTZ_CONTROL, had);
    }

    /**
     * Each check looks only at its own bit, so a mask of 0 makes all of them false. Example: 6 has
     * cloud alarm and local video but not device config.
     */
    public static boolean hadCloudAlarmAuthority(int authority) {
        return (authority & CLOUD_ALARM) != 0;
    }

    public static boolean hadLocalVideoAuthority(int authority) {
        return (authority & LOCAL_VIDEO) != 0;
    }

    public static boolean hadDeviceConfigAuthority(int authority) {
        return (authority & DEVICE_CONFIG) != 0;
    }

    public static boolean hadPTZControlAuthority(int authority) {
        return (authority & PTZ_CONTROL) != 0;
    }
}
