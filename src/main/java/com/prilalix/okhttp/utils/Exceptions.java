/*
 * Throws an IllegalArgumentException whose message is msg formatted with params under the Chinese
 * locale.
 */
package com.prilalix.okhttp.utils;

import java.util.Locale;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(Locale.CHINA, msg, params));
    }
}
