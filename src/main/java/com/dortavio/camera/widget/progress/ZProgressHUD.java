/*
 * A dialog with a spinner and an optional line of text. The constructor inflates the layout, hides
 * the success icon, the failure icon and the text, and stops the dialog from closing on a touch
 * outside it. setMessage shows the text only when it is non-empty. show() returns without showing
 * when the owning Activity is finishing or destroyed.
 */
package com.dortavio.camera.widget.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;

/**
 * 进度提示框：转圈加一行文字
 */
public class ZProgressHUD extends Dialog {

    private final Context context;
    private final TextView message;
    private final ImageView spinner;
    private int spinnerType;

    private ZProgressHUD(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        message = view.findViewById(R.id.textview_message);
        spinner = view.findViewById(R.id.imageview_progress_spinner);
        view.findViewById(R.id.imageview_success).setVisibility(View.GONE);
        view.findViewById(R.id.imageview_failure).setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 每个页面各自一个
     */
    public static ZProgressHUD getInstance(Context context) {
        // Returns a new dialog on every call, so each screen holds its own instance rather than
        // sharing one.
        return new ZProgressHUD(context);
    }

    public void setMessage(String text) {
        message.setText(text);
        // Null or empty text hides the line, so the spinner is shown alone.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setSpinnerType(int type) {
        this.spinnerType = type;
    }

    @Override
    public void show() {
        // The Activity's window may already be gone, so the dialog is not shown at all. Contexts
        // that are not an Activity skip this check.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        spinner.setVisibility(View.VISIBLE);
        super.show();
    }
}
