/*
 * Builder for form POST requests that carry string parameters and any number of files. All of them
 * are handed to PostFormRequest at build time.
 */
package com.prilalix.okhttp.builder;

import com.prilalix.okhttp.request.PostFormRequest;
import com.prilalix.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 表单 POST 请求, 可带文件
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    /**
     * Files stay in the order they were added. Because this is a list, the same field name may
     * appear more than once, unlike in params.
     */
    private final List<FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            // Same lazily created, insertion-ordered map as in GetBuilder. A repeated key replaces
            // its value.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    /**
     * One file part: the form field name, the file name to send, and the local file.
     */
    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
