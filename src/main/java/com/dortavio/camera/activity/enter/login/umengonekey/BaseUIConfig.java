/*
 * Common base for auth page setups: it holds the activity, that activity's application context and
 * the UMVerifyHelper, and the static init factory always returns a CustomXmlConfig for them.
 */
package com.dortavio.camera.activity.enter.login.umengonekey;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseUIConfig implements AuthPageConfig {

    public int mScreenHeightDp;
    public int mScreenWidthDp;
    public Activity mActivity;
    public Context mContext;
    public UMVerifyHelper mAuthHelper;

    public static AuthPageConfig init(Activity activity, UMVerifyHelper mHelper) {
        return new CustomXmlConfig(activity, mHelper);
    }

    public BaseUIConfig(Activity activity, UMVerifyHelper mHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = mHelper;
    }

    @Override
    public void release() {
        // Clears both listeners and both registered configs on the helper, so that it keeps no
        // callbacks into this activity afterwards.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

    @Override
    public void onResume() {

    }
}
