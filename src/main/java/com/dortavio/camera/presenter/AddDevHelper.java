/*
 * Binds a device to the current account by its serial number and then places it in a group.
 * addDeviceData posts vn, the receive type, the token and an optional location to the bind URL
 * built from the serial number. On code 2000 it calls setDevIntoGroupBySn, inherited from
 * SetDevIntoGroupHelper, with the returned device id. When that succeeds, setDevIntoGroupSuc sets
 * Constants.IS_BIND_SUC and reports a code 2000 bean to the view. So for code 2000 the view hears
 * of success only after the grouping step. sendSDKCallBack separately posts a message to the log
 * endpoint and ignores the reply.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.InviteBindUserBean;
import com.dortavio.camera.presenter.viewinface.AddDevView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 绑定设备
 */
public class AddDevHelper extends SetDevIntoGroupHelper {
    /**
     * Package-private view reference, cleared by onDestory; the callbacks and setDevIntoGroupSuc
     * check it before use.
     */
    AddDevView addDevView;

    public AddDevHelper(AddDevView addDevView) {
        this.addDevView = addDevView;
    }

    /**
     * sn goes only into the URL path, not into the body; sort is always sent as 0.
     */
    public void addDeviceData(String sn, String vn, int receiveType) {

        JSONObject data= new JSONObject();
        data.put("app_key","YOUR_APP_KEY");
        data.put("app_secret","YOUR_APP_SECRET");
        data.put("access_token", Constants.access_token);
        data.put("vn", vn);
        data.put("receive_type", receiveType);
        data.put("sort", 0);
        LogUtil.i("OnRequestToBindDevice","AddDevHelper sn:"+sn);

        // Location is added only when both coordinates are nonzero, so Lon 0 with Lat 30 sends
        // neither.
        if(Constants.Lon != 0 && Constants.Lat != 0){
            data.put("lon", Constants.Lon);
            data.put("lat", Constants.Lat);
        }


        // The body is serialized before the removals below, so the posted JSON still carries
        // app_secret and access_token whatever those removals do to data.
        String strJson = data.toJSONString();
        // 日志中不写入密钥和令牌
        JSONObject logData = new JSONObject(data);
        logData.remove("app_secret");
        logData.remove("access_token");
        LogUtil.WriteLog("AddDevHelper","","绑定设备 Data:"+logData.toJSONString());
        // Unlike the other requests in this class, credentials travel in the body rather than in
        // headers, and no cookie is sent.
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v2/devices/" + sn + "/bind")
                .content(strJson)
                .build()
                .execute(new GenericsCallback<InviteBindUserBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message may be null, and it is passed to the view
                        // unchanged.
                        LogUtil.WriteLog("AddDevHelper","","绑定设备失败 onError:" +e.getMessage());
                        if (addDevView != null) {
                            addDevView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(InviteBindUserBean response, int id) {
                        // A null response or a detached view ends the handling silently, without
                        // logging.
                        if (response != null && addDevView != null) {
                            LogUtil.WriteLog("AddDevHelper","","绑定设备 onResponse:" +new Gson().toJson(response));
                            if (response.getCode() == 2000) {
                                // The view is not called here; its callback comes from
                                // setDevIntoGroupSuc once grouping succeeds.
                                setDevIntoGroupBySn(response.getDevice_id());
                            } else if (response.getCode() == 3000) {
                                //session 过期或不正确
                                getReLoginData();
                                addDevView.onSucc(response);
                            } else {
                                // Any other code means the binding failed: the device is not
                                // flagged as bound, and the view checks the code itself.
                                addDevView.onSucc(response);
                            }
                        }
                    }
                });

    }

    /**
     * Wraps businessData under "msg" and posts it with auth headers; both callbacks are empty, so
     * callers get no result or error.
     */
    public void sendSDKCallBack(String businessData) {
        JSONObject data= new JSONObject();
        data.put("msg",businessData);
        String strJson = data.toJSONString();
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v3/save_log")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });

    }

    /**
     * Runs after a successful grouping; it sets the global bind flag even if the view is already
     * detached.
     */
    @Override
    public void setDevIntoGroupSuc() {
        LogUtil.i("AddDevHelper"," <== AddDevHelper setDevIntoGroupSuc() ==> ");
        Constants.IS_BIND_SUC = true;
        // A fresh bean holding only code 2000 is sent, so the view receives no device id from this
        // path.
        InviteBindUserBean bean=new InviteBindUserBean();
        bean.setCode(2000);
        if(addDevView!=null){
            addDevView.onSucc(bean);
        }

    }

    @Override
    public void onDestory() {
        addDevView = null;
    }
}
