/*
 * Callback that receives the clicked view and the argument text that was tapped.
 */
package com.dortavio.camera.utils.spannable

import android.view.View

interface ClickLineSpanListener {

    fun ClickLineSpan(widget: View, context: String)
}
