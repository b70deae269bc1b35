/*
 * Looks up the domain-area data for a user name with a GET request and passes the reply to a
 * DomainAreaView. The request sends only the app credentials, with no access token, and puts the
 * name in the query string. Responses are forwarded without checking their code, so the view must
 * interpret the bean itself. The view field is cleared by onDestory.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DomainAreaBean;
import com.dortavio.camera.presenter.viewinface.DomainAreaView;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class DomainAreaHelper extends BaseHelper {
    /**
     * Set by the constructor and nulled by onDestory; both callbacks check it before calling it.
     */
    DomainAreaView domainAreaView;

    public DomainAreaHelper(DomainAreaView view) {
        this.domainAreaView = view;
    }

    public void getUserDomainData(String strUserName) {
        LogUtil.i("DomainAreaHelper", " username:" + strUserName + "host:" + ServerApi.HOST);
        // The URL is getBaseHOST() plus a fixed path, and addParams appends name as a query
        // parameter, e.g. ...domain_area?name=alice.
        OkHttpUtils.get()
                .url(ServerApi.getBaseHOST() + "api/v3/user/domain_area")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addParams("name", strUserName)
                .build()
                .execute(new GenericsCallback<DomainAreaBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // WriteLog records the error before the view check, so it is kept even
                        // when no view is attached.
                        LogUtil.WriteLog("DomainAreaHelper",  "", "onError :" + e.getLocalizedMessage());
                        if (domainAreaView == null)
                            return;
                        domainAreaView.onErrorDomainArea(e.getMessage());
                    }

                    @Override
                    public void onResponse(DomainAreaBean response, int i) {
                        // The response is written twice, once through WriteLog together with the
                        // view reference and once through LogUtil.i.
                        LogUtil.WriteLog("DomainAreaHelper", "", domainAreaView + " , onResponse :" + new Gson().toJson(response));
                        LogUtil.i("DomainAreaHelper", "onSucc===>>" + new Gson().toJson(response));
                        // Any non-null reply goes to onSuccDomainAreaData whatever its code, and a
                        // null reply triggers no callback.
                        if (domainAreaView != null && response != null) {
                            domainAreaView.onSuccDomainAreaData(response);
                        }
                    }
                });
    }


    @Override
    public void onDestory() {
        // Detaches the view so that both callbacks only log.
        domainAreaView = null;
    }
}
