/*
 * Passes isDSTEnable from the ObjectRef's LocalesConfigBean params to success.
 */
package com.torvera.reactlib.modules

import com.dev.config.bean.LocalesConfigBean
import com.facebook.react.bridge.Callback
import kotlin.jvm.internal.Ref

//function检查设备夏令时是否开启；加载成功
private suspend fun summerTimeSuccess(
    success: Callback,
    optionsBean: Ref.ObjectRef<LocalesConfigBean>
) {
    // Both element and params must be non-null here, or this line throws.
    success.invoke(optionsBean.element.params.isDSTEnable)
}
