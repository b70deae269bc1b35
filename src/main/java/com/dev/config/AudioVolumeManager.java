/*
 * Reads and writes a device's audio output volume by sending a JSON command string to the native
 * MNJni.RequestAudioOutputVolume call on BaseApplication.threadPool. There are two variants: one
 * for a single device, and one for a list of channel ids. Each reply is parsed with Gson on that
 * worker thread, and the outcome is posted to BaseApplication.mainHandler, so callbacks run on the
 * main thread. Every request posts exactly one runnable, and that runnable calls either a success
 * or an error callback. onRelease clears the callback, so results that arrive later are dropped.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AudioOutputBean;
import com.dev.config.bean.AudioOutputNvrBean;
import com.dev.config.bean.AudioOutputSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

// 音量
public class AudioVolumeManager implements BaseReqManager{

    /**
     * Receives every result. It is set once in the constructor and cleared by onRelease; posted
     * results check it when they run.
     */
    DevSetInterface.AudioOutputCallBack mCallBack;
    public AudioVolumeManager(DevSetInterface.AudioOutputCallBack callBack) {
        mCallBack = callBack;
    }

    // 获取对讲音量
    public void getAudioOutputVolume(String uuid){
        BaseApplication.threadPool.execute(() -> {
            String sendCmd = "{\"method\":\"getConfig\"}";
            AudioOutputBean bean = null;
            try {
                // Blocks this pool thread until the native call returns. An empty or null reply
                // leaves bean null, which is reported as an error below.
                String devJson = MNJni.RequestAudioOutputVolume(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i("AudioVolumeManager","获取设备音量配置 : " + devJson);
                    // Gson maps the reply into AudioOutputBean. A malformed reply throws here and
                    // ends in the catch block instead.
                    bean = new Gson().fromJson(devJson, AudioOutputBean.class);
                }

                // Copied into an effectively final local so the main-thread lambda can capture it.
                AudioOutputBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    // Locks on the class object, so callbacks from every AudioVolumeManager
                    // instance are delivered one at a time.
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            // A parsed reply whose result flag is false counts as a failure, the
                            // same as a missing reply.
                            if(finalBean == null || !finalBean.isResult()){
                                mCallBack.onAudioOutputBackErr();
                            } else {
                                mCallBack.onAudioOutputBack(finalBean);
                            }
                        }
                    }
                });
            } catch (Exception e){
                // A failure in the native call or in Gson parsing is reported through the same
                // error callback as a bad reply.
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            mCallBack.onAudioOutputBackErr();
                        }
                    }
                });
            }
        });
    }

    // 设置对讲音量
    public void setAudioOutputVolume(String uuid, AudioOutputSetBean bean){
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean resultBean = null;
            try {
                // The bean is serialised by Gson and embedded as params, e.g. a bean with Channel
                // 1 and Volume 3 gives {"method":"setConfig","params":{"Channel":1,"Volume":3}}.
                String sendCmd = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(bean) + "}";
                String devJson = MNJni.RequestAudioOutputVolume(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i("AudioVolumeManager","获取设备音量配置 : " + devJson);
                    resultBean = new Gson().fromJson(devJson, DevSetBaseBean.class);
                }

                DevSetBaseBean finalBean = resultBean;
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            if(finalBean == null || !finalBean.isResult()){
                                mCallBack.onSetAudioOutputBackErr();
                            } else {
                                // The success callback for this set is named
                                // onSetonAudioOutputBack. The error callback
                                // onSetAudioOutputBackErr is shared with setNvrAudioOutputVolume.
                                mCallBack.onSetonAudioOutputBack(finalBean);
                            }
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            mCallBack.onSetAudioOutputBackErr();
                        }
                    }
                });
            }
        });
    }

    // 获取nvr对讲音量
    public void getNvrAudioOutputVolume(String uuid, int[] devIds){
        BaseApplication.threadPool.execute(() -> {
            AudioOutputNvrBean bean = null;
            try {
                // The channel ids are added at the top level next to method, not inside params.
                String sendCmd = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(devIds) + "}";
                //{"method":"getConfig","channel":[1,2,3,4]}
                String devJson = MNJni.RequestAudioOutputVolume(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i("AudioVolumeManager","获取设备音量配置 : " + devJson);
                    bean = new Gson().fromJson(devJson, AudioOutputNvrBean.class);
                }

                AudioOutputNvrBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            // Only a missing or empty reply is an error here, because the result
                            // flag of AudioOutputNvrBean is not checked. The success callback
                            // therefore has to inspect the bean itself.
                            if(finalBean == null){
                                mCallBack.onNvrAudioOutputBackErr();
                            } else {
                                mCallBack.onNvrAudioOutputBack(finalBean);
                            }
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            mCallBack.onNvrAudioOutputBackErr();
                        }
                    }
                });
            }
        });
    }

    // 设置nvr对讲音量
    public void setNvrAudioOutputVolume(String uuid, ArrayList<AudioOutputSetBean> setBeans){
        BaseApplication.threadPool.execute(() -> {
            DevSetMoreBaseBean resultBean = null;
            try {
                // The whole list is serialised as the params array, one object per element; an
                // empty list sends an empty array.
                String sendCmd = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(setBeans) + "}";
                //{"method":"setConfig","params":[{"Channel":1,"Volume":3},{"Channel":2,"Volume":3},{"Channel":3,"Volume":3},{"Channel":4,"Volume":3}]}
                String devJson = MNJni.RequestAudioOutputVolume(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i("AudioVolumeManager","获取设备音量配置 : " + devJson);
                    resultBean = new Gson().fromJson(devJson, DevSetMoreBaseBean.class);
                }

                DevSetMoreBaseBean finalBean = resultBean;
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            if(finalBean == null || !finalBean.isResult()){
                                // Failures go to the same onSetAudioOutputBackErr as the
                                // single-device set; only success has its own
                                // onSetNvrAudioOutputBack.
                                mCallBack.onSetAudioOutputBackErr();
                            } else {
                                mCallBack.onSetNvrAudioOutputBack(finalBean);
                            }
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    synchronized (AudioVolumeManager.class){
                        if(mCallBack != null){
                            mCallBack.onSetAudioOutputBackErr();
                        }
                    }
                });
            }
        });
    }

    @Override
    public synchronized void onRelease() {
        // Clearing the field makes each result posted afterwards skip its callback.
        mCallBack = null;
    }
}
