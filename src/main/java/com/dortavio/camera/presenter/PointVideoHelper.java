/*
 * Reports one live-video session to the video-tracking endpoint: when the user entered, when the
 * picture opened, when they left, and the traffic and signal values, tagged with a type. The
 * record is logged with readable dates before any check, and some records are then dropped without
 * being sent.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class PointVideoHelper extends BaseHelper {
    public static double CutentFlowTip;
    public static double CutentRuldFlowTip;

    public void setPointVideoData(String deviceId, long click_time, long video_open_time, long exit_time, double flow_value, int signal_strength, int signal_quality, int link_way, int type) {
        JSONObject object = new JSONObject();
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", Constants.userName));
        object.put("sn", deviceId);
        object.put("firm_id", "1343839526040397056");
        object.put("click_time", click_time);
        // A zero open time omits the key; -1 likewise omits flow_value and signal_quality in the
        // next checks.
        if (video_open_time != 0) {
            object.put("video_open_time", video_open_time);
        }
        object.put("exit_time", exit_time);
        if (flow_value != -1) {
            object.put("flow_value", flow_value);
        }
        object.put("signal_strength", signal_strength);
        if (signal_quality != -1) {
            object.put("signal_quality", signal_quality);
        }
        object.put("link_way", link_way);
        object.put("type", type);
        String jsonData = object.toJSONString();
      LogUtil.i("PointVideoHelper", "  进直播：" + DateUtil.getStringDateByLong(click_time, DateUtil.DEFAULT_M_D_S_FORMAT)+ "  视频打开：" + DateUtil.getStringDateByLong(video_open_time, DateUtil.DEFAULT_M_D_S_FORMAT)+ "  退出直播：" + DateUtil.getStringDateByLong(exit_time, DateUtil.DEFAULT_M_D_S_FORMAT)+" type值::"+type);
        LogUtil.i("PointVideoHelper", jsonData);
        // Sending stops when the video opened before the click, e.g. click_time 1000 and
        // video_open_time 900; a zero open time passes this check.
        if(video_open_time != 0 && video_open_time < click_time) {
            return;
        }
        // Any negative flow value, including -1, returns before posting, so only records with a
        // flow of 0 or more reach the server.
        if (flow_value < 0) {
            return;
        } else{
            LogUtil.i("PointVideoHelper", "触发埋点");
        }
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.PONINT_VIDEO_UPLOAD)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i("PointVideoHelper", "error:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i("PointVideoHelper", "succ:" + response);
                    }
                });
    }

    @Override
    public void onDestory() {

    }

}
