/*
 * Colours every case-insensitive match of a keyword in a text and returns the styled text.
 */
package com.dortavio.camera.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 搜索结果高亮
 */
public class StringUtils {

    /**
     * 把 text 中所有的 keyword (不区分大小写) 标为 color
     */
    public static CharSequence changeText(String text, String keyword, int color) {
        if (text == null) return "";
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) return span;
        // Matching works on lowercased copies, and the spans are set on the original text at the
        // same indexes.
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int index = lower.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search starts again after each match, so matches never overlap: "aaa" with
            // keyword "aa" colours only the first two characters.
            index = lower.indexOf(key, index + key.length());
        }
        return span;
    }
}
