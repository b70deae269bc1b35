/*
 * Shows a three-choice picker (auto, on, off) and reports the tapped choice through OnCallback.
 * The constructor only stores the context, callback and type and caches the default display. The
 * views are inflated in onCreate through init, so setTitle and the setView* methods reach null
 * fields until the dialog has been shown once. A type of 0 keeps the night-mode texts; any other
 * type swaps in the light texts and icons, which the W-suffixed highlight methods also use. Each
 * option dismisses the dialog and then calls one callback method.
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

public class EyeModelDialog extends Dialog {
    /**
     * Used for inflation and for every string, color and resource lookup.
     */
    private Context context;
    /**
     * Cached default display; its width sizes the dialog window in init.
     */
    private Display display;
    /**
     * Read only by setTitle: 0 picks the night title and tip, and any other value picks the light
     * title, labels and icons.
     */
    int mType = 0;

    /**
     * Called from the three option rows without a null check, so it must be non-null before any
     * option is tapped.
     */
    OnCallback onCallback;

    TextView dialogTip;
    TextView dialogTiTtle;

    LinearLayout auto;
    LinearLayout open;
    LinearLayout close;

    ImageView ivauto;
    ImageView ivopen;
    ImageView ivclose;
    TextView tvauto;
    TextView tvopen;
    TextView tvclose;

    public boolean flip = false;
    public boolean mirror = false;

    /**
     * Builds nothing visible yet; the views are created later, when the dialog is first shown.
     */
    public EyeModelDialog(Context context, int type, OnCallback onCallback) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onCallback = onCallback;
        mType = type;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on the first show, so init has filled the view fields only after show() has been
     * called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_eye,
                null);
        setContentView(view);

        // This local is the exit icon and shadows the field of the same name, so the "off" row has
        // to be reached through this.close.
        ImageView close = (ImageView) view.findViewById(R.id.dialog_exit);

        auto = (LinearLayout) view.findViewById(R.id.dialog_auto);
        open = (LinearLayout) view.findViewById(R.id.dialog_open);
        this.close = (LinearLayout) view.findViewById(R.id.dialog_off);


        ivauto = (ImageView) view.findViewById(R.id.dialog_img_auto);
        ivopen = (ImageView) view.findViewById(R.id.dialog_img_open);
        ivclose = (ImageView) view.findViewById(R.id.dialog_img_off);

        tvauto = (TextView) view.findViewById(R.id.dialog_txt_auto);
        tvopen = (TextView) view.findViewById(R.id.dialog_txt_open);
        tvclose = (TextView) view.findViewById(R.id.dialog_txt_off);

        dialogTiTtle = (TextView) view.findViewById(R.id.dialog_title);
        dialogTip = (TextView) view.findViewById(R.id.dialog_tro2);


        // Tapping outside, like the exit icon, closes the dialog without calling any callback.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 90% of the display width, truncated; a 1080 px wide display gives 972.
        lp.width = (int) (display.getWidth() * 0.9); // 宽度

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The dialog records no choice; each row dismisses and calls exactly one callback method,
        // so the caller must re-apply any highlight through setView* or setView*W.
        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                onCallback.onAutoCall();
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                onCallback.onOpenCall();
            }
        });

        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                onCallback.onCloseCall();
            }
        });
    }


    /**
     * Highlights "auto" with the night-mode icons: the chosen row gets frame_pre, its _pre icon
     * and dark text, and the other two get frame, the plain icon and gray text. Call only after
     * the dialog has been shown.
     */
    public void setViewAuto() {
        auto.setBackgroundResource(R.mipmap.frame_pre);
        open.setBackgroundResource(R.mipmap.frame);
        close.setBackgroundResource(R.mipmap.frame);

        ivauto.setImageResource(R.mipmap.set_icon_night_auto_pre);
        ivopen.setImageResource(R.mipmap.set_icon_night_on);
        ivclose.setImageResource(R.mipmap.set_icon_night_off);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
    }

    /**
     * The same pattern as setViewAuto, with the "on" row chosen.
     */
    public void setViewOpen() {
        auto.setBackgroundResource(R.mipmap.frame);
        open.setBackgroundResource(R.mipmap.frame_pre);
        close.setBackgroundResource(R.mipmap.frame);

        ivauto.setImageResource(R.mipmap.set_icon_night_auto);
        ivopen.setImageResource(R.mipmap.set_icon_night_on_pre);
        ivclose.setImageResource(R.mipmap.set_icon_night_off);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
    }

    /**
     * The same pattern as setViewAuto, with the "off" row chosen.
     */
    public void setViewClose() {
        auto.setBackgroundResource(R.mipmap.frame);
        open.setBackgroundResource(R.mipmap.frame);
        close.setBackgroundResource(R.mipmap.frame_pre);

        ivauto.setImageResource(R.mipmap.set_icon_night_auto);
        ivopen.setImageResource(R.mipmap.set_icon_night_on);
        ivclose.setImageResource(R.mipmap.set_icon_night_off_pre);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }


    /**
     * For type 0 only the title and tip change, and the labels and icons keep whatever the layout
     * or an earlier setView* call set; any other type also replaces all three labels and icons.
     */
    public void setTitle() {
        if (mType == 0) {
            dialogTiTtle.setText(context.getString(R.string.night_choose));
            dialogTip.setText(context.getString(R.string.night_mode));
        } else {
            dialogTiTtle.setText(context.getString(R.string.white1_title));
            dialogTip.setText(context.getString(R.string.white1_tip));

            tvauto.setText(context.getResources().getString(R.string.set_sw_0));
            tvopen.setText(context.getResources().getString(R.string.set_sw_1));
            tvclose.setText(context.getResources().getString(R.string.set_sw_2));


            ivauto.setImageResource(R.mipmap.set_icon_light_infrared);
            ivopen.setImageResource(R.mipmap.set_icon_light_fullcolor);
            ivclose.setImageResource(R.mipmap.set_icon_light_capacity);
        }
    }

    /**
     * The light-mode counterpart of setViewAuto: the same frame, icon and text-color pattern,
     * using the infrared, full-color and capacity icons.
     */
    public void setViewAutoW() {
        auto.setBackgroundResource(R.mipmap.frame_pre);
        open.setBackgroundResource(R.mipmap.frame);
        close.setBackgroundResource(R.mipmap.frame);

        ivauto.setImageResource(R.mipmap.set_icon_light_infrared_pre);
        ivopen.setImageResource(R.mipmap.set_icon_light_fullcolor);
        ivclose.setImageResource(R.mipmap.set_icon_light_capacity);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
    }

    /**
     * The light-mode highlight with the "on" row chosen.
     */
    public void setViewOpenW() {
        auto.setBackgroundResource(R.mipmap.frame);
        open.setBackgroundResource(R.mipmap.frame_pre);
        close.setBackgroundResource(R.mipmap.frame);

        ivauto.setImageResource(R.mipmap.set_icon_light_infrared);
        ivopen.setImageResource(R.mipmap.set_icon_light_fullcolor_pre);
        ivclose.setImageResource(R.mipmap.set_icon_light_capacity);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
    }

    /**
     * The light-mode highlight with the "off" row chosen.
     */
    public void setViewCloseW() {
        auto.setBackgroundResource(R.mipmap.frame);
        open.setBackgroundResource(R.mipmap.frame);
        close.setBackgroundResource(R.mipmap.frame_pre);

        ivauto.setImageResource(R.mipmap.set_icon_light_infrared);
        ivopen.setImageResource(R.mipmap.set_icon_light_fullcolor);
        ivclose.setImageResource(R.mipmap.set_icon_light_capacity_pre);

        tvauto.setTextColor(context.getResources().getColor(R.color.style_gray_2_text_color));
        tvopen.setTextColor(context.getResources().getColor(R.color.style_gray_1_text_color));
        tvclose.setTextColor(context.getResources().getColor(R.color.style_dark_text_color));
    }

    /**
     * show() runs first, so on the first call the views exist once it returns; the two flags are
     * stored after that.
     */
    public void showDialog(boolean flip, boolean mirror) {
        show();

        this.flip = flip;
        this.mirror = mirror;
    }

    /**
     * One method per option row: auto, open and close.
     */
    public interface OnCallback {
        void onAutoCall();

        void onOpenCall();

        void onCloseCall();
    }
}
