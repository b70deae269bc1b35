/*
 * Resets an account password with a verification code and reports the result to a ResetPswView.
 * resetPsw builds a JSON body with the app credentials, user name, code and new password, and
 * posts it with the stored session cookie. The callback turns the server code into either a
 * success call carrying the whole response or a failure call carrying a localized message or null.
 * onDestory clears the view so that late callbacks are ignored.
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ResetPswView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ResetPswHelper extends BaseHelper {
    private static final String TAG = "ResetPswHelper";


    /**
     * Set by the constructor and nulled by onDestory; both callbacks return early when it is null.
     */
    private ResetPswView resetPswView;
    public ResetPswHelper(ResetPswView resetPswView){
        this.resetPswView=resetPswView;
    }
    /**
     * account goes out as username and key as active_code; all three values are sent as given,
     * with no check for null or empty.
     */
    public void resetPsw(String account, String key,String psw) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret","YOUR_APP_SECRET");
        jsonObject.put("username", account);
        jsonObject.put("active_code",key);
        jsonObject.put("password",psw);
        final String data = jsonObject.toJSONString();
        Log.i(TAG, "url = " + ServerApi.PWD_FIND_URL);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.PWD_RESET_URL)
                .addHeader("Cookie", Constants.session)
                .content(data)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view check comes before logging, so after teardown the error is not
                        // logged either.
                        if(resetPswView==null){
                            return;
                        }
                        LogUtil.i("ddd", e.getMessage());
                        // A transport error gives the view a null message, the same as an
                        // unrecognized server code, so the view cannot tell them apart by message.
                        resetPswView.onResetPswFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("ddd", new Gson().toJson(response));
                        if (resetPswView == null || null == response) return;
                        switch (response.getCode()) {
                            case 2000:
                                // Only code 2000 is success, and the view receives the full
                                // response object.
                                resetPswView.onResetPswSuc(response);
                                break;
                            // Codes 5000 and 6002 (unknown account) get a specific localized message from app
                            // resources; every other non-2000 code falls to the generic null case.
                            case 5000:
                                resetPswView.onResetPswFailed(BaseApplication.getContext().getString(R.string.add_errorcode));
                                break;
                            case 6002:
                                resetPswView.onResetPswFailed(BaseApplication.getContext().getString(R.string.not_registered));
                                break;
                            default:
                                resetPswView.onResetPswFailed(null);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        resetPswView=null;
    }
}
