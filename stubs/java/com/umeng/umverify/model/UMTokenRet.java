// Stand-in for com.umeng.umverify.model.UMTokenRet (Umeng one-tap login result).
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A result as the listeners receive it: JSON with "code", a "msg" and, on success, "token". */
public class UMTokenRet {

    private String code;
    private String token;

    /** @return the parsed result, or null when the text is not such JSON */
    public static UMTokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = o.optString("code", null);
            ret.token = o.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
