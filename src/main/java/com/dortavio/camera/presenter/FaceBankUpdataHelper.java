/*
 * Sends a face group's new name and tag to the group-info endpoint and reports the result to a
 * FaceBankUpdataView. The app key, secret and current access token travel inside the JSON body
 * next to group_id, not as headers. Code 2000 passes the parsed BaseBean to onUpDataBankSuc. Code
 * 3000 re-logs in and then fails, and other codes, request errors and empty replies fail with a
 * null message.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FaceBankUpdataView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FaceBankUpdataHelper extends BaseHelper {

    private FaceBankUpdataView mView;

    public FaceBankUpdataHelper(FaceBankUpdataView mView) {
        this.mView = mView;
    }

    /**
     * groupId selects the group to change. With fastjson's default settings, any of the three
     * arguments that is null is left out of the body.
     */
    public void upDataBank(String groupId, String groupName, String tag) {
        JSONObject object = new JSONObject();
        object.put("app_key", "YOUR_APP_KEY");
        object.put("app_secret", "YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        object.put("group_id", groupId);
        object.put("group_name", groupName);
        object.put("tag", tag);
        String jsonData = object.toJSONString();
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.FACE_GROUP_SETINFO).content(jsonData)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view check comes before the log, so once onDestory has run, errors
                        // are neither logged nor reported.
                        if (mView == null) return;
                        LogUtil.i("FaceBankUpdataHelper : ", e.getMessage());
                        mView.onUpDataBankFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Because of this early return, a cleared view also skips getReLoginData
                        // on code 3000.
                        if (mView == null) return;
                        LogUtil.i("FaceBankUpdataHelper : ", new Gson().toJson(response));
                        if (response == null) {
                            mView.onUpDataBankFailed(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                mView.onUpDataBankSuc(response);
                                break;
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                mView.onUpDataBankFailed(null);
                                break;
                        }
                    }
                });
    }

    /**
     * Clearing the view turns any reply that arrives afterwards into a no-op.
     */
    @Override
    public void onDestory() {
        mView = null;
    }
}
