/*
 * Shows a password prompt for one encrypted device and reports what the user chooses through
 * OnClickLinstener. On confirm it saves the entered password as the device's temporary password,
 * asks the home screen's device list to refresh and calls onDecryptClicked. It then shows a
 * loading indicator with a 10 second timeout posted as message 1000, which the caller ends with
 * loadFinished(false) or the handler ends with loadFinished(true). setDeviceInfo asks
 * VideoEncryptionConfigManager for the device's password hint, which comes back through
 * onGetVideoEncryptionConfigBack. Closing the dialog any way other than the Cancel button reports
 * OnSelfDismiss.
 */
package com.prilalix.decrypt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dev.config.DevSetInterface;
import com.dev.config.VideoEncryptionConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;

public class DecryptDialog extends Dialog implements View.OnClickListener
        , DevSetInterface.VideoEncryptionConfigCallBack, TextWatcher {

    private TextView tvTitle;
    private TextView tvCancel, tvConfirm,tvResultFailed;
    private EditText edPassword;
    private ImageView im_clear;
    private TextView tvPasswordHint;
    private AVLoadingIndicatorView avLoadView;

    private VideoEncryptionConfigManager encryptionConfigManager;
    /**
     * Built with the implicit no-argument Handler constructor, so it uses the looper of the thread
     * that creates the dialog.
     */
    private MainHandler mainHandler = new MainHandler(this);

    private boolean mHidePasswordHit;

    private OnClickLinstener mLinstener;

    private String devSN;
    /**
     * Set by the Cancel button and reset in show; the dismiss listener checks it so a cancel is
     * not also reported as a self dismiss.
     */
    boolean isClickCanceled = false;
    private Context context;
    /**
     * Calls init right away so the chained setters can be used before show.
     */
    public DecryptDialog(Context context, OnClickLinstener linstener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.mLinstener = linstener;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs from the constructor; here it runs again only if the views were not set up.
        if (tvTitle == null) {
            init();
        }
    }

    /**
     * Inflates the layout, wires the listeners and sizes the window; any exception is printed and
     * swallowed, which can leave tvTitle null so that onCreate runs init again.
     */
    public void init() {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dlg_decrypt, null);
            setContentView(view);

            tvTitle = findViewById(R.id.tv_title_name);
            edPassword = findViewById(R.id.ed_password);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);
            im_clear = findViewById(R.id.iv_clear);
            tvResultFailed = findViewById(R.id.tv_result_failed);
            tvPasswordHint = findViewById(R.id.tv_password_hint);
            avLoadView = findViewById(R.id.av_load_view);
            avLoadView.setIndicator("BallBeatIndicator");
            avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
            avLoadView.hide();
            im_clear.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);
            // Runs on every dismiss, including the one from the Cancel button, which is why
            // isClickCanceled is checked first.
            setOnDismissListener(dialog -> {
                if (mLinstener != null && !isClickCanceled) {
                    mLinstener.OnSelfDismiss(devSN);
                }
            });
            edPassword.addTextChangedListener(this);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            // Width is 80 percent of the shorter screen side; on a 1080 by 2340 screen, 1080 times
            // 0.8 gives 864 pixels in either orientation.
            int width = d.widthPixels < d.heightPixels ? d.widthPixels : d.heightPixels;
            p.width = (int) (width * 0.8);
            dialogWindow.setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These setters return this for chaining and need init to have found the views.
     */
    public DecryptDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public DecryptDialog setHintPassword(String hint) {
        edPassword.setHint(hint);
        return this;
    }

    public DecryptDialog setPassword(String password) {
        edPassword.setText(password);
        return this;
    }

    /**
     * The config manager is created once and reused. A hint is requested only for a non-null
     * serial that differs from the stored one while hints are allowed, so calling again with the
     * same serial keeps the current hint. Passing false does not make the hint visible here; that
     * happens in onGetVideoEncryptionConfigBack.
     */
    public DecryptDialog setDeviceInfo(String deviceSn, boolean hidePasswordHit) {
        if (encryptionConfigManager == null) {
            encryptionConfigManager = new VideoEncryptionConfigManager(this);
        }
        // 获取设备的视频加密配置（密码提示）
        if (deviceSn != null && !deviceSn.equals(devSN) && !hidePasswordHit) {
            encryptionConfigManager.getDevVideoEncryptionConfig(deviceSn);
        }

        // true：隐藏提示
        if (hidePasswordHit) {
            tvPasswordHint.setVisibility(View.GONE);
        }
        mHidePasswordHit = hidePasswordHit;
        devSN = deviceSn;
        return this;
    }

    public DecryptDialog setTvResultFailed(String tvResultFailed) {
        this.tvResultFailed.setText(tvResultFailed);
        return this;
    }

    public DecryptDialog setResultVisibility(boolean visibility) {
        if (visibility) {
            this.tvResultFailed.setVisibility(View.VISIBLE);
        } else {
            this.tvResultFailed.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 加载完成或超时
     */
    public void loadFinished(boolean timeOut) {
        // Re-enables Confirm and stops the indicator in both cases; only a normal finish removes
        // the pending message 1000, and a timeout shows the network error toast.
        tvConfirm.setEnabled(true);
        avLoadView.hide();
        if (timeOut) {
            // 超时提示
            ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
        } else {
            mainHandler.removeMessages(1000);
        }
    }

    @Override
    public void show() {
        // The dialog is reused, so each show clears the flag, the failure text, the typed password
        // and the loading state left from the last use.
        super.show();
        isClickCanceled = false;
        tvResultFailed.setText("");
        tvResultFailed.setVisibility(View.GONE);
        edPassword.setText("");
        tvConfirm.setEnabled(true);
        avLoadView.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        avLoadView.hide();
        // Removes the pending timeout so loadFinished(true) and its toast do not fire after the
        // dialog has closed.
        mainHandler.removeMessages(1000);
    }

    /**
     * 获取视频加密配置回调
     */
    @Override
    public void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean configBean) {
        // The hint stays hidden when the bean is null, its result is false, it has no params, or
        // its hint is empty.
        if (configBean == null || !configBean.isResult() || configBean.getParams() == null ||
                TextUtils.isEmpty(configBean.getParams().getHint())) {
            tvPasswordHint.setVisibility(View.GONE);
        } else {
            tvPasswordHint.setVisibility(View.VISIBLE);
            String hint = getContext().getString(R.string.tv_liveplay_password_hint) +
                    ": " + configBean.getParams().getHint();
            tvPasswordHint.setText(hint);
        }
    }

    @Override
    public void onSetVideoEncryptionConfigBack(DevSetBaseBean devSetBaseBean) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            // Set before dismiss so the dismiss listener skips OnSelfDismiss.
            isClickCanceled = true;
            if (mLinstener != null) {
                mLinstener.onDecryptCanceled(devSN);
            }
            dismiss();

        } else if (i == R.id.tv_confirm) {
            String password = edPassword.getText().toString().trim();
            // A password made only of spaces trims to empty and is refused here.
            if (TextUtils.isEmpty(password)) {
                tvResultFailed.setText(getContext().getString(R.string.set_isempty));
                return;
            }
            // With no listener, Confirm does nothing apart from the empty-password check.
            if (mLinstener != null) {
                // 10秒超时后恢复按钮并提示
                mainHandler.sendEmptyMessageDelayed(1000, 10 * 1000);
                avLoadView.show();
                tvConfirm.setEnabled(false);

                // Saved before the listener is called, so the device list refresh and the listener
                // both run with the new password already stored.
                EncryptedDeviceManager.getInstance().setTemporaryPassword(devSN, password);
                if (HomeActivity.getInstance() != null && HomeActivity.getInstance().getAllFragment() != null) {
                    HomeActivity.getInstance().getAllFragment().deviceStateChanged();
                }
                mLinstener.onDecryptClicked(devSN, password);
            }

        } else if (i == R.id.iv_clear) {
            edPassword.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the failure message from the previous attempt.
        tvResultFailed.setVisibility(View.GONE);
    }

    public interface OnClickLinstener {
        void onDecryptClicked(String devSn, String password);

        void onDecryptCanceled(String devSN);

        //dialog自己消失
        void OnSelfDismiss(String devSN);
    }

    /**
     * Holds the dialog weakly so a pending message 1000 does not keep a closed dialog in memory;
     * on arrival it treats the wait as timed out.
     */
    static class MainHandler extends Handler {

        WeakReference<DecryptDialog> dialogContext;

        public MainHandler(DecryptDialog context) {
            dialogContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                if (dialogContext != null && dialogContext.get() != null) {
                    dialogContext.get().loadFinished(true);
                }
            }
        }
    }
}
