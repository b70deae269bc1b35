/*
 * Alarm push settings screen for one camera device. It shows a row for each alarm kind the device
 * supports, loads the current state from several sources, and lets the user turn each kind on or
 * off. A single system.multicall request goes through the native message tunnel, and its reply is
 * split by sub-id in OnEtsTunnel and refreshUi. The server push config arrives over HTTP through
 * DevPushconfigHelper. Per-feature managers report device-side flags. Most switches show on only
 * when their alarmOptions bit and the device flag agree. Each click edits alarmOptions and resends
 * the whole config, and checkReqFinish closes the loading dialogs once both the tunnel side and
 * the HTTP side have answered.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.BlineDetectManager;
import com.dev.config.DevSetInterface;
import com.dev.config.ExternAlarmManager;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.AdvancedPushSettingsActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetPushtimeActivity;
import com.dortavio.camera.activity.devconfiguration.SensitivityActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.bean.GetMotionPushLevelBean;
import com.dortavio.camera.dialog.NotificationReminderDialog;
import com.dortavio.camera.event.AdvancedPushSettingsEvent;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.tools.ConfigManager;
import com.dortavio.camera.tools.FacePushCfgCode;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.NotificationUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.UTCTime;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the push-config view callbacks, the tunnel listener, and the shelter and extern-alarm
 * data callbacks, so every reply source calls straight back into this activity and updates its
 * fields and switches directly.
 */
public class Old_DevSetAlarmActivity extends BaseActivity implements DevPushconfigView, IMNEtsTunnelFace, DevSetInterface.BlindDetectDataCallBack,
        DevSetInterface.ExternAlarmConfigCallBack {
    public static final String TAG = Old_DevSetAlarmActivity.class.getSimpleName();

    /**
     * Read from the "device" Intent extra in onCreate before initDefoultData runs, since every
     * ability check and every request reads it; its getSn value addresses all tunnel, manager and
     * HTTP calls.
     */
    DevicesBean mDevice;
    @BindView(R.id.rl_attendance_lay)
    RelativeLayout rlAttendanceLay;
    @BindView(R.id.rl_check_move_lay)
    LinearLayout rlCheckMoveLay;
    @BindView(R.id.rl_check_face_lay)
    RelativeLayout rlCheckFaceLay;
    @BindView(R.id.rl_setpushtimeLay)
    RelativeLayout rlSetpushtimeLay;
    @BindView(R.id.rl_cry_lay)
    RelativeLayout rlCryLay;
    @BindView(R.id.ll_strongBox_lay)
    RelativeLayout llStrongBoxLay;
    @BindView(R.id.ll_n2s_human_body_lay)
    RelativeLayout llN2sHumanBodyLay;

    @BindView(R.id.rl_infrared_alarm_lay)
    RelativeLayout rlInfraredAlarmLay;
    @BindView(R.id.rl_human_radar_lay)
    RelativeLayout rlHumanRadarLay;
    @BindView(R.id.rl_wake_event_lay)
    RelativeLayout rlWakeEventLay;
    @BindView(R.id.rl_detection)
    RelativeLayout rlDetection;

    //门铃
    @BindView(R.id.cloud_v)
    RelativeLayout cloudV;
    @BindView(R.id.ll_alarmArea_lay)
    LinearLayout llAlarmAreaLay;
    @BindView(R.id.rl_set_alarmArea_lay)
    RelativeLayout rlSetAlarmAreaLay;
    @BindView(R.id.ll_alarmArea_switch_lay)
    RelativeLayout llAlarmAreaSwitchLay;
    @BindView(R.id.rl_check_shelter)
    RelativeLayout rlCheckShelter;
    @BindView(R.id.iv_check_shelter_switch)
    ImageView ivCheckShelterSwitch;
    //灵敏度
    @BindView(R.id.sis_sensitivity)
    SettingItemView sisSensitivity;
    @BindView(R.id.tv_pushtime) //推送时间
    TextView tvPushtime;
    @BindView(R.id.iv_check_face_switch)
    ImageView ivCheckFaceSwitch;
    @BindView(R.id.iv_check_move_switch)
    ImageView ivCheckMoveSwitch;
    @BindView(R.id.iv_attendance_switch) //考勤
    ImageView ivAttendanceSwitch;

    @BindView(R.id.iv_human_body_switch)
    ImageView ivHumanBodySwitch;
    @BindView(R.id.iv_cry_switch)
    ImageView ivCrySwitch;
    @BindView(R.id.iv_strongBox_switch)
    ImageView ivStrongBoxSwitch;

    @BindView(R.id.iv_de_more)
    ImageView ivDeMore;

    @BindView(R.id.ll_detetion)
    LinearLayout llDetetion;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.cloud_ig)
    ImageView cloudIg;
    @BindView(R.id.iv_battery_level_switch)
    ImageView ivBatteryLevelSwitch;
    @BindView(R.id.rl_battery_level_Lay)
    RelativeLayout rlBatteryLevelLay;
    @BindView(R.id.iv_infrared_detection_switch)
    ImageView ivInfraredDetectionSwitch;
    @BindView(R.id.iv_alarm_switch)
    ImageView ivAlarmSwitch;
    @BindView(R.id.iv_wake_event_switch)
    ImageView ivWakeEventSwitch;
    @BindView(R.id.iv_human_radar_switch)
    ImageView ivHumanRadarSwitch;

    @BindView(R.id.tv_detection_tip)
    TextView tvDetectionTip;

    @BindView(R.id.tv_motion_title)
    TextView tvMotionTitle;
    @BindView(R.id.tv_motion_description)
    TextView tvMotionDescription;
    @BindView(R.id.tv_face_title)
    TextView tvFaceTitle;
    @BindView(R.id.tv_face_detection)
    TextView tvFaceDetection;
    @BindView(R.id.tv_attendance_title)
    TextView tvAttendanceTitle;
    @BindView(R.id.tv_attendance_detection)
    TextView tvAttendanceDetection;
    @BindView(R.id.tv_shelter_title)
    TextView tvShelterTitle;
    @BindView(R.id.tv_shelter_detection)
    TextView tvShelterDetection;
    @BindView(R.id.tv_push_set_title)
    TextView tvPushSetTitle;
    @BindView(R.id.tv_push_set_description)
    TextView tvPushSetDescription;

    boolean table;
    /**
     * Static, so it outlives the instance; onCreate resets it to false and within this class it is
     * otherwise only logged in onDestroy.
     */
    public static boolean hasChange;
    //请求完成判断
    private boolean initReqSDK = false;
    /**
     * Pairs with initReqSDK: checkReqFinish dismisses the dialogs only when both are true, then
     * clears both. Handlers that wait only on the HTTP save preset initReqSDK to true and this one
     * to false.
     */
    private boolean initReqHttp = false;
    /**
     * progressHUD covers single actions such as a switch save; fristReqHUD covers the first load
     * and is given a timeout in onCreate.
     */
    private LoadingDialog progressHUD;
    private LoadingDialog fristReqHUD;
    /**
     * Push bitmask saved to the server. The handlers use these bits: 2 motion, 4 human shape, 8
     * shelter, 16 and 32 face (toggled together), 64 attendance, 256 cry, 512 strong box, 0x400
     * infrared, 0x800 wake event, 0x1000 human radar. For example, 0x0406 requests motion, human
     * shape and infrared.
     */
    private int alarmOptions;
    /**
     * Push level. setSensitivity maps 1 to high, 2 to center and 3 to low. It starts at 1 and is
     * replaced by the server level on load, or by the SensitivityActivity result.
     */
    private int mSensitivity = 1;
    /**
     * Device-side flags set from tunnel replies 68 and 202; the motion and face switches show on
     * only when the flag and the matching bit (2 or 16) are both set.
     */
    boolean devEnableMotion = false;
    boolean devEnableFace = false;

    private HumenShapeDetectManager humenShapeDetectManager;
    private BlineDetectManager blineDetectManager;
    private ExternAlarmManager externAlarmManager;

    /**
     * Device-side flags from the shelter, extern alarm, human-shape and radar/PIR queries. Each
     * gates its switch together with the matching alarmOptions bit. humanRadarTg serves both the
     * infrared and the human radar rows.
     */
    boolean smartCheckShelterSwitchTg = false;
    boolean externAlarmEnableSwitchTg = false;
    boolean humenShapeDetectTg = false;
    boolean humanRadarTg = false;

    /**
     * Keeps MNJni tunnel calls off the UI thread. A cached pool can run several tasks at once, so
     * the send order of back-to-back requests is not fixed. Replies come back through OnEtsTunnel.
     */
    ExecutorService threadPool = Executors.newCachedThreadPool();
    String sdkCmds = null;
    DevpushConfigBean mPushConfigBean;
    DevPushconfigHelper devPushCfgHelper;
    //睡眠模式
    private int mSleepenable = 0;
    /**
     * Sleep ranges from the server config; when mSleepenable is 0 they are ignored and the push
     * time reads all day. The list is cleared and refilled on each load and sent back unchanged by
     * setPushconfig.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    /**
     * Cloud record state. Tunnel reply 188 reads it, clickCloud flips it, and the value is
     * embedded as the JSON table value of the set request.
     */
    private boolean cloudStoreTg = false;

    /**
     * Registers with EventBus and the tunnel processor before initDefoultData sends any request,
     * so tunnel replies and advanced-settings events already have a receiver; onDestroy undoes
     * both registrations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_veriface_set);
        EventBus.getDefault().register(this);
        MNEtsTtunelProcessor.getInstance().register(this);
        setTvTitle(getString(R.string.set_message));
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");


        devPushCfgHelper = new DevPushconfigHelper(this);

        progressHUD = new LoadingDialog(this);
        fristReqHUD = new LoadingDialog(this);
        // 20000 ms: the first-load dialog closes itself after 20 seconds even if checkReqFinish
        // never sees both sides answer, for example when the tunnel reply fails to parse.
        fristReqHUD.setTimeOut(20000);
        initDefoultData();

        hasChange = false;

        // The reminder appears only when app notifications are off and
        // Constants.notification_showed is still false. The flag is set before showing, so later
        // openings skip the dialog while it stays set.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            if (!Constants.notification_showed) {
                Constants.notification_showed = true;
                NotificationReminderDialog dialog = new NotificationReminderDialog(this);
                dialog.show();
            }

        }
    }


    /**
     * Builds the page from the device abilities. Each supported feature makes its row visible and
     * may append a command to the multicall or start a manager query; unsupported rows are hidden.
     * It then clears both completion flags, shows the first-load dialog, sends the combined tunnel
     * request and asks for the server push config. Two independent replies must arrive before
     * checkReqFinish closes the dialog.
     */
    public void initDefoultData() {
        //隐藏门铃云存储开关
        cloudV.setVisibility(View.GONE);
        //借用SDK做多合一请求
        String requestCmds = DevApi.getMNAlarmCloudRecord;

        //移动侦测
        if (AbilityTools.isSupportMotionDetection(mDevice)) {
            rlCheckMoveLay.setVisibility(View.VISIBLE);
            llDetetion.setVisibility(View.VISIBLE);
            // Commands are joined with commas. With motion and face supported, the list becomes
            // getMNAlarmCloudRecord, getDynicPushLevel, getDynic and then the face cfg code, and
            // it later fills the params array of the multicall.
            requestCmds = requestCmds + "," + DevApi.getDynicPushLevel + "," + DevApi.getDynic;
        } else {
            rlCheckMoveLay.setVisibility(View.GONE);
            llDetetion.setVisibility(View.GONE);
        }

        //人脸识别
        if (AbilityTools.isSupportFaceRecognition(mDevice)) {
            requestCmds = requestCmds + "," + FacePushCfgCode.getFacePushCfgCode();
            rlCheckFaceLay.setVisibility(View.VISIBLE);
        } else {
            rlCheckFaceLay.setVisibility(View.GONE);
        }

        //考勤报警
        if (AbilityTools.isSupportAttendance(mDevice)) {
            rlAttendanceLay.setVisibility(View.VISIBLE);
        } else {
            rlAttendanceLay.setVisibility(View.GONE);
        }

        //人形侦测
        if (AbilityTools.isSupportHumanDetection(mDevice)) {
            // The human-shape manager exists only when the ability is present; nothing outside
            // initHumanDetectManager uses it, so it may stay null.
            initHumanDetectManager();
            llN2sHumanBodyLay.setVisibility(View.VISIBLE);
        } else {
            llN2sHumanBodyLay.setVisibility(View.GONE);
        }
        //报警区域
        if (AbilityTools.isSupportAlarmArea(mDevice)) {
            llAlarmAreaLay.setVisibility(View.VISIBLE);
        } else {
            llAlarmAreaLay.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportCryDetection(mDevice)) {
            rlCryLay.setVisibility(View.VISIBLE);
        } else {
            rlCryLay.setVisibility(View.GONE);
        }
        //strong Box
        if (AbilityTools.isSupportBoxAlarm(mDevice)) {
            llStrongBoxLay.setVisibility(View.VISIBLE);
        } else {
            llStrongBoxLay.setVisibility(View.GONE);
        }

        //红外报警
        if (AbilityTools.isSupportPIRAlarm(mDevice)) {
            rlInfraredAlarmLay.setVisibility(View.VISIBLE);
            getRadarAlarm();
        } else {
            rlInfraredAlarmLay.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportPIRAlarm(mDevice)) {
            rlInfraredAlarmLay.setVisibility(View.VISIBLE);
            //获取 人体雷达 PIR
            getRadarAlarm();
        } else {
            rlInfraredAlarmLay.setVisibility(View.GONE);
        }
        //人体雷达
        if (AbilityTools.isSupportRadarAlarm(mDevice)) {
            getRadarAlarm();
            rlHumanRadarLay.setVisibility(View.VISIBLE);
        } else {
            rlHumanRadarLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportBlineDetect(mDevice)) {
            rlCheckShelter.setVisibility(View.VISIBLE);
            // The manager calls back into onGetBlindDetectData; the shelter click handler
            // null-checks blineDetectManager because it is only created here.
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(mDevice.getSn());
        } else {
            rlCheckShelter.setVisibility(View.GONE);
        }

        if(AbilityTools.isSupportIoAlarm(mDevice)){
            rlWakeEventLay.setVisibility(View.VISIBLE);
            // Replies arrive in getExternAlarmConfig; the wake-event click handler null-checks
            // externAlarmManager for devices without the ability.
            externAlarmManager = new ExternAlarmManager(this);
            externAlarmManager.getExternAlarmConfig(mDevice.getSn());
        }else {
            rlWakeEventLay.setVisibility(View.GONE);
        }

        //初始化
        initReqSDK = false;
        // Both flags are cleared before sending so that true values left from an earlier round
        // cannot close the first-load dialog before this round's replies arrive.
        initReqHttp = false;
        //开启超时转圈框
        if (fristReqHUD != null) {
            fristReqHUD.show();
        }
        //sdk多合一请求
        final String sdkCmd = "{\"id\":20000,\"method\":\"system.multicall\",\"params\":[ " + requestCmds + "]}";
        // The id 20000 in the command marks the reply as the multicall in OnEtsTunnel, where each
        // element of its params array is routed by its own id.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), sdkCmd);
            }
        });

        // The server answer lands in onGetDevCfgV3Suc or onGetDevCfgFailed, and both set
        // initReqHttp, so the first-load dialog cannot stay open on an HTTP failure alone.
        devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), 0);
    }

    /**
     * Asks the device for its human-shape state. The get callback re-evaluates the human switch
     * from the device flag. The set callback forces it on, since only enabling calls a set here.
     */
    private void initHumanDetectManager() {
        humenShapeDetectManager = new HumenShapeDetectManager();
        humenShapeDetectManager.setGetCallback(new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(HumenDetectBean humenDetectBean) {
                LogUtil.i(TAG, "-=-=-=-=-= OnGetDataCallBack -=-=-=-=-=-=-" + humenDetectBean);
                // A null, failed or param-less reply returns early, leaving humenShapeDetectTg and
                // the switch as they were.
                if (humenDetectBean == null || !humenDetectBean.isResult() || humenDetectBean.getParams() == null) {
                    return;
                }
                humenShapeDetectTg = humenDetectBean.getParams().isHumenShapeDetect();
                // Needs bit 4 and the device flag. If this reply beats the server config,
                // alarmOptions is still 0 and the switch reads off; onGetDevCfgV3Suc later
                // re-checks it with the stored humenShapeDetectTg.
                if ((alarmOptions & 4) == 4 && humenShapeDetectTg) {
                    ivHumanBodySwitch.setTag("on");
                    ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    ivHumanBodySwitch.setTag("off");
                    ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
                }

            }

            @Override
            public void onSetDataCallback(DevSetBaseBean devSetBaseBean) {
                try {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }

                    ivHumanBodySwitch.setTag("on");
                    ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Callbacks are installed above before the query starts, so the reply always has a
        // handler.
        humenShapeDetectManager.getHumenShapeDetect(mDevice.getSn());
    }


    /**
     * One ButterKnife handler for every clickable row. Switch rows flip a tag-backed image, edit
     * one or two alarmOptions bits and resend the config; the other rows open sub-screens behind
     * static click guards.
     */
    @OnClick({R.id.cloud_ig, R.id.ll_n2s_human_body_lay, R.id.ll_strongBox_lay, R.id.rl_attendance_lay, R.id.rl_check_face_lay, R.id.rl_check_move_lay, R.id.rl_setpushtimeLay, R.id.sis_sensitivity, R.id.rl_cry_lay, R.id.set_advanced_settings, R.id.rl_infrared_alarm_lay, R.id.rl_human_radar_lay, R.id.rl_check_shelter, R.id.rl_wake_event_lay, R.id.rl_detection})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloud_ig:
                clickCloud();
                break;
            case R.id.ll_n2s_human_body_lay:
                UMenEventManager.setClickSetAlarmHumanSwitch();
                clickHanmanPushSwitch();
                break;
            case R.id.ll_strongBox_lay:
                clickstrongBoxDetection();
                break;
            case R.id.rl_cry_lay:
                clickSoundPushSwitch();
                break;
            case R.id.rl_attendance_lay:
                clickAttendanceSwitch();
                break;
            case R.id.rl_check_face_lay:
                clickSmartFaceSwitch();
                break;
            case R.id.rl_check_move_lay:
                UMenEventManager.setClickSetAlarmMoveSwitch();
                clickN2MotionDetection();
                break;

            case R.id.set_advanced_settings://高级设置
                // Static one-shot guard: the first tap clears it and onStop sets it back, so
                // repeated taps before this screen stops open at most one of the guarded
                // sub-screens.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetAlarmHeight();
                    Intent intent3 = new Intent(this, AdvancedPushSettingsActivity.class);
                    intent3.putExtra("deviceBean", mDevice);
                    startActivity(intent3);
                }
                break;

            case R.id.sis_sensitivity://灵敏度
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent4 = new Intent(this, SensitivityActivity.class);
                    intent4.putExtra("deviceBean", mDevice);
                    // SensitivityActivity receives the current bitmask, level and sleep settings,
                    // but only its "sensitivity" extra is read back, under request code 5000.
                    intent4.putExtra("alarmOptions", alarmOptions);
                    intent4.putExtra("sensitivity", mSensitivity);
                    intent4.putExtra("sleepenable", mSleepenable);
                    intent4.putExtra("sleepTimeRange", mSleepTimeRange);
                    startActivityForResult(intent4, 5000);
                }
                break;
            case R.id.rl_setpushtimeLay: //用户点击切换推送时段
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, DevSetPushtimeActivity.class);
                    intent.putExtra("DevPushConfig", mPushConfigBean);
                    intent.putExtra("deviceBean", mDevice);
                    // Request code 6000: on return the config is reloaded from the server instead
                    // of being read from the result Intent.
                    startActivityForResult(intent, 6000);
                }
                break;
            case R.id.rl_detection:
                // Opposite polarity to ISCLICK: the first tap sets it true and nothing in this
                // class clears it. A result of 20 under request code 1 brings back a detection
                // level.
                if (!Constants.isAbout) {
                    Constants.isAbout = true;
                    Intent intent = new Intent(this, Old_DevSetSmartActivity.class);
                    intent.putExtra("devSn", mDevice.getSn());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_check_shelter:
                // The tag is null until a load callback sets it. "on".equals(null) is false, so an
                // untagged switch counts as off and the tap turns it on.
                String mShelter = (String) ivCheckShelterSwitch.getTag();
                if ("on".equals(mShelter)) {

                    ivCheckShelterSwitch.setTag("off");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);

                    //  转 ----> 0 同向做与操作 ：  00101110 (原值)
                    //          & 11110111
                    alarmOptions = (alarmOptions & ~8);
                } else {
                    ivCheckShelterSwitch.setTag("on");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);

                    // 转 ----> 1 同向做或操作 ：  00101110 (原值)
                    //         | 00001000 (值)
                    alarmOptions = (alarmOptions | 8);

                    // Only the enabling path writes the device-side shelter flag; turning off
                    // clears bit 8 alone, which is enough because the switch needs both to show
                    // on.
                    if (blineDetectManager != null) {
                        blineDetectManager.setBindDetectData(mDevice.getSn(), true);
                    }

                }
                // Every switch branch ends by resending the whole current state, not just the
                // changed bit; the reply path is onSetDevCfgSuc or onSetDevCfgFailed.
                setPushconfig();
                break;
            case R.id.rl_infrared_alarm_lay: //点击红外告警
                UMenEventManager.setClickSetAlarmPirSwitch();
                String infrared_alarm_switch = (String) ivInfraredDetectionSwitch.getTag();
                // Compared against "off", so here an untagged switch counts as on and the first
                // tap clears bit 0x400; getRadarAlarm and onGetDevCfgV3Suc normally tag it before
                // any tap.
                if ("off".equals(infrared_alarm_switch)) {
                    alarmOptions = alarmOptions | 0x0400;
                    ivInfraredDetectionSwitch.setTag("on");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                    // setRadarAlarm is shared with the human radar row. It only ever enables the
                    // device flag and sets humanRadarTg when the device confirms.
                    setRadarAlarm();
                } else {
                    ivInfraredDetectionSwitch.setTag("off");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                    alarmOptions = (alarmOptions & ~0x0400);
                }
                setPushconfig();
                break;
            case R.id.rl_human_radar_lay: //点击人体雷达
                String human_radar_switch = (String) ivHumanRadarSwitch.getTag();
                if ("off".equals(human_radar_switch)) {
                    // For example, alarmOptions 0x0002 becomes 0x1002 on enabling, and the else
                    // branch turns 0x1002 back into 0x0002.
                    alarmOptions = alarmOptions | 0x1000;
                    ivHumanRadarSwitch.setTag("on");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
                    setRadarAlarm();
                } else {
                    alarmOptions = (alarmOptions & ~0x1000);
                    ivHumanRadarSwitch.setTag("off");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                }
                setPushconfig();
                break;
            case R.id.rl_wake_event_lay:
                //点击唤醒事件
                String mWakeEvent = (String) ivWakeEventSwitch.getTag();
                // Bit 0x0800. For example, 0x0802 becomes 0x0002 when turning off. As with
                // shelter, only enabling writes the device-side extern alarm flag.
                if ("on".equals(mWakeEvent)) {
                    alarmOptions = (alarmOptions & ~0x0800);
                    ivWakeEventSwitch.setTag("off");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
                } else {
                    alarmOptions = (alarmOptions | 0x0800);
                    ivWakeEventSwitch.setTag("on");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
                    if(externAlarmManager != null){
                        externAlarmManager.setExternAlarmConfig(mDevice.getSn(), true);
                    }

                }
                setPushconfig();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the device PIR flag. The flag feeds the human radar switch when radar is supported,
     * otherwise the infrared switch. A failed or empty reply forces that one switch off and leaves
     * humanRadarTg unchanged.
     */
    public void getRadarAlarm() {
        MNDevConfigManager.getRadarAlarm(this, mDevice.getSn(), new BaseObserver<RadarAlarmBean>() {
            @Override
            public void result(boolean success, RadarAlarmBean response) {
                LogUtil.i(TAG, success + " , response : " + new Gson().toJson(response));

                if (response == null || !response.isResult() || response.getParams() == null) {
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        ivHumanRadarSwitch.setTag("off");
                        ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                    } else {
                        ivInfraredDetectionSwitch.setTag("off");
                        ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                } else {
                    // One flag serves both rows; onGetDevCfgV3Suc also tests bits 0x0400 and
                    // 0x1000 against this same humanRadarTg.
                    humanRadarTg = response.getParams().isPIRAlarm();
                    LogUtil.i(TAG, "getRadarAlarm 人体雷达监测 ：" + humanRadarTg);
                    // 人体雷达
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        if (humanRadarTg && (alarmOptions & 0x1000) == 0x1000) {
                            LogUtil.i(TAG, "getRadarAlarm 人体雷达监测 on");
                            ivHumanRadarSwitch.setTag("on");
                            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            LogUtil.i(TAG, "getRadarAlarm 人体雷达监测 off");
                            ivHumanRadarSwitch.setTag("off");
                            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                        }
                    } else {
                        //PIR
                        if (humanRadarTg && (alarmOptions & 0x0400) == 0x0400) {
                            ivInfraredDetectionSwitch.setTag("on");
                            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            ivInfraredDetectionSwitch.setTag("off");
                            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                        }
                    }
                }
            }
        });

    }

    /**
     * Always asks the device to enable. Only a confirmed result updates humanRadarTg; on failure
     * the switch already flipped by the caller stays as it is.
     */
    public void setRadarAlarm() {
        MNDevConfigManager.setRadarAlarm(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean success, DevSetBaseBean devSetBaseBean) {
                LogUtil.i(TAG, success + " , response : " + new Gson().toJson(devSetBaseBean));
                if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                    humanRadarTg = true;
                }
            }
        });

    }

    /**
     * Presets initReqSDK so that the dialog waits only for the HTTP save, whose callbacks set
     * initReqHttp. Attendance has no device flag, so bit 64 alone decides the switch on reload.
     */
    private void clickAttendanceSwitch() {
        String mAttendance = (String) ivAttendanceSwitch.getTag();
        progressHUD.show();
        initReqSDK = true;
        initReqHttp = false;
        if ("on".equals(mAttendance)) {
            ivAttendanceSwitch.setTag("off");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = (alarmOptions & ~64);
        } else {
            ivAttendanceSwitch.setTag("on");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = (alarmOptions | 64);
        }
        setPushconfig();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Defaults to 1 (high) when the extra is absent. The new level updates the text here and
        // is only sent to the server with the next setPushconfig.
        if (requestCode == 5000) {
            if (data != null) {
                mSensitivity = data.getIntExtra("sensitivity", 1);
                setSensitivity();
            }
        } else if (requestCode == 6000) {
            if (progressHUD != null) {
                progressHUD.show();
            }
            // Same pairing as a switch click: only the HTTP reload is awaited, and
            // onGetDevCfgV3Suc then sets initReqHttp and calls checkReqFinish.
            initReqSDK = true;
            initReqHttp = false;

            //v3
            devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), 0);

        } else if (requestCode == 1 && resultCode == 20) {
            if (data != null) {
                int level = data.getIntExtra("level", -1);
                if (level != -1) {
                    // Levels 100, 50 and 1 map to high, center and low. Any other value except -1
                    // leaves the tip text as it was.
                    if (level == 100) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                    } else if (level == 50) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                    } else if (level == 1) {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                    }
                } else {
                    ToastUtils.MyToastCenter("dadsadada");
                }
            }
        }
    }

    /**
     * Maps the push level to text. 0 or any value outside 1 to 3 falls back to high, the same as
     * 1.
     */
    public void setSensitivity() {
        if (mSensitivity == 1) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
        } else if (mSensitivity == 2) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_center));
        } else if (mSensitivity == 3) {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_low));
        } else {
            sisSensitivity.setRightText(getString(R.string.sis_sensitivity_height));
        }
    }

    /**
     * Bits 16 and 32 move together. For example, 0x02 becomes 0x32 when enabling and returns to
     * 0x02 when disabling. The tunnel request is built with true on both paths, so the off state
     * travels in the bitmask. The switch later reads only bit 16 together with devEnableFace.
     */
    public void clickSmartFaceSwitch() {
        String mSmartCheckFaceSwitch = (String) ivCheckFaceSwitch.getTag();
        progressHUD.show();
        initReqSDK = true;
        initReqHttp = false;
        if ("on".equals(mSmartCheckFaceSwitch)) {
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = (alarmOptions & ~32);
            alarmOptions = (alarmOptions & ~16);
        } else {
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = (alarmOptions | 32);
            alarmOptions = (alarmOptions | 16);
        }
        final String setFaceSwitch = FacePushCfgCode.setSetFacePushCfg(true);

        // initReqSDK was preset above, so the loading dialog waits only for the HTTP save and not
        // for this tunnel reply.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), setFaceSwitch);
            }
        });
        setPushconfig();

    }

    /**
     * Compares against "off", so an untagged switch counts as on. The device-side motion detect is
     * set to true on both paths, so off lives only in bit 2. Unlike attendance and face, the
     * completion flags are not preset here.
     */
    private void clickN2MotionDetection() {
        progressHUD.show();
        String mCheckMoveSwitch = (String) ivCheckMoveSwitch.getTag();
        if ("off".equals(mCheckMoveSwitch)) {
            alarmOptions = (alarmOptions | 2);
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            alarmOptions = (alarmOptions & ~2);
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }

        ConfigManager.setMotionDetect(mDevice.getSn(), true);
        setPushconfig();
    }

    /**
     * Bit 512 (0x0200) has no device flag, so the bit alone decides the switch on reload. The
     * dialog is shown by setPushconfig.
     */
    private void clickstrongBoxDetection() {
        String mStrongBoxSwitch = (String) ivStrongBoxSwitch.getTag();
        if ("on".equals(mStrongBoxSwitch)) {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions = alarmOptions & ~512;
        } else {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 512;
        }
        setPushconfig();
    }

    /**
     * Shows the action dialog and saves alarmOptions, level and sleep settings together, with the
     * same 0 used when loading. The reply arrives in onSetDevCfgSuc or onSetDevCfgFailed.
     */
    public void setPushconfig() {
        if (progressHUD != null) {
            progressHUD.show();
        }
        //用户点击保存
        devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), 0, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms the static click guard once this screen is covered, so that returning here
        // allows the next sub-screen to open.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registrations in onCreate, so that no EventBus event or tunnel reply reaches
        // this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        if(devPushCfgHelper != null){
            devPushCfgHelper.onDestory();
        }

        LogUtil.i(TAG, "onDestroy: hasChange = " + hasChange);
        finish();
        super.onDestroy();

    }

    @Override
    public void onSetDevCfgSuc() {
        // progressHUD is dismissed directly. checkReqFinish then resets both flags only if
        // initReqSDK is also true, which the click handlers that wait only on HTTP preset.
        initReqHttp = true;
        if (progressHUD != null) {
            progressHUD.dismiss();
        }

        checkReqFinish();


    }

    @Override
    public void onSetDevCfgFailed(String msg) {
        LogUtil.i("onSetDevCfgFailed", msg);
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        // Failure marks the HTTP side done just like success, so the dialogs can still close; a
        // toast reports the network error.
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetDevCfgFailed(String msg) {
        // Marks the HTTP side done so that the first-load dialog can still close once the tunnel
        // answers. alarmOptions keeps its previous value, which is 0 on first load.
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        LogUtil.i("onGetDevCfgFailed", msg);
    }

    /**
     * Loads the server state. It masks the bits to the device's abilities and takes the level and
     * sleep settings, then renders the push-time text and re-evaluates each switch from its bit
     * and, where one exists, its device flag. Device flags that arrive later re-evaluate their own
     * switches, so whichever reply comes last decides.
     */
    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushConfigBean) {
        alarmOptions = pushConfigBean.getAlarmTypeOptions();
        // For example, a server value of 0x0446 with a device mask lacking 0x0400 leaves 0x0046,
        // so infrared reads off and the next save sends 0x0046.
        alarmOptions = MnKitAlarmType.getAllAlarmOptionByDevice(mDevice) & alarmOptions;
        mSensitivity = pushConfigBean.getLevel();
        //睡眠模式
        mSleepenable = pushConfigBean.getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(pushConfigBean.getSleep_time_range());
        if (mSleepenable == 0) {
            tvPushtime.setText(getString(R.string.all_day_detection));
        } else {
            // With one sleep range, the push window runs from its end to its begin, each passed
            // through UTCTime.getLocalZoneTimeString; lists of other sizes than one or two leave
            // the text untouched.
            if (mSleepTimeRange.size() == 1) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean = mSleepTimeRange.get(0);
                String sleep1Etime = sleepTimeRangeBean.getEsleeptime();
                String sleep2Btime = sleepTimeRangeBean.getBsleeptime();
                setPushTimeView(UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT)
                        , UTCTime.getLocalZoneTimeString(sleep2Btime, DateUtil.DEFAULT_TIME_FORMAT));
            } else if (mSleepTimeRange.size() == 2) {
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean1 = mSleepTimeRange.get(0);
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTimeRangeBean2 = mSleepTimeRange.get(1);

                String sleep1Etime = "";
                String sleep2Btime = "";
                // Two ranges describe one span split at midnight. If the first starts at 00:00:00
                // and the second ends at 23:59:59, as in 00:00:00-07:59:59 and 20:00:00-23:59:59,
                // the window is 07:59:59 to 20:00:00 (first end, second begin). Otherwise the
                // second range's end and the first's begin are used.
                if ("00:00:00".equals(sleepTimeRangeBean1.getBsleeptime())
                        && "23:59:59".equals(sleepTimeRangeBean2.getEsleeptime())) {
                    sleep1Etime = sleepTimeRangeBean1.getEsleeptime();
                    sleep2Btime = sleepTimeRangeBean2.getBsleeptime();
                } else {
                    sleep1Etime = sleepTimeRangeBean2.getEsleeptime();
                    sleep2Btime = sleepTimeRangeBean1.getBsleeptime();
                }

                setPushTimeView(UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT)
                        , UTCTime.getLocalZoneTimeString(sleep2Btime, DateUtil.DEFAULT_TIME_FORMAT));
            }
        }
        setSensitivity();

        // Only bit 16 is tested for face, paired with devEnableFace from tunnel reply 202.
        if ((alarmOptions & 16) == 16 && devEnableFace) {
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        // Attendance, cry (256) and strong box (0x0200) have no device flag, so their bits alone
        // decide.
        if ((alarmOptions & 64) == 64) {
            ivAttendanceSwitch.setTag("on");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivAttendanceSwitch.setTag("off");
            ivAttendanceSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 2) == 2 && devEnableMotion) {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }

        if ((alarmOptions & 4) == 4 && humenShapeDetectTg) {
            ivHumanBodySwitch.setTag("on");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 256) == 256) {
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 0x0200) == 0x0200) {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 0x0800) == 0x0800 && externAlarmEnableSwitchTg) {
            ivWakeEventSwitch.setTag("on");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivWakeEventSwitch.setTag("off");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        // Infrared and human radar share humanRadarTg from getRadarAlarm, each with its own bit.
        if ((alarmOptions & 0x0400) == 0x0400 && humanRadarTg) {
            ivInfraredDetectionSwitch.setTag("on");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivInfraredDetectionSwitch.setTag("off");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & 0x1000) == 0x1000 && humanRadarTg) {
            LogUtil.i(TAG, " 人体雷达监测 on");
            ivHumanRadarSwitch.setTag("on");
            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            LogUtil.i(TAG, " 人体雷达监测 off");
            ivHumanRadarSwitch.setTag("off");
            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        // On first load, the dialog closes here only if the multicall reply has already set
        // initReqSDK; otherwise OnEtsTunnel closes it later.
        initReqHttp = true;
        checkReqFinish();
    }

    /**
     * Takes the local push window start and end. Exactly 08:00:00 and 19:59:59 shows the daytime
     * text, and 20:00:00 and 07:59:59 the night text. Any other pair is shown as HH:mm - HH:mm;
     * for example, 09:30:00 and 18:00:00 give "09:30 - 18:00". A value that does not split into
     * three parts shows 00:00, and a non-numeric hour or minute throws NumberFormatException.
     */
    private void setPushTimeView(String sleep1Etime, String sleep2Btime) {
        if ("08:00:00".equals(sleep1Etime)
                && "19:59:59".equals(sleep2Btime)) {
            LogUtil.i(TAG, "sleep1Etime : " + sleep1Etime);
            LogUtil.i(TAG, "sleep2Btime : " + sleep2Btime);
            tvPushtime.setText(getString(R.string.daytime_detection_only));
        } else if ("20:00:00".equals(sleep1Etime)
                && "07:59:59".equals(sleep2Btime)) {
            tvPushtime.setText(getString(R.string.push_at_night));
        } else {
            int eHour = 0;
            int eMin = 0;
            String[] sEtim = sleep1Etime.split(":");
            if (sEtim.length == 3) {
                eHour = Integer.valueOf(sEtim[0]);
                eMin = Integer.valueOf(sEtim[1]);
            }

            int bHour = 0;
            int bMin = 0;
            String[] sBtim = sleep2Btime.split(":");
            if (sBtim.length == 3) {
                bHour = Integer.valueOf(sBtim[0]);
                bMin = Integer.valueOf(sBtim[1]);
            }

            String pushTimeText = String.format(Locale.CHINA, "%02d:%02d - %02d:%02d", eHour, eMin, bHour, bMin);

            tvPushtime.setText(pushTimeText);
        }
    }


    /**
     * 主要用人脸识别, 动侦拉去数据
     */
    @Override
    public void OnEtsTunnel(String devSn, final String data, int len) {
        // Work is posted to the UI thread because refreshUi changes views. id 20000 is the
        // multicall reply: each params element is a JSON string, parsed and routed by its own id
        // before the SDK side is marked done. 22000 only marks it done. Any other id is routed
        // directly and sets initReqSDK without calling checkReqFinish.
        runOnUiThread(() -> {
            try {
                JSONObject object;
                object = new JSONObject(data);
                LogUtil.i("OnEtsTunnel", data + "," + data);
                int id = object.getInt("id");
                LogUtil.i(TAG, "id : " + id + data);

                if (id == 20000) {
                    JSONArray jsonArray = object.getJSONArray("params");
                    // A missing params array throws before initReqSDK is set. The catch swallows
                    // it, so the first-load dialog falls back to its 20 second timeout.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LogUtil.i("popo", jsonArray.length() + "");
                        String strJson = jsonArray.getString(i);
                        JSONObject jsChild = new JSONObject(strJson);
                        int subId = jsChild.getInt("id");
                        refreshUi(subId, jsChild);
                    }
                    initReqSDK = true;
                    checkReqFinish();
                    return;
                } else if (id == 22000) {
                    LogUtil.i("22000", "22000==" + object);
                    initReqSDK = true;
                    checkReqFinish();
                } else {
                    initReqSDK = true;
                    refreshUi(id, object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Closes both dialogs only after both sides have reported, then clears the flags for the next
     * round. For example, on first load the tunnel reply sets initReqSDK and nothing happens; the
     * later HTTP reply sets initReqHttp, and this call dismisses and resets.
     */
    public void checkReqFinish() {
        if (initReqSDK && initReqHttp) {
            if (fristReqHUD != null) {
                fristReqHUD.dismiss();
            }
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            initReqSDK = false;
            initReqHttp = false;
        }
    }

    /**
     * Dispatches one reply by its id; unknown ids are ignored. A JSONException from a missing key
     * ends the whole call, so later steps of that case are skipped.
     */
    public void refreshUi(int id, JSONObject object) {
        try {
            switch (id) {
                case 68: //移动侦测能力
                    if (object.getBoolean("result")) {
                        String data = object.getString("params");
                        LogUtil.i("Old_DevSetCloudActivity", "AAA 移动侦测能力值 = " + data);
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsChild = new JSONObject(data);
                            // table may come as a boolean or as 0/1. getBoolean throws on a
                            // number, so the fallback compares the int with 1. An absent table
                            // leaves devEnableMotion as it was.
                            if (jsChild.has("table")) {
                                try {
                                    devEnableMotion = jsChild.getBoolean("table");
                                } catch (Exception e) {
                                    devEnableMotion = jsChild.getInt("table") == 1;
                                }
                            }
                        }
                    }

                    // Re-evaluated here because this reply may arrive before or after the server
                    // bitmask; each arrival redraws from both values.
                    if ((alarmOptions & 2) == 2 && devEnableMotion) {
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                        ivCheckMoveSwitch.setTag("on");
                    } else {
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        ivCheckMoveSwitch.setTag("off");
                    }
                    break;
                //人脸识别能力
                case 202:
                    if (object.getBoolean("result")) {
                        String data = object.getString("params");
                        LogUtil.i("Old_DevSetCloudActivity", "AAA 人脸识别能力值 = " + data);
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsChild = new JSONObject(data);
                            if (jsChild.has("table")) {
                                try {
                                    devEnableFace = jsChild.getBoolean("table");
                                } catch (Exception e) {
                                    devEnableFace = jsChild.getInt("table") == 1;
                                }
                            }
                        }
                    }

                    if ((alarmOptions & 16) == 16 && devEnableFace) {
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    } else {
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                    break;
                //云存储设置结果
                case 152:
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    break;
                // A missing params or table returns from refreshUi with the tip unchanged.
                // Otherwise 100 shows high, 50 center, and every other value low.
                case 501: //获取移动侦测的上报频率
                    GetMotionPushLevelBean getMotionPushLevelBean = new Gson().fromJson(object.toString(), GetMotionPushLevelBean.class);

                    if (getMotionPushLevelBean == null || getMotionPushLevelBean.getParams() == null
                            || getMotionPushLevelBean.getParams().getTable() == null){
                        LogUtil.i(TAG,"=== 获取移动侦测的上报频率失败 ==");
                        return;
                    }


                    int sensitivity = getMotionPushLevelBean.getParams().getTable().getSensitivity();
                    if(sensitivity == 100){
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                    }else if (sensitivity == 50){
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                    }else {
                        tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                    }
                    break;
                case 502: //设置移动侦测的上报频率
                    try {
                        String result = object.getString("result");
                        LogUtil.i(TAG,"AAA s设置移动侦测的上报频率 = " + result);
                        LoadingDialog progressHUD = this.progressHUD;
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // result may be a boolean or 0/1, as in the other cases, and is only shown as a
                // success or failure toast.
                case 2012:
                    try {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        boolean result = false;
                        try {
                            result = object.getBoolean("result");
                        }catch (JSONException e) {
                            result = object.getInt("result") == 1;
                        }

                        ToastUtils.MyToastCenter(result ? getString(R.string.tf_set_succ) : getString(R.string.settings_failed));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // table is itself a JSON array string, and only the Enable value of its first
                // element is read, as a boolean or 0/1. An empty array throws at getJSONObject(0),
                // which the inner catch handles, leaving the cloud switch as it was.
                case 188:
                    try {
                        String data = object.getString("params");
                        LogUtil.i("Old_DevSetCloudActivity", "AAA 获取云存储能力 = " + data);
                        JSONObject jsChild = new JSONObject(data);
                        JSONArray jsonArray = new JSONArray(jsChild.getString("table"));
                        JSONObject childJsonObject = jsonArray.getJSONObject(0);
                        try {
                            cloudStoreTg = childJsonObject.getBoolean("Enable");
                        }catch (JSONException e) {
                            cloudStoreTg = childJsonObject.getInt("Enable") == 1;
                        }


                        LogUtil.i("Old_DevSetCloudActivity", "AAA 获取云存储能力 cloudStoreTg = " + cloudStoreTg);
                        if (cloudStoreTg) {
                            cloudIg.setTag("on");
                            cloudIg.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            cloudIg.setTag("off");
                            cloudIg.setImageResource(R.mipmap.st_switch_off);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Bit 256 has no device flag. Untagged counts as off, so the first tap turns it on and sets
     * the bit.
     */
    private void clickSoundPushSwitch() {
        String mCrySwitch = (String) ivCrySwitch.getTag();
        if (!"on".equals(mCrySwitch)) {
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions = alarmOptions | 256;
        } else {
            alarmOptions = (alarmOptions & ~256);
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if (progressHUD != null) {
            progressHUD.show();
        }

        setPushconfig();
    }

    /**
     * Flips bit 4. The tunnel request is built with true on both paths, and the off state travels
     * only through the bitmask sent by setPushconfig.
     */
    private void clickHanmanPushSwitch() {
        String humanOnOff = (String) ivHumanBodySwitch.getTag();
        if (!"on".equals(humanOnOff)) {
            alarmOptions = alarmOptions | 4;
            ivHumanBodySwitch.setTag("on");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            alarmOptions = (alarmOptions & ~4);
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        final String setFaceSwitch = FacePushCfgCode.setHumanoidPushCfg(true);

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(mDevice.getSn(), setFaceSwitch);
            }
        });
        setPushconfig();
    }

    /**
     * Flips cloudStoreTg and writes it as the table value of a configManager.setConfig request. id
     * 152 routes the reply to refreshUi case 152, which only dismisses the dialog. The request
     * goes out only when mDevice is set.
     */
    public void clickCloud() {
        String cloudOnOff = (String) cloudIg.getTag();
        if ("on".equals(cloudOnOff)) {
            cloudIg.setTag("off");
            cloudIg.setImageResource(R.mipmap.st_switch_off);
            cloudStoreTg = false;
        } else {
            cloudIg.setTag("on");
            cloudIg.setImageResource(R.mipmap.st_switch_on);
            cloudStoreTg = true;
        }
        final String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":" + cloudStoreTg + ",\"options\":\"\"},\"id\":152}";
        LogUtil.i("SEVer", "云存储send : " + setMNAlarmCloudRecord);
        if (progressHUD != null) {
            progressHUD.show();
        }
        if (mDevice != null) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(mDevice.getSn(), setMNAlarmCloudRecord);
                }
            });
        }
    }

    @Override
    public void onGetBlindDetectData(BlineDetectBean blineDetectBean) {
        // A failed or empty reply clears the flag, unlike the human-shape callback, which keeps
        // its old value. The switch then also needs bit 8.
        if (blineDetectBean == null || !blineDetectBean.isResult() || blineDetectBean.getParams() == null) {
            smartCheckShelterSwitchTg = false;
        } else {
            smartCheckShelterSwitchTg = blineDetectBean.getParams().isBlineDetect();
        }

        if ((alarmOptions & 8) == 8 && smartCheckShelterSwitchTg) {
            ivCheckShelterSwitch.setTag("on");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckShelterSwitch.setTag("off");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
        }

    }




    @Override
    public void onSetBlindDetectData(DevSetBaseBean devSetBaseBean) {

    }

    @Override
    public void getExternAlarmConfig(ExternAlarmBean externAlarmBean) {
        // Same gating for the wake-event row: the device flag and bit 0x800 must both be set for
        // the switch to read on.
        if (externAlarmBean.isResult() && externAlarmBean.getParams() != null) {
            externAlarmEnableSwitchTg = externAlarmBean.getParams().isExternAlarm();
        } else {
            externAlarmEnableSwitchTg = false;
        }
        if ((alarmOptions & 0x800) == 0x800 && externAlarmEnableSwitchTg) {
            ivWakeEventSwitch.setTag("on");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivWakeEventSwitch.setTag("off");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void setExternAlarmConfig(DevSetBaseBean devSetBaseBean) {

    }

    /**
     * Arrives on the main thread when the advanced screen reports a flag. Types 8 (motion), 3
     * (face) and 13 (shelter) only redraw from the event. Types 11 and 14 also store it in
     * humenShapeDetectTg and humanRadarTg, so later reloads use it. alarmOptions is not changed,
     * so a cleared bit keeps the switch off. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdvancedPushSettingsChanged(AdvancedPushSettingsEvent event) {
        if (event.getType() == 8) {
            if ((alarmOptions & 2) == 2 && event.isOpen()) {
                ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                ivCheckMoveSwitch.setTag("on");
            } else {
                ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                ivCheckMoveSwitch.setTag("off");
            }
        } else if (event.getType() == 3) {
            if ((alarmOptions & 16) == 16 && event.isOpen()) {
                ivCheckFaceSwitch.setTag("on");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivCheckFaceSwitch.setTag("off");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            }
        } else if (event.getType() == 11) {
            humenShapeDetectTg = event.isOpen();
            LogUtil.i(TAG, "消息人形： " + humenShapeDetectTg);
            if ((alarmOptions & 4) == 4 && humenShapeDetectTg) {
                ivHumanBodySwitch.setTag("on");
                ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivHumanBodySwitch.setTag("off");
                ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
            }
        } else if (event.getType() == 13) {
            if ((alarmOptions & 8) == 8 && event.isOpen()) {
                ivCheckShelterSwitch.setTag("on");
                ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivCheckShelterSwitch.setTag("off");
                ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
            }
        } else if (event.getType() == 14) {
            // humanRadarTg follows the combined test. For example, an open event with bit 0x1000
            // clear sets it false, which also affects the infrared row on the next reload.
            if ((alarmOptions & 0x1000) == 0x1000 && event.isOpen()) {
                humanRadarTg = true;
                ivHumanRadarSwitch.setTag("on");
                ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                humanRadarTg = false;
                ivHumanRadarSwitch.setTag("off");
                ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
            }
        }
    }
}
