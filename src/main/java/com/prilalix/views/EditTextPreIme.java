/*
 * An edit text that takes the back key before the soft keyboard sees it and sends that key to its
 * Activity.
 */
package com.prilalix.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextPreIme  extends AppCompatEditText {

    public EditTextPreIme(Context context) {
        super(context);
    }

    public EditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPreIme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // 返回键交给所在 Activity 处理
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the key-down is forwarded to the Activity's onKeyDown, so one press triggers it
            // once. getContext() must be an Activity, or the cast throws.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ((Activity)getContext()).onKeyDown(KeyEvent.KEYCODE_BACK, event);
            }
            // Returning true for both the down and up actions keeps the keyboard from handling the
            // back key itself.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
