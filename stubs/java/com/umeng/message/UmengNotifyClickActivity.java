// Stand-in for com.umeng.message.UmengNotifyClickActivity (Umeng push: activity opened by a vendor-channel notification).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the launching intent to onMessage when it carries a push message (the "body" extra), on
 * create and on each new intent.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasMessage(getIntent())) {
            onMessage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (hasMessage(intent)) {
            onMessage(intent);
        }
    }

    private static boolean hasMessage(Intent intent) {
        return intent != null && intent.getStringExtra("body") != null;
    }

    public void onMessage(Intent intent) {
    }
}
