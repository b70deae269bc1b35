/*
 * Fetches and saves a device channel's push-alarm settings over HTTP and hands the results to a
 * DevPushconfigView. getV3DevPushConfig turns the server's pushenable flag and push_list into a
 * single alarm-option value stored on the returned bean. setDevPushV3Config goes the other way,
 * rebuilding push_list and pushenable from such a value before posting. Both requests run
 * asynchronously and deliver their results through the mView field. onDestory clears that field,
 * after which late responses are silently dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DevPushconfigHelper extends BaseHelper {
    /**
     * Receives every result of this helper. The constructor sets it and onDestory nulls it, and
     * each callback checks it first, so a response arriving after destroy triggers nothing.
     */
    DevPushconfigView mView;

    public DevPushconfigHelper(DevPushconfigView view) {
        this.mView = view;
    }

    //获取推送配置V3
    public void getV3DevPushConfig(String sn, int channel_no) {
        // The query string is built by plain concatenation; for example, sn "ABC" and channel 0
        // give DEV_PUSH_CONFIG_GET + "?sn=ABC&channel_no=0".
        String urlPath = ServerApi.DEV_PUSH_CONFIG_GET + "?sn=" + sn + "&channel_no=" + channel_no;
        LogUtil.i("DevPushconfigHelper", "getV3DevPushConfig | " + urlPath);
        // The access_token header is read from the static Constants field when the request is
        // built, so a token changed later only affects subsequent calls.
        OkHttpUtils.get()
                .url(urlPath)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .build()
                .execute(new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (mView == null)
                            return;
                        LogUtil.i("DevPushconfigHelper", "getV3DevPushConfig error" + e.getMessage());
                        // A transport error reaches the view as onGetDevCfgFailed(null), without
                        // the exception text.
                        mView.onGetDevCfgFailed(null);
                    }

                    @Override
                    public void onResponse(DevpushConfigBean response, int i) {
                        if (mView == null)
                            return;
                        LogUtil.i("DevPushconfigHelper", "getV3DevPushConfig succ" + new Gson().toJson(response));
                        // A body that deserialises to null is treated like a transport error.
                        if (response == null) {
                            mView.onGetDevCfgFailed(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (response.getCode() == 2000 && response.getPushconfig() != null) {
                                    DevpushConfigBean.PushconfigBean pushconfig = response.getPushconfig();
                                    int pusoption;
                                    // The derived value depends only on pushenable and push_list:
                                    // pushenable 0 gives 0 whatever the list holds.
                                    if (response.getPushconfig().getPushenable() == 0) {
                                        // push disabled: no alarm types
                                        pusoption = 0;
                                    } else if (response.getPushconfig().getPushenable() == 1 && (response.getPushconfig().getPush_list() == null || response.getPushconfig().getPush_list().size() == 0)) {
                                        // For example, pushenable 1 with a null or empty push_list
                                        // gives AllAlarm_Detection, so enabled push with no list
                                        // is reported as every alarm type.
                                        pusoption = MnKitAlarmType.AllAlarm_Detection;
                                    } else {
                                        // This branch handles a non-empty list and also any
                                        // pushenable value other than 0 or 1; the option value is
                                        // computed from the listed entries.
                                        pusoption = MnKitAlarmType.getAlarmOptionByPushList(response.getPushconfig().getPush_list());
                                    }
                                    // The derived value is stored on the bean before it goes to
                                    // the view, so the view reads one option value instead of
                                    // re-reading pushenable and push_list.
                                    pushconfig.setAlarmTypeOptions(pusoption);
                                    mView.onGetDevCfgV3Suc(pushconfig);
                                }
                                break;
                            case 3000:
                                // re-login, then report the failure as well
                                getReLoginData();
                            // Every code other than 2000 ends here, including 3000, which reaches
                            // it after re-login.
                            default:
                                mView.onGetDevCfgFailed(null);
                                break;
                        }
                    }
                });
    }


    //设置推送V3
    public void setDevPushV3Config(String sn, int channel_no, int alarmOptions, int sensitivity, int sleepenable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleep_time_range) {
        // This reverses the decoding done in getV3DevPushConfig: the option value is expanded into
        // push_list entries.
        List<DevpushConfigBean.PushconfigBean.PushListBean> pushList = MnKitAlarmType.getAlarmPushconfig(alarmOptions);
        // pushenable is derived, not passed in; a null or empty list sends 0 and any entry sends
        // 1, so enabled push with an empty list is never posted.
        int pushenable = pushList == null || pushList.size() == 0 ? 0 : 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("pushenable", pushenable);
        jsonObject.put("sleepenable", sleepenable);
        // The sleep ranges and push list are serialised by fastjson as nested JSON arrays; level
        // is the sensitivity the caller passes (1 high, 2 medium, 3 low).
        jsonObject.put("sleep_time_range", sleep_time_range);
        jsonObject.put("push_list", pushList);
        jsonObject.put("level", sensitivity);
        jsonObject.put("channel_no", channel_no);

        // The body is serialised once, then used for both the log line and the request.
        String strJson = jsonObject.toJSONString();
        LogUtil.i("setDevPushV3Config", "setDevPushV3Config : " + strJson);

        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.DEV_PUSH_CONFIG_SET)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (mView == null)
                            return;
                        mView.onSetDevCfgFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int i) {
                        if (mView == null)
                            return;
                        if (response == null) {
                            mView.onSetDevCfgFailed(null);
                            return;
                        }
                        // Only code 2000 reaches onSetDevCfgSuc; any other code, including 3000,
                        // gives onSetDevCfgFailed(null) without a re-login.
                        switch (response.getCode()) {
                            case 2000:
                                mView.onSetDevCfgSuc();
                                break;
                            default:
                                mView.onSetDevCfgFailed(null);
                                break;
                        }

                    }
                });
    }


    @Override
    public void onDestory() {
        // Detaches the view so that both request callbacks become no-ops.
        mView = null;
    }

}
