// Stand-in for com.umeng.message.UmengNotifyClick (Umeng push: notification click handler).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the push message that a notification click put into the launching intent (the JSON body
 * under the "body" extra) and hands it to onMessage. Intents without one are ignored.
 */
public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        if (intent == null) {
            return;
        }
        String body = intent.getStringExtra("body");
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "not a push message: " + e.getMessage());
        }
    }

    protected abstract void onMessage(UMessage msg);
}
