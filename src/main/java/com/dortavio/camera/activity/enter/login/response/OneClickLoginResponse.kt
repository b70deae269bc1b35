/*
 * Carries a one-click login result: access and idm tokens, refresh data, logout time, phone number
 * and user ID.
 */
package com.dortavio.camera.activity.enter.login.response

data class OneClickLoginResponse (
    val access_token: String,
    val idm_token: String,
    val logout_time: Long,
    val phone: String,//	手机号
    val refresh_code: String,
    val refresh_id: String,
    val user_id: String,//	用户ID
)
