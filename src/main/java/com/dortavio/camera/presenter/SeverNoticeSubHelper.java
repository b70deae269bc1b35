/*
 * Fetches one page of system notices of a given type and subtype in the app's current language,
 * then hands the reply to a SeverNoticeSubView. getNoticeSubData posts the locale, type, subtype
 * and paging values as JSON with credential headers. Code 3000 calls getReLoginData and is
 * reported as an error; all other codes go to onSuccSeverNoticeSub. Network errors go to
 * onErrorSeverNoticeSub with the exception message, and after onDestory nothing is reported.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.notices.SeverNoticeSubBean;
import com.dortavio.camera.presenter.viewinface.SeverNoticeSubView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 按类型分页获取系统通知
 */
public class SeverNoticeSubHelper extends BaseHelper {
    private static final String TAG = "SeverNoticeSubHelper";
    private SeverNoticeSubView mView;

    public SeverNoticeSubHelper(SeverNoticeSubView view) {
        this.mView = view;
    }

    /**
     * Fetches one page of the notices of a type.
     */
    public void getNoticeSubData(int alarmType, int subAlarmType, int pageStart, int pageSize) {
        JSONObject data = new JSONObject();
        // The locale is read from Constants.system_language at call time, so a language change
        // takes effect on the next request.
        data.put("locale", Constants.system_language);
        // The keys mix styles: alarm_type and sub_alarm_type are snake case, while pageStart and
        // pageSize are camel case. Renaming any of them changes the body the server receives.
        data.put("alarm_type", alarmType);
        data.put("sub_alarm_type", subAlarmType);
        data.put("pageStart", pageStart);
        data.put("pageSize", pageSize);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getNoticeSubData = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SEVER_NOTICES_SUB)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<SeverNoticeSubBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onErrorSeverNoticeSub(e.getMessage());
                    }

                    @Override
                    public void onResponse(SeverNoticeSubBean response, int id) {
                        // A null body or a detached view ends the callback with no report.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // 页面按 code 判断是否取到通知
                        if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onErrorSeverNoticeSub(response.getMsg());
                        } else {
                            mView.onSuccSeverNoticeSub(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
