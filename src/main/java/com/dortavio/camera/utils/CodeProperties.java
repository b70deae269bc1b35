/*
 * Maps a server error code to localized text by looking up, at runtime, a string resource named
 * code_ followed by the number.
 */
package com.dortavio.camera.utils;

import android.content.Context;

/**
 * 服务器错误码的提示文字 (字符串资源 code_<错误码>), 没有时显示错误码
 */
public class CodeProperties {

    public static String getErrorStr(Context context, int code) {
        int id = context.getResources().getIdentifier("code_" + code, "string", context.getPackageName());
        // getIdentifier returns 0 when no such resource exists, so code 999 with no code_999 falls
        // back to "999".
        return id != 0 ? context.getString(id) : String.valueOf(code);
    }
}
