/*
 * Reads and writes a device's silent mode and voice setting through MNJni.RequestSound on
 * BaseApplication.threadPool, trimming and parsing each reply with Gson before reporting on
 * BaseApplication.mainHandler. Each request has a success method and an error method on the
 * callback. The error method is chosen when the reply was empty, parsed to null, reported
 * isResult() false, or the task threw. The callback is checked before posting and again inside the
 * posted runnable. After onRelease clears it, new results are not posted and results already
 * queued are dropped.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSoundBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class SoundManager implements BaseReqManager {
    private String TAG = SoundManager.class.getSimpleName();
    private DevSetInterface.DevSoundCallBack callback;

    public SoundManager(DevSetInterface.DevSoundCallBack callback) {
        this.callback = callback;
    }

    public void getDevSound(String sn) {
        BaseApplication.threadPool.execute(() -> {
            DevSoundBean devSoundBean = null;
            try {
                // A getConfig command with no params asks for the current settings. Get and set
                // both go through the same RequestSound call and differ only in the command text.
                final String optionsResult = MNJni.RequestSound(sn, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "获取设备静音和离线语音配置 : " + optionsResult.trim());
                    devSoundBean = new Gson().fromJson(optionsResult.trim(), DevSoundBean.class);
                }

                if (null == callback) {
                    return;
                }

                final DevSoundBean finalDevSoundBean = devSoundBean;
                BaseApplication.mainHandler.post(() -> {
                    // The bean is judged before the callback check, but both branches recheck the
                    // callback, so a release between post and run suppresses either outcome.
                    if (null == finalDevSoundBean || !finalDevSoundBean.isResult()) {
                        if (null == callback) {
                            return;
                        }
                        callback.onDevSoundBackErr();
                        return;
                    }
                    if (null == callback) {
                        return;
                    }
                    callback.onDevSoundBack(finalDevSoundBean);
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    callback.onDevSoundBackErr();
                });
            }
        });
    }

    public void setDevSound(String sn, boolean silentMode, boolean voiceEnable) {
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean devSoundBean = null;
            try {
                // The two booleans become JSON literals, so silentMode=true and voiceEnable=false
                // send {"method":"setConfig","params":{"SilentMode":true,"VoiceEnable":false}}.
                final String options = "{\"method\":\"setConfig\",\"params\":{\"SilentMode\":" + silentMode + "," + "\"VoiceEnable\":" + voiceEnable + "}}";
                final String optionsResult = MNJni.RequestSound(sn, options, 15);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设置设备静音和离线语音配置 : " + optionsResult.trim());
                    devSoundBean = new Gson().fromJson(optionsResult.trim(), DevSetBaseBean.class);
                }

                if (null == callback) {
                    return;
                }

                final DevSetBaseBean finalDevSoundBean = devSoundBean;
                BaseApplication.mainHandler.post(() -> {
                    // A DevSetBaseBean whose isResult() is false counts as a failure, so
                    // onSetDevSoundBack only receives a bean the device marked successful.
                    if (null == finalDevSoundBean || !finalDevSoundBean.isResult()) {
                        if (null == callback) {
                            return;
                        }
                        callback.onSetDevSoundBackErr();
                        return;
                    }
                    if (null == callback) {
                        return;
                    }
                    callback.onSetDevSoundBack(finalDevSoundBean);

                });

            } catch (Exception e) {
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    callback.onSetDevSoundBackErr();
                });
            }
        });
    }


    @Override
    public void onRelease() {
        // Each path in this class checks this field before calling it, so after this no result or
        // error is delivered.
        callback = null;
    }
}
