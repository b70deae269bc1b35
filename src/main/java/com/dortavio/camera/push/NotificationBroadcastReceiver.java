/*
 * Handles a broadcast carrying a serialized PushInfoBean under the "push_info" extra and routes it
 * to PushReceiverTools. It then cancels every notification the app has shown.
 */
package com.dortavio.camera.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.utils.LogUtil;

/**
 * 用来处理点击通知栏的门铃推送消息的广播
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushInfoBean ringPushBean = (PushInfoBean) intent.getSerializableExtra("push_info");
        if (null != ringPushBean) {
            LogUtil.i("NotificationBroadcastReceiver", "== NotificationBroadcastReceiver == ringPushBean : " + new Gson().toJson(ringPushBean));
            // Device type "2" with a non-zero alarm time goes to ring handling, with the time
            // passed as its decimal string, e.g. 12345 becomes "12345". Anything else, including a
            // zero time, goes to onNotificationClicked.
            if ("2".equals(ringPushBean.getDeviceType()) && ringPushBean.getAlarmTime() != 0) {
                PushReceiverTools.onRingPushArrived(context,
                        ringPushBean.getTitle(),
                        ringPushBean.getContent(),
                        ringPushBean.getDeviceSn(),
                        ringPushBean.getAlarmId(),
                        ringPushBean.getAlarmTime() + "");
            } else {
                PushReceiverTools.onNotificationClicked(context, ringPushBean);
            }
        }

        // Runs even when the extra is missing, so every receipt of this broadcast clears all of
        // the app's notifications.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
