/*
 * Push receiver whose onRegister override passes the push id unchanged to the library's base
 * handling.
 */
package com.dortavio.camera;

import android.content.Context;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuMnReceiver extends MeizuPushReceiver {
    @Override
    public void onRegister(Context context, String pushId) {
        super.onRegister(context, pushId);
    }
}
