/*
 * Builds and shows a styled dialog with an optional title, message and up to two buttons, using
 * chained setters. builder() must run first: it inflates the layout, hides every part and creates
 * the Dialog that all setters use. Setters record which parts to show in flags, and show() applies
 * those flags to visibility just before displaying.
 */
package com.dortavio.camera.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 提示对话框（标题、内容、确定/取消按钮），链式设置：new RuleAlertDialog(ctx).builder().setTitle(..)...show()
 */
public class RuleAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;
    private View imgLine;
    /**
     * These flags, not the views' current visibility, decide what show() displays.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public RuleAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Any setter called before this method fails, because the views and dialog are still null.
     */
    public RuleAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule, null);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);
        // Everything starts hidden, so parts that are never configured stay out of the layout.
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        imgLine.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public RuleAlertDialog setTitle(String title) {
        // Unlike setMsg, this shows the title even when the text is empty.
        showTitle = true;
        txtTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        return this;
    }

    public RuleAlertDialog setTitleAlignStyle(int gravity) {
        txtTitle.setGravity(gravity);
        return this;
    }

    public RuleAlertDialog setMsg(String msg) {
        // An empty or null message keeps the message row hidden.
        showMsg = !TextUtils.isEmpty(msg);
        txtMsg.setText(TextUtils.isEmpty(msg) ? "" : msg);
        return this;
    }

    public RuleAlertDialog setMsgAlignStyle(int gravity) {
        txtMsg.setGravity(gravity);
        return this;
    }

    public RuleAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public RuleAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public RuleAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Also fires when a button click closes the dialog, since both buttons end in setDismiss.
        dialog.setOnDismissListener(listener);
        return this;
    }

    public RuleAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to the default OK text.
        btnPos.setText(TextUtils.isEmpty(text) ? context.getString(R.string.rule_dialog_ok) : text);
        btnPos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // The caller's listener runs before the dismissal, and every click closes the dialog.
            setDismiss();
        });
        return this;
    }

    public RuleAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? context.getString(R.string.rule_dialog_cancel) : text);
        btnNeg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            setDismiss();
        });
        return this;
    }

    public RuleAlertDialog setNegativeBtnColor(int color) {
        btnNeg.setTextColor(color);
        return this;
    }

    private void setLayout() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons appears only when both buttons are shown.
        imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Showing a dialog over an Activity that is finishing or destroyed fails, so the call does
        // nothing in that case.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() as well as after dismissal.
        return dialog != null && dialog.isShowing();
    }

    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
