/*
 * Queries and sets a device's language and queries its video standard, each on the shared thread
 * pool. Results go to one LanguageConfigCallBack on the main handler. Language requests go through
 * MNJni.RequestLanguageConfig with a JSON method string, while the standard query uses
 * MNJni.GetVideoStandard with no request body. Each non-empty reply is trimmed and parsed with
 * Gson. It counts as success only when the bean is non-null and isResult() is true; otherwise, or
 * on an exception, the matching error method is called. onRelease nulls the callback, which is
 * checked before each post and again in each branch of the posted runnable.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LanguageBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.activity.devconfiguration.DevStandardBean;
import com.dortavio.camera.utils.LogUtil;

public class LanguageManager implements BaseReqManager {
    private String TAG = LanguageManager.class.getSimpleName();
    /**
     * Package-private, set by the constructor and nulled by onRelease. It is read on both pool and
     * main threads.
     */
    DevSetInterface.LanguageConfigCallBack callback;

    public LanguageManager(DevSetInterface.LanguageConfigCallBack callback) {
        this.callback = callback;
    }

    public void getLanguageConfig(String sn){
        BaseApplication.threadPool.execute(()->{
            try {
                LanguageBean bean = null;
                String result = MNJni.RequestLanguageConfig(sn,"{\"method\":\"getConfig\"}",15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"获取设备语言配置 : "+result.trim());
                    // Trimming before parsing removes surrounding whitespace from the native
                    // reply, so Gson sees only the JSON text.
                    bean = new Gson().fromJson(result.trim(), LanguageBean.class);
                }
                LanguageBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    // The null check sits inside each branch, so a release that happens after the
                    // post but before the run drops the reply.
                    if(finalBean != null && finalBean.isResult()){
                        if (callback == null) return;
                        callback.onLanguageConfigCallBack(finalBean);
                    }else{
                        if (callback == null) return;
                        callback.onLanguageConfigBackErr();
                    }
                });
            } catch (Exception e) {
                // Exceptions, including Gson parse errors, are turned into onLanguageConfigBackErr
                // on the main thread.
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    callback.onLanguageConfigBackErr();
                });
            }
        });
    }

    public void setLanguageConfig(String sn,String language){
        BaseApplication.threadPool.execute(()->{
            try {
                DevSetBaseBean bean = null;
                // language is placed between quotes without escaping, so it must not contain a
                // double quote or backslash. For example, "en" gives
                // {"method":"setConfig","params":{"Language":"en"}}.
                String param = "{\"method\":\"setConfig\",\"params\":{\"Language\":\""+language+"\"}}";
                String result = MNJni.RequestLanguageConfig(sn,param,15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"设置设备语言配置 : "+result.trim());
                    bean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if(finalBean != null && finalBean.isResult()){
                        if (callback == null) return;
                        callback.onSetLanguageConfigCallBack(finalBean);
                    }else{
                        if (callback == null) return;
                        callback.onSetLanguageConfigCallBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    callback.onSetLanguageConfigCallBackErr();
                });
            }
        });
    }

    /**
     * 获取制式信息
     */
    public void getVideoStandard(String sn){
        BaseApplication.threadPool.execute(()->{
            try {
                DevStandardBean bean = null;
                // Unlike the language calls, the native standard query takes only sn and the 15
                // argument, with no JSON request.
                String result = MNJni.GetVideoStandard(sn,15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"获取设备制式 : "+result.trim());
                    bean = new Gson().fromJson(result.trim(), DevStandardBean.class);
                }
                DevStandardBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if(finalBean != null && finalBean.isResult()){
                        if (callback == null) return;
                        // The standard result goes to a separate callback pair on the same
                        // listener, so one callback object serves all three requests.
                        callback.onStandardConfigCallBack(finalBean);
                    }else{
                        if (callback == null) return;
                        callback.onStandardConfigBackErr();
                    }
                });
            } catch (Exception e) {
                // An empty reply, a failed parse and a result-false bean all end in
                // onStandardConfigBackErr.
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    callback.onStandardConfigBackErr();
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Requests already queued still run, but their outcomes are discarded by the null checks.
        callback = null;
    }
}
