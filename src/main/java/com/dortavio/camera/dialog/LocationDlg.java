/*
 * Explains location privacy with OK and Cancel buttons and reports the answer to an optional
 * listener only when the dialog is dismissed. isOk is reset on each show, set by the button clicks
 * and read in onDismiss. Any other way of closing, such as the back key, therefore reports cancel.
 * Outside touches do not close it, and with no listener set nothing is reported.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

/**
 * 定位隐私说明对话框
 */
public class LocationDlg extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    private Display display;
    /**
     * Defaults to cancel, so only a tap on OK before dismissal reports onPrivacyPolicyOk.
     */
    private boolean isOk = false;
    private TextView tvPrivacyPolicy;
    private TextView tvOk;
    private TextView tvCancel;
    private OnPrivacyPolicyLinstener mLinstener;

    public LocationDlg(Context context) {
        super(context, R.style.loading_dialog);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView(context);
    }

    /**
     * Returns this so it can be chained with the constructor; passing null turns reporting off.
     */
    public LocationDlg setOnPrivacyPolicyLinstener(OnPrivacyPolicyLinstener lin) {
        this.mLinstener = lin;
        return this;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_location_pclicy, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both sizes come from the display width: 70% wide and 75% tall, so a 1080 px wide display
        // gives 756 by 810.
        lp.width = (int) (display.getWidth() * 0.7); // 宽度
        lp.height = (int) (display.getWidth() * 0.75); // 高度
        setCanceledOnTouchOutside(false);

        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);

        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setText(context.getString(R.string.location_title));

        tvPrivacyPolicy.setText(context.getString(R.string.location_pr));

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onShow ==");
        // Clears any earlier OK, so a dialog that is shown again does not reuse the previous
        // answer.
        isOk = false;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.i("PrivacyPolicyDlg", "== onDismiss ==");
        if (mLinstener == null) {
            return;
        }

        // Reports exactly one of the two methods per dismissal.
        if (isOk) {
            mLinstener.onPrivacyPolicyOk();
        } else {
            mLinstener.onPrivacyPolicyCancel();
        }
    }

    /**
     * A view that is neither button leaves isOk unchanged but still dismisses.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            isOk = false;
        } else if (id == R.id.tv_ok) {
            isOk = true;
        }
        dismiss();
    }

    public interface OnPrivacyPolicyLinstener {
        void onPrivacyPolicyOk();

        void onPrivacyPolicyCancel();
    }

}
