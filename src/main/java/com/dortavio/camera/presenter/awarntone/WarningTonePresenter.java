/*
 * Manages a device's warning tones on the server: listing, deleting, uploading, selecting and
 * renaming them. Each static method builds a query map holding the app key, app secret and current
 * access token. It resets the shared URL manager's global domain to the base host when needed,
 * then sends its request through the network manager's Retrofit service. Work runs on an IO
 * thread, results arrive on the main thread, and the subscription ends at the owner's ON_DESTROY.
 * A reply with code 2000 goes to the success callback; any other code, or an error reported with
 * the fixed code 101, goes to the failure callback.
 */
package com.dortavio.camera.presenter.awarntone;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.WarnListBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.observer.BaseRapObserver;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no state besides the log tag; every method builds its own query map, body and observer, so
 * calls are independent of each other.
 */
public class WarningTonePresenter {

    /**
     * Log tag for the lines that do not use the shared HJZ-PRILALIX-IOT tag.
     */
    private static String TAG = "WarningTonePresenter";
    /**
     * Fetches the warning tones for one device. The serial, the fixed arguments 0 and 100, and the
     * current system language are passed as separate service arguments, with no request body.
     */
    public static void getWarnList(LifecycleOwner lifecycleOwner, String deviceSn, WarnView.WarnListView view){
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        // Credential map sent with every call in this class. The access token is read from
        // Constants at call time, so a token changed later is picked up by the next call.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("app_key", "YOUR_APP_KEY");
        parmas.put("app_secret", "YOUR_APP_SECRET");
        parmas.put("access_token", Constants.access_token);

        // Must run before the request is subscribed, because the domain it sets is shared with
        // every other request.
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // The binding disposes the subscription at ON_DESTROY, so a destroyed owner never receives
        // either callback.
        requestRetrofitService.warnList(parmas, deviceSn, 0, 100, Constants.system_language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<WarnListBean>() {
                    @Override
                    public void result(WarnListBean warnListBean) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "WarnListPresenter==> accept===>" + new Gson().toJson(warnListBean));
                        if(null != view){
                            // Only 2000 is success; for example, code 500 calls
                            // onWarnListFailed(500, msg). With a null view the reply is only
                            // logged.
                            if(warnListBean.getCode() == 2000){
                                view.onWarnListSuc(warnListBean);
                            }else{
                                view.onWarnListFailed(warnListBean.getCode(), warnListBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "WarnListPresenter==> Throwable===>" + msg);
                        if(null != view){
                            // Whatever the base observer routes to error is reported with the
                            // fixed code 101 and its message.
                            view.onWarnListFailed(101, msg);
                        }
                    }
                });
    }

    /**
     * Deletes warning tones by id in one request. The id list goes into the body as an ids array,
     * so ["a","b"] becomes {"ids":["a","b"]}.
     */
    public static void warnDelete(LifecycleOwner lifecycleOwner, String deviceSn, List<String> warmIds, WarnView.WarnDelView view){
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("app_key", "YOUR_APP_KEY");
        parmas.put("app_secret", "YOUR_APP_SECRET");
        parmas.put("access_token", Constants.access_token);
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", warmIds);
        // Gson writes the fastjson object out as a map of its entries, which produces the JSON
        // object shape shown above.
        String bodtJsonString = new Gson().toJson(jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodtJsonString);

        // Logs only the id list, not the full body, before sending.
        LogUtil.i(TAG, "warnDelete : " + new Gson().toJson(warmIds));
        requestRetrofitService.warnDelete(parmas, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<BaseBean>() {
                    @Override
                    public void result(BaseBean bean) {
                        // Logs the reply through BaseBean's toString rather than Gson, so the log
                        // text depends on that method.
                        LogUtil.d("HJZ-PRILALIX-IOT", "warnDelete==> result===>" + bean.toString() );
                        if(null != view){
                            if(bean.getCode() == 2000){
                                view.onWarnDelSuc(bean);
                            }else{
                                view.onWarnDelFailed(bean.getCode(), bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "warnDelete==> Throwable===>" + msg);
                        if(null != view){
                            // Errors use the same fixed code 101 as the other calls here.
                            view.onWarnDelFailed(101, msg);
                        }
                    }
                });
    }

    /**
     * Uploads the audio file at path as a multipart form, along with its display name, length and
     * locale.
     */
    public static void updateWarn(LifecycleOwner lifecycleOwner, String deviceSn, String name, String path,
                                  int sound_length, WarnView.WarnUpdateView  warnUpdateView) {
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("app_key", "YOUR_APP_KEY");
        parmas.put("app_secret", "YOUR_APP_SECRET");
        parmas.put("access_token", Constants.access_token);

        // The File is only a handle at this point. OkHttp reads the file's bytes when it writes
        // the body during the request, on the IO thread, not here.
        File file = new File(path);
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // Builds a form with four parts: the file under the field file, named with its own file
        // name, then name, sound_length and locale.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("name",name);
        // The length is sent as decimal text; for example, 12 becomes "12".
        builder.addFormDataPart("sound_length", sound_length + "");

        // The locale is read from Constants when the form is built, like the language passed by
        // getWarnList.
        builder.addFormDataPart("locale", Constants.system_language);

        // Same threading and ON_DESTROY binding as the other calls, written as one chained line.
        requestRetrofitService.updateWarn(parmas, builder.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<BaseBean>() {
                    @Override
                    public void result(BaseBean baseBean) {
                        LogUtil.d(TAG, "WarnUpdatePresenter==> result===>" + new Gson().toJson(baseBean));
                        if(null != warnUpdateView){
                            // Only 2000 reaches onWarnUpdateSuc; other codes are forwarded with
                            // the server's message.
                            if(baseBean.getCode() == 2000){
                                warnUpdateView.onWarnUpdateSuc(baseBean);
                            }else{
                                warnUpdateView.onWarnUpdateFailed(baseBean.getCode(), baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d(TAG, "WarnUpdatePresenter==> Throwable===>" + msg);
                        if(null != warnUpdateView){
                            // Upload errors report the fixed code 101 with the observer's message.
                            warnUpdateView.onWarnUpdateFailed(101, msg);
                        }
                    }
                });
    }

    /**
     * Sends the device serial and a tone id to warnSet as a string map under the keys sn and
     * warningTone_id, with no JSON body built here.
     */
    public static void selectWarnTone(LifecycleOwner lifecycleOwner, String deviceSn, String waringToneId, WarnView.WarnSetView warnSetView) {
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("app_key", "YOUR_APP_KEY");
        parmas.put("app_secret", "YOUR_APP_SECRET");
        parmas.put("access_token", Constants.access_token);

        Map<String, String> badyMap = new HashMap<>();
        badyMap.put("sn", deviceSn);
        badyMap.put("warningTone_id", waringToneId);

        // Logs the map before the host check and the request.
        LogUtil.i(TAG, "badyMap : " + new Gson().toJson(badyMap));
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        requestRetrofitService.warnSet(parmas, badyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<BaseBean>() {
                    @Override
                    public void result(BaseBean baseBean) {
                        // Logs the same reply twice, once under the shared tag and once under this
                        // class's tag.
                        LogUtil.d("HJZ-PRILALIX-IOT", "WarnListPresenter==> accept===>" + new Gson().toJson(baseBean));
                        LogUtil.d(TAG, "accept===>" + new Gson().toJson(baseBean));
                        if(null != warnSetView){
                            // Only 2000 reaches onWarnSetSuc; other codes are forwarded with the
                            // server's message.
                            if(baseBean.getCode() == 2000){
                                warnSetView.onWarnSetSuc(baseBean);
                            }else{
                                warnSetView.onWarnSetFailed(baseBean.getCode(), baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "WarnListPresenter==> Throwable===>" + msg);
                        if(null != warnSetView){
                            warnSetView.onWarnSetFailed(101, msg);
                        }
                    }
                });
    }

    /**
     * Renames one tone. The body holds the id and the new name, so id "7" and name "Door" give a
     * JSON object with id "7" and name "Door".
     */
    public static void warnModifyName(LifecycleOwner lifecycleOwner, String waringToneId, String newWarnName, WarnView.WarnModifyView view){
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("app_key", "YOUR_APP_KEY");
        parmas.put("app_secret", "YOUR_APP_SECRET");
        parmas.put("access_token", Constants.access_token);
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        JSONObject bodyBody = new JSONObject();
        bodyBody.put("id", waringToneId);
        bodyBody.put("name", newWarnName);
        // Gson writes the fastjson object out as a map of its entries, producing the two-field
        // object sent below.
        String bodtJsonString = new Gson().toJson(bodyBody);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodtJsonString);
        // Logs the exact JSON text that is sent.
        LogUtil.i(TAG, "warnModifyName bodtJsonString : " + bodtJsonString);

        requestRetrofitService.warningToneModify(parmas, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<BaseBean>() {
                    @Override
                    public void result(BaseBean baseBean) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "warnModifyName==> accept===>" + new Gson().toJson(baseBean));
                        if(null != view){
                            // Only 2000 reaches onWarnModifySuc; other codes are forwarded with
                            // the server's message.
                            if(baseBean.getCode() == 2000){
                                view.onWarnModifySuc(baseBean);
                            }else{
                                view.onWarnModifyFailed(baseBean.getCode(), baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "warnModifyName==> Throwable===>" + msg);
                        if(null != view){
                            // Errors use the fixed code 101 with the observer's message, as in
                            // every method of this class.
                            view.onWarnModifyFailed(101, msg);
                        }
                    }
                });
    }
}
