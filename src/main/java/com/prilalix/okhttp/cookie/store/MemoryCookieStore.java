/*
 * Keeps cookies in memory, in a map from URL host name to that host's cookie list, so every path
 * and scheme on one host shares one list. add merges incoming cookies into the host's list by
 * name, get hands back the live stored list and creates an empty one on first use, remove and
 * removeAll edit the map, and getCookies flattens every host into a new list. Nothing here is
 * persisted and no expiry is checked.
 */
package com.prilalix.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 内存管理 cookie 信息
 *
 */
public class MemoryCookieStore implements CookieStore {

    //All cookies.
    private final HashMap<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public void add(HttpUrl uri, List<Cookie> cookieArrayList) {
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies != null) {
            Iterator<Cookie> it1 = cookieArrayList.iterator();

            Cookie cookie1;
            String cookieName1;

            String cookieName2;

            while (it1.hasNext()) {
                cookie1 = it1.next();
                cookieName1 = cookie1.name();

                // Remove stored cookies with the same name as the new one.
                Iterator<Cookie> it2 = cookies.iterator();
                // For each incoming cookie, every stored cookie with an equal name is dropped,
                // whatever its domain or path; e.g. stored [a=1, b=2] plus new [a=3] leaves [b=2],
                // and the append below gives [b=2, a=3].
                while (it2.hasNext() && cookieName1 != null) {
                    cookieName2 = it2.next().name();
                    if (cookieName2 != null && cookieName1.equals(cookieName2)) {
                        it2.remove();
                    }
                }
            }

            cookies.addAll(cookieArrayList);

        } else {
            // On the first add for a host the caller's list object itself is stored, so later
            // changes the caller makes to that list show up in the store.
            allCookies.put(uri.host(), cookieArrayList);
        }
    }

    @Override
    public List<Cookie> get(HttpUrl uri) {
        // get never returns null: an unknown host gets an empty list registered, and the returned
        // list is the stored one, so callers that modify it modify the store.
        List<Cookie> cookies = allCookies.get(uri.host());
        //If the cookie list is null, create a new one here.
        if (cookies == null) {
            cookies = new ArrayList<>();
            allCookies.put(uri.host(), cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        // A new list is built on every call, so adding to or removing from the result does not
        // touch the stored lists.
        List<Cookie> cookieList = new ArrayList<>();
        Set<String> httpUrls = allCookies.keySet();
        for (String url : httpUrls) {
            cookieList.addAll(allCookies.get(url));
        }
        return cookieList;
    }

    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookie != null && cookies != null) {
            // List.remove relies on Cookie equality; false comes back when the cookie is null, the
            // host has no list, or no equal cookie is stored.
            return cookies.remove(cookie);
        }
        return false;
    }
}
