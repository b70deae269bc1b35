/*
 * Reads and renames the front-end devices behind an NVR. One getNVRIPCInfo overload sends a
 * getConfig body with a channel list through RequestNVRIPCInfo, and the other calls GetNVRIPCInfo
 * with only the serial. setNVRIPCInfo sends a setConfig body built from channel beans. Each runs
 * on BaseApplication.threadPool, parses the trimmed reply with Gson, and reports on
 * BaseApplication.mainHandler after testing callback on both threads. Success needs only a
 * non-null parsed bean; isResult() is not consulted.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.NVRIPCChannelBean;
import com.dev.config.bean.NVRIPCInfoBean;
import com.dev.config.bean.NVRIPCResultBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

public class NvrInfoManager implements BaseReqManager {
    private static String TAG = "NvrInfoManager";
    /**
     * Package-private listener shared by all three requests. Both getNVRIPCInfo overloads report
     * through the same two methods, so the listener cannot tell which one answered.
     */
    DevSetInterface.NVRIPCInfoCallBack callback;


    public NvrInfoManager(DevSetInterface.NVRIPCInfoCallBack callback) {
        this.callback = callback;
    }


    /**
     * NVR 获取前端设备名字和在线状态
     */
    public void getNVRIPCInfo(final String sn, int[] channel) {
        BaseApplication.threadPool.execute(() -> {
            try {

                // The channel text is inserted verbatim after "channel":. The last argument here
                // is 20, while the other two requests pass 10.
                String method = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channel) + "}";
                String json = MNJni.RequestNVRIPCInfo(sn, method, 20);
                NVRIPCInfoBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取NVR前端设备名字和在线状态 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), NVRIPCInfoBean.class);
                }

                if (callback == null) {
                    return;
                }
                NVRIPCInfoBean nvripcInfoBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // Only an empty reply reaches this branch. Malformed JSON throws, and the
                    // catch block reports it through the same error method.
                    if (nvripcInfoBean == null) {
                        callback.onNVRIPCInfoCallBackErr();
                        return;
                    }

                    callback.onNVRIPCInfoCallBack(nvripcInfoBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onNVRIPCInfoCallBackErr();
                    }
                });
            }
        });
    }

    /**
     * NVR 修改前端设备名字
     */
    public void setNVRIPCInfo(final String sn, final ArrayList<NVRIPCChannelBean> bodyBean) {

        BaseApplication.threadPool.execute(() -> {
            // Declared outside the try, but still copied to an effectively final local before the
            // lambda captures it.
            NVRIPCResultBean bean = null;
            try {

                // The beans go under the "channel" key, not "params". For example, an empty list
                // sends {"method":"setConfig","channel":[]}.
                String method = "{\"method\":\"setConfig\",\"channel\":" + new Gson().toJson(bodyBean) + "}";
                String json = MNJni.RequestNVRIPCInfo(sn, method, 10);

                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "设置NVR前端设备名字和通道名的设置 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), NVRIPCResultBean.class);

                }

                if (callback == null) {
                    return;
                }
                NVRIPCResultBean nvripcResultBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // A parsed reply goes to onSetNVRIPCInfoCallBack whatever its contents. Only
                    // an empty reply makes the bean null and lands here.
                    if (nvripcResultBean == null) {
                        callback.onSetNVRIPCInfoCallBackErr();
                        return;
                    }

                    callback.onSetNVRIPCInfoCallBack(nvripcResultBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSetNVRIPCInfoCallBackErr();
                    }
                });
            }
        });
    }

    /**
     * NVR 获取前端设备名字和在线状态
     */
    public void getNVRIPCInfo(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {

                // This overload sends no JSON body and no channel list; the native call receives
                // only the serial and 10.
                String json = MNJni.GetNVRIPCInfo(sn, 10);
                NVRIPCInfoBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取NVR前端设备名字和在线状态 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), NVRIPCInfoBean.class);
                }

                if (callback == null) {
                    return;
                }
                NVRIPCInfoBean nvripcInfoBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // As in the channel-list overload, only an empty reply counts as failure here.
                    if (nvripcInfoBean == null) {
                        callback.onNVRIPCInfoCallBackErr();
                        return;
                    }

                    callback.onNVRIPCInfoCallBack(nvripcInfoBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onNVRIPCInfoCallBackErr();
                    }
                });
            }
        });
    }


    @Override
    public void onRelease() {
        // Replies that arrive after this point are dropped at the worker-thread check or when
        // their posted block runs.
        callback = null;
    }
}
