/*
 * Converts Chinese text to Latin letters with one shared ICU transliterator, made on first use.
 * toLatin is synchronized, so creating and using that single instance happens one thread at a
 * time.
 */
package com.dortavio.camera.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音 (ICU Han-Latin)
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    private static synchronized String toLatin(String text) {
        if (transliterator == null) {
            // Latin-ASCII after Han-Latin removes tone marks, so the output is plain ASCII
            // letters.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }

    /**
     * 全拼 (小写, 不带空格), 如 "张三" -> "zhangsan"
     */
    public static String getPingYin(String text) {
        if (text == null) return "";
        return toLatin(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * 每个字的首字母 (小写), 如 "张三" -> "zs"; 非汉字原样保留
     */
    public static String getFirstSpell(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            // Only characters of the HAN script are transliterated, one at a time. trim removes
            // spaces around ICU's output before the first letter is taken, and a character that
            // yields nothing is skipped.
            String latin = Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN ? toLatin(c).trim() : c;
            if (!latin.isEmpty()) sb.append(latin.charAt(0));
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }
}
