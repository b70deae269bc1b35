/*
 * Moves an old account onto phone or email login in two calls. getAutoCode asks the server to send
 * a verification code, then serNewUserBindData posts that code with the same phone or email to
 * bind it. Both build a JSON body and go through the private post, which attaches the token and
 * chooses the view method by the getCode flag. Apart from 3000, no response code is checked here.
 * Every parsed answer, even a null one, reaches the view, which judges success from the code
 * itself.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.AutoOldToNewUserView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 老账号迁移到新账号体系: 给手机号或邮箱发验证码, 再用验证码绑定
 */
public class AutoNewUserHelper extends BaseHelper {
    private static final String TAG = "AutoNewUserHelper";
    /**
     * Nulled by onDestory; post's callbacks check it before every call on it.
     */
    private AutoOldToNewUserView mView;

    public AutoNewUserHelper(AutoOldToNewUserView view) {
        this.mView = view;
    }

    /**
     * 获取验证码; the page reads the answer's code itself
     */
    public void getAutoCode(String countryCode, String phone, String email) {
        JSONObject data = new JSONObject();
        data.put("country_code", countryCode);
        data.put("phone", phone);
        data.put("email", email);
        // Only the code request carries a locale, read from Constants.system_language at call
        // time.
        data.put("locale", Constants.system_language);
        post(ServerApi.AUTHCODE, data, true);
    }

    /**
     * 用验证码把新手机号或邮箱绑定到当前账号
     */
    public void serNewUserBindData(String countryCode, String phone, String email, String code) {
        JSONObject data = new JSONObject();
        data.put("country_code", countryCode);
        data.put("phone", phone);
        data.put("email", email);
        // "active_code" holds the code the user received after getAutoCode; country_code, phone
        // and email should match that earlier request.
        data.put("active_code", code);
        post(ServerApi.SAVE_NEW_USER_BING, data, false);
    }

    /**
     * getCode picks the view method for the answer: true gives onSuccGetCode and false gives
     * onSuccToNewUser. It is captured by the anonymous callback.
     */
    private void post(String url, JSONObject data, final boolean getCode) {
        LogUtil.i(TAG, url + " : " + data.toJSONString());
        OkHttpUtils.postString().mediaType(jsonType).url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data.toJSONString()).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // Transport failures of both steps share one onError, so this callback
                        // alone does not tell the view which request failed.
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // This check comes before the mView null check, so a 3000 answer queues
                        // re-login even after the page is destroyed.
                        if (response != null && response.getCode() == 3000) {
                            getReLoginData();
                        }
                        if (mView == null) return;
                        // response may be null when it gets here, so both view methods must accept
                        // a null bean.
                        if (getCode) {
                            mView.onSuccGetCode(response);
                        } else {
                            mView.onSuccToNewUser(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
