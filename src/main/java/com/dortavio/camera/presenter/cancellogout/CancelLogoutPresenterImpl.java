/*
 * Asks the server to cancel a pending account deletion and passes the result to an
 * ICancelLogoutView. The app key, secret and current access token travel as a query map. The
 * shared Retrofit base URL is pointed at ServerApi.getBaseHOST() first. The call runs on the IO
 * scheduler and delivers on the main thread.
 */
package com.dortavio.camera.presenter.cancellogout;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;

/**
 * 注销冷静期内撤销注销 (GET /api/v3/users/logout/cancel)
 */
public class CancelLogoutPresenterImpl {

    private ICancelLogoutView mView;

    public CancelLogoutPresenterImpl(ICancelLogoutView view) {
        this.mView = view;
    }

    public void getCancelStateAction() {
        PrilaLixAPI api = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);
        // 动态切换 baseURL
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // RetrofitUrlManager's global domain is shared by every Retrofit call. It is overwritten
        // only when it is unset or differs from the base host, and this happens before
        // cancelLogout is subscribed.
        if (httpUrl == null || !httpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        api.cancelLogout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtil.d("CancelLogoutPresenterImpl", "accept===>" + new Gson().toJson(bean));
                    if (mView != null) mView.onSuccessCancelLogout(bean);
                }, throwable -> {
                    LogUtil.d("CancelLogoutPresenterImpl", "throwable===>" + throwable.getMessage());
                    if (mView != null) mView.onErrorCancelLogout(throwable.getMessage());
                });
    }
}
