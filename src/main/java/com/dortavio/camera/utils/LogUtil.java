/*
 * Sends log messages to logcat while isDebug is set. WriteLog also passes tag, serial and message
 * to a static method of RENVERA.MNJni, found by reflection, once sdkLogEnable is true. That Method
 * is looked up on the first forwarded call and cached in sdkWriteLog, and obj simply delegates to
 * WriteLog.
 */
package com.dortavio.camera.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 日志工具: i/d/e/w 打印到 logcat; WriteLog/obj 在 SDK 日志开启后 (BaseApplication.startWriteSdkLog)
 * 同时写入 SDK 日志文件, 用于"日志记录"页面查看和分享
 */
public class LogUtil {

    /**
     * Every logcat method here checks this switch, and when it is false they print nothing.
     * WriteLog still forwards to the SDK when sdkLogEnable is set, because only its logcat echo
     * goes through i().
     */
    public static boolean isDebug = true;
    /** SDK 日志是否已开启 (日志路径已设置) */
    public static volatile boolean sdkLogEnable = false;
    /** RENVERA.MNJni.SdkWriteLogData, 开启后按类名取得 */
    private static Method sdkWriteLog;
    /** logcat 单条日志的最大长度 */
    private static final int MAX_LEN = 3000;

    /**
     * String.valueOf turns a null msg into the text "null" instead of throwing, and the same holds
     * for d, e and w.
     */
    public static void i(String tag, Object msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    /**
     * 长日志分段打印
     */
    public static void debugLongInfo(String tag, String msg) {
        if (!isDebug || msg == null) return;
        // The message is cut into MAX_LEN pieces, so 7000 characters print as 0-3000, 3000-6000
        // and 6000-7000. Math.min clamps the end of the last piece to the string length.
        for (int start = 0; start < msg.length(); start += MAX_LEN) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LEN)));
        }
    }

    /**
     * 写入 SDK 日志
     *
     * @param tag 前缀 (模块)
     * @param sn  后缀 (设备序列号, 可为空)
     * @param msg 内容
     */
    public static void WriteLog(String tag, String sn, String msg) {
        // A serial that is present is put in front with a space, so sn "A1" and msg "up" print "A1
        // up". A null or empty sn adds nothing.
        i(tag, (sn == null || sn.isEmpty() ? "" : sn + " ") + msg);
        if (sdkLogEnable) {
            try {
                // The lookup runs only once. If it throws, sdkWriteLog stays null and the lookup
                // is tried again on the next call.
                if (sdkWriteLog == null) {
                    sdkWriteLog = Class.forName("RENVERA.MNJni").getMethod("SdkWriteLogData", String.class, String.class, String.class);
                }
                // The target is static, so the receiver is null. Null serial and message become
                // empty strings before they reach the SDK.
                sdkWriteLog.invoke(null, tag, sn == null ? "" : sn, msg == null ? "" : msg);
            } catch (Throwable e) {
                Log.e("LogUtil", "WriteLog: " + e);
            }
        }
    }

    /**
     * 与某个对象 (设备) 相关的日志, 同 WriteLog
     */
    public static void obj(String tag, String obj, String msg) {
        WriteLog(tag, obj, msg);
    }
}
