// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics; the served AAR fails verification on the JVM).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Custom events are only written to the log: there is no analytics service to send them to.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }
}
