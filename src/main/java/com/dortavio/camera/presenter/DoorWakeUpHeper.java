/*
 * Sends cloud wake-up requests to low-power devices, one POST per serial number.
 * setDoorWakeUpDataPre loops over a list and calls setDoorWakeUpData for each entry, so three
 * serials mean three independent requests and three callbacks. A reply with code 3000 triggers
 * getReLoginData even when no view is attached. Otherwise code 2000 reaches onDooorWakeSuc, and
 * other codes or network errors reach onDoorWakeFailed.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 通过云端唤醒低功耗设备 (门铃、门禁、电池相机)
 */
public class DoorWakeUpHeper extends BaseHelper {
    private static final String TAG = "DoorWakeUpHeper";
    private DoorWakeUpView mView;

    /**
     * Without a view the requests still go out; results are only logged, and re-login still
     * happens.
     */
    public DoorWakeUpHeper() {
    }

    public DoorWakeUpHeper(DoorWakeUpView view) {
        this.mView = view;
    }

    /**
     * 首页预唤醒: 列表里的每台低功耗设备各唤醒一次
     */
    public void setDoorWakeUpDataPre(List<String> sns) {
        // A null list sends nothing, and so does an empty one.
        if (sns == null) return;
        // Walks a copy taken on entry, so later changes to the caller's list do not affect this
        // loop.
        for (String sn : new ArrayList<>(sns)) {
            setDoorWakeUpData(sn);
        }
    }

    public void setDoorWakeUpData(String sn) {
        JSONObject data = new JSONObject();
        data.put("sn", sn);
        LogUtil.i(TAG, "setDoorWakeUpData = " + data.toJSONString());
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DOOR_DEVICE_WAKEUP)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data.toJSONString()).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView != null) mView.onDoorWakeFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // Checked before the view test, so an expired session is handled even for
                        // helpers built with the no-argument constructor.
                        if (response.getCode() == 3000) getReLoginData();
                        if (mView == null) return;
                        if (response.getCode() == 2000) {
                            mView.onDooorWakeSuc();
                        } else {
                            mView.onDoorWakeFailed(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
