/*
 * Shared fields and fluent setters for the request builders. The self-type T lets each setter
 * return the concrete builder, so subclass-only methods stay chainable.
 */
package com.prilalix.okhttp.builder;

import com.prilalix.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求构造的公共部分: url、tag、请求头、id
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    /**
     * Echoed to every callback of this request; defaults to 0.
     */
    protected int id;

    public T id(int id) {
        this.id = id;
        // Unchecked cast to T. It is valid as long as each subclass passes its own type as T.
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        // Replaces the whole map, including headers added earlier. Later addHeader calls write
        // into the map passed here.
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (this.headers == null) {
            // Created on first use, keeping insertion order. A repeated key replaces the earlier
            // value.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
