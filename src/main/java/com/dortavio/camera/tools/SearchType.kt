/*
 * Tells which search history list an id belongs to.
 */
package com.dortavio.camera.tools

/**
 * 搜索结果的类型
 */
enum class SearchType {

    DEVICE_ID,
    PROBLEM_ID

}
