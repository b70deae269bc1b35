/*
 * Wraps a Dialog holding a spinner, an optional tip text and an optional auto-close timer. The
 * builder-style setters configure it before show, which opens the dialog and, when timeOut is
 * positive, posts timeOutRunnable on the main-thread handler. dismiss, the dialog's own dismiss
 * listener and the timeout all remove that runnable, so at most one timer is pending. If the timer
 * fires while the dialog is still up, it closes the dialog and then reports the timeout.
 */
package com.prilalix.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载中对话框：可设置超时（到时自动关闭并回调 OnReqTimerOut）、颜色、文字和是否可取消。
 */
public class LoadingDialog {

    public interface OnTimerOutListener {
        void OnReqTimerOut();
    }

    private Context context;
    private Dialog dialog;
    private AVLoadingIndicatorView avLoad;
    private TextView tipTextView;
    private long timeOut;
    private OnTimerOutListener timerOutListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main looper; because of the isShowing check, a dialog already closed by other
     * means reports no timeout.
     */
    private final Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
                if (timerOutListener != null) {
                    timerOutListener.OnReqTimerOut();
                }
            }
        }
    };

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        avLoad = view.findViewById(R.id.av_load);
        tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setVisibility(View.GONE);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Removing the timer here also covers closes that bypass dismiss(), such as the back key
        // when the dialog is cancelable.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(timeOutRunnable));
    }

    /**
     * Used as milliseconds for postDelayed; zero or a negative value disables the timer.
     */
    public LoadingDialog setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public LoadingDialog setCancelEnable(boolean enable) {
        dialog.setCancelable(enable);
        return this;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public LoadingDialog setLoadingAVColor(int colorRes) {
        avLoad.setIndicatorColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public LoadingDialog setLoadingTVText(String text) {
        tipTextView.setText(text);
        tipTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public void setReqTimeOutLintener(OnTimerOutListener listener) {
        this.timerOutListener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        // Showing on a finishing or destroyed activity is skipped, and no timer starts either.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
            avLoad.show();
        }
        // Calling show again while visible restarts the countdown from now.
        handler.removeCallbacks(timeOutRunnable);
        if (timeOut > 0) {
            handler.postDelayed(timeOutRunnable, timeOut);
        }
    }

    public void dismiss() {
        // Calls from other threads are reposted to the main thread, since the dialog must be
        // closed there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        handler.removeCallbacks(timeOutRunnable);
        if (dialog != null && dialog.isShowing()) {
            avLoad.hide();
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面销毁时调用：关闭并释放
     */
    public void dismissDestroy() {
        dismiss();
        timerOutListener = null;
    }

    public void onDestory() {
        dismissDestroy();
    }
}
