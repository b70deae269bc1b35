/*
 * Wraps a Context to build and post notifications on one channel, CHANNEL_ID. On Android O and
 * later, the constructor creates that channel unless it already exists. getNotification returns a
 * pre-filled NotificationCompat.Builder for a title and text, which callers may change before
 * passing it to notify with an id. The NotificationManager is fetched once and then cached.
 */
package com.dortavio.camera.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dortavio.camera.R;

public class NotificationHelper extends ContextWrapper {

    private static final String CHANNEL_NAME = "MN FCM Channel";
    private static final String CHANNEL_DESCRIPTION = "default channel";

    public static final String CHANNEL_ID = "m_prilalix_fcm";

    private NotificationManager mNotificationManager;
    private NotificationChannel mNotificationChannel;


    public NotificationHelper(Context base) {
        super(base);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the channel already exists it is left as it is, and mNotificationChannel stays
            // null. Channel settings cannot be changed by the app after creation, so the settings
            // below only apply when the channel is first created.
            NotificationChannel notificationChannel = getNotificationManager().getNotificationChannel(CHANNEL_ID);

            if (notificationChannel != null) {
                Log.i("NotificationHelper", "通知通道被占用");
                return;
            }
            mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationChannel.setShowBadge(true);
            mNotificationChannel.setBypassDnd(true); //可设置绕过免打扰模式
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // delay before the first vibration.
            mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
            mNotificationChannel.setDescription(CHANNEL_DESCRIPTION);
            getNotificationManager().createNotificationChannel(mNotificationChannel);
        }
    }

    public NotificationCompat.Builder getNotification(String title, String content) {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;
        // From Android O the channel supplies the importance, so the builder gets the channel id.
        // Older versions use the constructor without a channel and rely on the priority set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSound(notificationSound);
        builder.setSmallIcon(R.mipmap.icon_logos);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logos));
        builder.setVibrate(new long[]{100, 200, 300, 400});
        // -1 sets every default flag bit, which asks for the system default sound, vibration and
        // lights.
        builder.setDefaults(-1);
        builder.setAutoCancel(true);

        return builder;
    }

    /**
     * Builds the notification only when it is posted. Reusing an id replaces the notification
     * already shown under that id.
     */
    public void notify(int id, NotificationCompat.Builder notificationCompat) {
        if (getNotificationManager() != null) {
            getNotificationManager().notify(id, notificationCompat.build());
        }
    }


    private NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }


}
