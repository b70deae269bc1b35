/*
 * Checks for newer firmware for one device by sending a GET to a per-device firmware URL. The
 * credentials, the access token and two device settings read from the Device_List preference file
 * go along as query parameters. The last device id is kept in sns so that ReLoad can repeat the
 * same query. The result goes to a FirmView until onDestory clears it.
 */
package com.dortavio.camera.presenter;

import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.FirmVersionBean;
import com.dortavio.camera.presenter.viewinface.FirmView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class FirmVersionHelper extends BaseHelper {
    FirmView firmView;

    public FirmVersionHelper(FirmView firmView) {
        this.firmView = firmView;
    }

    String sns;

    public void getNewFirmVersion(String sns) {
        this.sns = sns;
        LogUtil.i("FirmVersionHelper", sns + " \t" + SharedPreferUtils.read("Device_List", sns, "") + " \t" + SharedPreferUtils.read("Device_List", sns + "lan", ""));
        OkHttpUtils.get().url(ServerApi.HOST + "/api/v1/devices/" + sns + "/firmware").addParams("app_key", "YOUR_APP_KEY")
                .addParams("app_secret", "YOUR_APP_SECRET").addParams("access_token", Constants.access_token)
                .addParams("pal", SharedPreferUtils.read("Device_List", sns, "PAL"))
                .addParams("lang", SharedPreferUtils.read("Device_List", sns + "lan", "SimpChinese"))
                .build().execute(new GenericsCallback<FirmVersionBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.i("FirmVersionHelper", "error" + e.getMessage());
                if (firmView != null) {
                    firmView.onErrrorVersion("");
                }
            }

            @Override
            public void onResponse(FirmVersionBean firmVersionBean, int i) {
                LogUtil.i("FirmVersionHelper", "versionsucc" + new Gson().toJson(firmVersionBean));
                if (firmView != null) {
                    if (firmVersionBean == null) {
                        firmView.onErrrorVersion("");
                        return;
                    }
                    // Code 3000 starts re-login, but the bean still goes to onSuccVersion, as does
                    // every other non-null reply, so the view decides what the code means.
                    if(firmVersionBean.getCode() == 3000){
                        getReLoginData();
                    }
                    firmView.onSuccVersion(firmVersionBean);
                }

            }
        });
    }

    /**
     * Requires an earlier getNewFirmVersion call, because it reuses the stored sns.
     */
    public void ReLoad() {
        this.getNewFirmVersion(sns);
    }


    @Override
    public void onDestory() {
        firmView = null;
    }
}
