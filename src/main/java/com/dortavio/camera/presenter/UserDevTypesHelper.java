/*
 * Fetches the device types for the logged-in user with a JSON POST whose body is empty. The app
 * credentials and the access token travel as headers. The result code chooses between the view's
 * success callback and its error callback, and both callbacks are skipped once onDestory has
 * cleared the view.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UserDevTypesBean;
import com.dortavio.camera.presenter.viewinface.UserDevTypesView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class UserDevTypesHelper extends BaseHelper{
    UserDevTypesView userDevTypesView;

    public UserDevTypesHelper(UserDevTypesView userDevTypesView) {
        this.userDevTypesView = userDevTypesView;
    }

    public void getDevTypes(){
        final String url = ServerApi.GET_DEV_TYPE;

        // content("") sends an empty body, so every value the server receives is in the headers.
        OkHttpUtils.postString().mediaType(jsonType).url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader(
                        "app_secret",
                        "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content("").build().execute(new GenericsCallback<UserDevTypesBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(userDevTypesView == null){
                    return;
                }
                // Transport failures pass the exception's message to the view.
                userDevTypesView.onError(e.getMessage());
                LogUtil.i("getDevTypes", "error" + e.getMessage());
            }

            @Override
            public void onResponse(UserDevTypesBean response, int id) {
                if(userDevTypesView == null){
                    return;
                }
                LogUtil.i("getDevTypes", new Gson().toJson(response));
                if (response == null) {
                    userDevTypesView.onError(null);
                    return;
                }
                // The error string lets the view tell the cases apart: "3000" after
                // getReLoginData, "" for any other non-2000 code, and null when there is no body.
                if(response.getCode() == 2000){
                    userDevTypesView.onSuccDevType(response);
                }else if (response.getCode() == 3000) {
                    getReLoginData();
                    userDevTypesView.onError("3000");
                }else {
                    userDevTypesView.onError("");
                }
            }
        });

    }


    @Override
    public void onDestory() {
        userDevTypesView = null;
    }

}
