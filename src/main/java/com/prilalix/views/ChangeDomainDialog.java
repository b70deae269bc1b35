/*
 * Shows a modal dialog with one text field for entering a new name. The constructor passes a hint
 * string that is shown in the field, and the caller can prefill the field through setContent. The
 * constructor builds the views at once, a text watcher shows the clear icon only while the trimmed
 * text is non-empty, and onClick handles the three buttons. Confirm passes the trimmed text to
 * ChangeDomainCallBack only when it is non-empty, and every confirm or cancel closes the dialog.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;

public class ChangeDomainDialog extends Dialog implements View.OnClickListener {
    private TextView textView;
    private Context context;
    private ChangeDomainCallBack callBack;
    private String hintNames;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private String title = "";
    private String titles;
    private EditText et_new_name;
    private String from;
    private ImageView im_clear;

    /**
     * init() runs here; onCreate calls it again only if the views were not set up, so the content
     * view is inflated once and setContent works before show() because of this first call.
     */
    public ChangeDomainDialog(Context context, String hintName, ChangeDomainCallBack callBack) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.callBack = callBack;
        this.hintNames = hintName;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (et_new_name == null) {
            init();
        }

    }

    /**
     * Inflates the layout, routes the clear, cancel and confirm clicks to this dialog's onClick,
     * sizes the window and adds the watcher. Any exception is only printed, so fields assigned
     * after the failing step stay null.
     */
    public void init() {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dlg_change_domain, null);
            setContentView(view);
            textView = findViewById(R.id.textView_name);
            et_new_name = findViewById(R.id.et_new_name);
            tv_cancel = findViewById(R.id.tv_cancel);
            tv_confirm = findViewById(R.id.tv_confirm);
            im_clear = findViewById(R.id.del_clear_name);
            im_clear.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window width is 80% of the screen width, truncated to an int: a 1080 px wide
            // display gives 864 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
            dialogWindow.setAttributes(lp);
            // The back key and outside touches do not close the dialog, so it only closes through
            // the cancel or confirm buttons.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            et_new_name.setHint(hintNames);
            et_new_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the field's whole current text rather than s, and trims it, so text
                    // made only of spaces keeps the clear icon hidden.
                    if (et_new_name.getText().toString().trim().length() > 0) {
                        im_clear.setVisibility(View.VISIBLE);
                    } else {
                        im_clear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the cursor after the last character. This relies on et_new_name having been assigned
     * by init, which the constructor runs.
     */
    public void setContent(String content) {
        et_new_name.setText(content);
        et_new_name.setSelection(et_new_name.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_clear_name:
                // Setting empty text fires the watcher, which hides the clear icon again.
                et_new_name.setText("");
                break;
            case R.id.tv_confirm:

                // The text is trimmed, so "  abc " reaches the callback as "abc", and a blank
                // entry is never reported.
                String content = et_new_name.getText().toString().trim();
                if (callBack != null) {
                    if (!TextUtils.isEmpty(content)) {
                        callBack.onChangeDomain(content);
                    }
                }
                // The dialog dismisses whether or not the callback ran, so an empty confirm acts
                // like cancel.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChangeDomainCallBack {
        void onChangeDomain(String names);
    }
}
