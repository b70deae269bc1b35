/*
 * Clickable span that draws its text in its own color and underline setting, with an empty click
 * that subclasses override.
 */
package com.dortavio.camera.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class LineClickableSpan(
        var linkColor: Int,
        var isUnderlineText: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor//设置文字颜色
        ds.isUnderlineText = isUnderlineText//设置下划线
        // A zero background means no highlight box is drawn behind the link.
        ds.bgColor = 0
        ds.linkColor = 0
    }
}
