// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push client; not served).
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * Registration needs Xiaomi's push servers; with no network it fails, and the failed "register"
 * result (no registration id) is delivered to the app's PushMessageReceiver as a broadcast, as
 * the service delivers it.
 */
public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    /** Result code of a registration that could not reach the push service. */
    static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;

    public static void registerPush(Context context, String appId, String appKey) {
        // This stub always reports a failed registration and never contacts a server. The real
        // client registers through Xiaomi's push service.
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, ERROR_SERVICE_UNAVAILABLE,
                "push service not reachable", null);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }

    /** Clears the notifications that push messages have posted for this app. */
    public static void clearNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
