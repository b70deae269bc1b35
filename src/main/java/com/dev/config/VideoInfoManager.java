/*
 * Sends image-option requests, covering the infrared, mirror and flip settings named in the method
 * docs, to a device identified by its serial number through MNJni.RequestVideoInOptions, and
 * reports each outcome to one VideoInOptionsCallBack. Each public method queues its work on
 * BaseApplication.threadPool: it builds a JSON command, makes the synchronous MNJni call, parses
 * the reply with Gson, then posts to BaseApplication.mainHandler so that callbacks run on the main
 * thread. The only shared state is mCallback, which onRelease clears. Every request checks it
 * before posting and again inside the posted runnable. The single-device and NVR variants differ
 * only in the request shape and in the bean type the reply is parsed into.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

public class VideoInfoManager implements BaseReqManager {


    /**
     * Set in the constructor and nulled by onRelease. If it is null from the start, each request
     * still makes its MNJni call but reports nothing.
     */
    private DevSetInterface.VideoInOptionsCallBack mCallback;


    public VideoInfoManager(DevSetInterface.VideoInOptionsCallBack callback) {
        mCallback =callback;
    }

    /**
     * 获取图像红外翻转等参数
     */
    public void  getVideoInOptions(String sn){
        // The work runs on the shared pool, so the caller's thread never waits on the MNJni call
        // and this method returns at once.
        BaseApplication.threadPool.execute(() -> {
            try {
                // The query carries no parameters: the command sent is exactly
                // {"method":"getConfig"}.
                String optionsResult = MNJni.RequestVideoInOptions(sn,"{\"method\":\"getConfig\"}", 15);
                VideoOptionsBean optBean = null;
                // An empty or null reply leaves optBean null, which the posted step reports as an
                // error rather than a success.
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("VideoInfoManager", "设备红外灯、镜像、翻转配置 : " + optionsResult.trim());
                    Gson gson = new Gson();
                    // Gson maps reply keys to VideoOptionsBean fields by name. A malformed reply
                    // throws and is handled by the catch block below.
                    optBean = gson.fromJson(optionsResult.trim(), VideoOptionsBean.class);
                }
                // Returning here when already released avoids posting a runnable that would do
                // nothing.
                if (mCallback == null) return;
                VideoOptionsBean finalOptBean = optBean;
                // The callback is checked again inside the posted runnable, since onRelease can run
                // between the check and the post.
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;
                    // Success needs both a parsed bean and a true result flag. A reply such as
                    // {"result":false} goes to onVideoOptionsBackErr.
                    if (finalOptBean != null && finalOptBean.isResult()){
                        mCallback.onVideoOptionsBack(finalOptBean);
                    }else {
                        mCallback.onVideoOptionsBackErr();
                    }
                });
            } catch (Exception e) {
                // Any exception, whether from the MNJni call or from Gson, is reported through the
                // same error callback, posted to the main thread.
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback != null) mCallback.onVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * 设置图像红外/闪灯/翻转相关参数
     */
    public void setVideoInOptionsConfig(String sn,SetVideoInOptBean params){
        BaseApplication.threadPool.execute(() -> {
            try {
                // Builds {"method":"setConfig","params":<params as Gson JSON>}, so the params
                // object is nested whole under the params key.
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("\"method\"");
                builder.append(":");
                builder.append("\"setConfig\"");
                builder.append(",");
                builder.append("\"params\"");
                builder.append(":");
                Gson gson = new Gson();
                builder.append(gson.toJson(params));
                builder.append("}");
                LogUtil.i("VideoInfoManager", "setConfig===>：" + builder.toString());
                String optionsResult = MNJni.RequestVideoInOptions(sn,builder.toString(), 15);
                DevSetBaseBean setVideoBean = null;
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("VideoInfoManager", "设置镜像与红外结果：" + optionsResult.trim());
                    Gson gson1 = new Gson();
                    setVideoBean = gson1.fromJson(optionsResult.trim(), DevSetBaseBean.class);
                }
                if (mCallback == null) return;
                DevSetBaseBean finalSetVideoBean = setVideoBean;
                BaseApplication.mainHandler.post(() -> {
                        if (mCallback == null) return;

                        // As with the query, success requires a parsed bean whose result is true.
                        // An empty reply or result=false calls onSetVideoOptionsBackErr.
                        if (finalSetVideoBean != null && finalSetVideoBean.isResult()){
                            mCallback.onSetVideoOptionsBack(finalSetVideoBean);
                        }else {
                            mCallback.onSetVideoOptionsBackErr();
                        }

                });

            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback != null) mCallback.onSetVideoOptionsBackErr();
                });

            }
        });
    }

    /**
     * nvr获取图像与红外
     */
    public void getNvrVideoInOptions(String sn,int[] channels){
        BaseApplication.threadPool.execute(() -> {
            try {
                // Whatever PatternVerify.arrayToString returns is spliced in verbatim, unescaped,
                // as the value of "channel": {"method":"getConfig","channel":<that text>}.
                String optionsResult = MNJni.RequestVideoInOptions(sn,"{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channels) + "}", 15);
                VideoOptionsNvrBean optBean = null;
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("NvrVideoInfoManager", "获取设备红外灯、镜像、翻转配置 : " + optionsResult.trim());
                    Gson gson = new Gson();
                    // NVR replies are parsed into VideoOptionsNvrBean, a different type from the
                    // one used for the single-device query.
                    optBean = gson.fromJson(optionsResult.trim(), VideoOptionsNvrBean.class);
                }
                if (mCallback == null) return;
                VideoOptionsNvrBean finalOptBean = optBean;
                BaseApplication.mainHandler.post(() -> {
                        if (mCallback == null) return;

                        if (finalOptBean != null && finalOptBean.isResult()){
                            mCallback.onNvrVideoOptionsBack(finalOptBean);
                        }else {
                            mCallback.onNvrVideoOptionsBackErr();
                        }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback != null) mCallback.onNvrVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * Nvr 设置镜像与给红外指令
     */
    public void setNvrVideoInOptionsConfig(String sn, ArrayList<SetVideoInOptBean> params){
        BaseApplication.threadPool.execute(() -> {
            try {
                StringBuilder builder = new StringBuilder();
                Gson gson = new Gson();
                builder.append("{");
                builder.append("\"method\"");
                builder.append(":");
                builder.append("\"setConfig\"");
                builder.append(",");
                builder.append("\"params\"");
                builder.append(":");
                // Serialising the ArrayList makes params a JSON array with one element per
                // SetVideoInOptBean. For example, two entries give "params":[{…},{…}], and an
                // empty list sends "params":[].
                builder.append(gson.toJson(params));
                builder.append("}");
                LogUtil.i("VideoInfoManager", "设置镜像与红外 : " + builder.toString());
                String optionsResult = MNJni.RequestVideoInOptions(sn,builder.toString(), 15);
                DevSetMoreBaseBean setVideoBean = null;
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("VideoInfoManager", "设置镜像与红外结果：" + optionsResult.trim());
                    Gson gson1 = new Gson();
                    // Multi-entry replies are parsed into DevSetMoreBaseBean, and success still
                    // depends on its isResult.
                    setVideoBean = gson1.fromJson(optionsResult.trim(), DevSetMoreBaseBean.class);
                }
                if (mCallback == null) return;
                DevSetMoreBaseBean finalSetVideoBean = setVideoBean;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback == null) return;

                    if (finalSetVideoBean != null && finalSetVideoBean.isResult()){
                        mCallback.onSetNvrVideoOptionsBack(finalSetVideoBean);
                    }else {
                        mCallback.onSetNvrVideoOptionsBackErr();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback == null) return;
                BaseApplication.mainHandler.post(() -> {
                    if (mCallback != null) mCallback.onSetNvrVideoOptionsBackErr();
                });
            }
        });
    }

    /**
     * Only the callback is cleared here. Requests already queued on the pool still make their
     * MNJni calls.
     */
    @Override
    public void onRelease() {
        // After this, pending requests complete silently.
        mCallback =null;
    }
}
