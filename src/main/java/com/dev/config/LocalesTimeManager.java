/*
 * Reads and changes a device's DSTEnable setting. Each public call runs one blocking MNJni request
 * on BaseApplication.threadPool, parses the reply with Gson, and reports the result to the
 * callback on BaseApplication.mainHandler. The callback field is the only shared state, and
 * onRelease nulls it. A reply that is empty, fails to parse, or whose isResult() is false is
 * reported through the error method, not the success one.
 */
package com.dev.config;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LocalesConfigBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class LocalesTimeManager implements BaseReqManager {

    private String TAG = LocalesTimeManager.class.getSimpleName();
    /**
     * Set in the constructor and nulled by onRelease. It can become null between the worker-thread
     * check and the moment the posted block runs, so both places test it.
     */
    private DevSetInterface.LocalesConfigCallBack callback;

    public LocalesTimeManager(DevSetInterface.LocalesConfigCallBack callback) {
        this.callback = callback;
    }


    /**
     * Returns at once. The request and parsing run on a pool thread, and the outcome arrives later
     * on the main thread.
     */
    public /**
     * 获取夏令时配置
     */
    void getLocalesConfig(final String sn) {

        BaseApplication.threadPool.execute(() -> {

            try {

                // The body is a fixed JSON string. The reply is trimmed before logging and
                // parsing, so surrounding whitespace never reaches Gson.
                String method = "{\"method\":\"getConfig\"}";
                String json = RENVERA.MNJni.RequestLocalesConfig(sn, method, 15);
                LocalesConfigBean bean = null;
                // A null or empty reply leaves bean null, and the posted block turns that into
                // onLocalesConfigBackErr.
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取设备夏令时配置 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), LocalesConfigBean.class);
                }

                // If onRelease ran before the reply arrived, nothing is posted. This check runs on
                // the worker thread; the posted block checks the field again when it runs.
                if (callback == null) {
                    return;
                }
                // Copied into a local because bean is reassigned above, and a lambda can only
                // capture effectively final variables.
                LocalesConfigBean localesConfigBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // Success needs both a parsed bean and isResult() returning true. A bean whose
                    // isResult() is false goes to the error method just like a missing one.
                    if (localesConfigBean == null || !localesConfigBean.isResult()) {
                        callback.onLocalesConfigBackErr();
                        return;
                    }
                    callback.onLocalesConfigCallBack(localesConfigBean);

                });

            } catch (Exception e) {
                // Native failures and Gson syntax errors on malformed replies end here. They are
                // reported through the same error method as an empty reply.
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onLocalesConfigBackErr();
                    }
                });
            }
        });
    }

    /**
     * 设置夏令时配置
     */
    public void setLocalesConfig(final String sn, final boolean DSTEnable) {
        BaseApplication.threadPool.execute(() -> {

            try {
                // DSTEnable is concatenated as a JSON boolean. For example, false gives
                // {"method":"setConfig","params":{"DSTEnable":false}}.
                String method = "{\"method\":\"setConfig\",\"params\":{\"DSTEnable\":" + DSTEnable + "}}";
                String json = RENVERA.MNJni.RequestLocalesConfig(sn, method, 15);
                DevSetBaseBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "设置设备夏令时配置 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), DevSetBaseBean.class);
                }

                if(callback==null){
                    return;
                }
                DevSetBaseBean baseBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // Only isResult() of the base reply is checked. No field of the new setting is
                    // read back.
                    if (baseBean == null || !baseBean.isResult()) {
                        callback.onSetLocalesConfigCallBackErr();
                        return;
                    }

                    callback.onSetLocalesConfigCallBack(baseBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSetLocalesConfigCallBackErr();
                    }
                });
            }
        });

    }


    @Override
    public void onRelease() {
        // Tasks already queued still send their requests, but nothing reaches the old listener
        // afterwards.
        callback = null;
    }
}
