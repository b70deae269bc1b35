/*
 * Fetches one device's trigger-condition points for an EditConditionView. Each getDevPointAction
 * call first makes sure the shared Retrofit URL manager points at the current base host. It then
 * sends the request with auth headers on an IO thread and hands the bean or the error message to
 * the view on the main thread. Pending requests live in one CompositeDisposable, which
 * unAttachView clears before dropping the view, so late results are discarded.
 */
package com.dortavio.camera.activity.iotlink.mvp.editcondition;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class EditConditionPresenterImpl implements EditConditionPresenter {

    private EditConditionView mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static PrilaLixAPI api() {
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The domain is global to RetrofitUrlManager, so this reset also redirects every other
        // request made through it; it is skipped when the host already matches.
        if (oldHttpUrl == null || !oldHttpUrl.toString().equals(ServerApi.getBaseHOST()))
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        return NetWorkManager.getInstance().getRequestRetrofitService();
    }

    private static Map<String, String> headers() {
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        // Read on every call, so a token updated in Constants is used by the next request.
        map.put("access_token", Constants.access_token);
        return map;
    }

    @Override
    public void unAttachView() {
        // clear() disposes pending requests but, unlike dispose(), leaves the container usable, so
        // a later getDevPointAction still works.
        mCompositeDisposable.clear();
        mView = null;
    }

    public EditConditionPresenterImpl(EditConditionView view) {
        mView = view;
    }

    @Override
    public void getDevPointAction(String deviceId) {
        mCompositeDisposable.add(api().getLinkSingleConditionList(headers(), deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Results that arrive after unAttachView find mView null and are dropped; on
                    // failure getMessage() may hand the view a null string.
                    if (mView != null) mView.onSuccDevPoint(bean);
                }, throwable -> {
                    if (mView != null) mView.onErrorDevPoint(throwable.getMessage());
                }));
    }
}
