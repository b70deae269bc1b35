/*
 * Builds the common JSON request body that carries the app credentials and the current login
 * token.
 */
package com.dortavio.camera.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求体的公共参数
 */
public class JsonObjUtils {

    /**
     * 带 app_key、app_secret 和当前 access_token 的请求体
     */
    public static JSONObject getBasejsonObj() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        // Read when the method is called, so a body built before login carries whatever
        // access_token holds at that moment, initially "".
        jsonObject.put("access_token", Constants.access_token);
        return jsonObject;
    }
}
