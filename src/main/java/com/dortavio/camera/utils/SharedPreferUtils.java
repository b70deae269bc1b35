/*
 * Static wrappers over private SharedPreferences files taken from the application context through
 * LocalStorageUtils. Each call fetches the preferences and a new editor for one value only. Values
 * written through separate calls are therefore saved one by one, not together, and getEditor lets
 * a caller batch several puts before one commit or apply.
 */
package com.dortavio.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写: 第一个参数是文件名, 第二个是键
 * write/write_bool/write_int 同步提交 (commit), *Apply 异步提交 (apply)
 */
public class SharedPreferUtils {

    private static SharedPreferences getSp(String fileName) {
        return LocalStorageUtils.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(String fileName) {
        return getSp(fileName).edit();
    }

    public static String read(String fileName, String key, String defValue) {
        return getSp(fileName).getString(key, defValue);
    }

    /**
     * commit blocks until the data is written to disk and returns whether that worked. The Apply
     * variants return at once and report nothing.
     */
    public static boolean write(String fileName, String key, String value) {
        return getEditor(fileName).putString(key, value).commit();
    }

    public static void writeApply(String fileName, String key, String value) {
        getEditor(fileName).putString(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean read_bool(String fileName, String key) {
        return getSp(fileName).getBoolean(key, false);
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return getSp(fileName).getBoolean(key, defValue);
    }

    public static boolean write_bool(String fileName, String key, boolean value) {
        return getEditor(fileName).putBoolean(key, value).commit();
    }

    public static void write_boolApply(String fileName, String key, boolean value) {
        getEditor(fileName).putBoolean(key, value).apply();
    }

    public static int read_int(String fileName, String key, int defValue) {
        return getSp(fileName).getInt(key, defValue);
    }

    public static boolean write_int(String fileName, String key, int value) {
        return getEditor(fileName).putInt(key, value).commit();
    }

    /**
     * Removes every key in the named file and returns the commit result.
     */
    public static boolean clear(String fileName) {
        return getEditor(fileName).clear().commit();
    }
}
