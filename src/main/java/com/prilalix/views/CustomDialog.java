/*
 * A rename dialog: the user types a name into one text field, and either the confirm button or the
 * keyboard's Next action passes the trimmed text to the NewNameBackView callback and dismisses the
 * dialog, while blank input only shows a toast. init inflates the layout, binds the views, sizes
 * the window and wires every listener; it runs from the constructor and again from onCreate. A
 * clear icon tracks whether the field holds non-blank text, and setContent prefills the field.
 * checkDevName and isEmoticons are standalone string checks that touch no dialog state.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.presenter.viewinface.NewNameBackView;
import com.dortavio.camera.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private String title = "";
    /**
     * Receives the accepted name; it is dereferenced without a null check on both the confirm path
     * and the keyboard path.
     */
    private NewNameBackView nameBack;
    private Context context;
    private TextView tv_cancel, tv_confirm, textView;
    private EditText et_new_name;
    private ImageView im_clear;
    private String from;
    private String titles;
    private String hintNames;


    public CustomDialog(Context context, String from, String titles, String hintNames, NewNameBackView nameBack) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.from = from;
        this.nameBack = nameBack;
        this.titles = titles;
        this.hintNames = hintNames;
        init();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs init a second time, which inflates a fresh layout and rebinds every view field and
        // listener to it.
        init();
    }

    public void init() {
        try {
            setContentView(LayoutInflater.from(context).inflate(R.layout.setting_rename, null));
            textView = (TextView) findViewById(R.id.textView_name);
            et_new_name = (EditText) findViewById(R.id.et_new_name);
            tv_cancel = (TextView) findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) findViewById(R.id.tv_confirm);
            im_clear = (ImageView) findViewById(R.id.del_clear_name);
            im_clear.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);

            setEditTextInhibitInputSpeChat(et_new_name);

            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The window width is 80% of the screen width in pixels, truncated, so 1080 px gives
            // 864 px; the height keeps whatever the window attributes already hold.
            wl.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(wl);

            et_new_name.setInputType(InputType.TYPE_CLASS_TEXT);
            // The action key is set to Next so that the listener below can treat it as a submit.
            et_new_name.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            et_new_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v1, int actionId, KeyEvent event) {
                    // Only the Next action submits, using the same trim and empty check as the
                    // confirm button, so input made only of spaces is rejected with the toast.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        String newName = et_new_name.getText().toString().trim();
                        if (!newName.isEmpty()) {
                            nameBack.newNameCallBack(newName);
                            CustomDialog.this.dismiss();
                        } else {
                            ToastUtils.MyToastCenter(context.getString(R.string.dev_emty_name));
                        }
                    }

                    // Returning false leaves the action unconsumed, so the framework's default
                    // handling for it still runs after this callback.
                    return false;
                }
            });


            et_new_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Visibility follows the trimmed text, so a field holding only spaces keeps
                    // the clear icon hidden.
                    if (et_new_name.getText().toString().trim().length() > 0) {
                        im_clear.setVisibility(View.VISIBLE);

                    } else {
                        im_clear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This only warns and does not cap the length, and the toast repeats on every
                    // edit while the length is 20 or more, including a deletion from 25 to 24
                    // characters.
                    if (et_new_name.length() >= 20) {
                        ToastUtils.MyToastCenter(context.getString(R.string.longer_than_20_characters));
                    }
                }
            });

            try {
                et_new_name.setFocusable(true);
                et_new_name.setFocusableInTouchMode(true);
                et_new_name.requestFocus();
                // The keyboard request is posted 200 ms after requestFocus, so it runs once the
                // field holds focus rather than during setup.
                et_new_name.postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et_new_name, 0);

                    }
                }, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an InputFilter that rejects a whole insertion by returning an empty string when the
     * inserted source contains any character the pattern matches, and returns null to accept it
     * unchanged otherwise. The matcher scans the entire source, not only the start to end range.
     */
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {

            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * Replaces the field text and moves the cursor to its end, so "abc" leaves the selection at 3;
     * the TextWatcher also runs and updates the clear icon.
     */
    public void setContent(String content) {
        et_new_name.setText(content);
        et_new_name.setSelection(et_new_name.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.dismiss();
        } else if (id == R.id.tv_confirm) {
            // Trims before checking, so "  Cam  " is passed on as "Cam"; the dialog closes only
            // after the callback returns.
            String newName = et_new_name.getText().toString().trim();
            if (!newName.isEmpty()) {
                nameBack.newNameCallBack(newName);
                this.dismiss();
            } else {
                ToastUtils.MyToastCenter(context.getString(R.string.dev_emty_name));
            }

        } else if (id == R.id.del_clear_name) {
            // Clearing the text fires the TextWatcher, which hides the clear icon.
            et_new_name.setText("");
        }
    }

    public boolean checkDevName(String dev_name) {
        // Without extra flags, \w covers only ASCII letters, digits and underscore, and the whole
        // string must match, so "cam_01" passes while "cam 01" and the empty string fail; the
        // pattern is compiled again on every call.
        Pattern p = Pattern.compile("^\\w+$");
        Matcher m = p.matcher(dev_name);
        return m.matches();
    }

    /*
     * 判断是否含有符号类字符（Unicode So 类）
     *
     * @param oldString check string
     * @return 是否含有特殊字符
     */
    public boolean isEmoticons(String oldString) {
        // matches() needs the whole string to match, so the surrounding .* let a single So
        // character anywhere count; an empty string returns false.
        Pattern p = Pattern.compile(".*\\p{So}.*");
        Matcher m = p.matcher(oldString);
        return m.matches();
    }

}
