// Stand-in for org.android.agoo.mezu.MeizuPushReceiver (Meizu push channel of Umeng push; not served).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The Meizu push channel's receiver. No Meizu push service runs here, so no registration ever
 * arrives; onRegister would take the channel's push id.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String pushId) {
    }
}
