/*
 * Lets an object hand out the CookieStore it holds through one getter.
 */
package com.prilalix.okhttp.cookie.store;

/**
 * Cookie 存储接口
 *
 */
public interface HasCookieStore {

    CookieStore getCookieStore();
}
