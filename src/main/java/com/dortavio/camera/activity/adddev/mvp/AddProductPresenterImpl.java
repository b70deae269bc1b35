/*
 * Requests the addable product list and hands the result to an AddProductView on the main thread.
 * getProductListAction builds a map with app key, secret and access token, plus a JSON body
 * carrying the system locale. It points the URL manager's global domain at the base host when
 * needed and subscribes on the IO scheduler. Each subscription is kept in a CompositeDisposable.
 * unAttachView clears pending requests and drops the view, so later callbacks are ignored.
 */
package com.dortavio.camera.activity.adddev.mvp;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 从 /api/v3/app_add_product/list 取产品列表, 结果在主线程交给 AddProductView
 */
public class AddProductPresenterImpl implements AddProductPresenter {

    private AddProductView mAddProductView;
    /**
     * Holds every in-flight request so unAttachView can dispose of them together. clear() leaves
     * the container usable for later calls.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public AddProductPresenterImpl(AddProductView addProductView) {
        mAddProductView = addProductView;
    }

    @Override
    public void getProductListAction() {
        PrilaLixAPI prilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("app_key", "YOUR_APP_KEY");
        stringStringMap.put("app_secret", "YOUR_APP_SECRET");
        stringStringMap.put("access_token", Constants.access_token);
        // The global domain is switched only when it is unset or differs from the base host, so
        // repeated calls leave a matching domain untouched.
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (oldHttpUrl == null || !oldHttpUrl.toString().equals(ServerApi.getBaseHOST()))
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());

        HashMap<String, String> localeMap = new HashMap<>();
        localeMap.put("locale", Constants.system_language);
        // The body is a single-key JSON object, for example {"locale":"en"} when system_language
        // is "en".
        String localeJson = new Gson().toJson(localeMap);
        LogUtil.i("AddProductPresenterImpl", "getProductList==》" + localeJson);
        mCompositeDisposable.add(prilaLixAPI.getAppProductList(stringStringMap,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), localeJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addDeviceBean -> {
                    // The view is null after unAttachView, and this check keeps a late callback
                    // from reaching a detached view.
                    if (mAddProductView != null) {
                        mAddProductView.onAddProductSuccess(addDeviceBean);
                    }
                }, throwable -> {
                    if (mAddProductView != null) {
                        // Only the throwable's message is passed on, and that message may be null.
                        mAddProductView.onAddProductFail(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void unAttachView() {
        mCompositeDisposable.clear();
        mAddProductView = null;
    }
}
