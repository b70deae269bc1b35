/*
 * Shows a dialog that lists a previous and a current account, each masked, and lets the user pick
 * one of two buttons. onCreate calls init, which inflates the layout, sets the width to 80% of the
 * display, finds the views and wires both buttons. Each button dismisses first and then reports
 * through the callback. setAccount writes to text views found in init, so it must be called after
 * the dialog has been created, or those fields are still null.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.utils.Utils;

public class CoutryOneKeyDiffDialog extends Dialog {
    private Context context;
    private Display display;
    private OnCallback onCallback;
    private int myInttip;
    private CountryCodeBean.AreasBean bean;
    private Button btnCurrent;
    private Button btnGo;
    private TextView tvContent;
    private TextView tvOne;
    private TextView tvTwo;

    public CoutryOneKeyDiffDialog(Context context, OnCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_country_onekey, null);
        setContentView(view);
        // Touching outside only dismisses; neither callback method fires.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080 px display gives 864 px, since the product is truncated to int.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        btnCurrent = view.findViewById(R.id.btnContinueWait);
        btnGo = view.findViewById(R.id.btnExit);
        tvOne = view.findViewById(R.id.country_one);
        tvTwo = view.findViewById(R.id.country_two);
        // btnContinueWait reports onCurrentAccount and btnExit reports onLastAccount, each after
        // the dialog has been dismissed.
        btnCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCallback.onCurrentAccount();
            }
        });

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCallback.onLastAccount();
            }
        });

    }

    public void setAccount(String last,String current){
        if (!TextUtils.isEmpty(last)&&last.contains("@")) {
            tvOne.setText(context.getString(R.string.onekey_last)+":"+ Utils.hideEmail(last));
        } else {
            tvOne.setText(context.getString(R.string.onekey_last)+":"+Utils.hidePhone(last));
        }
        if (!TextUtils.isEmpty(current)&&current.contains("@")) {
            tvTwo.setText(context.getString(R.string.onekey_current)+":"+Utils.hideEmail(current));
        } else {
            tvTwo.setText(context.getString(R.string.onekey_current)+":"+Utils.hidePhone(current));
        }

    }

    public interface OnCallback {
        void onCurrentAccount();

        void onLastAccount();
    }
}
