/*
 * Shows a two-choice dialog whose top row calls ontopCall and whose bottom row calls ondownCall.
 * The constructor keeps the context and callback and reads the default display. onCreate delegates
 * all view work to init, which inflates the layout, wires the clicks and sets the width. Choosing
 * a row restyles both rows, dismisses, then notifies the callback; the close icon only dismisses.
 * setViewTop and setViewDown touch views found in init, so they need the dialog to have been
 * created.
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

public class CameraDialog extends Dialog {
    private Context context;
    private Display display;
    OnCallback onCallback;
    LinearLayout top, down;
    ImageView ivTop, ivDown;
    TextView tvTop, tvDown;

    public CameraDialog(Context context, OnCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view fields stay null until this call. Calling init again would inflate a fresh
        // layout, replace the content and rebind the fields.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        setContentView(view);
        top = view.findViewById(R.id.dialog_top);
        down = view.findViewById(R.id.dialog_down);
        ivTop = view.findViewById(R.id.dialog_img_top);
        ivDown = view.findViewById(R.id.dialog_img_down);
        ImageView ivClose = view.findViewById(R.id.dialog_exit);
        tvTop = view.findViewById(R.id.dialog_txt_top);
        tvDown = view.findViewById(R.id.dialog_txt_down);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dismiss();
            }
        });
        // The top row restyles, dismisses, then reports through ontopCall. The bottom row follows
        // the same order with ondownCall.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewTop();
                dismiss();
                onCallback.ontopCall();
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewDown();
                dismiss();
                onCallback.ondownCall();
            }
        });
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 90% of the display, truncated; for example, a 720 px display gives 648.
        layoutParams.width = (int) (display.getWidth() * 0.9);
    }

    /**
     * Gives the chosen top row the frame_pre background and dark text, and the other row frame
     * with gray_1 text. setViewDown applies the swapped styles.
     */
    public void setViewTop() {
        top.setBackgroundResource(R.mipmap.frame_pre);
        down.setBackgroundResource(R.mipmap.frame);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
    }
    public void setViewDown() {
        top.setBackgroundResource(R.mipmap.frame);
        down.setBackgroundResource(R.mipmap.frame_pre);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }
    /**
     * Tapping the top row fires ontopCall, and tapping the bottom row fires ondownCall. Neither
     * fires when the dialog is closed with the icon or by touching outside.
     */
    public interface OnCallback {
        void ontopCall();

        void ondownCall();

    }
}
