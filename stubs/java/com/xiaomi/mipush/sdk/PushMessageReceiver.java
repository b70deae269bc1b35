// Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi push: the app's receiver base; not served).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's push receiver. MiPushClient delivers a command result to it as a broadcast (action
 * ACTION_RECEIVE_MESSAGE, the MiPushCommandMessage under EXTRA_COMMAND); a "register" result goes
 * to onReceiveRegisterResult, any other to onCommandResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "mipush_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        // Only command results arrive here, handled at once inside onReceive. Push messages never
        // reach the message callbacks, which the library delivers through its own service.
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
        }
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
