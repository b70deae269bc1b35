/*
 * Update prompt with a version title, a change log and "later" and "update now" buttons. builder()
 * inflates the view, labels and wires both buttons and creates the Dialog; the other methods need
 * it to have run. Each button dismisses the dialog first, then calls the matching listener method.
 */
package com.dortavio.camera.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * App 新版本提示：版本号、更新说明，“以后再说”和“立即升级”两个按钮；强制升级时去掉取消
 */
public class UpDateTipDialog {

    public interface OnUpDateClickListener {
        void onCancel();

        void onUploadOk();
    }

    private final Context context;
    private Dialog dialog;
    private TextView noticeTitle;
    private TextView updateLog;
    private TextView btnCancel;
    /**
     * Read at click time, so it can be set before or after builder().
     */
    private OnUpDateClickListener listener;

    public UpDateTipDialog(Context context) {
        this.context = context;
    }

    public UpDateTipDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.update_notice, null);
        noticeTitle = view.findViewById(R.id.notice_title);
        updateLog = view.findViewById(R.id.update_log);
        btnCancel = view.findViewById(R.id.button1);
        TextView btnUpdate = view.findViewById(R.id.button2);
        btnCancel.setText(R.string.update_tip_later);
        btnUpdate.setText(R.string.update_tip_now);
        // Dismissal comes first, so the dialog is closed before the listener is called.
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        btnUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onUploadOk();
            }
        });
        dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
        dialog.setContentView(view);
        // Taps outside never close the prompt; the back key still can until setCancelGone is
        // called.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public UpDateTipDialog setOnUpDateClickListener(OnUpDateClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setVersionName(String versionName) {
        // The version name fills the placeholder in the title string resource; null becomes empty
        // text.
        noticeTitle.setText(context.getString(R.string.update_tip_version, versionName == null ? "" : versionName));
    }

    public void setLogInfo(String log) {
        updateLog.setText(log);
    }

    /**
     * 强制升级：不能取消
     */
    public void setCancelGone() {
        btnCancel.setVisibility(View.GONE);
        // With the later button hidden and outside taps already disabled, "update now" is left as
        // the user's only way to close the dialog.
        dialog.setCancelable(false);
    }

    public void show() {
        // Does nothing when the Activity is finishing or destroyed, where showing would fail.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }
}
