/*
 * Requests a login verification code from the server and reports the reply to a LoginGetCodeView.
 * Both methods post a JSON body with the app headers to the same SMS endpoint and share identical
 * callbacks, so the view cannot tell which method or channel produced a reply. onDestory clears
 * the view so that later replies are ignored.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.LoginGetCodeView;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class LoginGetCodeHelper extends BaseHelper {
    /**
     * Null after onDestory; each callback checks it before use.
     */
    LoginGetCodeView loginGetCodeView;

    public LoginGetCodeHelper(LoginGetCodeView loginGetCodeView) {
        this.loginGetCodeView = loginGetCodeView;
    }

    /**
     * Sends the phone number and locale exactly as given, with no validation, as a two-field JSON
     * body.
     */
    public void getVerificationCodeData(String phoneNumber, String locale) {
        JSONObject body = new JSONObject();
        body.put("phone", phoneNumber);
        body.put("locale", locale);
        String bodyJson = body.toJSONString();
        OkHttpUtils.postString().mediaType(BaseHelper.jsonType).url(ServerApi.LOGIN_SMS).addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET").content(bodyJson).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("LoginGetCodeHelper", "onError==>" + e.getMessage());
                        if (loginGetCodeView != null) {
                            loginGetCodeView.onErrorGetPhoneCodeData(e.getMessage());
                        }
                    }


                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("LoginGetCodeHelper", "onResponse==>" + new Gson().toJson(response));
                        // The BaseBean is forwarded without checking its code, so a server-side
                        // refusal arrives through the success callback and the view must inspect
                        // it.
                        if (loginGetCodeView != null) {
                            loginGetCodeView.onSuccGetPhoneCodeData(response);
                        }
                    }
                });
    }


    public void getVerificationNewCodeData(String phone,String email,String locale) {
        JSONObject body = new JSONObject();
        // The phone wins whenever it is non-empty; only an empty or null phone sends the email
        // instead, so passing both sends just the phone.
        if (!TextUtils.isEmpty(phone)) {
            body.put("phone",phone);
        }else {
            body.put("email",email);
        }
        body.put("locale", locale);
        String bodyJson = body.toJSONString();

        OkHttpUtils.postString().mediaType(BaseHelper.jsonType).url(ServerApi.LOGIN_SMS).addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET").content(bodyJson).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("LoginGetCodeHelper", "onError==>" + e.getMessage());
                        // The email variant reports through the same phone-named callbacks as
                        // getVerificationCodeData.
                        if (loginGetCodeView != null) {
                            loginGetCodeView.onErrorGetPhoneCodeData(e.getMessage());
                        }
                    }


                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("LoginGetCodeHelper", "onResponse==>" + new Gson().toJson(response));
                        if (loginGetCodeView != null) {
                            loginGetCodeView.onSuccGetPhoneCodeData(response);
                        }
                    }
                });
    }


    /**
     * Overrides the BaseHelper hook; requests already sent still complete but then find the view
     * null and do nothing.
     */
    @Override
    public void onDestory() {
        loginGetCodeView = null;
    }
}
