/*
 * Builds a dialog from a fixed layout, hides its two rl_n2 rows, sets its width to 90% of the
 * display width and closes it when the exit icon or the area outside it is tapped. The display is
 * fetched in the constructor before initView runs, because the width calculation reads it.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavio.camera.R;

/**
 * 功能：自定义对话框
 */
public class SuppertFaceDevDlg extends Dialog implements View.OnClickListener {

    private ImageView dialogExit;
    private Display display;

    /**
     * 构造函数，拼对话框的展示样式；
     */
    public SuppertFaceDevDlg(Context context) {
        super(context, R.style.loading_dialog);//style name

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView(context);
    }

    /**
     * 初始化对话框布局
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_suppert_face, null);
        setContentView(view);

        RelativeLayout rl_n2_icon_lay = (RelativeLayout)view.findViewById(R.id.rl_n2_icon_lay);
        RelativeLayout rl_n2_name_lay = (RelativeLayout)view.findViewById(R.id.rl_n2_name_lay);
        rl_n2_icon_lay.setVisibility(View.GONE);
        rl_n2_name_lay.setVisibility(View.GONE);

        Window window = getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        // On a display 1080 pixels wide, 1080 * 0.9 gives 972, and the cast to int drops any
        // fraction.
        wl.width = (int) (display.getWidth() * 0.9);
        // 设置窗口宽度为屏幕宽度0.9
        setCanceledOnTouchOutside(true);
        // 触摸对话框外消失
        dialogExit = (ImageView) view.findViewById(R.id.dialog_exit);
        dialogExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the dialog, and the exit icon is the only view registered.
        this.dismiss();
    }
}
