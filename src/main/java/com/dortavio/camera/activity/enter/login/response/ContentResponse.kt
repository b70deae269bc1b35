package com.dortavio.camera.activity.enter.login.response

/**
 * Reply of both getContent calls. Its var fields can be reassigned after parsing.
 */
data class ContentResponse(
    var code: Int,
    var contents: List<Content>,
    var msg: String
)
