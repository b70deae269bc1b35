/*
 * Requests a verification code from the server and reports the outcome to an ActiveCodeView.
 * getActiveCode builds a JSON body holding the app credentials, the contact details, the captcha,
 * the locale and the valid flag. It posts that body with the session cookie, then turns the
 * server's result code into a success or failure callback. Known failure codes become localized
 * strings from the app resources. Network errors, null beans and unlisted codes give a null
 * message. The view reference lasts until onDestory clears it, and any result that arrives after
 * that is dropped.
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
import com.dortavio.camera.presenter.viewinface.ActiveCodeView;
import com.dortavio.camera.utils.Constants;

import okhttp3.Call;

/**
 * <p/>
 * 获取验证码
 */
public class ActiveCodeHelper extends BaseHelper {

    private static final String TAG = "ActiveCodeHelper";
    /**
     * Set by the constructor and cleared by onDestory; each callback checks it for null before
     * calling it.
     */
    private ActiveCodeView codeView;

    public ActiveCodeHelper(ActiveCodeView activeCodeView) {
        this.codeView = activeCodeView;
    }

    /**
     *
     * @param email        邮箱
     * @param country_code 国家码
     * @param phone        手机号
     * @param captcha      验证码
     * @param locale       语言
     * @param valid        校验标志
     */
    public void getActiveCode(String email, String country_code,String phone,
                              String captcha, String locale, String valid) {

        JSONObject data = new JSONObject();
        data.put("app_key", "YOUR_APP_KEY");
        data.put("app_secret", "YOUR_APP_SECRET");
        data.put("email", email);
        data.put("phone", phone);
        data.put("country_code", country_code);
        data.put("phone", phone);
        data.put("captcha", captcha);
        data.put("locale", locale);
        data.put("valid", valid);

        // The body is serialized once here, so changes to data after this line would not reach the
        // request.
        String jsonStr = data.toJSONString();

        // The request is tied to the current login by the session stored in Constants.session,
        // sent as a Cookie header, plus the key and secret inside the body.
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.getAuthcode)
                .addHeader("Cookie", Constants.session)
                .content(jsonStr)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Log.i throws on a null message, so the message goes through
                        // String.valueOf and the view is still told of the failure.
                        Log.i("CodeHelperError", String.valueOf(e.getMessage()));
                        if (codeView != null) {
                            codeView.onGetActiveCodeFailed(null);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean baseBean, int i) {
                        // A detached view ends the handling before anything is logged.
                        if (codeView == null) {
                            return;
                        }
                            Log.i("CodeHelperError", new Gson().toJson(baseBean));
                            // An empty or unparsable body gives a null bean, reported as a failure.
                            if (baseBean == null) {
                                codeView.onGetActiveCodeFailed(null);
                                return;
                            }
                            // Maps the server's result code to a view callback, for example 5002
                            // gives the email_has_been_used string and 2000 gives success.
                            int result_code = baseBean.getCode();
                            switch (result_code) {
                                case 2000:
                                    // On success the view receives the whole bean rather than a
                                    // message.
                                    codeView.onGetActiveCodeSucc(baseBean);
                                    break;
                                case 4000: {
                                    /** 参数格式错误 */
                                    codeView.onGetActiveCodeFailed(BaseApplication.getContext().getString(R.string.incorrect_format));
                                    break;
                                }
                                case 5000: {
                                    /** 验证码错误或者失效 */
                                    codeView.onGetActiveCodeFailed(BaseApplication.getContext().getString(R.string.verification_code_error));
                                    break;
                                }
                                case 5002: {
                                    codeView.onGetActiveCodeFailed(BaseApplication.getContext().getString(R.string.email_has_been_used));
                                    break;
                                }
                                case 5003: {
                                    codeView.onGetActiveCodeFailed(BaseApplication.getContext().getString(R.string.phone_has_been_used));
                                    break;
                                }
                                // APP_KEY,APP_SECRET 错误
                                case 3001:
                                    codeView.onGetActiveCodeFailed(BaseApplication.getContext().getString(R.string.Invalid_app_key_and_app_secret));
                                    break;
                                // Any code not listed, 3000 included, reaches the view as a
                                // failure with a null message and starts no re-login here.
                                default:
                                    codeView.onGetActiveCodeFailed(null);
                                    break;
                            }
                        }
        });
    }


    /**
     * Detaches the view; a request still in flight completes, but its result is discarded by the
     * null checks.
     */
    @Override
    public void onDestory() {
        codeView = null;
    }
}
