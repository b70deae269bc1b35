// Stand-in for com.umeng.message.PushAgent (Umeng push; not usable on the JVM).
package com.umeng.message;

import android.content.Context;

/**
 * The push client of the application. There is no push service here, so no message ever arrives
 * through it.
 */
public class PushAgent {

    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Marks an app start for the push statistics; with no service there is nothing to report. */
    public void onAppStart() {
    }
}
