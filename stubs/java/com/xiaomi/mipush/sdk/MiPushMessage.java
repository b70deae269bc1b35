// Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push message; not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A push message: title, content and the custom key/value pairs (extra). */
public class MiPushMessage implements Serializable {

    /**
     * Nothing here sets these fields, so they stay null; the library's class has setters.
     */
    private String title;
    private String content;
    private final Map<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", extra=" + extra + "}";
    }
}
