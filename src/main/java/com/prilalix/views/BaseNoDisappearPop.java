/*
 * PopupWindow whose dismiss() does nothing, so the framework's outside-touch and back-key
 * dismissal are ignored; callers close it only through dismiss2().
 */
package com.prilalix.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 不会被点外部或返回键关掉的 PopupWindow：dismiss() 不关闭，只有 dismiss2() 才真正关闭
 */
public class BaseNoDisappearPop extends PopupWindow {

    public BaseNoDisappearPop(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
    }

    public void dismiss2() {
        super.dismiss();
    }
}
