/*
 * Queries the server's running status with a GET that carries only the app headers and no access
 * token. It forwards the parsed ServerStatusBean, or the error message, to a
 * SeverStatusUpdatingView. onDestory drops the view so callbacks after teardown do nothing.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.ServerStatusBean;
import com.dortavio.camera.presenter.viewinface.SeverStatusUpdatingView;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class GetServerStatusHelper extends BaseHelper {
    SeverStatusUpdatingView severStatusUpdatingView;

    public GetServerStatusHelper(SeverStatusUpdatingView severStatusUpdatingView) {
        this.severStatusUpdatingView = severStatusUpdatingView;
    }

    public void getSeverisRunningStatus() {
        OkHttpUtils.get()
                .url(ServerApi.HOST + "/api/v3/server/getstatus")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .build()
                .execute(new GenericsCallback<ServerStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(ServerStatusBean response, int id) {
                        LogUtil.i("GetServerStatusHelper", "onResponse==>" + new Gson().toJson(response));
                        // The response goes to the view as parsed, without a null check or a code
                        // test, so the view must handle a null bean and non-success codes itself.
                        if (severStatusUpdatingView != null) {
                            severStatusUpdatingView.onSuccSeverStatusCallback(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("GetServerStatusHelper", "onResponse==>" + e.getMessage());
                        if (severStatusUpdatingView != null) {
                            // The exception's message can itself be null, and that null is passed
                            // through unchanged.
                            severStatusUpdatingView.onErrorSeverStatusCallback(e.getMessage());
                        }
                    }
                });

    }

    /**
     * Overrides the BaseHelper teardown hook; it only clears the view and does nothing to a
     * request already in flight.
     */
    @Override
    public void onDestory() {
        severStatusUpdatingView = null;
    }
}
