/*
 * Holds color, underline flag and click listener for SpannableStringUtils.formatSpannable.
 */
package com.dortavio.camera.utils.spannable

class ClickLineSpan (
        var linkColor: Int,
        var isUnderlineText: Boolean,
        var listener: ClickLineSpanListener
) {


}
