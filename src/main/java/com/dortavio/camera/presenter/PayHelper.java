/*
 * Fetches pay-time data for one device from the order endpoint and hands the parsed PayTimeBean
 * back to a PayView. The view is held from construction until onDestory clears it, and every
 * callback checks it for null first, so a reply arriving after onDestory is logged and then
 * dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PayTimeBean;
import com.dortavio.camera.presenter.viewinface.PayView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class PayHelper extends BaseHelper {
    /**
     * Set by the constructor and cleared by onDestory; callbacks run later and may see either
     * state.
     */
    PayView payView;
    public PayHelper(PayView payView) {
        this.payView = payView;
    }


    /**
     * Posts {"device_id": mdeviceId} as JSON with the global access token; the result arrives
     * later on one of the two callbacks below.
     */
    public void getPayTimeData(String mdeviceId) {
        JSONObject object = new JSONObject();
        object.put("device_id", mdeviceId);
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.H5_ORDER_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(object.toJSONString())
                .build()
                .execute(new GenericsCallback<PayTimeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("PayHelper", "getPayTimeData  onError==" + e.getMessage());
                        if (payView == null) {
                            return;
                        }
                        payView.onError("");
                    }

                    @Override
                    public void onResponse(PayTimeBean response, int id) {
                        LogUtil.i("PayHelper", "getPayTimeData  onResponse==" + new Gson().toJson(response));
                        if (payView == null) {
                            return;
                        }
                        // A null parsed body produces neither success nor error on the view.
                        if (response == null) {
                            return;
                        }
                        // Codes 2000 and 5000 both count as success; 3000 calls
                        // BaseHelper.getReLoginData() before reporting the error, and any other
                        // code, e.g. 4000, only reports an error with an empty message.
                        if (response.getCode() == 2000 || response.getCode() == 5000 ) {
                            payView.onPayTimeSucc(response);
                        } else if(response.getCode() == 3000){
                            BaseHelper.getReLoginData();
                            payView.onError("");
                        }else {
                            payView.onError("");
                        }

                    }
                });
    }

    @Override
    public void onDestory() {
        payView = null;
    }
}
