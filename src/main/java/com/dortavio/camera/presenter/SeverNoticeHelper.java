/*
 * Fetches server notices for the current system language and passes them to a SeverNoticeView.
 * getSeverNoticeData posts a JSON body holding only the locale, with credentials and access token
 * as headers. The callback drops null replies, runs the base class's getReLoginData on code 3000,
 * and hands every other reply to the view as success.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.notices.SeverNoticeBean;
import com.dortavio.camera.presenter.viewinface.SeverNoticeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class SeverNoticeHelper extends BaseHelper {
    /**
     * Nulled by onDestory; the error path and the success branch check it before use.
     */
    SeverNoticeView severNoticeView;
    public SeverNoticeHelper(SeverNoticeView severNoticeView){
        this.severNoticeView = severNoticeView;
    }

    public void getSeverNoticeData(){
        JSONObject obj=new JSONObject();
        obj.put("locale", Constants.system_language);
        String data=obj.toJSONString();
        LogUtil.i("SeverNoticeHelper",ServerApi.SEVER_NOTICES+"ogetSeverNoticeData==>"+data);
        OkHttpUtils
                .postString()
                .mediaType(jsonType) //json格式请求
                .url(ServerApi.SEVER_NOTICES)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data)
                .build()
                .execute(new GenericsCallback<SeverNoticeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("SeverNoticeHelper","onError==>"+e.getMessage());
                        if (severNoticeView!=null)
                        severNoticeView.onErrorSeveNoticeData(e.getMessage());
                    }

                    @Override
                    public void onResponse(SeverNoticeBean response, int id) {
                        // A null reply is dropped before any view check, so the view hears nothing
                        // at all.
                        if (response==null){
                            return;
                        }
                            LogUtil.i("SeverNoticeHelper","onResponse==>"+new Gson().toJson(response));
                            // Code 3000 triggers getReLoginData without telling the view, and it
                            // runs even after onDestory because this branch does not check the
                            // view.
                            if (response.getCode() == 3000){
                                getReLoginData();
                            }else if (severNoticeView!=null){
                                // Every other code, error codes included, is delivered as success.
                                severNoticeView.onSuccSeverNoticeData(response);
                            }
                    }
                });
    }
    @Override
    public void onDestory() {
        severNoticeView=null;
    }
}
