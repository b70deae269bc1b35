/*
 * Pairs an error code and message with a Proclamation; only proclamation is var, so it alone can
 * be reassigned.
 */
package com.dortavio.camera.activity.enter.login.response

data class ServerFailureResponse (
    val code: Int,//	错误码
    val msg: String,//	错误信息
    var proclamation: Proclamation
)
