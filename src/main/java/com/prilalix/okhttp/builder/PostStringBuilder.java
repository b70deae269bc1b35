/*
 * Builder for a POST whose body is a single string, such as JSON, together with its media type.
 * Both are passed to PostStringRequest.
 */
package com.prilalix.okhttp.builder;

import com.prilalix.okhttp.request.PostStringRequest;
import com.prilalix.okhttp.request.RequestCall;

import okhttp3.MediaType;

/**
 * POST 文本 (JSON) 请求
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Content and media type are read here, so they must be set before build().
        return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();
    }
}
