package com.coder.vincent.smart_toast

/**
 * 提示显示的位置：Gravity 与 x、y 偏移（像素）；位置相同即各值相等
 */
data class Location(val gravity: Int, val xOffset: Int, val yOffset: Int)
