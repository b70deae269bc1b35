/*
 * Shows a two-option picker (top and down) that reports the choice through OnPhoneCallback. As
 * with EyeModelDialog, the views are created in onCreate through init, so setViewTop and
 * setViewDown need the dialog to have been shown first. Unlike EyeModelDialog, each option click
 * highlights its own row, calls the callback and then dismisses. The views persist on the
 * instance, so the last highlight is still there the next time it is shown. The exit icon and
 * outside touches close it without a callback.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class PhoneDialog extends Dialog {
    private Context context;
    private Display display;

    /**
     * Called without a null check from both option rows.
     */
    OnPhoneCallback onCallback;

    LinearLayout top;
    LinearLayout down;

    ImageView ivTop;
    ImageView ivDown;
    TextView tvTop;
    TextView tvDown;

    public PhoneDialog(Context context, OnPhoneCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        display = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * Called once per instance from onCreate.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone,
                null);
        setContentView(view);

        top = (LinearLayout) view.findViewById(R.id.dialog_top);
        down = (LinearLayout) view.findViewById(R.id.dialog_down);

        ivTop = (ImageView) view.findViewById(R.id.dialog_img_top);
        ivDown = (ImageView) view.findViewById(R.id.dialog_img_down);

        ImageView close = (ImageView) view.findViewById(R.id.dialog_exit);

        tvTop = (TextView) view.findViewById(R.id.dialog_txt_top);
        tvDown = (TextView) view.findViewById(R.id.dialog_txt_down);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The highlight is applied before the callback and dismissal, so a later show of the same
        // instance already shows the last choice.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setViewTop();

                onCallback.onphoneCall();

                dismiss();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setViewDown();

                onCallback.onTalkCall();
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 90% of the display width, truncated; a 1080 px wide display gives 972.
        lp.width = (int) (display.getWidth() * 0.9); // 宽度
    }


    /**
     * Marks the top row as chosen with frame_pre, the _pre icon and dark text, and returns the
     * down row to frame, its plain icon and gray text.
     */
    public void setViewTop() {
        top.setBackgroundResource(R.mipmap.frame_pre);
        down.setBackgroundResource(R.mipmap.frame);

        ivTop.setImageResource(R.mipmap.set_icon_phone_pre);
        ivDown.setImageResource(R.mipmap.set_icon_voice_n);

        tvTop.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
    }

    /**
     * The mirror of setViewTop, with the down row chosen.
     */
    public void setViewDown() {
        top.setBackgroundResource(R.mipmap.frame);
        down.setBackgroundResource(R.mipmap.frame_pre);

        ivTop.setImageResource(R.mipmap.set_icon_phone_n);
        ivDown.setImageResource(R.mipmap.set_icon_voice_pre);

        tvTop.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }

    /**
     * onphoneCall comes from the top row and onTalkCall from the down row.
     */
    public interface OnPhoneCallback {
        void onphoneCall();

        void onTalkCall();
    }
}
