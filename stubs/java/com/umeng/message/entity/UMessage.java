// Stand-in for com.umeng.message.entity.UMessage (Umeng push message).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One push message, read from its JSON body: "title", "text" and the custom key/value pairs under
 * "extra". raw keeps the whole body.
 */
public class UMessage {

    public JSONObject raw;
    public String title;
    public String text;
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        JSONObject src = body != null ? body : json;
        title = src.optString("title", null);
        text = src.optString("text", null);
        JSONObject ext = json.optJSONObject("extra");
        if (ext != null) {
            extra = new HashMap<>();
            Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, ext.optString(key));
            }
        }
    }
}
