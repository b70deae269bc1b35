package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dortavio.camera.R;
import com.dortavio.camera.databinding.ThreeLogoutItemsBinding;

/**
 * 解绑第三方平台 底部弹框: 解绑 / 取消
 */
public class ThreePlatFormLogoutDilog extends Dialog {

    public interface OnUnbindListener {
        void onUnbind();
    }

    private final OnUnbindListener onUnbindListener;

    public ThreePlatFormLogoutDilog(Context context, int themeResId, OnUnbindListener onUnbindListener) {
        super(context, themeResId);
        this.onUnbindListener = onUnbindListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThreeLogoutItemsBinding binding = ThreeLogoutItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.logoutUnbind.setText(R.string.three_platform_unbind);
        binding.logoutCancel.setOnClickListener(v -> dismiss());
        binding.logoutUnbind.setOnClickListener(v -> {
            dismiss();
            if (onUnbindListener != null) {
                onUnbindListener.onUnbind();
            }
        });
    }
}
