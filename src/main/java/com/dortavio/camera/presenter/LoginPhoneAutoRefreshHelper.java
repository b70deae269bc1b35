/*
 * Performs the automatic login that follows an SMS step. It posts the given code with device
 * details to ServerApi.LOGIN_SMS_AUTO, sending app_key and app_secret as headers rather than in
 * the body. The uuid follows the same first-run and multiClient rules as LoginHelper.getLogin.
 * These rules share the "isFirst" and "Info_Login" preferences, so whichever helper runs first on
 * a fresh install consumes the isNewFirst flag. The parsed AutoRefreshBean goes to the
 * AutoRefreshToLoginView, and onDestory detaches that view.
 */
package com.dortavio.camera.presenter;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.builder.PostStringBuilder;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.mvp.trustdevice.TrustModelImpl;
import com.dortavio.camera.bean.AutoRefreshBean;
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import okhttp3.Call;

public class LoginPhoneAutoRefreshHelper extends BaseHelper{
   AutoRefreshToLoginView autoRefreshToLoginView;
   /**
    * Tag for both LogUtil.i and LogUtil.WriteLog in this helper.
    */
   private String TAG="AutoRefreshHelper";
    public LoginPhoneAutoRefreshHelper(AutoRefreshToLoginView autoRefreshToLoginView) {
        this.autoRefreshToLoginView = autoRefreshToLoginView;
    }
    /**
     * Only code goes into the body; refresh_token is not read.
     */
    public void AutoRefreshToLoginData(String code, String refresh_token) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("code", code);
        // The first call on a fresh install sends the uuid, clears isNewFirst and sets multiClient
        // to true. Later calls send the uuid only while multiClient is true, and otherwise pass
        // the stored "user0" id to TrustModelImpl.setClientToTrust.
        if (SharedPreferUtils.getBoolean("isFirst", "isNewFirst", true)) {
            jsonData.put("uuid", Utils.getUniqueDeviceID());
            SharedPreferUtils.write_boolApply("isFirst", "isNewFirst", false);
            SharedPreferUtils.write_boolApply("Info_Login", "multiClient", true);
        } else {
            if (SharedPreferUtils.read_bool("Info_Login", "multiClient")) {
                jsonData.put("uuid", Utils.getUniqueDeviceID());
                LogUtil.i(TAG,"增加uuid");
            } else {
                LogUtil.i(TAG,"param jsonData:" + "setClientToTrust " + SharedPreferUtils.read_bool("Info_Login", "multiClient"));
                String myuid = SharedPreferUtils.read("Info_Login", "user0", "");
                TrustModelImpl.setClientToTrust(myuid);
            }
        }
        jsonData.put("app_type", "Android");
        jsonData.put("app_version", "5.1.1");
        jsonData.put("system_version", Build.VERSION.RELEASE);
        jsonData.put("model", Build.BRAND + " " + Build.MODEL);
        // Serialized once, so the logged text and the posted body are identical.
        String jsonStr = jsonData.toJSONString();
        LogUtil.i(TAG,ServerApi.LOGIN_SMS_AUTO+" , jsonData===>"+jsonStr);

     PostStringBuilder postStringBuilder=   OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.LOGIN_SMS_AUTO).
                addHeader("app_key", "YOUR_APP_KEY").
                addHeader("app_secret", "YOUR_APP_SECRET").content(jsonStr);
        // The request is tagged with this helper object before it is sent asynchronously.
        postStringBuilder.tag(this).build().execute(new GenericsCallback<AutoRefreshBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.WriteLog(TAG, "", "........ 短信自动登录返回数据onError:  " + e.getMessage());
                        if(autoRefreshToLoginView!=null){
                            autoRefreshToLoginView.onErrorAutoRefreshToLoginData(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(AutoRefreshBean response, int id) {
                        // Anything thrown here ends in the catch and is reported as an error. A
                        // null response throws at getMsg, so the view gets
                        // onErrorAutoRefreshToLoginData with that exception's message rather than
                        // nothing.
                        try {
                            LogUtil.WriteLog(TAG,"","........ 短信自动登录返回数据:"+response.getMsg());
                            if(response!=null && autoRefreshToLoginView!=null){
                                // Any non-null response is forwarded regardless of its code; the
                                // view decides what the code means.
                                autoRefreshToLoginView.onSuccAutoRefreshToLoginData(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(autoRefreshToLoginView!=null){
                                autoRefreshToLoginView.onErrorAutoRefreshToLoginData(e.getMessage());
                            }
                            LogUtil.WriteLog(TAG, "", "........ 短信自动登录返回数据Exception:  " + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Detaches the view so callbacks that arrive after this do nothing beyond logging.
        autoRefreshToLoginView = null;
    }
}
