/*
 * Base of one HTTP request. The constructor fills a shared Request.Builder with the URL, tag and
 * headers. build() wraps this object in a RequestCall, which later calls generateRequest. That
 * runs the subclass's buildRequestBody and then buildRequest on the same builder.
 */
package com.prilalix.okhttp.request;

import com.prilalix.okhttp.utils.Exceptions;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 一次请求的内容: 子类给出请求体和请求方法
 */
public abstract class OkHttpRequest {

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    /**
     * Shared with subclasses, which finish it with post(...).build(), so every generateRequest
     * builds from the same accumulated URL, tag and headers.
     */
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        builder.url(url).tag(tag);
        // Runs inside the base constructor, so an override in a subclass executes before that
        // subclass's own fields are assigned.
        appendHeaders();
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    protected void appendHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers == null || headers.isEmpty()) return;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // A null header value is sent as an empty string instead of being skipped.
            headerBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // headers(...) replaces every header already on the builder with this set.
        builder.headers(headerBuilder.build());
    }

    public int getId() {
        return id;
    }
}
