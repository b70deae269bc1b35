/*
 * Base for clickable text spans that keep ClickableSpan's link colour but have no underline;
 * subclasses supply onClick.
 */
package com.dortavio.camera.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击但不带下划线的文字
 */
public abstract class NoLineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first and sets the link styling, including the underline, which the next line
        // then turns off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
