/*
 * POST request whose body is one text string with a media type, defaulting to UTF-8 plain text
 * when the caller passes null.
 */
package com.prilalix.okhttp.request;

import com.prilalix.okhttp.utils.Exceptions;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 一段文本 (通常是 JSON)
 */
public class PostStringRequest extends OkHttpRequest {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final String content;
    private final MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                             String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.mediaType = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
        // This null check runs only after the base constructor, so URL validation and header setup
        // have already happened.
        if (this.content == null) {
            Exceptions.illegalArgument("the content can not be null !");
        }
    }

    @Override
    protected RequestBody buildRequestBody() {
        // RequestBody.create encodes the text with the charset named in the media type.
        return RequestBody.create(content, mediaType);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
