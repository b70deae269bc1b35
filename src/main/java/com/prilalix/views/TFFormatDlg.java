/*
 * Confirmation dialog for formatting the TF card. Both buttons close it, and only the OK button
 * then calls the registered listener.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dortavio.camera.R;

/**
 * 格式化 TF 卡确认框：确定后回调 OnClickOK
 */
public class TFFormatDlg extends Dialog implements View.OnClickListener {

    public interface OnFormatLinstener {
        void OnClickOK();
    }

    private OnFormatLinstener linstener;

    public TFFormatDlg(Context context) {
        super(context, R.style.Theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_tf_format, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        setContentView(view);
    }

    public void setOnFormatLinstener(OnFormatLinstener linstener) {
        this.linstener = linstener;
    }

    @Override
    public void onClick(View v) {
        // Because dismissal comes first, cancel or OK with no listener set simply closes the
        // dialog, and the callback runs once the dialog is already closing.
        dismiss();
        if (v.getId() == R.id.btn_ok && linstener != null) {
            linstener.OnClickOK();
        }
    }
}
