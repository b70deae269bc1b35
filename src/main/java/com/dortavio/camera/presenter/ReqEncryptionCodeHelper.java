/*
 * Requests an encryption code for one device from the server and reports the outcome to a
 * ReqEncryptionCode view. getEncryptionCode posts a JSON body holding the device id and locale,
 * with the app credentials and current access token sent as headers. The asynchronous callback
 * then maps the server code to the view's success or failure method, and onDestory drops the view
 * so that later callbacks do nothing.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ReqEncryptionCode;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ReqEncryptionCodeHelper extends BaseHelper {
    /**
     * Cleared by onDestory; both callbacks check it for null before use.
     */
    ReqEncryptionCode mView;

    public ReqEncryptionCodeHelper(ReqEncryptionCode mView){
        this.mView=mView;
    }

    public void getEncryptionCode(String sn,String locale){
        JSONObject data=new JSONObject();
        data.put("device_id",sn);
        data.put("locale",locale);
        //获取编码的地址
        String url= ServerApi.HOST +"/api/v3/devices/encryption";
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Appending an empty string makes a null message log as the text null; the
                        // view below still gets the raw, possibly null, message.
                        LogUtil.i("ReqEncryptionCodeHelper",e.getLocalizedMessage()+"");
                        if(mView!=null){
                            mView.OnGetEncryptionCodeFailed(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i("ReqEncryptionCodeHelper",new Gson().toJson(response)+"");
                        // A missing view or a null parsed body ends the call silently, with
                        // neither view method fired.
                        if(mView==null || response==null){
                            return;
                        }
                        int code=response.getCode();
                        // Only 2000 counts as success, and the whole BaseBean is handed to the
                        // view.
                        if(code==2000){
                            mView.OnGetEncryptionCodeSuc(response);
                        }else if(code==3000){
                            // For code 3000 the view hears of the failure first, and then the base
                            // class's getReLoginData runs.
                            mView.OnGetEncryptionCodeFailed(response.getMsg());
                            getReLoginData();
                        }else {
                            mView.OnGetEncryptionCodeFailed(response.getMsg());
                        }
                    }
                });
    }
    @Override
    public void onDestory() {
        mView=null;
    }

}
