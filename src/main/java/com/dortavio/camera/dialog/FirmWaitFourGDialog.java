/*
 * Shows a small message dialog. Its window is 80% of the screen width wide and 40% of that width
 * tall; a 1080 px wide screen gives 864 by 432. init runs from both the constructor and onCreate,
 * and each run inflates the layout again and rebinds tvTipMsg. Any exception inside init is
 * printed and swallowed.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortavio.camera.R;

public class FirmWaitFourGDialog extends Dialog {
    private Context context;

    private TextView tvTipMsg;

    public FirmWaitFourGDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dlg_firm_preview, null);
            setContentView(view);
            // Looked up on the dialog after setContentView, so it always refers to the most
            // recently inflated layout.
            tvTipMsg = (TextView) findViewById(R.id.tv_tip_msg);
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics dm =
                    context.getResources().getDisplayMetrics();
            lp.width = (int) (dm.widthPixels * 0.8); // 宽度
            lp.height = (int) (dm.widthPixels * 0.4); // 高度
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws if init failed before tvTipMsg was assigned.
     */
    public void setContextMsg(String tip_msg) {
        tvTipMsg.setText(tip_msg);
    }


    /**
     * The text is set after show(), so it lands on the view bound by the onCreate run of init.
     */
    public void show(int type, String tip_msg) {


        show();

        tvTipMsg.setText(tip_msg);
    }
}
