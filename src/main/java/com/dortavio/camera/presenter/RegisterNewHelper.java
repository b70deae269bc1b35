/*
 * Requests a signup verification code for a phone number or email and reports the outcome to a
 * RegisterNewView. The view reference lives from construction until onDestory clears it, and both
 * callbacks check it for null first, so replies that arrive after teardown are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.RegisterNewView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class RegisterNewHelper extends BaseHelper {
    RegisterNewView registerNewView;

    public RegisterNewHelper(RegisterNewView registerNewView) {
        this.registerNewView = registerNewView;
    }
    /**
     * Posts the country code, phone, email, Constants.system_language and valid to the signup
     * authcode path; the request carries the app key headers but no access token.
     */
    public void getNewCode(String code, String phone, String email, String valid) {
        JSONObject object = new JSONObject();
        object.put("country_code", code);
        object.put("phone", phone);
        object.put("email", email);
        object.put("locale", Constants.system_language);
        object.put("valid", valid);
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST+"/api/v3/users/signup/authcode")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .content(object.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the exception message is passed straight to the view, unlike
                        // PayHelper, which sends an empty string.
                        if (registerNewView == null) {
                            return;
                        }
                        LogUtil.i("RegisterNewHelper", e.getMessage());
                        registerNewView.NewRegisterError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("RegisterNewHelper", new Gson().toJson(response));
                        if (registerNewView == null) {
                            return;
                        }
                        // Any parsed body is handed over whatever its code, so the view must check
                        // the result itself; a null body is passed on as well.
                        registerNewView.NewRegisterSucc(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        registerNewView = null;
    }
}
