/*
 * A plain AppCompat edit text subclass that only forwards the context constructor and adds no
 * behaviour.
 */
package com.torvera.reactlib.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 原生输入框，由 MyEditTextViewManager 创建，JS 中名为 "MyEditTextView"
 */
public class MyEditTextView extends AppCompatEditText {

    public MyEditTextView(Context context) {
        super(context);
    }
}
