/*
 * Logs the current thread's name, then gives the string held in a Ref.ObjectRef to a React Native
 * success callback.
 */
package com.torvera.reactlib.modules

import android.util.Log

import com.facebook.react.bridge.Callback

import kotlin.jvm.internal.Ref

internal fun firmwareVerSuccess(success: Callback, ver_json: Ref.ObjectRef<String>) {
    Log.e("协程当前线程 222 :",Thread.currentThread().name)
    success.invoke(ver_json.element)
}
