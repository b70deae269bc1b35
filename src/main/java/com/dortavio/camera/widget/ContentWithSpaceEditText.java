/*
 * Text field that reformats its content in phone mode: groups of 3-4-4 characters separated by
 * spaces, capped at 11 non-space characters. In any other mode it strips spaces and leaves input
 * unconstrained. A TextWatcher reformats after every edit, and setContentType applies the chosen
 * mode to the existing text. getTextWithoutSpace returns the value with all spaces removed.
 */
package com.dortavio.camera.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：内容类型 0（中国大陆手机号）按 3-4-4 加空格并限 11 位数字，-1 不加空格不限制
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private static final int TYPE_PHONE = 0;

    /**
     * Defaults to -1, so no formatting happens until setContentType(0) is called.
     */
    private int contentType = -1;
    /**
     * Set while the watcher rewrites the text, because the replace below fires afterTextChanged
     * again; the flag makes that nested call return at once instead of recursing.
     */
    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contentType != TYPE_PHONE || formatting) {
                    return;
                }
                String formatted = formatPhone(s.toString());
                // Replacing only when the result differs avoids rewriting text that is already in
                // 3-4-4 form.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        if (contentType == TYPE_PHONE) {
            setInputType(InputType.TYPE_CLASS_PHONE);
            // 13 allows 11 characters plus the two separating spaces.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            setText(formatPhone(getTextWithoutSpace()));
        } else {
            setFilters(new InputFilter[0]);
            setText(getTextWithoutSpace());
        }
        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    /**
     * 去掉空格后的内容
     */
    public String getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    private static String formatPhone(String text) {
        String digits = text.replace(" ", "");
        if (digits.length() > 11) {
            digits = digits.substring(0, 11);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: "13812345678" becomes "138 1234 5678", with a space before the 4th and 8th
            // characters. Every non-space character counts toward the 11, not only digits.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
