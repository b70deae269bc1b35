package com.dortavio.camera.activity.enter.login.response

/**
 * One item of ContentResponse.contents, pairing a type string with a URL.
 */
data class Content(
    val type: String,
    val url: String
)
