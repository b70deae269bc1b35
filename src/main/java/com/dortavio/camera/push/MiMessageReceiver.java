/*
 * Receives Xiaomi push callbacks and either stores the registration token or hands the message to
 * PushReceiverTools. Message, pass-through and command callbacks only log. A registration result
 * saves the token to shared preferences and then calls LoginHelper.rigisterPush(). The arrival and
 * click callbacks read the same string extras (deviceSn, deviceType, alarmTime, alarmId,
 * alarmType, subAlarmType) and pick a ring, tfFormatArrived, plain-arrival or click handler. The
 * click path also checks HomeActivity.getInstance() and sets BaseApplication.isClickPushStartApp.
 */
package com.dortavio.camera.push;

import android.content.Context;
import android.text.TextUtils;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.presenter.LoginHelper;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送消息接收器：处理注册结果、通知到达与通知点击。
 */
public class MiMessageReceiver extends PushMessageReceiver {

    private static final String TAG = MiMessageReceiver.class.getSimpleName();

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        LogUtil.i(TAG, "onReceiveMessage ==" + message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.i(TAG, "onReceivePassThroughMessage ==" + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.i(TAG, "onCommandResult" + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Returns without storing anything when the result carries no argument list or an empty
        // one, so get(0) below never runs on a null or empty list.
        if (message == null || message.getCommandArguments() == null) {
            return;
        }
        if (message.getCommandArguments().size() == 0) {
            return;
        }

        LogUtil.i(TAG, "onReceiveRegisterResult" + message.toString());
        // The first command argument is taken as the registration id. An empty id is still logged
        // below but is neither stored nor registered.
        String mRegId = message.getCommandArguments().get(0);
        if (!TextUtils.isEmpty(mRegId)) {
            // Token and token_type are both written to "push_token_file" before
            // LoginHelper.rigisterPush() is called.
            SharedPreferUtils.write("push_token_file", "token", mRegId);
            SharedPreferUtils.write_int("push_token_file", "token_type", 3);
            LoginHelper.rigisterPush();
        }

        LogUtil.i("小米推送", "小米 Push_Token ：" + mRegId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String mAlarmId; //报警id
        String mdeviceSn = null; //设备sn
        String deviceId = null;
        String alarmTime;//报警时间
        String mDeviceType; //设备类型
        String alarmType; //消息类型
        String subAlarmType;
        LogUtil.i(TAG, "onNotificationMessageClicked message.toString() ==" + message.toString());

        // When no HomeActivity instance exists, the isClickPushStartApp flag is raised before any
        // routing happens.
        if (HomeActivity.getInstance() == null) {
            BaseApplication.isClickPushStartApp = true;
        }
        // Any exception in this block, such as a null extras map, is printed by the catch below
        // and skips both routing and clearNotification.
        try {
            mdeviceSn = message.getExtra().get("deviceSn");
            deviceId = message.getExtra().get("deviceId");
            mDeviceType = message.getExtra().get("deviceType");
            alarmTime = message.getExtra().get("alarmTime");
            mAlarmId = message.getExtra().get("alarmId");
            alarmType = message.getExtra().get("alarmType");
            subAlarmType = message.getExtra().get("subAlarmType");
            LogUtil.i(TAG, "mAlarmId = " + mAlarmId);
            LogUtil.i(TAG, "mdeviceSn = " + mdeviceSn);
            LogUtil.i(TAG, "alarmTime = " + alarmTime);
            LogUtil.i(TAG, "mDeviceType = " + mDeviceType);
            LogUtil.i(TAG, "alarmType = " + alarmType);
            LogUtil.i(TAG, "subAlarmType = " + subAlarmType);

            PushInfoBean pushInfoBean = new PushInfoBean();
            pushInfoBean.setDeviceSn(mdeviceSn);
            pushInfoBean.setDeviceId(deviceId);
            pushInfoBean.setDeviceType(mDeviceType);
            // alarmTime is copied only when it is a non-empty numeric string: "12345" becomes
            // 12345L, while "abc" or "" leaves the bean's alarm time unset. If
            // PatternVerify.isNumeric accepts a string too long for a long, Long.valueOf throws
            // and the catch skips the rest.
            if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
            }
            pushInfoBean.setAlarmId(mAlarmId);
            pushInfoBean.setAlarmType(alarmType);
            pushInfoBean.setSubAlarmType(subAlarmType);


            // Only device type "2" with a numeric alarmTime and no HomeActivity instance goes to
            // onRingPushArrived, which gets the raw title, content and extras. Every other
            // combination passes the bean to onNotificationClicked.
            if ("2".equals(mDeviceType)) { //门铃
                if (!TextUtils.isEmpty(alarmTime) && PatternVerify.isNumeric(alarmTime)) { //门铃
                    if (HomeActivity.getInstance() != null) {
                        PushReceiverTools.onNotificationClicked(context, pushInfoBean);
                    } else {
                        PushReceiverTools.onRingPushArrived(context, message.getTitle(), message.getContent(), mdeviceSn, mAlarmId, alarmTime);
                    }
                } else {
                    PushReceiverTools.onNotificationClicked(context, pushInfoBean);
                }
            } else {
                PushReceiverTools.onNotificationClicked(context, pushInfoBean);
            }
            //消除通知
            MiPushClient.clearNotification(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        String alarmTime; //报警时间
        LogUtil.i(TAG, "onNotificationMessageArrived ==" + message.toString());
        String mDeviceId = null, deviceSn = null;
        String alarmType = null;
        String subAlarmtype = null;
        //获取推送消息里的扩展字段
        mDeviceId = message.getExtra().get("deviceType");
        deviceSn = message.getExtra().get("deviceSn");
        alarmTime = message.getExtra().get("alarmTime");
        String mAlarmId = message.getExtra().get("alarmId");

        alarmType = message.getExtra().get("alarmType");
        subAlarmtype = message.getExtra().get("subAlarmType");

        // The alarmType/subAlarmType test runs first. alarmType "2" with subAlarmType "10" or "11"
        // goes to tfFormatArrived whatever the device type.
        if ("2".equals(alarmType) && ("10".equals(subAlarmtype) || "11".equals(subAlarmtype))) {
            PushReceiverTools.tfFormatArrived(deviceSn, mDeviceId);
        } else {
            // Unlike the click path, alarmTime is not checked for digits here. Only null, "" and
            // "0" are excluded before ring handling.
            if ("2".equals(mDeviceId) && alarmTime != null && !"".equals(alarmTime) && !"0".equals(alarmTime)) {
                PushReceiverTools.onRingPushArrived(context, message.getTitle(), message.getContent(), deviceSn, mAlarmId, alarmTime);
            } else {
                PushReceiverTools.onPushArrived(context, deviceSn, mDeviceId);
            }
        }

    }


}
