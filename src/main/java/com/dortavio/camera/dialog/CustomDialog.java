/*
 * Confirmation dialog built from sl_exit_add_dialog. btnExit calls onCancel without dismissing, so
 * the listener must close the dialog or leave the screen itself. setCanceledOnTouchOutside(false)
 * keeps outside taps from closing it.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 添加设备过程中的“退出添加”确认框：继续等待关闭对话框，退出交给回调
 */
public class CustomDialog extends Dialog {

    public interface onBtnCancelListener {
        void onCancel();
    }

    /**
     * Lets a caller implement only CallBackYes: the default onCancel forwards to it, so the exit
     * button ends up there.
     */
    public interface SinglOnCallXml extends onBtnCancelListener {
        void CallBackYes();

        @Override
        default void onCancel() {
            CallBackYes();
        }
    }

    private final TextView tvTitle;

    public CustomDialog(Context context, int type, onBtnCancelListener listener) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sl_exit_add_dialog, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        view.findViewById(R.id.btnContinueWait).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnExit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    public void setTV(String title) {
        tvTitle.setText(title);
    }
}
