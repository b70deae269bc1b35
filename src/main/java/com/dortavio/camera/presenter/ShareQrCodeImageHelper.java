/*
 * Downloads a device share QR code image with a plain OkHttp GET and delivers the raw bytes, plus
 * an optional "time" header value, to an ImageCodeView. The constructor registers the helper as a
 * lifecycle observer. On ON_DESTROY it clears the view and unregisters, so a caller with a
 * lifecycle owner needs no separate teardown call. Network callbacks run on a background thread,
 * so each view call is posted to BaseApplication.mainHandler. The posted task checks the view
 * again, because the view may have been cleared in the meantime.
 */
package com.dortavio.camera.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.viewinface.ImageCodeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShareQrCodeImageHelper implements LifecycleObserver {

    private String TAG = getClass().getSimpleName();
    private ImageCodeView mPresenter;
    private LifecycleOwner mLifecycleOwner;

    /**
     * A null owner is accepted; the helper is then never registered, and only a direct call to
     * onDestory clears the view.
     */
    public ShareQrCodeImageHelper(LifecycleOwner lifecycleOwner, ImageCodeView view) {
        this.mPresenter = view;
        this.mLifecycleOwner = lifecycleOwner;
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * 生命周期销毁时释放回调引用，防止内存泄露
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        LogUtil.i(TAG, "=== onDestroy() OnLifecycleEvent ===");
        mPresenter = null;
        if (mLifecycleOwner != null) {
            // Unregistering stops further lifecycle events from reaching this instance.
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * 获取设备分享二维码图片
     *
     * @param deviceId
     * @param authority
     * @param timeLimit 大于0时才附带过期时间
     */
    public void getShareQrCode(String deviceId, int authority, int timeLimit) {
        // Query built by concatenation: deviceId "d1", authority 2 and timeLimit 0 give
        // "?device_id=d1&authority=2". A timeLimit of 30 appends "&time_limit=30".
        String mUrl = ServerApi.DEVICE_SHARE_QRCODE + "?device_id=" + deviceId + "&authority=" + authority;
        if (timeLimit > 0) {
            mUrl = ServerApi.DEVICE_SHARE_QRCODE + "?device_id=" + deviceId + "&authority=" + authority + "&time_limit="+timeLimit;
        }

        // A new OkHttpClient is created for each request.
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request
                .Builder()
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .url(mUrl)
                .build())
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // The view is checked inside the posted task because it may be cleared
                        // between enqueue and execution.
                        BaseApplication.mainHandler.post(() -> {
                            if (mPresenter == null) {
                                return;
                            }
                            mPresenter.onCaptchaError(null);
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // Stays 0 when the server sends no "time" header; otherwise the header
                            // is parsed as a decimal long.
                            long longTime = 0;
                            try {
                                Headers headers = response.headers();
                                if (headers != null && headers.get("time") != null) {
                                    longTime = Long.valueOf(headers.get("time"));
                                }

                                // The body is read fully on the background thread, and only the
                                // resulting byte array crosses to the main thread.
                                byte[] bytes = response.body().bytes();
                                // Copied into an effectively final local so the lambda can capture
                                // it.
                                long finalLongTime = longTime;
                                BaseApplication.mainHandler.post(() -> {
                                    if (mPresenter == null) {
                                        return;
                                    }
                                    mPresenter.onCaptchaSuc(finalLongTime, bytes);
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-2xx status reports a localized failure message instead of
                            // null.
                            BaseApplication.mainHandler.post(() -> {
                                if (mPresenter == null) {
                                    return;
                                }
                                mPresenter.onCaptchaError(BaseApplication.getContext().getString(R.string.get_verification_code_failed));
                            });
                        }
                    }
                });
    }
}
