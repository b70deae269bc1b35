/*
 * Logs in with a third-party account type by posting device and region details to the third-party
 * login endpoint. It then passes the parsed ThirdLoginBean or the error message to a
 * ThirdMNLoginCallBack. onDestory releases the callback, after which replies are dropped, though
 * the request itself keeps running.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNLoginCallBack;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import okhttp3.Call;

public class ThreeLoginbyCodeHelper extends BaseHelper {

    ThirdMNLoginCallBack thirdMNLoginCallBack;

    public ThreeLoginbyCodeHelper(ThirdMNLoginCallBack thirdMNLoginCallBack) {
        this.thirdMNLoginCallBack = thirdMNLoginCallBack;
    }

    /**
     * Only the type comes from the caller. The code, area code and device fields are read from
     * Constants, shared preferences and Build at call time.
     */
    public void getMNUserbyCodeData(String third_party_type){
        JSONObject questBody = new JSONObject();
        questBody.put("third_party_type",third_party_type);
        // Uses Constants.NC when no login area code is stored.
        questBody.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        questBody.put("code", Constants.code);
        questBody.put("app_type", "Android");
        questBody.put("app_version", "5.1.1");
        questBody.put("system_version", android.os.Build.VERSION.RELEASE);//系统版本
        questBody.put("model", Build.BRAND + " " + Build.MODEL);//手机型号
        questBody.put("uuid", Utils.getUniqueDeviceID());//设备唯一ID
        String bodyJson = questBody.toJSONString();

        // Sent with the app key and secret headers only; unlike the Retrofit presenters, no
        // access_token header is added.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_PARTY_LOGIN)
                .addHeader("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .content(bodyJson)
                .build().execute(new GenericsCallback<ThirdLoginBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message can be null and is forwarded unchanged.
                LogUtil.i("ThreeLoginbyCodeHelper","onError===>"+e.getMessage());
                if (thirdMNLoginCallBack != null){
                    thirdMNLoginCallBack.onErrorLoginData(e.getMessage());
                }
            }

            @Override
            public void onResponse(ThirdLoginBean response, int id) {
                // tokens stay out of the log
                LogUtil.i("ThreeLoginbyCodeHelper","onResponse===>"
                        + (response != null ? response.getCode() + "," + response.getMsg() : null));
                // The response may be null here, as the log line allows, and is forwarded as is.
                if (thirdMNLoginCallBack != null){
                    thirdMNLoginCallBack.onSuccLoginData(response);
                }

            }
        });
    }

    @Override
    public void onDestory() {
        thirdMNLoginCallBack = null;
    }
}
