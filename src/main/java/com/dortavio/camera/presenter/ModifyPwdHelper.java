/*
 * Changes the account password. It posts the old and new passwords, together with app_key,
 * app_secret and Constants.access_token in the JSON body, to ServerApi.PWD_CHANGE_URL. A transport
 * error or a null response reaches ModifyPwdView.OnError(null). Every other response reaches
 * OnSucc, whatever its code, and code 3000 first triggers BaseHelper.getReLoginData().
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ModifyPwdView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ModifyPwdHelper  extends BaseHelper{
    /**
     * Null after onDestory; both callbacks return immediately in that case.
     */
    ModifyPwdView modifyPwdView;
    public ModifyPwdHelper(ModifyPwdView modifyPwdView) {
        this.modifyPwdView = modifyPwdView;
    }

    public void setPwdData(String oldPwd, String newPpwd) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("app_key", "YOUR_APP_KEY");
        jsonData.put("app_secret", "YOUR_APP_SECRET");
        // Uses the session token that LoginHelper stores on a login with code 2000.
        jsonData.put("access_token", Constants.access_token);
        jsonData.put("old_password", oldPwd);
        jsonData.put("new_password", newPpwd);
        String stringJson = jsonData.toJSONString();
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.PWD_CHANGE_URL).content(stringJson).
                build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view check comes first, so after onDestory even the error is not
                        // logged.
                        if (modifyPwdView == null) return;
                        LogUtil.i("ModifyPwdHelper", e.getMessage());
                        modifyPwdView.OnError(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (modifyPwdView == null) return;
                        if (response == null) {
                            // OnError receives null rather than a message, so the view cannot tell
                            // a null response from a network failure.
                            modifyPwdView.OnError(null);
                            return;
                        }
                        // Code 3000 calls getReLoginData but does not return, so the view still
                        // gets OnSucc with the same response afterwards.
                        if(response.getCode()==3000){
                            BaseHelper.getReLoginData();
                        }
                        LogUtil.i("ModifyPwdHelper", new Gson().toJson(response));
                        modifyPwdView.OnSucc(response);
                    }
                });
    }

    @Override
    public void onDestory() {
        // Detaches the view so late responses are dropped silently.
        modifyPwdView = null;
    }
}
