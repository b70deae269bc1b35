/*
 * Saves a new device order, either for the full list or within one group, and reports the result
 * to a DevOrderUpdateView. orderDev sends the ids and the group id as JSON with credential
 * headers. The reply handler deals with one code on its own: 3000 calls getReLoginData and reports
 * an error, and every other reply goes to onDevOrderUpdateSuc, whatever its code. Network errors
 * go to onDevOrderUpdateErr, and onDestory detaches the view.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.DevOrderUpdateView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 保存设备排序 (全部设备或某个分组内)
 */
public class DevOrderUpdateHelper extends BaseHelper {
    private static final String TAG = "DevOrderUpdateHelper";
    private DevOrderUpdateView mView;

    public DevOrderUpdateHelper(DevOrderUpdateView view) {
        this.mView = view;
    }

    /**
     * Saves the device ids in their new order; groupId null means the whole list.
     */
    public void orderDev(List<String> deviceIds, String groupId) {
        JSONObject data = new JSONObject();
        // The list order is the order that is saved: ["b","a"] serializes as
        // "device_ids":["b","a"].
        data.put("device_ids", deviceIds);
        // By default fastjson leaves null values out of toJSONString, so a null groupId sends no
        // group_id key at all.
        data.put("group_id", groupId);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "orderDev = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DEV_ORDER_UPDATE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onDevOrderUpdateErr(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Nothing is reported after onDestory or when the body is null.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // 页面按 code 判断是否保存成功
                        if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onDevOrderUpdateErr(response.getMsg());
                        } else {
                            mView.onDevOrderUpdateSuc(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
