/*
 * Notice dialog built from dialog_severupdating that neither the back key nor outside taps can
 * close, so btnContinueWait is the only way out. That button dismisses and then calls ensureClick
 * if a callback was given. content goes straight into the text view.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 服务器升级维护中的提示框：显示服务器给的说明，点按钮关闭并回调
 */
public class SeverUpdatingDialog extends Dialog {

    public interface ClickCallback {
        void ensureClick();
    }

    /**
     * A caller implementing only onClickToFinish receives the button press through the default
     * ensureClick.
     */
    public interface OnClickCallback extends ClickCallback {
        void onClickToFinish();

        @Override
        default void ensureClick() {
            onClickToFinish();
        }
    }

    public SeverUpdatingDialog(Context context, String content, ClickCallback callback) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_severupdating, null);
        ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        view.findViewById(R.id.btnContinueWait).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.ensureClick();
            }
        });
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
