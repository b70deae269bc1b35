/*
 * Posts a third-party login type and code, plus the saved area code, as JSON to the account lookup
 * endpoint, then sorts a successful reply into a new, same-domain or different-domain account for
 * a ThirdMNAccountCallBack. The outcome hinges on the reply's last_domain_name and the locally
 * saved "logincounty" value. Each of the three branches first stores the returned open_id in the
 * "Info_Login" preferences and in Constants.OPENID, so the callback can read it. The request is
 * asynchronous, and onDestory drops the callback so that later replies reach no listener.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNAccountCallBack;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import okhttp3.Call;

/**
 * Resolves a third-party login code into one of three outcomes: new account, same domain or
 * different domain, reported through the callback, as is a failed request.
 */
public class ThreeMNGetMNUerHelper extends BaseHelper {
    /**
     * Set by the constructor and nulled by onDestory; every use below is null-checked, so a reply
     * arriving after destroy is logged but goes nowhere.
     */
    ThirdMNAccountCallBack thirdMNAccountCallBack;


    public ThreeMNGetMNUerHelper(ThirdMNAccountCallBack thirdUserCallBack) {
        thirdMNAccountCallBack = thirdUserCallBack;
    }

    /**
     * 获取平台账号有没有绑定过
     */
    public void getThirdMNUserInfo(String third_party_type,String code){
        final JSONObject json = new JSONObject();
        json.put("third_party_type", third_party_type);
        json.put("code", code);
        // Falls back to Constants.NC when no "logincode" value has been saved.
        json.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME,"logincode",Constants.NC));
        final String jsonString = json.toJSONString();
        // The method returns before any reply arrives; results come back only through the callback
        // methods below.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.THIRD_GET_MNUSER_INFO)
                .addHeader("app_key", "YOUR_APP_KEY").addHeader("app_secret", "YOUR_APP_SECRET").content(jsonString)
                .build().execute(new GenericsCallback<ThirdUserInfoBran>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i("ThreeMNGetMNUerHelper","onError===>"+e.getMessage());
                if (thirdMNAccountCallBack!=null){
                    // The callback gets only the exception message, not the exception itself.
                    thirdMNAccountCallBack.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ThirdUserInfoBran response, int id) {
                // A null reply reaches no callback, and neither does a 2000 reply whose data is
                // null.
                if (response!=null){
                    LogUtil.i("ThreeMNGetMNUerHelper","onResponse===>"+new Gson().toJson(response));

                    // Only code 2000 counts as success; any other code shows a centred toast with
                    // just the number, for example "4001", and no callback runs.
                    if (response.getCode() ==2000){
                        if(response.getData()!=null){
                            ThirdUserInfoBran.DataBean dataBean = response.getData();
                            String last_domain_name = dataBean.getLast_domain_name();
                            // TextUtils.isEmpty treats null and "" alike, so both count as a new
                            // account.
                            if (TextUtils.isEmpty(last_domain_name)){//没有记录过域名，新账号
                                String open_id = dataBean.getOpen_id();
                                // The open_id is written to preferences and to the static
                                // Constants.OPENID before the callback runs, so the listener may
                                // read either one.
                                SharedPreferUtils.writeApply("Info_Login","open_id",open_id);
                                Constants.OPENID=open_id;
                                if (thirdMNAccountCallBack!=null){
                                    thirdMNAccountCallBack.onNewAccount();
                                }
                            }else {
                                //判断当前域名是否相同
                                String logincountry = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "");
                                // The saved value defaults to "", which never equals a non-empty
                                // last_domain_name, so with nothing saved the different-domain
                                // branch runs.
                                if (logincountry.equals(last_domain_name)){//同一个域名
                                    String openid = dataBean.getOpen_id();
                                    SharedPreferUtils.writeApply("Info_Login","open_id",openid);

                                    Constants.OPENID=openid;
                                    if (thirdMNAccountCallBack!=null){
                                        thirdMNAccountCallBack.onEqualDominAccount(response);
                                    }
                                }else {//不同域名
                                    String openid = dataBean.getOpen_id();
                                    SharedPreferUtils.writeApply("Info_Login","open_id",openid);
                                    Constants.OPENID=openid;
                                    if (thirdMNAccountCallBack!=null){
                                        thirdMNAccountCallBack.onDiffDominAccount(response);
                                    }
                                }
                            }
                        }
                    }else {
                        // The "" prefix turns the int code into a String for the toast.
                        ToastUtils.MyToastCenter(""+response.getCode());
                    }
                }
            }
        });
    }


    @Override
    public void onDestory() {
        // After this, later replies and errors are still logged but reach no listener.
        thirdMNAccountCallBack =null;
    }
}
