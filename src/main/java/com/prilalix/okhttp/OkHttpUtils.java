/*
 * Entry point for HTTP calls on one lazily created OkHttpClient. The static get, post and
 * postString methods return builders whose build() yields a RequestCall. execute enqueues that
 * call, checks for cancellation and validateReponse, and parses the body on the OkHttp thread. It
 * then posts onResponse or onError, followed by onAfter, to the main thread. download streams a
 * body to a temporary file, reports whole-percent progress and renames the file into place,
 * calling its listener on the OkHttp thread.
 */
package com.prilalix.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.prilalix.okhttp.builder.GetBuilder;
import com.prilalix.okhttp.builder.PostFormBuilder;
import com.prilalix.okhttp.builder.PostStringBuilder;
import com.prilalix.okhttp.callback.Callback;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.okhttp.request.RequestCall;
import com.prilalix.okhttp.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求入口: get()/post()/postString() 创建请求, build().execute(callback) 异步执行,
 * 回调在主线程; download 下载文件, 回调在下载线程
 */
public class OkHttpUtils {

    /**
     * Ten seconds, used for both the connect and read timeouts of the default client.
     */
    public static final long DEFAULT_MILLISECONDS = 10_000L;

    /**
     * volatile, so the double-checked creation in initClient hands other threads a fully built
     * instance.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper. Every callback from execute is posted through it.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        // A null client means the default one with 10-second connect and read timeouts.
        if (okHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        } else {
            mOkHttpClient = okHttpClient;
        }
    }

    /**
     * 用指定的客户端初始化 (应用启动时调用一次; 之后再调用不生效)
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Double-checked locking. The first check keeps later calls cheap, and the second check
        // inside the lock stops two threads from each creating an instance. A client passed after
        // the first creation is ignored.
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        // Creates the instance with the default client if initClient has not run yet.
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * 执行请求: 先 validateReponse, 再 parseNetworkResponse, 结果或异常都切到主线程回调
     */
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback falls back to CALLBACK_DEFAULT, which keeps the body as a string and
        // ignores both outcomes.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        // The builder's id is captured once and passed back to every callback, so one Callback can
        // tell several requests apart.
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived still ends in onError, with an
                    // IOException reading "Canceled!".
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    // A rejected response reports its HTTP code. For example, a 404 yields
                    // "request failed , reponse's code is : 404".
                    if (!finalCallback.validateReponse(response, id)) {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                        return;
                    }
                    // Parsing runs on the OkHttp thread; only the result moves to the main thread.
                    Object o = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, finalCallback, id);
                } catch (Exception e) {
                    // Exceptions thrown while parsing, such as bad JSON, also end in onError.
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally {
                    // The body is closed on every path, including after parseNetworkResponse has
                    // already read it.
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        // Logged on the calling thread, before the switch to the main thread.
        L.e("onError " + call.request().url() + " : " + e);
        // onAfter always follows onError inside the same main-thread task.
        mDelivery.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        // Same pairing for success: onResponse, then onAfter, on the main thread.
        mDelivery.post(() -> {
            callback.onResponse(object, id);
            callback.onAfter(id);
        });
    }

    /**
     * 取消该 tag 的所有请求 (排队中和进行中)
     */
    public void cancelTag(Object tag) {
        // Both queued and running calls are scanned. tag must be non-null, because equals is
        // called on it.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * 下载文件到 file (先写临时文件, 完成后改名), 进度为百分比
     */
    public void download(final String url, final File file, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws on a malformed URL. That is reported as a failure at
            // once, on the caller's thread.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed(String.valueOf(e.getMessage()));
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Download callbacks run on the OkHttp thread, not the main thread.
                listener.onDownloadFailed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed("download failed , reponse's code is : " + response.code());
                    response.close();
                    return;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                // Writing to "<name>.tmp" keeps a half-written download from replacing the target
                // file.
                File temp = new File(file.getPath() + ".tmp");
                // This is -1 when the server sends no length, and progress is then never reported.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(temp)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Whole percent, reported only when it changes. For example, 250000 of
                            // 1000000 bytes gives 25, and repeated 25s are skipped.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Removes the partial temp file and leaves the target file untouched.
                    temp.delete();
                    listener.onDownloadFailed(String.valueOf(e.getMessage()));
                    return;
                } finally {
                    // Closes the response after the copy, whether it finished or failed.
                    response.close();
                }
                // Removes any existing file at the target path, so the renamed temp file takes its
                // place.
                if (file.exists()) file.delete();
                // A failed rename leaves the temp file on disk and reports the target path.
                if (!temp.renameTo(file)) {
                    listener.onDownloadFailed("rename failed : " + file.getPath());
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }
}
