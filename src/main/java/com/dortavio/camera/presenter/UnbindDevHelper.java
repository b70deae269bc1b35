/*
 * Asks the server to unbind a device by serial number and reports the result to an UnbindDevView.
 * The request posts the base JSON object from JsonObjUtils to a path built from the serial, and no
 * auth headers are added here. On code 2000 the MnDeviceManager singleton is refreshed before the
 * view gets the success call with the serial. Code 3000 only calls getReLoginData. Any other
 * reply, a null reply or a network error shows the view the net_noperfect string. onDestory drops
 * the view so later replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.presenter.viewinface.UnbindDevView;
import com.dortavio.camera.utils.JsonObjUtils;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class UnbindDevHelper extends BaseHelper{
    UnbindDevView unbindDevView;

    public UnbindDevHelper(UnbindDevView unbindDevView) {
        this.unbindDevView = unbindDevView;
    }

    public void unBindDEv(final String sn)
    {
        JSONObject jsonObject = JsonObjUtils.getBasejsonObj();
       // sn goes straight into the URL path; for example, sn ABC gives
       // HOST/api/v1/devices/ABC/unbind.
       OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST+"/api/v1/devices/"+sn+"/unbind").content(jsonObject.toJSONString())
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i("UnbindDevHelper",e.getMessage());
                if (null!=unbindDevView)
                {
                    unbindDevView.onDelDevError(BaseApplication.getContext().getString(R.string.net_noperfect));
                }
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                LogUtil.i("UnbindDevHelper",new Gson().toJson(response));
                if (null!=unbindDevView)
                {
                    // For code 3000 the view gets neither callback, only the re-login step.
                    if(response!=null&&response.getCode()==3000){
                        getReLoginData();
                    }else
                    if(response!=null&&response.getCode() == 2000)
                    {
                        MnDeviceManager.getInstance().onRefresh();
                        unbindDevView.onDelDevSucc(response,sn);
                    }else {
                        unbindDevView.onDelDevError(BaseApplication.getContext().getString(R.string.net_noperfect));
                    }
                }

            }
        });

    }

    @Override
    public void onDestory() {
        unbindDevView = null;
    }
}
