/*
 * Singleton that carries a push-click navigation across login. The usual order is:
 * isHuaWeiClickNotification checks the launch intent, then ConvertPushInfoBean parses the "data"
 * extra. Before loginSuccess has been called, it stores the target class, opens MainActivity,
 * calls the listener and returns null. After login it returns the bean directly. gotoTargetClass
 * later starts the stored class with push_info (and device_info when possible) and clears the
 * pending state.
 */
package com.dortavio.camera.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.utils.LogUtil;

/**
 * 华为手机点击推送信息，未登录时先打开 MainActivity，登录成功后再跳转到指定界面
 */
public class HuaWeiPushClickManager {

    private String TAG = getClass().getSimpleName();
    /**
     * Only loginSuccess sets this to true.
     */
    private boolean loginSuccess = false;
    private PushInfoBean targetPushInfo;
    private Class targetCls;

    private HuaWeiPushClickManager() {
    }

    public static HuaWeiPushClickManager getInstance() {
        return Factory.Instance;
    }

    /**
     * Holder class: Instance is created when getInstance first touches Factory, and JVM class
     * initialisation makes that happen once.
     */
    private static class Factory {
        private static HuaWeiPushClickManager Instance = new HuaWeiPushClickManager();
    }

    public boolean isHuaWeiClickNotification(Activity activity) {
        String IsClickNotification = activity.getIntent().getStringExtra("IsClickNotification");
        LogUtil.i(TAG, "HuaWei IsClickNotification : " + IsClickNotification);
        // Only the exact string "true" counts; a missing extra is null and gives false.
        if ("true".equals(IsClickNotification))
            return true;
        return false;
    }

    public PushInfoBean ConvertPushInfoBean(Activity activity, Class targetCls, OnPushFinishListener listener) {
        try {
            String pushData = activity.getIntent().getStringExtra("data");
            LogUtil.obj(TAG, pushData, "loginSuccess :" + this.loginSuccess + " , HuaWei obj : ");
            // Missing or empty data returns null and leaves the stored state as it is. A JSON
            // parse error is swallowed and also returns null.
            if (!TextUtils.isEmpty(pushData)) {
                this.targetPushInfo = new Gson().fromJson(pushData, PushInfoBean.class);
                if (!this.loginSuccess) {
                    this.targetCls = targetCls;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    if (listener != null)
                        listener.PushFinish();
                    return null;
                }
                // After login the caller handles the bean itself, so the target is cleared and a
                // later gotoTargetClass starts nothing.
                this.targetCls = null;
                LogUtil.i(TAG, "HuaWei Push ConvertPushInfoBean :  " + new Gson().toJson(this.targetPushInfo));
                return targetPushInfo;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 不自动登录，清空跳转界面
     */
    public void notAotulogin() {
        // Clearing only the class is enough to stop gotoTargetClass, which needs both class and
        // bean.
        this.targetCls = null;
    }

    public void loginSuccess(String msg) {
        this.loginSuccess = true;
        LogUtil.i(TAG, msg + " , loginSuccess()");
    }

    public void print(String msg) {
        LogUtil.i(TAG, "HuaWei print : " + msg);
    }

    public void gotoTargetClass(Activity activity) {
        // All three must hold: a target stored before login, a parsed bean, and login done.
        if (this.targetCls != null && this.targetPushInfo != null && this.loginSuccess) {
            Intent intent = new Intent(activity, this.targetCls);
            intent.putExtra("push_info", this.targetPushInfo);//华为推送
            // device_info is attached only when the bean has a non-empty serial number.
            if(!TextUtils.isEmpty(this.targetPushInfo.getDeviceSn())) {
                DevicesBean bean = new DevicesBean();
                bean.setSn(this.targetPushInfo.getDeviceSn());
                // Device type must parse as an integer; a missing or non-numeric value means
                // device_info is not attached.
                try {
                    bean.setType(Integer.valueOf(this.targetPushInfo.getDeviceType()));
                    intent.putExtra("device_info", bean);
                } catch (NumberFormatException e) {
                    LogUtil.i(TAG, "HuaWei device type not numeric : " + this.targetPushInfo.getDeviceType());
                }
            }
            activity.startActivity(intent);
            LogUtil.i(TAG, "gotoTargetClass()");
            // Clearing both after launch makes a repeat call a no-op until a new push is
            // converted.
            this.targetPushInfo = null;
            this.targetCls = null;
        }
    }

    /**
     * Called only on the pre-login path of ConvertPushInfoBean, after MainActivity has been
     * started.
     */
    public interface OnPushFinishListener {
        void PushFinish();
    }
}
