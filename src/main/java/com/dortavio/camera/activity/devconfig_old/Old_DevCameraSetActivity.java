/*
 * Settings screen for one camera device. It reads the device bean from the launching intent and
 * shows or hides rows according to the device's abilities. When the device is online, it sends one
 * batched system.multicall query over the message tunnel on a background thread. Replies arrive
 * through OnEtsTunnel, which matches the serial, splits batched replies by their inner id and
 * passes each piece to refreshUi, which updates rows on the UI thread. Row clicks open other
 * screens, show choice dialogs whose set commands come back through the same reply path, or call
 * config-manager helpers with observer callbacks. Fields such as breathLamp, typeEye,
 * flipRequestId and isSetChepei record what was requested, so the matching reply can show it.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.HumenShapeBoxManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.bean.HumenShapeBoxBean;
import com.dev.config.bean.WorkModeBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.AlertModelBaseActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetVolumeActivity;
import com.dortavio.camera.activity.devconfiguration.InfraredVideoModelActivity;
import com.dortavio.camera.activity.devconfiguration.LowPowerWork4GActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.RulerAcrdActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DaylightBean;
import com.dortavio.camera.bean.ZoneTimeEvent;
import com.dortavio.camera.dialog.CameraDialog;
import com.dortavio.camera.dialog.DayLightDialog;
import com.dortavio.camera.dialog.EyeModelDialog;
import com.dortavio.camera.dialog.PhoneDialog;
import com.dortavio.camera.dialog.WorkModelDialog;
import com.dortavio.camera.event.LowPowerWorkModeEvent;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.tools.DevStorageManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the tunnel callback interface so the native tunnel processor can deliver raw JSON
 * replies here. The activity registers with the processor in onCreate and unregisters in
 * onDestroy, so replies are handled only while the screen exists.
 */
public class Old_DevCameraSetActivity extends BaseActivity implements
        IMNEtsTunnelFace {

    public static final String TAG = Old_DevCameraSetActivity.class.getName();
    @BindView(R.id.set_zone)
    SettingItemView setZone;
    @BindView(R.id.setting_dayLight_new)
    SettingItemView settingDayLightNew;
    @BindView(R.id.breathing_lamp)
    SettingItemSwitch breathingLamp;
    @BindView(R.id.dev_model_eye)
    SettingItemView devModelEye;
    @BindView(R.id.light_chepai)
    SettingItemSwitch lightChepai;
    @BindView(R.id.setting_look)
    SettingItemView settingLook;
    @BindView(R.id.set_audio)
    SettingItemView setAudio;
    @BindView(R.id.white_light)
    SettingItemView whiteLight;
    @BindView(R.id.set_phone)
    SettingItemView setPhone;
    @BindView(R.id.white_alart)
    SettingItemView whiteAlart;
    @BindView(R.id.dev_alarm)
    SettingItemSwitch devAlarm;
    @BindView(R.id.siv_reboot_device)
    SettingItemView sivRebootDevice;
    @BindView(R.id.siv_relive_rl)
    SettingItemView sivReliveRl;
    @BindView(R.id.siv_advanced_settings)
    SettingItemView sivAdvancedSettings;
    @BindView(R.id.siv_video_model)
    SettingItemView sivVideoModel;
    @BindView(R.id.siv_privacy_mask_area_settings)
    SettingItemView sivPrivacyMaskAreaSettings;
    @BindView(R.id.siv_alert_mode)
    SettingItemView sivAlertMode;
    @BindView(R.id.humen_set)
    SettingItemSwitch humenSet;
    @BindView(R.id.set_video_encrypt)
    SettingItemView setVideoEncrypt;

    @BindView(R.id.alert_action)
    SettingItemView alertAction;

    @BindView(R.id.siv_infrared_image_model)
    SettingItemView sivInfraredImageModel;

    @BindView(R.id.setting_work_model)
    SettingItemView settingWorkModel;

    @BindView(R.id.setting_lightC)
    SettingItemView settingLightC;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Device being configured, read from the "devicesBean" extra. When it is absent, onCreate
     * returns right after registering, so the loading dialog, the zone list and the initial query
     * are never set up.
     */
    DevicesBean device;
    /**
     * TimeZone value from reply 155, used as an index into zoneCitys.
     */
    private int myZone;
    /**
     * Set-config JSON for the DST start (id 103) and end (id 104), built from the years in reply
     * 101. The daylight dialog's on choice joins them into batch 30000. Both are null until a 101
     * reply has been parsed.
     */
    String setMNSummerTime;
    String setMNSummerTimeEnd;
    private DayLightDialog dayLightDialog;
    /**
     * Requested daylight state. The pool thread writes it just before sending the on or off
     * command, and case 102 reads it to choose the row text, because that reply's fields are not
     * read.
     */
    private boolean isDayLight;
    /**
     * Entries of the timezones_array resource. Case 155 splits an entry on '|' and shows the part
     * before the first separator.
     */
    String[] zoneCitys;
    private CameraDialog cameraDialog;
    private WorkModelDialog workModelDialog;
    /**
     * Comma-joined query fragments that onCreate places in the params array of the id-20000
     * multicall.
     */
    String sdkCmds = "";
    /**
     * Network indicator state. Case 164 sets it from the device. A click sets it to the requested
     * value, so case 165 can show it and save it to preferences.
     */
    private boolean breathLamp = false;
    /**
     * Batch id of the last flip request: 40000 for top, 50000 for down. Case 158 chooses its text
     * by this value.
     */
    int flipRequestId = 0;
    /**
     * Requested day/night color mode (0, 1 or 3), stored by the eye dialog callbacks and read by
     * case 301 when the set reply arrives.
     */
    int typeEye = -1;//眼睛模式

    private LoadingDialog loadingDialog;
    /**
     * Cached thread pool that runs tunnel requests off the UI thread. Every
     * MNJni.RequestWithMsgTunnel call in this class except the factory-reset one is submitted
     * here.
     */
    ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Static handle set in onCreate and cleared in onDestroy. getInstance returns it, and
     * HumenShapeCallback's error path uses it to read a string resource.
     */
    static Old_DevCameraSetActivity devCameraSetActivity;
    private PhoneDialog phoneDialog;
    private RuleAlertDialog ruleAlertDialog;
    EyeModelDialog eyeModelDialog;
    private HumenShapeBoxManager humenManager;
    /**
     * 0 until the human-shape switch is clicked, then 1 for a requested on and 2 for a requested
     * off. HumenShapeCallback shows this requested state instead of the value in the reply once it
     * is nonzero.
     */
    int isClickHumen;
    /**
     * White-light mode 0–5 from reply 3333 or from the white-light screen's result, -1 until
     * known. It is passed to that screen when the row is opened.
     */
    int isWhitteState = -1;
    /**
     * Requested plate-light state, 3 for on and 2 for off, set by the light_chepai click and read
     * by case 3334.
     */
    private int isSetChepei;//设置车牌灯
    /**
     * Set to 1 by case 616 when the plate light is reported as defined. It stays -1 otherwise.
     */
    private int isRedLight = -1;
    /**
     * Cached by getLowPowerWorkModel and setLowPowerWorkModel. The LowPowerWorkModeEvent handler
     * changes only the row text, not this field.
     */
    private int workModel = 1;//设备工作模式 0:低功耗模式 1:正常模式 3:微功耗模式
    /**
     * Request code for the infrared image screen. The click passes the literal 1001, which equals
     * this value, so onActivityResult takes the re-query branch.
     */
    private final int INFRARED_IMAGE_MODEL_CODE = 1001;

    /**
     * Registers with the tunnel processor and EventBus before checking the device, so both stay
     * registered until onDestroy even when the device extra is missing. The order of the steps
     * below matters: rows are hidden first, then the query list is built, then the online check
     * decides whether anything is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devcamera_set);
        setTvTitle(getString(R.string.set_camera));
        MNEtsTtunelProcessor.getInstance().register(this);
        EventBus.getDefault().register(this);
        devCameraSetActivity = this;

        device = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        if (device == null) {
            return;
        }
        device.getModel_alias();
        device.getSn();
        loadingDialog = new LoadingDialog(this);
        zoneCitys = getResources().getStringArray(R.array.timezones_array);


        // Hides the daylight-saving row when the stored login country value, which defaults to
        // Constants.SEVERDOMAIN, equals this particular server domain string.
        if ("cn.camera-cloud.example".equals(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN))) {
            settingDayLightNew.setVisibility(View.GONE);
        }
        //如果设备支持工作指示灯的Ability
        if (AbilityToolsByType.isSupportBreathingLamp(device)) {
            breathingLamp.setVisibility(View.VISIBLE);
        } else {
            breathingLamp.setVisibility(View.GONE);
        }
        if (AbilityToolsByType.isSupportScreenFlip(device)) {
            settingLook.setVisibility(View.VISIBLE);
        } else {
            settingLook.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportVideoEncryption(device)) {
            setVideoEncrypt.setVisibility(View.VISIBLE);
        } else {
            setVideoEncrypt.setVisibility(View.GONE);
        }
        //判断是否显示入侵框告警
        if (AbilityTools.isSupportHumanShapeBox(device)) {
            // The manager reports back through humenShapeCallback. The switch row is made visible
            // only by that callback on a successful result; devices without the ability have it
            // hidden here.
            humenManager = new HumenShapeBoxManager(humenShapeCallback);
            humenManager.getHumenConfig(device.getSn());
        } else {
            humenSet.setVisibility(View.GONE);
        }
        // These three rows are hidden on this screen for every device.
        sivAdvancedSettings.setVisibility(View.GONE);
        sivVideoModel.setVisibility(View.GONE);
        sivPrivacyMaskAreaSettings.setVisibility(View.GONE);

        // Devices with the infrared image model fetch their mode by a separate config call and
        // show the infrared row instead of the eye-mode and white-alert rows. Later tunnel replies
        // 300 and 612 can still change devModelEye's visibility.
        if (AbilityTools.isSupportInfraredImageModel(device)) {
            getGraphicsModeConfig();
            devModelEye.setVisibility(View.GONE);
            whiteAlart.setVisibility(View.GONE);
            sivInfraredImageModel.setVisibility(View.VISIBLE);
        } else {
            sivInfraredImageModel.setVisibility(View.GONE);
        }

        // Type 7 or 4G devices query the standard, language, flip, summer time, zone, day/night
        // color, alert mode, white-light state and plate light. getVw is added unless the infrared
        // model is supported. Other devices query the breathing lamp, standard, language, flip,
        // day/night color, summer time and zone. Example: a type-7 device without the infrared
        // model sends nine fragments plus getVw, ten in all.
        if (device.getType() == 7 || AbilityTools.isFourGEnable(device)) {
            sdkCmds = DevApi.getPal + "," + DevApi.getMyLan + "," + DevApi.getFlip
                    + "," + DevApi.getSummerTime + "," + DevApi.getMyZone + "," + DevApi.getDayNightColor
                    + "," + DevApi.getAlertMode + "," + DevApi.getWState
                    + "," + DevApi.getWChePai;
            if (!AbilityTools.isSupportInfraredImageModel(device)) {
                sdkCmds += "," + DevApi.getVw;
            }
        } else {
            sdkCmds = DevApi.getBreath + "," + DevApi.getPal + "," + DevApi.getMyLan + "," + DevApi.getFlip
                    + "," + DevApi.getDayNightColor + "," + DevApi.getSummerTime + ","
                    + DevApi.getMyZone;
        }

        // Type 17 devices also ask for the work mode. It is appended after either branch, so it
        // joins whichever list was built.
        if (device.getType() == 17) {
            sdkCmds += "," + DevApi.getWorkMode;
        }
        //判断是否显示4G联网
        if (AbilityTools.isFourGEnable(device)) {
            sivReliveRl.setVisibility(View.VISIBLE);
        } else {
            sivReliveRl.setVisibility(View.GONE);
        }
        // Wraps the fragments in one multicall with id 20000. OnEtsTunnel recognizes that id and
        // splits its params array into replies for the separate commands.
        String cmd = "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + sdkCmds + "]}";
        // Low-power or battery devices fetch the work mode through the config manager, and its
        // observer makes the row visible only on a valid reply. Other devices hide the row.
        if (AbilityTools.isLowPowerDev(device) || AbilityTools.isBatteryDev(device)) {
            getLowPowerWorkModel();
        } else {
            settingWorkModel.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportAlertModel(device)) {
            sivAlertMode.setVisibility(View.VISIBLE);

        } else {
            sivAlertMode.setVisibility(View.GONE);
        }

        // Offline devices (online value 0) only get a toast and greyed row texts. No query is sent
        // and the loading dialog is not shown. The click cases check the same flag again before
        // acting.
        int isOnline = device.getOnline();
        if (isOnline == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_unline));
            settingDayLightNew.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            setZone.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            setAudio.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            settingLook.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            devModelEye.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            breathingLamp.setLeftTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            settingWorkModel.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivRebootDevice.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivReliveRl.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivAlertMode.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivInfraredImageModel.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        } else {
            // When online, shows the loading dialog and then sends the batch from the pool. The
            // first tunnel reply of any kind dismisses the dialog through checkReqFinish.
            loadingDialog.show();
            // Final local copy so the anonymous Runnable can capture the command string.
            final String finalCmd = cmd;
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(device.getSn(), finalCmd);
                }
            });
            // Shows the locally cached lamp state first (default "on") until reply 164 replaces it
            // with the device's value and sets the tag.
            if ("on".equals(SharedPreferUtils.read("isLamp", device.getSn(), "on"))) {
                breathingLamp.setRightImg(R.mipmap.st_switch_on);
            } else {
                breathingLamp.setRightImg(R.mipmap.st_switch_off);
            }
        }

        // The talk mode is a per-serial local preference. When it has never been written, its
        // default is whether the device supports talk.
        boolean isDoubletalk = SharedPreferUtils.getBoolean(
                "isDoubletalk", device.getSn(),  AbilityTools.isSupportTalk(device));
        if (isDoubletalk) {
            setPhone.setRightText(getString(R.string.set_phone));
        } else {
            setPhone.setRightText(getString(R.string.set_talk));
        }

    }

    //获取图形模式配置
    public void getGraphicsModeConfig() {
        // Asks the config manager for the graphics mode. The observer shows type "Color" as
        // set_sw_1 and any other type as set_sw_0, and ignores invalid or null replies. It
        // dismisses the loading dialog in both cases, which also closes the dialog shown by
        // onActivityResult before this call.
        MNDevConfigManager.getGraphicsModeConfig(this, device.getSn(), new BaseObserver<GraphicsModeBean>() {
            @Override
            public void result(boolean isSuccess, GraphicsModeBean graphicsModeBean) {
                if (graphicsModeBean != null && graphicsModeBean.isResult()
                        && graphicsModeBean.getParams() != null) {
                    if ("Color".equals(graphicsModeBean.getParams().getType())) {
                        sivInfraredImageModel.setRightText(getString(R.string.set_sw_1));
                    } else {
                        sivInfraredImageModel.setRightText(getString(R.string.set_sw_0));
                    }
                }
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //获取设备工作模式
    public void getLowPowerWorkModel() {
        // Only a non-null, successful reply with params makes the row visible and caches
        // workModel. Modes other than 0, 1 or 3 make the row visible but leave its text unchanged.
        MNDevConfigManager.getLowPowerWorkModel(this, device.getSn(), new BaseObserver<WorkModeBean>() {
            @Override
            public void result(boolean isSuccess, WorkModeBean workModeBean) {
                if (workModeBean != null && workModeBean.isResult()
                        && workModeBean.getParams() != null) {
                    settingWorkModel.setVisibility(View.VISIBLE);
                    workModel = workModeBean.getParams().getWorkMode();
                    if (workModel == 0) {//低功耗模式
                        settingWorkModel.setRightText(getString(R.string.tv_low_power_mode_t));
                    }else if(workModel == 1){
                        settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
                    }else if(workModel == 3){
                        settingWorkModel.setRightText(getString(R.string.tv_micropower_mode));
                    }

                }
            }
        });
    }

    //设置设备工作模式
    public void setLowPowerWorkModel(final int model) {
        // On a successful reply it caches the requested model and sets the text: model 0 shows the
        // low-power text and any other model shows the normal-mode text. A failed or null reply
        // shows a network error toast and leaves workModel unchanged.
        MNDevConfigManager.setLowPowerWorkModel(this, device.getSn(), model, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean devSetBaseBean) {
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    workModel = model;
                    if (workModel == 0) {//低功耗模式
                        settingWorkModel.setRightText(getString(R.string.tv_low_power_mode_t));
                    }else {
                        settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }
        });
    }

    /**
     * Sets the shared ISCLICK guard back to true. Navigation clicks clear it before starting
     * another screen, so when this screen stops the next navigation click is accepted again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Undoes both registrations from onCreate, dismisses and drops the loading dialog, and clears
     * the static handle so getInstance returns null from then on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        devCameraSetActivity = null;
    }

    /**
     * Delivered on the main thread, so the zone row text can be set directly whenever a
     * ZoneTimeEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoneTimeChangedEvent(ZoneTimeEvent zoneTimeEvent) {
        setZone.setRightText(zoneTimeEvent.getZoneTime());//设置时区
    }

    /**
     * Returns the live instance, or null before onCreate and after onDestroy.
     */
    public static Old_DevCameraSetActivity getInstance() {
        return devCameraSetActivity;
    }

    /**
     * Receives every tunnel reply together with the device serial. UI changes go through
     * refreshUi, which posts them to the UI thread.
     */
    @Override
    public void OnEtsTunnel(final String sn, final String tunnelMsg, int type) {
        // A reply for another serial still dismisses the loading dialog but changes nothing else.
        if (!sn.equals(device.getSn())) {
            LogUtil.i(TAG, "不是当前设备返回的数据");
            checkReqFinish();
            return;
        }
        try {
            JSONObject json = new JSONObject(tunnelMsg);
            LogUtil.i(TAG, "命令返回" + json);
            // Ids 20000, 30000, 40000 and 50000 are the batch ids this class sends. Each element
            // of their params array is parsed into an object with its own id and passed to
            // refreshUi. Id 22000 only dismisses the dialog, and any other id is treated as a
            // single reply. Example: a 20000 reply whose params hold two entries with ids 155 and
            // 164 produces two refreshUi calls, 155 then 164.
            int id = json.getInt("id");
            if (id == 20000) {
                LogUtil.i(TAG, "20000,," + tunnelMsg);
                checkReqFinish();
                JSONArray array = json.getJSONArray("params");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is read as a string and parsed again. One malformed element
                    // throws out of the loop, so the elements after it are skipped and only the
                    // outer catch runs.
                    String info = array.getString(i);
                    JSONObject result = new JSONObject(info);
                    int childId = result.getInt("id");
                    refreshUi(childId, result);
                }
            } else if (id == 22000) {
                LogUtil.i(TAG, "22000,," + tunnelMsg);
                checkReqFinish();
            } else if (id == 30000) {
                LogUtil.i(TAG, "30000,," + tunnelMsg);
                checkReqFinish();
                JSONArray array = json.getJSONArray("params");
                for (int i = 0; i < array.length(); i++) {
                    String info = array.getString(i);
                    JSONObject result = new JSONObject(info);
                    int childId = result.getInt("id");
                    refreshUi(childId, result);
                }
            } else if (id == 40000) {
                LogUtil.i(TAG, "40000,," + tunnelMsg);
                checkReqFinish();
                JSONArray array = json.getJSONArray("params");
                for (int i = 0; i < array.length(); i++) {
                    String info = array.getString(i);
                    JSONObject result = new JSONObject(info);
                    int childId = result.getInt("id");
                    refreshUi(childId, result);
                }
            } else if (id == 50000) {
                LogUtil.i(TAG, "50000," + tunnelMsg);
                checkReqFinish();
                JSONArray array = json.getJSONArray("params");
                for (int i = 0; i < array.length(); i++) {
                    String info = array.getString(i);
                    JSONObject result = new JSONObject(info);
                    int childId = result.getInt("id");
                    refreshUi(childId, result);
                }
            } else {
                checkReqFinish();
                refreshUi(id, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */

    public void refreshUi(final int id, final JSONObject json) {
        // Runs the whole switch on the UI thread. The id selects a command reply, and ids not
        // listed have no effect. Any exception inside is caught and printed, so a malformed reply
        // leaves the rows as they were.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.i(TAG, id);
                    boolean result;
                    switch (id) {
                        // Parses the reply with Gson into DaylightBean. The start and end years
                        // are reused to build commands 103 and 104, which span day 1 of month 1 at
                        // 00:00 of the start year to day 31 of month 12 at 23:59 of the end year.
                        // DSTEnable alone picks the row text.
                        case 101://夏时制
                            try {
                                Gson gson = new Gson();
                                DaylightBean daylightBean = gson.fromJson(json.toString(), DaylightBean.class);
                                DaylightBean.ParamsBean.TableBean tableBean = daylightBean.getParams().getTable();
                                boolean DSTEnable = tableBean.isDSTEnable();
                                int year3 = tableBean.getDSTStart().getYear();
                                int year = tableBean.getDSTEnd().getYear();
                                LogUtil.i("TimeZone", "101" + year3 + ",," + year + ",," + DSTEnable);
                                setMNSummerTime = "{\"id\":103,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTStart\",\"table\":{\"Day\":1,\"Minute\":0,\"Year\":" + year3 + ",\"Hour\":0,\"Week\":0,\"Month\":1}}}";
                                setMNSummerTimeEnd = "{\"id\":104,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTEnd\",\"table\":{\"Day\":31,\"Minute\":59,\"Year\":" + year + ",\"Hour\":23,\"Week\":0,\"Month\":12}}}";
                                if (DSTEnable) {
                                    LogUtil.i("101", "101" + DSTEnable);
                                    settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_on));
                                } else {
                                    LogUtil.i("101", "101" + DSTEnable);
                                    settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_off));

                                }
                            } catch (Exception e) {
                                LogUtil.i("101", "101" + "设备返回错误数据");
                            }
                            break;
                        // Reply to the on or off switch. No field of the reply is read; the text
                        // comes from isDayLight, which was set just before the request was sent.
                        case 102:
                            if (isDayLight) {
                                settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_on));
                            } else {
                                settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_off));
                            }
                            break;
                        // A true result makes the eye-mode row visible. Table values 0, 1 and 3
                        // set the tag and text for off, auto and on; any other value leaves both
                        // unchanged.
                        case 300://红外灯
                            result = json.getBoolean("result");
                            if (result) {
                                devModelEye.setVisibility(View.VISIBLE);
                            }
                            String infraredParams = json.getString("params");
                            LogUtil.i(TAG, "300 红外" + infraredParams);
                            JSONObject infraredParamsJson = new JSONObject(infraredParams);
                            int infraredMode = infraredParamsJson.getInt("table");
                            if (infraredMode == 0) {//关
                                devModelEye.setTag("off");
                                devModelEye.setRightText(getString(R.string.set_close));
                            } else if (infraredMode == 1) {//自动
                                devModelEye.setTag("auto");
                                devModelEye.setRightText(getString(R.string.set_auto));
                            } else if (infraredMode == 3) {//开
                                devModelEye.setTag("on");
                                devModelEye.setRightText(getString(R.string.set_open));
                            }
                            break;
                        // Reply to setDayNightColor. On success, if the eye dialog exists, it is
                        // moved to the requested typeEye, the row text follows and the dialog
                        // closes, then a success toast is shown. On failure only the failure toast
                        // appears.
                        case 301://眼睛模式
                            result = json.getBoolean("result");
                            if (!result) {
                                ToastUtils.MyToastCenter(getString(R.string.set_camera_fied));
                                break;
                            }
                            if (eyeModelDialog != null) {
                                if (typeEye == 0) {
                                    eyeModelDialog.setViewClose();
                                    devModelEye.setRightText(getString(R.string.set_close));
                                    eyeModelDialog.dismiss();
                                } else if (typeEye == 1) {
                                    eyeModelDialog.setViewAuto();
                                    devModelEye.setRightText(getString(R.string.set_auto));
                                    eyeModelDialog.dismiss();
                                } else if (typeEye == 3) {
                                    eyeModelDialog.setViewOpen();
                                    devModelEye.setRightText(getString(R.string.set_open));
                                    eyeModelDialog.dismiss();
                                }
                            }
                            ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                            break;
                        // Reads the definition flag of the plate light. A true flag sets chepaiFlg
                        // and isRedLight. A false or missing flag only clears chepaiFlg; the
                        // switch's visibility is not changed here.
                        case 616://车牌
                            LogUtil.i("DevCameraSetActivity", "车牌模式616：" + String.valueOf(json));
                            String plateParams = json.getString("params");
                            JSONObject plateParamsJson = new JSONObject(plateParams);
                            try {
                                boolean definition = plateParamsJson.getBoolean("definition");
                                if (definition) {
                                    chepaiFlg = true;
                                    isRedLight = 1;
                                    // The plate-light switch appears only when the light is
                                    // defined, the red-light flag is 1, and no white light was
                                    // reported by 612.
                                    if(isRedLight == 1 && !haveWhite){
                                        lightChepai.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    chepaiFlg = false;
                                }
                            } catch (Exception e) {
                                chepaiFlg = false;
                            }
                            break;
                        // A false or missing definition hides the alert action row.
                        // definitionAlert keeps the reported value, or false when the read fails.
                        case 617://警戒模式
                            LogUtil.i("DevCameraSetActivity", "警戒模式617：" + json);
                            String alertParams = json.getString("params");
                            JSONObject alertParamsJson = new JSONObject(alertParams);
                            try {
                                definitionAlert = alertParamsJson.getBoolean("definition");
                                if (definitionAlert) {
                                    definitionAlert = true;
                                } else {
                                    definitionAlert = false;
                                    alertAction.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                alertAction.setVisibility(View.GONE);
                                definitionAlert = false;
                            }
                            break;
                        // A false result hides the white-light row. Otherwise the params table,
                        // which is itself JSON text, supplies the Mode.
                        case 3333://白光灯
                            LogUtil.i("DevCameraSetActivity", "声光设置获取333" + String.valueOf(json));
                            boolean whiteModeResult = json.getBoolean("result");
                            // Mode values 0–5 map to the six white-light texts. Mode 2 and mode 3
                            // also set the plate-light switch, off and on.
                            if (!whiteModeResult) {
                                whiteLight.setVisibility(View.GONE);
                            } else {
                                String whiteModeParams = json.getString("params");
                                JSONObject whiteModeParamsJson = new JSONObject(whiteModeParams);
                                String whiteModeTable = whiteModeParamsJson.getString("table");
                                // An empty table or the literal text "null" hides the row. The
                                // return ends only this Runnable, which here has the same effect
                                // as break, since nothing follows the switch.
                                if (TextUtils.isEmpty(whiteModeTable) || "null".equals(whiteModeTable)) {
                                    whiteLight.setVisibility(View.GONE);
                                    return;
                                }
                                whiteLight.setVisibility(View.VISIBLE);
                                JSONObject jsonObject = new JSONObject(whiteModeTable);
                                int mode = jsonObject.getInt("Mode");
                                if (mode == 0) {
                                    isWhitteState = 0;
                                    whiteLight.setRightText(getString(R.string.set_sw_0));
                                } else if (mode == 1) {
                                    isWhitteState = 1;
                                    whiteLight.setRightText(getString(R.string.set_sw_1));
                                } else if (mode == 2) {
                                    isWhitteState = 2;
                                    whiteLight.setRightText(getString(R.string.set_sw_2));
                                    lightChepai.setTag("off");
                                    lightChepai.setRightImg(R.mipmap.st_switch_off);
                                } else if (mode == 3) {
                                    isWhitteState = 3;
                                    whiteLight.setRightText(getString(R.string.dev_chepai));
                                    chepaiFlg = true;
                                    lightChepai.setTag("on");
                                    lightChepai.setRightImg(R.mipmap.st_switch_on);
                                } else if (mode == 4) {
                                    isWhitteState = 4;
                                    whiteLight.setRightText(getString(R.string.dev_alarm_mode));
                                } else if (mode == 5) {
                                    isWhitteState = 5;
                                    whiteLight.setRightText(getString(R.string.dev_time_model));
                                }
                            }
                            break;
                        // Like 102, the reply's result is not read. The switch follows isSetChepei
                        // as set by the click, and values other than 2 or 3 leave it unchanged.
                        case 3334://设置车牌灯
                            if (isSetChepei == 2) {
                                lightChepai.setTag("off");
                                lightChepai.setRightImg(R.mipmap.st_switch_off);
                            } else if (isSetChepei == 3) {
                                lightChepai.setTag("on");
                                lightChepai.setRightImg(R.mipmap.st_switch_on);
                            }
                            break;
                        // Flip reply from batch 40000 or 50000. The direction comes from
                        // flipRequestId rather than from the reply, so the most recently sent
                        // batch decides the text.
                        case 158://画面翻转
                            result = json.getBoolean("result");
                            if (result) {
                                if (flipRequestId == 40000) {
                                    if (cameraDialog != null) {
                                        cameraDialog.setViewTop();
                                    }
                                    settingLook.setRightText(getResources().getString(R.string.set_top));
                                } else if (flipRequestId == 50000) {
                                    if (cameraDialog != null) {
                                        cameraDialog.setViewDown();
                                    }
                                    settingLook.setRightText(getResources().getString(R.string.set_down));
                                }
                                ToastUtils.MyToastCenter(getString(R.string.set_camera_succ));
                                if (cameraDialog != null) {
                                    cameraDialog.dismiss();
                                }
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.set_camera_fied));
                            }
                            break;
                        // Saves the video standard table per serial under the "PAL" preference and
                        // in the shared Constants.pal.
                        case 230://制式
                            LogUtil.i(TAG, "制式 result : " + json.toString());
                            String palParams = json.getString("params");
                            JSONObject palParamsJson = new JSONObject(palParams);
                            String palTable = palParamsJson.getString("table");
                            SharedPreferUtils.write("PAL", "PAL" + device.getSn(), palTable);
                            Constants.pal = palTable;
                            break;
                        // Saves the language table per serial under the "LANG" preference and in
                        // the shared Constants.language.
                        case 153://语言
                            LogUtil.i(TAG, "语言 result : " + json.toString());
                            String params = json.getString("params");
                            JSONObject paramsJson = new JSONObject(params);
                            String table = paramsJson.getString("table");
                            SharedPreferUtils.write("LANG", "LANG" + device.getSn(), table);
                            Constants.language = table;
                            break;
                        // The params table is itself JSON text whose TimeZone field is used as an
                        // index into zoneCitys.
                        case 155:
                            String timeParams = json.getString("params");
                            JSONObject timeParamsJson = new JSONObject(timeParams);
                            String timeTable = timeParamsJson.getString("table");//"Address":"northamerica.pool.ntp.org","Enable":true,"TimeFormat":"%2","TimeZone":4,"TimeZoneDesc":"(UTC-03:00)Brasilia"
                            JSONObject timeConfig = new JSONObject(timeTable);
                            myZone = timeConfig.getInt("TimeZone");
                            if (zoneCitys.length > 0) {
                                // An index below the length shows that entry; an index at or past
                                // the end uses the entry before it. Example: with ten entries,
                                // index 3 shows entry 3 and index 10 shows entry 9. The label is
                                // the part before the first '|'.
                                if (myZone < zoneCitys.length) {
                                    String myZoneCity = zoneCitys[myZone];
                                    String[] zoneCity = myZoneCity.split("\\|");
                                    setZone.setRightText(zoneCity[0]);
                                } else {
                                    if (myZone > 0) {
                                        String myZoneCity = zoneCitys[myZone - 1];
                                        String[] zoneCity = myZoneCity.split("\\|");
                                        setZone.setRightText(zoneCity[0]);
                                    }
                                }
                            }
                            break;
                        // Enable may be a boolean or a number. When getBoolean throws, getInt is
                        // used and only 1 counts as on. Example: {"Enable":1} shows on and
                        // {"Enable":0} shows off. The tag set here decides which state the next
                        // click requests.
                        case 164://网络指示灯状态
                            String lampParams = json.getString("params");
                            JSONObject lampParamsJson = new JSONObject(lampParams);
                            String lampTable = lampParamsJson.getString("table");
                            JSONObject lampConfig = new JSONObject(lampTable);
                            try {
                                breathLamp = lampConfig.getBoolean("Enable");
                            } catch (JSONException e) {
                                int enalble = lampConfig.getInt("Enable");
                                if (enalble == 1) {
                                    breathLamp = true;
                                } else {
                                    breathLamp = false;
                                }
                            }
                            if (breathLamp) {
                                breathingLamp.setTag("on");
                                breathingLamp.setRightImg(R.mipmap.st_switch_on);
                            } else {
                                breathingLamp.setTag("off");
                                breathingLamp.setRightImg(R.mipmap.st_switch_off);
                            }
                            break;
                        // Reply to the indicator set. It shows the requested breathLamp and stores
                        // it in the "isLamp" preference that onCreate reads for the initial image.
                        case 165://设置网络指示灯
                            LogUtil.i("Old_DevCameraSetActivity", "呼吸灯 设置165");
                            checkReqFinish();
                            if (breathLamp) {
                                breathingLamp.setTag("on");
                                breathingLamp.setRightImg(R.mipmap.st_switch_on);
                                SharedPreferUtils.write("isLamp", device.getSn(), "on");
                            } else {
                                breathingLamp.setTag("off");
                                breathingLamp.setRightImg(R.mipmap.st_switch_off);
                                SharedPreferUtils.write("isLamp", device.getSn(), "off");
                            }

                            break;
                        // Same boolean-or-number handling as 164, where an integer 1 means true.
                        // False shows the top text and true shows the down text.
                        case 410:
                            String flipParams = json.getString("params");
                            JSONObject flipParamsJson = new JSONObject(flipParams);
                            boolean tableTop;
                            try {
                                tableTop = flipParamsJson.getBoolean("table");
                            } catch (JSONException e) {
                                int t = flipParamsJson.getInt("table");
                                tableTop = t == 1 ? true : false;
                            }
                            if (!tableTop) {
                                settingLook.setRightText(getResources().getString(R.string.set_top));
                            } else {
                                if (tableTop) {
                                    settingLook.setRightText(getResources().getString(R.string.set_down));
                                }
                            }
                            break;
                        // Replies to single flip settings; only a false result is reported, as a
                        // failure toast.
                        case 411:
                            result = json.getBoolean("result");
                            if (!result) {
                                ToastUtils.MyToastCenter(getString(R.string.set_camera_fied));
                            }
                            break;
                        case 412:
                            result = json.getBoolean("result");
                            if (!result) {
                                ToastUtils.MyToastCenter(getString(R.string.set_camera_fied));
                            }
                            break;
                        // A true definition hides the eye-mode row and sets haveWhite, which case
                        // 616 checks before showing the plate switch. A false definition hides the
                        // white-light row and shows eye-mode. How 616 renders therefore depends on
                        // whether 612 was handled before it.
                        case 612://白光灯
                            LogUtil.i("DevCameraSetActivity", "612白光灯" + String.valueOf(json));
                            String whiteLightParams = json.getString("params");
                            JSONObject whiteLightParamsJson = new JSONObject(whiteLightParams);
                            try {
                                boolean whiteLightDefined = whiteLightParamsJson.getBoolean("definition");
                                if (whiteLightDefined) {
                                    devModelEye.setVisibility(View.GONE);
                                    haveWhite = true;
                                } else {
                                    whiteLight.setVisibility(View.GONE);
                                    devModelEye.setVisibility(View.VISIBLE);
                                    haveWhite = false;
                                }
                            } catch (JSONException e) {
                                whiteLight.setVisibility(View.GONE);
                                haveWhite = false;
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog if it still exists. OnEtsTunnel calls it for every reply,
     * including replies for other serials, so the first reply of any kind ends the spinner.
     */
    public void checkReqFinish() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles every bound row click. isFastClick drops rapid repeats. Most cases refuse with a
     * toast when the device is offline. Cases that open another screen also take the shared
     * ISCLICK guard, clearing it before starting the screen; onStop sets it back.
     */
    @OnClick({R.id.set_zone, R.id.breathing_lamp, R.id.setting_dayLight_new, R.id.dev_model_eye, R.id.setting_work_model
            , R.id.setting_look, R.id.iv_right, R.id.set_audio, R.id.set_phone, R.id.siv_reboot_device, R.id.siv_relive_rl
            , R.id.white_light, R.id.alert_action, R.id.siv_alert_mode, R.id.humen_set, R.id.light_chepai
            , R.id.siv_infrared_image_model})
    public void onClick(View view) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.alert_action://警戒模式
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                } else {
                    Constants.ISCLICK = false;
                }
                Intent intent1 = new Intent(this, Old_DevAlertActionActivity.class);
                intent1.putExtra("devSn", device.getSn());
                startActivity(intent1);
                break;
            case R.id.breathing_lamp:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // The current tag, set by replies 164 or 165, decides the request: "on" sends
                // Enable false, and any other tag, null included, sends Enable true. breathLamp
                // holds the requested value until reply 165 shows and saves it.
                String tag = (String) breathingLamp.getTag();
                if ("on".equals(tag)) {//打开了  点击关
                    breathLamp = false;
                    loadingDialog.show();
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.RequestWithMsgTunnel(device.getSn(), "{\"id\":165,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"NetLight\",\"table\":{\"Enable\":false}}}");
                        }
                    });
                } else {
                    breathLamp = true;
                    loadingDialog.show();
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.RequestWithMsgTunnel(device.getSn(), "{\"id\":165,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"NetLight\",\"table\":{\"Enable\":true}}}");
                        }
                    });
                }
                break;
            case R.id.set_zone:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                } else {
                    Constants.ISCLICK = false;
                }
                Intent intent2 = new Intent(this, Old_DevSetZoneActivity.class);
                intent2.putExtra("devSn", device.getSn());
                startActivity(intent2);
                break;
            case R.id.dev_model_eye:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // The dialog is created once and reused. Each choice stores typeEye for reply 301,
                // shows the loading dialog and sends setDayNightColor from the pool: auto is 1,
                // open is 3 and close is 0.
                if (eyeModelDialog == null) {
                    eyeModelDialog = new EyeModelDialog(this, 0, new EyeModelDialog.OnCallback() {
                        @Override
                        public void onAutoCall() {//自动
                            loadingDialog.show();
                            typeEye = 1;
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    setDayNightColor(device.getSn(), 1);
                                }
                            });
                        }

                        @Override
                        public void onOpenCall() {
                            loadingDialog.show();
                            typeEye = 3;
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    setDayNightColor(device.getSn(), 3);
                                }
                            });
                        }

                        @Override
                        public void onCloseCall() {//关闭
                            loadingDialog.show();
                            typeEye = 0;
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    setDayNightColor(device.getSn(), 0);
                                }
                            });
                        }
                    });
                }
                eyeModelDialog.show();
                // The dialog's selection comes from the row's current text rather than from its
                // tag. Text that matches none of the three leaves the dialog as it was.
                if (getString(R.string.set_close).equals(devModelEye.getRightText())) {
                    eyeModelDialog.setViewClose();
                } else if (getString(R.string.set_open).equals(devModelEye.getRightText())) {
                    eyeModelDialog.setViewOpen();
                } else if (getString(R.string.set_auto).equals(devModelEye.getRightText())) {
                    eyeModelDialog.setViewAuto();
                }
                break;
            case R.id.light_chepai://车牌灯
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Tag "off" requests the lit state by sending setVw3 and stores 3. Tag "on" sends
                // setVw2 and stores 2. Reply 3334 then shows the stored value.
                loadingDialog.show();
                String tagL = (String) lightChepai.getTag();
                if ("off".equals(tagL)) {//开处理 点击
                    isSetChepei = 3;
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.RequestWithMsgTunnel(device.getSn(), DevApi.setVw3);
                        }
                    });
                } else if ("on".equals(tagL)) {//关处理  点击
                    isSetChepei = 2;
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.RequestWithMsgTunnel(device.getSn(), DevApi.setVw2);
                        }
                    });

                }
                break;
            case R.id.humen_set://入侵框设置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Records the requested state in isClickHumen before calling the manager. The
                // callback then shows this requested state on success instead of the state in the
                // reply.
                String tagH = (String) humenSet.getTag();
                if ("on".equals(tagH)) {//打开了  点击关
                    isClickHumen = 2;
                    if (humenManager != null) {
                        humenManager.setHumenConfig(device.getSn(), false);
                    }
                } else if ("off".equals(tagH)) {//关闭了 设置为打开
                    isClickHumen = 1;
                    if (humenManager != null) {
                        humenManager.setHumenConfig(device.getSn(), true);
                    }
                }
                break;
            case R.id.set_audio:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                } else {
                    Constants.ISCLICK = false;
                }
                Intent intent = new Intent(this, DevSetVolumeActivity.class);
                intent.putExtra("sn", device.getSn());
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.setting_look:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // The dialog is created once. Each direction sends a two-command batch under its
                // own id, 40000 for top and 50000 for down, and stores that id so the 158 reply
                // inside the batch knows which text to show.
                if (cameraDialog == null) {
                    cameraDialog = new CameraDialog(this, new CameraDialog.OnCallback() {
                        @Override
                        public void ontopCall() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            flipRequestId = 40000;
                            String setTop = DevApi.topOne + "," + DevApi.setP;
                            final String cmd = "{\"id\":40000,\"method\":\"system.multicall\",\"params\":[ " + setTop + "]}";

                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    MNJni.RequestWithMsgTunnel(device.getSn(), cmd);
                                }
                            });
                        }

                        @Override
                        public void ondownCall() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            flipRequestId = 50000;
                            String down = DevApi.downOne + "," + DevApi.setP1;
                            final String cmd2 = "{\"id\":50000,\"method\":\"system.multicall\",\"params\":[ " + down + "]}";

                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    MNJni.RequestWithMsgTunnel(device.getSn(), cmd2);
                                }
                            });
                        }
                    });
                }
                cameraDialog.show();
                // Preselects the dialog from the row text, using top for any text other than the
                // down text.
                if (settingLook.getRightText().equals(getString(R.string.set_top))) {
                    cameraDialog.setViewTop();
                } else if (settingLook.getRightText().equals(getString(R.string.set_down))) {
                    cameraDialog.setViewDown();
                } else {
                    cameraDialog.setViewTop();
                }
                break;
            case R.id.setting_work_model://工作模式
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                //增加埋点计数
                UMenEventManager.setClickSetDeviceWorkMode();
                if (!Constants.ISCLICK) {
                    return;
                } else {
                    Constants.ISCLICK = false;
                }
                Intent mIntent = new Intent(this, LowPowerWork4GActivity.class);
                mIntent.putExtra("device", device);
                startActivity(mIntent);
                break;
            case R.id.setting_dayLight_new:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // The dialog is created once. On sends batch 30000 with the 103 and 104 range
                // commands followed by the switch command, so its inner replies are split by
                // OnEtsTunnel.
                if (dayLightDialog == null) {
                    dayLightDialog = new DayLightDialog(this, new DayLightDialog.OnCallback() {
                        @Override
                        public void onOnCall() {
                            // 使用101返回的年份下发103、104，再打开夏时制
                            String sdk = setMNSummerTime + "," + setMNSummerTimeEnd + "," + DevApi.switchSummerTimef;
                            final String cmd = "{\"id\":30000,\"method\":\"system.multicall\",\"params\":[ " + sdk + "]}";
                            loadingDialog.show();
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Written on the pool thread just before sending and read
                                    // later on the UI thread by case 102.
                                    isDayLight = true;
                                    MNJni.RequestWithMsgTunnel(device.getSn(), cmd);
                                }
                            });

                        }

                        @Override
                        public void onOffCall() {
                            loadingDialog.show();
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    isDayLight = false;
                                    // Off sends only the single switch command, without the DST
                                    // range commands.
                                    MNJni.RequestWithMsgTunnel(device.getSn(), DevApi.switchSummerTime);
                                }
                            });

                        }
                    });
                }
                dayLightDialog.show();
                if (this.getString(R.string.dev_daylight_dialog_on).equals(settingDayLightNew.getRightText())) {
                    dayLightDialog.setViewOn();
                } else {
                    dayLightDialog.setViewoff();
                }
                break;
            case R.id.siv_reboot_device://重启摄像机
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                reboot();//重启
                break;
            case R.id.siv_relive_rl://恢复厂家配置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // The confirmation dialog is built once and cannot be cancelled by tapping
                // outside. Confirming sends the factory reset command and records a point on a new
                // thread, without showing the loading dialog.
                if (ruleAlertDialog == null) {
                    ruleAlertDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                            .setTitle(getString(R.string.dev_re_rl))
                            .setMsg(getString(R.string.dev_re_content))
                            .setPositiveButton(getString(R.string.label_ok), v -> {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MNJni.RequestWithMsgTunnel(device.getSn(), DevApi.setReDevNet);//恢复出厂
                                        PointFirmHelper.setPointFactoryResetTimeData(device.getSn());
                                    }
                                }).start();
                            })
                            .setNegativeButton(getString(R.string.label_cancel), null);
                }
                ruleAlertDialog.show();
                break;
            case R.id.white_light:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                } else {
                    Constants.ISCLICK = false;
                }
                // Opens the white-light screen with the current mode. It returns through request
                // code 1000 with the chosen mode in the "Whitetip" extra.
                Intent mi = new Intent(this, Old_DevWhiteActivity.class);
                mi.putExtra("device_info", device);
                mi.putExtra("isWhitteState", isWhitteState);
                startActivityForResult(mi, 1000);
                break;
            case R.id.siv_alert_mode://警戒模式
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                Intent mIntents = new Intent(this, AlertModelBaseActivity.class);
                mIntents.putExtra("device", device);
                startActivity(mIntents);
                break;
            // Talk mode is local. The dialog choices log an event, write the per-serial preference
            // and update the row text; nothing is sent to the device, and this case does not check
            // whether it is online.
            case R.id.set_phone:
                if (phoneDialog == null) {
                    phoneDialog = new PhoneDialog(this, new PhoneDialog.OnPhoneCallback() {
                        @Override
                        public void onphoneCall() {
                            UMenEventManager.setClickSetDeviceAudioPhone(Old_DevCameraSetActivity.this);
                            SharedPreferUtils.write_bool("isDoubletalk", device.getSn(), true);
                            setPhone.setRightText(getString(R.string.set_phone));
                        }

                        @Override
                        public void onTalkCall() {
                            UMenEventManager.setClickSetDeviceAudioSingle(Old_DevCameraSetActivity.this);
                            SharedPreferUtils.write_bool("isDoubletalk", device.getSn(), false);
                            setPhone.setRightText(getString(R.string.set_talk));
                        }
                    });
                }
                phoneDialog.show();
                // Reads the preference again on each open to preselect the dialog and bring the
                // row text in line with it.
                boolean isDoubletalk = SharedPreferUtils.getBoolean(
                        "isDoubletalk", device.getSn(), AbilityTools.isSupportTalk(device));

                if (isDoubletalk) {
                    phoneDialog.setViewTop();
                    setPhone.setRightText(getString(R.string.set_phone));
                } else {
                    phoneDialog.setViewDown();
                    setPhone.setRightText(getString(R.string.set_talk));
                }
                break;
            case R.id.siv_infrared_image_model://红外图像模式
                // Returns through onActivityResult with the infrared request code, which
                // re-queries the graphics mode.
                Intent intentVideoModel = new Intent(this, InfraredVideoModelActivity.class);
                intentVideoModel.putExtra("device", device);
                startActivityForResult(intentVideoModel, 1001);
                break;
        }

    }

    /**
     * Builds the id-301 set command for DayNightColor of video input 0 on channel 0 with the given
     * type, then sends it on the calling thread. Example: type 3 gives "table":3. The eye dialog
     * callbacks call it from the pool.
     */
    public static void setDayNightColor(String sn, int type) {
        String command = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[" + 0 + "].DayNightColor\",\"table\":" + type + "}}";
        MNJni.RequestWithMsgTunnel(sn, command);
    }

    /**
     * Reboot confirmation dialog, built on first use in reboot and reused after that.
     */
    RuleAlertDialog mBootDialog;

    /**
     * 重启设备
     */
    private void reboot() {
        // Confirming finishes the ruler and live play screens if they are open, asks the home
        // screen to refresh, finishes this screen, shows a toast and then calls the reboot and its
        // point record. The activity is finishing before the reboot call runs.
        if (mBootDialog == null) {
            mBootDialog = new RuleAlertDialog(this).builder()
                    .setTitle(getString(R.string.sure_restart_cam))
                    .setPositiveButton(getString(R.string.ok_text), view -> {

                        if (RulerAcrdActivity.getInstace() != null) {
                            RulerAcrdActivity.getInstace().finish();
                        }
                        if (LivePlayActivity.Instance != null) {
                            LivePlayActivity.Instance.finish();
                        }
                        if (HomeActivity.getInstance() != null) {
                            HomeActivity.getInstance().refresh(0);
                        }
                        finish();
                        ToastUtils.MyToastCenter(getString(R.string.cam_is_restart));
                        DevStorageManager.reboot(device.getSn());
                        PointFirmHelper.setPointResetData(device.getSn());
                    })
                    .setNegativeBtnColor(this.getResources().getColor(R.color.style_gray_1_text_color))
                    .setNegativeButton(getString(R.string.cancel_text), null);
        }
        mBootDialog.show();
    }

    /**
     * Initialized with the field, before onCreate runs, so it already exists when onCreate builds
     * the human-shape manager with it.
     */
    private HumenShapeCallback humenShapeCallback = new HumenShapeCallback(this);

    /**
     * Static nested callback that holds the activity only through a weak reference, so a pending
     * manager reply does not keep the activity alive.
     */
    public static class HumenShapeCallback implements DevSetInterface.HumenShapeBoxConfigCallBack {
        WeakReference<Old_DevCameraSetActivity> activityWeakReference;

        public HumenShapeCallback(Old_DevCameraSetActivity Old_DevCameraSetActivity) {
            activityWeakReference = new WeakReference<Old_DevCameraSetActivity>(Old_DevCameraSetActivity);
        }

        @Override
        public void onHumenShapeBoxConfigCallBack(HumenShapeBoxBean humenShapeBoxBean) {
            // Ignores the callback once the activity has been collected or when no bean was
            // delivered.
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }
            if (null == humenShapeBoxBean) {
                return;
            }
            // A false result leaves the switch unchanged. On success, a nonzero isClickHumen wins
            // over the reported params. Example: after clicking off (isClickHumen 2), a successful
            // reply shows off whatever params says. With isClickHumen 0 and params present, the
            // reported flag sets the image and tag.
            if (humenShapeBoxBean.isResult()) {
                activityWeakReference.get().humenSet.setVisibility(View.VISIBLE);
                HumenShapeBoxBean.ParamsBean params = humenShapeBoxBean.getParams();
                if (activityWeakReference.get().isClickHumen == 1) {//点击开 设置该为打开状态 一个接口设置
                    activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_on);
                    activityWeakReference.get().humenSet.setTag("on");
                } else if (activityWeakReference.get().isClickHumen == 2) {//点击关 设置该为关闭状态
                    activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_off);
                    activityWeakReference.get().humenSet.setTag("off");
                } else {//根据接口值设置值和状态
                    if (params != null) {
                        if (params.isHumenShapeBox()) {
                            activityWeakReference.get().humenSet.setVisibility(View.VISIBLE);
                            activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_on);
                            activityWeakReference.get().humenSet.setTag("on");
                        } else {
                            activityWeakReference.get().humenSet.setVisibility(View.VISIBLE);
                            activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_off);
                            activityWeakReference.get().humenSet.setTag("off");
                        }
                    }

                }
            }
        }

        @Override
        public void onHumenShapeBoxConfigBackErr() {
            // Shows a network error toast, reading the string through the static activity handle.
            ToastUtils.MyToast(getInstance().getString(R.string.net_err_and_try));
        }
    }

    /**
     * Flags from tunnel replies: definitionAlert from 617, chepaiFlg from 616 or from mode 3 of
     * 3333, and haveWhite from 612, which case 616 reads.
     */
    boolean definitionAlert;
    boolean chepaiFlg;
    boolean haveWhite;

    /**
     * Code 1000: Whitetip 0–5 maps to the same row texts and isWhitteState values as reply 3333.
     * Missing data, -1 or any other value changes nothing. For the infrared code, shows the
     * loading dialog, which getGraphicsModeConfig's observer dismisses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {//whitetip
            if (data == null) {
                return;
            }
            int whitetip = data.getIntExtra("Whitetip", -1);
            if (whitetip == 0) {
                isWhitteState = 0;
                whiteLight.setRightText(getString(R.string.set_sw_0));
            } else if (whitetip == 1) {
                isWhitteState = 1;
                whiteLight.setRightText(getString(R.string.set_sw_1));
            } else if (whitetip == 2) {
                isWhitteState = 2;
                whiteLight.setRightText(getString(R.string.set_sw_2));
            } else if (whitetip == 3) {
                isWhitteState = 3;
                whiteLight.setRightText(getString(R.string.dev_chepai));
            } else if (whitetip == 4) {
                isWhitteState = 4;
                whiteLight.setRightText(getString(R.string.dev_alarm_mode));
            } else if (whitetip == 5) {
                isWhitteState = 5;
                whiteLight.setRightText(getString(R.string.dev_time_model));
            }
        } else if (INFRARED_IMAGE_MODEL_CODE == requestCode) {
            if (null != loadingDialog) {
                loadingDialog.show();
            }
            getGraphicsModeConfig();
        }
    }

    /**
     * 更换设备工作模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLowPowerWorkModeChanged(LowPowerWorkModeEvent event) {
        // Shows the row and sets its text for a posted work mode. Mode 0 uses tv_low_power_mode
        // here, while the query path uses tv_low_power_mode_t. workModel is not updated, and modes
        // other than 0, 1 or 3 leave the text as it was.
        LogUtil.i(TAG, "onLowPowerWorkModeChanged() ==> " + event.getWorkMode());
        settingWorkModel.setVisibility(View.VISIBLE);
        int workMode = event.getWorkMode();
        if (workMode == 0) {//低功耗模式
            settingWorkModel.setRightText(getString(R.string.tv_low_power_mode));
        }else if(workMode == 1){
            settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
        }else if(workMode == 3){
            settingWorkModel.setRightText(getString(R.string.tv_micropower_mode));
        }

    }
}
