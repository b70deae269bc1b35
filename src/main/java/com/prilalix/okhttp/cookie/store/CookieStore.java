package com.prilalix.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 存储接口
 *
 */
public interface CookieStore {

    //  保存请求url对应的cookie信息.
    void add(HttpUrl uri, List<Cookie> cookie);

    //  获取请求url对应的cookie信息.
    List<Cookie> get(HttpUrl uri);

    //  获取当前所有保存的cookie信息
    List<Cookie> getCookies();

    //  移除请求url对应的指定cookie.
    boolean remove(HttpUrl uri, Cookie cookie);

    //  移除所有的cookie.
    boolean removeAll();
}
