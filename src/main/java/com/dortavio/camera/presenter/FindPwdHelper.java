/*
 * Asks for a password-recovery verification code by posting email, phone, country code and captcha
 * with the app credentials, and sends Constants.session as the Cookie header. Only code 2000
 * reaches onFindPwdSuc. Known error codes are turned into localized text from string resources on
 * BaseApplication's context and passed to onFindPwdFailed. The view is held until onDestory nulls
 * it, after which both callbacks return at once.
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.FindPwdView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class FindPwdHelper extends BaseHelper {

    private static final String TAG = "FindPwdHelper";

    private FindPwdView findPwdView;

    public FindPwdHelper(FindPwdView findPwdView) {
        this.findPwdView = findPwdView;
    }

    public void findPwdGetMobileCode(String email, String country_code, String phone, String captcha) {
        JSONObject param = new JSONObject();
        param.put("app_key", "YOUR_APP_KEY");
        param.put("app_secret", "YOUR_APP_SECRET");
        param.put("email", email);
        param.put("phone", phone);
        param.put("country_code", country_code);
        param.put("captcha", captcha);
        String content = param.toJSONString();
        Log.i(TAG, "url = " + ServerApi.PWD_FIND_URL);
        Log.i(TAG, "data = " + content);
        Log.i(TAG, "Cookie = " + Constants.session);
        // The media type here is the inherited jsonType, not ServerApi.jsonType as in the other
        // helpers, and the session cookie goes along as a header.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.PWD_FIND_URL).addHeader("Cookie", Constants.session).content(content).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (findPwdView == null) return;
                findPwdView.onFindPwdFailed(null);
            }

            @Override
            public void onResponse(BaseBean bean, int i) {
                if (findPwdView == null) return;
                if (bean == null) {
                    // A null body reports an empty string, whereas a transport error and unmapped
                    // codes report null.
                    findPwdView.onFindPwdFailed("");
                    return;
                }
                switch (bean.getCode()) {
                    case 2000:  //请求有效
                        findPwdView.onFindPwdSuc(bean);
                        return;
                    // Code 3000 breaks instead of returning, so after getReLoginData it falls
                    // through to the generic onFindPwdFailed(null) below.
                    case 3000:
                        getReLoginData();
                        break;
                    case 3001:
                        // For 3001 the view gets no message; the localized text goes only to the
                        // log.
                        findPwdView.onFindPwdFailed(null);
                        LogUtil.i(TAG, BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                        return;
                    case 4000:
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                        return;
                    case 5000:  //验证码错误
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.verification_code_error));
                        return;
                    case 5001: //账号未注册
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.not_registered));
                        return;
                    case 5002: //邮箱已被使用
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.email_has_been_used));
                        return;
                    case 5003:  //手机号已被使用
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.phone_has_been_used));
                        return;
                    case 6000:  //验证码发送失败
                        findPwdView.onFindPwdFailed(BaseApplication.getContext().getString(R.string.verification_code_failed));
                        return;
                }
                // Reached by code 3000 and by any code without a case, such as 4001; the view
                // receives either one as a failure with a null message.
                findPwdView.onFindPwdFailed(null);
            }
        });

    }

    @Override
    public void onDestory() {
        findPwdView = null;
    }
}
