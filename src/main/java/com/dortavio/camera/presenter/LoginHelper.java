/*
 * Signs a user in with account and password, and separately registers the device's push token with
 * the server. getLogin builds a JSON body from the credentials, device details and the stored area
 * code. It decides whether to attach the device uuid from two preference flags, posts to
 * ServerApi.userSignin, and on code 2000 copies the returned tokens into static Constants fields
 * and the "Info_Login" preferences before notifying the LoginView. rigisterPush is static and
 * sends Constants.access_token, so it carries a login token only when it runs after a getLogin
 * that received code 2000. onDestory drops the view, so late callbacks still run but report
 * nothing.
 */
package com.dortavio.camera.presenter;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.mvp.trustdevice.TrustModelImpl;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.presenter.viewinface.LoginView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import okhttp3.Call;

public class LoginHelper extends BaseHelper {
    /**
     * Receives the login result. It stays null with the no-arg constructor or after onDestory,
     * which is why every callback checks it before use.
     */
    LoginView loginView;

    /**
     * With no view, getLogin still posts and still stores tokens on code 2000, but nobody is told
     * the result.
     */
    public LoginHelper() {
    }

    public LoginHelper(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * The request is asynchronous, so this returns at once and the outcome arrives later in the
     * callback's onError or onResponse.
     */
    public void getLogin(String account, String password) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("app_key", "YOUR_APP_KEY");
        jsonData.put("app_secret", "YOUR_APP_SECRET");
        jsonData.put("username", account);
        jsonData.put("password", password);
        jsonData.put("app_type", "Android");
        jsonData.put("app_version", "5.1.1");
        jsonData.put("system_version", Build.VERSION.RELEASE);
        jsonData.put("model", Build.BRAND + " " + Build.MODEL);
        // Reads the area code saved under "logincode" in Constants.LOGINFILENAME, falling back to
        // Constants.NC when nothing is stored.
        String logincode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        jsonData.put("area_code", logincode);
        // 判断是否需要进行对比 isNewFirst
        if (SharedPreferUtils.getBoolean("isFirst", "isNewFirst", true)) {
            // isNewFirst defaults to true, so the first call on a fresh install sends the uuid and
            // clears the flag. It also sets multiClient to true, so later calls take the else
            // branch and keep sending the uuid while multiClient stays true.
            jsonData.put("uuid", Utils.getUniqueDeviceID());
            SharedPreferUtils.write_boolApply("isFirst", "isNewFirst", false);
            SharedPreferUtils.write_bool("Info_Login", "multiClient", true);
            LogUtil.i("LoginHelper", "param jsonData:" + "SharedPreferUtils.getBoolean(SHARE_PATH, isNewFirst, true)");
        } else {
            // After the first run, the uuid is sent only while multiClient is true. Otherwise no
            // uuid is added, and the stored "user0" id (empty string if absent) is handed to
            // TrustModelImpl.setClientToTrust before the request goes out.
            if (SharedPreferUtils.read_bool("Info_Login", "multiClient")) {
                jsonData.put("uuid", Utils.getUniqueDeviceID());
                LogUtil.i("LoginHelper", "param jsonData:" + "111111");
            } else {
                LogUtil.i("LoginHelper", "param jsonData:" + "2222222" + SharedPreferUtils.read_bool("Info_Login", "multiClient"));
                String myuid = SharedPreferUtils.read("Info_Login", "user0", "");
                TrustModelImpl.setClientToTrust(myuid);
            }
        }
        // 日志中不输出密码
        JSONObject logData = jsonData.clone();
        // The clone is edited so the password leaves only the logged copy. Removing it from
        // jsonData instead would send the request without a password.
        logData.remove("password");
        LogUtil.i("LoginHelper", "param jsonData:" + logData.toJSONString());
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.userSignin)
                .content(jsonData.toJSONString()).build().
                execute(new GenericsCallback<LoginBeanInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("LoginHelper", "err" + e.getMessage());
                        // Network and parse failures reach the view as the exception message,
                        // which may itself be null.
                        if (loginView != null) {
                            loginView.onErrorLogin(e.getMessage());
                        }
                        LogUtil.WriteLog("LoginHelper", "", "----  用户登录失败 ---- onError ： " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(LoginBeanInfo logbean, int id) {
                        // A null bean is reported as a login error with an empty message.
                        if (logbean != null) {
                            LogUtil.i("LoginHelpess", "code:" + logbean.getCode());
                            LogUtil.WriteLog("LoginHelper", "", "----  用户登录 ---- onResponse ： code " + logbean.getCode());
                            // Only code 2000 stores tokens, but any non-null bean still reaches
                            // onSucc below, so the view must check the code itself.
                            if (logbean.getCode() == 2000) {
                                String access_token = logbean.getAccess_token();
                                String user_id = logbean.getUser_id();
                                // These static fields are what rigisterPush and other requests
                                // read as the current session. USER_ID and userid are both set to
                                // the same value.
                                Constants.access_token = access_token;
                                Constants.idm_token = logbean.getIdm_token();
                                Constants.USER_ID = user_id;
                                Constants.userid = user_id;
                                //存储usere_id
                                SharedPreferences.Editor edit = SharedPreferUtils.getEditor("Info_Login");
                                edit.putString("idm_token", logbean.getIdm_token());
                                edit.putString("access_token", access_token);
                                edit.putString("user_id", user_id);
                                edit.putString("USER_ID", user_id);
                                // commit writes synchronously, so the saved tokens are already in
                                // preferences when onSucc runs.
                                edit.commit();
                            }
                            if (loginView != null) {
                                loginView.onSucc(logbean);
                            }
                        } else {
                            if (loginView != null) {
                                loginView.onErrorLogin("");
                            }
                        }
                    }
                });
    }

    /**
     * Reads the push token and type saved in "push_token_file"; a missing type reads as 0.
     */
    public static void rigisterPush() {
        String pushToken = SharedPreferUtils.read("push_token_file", "token", "");
        int pushTokenType = SharedPreferUtils.read_int("push_token_file", "token_type", 0);
        String system_language = SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language);
        //如果推送token为空就不请求推送注册接口
        if (!TextUtils.isEmpty(pushToken) && pushTokenType!=0) {
            // Reached only when a token is stored and its type is non-zero. For example, token
            // "abc" with type 0 falls to the else branch and sends nothing.
            LogUtil.i("uiijij","dadad"+pushToken+",,,,,"+pushTokenType);
            JSONObject pushjson = new JSONObject();
            pushjson.put("app_key", "YOUR_APP_KEY");
            pushjson.put("app_secret", "YOUR_APP_SECRET");
            pushjson.put("access_token", Constants.access_token);
            pushjson.put("push_token", pushToken);
            pushjson.put("push_type", pushTokenType);
            // Unlike getLogin, app_type here is the number 0, and app_version is "3.9.1" rather
            // than "5.1.1".
            pushjson.put("app_type", 0);
            pushjson.put("locale", system_language);
            pushjson.put("app_version", "3.9.1");
            pushjson.put("unique_id", Utils.getUniqueDeviceID());
            // The access token is removed only from the logged copy; the request still sends it.
            JSONObject pushLogData = pushjson.clone();
            pushLogData.remove("access_token");
            LogUtil.WriteLog("LoginHelper", "", "----  注册推送服务 ---- Data ： " + pushLogData.toJSONString());
            OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.PUSH_REGISTER_URL)
                    .content(pushjson.toJSONString()).build().
                    execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.i("rigisterPushBaidu", e.getMessage());
                            LogUtil.WriteLog("LoginHelper", "", "----  注册推送服务失败 ---- onError ： " + e.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            if (response != null) {
                                LogUtil.WriteLog("LoginHelper", "", "----  注册推送服务 ---- onResponse ： " + new Gson().toJson(response));
                                // On code 5001 the same body is posted once more to the same URL.
                                // That second call's response and errors are ignored, so there is
                                // at most one repeat.
                                if (response.getCode() == 5001) {
                                    OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.PUSH_REGISTER_URL)
                                            .content(pushjson.toJSONString()).build().
                                            execute(new GenericsCallback<Object>(new JsonGenericsSerializator()) {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {

                                                }

                                                @Override
                                                public void onResponse(Object response, int id) {

                                                }
                                            });
                                }
                            }
                        }
                    });
        }else {
            // Logs the token and type that were skipped.
            LogUtil.i("uiijij","dadad"+pushToken+",,,,,"+pushTokenType);
        }
    }

    @Override
    public void onDestory() {
        // Detaches the view; requests already in flight still complete and store tokens, but they
        // report nothing.
        loginView = null;
    }
}
