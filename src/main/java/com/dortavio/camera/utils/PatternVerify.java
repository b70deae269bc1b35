/*
 * Static regex checks for user input, plus hand-built JSON array strings for request parameters.
 * Every check returns false for null and needs a full match, except isLegalString, which searches
 * for any forbidden character anywhere.
 */
package com.dortavio.camera.utils;

import java.util.regex.Pattern;

/**
 * 格式校验和请求参数拼接
 */
public class PatternVerify {

    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9. So 13812345678 passes and
     * 12812345678 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * An optional minus followed by digits only. "-12" passes, while "+12", "1.5" and "" fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+$");
    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    /** 名称中不允许的字符 */
    private static final Pattern ILLEGAL = Pattern.compile("[\\\\/:*?\"<>|'&%#]");

    /** 手机号 (中国大陆 11 位) */
    public static boolean verifyMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean verifyEmial(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 整数 */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /** IPv4 地址 */
    public static boolean isLegalIp(String ip) {
        return ip != null && IP.matcher(ip).matches();
    }

    /** 名称是否合法 (非空且不含特殊字符) */
    public static boolean isLegalString(String str) {
        // Names of only spaces are rejected. "Cam 1" passes, and "Cam/1" fails because find() hits
        // the slash wherever it appears.
        return str != null && !str.trim().isEmpty() && !ILLEGAL.matcher(str).find();
    }

    /** 数字数组转 JSON 数组, 如 [1,2] */
    public static String arrayToString(int[] array) {
        // A null array and an empty array both give "[]".
        StringBuilder sb = new StringBuilder("[");
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (i > 0) sb.append(',');
                sb.append(array[i]);
            }
        }
        return sb.append(']').toString();
    }

    /** 字符串数组转 JSON 数组, 如 ["a","b"] */
    public static String arrayToString1(String[] array) {
        StringBuilder sb = new StringBuilder("[");
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (i > 0) sb.append(',');
                // Null elements become a bare JSON null. Backslashes are escaped before quotes, so
                // the backslash added for a quote is not doubled.
                if (array[i] == null) sb.append("null");
                else sb.append('"').append(array[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return sb.append(']').toString();
    }

    /** 每 4 位加一个空格 (ICCID 等长号码显示) */
    public static String getFormatString(String str) {
        if (str == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A space goes before indexes 4, 8, 12 and so on, so "12345678901" becomes "1234 5678
            // 901". Empty input gives an empty string.
            if (i > 0 && i % 4 == 0) sb.append(' ');
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }
}
