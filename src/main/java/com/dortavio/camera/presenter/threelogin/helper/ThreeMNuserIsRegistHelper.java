/*
 * Posts a country code, the system language, an email and a phone as JSON to the
 * registration-check endpoint. Any parsed ThirdUserIsRistedBean goes unexamined to
 * ThirdMNUserCallBack.onSucc, and request failures send the exception message to onError. The
 * request is asynchronous, and onDestory clears the callback.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserIsRistedBean;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNUserCallBack;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ThreeMNuserIsRegistHelper extends BaseHelper {
    /**
     * May be null when the no-argument constructor is used or after onDestory; every use is
     * null-checked.
     */
    ThirdMNUserCallBack thirdMNUserCallBack;

    public ThreeMNuserIsRegistHelper(ThirdMNUserCallBack presenter) {
        thirdMNUserCallBack = presenter;
    }

    /**
     * With this constructor there is no listener, so replies are only logged.
     */
    public ThreeMNuserIsRegistHelper() {

    }

    /**
     * 校验平台账号是否已经绑定
     *
     * @param country_code
     * @param email
     * @param phone
     * @param ticket
     * @param rand_str
     */
    public void getMNUserisRegisterdData(String country_code, String email, String phone, String ticket, String rand_str) {
        final JSONObject json = new JSONObject();
        json.put("country_code", country_code);
        json.put("locale", Constants.system_language);
        json.put("email", email);
        json.put("phone", phone);
        // rand_str and ticket are added only when non-empty, so a null or "" value leaves its key
        // out of the body.
        if (!TextUtils.isEmpty(rand_str))
            json.put("rand_str", rand_str);
        if (!TextUtils.isEmpty(ticket))
            json.put("ticket", ticket);
        final String jsonString = json.toJSONString();

        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_VERIFY_REGIST)
                .addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET").content(jsonString)
                .build().execute(new GenericsCallback<ThirdUserIsRistedBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i("ThreeMNuserIsRegistHelper", "onError===>" + e.getMessage());
                if (thirdMNUserCallBack != null) {
                    thirdMNUserCallBack.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ThirdUserIsRistedBean response, int i) {
                // Logging comes before the null check, so replies are logged even when no listener
                // is set.
                LogUtil.i("ThreeMNuserIsRegistHelper", "onResponse===》" + new Gson().toJson(response));
                // Every reply goes to onSucc whatever its code; reading the result is left to the
                // listener.
                if (null != thirdMNUserCallBack) {
                    thirdMNUserCallBack.onSucc(response);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // Replies that arrive after this are logged but ignored.
        thirdMNUserCallBack = null;
    }

}
