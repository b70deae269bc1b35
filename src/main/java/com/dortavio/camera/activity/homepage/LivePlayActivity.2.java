package com.dortavio.camera.activity.homepage;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNRingProcessor;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dev.config.DevSetInterface;
import com.dev.config.TFStorageManager;
import com.dev.config.bean.DeviceBatteryBean;
import com.google.gson.Gson;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.PerLocalModifyWindow;
import com.prilalix.views.StreamCodeSwitchPopWindow;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenter;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.fragment.live.LivePopDialogFragment;
import com.dortavio.camera.presenter.AlarmModifyStateHelper;
import com.dortavio.camera.presenter.DevIsOnlineHelper;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.presenter.ShakingPrePositionDelHelper;
import com.dortavio.camera.presenter.ShakingPrePositionListHelper;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionDelView;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.widget.MTimerTask;

/**
 * description：设备页
 */

public class LivePlayActivity extends AppCompatActivity implements
        ShakingPrePositionDelView,
        ShakingPrePositionListView, DevSetInterface.TFStorageCallBack,
        GetTFCardManager.OnTfCardInfoListener, IMNEtsTunnelFace,
        DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener, Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView, GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {

    private String TAG = LivePlayActivity.class.getSimpleName();

    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.tv_hold_and_talk)
    ImageView tvHoldAndTalk;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;
    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    @BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;

    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.tab_turation_storage_view)
    Tab_TurationStorageView tabTurationStorageView;
    @BindView(R.id.tab_device_voice_view)
    Tab_DeviceVoice_View tab_deviceVoice_view;
    @BindView(R.id.tv_tab_light)
    TextView tvTabLight;
    @BindView(R.id.tv_tab_ptz)
    TextView tvTabPtz;
    @BindView(R.id.tv_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.tv_tab_time)
    TextView tvTabTime;
    @BindView(R.id.tv_tab_turation)
    TextView tvTabTuration;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;
    @BindView(R.id.rl_dev_nav_bar_lay)
    RelativeLayout rlDevNavBarLay;
    @BindView(R.id.live_set)
    ImageView liveSet;
    private AudioManager audio;

    private PerLocalModifyWindow localModifyWindow;
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;


    private long click_time;
    private DevicesBean mDevice;
    public static LivePlayActivity Instance;
    public static boolean isDestory;
    private ShakingPrePositionListHelper shakingListHelper;
    private ShakingPrePositionDelHelper shakingDelHelper;
    private PointVideoHelper pointVideoHelper;
    private AlarmModifyStateHelper modifyStateHelper;
    private DevIsOnlineHelper devIsOnlineHelper;
    private DoorWakeUpHeper doorWakeUpHeper;
    private TFStorageManager storageManager;
    private ApHostpotPresenter apHostpotPresenter;

    private String readDevWifi;
    private int linkMode, wifiSignal, signalQuality;
    private OrientationEventListener mOrientationListener;
    MTimerTask mTimer;
    private MyHandler myHandler = new MyHandler(this);

    /**
     * This dereferences mDevice, so it must run after mDevice has been read from the intent.
     */
    private void initOtherBase() {
        int[] screenSize = getScreenSize();
        // Landscape is chosen only when the screen is wider than tall and no orientation is being
        // forced. A locked orientation always starts in portrait layout.
        if (screenSize[0] > screenSize[1] && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            mnPlayControl.isLandscape(true);
            setLandscapeView();
        } else {
            mnPlayControl.isLandscape(false);
            setPortraitView();
        }
        //声音管理
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // Communication mode plus the speakerphone route talk audio out of the loudspeaker.
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(true);
        }
        pointVideoHelper = new PointVideoHelper();


        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, liveTitleRl);
        //注册IMNEtsTunnelFace
        MNEtsTtunelProcessor.getInstance().register(this);
        // The flow tip counter is reset each time this page starts.
        PointVideoHelper.CutentFlowTip = 0;
        WifiSignBean wifiSignBean = GlobalSignalManager.getInstance().getSignalInfoForSn(mDevice.getSn(), true);
        try {
            // An offline device always shows zeroed signal, ignoring any cached Wi-Fi info.
            if (mDevice.getOnline() == 0) {
                setDevSingle(0, 0, 0);
            } else {
                // The cached signal is only applied when the lookup succeeded and carries params;
                // otherwise the signal icon is left untouched.
                if (wifiSignBean != null && wifiSignBean.isResult() && wifiSignBean.getParams() != null) {
                    wifiSignal = wifiSignBean.getParams().getWifiSignal();
                    linkMode = wifiSignBean.getParams().getLinkMode();
                    signalQuality = wifiSignBean.getParams().getSignalQuality();
                    setDevSingle(mDevice.getOnline(), linkMode, wifiSignal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检查设备IDM连接状态
        try {
            myHandler.sendEmptyMessageDelayed(1300, 1000);
            // "on" is the default when no Wi-Fi signal preference was saved for this SN.
            readDevWifi = SharedPreferUtils.read("devWifiSignal", mDevice.getSn(), "on");
            LogUtil.i("XYZ", "Live:::" + mDevice.getType());
            startWifiTimerTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The swipe verify count starts from zero on every entry.
        Constants.SWIPE_VERIFY_COUNT = 0;
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Only 20-degree bands around 0, 90, 180 and 270 are acted on. Readings between
                // the bands are ignored, so small tilts cause no change.
                if (orientation > 350 || orientation < 10) {
                    // 正竖屏：不处理
                } else if (orientation > 80 && orientation < 100) {
                    // A manual landscape click consumes one sensor reading. This keeps the sensor
                    // from immediately undoing the user's choice.
                    if (Constants.isClickLancespace) {// 主动点击
                        Constants.isClickLancespace = false;
                        return;
                    }
                    // In a side band, any forced orientation is released so the system can rotate
                    // with the device.
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                } else if (orientation > 170 && orientation < 190) {
                    // 反向竖屏：不处理
                } else if (orientation > 260 && orientation < 280) {
                    if (Constants.isClickLancespace) {// 主动点击
                        Constants.isClickLancespace = false;
                        return;
                    }
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }
        };
        // Without an orientation sensor the listener stays disabled, and rotation then follows
        // only explicit requests.
        if (!mOrientationListener.canDetectOrientation()) {
            mOrientationListener.disable();
        }
        // The same tab shows either the PTZ label or the plain live label, depending on PTZ
        // support.
        if (AbilityTools.isSupportPTZControl(mDevice)) {
            tvTabPtz.setText(getString(R.string.shak_ptz));
        } else {
            tvTabPtz.setText(getString(R.string.text_btn_live_play));
        }
        tab_deviceVoice_view.setDeviceInfo(mDevice);
    }

    private void initHelper() {
        // This helper is created without a view, so its results are not reported back to this
        // page.
        modifyStateHelper = new AlarmModifyStateHelper(null);
        shakingDelHelper = new ShakingPrePositionDelHelper(this);
        //本地录制选择
        localModifyWindow = new PerLocalModifyWindow(this);
        streamSwitchPopWindow = new StreamCodeSwitchPopWindow(this);
        // Stream code 0 is the initial selection and matches the 0 passed to gotoLive.
        streamSwitchPopWindow.setStreamCode(0);
        storageManager = new TFStorageManager(this);
        apHostpotPresenter = new ApHostpotPresenterImpl(this);// 初始化开启AP探测类
        apHostpotPresenter.getApHostpotData(Constants.VIEW_VIDEO_COUNT_KEY, 0);// 开启传输给设备进行AP热点探测
        // The duration-storage click listener is attached only for devices that support time
        // storage.
        if (AbilityTools.isSupportTimeStorage(mDevice)) {
            tabTurationStorageView.setOnTurationClickListener(this);
        }
    }

    private void initData() {
        click_time = System.currentTimeMillis();
        // Views must be bound before anything below touches a @BindView field, including the
        // helpers and pop windows created in initHelper.
        ButterKnife.bind(this);
        Instance = this;
        isDestory = false;
        if (Constants.APP_BG) {
            ivLiveBg.setImageResource(R.mipmap.bg_img_2_5);
        }
        LogUtil.WriteLog(TAG, "", "ANDROID 进入直播页面");
        // mDevice is read here and dereferenced right away on the next lines, so the intent must
        // carry "device_info".
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        initHelper();

        initLinstener();

        // A value of 0 means no live task handle was passed in, so a new live task has to be
        // started below.
        long taskContext = getIntent().getLongExtra("taskContext", 0);
        DevApi.devOnlineIsLiveHashMap.put("keySn", mDevice.getSn());
        if (mDevice != null) {
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE);
            mnPlayControl.setDeviceInfo(mDevice, 0);
            //是否切换值
            mnPlayControl.setISSwitch(true);
            //设置占位图
            mnPlayControl.setYlPic(mDevice.getLocalLogo(), mDevice.getLogo());
            LogUtil.i(TAG, "startPlayer ==== ADM 状态 ====" + Constants.IDM_STATUS);
            if (taskContext != 0) {
                LogUtil.i(TAG, "startPlayer ==== 有直播任务复用句柄 ====" + taskContext);
                mnPlayControl.setlVideoTaskContext(taskContext);
            } else {
                LogUtil.i(TAG, "startPlayer ==== 没有 直播任务复用句柄 ====" + "IDM_STATUS ：" + Constants.IDM_STATUS);

                // IDM_STATUS 1 starts the live task at once; otherwise the page shows a connecting
                // state and polls IDM_STATUS with MTimerTask.
                if (Constants.IDM_STATUS == 1) {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "==== ADM 本来就在线 ====");
                    gotoLive(mDevice, 0);
                } else {
                    mnPlayControl.mntsStateConnecting();
                    mTimer = new MTimerTask(new MTimerTask.OnTimerListener() {
                        // Set once OnTimerRun has started the live task, so OnTimerFinished does
                        // not call gotoLive a second time. On either path gotoLive runs exactly
                        // once.
                        boolean isStopAction = false;
                        int anInt = 0;

                        @Override
                        public void OnTimerRun() {
                            LogUtil.i(TAG, "----- ADM OnTimerRun " + anInt++ + "------");
                            if (Constants.IDM_STATUS == 1) {
                                LogUtil.WriteLog(TAG, mDevice.getSn(), "==== IDM 本来在线啦 ====");
                                gotoLive(mDevice, 0);
                                isStopAction = true;
                                mTimer.stopPostDelay();
                            }
                        }

                        @Override
                        public void OnTimerFinished() {
                            // On timeout the live task is still started, even though IDM never
                            // reported 1.
                            if (!isStopAction) {
                                LogUtil.WriteLog(TAG, mDevice.getSn(), "==== IDM 等待超时啦，都不在线 ====");
                                gotoLive(mDevice, 0);
                            }
                        }
                    });
                    mTimer.postDelayed(100, 20);
                }


            }


            // The saved per-device choice wins. Without one, the device's talk ability is the
            // default.
            setDoubletalk(SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice)));

            ztpControlView.setDeviceInfo(mDevice);//视角调整

            tabLocationView.setDeviceInfo(mDevice);

            tabAlarmControlView.setDeviceInfo(mDevice);


            // The preset list is fetched only for PTZ-capable devices; others lose the location
            // tab.
            if (AbilityTools.isSupportPTZControl(mDevice)) {
                shakingListHelper = new ShakingPrePositionListHelper(this);
                shakingListHelper.getShakingPrePositionList(mDevice.getId());
            } else {
                tvTabLocation.setVisibility(View.GONE);
            }
            if (AbilityTools.isSupportTimeMachine(mDevice)) {
                tabTimeVideoView.setDeviceInfo(mDevice);
                tabTimeVideoView.setTimeVideoListener(this);
                tvTabTime.setVisibility(View.VISIBLE);
            } else {
                tvTabTime.setVisibility(View.GONE);
            }
            if (AbilityTools.isSupportTimeStorage(mDevice)) {
                tvTabTuration.setVisibility(View.VISIBLE);
            } else {
                tvTabTuration.setVisibility(View.GONE);
            }

            // Tab 1 is selected after all tabs have had their visibility set.
            selectTab(1);

            tvTitle.setText(mDevice.getDev_name());

            // Authority 0 is treated as full access. A non-zero authority without config rights
            // gets the greyed settings icon and skips the TF card query.
            if ((mDevice.getAuthority() != 0) && (!AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority()))) {
                liveSet.setImageResource(R.mipmap.home_list_btn_set_n);
            } else {
                liveSet.setImageResource(R.mipmap.home_list_btn_set);
                //SD卡信息获取
                myHandler.postDelayed(() -> {
                    if (storageManager != null) {
                        storageManager.getTFSimpleState(mDevice.getSn());
                    }
                }, 1000);
            }
            // Battery state comes from the global cache; nothing is shown if the cache has no
            // entry for this id yet.
            if (AbilityTools.isBatteryDev(mDevice)) {
                LogUtil.d(TAG, "AbilityTools.isBatteryDev() ==>");
                DeviceBatteryBean.BatteryBean batteryBean = GlobalBatteryManager.getInstance().getBatteryStateById(mDevice.getId());

                if (batteryBean != null) {
                    setPowerSignal(batteryBean);
                }
            }
            LogUtil.i("xyzxyz", "isFourGManualAlarmEnable==>" + new Gson().toJson(mDevice));
            if (AbilityTools.isSupportManualAlert(mDevice)) {
                tvTabLight.setVisibility(View.VISIBLE);
                tabLightView.setDeviceInfo(mDevice);
            }
        }
    }

    /**
     * The hold-to-talk and phone buttons are mutually exclusive. The player is told the same mode
     * so both stay in step.
     */
    public void setDoubletalk(boolean isDT) {
        if (isDT) {
            tvHoldAndTalk.setVisibility(View.GONE);
            btnPhone.setVisibility(View.VISIBLE);
        } else {
            tvHoldAndTalk.setVisibility(View.VISIBLE);
            btnPhone.setVisibility(View.GONE);
        }
        mnPlayControl.setDoubletalk(isDT);

    }

    public void gotoLive(DevicesBean devicesBean, int streamCode) {
        // gotoLive can be reached from the MTimerTask callbacks, so the player calls are moved to
        // the UI thread.
        runOnUiThread(() -> {
            LogUtil.WriteLog(TAG, devicesBean.getSn(), devicesBean.getDev_name() + " - 准备开启直播任务...");
            // The last argument is 1 for 4G-enabled devices and 0 otherwise.
            if (AbilityTools.isFourGEnable(devicesBean)) {
                mnPlayControl.setLinkToStartTask(devicesBean, streamCode, 1);
            } else {
                mnPlayControl.setLinkToStartTask(devicesBean, streamCode, 0);
            }
            // Low-power devices also register for ring events and create the wake-up and online
            // helpers. A wake-up request from the player then triggers an online check for this
            // SN.
            if (AbilityTools.isLowPowerDev(devicesBean)) {
                mnPlayControl.mntsStateConnecting();
                //注册IMNRingFace
                MNRingProcessor.getInstance().register(this);
                doorWakeUpHeper = new DoorWakeUpHeper(this);
                devIsOnlineHelper = new DevIsOnlineHelper(this);
                mnPlayControl.setMNWakeUpControlLinstener(() -> {
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(devicesBean.getSn());
                    }
                });

                myHandler.sendEmptyMessageDelayed(50, 50);
            }

        });

    }

    boolean isPo, isWState;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the current resources configuration rather than from
        // newConfig.
        Configuration mConfiguration = this.getResources().getConfiguration();
        // An open stream switch popup is dismissed because it was anchored to the old layout.
        if (streamSwitchPopWindow != null && streamSwitchPopWindow.isShowing()) {
            streamSwitchPopWindow.dismiss();
        }
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 横屏 ============");
            setLandscapeView();
            mnPlayControl.isLandscape(true);
            // isPo tracks whether the last applied layout was portrait.
            isPo = false;
            int[] screenSize = getScreenSize();
            if (screenSize[0] > screenSize[1]) {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 横屏状态 用户点了退回竖屏显示 ============");
            }
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 竖屏 ============");
            setPortraitView();
            mnPlayControl.isLandscape(false);
            isPo = true;
            int[] screenSize = getScreenSize();
            if (screenSize[0] > screenSize[1]) {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 横屏状态 用户点了退回竖屏显示 ============");
            } else {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 竖屏状态  用户点了退回竖屏显示 ============");
            }
        }
        if (mnPlayControl != null) {
            // The render surface is reset after the layout swap so the video fits the new size.
            mnPlayControl.setRender();
        }
    }

    public void setLandscapeView() {
        LogUtil.d(TAG, "-- onConfigurationChanged 横屏 222 --");
        // This sets fullscreen, which setPortraitView clears again on the way back.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        liveTitleRl.setVisibility(View.GONE);
        rlBottomLay.setVisibility(View.GONE);
        // The local modify window and the location tab selection are cancelled together, so the
        // tab never stays selected with its window gone.
        if (localModifyWindow != null) {
            tabLocationView.cancelSeletState();
            localModifyWindow.dismiss();
        }

        rlDevNavBarLay.setVisibility(View.GONE);

        mnPlayControl.setLandscapeLayout();
    }

    public void setPortraitView() {
        LogUtil.i(TAG, "-- onConfigurationChanged 竖屏 222 --" + isWState);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Only the fullscreen bit is cleared; the other window flags are kept.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        // The no-limits flag is cleared so the title bar lays out below the status bar again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        liveTitleRl.setVisibility(View.VISIBLE);
        rlBottomLay.setVisibility(View.VISIBLE);
        rlDevNavBarLay.setVisibility(View.VISIBLE);
        mnPlayControl.setPortraitLayout();
        // The tab background is refreshed because the tabs become visible again in portrait.
        setTabBackGround(true);


    }
}
