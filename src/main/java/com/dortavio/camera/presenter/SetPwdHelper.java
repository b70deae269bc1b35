/*
 * Saves a new account password together with contact and device details, and reports the result to
 * a SetPwdView. setPwd builds a JSON body with app credentials, email, phone, country code,
 * verification code, platform, build and device details, plus a verification-support value read
 * from MMKV, and posts it with the session cookie. The callback forwards any non-null parsed reply
 * as success, after first running the base class's getReLoginData on code 3000.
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
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.SetPwdView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import okhttp3.MediaType;

public class SetPwdHelper extends BaseHelper {
    SetPwdView setPwdView;
    MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    public SetPwdHelper(SetPwdView setPwdView){
        this.setPwdView=setPwdView;
    }

    public void setPwd(String email, String phone, String password, String countryCode, String verifyCode , String logincode){
        JSONObject obj=new JSONObject();
        obj.put("app_key", "YOUR_APP_KEY");
        obj.put("app_secret","YOUR_APP_SECRET");
        obj.put("email",email);///邮箱
        obj.put("country_code",countryCode);//国家代码
        obj.put("phone",phone);//电话
        obj.put("password",password);//密码
        obj.put("active_code",verifyCode);
        obj.put("app_type","Android");
        obj.put("app_version", "5.1.1");
        obj.put("system_version",Build.VERSION.RELEASE);
        obj.put("model",Build.BRAND+" "+Build.MODEL);
        // The MMKV key is the login code followed by the word code, defaulting to 1 when unset; an
        // empty logincode falls back to the value saved under logincode in the login preferences
        // file, or Constants.NC. For example, a logincode of 86 reads the int stored under 86code.
        if (TextUtils.isEmpty(logincode)){
            obj.put("support_verification_code",MMKV.defaultMMKV().getInt(SharedPreferUtils.read(Constants.LOGINFILENAME,"logincode",Constants.NC)+"code",1));
        }else {
            obj.put("support_verification_code",MMKV.defaultMMKV().getInt(logincode+"code",1));
        }

        obj.put("uuid", Utils.getUniqueDeviceID());
        String data=obj.toJSONString();

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.saveUserInfo)
                .addHeader("Cookie", Constants.session)
                .content(data)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(setPwdView==null){
                            return;
                        }
                        setPwdView.onSetPwdError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if(setPwdView==null){
                            return;
                        }
                        LogUtil.i("SetPwdHelper",new Gson().toJson(response));
                        // A null parsed reply is reported as an error with an empty message,
                        // unlike transport errors, which carry the exception message.
                        if (response == null) {
                            setPwdView.onSetPwdError("");
                            return;
                        }
                        if (response.getCode() == 3000) {
                            getReLoginData();
                        }
                        // Every non-null reply reaches onSetPwdSucc whatever its code, 3000
                        // included, so the view has to check the code itself.
                        setPwdView.onSetPwdSucc(response);
                    }
                });
    }
    @Override
    public void onDestory() {
        setPwdView=null;
    }

}
