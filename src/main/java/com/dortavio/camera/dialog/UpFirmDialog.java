/*
 * Shows upgrade progress as a bar plus a percent label. The dialog cannot be dismissed by back or
 * outside taps, so the caller must dismiss it. The constructor stores the default display and then
 * runs init, which inflates the layout, finds the views and adjusts the window layout parameters.
 * setTitle and setProgress update those views in place afterwards.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.widget.CustomHorizontalProgresWithNum;

/**
 * 升级进度条
 */

public class UpFirmDialog extends Dialog {

    CustomHorizontalProgresWithNum toolSeekBar;
    TextView dialogTitle, tvProgress;
    private Context context;
    /**
     * Captured in the constructor before init runs, because init reads its width.
     */
    private Display display;


    public UpFirmDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_up_firm, null);
        setContentView(view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        tvProgress = view.findViewById(R.id.tv_progress);
        toolSeekBar = view.findViewById(R.id.tool_SeekBar);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 90% of the display width, so 1080 px gives 972; height is 80 dp converted to
        // pixels for the current density.
        params.width = (int) (display.getWidth() * 0.9);
        params.height = DensityUtil.dip2px(getContext(),80);
    }

    public void setTitle(String msg) {
        dialogTitle.setText(msg);
    }

    /**
     * The same value drives the bar and the label, so 45 shows "45%"; no range check is done here.
     */
    public void setProgress(int progress) {
        toolSeekBar.setProgress(progress);
        tvProgress.setText(progress+"%");
    }
}
