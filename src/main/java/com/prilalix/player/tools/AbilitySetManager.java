/*
 * Queries a device's ability set by serial number through a Retrofit service and reports the
 * outcome to an AbilitySetListener on the main thread. The constructor registers the manager as an
 * observer of the given lifecycle, so ON_DESTROY disposes any pending request and unregisters it.
 * Each request's subscription goes into a lazily created CompositeDisposable, which cancelRequest
 * clears and drops. Before each request the global base domain is reset to ServerApi's host if it
 * differs.
 */
package com.prilalix.player.tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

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

public class AbilitySetManager implements LifecycleObserver {
    private
    String TAG = getClass().getSimpleName();
    /**
     * May be null; then nothing is registered and onDestroy only cancels requests.
     */
    private LifecycleOwner mLifecycleOwner;
    /**
     * Every callback checks this for null, so a null listener simply drops results.
     */
    private AbilitySetListener mPresenter;
    /**
     * Null until the first subscription, and again after cancelRequest.
     */
    private CompositeDisposable mCompositeDisposable;

    public AbilitySetManager(LifecycleOwner lifecycleOwner, AbilitySetListener presenter) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mPresenter = presenter;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Stops pending requests when the owner is destroyed, so no callback reaches a destroyed
     * presenter.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtil.i(TAG, "=== onDestroy() OnLifecycleEvent ===");
        cancelRequest();
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Dropping the container makes the next abilitySetBySn build a fresh one.
        mCompositeDisposable = null;
    }

    /**
     * 查询设备能力集
     */
    public void abilitySetBySn(String sn) {
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> params = new HashMap<>();
        String app_key = "YOUR_APP_KEY";
        String app_secret = "YOUR_APP_SECRET";
        params.put("app_key", app_key);
        params.put("app_secret", app_secret);
        // Read from the shared Constants field on each call, so the latest token is sent.
        params.put("access_token", Constants.access_token);
        /**
         * 重新设置域名
         */
        HttpUrl url = RetrofitUrlManager.getInstance().getGlobalDomain();
        // A null domain or any string difference triggers the reset.
        if (url == null || !url.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        requestRetrofitService.getDeviceBySn(sn, params).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            // This runs on the main thread because of the later subscribeOn(mainThread), the same
            // thread where results are observed.
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    LogUtil.i(TAG, "==> accept===>" + new Gson().toJson(bean));
                    // Success needs code 2000 and a device; code 2000 with no device goes to
                    // onAbilitySetFailed with the bean.
                    if (bean != null && bean.getCode() == 2000 && bean.getDevice() != null) {
                        // AbilityTools decides the isSupport flag given to the listener.
                        boolean isCorrectAbility = AbilityTools.isNewProtocol(bean.getDevice(),true);
                        if (mPresenter != null) {
                            mPresenter.onAbilitySetFinished(isCorrectAbility, bean.getDevice());
                        }
                    } else {
                        if (mPresenter != null) {
                            mPresenter.onAbilitySetFailed(bean);
                        }
                    }
                }, e -> {
                    // Errors carry no response, so the listener gets null here, unlike a non-2000
                    // reply.
                    LogUtil.d(TAG, "==> Throwable===>" + e.getMessage());
                    if (mPresenter != null) {
                        mPresenter.onAbilitySetFailed(null);
                    }
                },
                () -> LogUtil.d(TAG, "==> complete===")
        );
    }
}
