/*
 * Holds a response status code and its message as an immutable value.
 */
package com.dortavio.camera.base

data class BaseResponse(
    val code: Int,
    val msg: String
)
