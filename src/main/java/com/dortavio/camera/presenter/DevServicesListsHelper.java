/*
 * Queries services for several devices at once by posting their ids as a JSON array, and passes
 * the result to a DevServicesListsView. It uses the same DEV_SERVICES URL as the single-device
 * helper, but sends device_ids instead of device_id and parses the reply into a
 * DevServicesListBean. Code 2000 delivers the bean, 3000 triggers re-login and then a failure, and
 * other codes deliver a failure with the server message. View calls are wrapped so that exceptions
 * thrown by the view are printed instead of escaping the HTTP callback.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevServicesListBean;
import com.dortavio.camera.presenter.viewinface.DevServicesListsView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class DevServicesListsHelper extends BaseHelper {

    DevServicesListsView mView;

    public DevServicesListsHelper(DevServicesListsView view) {
        this.mView = view;
    }

    public void getDevServicesList(ArrayList<String> listDevsID) {
        JSONObject json = new JSONObject();
        // fastjson writes the ArrayList as a JSON array, e.g. {"device_ids":["A","B"]}.
        json.put("device_ids", listDevsID);
        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.DEV_SERVICES)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(json.toJSONString())
                .build()
                .execute(new GenericsCallback<DevServicesListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.i("DevServicesListsHelper", "getDevServices  onError==" + e.getMessage());
                        // The try/catch covers only the view call, so an exception thrown by
                        // onGetDevServicesListFailed is printed rather than propagated.
                        try {
                            if (mView != null)
                                mView.onGetDevServicesListFailed(e.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onResponse(DevServicesListBean response, int i) {
                        LogUtil.i("DevServicesListsHelper", "getDevServices  onResponse==" + new Gson().toJson(response));
                        // Nothing is delivered when the view is detached or the body is null.
                        if (mView != null && response != null) {
                            try {
                                if (response.getCode() == 2000) {
                                    mView.onGetDevServicesListSuc(response);
                                } else if (response.getCode() == 3000) {
                                    // Re-login is requested first, then the failure callback
                                    // receives the server's msg.
                                    getReLoginData();
                                    mView.onGetDevServicesListFailed(response.getMsg());
                                } else {
                                    mView.onGetDevServicesListFailed(response.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Detaches the view; both callbacks check it before use.
        mView = null;
    }
}
