/*
 * Renames a device and looks up its newest firmware, serving two kinds of listener chosen by
 * constructor. The one-argument constructor leaves flag empty and fills setMainView, which the
 * callbacks of setNewDevName and getNewFirmVersion notify. The two-argument constructor sets flag
 * and mView, which only setNewDevNameSucc notifies. Both rename methods post the same body to the
 * same modify URL, but each one's callbacks stay silent in the other mode, so a caller must use
 * the method that matches its constructor.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.FirmVersionBean;
import com.dortavio.camera.presenter.viewinface.SETMainView;
import com.dortavio.camera.presenter.viewinface.UpdateDevNameView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class SETMainHelper extends BaseHelper {
    SETMainView setMainView;
    UpdateDevNameView mView;
    /**
     * An empty value selects the setMainView mode and any other value the mView mode; a
     * two-argument construction with an empty flag leaves every rename callback silent, since
     * setMainView stays null.
     */
    String flag = "";

    public SETMainHelper(SETMainView setMainView) {
        this.setMainView = setMainView;
    }

    public SETMainHelper(String flag,UpdateDevNameView mView) {
        this.flag=flag;
        this.mView=mView;
    }


    public void setNewDevName(String devID, String newName) {

        // Here the app credentials and access token travel inside the JSON body rather than as
        // headers, and the device id is part of the URL path.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        jsonObject.put("access_token", Constants.access_token);
        jsonObject.put("dev_name", newName);

        String url = ServerApi.HOST + "/api/v1/devices/" + devID + "/modify";
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(ServerApi.jsonType)
                .content(jsonObject.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error reaches the view as onReqSetMameError with null, while
                        // a server refusal passes the response itself, so the view can tell the
                        // two cases apart.
                        if(flag.equals("")){
                            if(setMainView==null){
                                return;
                            }
                            setMainView.onReqSetMameError(null);
                        }

                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("SETMainHelper","response : "+new Gson().toJson(response));
                        if(flag.equals("")){
                            if (setMainView == null || null == response) return;
                            if (response.getCode() == 2000) {
                                // On code 2000 the home screen is refreshed, when an instance
                                // exists, before the view hears of success.
                                if (HomeActivity.getInstance() != null) {
                                    HomeActivity.getInstance().refresh(0);
                                }
                                setMainView.onReqSetNameSuccess(response);
                            } else {
                                setMainView.onReqSetMameError(response);
                            }
                        }

                    }
                });
    }
    //带返回结果的修改名称
    public void setNewDevNameSucc(String devID, String newName) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        jsonObject.put("access_token", Constants.access_token);
        jsonObject.put("dev_name", newName);
        LogUtil.d("hjz", "MNJni devNameEdit::::" + jsonObject.toJSONString());

        String url = ServerApi.HOST + "/api/v1/devices/" + devID + "/modify";
        // The callback is typed to String, so mView gets the reply as text rather than a parsed
        // BaseBean, and no server code is checked here.
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(ServerApi.jsonType)
                .content(jsonObject.toJSONString())
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                       if(mView==null){
                           return;
                       }
                       if(!flag.equals("")){
                           // A network failure goes through the same success method with a fixed
                           // text in place of a body, so mView must inspect the content to tell it
                           // from a server reply.
                           mView.onReqSetNameSuccess("网络未响应");
                       }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(mView==null){
                            return;
                        }
                        LogUtil.i("SETMainHelper",response);
                        if(!flag.equals("")){
                            mView.onReqSetNameSuccess(response);
                        }
                    }
                });
    }

    /**
     * A GET request: credentials, token, pal and lang go as query parameters, and dev_id is
     * embedded in the path.
     */
    public void getNewFirmVersion(String dev_id,String pal,String lang) {
        LogUtil.i("SETMainHelper",dev_id+","+pal+","+lang);
        OkHttpUtils
                .get()
                .url(ServerApi.HOST + "/api/v1/devices/" + dev_id + "/firmware")
                .addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret","YOUR_APP_SECRET")
                .addParams("access_token", Constants.access_token)
                .addParams("pal",pal)
                .addParams("lang",lang)
                .build()
                .execute(new GenericsCallback<FirmVersionBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("SETMainHelper","error"+e.getMessage());
                        if(setMainView!=null){
                            setMainView.onErrorFirmVersion(null);
                        }

                    }

                    @Override
                    public void onResponse(FirmVersionBean response, int id) {
                       LogUtil.i("SETMainHelper","versionsucc"+new Gson().toJson(response));
                        if(setMainView!=null){
                            // The parsed bean reaches the view unexamined, so any server code, and
                            // a null body, arrive as success.
                            setMainView.onSuccFirmVersion(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        setMainView = null;
        mView=null;
    }
}
