package com.dortavio.camera.activity.enter.login.response

/**
 * Shared reply of login, loginRegister and oneClickLogin: status code and message plus token, user
 * and refresh fields.
 */
data class LoginRegisterResponse(
    val code: Int,
    val msg: String,
    val access_token:String,
    val idm_token:String,
    val logout_time:Long,
    val phone:String,
    val refresh_code:String,
    val refresh_id:String,
    val user_id:String
)
