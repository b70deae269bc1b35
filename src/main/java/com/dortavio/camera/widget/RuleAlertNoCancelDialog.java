/*
 * Single-button dialog. builder() inflates its layout, labels the button with the default OK text,
 * wires it to dismiss and creates the Dialog, so setters work only after it. setTitle and setMsg
 * set visibility at once, hiding the row when the text is empty.
 */
package com.dortavio.camera.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 只有一个确定按钮的提示对话框
 */
public class RuleAlertNoCancelDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnPos;

    public RuleAlertNoCancelDialog(Context context) {
        this.context = context;
    }

    public RuleAlertNoCancelDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule_nocancel, null);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnPos = view.findViewById(R.id.btn_pos);
        btnPos.setText(R.string.rule_dialog_ok);
        // Default action when setPositiveButton is never called: the button just closes the
        // dialog.
        btnPos.setOnClickListener(v -> setDismiss());
        dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public RuleAlertNoCancelDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public RuleAlertNoCancelDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public RuleAlertNoCancelDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public RuleAlertNoCancelDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // An empty label keeps the default OK text set in builder().
        if (!TextUtils.isEmpty(text)) {
            btnPos.setText(text);
        }
        // Replaces the default handler; the dialog still closes after the caller's listener runs.
        btnPos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            setDismiss();
        });
        return this;
    }

    public void show() {
        // Does nothing when the Activity is finishing or destroyed, where showing would fail.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
