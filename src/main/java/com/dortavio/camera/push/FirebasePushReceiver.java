/*
 * Receives Firebase Cloud Messaging events for the app's default push channel. A new or refreshed
 * token is saved to the "push_token_file" preferences with token_type 1 and then registered
 * through LoginHelper, unless the default locale's language starts with "zh". An incoming message
 * is used only if it has both a notification payload and a non-empty data map. Its data is turned
 * into a PushInfoBean, with defaults for missing keys, and handed to PushReceiverTools according
 * to alarm and device type. It is then posted as a system notification, and tapping it broadcasts
 * to NotificationBroadcastReceiver. onCreate must run first because sendNotification uses
 * mNotificationHelper, and notifyId is shared by onMessageReceived and sendNotification.
 */
package com.dortavio.camera.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.Locale;
import java.util.Map;

/**
 * 推送:默认推送通道
 */

public class FirebasePushReceiver extends FirebaseMessagingService {
    private static final String TAG = "FirebasePushReceiver";

    /**
     * Built in onCreate; sendNotification dereferences it, so it must not be used before the
     * service is created.
     */
    private NotificationHelper mNotificationHelper;
    /**
     * Per-instance counter used as both the notification id and the PendingIntent request code, so
     * a new service instance starts again from 0.
     */
    public int notifyId = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG , "消息服务已启动");
        mNotificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            // With a Chinese-language default locale the method returns at once, so the token is
            // neither saved, registered nor logged.
            String languageName = Locale.getDefault().getLanguage();
            if (languageName.startsWith("zh"))
                return;

            // A null or empty token is skipped, but the log line below still runs.
            if (token != null && !"".equals(token)) {
                // Token and type are written before LoginHelper.rigisterPush is called.
                SharedPreferUtils.write("push_token_file", "token", token);
                SharedPreferUtils.write_int("push_token_file", "token_type", 1);//1:谷歌
                LoginHelper.rigisterPush();
            }
            LogUtil.i(TAG, "FCM onTokenRefresh Push_Token ：" + token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the current token asynchronously; unlike onNewToken there is no locale check. The
     * try only covers starting the request, and failures inside the listener are just logged.
     */
    public static void refreshFcmToken() {
        try {
            FirebaseInstanceId.getInstance().
                    getInstanceId().
                    addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "getInstanceId failed", task.getException());
                                return;
                            }
                            String token = task.getResult().getToken();
                            LogUtil.i(TAG, "FCM Push_Token 1 ：" + token);
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferUtils.write("push_token_file", "token", token);
                                SharedPreferUtils.write_int("push_token_file", "token_type", 1);
                                LoginHelper.rigisterPush();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Runs before the payload check, so ignored messages still advance the id. The sequence is
        // 1, 2, …, 100, then 101 is reset to 0, so ids cycle over 0..100.
        notifyId++;
        if(notifyId > 100){
            notifyId = 0;
        }

        Log.i(TAG, "=============== 通知来啦 =================");
        Log.i(TAG, "onMessageReceived: " + remoteMessage.getFrom());
        // Messages that carry only data or only a notification are dropped here: no dispatch and
        // no notification.
        if (remoteMessage != null && remoteMessage.getNotification() != null && remoteMessage.getData().size() > 0) {
            Log.i(TAG, "getTitle" + remoteMessage.getNotification().getTitle());
            Log.i(TAG, "getBody" + remoteMessage.getNotification().getBody());

            try {
                Map<String, String> data = remoteMessage.getData();
                String mAlarmId;
                String mDeviceSn;
                String alarmTime;
                String mDeviceType;
                String deviceId;
                String alarmType, subAlarmType;
                // Missing keys fall back to defaults: deviceSn, deviceId and alarmId become "",
                // deviceType "1", alarmTime "0", alarmType "8" and subAlarmType "0".
                if (data.containsKey("deviceSn")) {
                    mDeviceSn = data.get("deviceSn");
                } else {
                    mDeviceSn = "";
                }
                if (data.containsKey("deviceId")) {
                    deviceId = data.get("deviceId");
                } else {
                    deviceId = "";
                }

                if (data.containsKey("deviceType")) {
                    mDeviceType = data.get("deviceType");
                } else {
                    mDeviceType = "1";
                }
                if (data.containsKey("alarmTime")) {
                    alarmTime = data.get("alarmTime");
                } else {
                    alarmTime = "0";
                }
                if (data.containsKey("alarmId")) {
                    mAlarmId = data.get("alarmId");
                } else {
                    mAlarmId = "";
                }

                //默认是8
                if (data.containsKey("alarmType")) {
                    alarmType = data.get("alarmType");
                } else {
                    alarmType = "8";
                }

                if (data.containsKey("subAlarmType")) {
                    subAlarmType = data.get("subAlarmType");
                } else {
                    subAlarmType = "0";
                }
                LogUtil.i(TAG, "mAlarmId = " + mAlarmId);
                LogUtil.i(TAG, "mdeviceSn = " + mDeviceSn);
                LogUtil.i(TAG, "alarmTime = " + alarmTime);
                LogUtil.i(TAG, "mDeviceType = " + mDeviceType);
                LogUtil.i(TAG, "alarmType = " + alarmType);
                LogUtil.i(TAG, "subAlarmType = " + subAlarmType);

                PushInfoBean pushInfo = new PushInfoBean();
                pushInfo.setDeviceSn(mDeviceSn);
                pushInfo.setDeviceId(deviceId);
                pushInfo.setDeviceType(mDeviceType);
                // alarmTime is set only for a numeric string, so the default "0" still goes
                // through Long.valueOf as 0. If a numeric string is too large for a long,
                // Long.valueOf throws NumberFormatException, and the catch below drops the whole
                // message.
                if(alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                    pushInfo.setAlarmTime(Long.valueOf(alarmTime));
                }
                pushInfo.setAlarmId(mAlarmId);
                pushInfo.setAlarmType(alarmType);
                pushInfo.setSubAlarmType(subAlarmType);

                // Dispatch runs before the notification is posted. If it throws, sendNotification
                // is skipped.
                onNotificationArrived(BaseApplication.getContext(), remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(), pushInfo);

                sendNotification(remoteMessage.getNotification(), pushInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        Log.i(TAG, "onMessageSent" + msgId);
    }

    /**
     * 到达通知方法，按告警类型分发处理
     */
    public void onNotificationArrived(Context context, String title, String summary, PushInfoBean pushInfoBean) {
        String mDeviceType = pushInfoBean.getDeviceType();
        String deviceSn = pushInfoBean.getDeviceSn();
        long alarmTime = pushInfoBean.getAlarmTime();
        String alarmId = pushInfoBean.getAlarmId();

        // The SD-card format check comes first, so alarmType "2" with subAlarmType "10" or "11"
        // takes that path even when deviceType is "2". With deviceType "2" and alarmTime 5 it goes
        // to onRingPushArrived. With deviceType "2" but no alarmTime key, alarmTime is 0 and it
        // falls through to onPushArrived.
        if ("2".equals(pushInfoBean.getAlarmType())
                && ("10".equals(pushInfoBean.getSubAlarmType())
                || "11".equals(pushInfoBean.getSubAlarmType()))) {
            // sd卡格式化推送
            PushReceiverTools.tfFormatArrived(deviceSn, mDeviceType);
        } else if ("2".equals(mDeviceType) && alarmTime != 0) {//来电推送
            // alarmTime is passed as its decimal string, e.g. 5 becomes "5".
            PushReceiverTools.onRingPushArrived(context, title, summary, deviceSn, alarmId, alarmTime + "");
        } else {//其它推送处理
            PushReceiverTools.onPushArrived(context, deviceSn, mDeviceType);
        }
    }

    private void sendNotification(RemoteMessage.Notification notification, PushInfoBean bean) {


        // The receiver gets the notification id and the whole PushInfoBean, which must be
        // Parcelable or Serializable for putExtra to compile.
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("notify_id", notifyId);
        intent.putExtra("push_info",bean);
        // Request code is the notification id, so each visible notification has its own
        // PendingIntent slot; FLAG_ONE_SHOT lets it fire once, and the extras (notify_id,
        // push_info) reflect the latest intent posted for that slot.
        PendingIntent contentIntent = PendingIntent.getBroadcast(this,
                notifyId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        // Title and body come from the FCM notification payload, not from the data map. The same
        // notifyId is used for the notification and its click intent.
        NotificationCompat.Builder builder = mNotificationHelper
                .getNotification(notification.getTitle(), notification.getBody());
        builder.setContentIntent(contentIntent);
        mNotificationHelper.notify(notifyId, builder);

    }
}
