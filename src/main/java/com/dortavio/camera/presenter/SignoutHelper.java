/*
 * Logs the user out on the server and clears the locally saved refresh credentials. sinout sends
 * key, secret and access token inside the JSON body rather than as headers, and adds the saved
 * refresh_id only when one exists. On any reply the refresh values in Info_Login are blanked
 * before the optional SignoutView is told; on error only the exception message is passed to the
 * view. With the no-argument constructor the view stays null, so the request still runs and the
 * credentials are cleared with nobody notified.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.SignoutView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

/**
 * 注销
 **/
public class SignoutHelper extends BaseHelper {

    /**
     * May stay null when the empty constructor is used; onDestory also nulls it, and both
     * callbacks check it.
     */
    private SignoutView signoutView;

    public SignoutHelper(SignoutView signoutView) {
        this.signoutView = signoutView;
    }

    public SignoutHelper() {

    }

    public void sinout(){
        JSONObject object = new JSONObject();
        object.put("app_key","YOUR_APP_KEY");
        object.put("app_secret","YOUR_APP_SECRET");
        object.put("access_token", Constants.access_token);
        // The empty default lets the check below tell a missing entry apart from a stored id, so
        // refresh_id is left out of the body when nothing was saved.
        String refreshId = SharedPreferUtils.read("Info_Login", "refresh_id", "");
        if(!"".equals(refreshId)){
            object.put("refresh_id", refreshId);
        }

        String body = object.toJSONString();

        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.USER_SIGNOUT_URL).content(body).build().
                execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged before the view check so failed sign-outs are recorded even
                        // without a view; on this path the saved refresh values are left as they
                        // were.
                        LogUtil.i("SignoutHelper", "error====>"+e.getMessage());
                        if (signoutView == null) {
                            return;
                        }
                        signoutView.onSignError(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("SignoutHelper", "onsucc====>"+response);
                        // Any reply is treated as success, whatever its code, and the refresh
                        // credentials are wiped, with or without a view, before the view is told.
                        SharedPreferUtils.write("Info_Login", "refresh_code", "");
                        SharedPreferUtils.write("Info_Login", "refresh_id", "");
                        if (signoutView == null) {
                            return;
                        }
                        signoutView.onSignSucc(response);
                    }
                });
    }
    @Override
    public void onDestory() {
        signoutView = null;
    }
}
