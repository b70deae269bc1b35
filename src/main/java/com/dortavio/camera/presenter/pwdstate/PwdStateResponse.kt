package com.dortavio.camera.presenter.pwdstate

/**
 * 密码状态
 */
data class PwdStateResponse(val code: Int,
                            val msg: String,
                            val set_state: Int
                            )
