// Stand-in for com.umeng.umverify.listener.UMPreLoginResultListener (Umeng one-tap login).
package com.umeng.umverify.listener;

/** Receives the result of accelerateLoginPage: the masked number, or a code and a message. */
public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
