/*
 * A plain AppCompat button subclass that only forwards the context constructor and adds no
 * behaviour.
 */
package com.torvera.reactlib.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 原生按钮，由 MyButtonViewManager 创建，JS 中名为 "NativeMyButton"
 */
public class MyButton extends AppCompatButton {

    public MyButton(Context context) {
        super(context);
    }
}
