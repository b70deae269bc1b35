/*
 * Older token handling built on FirebaseInstanceIdService. onTokenRefresh and getFcmToken both
 * read the token synchronously from FirebaseInstanceId and save a non-empty one with token_type 1
 * in "push_token_file". Both skip the work when the default language starts with "zh". Neither one
 * calls LoginHelper.rigisterPush, so saving here does not register the token.
 */
package com.dortavio.camera.push;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.Locale;

public class FirebaseTokenIdService extends FirebaseInstanceIdService {


    private static final String TAG = "FirebaseTokenIdService";

    @Override
    public void onTokenRefresh() {

        try {
            String languageName = Locale.getDefault().getLanguage();
            if (languageName.startsWith("zh"))
                return;

            // The token can still be null if it has not been generated yet. It is then not stored,
            // only logged.
            String token = FirebaseInstanceId.getInstance().getToken();

            if (!TextUtils.isEmpty(token)) {
                SharedPreferUtils.write("push_token_file", "token", token);
                SharedPreferUtils.write_int("push_token_file", "token_type", 1);//1:谷歌
            }

            LogUtil.i("FCM", "FCM onTokenRefresh Push_Token ：" + token);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a Chinese-language locale or on an exception. Otherwise it returns the token
     * as read, which callers must be prepared to find null or empty.
     */
    public static String getFcmToken() {
        try {
            String languageName = Locale.getDefault().getLanguage();
            if (languageName.startsWith("zh"))
                return "";

            String token = FirebaseInstanceId.getInstance().getToken();
            LogUtil.i("FCM", "FCM Push_Token 1 ：" + token);

            if (!TextUtils.isEmpty(token)) {
                SharedPreferUtils.write("push_token_file", "token", token);
                SharedPreferUtils.write_int("push_token_file", "token_type", 1);//1:谷歌
            }
            return token;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
