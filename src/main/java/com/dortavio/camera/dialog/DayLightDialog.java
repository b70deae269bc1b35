/*
 * Shows a two-choice dialog whose top row calls onOnCall and whose bottom row calls onOffCall. The
 * constructor keeps the context and callback and reads the default display. onCreate calls init,
 * which inflates the layout, wires the clicks and sets the width to 90% of the display. Choosing a
 * row restyles the backgrounds, icons and text of both rows, then calls back, then dismisses; the
 * close icon only dismisses. setViewOn and setViewoff need the views found in init, so they must
 * run after the dialog is created.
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

public class DayLightDialog extends Dialog {
    private Context context;
    private Display display;
    OnCallback onCallback;
    LinearLayout top, down;
    ImageView ivTop, ivDown;
    TextView tvTop, tvDown;

    public DayLightDialog(Context context, OnCallback onCallback) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_daylight, null);
        setContentView(view);
        top = view.findViewById(R.id.dialog_top);
        down = view.findViewById(R.id.dialog_down);
        ivTop = view.findViewById(R.id.dialog_img_top);
        ivDown = view.findViewById(R.id.dialog_img_down);
        ImageView ivClose = view.findViewById(R.id.dialog_exit);
        tvTop = view.findViewById(R.id.dialog_txt_top);
        tvDown = view.findViewById(R.id.dialog_txt_down);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // The callback runs before dismiss here, so if it throws, the dialog stays open. The
        // bottom row uses the same order.
        top.setOnClickListener(v -> {
            setViewOn();
            onCallback.onOnCall();
            dismiss();
        });
        down.setOnClickListener(v -> {
            setViewoff();
            onCallback.onOffCall();
            dismiss();
        });

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, 1080 px times 0.9 gives 972.
        layoutParams.width = (int) (display.getWidth() * 0.9);
    }


    /**
     * Marks the top row as chosen with frame_pre, the turnon_p icon and dark text. The bottom row
     * gets frame, the plain turnoff icon and gray_1 text. setViewoff swaps every one of these.
     */
    public void setViewOn() {
        top.setBackgroundResource(R.mipmap.frame_pre);
        down.setBackgroundResource(R.mipmap.frame);
        ivTop.setImageResource(R.mipmap.set_icon_turnon_p);
        ivDown.setImageResource(R.mipmap.set_icon_turnoff);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
    }

    public void setViewoff() {
        top.setBackgroundResource(R.mipmap.frame);
        down.setBackgroundResource(R.mipmap.frame_pre);
        ivTop.setImageResource(R.mipmap.set_icon_turnon);
        ivDown.setImageResource(R.mipmap.set_icon_turnoff_p);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }


    /**
     * Tapping the top row fires onOnCall, and tapping the bottom row fires onOffCall. Closing with
     * the icon or by touching outside fires neither.
     */
    public interface OnCallback {
        void onOnCall();

        void onOffCall();
    }
}
