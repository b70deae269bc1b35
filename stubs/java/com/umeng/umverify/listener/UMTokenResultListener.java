// Stand-in for com.umeng.umverify.listener.UMTokenResultListener (Umeng one-tap login).
package com.umeng.umverify.listener;

/** Receives the results of checkEnvAvailable and getLoginToken as JSON (see UMTokenRet). */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
