/*
 * Sends a request that changes a linkage scene's state through the Retrofit service and reports
 * the outcome to a listener on the main thread. Before each call it points the shared
 * RetrofitUrlManager global domain at ServerApi's base host, so the request goes there even if
 * other code has moved the domain. Every subscription is collected in one CompositeDisposable.
 * cancelRequest disposes and drops that container, which stops pending callbacks.
 */
package com.dortavio.camera.activity.iotlink.mvp.modifystate;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class ModifyStateModelImpl implements ModifyStateModel{

    /**
     * Created lazily on the first subscription and set back to null by cancelRequest; it holds
     * every in-flight request of this model.
     */
    CompositeDisposable mCompositeDisposable;

    public void cancelRequest(){
        if (mCompositeDisposable!=null){
            mCompositeDisposable.clear();
        }
        // Dropping the cleared container means the next ModifyState call builds a fresh one in
        // doOnSubscribe.
        mCompositeDisposable=null;
    }


    @Override
    public void ModifyState(RequestBody requestBody, ModifyStatePresenter.ModifyStateListener modifyStateListener) {

        PrilaLixAPI iotBaseAPi = NetWorkManager.getInstance().getRequestRetrofitService();
        // Query parameters sent alongside the body: the app credentials plus the access token read
        // from Constants at call time.
        Map<String,String> map = new HashMap<>();
        map.put("app_key","YOUR_APP_KEY");
        map.put("app_secret","YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);


        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The global domain is reset only when it is unset or differs from the base host; the
        // empty branch leaves a matching domain as it is.
        if (oldHttpUrl!=null&&oldHttpUrl.toString().equals(ServerApi.getBaseHOST())){

        }else {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        iotBaseAPi.modifyLinkScenesState(map,requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Lazy creation here covers the first request and any request made after
                        // cancelRequest nulled the field.
                        if (mCompositeDisposable==null){
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Runs on the main thread because of observeOn, and the listener hears the
                        // result before it is logged.
                        modifyStateListener.onModifyStateSuccess(baseBean);
                        LogUtil.d("HJZ-PRILALIX-IOT","ModifyStateModelImpl accept==>"+baseBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message reaches the listener, and getMessage can
                        // return null for some exceptions.
                        modifyStateListener.onModifyStateFail(throwable.getMessage());
                        LogUtil.d("HJZ-PRILALIX-IOT","ModifyStateModelImpl throwable()==>"+throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.d("HJZ-PRILALIX-IOT","ModifyStateModelImpl complete()==>");
                    }
                });



    }
}
