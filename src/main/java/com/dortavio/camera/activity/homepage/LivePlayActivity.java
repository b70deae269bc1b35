/*
 * Runs the live view for one device taken from the launching Intent: onCreate registers with the
 * SDK processors, the signal manager and EventBus, initData reads the device, builds helpers and
 * listeners and starts the live task through gotoLive, and onDestroy undoes those registrations.
 * Player callbacks, tab buttons and SDK or presenter callbacks share fields such as mDevice,
 * isCollection and isVideoEts. The "on"/"off" tags of the record, phone and sound buttons stand
 * for the current output state. MyHandler, on the main thread, runs delayed work: signal and
 * battery queries, wake-up retries and a five-minute idle pause. Pausing, leaving and idling each
 * report viewing flow through PointVideoHelper, measured against the CutentFlowTip baseline.
 */
package com.dortavio.camera.activity.homepage;

import RENVERA.MNAPPIDMProcessor;
import RENVERA.MNJni;
import RENVERA.MNlowPowerOnLineProcessor;
import RENVERA.inface.IMNAPPIDMFace;
import RENVERA.inface.IMNEtsTunnelFace;
import RENVERA.inface.IMNRingFace;
import RENVERA.inface.IMNlowPowerDeviceFace;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.dev.config.DevSetInterface;
import com.dev.config.TFStorageManager;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BatteryView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.PerLocalModifyWindow;
import com.prilalix.views.StreamCodeSwitchPopWindow;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_CuriseView;
import com.prilalix.views.Tab_DeviceVoice_View;
import com.prilalix.views.Tab_LightView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_TimeVideoView;
import com.prilalix.views.Tab_TurationStorageView;
import com.prilalix.views.Tab_ZTPControlView;
import com.prilalix.views.WifiDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenter;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotView;
import com.dortavio.camera.activity.homepage.livetab.LiveTabAdapter;
import com.dortavio.camera.activity.homepage.livetab.LiveTabData;
import com.dortavio.camera.activity.homepage.livetab.LiveTabPopWindow;
import com.dortavio.camera.activity.homepage.livetab.LiveTabRepository;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.WifiLowManager;
import com.dortavio.camera.bean.PrePositionGetBean;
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
import com.dortavio.camera.tools.GetTFCardManager;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.SystemLocale;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.dortavio.camera.widget.media.PlayCloudAlarmDlg;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNRingProcessor;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.WindowManager;
import com.dev.config.bean.DeviceBatteryBean;
import com.google.gson.Gson;
import com.prilalix.player.MNControlAction;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotPresenterImpl;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.utils.StatusUtils;
import android.content.Intent;
import android.text.TextUtils;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.adapter.AlarmsFrgAdapter;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.VibratorUtil;
import java.io.File;
import java.util.Locale;
import android.app.Activity;
import com.dortavio.camera.tools.LiveTimingTaskManager;
import android.view.KeyEvent;
import androidx.core.content.ContextCompat;
import butterknife.OnClick;
import com.kotlin.presenter.playback.StorageCardInfoManager;
import com.prilalix.player.autoplayer.MNLablePlayerManager;
import com.torvera.reactlib.ReactMainSettingsActivity;
import com.dortavio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.dortavio.camera.activity.devconfiguration.DevWifiInfoActivity;
import com.dortavio.camera.activity.personal.ShareMeToFriendsActivity;
import com.dortavio.camera.activity.personal.ShareOtherToMeActivity;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.activity.devconfiguration.DurationCloudStrageSettingActivity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import androidx.core.app.ActivityCompat;
import butterknife.OnTouch;
import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.dortavio.camera.activity.adddev.mvp.ap.ApHostpotNameBean;
import com.dortavio.camera.bean.DevBatteryPowerBean;
import com.dortavio.camera.bean.PrePositionDelBean;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.widget.PermissionUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.DialogFragment;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.bean.DevIsOnlineBean;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.event.LogoTypeChangedEvent;
import com.dortavio.camera.event.TimeVideoEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Handler;
import android.os.Message;
import com.dev.config.bean.GraphicsModeBean;
import com.dev.config.observer.BaseObserver;
import java.lang.ref.WeakReference;

/**
 * description：设备页
 *
 * 直播页面
 *
 * Live view screen for one device. It drives the player control, the bottom feature tabs and the
 * jumps to settings, battery, signal, sharing and playback screens.
 *
 * Live-play screen whose bottom tab bar switches between control panels for one device. The
 * listener interfaces are implemented elsewhere in this class; the part here is the tab switching.
 *
 * Live view screen for one device (mDevice). It receives callbacks from many sources: presets, TF
 * card state, device tunnel messages, low-power and call-out events, signal info and battery.
 * Several callbacks read mDevice without a null check, so it must be set before they can fire.
 *
 * Live view screen for one device. It implements many SDK and presenter callbacks, so methods here
 * can be entered from SDK, presenter or worker threads as well as the main thread.
 */
public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView,
        ShakingPrePositionListView, DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener,
        IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener,
        Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView,
        GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {
    /**
     * Message code for MyHandler that runs the signal, battery and server-info query. It is posted
     * one second after start-up and again one second after the device is first reported online by
     * onGetOnLineStateSucc or OnDevOnline.
     */
    private static final int GET_SIGNAL_CODE = 1300;
    /**
     * Link mode from the latest signal report. checkWifiDialogShow returns early for modes 2, 3
     * and 4, so the weak Wi-Fi dialog can only appear for other modes.
     */
    private int linkMode;
    @BindView(R.id.live_set)
    ImageView liveSet;
    /**
     * Signal quality from the latest report; it is only stored and passed along in flow records
     * and to the playback screen.
     */
    private int signalQuality;
    /**
     * Wi-Fi strength from the latest report. Besides feeding setDevSingle and flow records, a
     * value of 80 or more keeps checkWifiDialogShow from showing its dialog.
     */
    private int wifiSignal;
    @BindView(R.id.ll_flow_layout)
    LinearLayout llFlowLayout;
    @BindView(R.id.iv_share_other)
    ImageView ivShareOther;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;

    /**
     * Static handle to the live screen, set in initData and cleared as the last step of onDestroy,
     * so any code reading it must allow for null.
     */
    public static LivePlayActivity Instance = null;
    /**
     * Static flag raised by goBack and shareDueFinish before teardown begins. While it is true,
     * onPause skips its pause and flow report; initData sets it back to false for the next screen.
     */
    public static boolean isDestory = false;
    private String TAG = LivePlayActivity.class.getSimpleName();
    /**
     * Counts wake-up retries for low-power devices. Each retry posted by onDooorWakeSuc or
     * onDoorWakeFailed increments it, those callbacks stop scheduling once it equals 10, and the
     * first online report resets it to 0.
     */
    int WakeTip;
    @BindView(R.id.live_root)
    FrameLayout liveRoot;
    @BindView(R.id.ll_touch_layout)
    RelativeLayout llTouchLayout;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;// 视频播放器
    @BindView(R.id.ll_electricity_lay)
    LinearLayout llElectricityLay;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.ll_real_flow_lay)
    LinearLayout llRealFlowLay;
    @BindView(R.id.real_flow)
    LinearLayout realFlow;
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.btn_phone)
    ImageView btnPhone;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.iv_live_talk_audio_tip)
    ImageView ivLiveTalkAudioTip;
    @BindView(R.id.tv_hold_and_talk)
    ImageView tvHoldAndTalk;
    @BindView(R.id.btnCot)
    ImageView btnCot;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.iv_switch_stream)
    ImageView ivSwitchStream;
    @BindView(R.id.tab_AlarmControlView)
    Tab_AlarmControlView tabAlarmControlView;
    @BindView(R.id.tab_curiseView)
    Tab_CuriseView tabCurseView;
    @BindView(R.id.tab_time_video_View)
    Tab_TimeVideoView tabTimeVideoView;
    @BindView(R.id.tab_turation_storage_view)
    Tab_TurationStorageView tabTurationStorageView;
    @BindView(R.id.tab_device_voice_view)
    Tab_DeviceVoice_View tab_deviceVoice_view;
    @BindView(R.id.tab_LightControlView)
    Tab_LightView tabLightView;
    @BindView(R.id.tab_LocationView)
    Tab_LocationView tabLocationView;
    @BindView(R.id.ztp_control_view)
    Tab_ZTPControlView ztpControlView;
    @BindView(R.id.tv_tab_time)
    TextView tvTabTime;
    @BindView(R.id.tv_tab_cruise)
    TextView tvTabCruise;
    @BindView(R.id.tv_tab_ptz)
    TextView tvTabPtz;
    @BindView(R.id.tv_tab_light)
    TextView tvTabLight;
    @BindView(R.id.tv_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.tv_back_video_live)
    TextView tvBackVideoLive;
    @BindView(R.id.btn_back_video)
    ImageView btnBackVideo;
    @BindView(R.id.rl_dev_nav_bar_lay)
    RelativeLayout rlDevNavBarLay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_live_view)
    View tabLiveView;
    @BindView(R.id.tab_normal)
    LinearLayout tabNormal;
    @BindView(R.id.rl_istalk_tip_lay)
    RelativeLayout rlIstalkTipLay;
    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    @BindView(R.id.indicator_bg)
    View indicatorBg;
    @BindView(R.id.indicator_slider)
    View indicatorSlider;
    @BindView(R.id.tv_tab_live_callback)
    TextView tvTabLiveCallback;
    @BindView(R.id.tv_tab_turation)
    TextView tvTabTuration;
    @BindView(R.id.tv_tab_live_news)
    TextView tvTabLiveNews;
    @BindView(R.id.tv_tab_live_smart)
    TextView tvTabLiveSmart;
    @BindView(R.id.iv_single_type)
    ImageView ivSingleType;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.batteryView)
    BatteryView batteryView;
    @BindView(R.id.rl_bottom_lay)
    RelativeLayout rlBottomLay;
    @BindView(R.id.tv_all_flow)
    TextView tvAllFlow;
    @BindView(R.id.activity_fun_real_player)
    RelativeLayout activityFunRealPlayer;
    @BindView(R.id.ll_bottom_lay)
    LinearLayout llBottomLay;

    Unbinder unbinder;
    //获取是否开启WiFi不佳给出弹窗提示
    private String readDevWifi;
    // 设备
    private DevicesBean mDevice;
    /**
     * Queries the TF card state one second after start-up for users with config rights; results
     * arrive at onGetTFStateCallBack or onGetTFStateConfigCallBack. onDestroy releases it and sets
     * it to null.
     */
    private TFStorageManager storageManager;
    /**
     * Removes selected presets on the server after the player has removed them on the device; the
     * outcome arrives at delPrePositionSuc or delPrePositionFailed.
     */
    private ShakingPrePositionDelHelper shakingDelHelper;
    /**
     * Fetches the preset list; initData creates it only when isSupportPTZControl is true, and
     * results arrive at getPrePositionSuc or getPrePositionFailed.
     */
    private ShakingPrePositionListHelper shakingListHelper;
    /**
     * Free preset slot ids among "0" to "5", rebuilt in ascending order by getPrePositionSuc. A
     * new preset goes into the first entry, and an empty list with a loaded preset list means all
     * six slots are taken.
     */
    private List<String> userPostion = new ArrayList<>();
    /**
     * Last preset list received; it stays null until the first fetch succeeds, and onCollection
     * fetches first while it is still null.
     */
    private PrePositionGetBean perPosTion = null;
    /**
     * Only ever raised, never lowered, by getPrePositionSuc; it is passed to the naming screen
     * when a new preset is saved.
     */
    private int maxPositionId = 0; //最大预置点
    /**
     * Set just before opening the playback screen so the onPause that follows leaves the already
     * paused task alone and the next onResume does not resume it; onResume clears it.
     */
    private boolean isGotoRulerPlay = false;
    /**
     * True until the first onResume finishes, so that first resume does not resume a task that
     * initData has only just started.
     */
    private boolean isFristPlay = true;
    /**
     * True while a preset save runs: set by onCollection, cleared when capture fails, when the
     * save result arrives or on refresh. onCaptureEnd uses it to treat a capture as a preset
     * thumbnail.
     */
    private boolean isCollection = false;
    /**
     * Reused buffer that getLocationInWindow fills when placing the stream popup above its button.
     */
    private int[] location = new int[2];
    /**
     * Runs blocking SDK calls and the teardown work of goBack and shareDueFinish away from the
     * main thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Built while the activity is constructed on the main thread, so its messages run on the main
     * looper; it holds the activity only through a WeakReference.
     */
    private MyHandler myHandler = new MyHandler(this);
    private AudioManager audio;
    //tab
    private List<LiveTabData> liveTablist;
    /**
     * Used only when more than five tabs exist; it and liveTablist stay null when the fixed tab
     * row is shown instead.
     */
    private LiveTabAdapter adapter;
    private LiveTabPopWindow liveTabPopWindow;

    //存储WiFi信号
    List<WifiSignBean> listWifi = new ArrayList<>();

    private DevIsOnlineHelper devIsOnlineHelper;

    /**
     * P2P type returned by GetDeviceServerInfo on a worker thread, -1 until then. It goes into
     * every flow record and is passed to the playback screen as "link_type".
     */
    private int link_way = -1;

    String sdkCmds = "";

    private DoorWakeUpHeper doorWakeUpHeper;

    LivePopDialogFragment livePopDialogFragment;
    private final int deLayTime = 300;
    boolean isCurrentResume = true;
    /**
     * Same value as the literal 9000 that the idle-pause code posts and removes.
     */
    private final int fourPouseMsgWhat = 9000;
    /**
     * Permission request codes; requestScreenshotPremission, setRecordOpen, setRecordAudio and
     * requestPhoneRecordAudio pass the same values as literals.
     */
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3000;
    private final int RECORD_AUDIO_REQUEST_CODE = 3001;
    private final int TURATION_STORAGE_REQUEST_CODE = 2022;
    /**
     * False from the moment a permission explanation or system request starts until it is
     * answered. While false, onPause and onResume skip pausing and resuming, so the dialog does
     * not interrupt the stream.
     */
    private boolean isPermissionRequestComplete = true;
    //	判断WiFi弹窗是否已经显示
    boolean hasBeenShown = false;
    /**
     * Number of the tab last chosen through selectTab, from 1 to 9; voiceSetDev reads it to grey
     * out that tab's button.
     */
    private int mTabTip = 1;
    /**
     * True in portrait and false in landscape, kept in step by onConfigurationChanged.
     */
    boolean isPo = true;
    /**
     * Only written into a log line by setPortraitView.
     */
    boolean isWState = false;

    /**
     * Receives battery readings requested by getBatteryPowerState and holds the activity weakly.
     */
    private BatteryObserver batteryObserver =new BatteryObserver(this);
    /**
     * Set once the device is known to be online in this session, by OnDevOnline or the first
     * online report. Once true, the wake-up loop and failed-query retries stop scheduling further
     * work.
     */
    boolean isVideoEts = false;
    /**
     * Marks the next capture as a time-video snapshot, so onCaptureEnd hands the file path to
     * tabTimeVideoView instead of showing a toast. It is cleared only after a capture succeeds.
     */
    boolean isTimeVidoCapture = false;

    /**
     * Fetches the AP hotspot config that getApHostpotNameInfo uses to set
     * Constants.SWIPE_VERIFY_VISIBLE.
     */
    private ApHostpotPresenter apHostpotPresenter;
    private PerLocalModifyWindow localModifyWindow;
    WifiDialog wifiDialog;
    private AlarmModifyStateHelper modifyStateHelper;
    private PointVideoHelper pointVideoHelper;
    private PlayCloudAlarmDlg cloudAlarmDlg;
    /**
     * Popup for choosing the stream code, positioned above ivSwitchStream in onClick and dismissed
     * on rotation.
     */
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;
    /**
     * Releases a forced orientation when the phone is held sideways; created and enabled in
     * initOtherBase and disabled in onDestroy.
     */
    private OrientationEventListener mOrientationListener;
    /**
     * Built once on the first call to shareDue and reused, so repeated expiry notices show a
     * single dialog.
     */
    RuleAlertDialog shareDueDlg;
    LoadingDialog zProgressHUD;
    /**
     * Start time of the current viewing period. It is reset on resume, on each idle-timer restart
     * and after returning from playback, and sent as the period start in every flow record.
     */
    private long click_time;
    /**
     * True after the idle pause fired. It blocks the flow report in onPause and onDestroy and the
     * touch-driven timer restart; onResume clears it.
     */
    private boolean isFiveArrived;
    /**
     * Waits for the IDM login before the first gotoLive; gotoOtherActivity and onDestroy stop it.
     */
    MTimerTask mTimer;
    /**
     * 延迟开启音频的定时器
     **/
    Timer m_timeSr;
    /**
     * Task that restarts audio after the pan-tilt stick is released; recreated every time because
     * a cancelled TimerTask cannot be scheduled again.
     */
    TimerTask m_timeTasSk;
    /**
     * Timer that polls device signal every 20 seconds after an 8 second delay; cancelled and
     * recreated by startWifiTimerTask and cancelled in onDestroy.
     */
    Timer m_timeWifi;
    //----------当前网络状态和WiFi信号强度弱时判断--------------//
    TimerTask m_timeWifiTask;

    /**
     * Start-up order matters: views are bound before initData uses them, initData sets mDevice and
     * creates the popups that initLinstener needs, and the later init steps read mDevice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playtask);
        MNAPPIDMProcessor.getInstance().register(this);
        MNlowPowerOnLineProcessor.getInstance().register(this);
        GlobalSignalManager.getInstance().subscribe(this);
        unbinder = ButterKnife.bind(this);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        EventBus.getDefault().register(this);
        // Must run before initOtherBase, initNavBarLay and initLiveTabListTools, since those read
        // mDevice and the helpers created here.
        initData();
        initOtherBase();
        initNavBarLay();
        onViewClicked();
        initLiveTabListTools();
        initWifiLow();
    }

    /**
     * 初始化tab 列表逻辑
     */
    private void initLiveTabListTools() {
        // tab 不超过5个时用固定的 tab 栏，否则用可横向滑动的列表
      if(LiveTabRepository.getInstance().getLiveTabDataCountInit(mDevice) <= 5){
          // Five or fewer tabs use the fixed row, and the tab chosen earlier by initData stays
          // selected.
          tabNormal.setVisibility(View.VISIBLE);

      }else {
          // More than five tabs: the fixed row is hidden and the first entry's type picks the
          // panel. Types 1 and 2 open tab 1, 3 opens tab 8, 4 opens tab 9, 5 opens tab 7 and 6
          // opens tab 3.
          tabNormal.setVisibility(View.GONE);
          liveTablist = LiveTabRepository.getInstance().getLiveTabData(mDevice);
          LiveTabData firstTab = liveTablist.get(0);
          if(firstTab.getType() == 1){
              selectTab(1);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 2){
              selectTab(1);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 3){
              selectTab(8);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 4){
              selectTab(9);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 5){
              selectTab(7);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 6){
              selectTab(3);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(firstTab.getType() == 7){
              // A first entry of type 7 opens no panel, because clicking it launches playback. The
              // second entry is marked selected instead, its type picks the panel, and the adapter
              // highlights position 1.
              liveTablist.get(1).setSelected(true);
              if(liveTablist.get(1).getType() == 1 || liveTablist.get(1).getType() == 2){
                  selectTab(1);
              }else if(liveTablist.get(1).getType() == 3){
                  selectTab(8);
              }else if(liveTablist.get(1).getType() == 4){
                  selectTab(9);
              }else if(liveTablist.get(1).getType() == 5){
                  selectTab(7);
              }else if(liveTablist.get(1).getType() == 6){
                  selectTab(3);
              }
              adapter = new LiveTabAdapter(this,liveTablist);
              adapter.setChoosePos(1);
          }

          // Tabs are laid out in one horizontal row inside the RecyclerView.
          LinearLayoutManager manager = new LinearLayoutManager(this);
          manager.setOrientation(LinearLayoutManager.HORIZONTAL);
          tabRv.setLayoutManager(manager);
          tabRv.setAdapter(adapter);

          tabRv.addOnScrollListener(new RecyclerView.OnScrollListener(){
              @Override
              public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                  super.onScrollStateChanged(recyclerView, newState);
              }

              @Override
              public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                  super.onScrolled(recyclerView, dx, dy);
                  int extent = recyclerView.computeHorizontalScrollExtent();        //当前显示宽度,单位px
                  int range = recyclerView.computeHorizontalScrollRange();          //总宽度,单位px
                  int offset = recyclerView.computeHorizontalScrollOffset();        //滚动宽度,单位px
                  LogUtil.i(TAG,"extent => "+extent+" , range => "+range+" , offset => "+offset);
                  // If the whole row fits (extent equals range), the indicator is hidden.
                  // Otherwise the slider's X is the free track length times offset/(range-extent).
                  // Example: extent 1000, range 1500, offset 250, a 200 px track and a 50 px
                  // slider give 150 × 0.5 = 75 px.
                  if(extent == range){
                      indicatorBg.setVisibility(View.GONE);
                  }else {
                      indicatorBg.setVisibility(View.VISIBLE);
                      float indLen = (float)indicatorBg.getWidth() - indicatorSlider.getWidth();
                      float indOffset = indLen * ((float)offset / (range-extent));
                      indicatorSlider.setX(indOffset);
                  }

              }
          });

          // The popup lets the user reorder tabs and returns the new order through
          // onDevFilterMoveSuccess.
          liveTabPopWindow = new LiveTabPopWindow(this);
          liveTabPopWindow.setOnDevFilterMoveListener(new LiveTabPopWindow.OnDevFilterMoveListener() {
              @Override
              public void onDevFilterMoveSuccess(List<LiveTabData> liveTabData) {
                  // A fresh type-8 entry, the one whose click opens this popup, is appended to the
                  // returned list before it is shown and saved.
                  liveTabData.add(new LiveTabData(8,false));
                  adapter.setList(liveTabData);
                  // The first entry marked selected becomes the highlighted position; if none is
                  // selected the previous highlight stays.
                  for (int i = 0; i < liveTabData.size(); i++) {
                      if(liveTabData.get(i).isSelected()){
                          adapter.setChoosePos(i);
                          break;
                      }
                  }

                  // liveTablist is refilled in place, so the list handed to the popup on its next
                  // opening carries the new order.
                  liveTablist.clear();
                  liveTablist.addAll(liveTabData);
                  // Both repository caches for this device are updated with the same order.
                  LiveTabRepository.getInstance().saveLiveDataTabDataSortCache(mDevice, liveTabData);
                  LiveTabRepository.getInstance().setLiveTabSortCache(mDevice);
              }

              @Override
              public void onDevFilterDismiss() {

              }
          });
          // Clicks use the same type-to-panel mapping as start-up and move the highlight. Type 7
          // launches playback through onClick without moving it, and type 8 opens the reorder
          // popup with the current list.
          adapter.setOnItemClickListener((adapter, view, position) -> {
              LiveTabData tabData = (LiveTabData) adapter.getItem(position);
              if(tabData.getType() == 1){
                  selectTab(1);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 2){
                  selectTab(1);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 3){
                  selectTab(8);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 4){
                  selectTab(9);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 5){
                  selectTab(7);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 6){
                  selectTab(3);
                  this.adapter.setChoosePos(position);
                  this.adapter.notifyDataSetChanged();
              }else if(tabData.getType() == 7){
                  onClick(tvTabLiveCallback);
              }else if(tabData.getType() == 8){
                  liveTabPopWindow.setData(liveTablist);
                  liveTabPopWindow.showAtLocation(liveRoot, Gravity.BOTTOM, 0, 0);
              }
          });

      }

    }

    /**
     * Watches WifiLowManager's live data for as long as this activity's lifecycle allows. The
     * emitted value is only logged; the decision rests on shared flags in AppStatusManager.
     */
    private void initWifiLow() {
        WifiLowManager.Companion.getLiveData().observe(this, isCollection -> {
            LogUtil.i(DevApi.HJZLOG, "startLinkToDevice collect:::::onChanged onChanged:" + isCollection);
            // isLiveDataCall works as a one-shot trigger: it is consumed here, so later emissions
            // do nothing until other code raises it again.
            if(AppStatusManager.isLiveDataCall){
                AppStatusManager.isLiveDataCall = false;
                // Only low-power devices where isFourGEnable is false restart live on stream 0 and
                // raise isUpdateUIState; every other device lowers isUpdateUIState.
                if(AbilityTools.isLowPowerDev(mDevice) && !AbilityTools.isFourGEnable(mDevice)){
                    AppStatusManager.isUpdateUIState = true;
                    mnPlayControl.startLive(0);
                }else {
                    AppStatusManager.isUpdateUIState = false;
                }

            }
        });
    }



    /**
     * Shows the total-flow text only for devices where isFourGEnable is true, and picks the share
     * icon and tag. onClick reads the tag "share" or "unshare" to choose between the two sharing
     * screens.
     */
    private void initNavBarLay() {
        if (mDevice != null) {
            if(AbilityTools.isFourGEnable(mDevice)){
                tvAllFlow.setVisibility(View.VISIBLE);
            }else {
                tvAllFlow.setVisibility(View.GONE);
            }
            if(AbilityTools.isReceivedDevices(mDevice)){
                ivShareOther.setImageResource(R.mipmap.home_list_btn_from);
                ivShareOther.setTag("unshare");
            }else {
                ivShareOther.setImageResource(R.mipmap.home_list_btn_share);
                ivShareOther.setTag("share");
            }
        }
        llFlowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * When the system restores this screen from a saved state, the SDK is set up again with
     * MNJni.Init before any playback call.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);

            if (savedInstanceState != null) {
                MNJni.Init();

                // Logout and login run on a new thread using the user id, token, region and code
                // stored in preferences, with the stored defaults when a value is missing. Any
                // exception during restore is printed and ignored.
                new Thread(() -> {
                    SystemLocale.setFilePath(LivePlayActivity.this);
                    MNJni.Logout();
                    MNJni.Login(SharedPreferUtils.read("Info_Login", "USER_ID", ""), SharedPreferUtils.read("Info_Login", "idm_token", ""), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 屏幕尺寸，较长的一边加上导航栏高度
     */
    private int[] getScreenSize() {
        // Reads the display size and adds the navigation bar height to the longer side.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        int[] size = {metrics.widthPixels, metrics.heightPixels};
        // Example: a 1080x2200 reading with a 126 px navigation bar gives {1080, 2326}; a
        // 2200x1080 reading gives {2326, 1080}. Equal sides add the bar to the height.
        if (size[0] > size[1]) {
            size[0] += navigationBarHeight;
        } else {
            size[1] += navigationBarHeight;
        }
        return size;
    }

    /**
     * Sets the first layout, audio routing, status bar, signal icon and polling, and the
     * orientation listener. It reads mDevice without checks, so initData must have set it first.
     */
    private void initOtherBase() {
        int[] screenSize = getScreenSize();
        // Landscape is chosen only when the screen is wider than tall and no orientation has been
        // requested; anything else starts in portrait.
        if (screenSize[0] > screenSize[1] && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            mnPlayControl.setLandscape(true);
            setLandscapeView();
        } else {
            mnPlayControl.setLandscape(false);
            setPortraitView();
        }
        //声音管理
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Communication mode with the speakerphone on sends talk audio through the loudspeaker
        // rather than the earpiece.
        if (audio != null) {
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(true);
        }
        pointVideoHelper = new PointVideoHelper();
        zProgressHUD = new LoadingDialog(this);


        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, liveTitleRl);
        //注册IMNEtsTunnelFace
        MNEtsTtunelProcessor.getInstance().register(this);
        // The flow baseline is static and shared, so it is zeroed here and the first flow record
        // of this screen counts all flow.
        PointVideoHelper.CutentFlowTip = 0;
        // The icon is painted at once from cached data. An offline device gets the dropped icon
        // through setDevSingle(0, 0, 0), and an online one uses the cached values only when the
        // bean has a true result and params.
        WifiSignBean wifiSignBean = GlobalSignalManager.getInstance().getSignalInfoForSn(mDevice.getSn(), true);
        try {
            if (mDevice.getOnline() == 0) {
                setDevSingle(0, 0, 0);
            } else {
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
            // The first signal, battery and server-info query runs one second after start.
            // readDevWifi defaults to "on" for each serial and decides later whether the weak
            // Wi-Fi dialog may appear.
            myHandler.sendEmptyMessageDelayed(GET_SIGNAL_CODE, 1000);
            readDevWifi = SharedPreferUtils.read("devWifiSignal", mDevice.getSn(), "on");
            LogUtil.i("XYZ", "Live:::" + mDevice.getType());
            startWifiTimerTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The global counter raised by each idle pause starts from zero for this screen.
        Constants.SWIPE_VERIFY_COUNT = 0;
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings near 90 or 270 degrees, with the phone on its side, switch a forced
                // orientation back to UNSPECIFIED so the sensor can rotate the screen. Readings
                // near 0 and 180 degrees are ignored. Example: 85 counts as sideways, while 75
                // falls in no band and does nothing.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (orientation > 350 || orientation < 10) {
                    // 正竖屏：不处理
                } else if (orientation > 80 && orientation < 100) {
                    // If the rotation was just requested by the expand or shrink button, the flag
                    // is consumed once and the forced orientation is kept for this reading.
                    if (Constants.isClickLancespace) {// 主动点击
                        Constants.isClickLancespace = false;
                        return;
                    }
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
        // Listening starts only when the device can report orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
        // The same tab button reads as pan-tilt control or plain live, depending on whether PTZ is
        // supported.
        if (AbilityTools.isSupportPTZControl(mDevice)) {
            tvTabPtz.setText(getString(R.string.shak_ptz));
        } else {
            tvTabPtz.setText(getString(R.string.text_btn_live_play));
        }
        // The voice tab gets the device here even though it stays hidden until talk starts.
        tab_deviceVoice_view.setDeviceInfo(mDevice);
    }

    /**
     * Creates the helpers and popups that initLinstener wires up right after, so it must run
     * first; initData calls it before the device checks.
     */
    private void initHelper() {
        modifyStateHelper = new AlarmModifyStateHelper(null);
        shakingDelHelper = new ShakingPrePositionDelHelper(this);
        //本地录制选择
        localModifyWindow = new PerLocalModifyWindow(this);
        streamSwitchPopWindow = new StreamCodeSwitchPopWindow(this);
        // The stream popup starts on code 0, matching the tag the stream button is given by
        // onStreamModeChanged and onActivityResult.
        streamSwitchPopWindow.setStreamCode(0);
        storageManager = new TFStorageManager(this);
        // Starts the AP hotspot config fetch, whose answer arrives at getApHostpotNameInfo.
        apHostpotPresenter = new ApHostpotPresenterImpl(this);// 初始化开启AP探测类
        apHostpotPresenter.getApHostpotData(Constants.VIEW_VIDEO_COUNT_KEY, 0);// 开启传输给设备进行AP热点探测
        // The duration-storage tab sends its clicks here only when the device supports time
        // storage.
        if (AbilityTools.isSupportTimeStorage(mDevice)) {
            tabTurationStorageView.setOnTurationClickListener(this);
        }
    }

    /**
     * Reads the device, wires listeners and starts or reuses the live task, then shows or hides
     * tabs by device ability. Most steps sit inside the mDevice null check.
     */
    private void initData() {
        click_time = System.currentTimeMillis();
        ButterKnife.bind(this);
        Instance = this;
        isDestory = false;
        // Constants.APP_BG switches the placeholder background image.
        if (Constants.APP_BG) {
            ivLiveBg.setImageResource(R.mipmap.bg_img_2_5);
        }
        LogUtil.WriteLog(TAG, "", "ANDROID 进入直播页面");
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        // initHelper and initLinstener run before the device checks, since both create and wire
        // objects other steps use.
        initHelper();

        initLinstener();

        // A non-zero taskContext reuses a live task handle that the caller already opened, so no
        // new task is started. The default 0 starts a fresh one.
        long taskContext = getIntent().getLongExtra("taskContext", 0);
        // The shared map's "keySn" entry names the device now shown live; onDestroy removes it.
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

                // With IDM_STATUS 1 live starts at once. Otherwise a connecting state is shown and
                // MTimerTask polls the status.
                if (Constants.IDM_STATUS == 1) {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "==== ADM 本来就在线 ====");
                    gotoLive(mDevice, 0);
                } else {
                    mnPlayControl.mntsStateConnecting();
                    mTimer = new MTimerTask(new MTimerTask.OnTimerListener() {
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
                            if (!isStopAction) {
                                LogUtil.WriteLog(TAG, mDevice.getSn(), "==== IDM 等待超时啦，都不在线 ====");
                                gotoLive(mDevice, 0);
                            }
                        }
                    });
                    // OnTimerRun starts live as soon as IDM_STATUS becomes 1 and stops the timer.
                    // OnTimerFinished starts it anyway if that never happened, and isStopAction
                    // keeps it from starting a second time.
                    mTimer.postDelayed(100, 20);
                }


            }


            // The two-way talk preference is stored per serial and defaults to isSupportTalk; it
            // decides between the hold-to-talk button and the phone button.
            setDoubletalk(SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice)));

            // The pan-tilt, preset, cruise and alarm panels each get the device before any of them
            // is shown.
            ztpControlView.setDeviceInfo(mDevice);//视角调整

            tabLocationView.setDeviceInfo(mDevice);

            tabCurseView.setDeviceInfo(mDevice);

            tabAlarmControlView.setDeviceInfo(mDevice);


            // Presets are fetched only for PTZ devices; without PTZ the preset tab is hidden and
            // shakingListHelper is not created.
            if (AbilityTools.isSupportPTZControl(mDevice)) {
                shakingListHelper = new ShakingPrePositionListHelper(this);
                shakingListHelper.getShakingPrePositionList(mDevice.getId());
            } else {
                tvTabLocation.setVisibility(View.GONE);
            }
            // The time-video and duration tabs appear only when the device reports those
            // abilities.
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

            // Tab 1 is the default, though initLiveTabListTools may pick another tab afterwards
            // when more than five tabs exist.
            selectTab(1);

            tvTitle.setText(mDevice.getDev_name());

            // Authority 0 counts as full rights; any other value also needs config authority, or
            // the settings icon is greyed and the TF state is not queried.
            if ((mDevice.getAuthority() != 0) && (!AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority()))) {
                liveSet.setImageResource(R.mipmap.home_list_btn_set_n);
            } else {
                liveSet.setImageResource(R.mipmap.home_list_btn_set);
                //SD卡信息获取
                myHandler.postDelayed(() -> {
                    // Runs one second later; the null check covers a storageManager already
                    // released by onDestroy.
                    if (storageManager != null) {
                        storageManager.getTFSimpleState(mDevice.getSn());
                    }
                }, 1000);
            }
            // Battery devices show the last globally cached level at once, before a fresh reading
            // arrives through batteryObserver.
            if (AbilityTools.isBatteryDev(mDevice)) {
                LogUtil.d(TAG, "AbilityTools.isBatteryDev() ==>");
                DeviceBatteryBean.BatteryBean batteryBean = GlobalBatteryManager.getInstance().getBatteryStateById(mDevice.getId());

                if (batteryBean != null) {
                    setPowerSignal(batteryBean);
                }
            }
            LogUtil.i("xyzxyz", "isFourGManualAlarmEnable==>" + new Gson().toJson(mDevice));
            // The light tab is shown only for manual-alert devices; the 617 tunnel message in
            // refreshUi can show it later.
            if (AbilityTools.isSupportManualAlert(mDevice)) {
                tvTabLight.setVisibility(View.VISIBLE);
                tabLightView.setDeviceInfo(mDevice);
            }
        }
    }

    /**
     * Shows one of the two talk buttons and tells the player which talk mode to use.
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

    /**
     * Callers include the IDM wait timer and OnIDMServerLoginStatus, so the whole start-up is
     * posted to the UI thread.
     */
    public void gotoLive(DevicesBean devicesBean, int streamCode) {
        runOnUiThread(() -> {
            LogUtil.WriteLog(TAG, devicesBean.getSn(), devicesBean.getDev_name() + " - 准备开启直播任务...");
            // The last setLinkToStartTask argument is 1 for devices where isFourGEnable is true
            // and 0 otherwise.
            if (AbilityTools.isFourGEnable(devicesBean)) {
                mnPlayControl.setLinkToStartTask(devicesBean, streamCode, 1);
            } else {
                mnPlayControl.setLinkToStartTask(devicesBean, streamCode, 0);
            }
            // Low-power devices show the connecting state and are registered for ring callbacks;
            // onDestroy unregisters them under the same test.
            if (AbilityTools.isLowPowerDev(devicesBean)) {
                mnPlayControl.mntsStateConnecting();
                //注册IMNRingFace
                MNRingProcessor.getInstance().register(this);
                // Both helpers drive the wake-up loop: online queries lead to wake requests and
                // each wake result schedules the next query.
                doorWakeUpHeper = new DoorWakeUpHeper(this);
                devIsOnlineHelper = new DevIsOnlineHelper(this);
                // The player's wake-up action starts an online query for this serial.
                mnPlayControl.setMNWakeUpControlLinstener(() -> {
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(devicesBean.getSn());
                    }
                });

                // Message 50 sends a wake request and posts 100 after 100 ms, which sends another
                // and posts 150 after 150 ms, which sends a third: requests at about 50, 150 and
                // 300 ms.
                myHandler.sendEmptyMessageDelayed(50, 50);
            }

        });

    }

    /**
     * Orientation is read from the current resources rather than from newConfig.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration mConfiguration = this.getResources().getConfiguration();
        // The stream popup was placed from the button's old position, so it is closed before the
        // layout changes.
        if (streamSwitchPopWindow != null && streamSwitchPopWindow.isShowing()) {
            streamSwitchPopWindow.dismiss();
        }
        // Landscape and portrait swap layouts, tell the player, and set isPo; the screen-size
        // checks here only log.
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 横屏 ============");
            setLandscapeView();
            mnPlayControl.setLandscape(true);
            isPo = false;
            int[] screenSize = getScreenSize();
            if (screenSize[0] > screenSize[1]) {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 横屏状态 用户点了退回竖屏显示 ============");
            }
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.i(TAG, "windowManager ========onConfigurationChanged 竖屏 ============");
            setPortraitView();
            mnPlayControl.setLandscape(false);
            isPo = true;
            int[] screenSize = getScreenSize();
            if (screenSize[0] > screenSize[1]) {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 横屏状态 用户点了退回竖屏显示 ============");
            } else {
                LogUtil.i(TAG, "windowManager ========onConfigurationChanged 手机处于 竖屏状态  用户点了退回竖屏显示 ============");
            }
        }
        // The player re-renders after every layout switch.
        if (mnPlayControl != null) {
            mnPlayControl.setRender();
        }
    }

    /**
     * Fullscreen with the title, bottom bar and navigation bar hidden, leaving only the video.
     */
    public void setLandscapeView() {
        LogUtil.d(TAG, "-- onConfigurationChanged 横屏 222 --");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        liveTitleRl.setVisibility(View.GONE);
        rlBottomLay.setVisibility(View.GONE);
        // The preset edit popup is closed and the preset tab's selection cleared, so no edit state
        // carries into landscape.
        if (localModifyWindow != null) {
            tabLocationView.cancelSeletState();
            localModifyWindow.dismiss();
        }

        rlDevNavBarLay.setVisibility(View.GONE);

        mnPlayControl.setLandscapeLayout();
    }

    /**
     * Undoes setLandscapeView and restores full opacity on the flow bar.
     */
    public void setPortraitView() {
        LogUtil.i(TAG, "-- onConfigurationChanged 竖屏 222 --" + isWState);
        // The fullscreen flag is cleared through the window attributes, and FLAG_LAYOUT_NO_LIMITS
        // is cleared as well.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        liveTitleRl.setVisibility(View.VISIBLE);
        rlBottomLay.setVisibility(View.VISIBLE);
        rlDevNavBarLay.setVisibility(View.VISIBLE);
        mnPlayControl.setPortraitLayout();
        setTabBackGround(true);


    }

    /**
     * Wires the player, permission, pan-tilt, preset, stream and alarm callbacks. It uses
     * localModifyWindow and streamSwitchPopWindow, so initHelper must run first.
     */
    private void initLinstener(){
        // 播放控件回调
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            // Requests a fixed orientation and raises isClickLancespace, so the orientation
            // listener lets the first sideways reading pass without returning to sensor mode.
            @Override
            public void onSceenExpand() {// 进入横屏
                LivePlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                Constants.isClickLancespace = true;


            }
            @Override
            public void onSceenShrink() {// 退出横屏
                LivePlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Constants.isClickLancespace = true;

            }
            // The "on"/"off" tag on btnVideoTape is the recording state read by goBack, onClick,
            // gotoOtherActivity and the idle pause.
            @Override
            public void onRecordStat() {// 开始录像
                ToastUtils.MyToastCenter(getString(R.string.task_videoing));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
                btnVideoTape.setTag("on");
            }
            // A null path means the recording failed.
            @Override
            public void onRecordEnd(String path) {// 结束录像
                if (path != null)
                    ToastUtils.MyToastCenter(getString(R.string.task_videosucc));
                else
                    ToastUtils.MyToastCenter(getString(R.string.task_videofailed));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
                btnVideoTape.setTag("off");
            }
            // A 200 ms vibration tells the user the pan-tilt head hit its limit.
            @Override
            public void onToborder() {// 移动到边界
                VibratorUtil.Vibrate(LivePlayActivity.this, 200);
            }
            // One callback serves three kinds of capture. A null file is a failure, and a preset
            // save ends with its own toast. Otherwise isTimeVidoCapture sends the path to the
            // time-video tab, isCollection stores it as a preset thumbnail, and anything else is a
            // plain screenshot.
            @Override
            public void onCaptureEnd(File current) {
                if (current == null){
                    if (isCollection){
                        isCollection = false;
                        ToastUtils.MyToastCenter(getString(R.string.failed_set_presets));
                        if (zProgressHUD != null)
                            zProgressHUD.dismiss();
                    }else
                        ToastUtils.MyToastCenter(getString(R.string.cot_image_failed));
                }else {
                    LogUtil.i(TAG,isCollection+" , "+isTimeVidoCapture+" , 截图路径："+current.getPath());
                    if (isTimeVidoCapture){
                        // 回播截图
                        if (tabTimeVideoView != null)
                            tabTimeVideoView.setCurrentScreenCapture(current.getPath());
                    } else {
                        if (isCollection){
                            // userPostion.get(0) is the lowest free slot, because
                            // getPrePositionSuc adds free ids in ascending order.
                            mnPlayControl.setPrePosition(userPostion.get(0),current.getPath());
                        }else
                            ToastUtils.MyToastCenter(getString(R.string.screenshot_success));
                        //播放界面截图
                    }

                    // Reached only after a successful capture, so a failed time-video capture
                    // leaves the flag set for the next one.
                    isTimeVidoCapture = false;
                }

            }

            // taskType 1 refreshes the alarm list. taskType 0 stops recording, speaker audio and
            // phone talk.
            @Override
            public void OnDecryptStatus(String deviceSn, String notice, int taskType) {// 设备密码是否发生改变
                int  MNTASK_TYPE_DECRYPTION  = 1;
                if (taskType == MNTASK_TYPE_DECRYPTION){
                    setAlarmRefesh();
                }
                if (taskType == 0){
                    setRecordOpen(false);
                    setVoiceOpen(false);
                    mnPlayControl.stopPhoneTalk();
                }

            }

            // Only acts while a preset save is pending, and it ends that save and hides the
            // progress dialog. correct false means the point was already collected.
            @Override
            public void onSetSessionCtrl(String sessionName, int reqid, String content, boolean correct,String path,PtzBaseBean.PositionBean bean) {// 云台控制返回回调
                if (!isCollection)
                    return;
                isCollection = false;
                if (zProgressHUD != null)
                    zProgressHUD.dismiss();
                if (!correct) {
                    ToastUtils.MyToastCenter(getString(R.string.has_been_collected));
                }else {
                    // A non-empty path opens the naming screen with request code 1000. Its result
                    // 200 refreshes the list in onActivityResult. An empty path shows a network
                    // toast, and recording blocks the jump.
                    if (path != null && !"".equals(path)){
                        if ("on".equals(btnVideoTape.getTag())) {
                            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                            return;
                        }
                        gotoOtherActivity();
                        LogUtil.d("ptzdebug","onSetSessionCtrl positionBean===> "+new Gson().toJson(bean));
                        Intent intent = new Intent(LivePlayActivity.this, SetPerPositionNameActivity.class);
                        intent.putExtra("fileName",path);
                        intent.putExtra("positionId",content);
                        intent.putExtra("maxPositionId",maxPositionId);
                        intent.putExtra("devId",mDevice.getId());
                        intent.putExtra("ptzPositionBean",bean);
                        intent.putExtra("device",mDevice);
                        startActivityForResult(intent,1000);
                    }else
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));

                }
            }
            @Override
            public void onGotoSessionCtrl(String sessionName, int reqid, String content, boolean correct) {// 云台控制返回回调

            }
            @Override
            public void onDelSessionCtrl(String sessionName, int reqid, String content, boolean correct) {// 云台控制返回回调

            }
            @Override
            public void onCardAlarmTaskStart() {//T卡告警启动
            }

            @Override
            public void onSdCardVideos(String sessionName, String content) {
                LogUtil.i(TAG, "= onSdCardVideos = " + content);
            }

            @Override
            public void onHadTfCard(boolean addIcon) {// 是否有T卡
            }
            // The stream button's tag is set to the new code as text, "0" or "1", which onClick
            // reads to preselect the popup.
            @Override
            public void onStreamModeChanged(int streamMode) {// 码流切换回调
                LogUtil.i(TAG,"== 码流切换 == "+streamMode);
                if (streamMode == 0){
                    ivSwitchStream.setTag("0");
                    ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);
                }else {
                    ivSwitchStream.setTag("1");
                    ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu);
                }
            }

            @Override
            public void runSpeed(int kind, int level, int grade, int type, int staType, int subType, long currentSpeed, long totalSpeed) {// 流量速度回调
                // Both speeds are divided by 1024, and Locale.CHINA keeps a dot as the decimal
                // mark. Example: 153600 shows 150.0KB/s, and a total of 5242880 shows 5.00MB.
                tvFlow.setText(String.format(Locale.CHINA, "%.1fKB/s", (currentSpeed / 1024f)));
                if (mDevice != null && AbilityTools.isFourGEnable(mDevice)) {// 4G发送总流量
                    tvAllFlow.setText(String.format(Locale.CHINA, "%.2fMB", (totalSpeed / 1024f / 1024f)));
                }
            }
            @Override
            public void playFinished(int exception) {// 播放结束回调

            }
            // btnVoice's tag mirrors the speaker state for onClick, gotoOtherActivity and the
            // pan-tilt audio timer.
            @Override
            public void onAudioSwitchChanged(boolean open) {// 扬声器开启/关闭回调
                if (open) {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound_pre);
                    btnVoice.setTag("on");
                }else {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
                    btnVoice.setTag("off");
                }
            }
            @Override
            public void onHoldTalkSwitchChanged(boolean open) {// 对讲开启/关闭回调
                if (open) {
                    tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice_pre);
                } else {
                    tvHoldAndTalk.setImageResource(R.mipmap.live_list_btn_voice);
                }
            }
            @Override
            public void onPhoneTalkSwitchChanged(boolean open) {// 接听电话开启/关闭回调
                if (open) {
                    btnPhone.setTag("on");
                    btnPhone.setImageResource(R.mipmap.live_list_btn_call_pre);
                }else { // 底部功能按钮
                    btnPhone.setTag("off");
                    btnPhone.setImageResource(R.mipmap.live_list_btn_call);
                }
            }
            // Recording blocks leaving; otherwise talk and audio are stopped before the album
            // opens with the screenshot path.
            @Override
            public void onClickScreenshot(String path) {// 跳转到相册界面
                if ("on".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                gotoOtherActivity();
                Intent intent = new Intent(LivePlayActivity.this, AlbumActivity.class);
                intent.putExtra("screenshot", path);
                startActivity(intent);
            }

            @Override
            public void onDownloadTaskStatus(boolean start, int state, float percent, String totalSize) {// 下载状态改变回调

            }

            @Override
            public void onCloudAlarmTaskStart() {// 云告警启动回调

            }
            // Restarts the idle timer: a new period start, a cleared idle flag, and a single 9000
            // message due in 5*60*1000 = 300000 ms, after removing any pending one.
            @Override
            public void onSetFiveOnResume() {
                click_time = System.currentTimeMillis();
                isFiveArrived = false;
                myHandler.removeMessages(9000);
                myHandler.sendEmptyMessageDelayed(9000,5*60*1000);
            }
        });

        // The player's own controls are sent through the same checks as the bottom buttons: most
        // actions need a running task and use the button tags as current state.
        mnPlayControl.setMnPremissionLinstener(new MNPremissionLinstener() {

            // Stopping a recording is allowed even when the task is no longer running; starting
            // one needs a running task.
            @Override
            public void onRecordVideoAction() {
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
            }

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                boolean isOn = "off".equals(btnVoice.getTag());
                setVoiceOpen(isOn);
            }

            // The phone tag decides the direction: "off" means talk should now open.
            @Override
            public void onPhoneTalkAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                boolean isOpen = "off".equals(btnPhone.getTag());
                requestPhoneRecordAudio(isOpen);
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                requestScreenshotPremission();
            }

            // The boolean is passed straight to setRecordAudio as the open flag.
            @Override
            public void onIntercomAction(boolean _24k) {// 实时对讲
                if (!mnPlayControl.isRunning()) {
                    return;
                }
                setRecordAudio(_24k);

            }
        });

        // 摇头机控制
        ztpControlView.setOnZTPControlLinstener(new Tab_ZTPControlView.OnZTPControlLinstener() {
            // When the stick returns to centre while sound is on, audio restarts 600 ms later
            // through startYTZTimerTask.
            @Override
            public void onZTPControl(RockerView.Direction direction) {
                if (direction == RockerView.Direction.DIRECTION_CENTER && "on".equals(btnVoice.getTag())){
                    startYTZTimerTask();
                }
                mnPlayControl.ptzControl(direction);
            }

            // Moving the stick stops pan-tilt audio and cancels any pending restart, so sound
            // stays off while the head moves.
            @Override
            public void onZTPStart() {
                if ("on".equals(btnVoice.getTag())){
                    cancelYTZTimerTask();
                    mnPlayControl.stopPTZAudio();
                }
            }

            @Override
            public void onZoom(float scale) {
                if (mnPlayControl != null)
                    mnPlayControl.zoom(scale);
            }

            // Reset needs status MNTS_RUNNING, a running control and LIVE_STATE 0 on the control;
            // otherwise a toast is shown.
            @Override
            public void onResetAngle() {
                if(mnPlayControl.getTaskStatus()== MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()){
                    if (mnPlayControl.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    ToastUtils.MyToastCenter(getString(R.string.head_reset));
                    mnPlayControl.ptzResetAngle();
                }else
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));

            }

            @Override
            public void onGoCollection() {
                selectTab(2);
            }

            // Starts saving the current view as a preset; the flow continues in onCaptureEnd and
            // onSetSessionCtrl.
            @Override
            public void onCollection() {// 开始预置点设置
                LogUtil.i(TAG,"-- 开始 isCollection --"+isCollection);
                // The flag keeps repeated taps from starting more than one save.
                if (isCollection){
                    return ;
                }

                if (mnPlayControl.getTaskStatus()== MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()){
                    if (mnPlayControl.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    // A loaded list with no free slot means all six slots are used, so the save is
                    // refused.
                    if (perPosTion != null && userPostion.size() == 0) {
                        ToastUtils.MyToastCenter(getString(R.string.preset_point_full));
                        return;
                    }

                    if (zProgressHUD != null && !isFinishing())
                        zProgressHUD.show();
                    isCollection = true;
                    // If the list has not loaded yet, it is fetched first and getPrePositionSuc
                    // takes the capture; otherwise the capture starts now.
                    if (perPosTion == null){
                        LogUtil.i(TAG,"-- perPosTion == null  getShakingPrePositionList()--");
                        shakingListHelper.getShakingPrePositionList(mDevice.getId());
                    }else {
                        LogUtil.i(TAG,"-- perPosTion != null  mnPlayControl.screenCapture(true)--");
                        // A false return from screenCapture ends the attempt at once.
                        if (!mnPlayControl.screenCapture(true)){
                            isCollection = false;
                        }
                    }

                }else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }

            }
        });

        // 预置点控制
        tabLocationView.setOnLocationListener(new Tab_LocationView.OnLocationListener() {

            // Refresh also cancels any pending save before fetching the list again.
            @Override
            public void onLocalRefresh() {
                isCollection = false;
                shakingListHelper.getShakingPrePositionList(mDevice.getId());
            }

            @Override
            public void onLocalMobile(boolean mobile) {
                // 预置点上下移
            }

            @Override
            public void onLocalModify() {
                localModifyWindow.showAtLocation(llBottomLay, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onLocalModifyCancel() {
                localModifyWindow.dismiss();
            }

            // Jumping to a preset needs a running task and a global Constants.LIVE_STATE of 0,
            // then moves the head to the stored id and coordinates.
            @Override
            public void onGotoCollection(PrePositionBean bean) {
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && mnPlayControl.isRunning()) {
                    if (Constants.LIVE_STATE != 0){
                        ToastUtils.MyToastCenter(getString(R.string.local_video));
                        return;
                    }
                    VibratorUtil.Vibrate(LivePlayActivity.this, 200);
                    ToastUtils.MyToastCenter(getString(R.string.goto_preset_point));
                    // 跳转到指定的预置点标识,坐标信息
                    mnPlayControl.gotoPrePosition(bean.getPostion_id(),bean.getCoord_x(), bean.getCoord_y(), bean.getCoord_z());
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                }
            }

            // Returns to the pan-tilt tab.
            @Override
            public void onGoPTZ() {// 控制云台是摇头机
                selectTab(1);
            }
        });

        // Reused across deletions; each deletion clears it and fills it with the server ids of the
        // points being removed.
        ArrayList<String> posIds = new ArrayList<>();
        localModifyWindow.setOnPerPointDelLinstener(new PerLocalModifyWindow.OnPerPointDelLinstener() {
            @Override
            public void onDelPerPoint() {
                ArrayList<PrePositionBean> selectPoint = tabLocationView.getSelectPoint();
                // Nothing happens when no point is selected.
                if (selectPoint.size() == 0)
                    return;
                posIds.clear();
                new RuleAlertDialog(LivePlayActivity.this).builder().setCancelable(false)
                        .setTitle(getString(R.string.delete_collection))
                        .setPositiveButton(getString(R.string.label_ok), view -> {
                            localModifyWindow.dismiss();
                            if (zProgressHUD != null)
                                zProgressHUD.show();

                            // Each point is removed on the device by its slot id with "0" as the
                            // second argument, and its server id is collected.
                            for (PrePositionBean bean : selectPoint) {
                                mnPlayControl.delPrePosition(bean.getPostion_id(), "0");
                                posIds.add(bean.getId());
                            }
                            // One server call removes all collected ids; the list refresh follows
                            // in delPrePositionSuc.
                            shakingDelHelper.delShakingPrePosition(posIds);

                        }).setNegativeButton(getString(R.string.label_cancel), null).show();
            }

            @Override
            public void onPerPointPopDismiss() {
                tabLocationView.cancelSeletState();
            }
        });

        // 码流切换监听
        streamSwitchPopWindow.setOnStreamCodeChangedListener(streamCode -> {
            // Only codes 0, 1 and 2 reach setStream; any other code is ignored.
            if (streamCode == 0) {  // 高清
                mnPlayControl.setStream(0);
            } else if (streamCode == 2) {
                mnPlayControl.setStream(2);
            } else if (streamCode == 1) {  // 流畅
                mnPlayControl.setStream(1);
            }
        });

        // cloudAlarmDlgShow keeps a second alarm dialog from opening while one is up.
        // videoDecrypted records a successful decrypt inside the dialog.
        tabAlarmControlView.setOnClickAlarmItemListener(new AlarmsFrgAdapter.OnClickAlarmItemListener() {
            boolean cloudAlarmDlgShow = false;
            boolean videoDecrypted = false;
            @Override
            public void OnAlarmItemClick(AlarmsBean data, int position) {
                    // By Java precedence each && pair binds first. An alarm opens when it has an
                    // image url that is non-empty and not "/null", a device image path of that
                    // kind, a record url or a video url.
                    if(!"/null".equals(data.getImageUrl()) && !TextUtils.isEmpty(data.getImageUrl())
                            || !TextUtils.isEmpty(data.getDevImagePath()) && !"/null".equals(data.getDevImagePath())
                            || !TextUtils.isEmpty(data.getRecordUrl()) || !TextUtils.isEmpty(data.getVideoUrl())){

                        // Live output is stopped and the task paused before the dialog plays the
                        // alarm, and the alarm's state is set to 1. This happens even when a
                        // dialog is already open.
                        mnPlayControl.stopRecord();
                        mnPlayControl.stopPhoneTalk();
                        mnPlayControl.stopAudio();
                        mnPlayControl.mnts_Paused();
                        LogUtil.i(TAG, "== data.getStatus() =="+data.getStatus());
                        modifyStateHelper.modifyState(data.getAlarmId(),1);
                        videoDecrypted = false;
                        if (cloudAlarmDlgShow) {
                            LogUtil.i(TAG, "== cloudAlarmDlgShow ==");
                            return;
                        }
                        cloudAlarmDlgShow = true;
                        cloudAlarmDlg = new PlayCloudAlarmDlg(LivePlayActivity.this);
                        cloudAlarmDlg.setOwnerActivity(LivePlayActivity.this);
                        // On dismiss the live task gets the device's current password if a decrypt
                        // succeeded inside the dialog, then resumes.
                        cloudAlarmDlg.setCloudPlayDlgDismissListener(() -> {
                            cloudAlarmDlgShow = false;
                            if (videoDecrypted){
                                LogUtil.i(TAG, "== 解密视频 ==");
                                String devPassword = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevice.getSn());
                                mnPlayControl.setTaskCryptorPassword(mDevice.getSn(), devPassword);
                            }
                            mnPlayControl.mnts_Resume();
                        });
                        // Successful decrypts and image downloads refresh the alarm list so new
                        // images appear.
                        cloudAlarmDlg.setOnDecryptListener(new PlayCloudAlarmDlg.OnDecryptListener() {
                            @Override
                            public void OnDecryptSuc() {
                                LogUtil.i(TAG, "== 消息成功 ==");
                                videoDecrypted = true;
                                tabAlarmControlView.setRfresh();
                            }

                            @Override
                            public void On4GImageDownloadSuc() {
                                tabAlarmControlView.setRfresh();
                            }
                        });
                        cloudAlarmDlg.showAlarmPlay(data);
                }else{
                    ToastUtils.MyToastCenter(getString(R.string.no_alarm_picture));
                }
            }

            @Override
            public void OnAlarmItemSelectClick(AlarmsBean model, int position) {

            }

            @Override
            public void OnNotAllowedClick() {

            }
        });
    }

	
	/**
	 * Public hook that reloads the alarm list; OnDecryptStatus calls it for taskType 1.
	 */
	public void setAlarmRefesh() {
		if (tabAlarmControlView != null) {
			tabAlarmControlView.setRfresh();
		}
	}

	/**
	 * Results by request code: 2022 duration storage, 1000 preset naming, 2000 playback, 888
	 * settings and 8081 time video. Otherwise any result code 10 updates the light tab.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both duration screens start with 2022, so returning from either reloads the duration
		// tab.
		if(2022 == requestCode) {
			tabTurationStorageView.setDeviceInfo(mDevice);
		}else if(requestCode == 1000&&resultCode==200 ) {
			isCollection=false;
			shakingListHelper.getShakingPrePositionList(mDevice.getId());// 获取预置点列表
		}else if(requestCode == 2000) {
			isCurrentResume  = true;
			isFiveArrived =false;
			click_time = System.currentTimeMillis();
			mnPlayControl.setFourGGone();
			// Devices where isFourGEnable is true restart on stream 1, others on stream 0. The
			// button tag and icon are set to match so the popup opens on the right code.
			if(mDevice != null && AbilityTools.isFourGEnable(mDevice)){
				ivSwitchStream.setTag(String.valueOf(1));
				ivSwitchStream.setImageResource(R.mipmap.live_list_btn_flu);
				mnPlayControl.startLive(1);
			} else {
				ivSwitchStream.setTag(String.valueOf(0));
				ivSwitchStream.setImageResource(R.mipmap.live_list_btn_hd);
				mnPlayControl.startLive(0);
			}
			if(mDevice != null && AbilityTools.isSupportTimeMachine(mDevice)) {
				if(tabTimeVideoView != null)
				tabTimeVideoView.setDeviceInfo(mDevice);
			}
		}else if(requestCode == 888) {
			// A rename made in settings is left in devNameTipMap under the serial. It is applied
			// to the title and mDevice, then removed so it is applied only once.
			if(Constants.devNameTipMap != null && Constants.devNameTipMap.containsKey(mDevice.getSn())) {
				tvTitle.setText(Constants.devNameTipMap.get(mDevice.getSn()));
				mDevice.setDev_name(Constants.devNameTipMap.get(mDevice.getSn()));
				Constants.devNameTipMap.remove(mDevice.getSn());
			}
			// Talk mode and the pan-tilt panel are reloaded, since settings may have changed them.
			setDoubletalk(SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice)));
			if (ztpControlView != null)
			ztpControlView.setDeviceInfo(mDevice);
		}else if (requestCode == 8081) {
			if(mDevice != null && AbilityTools.isSupportTimeMachine(mDevice)) {
				if(tabTimeVideoView != null)
					tabTimeVideoView.setDeviceInfo(mDevice);
			}
		}else if (resultCode == 10) {
			// Reached only when no request code above matched; a missing Whitetip extra passes -1.
			int Whitetip = data.getIntExtra("Whitetip", -1);
			tabLightView.setReptRefresh(Whitetip);
		}
	}

	/**
	 * Public hook that passes a status value to the light tab.
	 */
	public void setRept(int status) {
		tabLightView.setReptRefresh(status);
	}

	/**
	 * Public hook that reloads the voice tab's settings when both it and mDevice exist.
	 */
	public void setVoiceReset() {
		if (tab_deviceVoice_view != null && mDevice != null) {
				tab_deviceVoice_view.getVoice(mDevice);
		}
	}

	
	// -----------生命周期-----------//
	// 显示当前Activity
	// 获取到焦点时调用
	@Override
	protected void onResume() {
		// Resume work runs only when returning from an ordinary screen: not on the first resume,
		// not back from playback, not during a permission request and not while the alarm dialog
		// shows.
		super.onResume();
	    // The player's prineToDialog is dismissed and the swipe counter cleared on every resume.
	    if (mnPlayControl.prineToDialog != null){
			mnPlayControl.prineToDialog.dismiss();
			Constants.SWIPE_VERIFY_COUNT = 0;

		}
	    LogUtil.i(TAG, "startLinkToDevice ==== onResume ==="+isFristPlay+" , "+isGotoRulerPlay+" , "+isPermissionRequestComplete);
		if (!isFristPlay && !isGotoRulerPlay &&  isPermissionRequestComplete) {
			if( cloudAlarmDlg == null || cloudAlarmDlg != null  && !cloudAlarmDlg.isShowing()) {
				LogUtil.i(TAG, "==== onResume ===");
				click_time = System.currentTimeMillis();
				// An encrypted device (getEncryption 1) with no stored password gets the string
				// "_1" set as its task password before resuming.
				String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevice.getSn());
				if(mDevice.getEncryption() == 1 &&  TextUtils.isEmpty(pwd)) {
					pwd = "_1";
					MNJni.SetTaskCryptorPassword(mnPlayControl.getVideoTaskContext(), mDevice.getSn(), pwd);
				}
				mnPlayControl.setVideoOpenFalse();
				// Low-power devices where isFourGEnable is false skip the resume once when
				// isLowBackToForGroundComing is set; consuming the flag lets the next resume act
				// normally.
				if (AbilityTools.isLowPowerDev(mDevice) && !AbilityTools.isFourGEnable(mDevice) && Constants.isLowBackToForGroundComing) {//低功耗非4G设备走检测不播放直播了
					LogUtil.i(TAG, "==== onResume isLowBackToForGroundComing ===");
					Constants.isLowBackToForGroundComing = false;
				} else {
					mnPlayControl.mnts_Resume();
				}
			}
		}
		// These flags are reset on every resume, whichever branch ran above.
		mnPlayControl.setRender();
		isFristPlay = false;
		isGotoRulerPlay = false;
		isFiveArrived =false;
		// For devices where isFourGEnable is true and getSignalModel is not 2, the five-minute
		// idle pause is armed again.
		if(AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2 ) {
			setDestoryTaskLooper();
		}
	}

	// 退出当前Activity(不一定是完全退出
	// 失去焦点时候调用
	@Override
	protected void onPause() {
		// Pauses only when the screen is left for something other than playback, no permission
		// request is pending, no teardown is running and the idle pause has not already fired.
		super.onPause();
		LogUtil.i(TAG, "onPause isGotoRulerPlay : " + isGotoRulerPlay + " , isClickTalk : " + isPermissionRequestComplete+" ,isDestory : "+isDestory);
		if (!isGotoRulerPlay && isPermissionRequestComplete && !isDestory && !isFiveArrived) {
			LogUtil.i(TAG, "==== onPause ===");
			// For devices whose type is not 4, with logo type 0 and a running task, the player
			// saves a picture before pausing.
			if (mDevice.getType() != 4) {
				if (mDevice.getLogo_type() == 0 && mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() ) {
					mnPlayControl.setDevPic();
				}
			}

			mnPlayControl.mnts_Paused();
			if (mDevice != null && pointVideoHelper != null) {
				// The record carries flow since the last report. Example: a total of 12.5 after a
				// baseline of 10.0 reports 2.5; if the total is below the baseline, the whole
				// total is sent. The baseline then moves to the current total.
				if ((mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip) >= 0) {
					pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip, wifiSignal, signalQuality, link_way, 1);
				}else{
					pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow(), wifiSignal, signalQuality, link_way, 1);
				}
				LogUtil.i("PointVideoHelper HJZ",mnPlayControl.getTotalFlow()+",,,,,"+ pointVideoHelper.CutentFlowTip);
					pointVideoHelper.CutentFlowTip = mnPlayControl.getTotalFlow();

				mnPlayControl.setVideoOpenFalse();

			}

			// The swipe counter restarts for the next viewing period.
			Constants.SWIPE_VERIFY_COUNT = 0;

		}
	}



	// 退出当前Activity
	// 不可见的时候调用
	@Override
	protected void onStop() {
		// Reopens the ISCLICK latch that the settings, sharing and playback buttons close before
		// leaving.
		Constants.ISCLICK = true;
		super.onStop();
		Constants.isVideoing = false;
		LogUtil.i(TAG, "--- onStop ---");
		
	}

	
	// 退出当前Activity
	@Override
	protected void onDestroy() {
		// Pending messages are dropped first, so no delayed signal, wake-up or idle message runs
		// against a destroyed screen.
		if (myHandler != null) {
		myHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
		// Everything registered in onCreate, initOtherBase and gotoLive is unregistered below,
		// along with the light tab's tunnel listener and timer.
		if (mOrientationListener != null) {
			mOrientationListener.disable();
		}
		if (tabLightView != null) {
			tabLightView.stopStateTimer();
			MNEtsTtunelProcessor.getInstance().unregister(tabLightView);
		}
		DevApi.devOnlineIsLiveHashMap.remove("keySn");
		LiveTimingTaskManager.getInstance().destory();
		MNlowPowerOnLineProcessor.getInstance().unregister(this);
		MNAPPIDMProcessor.getInstance().unregister(this);
		GlobalSignalManager.getInstance().unsubscribe(this);
		EventBus.getDefault().unregister(this);
		MNEtsTtunelProcessor.getInstance().unregister(this);
		// Ring callbacks are registered only for low-power devices, so only those unregister.
		if (AbilityTools.isLowPowerDev(mDevice)) {
			MNRingProcessor.getInstance().unregister(this);
		}
		if (mTimer != null){
			mTimer.stopPostDelay();
		}
		if (myHandler != null){
			myHandler.removeMessages(GET_SIGNAL_CODE);
		}
		if(tabTimeVideoView != null) {
			tabTimeVideoView.release();
		}

		// Unless the idle pause has already reported, one last flow record is sent and the shared
		// baseline is zeroed for the next screen.
		if (pointVideoHelper != null && !isFiveArrived) {
			if ((mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip) >= 0) {
				pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - pointVideoHelper.CutentFlowTip, wifiSignal, signalQuality, link_way, 1);
			}else{
				pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow(), wifiSignal, signalQuality, link_way, 1);
			}
			mnPlayControl.setVideoOpenFalse();
			pointVideoHelper.CutentFlowTip = 0.0;
			pointVideoHelper = null;
		}

		if(storageManager != null) {
			storageManager.onRelease();
			storageManager = null;
		}
		if (modifyStateHelper != null) {
			modifyStateHelper = null;
		}
		if (shakingDelHelper != null) {
			shakingDelHelper = null;
		}
		if (shakingListHelper != null) {
			shakingListHelper = null;
		}
		if (zProgressHUD != null) {
			zProgressHUD.dismiss();
			zProgressHUD = null;
		}
		if (devIsOnlineHelper != null) {
			devIsOnlineHelper.onDestory();
			devIsOnlineHelper = null;
		}
		if (doorWakeUpHeper != null) {
			doorWakeUpHeper.onDestory();
			doorWakeUpHeper = null;
		}
		if (ztpControlView != null) {
			ztpControlView.onDestroy();
		}

		LogUtil.WriteLog(TAG, "", "ANDROID 离开直播页面");
		// The signal polling timer stops along with the screen.
		cancelWifiTimerTask();
		if (myHandler != null) {
			myHandler.removeMessages(9000);
		}
		// The screen leaves the app's activity stack, and the static handle is cleared last.
		BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
		Instance = null;
	}

	// 离开直播页前停止录像、通话与音频
	public void gotoOtherActivity() {
		if ("on".equals(btnVideoTape.getTag())) {
			mnPlayControl.stopRecord();
		}
		// Phone talk and speaker audio are treated as alternatives. With phone talk on, only it is
		// stopped; otherwise speaker audio is turned off and talk paused.
		if ("on".equals(btnPhone.getTag())) {
			mnPlayControl.stopPhoneTalk();
		} else {
			if ("on".equals(btnVoice.getTag())) {
				setVoiceOpen(false);
			}
			mnPlayControl.talkPause();
		}
		// The IDM wait timer is stopped too, so it cannot start live after the user has left.
		if (mTimer != null) {
			mTimer.stopPostDelay();
		}
	}

	/**
	 * Schedules a single audio restart 600 ms ahead on a new Timer, since a cancelled Timer and
	 * TimerTask cannot be reused.
	 */
	public void startYTZTimerTask() {
		try {
			// Any earlier pending restart is cancelled, so only the latest stick release counts.
			cancelYTZTimerTask();
			if (m_timeSr == null) {
				m_timeSr = new Timer();
			}
			if (m_timeTasSk == null) {
				m_timeTasSk = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(() -> {
							// The tag is checked again when the task runs, so turning sound off
							// within the 600 ms prevents the restart.
							if ("on".equals((String) btnVoice.getTag()) && mnPlayControl != null) {
								mnPlayControl.startAudio();
							}
						});
					}
				};
			}
			m_timeSr.schedule(m_timeTasSk, 600);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels and discards both objects so startYTZTimerTask builds fresh ones; exceptions are
	 * printed and ignored.
	 */
	public void cancelYTZTimerTask() {
		try {
			if (m_timeSr != null) {
				m_timeSr.cancel();
				m_timeSr = null;
			}
			if (m_timeTasSk != null) {
				m_timeTasSk.cancel();
				m_timeTasSk = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the weak Wi-Fi dialog at most once per screen, with the latest signal bean.
	 */
	private void checkWifiDialogShow(WifiSignBean wifiSignBean){
		if (wifiDialog == null){
			wifiDialog = new WifiDialog(this, mDevice.getSn());
			wifiDialog.setOwnerActivity(this);
		}
		// Skipped for link modes 2, 3 and 4, once already shown, or at a strength of 80 or more.
		// Example: linkMode 1 with strength 65 passes this test.
		if (linkMode == 2 || linkMode == 3 || linkMode == 4 || hasBeenShown || wifiSignal >= 80){
			return;
		}
		// The dialog's list holds only the newest bean.
		listWifi.clear();
		listWifi.add(wifiSignBean);
		// The per-device preference must be "on", isFourGEnable must be false, and the owner
		// activity must still be alive.
		if("on".equals(readDevWifi)) {
			if (!AbilityTools.isFourGEnable(mDevice) && wifiDialog != null && !isFinishing()) {
				Activity owner = wifiDialog.getOwnerActivity();
				if (owner != null && !owner.isDestroyed() && !owner.isFinishing()) {
					try {
						// The flag is set before show, so a show that throws still counts as
						// shown.
						hasBeenShown = true;
						wifiDialog.show();
						wifiDialog.setData(listWifi);
					}catch (Exception ex){
						ex.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * wifi获取-- 定时器
	 **/
	public void startWifiTimerTask() {
		// First poll after 8 s, then every 20 s. The task only posts to myHandler, so
		// getDevSignalInfo runs on the main thread.
		try {
			cancelWifiTimerTask();
			if (m_timeWifi == null) {
				m_timeWifi = new Timer();
			}
			if (m_timeWifiTask == null) {
				m_timeWifiTask = new TimerTask() {
					@Override
					public void run() {
						myHandler.post(() -> getDevSignalInfo());// 获取设备信号
					}
				};
			}
			// Results for this screen come through OnGlobalDevSignalInfo, which onCreate
			// subscribed to.
			m_timeWifi.schedule(m_timeWifiTask, 8000, 20000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels and discards the timer and task so a later start builds fresh ones; exceptions are
	 * printed and ignored.
	 */
	public void cancelWifiTimerTask() {
		try {
			if (m_timeWifi != null) {
				m_timeWifi.cancel();
				m_timeWifi = null;
			}
			if (m_timeWifiTask != null) {
				m_timeWifiTask.cancel();
				m_timeWifiTask = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Volume keys adjust the media stream with the system volume panel and a click sound, and
     * consume the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            // Back in landscape only returns to portrait; in portrait it leaves through goBack.
            // The event is consumed either way.
            case KeyEvent.KEYCODE_BACK:
               if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){//横屏时先切回竖屏
                   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

               }else{
                   goBack();
               }
                return true;
            default:
                break;
        }
        // Other keys return false without calling the superclass.
        return false;
    }

    /**
     * Leaving is refused while recording; otherwise the teardown runs on the pool thread.
     */
    private void goBack() {
        if ("on".equals(btnVideoTape.getTag())){
            ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
            return;
        }
        cachedThreadPool.execute(()->{
            LogUtil.i(TAG,"device Logo_type :"+mDevice.getLogo_type());
            // Same picture save as onPause, for devices whose type is not 4 with logo type 0 and a
            // running task.
            if ((mDevice.getType()!=4)&&mDevice.getLogo_type()==0&&(mnPlayControl.getTaskStatus()==MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal())){
                mnPlayControl.setDevPic();
            }
            // Set before finish so the coming onPause skips its pause and flow report.
            isDestory = true;
            MNLablePlayerManager.getInstance().releaseAllPlayer();
            finish();
            LogUtil.WriteLog(TAG, mDevice.getSn(),"准备销毁播放任务");
            // The task, control and cache are released on the pool thread after finish has been
            // requested.
            mnPlayControl.setDestory();
            mnPlayControl.releaseTask();
            mnPlayControl.finishControl();
            mnPlayControl.destroyCache();
            LogUtil.WriteLog(TAG, mDevice.getSn(),"销毁播放任务结束");
        });
    }

    /**
     * Routes bottom bar and tab clicks; taps that ClickEventFrequency.enableClick(150) rejects are
     * dropped.
     */
    @OnClick({R.id.live_set, R.id.btnVideoTape, R.id.tv_tab_ptz, R.id.tv_tab_location, R.id.tv_tab_live_news, R.id.tv_tab_live_callback, R.id.tv_tab_live_smart, R.id.btn_phone, R.id.tv_tab_cruise, R.id.iv_switch_stream, R.id.tv_tab_light, R.id.btnVoice, R.id.iv_share_other, R.id.tv_tab_time, R.id.btn_back_video, R.id.tv_back_video_live, R.id.tv_tab_turation, R.id.ll_electricity_lay, R.id.iv_single_type})
    public void onClick(View view) {
        if(!ClickEventFrequency.enableClick(150)){return;}
        switch (view.getId()) {
            // The signal icon opens the Wi-Fi info screen when the device is online and the tap is
            // not a fast repeat, after stopping talk and recording.
            case R.id.iv_single_type:
                if ((mDevice.getOnline() != 0) && (null != mDevice)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    gotoOtherActivity();

                    UMenEventManager.setClickLiveSignal();
                    Intent intent = new Intent(this, DevWifiInfoActivity.class);
                    intent.putExtra("devicesBean", mDevice);
                    startActivityForResult(intent, 666);
                }
                break;
            // ISCLICK works as a latch: it is cleared before leaving and set true again in onStop,
            // so a second tap before the screen stops does nothing.
            case R.id.live_set:
                if ((null == mDevice) || !Constants.ISCLICK) {
                    return;
                }
                // Authority 0 counts as full rights; otherwise config authority is needed.
                if (mDevice.getAuthority() != 0 && !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())) {
                    ToastUtils.MyToastCenter(getString(R.string.Err_NoRight));
                    return;
                }
                // Devices that only support settings open settings directly; 0x378 is 888, so the
                // result lands in the same branch as onDialogMoreSet.
                boolean onlySetting = LivePopDialogFragment.isOnlySupportSetting(mDevice);
                LogUtil.i(TAG, "onlySetting : " + onlySetting);
                if (onlySetting) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    Intent intent = new Intent(LivePlayActivity.this, ReactMainSettingsActivity.class);
                    intent.putExtra("device_Info", new Gson().toJson(mDevice));
                    startActivityForResult(intent, 0x378);
                } else {
                    // Other devices get the popup dialog, whose more-settings choice arrives at
                    // onDialogMoreSet.
                    livePopDialogFragment = LivePopDialogFragment.newInstance();
                    livePopDialogFragment.show(getSupportFragmentManager(), mDevice);
                }
                break;
            case R.id.btn_back_video:
            case R.id.tv_back_video_live:
                goBack();
                break;

            // The battery row opens the battery screen under the same online and fast-click checks
            // as the signal icon.
            case R.id.ll_electricity_lay:
                if ((mDevice.getOnline() != 0) && (null != mDevice)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    gotoOtherActivity();
                    Intent intent = new Intent(LivePlayActivity.this, BatteryPowerActivity.class);
                    intent.putExtra("devicesBean", mDevice);
                    startActivityForResult(intent, 666);
                }
                break;
            // The tag gives the direction: "off" turns sound on.
            case R.id.btnVoice:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setVoiceOpen("off".equals(btnVoice.getTag()));
                UMenEventManager.setClickLiveAudio(this);
                break;
            case R.id.btn_phone:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                // The voice tab is shown before phone talk toggles.
                voiceSetDev();
                requestPhoneRecordAudio("off".equals(btnPhone.getTag()));
                UMenEventManager.setClickLiveDoubleSpeak(this);
                break;
            // Stopping a recording is allowed when the task is not running; starting needs a
            // running task.
            case R.id.btnVideoTape:
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
                UMenEventManager.setClickLiveCallPlay(this);
                break;
            // Changing stream needs a running task and no recording.
            case R.id.iv_switch_stream:
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if ("on".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                String streamCode = (String) ivSwitchStream.getTag();
                streamSwitchPopWindow.setStreamCode(Integer.valueOf(streamCode));
                ivSwitchStream.getLocationInWindow(location);
                // The popup is centred above the button. Example: a button at (600, 1800), 100 px
                // wide, with a 300x200 popup gives x = 600 + 50 - 150 = 500 and y = 1800 - 200 =
                // 1600.
                int fox = location[0] + ivSwitchStream.getWidth() / 2 - streamSwitchPopWindow.getPopupWidth() / 2;
                int foy = location[1] - streamSwitchPopWindow.getPopupHeight();
                LogUtil.i(TAG, "showAtLocation() : " + new Gson().toJson(location) + ", fox : " + fox + " , foy : " + foy + ", " + ivSwitchStream.getX() + " , " + ivSwitchStream.getY());
                streamSwitchPopWindow.showAtLocation(realFlow, Gravity.NO_GRAVITY, fox, foy);
                UMenEventManager.setClickLiveML(this);
                break;
            // Closes the ISCLICK latch and stops outputs. The "share" tag opens sharing to
            // friends; any other tag opens the received-share screen.
            case R.id.iv_share_other:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    if ("share".equals(ivShareOther.getTag())) {
                        Intent intent = new Intent(this, ShareMeToFriendsActivity.class);
                        intent.putExtra("tipcome", 1);
                        intent.putExtra("deviceId", mDevice.getId());
                        intent.putExtra("device", mDevice);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, ShareOtherToMeActivity.class);
                        intent.putExtra("device_id", mDevice.getId());
                        intent.putExtra("device_sn", mDevice.getSn());
                        intent.putExtra("device_name", mDevice.getDev_name());
                        intent.putExtra("tipcome", 1);
                        startActivity(intent);
                    }
                }
                break;
            // Tab buttons map to selectTab numbers: cruise 6, light 8, news 3, smart 5, location
            // 2, pan-tilt 1, time 7, duration 9.
            case R.id.tv_tab_cruise:
                selectTab(6);
                break;
            case R.id.tv_tab_light:
                selectTab(8);
                UMenEventManager.setClickLiveAcousto(this);
                break;
            // Playback is blocked while recording and latched by ISCLICK.
            case R.id.tv_tab_live_callback:
                if ("on".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                if (!Constants.ISCLICK) return;
                Constants.ISCLICK = false;
                // Storage devices whose getDevOnline is not 2 preload TF video info before the
                // playback screen opens.
                if ((AbilityTools.isSupportStorage(mDevice))&&MnDeviceManager.getInstance().getDevOnline(mDevice.getSn())!=2){
                    StorageCardInfoManager.Companion.get().preloadTfStoreVideoInfo(
                            mDevice.getSn(),
                            mDevice.getId(),
                            0,
                            AbilityTools.isSupportCloudStorage(mDevice));
                }
                gotoOtherActivity();
                // The task is paused here explicitly, and the flag makes the coming onPause skip a
                // second pause and report.
                isGotoRulerPlay = true;
                mnPlayControl.mnts_Paused();
                // Flow up to now is reported and the baseline zeroed, since playback starts a
                // fresh count.
                if (pointVideoHelper!=null){
                    if (((mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip) >= 0)) {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(),click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                ((mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip)),
                                wifiSignal, signalQuality, link_way, 1);
                    } else {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(),click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                ((mnPlayControl.getTotalFlow())),
                                wifiSignal, signalQuality, link_way, 1);
                    }
                    mnPlayControl.setVideoOpenFalse();
                    PointVideoHelper.CutentFlowTip = 0;
                }
                // The idle timer stops, and isCurrentResume false keeps OnCallOut and
                // OnIDMServerLoginStatus from restarting live while playback is open.
                myHandler.removeMessages(9000);
                isCurrentResume =false;
                Intent intent = new Intent(this, RulerAcrdActivity.class);
                intent.putExtra("device_info", mDevice);
                intent.putExtra("wifiSignal", wifiSignal);
                intent.putExtra("signalQuality", signalQuality);
                intent.putExtra("link_type", link_way);
                // Devices of type 4 also pass channel 0.
                if (mDevice.getType()==4){
                    intent.putExtra("channelId", 0);
                }
                // Request code 2000 makes onActivityResult restart live on return.
                startActivityForResult(intent, 2000);
                UMenEventManager.setClickLiveCard(this);
                break;
            case R.id.tv_tab_live_news:
                selectTab(3);
                UMenEventManager.setClickLiveEvent(this);
                break;
            case R.id.tv_tab_live_smart:
                selectTab(5);
                break;
            case R.id.tv_tab_location:
                selectTab(2);
                UMenEventManager.setClickLiveAdvance(this);
                break;
            case R.id.tv_tab_ptz:
                selectTab(1);
                break;
            case R.id.tv_tab_time:
                selectTab(7);
                break;
            case R.id.tv_tab_turation:
                selectTab(9);
                break;
        }
    }

    /**
     * Creates the dialog on first use, and skips showing it while the activity is finishing.
     */
    public void showProgressDialog(String msg, boolean cancelable) {
        if (zProgressHUD == null) zProgressHUD = new LoadingDialog(this);
        zProgressHUD.setLoadingTVText(msg).setCancelEnable(cancelable);
        if (!isFinishing()) zProgressHUD.show();
    }

    public void hideProgressDialog() {
        if (zProgressHUD != null) zProgressHUD.dismiss();
    }

    /**
     * Full opacity in portrait; the other branch makes the flow bars translucent, 0.35 and 0.7.
     */
    public void setTabBackGround(boolean yes) {
        if (yes) {
            realFlow.setAlpha(1);
            llRealFlowLay.setAlpha(1);
        } else {
            realFlow.setAlpha(0.35f);
            llRealFlowLay.setAlpha(0.7f);
        }
    }

    /**
     * Maps the talk level to an icon. Example: 20 shows p1, 34 shows p3, and 35 or more show p4.
     */
    public void setVoice(int VoiceDb){
        LogUtil.i(TAG,"setVoice() => "+VoiceDb);
        try {
            if (VoiceDb<=33){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p1);
            }else if (VoiceDb<34){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p2);
            }else if (VoiceDb<35){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p3);
            }else if (VoiceDb<36){
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
            }else{
                ivLiveTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switches the panel area to the device-voice view when talk starts, hiding the other panels
     * and stopping the light timer. mTabTip is left unchanged.
     */
    private void voiceSetDev() {
        if (tab_deviceVoice_view.getVisibility() != View.VISIBLE) {
            tab_deviceVoice_view.setVisibility(View.VISIBLE);
            ztpControlView.setVisibility(View.GONE);
            tabLocationView.setVisibility(View.GONE);
            tabCurseView.setVisibility(View.GONE);
            tabAlarmControlView.setVisibility(View.GONE);
            tabTimeVideoView.setVisibility(View.GONE);
            tabTurationStorageView.setVisibility(View.GONE);
            tabLightView.setVisibility(View.GONE);
            tabLightView.stopStateTimer();
            // Only the tab in mTabTip was highlighted, so only its button is greyed.
            switch (mTabTip) {
                case 1://云台
                    if (AbilityTools.isSupportPTZControl(mDevice))
                        tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                    else
                        tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                    tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 2://位置
                    tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                    tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 3:
                    tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                    tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 4:
                    tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                    tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 5:
                    tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                    tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 6:
                    tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                    tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 7:
                    tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                    tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 8:
                    tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                    tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
                case 9:
                    tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                    tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                    break;
            }
        }
    }

    // Shows the panel of the given tab and highlights its button; the others are reset.
    public void selectTab(int tag) {
        // The plain live view is hidden first; only tab 1 without PTZ shows it again.
        tabLiveView.setVisibility(View.GONE);
        switch (tag) {
            case 1:
                mTabTip = 1;
                // Tab 1 shows the stick panel when PTZ is supported and the plain live view
                // otherwise, with the matching highlighted icon.
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    ztpControlView.setVisibility(View.VISIBLE);
                    tabLiveView.setVisibility(View.GONE);
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.mipmap.live_tab_btn_ptz_pre, 0, 0);
                }else{
                    tabLiveView.setVisibility(View.VISIBLE);
                    ztpControlView.setVisibility(View.GONE);
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                            R.mipmap.live_tab_btn_live_pre, 0, 0);
                }
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this,
                        R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this,
                        R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this,
						R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this,
						R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));

                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                // Every case except 8 hides the light panel and stops its timer, so light polling
                // runs only while that panel is visible.
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            // Tab 2 shows the preset panel and highlights the location button.
            case 2:
                mTabTip = 2;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.VISIBLE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position_pre, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            // Tab 3 shows the alarm panel and highlights the news button.
            case 3:
                mTabTip = 3;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.VISIBLE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                // Cloud alarms are fetched only when the panel has none yet.
                if(!tabAlarmControlView.hadAlarms()){
                    tabAlarmControlView.getCloudAlarm();
                }
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news_pre, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
			// Tab 4 highlights the playback button and makes no panel visible.
			case 4:
                mTabTip = 4;
				ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
				tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback_pre, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
				tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));

                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
				tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
				break;
			// Tab 5 highlights the smart button and makes no panel visible.
			case 5:
                mTabTip = 5;
				ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
                tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
				tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy_pre, 0, 0);
				tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));

                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
				tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
				break;
            // Tab 6 shows the cruise panel.
            case 6:
                mTabTip = 6;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.VISIBLE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise_pre, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            // Tab 7 shows the time-video panel.
            case 7:
                mTabTip = 7;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.VISIBLE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time_pre, 0, 0);
                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tabLightView.setVisibility(View.GONE);
                tabLightView.stopStateTimer();
                break;
            // Tab 8 shows the light panel and starts its state timer.
            case 8:
                mTabTip = 8;
                ztpControlView.setVisibility(View.GONE);
                tabLocationView.setVisibility(View.GONE);
                tabAlarmControlView.setVisibility(View.GONE);
                tabCurseView.setVisibility(View.GONE);
                tabTimeVideoView.setVisibility(View.GONE);
                tabTurationStorageView.setVisibility(View.GONE);
				tab_deviceVoice_view.setVisibility(View.GONE);
                if(AbilityTools.isSupportPTZControl(mDevice)){
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
                }else{
                    tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
                }
                tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
                tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
                tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0);
                tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
                tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
                tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
                tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);


                tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
                tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light_pre, 0, 0);
                tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));
                tabLightView.setVisibility(View.VISIBLE);
                tabLightView.startStateTimer();
                break;
			 // mTabTip becomes 9 in both branches below.
			 case 9:
				mTabTip = 9;
				tabLightView.stopStateTimer();
				// Only received devices without config authority show the duration panel in place.
				// Others open the duration settings screen without a request code, and the panels
				// and highlights stay as they were.
				if(AbilityTools.isReceivedDevices(mDevice)
						&& !AuthorityManager.hadDeviceConfigAuthority(mDevice.getAuthority())){
					ztpControlView.setVisibility(View.GONE);
					tabLocationView.setVisibility(View.GONE);
					tabAlarmControlView.setVisibility(View.GONE);
					tabCurseView.setVisibility(View.GONE);
					tabTimeVideoView.setVisibility(View.GONE);
                    tab_deviceVoice_view.setVisibility(View.GONE);
					tabTurationStorageView.setVisibility(View.VISIBLE);
					tabTurationStorageView.setDeviceInfo(mDevice);
					tvTabTuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration_pre, 0, 0);
					tvTabTuration.setTextColor(ContextCompat.getColor(this, R.color.style_blue_2_color));

					if(AbilityTools.isSupportPTZControl(mDevice)){
						tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0);
					}else{
						tvTabPtz.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_live, 0, 0);
					}
					tvTabPtz.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_position, 0, 0);
					tvTabLocation.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveNews.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0);
					tvTabLiveNews.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0);
					tvTabLiveCallback.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLiveSmart.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_enjoy, 0, 0);
					tvTabLiveSmart.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabCruise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_cruise, 0, 0);
					tvTabCruise.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0);
					tvTabTime.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tvTabLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0);
					tvTabLight.setTextColor(ContextCompat.getColor(this, R.color.style_gray_2_text_color));
					tabLightView.setVisibility(View.GONE);
				}else{
					Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
					intent.putExtra("device", mDevice);
					startActivity(intent);
				}
                break;
        }
    }

    /**
     * Hold-to-talk and screenshot buttons act on press and release.
     */
    @OnTouch({R.id.tv_hold_and_talk, R.id.btnCot})
    public boolean onTouchView(View view, MotionEvent event) {
        // Pressing shows the voice tab and starts talk; releasing stops it.
        if (view.getId() == R.id.tv_hold_and_talk) {
            if (!mnPlayControl.isRunning())
                return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtil.i(TAG, "== ACTION_DOWN ==");
                //长按按钮
                //开始对讲
                voiceSetDev();
                setRecordAudio(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.i(TAG, "== ACTION_UP ==");
                //松开按钮
                //停止对讲
                setRecordAudio(false);

                UMenEventManager.setClickLiveSingleSpeak(this);
            }
        } else if (view.getId() == R.id.btnCot) {

            // A task that is not running shows a toast and gives up the gesture.
            if (!mnPlayControl.isRunning()) {
                ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                return false;
            }
            // The pressed icon shows while held; the capture happens on release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_pre);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                requestScreenshotPremission();
                btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);

                UMenEventManager.setClickLiveCutPic(this);
            }
        }
        // Returning true keeps the later events of the gesture, such as ACTION_UP, coming to this
        // listener.
        return true;
    }

    /**
     * Only grantResults[0] is checked. A denial shows a dialog offering settings or ignore, and
     * either choice ends the request. An empty result array leaves the flag as it was.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        try {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                RuleAlertDialog mPermissionDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(LivePlayActivity.this, permissions))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setPositiveButton(getString(R.string.go_to_settings), v -> {
                            LogUtil.i(TAG, "去此应用的应用信息界面");
                            isPermissionRequestComplete = true;
                            PermissionUtil.toPermissionSetting(LivePlayActivity.this);
                        }).setNegativeButton(getString(R.string.tv_neglect), v -> {
                            isPermissionRequestComplete = true;
                        });
                mPermissionDialog.show();
            } else {
                // A grant only ends the request; the action is not retried, so the user taps
                // again.
                isPermissionRequestComplete = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setVoiceOpen(boolean mIsOpen) {
        if (mIsOpen) {
            mnPlayControl.startAudio();
        } else {
            mnPlayControl.stopAudio();
        }
    }

    /**
     * Explains the permission before asking. The positive button makes the system request with the
     * given code, answered in onRequestPermissionsResult; the negative one ends the request.
     */
    private void requestPremissions(int mRequestCode, String... permissions) {
        RuleAlertDialog mPermissionDialog = new RuleAlertDialog(this).builder().setCancelable(false)
                .setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(LivePlayActivity.this, permissions))
                .setPositiveButton(getString(R.string.go_to_open), v -> ActivityCompat.requestPermissions(this, permissions, mRequestCode))
                .setNegativeButton(getString(R.string.next_time_say), v -> isPermissionRequestComplete = true);
        mPermissionDialog.show();
    }

    public void requestScreenshotPremission() {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Marks a request as pending so onPause and onResume leave the stream alone while the
            // dialogs show.
            isPermissionRequestComplete = false;
            requestPremissions(3000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // isCollection is cleared so onCaptureEnd treats this capture as a plain screenshot.
            isPermissionRequestComplete = true;
            isCollection = false;
            mnPlayControl.showScreenshotAnimation(true);
            mnPlayControl.screenCapture(false);
        }
    }


    /**
     * Without the storage permission only a start asks for it; a stop request then does nothing.
     */
    public void setRecordOpen(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (isOpen) {
                isPermissionRequestComplete = false;
                requestPremissions(3000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startRecord();
            } else {
                mnPlayControl.stopRecord();
            }
        }
    }


    /**
     * Without the microphone permission only an opening request asks; closing then does nothing.
     */
    public void setRecordAudio(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (isOpen) {
                isPermissionRequestComplete = false;
                requestPremissions(3001, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startTalk();
            } else {
                mnPlayControl.stopTalk();
            }
        }
    }

    /**
     * Same permission rule as setRecordAudio, for phone-style talk.
     */
    public void requestPhoneRecordAudio(boolean isOpen) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (isOpen) {
                isPermissionRequestComplete = false;
                requestPremissions(3001, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isOpen) {
                mnPlayControl.startPhoneTalk();
            } else {
                mnPlayControl.stopPhoneTalk();
            }
        }
    }


    /**
     * After a deletion succeeds the list is fetched again.
     */
    @Override
    public void delPrePositionSuc(PrePositionDelBean vrInfo) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        if (shakingDelHelper != null) {
            shakingListHelper.getShakingPrePositionList(mDevice.getId());
        }
    }

    @Override
    public void delPrePositionFailed(Object msg) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    /**
     * Stores the list, shows it, and finds the free slots among 0 to 5.
     */
    @Override
    public void getPrePositionSuc(PrePositionGetBean mPrePositionGetBean) {
        // The progress dialog stays up while a save is pending, since the capture continues below.
        if (!isCollection) {
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
        }
        perPosTion = mPrePositionGetBean;
        tabLocationView.setData(mPrePositionGetBean.getList());
        userPostion.clear();

        // Ids are compared as strings. Example: ids "0" and "2" give userPostion [1, 3, 4, 5] and
        // raise maxPositionId to 2.
        for (int i = 0; i < 6; i++) {
            boolean isFined = false;
            for (PrePositionBean bean : mPrePositionGetBean.getList()) {
                if (bean.getPostion_id().equals(String.valueOf(i))) {
                    isFined = true;
                    if (maxPositionId < i)
                        maxPositionId = i;
                }
            }
            if (!isFined)
                userPostion.add(String.valueOf(i));
        }
        // A save waiting for this list continues with the thumbnail capture; a false return ends
        // it.
        if (isCollection) {
            LogUtil.i(TAG, " == getPrePositionSuc == + isCollection " + isCollection);
            if (!mnPlayControl.screenCapture(true)) {
                isCollection = false;
            }
        }
    }

    /**
     * A failed fetch clears the panel but keeps the previous perPosTion and free slots.
     */
    @Override
    public void getPrePositionFailed(String msg) {
        tabLocationView.setData(null);
    }

    /**
     * Handles tunnel messages; UI work is posted to myHandler or run through runOnUiThread.
     */
    @Override
    public void OnEtsTunnel(String uuid, String stringWState, int Sn) {
        try {
            LogUtil.i("stringWState", "直播间 ----》" + stringWState + "uuid<<" + uuid + "<<Sn<<");
            // When mDevice is set, messages for other serials are ignored.
            if (mDevice != null && !uuid.equals(mDevice.getSn())) {
                return;
            }
            final JSONObject dataJson = new JSONObject(stringWState);
            final int id = dataJson.getInt("id");
            // id 20000 carries an array of JSON strings, each sent to refreshUi under its own id.
            if (id == 20000) {
                JSONArray jsonArray = dataJson.getJSONArray("params");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String jsonObject = jsonArray.getString(i);
                    JSONObject dataobj = new JSONObject(jsonObject);
                    int messagetypeone = dataobj.getInt("id");
                    refreshUi(messagetypeone, dataobj);

                }
            } else if (id == 3333) {
                // id 3333 reads params.table.Mode; 0, 1, 2 and 4 pass through, any other mode
                // becomes 3. Example: Mode 5 sets menu state 3.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.i("stringWState", "3333 声光模式" + String.valueOf(dataJson));
                            // getString returns nested JSON as text, so params and table are
                            // parsed again.
                            String params = dataJson.getString("params");
                            JSONObject jsonObject = new JSONObject(params);
                            String table = jsonObject.getString("table");
                            JSONObject jsonObjectModer = new JSONObject(table);
                            int mode = jsonObjectModer.getInt("Mode");

                            if (mode == 2) {
                                mnPlayControl.setMeauState(2, false);
                            } else if (mode == 1) {
                                mnPlayControl.setMeauState(1, false);
                            } else if (mode == 0) {
                                mnPlayControl.setMeauState(0, false);
                            } else if (mode == 4) {
                                mnPlayControl.setMeauState(4, false);
                            } else {
                                mnPlayControl.setMeauState(3, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (id == 1001) {
                // id 1001 with result true shows the first battery entry and stores it in the
                // global cache by device id.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.i(TAG, "OnEtsTunnel :1001:" + uuid + ",," + stringWState);
                            boolean result = dataJson.getBoolean("result");
                            if (result) {
                                DevBatteryPowerBean mDevBatteryPowerBean = new Gson().fromJson(stringWState, DevBatteryPowerBean.class);
                                // Each level of the bean is checked for null, and the battery list
                                // must be non-empty.
                                if (null != batteryView && mDevBatteryPowerBean != null && mDevBatteryPowerBean.getParams() != null && mDevBatteryPowerBean.getParams().getState() != null && mDevBatteryPowerBean.getParams().getState().getBattery() != null && mDevBatteryPowerBean.getParams().getState().getBattery().size() != 0) {
                                    LogUtil.i(TAG, "DevBatteryPowerBean ;;;" + mDevBatteryPowerBean.getParams().getState().getBattery().get(0).getPercent());
                                    DevBatteryPowerBean.ParamsBean.StateBean.BatteryBean mBatteryBean = mDevBatteryPowerBean.getParams().getState().getBattery().get(0);
                                    int percent = mBatteryBean.getPercent();
                                    boolean charging = mBatteryBean.isCharging();
                                    batteryView.setPower(percent, charging);
                                    llElectricityLay.setVisibility(View.VISIBLE);
                                    tvElectricity.setText(percent + "%");
                                    DeviceBatteryBean.BatteryBean mBatteryBeanNew = new DeviceBatteryBean.BatteryBean();
                                    mBatteryBeanNew.setPercent(percent);
                                    mBatteryBeanNew.setCharging(charging);
                                    GlobalBatteryManager.getInstance().setBatteryStateForId(mDevice.getId(), mBatteryBeanNew);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else if (id == 301) { //设置成功
                // id 301 is the reply to the command that setDayNightColor sends, and shows a
                // success toast.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.MyToastCenter(getString(R.string.settings_suc));
                    }
                });
            } else if (id == 617) {
                // id 617 is handled by refreshUi directly.
                refreshUi(id, dataJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only id 617 is handled; other ids do nothing. Parse errors are printed and ignored.
     */
    public void refreshUi(int id, JSONObject obj) {
        final JSONObject dataJson = obj;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = null;
                    switch (id) {
                        case 617:  //警戒模式
                            LogUtil.i(TAG, "警戒模式617：" + String.valueOf(dataJson));
                            String params = dataJson.getString("params");
                            jsonObject = new JSONObject(params);
                            boolean definition = jsonObject.getBoolean("definition");
                            // definition true shows the light tab, and devices not on the new
                            // protocol also load the light panel.
                            if (definition) {
                                tvTabLight.setVisibility(View.VISIBLE);
                                if (!AbilityTools.isNewProtocol(mDevice)) {
                                    tabLightView.setDeviceInfo(mDevice);
                                }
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
     * Clears isUpdateUIState. When the link is neither LINKED nor LINKING and this is the current
     * screen, the player rebuilds through initCallout.
     */
    @Override
    public void OnCallOut(String sn) {
        AppStatusManager.isUpdateUIState = false;
        if (MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                && MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut来到直播----进行销毁任务，销毁链接，进行链接，和开启任务....");
            if (mnPlayControl != null && isCurrentResume) {
                mnPlayControl.initCallout();
            }
        } else {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnCallOut来到直播----但是状态 是 MNP2P_SESSION_STATUS_LINKED  MNP2P_SESSION_STATUS_LINKING");
        }
    }

    /**
     * Any login status report restarts live through gotoLive while this is the current screen;
     * plStatus is not consulted.
     */
    @Override
    public void OnIDMServerLoginStatus(int plStatus) {
        if (mDevice != null) {
            LogUtil.WriteLog(DevApi.LogHjzConfig, "", "OnIDMServerLoginStatus... 直播页面中，app idm上线了");
            if (mnPlayControl != null && isCurrentResume) {
                gotoLive(mDevice, 0);
            }
        }
    }

    /**
     * Code 2000 with a general config sets SWIPE_VERIFY_VISIBLE from conf_value, which must be
     * decimal digits. Zero or negative values leave it unchanged.
     */
    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean mApHostpotNameBean) {
        if (mApHostpotNameBean == null)
            return;
        if (mApHostpotNameBean.getCode() == 2000 && null != mApHostpotNameBean.getGeneral_config()) {
            Integer mServiceValue = Integer.valueOf(mApHostpotNameBean.getGeneral_config().getConf_value());
            if (mServiceValue > 0)
                Constants.SWIPE_VERIFY_VISIBLE = mServiceValue;
        }
    }

    /**
     * Ignores null beans and other serials.
     */
    @Override
    public void OnGlobalDevSignalInfo(String sn, WifiSignBean mWifiSignBean) {
        if (mWifiSignBean == null)
            return;
        if (mDevice == null)
            return;
        if (!sn.equals(mDevice.getSn()))
            return;
        LogUtil.i(TAG, "onWifiSignalBack : " + new Gson().toJson(mWifiSignBean));
        // A valid report also marks mDevice online, stores the values, repaints the icon with
        // workMode 1 and may show the Wi-Fi dialog.
        if (mWifiSignBean != null && mWifiSignBean.isResult() && mWifiSignBean.getParams() != null) {
            mDevice.setOnline(1);
            wifiSignal = mWifiSignBean.getParams().getWifiSignal();
            linkMode = mWifiSignBean.getParams().getLinkMode();
            signalQuality = mWifiSignBean.getParams().getSignalQuality();
            setDevSingle(1, linkMode, wifiSignal);
            checkWifiDialogShow(mWifiSignBean);
        }
    }


    /**
     * The returned bean is not used here; results arrive through OnGlobalDevSignalInfo.
     */
    public void getDevSignalInfo() {
        if (mDevice == null)
            return;
        GlobalSignalManager.getInstance().getSignalInfoForSn(mDevice.getSn(), true);
    }


    /**
     * 获取低功耗的电量
     */
    public void getBatteryPowerState() {
        // Only battery devices ask; batteryObserver applies the answer.
        if (mDevice != null && AbilityTools.isBatteryDev(mDevice)) {
            MNDevConfigManager.getPowerState(this, mDevice.getSn(), batteryObserver);
        }
    }

    /**
     * Both TF callbacks reduce their bean to a state string and share one handler.
     */
    @Override
    public void onGetTFStateConfigCallBack(TFStateConfigBean tfStateConfigBean) {
        String tfCardState = TFCardUtils.getTFCardState(tfStateConfigBean);
        onTfCardInfoBack(tfCardState);
    }

    @Override
    public void onGetTFStateCallBack(TFStateBean tfStateBean) {
        String tfCardState = TFCardUtils.getTFCardState(tfStateBean);
        onTfCardInfoBack(tfCardState);
    }

    @Override
    public void onTfCardInfoBack(String tfCardState) {
        // Only "NeedFormat" stores YES and offers formatting. Every other value, including unknown
        // ones, stores NO under the device serial.
        if ("NULL".equals(tfCardState) || "Reinsert".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("Normal".equals(tfCardState) || "AutoFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        } else if ("NeedFormat".equals(tfCardState)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "YES");
            formatTfCard();
        } else {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        }

    }

    /**
     * Prompts the user to format the card; recording blocks leaving for the TF screen.
     */
    private void formatTfCard() {
        try {
            new RuleAlertDialog(LivePlayActivity.this).builder()
                    .setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.goto_tf_card_format_information))
                    .setMsgAlignStyle(Gravity.CENTER)
                    .setPositiveButton(getString(R.string.go_now), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if ("on".equals(btnVideoTape.getTag())){
                                ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                                return;
                            }
                            gotoOtherActivity();
                            Intent intent = new Intent(LivePlayActivity.this, DevSetTFActivity.class);
                            intent.putExtra("device", mDevice);
                            startActivity(intent);
                        }
                    }).setNegativeButton(getString(R.string.temporarily_not_formatted), null)
                    .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享失效
     */
    public void shareDue(String sn) {
        // Acts only for the current device's serial. It stops recording and releases the task,
        // then shows the non-cancelable dialog if it is not already showing.
        try{
        if (mDevice != null && (mDevice.getSn().equals(sn))){

            if ("on".equals(btnVideoTape.getTag())){
                mnPlayControl.stopRecord();
            }
            mnPlayControl.releaseTask();
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this).builder()
                        .setTitle(getString(R.string.notifyTitle))
                        .setMsg(getString(R.string.tv_share_expired_or_canneled))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.modify_confirm), v -> shareDueFinish());
            }


            if (!shareDueDlg.isShowing()) {
                shareDueDlg.show();
            }
        }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Closes the screen from the pool thread; isDestory makes onPause skip its pause.
     */
    public void shareDueFinish() {
        cachedThreadPool.execute(() -> {
            isDestory = true;
            finish();
            mnPlayControl.finishControl();
        });
    }

    /**
     * While the device is not yet online, a failed query sends another wake request, which keeps
     * the loop going.
     */
    @Override
    public void onGetOnLineStateFailed(String msg) {
        if (isVideoEts) {
            return;
        }


        if (doorWakeUpHeper != null) {
            doorWakeUpHeper.setDoorWakeUpData(mDevice.getSn());
        }
    }


    /**
     * A wake result schedules an online query 5 s later unless the device is online. Retries stop
     * after WakeTip reaches 10, roughly 50 s of retries.
     */
    @Override
    public void onDooorWakeSuc() {
        if (myHandler != null) {
            if (WakeTip == 10) {
                return;
            }
            // The online flag is checked again when the delay ends, so a device that came online
            // meanwhile stops the loop.
            myHandler.postDelayed(() -> {
                if (!isVideoEts){
                    WakeTip++;
                    LogUtil.i("WakeTip", "onDooorWakeSuc 5秒又到了" + isVideoEts);
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(mDevice.getSn());
                    }
                }

            }, 5000);

        }
    }

    /**
     * A failed wake is retried exactly like a successful one.
     */
    @Override
    public void onDoorWakeFailed(String msg) {
        if (myHandler != null) {
            if (WakeTip == 10) {
                return;
            }
            myHandler.postDelayed(() -> {
                if (!isVideoEts){
                    WakeTip++;
                    LogUtil.i("WakeTip", "onDoorWakeFailed 5秒又到了" + isVideoEts);
                    if (devIsOnlineHelper != null) {
                        devIsOnlineHelper.getDevOnlinedata(mDevice.getSn());
                    }
                }

            }, 5000);

        }
    }

    /**
     * Handles the online query result; a null result is ignored.
     */
    @Override
    public void onGetOnLineStateSucc(DevIsOnlineBean data) {
        if (data == null) {
            return;
        }


        int state = data.getState();
        if (mDevice == null) {
            return;
        }
        LogUtil.i("WakeTip", "设备sn:“" + mDevice.getSn() + ";;;;onGetOnLineStateSucc state：：：" + state);
        if (state == 1) {
            mDevice.setOnline(1);
            // Only the first online report starts playback. It sets the tunnel flag, resets the
            // retry count, and posts GET_SIGNAL_CODE one second later. Later reports only update
            // mDevice.
            if (!isVideoEts) {
                isVideoEts = true;
                WakeTip = 0;
                if (myHandler == null) {
                    return;
                }
                myHandler.sendEmptyMessageDelayed(GET_SIGNAL_CODE, 1 * 1000);
            }

        } else if (state == 0 || state == 2) {
            // States 0 and 2 while not yet online show the wake-up tip and send another wake
            // request; other states change nothing.
            if (isVideoEts) {
                return;
            }

            if (doorWakeUpHeper != null) {

                mnPlayControl.setWakeUpTip();
                doorWakeUpHeper.setDoorWakeUpData(mDevice.getSn());
            }
        }

    }


    @Override
    public void OnDevOnline(String Devid, int Chid) {
        LogUtil.i("WakeTip", "sdk 回调唤醒" + Devid);

        // This SDK wake callback and onGetOnLineStateSucc both guard on isVideoEts. Whichever runs
        // first posts GET_SIGNAL_CODE, and the other one returns.
        if (isVideoEts) {
            return;
        }
        // The flag is set even when Devid lacks "online". In that case GET_SIGNAL_CODE is never
        // posted, and the polling paths also stop for this session.
        isVideoEts = true;

        try {
            if (Devid != null && Devid.contains("online") && myHandler != null) {
                myHandler.sendEmptyMessageDelayed(GET_SIGNAL_CODE, 1 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    // 按工作模式、连接类型和信号强度设置信号图标
    private void setDevSingle(int workMode, int linkType, int wanSignalStrengthPercent) {
        // Callers include SDK callbacks, so the icon change is posted to the UI thread.
        runOnUiThread(() -> {
            ivSingleType.setVisibility(View.VISIBLE);
            // workMode 0 shows a dropped icon: the wired set for linkType 2, otherwise the mobile
            // set for devices where isFourGEnable is true and the Wi-Fi set for others.
            if (workMode == 0) {
                if (AbilityTools.isFourGEnable(mDevice)) {
                    if (linkType == 2) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_dropped);
                    } else {
                        if (AbilityTools.is5GEnable(mDevice)) {
                            ivSingleType.setImageResource(R.mipmap.home_list_5g_dropped);
                        } else {
                            ivSingleType.setImageResource(R.mipmap.home_list_4g_dropped);
                        }
                    }

                } else {
                    if (linkType == 2) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_dropped);
                    } else {
                        ivSingleType.setImageResource(R.mipmap.home_list_wifi_dropped);
                    }
                }
            } else {

                // Mobile bands: 0 to 23 poor, except exactly 0 which shows medium; 24 to 32
                // general; 33 to 41 medium; 42 and up strong. linkType 2 always shows strong.
                // Negative values fall to the last branch.
                if (AbilityTools.isFourGEnable(mDevice)) {
                    if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else if (wanSignalStrengthPercent == 0) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_poor);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_poor);
                            }

                        }
                    } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_general);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_general);
                            }

                        }

                    } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                            }

                        }

                    } else {
                        if (linkType == 2) {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        } else {
                            if (AbilityTools.is5GEnable(mDevice)) {
                                ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                            } else {
                                ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                            }

                        }

                    }

                } else if (mDevice.getType() == 4 || mDevice.getType() == 14) {
                    // Types 4 and 14 use the wired set: 0 medium, 1 to 66 poor, 67 to 75 general,
                    // 76 to 79 medium, 80 and up strong. A negative value keeps the previous icon.
                    if (wanSignalStrengthPercent == 0) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                    } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                    } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                    } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                    } else if (wanSignalStrengthPercent >= 80) {
                        ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                    }
                } else if (mDevice.getType() == 10) {
                    // Type 10 uses the wired bands for linkType 2 and the Wi-Fi bands otherwise.
                    if (linkType == 2) {

                        if (wanSignalStrengthPercent == 0) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                        }
                    } else {
                        // Wi-Fi bands: 0 to 66 poor, 67 to 75 general, 76 to 79 medium, 80 and up
                        // strong. Example: 70 shows wifi_general.
                        if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wifi_strong);
                        }
                    }


                } else {
                    // Other devices: linkType 2 uses the wired bands, linkType 3 or 4 the mobile
                    // bands, anything else the Wi-Fi bands.
                    if (linkType == 2) {


                        if (wanSignalStrengthPercent == 0) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent > 0 && wanSignalStrengthPercent < 67) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_poor);
                        } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_general);
                        } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_medium);
                        } else if (wanSignalStrengthPercent >= 80) {
                            ivSingleType.setImageResource(R.mipmap.home_list_wired_strong);
                        }
                    } else {
                        if (linkType == 3 || linkType == 4) {
                            // Mobile links also update the player's text and show the total flow.
                            mnPlayControl.setMbTextVi();
                            if (AbilityTools.is5GEnable(mDevice)){
                                if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                                    if (wanSignalStrengthPercent == 0) {
                                        ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                                    } else {
                                        ivSingleType.setImageResource(R.mipmap.home_list_5g_poor);
                                    }
                                } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_general);
                                } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_medium);
                                } else {
                                    ivSingleType.setImageResource(R.mipmap.home_list_5g_strong);
                                }

                            }else {
                                if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 24) {
                                    if (wanSignalStrengthPercent == 0) {
                                        ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                                    } else {
                                        ivSingleType.setImageResource(R.mipmap.home_list_4g_poor);
                                    }
                                } else if (24 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 33) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_general);
                                } else if (33 <= wanSignalStrengthPercent && wanSignalStrengthPercent < 42) {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_medium);
                                } else {
                                    ivSingleType.setImageResource(R.mipmap.home_list_4g_strong);
                                }
                            }

                            tvAllFlow.setVisibility(View.VISIBLE);
                        } else {
                            if (wanSignalStrengthPercent >= 0 && wanSignalStrengthPercent < 67) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_poor);
                            } else if (67 <= wanSignalStrengthPercent && wanSignalStrengthPercent <= 75) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_general);
                            } else if (75 < wanSignalStrengthPercent && wanSignalStrengthPercent < 80) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_medium);
                            } else if (wanSignalStrengthPercent >= 80) {
                                ivSingleType.setImageResource(R.mipmap.home_list_wifi_strong);
                            }

                        }
                    }

                }
            }
        });

    }


    /**
     * Arms the idle pause: any pending 9000 message is removed and a new one is due in 300000 ms.
     */
    private void setDestoryTaskLooper() {
        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper");
        myHandler.removeMessages(9000);
        myHandler.sendEmptyMessageDelayed(9000, 5 * 60 * 1000);
    }


    /**
     * 更多设置
     *
     * @param dialog
     */
    @Override
    public void onDialogMoreSet(DialogFragment dialog) {
        // dismissAllowingStateLoss does not throw if the activity state has already been saved.
        // Outputs stop before settings open with code 888.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        gotoOtherActivity();
        Intent intent = new Intent(LivePlayActivity.this, ReactMainSettingsActivity.class);
        intent.putExtra("device_Info", new Gson().toJson(mDevice));
        startActivityForResult(intent, 888);
    }

    /**
     * Sends a configManager.setConfig command for VideoInOptions[0].DayNightColor with the given
     * table value from the pool thread. Its id 301 reply shows the success toast in OnEtsTunnel.
     */
    public void setDayNightColor(final String sn, final int table) {
        cachedThreadPool.execute(() -> {
            String cmd = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":" + table + "}}";
            MNJni.RequestWithMsgTunnel(sn, cmd);
        });
    }

    /**
     * Builds a channel-0 config bean; nothing is sent here.
     */
    public SetVideoInOptBean getVideoInOptionsConfig(int dayNightColor, boolean mirror, boolean flip) {
        SetVideoInOptBean config;
        config = new SetVideoInOptBean();
        config.setChannel(0);
        config.setDayNightColor(dayNightColor);
        config.setMirror(mirror);
        config.setFlip(flip);
        return config;
    }

    @Override
    public void onBuyCloudStoragePackage(String type, String payType) {
        // "buy" opens the purchase page. Any other type opens the free offer, with the flag true
        // only when h24recordAbility is 1.
        if ("buy".equals(type)) {
            ShopH5Activity.gotoBuyCloudStorage(LivePlayActivity.this, mDevice.getId());
        } else {
            if (mDevice != null && mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getH24recordAbility() == 1) {
                ShopH5Activity.gotoReceiveFreeCloudStorage(LivePlayActivity.this, mDevice.getId(), true);
            } else {
                ShopH5Activity.gotoReceiveFreeCloudStorage(LivePlayActivity.this, mDevice.getId(), false);
            }

        }
    }


    /**
     * Shows percent and charging state on the battery view and label, and makes the battery row
     * visible.
     */
    private void setPowerSignal(DeviceBatteryBean.BatteryBean data) {
        int percent = data.getPercent();
        boolean charging = data.isCharging();
        LogUtil.i(TAG, "setPowerSignal(" + charging + " + " + percent + ")");
        batteryView.setPower(percent, charging);
        llElectricityLay.setVisibility(View.VISIBLE);
        tvElectricity.setText(percent + "%");
    }


    /**
     * 时光视频事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeVideoEvent(TimeVideoEvent event) {

        // Refreshes the time-machine status and marks the next capture as time video.
        tabTimeVideoView.getTimeMachineStatus();
        isTimeVidoCapture = true;

        // Only actionType 2 captures now, without the flash animation; for other types the flag
        // waits for a later capture.
        if (event.getData() != null && event.getData().getActionType() == 2) {
            //开启录制时光视频
            LogUtil.i(TAG, "开始录制时光视频。。。");
            mnPlayControl.showScreenshotAnimation(false);
            mnPlayControl.screenCapture(false);
        }
    }

    /**
     * 设备logo类型变更事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoTypeChanged(LogoTypeChangedEvent event) {
        LogUtil.i(TAG, "LogoTypeChangedEvent 1: " + new Gson().toJson(event) + " , deviceId :" + mDevice.getId());
        if (event != null && !TextUtils.isEmpty(event.getDeviceId()) && mDevice != null) {
            LogUtil.i(TAG, "LogoTypeChangedEvent 2: ");
            // Only the matching device updates its logo type, which onPause and goBack read when
            // deciding whether to save a picture.
            if (mDevice.getId().equals(event.getDeviceId())) {
                mDevice.setLogo_type(event.getLogo_type());
                LogUtil.i(TAG, "LogoTypeChangedEvent 3: event_logo_type: " + event.getLogo_type() + " , dev_logo_type : " + mDevice.getLogo_type());
            }
        }
    }

    /**
     * Any graphics mode change reloads the light panel's config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GraphicsModeChanged(GraphicsModeBean graphicsModeBean) {
        if (graphicsModeBean != null && tabLightView != null) {
            tabLightView.getGraphicsModeConfig();
        }
    }

    /**
     * Same capture as timeVideoEvent, but only while the task is running.
     */
    @Override
    public void onTimeVideoStartRecord() {
        LogUtil.i(TAG, "\u7acb\u5373\u5f00\u59cb\u5f55\u5236\u65f6\u5149\u89c6\u9891\u3002\u3002\u3002\u3002");
        if (!mnPlayControl.isRunning()) {
            return;
        }
        isTimeVidoCapture = true;
        mnPlayControl.showScreenshotAnimation(false);
        mnPlayControl.screenCapture(false);
    }

    /**
     * Both duration entries use request code 2022, so returning reloads the duration tab.
     */
    @Override
    public void gotoBuyDurationStrag(DevicesBean bean) {
        Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
        intent.putExtra("device", bean);
        startActivityForResult(intent, 2022);
    }

    @Override
    public void gotoDurationStrageSetting(DevicesBean bean) {
        Intent intent = new Intent(this, DurationCloudStrageSettingActivity.class);
        intent.putExtra("device", bean);
        startActivityForResult(intent, 2022);
    }

    /**
     * Visibility changes only when it differs from the requested state; a missing layout is
     * ignored.
     */
    public void setVoiceVisibleOrGone(boolean visible) {
        if (rlIstalkTipLay == null) {
            return;
        }
        if (visible) {
            if (rlIstalkTipLay.getVisibility() != View.VISIBLE) {
                rlIstalkTipLay.setVisibility(View.VISIBLE);
            }
        } else if (rlIstalkTipLay.getVisibility() == View.VISIBLE) {
            rlIstalkTipLay.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        // 4G设备在每次触摸后重新计时，5分钟无操作则暂停视频流
        llTouchLayout.setOnTouchListener((view, event) -> {
            // Restarts the five-minute idle timer on each touch, but only for devices where
            // isFourGEnable is true, getSignalModel is not 2, and the pause has not yet fired.
            if (mDevice != null && AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2
                    && !isFiveArrived) {
                myHandler.removeMessages(9000);
                myHandler.sendEmptyMessageDelayed(9000, 300000L);
            }
            // Returning false lets the touch reach the layout's own handling.
            return false;
        });
    }

    /**
     * Ring callbacks are received but not acted on here.
     */
    @Override
    public void OnRingCall(String content, int code) {}

    @Override
    public void onError(String error) {}

    /**
     * Static with a WeakReference, so queued messages do not keep a closed activity in memory;
     * messages for a collected activity are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LivePlayActivity> mActivity;

        public MyHandler(LivePlayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LivePlayActivity activity = mActivity.get();
            if (activity != null) {
                // The signal and battery queries run on the main thread, then the server-info call
                // runs on the pool thread.
                if (msg.what == GET_SIGNAL_CODE) {
                    if (activity != null) {
                        activity.getDevSignalInfo();
                        activity.getBatteryPowerState();
                    }
                    activity.cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogUtil.i(DevApi.HJZLOG, " GetDeviceServerInfo link_way request request");
                                MNJni.MNServerInfo mnServerInfo = new MNJni.MNServerInfo();
                                // link_way takes the P2pType from GetDeviceServerInfo for this
                                // serial.
                                activity.link_way = MNJni.GetDeviceServerInfo(activity.mDevice.getSn(), mnServerInfo).P2pType;
                                LogUtil.i(DevApi.HJZLOG, " GetDeviceServerInfo link_way type :" + activity.link_way);

                                if (AbilityTools.isFourGEnable(activity.mDevice)) {

                                    // Devices where isFourGEnable is true, with authority 0 or
                                    // config authority, are sent DevApi.getAlertMode through the
                                    // tunnel, and it is recorded in sdkCmds.
                                    if (activity.mDevice.getAuthority() == 0 || AuthorityManager.hadDeviceConfigAuthority(activity.mDevice.getAuthority())) {
                                        activity.sdkCmds = DevApi.getAlertMode;
                                        MNJni.RequestWithMsgTunnel(activity.mDevice.getSn(), DevApi.getAlertMode);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else if (msg.what == 9000) {
                    LogUtil.i(DevApi.HJZLOG, "fourPouseMsgWhat ");
                    if (activity.mDevice != null && AbilityTools.isFourGEnable(activity.mDevice) && activity.mDevice.getSignalModel() != 2) {
                        LogUtil.i(DevApi.HJZLOG, " fourPouseMsgWhat come");
                        // If the player tip shows the finished or offline text, nothing happens
                        // and isFiveArrived stays false. Otherwise recording stops with a pause.
                        if (activity.btnVideoTape != null && "on".equals(activity.btnVideoTape.getTag())) {
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            activity.mnPlayControl.stopRecordAndPouseTasked();
                            activity.btnVideoTape.setTag("off");
                        } else if (activity.btnPhone != null && "on".equals(activity.btnPhone.getTag())) {
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            activity.mnPlayControl.stopPhoneTalkAndPoused();
                            activity.mnPlayControl.stopPhoneTalk();
                            activity.btnPhone.setTag("off");
                        } else {
                            // With neither active, the stream pauses and the global swipe counter
                            // rises.
                            if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            if (activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                                return;
                            LogUtil.i(DevApi.HJZLOG, " activity.mnPlayControl.mnts_FivePaused();");
                            // 暂停视频流并累计验证计数
                            Constants.SWIPE_VERIFY_COUNT++;
                            activity.mnPlayControl.mnts_FivePaused();
                        }
                        // Flow is reported and the baseline moved as in onPause. isFiveArrived is
                        // set only when pointVideoHelper exists, so onPause, onDestroy and touches
                        // do not act a second time.
                        if (activity.pointVideoHelper != null) {
                            if (activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip >= 0) {
                                activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time, activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentFlowTip, activity.wifiSignal, activity.signalQuality, activity.link_way, 1);
                            } else {
                                activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time, activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), activity.mnPlayControl.getTotalFlow(), activity.wifiSignal, activity.signalQuality, activity.link_way, 1);
                            }
                            PointVideoHelper.CutentFlowTip=activity.mnPlayControl.getTotalFlow();
                            activity.mnPlayControl.setVideoOpenFalse();
                            activity.isFiveArrived=true;
                        }
                    }

                } else if (msg.what == 50) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                        sendEmptyMessageDelayed(100, 100);
                    }
                } else if (msg.what == 100) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                        sendEmptyMessageDelayed(150, 150);
                    }
                } else if (msg.what == 150) {
                    if (activity.doorWakeUpHeper != null) {
                        activity.doorWakeUpHeper.setDoorWakeUpData(activity.mDevice.getSn());
                    }
                }
            }
        }
    }


    /**
     * Applies the first battery entry to the view and stores it in GlobalBatteryManager by device
     * id; failed or empty results are ignored.
     */
    private static class BatteryObserver extends BaseObserver<DeviceBatteryBean> {
        private WeakReference<LivePlayActivity> weakReference;

        public BatteryObserver(LivePlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void result(boolean isSucceed, DeviceBatteryBean beans) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            // isSucceed is not read; the bean's own result flag and a non-empty params list
            // decide.
            if (beans != null && beans.isResult() && beans.getParams() != null && beans.getParams().size() > 0) {
                DeviceBatteryBean.BatteryBean bean = beans.getParams().get(0);
                weakReference.get().setPowerSignal(bean);
                if (weakReference != null && weakReference.get() != null && weakReference.get().mDevice != null) {
                    GlobalBatteryManager.getInstance().setBatteryStateForId(weakReference.get().mDevice.getId(), bean);
                }
            }
        }
    }
}
