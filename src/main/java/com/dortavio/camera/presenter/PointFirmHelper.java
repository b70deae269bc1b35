/*
 * Sends analytics events to the single POINT_FIRM endpoint, one method per event kind, told apart
 * by upload_type: 1 for a firmware detail, the caller's value for service-page events, 8 for a
 * format, 9 for a manual restart, 10 for a factory reset and 11 for a chosen country code. Every
 * method builds the same envelope of account, app name, app version and Android release,
 * serialises its event object with Gson into a string stored under detail, and posts it with the
 * access token. Responses and errors are only logged; nothing is returned and no state is kept.
 */
package com.dortavio.camera.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.CountryCodeBean;
import com.dortavio.camera.bean.PointFormatDetailBean;
import com.dortavio.camera.bean.PointUploadBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PointDevUpFirmManager;
import com.dortavio.camera.utils.SharedPreferUtils;

import okhttp3.Call;

public class PointFirmHelper extends BaseHelper {
    private static final String TAG = "PointFirmHelper";

    /**
     * Sends upload_type 1; unlike the later methods it adds sn without checking it for emptiness,
     * and the whole detailBean is serialised, so that bean's fields decide what detail contains.
     */
    public void setPointFirmData(String sn, PointDevUpFirmManager.DetailBean detailBean) {
        JSONObject object = new JSONObject();
        object.put("sn", sn);
        // The account falls back to an empty string when no login is stored, unlike the bind and
        // video reports, which fall back to Constants.userName.
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", 1);
        // detail is JSON text stored as a string value, so it is escaped inside the outer body
        // rather than nested as an object.
        object.put("detail", new Gson().toJson(detailBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    // Failures are only logged, so a failed event is lost; the caller is not told
                    // and nothing retries it.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "onResponse===>" + response);
                    }
                });
    }

    /**
     * Reports a service-page event whose upload_type comes from the caller; e.g. the arguments
     * (sn, 2, 5, 3) post upload_type 3 with a detail built from page 2 and event 5.
     */
    public void setPointSeverData(String sn, int pageNum, int eventNum, int uploadType) {
        JSONObject object = new JSONObject();
        // sn is left out entirely when null or empty, so the server sees no sn key rather than an
        // empty one.
        if (!TextUtils.isEmpty(sn)) {
            object.put("sn", sn);
        }
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", uploadType);
        PointUploadBean pointUploadBean = new PointUploadBean();
        pointUploadBean.setPage_num(pageNum);
        pointUploadBean.setEvent_num(eventNum);
        object.put("detail", new Gson().toJson(pointUploadBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "增值服务埋点 onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "增值服务埋点 onResponse===>" + response);
                    }
                });
    }

    /**
     * Static, so it needs no instance; reports a storage format with upload_type 8, the phone
     * model and the current epoch-millisecond time as a decimal string.
     */
    public static void setFormatPointData(String sn) {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(sn)) {
            object.put("sn", sn);
        }
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", 8);
        PointFormatDetailBean pointFormatDetailBean = new PointFormatDetailBean();
        pointFormatDetailBean.setModel(android.os.Build.MODEL);
        pointFormatDetailBean.setFormat_time(String.valueOf(System.currentTimeMillis()));
        object.put("detail", new Gson().toJson(pointFormatDetailBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "格式化的埋点 onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "格式化的埋点 onResponse===>" + response);
                    }
                });
    }

    /**
     * Same envelope as the format report, but with upload_type 9, and the fresh
     * PointFormatDetailBean gets only the model and restart_time set.
     */
    public static void setPointResetData(String sn) {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(sn)) {
            object.put("sn", sn);
        }
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", 9);
        PointFormatDetailBean pointFormatDetailBean = new PointFormatDetailBean();
        pointFormatDetailBean.setModel(android.os.Build.MODEL);
        pointFormatDetailBean.setRestart_time(String.valueOf(System.currentTimeMillis()));
        object.put("detail", new Gson().toJson(pointFormatDetailBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "设备手动重启的埋点 onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "设备手动重启的埋点 onResponse===>" + response);
                    }
                });
    }

    /**
     * Uses upload_type 10 with factory_reset_time; otherwise identical to the two reports above,
     * differing only in which time setter the fresh bean receives.
     */
    public static void setPointFactoryResetTimeData(String sn) {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(sn)) {
            object.put("sn", sn);
        }
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", 10);
        PointFormatDetailBean pointFormatDetailBean = new PointFormatDetailBean();
        pointFormatDetailBean.setModel(android.os.Build.MODEL);
        pointFormatDetailBean.setFactory_reset_time(String.valueOf(System.currentTimeMillis()));
        object.put("detail", new Gson().toJson(pointFormatDetailBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "恢复出厂设置时间的埋点 onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "恢复出厂设置时间的埋点 onResponse===>" + response);
                    }
                });
    }

    //上传用户选择的国家码
    public static void setCountryAreaData(CountryCodeBean.AreasBean areasBean) {
        // The only report here with no sn key; the whole selected AreasBean is serialised as
        // detail under upload_type 11.
        JSONObject object = new JSONObject();
        object.put("account", SharedPreferUtils.read("Info_Login", "user0", ""));
        object.put("app_name", "移慧眼");
        object.put("app_version", "5.1.1");
        object.put("system_version", android.os.Build.VERSION.RELEASE);
        object.put("upload_type", 11);
        object.put("detail", new Gson().toJson(areasBean));

        String jsonData = object.toJSONString();
        LogUtil.i(TAG, "jsonData===>" + jsonData);
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.POINT_FIRM)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "点了国家码 onError===>" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "点了国家码 onResponse===>" + response);
                    }
                });
    }

    /**
     * Nothing to release, since the class holds no view or other per-instance reference.
     */
    @Override
    public void onDestory() {

    }
}
