package com.coder.vincent.smart_toast

/**
 * 一条提示的配置：别名、文字、时长（Toast.LENGTH_SHORT/LENGTH_LONG）、位置与所属页面
 */
interface ToastConfig {
    val alias: String
    var message: CharSequence
    var duration: Int
    var location: Location
    var boundPageId: String
    fun isSameLocation(config: ToastConfig?): Boolean
}
