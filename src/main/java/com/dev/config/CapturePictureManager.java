/*
 * Requests a device capture through MNJni.SdkCapturePicture on BaseApplication.threadPool, parses
 * the reply into a CoverBean and posts the result to BaseApplication.mainHandler. A missing reply,
 * the text "null" or any exception leads to onGetCapturePictureErr. The listener is checked before
 * posting and again on the main thread.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.CoverBean;
import com.dortavio.camera.utils.LogUtil;

// 封页
public class CapturePictureManager implements BaseReqManager{
    private String TAG = CapturePictureManager.class.getSimpleName();
    DevSetInterface.CapturePictureCallBack callback;

    public CapturePictureManager(DevSetInterface.CapturePictureCallBack callBack) {
        callback = callBack;
    }

    // 获取封页
    public void getCapturePicture(String uuid){
        BaseApplication.threadPool.execute(() -> {
            CoverBean bean = null;
            try {
                String devJson = MNJni.SdkCapturePicture(uuid);
                LogUtil.i(TAG,"获取设备封页 : " + devJson);
                // The reply text "null" is treated like an empty reply, so both lead to the error
                // callback.
                if(!TextUtils.isEmpty(devJson)
                        && !"null".equals(devJson)){
                    bean = new Gson().fromJson(devJson, CoverBean.class);
                }

                if(callback == null){ return;}
                CoverBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    // No result flag is checked; any non-null CoverBean counts as success.
                    if(finalBean == null){
                        callback.onGetCapturePictureErr();
                    } else {
                        callback.onGetCapturePictureBack(finalBean);
                    }

                });
            } catch (Exception e){
                e.printStackTrace();
                if(callback == null){ return;}
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    callback.onGetCapturePictureErr();
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Posted runnables check callback when they run, so a capture finishing after this point
        // is not delivered.
        callback = null;
    }
}
