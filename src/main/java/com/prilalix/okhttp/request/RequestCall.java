/*
 * Holds an OkHttpRequest and the OkHttp Call made from it. buildCall creates the Call on the
 * shared OkHttpUtils client, and execute builds it and then passes itself and the callback to
 * OkHttpUtils.execute.
 */
package com.prilalix.okhttp.request;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * 已生成的请求, execute 时发出
 */
public class RequestCall {

    private final OkHttpRequest okHttpRequest;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public Call buildCall() {
        // Each call replaces the stored Call, so cancel acts only on the latest one, and getCall
        // returns null until this has run.
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
        return call;
    }

    /**
     * 异步执行, 结果回调到 callback (主线程)
     */
    public void execute(Callback callback) {
        buildCall();
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
