/*
 * Reads and writes a device's detection region config for a given RegionType through
 * MNJni.RequestDetectRegionConfig. The blocking native call runs on BaseApplication.threadPool,
 * and results are posted to BaseApplication.mainHandler. Both operations pass the listener a
 * single bean, which is null when the reply is empty or is the text "null". The listener therefore
 * decides success itself. The set command nests the region lists as JSON under params.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

public class DetectRegionManager implements BaseReqManager{

    private String TAG = "DetectRegionManager";
    DevSetInterface.DetectRegionCallBack mCallback;

    public DetectRegionManager(DevSetInterface.DetectRegionCallBack callback) {
        mCallback = callback;
    }

    public void getDetectRegion(String uuid, int type) {
        BaseApplication.threadPool.execute(() -> {
            DetectRegion resultRegion = null;
            try {
                // RegionType sits at the top level next to method, not inside params, e.g. type 1
                // gives {"method":"getConfig","RegionType":1}.
                String sendCmd = "{\"method\":\"getConfig\",\"RegionType\":" + type + "}";
                String devJson = MNJni.RequestDetectRegionConfig(uuid,sendCmd,15);
                LogUtil.i(TAG,"获取报警区域 : " + devJson);
                if(!TextUtils.isEmpty(devJson)
                        && !"null".equals(devJson)){
                    resultRegion = new Gson().fromJson(devJson, DetectRegion.class);
                }
                DetectRegion finalResultRegion = resultRegion;
                BaseApplication.mainHandler.post(() -> {
                    if(mCallback != null){
                        // finalResultRegion may be null, so onGetDetectRegionBack has to handle a
                        // null region.
                        mCallback.onGetDetectRegionBack(finalResultRegion);
                    }
                });

            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public void setDetectRegion(String uuid, boolean enable, int type, List<List<DetectRegion.ParamsBean.RegionBean>> regionBeans) {
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean resultBean = null;
            try {
                String sendCmd = "";
                // A null or empty list is sent as an empty Region array, e.g. enable false and
                // type 0 give
                // {"method":"setConfig","params":{"Enable":false,"RegionType":0,"Region":[]}}.
                if(regionBeans == null || regionBeans.size() == 0){
                    sendCmd = "{\"method\":\"setConfig\",\"params\":{\"Enable\":" + enable
                            + ",\"RegionType\":" + type + ",\"Region\":[]}}";
                } else {
                    // Each inner list is one region, so Gson emits an array of arrays of
                    // RegionBean objects.
                    sendCmd = "{\"method\":\"setConfig\",\"params\":{\"Enable\":" + enable
                            + ",\"RegionType\":" + type + ",\"Region\":" + new Gson().toJson(regionBeans) + "}}";
                }
                LogUtil.i(TAG,"设置报警区域 : " + sendCmd);
                String devJson = MNJni.RequestDetectRegionConfig(uuid,sendCmd,15);
                LogUtil.i(TAG,"设置报警区域 Result : " + devJson);
                if(!TextUtils.isEmpty(devJson)
                        && !"null".equals(devJson)){
                    resultBean = new Gson().fromJson(devJson, DevSetBaseBean.class);
                }
                DevSetBaseBean finalResultBean = resultBean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback != null) {
                        // finalResultBean is null for an empty or "null" reply; otherwise the
                        // listener reads its result flag.
                        mCallback.onSetDetectRegionBack(finalResultBean);
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRelease() {
        mCallback = null;
    }
}
