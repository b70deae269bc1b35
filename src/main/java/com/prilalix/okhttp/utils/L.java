/*
 * Writes error logs under the OkHttp tag only while the static debug flag is true, and it starts
 * out false.
 */
package com.prilalix.okhttp.utils;

import android.util.Log;

/**
 * 日志管理
 *
 */
public class L {

    //如果要打开log, 将这个里面的debug变成true
    static private boolean debug;

    public static void e(String msg) {
        if (debug) {
            Log.e("OkHttp", msg);
        }
    }
}
