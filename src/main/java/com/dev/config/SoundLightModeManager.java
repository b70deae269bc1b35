/*
 * Gets and sets a device's alarm light and sound response through
 * MNJni.RequestAlarmAsossiatedConfig. Each request runs on BaseApplication.threadPool and reports
 * back via BaseApplication.mainHandler to the callback held by BaseSetting. Every path in the try,
 * whether a parsed reply, an empty reply or a caught exception, posts a runnable. A failure is
 * reported as null rather than through a separate error method. The callback is looked up only
 * inside the posted runnable, so the post happens even when no callback is set.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlartBean;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class SoundLightModeManager extends BaseSetting {

    public void getSoundLightMode(final String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String options = "{\"method\":\"getConfig\"}";
                    final String optionsResult = MNJni.RequestAlarmAsossiatedConfig(sn, options, 10);

                    // An empty response or an exception produces a null callback.
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("SoundLightModeManager", optionsResult);
                        // Parsing happens before the post, so malformed JSON throws into the catch
                        // below and becomes a null callback rather than a partial bean.
                        final AlartBean alartBean = new Gson().fromJson(optionsResult, AlartBean.class);

                        BaseApplication.mainHandler.post(() -> {
                            if (getCallback() != null) {
                                // The bean is passed on without inspecting its content, so the
                                // receiver must judge whether the device reported success.
                                getCallback().onGetDataCallback(alartBean);
                            }
                        });
                    } else {
                        BaseApplication.mainHandler.post(() -> {
                            if (getCallback() != null) {
                                getCallback().onGetDataCallback(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseApplication.mainHandler.post(() -> {
                        if (getCallback() != null) {
                            getCallback().onGetDataCallback(null);
                        }
                    });
                }
            }
        });
    }

    public void setSoundLightMode(final String sn, final int lightType, final boolean audioEnable,
                                  final boolean whiteLightFlash, final boolean policeLight, final int playCount) {
        BaseApplication.threadPool.execute(() -> {
            try {
                // lightType and playCount are written as JSON numbers and the three booleans as
                // true/false, while LightSeconds is always 60. For example, (1, true, false,
                // false, 3) sends
                // {"method":"setConfig","params":{"LightType":1,"LightSeconds":60,"AudioEnable":true,"WhiteLightFlash":false,"PoliceLight":false,"PlayCount":3}}.
                final String options = "{\"method\":\"setConfig\",\"params\":{\"LightType\":" + lightType + ",\"LightSeconds\":60," +
                        "\"AudioEnable\":" + audioEnable + ",\"WhiteLightFlash\":" + whiteLightFlash + ",\"PoliceLight\":" + policeLight + ",\"PlayCount\":" + playCount + "}}";
                final String optionsResult = MNJni.RequestAlarmAsossiatedConfig(sn, options, 10);

                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("AlartModeManager", "set::::" + optionsResult);

                    final DevSetBaseBean alartBean = new Gson().fromJson(optionsResult, DevSetBaseBean.class);

                    BaseApplication.mainHandler.post(() -> {
                        if (getCallback() != null) {
                            // As with get, the DevSetBaseBean is forwarded without checking its
                            // result flag. Null means the reply was empty or the request threw.
                            getCallback().onSetDataCallback(alartBean);
                        }
                    });
                } else {
                    BaseApplication.mainHandler.post(() -> {
                        if (getCallback() != null) {
                            getCallback().onSetDataCallback(null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        getCallback().onSetDataCallback(null);
                    }
                });
            }
        });
    }

}
