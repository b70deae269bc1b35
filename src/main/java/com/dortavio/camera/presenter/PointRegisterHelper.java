/*
 * Posts one registration or login tracking record to the login-tracking endpoint from values the
 * caller has collected. Responses and errors are only logged.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class PointRegisterHelper extends BaseHelper {
    /**
     * Each time value named below is treated as unset when zero: get_vcode_time, input_vcode_time,
     * register_time and return_time are then left out of the body, while click_time, get_vcode_num
     * and click_type are always sent, even as 0. For example, a user who never asked for a code
     * passes get_vcode_time 0, and the body carries only get_vcode_num 0 for that step.
     */
    public void setPointRigsterData(String account, String appName, boolean result, int return_code, long click_time, String region, long get_vcode_time, int get_vcode_num, long input_vcode_time, long register_time, long return_time, int click_type) {
        JSONObject object = new JSONObject();
        object.put("account", account);
        object.put("app_name", appName);
        object.put("app_version", "5.1.1");
        object.put("result", result);
        object.put("return_code", return_code);
        // Joins brand, model and Android release with single spaces, unlike the other reports,
        // which send the release alone.
        object.put("system_version", android.os.Build.BRAND+" "+android.os.Build.MODEL+" "+ android.os.Build.VERSION.RELEASE);
        object.put("click_time", click_time);
        object.put("area", region);
        if (get_vcode_time != 0) {
            object.put("get_vcode_time", get_vcode_time);
        }
        object.put("get_vcode_num", get_vcode_num);
        if (input_vcode_time != 0) {
            object.put("input_vcode_time", input_vcode_time);
        }
        if (register_time != 0) {
            object.put("register_time", register_time);
        }
        if (return_time != 0) {
            object.put("return_time", return_time);
        }
        object.put("click_type", click_type);
        String jsonData_login = object.toJSONString();
        LogUtil.i("PointRegisterHelper", jsonData_login);
        // No access_token header is added here, unlike the other tracking posts.
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.POINT_LOGIN_UPLOAD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .content(jsonData_login)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("PointRegisterHelper", "error:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i("PointRegisterHelper", "succ==" + response);

                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
