/*
 * Edit text that uses the right compound drawable from its layout as a clear button. It listens to
 * its own text changes to show that drawable only while there is text, and a release inside the
 * drawable's column clears the text.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标（drawableRight），点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The default editTextStyle attribute is passed so this inflates with the same styling as
        // a plain EditText.
        super(context, attrs, android.R.attr.editTextStyle);
        // Index 2 of getCompoundDrawables is the right drawable; it is held here so it can be
        // removed and restored.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            // Bounds are set once because setCompoundDrawables uses the drawable's existing bounds
            // rather than its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hidden at start; the listener is added after, so only real text changes show it again.
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The drawable sits between the right padding and the start of the total right
            // padding, so only a touch in that strip counts.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event still goes to the normal handling so cursor and focus behave as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
