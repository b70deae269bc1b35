/*
 * Runs face-detection configuration requests for a device identified by sn, each on
 * BaseApplication.threadPool, and reports the outcome to one callback on
 * BaseApplication.mainHandler. Each method builds a JSON request string and sends it through
 * MNJni.RequestFaceDetect. A non-empty reply is parsed with Gson into a bean. Success is reported
 * only when that bean is non-null and isResult() is true; every other case, including an
 * exception, calls the matching error method. The callback field is the only shared state:
 * onRelease nulls it, and each path checks it before posting and again inside the posted runnable.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.FaceBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

public class FaceDetectManager implements BaseReqManager{
    private String TAG = FaceDetectManager.class.getSimpleName();
    /**
     * Set by the constructor and cleared by onRelease. Pool threads and the main thread both read
     * it, so each read is a fresh null check rather than a cached value.
     */
    private DevSetInterface.FaceDetectCallBack callback;


    public FaceDetectManager(DevSetInterface.FaceDetectCallBack callback) {
        this.callback = callback;
    }

    public void getFaceDetectConfig(String sn){
        BaseApplication.threadPool.execute(()->{
            try {
                FaceDetectBean bean = null;
                // All four requests in this file pass the same third argument, 15, to the native
                // call.
                String result = MNJni.RequestFaceDetect(sn,"{\"method\":\"getConfig\"}",15);
                // A null or empty reply leaves bean null, which the posted runnable turns into
                // onFaceDetectBackErr.
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"获取设备人脸识别使能配置 : "+result);
                    bean = new Gson().fromJson(result, FaceDetectBean.class);
                }
                // Lambdas may capture only effectively final locals, and bean is reassigned above,
                // so it is copied before the post.
                FaceDetectBean finalBean = bean;
                // Once onRelease has cleared the callback, nothing is posted. The posted runnable
                // checks the field again on the main thread, so a release between this check and
                // the run discards the reply.
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    if(finalBean != null && finalBean.isResult()){
                        callback.onFaceDetectBack(finalBean);
                    }else{
                        callback.onFaceDetectBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{ if (callback != null) callback.onFaceDetectBackErr(); });
            }
        });
    }

    public void setFaceDetectConfig(String sn,boolean enable){
        BaseApplication.threadPool.execute(()->{
            try {
                DevSetBaseBean bean = null;
                // enable goes in as a bare JSON boolean. For example, true gives
                // {"method":"setConfig","params":{"FaceDetection":true}}.
                String param = "{\"method\":\"setConfig\",\"params\":{\"FaceDetection\":"+enable+"}}";
                String result = MNJni.RequestFaceDetect(sn,param,15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"设置设备人脸识别使能配置 : "+result);
                    bean = new Gson().fromJson(result, DevSetBaseBean.class);
                }
                DevSetBaseBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    if(finalBean != null && finalBean.isResult()){
                        callback.onSetFaceDetectBack(finalBean);
                    }else{
                        callback.onSetFaceDetectBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{ if (callback != null) callback.onSetFaceDetectBackErr(); });
            }
        });
    }

    public void getNvrFaceDetectConfig(String sn,int[] Channels){
        BaseApplication.threadPool.execute(()->{
            try {
                FaceDetectNvrBean bean = null;
                // The text returned by PatternVerify.arrayToString is inserted unquoted as the
                // channel value, so it must already be valid JSON.
                String param = "{\"method\":\"getConfig\",\"channel\":"+ PatternVerify.arrayToString(Channels)+"}";
                String result = MNJni.RequestFaceDetect(sn,param,15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"获取设备人脸识别使能配置 : "+result);
                    bean = new Gson().fromJson(result, FaceDetectNvrBean.class);
                }
                FaceDetectNvrBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    if(finalBean != null && finalBean.isResult()){
                        callback.onNvrFaceDetectBack(finalBean);
                    }else{
                        callback.onNvrFaceDetectBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{ if (callback != null) callback.onNvrFaceDetectBackErr(); });
            }
        });
    }

    public void setNvrFaceDetectConfig(String sn, ArrayList<FaceBean> requestList){
        BaseApplication.threadPool.execute(()->{
            try {
                DevSetMoreBaseBean bean = null;
                // Gson writes requestList as a JSON array that becomes the params value. An empty
                // list gives "params":[], so the request is sent even with nothing in it.
                String param = "{\"method\":\"setConfig\",\"params\":"+new Gson().toJson(requestList)+"}";
                LogUtil.i(TAG,"设置人脸识别使能配置 : "+param);
                String result = MNJni.RequestFaceDetect(sn,param,15);
                if(!TextUtils.isEmpty(result)){
                    LogUtil.i(TAG,"设置人脸识别使能配置结果 : "+result.trim());
                    // Unlike the two single-device methods above, this reply is trimmed before
                    // logging and parsing.
                    bean = new Gson().fromJson(result.trim(), DevSetMoreBaseBean.class);
                }
                DevSetMoreBaseBean finalBean = bean;
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{
                    if (callback == null) return;
                    if(finalBean != null && finalBean.isResult()){
                        callback.onSetNvrFaceDetectBack(finalBean);
                    }else{
                        callback.onSetNvrFaceDetectBackErr();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callback == null) return;
                BaseApplication.mainHandler.post(()->{ if (callback != null) callback.onSetNvrFaceDetectBackErr(); });
            }
        });
    }

    @Override
    public void onRelease() {
        // Requests already queued on the pool still run after release, but their results are
        // dropped by the null checks.
        callback = null;
    }
}
