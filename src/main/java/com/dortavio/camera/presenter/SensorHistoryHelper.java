/*
 * Fetches stored readings for a sensor over a time range and hands them to a SensorHistoryView.
 * Both request methods build the same JSON body and post it to the same sensor-history address,
 * with credentials and access token in headers. They differ only in which success method of the
 * view receives the result, which keeps a general history request apart from a day request. Both
 * report failures through onErrorHistory, and onDestory clears the view so that late callbacks are
 * dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.SensorHistoryBean;
import com.dortavio.camera.presenter.viewinface.SensorHistoryView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class SensorHistoryHelper extends BaseHelper {
    /**
     * Nulled by onDestory; every callback returns early when it is null.
     */
    SensorHistoryView mSensorHistoryView;
    public SensorHistoryHelper(SensorHistoryView mSensorHistoryView){
        this.mSensorHistoryView=mSensorHistoryView;
    }
    /**
     * point_id is written as point_ids and serializes as a JSON array of the given strings;
     * startTime, endTime and timeGran are sent as plain numbers, with no conversion or range
     * check.
     */
    public void getSensorHistoryData(String sensor_id, ArrayList<String> point_id, long startTime, long endTime,long timeGran){
        JSONObject obj=new JSONObject();
        obj.put("sensor_id",sensor_id);
        obj.put("point_ids",point_id);
        obj.put("start_time",startTime);
        obj.put("end_time",endTime);
        obj.put("time_gran",timeGran);
        String data=obj.toJSONString();
        LogUtil.i("SensorHistoryHelper","request "+data);
        //传感器历史数据的地址
        String url= ServerApi.SENSOR_HISTORY;
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data)
                .build()
                .execute(new GenericsCallback<SensorHistoryBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("SensorHistoryHelper","error:"+e.getMessage());
                      if(mSensorHistoryView==null){
                          return;
                      }
                        // The view gets the exception's own message, which may be null.
                        mSensorHistoryView.onErrorHistory(e.getMessage());
                    }

                    @Override
                    public void onResponse(SensorHistoryBean response, int id) {
                        LogUtil.i("SensorHistoryHelper","zhou succ:"+new Gson().toJson(response));
                        if(mSensorHistoryView==null){
                            return;
                        }
                        // The response is passed on with no null or code check, so server-side
                        // errors also arrive here as success.
                        mSensorHistoryView.onSuccHistory(response);
                    }
                });

    }

    /**
     * Builds exactly the same request as getSensorHistoryData; only the success callback,
     * onSuccDayData, differs.
     */
    public void getSensorHistoryDayData(String sensor_id, ArrayList<String> point_id, long startTime, long endTime,long timeGran){
        JSONObject obj=new JSONObject();
        obj.put("sensor_id",sensor_id);
        obj.put("point_ids",point_id);
        obj.put("start_time",startTime);
        obj.put("end_time",endTime);
        obj.put("time_gran",timeGran);
        String data=obj.toJSONString();
        LogUtil.i("SensorHistoryHelper","request "+data);
        //传感器历史数据的地址
        String url= ServerApi.SENSOR_HISTORY;
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(url)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data)
                .build()
                .execute(new GenericsCallback<SensorHistoryBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("SensorHistoryHelper","error:"+e.getMessage());
                        if(mSensorHistoryView==null){
                            return;
                        }
                        mSensorHistoryView.onErrorHistory(e.getMessage());
                    }

                    @Override
                    public void onResponse(SensorHistoryBean response, int id) {
                        // The log tag text here is the only way to tell day replies from general
                        // ones in the log.
                        LogUtil.i("SensorHistoryHelper","day  succ:"+new Gson().toJson(response));
                        if(mSensorHistoryView==null){
                            return;
                        }
                        mSensorHistoryView.onSuccDayData(response);
                    }
                });

    }


    @Override
    public void onDestory() {
        mSensorHistoryView=null;
    }
}
