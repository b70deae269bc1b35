/*
 * Accepts only strings of ASCII letters and digits that contain at least one of each, so "abc123"
 * passes and "abc" or "abc_1" fail.
 */
package com.dortavio.camera.utils;

/**
 * 密码规则
 */
public class Validate {

    /**
     * 是否同时含有字母和数字, 且只由字母和数字组成
     */
    public static boolean isNumAndChar(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$");
    }
}
