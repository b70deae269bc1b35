/*
 * Handles the CoutryOneKeyDiffDialog choice: keeping the current account fetches user data for the
 * activity's thirdPartyType, and choosing the last account does nothing.
 */
package com.dortavio.camera.activity.enter.login

import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog

class LoginByOverSeaOldLoginDomainAccountCallback(val activity: LoginByOverSeaActivity) : CoutryOneKeyDiffDialog.OnCallback{
    override fun onCurrentAccount() {
        activity.mViewModel.getMNUserbyCodeData(activity.thirdPartyType)
    }

    override fun onLastAccount() {
        //none
    }
}
