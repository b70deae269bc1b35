/*
 * Reports the outcome of a device-binding attempt to the bind-tracking endpoint, built from the
 * caller's result and code plus counters held in static fields of Constants. Whether the post
 * succeeds or fails, initOrg resets those counters, so each report covers only the activity since
 * the previous one.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class PointBindHelper {
    public void setPointBindData(boolean result, int return_code, String deviceId) {
        JSONObject object = new JSONObject();
        // The stored login account is read first; Constants.userName is only the fallback when
        // none is saved.
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", Constants.userName));
        object.put("result", result);
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("return_code", return_code);
        object.put("firm_id", "1343839526040397056");
        object.put("sn", deviceId);
        object.put("add_type", Constants.add_type);
        object.put("click_send_time", Constants.click_send_time);
        object.put("click_add_time", Constants.click_add_time);
        object.put("send_num", Constants.send_num);
        object.put("receive", Constants.receive);
        String jsonData_login = object.toJSONString();
        LogUtil.i("PointBindHelper", jsonData_login);
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.PONINT_BIND_UPLOAD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData_login)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("PointBindHelper", "error:" + e.getMessage());

                        // Reset on failure as well, so a failed report is not sent again with the
                        // old counters.
                        initOrg();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i("PointBindHelper", "succ:" + response);
                        initOrg();
                    }
                });
    }

    /**
     * Clears the shared bind counters to false and 0; it runs in the callback, not when the
     * request is sent, so values changed between sending and the reply are reset as well.
     */
    private void initOrg() {
        Constants.receive = false;
        Constants.send_num = 0;
        Constants.click_add_time = 0;
        Constants.click_send_time = 0;
    }
}
