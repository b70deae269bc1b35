/*
 * An Android screen that shows a device's alarm push switches and toggles them. The switches cover
 * motion, face, humanoid, occlusion, position shift and radar or PIR. onCreate reads the device
 * from the intent. It checks the device's ability set for each feature: for a supported one it
 * creates that feature's config manager and asks the device for the current state, and for an
 * unsupported one it hides the rows. Tapping a switch shows the loading dialog and sends the
 * opposite of the switch's current state. When the device confirms, the result callback flips the
 * switch and posts an AdvancedPushSettingsEvent carrying a type code and the new state. Tapping a
 * title row opens the alarm plan screen, and onDestroy releases every manager that was created.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.BlineDetectManager;
import com.dev.config.DevSetInterface;
import com.dev.config.FaceDetectManager;
import com.dev.config.HumenShapeDetectManager;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.MNDevConfigManager;
import com.dev.config.MotionDetectManager;
import com.dev.config.PositionShiftManager;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.HumenDetectBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.dev.config.bean.PositionShiftBean;
import com.dev.config.bean.RadarAlarmBean;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemView;
import com.prilalix.views.SwitchButtonView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alarmplan.DevSetAlarmPlanActivity;
import com.dortavio.camera.activity.devconfiguration.msgtip.NotifyDirectionsActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.event.AdvancedPushSettingsEvent;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is itself the callback for occlusion (blind) detection replies, location-tracking
 * replies and the title bar's right icon, so those replies arrive directly in its own methods
 * below.
 */
public class AdvancedPushSettingsActivity extends BaseActivity implements DevSetInterface.BlindDetectDataCallBack, DevSetInterface.LocationMobileCallBack, BaseActivity.OnRightIvItemClickListener {
    private String TAG = AdvancedPushSettingsActivity.class.getSimpleName();
    /**
     * Each feature has a SettingItemView title row, which opens its alarm plan, and a
     * SwitchButtonView, which toggles it. Radar also has a second switch for PIR (csvPirView), and
     * getRadarAlarm shows only one of the two.
     */
    @BindView(R.id.siv_radar_alarm_view)
    SettingItemView sivRadarAlarmView;
    @BindView(R.id.csv_radar_alarm_view)
    SwitchButtonView csvRadarAlarmView;
    @BindView(R.id.siv_motion_view)
    SettingItemView sivMotionView;
    @BindView(R.id.csv_motion_view)
    SwitchButtonView csvMotionView;
    @BindView(R.id.siv_face_view)
    SettingItemView sivFaceView;
    @BindView(R.id.csv_face_view)
    SwitchButtonView csvFaceView;
    @BindView(R.id.siv_humanoid_view)
    SettingItemView sivHumanoidView;
    @BindView(R.id.csv_humanoid_view)
    SwitchButtonView csvHumanoidView;
    @BindView(R.id.siv_occlusion_view)
    SettingItemView sivOcclusionView;
    @BindView(R.id.csv_occlusion_view)
    SwitchButtonView csvOcclusionView;
    @BindView(R.id.csv_pir_view)
    SwitchButtonView csvPirView; //pir
    /**
     * A manager is created in onCreate only when the ability set reports its feature, so any of
     * these may stay null. onDestroy releases only the non-null ones.
     */
    private FaceDetectManager faceDetectManager;
    private MotionDetectManager motionDetectManager;
    private HumenShapeDetectManager humenShapeDetectManager;//人形检测
    private BlineDetectManager blineDetectManager;
    private LocationMobileConfigManager locationMobileConfigManager;//位置移动追踪
    /**
     * This manager is built without a callback. getPositionShift registers one before it sends the
     * first request.
     */
    private PositionShiftManager positionShiftManager;
    @BindView(R.id.siv_position_shift_view)
    SettingItemView sivPositionShiftView;//位移检测SettingItemView
    @BindView(R.id.csv_position_shift_view)
    SwitchButtonView csvPositionShiftView;//位移检测开关


    /**
     * One dialog is shared by every request. onCreate can start several queries at once, and
     * whichever reply arrives first dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from the "deviceBean" extra. Its serial number from getSn is the key for every query
     * and set request on this screen.
     */
    private DevicesBean device;

    /**
     * Both callbacks are built at field initialisation with this activity. They keep it only
     * through a WeakReference.
     */
    private MDetectCallBack mDetectCallBack = new MDetectCallBack(this);
    private FaceCallBack faceCallBack = new FaceCallBack(this);
    /**
     * True when the device reports location motion tracking on (see onLocationMobileBack). The
     * humanoid switch checks it before turning humanoid detection on, and onLocationMobileSet
     * clears it.
     */
    boolean isLocation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_advanced_push_settings);
        setTvTitle(getString(R.string.tv_advanced_settings));
        setRightImg(R.mipmap.nav_btn_nvr_explain);
        setRightIvVisible();
        setRightIvClickListener(this);
        device = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        AbilityTools.isNewProtocol(device, true);
        loadingDialog = new LoadingDialog(AdvancedPushSettingsActivity.this);
        // Shown before any query goes out, so the user sees progress until the first reply
        // dismisses it.
        loadingDialog.show();
        //IPC能力集
        if (AbilityTools.isSupportMotionDetection(device)) {
            // Motion replies go to MDetectCallBack, which also stores the sensitivity later sent
            // back on toggle.
            motionDetectManager = new MotionDetectManager(mDetectCallBack);
            getMotionDetectConfig();
            csvMotionView.setVisibility(View.VISIBLE);
            sivMotionView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvMotionView.setVisibility(View.GONE);
            sivMotionView.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportFaceRecognition(device)) {
            faceDetectManager = new FaceDetectManager(faceCallBack);
            faceDetectManager.getFaceDetectConfig(device.getSn());
            csvFaceView.setVisibility(View.VISIBLE);
            sivFaceView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvFaceView.setVisibility(View.GONE);
            sivFaceView.setVisibility(View.GONE);
        }
        if (AbilityTools.isSupportBlineDetect(device)) {
            // Occlusion replies come back to this activity's onGetBlindDetectData and
            // onSetBlindDetectData.
            blineDetectManager = new BlineDetectManager(this);
            blineDetectManager.getBlindDetectData(device.getSn());
            csvOcclusionView.setVisibility(View.VISIBLE);
            sivOcclusionView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvOcclusionView.setVisibility(View.GONE);
            sivOcclusionView.setVisibility(View.GONE);
        }

        if (AbilityTools.isSupportHumanDetection(device)) {//根据能力集判断是否支持人形检测
            // The callback must be registered before the query is sent, or the humanoid reply
            // would have no receiver.
            initHumanDetectManager();
            getHumanDetectManager();
            csvHumanoidView.setVisibility(View.VISIBLE);
            // The null guard keeps a single location manager. Its reply sets isLocation, which the
            // humanoid switch consults before turning humanoid on.
            if (AbilityTools.isSupportDirectionTrack(device)) {
                if (locationMobileConfigManager == null) {
                    locationMobileConfigManager = new LocationMobileConfigManager(this);
                    locationMobileConfigManager.getLocationMobileConfig(device.getSn());
                }
            }
            sivHumanoidView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvHumanoidView.setVisibility(View.GONE);
            sivHumanoidView.setVisibility(View.GONE);
        }
        //位移检测
        if (AbilityTools.isSupportPositionShift(device)) {
            positionShiftManager = new PositionShiftManager();
            getPositionShift();
            csvPositionShiftView.setVisibility(View.VISIBLE);
            sivPositionShiftView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvPositionShiftView.setVisibility(View.GONE);
            sivPositionShiftView.setVisibility(View.GONE);
        }
        //Radar雷达
        if (AbilityTools.isSupportRadarAlarm(device) || AbilityTools.isSupportPIRAlarm(device)) {
            getRadarAlarm();
            sivRadarAlarmView.setVisibility(AbilityTools.isSupportAlarmTimePlan(device) ? View.GONE : View.GONE);
        } else {
            csvPirView.setVisibility(View.GONE);
            csvRadarAlarmView.setVisibility(View.GONE);
            sivRadarAlarmView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取雷达告警状态
     */
    private void getRadarAlarm() {
        // One query serves both radar and PIR. In either case the state is read from the params'
        // isPIRAlarm flag.
        MNDevConfigManager.getRadarAlarm(this, device.getSn(), new BaseObserver<RadarAlarmBean>() {
            @Override
            public void result(boolean isSuccess, RadarAlarmBean response) {
                LogUtil.i(TAG, isSuccess + " getRadarAlarm response : " + new Gson().toJson(response));
                boolean isOn = false;
                // When radar is supported, the radar switch is shown and the PIR switch hidden. A
                // null or failed reply shows the switch as off rather than raising a toast.
                if (AbilityTools.isSupportRadarAlarm(device)) {
                    if (response != null && response.isResult() && response.getParams() != null) {
                        isOn = response.getParams().isPIRAlarm();
                        csvRadarAlarmView.setSwitch(isOn);
                    } else {
                        isOn = false;
                        csvRadarAlarmView.setSwitch(isOn);
                    }
                    csvPirView.setVisibility(View.GONE);
                    csvRadarAlarmView.setVisibility(View.VISIBLE);
                } else if (AbilityTools.isSupportRadarAlarm(device) || AbilityTools.isSupportPIRAlarm(device)) {
                    csvPirView.setVisibility(View.VISIBLE);
                    csvRadarAlarmView.setVisibility(View.GONE);
                    if (response != null && response.isResult() && response.getParams() != null) {
                        isOn = response.getParams().isPIRAlarm();
                        csvPirView.setSwitch(isOn);
                    } else {
                        isOn = false;
                        csvPirView.setSwitch(isOn);
                    }
                }
            }
        });
    }

    /**
     * Creates the humanoid manager once and registers a single callback that handles both query
     * and set replies. It must run before getHumanDetectManager sends a query.
     */
    private void initHumanDetectManager() {
        if (humenShapeDetectManager == null) {
            humenShapeDetectManager = new HumenShapeDetectManager();
            humenShapeDetectManager.setGetCallback(new DevSetInterface.BaseCallback<HumenDetectBean, DevSetBaseBean>() {
                @Override
                public void onGetDataCallback(HumenDetectBean object) {
                    LogUtil.i(TAG, "-=-=-=-=-= OnGetDataCallBack -=-=-=-=-=-=-" + new Gson().toJson(object));
                    boolean humenShapeDetect = false;
                    // A good reply shows the switch with the device's state and posts event type
                    // 11. A failed or null reply hides the humanoid switch, leaves it off and
                    // shows a network error toast. The dialog is dismissed in both cases.
                    if (object != null && object.isResult() && object.getParams() != null) {
                        csvHumanoidView.setVisibility(View.VISIBLE);
                        humenShapeDetect = object.getParams().isHumenShapeDetect();
                        csvHumanoidView.setSwitch(humenShapeDetect);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, humenShapeDetect));
                    } else {
                        csvHumanoidView.setVisibility(View.GONE);
                        csvHumanoidView.setSwitch(humenShapeDetect);
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onSetDataCallback(DevSetBaseBean object) {
                    // The set reply carries no state, so the switch flips itself. For example, if
                    // the switch showed off and true was sent, success sets !false, which is on.
                    if (object != null && object.isResult()) {
                        boolean lastType = !csvHumanoidView.getSwitchState();
                        csvHumanoidView.setSwitch(lastType);
                        LogUtil.i(TAG, "高级配置人形： " + lastType);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(11, lastType));
                        //人形开关变化后刷新移动侦测与雷达状态
                        getMotionDetectConfig();
                        getRadarAlarm();
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Sends a humanoid state query, but only if the manager and device exist. Motion and radar set
     * replies call it so the humanoid switch matches the device again after those changes.
     */
    private void getHumanDetectManager() {
        if (humenShapeDetectManager != null) {
            if (device != null) {
                humenShapeDetectManager.getHumenShapeDetect(device.getSn());
            }
        }
    }

    /**
     * The reply arrives in MDetectCallBack.onMotionDetectBack, which refreshes both the switch and
     * the stored sensitivity.
     */
    private void getMotionDetectConfig() {
        if (motionDetectManager != null) {
            motionDetectManager.getMotionDetectConfig(device.getSn());
        }

    }

    /**
     * Title rows start DevSetAlarmPlanActivity with the device, a per-feature "MnKitAlarmType"
     * code and the row's title. Switch rows read the switch's current state and ask the device for
     * the opposite. The switch itself only changes when the result callback confirms.
     */
    @OnClick({R.id.siv_radar_alarm_view, R.id.csv_radar_alarm_view, R.id.csv_pir_view,
            R.id.siv_motion_view, R.id.csv_motion_view,
            R.id.siv_humanoid_view, R.id.csv_humanoid_view,
            R.id.siv_face_view, R.id.csv_face_view,
            R.id.siv_occlusion_view, R.id.csv_occlusion_view,
            R.id.siv_position_shift_view, R.id.csv_position_shift_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_radar_alarm_view://Radar开关标题
                Intent intent1 = new Intent(AdvancedPushSettingsActivity.this, DevSetAlarmPlanActivity.class);//设置推送通知
                intent1.putExtra("deviceBean", device);
                intent1.putExtra("MnKitAlarmType", 4096); //雷达Radar
                intent1.putExtra("titleName", sivPositionShiftView.getLeftText());//标题
                startActivity(intent1);
                break;
            case R.id.csv_radar_alarm_view://Radar开关
            case R.id.csv_pir_view://pir
                // Radar and PIR share one setter, which picks whichever switch matches the
                // device's ability.
                setRadarAlarm();
                break;
            case R.id.siv_motion_view://移动侦测标题
                Intent intent = new Intent(AdvancedPushSettingsActivity.this,
                        DevSetAlarmPlanActivity.class);//设置推送通知
                intent.putExtra("deviceBean", device);
                intent.putExtra("MnKitAlarmType", 2);//移动侦测
                intent.putExtra("titleName", sivMotionView.getLeftText());//标题
                startActivity(intent);
                break;
            case R.id.csv_motion_view:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The request sends the sensitivity last read from the device, or 1 if no motion
                // reply has arrived yet, together with the inverted state.
                if (csvMotionView.getSwitchState()) {
                    motionDetectManager.setMotionDetectConfig(device.getSn(), sensitivity, false);
                } else {
                    motionDetectManager.setMotionDetectConfig(device.getSn(), sensitivity, true);
                }
                break;
            case R.id.siv_humanoid_view:
                Intent humanIntent = new Intent(AdvancedPushSettingsActivity.this,
                        DevSetAlarmPlanActivity.class);//设置推送通知
                humanIntent.putExtra("deviceBean", device);
                humanIntent.putExtra("MnKitAlarmType", 4);//人形
                humanIntent.putExtra("titleName", sivHumanoidView.getLeftText());//标题
                startActivity(humanIntent);
                break;
            case R.id.csv_humanoid_view:
                // XM-type devices with direction tracking need an extra step before humanoid can
                // be turned on. If location tracking is on, a confirmation dialog appears first.
                // Turning humanoid off, and every other device type, simply sends the inverted
                // state.
                if (AbilityToolsByType.isXMType(device)) {
                    if (AbilityTools.isSupportDirectionTrack(device)) {//支持位置移动追踪
                        if (csvHumanoidView.getSwitchState()) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                        } else {
                            // Confirming the dialog turns location tracking off.
                            // onLocationMobileSet then sends humanoid on, so nothing happens to
                            // humanoid if the user cancels.
                            if (isLocation) {
                                // 同时打开位置追踪与人形检测开关的提示
                                new RuleAlertDialog(AdvancedPushSettingsActivity.this).builder()
                                        .setTitle(getString(R.string.tip_tips))
                                        .setMsg(getString(R.string.tv_maitu_human))
                                        .setPositiveButton(getString(R.string.confirm),
                                                v -> {
                                                    if (loadingDialog != null) {
                                                        loadingDialog.show();
                                                    }
                                                    //关闭位置移动追踪
                                                    locationMobileConfigManager.setLocationMobileConfig(device.getSn(), false);
                                                })
                                        .setNegativeButton(getString(R.string.cancel_text), null).setNegativeBtnColor(
                                        getResources().getColor(R.color.style_gray_1_text_color))
                                        .show();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                                humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                            }
                        }
                    } else {//MN-XM-IPC
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        if (csvHumanoidView.getSwitchState()) {
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                        } else {
                            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                        }
                    }
                } else {//MN-IPC
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    if (csvHumanoidView.getSwitchState()) {
                        humenShapeDetectManager.setHumenShapeDetect(device.getSn(), false);
                    } else {
                        humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
                    }
                }

                break;
            case R.id.siv_occlusion_view:
                Intent occlusionIntent = new Intent(AdvancedPushSettingsActivity.this, DevSetAlarmPlanActivity.class);//设置推送通知
                occlusionIntent.putExtra("deviceBean", device);
                occlusionIntent.putExtra("MnKitAlarmType", 8);//遮挡
                occlusionIntent.putExtra("titleName", sivOcclusionView.getLeftText());//标题
                startActivity(occlusionIntent);
                break;
            case R.id.csv_occlusion_view:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The reply arrives in onSetBlindDetectData, which flips the occlusion switch on
                // success.
                if (csvOcclusionView.getSwitchState()) {
                    blineDetectManager.setBindDetectData(device.getSn(), false);
                } else {
                    blineDetectManager.setBindDetectData(device.getSn(), true);
                }
                break;
            case R.id.siv_face_view:
                Intent intent2 = new Intent(AdvancedPushSettingsActivity.this, DevSetAlarmPlanActivity.class);//设置推送通知
                intent2.putExtra("deviceBean", device);
                intent2.putExtra("MnKitAlarmType", 16); //AI脸部检测
                intent2.putExtra("titleName", sivFaceView.getLeftText());//标题
                startActivity(intent2);
                break;
            case R.id.csv_face_view:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                if (csvFaceView.getSwitchState()) {
                    faceDetectManager.setFaceDetectConfig(device.getSn(), false);
                } else {
                    faceDetectManager.setFaceDetectConfig(device.getSn(), true);
                }
                break;

            case R.id.siv_position_shift_view:
                Intent positionShiftIntent = new Intent(AdvancedPushSettingsActivity.this, DevSetAlarmPlanActivity.class);
                positionShiftIntent.putExtra("deviceBean", device);
                positionShiftIntent.putExtra("MnKitAlarmType", 8192);
                positionShiftIntent.putExtra("titleName", sivPositionShiftView.getLeftText());
                startActivity(positionShiftIntent);
                break;
            case R.id.csv_position_shift_view:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The reply arrives in the callback that getPositionShift registered.
                if (csvPositionShiftView.getSwitchState()) {
                    positionShiftManager.setPositionShift(device.getSn(), false);
                } else {
                    positionShiftManager.setPositionShift(device.getSn(), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 1 and is overwritten by each successful motion query. It is read only when sending
     * a motion toggle.
     */
    private int sensitivity = 1;


    /**
     * A static class holding a WeakReference, so a manager that keeps this callback does not keep
     * the activity reachable. Every method does nothing once the activity has been collected.
     */
    private static class MDetectCallBack implements DevSetInterface.MotionDetectCallBack {
        WeakReference<AdvancedPushSettingsActivity> activityWeakReference;

        public MDetectCallBack(AdvancedPushSettingsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onMotionDetectBack(MotionDetectBean motionDetectBean) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                boolean isMotionDetect = false;
                // A failed reply or missing params leaves isMotionDetect false. The switch then
                // shows off and no event is posted.
                if (motionDetectBean.isResult() && motionDetectBean.getParams() != null) {
                    activityWeakReference.get().sensitivity = motionDetectBean.getParams().getSensitivity();
                    isMotionDetect = motionDetectBean.getParams().isMotionDetect();
                    EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, isMotionDetect));
                }

                activityWeakReference.get().csvMotionView.setSwitch(isMotionDetect);
            }
        }

        @Override
        public void onMotionDetectBackErr() {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
            }
        }

        @Override
        public void onSetMotionDetectBack(DevSetBaseBean devSetBaseBean) {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                // On success the switch flips and event type 8 carries the new state. The humanoid
                // state is then queried again.
                if (devSetBaseBean.isResult()) {
                    if (activityWeakReference.get().csvMotionView.getSwitchState()) {
                        activityWeakReference.get().csvMotionView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, false));
                    } else {
                        activityWeakReference.get().csvMotionView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(8, true));
                    }
                    activityWeakReference.get().getHumanDetectManager();
                } else {
                    ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
                }
            }
        }

        @Override
        public void onSetMotionDetectBackErr() {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                if (activityWeakReference.get().loadingDialog != null) {
                    activityWeakReference.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activityWeakReference.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * NVR motion replies are not handled on this screen, so these four methods are empty.
         */
        @Override
        public void onNvrMotionDetectBack(MotionDetectNvrBean motionDetectBean) {
        }

        @Override
        public void onNvrMotionDetectBackErr() {

        }

        @Override
        public void onSetNvrMotionDetectBack(DevSetMoreBaseBean devSetBaseBean) {

        }

        @Override
        public void onSetNvrMotionDetectBackErr() {

        }
    }

    /**
     * Registers the query and set callback and then sends the query. It needs positionShiftManager
     * to be already created, and each call replaces the previous callback.
     */
    public void getPositionShift() {
        positionShiftManager.setCallback(new DevSetInterface.BaseCallback<PositionShiftBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(PositionShiftBean positionShiftBean) {
                if (positionShiftBean != null && positionShiftBean.isResult() && positionShiftBean.getParams() != null) {
                    csvPositionShiftView.setVisibility(View.VISIBLE);
                    boolean isMotionDetect = positionShiftBean.getParams().isEnable();
                    csvPositionShiftView.setSwitch(isMotionDetect);
                } else {
                    // A failed query hides the position shift switch, sets it off and shows a
                    // network error toast.
                    csvPositionShiftView.setVisibility(View.GONE);
                    csvPositionShiftView.setSwitch(false);
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean object) {
                if (object != null && object.isResult()) {
                    // A successful set flips the switch and posts event type 17 with its new
                    // state.
                    if (csvPositionShiftView.getSwitchState()) {
                        csvPositionShiftView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(17, false));
                    } else {
                        csvPositionShiftView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(17, true));
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

        });

        positionShiftManager.getPositionShift(device.getSn());
    }

    /**
     * A failed or null reply shows the occlusion switch as off. Unlike the other features, it
     * raises no toast and keeps the switch visible.
     */
    @Override
    public void onGetBlindDetectData(BlineDetectBean blineDetectBean) {
        if (blineDetectBean != null && blineDetectBean.isResult() && blineDetectBean.getParams() != null) {
            boolean isMotionDetect = blineDetectBean.getParams().isBlineDetect();
            csvOcclusionView.setSwitch(isMotionDetect);
        } else {
            csvOcclusionView.setSwitch(false);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSetBlindDetectData(DevSetBaseBean devSetBaseBean) {
        // A successful set flips the switch and posts event type 13. A failure leaves the switch
        // as it was and shows a toast.
        if (devSetBaseBean != null && devSetBaseBean.isResult()) {
            if (csvOcclusionView.getSwitchState()) {
                csvOcclusionView.setSwitch(false);
                EventBus.getDefault().post(new AdvancedPushSettingsEvent(13, false));
            } else {
                csvOcclusionView.setSwitch(true);
                EventBus.getDefault().post(new AdvancedPushSettingsEvent(13, true));
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Follows the same weak-reference pattern as MDetectCallBack. The face query posts no event,
     * and a successful set flips the switch and posts event type 3.
     */
    private static class FaceCallBack implements DevSetInterface.FaceDetectCallBack {
        WeakReference<AdvancedPushSettingsActivity> activity;

        public FaceCallBack(AdvancedPushSettingsActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void onFaceDetectBack(FaceDetectBean faceDetectBean) {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                boolean faceDetection = false;
                // A failed reply or missing params shows face detection as off.
                if (faceDetectBean.isResult() && faceDetectBean.getParams() != null) {
                    faceDetection = faceDetectBean.getParams().isFaceDetection();
                }
                activity.get().csvFaceView.setSwitch(faceDetection);
            }
        }

        @Override
        public void onFaceDetectBackErr() {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
            }
        }

        @Override
        public void onSetFaceDetectBack(DevSetBaseBean devSetBaseBean) {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                if (devSetBaseBean.isResult()) {
                    if (activity.get().csvFaceView.getSwitchState()) {
                        activity.get().csvFaceView.setSwitch(false);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(3, false));
                    } else {
                        activity.get().csvFaceView.setSwitch(true);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(3, true));
                    }
                } else {
                    ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
                }
            }
        }

        @Override
        public void onSetFaceDetectBackErr() {
            if (activity != null && activity.get() != null) {
                if (activity.get().loadingDialog != null) {
                    activity.get().loadingDialog.dismiss();
                }
                ToastUtils.MyToastCenter(activity.get().getString(R.string.net_err_and_try));
            }
        }

        /**
         * NVR face replies are not handled on this screen, so these four methods are empty.
         */
        @Override
        public void onNvrFaceDetectBack(FaceDetectNvrBean response) {

        }

        @Override
        public void onNvrFaceDetectBackErr() {

        }

        @Override
        public void onSetNvrFaceDetectBack(DevSetMoreBaseBean response) {

        }

        @Override
        public void onSetNvrFaceDetectBackErr() {

        }
    }


    /**
     * isLocation becomes true only when params are present and motion tracking is on. The reply's
     * result flag is not checked.
     */
    @Override
    public void onLocationMobileBack(LocationMobileBean locationMobileBean) {
        if (locationMobileBean != null && locationMobileBean.getParams() != null && locationMobileBean.getParams().isMotionTrack()) {
            isLocation = true;
        } else {
            isLocation = false;
        }
    }

    /**
     * On an error tracking is treated as off, so the humanoid switch then turns humanoid on
     * without the confirmation dialog.
     */
    @Override
    public void onLocationMobileErr() {
        isLocation = false;
    }

    /**
     * Called after location tracking has been set, which on this screen only happens from the
     * humanoid confirmation dialog. It marks tracking off and then asks for humanoid on, and the
     * humanoid set callback flips the switch.
     */
    @Override
    public void onLocationMobileSet() {
        isLocation = false;
        if (humenShapeDetectManager != null) {
            humenShapeDetectManager.setHumenShapeDetect(device.getSn(), true);
        }
    }

    @Override
    public void onRightIvItemClock() {
        // The shared ISCLICK flag blocks a second help screen from rapid taps. It is cleared
        // before launch and set again in onStop.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(this, NotifyDirectionsActivity.class);
            intent.putExtra("isAdvancedSettings", true);
            startActivity(intent);
        }
    }

    /**
     * Reads the radar switch or the PIR switch, depending on ability, and sends the opposite
     * state. On success that same switch flips and event type 14 is posted. The humanoid state is
     * queried again whether or not the set succeeded.
     */
    public void setRadarAlarm() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        boolean isSwitchStatus;
        if (AbilityTools.isSupportRadarAlarm(device)) {
            isSwitchStatus = csvRadarAlarmView.getSwitchState();
        } else {
            isSwitchStatus = csvPirView.getSwitchState();
        }
        boolean targetStatus = !isSwitchStatus;
        MNDevConfigManager.setRadarAlarm(this, device.getSn(), targetStatus, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean isSuccess, DevSetBaseBean response) {
                LogUtil.i(TAG, isSuccess + " , response : " + new Gson().toJson(response));
                if (response != null && response.isResult()) {
                    if (AbilityTools.isSupportRadarAlarm(device)) {
                        boolean lastType = !csvRadarAlarmView.getSwitchState();
                        csvRadarAlarmView.setSwitch(lastType);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(14, lastType));
                    } else {
                        boolean lastType = !csvPirView.getSwitchState();
                        csvPirView.setSwitch(lastType);
                        EventBus.getDefault().post(new AdvancedPushSettingsEvent(14, lastType));
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                getHumanDetectManager();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Restores ISCLICK so the right icon works again after leaving the help screen or this
        // screen.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only managers created in onCreate are non-null, so only those are released.
        if (motionDetectManager != null) {
            motionDetectManager.onRelease();
        }
        if (faceDetectManager != null) {
            faceDetectManager.onRelease();
        }
        if (blineDetectManager != null) {
            blineDetectManager.onRelease();
        }
        if (humenShapeDetectManager != null) {
            humenShapeDetectManager.onRelease();
        }
        if (locationMobileConfigManager != null) {
            locationMobileConfigManager.onRelease();
        }
        if (positionShiftManager != null) {
            positionShiftManager.onRelease();
        }
    }
}
