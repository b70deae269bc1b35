/*
 * Drives a camera settings screen for one device, received in the intent as a DevicesBean.
 * onCreate builds one config manager per setting area, each bound to its own callback object.
 * initSetView then shows or hides rows according to the device's ability flags, and getViewData
 * fires the initial get requests while a loading dialog covers the screen. The dialog is dismissed
 * once six completion flags are all true. Taps either send set requests, with the callback
 * redrawing the row, or open child screens whose results return through onActivityResult or
 * EventBus subscribers. Fields such as mirror, dayNight, breathLamp and mDSTEnable are written
 * before a request is sent and read again when its reply arrives.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNJni;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.AlarmAudioConfigManager;
import com.dev.config.AlartModeManager;
import com.dev.config.BreathingLightManager;
import com.dev.config.DevSetConfigManager;
import com.dev.config.DevSetInterface;
import com.dev.config.HumenShapeBoxManager;
import com.dev.config.LanguageManager;
import com.dev.config.LightCompensationManager;
import com.dev.config.LocalesTimeManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.TimeZoneManager;
import com.dev.config.VideoInfoManager;
import com.dev.config.bean.AlarmAudioConfigBean;
import com.dev.config.bean.AlartBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.bean.HumenShapeBoxBean;
import com.dev.config.bean.LanguageBean;
import com.dev.config.bean.LightCompensationBean;
import com.dev.config.bean.LocalesConfigBean;
import com.dev.config.bean.MHWorkModeBean;
import com.dev.config.bean.NetLightCallBean;
import com.dev.config.bean.SetWorkModeBean;
import com.dev.config.bean.TimeZoneBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.dev.config.bean.WorkModeBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.homepage.RulerAcrdActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.bean.ZoneTimeEvent;
import com.dortavio.camera.dialog.BackLightDialog;
import com.dortavio.camera.dialog.CameraDialog;
import com.dortavio.camera.dialog.DayLightDialog;
import com.dortavio.camera.dialog.EyeModelDialog;
import com.dortavio.camera.dialog.PhoneDialog;
import com.dortavio.camera.dialog.WorkModelDialog;
import com.dortavio.camera.event.LowPowerWorkModeEvent;
import com.dortavio.camera.event.VideoFpsChangedEvent;
import com.dortavio.camera.event.VideoModelChangedEvent;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.presenter.SETMainHelper;
import com.dortavio.camera.presenter.viewinface.SETMainView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摄像机设置
 **/
public class DevCameraSetActivity extends BaseActivity implements SETMainView {
    public final static String TAG = DevCameraSetActivity.class.getName();
    private BreathingLightManager netLightManager;                    //呼吸灯设置
    /**
     * Holds the lamp state to send; onClick flips it before setNetLightConfig, and
     * onSetNetLightCallBack reads it to decide which switch image to draw once the device
     * confirms.
     */
    private boolean breathLamp = false;             //是否打开呼吸灯
    /**
     * The row's tag holds "on" or "off" and is set only by LightCallBack; onClick reads it to
     * choose the toggle direction, so a tag still null after a failed load counts as off.
     */
    @BindView(R.id.breathing_lamp)  //呼吸灯
            SettingItemSwitch breathingLamp;
    @BindView(R.id.set_phone)  //双向对讲
            SettingItemView setPhone;
    @BindView(R.id.set_audio)   //音量设置
            SettingItemView setAudio;

    @BindView(R.id.humen_set)
    SettingItemSwitch humenSet;
    @BindView(R.id.light_chepai)  //车牌灯
    SettingItemSwitch lightChepai;

    @BindView(R.id.setting_look)
    SettingItemView settingLook;
    @BindView(R.id.setting_dayLight_new)
    SettingItemView settingDayLightNew;
    @BindView(R.id.setting_lightC)
    SettingItemView settingLightC;
    @BindView(R.id.setting_work_model)
    SettingItemView settingWorkModel;
    @BindView(R.id.white_light)
    SettingItemView whiteLight;
    /**
     * Each dialog below is created on first tap and then reused, so its callbacks are bound once
     * and read the activity's fields at the time they fire.
     */
    private CameraDialog cameraDialog;
    private DayLightDialog dayLightDialog;
    private BackLightDialog backLightDialog;
    private PhoneDialog phoneDialog;
    private WorkModelDialog workModelDialog;
    private RuleAlertDialog restoreDialog;

    @BindView(R.id.dev_model_eye)
    SettingItemView devModelEye;
    @BindView(R.id.dev_alarm)
    SettingItemSwitch devAlarm;
    @BindView(R.id.set_zone)
    SettingItemView setZone;
    @BindView(R.id.alert_action)
    SettingItemView alertAction;
    @BindView(R.id.white_alart)
    SettingItemView whiteAlart;
    EyeModelDialog eyeModelDialog;

    /**
     * Light type from the alarm-mode reply, sent back unchanged when only the alarm sound switch
     * is toggled, so that toggle keeps the device's light setting; it stays 0 until that reply
     * arrives.
     */
    int lightType;
    boolean audioEnable;
    /**
     * Desired alarm sound state, read by AlartModeCallBack only while isSetAlarmTip is true, to
     * draw the switch after the set reply.
     */
    boolean setAlarmTag;
    String sdkCmds = "";
    private String _mLang = null, _mPal = null;
    /**
     * One flag covers both mirror and flip: it is loaded from isMirror in the video options reply,
     * and getVideoInOptionsConfig copies it into both fields of every set request.
     */
    private boolean mirror;
    /**
     * Daylight-saving state, loaded by LocalesCallBack and overwritten by the dialog just before
     * setDSTEnable, so the set reply draws the value that was sent.
     */
    private boolean mDSTEnable;
    DevicesBean device;
    /**
     * Marks that the next alarm-mode reply answers a user toggle rather than the initial get;
     * AlartModeCallBack clears it after handling either a reply or an error.
     */
    boolean isSetAlarmTip;
    private VideoInfoManager videoInfoManager;
    private AlartModeManager alartModeManager;
    private LightCompensationManager lightCompensationManager;
    private AlarmAudioConfigManager alarmAudioManager;
    private LocalesTimeManager localesTimeManager;
    private TimeZoneManager timeZoneManager;
    private LanguageManager languageManager;
    /**
     * Backlight values from the initial light-compensation reply; lightSensitive starts at 50 and
     * is sent unchanged with every backlight on/off request, so before any reply a toggle sends
     * 50.
     */
    boolean lightEnable;
    int lightSensitive = 50;
    int flipRequestId = 0;
    private int mLowPowerWorkMode = 0;//微功耗设备工作模式 -- 0:低功耗 1:普通
    private LoadingDialog loadingDialog;
    SETMainHelper setMainHelper;
    /**
     * Index into zoneCitys reported by the device, also passed to DevSetZoneActivity as the
     * starting selection.
     */
    private int myZone = 0;                //当前区域
    /**
     * Most callbacks are inner classes that reach the activity's fields directly.
     * LightCompenCallBack and HumenShapeCallback are static nested classes that go through a
     * WeakReference and must check get() for null.
     */
    private VideoInfoCallBack videoInfoCallBack = new VideoInfoCallBack();
    private LightCallBack lightCallBack = new LightCallBack();
    private LocalesCallBack localesCallBack = new LocalesCallBack();
    private TimeZoneCallBack timeZoneCallBack = new TimeZoneCallBack();
    private LanguageCallBack languageCallBack = new LanguageCallBack();
    private AlartModeCallBack alartModeCallBack = new AlartModeCallBack();
    private LightCompenCallBack lightCompenCallBack = new LightCompenCallBack(this);
    private AlarmAudioConfigCbk audioConfigCbk = new AlarmAudioConfigCbk();
    /**
     * Loaded in onCreate before any time zone request; each entry is split on '|' and only the
     * part before the first '|' is shown.
     */
    String[] zoneCitys;
    private HumenShapeBoxManager humenManager;
    private HumenShapeCallback humenShapeCallback = new HumenShapeCallback(this);
    /**
     * 0 until the user taps the human-shape switch, then 1 for a request to turn it on or 2 for
     * off; HumenShapeCallback draws from this value instead of the reply params once it is
     * non-zero.
     */
    int isClickHumen;
    /**
     * Also decides whether LightCompenCallBack's error handler shows a toast: errors arrive
     * silently while it is 0 and produce a toast once a user set has happened.
     */
    private int isTip = 0; //0:获取配置 1:开启 2:关闭
    /**
     * Assigned in onCreate and cleared in onDestroy, so getInstance returns null before creation
     * and after destruction.
     */
    static DevCameraSetActivity devCameraSetActivity;
    /**
     * Request code for InfraredVideoModelActivity; any return with this code reloads the graphics
     * mode from the device.
     */
    private final int INFRARED_IMAGE_MODEL_CODE = 1001;
    /**
     * Day/night colour value from the video options reply (0 off, 1 auto, 3 on, as
     * VideoInfoCallBack maps it). It is resent in every video set request, so changing orientation
     * keeps the device's mode; before any reply it is 0.
     */
    private int dayNight; //彩转黑模式
    /**
     * Set true by the custom-work-mode reply and false by the plain low-power reply; both requests
     * run concurrently, so whichever successful reply arrives last decides which screen the
     * work-mode row opens.
     */
    private boolean IS_MUHE_LOW_POWER_WORK_MODE = false;      //是否是自定义低功耗模式（自定义模式或普通模式）
    /**
     * The six flags below are each set true by both the success and the error callback of one
     * initial get; getViewDataFinished dismisses the loading dialog only when all six are true.
     */
    private boolean getVideoInOptionsFinished = false;
    private boolean getNetLightConfigFinished = false;
    private boolean getLocalesConfigFinished = false;
    private boolean getLanguageConfigFinished = false;
    private boolean getVideoStandardFinished = false;
    private boolean getTimeZoneConfigFinished = false;
    Date currentVersionD, currentVersionLast;
    String current_version;
    @BindView(R.id.tv_alarm_tone_voice)
    TextView tvAlarmToneVoiceName;
    @BindView(R.id.rl_set_alarm_tone_lay)
    RelativeLayout rlSetAlarmToneVoiceLay;
    /**
     * Index of the selected alarm tone in the device's name list, clamped to 0 when the device
     * reports an index past the list end, and updated from the tone picker's result.
     */
    private int mVoicePosition = 0;//默认位置
    @BindView(R.id.siv_reboot_device)
    SettingItemView sivRebootDevice;
    @BindView(R.id.siv_relive_rl)
    SettingItemView sivReliveRl;
    private RuleAlertDialog mBootDialog;
    @BindView(R.id.siv_advanced_settings)
    SettingItemView sivAdvancedSettings;
    @BindView(R.id.set_video_encrypt)
    SettingItemView setVideoEncrypt;
    /**
     * Last successful alarm audio reply with a non-empty name list, handed to
     * SetAlarmToneVoiceActivity; it stays null if no such reply has arrived.
     */
    AlarmAudioConfigBean mAlarmAudioConfigBean;

    @BindView(R.id.siv_video_model)
    SettingItemView sivVideoModel;
    /**
     * Params of the last video options reply, handed to the video model and advanced screens and
     * kept current by onVideoModelChanged and onVideoFpsChanged; it is null until that reply
     * arrives.
     */
    private SetVideoInOptBean mVideoModelOption = null;

    @BindView(R.id.siv_privacy_mask_area_settings)
    SettingItemView sivPrivacyMaskAreaSettings;
    @BindView(R.id.siv_alert_mode)
    SettingItemView sivAlertMode;

    @BindView(R.id.siv_infrared_image_model)
    SettingItemView sivInfraredImageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_devcamera_set);
        setTvTitle(getString(R.string.set_camera));
        // Stored before anything else, so other screens reaching getInstance see this activity for
        // its whole lifetime.
        this.devCameraSetActivity = this;
        // Later methods read device without a null check, so the intent must carry a DevicesBean
        // under the key "devicesBean".
        device = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        AbilityTools.isNewProtocol(device, true);
        loadingDialog = new LoadingDialog(this);
        setMainHelper = new SETMainHelper(this);
        // Every manager must exist before initSetView and getViewData, which call several of them
        // (alartModeManager among them) and route replies to the bound callback objects.
        videoInfoManager = new VideoInfoManager(videoInfoCallBack);
        netLightManager = new BreathingLightManager(lightCallBack);
        localesTimeManager = new LocalesTimeManager(localesCallBack);
        timeZoneManager = new TimeZoneManager(timeZoneCallBack);
        languageManager = new LanguageManager(languageCallBack);
        alartModeManager = new AlartModeManager(alartModeCallBack);
        lightCompensationManager = new LightCompensationManager(lightCompenCallBack);
        alarmAudioManager = new AlarmAudioConfigManager(audioConfigCbk);

        // Must be loaded before the time zone reply arrives, since TimeZoneCallBack indexes into
        // it.
        zoneCitys = getResources().getStringArray(R.array.timezones_array);
        // Hides the daylight-saving row when the stored login country value equals this string;
        // when nothing is stored the read falls back to Constants.SEVERDOMAIN.
        if ("cn.devicecloud.example".equals(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN))) {
            settingDayLightNew.setVisibility(View.GONE);
        }
        // Rows are laid out first, then the requests are sent, and EventBus registration comes
        // last; non-sticky events posted before this point are not delivered here.
        initSetView();
        getViewData();
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化相关设置的View
     */
    private void initSetView() {
        // The encryption row is shown only when the ability is present and
        // AbilityTools.isReceivedDevices is false.
        if (!AbilityTools.isSupportVideoEncryption(device) || AbilityTools.isReceivedDevices(device)) {
            setVideoEncrypt.setVisibility(View.GONE);
        } else {
            setVideoEncrypt.setVisibility(View.VISIBLE);
        }
        // The manager exists only for capable devices, so humenManager can be null and the click
        // handler checks it; the first config reply later sets the switch tag.
        if (AbilityTools.isSupportHumanShapeBox(device)) {
            humenManager = new HumenShapeBoxManager(humenShapeCallback);
            humenManager.getHumenConfig(device.getSn());
            humenSet.setVisibility(View.VISIBLE);
        } else {
            humenSet.setVisibility(View.GONE);
        }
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

        // Talk mode and volume rows are shown or hidden together by the same call ability.
        if (AbilityToolsByType.isSupportCall(device)) {
            setPhone.setVisibility(View.VISIBLE);
            setAudio.setVisibility(View.VISIBLE);
        } else {
            setPhone.setVisibility(View.GONE);
            setAudio.setVisibility(View.GONE);
        }

        //支持帧率设置时显示高级设置
        if (AbilityTools.isSupportFpsFrameRate(device)) {
            sivAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            sivAdvancedSettings.setVisibility(View.GONE);
        }

        // When image mode is supported, the video model row replaces the infrared/white-light row.
        if (AbilityTools.isSupportImageMode(device)) {
            devModelEye.setVisibility(View.GONE);
            sivVideoModel.setVisibility(View.VISIBLE);
        } else {
            sivVideoModel.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportPrivacyMaskArea(device)) {
            sivPrivacyMaskAreaSettings.setVisibility(View.VISIBLE);
        } else {
            sivPrivacyMaskAreaSettings.setVisibility(View.GONE);
        }
        //判断是否是低功耗型设备，支持自定义模式也是低功耗型设备
        if (AbilityTools.isLowPowerDev(device) || AbilityTools.isBatteryDev(device)) {
            settingWorkModel.setVisibility(View.GONE);
            //低功耗型设备
            getLowPowerWorkModel();
            getPowerCustomWorkMode();
        } else {
            settingWorkModel.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportAlertModel(device)) {
            sivAlertMode.setVisibility(View.VISIBLE);
        } else {
            sivAlertMode.setVisibility(View.GONE);
        }


        // Several abilities below also hide devModelEye, and nothing later in this method shows it
        // again, so any one of them is enough to keep it hidden.
        if (AbilityToolsByType.isSupportLightMode(device)) {
            devModelEye.setVisibility(View.GONE);
        }

        // Infrared image devices get the infrared row and lose the white-light alarm row.
        // Otherwise, white-light devices request the alarm-mode config, whose reply in
        // AlartModeCallBack shows whiteAlart and the alarm sound switch.
        if (AbilityTools.isSupportInfraredImageModel(device)) {
            getGraphicsModeConfig();
            devModelEye.setVisibility(View.GONE);
            sivInfraredImageModel.setVisibility(View.VISIBLE);
            whiteAlart.setVisibility(View.GONE);
        } else {
            sivInfraredImageModel.setVisibility(View.GONE);
            if (AbilityTools.isSupportWhiteLight(device)) {
                devModelEye.setVisibility(View.GONE);
                alartModeManager.getAlartModeConfig(device.getSn());
            }
        }
        // Backlight support is only logged here; the row itself becomes visible when the
        // light-compensation reply arrives.
        if (AbilityTools.isSupportBLC(device)) {
            LogUtil.i(TAG, "--- 能力集 支持背光补偿 ---");
        } else {
            LogUtil.i(TAG, "--- 能力集 不支持背光补偿 ---");
        }
        if (AbilityTools.isFourGEnable(device)) {
            sivReliveRl.setVisibility(View.VISIBLE);
        } else {
            sivReliveRl.setVisibility(View.GONE);
        }
        // Offline devices get a toast only. Online devices of types other than 11 and 4 show the
        // last locally stored lamp state (default "on") as an icon until the device's own reply
        // replaces it; the tag is not set here.
        if (device.getOnline() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.dev_unline));
        } else if (device.getType() != 11 && device.getType() != 4) {
            if ("on".equals(SharedPreferUtils.read("isLamp", device.getSn(), "on"))) {
                breathingLamp.setRightImg(R.mipmap.st_switch_on);
            } else {
                breathingLamp.setRightImg(R.mipmap.st_switch_off);
            }
        }
        // Talk mode is stored only locally per serial number, defaulting to whether the device
        // supports talk.
        if (SharedPreferUtils.getBoolean("isDoubletalk", device.getSn(), AbilityTools.isSupportTalk(device))) {
            setPhone.setRightText(getString(R.string.set_phone));
        } else {
            setPhone.setRightText(getString(R.string.set_talk));
        }
    }

    public void getViewData() {
        // Offline: rows are greyed out, no request is sent and the loading dialog is never shown,
        // so the completion flags are irrelevant.
        if (device.getOnline() == 0) {
            settingDayLightNew.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            setZone.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            setAudio.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            settingLook.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            devModelEye.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivReliveRl.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivRebootDevice.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            settingWorkModel.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            devAlarm.setLeftTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            setVideoEncrypt.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivPrivacyMaskAreaSettings.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivVideoModel.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivAdvancedSettings.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivAlertMode.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
            sivInfraredImageModel.setTextColor(ContextCompat.getColor(this, R.color.style_gray_1_text_color));
        } else {
            // Of the requests below, only six feed the completion flags; light compensation and
            // alarm audio replies do not affect when the loading dialog closes.
            loadingDialog.show();
            videoInfoManager.getVideoInOptions(device.getSn());
            if (AbilityToolsByType.isSupportBreathingLamp(device)) {
                // Without lamp support the flag is preset to true, so five replies are enough to
                // dismiss the dialog.
                getNetLightConfigFinished = false;
                netLightManager.getNetLightConfig(device.getSn());
            } else {
                getNetLightConfigFinished = true;
            }
            localesTimeManager.getLocalesConfig(device.getSn());
            languageManager.getLanguageConfig(device.getSn());
            languageManager.getVideoStandard(device.getSn());
            timeZoneManager.getTimeZoneConfig(device.getSn());
            lightCompensationManager.getLightCompensationConfig(device.getSn());
            if (AbilityTools.isSupportSetAlarmTone(device)) {
                alarmAudioManager.getAlarmAudio(device.getSn());
            }
        }
    }

    /**
     * 获取图像模式的配置
     */
    public void getGraphicsModeConfig() {
        // Reads the graphics mode: type "Color" shows set_sw_1 and any other type set_sw_0. The
        // loading dialog is dismissed on every reply, including an error or a missing result.
        MNDevConfigManager.getGraphicsModeConfig(this, device.getSn(), new BaseObserver<GraphicsModeBean>() {
            @Override
            public void result(boolean isError, GraphicsModeBean bean) {
                if (bean != null && bean.isResult()) {
                    if (bean.getParams() != null) {
                        if ("Color".equals(bean.getParams().getType())) {
                            sivInfraredImageModel.setRightText(getString(R.string.set_sw_1));
                        } else {
                            sivInfraredImageModel.setRightText(getString(R.string.set_sw_0));
                        }
                    }
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置网络灯配置 -- 呼吸灯
     */
    public void setNetLightConfig() {
        // Callers must set breathLamp first; the outcome is handled in
        // LightCallBack.onSetNetLightCallBack.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        netLightManager.setNetLightConfig(device.getSn(), breathLamp);
    }

    /**
     * 获取视图数据将要完成
     */
    private void getViewDataFinished() {
        // Called after every initial get reply; only the one that completes the set of six closes
        // the dialog. For example, if the time zone reply comes last, its callback is the one that
        // dismisses it.
        if (getVideoInOptionsFinished && getNetLightConfigFinished && getLocalesConfigFinished && getLanguageConfigFinished && getVideoStandardFinished && getTimeZoneConfigFinished) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 设置夏令时
     */
    public void setDSTEnable() {
        // Callers set mDSTEnable first; LocalesCallBack.onSetLocalesConfigCallBack redraws the row
        // from it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        localesTimeManager.setLocalesConfig(device.getSn(), mDSTEnable);
    }

    /**
     * 获取工作模式
     */
    public void getLowPowerWorkModel() {
        MNDevConfigManager.getLowPowerWorkModel(this, device.getSn(), new BaseObserver<WorkModeBean>() {
            @Override
            public void result(boolean isError, WorkModeBean bean) {
                // Only a successful reply with params shows the row and marks the plain low-power
                // mode. Work modes 0, 1 and 3 get a label; any other value shows the row with its
                // text unchanged.
                if (bean != null && bean.isResult()) {
                    if (bean.getParams() != null) {
                        IS_MUHE_LOW_POWER_WORK_MODE = false;
                        settingWorkModel.setVisibility(View.VISIBLE);
                        mLowPowerWorkMode = bean.getParams().getWorkMode();
                        if (mLowPowerWorkMode == 0) {
                            settingWorkModel.setRightText(getString(R.string.tv_low_power_mode_t));
                        } else if (mLowPowerWorkMode == 1) {
                            settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
                        } else if (mLowPowerWorkMode == 3) {
                            settingWorkModel.setRightText(getString(R.string.tv_micropower_mode));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取自定义低功耗工作模式
     */
    public void getPowerCustomWorkMode() {
        MNDevConfigManager.getLowPowerCustomWorkModel(this, device.getSn(), new BaseObserver<MHWorkModeBean>() {
            @Override
            public void result(boolean isError, MHWorkModeBean bean) {
                // A successful reply marks the custom low-power mode: type 0 is normal, 1 is power
                // saving, and every other value is labelled custom.
                if (bean != null && bean.isResult()) {
                    if (bean.getParams() != null) {
                        /**是自定义低功耗
                         */
                        IS_MUHE_LOW_POWER_WORK_MODE = true;
                        settingWorkModel.setVisibility(View.VISIBLE);
                        int workModel = bean.getParams().getiModelType();
                        if (workModel == 0) {
                            settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
                        } else if (workModel == 1) {
                            settingWorkModel.setRightText(getString(R.string.tv_power_saving_mode));
                        } else {
                            settingWorkModel.setRightText(getString(R.string.tv_custom_mode));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reopens the global click latch that some row taps close before starting a child screen.
        // Starting that screen stops this one, so a second tap in between cannot open a duplicate.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters EventBus first so no subscriber runs on released views; the managers are
        // released and nulled afterwards, and the static instance is cleared last.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (videoInfoManager != null) {
            videoInfoManager.onRelease();
            videoInfoManager = null;
        }
        if (localesTimeManager != null) {
            localesTimeManager.onRelease();
            localesTimeManager = null;
        }
        if (netLightManager != null) {
            netLightManager.onRelease();
            netLightManager = null;
        }
        if (timeZoneManager != null) {
            timeZoneManager.onRelease();
            timeZoneManager = null;
        }
        if (languageManager != null) {
            languageManager.onRelease();
            languageManager = null;
        }
        devCameraSetActivity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoneTimeChangedEvent(ZoneTimeEvent event) {
        setZone.setRightText(event.getZoneTime());
    }

    /**
     * Gives other screens access to the live settings screen; callers must handle null.
     */
    public static DevCameraSetActivity getInstance() {
        return devCameraSetActivity;
    }

    /**
     * 请求设置名称成功 - 不处理
     *
     * @param bean
     */
    @Override
    public void onReqSetNameSuccess(final BaseBean bean) {

    }

    /**
     * 检查请求函数结束
     */
    public void checkReqFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求设置名称异常
     */
    @Override
    public void onReqSetMameError(final BaseBean bean) {
        // Error code 5004 gets the special-symbol message; a null bean or any other code gets the
        // generic network error.
        if (bean != null && bean.getCode() == 5004) {
            ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @OnClick({R.id.breathing_lamp, R.id.set_zone, R.id.setting_lightC, R.id.setting_look,
            R.id.dev_model_eye, R.id.setting_dayLight_new, R.id.setting_work_model, R.id.dev_alarm, R.id.set_phone,
            R.id.set_audio, R.id.humen_set, R.id.siv_reboot_device, R.id.siv_relive_rl, R.id.rl_set_alarm_tone_lay,
            R.id.set_video_encrypt, R.id.siv_advanced_settings, R.id.siv_video_model, R.id.siv_privacy_mask_area_settings,
            R.id.siv_alert_mode,R.id.siv_infrared_image_model
            ,R.id.white_alart
                            })
    public void onClick(View view) {
        // A tap within the fast-click window is dropped before any branch runs.
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // A tag of "on" means the lamp is on, so off is requested. Any other tag, including
            // null before the first reply, requests on; breathLamp is written before sending so
            // the reply handler knows the target.
            case R.id.breathing_lamp: //呼吸灯设置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                UMenEventManager.setClickSetDeviceLight();
                if ("on".equals((String) breathingLamp.getTag())) {
                    breathLamp = false;
                    setNetLightConfig();
                } else {
                    breathLamp = true;
                    setNetLightConfig();
                }
                break;
            case R.id.dev_alarm: //报警声音开启
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Marks the coming reply as the result of this toggle. lightType is resent as
                // loaded and only the audio flag changes; the remaining arguments are passed as
                // written.
                isSetAlarmTip = true;
                if ("on".equals((String) devAlarm.getTag())) {
                    setAlarmTag = false;
                    alartModeManager.setAlartModeCallBack(device.getSn(), lightType, false, false, false, -1);
                } else {
                    setAlarmTag = true;
                    alartModeManager.setAlartModeCallBack(device.getSn(), lightType, true, false, false, -1);
                }
                break;
            // The analytics event is recorded before the offline check, so it also fires for
            // offline devices.
            case R.id.setting_look:    //镜像和翻转
                UMenEventManager.setClickSetDeviceFrame();
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (cameraDialog == null) {
                    // Each choice sets mirror, updates the row text at once and sends the request.
                    // The reply only closes the loading dialog and shows a toast, so on failure
                    // the row keeps the new text.
                    cameraDialog = new CameraDialog(this, new CameraDialog.OnCallback() {
                        @Override
                        public void ontopCall() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            UMenEventManager.setClickSetDeviceFrameJust();
                            // 正向
                            mirror = false;
                            settingLook.setRightText(getString(R.string.set_top));
                            setVideoInOptionsConfig();
                        }

                        @Override
                        public void ondownCall() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            UMenEventManager.setClickSetDeviceFrameNegative();
                            // 反向
                            mirror = true;
                            settingLook.setRightText(getString(R.string.set_down));
                            setVideoInOptionsConfig();
                        }
                    });
                }
                cameraDialog.show();
                // Preselects the dialog from the row text; text that matches neither label, such
                // as before the video reply, falls back to the upright view.
                if (settingLook.getRightText().equals(getString(R.string.set_top))) {
                    cameraDialog.setViewTop();
                } else if (settingLook.getRightText().equals(getString(R.string.set_down))) {
                    cameraDialog.setViewDown();
                } else {
                    cameraDialog.setViewTop();
                }
                break;
            case R.id.setting_dayLight_new:   //夏令时
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                } else {
                    if (dayLightDialog == null) {
                        // Each choice writes mDSTEnable before sending, so the set reply can
                        // redraw the row from it.
                        dayLightDialog = new DayLightDialog(this, new DayLightDialog.OnCallback() {
                            @Override
                            public void onOnCall() {
                                mDSTEnable = true;
                                setDSTEnable();
                            }

                            @Override
                            public void onOffCall() {
                                mDSTEnable = false;
                                setDSTEnable();
                            }
                        });
                    }
                    dayLightDialog.show();
                    // Preselects "on" only when the row shows exactly the on label; any other
                    // text, including the initial one, preselects off.
                    if (getString(R.string.dev_daylight_dialog_on).equals(settingDayLightNew.getRightText())) {
                        dayLightDialog.setViewOn();
                    } else {
                        dayLightDialog.setViewoff();
                    }
                }
                break;
            case R.id.setting_lightC: //背光补偿
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (backLightDialog == null) {
                    backLightDialog = new BackLightDialog(this, new BackLightDialog.OnCallback() {
                        // isTip is set to 2 (off) or 1 (on) before sending, so LightCompenCallBack
                        // treats the reply as a set result, not a reload. The stored sensitivity
                        // is sent unchanged.
                        @Override
                        public void onCloseBack() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            isTip = 2;
                            lightCompensationManager.setLightCompensationConfig(device.getSn(), false, lightSensitive);
                        }

                        @Override
                        public void onOpenBack() {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            isTip = 1;
                            lightCompensationManager.setLightCompensationConfig(device.getSn(), true, lightSensitive);
                        }
                    });
                }
                backLightDialog.show();
                // Unknown row text, for example before the light-compensation reply, preselects
                // the closed state.
                if (settingLightC.getRightText().equals(getString(R.string.backlight_close))) {
                    backLightDialog.setViewClose();
                } else if (settingLightC.getRightText().equals(getString(R.string.backlight_open))) {
                    backLightDialog.setViewOpen();
                } else {
                    backLightDialog.setViewClose();
                }
                break;
            case R.id.dev_model_eye: //红外/白光模式
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                UMenEventManager.setClickSetDevicePicMode();
                intent = new Intent(this, DevPirActivity.class);
                intent.putExtra("device", device);
                // Request code 500; onActivityResult reads the "dayNight" extra to relabel this
                // row.
                startActivityForResult(intent, 500);
                break;
            case R.id.setting_work_model: //低功耗工作模式
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                UMenEventManager.setClickSetDeviceWorkMode();
                // The latch stays closed until onStop. Micro-power devices always open the 4G
                // work-mode screen; others choose the screen by IS_MUHE_LOW_POWER_WORK_MODE, set
                // by whichever work-mode reply arrived last.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    boolean isMicropower = AbilityTools.isMicropower(device);
                    if (isMicropower) {
                        Intent intent1 = new Intent(DevCameraSetActivity.this, LowPowerWork4GActivity.class);
                        intent1.putExtra("device", device);
                        startActivity(intent1);
                    } else {
                        if (IS_MUHE_LOW_POWER_WORK_MODE) {
                            //自定义低功耗模式
                            intent = new Intent(this, LowPowerWorkMuHeActivity.class);
                            intent.putExtra("device", device);
                            startActivity(intent);
                        } else {
                            //普通低功耗自定义
                            intent = new Intent(this, LowPowerWork4GActivity.class);
                            intent.putExtra("device", device);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.set_audio://音量设置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    intent = new Intent(this, DevSetVolumeActivity.class);
                    intent.putExtra("device", device);
                    startActivity(intent);
                }
                break;
            case R.id.set_phone://双向对讲设置
                // No online check and no device request: the choice is written to shared
                // preferences under the serial number and only affects local behaviour.
                if (phoneDialog == null) {
                    phoneDialog = new PhoneDialog(this, new PhoneDialog.OnPhoneCallback() {
                        @Override
                        public void onphoneCall() {
                            UMenEventManager.setClickSetDeviceAudioPhone(DevCameraSetActivity.this);
                            SharedPreferUtils.write_bool("isDoubletalk", device.getSn(), true);
                            setPhone.setRightText(getString(R.string.set_phone));
                        }

                        @Override
                        public void onTalkCall() {
                            UMenEventManager.setClickSetDeviceAudioSingle(DevCameraSetActivity.this);
                            SharedPreferUtils.write_bool("isDoubletalk", device.getSn(), false);
                            setPhone.setRightText(getString(R.string.set_talk));
                        }
                    });
                }
                phoneDialog.show();
                // The dialog and the row are both resynced from preferences each time, using the
                // same default as initSetView.
                boolean isDoubleTalk = SharedPreferUtils.getBoolean("isDoubletalk", device.getSn(), AbilityTools.isSupportTalk(device));
                if (isDoubleTalk) {
                    phoneDialog.setViewTop();
                    setPhone.setRightText(getString(R.string.set_phone));
                } else {
                    phoneDialog.setViewDown();
                    setPhone.setRightText(getString(R.string.set_talk));
                }
                break;
            case R.id.humen_set: //人体形状框
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Before the first human-shape reply the tag is null, which matches neither
                // branch, so the tap does nothing. isClickHumen is set before sending so the reply
                // draws the requested state.
                String humanTag = (String) humenSet.getTag();
                if ("on".equals(humanTag)) {
                    isClickHumen = 2;
                    if (humenManager != null) {
                        humenManager.setHumenConfig(device.getSn(), false);
                    }
                } else if ("off".equals(humanTag)) {
                    isClickHumen = 1;
                    if (humenManager != null) {
                        humenManager.setHumenConfig(device.getSn(), true);
                    }
                }
                break;
            case R.id.set_zone://区域设置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Passes the serial and the current zone index so the picker can preselect it.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    UMenEventManager.setClickSetDeviceTime();
                    intent = new Intent(this, DevSetZoneActivity.class);
                    intent.putExtra("devSn", device.getSn());
                    intent.putExtra("zoneIndex", myZone);
                    startActivity(intent);
                }
                break;
            case R.id.siv_relive_rl://恢复出厂设置
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                if (restoreDialog == null) {
                    // Built once with cancel disabled; confirming sends the restore command and
                    // records the reset through PointFirmHelper, while cancel only closes the
                    // dialog.
                    restoreDialog = new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.dev_re_rl))
                            .setMsg(getString(R.string.dev_re_content)).setPositiveButton(getString(R.string.label_ok),
                            v -> {
                                DevSetConfigManager.restoreWLan(device.getSn());
                                PointFirmHelper.setPointFactoryResetTimeData(device.getSn());
                            }).setNegativeButton(getString(R.string.label_cancel), null);
                }
                // Prevents a second show while the dialog is already open.
                if (!restoreDialog.isShowing()) {
                    restoreDialog.show();
                }
                break;
            case R.id.siv_reboot_device://重启摄像机
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                reboot();
                break;
            //报警音设置
            case R.id.rl_set_alarm_tone_lay: //设置报警音
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Request code 80 with result code 200 returns the chosen "voiceName" and
                // "position"; the current position and config bean let the picker preselect.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(this, SetAlarmToneVoiceActivity.class);
                    intent1.putExtra("deviceBean", device);
                    intent1.putExtra("position", mVoicePosition);
                    intent1.putExtra("alarmAudioConfigBean", mAlarmAudioConfigBean);
                    startActivityForResult(intent1, 80);
                }
                break;
            case R.id.set_video_encrypt:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Shares request code 80 with the tone picker; onActivityResult acts on that code
                // only when the result code is 200 and a "voiceName" extra is present.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent1 = new Intent(this, VideoEncryptActivity.class);
                    intent1.putExtra("deviceBean", device);
                    startActivityForResult(intent1, 80);
                }
                break;
            case R.id.siv_advanced_settings:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // Both this screen and the video model screen receive mVideoModelOption, which is
                // still null if the video options reply has not arrived.
                intent = new Intent(this, AdvancedDevSettingsActivity.class);
                intent.putExtra("device_info", device);
                intent.putExtra("video_model", mVideoModelOption);
                startActivity(intent);
                break;
            case R.id.siv_video_model:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                intent = new Intent(this, DevVideoModelActivity.class);
                intent.putExtra("device_info", device);
                intent.putExtra("video_model", mVideoModelOption);
                startActivity(intent);
                break;
            case R.id.siv_alert_mode:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                intent = new Intent(this, AlertModelBaseActivity.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.siv_privacy_mask_area_settings:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                intent = new Intent(this, DevSetPrivacyMaskAreaActivity.class);
                intent.putExtra("device_info", device);
                startActivity(intent);
                break;
            case R.id.siv_infrared_image_model:
                // No online check; any return reloads the graphics mode.
                intent = new Intent(this, InfraredVideoModelActivity.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, INFRARED_IMAGE_MODEL_CODE);
                break;
            case R.id.white_alart:
                if (device.getOnline() == 0) {
                    ToastUtils.MyToastCenter(getString(R.string.dev_unline));
                    return;
                }
                // onActivityResult recognises this screen's result by result code 10, not by
                // request code 1000.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    intent = new Intent(this, DevAlartModeActivity.class);
                    intent.putExtra("device_info", device);
                    startActivityForResult(intent, 1000);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 is tested before any request code, so a result of 10 from any child
        // updates the white-light alarm row: 0, 1 and 2 map to set_sw_0..2, and other values are
        // ignored.
        if (resultCode == 10) {
            if (data != null) {
                int type = data.getIntExtra("alartTip", -1);
                if (type == 0) {
                    whiteAlart.setRightText(getString(R.string.set_sw_0));
                } else if (type == 1) {
                    whiteAlart.setRightText(getString(R.string.set_sw_1));
                } else if (type == 2) {
                    whiteAlart.setRightText(getString(R.string.set_sw_2));
                }
            }
        } else if (requestCode == 50) { //背光补偿设置返回
            // "openTip" 0 shows backlight closed and 1 shows open; missing extras give -1 and
            // change nothing.
            if (data != null) {
                int type = data.getIntExtra("openTip", -1);
                if (type == 0) {
                    settingLightC.setRightText(getString(R.string.backlight_close));
                } else if (type == 1) {
                    settingLightC.setRightText(getString(R.string.backlight_open));
                }
            }
        } else if (requestCode == 80) {
            // Only result code 200 with data updates the tone. The position is stored even when
            // "voiceName" is absent, but the label and tag change only when a name comes back.
            if (resultCode == 200) {
                if (data != null) {
                    String voiceName = data.getStringExtra("voiceName");
                    mVoicePosition = data.getIntExtra("position", 0);
                    if (voiceName != null) {
                        tvAlarmToneVoiceName.setText(voiceName);
                        tvAlarmToneVoiceName.setTag(mVoicePosition);
                    }
                }
            }
        } else if (INFRARED_IMAGE_MODEL_CODE == requestCode) {
            // Reloads regardless of the result code; getGraphicsModeConfig dismisses this loading
            // dialog when its reply arrives.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            getGraphicsModeConfig();
        } else if (requestCode == 500) {
            if (data != null) {
                // Uses the same codes as VideoInfoCallBack: 1 auto, 3 on, 0 off; a missing extra
                // (-1) leaves the row unchanged.
                int type = data.getIntExtra("dayNight", -1);
                if (type == 1) {
                    devModelEye.setRightText(getString(R.string.set_auto));
                } else if (type == 3) {
                    devModelEye.setRightText(getString(R.string.set_open));
                } else if (type == 0) {
                    devModelEye.setRightText(getString(R.string.set_close));
                }
            }
        }
    }


    /**
     * 构建视频输入配置 -- 指定Channel和Config
     *
     * @return
     */
    public SetVideoInOptBean getVideoInOptionsConfig() {
        // Single-channel request for non-NVR devices: channel 0, mirror and flip both taken from
        // mirror, and dayNight resent as last read (0 if no reply has arrived).
        SetVideoInOptBean mode = new SetVideoInOptBean();
        mode.setChannel(0);
        mode.setMirror(mirror);
        mode.setFlip(mirror);
        mode.setDayNightColor(dayNight);
        return mode;
    }

    public ArrayList<SetVideoInOptBean> getVideoInOptionsConfigs() {
        // The NVR variant builds four identical entries for channels 0 to 3, differing only in
        // channel number.
        ArrayList<SetVideoInOptBean> beans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            SetVideoInOptBean mode = new SetVideoInOptBean();
            mode.setChannel(i);
            mode.setMirror(mirror);
            mode.setFlip(mirror);
            mode.setDayNightColor(dayNight);
            beans.add(mode);
        }
        return beans;
    }

    /**
     * 设置IPC视频配置
     *
     */
    private void setVideoInOptionsConfig() {
        // Device type 4 goes through the NVR call with the four-channel list and is answered by
        // the NVR callbacks; every other type sends the single-channel bean.
        if (device.getType() == 4) {
            videoInfoManager.setNvrVideoInOptionsConfig(device.getSn(), getVideoInOptionsConfigs());
        } else {
            videoInfoManager.setVideoInOptionsConfig(device.getSn(), getVideoInOptionsConfig());
        }
    }

    /**
     * 设置彩色转黑白模式
     *
     * @param devSn
     */
    public static void setDayNightColor(String devSn, int dayNightColor) {
        // Static and independent of the managers: the JSON is built by string concatenation, with
        // dayNightColor inserted unquoted as the value of "table". No reply is handled here.
        MNJni.RequestWithMsgTunnel(devSn, "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":" + dayNightColor + "}}");
    }

    /**
     * 设备重启
     */
    private void reboot() {
        if (mBootDialog == null) {
            // Built once. On confirm it finishes the listed screens if present, refreshes the home
            // screen and finishes this activity before sending the reboot; finish() does not stop
            // the rest of the lambda, so the command and the PointFirmHelper record still run.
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
                        DevSetConfigManager.rebootDevice(device.getSn());
                        PointFirmHelper.setPointResetData(device.getSn());
                    }).setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                    .setNegativeButton(getString(R.string.cancel_text), null);
        }
        mBootDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoModelChanged(VideoModelChangedEvent event) {
        // Video modes are 1-based labels in video_model_array: mode 2 shows array entry 1, and a
        // mode of 0 or below is ignored.
        int videoModel = event.getVideoMode();
        int index = videoModel - 1;
        if (index < 0) {
            return;
        }
        String[] video_model_array = getResources().getStringArray(R.array.video_model_array);
        if (video_model_array == null || video_model_array.length == 0) {
            return;
        }
        sivVideoModel.setVisibility(View.VISIBLE);
        // Keeps the cached option in step, so the next launch of the video model or advanced
        // screen sees the new mode.
        if (null != mVideoModelOption) {
            mVideoModelOption.setVideoMode(event.getVideoMode());
        }
        String model = video_model_array[index];
        sivVideoModel.setRightText(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFpsChanged(VideoFpsChangedEvent event) {
        // Only the cached option is updated; no row shows the frame rate.
        if (null != mVideoModelOption) {
            mVideoModelOption.setFps(event.getFps());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLowPowerWorkModeChanged(SetWorkModeBean event) {
        settingWorkModel.setVisibility(View.VISIBLE);
        int workModel = event.getiModelType();
        if (workModel == 0) {
            settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
        } else if (workModel == 1) {
            settingWorkModel.setRightText(getString(R.string.tv_power_saving_mode));
        } else if (workModel == 2) {
            settingWorkModel.setRightText(getString(R.string.tv_custom_mode));
        } else if (workModel == 3) {
            settingWorkModel.setRightText(getString(R.string.tv_micropower_mode));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLowPowerWorkModeChanged(LowPowerWorkModeEvent event) {
        settingWorkModel.setVisibility(View.VISIBLE);
        int workModel = event.getWorkMode();
        if (workModel == 0) {
            settingWorkModel.setRightText(getString(R.string.tv_low_power_mode));
        } else if (workModel == 1) {
            settingWorkModel.setRightText(getString(R.string.tv_normal_mode));
        } else if (workModel == 3) {
            settingWorkModel.setRightText(getString(R.string.tv_micropower_mode));
        }
    }

    /**
     * 时区综合回调
     */
    private class TimeZoneCallBack implements DevSetInterface.TimeZoneConfigCallBack {

        public TimeZoneCallBack() {
        }

        @Override
        public void onTimeZoneConfigCallBack(TimeZoneBean timeZoneBean) {
            // An index inside the array is used as is. An index at or past the end falls back to
            // the previous entry: with 30 entries, a zone of 30 shows entry 29. A failed result
            // still marks completion.
            if (timeZoneBean.isResult() == true && timeZoneBean.getParams() != null) {
                myZone = timeZoneBean.getParams().getTimeZone();
                if (zoneCitys.length > 0) {
                    if (myZone < zoneCitys.length) {
                        String zoneCity = zoneCitys[myZone];
                        setZone.setRightText(zoneCity.split("\\|")[0]);
                    } else {
                        if (myZone > 0) {
                            String zoneCity = zoneCitys[myZone - 1];
                            setZone.setRightText(zoneCity.split("\\|")[0]);
                        }
                    }
                }
            }
            getTimeZoneConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onTimeZoneConfigBackErr() {
            getTimeZoneConfigFinished = true;
            getViewDataFinished();
        }

        /**
         * Set callbacks are empty because this screen never sets the time zone; that happens in
         * DevSetZoneActivity.
         */
        @Override
        public void onSetTimeZoneConfigCallBack(DevSetBaseBean devSetBaseBean) {

        }

        @Override
        public void onSetTimeZoneConfigBackErr() {

        }

    }

    /**
     * 报警音配置回调
     */
    @SuppressWarnings("unchecked")
    private class AlarmAudioConfigCbk implements DevSetInterface.AlarmAudioConfigCallBack {
        @Override
        public void onSetAlarmAudioConfigBack(DevSetBaseBean bean) {

        }

        @Override
        public void onGetAlarmAudioConfigBack(AlarmAudioConfigBean bean) {
            // Only a reply with a non-empty name list is kept. An index past the list end is reset
            // to 0, so index 5 with three names shows the first name.
            if (bean != null && bean.isResult() && bean.getParams() != null && bean.getParams().getAudioName().size() > 0) {
                mAlarmAudioConfigBean = bean;
                List<String> audioNamel = bean.getParams().getAudioName();
                mVoicePosition = bean.getParams().getIndex();
                if (mVoicePosition >= audioNamel.size()) {
                    mVoicePosition = 0;
                }
                String voiceName = audioNamel.get(mVoicePosition);
                tvAlarmToneVoiceName.setText(voiceName);
                // The tone row follows the alarm sound switch tag at this moment. Since this reply
                // and the alarm-mode reply can arrive in either order, each checks what the other
                // has already set.
                if ("on".equals(devAlarm.getTag())) {
                    rlSetAlarmToneVoiceLay.setVisibility(View.VISIBLE);
                } else {
                    rlSetAlarmToneVoiceLay.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * 灯光补偿综合回调
     */
    public static class LightCompenCallBack implements DevSetInterface.LightCompensationConfigCallBack {

        WeakReference<DevCameraSetActivity> activityWeakReference;

        public LightCompenCallBack(DevCameraSetActivity context) {
            this.activityWeakReference = new WeakReference<>(context);
        }
        @Override
        public void onLightCompensationConConfigCallBack(LightCompensationBean lightCompen) {
            // isTip picks the branch: 0 loads the device values and makes the row visible, while 1
            // and 2 are replies to a user set and only close the loading dialog and relabel. A
            // null bean is ignored, and null params return only in the load branch.
            if (lightCompen != null) {
                if (activityWeakReference.get() != null && activityWeakReference.get().isTip == 0) {
                    final LightCompensationBean.ParamsBean params = lightCompen.getParams();
                    if (params == null) {
                        return;
                    }
                    final boolean lightEnable = params.isLightEnable();
                    final int lightSensitive = params.getLightSensitive();
                    if (activityWeakReference != null && activityWeakReference.get() != null) {
                        activityWeakReference.get().lightEnable = lightEnable;
                        activityWeakReference.get().lightSensitive = lightSensitive;
                        activityWeakReference.get().settingLightC.setVisibility(View.VISIBLE);
                        if (lightEnable) {
                            activityWeakReference.get().settingLightC.setRightText(activityWeakReference.get().getString(R.string.backlight_open));
                        } else {
                            activityWeakReference.get().settingLightC.setRightText(activityWeakReference.get().getString(R.string.backlight_close));
                        }
                    }
                } else if (activityWeakReference.get() != null && activityWeakReference.get().isTip == 1) { //开启
                    if (activityWeakReference.get().loadingDialog != null) {
                        activityWeakReference.get().loadingDialog.dismiss();
                    }
                    activityWeakReference.get().settingLightC.setRightText(activityWeakReference.get().getString(R.string.backlight_open));
                } else if (activityWeakReference.get() != null && activityWeakReference.get().isTip == 2) { //关闭
                    if (activityWeakReference.get().loadingDialog != null) {
                        activityWeakReference.get().loadingDialog.dismiss();
                    }
                    activityWeakReference.get().settingLightC.setRightText(activityWeakReference.get().getString(R.string.backlight_close));
                }
            }
        }

        @Override
        public void onLightCompensationConfigBackErr() {
            DevCameraSetActivity activity = activityWeakReference.get();
            // During the initial load (isTip 0) an error is silent and the row stays as laid out;
            // after a user set it closes the loading dialog and shows a toast.
            if (activity != null && activity.isTip != 0) {
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activity.getString(R.string.net_err_and_try));
            }
        }
    }

    /**
     * 人体形状框回调
     */
    public static class HumenShapeCallback implements DevSetInterface.HumenShapeBoxConfigCallBack {
        WeakReference<DevCameraSetActivity> activityWeakReference;

        public HumenShapeCallback(DevCameraSetActivity context) {
            this.activityWeakReference = new WeakReference<>(context);
        }

        @Override
        public void onHumenShapeBoxConfigCallBack(HumenShapeBoxBean shapeBoxBean) {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }
            // After a user tap the requested state is drawn and params are ignored. Otherwise the
            // device's state from params sets the icon and tag, making the row visible either way.
            if (shapeBoxBean != null) {
                final HumenShapeBoxBean.ParamsBean params = shapeBoxBean.getParams();
                if (activityWeakReference.get().isClickHumen == 1) {
                    activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_on);
                    activityWeakReference.get().humenSet.setTag("on");
                } else if (activityWeakReference.get().isClickHumen == 2) {
                    activityWeakReference.get().humenSet.setRightImg(R.mipmap.st_switch_off);
                    activityWeakReference.get().humenSet.setTag("off");
                } else {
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
            // Beyond the reference checks, errors change nothing, so the switch keeps its current
            // tag and image.
            if (activityWeakReference == null) {
                return;
            }
            if (activityWeakReference.get() == null) {
                return;
            }
        }
    }

    /**
     * 语言与视频制式回调
     */
    private class LanguageCallBack implements DevSetInterface.LanguageConfigCallBack {

        public LanguageCallBack() {
        }

        @Override
        public void onLanguageConfigCallBack(LanguageBean languageBean) {
            // The language is written in three places: this field, the global Constants.language,
            // and shared preferences under a key of "LANG" followed by the serial number. A failed
            // result still marks completion.
            if (languageBean.isResult() == true && languageBean.getParams() != null) {
                _mLang = languageBean.getParams().getLanguage();
                Constants.language = languageBean.getParams().getLanguage();
                SharedPreferUtils.write("LANG", "LANG" + device.getSn(), languageBean.getParams().getLanguage());
            }
            getLanguageConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onLanguageConfigBackErr() {
            getLanguageConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onStandardConfigCallBack(DevStandardBean devStandard) {
            // The video standard is stored the same way, under a key of "PAL" followed by the
            // serial number.
            if (devStandard.isResult() == true && devStandard.getParams() != null) {
                _mPal = devStandard.getParams().getVideoStandard();
                Constants.pal = devStandard.getParams().getVideoStandard();
                SharedPreferUtils.write("PAL", "PAL" + device.getSn(), _mPal);
            }
            getVideoStandardFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onStandardConfigBackErr() {
            getVideoStandardFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onSetLanguageConfigCallBack(DevSetBaseBean devSetBaseBean) {

        }

        @Override
        public void onSetLanguageConfigCallBackErr() {

        }

    }


    /**
     * 视频输入配置综合回调
     */
    private class VideoInfoCallBack implements DevSetInterface.VideoInOptionsCallBack {

        public VideoInfoCallBack() {
        }

        @Override
        public void onVideoOptionsBack(VideoOptionsBean videoOptionsBean) {

            // The params are cached and read without a null check; the reply is expected to carry
            // them.
            mVideoModelOption = videoOptionsBean.getParams();

            dayNight = videoOptionsBean.getParams().getDayNightColor();
            mirror = videoOptionsBean.getParams().isMirror();
            // Only 0, 1 and 3 relabel the row and set its tag; any other value leaves the row
            // untouched while dayNight still keeps it for resending.
            if (dayNight == 0) {
                devModelEye.setTag("off");
                devModelEye.setRightText(getString(R.string.set_close));
            } else if (dayNight == 1) {
                devModelEye.setTag("auto");
                devModelEye.setRightText(getString(R.string.set_auto));
            } else if (dayNight == 3) {
                devModelEye.setTag("on");
                devModelEye.setRightText(getString(R.string.set_open));
            }
            if (mirror != true) {
                settingLook.setRightText(getResources().getString(R.string.set_top));
            } else if (mirror == true) {
                settingLook.setRightText(getResources().getString(R.string.set_down));
            }

            // The completion flag is set only after the rows are drawn, so the dialog never closes
            // on stale labels.
            getVideoInOptionsFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onVideoOptionsBackErr() {
            getVideoInOptionsFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onSetVideoOptionsBack(DevSetBaseBean devSetBaseBean) { //设置成功， 打印toastUtils
            // The row text was already changed by the orientation dialog, so set replies only
            // close the loading dialog and report the result.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        @Override
        public void onSetVideoOptionsBackErr() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onNvrVideoOptionsBack(VideoOptionsNvrBean videoOptionsNvrBean) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        @Override
        public void onNvrVideoOptionsBackErr() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onSetNvrVideoOptionsBack(DevSetMoreBaseBean devSetMoreBaseBean) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        @Override
        public void onSetNvrVideoOptionsBackErr() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

    }


    /**
     * 报警模式综合回调
     */
    private class AlartModeCallBack implements DevSetInterface.AlartConfigCallBack {

        @Override
        public void onAlartConfigCallBack(AlartBean alartMode) {
            if (alartMode == null) {
                return;
            }
            try {
                // While isSetAlarmTip is true the reply is treated as the result of a user toggle;
                // otherwise it is the initial load.
                if (isSetAlarmTip) {
                    // On success the switch takes setAlarmTag. The tone row appears only when a
                    // tone name is already shown and is hidden whenever the sound is off.
                    if (setAlarmTag) { //开启
                        devAlarm.setTag("on");
                        devAlarm.setRightImg(R.mipmap.st_switch_on);
                        if (TextUtils.isEmpty(tvAlarmToneVoiceName.getText().toString())) {
                            rlSetAlarmToneVoiceLay.setVisibility(View.GONE);
                        } else {
                            rlSetAlarmToneVoiceLay.setVisibility(View.VISIBLE);
                        }
                    } else {  //关闭
                        devAlarm.setTag("off");
                        devAlarm.setRightImg(R.mipmap.st_switch_off);
                        rlSetAlarmToneVoiceLay.setVisibility(View.GONE);
                    }
                    isSetAlarmTip = false;

                } else {
                    // In the initial load, lightType is kept for later toggles, the white-light
                    // alarm row replaces the infrared row (0, 1 and 2 map to set_sw_0..2), and the
                    // sound switch becomes visible only when the alarmAudioSet ability equals 1.
                    lightType = alartMode.getParams().getLightType();
                    audioEnable = alartMode.getParams().isAudioEnable();
                    devModelEye.setVisibility(View.GONE);

                    whiteAlart.setVisibility(View.VISIBLE);

                    if (lightType == 0) {
                        whiteAlart.setRightText(getString(R.string.set_sw_0));
                    } else if (lightType == 1) {
                        whiteAlart.setRightText(getString(R.string.set_sw_1));
                    } else if (lightType == 2) {
                        whiteAlart.setRightText(getString(R.string.set_sw_2));
                    }

                    if (device != null && device.getSupport_ability() != null
                            && device.getSupport_ability().getOtherAbility() != null
                            && device.getSupport_ability().getOtherAbility().getAlarmAudioSet() == 1) {
                        devAlarm.setVisibility(View.VISIBLE);
                    }

                    if (audioEnable) {
                        devAlarm.setRightImg(R.mipmap.st_switch_on);
                        devAlarm.setTag("on");
                        if (!TextUtils.isEmpty(tvAlarmToneVoiceName.getText().toString())) {//有声音名字就显示选择声音条目
                            rlSetAlarmToneVoiceLay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        devAlarm.setRightImg(R.mipmap.st_switch_off);
                        devAlarm.setTag("off");
                        rlSetAlarmToneVoiceLay.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i("AlartModeManager", e.getMessage());
            }
        }

        @Override
        public void onAlartConfigBackErr() {
            // An error on a user toggle shows a fixed toast and clears the marker; an error on the
            // initial load hides the white-light alarm row.
            if (isSetAlarmTip) {
                ToastUtils.MyToastCenter("设置失败");
                isSetAlarmTip = false;
            } else {
                whiteAlart.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 夏令时配置回调
     */
    private class LocalesCallBack implements DevSetInterface.LocalesConfigCallBack {

        public LocalesCallBack() {
        }

        @Override
        public void onLocalesConfigCallBack(LocalesConfigBean localesConfigBean) {
            // Only a successful result with params relabels the row; the completion flag is set in
            // every case.
            if (localesConfigBean.isResult() == true) {
                if (localesConfigBean.getParams() != null) {
                    mDSTEnable = localesConfigBean.getParams().isDSTEnable();
                    if (mDSTEnable) {
                        settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_on));
                    } else {
                        settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_off));
                    }
                }
            }
            getLocalesConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onLocalesConfigBackErr() {
            getLocalesConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onSetLocalesConfigCallBack(DevSetBaseBean devSetBaseBean) {
            // The row is redrawn from mDSTEnable, which the dialog set before sending; a negative
            // result shows the network error. The loading dialog is dismissed either way.
            if (devSetBaseBean.isResult() == true) {
                if (mDSTEnable) {
                    settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_on));
                } else {
                    settingDayLightNew.setRightText(getString(R.string.dev_daylight_dialog_off));
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSetLocalesConfigCallBackErr() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }


    }

    /**
     * 呼吸灯综合回调
     */
    private class LightCallBack implements DevSetInterface.NetLightCallBack {

        public LightCallBack() {
        }

        @Override
        public void onNetLightCallBack(NetLightCallBean netLightCallBean) {
            // A successful load sets both the tag that onClick reads and the switch image; a
            // failed result leaves both untouched but still marks completion.
            if (netLightCallBean.isResult() == true && netLightCallBean.getParams() != null) {
                breathLamp = netLightCallBean.getParams().isNetLight();
                if (breathLamp) {
                    breathingLamp.setTag("on");
                    breathingLamp.setRightImg(R.mipmap.st_switch_on);
                } else {
                    breathingLamp.setTag("off");
                    breathingLamp.setRightImg(R.mipmap.st_switch_off);
                }
            }
            getNetLightConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onNetLightCallBackErr() {
            getNetLightConfigFinished = true;
            getViewDataFinished();
        }

        @Override
        public void onSetNetLightCallBack(DevSetBaseBean devSetBaseBean) {
            // On success the switch takes breathLamp, which onClick already set to the requested
            // state. On a negative result only a toast appears, so the tag keeps its old value and
            // the next tap still decides its direction from the tag.
            if (devSetBaseBean.isResult()) {
                if (breathLamp) {
                    breathingLamp.setTag("on");
                    breathingLamp.setRightImg(R.mipmap.st_switch_on);
                } else {
                    breathingLamp.setTag("off");
                    breathingLamp.setRightImg(R.mipmap.st_switch_off);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSetNetLightCallBackErr() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }
}
