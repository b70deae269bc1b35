/*
 * Lets the user choose between low-power mode (code 0) and ordinary mode (code 1), highlights the
 * current one and reports a choice through OnWorkModelCallback. The views are inflated in
 * onCreate, not in the constructor. Dialog.show() triggers onCreate on first display, so show(int)
 * calls show() before styling any row. Tapping a mode row restyles both rows, dismisses the dialog
 * and calls back with the mode code; tapping the close icon only dismisses.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 普通模式和低功耗模式选择对话框
 */

public class WorkModelDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Taken in the constructor; init reads its width to size the window.
     */
    private Display display;

    LinearLayout llLowPowerMode, llOrdinaryModel;
    ImageView ivLowPowerMode, ivOrdinaryModel;
    TextView tvLowPowerMode, tvOrdinaryModel;
    /**
     * Must be non-null, since onClick calls it without a check whenever a mode row is tapped.
     */
    OnWorkModelCallback onCallback;

    public WorkModelDialog(Context context, OnWorkModelCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * init runs here, so every view field stays null until the dialog has been shown once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_work_model, null);
        setContentView(view);
        llLowPowerMode = view.findViewById(R.id.ll_low_power_mode);
        ivLowPowerMode = view.findViewById(R.id.iv_low_power_mode);
        llOrdinaryModel = view.findViewById(R.id.ll_ordinary_model);
        ivOrdinaryModel = view.findViewById(R.id.iv_ordinary_model);
        ImageView close = view.findViewById(R.id.dialog_exit);
        tvLowPowerMode = view.findViewById(R.id.tv_low_power_mode);
        tvOrdinaryModel = view.findViewById(R.id.tv_ordinary_model);

        close.setOnClickListener(this);
        llLowPowerMode.setOnClickListener(this);
        llOrdinaryModel.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 90% of the display width, so 1080 px gives 972.
        params.width = (int) (display.getWidth() * 0.9);
    }

    /**
     * Dispatches by view id. A mode tap restyles the rows before dismissing, so the highlight
     * already matches the choice if the dialog is reopened with plain show(). The callback fires
     * last, after the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_exit) {
            dismiss();
        } else if (id == R.id.ll_low_power_mode) {
            setLowPowerMode();
            dismiss();
            onCallback.onWorkMode(0);
        } else if (id == R.id.ll_ordinary_model) {
            setOrdinaryModel();
            dismiss();
            onCallback.onWorkMode(1);
        }
    }

    // 0 低功耗模式 1常规模式
    public void show(int workMode) {
        // show() must come first because it creates the views that the setters below style. Any
        // code other than 0 selects ordinary mode, so 2 also highlights the ordinary row.
        show();
        if (workMode == 0) {
            setLowPowerMode();
        } else {
            setOrdinaryModel();
        }
    }

    /**
     * Each setter styles both rows at once, selected frame, icon and dark text on one and plain
     * style on the other, so calling either one fully replaces the previous highlight.
     */
    public void setLowPowerMode() {
        llLowPowerMode.setBackgroundResource(R.mipmap.frame_pre);
        llOrdinaryModel.setBackgroundResource(R.mipmap.frame);
        ivLowPowerMode.setImageResource(R.mipmap.set_icon_battery_open_pre);
        ivOrdinaryModel.setImageResource(R.mipmap.set_icon_battery_close);
        tvLowPowerMode.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvOrdinaryModel.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
    }

    public void setOrdinaryModel() {
        llLowPowerMode.setBackgroundResource(R.mipmap.frame);
        llOrdinaryModel.setBackgroundResource(R.mipmap.frame_pre);
        ivLowPowerMode.setImageResource(R.mipmap.set_icon_battery_open);
        ivOrdinaryModel.setImageResource(R.mipmap.set_icon_battery_close_pre);
        tvLowPowerMode.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
        tvOrdinaryModel.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }

    /**
     * workModel is 0 for low power and 1 for ordinary, the same codes show(int) accepts.
     */
    public interface OnWorkModelCallback {
        void onWorkMode(int workModel);
    }

}
