/*
 * Registers the current device with the server for a given username, at most once while the
 * "multiClient" flag in the "Info_Login" preferences stays true. The single static method checks
 * and sets that flag, makes sure the shared Retrofit global domain points at the base host, and
 * builds a JSON body from the device id, brand and model, app type, app version, OS release and
 * username. It then posts that body with two fixed headers. The request runs asynchronously, and
 * its result reaches the caller only through logs and the stored flag.
 */
package com.dortavio.camera.activity.enter.mvp.trustdevice;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrustModelImpl {

    /**
     * 设备认证
     */
    public static void setClientToTrust(String username){
        // The flag is set before the request is sent and cleared if the request fails, so a failed
        // request is retried on a later call.
        if(SharedPreferUtils.read_bool("Info_Login","multiClient")){
            // When the flag is already true, nothing is sent. Because the flag is written before
            // the request starts, a second call made while the first is still in flight also
            // returns here.
            return;
        }else {
            SharedPreferUtils.write_bool("Info_Login","multiClient",true);
        }

        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        // The global domain belongs to the shared RetrofitUrlManager, so changing it here also
        // affects later requests that use the global domain. It is reset only when it is unset or
        // differs from the base host.
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if(globalDomain==null||!globalDomain.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        Map<String,String> headers = new HashMap<>();
        headers.put("app_key", "YOUR_APP_KEY");
        headers.put("app_secret","YOUR_APP_SECRET");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        jsonObject.put("model", android.os.Build.BRAND+" "+ android.os.Build.MODEL);
        jsonObject.put("app_type", "Android");
        jsonObject.put("app_version", "5.1.1");
        jsonObject.put("system_version", Build.VERSION.RELEASE);
        jsonObject.put("username", username);
        // Gson serializes the fastjson JSONObject as a map, giving one JSON object with the six
        // fields above.
        String bodyJsonString = new Gson().toJson(jsonObject);
        // The logged body includes the username and device id.
        LogUtil.i("HJZ-PRILALIX-IOT","TrustModelImpl bodtJsonString===》"+bodyJsonString);
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),bodyJsonString);
        // Runs on the io scheduler and delivers to the main thread; both outcomes are logged, a failure
        // also clears the flag, and nothing is reported to the caller.
        requestRetrofitService.setClientToTrust(headers,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // The response is only logged; its content does not change the flag, so
                        // the flag stays true whatever the server answers.
                        LogUtil.d("HJZ-PRILALIX-IOT","TrustModelImpl TrustModelImpl==>"+new Gson().toJson(baseBean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("HJZ-PRILALIX-IOT","TrustModelImpl throwable==>"+throwable.getMessage());
                        SharedPreferUtils.write_bool("Info_Login","multiClient",false);
                    }
                });
    }

}
