// Stand-in for com.umeng.umverify.listener.UMAuthUIControlClickListener (Umeng one-tap login).
package com.umeng.umverify.listener;

import android.content.Context;

/** Told of taps on the controls of the authorisation page. */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
