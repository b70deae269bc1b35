/*
 * Converts card-record JSON to a TimeCardBean with fastjson. The "found" test is a plain substring
 * check, and any exception while parsing turns into a null result.
 */
package com.vallavel.ruler.bean;

import com.alibaba.fastjson.JSON;

/**
 * 描述：卡录像数据解析
 */
public class LocalTimeCardObj {

    /**
     * Parses the card record query's JSON. Returns null for text without "found" and for text
     * that does not parse.
     */
    public static TimeCardBean stringToTimeCardBean(String json) {
        if (json == null || !json.contains("found")) {
            return null;
        }
        try {
            return JSON.toJavaObject((JSON) JSON.parse(json), TimeCardBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
