/*
 * Starts password recovery by posting email, phone and locale in a JSON body, with the app
 * credentials as headers and no access token. Whatever the server returns, even a null bean or an
 * error code, goes unchanged to onSuccNew, so the ForgotNewView must check both. Only transport
 * errors reach onErrorNew, with the exception message. After onDestory clears the view, the
 * callbacks only log.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ForgotNewView;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ForgotNewHelper extends BaseHelper {
    ForgotNewView forgotNewView;

    public ForgotNewHelper(ForgotNewView forgotNewView) {
        this.forgotNewView = forgotNewView;
    }

    public void getDataCode(String email, String country_code, String mobilephone, String locale) {
        JSONObject param = new JSONObject();
        param.put("email", email);
        param.put("phone", mobilephone);
        param.put("locale", locale);

        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.HOST + "/api/v3/users/signup/find_passwd")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .content(param.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("ForgotNewHelper", e.getMessage());
                if (forgotNewView == null) return;
                // The error is logged before the view check, so it is recorded even after
                // onDestory.
                forgotNewView.onErrorNew(e.getMessage());
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                LogUtil.i("ForgotNewHelper", new Gson().toJson(baseBean));
                if (forgotNewView == null) return;
                forgotNewView.onSuccNew(baseBean);
            }
        });
    }

    @Override
    public void onDestory() {
        forgotNewView = null;
    }
}
