/*
 * Builds a two-choice dialog from dialog_country, with two text lines and two buttons. Each button
 * dismisses the dialog first and then calls one of the callback's methods, so the callback always
 * runs with the dialog already closed. The views are looked up in the constructor, so
 * setSeverDataLogin and setBtnTxt can be called any time after construction. show() then widens
 * the window to 90% of the screen.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.CountryCodeBean;

/**
 * 登录时账号所在区域与本机选择的区域不同：显示两边的区域，让用户选用本机选择的区域或账号上次登录的区域
 * （构造参数 type 为弹框用途，调用处都是 2：登录区域不一致）
 */
public class CoutryTipDialog extends Dialog {
    private Context context;
    private OnSuccCallback onSuccCallback;
    private Button btnCurrent;
    private Button btnLast;
    private TextView tvOne;
    private TextView tvTwo;

    public CoutryTipDialog(Context context, int type, OnSuccCallback onSuccCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onSuccCallback = onSuccCallback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_country, null);
        setContentView(view);
        // btnCurrent is bound to view id btnContinueWait and btnLast to btnExit. Because the ids
        // differ from the field names, match layout edits by id.
        btnCurrent = view.findViewById(R.id.btnContinueWait);
        btnLast = view.findViewById(R.id.btnExit);
        tvOne = view.findViewById(R.id.country_one);
        tvTwo = view.findViewById(R.id.country_two);
        ((TextView) view.findViewById(R.id.country_content)).setText(R.string.country_tip_content);
        // The null check lets the dialog be built without a callback, in which case either button
        // only closes it.
        btnCurrent.setOnClickListener(v -> {
            dismiss();
            if (this.onSuccCallback != null) {
                this.onSuccCallback.onLoginDomainSucc();
            }
        });
        btnLast.setOnClickListener(v -> {
            dismiss();
            if (this.onSuccCallback != null) {
                this.onSuccCallback.onOldLoginDomainSate();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 90% of the display width in pixels, truncated to an int; for example, a
        // 1080-pixel screen gives 972. It is set after super.show() so that it applies to the
        // window as shown.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Replaces the labels from the layout with the use-current and use-last strings.
     */
    public void setBtnTxt() {
        btnCurrent.setText(R.string.country_tip_use_current);
        btnLast.setText(R.string.country_tip_use_last);
    }

    /**
     * @param severArea 账号上次登录的区域（服务器记录）
     * @param localArea 本机选择的区域
     */
    public void setSeverDataLogin(String severArea, String localArea) {
        // A null region becomes an empty string, so the format placeholder never prints the word
        // null.
        tvOne.setText(context.getString(R.string.country_tip_server, severArea == null ? "" : severArea));
        tvTwo.setText(context.getString(R.string.country_tip_local, localArea == null ? "" : localArea));
    }

    public interface OnSuccCallback {
        void onSucc(CountryCodeBean.AreasBean bean);

        void onLoginDomainSucc();

        void onOldLoginDomainSate();
    }
}
