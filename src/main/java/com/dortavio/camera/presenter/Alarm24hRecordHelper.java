/*
 * Fetches a device channel's 24-hour recording entries for a time range. The long-based
 * get24HRecord formats both bounds with DateUtil.DEFAULT_FORMAT and passes them to the
 * string-based overload. That overload posts the query with auth headers to ALARM_H24_RECORD. A
 * code 2000 reply goes to the view as success, and other codes or network errors go as failure.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.Record24AlarmBean;
import com.dortavio.camera.presenter.viewinface.Alarm24hRecordView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 24h定时录像信息
 */
public class Alarm24hRecordHelper extends BaseHelper {
    /**
     * Cleared by onDestory; each callback returns early when it is null.
     */
    private Alarm24hRecordView mView;

    public Alarm24hRecordHelper(Alarm24hRecordView rView) {
        this.mView = rView;
    }
    /**
     * Both bounds are converted with the same format, so start and end reach the server in one
     * textual layout.
     */
    public void get24HRecord(String sn, long startTime, long endTime, int channel_no){

        String start = DateUtil.getStringDateByLong(startTime, DateUtil.DEFAULT_FORMAT);
        String end = DateUtil.getStringDateByLong(endTime, DateUtil.DEFAULT_FORMAT);

        get24HRecord(sn, start, end, channel_no);

    }

    public void get24HRecord(String sn, String start, String end, int channel_no) {

        JSONObject data= new JSONObject();
        data.put("sn", sn);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("channel_no", channel_no);
        // A single page is requested, from offset 0 with up to 4000 entries; entries beyond that
        // are not fetched by this call.
        data.put("page_start", 0);
        data.put("page_size", 4000);

        String strJson = data.toJSONString();
        LogUtil.i("Alarm24hRecordHelper","strJson = "+strJson);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.ALARM_H24_RECORD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<Record24AlarmBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged before the view check, so errors are recorded even after
                        // detachment.
                        LogUtil.i("Alarm24hRecordHelper", "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onGet24HRecordFailed();
                    }

                    @Override
                    public void onResponse(Record24AlarmBean response, int id) {
                        // A null response returns without calling the view, unlike onError, which
                        // reports a failure.
                        if (mView == null || response == null) return;
                        LogUtil.i("Alarm24hRecordHelper","onResponse = "+new Gson().toJson(response));
                        if(response.getCode() == 2000){
                            mView.onGet24HRecordSuc(response);
                        }else{
                            mView.onGet24HRecordFailed();
                        }
                    }
                });
    }

    /**
     * Detaches the view so late responses are ignored.
     */
    @Override
    public void onDestory(){
        mView = null;
    }
}
