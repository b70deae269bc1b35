/*
 * Wraps the default MMKV instance with typed getters and setters in two key spaces. Per-user keys
 * get Constants.USER_ID and an underscore in front, and global keys are used as given. Objects
 * become JSON strings through one shared Gson, and putJson/getJson serve both key spaces. userKey
 * reads USER_ID at the moment of each call. So a value written while USER_ID is empty sits under
 * the bare key and is not read back once a user id is set.
 */
package com.dortavio.camera.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * MMKV 存储: put/get* 按当前用户 (Constants.USER_ID) 分开保存, *Global* 为全局 (与账号无关)
 * 对象以 JSON 保存, 保存 null 即删除
 */
public class MMKVUtil {

    private static final Gson gson = new Gson();

    private static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /** 当前用户的键 */
    private static String userKey(String key) {
        // With USER_ID "42" and key "theme" the stored key is "42_theme". With no user id it is
        // just "theme", the same slot the global methods use.
        return TextUtils.isEmpty(Constants.USER_ID) ? key : Constants.USER_ID + "_" + key;
    }

    // ===== 当前用户 =====

    public static void putString(String key, String value) {
        mmkv().putString(userKey(key), value);
    }

    public static String getString(String key, String defValue) {
        return mmkv().getString(userKey(key), defValue);
    }

    public static void putInt(String key, int value) {
        mmkv().putInt(userKey(key), value);
    }

    public static int getInt(String key, int defValue) {
        return mmkv().getInt(userKey(key), defValue);
    }

    public static void putLong(String key, long value) {
        mmkv().putLong(userKey(key), value);
    }

    public static long getLong(String key, long defValue) {
        return mmkv().getLong(userKey(key), defValue);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv().putBoolean(userKey(key), value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mmkv().getBoolean(userKey(key), defValue);
    }

    public static void putStringSet(String key, Set<String> values) {
        // A copy of the caller's set is stored, so later changes to that set are not part of the
        // saved value. A null set is handed to MMKV as is.
        mmkv().putStringSet(userKey(key), values == null ? null : new HashSet<>(values));
    }

    public static Set<String> getStringSet(String key) {
        Set<String> set = mmkv().getStringSet(userKey(key), null);
        // The result is always a new mutable HashSet, empty when nothing is stored, so callers may
        // change it freely.
        return set == null ? new HashSet<>() : new HashSet<>(set);
    }

    public static void putObject(String key, Object value) {
        putJson(userKey(key), value);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        return getJson(userKey(key), clazz);
    }

    public static boolean containKey(String key) {
        // Returns true if either the bare key or the user-prefixed key exists, so a global entry
        // with the same name also counts.
        return mmkv().contains(key) || mmkv().contains(userKey(key));
    }

    // ===== 全局 =====

    public static void putGlobalString(String key, String value) {
        mmkv().putString(key, value);
    }

    public static String getGlobalString(String key, String defValue) {
        return mmkv().getString(key, defValue);
    }

    public static void putGlobalBool(String key, boolean value) {
        mmkv().putBoolean(key, value);
    }

    public static boolean getGlobalBool(String key, boolean defValue) {
        return mmkv().getBoolean(key, defValue);
    }

    public static void putGlobalFloat(String key, float value) {
        mmkv().putFloat(key, value);
    }

    public static float getGlobalSFloat(String key, float defValue) {
        return mmkv().getFloat(key, defValue);
    }

    public static void putGlobalObject(String key, Object value) {
        putJson(key, value);
    }

    public static <T> T getGlobalObject(String key, Class<T> clazz) {
        return getJson(key, clazz);
    }

    private static void putJson(String key, Object value) {
        // Saving null removes the key instead of storing the string "null", so a later get returns
        // null.
        if (value == null) {
            mmkv().remove(key);
        } else {
            mmkv().putString(key, gson.toJson(value));
        }
    }

    private static <T> T getJson(String key, Class<T> clazz) {
        String json = mmkv().getString(key, null);
        // A missing or empty string gives null, never a default instance of clazz.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("MMKVUtil", "getObject(" + key + ") " + e.getMessage());
            return null;
        }
    }
}
