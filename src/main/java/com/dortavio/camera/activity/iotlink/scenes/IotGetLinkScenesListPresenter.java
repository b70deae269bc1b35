/*
 * Fetches the linkage scene list from the Retrofit service and hands it to a LinkScenesView on the
 * main thread. The request carries the app credentials and the current access token as query
 * parameters. Before sending, it makes sure the shared RetrofitUrlManager global domain is
 * ServerApi's base host. The subscription is not stored, and results reach the view only while the
 * view field is non-null.
 */
package com.dortavio.camera.activity.iotlink.scenes;

import androidx.lifecycle.LifecycleOwner;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class IotGetLinkScenesListPresenter extends BaseHelper {


    private LinkScenesView mLinkScenesView;

    public IotGetLinkScenesListPresenter(LinkScenesView iLinkScenesView){
        this.mLinkScenesView=iLinkScenesView;
    }


    public void GetLinkScenesList(LifecycleOwner lifecycleOwner){
        Map<String,String> map = new HashMap<>();
        map.put("app_key","YOUR_APP_KEY");
        map.put("app_secret","YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);

        // The global domain is shared with other requests, so it is checked and reset here rather
        // than assumed.
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();

        // When the domain already matches, nothing changes; otherwise it is set to the base host.
        // Each branch logs which case occurred.
        if (oldHttpUrl!=null&&oldHttpUrl.toString().equals(ServerApi.getBaseHOST())){
            LogUtil.i("HJZ-PRILALIX-IOT","GlobalDomain 相等");
        }else {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
            LogUtil.i("HJZ-PRILALIX-IOT","GlobalDomain 不相等");
        }

        PrilaLixAPI iotBaseAPi = NetWorkManager.getInstance().getRequestRetrofitService();

        // Network work runs on an IO thread and both callbacks run on the main thread, so the view
        // can update its widgets directly.
        iotBaseAPi.getLinkScenesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LinkScenesListBean>() {
                    @Override
                    public void accept(LinkScenesListBean linkScenesListBean) throws Exception {
                        if (mLinkScenesView!=null){
                            mLinkScenesView.linkScenesSuccess(linkScenesListBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mLinkScenesView!=null){
                            // Only the throwable's message is passed on, so the view receives a
                            // string rather than the exception.
                            mLinkScenesView.linkScenesFail(throwable.getMessage());
                        }
                    }
                });

    }




    @Override
    public void onDestory() {

    }
}
