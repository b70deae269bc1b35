/*
 * Form POST request. With no files the params become a URL-encoded body; otherwise they become a
 * multipart form with the params as text parts, followed by one part per file. The body is rebuilt
 * each time generateRequest runs, and buildRequest attaches it to the inherited builder as a POST.
 */
package com.prilalix.okhttp.request;

import com.prilalix.okhttp.builder.PostFormBuilder;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 表单 POST: 没有文件时为 x-www-form-urlencoded, 有文件时为 multipart/form-data
 */
public class PostFormRequest extends OkHttpRequest {

    private final List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null file list and an empty one both take the URL-encoded path; null param values are
        // sent as empty strings on either path.
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return builder.build();
        }
        // MultipartBody.FORM makes the body's content type multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        for (PostFormBuilder.FileInput fileInput : files) {
            // Every file is sent as application/octet-stream under its key and filename, whatever
            // its real type.
            RequestBody fileBody = RequestBody.create(fileInput.file, MediaType.parse("application/octet-stream"));
            builder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
