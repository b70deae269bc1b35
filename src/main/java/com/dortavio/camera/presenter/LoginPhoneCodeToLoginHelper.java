/*
 * Completes a verification-code login by posting the code with an identity, device details, the
 * stored area code and the device uuid to ServerApi.LOGIN_SMS_GO. app_key and app_secret travel as
 * headers. setPhoneCodeToLoginData always sends a phone number. setPhoneCodeToLoginNewData sends
 * the phone when one is given and the email otherwise. Both forward every response, including a
 * null one, to CodeToLoginView.onSuccCodeToLoginData without checking its code; only transport or
 * parse failures go to onErrorCodeToLoginData. onDestory detaches the view.
 */
package com.dortavio.camera.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.viewinface.CodeToLoginBean;
import com.dortavio.camera.presenter.viewinface.CodeToLoginView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import okhttp3.Call;

public class LoginPhoneCodeToLoginHelper extends BaseHelper{
    /**
     * Null after onDestory, so both callbacks check it before use.
     */
    CodeToLoginView codeToLoginView;
    public LoginPhoneCodeToLoginHelper(CodeToLoginView codeToLoginView) {
        this.codeToLoginView = codeToLoginView;
    }

    /**
     * Both the phone and the code are sent exactly as given, with no validation here.
     */
    public void setPhoneCodeToLoginData(String phone, String authCode) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("phone", phone);
        jsonData.put("code", authCode);
        jsonData.put("app_type","Android");
        jsonData.put("app_version","5.1.1");
        jsonData.put("system_version", Build.VERSION.RELEASE);
        jsonData.put("model", Build.BRAND+" "+ Build.MODEL);
         // Same area-code source as LoginHelper: "logincode" in Constants.LOGINFILENAME,
         // defaulting to Constants.NC.
         String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        jsonData.put("area_code", logincode);
        // The uuid is always sent here, and the isNewFirst and multiClient flags are neither read
        // nor changed, so this login does not call setClientToTrust.
        jsonData.put("uuid", Utils.getUniqueDeviceID());
        String jsonStr = jsonData.toJSONString();

        // Asynchronous; the result arrives through the callback below.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.LOGIN_SMS_GO).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").content(jsonStr).build().
                execute(new GenericsCallback<CodeToLoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("CodeToLoginHelper", "onError==>" + e.getMessage());
                        if (codeToLoginView != null) {
                            codeToLoginView.onErrorCodeToLoginData(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(CodeToLoginBean response, int id) {
                         // Gson serializes a null response as "null", so this log line does not
                         // throw.
                         LogUtil.i("CodeToLoginHelper","onResponse==>"+new Gson().toJson(response));
                        // The response is passed on unchecked, so the view must handle null and
                        // non-success codes.
                        if (codeToLoginView != null) {
                            codeToLoginView.onSuccCodeToLoginData(response);
                        }
                    }
                });
    }

    /**
     * Same request as setPhoneCodeToLoginData, except that the identity may be an email address.
     */
    public void setPhoneCodeToLoginNewData(String phone,String email, String authCode) {
        JSONObject jsonData = new JSONObject();
        if(TextUtils.isEmpty(phone)){
            jsonData.put("email", email);
        }else {
            jsonData.put("phone", phone);
        }
        jsonData.put("code", authCode);
        jsonData.put("app_type","Android");
        jsonData.put("app_version","5.1.1");
        jsonData.put("system_version", Build.VERSION.RELEASE);
        jsonData.put("model", Build.BRAND+" "+ Build.MODEL);
        String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        jsonData.put("area_code", logincode);
        jsonData.put("uuid", Utils.getUniqueDeviceID());
        String jsonStr = jsonData.toJSONString();

        // Same endpoint and headers as the phone-only variant, so the server tells the two apart
        // only by which key is present.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.LOGIN_SMS_GO).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").content(jsonStr).build().
                execute(new GenericsCallback<CodeToLoginBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("CodeToLoginHelper", "onError==>" + e.getMessage());
                        if (codeToLoginView != null) {
                            codeToLoginView.onErrorCodeToLoginData(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(CodeToLoginBean response, int id) {
                         LogUtil.i("CodeToLoginHelper","onResponse==>"+new Gson().toJson(response));
                        if (codeToLoginView != null) {
                            codeToLoginView.onSuccCodeToLoginData(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Detaches the view; requests already in flight then only log.
        codeToLoginView=null;
    }
}
