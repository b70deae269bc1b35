/*
 * Performs request–reply exchanges with a camera device and hands the parsed reply to an RxJava
 * observer. Most methods build a small JSON command with a "getConfig" or "setConfig" method
 * field, pass it with the device serial and SDK_TIMEOUT to an MNJni call, and parse the returned
 * JSON with Gson into a bean; a few status reads send no command at all. Each call runs on the io
 * scheduler, delivers its single bean on the Android main thread, and is bound to the caller's
 * LifecycleOwner so it is disposed at ON_DESTROY. An empty reply yields a default-constructed bean
 * instead of an error, and only setCurrentWarn chains a second request to verify its write.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dev.config.bean.AlartBean;
import com.dev.config.bean.AlertModeCfgBean;
import com.dev.config.bean.AlertModeStateBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DeviceBatteryBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.bean.LightSwithBean;
import com.dev.config.bean.MHWorkModeBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.bean.SetWorkModeBean;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TfVideosBitmapBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dev.config.bean.VideosBitmapBean;
import com.dev.config.bean.WorkModeBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All methods are static and self-contained. Each builds its own command, makes its own native
 * call and creates its own Gson instance, so no call depends on an earlier one and they can be
 * invoked in any order.
 */
public class MNDevConfigManager {

    public static int lightMode;
    /**
     * Passed unchanged as the last argument of each native call in this class, so changing it
     * alters the wait limit for all of them at once; the unit is whatever the native layer
     * expects.
     */
    public static final int SDK_TIMEOUT = 15;
    /**
     * Log tag for every LogUtil call below. getAlertMode also puts the device serial in front of
     * its messages, so replies from several devices can be told apart in the log.
     */
    private static String TAG = "MNDevConfigManager";


    /**
     * Reads the low-power work mode with a parameterless getConfig command. The bean is filled
     * straight from the reply, so its field names must match the keys the device returns, and Gson
     * leaves unmatched fields at their defaults.
     */
    @SuppressLint("CheckResult")
    public static void getLowPowerWorkModel(LifecycleOwner owner,
                                            String devSn,
                                            BaseObserver<WorkModeBean> observer){
        try {
            // The lambda runs only when the observer subscribes. Because
            // subscribeOn(Schedulers.io()) follows, the native request runs off the main thread,
            // and observeOn then delivers onNext and onComplete on the Android main thread.
            Observable.create((ObservableOnSubscribe<WorkModeBean>) emitter -> {
                try {
                    String sendCmd = "{\"method\":\"getConfig\"}";
                    LogUtil.i(TAG, "获取低功耗设备工作模式 : " + sendCmd);
                    // The reply is a JSON string. TextUtils.isEmpty treats both null and "" as no
                    // reply in the check below.
                    String response = MNJni.RequestLowPowerWorkMode(devSn, sendCmd, SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取低功耗设备工作模式 response : " + response);
                    // An empty reply still produces a value, a default-constructed WorkModeBean.
                    // onNext therefore fires once in both branches, and callers must inspect the
                    // bean's fields rather than wait for an error callback.
                    if (!TextUtils.isEmpty(response)){
                        WorkModeBean workModeBean = new Gson().fromJson(response, WorkModeBean.class);
                        emitter.onNext(workModeBean);
                    }else {
                        emitter.onNext(new WorkModeBean());
                    }
                    // Completion follows exactly one onNext. If the owner reaches ON_DESTROY
                    // first, the lifecycle binding disposes the chain and neither signal reaches
                    // the observer.
                    emitter.onComplete();
                } catch (Exception e) {
                    // Any exception from the native call or from Gson parsing is only printed
                    // here. The emitter is left open, so the observer receives no value, no error
                    // and no completion for this request.
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        }catch (Exception e){
            // This outer catch covers only failures while assembling and subscribing the chain,
            // such as creating the lifecycle provider. Errors raised inside the lambda are handled
            // by the inner catch.
            e.printStackTrace();
        }
    }

    /**
     * Writes the work mode. workMode is appended as a bare JSON number, so 2 gives
     * {"method":"setConfig","params":{"WorkMode":2}}. Here the lifecycle binding is composed
     * before subscribeOn and observeOn, and there is no outer try.
     */
    @SuppressLint("CheckResult")
    public static void setLowPowerWorkModel(LifecycleOwner owner,
                                            String devSn,
                                            int workMode,
                                            BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{\"WorkMode\":")
                        .append(workMode).append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG, "设置低功耗设备工作模式 : " + sendCmd);
                // Uses the same native entry point as the getter; the method field in the command
                // tells read from write. The reply parses into DevSetBaseBean, whose result flag
                // callers check.
                String response = MNJni.RequestLowPowerWorkMode(devSn,sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置低功耗设备工作模式 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean workModeBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(workModeBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the customizable work-mode set through RequestWorkModel rather than
     * RequestLowPowerWorkMode. It keeps the raw reply text on the bean alongside the parsed
     * fields.
     */
    @SuppressLint("CheckResult")
    public static void getLowPowerCustomWorkModel(LifecycleOwner owner,
                                                  String devSn,
                                                  BaseObserver<MHWorkModeBean> observer){
        try {
            Observable.create((ObservableOnSubscribe<MHWorkModeBean>) emitter -> {
                try {
                    String sendCmd = "{\"method\":\"getConfig\"}";
                    LogUtil.i(TAG, "获取低功耗设备支持自定义工作模式 : " + sendCmd);
                    String response = MNJni.RequestWorkModel(devSn, sendCmd, SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取低功耗设备支持自定义工作模式 response : " + response);
                    if (!TextUtils.isEmpty(response)){
                        MHWorkModeBean workModeBean = new Gson().fromJson(response, MHWorkModeBean.class);
                        // setResponse stores the raw JSON so callers can read keys the bean class
                        // does not model. In the empty branch it stores whatever empty value came
                        // back, null or "".
                        workModeBean.setResponse(response);
                        emitter.onNext(workModeBean);
                    }else {
                        MHWorkModeBean workModeBean = new MHWorkModeBean();
                        workModeBean.setResponse(response);
                        emitter.onNext(workModeBean);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a whole SetWorkModeBean as the params object. Gson serializes it, and the result is
     * spliced between the fixed prefix and a closing brace, so the bean's serialized field names
     * become the config keys sent to the device.
     */
    @SuppressLint("CheckResult")
    public static void setLowPowerCustomWorkModel(LifecycleOwner owner,
                                                  String devSn,
                                                  SetWorkModeBean workModeBean,
                                                  BaseObserver<DevSetBaseBean> observer){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":")
                        .append(new Gson().toJson(workModeBean)).append("}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG, "设置低功耗设备支持自定义工作模式 : " + sendCmd);
                String response = MNJni.RequestWorkModel(devSn,sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG, "设置低功耗设备支持自定义工作模式 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean resultBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(resultBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the battery state. The native call takes only the serial and the timeout, so no
     * command string is built.
     */
    @SuppressLint("CheckResult")
    public static void getPowerState(LifecycleOwner owner,
                                     String devSn,
                                     BaseObserver<DeviceBatteryBean> observer){
        try {
            Observable.create((ObservableOnSubscribe<DeviceBatteryBean>) emitter -> {
                try {
                    // The reply is logged before parsing, so the raw text is available even when
                    // Gson rejects it and the inner catch swallows the exception.
                    String response = MNJni.GetPowerState(devSn,SDK_TIMEOUT);
                    LogUtil.i(TAG, "获取电池电量 response : " + response);
                    if (!TextUtils.isEmpty(response)){
                        DeviceBatteryBean signBean = new Gson().fromJson(response, DeviceBatteryBean.class);
                        emitter.onNext(signBean);
                    }else {
                        emitter.onNext(new DeviceBatteryBean());
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the base device info and maps it onto WifiSignBean. Gson fills only the fields that
     * bean declares and ignores any other keys in the reply.
     */
    @SuppressLint("CheckResult")
    public static void getDevSignalInfo(LifecycleOwner owner, String sn, BaseObserver<WifiSignBean> observer) {
        try {
            Observable.create((ObservableOnSubscribe<WifiSignBean>) emitter -> {
                try {
                    String response = MNJni.GetDeviceBaseInfo(sn,SDK_TIMEOUT);
                    if (!TextUtils.isEmpty(response)){
                        WifiSignBean signBean = new Gson().fromJson(response, WifiSignBean.class);
                        emitter.onNext(signBean);
                    }else {
                        emitter.onNext(new WifiSignBean());
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* ===============================================雷达管理=========================================================*/

    public static void getRadarAlarm(LifecycleOwner lifecycleOwner, String sn, BaseObserver<RadarAlarmBean> baseObserver){
        // Reads the radar alarm configuration. The StringBuilder here only produces the fixed
        // getConfig command that the other getters write as a literal.
        Observable.create((ObservableOnSubscribe<RadarAlarmBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                String sendCmd = stringBuilder.append("{\"method\":\"getConfig\"}").toString();
                String response = MNJni.RequestPIRAlarmConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG, "getRadarAlarm response : " + response);
                if (!TextUtils.isEmpty(response)){
                    RadarAlarmBean radarAlarmBean = new Gson().fromJson(response, RadarAlarmBean.class);
                    emitter.onNext(radarAlarmBean);
                }else {
                    emitter.onNext(new RadarAlarmBean());
                }

                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseObserver);
    }

    /**
     * A boolean appended to a StringBuilder prints as true or false, which are valid JSON
     * literals. So open=true gives {"method":"setConfig","params":{"PIRAlarm":true}}.
     */
    public static void setRadarAlarm(LifecycleOwner lifecycleOwner, String sn, boolean open, BaseObserver<DevSetBaseBean> baseObserver){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{\"PIRAlarm\":")
                        .append(open).append("}}");
                String sendCmd = stringBuilder.toString();

                String response = MNJni.RequestPIRAlarmConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG, "setRadarAlarm response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean radarAlarmBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(radarAlarmBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /* ===============================================报警管理=========================================================*/
    /* ===============================================获取当前设备警戒模式的全部信息=========================================================*/
    @SuppressLint("CheckResult")
    public static void getAlertMode(LifecycleOwner lifecycleOwner, String sn, BaseObserver<AlertModeCfgBean> baseObserver){
        // Reads the full alert-mode configuration. The parsed bean is serialized again for the
        // log, so the log shows exactly which reply keys AlertModeCfgBean captured, next to the
        // raw reply logged just before.
        Observable.create((ObservableOnSubscribe<AlertModeCfgBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"getConfig\"}");
                String sendCmd = stringBuilder.toString();

                String response = MNJni.RequestAlertModeConfig(sn, sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG,sn + "  getAlertMode response : " + response);
                if (!TextUtils.isEmpty(response)){
                    AlertModeCfgBean resultObj = new Gson().fromJson(response, AlertModeCfgBean.class);
                    LogUtil.i(TAG,sn + "  getAlertMode AlertModeCfgBean resultObj : " + new Gson().toJson(resultObj));
                    emitter.onNext(resultObj);
                } else {
                    emitter.onNext(new AlertModeCfgBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseObserver);
    }


    /**
     * 设置当前警戒模式的警笛内容
     */
    @SuppressLint("CheckResult")
    public static void setCurrentWarn(LifecycleOwner lifecycleOwner, String sn, boolean sirenEable,
                                      String fileID, String fileType, String Url, int sirenSec, BaseObserver<DevSetBaseBean> baseObserver) {
        // A siren duration of 0 is replaced by 15 before the command is built. Any other value,
        // including a negative one, is sent unchanged.
        if (sirenSec == 0) {
            sirenSec = 15;
        }

        // The lambda can capture only effectively final locals, and sirenSec is reassigned above.
        // Its value is therefore copied into finalSirenSec for use inside the lambda.
        int finalSirenSec;
        finalSirenSec = sirenSec;
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                // Built by string concatenation. The params carry SirenEnable plus a SirenInfo
                // object with FileID, FileType, SirenSec and Url; for example, a sirenSec of 0 is
                // sent as "SirenSec":15.
                String sendCmd = "{\"method\":\"setConfig\",\"params\":{\"SirenEnable\":" + sirenEable + ",\"SirenInfo\":{ \"FileID\":\"" + fileID + "\",\"FileType\":\"" + fileType + "\",\"SirenSec\":" + finalSirenSec + ",\"Url\":\"" + Url + "\"}}}";

                // When Url is null, concatenation writes the text "null" into the command. A null
                // Url or the literal "null" therefore makes the method rebuild the command with an
                // empty Url string.
                if (TextUtils.isEmpty(Url) || "null".equals(Url)) {
                    sendCmd = "{\"method\":\"setConfig\",\"params\":{\"SirenEnable\":" + sirenEable + ",\"SirenInfo\":{ \"FileID\":\"" + fileID + "\",\"FileType\":\"" + fileType + "\",\"SirenSec\":" + finalSirenSec + ",\"Url\":\"\"}}}";
                }

                LogUtil.i(TAG,"setCurrentWarn : " + sendCmd);

                // The write and the follow-up read both go through RequestAlertModeConfig, the
                // same channel that getAlertMode reads.
                String response = MNJni.RequestAlertModeConfig(sn, sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG,"setCurrentWarn response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);

                    // Only a reply that parses and reports success triggers the read-back. A
                    // failed reply, or one whose result flag is false, is passed to the observer
                    // exactly as the device sent it.
                    if (signBean != null && signBean.isResult()) {
                        // Read the config back to confirm the device applied the new siren
                        Thread.sleep(300);
                        // The pause above runs on the io thread, so it delays only this request.
                        // The read-back then fetches the whole alert-mode configuration, not just
                        // the siren part.
                        String sendCmdTemp = "{\"method\":\"getConfig\"}";
                        String responseTemp = MNJni.RequestAlertModeConfig(sn, sendCmdTemp, SDK_TIMEOUT);
                        LogUtil.i(TAG,"setCurrentWarn response : " + responseTemp);
                        // isSuccess starts false. An empty read-back, a failed one or one without
                        // params therefore turns the write's reported success into a failure.
                        boolean isSuccess = false;
                        if (!TextUtils.isEmpty(responseTemp)){
                            AlertModeCfgBean alertModeCfgBean = new Gson().fromJson(responseTemp, AlertModeCfgBean.class);
                            if (alertModeCfgBean != null && alertModeCfgBean.isResult() && alertModeCfgBean.getParams() != null) {
                                AlertModeCfgBean.ParamsBean.SirenInfoBean sirenInfo = alertModeCfgBean.getParams().getSirenInfo();
                                LogUtil.i(TAG,"fileID : " + fileID + " , getFileID : " + sirenInfo.getFileID());
                                // The write counts as applied if the requested and stored Url are
                                // both empty, or if a non-empty fileID equals the stored FileID.
                                // For example, fileID "a1" against stored "a1" passes. A Url of
                                // "null" fails the first test, because TextUtils.isEmpty("null")
                                // is false, so it passes only on a FileID match.
                                if ((TextUtils.isEmpty(Url) && TextUtils.isEmpty(sirenInfo.getUrl())) || (!TextUtils.isEmpty(fileID) && fileID.equals(sirenInfo.getFileID()))) {
                                    isSuccess = true;
                                    LogUtil.i(TAG,"isSuccess : " + isSuccess);
                                }
                            }
                        }
                        // The observer sees the verified outcome in the result flag instead of the
                        // device's first acknowledgement. The other fields of signBean keep the
                        // values from the write reply.
                        signBean.setResult(isSuccess);
                    }
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置当前警戒模式的警戒时间
     */
    public static void setWarnTime(LifecycleOwner lifecycleOwner, String sn, int alertTime, BaseObserver<DevSetBaseBean> baseObserver){
        // Sets the alert time as a bare number, so 30 gives "params":{ "AlertTime":30}. The
        // leading space inside the object is ordinary JSON whitespace. This is a single write with
        // no read-back.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append(" \"AlertTime\":").append(alertTime).append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"setWarnTime : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn, sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG,"setWarnTime response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置警笛开关
     */
    public static void setWarnSirenEnable(LifecycleOwner lifecycleOwner, String sn, boolean sirenEable, BaseObserver<DevSetBaseBean> baseObserver){
        // Sends only SirenEnable, without any SirenInfo, whereas setCurrentWarn sends both and
        // then verifies the result. This setter trusts the device's single reply.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append(" \"SirenEnable\":").append(sirenEable).append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置警笛开关 : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置警笛开关 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }

                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置联动灯光开关
     */
    public static void setWarnWhiteLightEnable(LifecycleOwner lifecycleOwner, String sn, boolean lightEnable,String LightMode , BaseObserver<DevSetBaseBean> baseObserver){
        // Builds one of two command shapes. With a null or empty LightMode, only Enable is sent
        // inside WhiteLight; otherwise the builder is replaced and LightMode is added as a quoted
        // string.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"WhiteLight\":{\"Enable\":").append(lightEnable).append("}}}");

                // For example, lightEnable true with LightMode "X" gives
                // {"method":"setConfig","params":{"WhiteLight":{"Enable":true,"LightMode":"X"}}}.
                if (!TextUtils.isEmpty(LightMode)){
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                            .append("\"WhiteLight\":{\"Enable\":").append(lightEnable)
                            .append(",\"LightMode\":").append("\"").append(LightMode).append("\"").append("}}}");
                }

                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"联动灯光开关 : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"联动灯光开关 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置自动警戒开关
     */
    public static void setWarnAutoAlertEnable(LifecycleOwner lifecycleOwner, String sn, boolean alertEnable, BaseObserver<DevSetBaseBean> baseObserver){
        // Switches automatic alerting with an AlertEnable boolean on the alert-mode channel, in
        // the same single-request flow as setWarnTime.
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append(" \"AlertEnable\":").append(alertEnable).append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"自动警戒开关 : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn, sendCmd, SDK_TIMEOUT);
                LogUtil.i(TAG,"自动警戒开关 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置红蓝灯警戒开关
     */
    public static void setRedBlueLightEnableMode(LifecycleOwner lifecycleOwner, String sn, boolean redBlueLightEnable, String lightMode, BaseObserver<DevSetBaseBean> baseObserver){
        // Unlike the white-light setter, LightMode is always sent here, and a null or empty
        // lightMode falls back to "LightAuto". The fallback is computed outside the lambda so the
        // captured value is effectively final.
        String finalLightMode = TextUtils.isEmpty(lightMode) ? "LightAuto" : lightMode;
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"RedBlueLight\":{\"Enable\":").append(redBlueLightEnable)
                        .append(",\"LightMode\":").append("\"").append(finalLightMode).append("\"").append("}}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"红蓝灯警戒开关 : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"红蓝灯警戒开关 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Although it sits among the alert setters, this writes ForceRedBlueLightEnable through the
     * smart-light channel. That is the same channel getSmartLightConfig reads and
     * setSmartLightSwith writes.
     */
    public static void setRedBlueLightEnable(LifecycleOwner lifecycleOwner, String sn, boolean redBlueLightEnable, BaseObserver<DevSetBaseBean> baseObserver){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"ForceRedBlueLightEnable\":").append(redBlueLightEnable)
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"直播-设置红蓝灯当前灯光状态 : " + sendCmd);
                String response = MNJni.RequestSmartLightControl(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"直播-设置红蓝灯当前灯光状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 设置警戒模式警戒计划
     */
    public static void setWarnAlertPlan(LifecycleOwner lifecycleOwner, String sn, List<List<TimeScheduleBean>> timeScheduleBeans, BaseObserver<DevSetBaseBean> baseObserver){
        // Serializes the nested list as a JSON array of arrays under TimeSchedule. Each inner list
        // becomes one inner array of TimeScheduleBean objects, and an empty outer list sends
        // "TimeSchedule":[].
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{\"TimeSchedule\":")
                        .append(new Gson().toJson(timeScheduleBeans)).append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置警戒计划 : " + sendCmd);
                String response = MNJni.RequestAlertModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置警戒计划 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }



    /**
     * Reads the manual-alert state through RequestAlarmAsossiatedConfig, a different channel from
     * the one getAlertModeState uses. The two get/set pairs do not share keys or channels.
     */
    public static void getOldAlertModeState(LifecycleOwner lifecycleOwner, String sn, BaseObserver<AlartBean> baseObserver){
        Observable.create((ObservableOnSubscribe<AlartBean>) emitter -> {
            try {
                String sendCmd = "{\"method\":\"getConfig\"}";
                LogUtil.i(TAG,"获取老版本手动警戒状态 : " + sendCmd);
                String response = MNJni.RequestAlarmAsossiatedConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"获取老版本手动警戒状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    AlartBean signBean = new Gson().fromJson(response, AlartBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new AlartBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Writes the ManualAlert key on the same channel as the getter above. For example, state=false
     * gives "params":{"ManualAlert":false}.
     */
    public static void setOldAlertModeState(LifecycleOwner lifecycleOwner, String sn, boolean state, BaseObserver<DevSetBaseBean> baseObserver) {
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"ManualAlert\":").append(state)
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置老版本手动警戒状态 : " + sendCmd);
                String response = MNJni.RequestAlarmAsossiatedConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置老版本手动警戒状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /* ===============================================手动警戒=========================================================*/
    public static void getAlertModeState(LifecycleOwner lifecycleOwner, String sn, BaseObserver<AlertModeStateBean> baseObserver){
        // Reads the manual alert state from RequestAlertModeStateConfig. The setter below writes a
        // lowercase "state" key on the same channel.
        Observable.create((ObservableOnSubscribe<AlertModeStateBean>) emitter -> {
            try {
                String sendCmd = "{\"method\":\"getConfig\"}";
                LogUtil.i(TAG,"获取手动警戒状态 : " + sendCmd);
                String response = MNJni.RequestAlertModeStateConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"获取手动警戒状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    AlertModeStateBean signBean = new Gson().fromJson(response, AlertModeStateBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new AlertModeStateBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseObserver);
    }

    /**
     * For example, state=true gives {"method":"setConfig","params":{"state":true}}. The reply is
     * parsed only as a generic result bean, so the new state must be read back with the getter
     * above.
     */
    public static void setAlertModeState(LifecycleOwner lifecycleOwner, String sn, boolean state, BaseObserver<DevSetBaseBean> baseObserver) {
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"state\":").append(state)
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置手动警戒 : " + sendCmd);
                String response = MNJni.RequestAlertModeStateConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置手动警戒 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /* ===============================================智能灯光====================================================*/

    public static void getSmartLightConfig(LifecycleOwner lifecycleOwner, String sn,
                                                             BaseObserver<LightSwithBean> baseObserver){
        // Reads the current smart-light state. It logs at debug level, whereas every other method
        // here logs at info.
        Observable.create((ObservableOnSubscribe<LightSwithBean>) emitter -> {
            try {
                String sendCmd = "{\"method\":\"getConfig\"}";
                LogUtil.d(TAG,"获取当前智能灯灯光状态 : " + sendCmd);
                String response = MNJni.RequestSmartLightControl(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.d(TAG,"获取当前智能灯灯光状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    LightSwithBean signBean = new Gson().fromJson(response, LightSwithBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new LightSwithBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseObserver);
    }

    /**
     * Writes ForceLightEnable on the smart-light channel. It is the counterpart of
     * setRedBlueLightEnable, which writes ForceRedBlueLightEnable on the same channel.
     */
    public static void setSmartLightSwith(LifecycleOwner lifecycleOwner, String sn, boolean lightSwith, BaseObserver<DevSetBaseBean> baseObserver){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"ForceLightEnable\":").append(lightSwith)
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置白光灯开关 Request ：" + sendCmd);
                String response = MNJni.RequestSmartLightControl(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置白光灯开关 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Reads the image mode through RequestGraphicsModeConfig. The reply fills GraphicsModeBean,
     * and an empty reply gives a default-constructed one.
     */
    public static void getGraphicsModeConfig(LifecycleOwner lifecycleOwner, String sn, BaseObserver<GraphicsModeBean> baseObserver){
        Observable.create((ObservableOnSubscribe<GraphicsModeBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"getConfig\"}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"获取当前设备的图像模式 : " + sendCmd);
                String response = MNJni.RequestGraphicsModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"获取当前设备的图像模式 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    GraphicsModeBean signBean = new Gson().fromJson(response, GraphicsModeBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new GraphicsModeBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * graphicsMode is sent as a quoted string under Type, so "X" gives "params":{"Type":"X"}. A
     * null graphicsMode becomes the text "null", because StringBuilder.append writes null that
     * way.
     */
    public static void setGraphicsModeConfig(LifecycleOwner lifecycleOwner, String sn,String graphicsMode, BaseObserver<DevSetBaseBean> baseObserver){
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"Type\":").append("\"").append(graphicsMode).append("\"")
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置当前设备的图像模式 : " + sendCmd);
                String response = MNJni.RequestGraphicsModeConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置当前设备的图像模式 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /* ===============================================外部报警====================================================*/
    public static void getExternAlarmConfig(LifecycleOwner lifecycleOwner, String sn,BaseObserver<ExternAlarmBean> baseObserver){
        // Reads the external alarm state, which the setter below changes through the same
        // RequestExternAlarmConfig channel.
        Observable.create((ObservableOnSubscribe<ExternAlarmBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"getConfig\"}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"获取外部报警状态 : " + sendCmd);
                String response = MNJni.RequestExternAlarmConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"获取外部报警状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    ExternAlarmBean signBean = new Gson().fromJson(response, ExternAlarmBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new ExternAlarmBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseObserver);
    }

    /**
     * isOpen is written as a JSON boolean under ExternAlarm, for example
     * "params":{"ExternAlarm":true}.
     */
    public static void setExternAlarmConfig(LifecycleOwner lifecycleOwner, String sn, boolean isOpen, BaseObserver<DevSetBaseBean> baseObserver) {
        Observable.create((ObservableOnSubscribe<DevSetBaseBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{\"method\":\"setConfig\",\"params\":{")
                        .append("\"ExternAlarm\":").append(isOpen)
                        .append("}}");
                String sendCmd = stringBuilder.toString();
                LogUtil.i(TAG,"设置外部报警状态 : " + sendCmd);
                String response = MNJni.RequestExternAlarmConfig(sn,sendCmd,SDK_TIMEOUT);
                LogUtil.i(TAG,"设置外部报警状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    DevSetBaseBean signBean = new Gson().fromJson(response, DevSetBaseBean.class);
                    emitter.onNext(signBean);
                }else {
                    emitter.onNext(new DevSetBaseBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /*==============================================存储卡======================================================*/
    public static void getTFSimpleState(LifecycleOwner lifecycleOwner, String sn, BaseObserver<TFStateBean> baseObserver){
        // sendCmd is only logged here. The native call takes just the serial and the timeout, so
        // the request log always shows an empty command.
        Observable.create((ObservableOnSubscribe<TFStateBean>) emitter -> {
            try {
                String sendCmd = "";
                LogUtil.i(TAG,"获取存储卡状态 request : " + sendCmd);
                String response = MNJni.GetTFSimpleState(sn,SDK_TIMEOUT);
                LogUtil.i(TAG,"获取存储卡状态 response : " + response);
                if (!TextUtils.isEmpty(response)){
                    TFStateBean tfFormatBean = new Gson().fromJson(response, TFStateBean.class);
                    emitter.onNext(tfFormatBean);
                }else {
                    emitter.onNext(new TFStateBean());
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * Asks the device which days of one month have card recordings, then turns the returned bitmap
     * into a list of day strings on TfVideosBitmapBean.
     */
    @SuppressLint("CheckResult")
    public static void getTFVideosBitmapState(LifecycleOwner lifecycleOwner, String sn, int year, int month, BaseObserver<TfVideosBitmapBean> baseObserver){
        Observable.create((ObservableOnSubscribe<TfVideosBitmapBean>) emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // year and month are sent as bare numbers, so a month of 3 is sent as "month":3,
                // not "03".
                stringBuilder.append("{\"method\":\"getConfig\",\"params\":{\"year\":").append(year)
                        .append(",\"month\":").append(month).append("}}");
                String sendCmd = stringBuilder.toString();

                String response = MNJni.RequestGetBitmapStateConfig(sn, sendCmd, SDK_TIMEOUT);
                // No emptiness check happens before parsing. Gson returns null for a null or empty
                // string, so that case reaches the else branch below.
                VideosBitmapBean bitmapBean = new Gson().fromJson(response, VideosBitmapBean.class);
                TfVideosBitmapBean tfVideosBitmapBean = new TfVideosBitmapBean();
                ArrayList<String> tmpList = new ArrayList<>();
                // Only a successful reply with params is decoded. Otherwise the observer gets a
                // fresh TfVideosBitmapBean on which neither setResult(true) nor setBitmapDays was
                // called.
                if (bitmapBean != null && bitmapBean.isResult() && bitmapBean.getParams() != null){
                    long bitmap = bitmapBean.getParams().getBitmap();
                    // Long.toString with radix 2 writes the binary digits most significant first,
                    // without leading zeros, so the last character is bit 0.
                    String tmpBitmap = Long.toString(bitmap, 2);// [1,0,0,1,1,1,1,1,1]
                    char[] chars = tmpBitmap.toCharArray();

                    LogUtil.i(TAG, "获取是否存在卡录像 bitmap +> " + bitmap + " , " + Long.toString(bitmap, 2) + " , " + new Gson().toJson(chars));
                    // Lowest bit is day 1; each set bit marks a day that has recordings
                    int count = 1;
                    // Walks from the last character backwards, with count holding the day number
                    // for every bit, set or not. For example, bitmap 5 is "101": i=2 gives day 01,
                    // i=1 skips day 2, and i=0 gives day 03, so the list comes out in ascending
                    // day order.
                    for (int i = chars.length -1; i >= 0; i--) {
                        if ('1' == chars[i]) {
                            // The pattern zero-pads month and day to two digits but leaves the
                            // year unpadded, giving year-MM-DD. Locale.CHINA fixes how the digits
                            // are formatted.
                            String format = String.format(Locale.CHINA, "%d-%02d-%02d",year, month, count);
                            tmpList.add(format);
                        }

                        count++;
                    }
                    // The result flag is set to true only on this path. A bitmap of 0 becomes "0",
                    // adds no days and still reports success with an empty list.
                    tfVideosBitmapBean.setResult(true);
                    tfVideosBitmapBean.setBitmapDays(tmpList);
                    emitter.onNext(tfVideosBitmapBean);
                }else {
                    emitter.onNext(tfVideosBitmapBean);
                }
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }).compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
