/*
 * Shows a two-choice dialog whose top row calls onCloseBack and whose bottom row calls onOpenBack.
 * The constructor stores the context and callback and reads the default display. onCreate inflates
 * the layout, wires the clicks and sets the window width from that display. Choosing a row
 * restyles both rows, dismisses, then notifies the callback; the close icon only dismisses.
 * setViewClose and setViewOpen use view fields assigned in onCreate, so they work only after the
 * dialog has been created.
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

public class BackLightDialog extends Dialog {
    private Context context;
    OnCallback onCallback;
    LinearLayout top, down;
    ImageView ivTop, ivDown;
    TextView tvTop, tvDown;
    /**
     * Captured at construction and used only to size the window in onCreate.
     */
    Display defaultDisplay;

    public BackLightDialog(Context context, OnCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        defaultDisplay = windowManager.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated with no parent; setContentView then supplies the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_backlight, null);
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
        // Restyles, then dismisses, then calls back, so the callback runs after the dialog has
        // been asked to close.
        top.setOnClickListener(v -> {
            setViewClose();
            dismiss();
            onCallback.onCloseBack();
        });
        down.setOnClickListener(v -> {
            setViewOpen();
            dismiss();
            onCallback.onOpenBack();
        });

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 90% of the display width, truncated to int; for example, 1080 px gives 972.
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.9);
    }

    /**
     * Marks the top row as chosen: frame_pre background and dark text. The bottom row gets frame
     * and gray text. setViewOpen applies the mirror image.
     */
    public void setViewClose() {
        top.setBackgroundResource(R.mipmap.frame_pre);
        down.setBackgroundResource(R.mipmap.frame);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
    }

    public void setViewOpen() {
        top.setBackgroundResource(R.mipmap.frame);
        down.setBackgroundResource(R.mipmap.frame_pre);
        tvTop.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvDown.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }


    public interface OnCallback {
        void onCloseBack();

        void onOpenBack();
    }
}
