/*
 * Asks the server to presign cloud video URLs and reports the outcome to a
 * CVideoAuthorizationInterface view. Both request methods build a JSON body holding app
 * credentials, the current access token and a list of URLs. They POST it through OkHttpUtils to
 * the presignedurl endpoint and turn the parsed PresignedVedioBean into a success or a failure
 * callback. A response counts as success only when its code is 2000. clean drops the view, and
 * every callback checks the view first, so responses that arrive later are ignored.
 */
package com.prilalix.player;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PresignedVedioBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 云视频签名
 */
public class MNCVideoAuthorizationHelper {

    private final static String TAG = "MNCVideoAuthorizationHelper";
    /**
     * Read by the anonymous callbacks at response time rather than captured at request time, so
     * clean also silences requests already in flight.
     */
    private CVideoAuthorizationInterface mView;

    public MNCVideoAuthorizationHelper(CVideoAuthorizationInterface mView) {

        this.mView = mView;
    }

    /**
     * 云视频签名
     */
    public void getCVideoAuthorization(String url, final String AlarmBeanID) {

        // Only one URL is signed here; the alarm ID is not sent to the server, it is only passed
        // back with a success so the caller can match the result to its alarm.
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        JSONObject signJson = new JSONObject();
        signJson.put("app_key", "YOUR_APP_KEY");
        signJson.put("app_secret", "YOUR_APP_SECRET");
        // The token is read from the shared Constants when the call is made, so it must already be
        // set before signing is requested.
        signJson.put("access_token", Constants.access_token);
        signJson.put("urls", urlList);
        String stringJson = signJson.toJSONString();
        LogUtil.i(TAG, "urls = " + urlList);

        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v1/presignedurl")
                .content(stringJson)
                .build()
                .execute(new GenericsCallback<PresignedVedioBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, e.getMessage());
                        if (mView != null) {
                            // Network or parsing failures pass on the exception message, which may
                            // be null.
                            mView.onCVideoAuthorizationFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(PresignedVedioBean response, int id) {
                        LogUtil.i(TAG, new Gson().toJson(response));
                        // Failure paths pass the whole response, serialized back to JSON, as the
                        // message; for a null response Gson produces the text null.
                        String json = new Gson().toJson(response);
                        if (response != null) {
                            // 2000 is the only success code; any other code, or a null response,
                            // goes to the failure callback.
                            if (response.getCode() == 2000) {
                                if (mView != null) {
                                    mView.onCVideoAuthorizationSuc(response, AlarmBeanID);
                                }
                            } else {
                                if (mView != null) {
                                    mView.onCVideoAuthorizationFailed(json);
                                }
                            }
                        } else {
                            if (mView != null) {
                                mView.onCVideoAuthorizationFailed(json);
                            }
                        }
                    }

                });
    }

    /**
     * Call when the view goes away: pending requests still complete, but their callbacks then do
     * nothing.
     */
    public void clean() {
        mView = null;
    }

    /**
     * Sends the same signing request as getCVideoAuthorization, but adds the matching idx URL for
     * an mp4 recording, and every failure reports a null message instead of details.
     */
    public void get24CVideoAuthorization(final String url, final String AlarmBeanID) {
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        // An mp4 recording also needs its idx index file signed
        if (url.endsWith("mp4")){
            // Replaces the last three characters with idx, e.g. .../clip.mp4 becomes .../clip.idx;
            // the check only looks at the ending, so a name like abcmp4 becomes abcidx too.
            String idexUrl=url.substring(0,url.length()-3)+"idx";
            LogUtil.i(TAG,"idexUrl : "+idexUrl);
            urlList.add(idexUrl);
        }


        JSONObject signJson = new JSONObject();
        signJson.put("app_key", "YOUR_APP_KEY");
        signJson.put("app_secret", "YOUR_APP_SECRET");
        signJson.put("access_token", Constants.access_token);
        signJson.put("urls", urlList);
        String stringJson = signJson.toJSONString();
        LogUtil.i(TAG, "urls = " + urlList);

        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.HOST + "/api/v1/presignedurl")
                .content(stringJson)
                .build()
                .execute(new GenericsCallback<PresignedVedioBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, e.getMessage());
                        if (mView != null) {
                            // Unlike the single-URL variant, failures here never carry the
                            // exception text or the response JSON, so the view only learns that
                            // signing failed.
                            mView.onCVideoAuthorizationFailed(null);
                        }
                    }

                    @Override
                    public void onResponse(PresignedVedioBean response, int id) {
                        LogUtil.i(TAG, new Gson().toJson(response));
                        if (response != null) {
                            if (response.getCode() == 2000) {
                                if (mView != null) {
                                    mView.onCVideoAuthorizationSuc(response, AlarmBeanID);
                                }
                            } else {
                                if (mView != null) {
                                    mView.onCVideoAuthorizationFailed(null);
                                }
                            }
                        } else {
                            if (mView != null) {
                                mView.onCVideoAuthorizationFailed(null);
                            }
                        }
                    }

                });
    }

}
