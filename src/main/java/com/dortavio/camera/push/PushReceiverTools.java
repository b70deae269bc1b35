/*
 * Turns arriving pushes into app actions: it launches a screen for a tapped notification, opens
 * the ring screen for a doorbell call, records a pending TF card format in shared preferences, and
 * flags new messages on the home screen. All methods are static and keep no state.
 * HomeActivity.getInstance() decides whether the home screen already exists.
 */
package com.dortavio.camera.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.modules.ring.RingActivity;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;

/**
 * 各推送通道(FCM, 小米, 友盟, 通知栏广播)共用的推送处理: 到达, 门铃来电, TF卡格式化, 点击通知.
 */
public class PushReceiverTools {

    private static final String TAG = "PushReceiverTools";

    /**
     * 点击通知: 首页已在运行时交给首页按报警类型跳转, 否则从启动页启动 APP, 登录后由首页跳转.
     */
    public static void onNotificationClicked(Context context, PushInfoBean pushInfoBean) {
        LogUtil.i(TAG, "onNotificationClicked : " + new Gson().toJson(pushInfoBean));
        Intent intent;
        // The check happens at click time. If the home screen is gone, MainActivity receives the
        // same push_info extra instead.
        if (HomeActivity.getInstance() != null) {
            intent = new Intent(context, HomeActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        intent.putExtra("push_info", pushInfoBean);
        // NEW_TASK is required because the context may be a receiver or service rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 门铃来电推送: 打开来电界面
     */
    public static void onRingPushArrived(Context context, String title, String text, String deviceSn,
                                         String alarmId, String alarmTime) {
        PushInfoBean bean = new PushInfoBean();
        bean.setTitle(title);
        bean.setContent(text);
        bean.setDeviceType("2");
        bean.setDeviceSn(deviceSn);
        bean.setAlarmId(alarmId);
        long time = 0;
        // Only text that PatternVerify.isNumeric accepts reaches Long.parseLong. Null or any other
        // text leaves the time at 0.
        if (alarmTime != null && PatternVerify.isNumeric(alarmTime)) {
            time = Long.parseLong(alarmTime);
        }
        bean.setAlarmTime(time);
        LogUtil.i(TAG, "onRingPushArrived : " + new Gson().toJson(bean));

        Intent intent = new Intent(context, RingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", text);
        // RingActivity receives the whole bean as JSON under customContentString. It also receives
        // the title, the description and the parsed time as separate extras.
        intent.putExtra("customContentString", new Gson().toJson(bean));
        intent.putExtra("alarmTime", time);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /**
     * TF卡需要格式化的推送: 记下该设备待格式化, 设备设置页据此显示提示; 点击推送未带设备时存储卡页取这里记下的序列号与类型
     */
    public static void tfFormatArrived(String deviceSn, String deviceType) {
        LogUtil.i(TAG, "tfFormatArrived : " + deviceSn + " , " + deviceType);
        // A null serial writes nothing. Otherwise three entries go under the same preference name:
        // the serial as a flag key, then the serial and the type as the latest pending device. A
        // non-numeric type is stored as "1".
        if (deviceSn != null) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", deviceSn, "YES");
            SharedPreferUtils.write("tf_card_waiting_for_formatting", "tf_card_format_sn", deviceSn);
            SharedPreferUtils.write("tf_card_waiting_for_formatting", "tf_card_format_sn_devtype",
                    PatternVerify.isNumeric(deviceType) ? deviceType : "1");
        }
    }

    /**
     * 其它报警推送到达: 首页消息栏显示小红点并刷新消息页
     */
    public static void onPushArrived(Context context, String deviceSn, String deviceType) {
        LogUtil.i(TAG, "onPushArrived : " + deviceSn + " , " + deviceType);
        // Posted to the main looper so the UI work runs on the main thread, whatever thread
        // delivered the push. The context, serial and type are only logged.
        new Handler(Looper.getMainLooper()).post(() -> {
            HomeActivity home = HomeActivity.getInstance();
            if (home != null) {
                home.setTabMsgPointShow(true);
                home.refresh(1);
            }
        });
    }
}
