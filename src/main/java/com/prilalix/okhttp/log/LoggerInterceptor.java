/*
 * OkHttp interceptor that logs each request's method and URL, then either the failure or the
 * response code with the elapsed milliseconds. The response or exception is passed through
 * unchanged.
 */
package com.prilalix.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志: 记录方法、地址、返回码和耗时 (不记录请求头, 避免打印 access_token)
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED " + request.url() + " : " + e);
            // The exception is rethrown, so the caller still sees the original failure and logging
            // never swallows it.
            throw e;
        }
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
