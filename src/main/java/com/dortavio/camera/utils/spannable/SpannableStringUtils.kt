/*
 * Builds a SpannableString from a format string. formatSpannable formats the text and records a
 * clickable span for each argument, placed over that argument's first occurrence. setSpannableSize
 * queues absolute text sizes for substrings, and build applies both lists to the final text. Calls
 * chain through the returned instance, and all span positions are resolved against spannableData
 * as it stands.
 */
package com.dortavio.camera.utils.spannable

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.dortavio.camera.utils.LogUtil
import java.util.Locale

class SpannableStringUtils {

    private var TAG = this.javaClass.simpleName

    private var spanList = ArrayList<SpannableData>()
    private var sizeList = ArrayList<SpannableSize>()
    private var spannableData: String = ""

    fun formatSpannable(lineSpan: ClickLineSpan, format: String, vararg args: String): SpannableStringUtils {
        try {
            spannableData = String.format(Locale.US, format, *args)
            LogUtil.i(TAG, "spannableData ==> $spannableData")
            args.forEach {
                try {
                    // With format "Read %s and %s" and args "Terms" and "Privacy", the result is
                    // "Read Terms and Privacy" and "Terms" spans 5 to 10; a repeated argument maps
                    // to the same first range.
                    val start = spannableData.indexOf(it)
                    val end = start + it.length

                    spanList.add(SpannableData(object : LineClickableSpan(lineSpan.linkColor, lineSpan.isUnderlineText) {

                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            // Reports the argument text itself, so one listener can tell which
                            // link was tapped.
                            lineSpan.listener.ClickLineSpan(widget, it)
                        }

                    }, start, end))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun setSpannableSize(context: String, size: Int): SpannableStringUtils {
        sizeList.add(SpannableSize(context, size))
        return this
    }

    fun build(): SpannableString {
        val spannableString = SpannableString(spannableData)

        spanList.forEach {
            if (it.clickSpan == null) {
                return@forEach
            }
            spannableString.setSpan(it.clickSpan
                    , it.start, it.end
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        sizeList.forEach {
            // The position is looked up at build time, so the sized text is searched for in the
            // formatted string, first occurrence only.
            val start = spannableData.indexOf(it.context)
            val end = start + it.context.length
            spannableString.setSpan(AbsoluteSizeSpan(it.size), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    private class SpannableData(
            var clickSpan: LineClickableSpan?,
            var start: Int,
            var end: Int
    )

    private class SpannableSize(
            var context: String,
            var size: Int
    )

}
