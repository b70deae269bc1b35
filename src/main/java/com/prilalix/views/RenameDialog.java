/*
 * Shows a dialog whose text field holds a new name, with its views bound by ButterKnife. The clear
 * icon empties the field and cancel dismisses the dialog. Confirm reads the text, dismisses the
 * dialog, and passes the text to the listener. The dialog width is set to 90% of the display
 * width.
 */
package com.prilalix.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

/**
 * 重命名对话框
 */
public class RenameDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_new_name)
    EditText edNewName;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 对话框的监听
     */
    private OnRenameListener mLinstener;

    public RenameDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    /**
     * The context is cast to Activity below, so passing any other Context type throws
     * ClassCastException.
     */
    public RenameDialog(Context context, int themeResId) {
        super(context, themeResId);
        //填充布局
        View view = View.inflate(context, R.layout.dialog_warn_rename, null);
        setContentView(view);
        // Binding follows setContentView, so setTitle and setContext work right after
        // construction.
        ButterKnife.bind(this, view);

        //设置宽度占用屏幕的多少
        WindowManager.LayoutParams LayoutParams = getWindow().getAttributes();
        // Width is 90% of the display, for example 1080 px gives 972 px.
        LayoutParams.width = (int) (DensityUtil.getDisplayWidth((Activity) context) * 0.9);

        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_clear_name, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_name:
                edNewName.setText("");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The text is read before dismissing, then handed to the listener even if it is
                // empty.
                String newText = edNewName.getText().toString();
                dismiss();
                if (mLinstener != null) {
                    mLinstener.OnRenameText(newText);
                }
                break;

        }
    }

    public RenameDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Puts the given string into the name field; it does not change the dialog's Context.
     */
    public RenameDialog setContext(String context) {
        edNewName.setText(context);
        return this;
    }

    public void setOnRenameListener(OnRenameListener listener) {
        mLinstener = listener;
    }

    /**
     * 显示对话框并设置输入框内容
     */
    public void show(String text) {
        show();
        // The text is set after show(), so it replaces anything set earlier through setContext.
        edNewName.setText(text);
    }

    public interface OnRenameListener {
        void OnRenameText(String newName);
    }
}
