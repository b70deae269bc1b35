/*
 * Callbacks that receive the password-state result or an error message.
 */
package com.dortavio.camera.presenter.pwdstate

interface PwdStateView {

    fun onSuccess(response: PwdStateResponse)

    fun onError(msg: String)
}
