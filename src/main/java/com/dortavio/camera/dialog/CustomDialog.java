package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dortavio.camera.R;

/**
 * 添加设备过程中的“退出添加”确认框：继续等待关闭对话框，退出交给回调
 */
public class CustomDialog extends Dialog {

    public interface onBtnCancelListener {
        void onCancel();
    }

    public interface SinglOnCallXml {
        void CallBackYes();
    }

    public CustomDialog(Context context, int type, onBtnCancelListener listener) {
        this(context, type, (Runnable) () -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public CustomDialog(Context context, int type, SinglOnCallXml callXml) {
        this(context, type, (Runnable) () -> {
            if (callXml != null) {
                callXml.CallBackYes();
            }
        });
    }

    private CustomDialog(Context context, int type, Runnable onExit) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sl_exit_add_dialog, null);
        view.findViewById(R.id.btnContinueWait).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnExit).setOnClickListener(v -> onExit.run());
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}
