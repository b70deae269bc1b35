/*
 * Asks the server for one device's services by posting its id as JSON, then routes the reply to a
 * DevServicesView. Code 2000 delivers the whole bean and every other code delivers a failure
 * carrying the server's message. Code 3000 additionally calls the inherited getReLoginData first.
 * Clearing the view in onDestory silences replies that arrive later.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevServicesBean;
import com.dortavio.camera.presenter.viewinface.DevServicesView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class DevServicesHelper extends BaseHelper {

    DevServicesView mView;

    public DevServicesHelper(DevServicesView view) {
        this.mView = view;
    }

    public void getDevServices(String deviceId) {

        JSONObject bodyParams = new JSONObject();
        // The body holds the single key device_id, e.g. {"device_id":"D1"}.
        bodyParams.put("device_id", deviceId);

        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.DEV_SERVICES)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(bodyParams.toJSONString())
                .build()
                .execute(new GenericsCallback<DevServicesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Logging happens before the view check, so errors are still recorded
                        // after onDestory.
                        LogUtil.i("DevServicesHelper", "getDevServices  onError==" + e.getMessage());
                        if (mView != null)
                            mView.onGetDevServicesFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(DevServicesBean response, int i) {
                        LogUtil.i("DevServicesHelper", "getDevServices  onResponse==" + new Gson().toJson(response));
                        // A null view or a null body produces no callback at all.
                        if (mView != null && response != null) {
                            if (response.getCode() == 2000) {
                                mView.onGetDevServicesSuc(response);
                            } else if (response.getCode() == 3000) {
                                // Re-login is requested before the failure callback, which carries
                                // the server's msg text.
                                getReLoginData();
                                mView.onGetDevServicesFailed(response.getMsg());
                            } else {
                                mView.onGetDevServicesFailed(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Later replies find mView null and do nothing beyond logging.
        mView = null;
    }
}
