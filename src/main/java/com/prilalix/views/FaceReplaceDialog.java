/*
 * A confirmation dialog for replacing a face, with a checkbox whose state is stored as a
 * preference when OK is tapped. Its layout is built in onCreate rather than in the constructor, so
 * the views and listeners exist only after the dialog is first shown. OK dismisses the dialog,
 * records whether the tip should show again and then notifies the listener, while cancel only
 * dismisses and writes nothing.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.SharedPreferUtils;

/**
 * 人脸替换确认对话框，可选择不再提示
 */
public class FaceReplaceDialog extends Dialog {

    private Context context;
    private Display display;
    TextView btnOk, btnCancel;
    private ImageView ivCheck;
    /**
     * Optional; when none is set, OK still dismisses the dialog and writes the preference.
     */
    private OnMClickListner mListner;

    public FaceReplaceDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is kept so that init can size the window from it.
        display = windowManager.getDefaultDisplay();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_face_replace, null);

        setContentView(view);
        setCanceledOnTouchOutside(true); // 外部点击取消

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕80%


        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        ivCheck = view.findViewById(R.id.wifi_check);
        ivCheck.setOnClickListener(v->{
            // The checkbox state lives in the view tag: "off" turns it on, and any other value,
            // including a null tag from the layout, turns it off, so a null tag needs two taps to
            // reach "on".
            String tag = (String) ivCheck.getTag();
            if ("off".equals(tag)) {
                ivCheck.setImageResource(R.mipmap.wifi_reminder_check_pre);
                ivCheck.setTag("on");
            } else {
                ivCheck.setImageResource(R.mipmap.wifi_reminder_check);
                ivCheck.setTag("off");
            }
        });

        btnOk.setOnClickListener(v -> {
            dismiss();
            // A checked box ("on") means do not remind, so enable_tip is written as "off", and
            // otherwise as "on"; the write happens after dismiss and before the listener runs.
            if ("on".equals(ivCheck.getTag())) {
                SharedPreferUtils.write("face_replace_tip", "enable_tip", "off");
            }else {
                SharedPreferUtils.write("face_replace_tip", "enable_tip", "on");
            }
            if (mListner != null) {
               mListner.onFaceReplaceOkClick();
            }
        });

        btnCancel.setOnClickListener(v -> {
            // Cancel leaves the stored preference untouched.
            dismiss();
        });
    }

    public void setOnMClickListner(OnMClickListner mListner) {
        this.mListner = mListner;
    }

    public interface OnMClickListner{
        void onFaceReplaceOkClick();
    }
}
