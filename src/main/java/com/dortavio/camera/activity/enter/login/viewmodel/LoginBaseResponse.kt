/*
 * Holds just an error code and message, the same first two fields as ServerFailureResponse.
 */
package com.dortavio.camera.activity.enter.login.viewmodel

data class LoginBaseResponse (
    val code: Int,//	错误码
    val msg: String,//	错误信息
)
