/*
 * Shows and edits a camera device's push alarm settings as a page of on/off switches, where each
 * switch's state combines one bitmask of push alarm types with that feature's own enable flag on
 * the device. onCreate builds the config managers with their callback objects, getViewData starts
 * the cloud-record and push-config reads, and initDefoultData hides the rows the device's
 * abilities lack and starts a read for each supported feature. A row click flips one bit in
 * alarmOptions and redraws its switch, and for some features it also enables the feature on the
 * device; setPushconfig then saves the whole mask. The loading dialog for the first reads closes
 * through checkReqFinish, once both initReqSDK and initReqHttp are true. Changes made on the
 * advanced settings screen come back as EventBus events and redraw the matching switch.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.ARConfigManager;
import com.dev.config.BlineDetectManager;
import com.dev.config.DetectRegionManager;
import com.dev.config.DevSetInterface;
import com.dev.config.FaceDetectManager;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.MotionDetectManager;
import com.dev.config.PositionShiftManager;
import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.FaceBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetect;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.dev.config.bean.PositionShiftBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.msgtip.NotifyDirectionsActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.bean.DevpushConfigBean.PushconfigBean.SleepTimeRangeBean;
import com.dortavio.camera.dialog.NotificationReminderDialog;
import com.dortavio.camera.event.AdvancedPushSettingsEvent;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.NotificationUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.UTCTime;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for DevPushconfigHelper and as the direct callback for blind-detect and
 * location-tracking replies. Cloud-record, motion, face and region replies come through the inner
 * callback classes. Position-shift, human-shape, radar and extern-alarm replies come through
 * anonymous callbacks.
 */
public class DevSetAlarmActivity extends BaseActivity implements DevPushconfigView, DevSetInterface.BlindDetectDataCallBack, DevSetInterface.LocationMobileCallBack {
    public static final String TAG = "DevSetAlarmActivity";
    /**
     * Reads and writes the push config for mDevice's serial and mChannelId. A read reply lands in
     * onGetDevCfgV3Suc or onGetDevCfgFailed, and a write reply in onSetDevCfgSuc or
     * onSetDevCfgFailed.
     */
    DevPushconfigHelper devPushCfgHelper;
    /**
     * A pair of completion flags for one round of requests: initReqSDK tracks the device-config
     * managers and initReqHttp tracks the push-config helper. checkReqFinish closes the loading
     * dialog only once both are true, then clears both. A caller that starts only one kind of
     * request sets the other flag to true up front, as clickCloud and the 6000 branch of
     * onActivityResult do.
     */
    private boolean initReqSDK = false;
    private boolean initReqHttp = false;
    /**
     * Device-side face detection state, taken from the face read or set by clickSmartFaceSwitch.
     * The face switch shows on only when this flag and bit 16 of alarmOptions are both set.
     */
    private boolean smartCheckFaceSwitchTg = false;
    /**
     * One device flag, read by getRadarAlarm, that backs two switches: the human radar switch on
     * radar-capable devices and the infrared switch on all others.
     */
    private boolean humanRadarTg = false;
    /**
     * Push level sent with every setPushconfig. setSensitivity maps 1, 2 and 3 to the high, center
     * and low labels, and any other value to high.
     */
    private int mSensitivity = 1;
    /**
     * Bitmask of push alarm types. It is loaded in onGetDevCfgV3Suc, changed one bit at a time by
     * row clicks, and saved whole by setPushconfig. The bits used here, with the switch each
     * drives, are: 2 motion, 4 human body, 8 shelter, 16 and 32 face, 256 cry, 512 strong box,
     * 1024 infrared, 2048 wake event, 4096 human radar and 8192 position shift. The mask starts at
     * 0, so every switch that tests it draws off until the push config arrives.
     */
    private int alarmOptions = 0;
    /**
     * The callback objects are built at field initialisation so that onCreate can hand them to the
     * managers' constructors.
     */
    private ACRecordCallBack acRecordCallBack = new ACRecordCallBack();
    private MDetectCallBack mDetectCallBack = new MDetectCallBack();
    private FaceCallBack faceCallBack = new FaceCallBack();
    private DetectRegionCbk detectRegionCbk = new DetectRegionCbk();
    private ARConfigManager recordConfigManager;
    private MotionDetectManager motionDetectManager;
    private FaceDetectManager faceDetectManager;
    /**
     * Stays 0 in this class. It selects the channel for the push config and picks the matching
     * entry in multi-channel motion replies.
     */
    private int mChannelId = 0;
    // 是否支持智能识别
    private boolean faceIsSupport = true;
    private LoadingDialog progressHUD;
    /**
     * Cloud-record upload flag and record time. clickCloud flips the flag, and both values go back
     * to the device through the getAlarmCloudRecordNvrSetBean builders.
     */
    private boolean enableUpload = false;
    private int mRecordTime = 10;
    /**
     * Device-side motion detection state. clickN2MotionDetection sets it before its request goes
     * out, so the success replies only mirror it onto the switch.
     */
    private boolean enableMotionDetect = false;

    /**
     * The views below are bound by ButterKnife to ids in the activity layout. The ImageView
     * switches keep their state in the view tag as "on" or "off", and the click handlers read that
     * tag to decide which way to flip.
     */
    @BindView(R.id.cloud_ig)
    ImageView cloudIg;
    @BindView(R.id.cloud_v)
    RelativeLayout cloudV;
    @BindView(R.id.rl_setpushtimeLay)
    RelativeLayout rlSetpushtimeLay;
    @BindView(R.id.rl_check_move_lay)
    LinearLayout rlCheckMoveLay;
    @BindView(R.id.rl_check_face_lay)
    RelativeLayout rlCheckFaceLay;
    @BindView(R.id.rl_infrared_alarm_lay)
    RelativeLayout rlInfraredAlarmLay;
    @BindView(R.id.rl_cry_lay)
    RelativeLayout rlCryLay;
    @BindView(R.id.rl_attendance_lay)
    RelativeLayout rlAttendanceLay;
    @BindView(R.id.rl_battery_level_Lay)
    RelativeLayout rlBatteryLevelLay;
    @BindView(R.id.ll_alarmArea_lay)
    LinearLayout llAlarmAreaLay;
    @BindView(R.id.rl_set_alarmArea_lay)
    RelativeLayout rlSetAlarmAreaLay;
    @BindView(R.id.ll_strongBox_lay)
    RelativeLayout llStrongBoxLay;
    @BindView(R.id.rl_wake_event_lay)
    RelativeLayout rlWakeEventLay;
    @BindView(R.id.rl_human_radar_lay)
    RelativeLayout rlHumanRadarLay;
    @BindView(R.id.tv_pushtime)
    TextView tvPushtime;
    @BindView(R.id.rl_check_shelter)
    RelativeLayout rlCheckShelter;


    @BindView(R.id.tv_motion_title)
    TextView tvMotionTitle;
    @BindView(R.id.tv_motion_description)
    TextView tvMotionDescription;
    @BindView(R.id.tv_push_set_title)
    TextView tvPushSetTitle;
    @BindView(R.id.tv_face_title)
    TextView tvFaceTitle;
    @BindView(R.id.tv_face_detection)
    TextView tvFaceDetection;

    @BindView(R.id.tv_push_set_description)
    TextView tvPushSetDescription;
    @BindView(R.id.tv_shelter_title)
    TextView tvShelterTitle;
    @BindView(R.id.tv_shelter_detection)
    TextView tvShelterDetection;

    @BindView(R.id.iv_check_move_switch)
    ImageView ivCheckMoveSwitch;//是否开启移动侦测
    @BindView(R.id.iv_check_face_switch)
    ImageView ivCheckFaceSwitch;//智能人脸识别
    /**
     * Its tag picks the enable value passed to setDetectRegion. onSetDetectRegionBack inverts the
     * tag only after the device accepts the change.
     */
    @BindView(R.id.iv_alarm_switch)
    ImageView ivAlarmSwitch;//监测区
    @BindView(R.id.iv_human_body_switch)
    ImageView ivHumanBodySwitch;//人体检测
    @BindView(R.id.ll_n2s_human_body_lay)
    RelativeLayout llN2sHumanBodyLay;//人形消息推送
    @BindView(R.id.iv_cry_switch)
    ImageView ivCrySwitch;//哭声推送
    @BindView(R.id.iv_infrared_detection_switch)
    ImageView ivInfraredDetectionSwitch;//红外检测推送开关
    @BindView(R.id.iv_check_shelter_switch)
    ImageView ivCheckShelterSwitch;
    @BindView(R.id.ll_alarmArea_switch_lay)
    RelativeLayout llAlarmAreaSwitchLay;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_de_more)
    ImageView ivDeMore;
    @BindView(R.id.tv_detection_tip)
    TextView tvDetectionTip;
    @BindView(R.id.set_advanced_settings)
    SettingItemView setAdvancedSettings;
    @BindView(R.id.ll_detetion)
    LinearLayout llDetetion;
    @BindView(R.id.sis_sensitivity)
    SettingItemView sisSensitivity;
    @BindView(R.id.rl_detection)
    RelativeLayout rlDetection;
    @BindView(R.id.iv_strongBox_switch)
    ImageView ivStrongBoxSwitch;
    @BindView(R.id.ll_notify_dir_lay)
    LinearLayout llNotifyDirLay;
    @BindView(R.id.iv_wake_event_switch)
    ImageView ivWakeEventSwitch;//提醒事件推送开关
    @BindView(R.id.iv_human_radar_switch)
    ImageView ivHumanRadarSwitch;
    @BindView(R.id.iv_battery_level_switch)
    ImageView ivBatteryLevelSwitch;


    /**
     * Device-side flags for shelter (blind) detection, for the extern alarm behind the wake event
     * switch, and for human shape detection. Each matching switch shows on only when its flag and
     * its alarmOptions bit are both set.
     */
    private boolean smartCheckShelterSwitchTg = false;
    private boolean externAlarmEnableSwitchTg = false;
    private boolean humenShapeDetectTg = false;

    private LocationMobileConfigManager locationMobileConfigManager;
    /**
     * True when the device reports motion tracking on. For devices where
     * AbilityToolsByType.isXMType holds, it makes turning on the human body push ask the user
     * first.
     */
    boolean isLocation;

    @BindView(R.id.siv_person_crossing_line_detection)
    SettingItemView sivPersonCrossingLineDetection;
    /**
     * Compound switches hold their own state, read with getSwitchState, instead of a view tag.
     */
    @BindView(R.id.csv_person_crossing_line_switch)
    CompoundSwitchView csvPersonCrossingLineSwitch;
    @BindView(R.id.siv_person_area_alarm_detection)
    SettingItemView sivPersonAreaAlarmDetection;
    @BindView(R.id.csv_person_area_alarm_switch)
    CompoundSwitchView csvPersonAreaAlarmSwitch;
    @BindView(R.id.csv_position_shift_switch)
    CompoundSwitchView csvPositionShiftSwitch;
    @BindView(R.id.tv_attendance_title)
    TextView tvAttendanceTitle;
    @BindView(R.id.tv_attendance_detection)
    TextView tvAttendanceDetection;
    @BindView(R.id.iv_attendance_switch)
    ImageView ivAttendanceSwitch;

    /**
     * Handed to DevSetPushtimeActivity as the "DevPushConfig" extra.
     */
    DevpushConfigBean mPushConfigBean;
    /**
     * Taken from the "device" intent extra. Its serial keys every request, and its abilities
     * decide which rows are shown.
     */
    private DevicesBean mDevice;
    private DetectRegionManager detectRegionManager;
    private BlineDetectManager blineDetectManager;
    private HumenShapeDetectManager humenShapeDetectManager;
    private PositionShiftManager positionShiftManager;
    /**
     * Device-side position shift state. The position shift switch is on only when this flag and
     * bit 8192 are both set.
     */
    private boolean positionShiftEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_veriface_set);
        setTvTitle(getString(R.string.set_message));
        // The device must be present in the intent, because the methods below read its serial
        // directly.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        // Registering lets AdvancedPushSettingsChanged receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //获取设备能力集
        AbilityTools.isNewProtocol(mDevice, true);
        devPushCfgHelper = new DevPushconfigHelper(this);
        // The managers must exist before getViewData and initDefoultData run, since both start
        // reads through them straight away.
        recordConfigManager = new ARConfigManager(acRecordCallBack);
        motionDetectManager = new MotionDetectManager(mDetectCallBack);
        faceDetectManager = new FaceDetectManager(faceCallBack);
        detectRegionManager = new DetectRegionManager(detectRegionCbk);
        progressHUD = new LoadingDialog(this);
        // A static flag reset for each activity instance. Within this class it is only logged, in
        // onDestroy.
        hasChange = false;
        getViewData();
        initDefoultData();
        // The reminder dialog appears only when notifications are off and the static
        // Constants.notification_showed flag is still false. Setting the flag first keeps later
        // openings of this screen from showing it again.
        if (!NotificationUtils.isNotificationEnabled(this) && !Constants.notification_showed) {
            Constants.notification_showed = true;
            NotificationReminderDialog dialog = new NotificationReminderDialog(this);
            dialog.show();
        }
        // Only direction-track devices get a location manager, and its reply goes to
        // onLocationMobileBack. On other devices isLocation stays false.
        if (AbilityTools.isSupportDirectionTrack(mDevice)) {
            if (locationMobileConfigManager == null) {
                locationMobileConfigManager = new LocationMobileConfigManager(this);
                locationMobileConfigManager.getLocationMobileConfig(mDevice.getSn());
            }
        }
    }

    /**
     * Starts the first two reads. The cloud-record read completes the SDK side through
     * ACRecordCallBack. The push-config read completes the HTTP side through onGetDevCfgV3Suc or
     * onGetDevCfgFailed, so the dialog shown here closes only after both.
     */
    public void getViewData() {
        initReqSDK = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        initReqHttp = false;
        recordConfigManager.getAlarmCloudRecordConfig(mDevice.getSn());
        devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), mChannelId);
    }

    /**
     * Walks the device's abilities, hiding each unsupported row and starting the read for each
     * supported one. These replies can arrive before the push config, while alarmOptions is still
     * 0, so their switches come out off. onGetDevCfgV3Suc later redraws them from the stored
     * device flags, which is why each callback saves its flag even when it draws the switch off.
     */
    public void initDefoultData() {
        // The cloud-record row is hidden for every device, although its read still runs in
        // getViewData.
        cloudV.setVisibility(View.GONE);
        if (AbilityTools.isSupportMotionDetection(mDevice)) {
            motionDetectManager.getMotionDetectConfig(mDevice.getSn());
            rlCheckMoveLay.setVisibility(View.VISIBLE);
            llDetetion.setVisibility(View.VISIBLE);
        } else {
            rlCheckMoveLay.setVisibility(View.GONE);
            llDetetion.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportFaceRecognition(mDevice)) {
            rlCheckFaceLay.setVisibility(View.VISIBLE);
            faceDetectManager.getFaceDetectConfig(mDevice.getSn());
        } else {
            rlCheckFaceLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportAttendance(mDevice)) {
            rlAttendanceLay.setVisibility(View.VISIBLE);
        } else {
            rlAttendanceLay.setVisibility(View.GONE);
        }

        // The manager has to be built first, because getHumanDetectManager does nothing while it
        // is null.
        if (AbilityTools.isSupportHumanDetection(mDevice)) {
            initHumanDetectManager();
            getHumanDetectManager();
            llN2sHumanBodyLay.setVisibility(View.VISIBLE);
        } else {
            llN2sHumanBodyLay.setVisibility(View.GONE);
        }

        //不同设备隐藏监测区
        if (AbilityTools.isSupportAlarmArea(mDevice)) {
            // Region reads and writes always use region index 0 here.
            detectRegionManager.getDetectRegion(mDevice.getSn(), 0);
            llAlarmAreaLay.setVisibility(View.VISIBLE);
        } else {
            llAlarmAreaLay.setVisibility(View.GONE);
        }
        //不同设备隐藏哭声
        if (AbilityTools.isSupportCryDetection(mDevice)) {
            rlCryLay.setVisibility(View.VISIBLE);
        } else {
            rlCryLay.setVisibility(View.GONE);
        }
        //不同设备隐藏保险箱提醒
        if (AbilityTools.isSupportBoxAlarm(mDevice)) {
            llStrongBoxLay.setVisibility(View.VISIBLE);
        } else {
            llStrongBoxLay.setVisibility(View.GONE);
        }

        // PIR and radar devices share getRadarAlarm; its callback tests radar support again to
        // pick which switch to draw.
        if (AbilityTools.isSupportPIRAlarm(mDevice)) {
            getRadarAlarm();
            rlInfraredAlarmLay.setVisibility(View.VISIBLE);
        } else {
            rlInfraredAlarmLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportRadarAlarm(mDevice)) {
            getRadarAlarm();
            rlHumanRadarLay.setVisibility(View.VISIBLE);
        } else {
            rlHumanRadarLay.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportBlineDetect(mDevice)) {
            rlCheckShelter.setVisibility(View.VISIBLE);
            // The activity itself is the callback, so the reply arrives in onGetBlindDetectData.
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(mDevice.getSn());
        } else {
            rlCheckShelter.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportIoAlarm(mDevice)) {
            rlWakeEventLay.setVisibility(View.VISIBLE);
            getExternAlarmConfig();
        } else {
            rlWakeEventLay.setVisibility(View.GONE);
        }
        //不同设备隐藏位移侦测
        if (AbilityTools.isSupportPositionShift(mDevice)) {
            // The position shift switch stays hidden until getPositionShift gets a good reply.
            positionShiftManager = new PositionShiftManager();
            getPositionShift();
        } else {
            csvPositionShiftSwitch.setVisibility(View.GONE);
        }
    }


    /**
     * 获取位移侦测配置
     */
    public void getPositionShift() {
        // The callback is set before the read is started. A good reply shows the switch and stores
        // the device flag; any failure hides the switch and shows a network error toast.
        positionShiftManager.setCallback(new DevSetInterface.BaseCallback<PositionShiftBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(PositionShiftBean bean) {
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    csvPositionShiftSwitch.setVisibility(View.VISIBLE);
                    positionShiftEnable = bean.getParams().isEnable();
                    // Example: alarmOptions 8192 with the device flag true draws the switch on.
                    // alarmOptions 0, as before the push config arrives, draws it off.
                    if ((alarmOptions & 8192) == 8192 && positionShiftEnable) {
                        csvPositionShiftSwitch.setSwitch(true);
                    } else {
                        csvPositionShiftSwitch.setSwitch(false);
                    }

                } else {
                    // positionShiftEnable is false at this point, so the check below always lands
                    // on off.
                    csvPositionShiftSwitch.setVisibility(View.GONE);
                    positionShiftEnable = false;
                    if ((alarmOptions & 8192) == 8192 && positionShiftEnable) {
                        csvPositionShiftSwitch.setSwitch(true);
                    } else {
                        csvPositionShiftSwitch.setSwitch(false);
                    }
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean bean) {
                // Only failures are reported here; the switch keeps whatever the click set.
                if (bean != null && bean.isResult()) {
                    //这里不做处理
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }
        });
        positionShiftManager.getPositionShift(mDevice.getSn());
    }

    /**
     * Reads the extern alarm flag that backs the wake event switch.
     */
    public void getExternAlarmConfig() {
        MNDevConfigManager.getExternAlarmConfig(this, mDevice.getSn(), new BaseObserver<ExternAlarmBean>() {

            @Override
            public void result(boolean success, ExternAlarmBean externAlarmBean) {
                // Any failure, including a missing result, leaves the wake switch off.
                if (externAlarmBean != null && externAlarmBean.isResult() && externAlarmBean.getParams() != null) {
                    externAlarmEnableSwitchTg = externAlarmBean.getParams().isExternAlarm();
                } else {
                    externAlarmEnableSwitchTg = false;
                }
                // Example: bit 2048 set and the device flag true draws the switch on; if either is
                // missing it draws off.
                if ((alarmOptions & 2048) == 2048 && externAlarmEnableSwitchTg) {
                    ivWakeEventSwitch.setTag("on");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    ivWakeEventSwitch.setTag("off");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
                }
            }
        });
    }

    /**
     * Only turning the wake event on reaches the device, always with true; turning it off just
     * clears bit 2048. A failed reply leaves externAlarmEnableSwitchTg unchanged and shows no
     * message.
     */
    public void setExternAlarmEnable() {
        MNDevConfigManager.setExternAlarmConfig(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean success, DevSetBaseBean bean) {
                if (bean != null && bean.isResult()) {
                    externAlarmEnableSwitchTg = true;
                }

            }
        });
    }

    /**
     * Logs the raw reply as JSON through Gson, then draws one of two switches from the same flag.
     */
    public void getRadarAlarm() {
        MNDevConfigManager.getRadarAlarm(this, mDevice.getSn(), new BaseObserver<RadarAlarmBean>() {
            @Override
            public void result(boolean success, RadarAlarmBean bean) {
                LogUtil.i(TAG, success + " , getRadarAlarm response : " + new Gson().toJson(bean));
                if (bean != null && bean.isResult() && bean.getParams() != null) {
                    humanRadarTg = bean.getParams().isPIRAlarm();
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        // Radar-capable devices test bit 4096 and draw the radar switch; other
                        // devices test bit 1024 and draw the infrared switch.
                        if (humanRadarTg && (alarmOptions & 4096) == 4096) {
                            LogUtil.i(TAG, " 人体雷达监测 on");
                            ivHumanRadarSwitch.setTag("on");
                            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            LogUtil.i(TAG, " 人体雷达监测 off");
                            ivHumanRadarSwitch.setTag("off");
                            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                        }
                    } else {
                        if (humanRadarTg && (alarmOptions & 1024) == 1024) {
                            ivInfraredDetectionSwitch.setTag("on");
                            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            ivInfraredDetectionSwitch.setTag("off");
                            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                        }
                    }
                } else {
                    // Without a usable reply, the switch for this device type is drawn off while
                    // humanRadarTg keeps its earlier value.
                    if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                        ivHumanRadarSwitch.setTag("off");
                        ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                    } else {
                        ivInfraredDetectionSwitch.setTag("off");
                        ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                }
            }
        });
    }

    /**
     * Always asks the device to enable the PIR/radar alarm; both the infrared row and the human
     * radar row call this when switched on. Whatever the reply, it re-reads human shape detection
     * afterwards.
     */
    public void setRadarAlarm() {
        MNDevConfigManager.setRadarAlarm(this, mDevice.getSn(), true, new BaseObserver<DevSetBaseBean>() {

            @Override
            public void result(boolean success, DevSetBaseBean bean) {
                LogUtil.i(TAG, success + " , response : " + new Gson().toJson(bean));
                if (bean != null && bean.isResult()) {
                    humanRadarTg = true;
                }
                getHumanDetectManager();
            }
        });
    }

    /**
     * Builds the human shape manager and its callbacks. A get reply redraws the human body switch,
     * and a set reply is the point where turning the human body switch on becomes visible.
     */
    private void initHumanDetectManager() {
        humenShapeDetectManager = new HumenShapeDetectManager();
        humenShapeDetectManager.setGetCallback(new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(HumenDetectBean humenDetectBean) {
                LogUtil.i(TAG, "-=-=-=-=-=获取人形监测 OnGetDataCallBack -=-=-=-=-=-=-" + new Gson().toJson(humenDetectBean));
                // A failed or empty read leaves humenShapeDetectTg and the switch as they were.
                if (humenDetectBean != null && humenDetectBean.isResult() && humenDetectBean.getParams() != null) {
                    humenShapeDetectTg = humenDetectBean.getParams().isHumenShapeDetect();
                    //判断是否开启人身侦测
                    if ((alarmOptions & 4) == 4 && humenShapeDetectTg) {
                        ivHumanBodySwitch.setTag("on");
                        ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
                    } else {
                        ivHumanBodySwitch.setTag("off");
                        ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                }
            }

            // Does not inspect the reply. It closes the dialog, draws the switch on, then re-reads
            // motion detection and the radar alarm so their switches follow any change on the
            // device. Exceptions are caught and only printed.
            @Override
            public void onSetDataCallback(DevSetBaseBean bean) {
                try {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                    ivHumanBodySwitch.setTag("on");
                    ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
                    getMotionDetectConfig();
                    getRadarAlarm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing when the device lacks human detection, because the manager is then never built.
     */
    private void getHumanDetectManager() {
        if (humenShapeDetectManager != null && mDevice != null) {
            humenShapeDetectManager.getHumenShapeDetect(mDevice.getSn());
        }
    }


    /**
     * Skips the read once onDestroy has released and cleared motionDetectManager.
     */
    private void getMotionDetectConfig() {
        if (motionDetectManager != null) {
            motionDetectManager.getMotionDetectConfig(mDevice.getSn());
        }
    }

    /**
     * A missing or failed reply counts as shelter detection off. Example: with bit 8 set but the
     * device flag false, the switch is still drawn off.
     */
    @Override
    public void onGetBlindDetectData(BlineDetectBean bean) {
        if (bean != null && bean.isResult() && bean.getParams() != null) {
            smartCheckShelterSwitchTg = bean.getParams().isBlineDetect();
        } else {
            smartCheckShelterSwitchTg = false;
        }
        //判断是否开启遮挡报警
        if ((alarmOptions & 8) == 8 && smartCheckShelterSwitchTg) {
            ivCheckShelterSwitch.setTag("on");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckShelterSwitch.setTag("off");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void onSetBlindDetectData(DevSetBaseBean setBaseBean) {

    }

    /**
     * isLocation is true only when the reply carries params with motion tracking on; a null bean
     * or null params gives false.
     */
    @Override
    public void onLocationMobileBack(LocationMobileBean bean) {
        if (bean != null && bean.getParams() != null && bean.getParams().isMotionTrack()) {
            isLocation = true;
        } else {
            isLocation = false;
        }
    }

    @Override
    public void onLocationMobileErr() {
        isLocation = false;
    }

    /**
     * Reached after the confirm button in clickHanmanPushSwitch has turned motion tracking off. It
     * then enables human shape detection, whose set reply draws the human body switch on.
     */
    @Override
    public void onLocationMobileSet() {
        isLocation = false;
        if (humenShapeDetectManager != null) {
            humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
        }

    }

    /**
     * Enables or greys out the motion, face and push time rows together. In both cases it draws
     * the motion and face switches off and clears the face flag.
     */
    private void exitChannelDev(boolean enable) {
        if (enable) {
            rlCheckMoveLay.setEnabled(true);
            rlCheckFaceLay.setEnabled(true);
            rlSetpushtimeLay.setEnabled(true);
            tvMotionTitle.setTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
            tvFaceTitle.setTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
            tvPushSetTitle.setTextColor(ContextCompat.getColor(this, R.color.style_dark_text_color));
        } else {
            rlCheckMoveLay.setEnabled(false);
            rlCheckFaceLay.setEnabled(false);
            rlSetpushtimeLay.setEnabled(false);
            tvMotionTitle.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
            tvFaceTitle.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
            tvPushSetTitle.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
        }
        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
        ivCheckMoveSwitch.setTag("off");
        ivCheckFaceSwitch.setTag("off");
        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
        smartCheckFaceSwitchTg = false;
    }

    /**
     * Every reply, good or bad, marks the SDK side done and calls checkReqFinish, so the loading
     * dialog never waits on the cloud-record request once it has answered.
     */
    private class ACRecordCallBack implements DevSetInterface.AlarmCloudRecordCallBack {
        @Override
        public void onAlarmCloudRecordBack(AlarmCloudRecordBean bean) {
            if (bean != null && bean.getParams() != null) {
                enableUpload = bean.getParams().isMNAlarmCloudRecord();
                // The record time is raised to at least 10: a reply of 5 gives 10, and a reply of
                // 30 stays 30.
                mRecordTime = bean.getParams().getRecordTime() >= 10 ? bean.getParams().getRecordTime() : 10;
            }
            // When the bean or its params is null, enableUpload keeps its earlier value and the
            // switch is redrawn from it.
            if (enableUpload) {
                cloudIg.setTag("on");
                cloudIg.setImageResource(R.mipmap.st_switch_on);
            } else {
                cloudIg.setTag("off");
                cloudIg.setImageResource(R.mipmap.st_switch_off);
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBack(DevSetBaseBean baseBean) {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean nvrBean) {
            // Marks the SDK side done first, then takes the first channel entry that succeeded
            // with params and stops there. On this path the record time is not raised to 10.
            // nvrBean itself must not be null.
            initReqSDK = true;
            checkReqFinish();
            if (nvrBean.isResult() && nvrBean.getParams() != null && nvrBean.getParams().size() != 0) {
                for (AlarmCloudRecordBean bean : nvrBean.getParams()) {
                    if (bean.isResult() && bean.getParams() != null) {
                        enableUpload = bean.getParams().isMNAlarmCloudRecord();
                        mRecordTime = bean.getParams().getRecordTime();
                        if (enableUpload) {
                            cloudIg.setTag("on");
                            cloudIg.setImageResource(R.mipmap.st_switch_on);
                        } else {
                            cloudIg.setTag("off");
                            cloudIg.setImageResource(R.mipmap.st_switch_off);
                        }
                        return;
                    }
                }
            }
        }

        @Override
        public void onNvrAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean bean) {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrAlarmCloudRecordBackErr() {
            initReqSDK = true;
            checkReqFinish();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    /**
     * Static, so it is shared across instances. In this class it is reset in onCreate and only
     * logged in onDestroy.
     */
    public static boolean hasChange = false;

    /**
     * Handles motion detection replies. Each path ends in checkReqFinish, and the multi-channel
     * paths also keep motion and face detection exclusive on screen.
     */
    private class MDetectCallBack implements DevSetInterface.MotionDetectCallBack {
        @Override
        public void onMotionDetectBack(MotionDetectBean bean) {
            setMotionDetectView(bean);
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onMotionDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrMotionDetectBack(MotionDetectNvrBean nvrBean) {
            // Picks the entry whose channel equals mChannelId. If none matches, detectBean stays
            // null and the switch is drawn off with sensitivity 0.
            MotionDetectBean detectBean = null;
            if (nvrBean != null && nvrBean.getParams() != null) {
                for (MotionDetectBean bean : nvrBean.getParams()) {
                    if (mChannelId == bean.getChannel()) {
                        detectBean = bean;
                        break;
                    }
                }
            }
            setMotionDetectView(detectBean);
            if (detectBean != null && detectBean.getParams() != null) {
                enableMotionDetect = detectBean.getParams().isMotionDetect();
                sensitivity = detectBean.getParams().getSensitivity();
            } else {
                enableMotionDetect = false;
                sensitivity = 0;
            }
            // Motion on greys out the face row and draws face off. Motion off re-enables the face
            // row only if an earlier error code has not ruled face detection out.
            if (enableMotionDetect) {
                rlCheckFaceLay.setEnabled(false);
                tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                ivCheckFaceSwitch.setTag("off");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            } else {
                if (faceIsSupport) {
                    rlCheckFaceLay.setEnabled(true);
                    tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                }
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrMotionDetectBackErr() {
            setMotionDetectView(null);
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetMotionDetectBack(DevSetBaseBean bean) {
            // The bean must not be null. On success the switch follows enableMotionDetect, which
            // the click already set, and human shape is re-read.
            if (bean.isResult()) {
                if (enableMotionDetect) {
                    ivCheckMoveSwitch.setTag("on");
                    LogUtil.i(TAG, "设置=true");
                    ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    ivCheckMoveSwitch.setTag("off");
                    LogUtil.i(TAG, "设置false");
                    ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                }
                getHumanDetectManager();
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetMotionDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrMotionDetectBack(DevSetMoreBaseBean nvrBean) {
            // Only the first entry is examined, since the request carries one channel. Codes 402
            // and 409 each show their own message, hide the detection rows and draw motion off.
            // Any other failure code leaves the switch as clicked.
            if (nvrBean.isResult() && nvrBean.getParams() != null && nvrBean.getParams().size() != 0) {
                DevSetBaseBean bean = nvrBean.getParams().get(0);
                if (bean.isResult()) {
                    if (enableMotionDetect) {
                        ivCheckMoveSwitch.setTag("on");
                        LogUtil.i(TAG, "设置=true");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
                        rlCheckFaceLay.setEnabled(false);
                        tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    } else {
                        ivCheckMoveSwitch.setTag("off");
                        LogUtil.i(TAG, "设置false");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        if (faceIsSupport) {
                            rlCheckFaceLay.setEnabled(true);
                            tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                        }
                    }
                } else {
                    if (bean.getCode() == 402) {
                        ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                        llDetetion.setVisibility(View.GONE);
                        rlDetection.setVisibility(View.GONE);
                        ivCheckMoveSwitch.setTag("off");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        smartCheckFaceSwitchTg = false;
                    } else if (bean.getCode() == 409) {
                        ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));

                        llDetetion.setVisibility(View.GONE);
                        rlDetection.setVisibility(View.GONE);
                        ivCheckMoveSwitch.setTag("off");
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                    }
                }
            } else {
                // An empty or failed reply is handled as a transport error. That path reverts the
                // click and finishes the wait itself, so the return avoids finishing it twice.
                onSetNvrMotionDetectBackErr();
                return;
            }
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Flips enableMotionDetect and the switch back, since the failed request had already
         * changed them in clickN2MotionDetection.
         */
        @Override
        public void onSetNvrMotionDetectBackErr() {
            initReqSDK = true;
            enableMotionDetect = !enableMotionDetect;
            ivCheckMoveSwitch.setTag(enableMotionDetect ? "on" : "off");
            ivCheckMoveSwitch.setImageResource(enableMotionDetect ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            checkReqFinish();
        }
    }

    /**
     * Static list of region polygons. It is filled by each good region read and sent back
     * unchanged when the region switch is toggled; being static, it keeps its contents beyond this
     * activity.
     */
    public static List<List<DetectRegion.ParamsBean.RegionBean>> areaPointList = new ArrayList<>();

    private class DetectRegionCbk implements DevSetInterface.DetectRegionCallBack {
        @Override
        public void onGetDetectRegionBack(DetectRegion bean) {
            boolean enable;
            if (bean != null && bean.isResult() && bean.getParams() != null) {
                // Cleared only on a good reply, so a failed read keeps the previous regions.
                areaPointList.clear();
                if (bean.getParams().getRegion() != null && bean.getParams().getRegion().size() != 0) {
                    areaPointList.addAll(bean.getParams().getRegion());
                }
                enable = bean.getParams().isEnable();
            } else {
                enable = false;
            }
            // The region edit row is shown only while the region is enabled.
            if (enable) {
                ivAlarmSwitch.setTag("on");
                ivAlarmSwitch.setImageResource(R.mipmap.st_switch_on);
                rlSetAlarmAreaLay.setVisibility(View.VISIBLE);
            } else {
                ivAlarmSwitch.setTag("off");
                ivAlarmSwitch.setImageResource(R.mipmap.st_switch_off);
                rlSetAlarmAreaLay.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSetDetectRegionBack(DevSetBaseBean bean) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            if (bean != null && bean.isResult()) {
                // The click left the tag unchanged and used it to choose the new value, so success
                // inverts it here: "off" becomes on and shows the edit row, and "on" becomes off
                // and hides it. A failure keeps the tag and shows an error.
                if ("off".equals(ivAlarmSwitch.getTag())) {
                    ivAlarmSwitch.setTag("on");
                    ivAlarmSwitch.setImageResource(R.mipmap.st_switch_on);
                    rlSetAlarmAreaLay.setVisibility(View.VISIBLE);
                } else {
                    ivAlarmSwitch.setTag("off");
                    ivAlarmSwitch.setImageResource(R.mipmap.st_switch_off);
                    rlSetAlarmAreaLay.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        }
    }

    private class FaceCallBack implements DevSetInterface.FaceDetectCallBack {
        @Override
        public void onFaceDetectBack(FaceDetectBean bean) {
            initReqSDK = true;
            // A null bean or null params keeps the previous face flag. Example: with the flag true
            // but bit 16 clear, the switch still draws off.
            if (bean != null && bean.getParams() != null) {
                smartCheckFaceSwitchTg = bean.getParams().isFaceDetection();
            }
            if ((alarmOptions & 16) == 16 && smartCheckFaceSwitchTg) {
                ivCheckFaceSwitch.setTag("on");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
            } else {
                ivCheckFaceSwitch.setTag("off");
                ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
            }
            checkReqFinish();
        }

        @Override
        public void onFaceDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrFaceDetectBack(FaceDetectNvrBean nvrBean) {
            // Entries that failed before the first good one pass their code to setFaceDetectView.
            // The first good entry sets the flag, marks face detection supported and ends the
            // loop.
            if (nvrBean.isResult() && nvrBean.getParams() != null && nvrBean.getParams().size() > 0) {
                for (FaceDetectBean bean : nvrBean.getParams()) {
                    if (bean.isResult() && bean.getParams() != null) {
                        smartCheckFaceSwitchTg = bean.getParams().isFaceDetection();
                        setFaceDetectView(0);
                        break;
                    } else {
                        setFaceDetectView(bean.getCode());
                    }
                }
                // Face on forces the motion switch off and hides and greys the motion rows; face
                // off makes the motion row usable again.
                if (smartCheckFaceSwitchTg) {
                    ivCheckFaceSwitch.setTag("on");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                    ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                    ivCheckMoveSwitch.setTag("off");
                    rlDetection.setVisibility(View.GONE);
                    llDetetion.setVisibility(View.GONE);
                    tvMotionTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                    rlCheckMoveLay.setEnabled(false);
                } else {
                    ivCheckFaceSwitch.setTag("off");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    rlCheckMoveLay.setEnabled(true);
                    tvMotionTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                }
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onNvrFaceDetectBackErr() {
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetFaceDetectBack(DevSetBaseBean bean) {
            // The bean must not be null. The click already set smartCheckFaceSwitchTg, so success
            // only redraws the switch from it, and failure only shows a message.
            if (bean.isResult()) {
                if (smartCheckFaceSwitchTg) {
                    smartCheckFaceSwitchTg = true;
                    ivCheckFaceSwitch.setTag("on");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    ivCheckFaceSwitch.setTag("off");
                    ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                    smartCheckFaceSwitchTg = false;
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetFaceDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrFaceDetectBack(DevSetMoreBaseBean nvrBean) {
            if (nvrBean.isResult() && nvrBean.getParams() != null && nvrBean.getParams().size() != 0) {
                DevSetBaseBean bean = nvrBean.getParams().get(0);
                // Same first-entry rule as the motion reply. Success applies the same face/motion
                // exclusion as the read, and codes 402, 409 and 421 each show their own message
                // and force face off.
                if (bean.isResult()) {
                    if (smartCheckFaceSwitchTg) {
                        smartCheckFaceSwitchTg = true;
                        ivCheckFaceSwitch.setTag("on");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
                        ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
                        ivCheckMoveSwitch.setTag("off");
                        rlDetection.setVisibility(View.GONE);
                        llDetetion.setVisibility(View.GONE);
                        tvMotionTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                        rlCheckMoveLay.setEnabled(false);
                    } else {
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                        smartCheckFaceSwitchTg = false;
                        rlCheckMoveLay.setEnabled(true);
                        tvMotionTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                    }
                } else {
                    if (bean.getCode() == 402) {
                        ToastUtils.MyToastCenter(getString(R.string.set_channel_no_dev));
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                        smartCheckFaceSwitchTg = false;
                    } else if (bean.getCode() == 409) {
                        ToastUtils.MyToastCenter(getString(R.string.unsupported_Motion_And_Smart_Both_Enable));
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                        smartCheckFaceSwitchTg = false;
                    } else if (bean.getCode() == 421) {
                        ToastUtils.MyToastCenter(getString(R.string.unsupport_Facedetection));
                        ivCheckFaceSwitch.setTag("off");
                        ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
                        smartCheckFaceSwitchTg = false;
                    }
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
            initReqSDK = true;
            checkReqFinish();
        }

        @Override
        public void onSetNvrFaceDetectBackErr() {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            initReqSDK = true;
            checkReqFinish();
        }

        /**
         * Code 0 makes the face row usable and marks face detection supported. Codes 401, 402 and
         * 421 grey the row out and mark it unsupported. Any other code changes nothing.
         */
        public void setFaceDetectView(int code) {
            if (code == 0) {
                rlCheckFaceLay.setVisibility(View.VISIBLE);
                rlCheckFaceLay.setEnabled(true);
                tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_dark_text_color));
                faceIsSupport = true;
            } else if (code == 401
                    || code == 402) {
                rlCheckFaceLay.setVisibility(View.VISIBLE);
                rlCheckFaceLay.setEnabled(false);
                tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                faceIsSupport = false;
            } else if (code == 421) {
                rlCheckFaceLay.setVisibility(View.VISIBLE);
                rlCheckFaceLay.setEnabled(false);
                tvFaceTitle.setTextColor(ContextCompat.getColor(DevSetAlarmActivity.this, R.color.style_gray_2_text_color));
                faceIsSupport = false;
            }
        }
    }

    /**
     * Motion detection sensitivity, separate from mSensitivity: 100 shows high, 50 shows center,
     * and anything else shows low. It is sent with motion set requests and passed to
     * DevSetSmartActivity.
     */
    private int sensitivity = 0;

    /**
     * Stores the device's motion flag and sensitivity, then redraws the tip and the switch. A null
     * bean counts as off with sensitivity 0, which shows the low label.
     */
    private void setMotionDetectView(MotionDetectBean bean) {
        if (bean != null && bean.getParams() != null) {
            enableMotionDetect = bean.getParams().isMotionDetect();
            sensitivity = bean.getParams().getSensitivity();
        } else {
            enableMotionDetect = false;
            sensitivity = 0;
        }
        if (sensitivity == 100) {
            tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
        } else if (sensitivity == 50) {
            tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
        } else {
            tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
        }

        // Example: alarmOptions 2 with motion on draws the switch on; alarmOptions 6 with motion
        // off draws it off.
        if ((alarmOptions & 2) == 2 && enableMotionDetect) {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }
    }

    /**
     * Every clickable row lands here. Most toggles change one alarmOptions bit, redraw their
     * switch and call setPushconfig; some also enable the device-side feature when switching on.
     */
    @OnClick({R.id.rl_setpushtimeLay, R.id.rl_cry_lay, R.id.rl_check_face_lay, R.id.csv_position_shift_switch, R.id.rl_check_move_lay, R.id.sis_sensitivity, R.id.ll_n2s_human_body_lay, R.id.ll_strongBox_lay, R.id.rl_detection, R.id.cloud_ig, R.id.rl_check_shelter, R.id.rl_infrared_alarm_lay, R.id.rl_wake_event_lay, 2131298416, R.id.ll_alarmArea_switch_lay, R.id.rl_set_alarmArea_lay, R.id.set_advanced_settings, R.id.rl_human_radar_lay, R.id.ll_notify_dir_lay, R.id.csv_person_crossing_line_switch, R.id.siv_person_crossing_line_detection, R.id.csv_person_area_alarm_switch, R.id.siv_person_area_alarm_detection})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cloud_ig:
                clickCloud();
                break;
            case R.id.csv_position_shift_switch: //位移侦测开关
                clickPositionShiftSwitch();
                break;
            case R.id.ll_alarmArea_switch_lay:
                if (progressHUD != null) {
                    progressHUD.show();
                }
                // The tag is left alone here; onSetDetectRegionBack flips it once the device
                // answers.
                if ("off".equals(ivAlarmSwitch.getTag())) {
                    detectRegionManager.setDetectRegion(mDevice.getSn(), true, 0, areaPointList);
                } else {
                    detectRegionManager.setDetectRegion(mDevice.getSn(), false, 0, areaPointList);
                }
                break;
            case R.id.ll_notify_dir_lay:
                // Constants.ISCLICK is cleared before the screen starts, so a second tap cannot
                // open it twice; onPause sets it back to true.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, NotifyDirectionsActivity.class);
                    intent.putExtra("isAdvancedSettings", false);
                    startActivity(intent);
                }
                break;
            case R.id.ll_n2s_human_body_lay:
                UMenEventManager.setClickSetAlarmHumanSwitch();//事件：setAlarm   说明：设置推送-开启人形开关

                clickHanmanPushSwitch();
                break;

            case R.id.rl_check_move_lay:
                UMenEventManager.setClickSetAlarmMoveSwitch();//事件：setAlarm   说明：设置推送-开启移动侦测开关

                clickN2MotionDetection();
                break;
            case R.id.rl_check_face_lay:
                clickSmartFaceSwitch();
                break;
            case R.id.rl_set_alarmArea_lay://设置侦测区

                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent_setAlamArea = new Intent(this, com.dortavio.camera.activity.devconfiguration.areas.DevSetAlarmAreaActivity.class);
                    intent_setAlamArea.putExtra("deviceBean", mDevice);
                    startActivity(intent_setAlamArea);
                }
                break;

            case R.id.rl_infrared_alarm_lay:

                UMenEventManager.setClickSetAlarmPirSwitch();//事件：setClickSetAlarmPirSwitch

                // Switching on also asks the device to enable the PIR alarm through setRadarAlarm.
                // Switching off only clears bit 1024 and leaves the device setting as it was.
                if ("off".equals(ivInfraredDetectionSwitch.getTag())) {
                    alarmOptions |= 1024;
                    ivInfraredDetectionSwitch.setTag("on");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                    setRadarAlarm();
                } else {
                    alarmOptions &= ~1024;
                    ivInfraredDetectionSwitch.setTag("off");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                }
                setPushconfig();
                break;
            case R.id.rl_cry_lay:
                clickSoundPushSwitch();
                break;
            case R.id.rl_check_shelter:
                // Same pattern for shelter: only switching on calls the device, and only if the
                // blind detect manager was built.
                if ("on".equals(ivCheckShelterSwitch.getTag())) {
                    ivCheckShelterSwitch.setTag("off");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
                    alarmOptions &= ~8;
                } else {
                    ivCheckShelterSwitch.setTag("on");
                    ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
                    alarmOptions |= 8;
                    if (blineDetectManager != null) {
                        blineDetectManager.setBindDetectData(mDevice.getSn(), true);
                    }
                }
                setPushconfig();
                break;
            case R.id.rl_setpushtimeLay:
                // The result comes back under request code 6000, which makes onActivityResult
                // re-read the push config whatever the result code.
                Intent intent = new Intent(this, DevSetPushtimeActivity.class);
                intent.putExtra("DevPushConfig", mPushConfigBean);
                intent.putExtra("deviceBean", mDevice);
                intent.putExtra("channelId", mChannelId);
                startActivityForResult(intent, 6000);
                break;
            case R.id.sis_sensitivity:
                // Passes the current push settings; the chosen level comes back under request code
                // 5000.
                Intent alarmSetActivity = new Intent(this, SensitivityActivity.class);
                alarmSetActivity.putExtra("deviceBean", mDevice);
                alarmSetActivity.putExtra("alarmOptions", alarmOptions);
                alarmSetActivity.putExtra("sensitivity", mSensitivity);
                alarmSetActivity.putExtra("sleepenable", mSleepenable);
                alarmSetActivity.putExtra("sleepTimeRange", mSleepTimeRange);
                startActivityForResult(alarmSetActivity, 5000);
                break;
            case R.id.rl_detection:
                // Constants.isAbout works the opposite way from ISCLICK: the screen starts only
                // while it is false.
                if (!Constants.isAbout) {
                    Constants.isAbout = true;
                    Intent intentAbout = new Intent(this, DevSetSmartActivity.class);
                    intentAbout.putExtra("mDevice", mDevice);
                    intentAbout.putExtra("sensitivity", sensitivity);
                    intentAbout.putExtra("enableMotionDetect", enableMotionDetect);
                    intentAbout.putExtra("channelId", mChannelId);
                    // A result with code 20 carries the new sensitivity in the "level" extra.
                    startActivityForResult(intentAbout, 1);
                }
                break;
            case R.id.ll_strongBox_lay:
                clickstrongBoxDetection();
                break;
            case R.id.set_advanced_settings:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetAlarmHeight();//设置高级设置

                    Intent intent_advancedPushSettings = new Intent(this, AdvancedPushSettingsActivity.class);
                    intent_advancedPushSettings.putExtra("deviceBean", mDevice);
                    startActivity(intent_advancedPushSettings);
                }
                break;
            case R.id.rl_human_radar_lay:
                if ("off".equals(ivHumanRadarSwitch.getTag())) {
                    alarmOptions |= 4096;
                    ivHumanRadarSwitch.setTag("on");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
                    setRadarAlarm();
                } else {
                    alarmOptions &= ~4096;
                    ivHumanRadarSwitch.setTag("off");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                }
                setPushconfig();
                break;

            case R.id.rl_wake_event_lay://提醒事件推送开关
                if ("on".equals(ivWakeEventSwitch.getTag())) {
                    alarmOptions &= ~2048;
                    ivWakeEventSwitch.setTag("off");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
                } else {
                    alarmOptions |= 2048;
                    ivWakeEventSwitch.setTag("on");
                    ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
                    setExternAlarmEnable();
                }
                setPushconfig();
                break;


            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000 && data != null) {
            // A missing extra defaults to 1, which is high. Only the label changes here; the new
            // level goes out with the next setPushconfig.
            mSensitivity = data.getIntExtra("sensitivity", 1);
            setSensitivity();
        } else if (requestCode == 6000) {
            if (progressHUD != null) {
                progressHUD.show();
            }
            // Only the push config is re-read, so the SDK side is marked done in advance.
            initReqSDK = true;
            initReqHttp = false;
            devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), mChannelId);
        } else if (requestCode == 1 && resultCode == 20 && data != null) {
            // -1 means the "level" extra was missing. Values 100, 50 and 1 update the label, and
            // other values leave it as it is.
            sensitivity = data.getIntExtra("level", -1);
            if (sensitivity != -1) {
                if (sensitivity == 100) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_height));
                } else if (sensitivity == 50) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_center));
                } else if (sensitivity == 1) {
                    tvDetectionTip.setText(getString(R.string.sis_sensitivity_low));
                }
            }
        }
    }

    /**
     * Example: level 2 shows center, while level 0 or 7 falls to the default and shows high, the
     * same as 1.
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

    public void clickSmartFaceSwitch() {
        // Face uses bits 16 and 32 together, set and cleared as a pair.
        if ("on".equals(ivCheckFaceSwitch.getTag())) {
            smartCheckFaceSwitchTg = false;
            alarmOptions &= ~16;
            alarmOptions &= ~32;
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
        } else {
            smartCheckFaceSwitchTg = true;
            alarmOptions |= 16;
            alarmOptions |= 32;
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
        }
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        // Only switching on reaches the device. Type 4 devices send a one-channel list and wait
        // for the SDK reply; other devices mark the SDK side done up front. The push config is
        // saved in every case.
        if (smartCheckFaceSwitchTg) {
            if (mDevice.getType() == 4) {
                initReqSDK = false;
                ArrayList<FaceBean> faceBeans = new ArrayList<>();
                FaceBean facebean = new FaceBean();
                facebean.setChannel(mChannelId);
                facebean.setFaceDetection(smartCheckFaceSwitchTg);
                faceBeans.add(facebean);
                faceDetectManager.setNvrFaceDetectConfig(mDevice.getSn(), faceBeans);
            } else {
                initReqSDK = true;
                faceDetectManager.setFaceDetectConfig(mDevice.getSn(), true);
            }

        }
        setPushconfig();
    }

    /**
     * Works like clickSmartFaceSwitch but for motion, using bit 2 and the current sensitivity.
     * enableMotionDetect is set before sending, so a failed multi-channel request can revert it.
     */
    private void clickN2MotionDetection() {
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        if ("off".equals(ivCheckMoveSwitch.getTag())) {
            enableMotionDetect = true;//移动侦测 enable
            alarmOptions |= 2;
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
            LogUtil.i("68ttt", "开启中：" + enableMotionDetect);
        } else {
            enableMotionDetect = false;
            alarmOptions &= ~2;
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }
        if (enableMotionDetect) {
            if (mDevice.getType() == 4) {
                initReqSDK = false;
                ArrayList<MotionDetect> motionDetects = new ArrayList<>();
                MotionDetect detect = new MotionDetect();
                detect.setChannel(mChannelId);
                detect.setMotionDetect(enableMotionDetect);
                detect.setSensitivity(sensitivity);
                motionDetects.add(detect);
                motionDetectManager.setNvrMotionDetectConfig(mDevice.getSn(), motionDetects);
            } else {
                initReqSDK = true;
                motionDetectManager.setMotionDetectConfig(mDevice.getSn(), sensitivity, true);
            }
        }
        setPushconfig();
    }

    /**
     * 位移侦测推送开关
     */
    private void clickPositionShiftSwitch() {
        // The compound switch's own state decides the direction. Only switching on calls the
        // device, and only when position shift is supported.
        if (csvPositionShiftSwitch.getSwitchState()) {
            csvPositionShiftSwitch.setSwitch(false);
            alarmOptions &= ~8192;
        } else {
            csvPositionShiftSwitch.setSwitch(true);
            alarmOptions |= 8192;
            if (positionShiftManager != null) {
                positionShiftManager.setPositionShift(mDevice.getSn(), true);
            }
        }
        setPushconfig();
    }

    /**
     * 保险箱提醒推送开关
     */
    private void clickstrongBoxDetection() {
        // Strong box makes no device call; only bit 512 changes before the push config is saved.
        if ("on".equals(ivStrongBoxSwitch.getTag())) {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
            alarmOptions &= ~512;
        } else {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
            alarmOptions |= 512;
        }
        setPushconfig();

    }

    /**
     * 调用设置接口
     */
    public void setPushconfig() {
        if (progressHUD != null) {
            progressHUD.show();
        }
        devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), mChannelId, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-arms the launch guard so the guarded screens can open again after the user returns.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber and releases the helper and two managers.
        // getMotionDetectConfig checks the cleared field before using it.
        EventBus.getDefault().unregister(this);
        if (devPushCfgHelper != null)
            devPushCfgHelper.onDestory();
        if (recordConfigManager != null) {
            recordConfigManager.onRelease();
            recordConfigManager = null;
        }
        if (motionDetectManager != null) {
            motionDetectManager.onRelease();
            motionDetectManager = null;
        }
        LogUtil.i(TAG, "onDestroy: hasChange = " + hasChange);
        finish();
        super.onDestroy();
    }

    public void clickCloud() {
        // Flips the upload flag and sends the cloud-record setting. No push-config request
        // follows, so the HTTP side is marked done.
        if ("on".equals(cloudIg.getTag())) {
            cloudIg.setTag("off");
            cloudIg.setImageResource(R.mipmap.st_switch_off);
            enableUpload = false;
        } else {
            cloudIg.setTag("on");
            cloudIg.setImageResource(R.mipmap.st_switch_on);
            enableUpload = true;
        }
        initReqHttp = true;
        if (progressHUD != null) {
            progressHUD.show();
        }
        // Type 4 devices get the setting on channels 0 to 3; other devices get one entry for
        // channel 0.
        if (mDevice.getType() == 4) {
            recordConfigManager.setNvrAlarmCloudRecordConfig(mDevice.getSn(), getAlarmCloudRecordNvrSetBeans());
        } else {
            recordConfigManager.setAlarmCloudRecordConfig(mDevice.getSn(), getAlarmCloudRecordNvrSetBean());
        }
    }

    /**
     * 人形消息推送
     */
    private void clickHanmanPushSwitch() {
        // Switching on sets bit 4 but does not draw the switch; it turns on in the human shape set
        // callback once the device confirms.
        if (!"on".equals(ivHumanBodySwitch.getTag())) {//打开人体侦测
            alarmOptions |= 4;
            if (progressHUD != null) {
                progressHUD.show();
            }
            if (AbilityToolsByType.isXMType(mDevice)) {
                // With motion tracking on, the user must first confirm turning it off, and the
                // chain continues in onLocationMobileSet. setPushconfig below runs right away,
                // before the dialog is answered.
                if (isLocation) {
                    new RuleAlertDialog(this).builder().setTitle(getString(R.string.tip_tips))
                            .setMsg(getString(R.string.tv_maitu_human))
                            .setPositiveButton(getString(R.string.confirm), v -> {
                                if (progressHUD != null) {
                                    progressHUD.show();
                                }
                                locationMobileConfigManager.setLocationMobileConfig(mDevice.getSn(), false);
                            })
                            .setNegativeButton(getString(R.string.cancel_text), null)
                            .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                            .show();
                } else {
                    if (humenShapeDetectManager != null) {
                        humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
                    }
                }
            } else {
                humenShapeDetectManager.setHumenShapeDetect(mDevice.getSn(), true);
            }
        } else {//关闭人体侦测
            // Switching off only clears the bit; human shape detection on the device is left as it
            // is.
            alarmOptions &= ~4;
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        setPushconfig();
    }

    /**
     * Cry push makes no device call; only bit 256 changes before the push config is saved.
     */
    private void clickSoundPushSwitch() {
        if (!"on".equals(ivCrySwitch.getTag())) {
            alarmOptions |= 256;
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            alarmOptions &= ~256;
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        initReqSDK = true;
        initReqHttp = false;
        if (progressHUD != null) {
            progressHUD.show();
        }
        setPushconfig();
    }

    /**
     * Example: a cloud-record reply sets initReqSDK while the push config is still pending, and
     * nothing happens. The push-config reply then sets initReqHttp, both flags are true, the
     * dialog closes, and both go back to false for the next round.
     */
    public void checkReqFinish() {
        if (initReqSDK && initReqHttp) {
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
            initReqSDK = false;
            initReqHttp = false;
        }
    }

    /**
     * Write replies close the dialog directly, without going through the completion flags.
     */
    @Override
    public void onSetDevCfgSuc() {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onSetDevCfgFailed(String err) {
        LogUtil.i(TAG, "onSetDevCfgFailed ==> " + err);
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetDevCfgFailed(String err) {
        // A failed read still completes the HTTP side, so the dialog can close once the SDK side
        // is done.
        initReqHttp = true;
        checkReqFinish();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        LogUtil.i(TAG, "onGetDevCfgFailed ==> " + err);
    }

    /**
     * Sleep enable flag and sleep ranges from the push config. setPushconfig sends them back
     * unchanged, and they are passed to SensitivityActivity.
     */
    private int mSleepenable = 0;
    private ArrayList<SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();

    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean devpushConfigBean) {
        // The stored mask is cut down by the device's own mask. Example: stored 6 (bits 2 and 4)
        // with a device mask holding only bit 2 gives 2.
        alarmOptions = devpushConfigBean.getAlarmTypeOptions();
        alarmOptions = MnKitAlarmType.getAllAlarmOptionByDevice(mDevice) & alarmOptions;
        mSensitivity = devpushConfigBean.getLevel();
        mSleepenable = devpushConfigBean.getSleepenable();
        // Cleared before refilling, so repeated reads, such as after DevSetPushtimeActivity
        // returns, do not pile up ranges.
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(devpushConfigBean.getSleep_time_range());
        setSensitivity();
        // Sleep disabled gives the all-day label. One or two ranges give a push window label, and
        // three or more leave the label untouched.
        if (mSleepenable == 0) {
            tvPushtime.setText(getString(R.string.all_day_detection));
        } else if (mSleepTimeRange.size() == 1) {
            SleepTimeRangeBean time = mSleepTimeRange.get(0);
            String sleep1Etime = UTCTime.getLocalZoneTimeString(time.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT);
            String sleep2Btime = UTCTime.getLocalZoneTimeString(time.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT);
            setPushTimeView(sleep1Etime, sleep2Btime);
        } else if (mSleepTimeRange.size() == 2) {
            SleepTimeRangeBean time1 = mSleepTimeRange.get(0);
            SleepTimeRangeBean time2 = mSleepTimeRange.get(1);
            String sleep1Etime;
            String sleep2Btime;
            // Two ranges split sleep around midnight, and the raw strings decide which end is
            // which. Example: 00:00:00–06:00:00 and 22:00:00–23:59:59 give the window 06:00:00 to
            // 22:00:00 before conversion. If the ranges arrive in the other order, time2's end and
            // time1's start are used instead.
            if ("00:00:00".equals(time1.getBsleeptime()) && "23:59:59".equals(time2.getEsleeptime())) {
                sleep1Etime = time1.getEsleeptime();
                sleep2Btime = time2.getBsleeptime();
            } else {
                sleep1Etime = time2.getEsleeptime();
                sleep2Btime = time1.getBsleeptime();
            }
            sleep1Etime = UTCTime.getLocalZoneTimeString(sleep1Etime, DateUtil.DEFAULT_TIME_FORMAT);
            sleep2Btime = UTCTime.getLocalZoneTimeString(sleep2Btime, DateUtil.DEFAULT_TIME_FORMAT);
            setPushTimeView(sleep1Etime, sleep2Btime);
        }
        // Type 4 devices stop here; their switches are drawn by the multi-channel callbacks
        // instead.
        if (mDevice.getType() == 4) {
            initReqHttp = true;
            checkReqFinish();
            return;
        }
        // Each switch is redrawn from its bit and the device flag saved by the earlier read, which
        // covers reads that arrived while alarmOptions was still 0.
        if ((alarmOptions & 16) == 16 && smartCheckFaceSwitchTg) {
            ivCheckFaceSwitch.setTag("on");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckFaceSwitch.setTag("off");
            ivCheckFaceSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 2) == 2 && enableMotionDetect) {//开启移动侦测
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_on);
            ivCheckMoveSwitch.setTag("on");
        } else {
            ivCheckMoveSwitch.setImageResource(R.mipmap.st_switch_off);
            ivCheckMoveSwitch.setTag("off");
        }
        //判断是否开启人身侦测
        if ((alarmOptions & 4) == 4 && humenShapeDetectTg) {
            ivHumanBodySwitch.setTag("on");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivHumanBodySwitch.setTag("off");
            ivHumanBodySwitch.setImageResource(R.mipmap.st_switch_off);
        }
        // Cry and strong box depend on their bit alone.
        if ((alarmOptions & 256) == 256) {
            ivCrySwitch.setTag("on");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCrySwitch.setTag("off");
            ivCrySwitch.setImageResource(R.mipmap.st_switch_off);
        }

        // Infrared and human radar both use humanRadarTg; initDefoultData hides whichever row does
        // not match the device's ability.
        if ((alarmOptions & (1024)) == 1024 && humanRadarTg) {
            LogUtil.i(TAG, " 红外监测 on");
            ivInfraredDetectionSwitch.setTag("on");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            LogUtil.i(TAG, " 红外监测 off");
            ivInfraredDetectionSwitch.setTag("off");
            ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
        }

        if ((alarmOptions & (4096)) == 4096 && humanRadarTg) {
            LogUtil.i(TAG, " 人体雷达监测 on");
            ivHumanRadarSwitch.setTag("on");
            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            LogUtil.i(TAG, " 人体雷达监测 off");
            ivHumanRadarSwitch.setTag("off");
            ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 512) == 512) {
            ivStrongBoxSwitch.setTag("on");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivStrongBoxSwitch.setTag("off");
            ivStrongBoxSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 2048) == 2048 && externAlarmEnableSwitchTg) {
            ivWakeEventSwitch.setTag("on");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivWakeEventSwitch.setTag("off");
            ivWakeEventSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 8) == 8 && smartCheckShelterSwitchTg) {
            ivCheckShelterSwitch.setTag("on");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivCheckShelterSwitch.setTag("off");
            ivCheckShelterSwitch.setImageResource(R.mipmap.st_switch_off);
        }
        if ((alarmOptions & 8192) == 8192 && positionShiftEnable) {
            csvPositionShiftSwitch.setSwitch(true);
        } else {
            csvPositionShiftSwitch.setSwitch(false);
        }
        // Redrawing is done, so the HTTP side of the first round is complete.
        initReqHttp = true;
        checkReqFinish();
    }

    /**
     * Two preset windows get named labels, and any other window is shown as "HH:mm - HH:mm".
     * Example: "21:30:00" and "06:15:59" give "21:30 - 06:15". A time that does not split into
     * three colon-separated fields shows as 00:00.
     */
    private void setPushTimeView(String sleep1Etime, String sleep2Btime) {
        if ("08:00:00".equals(sleep1Etime) && "19:59:59".equals(sleep2Btime)) {
            LogUtil.i(TAG, "sleep1Etime : " + sleep1Etime);
            LogUtil.i(TAG, "sleep2Btime : " + sleep2Btime);
            tvPushtime.setText(getString(R.string.daytime_detection_only));
        } else if ("20:00:00".equals(sleep1Etime) && "07:59:59".equals(sleep2Btime)) {
            tvPushtime.setText(getString(R.string.push_at_night));
        } else {
            String[] one = sleep1Etime.split(":");
            int eHour = 0;
            int eMinute = 0;
            if (one.length == 3) {
                eHour = Integer.valueOf(one[0]);
                eMinute = Integer.valueOf(one[1]);
            }
            String[] two = sleep2Btime.split(":");
            int bHour = 0;
            int bMinute = 0;
            if (two.length == 3) {
                bHour = Integer.valueOf(two[0]);
                bMinute = Integer.valueOf(two[1]);
            }
            String timeText = String.format(Locale.CHINA, "%02d:%02d - %02d:%02d", eHour, eMinute, bHour, bMinute);
            tvPushtime.setText(timeText);
        }
    }

    /**
     * A single-channel entry on channel 0 with the current record time and upload flag.
     */
    private AlarmCloudRecordNvrSetBean getAlarmCloudRecordNvrSetBean() {
        AlarmCloudRecordNvrSetBean nvrSetBean = new AlarmCloudRecordNvrSetBean();
        nvrSetBean.setChannel(0);
        nvrSetBean.setRecordTime(mRecordTime);
        nvrSetBean.setMNAlarmCloudRecord(enableUpload);
        return nvrSetBean;
    }

    /**
     * Copies the same values to channels 0 through 3.
     */
    private ArrayList<AlarmCloudRecordNvrSetBean> getAlarmCloudRecordNvrSetBeans() {
        ArrayList<AlarmCloudRecordNvrSetBean> setBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AlarmCloudRecordNvrSetBean nvrSetBean = new AlarmCloudRecordNvrSetBean();
            nvrSetBean.setChannel(i);
            nvrSetBean.setRecordTime(mRecordTime);
            nvrSetBean.setMNAlarmCloudRecord(enableUpload);
            setBeans.add(nvrSetBean);
        }
        return setBeans;
    }

    /**
     * EventBus delivers on the main thread, so views can be touched directly. Event types map to
     * switches: 8 motion, 3 face, 11 human body, 13 shelter, 14 radar or infrared, and 17 position
     * shift. Types 11 and 17 store event.isOpen(), type 14 stores the combined result, and the
     * rest only redraw; every branch still needs the alarmOptions bit to draw on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdvancedPushSettingsChanged(AdvancedPushSettingsEvent event) {
        if (event.getType() == 8) {
            if ((alarmOptions & 2) == 2 && event.isOpen()) {//开启移动侦测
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
            //判断是否开启人身侦测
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
            // The same ability test as getRadarAlarm picks the switch. humanRadarTg records the
            // combined result here, so with the bit clear it becomes false even when the event
            // says open.
            if (AbilityTools.isSupportRadarAlarm(mDevice)) {
                if ((alarmOptions & 4096) == 4096 && event.isOpen()) {
                    humanRadarTg = true;
                    ivHumanRadarSwitch.setTag("on");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    humanRadarTg = false;
                    ivHumanRadarSwitch.setTag("off");
                    ivHumanRadarSwitch.setImageResource(R.mipmap.st_switch_off);
                }
            } else {
                if ((alarmOptions & 1024) == 1024 && event.isOpen()) {
                    humanRadarTg = true;
                    ivInfraredDetectionSwitch.setTag("on");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_on);
                } else {
                    humanRadarTg = false;
                    ivInfraredDetectionSwitch.setTag("off");
                    ivInfraredDetectionSwitch.setImageResource(R.mipmap.st_switch_off);
                }
            }

        } else if (event.getType() == 17) {
            // Stored so that a later push-config reply redraws the switch from it.
            positionShiftEnable = event.isOpen();
            if ((alarmOptions & 8192) == 8192 && positionShiftEnable) {
                csvPositionShiftSwitch.setSwitch(true);
            } else {
                csvPositionShiftSwitch.setSwitch(false);
            }
        }
    }

}
