/*
 * Changes the type and subtype of an alarm. It posts alarmId, alarmType and subAlarmType to
 * ServerApi.MODYFY_DEV_ALARM_TYPE, with app_key, app_secret and Constants.access_token sent as
 * headers. The view gets OnModifyRingAlarmTypeSuc only for code 2000, and
 * OnModifyRingAlarmTypeFailed(null) for errors, null responses and every other code. Code 3000
 * additionally calls BaseHelper.getReLoginData() after the view has been told of the failure.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ModifyRingAlarmTypeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ModifyRingAlarmTypeHelper extends BaseHelper {
    /**
     * Used for the request log; the callbacks log under "ModifyPwdHelper" instead.
     */
    private String TAG = ModifyRingAlarmTypeHelper.class.getSimpleName();
    ModifyRingAlarmTypeView modifyRingAlarmTypeView;

    public ModifyRingAlarmTypeHelper(ModifyRingAlarmTypeView modifyRingAlarmTypeView) {
        this.modifyRingAlarmTypeView = modifyRingAlarmTypeView;
    }


    /**
     * alarmType and subAlarmType are sent as JSON numbers, and alarmId as a string.
     */
    public void modifyAlarmType(String alarmId, int alarmType, int subAlarmType) {


        JSONObject jsonData = new JSONObject();
        jsonData.put("alarmId", alarmId);
        jsonData.put("alarmType", alarmType);
        jsonData.put("subAlarmType", subAlarmType);
        String stringJson = jsonData.toJSONString();
        LogUtil.i(TAG, "stringJson = " + stringJson);

        OkHttpUtils.postString().mediaType(ServerApi.jsonType)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .url(ServerApi.MODYFY_DEV_ALARM_TYPE).content(stringJson).
                build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns silently once the view is detached, so nothing is logged for errors
                // after onDestory.
                if (modifyRingAlarmTypeView == null) return;
                LogUtil.i("ModifyPwdHelper", e.getMessage());
                modifyRingAlarmTypeView.OnModifyRingAlarmTypeFailed(null);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (modifyRingAlarmTypeView == null) return;
                // Logged before the null check; a null response logs as "null".
                LogUtil.i("ModifyPwdHelper", new Gson().toJson(response));
                if (response == null) {
                    modifyRingAlarmTypeView.OnModifyRingAlarmTypeFailed(null);
                    return;
                }
                // Only code 2000 counts as success. For example, code 3000 reports failure here
                // and then also reaches the re-login call below.
                if (response.getCode() == 2000) {
                    modifyRingAlarmTypeView.OnModifyRingAlarmTypeSuc(response);
                } else {
                    modifyRingAlarmTypeView.OnModifyRingAlarmTypeFailed(null);
                }
                // Checked after the view is notified, so the failure callback runs before
                // getReLoginData.
                if (response.getCode() == 3000) {
                    BaseHelper.getReLoginData();
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // Detaches the view; responses arriving afterwards return at the first check.
        modifyRingAlarmTypeView = null;
    }
}
