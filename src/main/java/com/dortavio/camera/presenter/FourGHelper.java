/*
 * Sends two independent requests that report to one FourGView until onDestory clears it: getFourG
 * posts a device id, and getFourGWeekUsed posts an iccid to a second endpoint. Both send the
 * credentials and access token as headers and read the reply the same way. Codes 2000 and 5002
 * succeed, 3000 starts re-login and then fails with the server msg, other codes fail with that
 * msg, and a null body or transport error fails with null. Neither method feeds the other, so
 * callers must supply the iccid themselves.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.FourGWeekUsedbean;
import com.dortavio.camera.bean.FourgBean;
import com.dortavio.camera.presenter.viewinface.FourGView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FourGHelper extends BaseHelper {
    FourGView fourGView;

    public FourGHelper(FourGView fourGView) {

        this.fourGView = fourGView;
    }

    public void getFourG(String sn) {
        JSONObject param = new JSONObject();
        param.put("device_id", sn);

        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FOUR_G)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(param.toJSONString())
                .build().execute(new GenericsCallback<FourgBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("FourGHelper", "error" + e.getMessage());
                if (fourGView != null) {
                    // Transport errors pass null rather than a message, unlike server-reported
                    // failures, which pass getMsg().
                    fourGView.onErrorFourG(null);
                }

            }

            @Override
            public void onResponse(FourgBean fourgBean, int i) {
                LogUtil.i("FourGHelper", "succ" + new Gson().toJson(fourgBean));
                if (fourGView != null) {
                    if (fourgBean == null) {
                        fourGView.onErrorFourG(null);
                        return;
                    }
                    // Both 2000 and 5002 count as success, so the success callback also receives
                    // 5002 beans. For example, code 4000 goes to onErrorFourG with the server's
                    // msg, and 3000 does the same after starting re-login.
                    if (fourgBean.getCode() != 2000 && fourgBean.getCode() != 5002) {
                        if (fourgBean.getCode() == 3000) {
                            getReLoginData();
                            fourGView.onErrorFourG(fourgBean.getMsg());
                        } else {
                            fourGView.onErrorFourG(fourgBean.getMsg());
                        }
                    } else {
                        fourGView.onSuccFourG(fourgBean);
                    }

                }
            }
        });
    }

    /**
     * Uses the same view and status rules as getFourG but reports through the onGetWeekUsed
     * callbacks, so both requests can be in flight without their results reaching the wrong
     * handler.
     */
    public void getFourGWeekUsed(String iccid) {
        JSONObject param = new JSONObject();
        param.put("iccid", iccid);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FOUR_G_WEEKUSED)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(param.toJSONString())
                .build().execute(new GenericsCallback<FourGWeekUsedbean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("FourGHelper", "getFourGWeekUsed" + "error" + e.getMessage());
                if (fourGView != null) {
                    fourGView.onGetWeekUsedFailed(null);
                }

            }

            @Override
            public void onResponse(FourGWeekUsedbean fourgBean, int i) {
                LogUtil.i("FourGHelper", "getFourGWeekUsed" + "succ : " + new Gson().toJson(fourgBean));
                if (fourGView != null) {
                    if (fourgBean == null) {
                        fourGView.onGetWeekUsedFailed(null);
                        return;
                    }
                    // Same mapping as getFourG: 2000 and 5002 succeed, 3000 starts re-login and
                    // then fails with the server msg, and other codes fail with that msg.
                    if (fourgBean.getCode() != 2000 && fourgBean.getCode() != 5002) {
                        if (fourgBean.getCode() == 3000) {
                            getReLoginData();
                            fourGView.onGetWeekUsedFailed(fourgBean.getMsg());
                        } else {
                            fourGView.onGetWeekUsedFailed(fourgBean.getMsg());
                        }
                    } else {
                        fourGView.onGetWeekUsedSuc(fourgBean);
                    }

                }
            }
        });
    }


    @Override
    public void onDestory() {
        // After this, both requests' callbacks skip the view, though their logging still runs.
        fourGView = null;
    }
}
