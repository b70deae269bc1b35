/*
 * Shows a modal dialog with the privacy policy message, in which the user agreement and privacy
 * policy titles are clickable, plus OK and Cancel buttons. The dialog listens to its own show and
 * dismiss events: onShow clears isOk, the buttons set it and dismiss, and onDismiss reports OK or
 * cancel to the OnPrivacyPolicyLinstener from that flag. Link taps are forwarded to the same
 * listener without closing the dialog.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.spannable.ClickLineSpan;
import com.dortavio.camera.utils.spannable.ClickLineSpanListener;
import com.dortavio.camera.utils.spannable.SpannableStringUtils;

public class PrivacyPolicyDlg extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    private Display display;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvPrivacyPolicy;

    /**
     * Cleared on every show and read on every dismiss, so each showing reports exactly one OK or
     * cancel.
     */
    private boolean isOk = false;

    private OnPrivacyPolicyLinstener mLinstener;

    public PrivacyPolicyDlg setOnPrivacyPolicyLinstener(OnPrivacyPolicyLinstener linstener) {
        mLinstener = linstener;

        return this;
    }

    public PrivacyPolicyDlg(@NonNull Context context) {
        // The display is read before initView because initView sizes the window from it.
        super(context, R.style.loading_dialog);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_privacy_pclicy, null);
        setContentView(view);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Both width and height come from the display width, giving a square of 90% of it, for
        // example 972 by 972 px on a 1080 px wide display.
        layoutParams.width = (int) (0.9 * display.getWidth());
        layoutParams.height = (int) (0.9 * display.getWidth());
        // Outside touches cannot close it; closing with the back key still dismisses, and with
        // isOk false that reports cancel.
        setCanceledOnTouchOutside(false);

        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);

        tvPrivacyPolicy.setText(getClickableSpan());
        // LinkMovementMethod is what lets taps on the spans reach ClickLineSpan; without it the
        // links render but do nothing.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        setOnShowListener(this);
        setOnDismissListener(this);
    }

    /**
     * The message text and both link titles come from string resources, and the two titles are
     * passed in as the parts to make clickable.
     */
    private SpannableString getClickableSpan() {
        String privacyPolicyMsg = BaseApplication.getInstance().getString(R.string.tv_privacy_policy_msg);
        String userAgreement = BaseApplication.getInstance().getString(R.string.tv_user_agreement);
        String privacyPolicy = BaseApplication.getInstance().getString(R.string.tv_privacy_policy);

        LogUtil.i("PrivacyPolicyDlg", "privacyPolicyMsg : " + privacyPolicyMsg);
        LogUtil.i("PrivacyPolicyDlg", "userAgreement : " + userAgreement);
        LogUtil.i("PrivacyPolicyDlg", "privacyPolicy : " + privacyPolicy);

        return new SpannableStringUtils()
                .formatSpannable(new ClickLineSpan(ContextCompat.getColor(
                        getContext(),
                        R.color.style_blue_2_color
                ), false, new ClickLineSpanListener() {
                    @Override
                    public void ClickLineSpan(View view, String content) {
                        // Only an exact match with the user agreement title goes there; any other
                        // tapped text is treated as the privacy policy.
                        if (userAgreement.equals(content)) {
                            if (mLinstener != null) {
                                mLinstener.onGotoUserAgreement();
                            }
                        } else {
                            if (mLinstener != null) {
                                mLinstener.onGotoPrivacyPolicy();
                            }
                        }
                    }
                }),
                        privacyPolicyMsg,
                        userAgreement,
                        privacyPolicy).build();
    }

    @Override
    public void onShow(@NonNull DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onShow ==");
        isOk = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onDismiss ==");

        // With no listener set the dismissal is only logged.
        if (mLinstener == null) {
            return;
        }

        // isOk is true only when the OK button caused this dismissal, since onShow reset it when
        // the dialog opened.
        if (isOk) {
            mLinstener.onPrivacyPolicyOk();
        } else {
            mLinstener.onPrivacyPolicyCancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                isOk = true;
                break;
            case R.id.tv_cancel:
                isOk = false;
                break;
        }

        // Each button sets isOk first and then dismisses, so onDismiss sees the right flag.
        PrivacyPolicyDlg.this.dismiss();
    }

    /**
     * Link callbacks may fire several times while the dialog is open; exactly one of the OK and
     * cancel callbacks fires per dismissal.
     */
    public interface OnPrivacyPolicyLinstener {
        void onGotoUserAgreement();
        void onGotoPrivacyPolicy();
        void onPrivacyPolicyCancel();
        void onPrivacyPolicyOk();
    }
}
