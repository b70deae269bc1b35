package com.dortavio.camera.activity.enter.login.response

/**
 * Nested in CaptchaResponse, holding three string fields from that reply.
 */
data class Oauth(
    val app_key: String,
    val app_secret: String,
    val third_party_type: String
)
