package com.dortavio.camera.activity.enter.login.response

/**
 * Reply of getCaptchaAppId, with its third-party config nested as oauth.
 */
data class CaptchaResponse(
    val code: Int,
    val msg: String,
    val oauth: Oauth
)
