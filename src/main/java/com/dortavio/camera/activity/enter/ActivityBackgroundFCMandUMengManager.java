/*
 * Turns the alarm fields of a tapped push notification into a PushInfoBean and decides which
 * screen to open. The fields come either as string extras on the launching activity's Intent or
 * from a Umeng message's extra map. The two routing methods apply the same ordered checks on
 * alarmType, subAlarmType and deviceType, then start one target activity or hand off to
 * PushReceiverTools.onRingPushArrived, and finally finish the calling activity. The two
 * getAndCheckPushInfo overloads only build the bean and never navigate, so a caller can inspect it
 * first. All methods are static and share no state beyond the log tag.
 */
package com.dortavio.camera.activity.enter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.push.PushReceiverTools;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class ActivityBackgroundFCMandUMengManager {

    private static final String TAG = "ActivityBackground";

    /**
     * * 具有后台fcm推送
     */
    public static void fcmPushInBackgroud(Activity activity) {
        // Each extra is read as a String, and a missing key gives null. The equals checks below
        // tolerate null because the literal is always the receiver.
        String alarmId = activity.getIntent().getStringExtra("alarmId");
        String deviceSn = activity.getIntent().getStringExtra("deviceSn");
        String deviceId = activity.getIntent().getStringExtra("deviceId");
        String deviceType = activity.getIntent().getStringExtra("deviceType");
        String alarmTime = activity.getIntent().getStringExtra("alarmTime");
        String alarmType = activity.getIntent().getStringExtra("alarmType");
        String subAlarmType = activity.getIntent().getStringExtra("subAlarmType");

        // Any exception inside is only printed, whether it comes from PatternVerify, Long.valueOf
        // or startActivity. The calling activity then stays open because finish is never reached.
        try {
            PushInfoBean pushInfoBean = new PushInfoBean();
            pushInfoBean.setDeviceSn(deviceSn);
            pushInfoBean.setDeviceId(deviceId);
            pushInfoBean.setDeviceType(deviceType);

            // alarmTime is parsed only when it is non-empty and PatternVerify judges it numeric;
            // otherwise the bean keeps its default alarm time. A digit string too long for a long
            // would still make Long.valueOf throw, which ends in the outer catch.
            if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
            }
            pushInfoBean.setAlarmId(alarmId);
            pushInfoBean.setAlarmType(alarmType);
            pushInfoBean.setSubAlarmType(subAlarmType);

            // Branches are tested top to bottom and the first match wins. For example, alarmType
            // "2", subAlarmType "10" and deviceType "2" open DevSetTFActivity, because the TF test
            // comes before the device-type test.
            if ("1000".equals(alarmType) && "1".equals(subAlarmType)) {
                Intent intent = new Intent(activity, HomeActivity.class);
                // The feedback flag is the only difference from the next branch, which opens
                // HomeActivity with no extras.
                intent.putExtra("feedback", true);
                activity.startActivity(intent);
            } else if("1000".equals(pushInfoBean.getAlarmType()) && "2".equals(pushInfoBean.getSubAlarmType())){
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
            }
            /****************** TF卡推送点击跳转 **/
            else if ("2".equals(alarmType) && ("10".equals(subAlarmType) || "11".equals(subAlarmType))) {
                // DevSetTFActivity receives a DevicesBean holding just the serial and type, not
                // the PushInfoBean, plus push_click set to true.
                DevicesBean devicesBean = new DevicesBean();
                devicesBean.setSn(deviceSn);
                try {
                    // A null or non-numeric deviceType makes Integer.valueOf throw
                    // NumberFormatException. It is caught here, so the screen still opens with the
                    // bean's default type.
                    devicesBean.setType(Integer.valueOf(deviceType));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(activity, DevSetTFActivity.class);
                intent.putExtra("device", devicesBean);
                intent.putExtra("push_click", true);
                activity.startActivity(intent);
            } else if ("2".equals(deviceType)) {   //设备类型 2 为铃铛
                // The ring hand-off needs both a numeric alarmTime and no live HomeActivity
                // instance. If either fails, the same battery-or-playback choice as the final else
                // is made. For example, a numeric alarmTime such as "123" with
                // HomeActivity.getInstance() null calls onRingPushArrived. With an instance
                // present, alarmType "2" and subAlarmType "12" open BatteryPowerActivity instead.
                if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime) && HomeActivity.getInstance() == null) {
                    // No PushInfoBean is passed here. The raw serial, alarm id and alarm time
                    // string go instead, along with fixed literal strings for title and text.
                    PushReceiverTools.onRingPushArrived(activity, "title", ".text",deviceSn,alarmId,alarmTime);
                } else {
                    LogUtil.i(TAG, "== push == CloudPlayActivity.class ==xyz2020.3.6");
                    // alarmType "2" with subAlarmType "12" goes to BatteryPowerActivity, and every
                    // other combination reaching here goes to CloudPlayActivity. Both receive the
                    // bean under the key push_info.
                    if ("2".equals(pushInfoBean.getAlarmType()) && "12".equals(pushInfoBean.getSubAlarmType())) {
                        Intent intent = new Intent(activity, BatteryPowerActivity.class);
                        intent.putExtra("push_info", pushInfoBean);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, CloudPlayActivity.class);
                        intent.putExtra("push_info", pushInfoBean);
                        activity.startActivity(intent);
                    }

                }

            } else {
                // An alarm lands here when no earlier test matched and its device type is not "2".
                // It gets the same battery-or-playback split as above.
                LogUtil.i(TAG,"== push == CloudPlayActivity.class ==xyz2020.3.6");
                if ("2".equals(pushInfoBean.getAlarmType()) && "12".equals(pushInfoBean.getSubAlarmType())) {
                    Intent intent = new Intent(activity, BatteryPowerActivity.class);
                    intent.putExtra("push_info", pushInfoBean);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CloudPlayActivity.class);
                    intent.putExtra("push_info", pushInfoBean);
                    activity.startActivity(intent);
                }

            }
            // finish runs after whichever branch ran, including the ring hand-off, so the entry
            // activity closes in every non-failing case.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * * 带umeng推送，判断信息跳转
     */
    public static boolean initUmengNotNull(Activity activity, UMessage umengMessage) {
        // Returns true only after the message was routed and the activity finished. It returns
        // false for a null message or when routing threw.
        if (umengMessage != null) {
            LogUtil.i(TAG, "goNextTip UMConfigure umengMessage != null");
            try {
                // A null extra map throws NullPointerException on the first get. The catch turns
                // this into a false return without any navigation.
                Map<String, String> extra = umengMessage.extra;//得到推送过来的消息
                String deviceType = extra.get("deviceType");
                String alarmType = extra.get("alarmType");
                String subAlarmType = extra.get("subAlarmType");
                String alarmId = extra.get("alarmId");
                String deviceSn = extra.get("deviceSn");
                String deviceId = extra.get("deviceId");
                String alarmTime = extra.get("alarmTime");

                PushInfoBean pushInfoBean = new PushInfoBean();
                pushInfoBean.setDeviceSn(deviceSn);
                pushInfoBean.setDeviceId(deviceId);
                pushInfoBean.setDeviceType(deviceType);

                if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                    pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
                }
                pushInfoBean.setAlarmId(alarmId);
                pushInfoBean.setAlarmType(alarmType);
                pushInfoBean.setSubAlarmType(subAlarmType);

                // Uses the same ordered routing as fcmPushInBackgroud, but reads its fields from
                // the Umeng extra map instead of Intent extras.
                if ("1000".equals(alarmType) && "1".equals(subAlarmType)) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("feedback" , true);
                    activity.startActivity(intent);
                } else if("1000".equals(pushInfoBean.getAlarmType()) && "2".equals(pushInfoBean.getSubAlarmType())){
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                }
                /****************** TF卡推送点击跳转 **/
                else if ("2".equals(alarmType) && ("10".equals(subAlarmType) || "11".equals(subAlarmType))) {
                    DevicesBean devicesBean = new DevicesBean();
                    devicesBean.setSn(deviceSn);
                    try {
                        // A missing or non-numeric deviceType is caught locally, so
                        // DevSetTFActivity still opens.
                        devicesBean.setType(Integer.valueOf(deviceType));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(activity, DevSetTFActivity.class);
                    intent.putExtra("device", devicesBean);
                    intent.putExtra("push_click", true);
                    activity.startActivity(intent);

                }else if ("2".equals(deviceType)) {   //设备类型 2 为铃铛
                    if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime) && HomeActivity.getInstance() == null) {
                        // Unlike the Intent-based path, the ring hand-off here receives the
                        // message's own title and text.
                        PushReceiverTools.onRingPushArrived(activity, umengMessage.title, umengMessage.text,deviceSn,alarmId,alarmTime);
                    } else {
                        LogUtil.i(TAG,"== push == CloudPlayActivity.class ==xyz2020.3.6");
                        if ("2".equals(pushInfoBean.getAlarmType()) && "12".equals(pushInfoBean.getSubAlarmType())) {
                            Intent intent = new Intent(activity, BatteryPowerActivity.class);
                            intent.putExtra("push_info", pushInfoBean);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, CloudPlayActivity.class);
                            intent.putExtra("push_info", pushInfoBean);
                            activity.startActivity(intent);
                        }

                    }

                } else {
                    LogUtil.i(TAG,"== push == CloudPlayActivity.class ==xyz2020.3.6");
                    if ("2".equals(pushInfoBean.getAlarmType()) && "12".equals(pushInfoBean.getSubAlarmType())) {
                        Intent intent = new Intent(activity, BatteryPowerActivity.class);
                        intent.putExtra("push_info", pushInfoBean);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, CloudPlayActivity.class);
                        intent.putExtra("push_info", pushInfoBean);
                        activity.startActivity(intent);
                    }


                }
                activity.finish();
                // true tells the caller that navigation was handled and the activity is already
                // finishing.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // After a caught exception, control falls through to the final return false, so
                // the caller sees the same result as for a null message.
                LogUtil.i(TAG, "UMConfigure umengMessage != null  exce:::: " + e.getMessage());

            }

        } else {
            LogUtil.i(TAG, "goNextTip     UMConfigure null");
            return false;
        }
        return false;
    }


    /**
     * * umeng或fcm获取推送信息
     */
    public static PushInfoBean getAndCheckPushInfo(Activity activity, UMessage umengMessage) {
        // Prefers the Umeng extra map when the message and its map are both present; otherwise it
        // falls back to the activity's Intent extras. Neither path starts an activity or finishes
        // the caller.
        try {
            if (umengMessage != null && umengMessage.extra != null) {
                Map<String, String> extra = umengMessage.extra;
                String alarmId = extra.get("alarmId");
                String deviceType = extra.get("deviceType");
                String alarmType = extra.get("alarmType");
                String subAlarmType = extra.get("subAlarmType");
                String deviceSn = extra.get("deviceSn");
                String deviceId = extra.get("deviceId");
                String alarmTime = extra.get("alarmTime");

                PushInfoBean pushInfoBean = new PushInfoBean();
                pushInfoBean.setDeviceSn(deviceSn);
                pushInfoBean.setDeviceId(deviceId);
                pushInfoBean.setDeviceType(deviceType);
                if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                    pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
                }
                pushInfoBean.setAlarmId(alarmId);
                pushInfoBean.setAlarmType(alarmType);
                pushInfoBean.setSubAlarmType(subAlarmType);
                // This branch returns a bean even when alarmType is absent, unlike the Intent
                // branch below.
                return pushInfoBean;
            } else {
                String alarmId = activity.getIntent().getStringExtra("alarmId");
                String deviceSn = activity.getIntent().getStringExtra("deviceSn");
                String deviceId = activity.getIntent().getStringExtra("deviceId");
                String deviceType = activity.getIntent().getStringExtra("deviceType");
                String alarmTime = activity.getIntent().getStringExtra("alarmTime");
                String alarmType = activity.getIntent().getStringExtra("alarmType");
                String subAlarmType = activity.getIntent().getStringExtra("subAlarmType");

                // An empty or missing alarmType is treated as no push info, and null is returned.
                if (TextUtils.isEmpty(alarmType)) {
                    return null;
                }else {
                    PushInfoBean pushInfoBean = new PushInfoBean();
                    pushInfoBean.setDeviceSn(deviceSn);
                    pushInfoBean.setDeviceId(deviceId);
                    pushInfoBean.setDeviceType(deviceType);
                    if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                        pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
                    }
                    pushInfoBean.setAlarmId(alarmId);
                    pushInfoBean.setAlarmType(alarmType);
                    pushInfoBean.setSubAlarmType(subAlarmType);
                    return pushInfoBean;

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught in either branch.
        return null;
    }


    /**
     * * intent获取推送信息
     */
    public static PushInfoBean getAndCheckPushInfo(Intent intent) {
        // Reads the same keys from the Intent's Bundle. No alarmType check is made, so any Intent
        // with extras yields a bean, possibly with every field null.
        try {
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                String alarmId = bundle.getString("alarmId");
                String deviceType = bundle.getString("deviceType");
                String alarmType = bundle.getString("alarmType");
                String subAlarmType = bundle.getString("subAlarmType");
                String deviceSn = bundle.getString("deviceSn");
                String deviceId = bundle.getString("deviceId");
                String alarmTime = bundle.getString("alarmTime");

                PushInfoBean pushInfoBean = new PushInfoBean();
                pushInfoBean.setDeviceSn(deviceSn);
                pushInfoBean.setDeviceId(deviceId);
                pushInfoBean.setDeviceType(deviceType);
                // Uses the same numeric guard as the other builders; without it, a non-numeric
                // time would throw and the method would return null.
                if (alarmTime != null && !"".equals(alarmTime) && PatternVerify.isNumeric(alarmTime)) {
                    pushInfoBean.setAlarmTime(Long.valueOf(alarmTime));
                }
                pushInfoBean.setAlarmId(alarmId);
                pushInfoBean.setAlarmType(alarmType);
                pushInfoBean.setSubAlarmType(subAlarmType);
                return pushInfoBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned for a null Intent, an Intent without extras, or a caught exception.
        return null;
    }
}
