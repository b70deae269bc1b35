/*
 * Asks the server for the firmware version published for one device and reports the outcome to a
 * GetFirmwareVerView. getFirmwareVer sends an asynchronous GET, and its callback routes the reply
 * to GetFirmwareVerSuc or GetFirmwareVerFailed. destory clears the view so that replies arriving
 * later are dropped.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.FirmwareVerBean;
import com.dortavio.camera.presenter.viewinface.GetFirmwareVerView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class GetFirmwareVerHelper {
    /**
     * Set by the constructor and cleared by destory; every callback checks it for null before use.
     */
    GetFirmwareVerView mView ;
    public GetFirmwareVerHelper(GetFirmwareVerView view) {
        this.mView = view ;
    }


    /**
     *  获取当前设备在服务器的固件版本
     */
    public void getFirmwareVer(final String sn, String pal, String lang ,int mode ,final int reqIndex) {

        LogUtil.i("GetFirmwareVerHelper","hjj : "+sn+",,,"+lang+",,,,"+pal);

        // reqIndex becomes the request id, which the library hands back as id in the callbacks.
        // GetFirmwareVerSuc receives it, so the caller can tell overlapping requests apart.
        // max_size is fixed at 1.
        OkHttpUtils.get().url(ServerApi.HOST + "/api/v3/devices/firmware")
                .id(reqIndex)
                .addHeader("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("sn" ,sn)
                .addParams("lang",lang)
                .addParams("pal" ,pal)
                .addParams("max_size" ,"1")
                .build()
                .execute(new GenericsCallback<FirmwareVerBean>(new JsonGenericsSerializator()) {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(mView == null)
                            return ;
                        // Network or parse failures carry no server message, so the view gets null
                        // rather than the exception text.
                        mView.GetFirmwareVerFailed(null);
                    }

                    @Override
                    public void onResponse(FirmwareVerBean response, int id) {
                        if(mView == null)
                            return;
                        LogUtil.d("GetFirmwareVerHelper",sn+"GetFirmwareVerSuc 。。。onResponse : "+new Gson().toJson(response));
                        if (response == null) {
                            mView.GetFirmwareVerFailed(null);
                            return;
                        }
                        // Only code 2000 counts as success; any other code passes the server's msg
                        // to the failure callback.
                        if(response.getCode() == 2000){
                            mView.GetFirmwareVerSuc(response,id);
                        }else{
                            mView.GetFirmwareVerFailed(response.getMsg());
                        }

                    }
                });

    }

    public void destory() {

        mView = null ;
    }
}
