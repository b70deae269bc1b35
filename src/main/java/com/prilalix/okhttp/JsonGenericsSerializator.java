/*
 * Turns a response body string into the callback's declared type with one shared Gson instance. A
 * String target skips parsing.
 */
package com.prilalix.okhttp;

import com.google.gson.Gson;
import com.prilalix.okhttp.callback.IGenericsSerializator;

import java.lang.reflect.Type;

/**
 * 用 Gson 把返回的 JSON 转为回调的泛型类型; 类型为 String 时原样返回
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson mGson = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T transform(String response, Type type) {
        // Checks the Type by identity, so a String callback gets the raw body even when it is not
        // JSON.
        if (type == String.class) {
            return (T) response;
        }
        // Malformed JSON makes Gson throw, and OkHttpUtils.execute reports that through onError.
        return mGson.fromJson(response, type);
    }
}
