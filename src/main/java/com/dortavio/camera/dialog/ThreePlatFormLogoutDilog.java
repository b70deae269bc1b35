/*
 * Bottom-anchored confirmation dialog. Cancel only dismisses, unbind dismisses and then calls the
 * listener if one is present, and outside taps also close it.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dortavio.camera.R;

/**
 * 解绑第三方账号（QQ、微信）的底部确认框：点“解绑”回调，点“取消”关闭
 */
public class ThreePlatFormLogoutDilog extends Dialog {

    public interface OnUnbindListener {
        void onUnbind();
    }

    public ThreePlatFormLogoutDilog(Context context, int themeResId, OnUnbindListener listener) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.three_logout_items, null);
        // A minimum width of 10000 pixels, beyond any screen, makes the content stretch to the
        // full width the window allows.
        view.setMinimumWidth(10000);
        view.findViewById(R.id.logout_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.logout_unbind).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUnbind();
            }
        });
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gravity BOTTOM is applied through onWindowAttributesChanged so the dialog sits at the
        // bottom edge. Its remaining look comes from the caller's themeResId.
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
    }
}
