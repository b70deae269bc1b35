/*
 * Routes a click on a linked span on the overseas login screen: text equal to userAgreement opens
 * the terms of service page, and any other text opens the privacy policy.
 */
package com.dortavio.camera.activity.enter.login

import android.view.View
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.utils.spannable.ClickLineSpanListener

class LoginByOverSeaPrivacyPolicyClickListener(val userAgreement:String,val activity: LoginByOverSeaActivity) :ClickLineSpanListener {
    override fun ClickLineSpan(
        widget: View,
        context: String
    ) {
        if (userAgreement == context) {
            ShopH5Activity.gotoTermsOfService(activity)
        } else {
            ShopH5Activity.gotoPrivacyPolicy(activity)
        }
    }
}
