/*
 * Registers or links a user account from a third-party login by posting a JSON form. The form
 * holds the third-party type, activation code, contact details, optional passwords and device
 * information. The request goes through the OkHttpUtils wrapper with app key and secret headers.
 * The parsed BaseBean or the error message goes to the ThirdMNBindUserCallBack unless onDestory
 * has released it.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNBindUserCallBack;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import java.util.LinkedHashMap;

import okhttp3.Call;

public class ThreeBindMnUserHelper extends BaseHelper {

    ThirdMNBindUserCallBack thirdMNBindUserCallBack;

    public ThreeBindMnUserHelper(ThirdMNBindUserCallBack thirdMNBindUserCallBack) {
        this.thirdMNBindUserCallBack = thirdMNBindUserCallBack;
    }

    public void setThridBindMnUser(String type,String code,String countrycode,String email,String phone,String upwd,String repwd){
        JSONObject questBody = new JSONObject();
        questBody.put("third_party_type",type);
        questBody.put("active_code",code);
        questBody.put("country_code", countrycode);
        // Falls back to Constants.NC when no login area code has been saved.
        questBody.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        questBody.put("code", Constants.code);
        questBody.put("app_type", "Android");
        questBody.put("app_version", "5.1.1");
        questBody.put("system_version", android.os.Build.VERSION.RELEASE);
        questBody.put("model", Build.BRAND + " " + Build.MODEL);
        questBody.put("uuid", Utils.getUniqueDeviceID());
        questBody.put("email", email);
        questBody.put("phone", phone);
        // Passwords are sent only when upwd is non-null; repwd is added with it and gets no check
        // of its own.
        if (upwd!=null)
        {
            questBody.put("password", upwd);
            questBody.put("repassword", repwd);
        }

        // Always true, whatever the other inputs.
        questBody.put("is_need_register",true);
        // Serialized before the log copy is made, so the passwords removed below still reach the
        // server.
        String bodyJson = questBody.toJSONString();
        // log a copy without the passwords
        JSONObject logBody = new JSONObject(new LinkedHashMap<String, Object>(questBody));
        // The removal acts on the LinkedHashMap copy and leaves questBody unchanged.
        logBody.remove("password");
        logBody.remove("repassword");
        LogUtil.i("ThreeBindMnUserHelper", "questBody===>" + logBody.toJSONString());

        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_BIND)
                .addHeader("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .content(bodyJson)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message is forwarded, and it can be null.
                if (thirdMNBindUserCallBack != null){
                    thirdMNBindUserCallBack.onError(e.getMessage());
                }

            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (thirdMNBindUserCallBack != null){
                    thirdMNBindUserCallBack.onSucc(response);
                }
            }
        });
    }


    @Override
    public void onDestory() {
        // Releasing the callback does not cancel the HTTP call; a late reply is simply dropped.
        thirdMNBindUserCallBack = null;
    }
}
