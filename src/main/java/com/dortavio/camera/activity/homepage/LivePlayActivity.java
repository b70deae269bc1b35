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

public class LivePlayActivity extends AppCompatActivity implements ShakingPrePositionDelView,
        ShakingPrePositionListView, DevSetInterface.TFStorageCallBack, GetTFCardManager.OnTfCardInfoListener,
        IMNEtsTunnelFace, DevIsOnlineView, DoorWakeUpView, IMNRingFace, LivePopDialogFragment.NoticeDialogListener,
        Tab_TimeVideoView.TimeVideoListener, IMNlowPowerDeviceFace, IMNAPPIDMFace, ApHostpotView,
        GlobalSignalManager.OnGlobalSignalListener, Tab_TurationStorageView.OnTurationClickListener {
    private static final int GET_SIGNAL_CODE = 1300;
    private int linkMode;
    @BindView(R.id.live_set)
    ImageView liveSet;
    private int signalQuality;
    private int wifiSignal;
    @BindView(R.id.ll_flow_layout)
    LinearLayout llFlowLayout;
    @BindView(R.id.iv_share_other)
    ImageView ivShareOther;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;

    public static LivePlayActivity Instance = null;
    public static boolean isDestory = false;
    private String TAG = LivePlayActivity.class.getSimpleName();
    int WakeTip;
    @BindView(R.id.live_root)
    FrameLayout liveRoot;
    @BindView(R.id.ll_touch_layout)
    RelativeLayout llTouchLayout;
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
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
    private String readDevWifi;
    private DevicesBean mDevice;
    private TFStorageManager storageManager;
    private ShakingPrePositionDelHelper shakingDelHelper;
    private ShakingPrePositionListHelper shakingListHelper;
    private List<String> userPostion = new ArrayList<>();
    private PrePositionGetBean perPosTion = null;
    private int maxPositionId = 0; //最大预置点
    private boolean isGotoRulerPlay = false;
    private boolean isFristPlay = true;
    private boolean isCollection = false;
    private int[] location = new int[2];
    /**
     * This is an unbounded pool: it creates threads as tasks come in and reuses idle ones.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private MyHandler myHandler = new MyHandler(this);
    private AudioManager audio;
    //tab
    private List<LiveTabData> liveTablist;
    private LiveTabAdapter adapter;
    private LiveTabPopWindow liveTabPopWindow;

    List<WifiSignBean> listWifi = new ArrayList<>();

    private DevIsOnlineHelper devIsOnlineHelper;

    private int link_way = -1;

    String sdkCmds = "";

    private DoorWakeUpHeper doorWakeUpHeper;

    LivePopDialogFragment livePopDialogFragment;
    /**
     * The delay is in milliseconds.
     */
    private final int deLayTime = 300;
    boolean isCurrentResume = true;
    private final int fourPouseMsgWhat = 9000;
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3000;
    private final int RECORD_AUDIO_REQUEST_CODE = 3001;
    private final int TURATION_STORAGE_REQUEST_CODE = 2022;
    private boolean isPermissionRequestComplete = true;
    boolean hasBeenShown = false;
    private int mTabTip = 1;
    boolean isPo = true;
    boolean isWState = false;

    private BatteryObserver batteryObserver =new BatteryObserver(this);
    boolean isVideoEts = false;
    boolean isTimeVidoCapture = false;

    private ApHostpotPresenter apHostpotPresenter;
    private PerLocalModifyWindow localModifyWindow;
    WifiDialog wifiDialog;
    private AlarmModifyStateHelper modifyStateHelper;
    private PointVideoHelper pointVideoHelper;
    private PlayCloudAlarmDlg cloudAlarmDlg;
    private StreamCodeSwitchPopWindow streamSwitchPopWindow;
    private OrientationEventListener mOrientationListener;
    RuleAlertDialog shareDueDlg;
    LoadingDialog zProgressHUD;
    private long click_time;
    private boolean isFiveArrived;
    MTimerTask mTimer;
    Timer m_timeSr;
    TimerTask m_timeTasSk;
    Timer m_timeWifi;
    TimerTask m_timeWifiTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playtask);
        // These registrations and the subscribe call pass this activity as a listener to
        // process-wide singletons, so the matching unregistration must happen when the activity is
        // torn down.
        MNAPPIDMProcessor.getInstance().register(this);
        MNlowPowerOnLineProcessor.getInstance().register(this);
        GlobalSignalManager.getInstance().subscribe(this);
        // Views have to be bound before initData and the other init calls below, because they read
        // and change the bound fields.
        unbinder = ButterKnife.bind(this);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        EventBus.getDefault().register(this);
        // initData must run before initNavBarLay and initLiveTabListTools, because both read
        // mDevice.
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
          tabNormal.setVisibility(View.VISIBLE);

      }else {
          tabNormal.setVisibility(View.GONE);
          liveTablist = LiveTabRepository.getInstance().getLiveTabData(mDevice);
          // The first tab decides which panel opens first. Tab types map to selectTab codes as 1
          // and 2 to 1, 3 to 8, 4 to 9, 5 to 7, 6 to 3. Any other first type leaves adapter null,
          // and the setAdapter and setOnItemClickListener calls below depend on it being set.
          LiveTabData data1 = liveTablist.get(0);
          if(data1.getType() == 1){
              selectTab(1);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 2){
              selectTab(1);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 3){
              selectTab(8);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 4){
              selectTab(9);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 5){
              selectTab(7);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 6){
              selectTab(3);
              adapter = new LiveTabAdapter(this,liveTablist);
          }else if(data1.getType() == 7){
              // A first tab of type 7 is not selectable as a content panel (clicking type 7 runs
              // the callback tab's click handler), so the second tab becomes the initial
              // selection. This needs at least two tabs, which holds here because this branch only
              // runs with more than five.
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
              // Keeps the adapter's highlighted position in step with the tab chosen above for the
              // type 7 case; in the other branches the adapter keeps its default position.
              adapter.setChoosePos(1);
          }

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
                  // When the whole list fits in view there is nothing to scroll, so the indicator
                  // is hidden; this branch also keeps the next branch from dividing by zero.
                  if(extent == range){
                      indicatorBg.setVisibility(View.GONE);
                  }else {
                      indicatorBg.setVisibility(View.VISIBLE);
                      float indLen = (float)indicatorBg.getWidth() - indicatorSlider.getWidth();
                      // Maps the scroll position onto the slider track: the slider moves across
                      // the track width minus its own width, in proportion to offset over (range -
                      // extent). Example: track 200 px, slider 50 px, range 1000, extent 400,
                      // offset 300 gives 150 * (300/600) = 75 px. The division is only reached
                      // when range differs from extent.
                      float indOffset = indLen * ((float)offset / (range-extent));
                      indicatorSlider.setX(indOffset);
                  }

              }
          });

          liveTabPopWindow = new LiveTabPopWindow(this);
          liveTabPopWindow.setOnDevFilterMoveListener(new LiveTabPopWindow.OnDevFilterMoveListener() {
              @Override
              public void onDevFilterMoveSuccess(List<LiveTabData> liveTabData) {
                  // The reordered list handed back by the popup has no type 8 entry, so one is
                  // appended again at the end so the entry that opens the sort popup stays
                  // reachable.
                  liveTabData.add(new LiveTabData(8,false));
                  adapter.setList(liveTabData);
                  // Restores the highlighted position from the tab flagged as selected, since its
                  // index may have moved after reordering. If none is flagged, the previous
                  // position is kept.
                  for (int i = 0; i < liveTabData.size(); i++) {
                      if(liveTabData.get(i).isSelected()){
                          adapter.setChoosePos(i);
                          break;
                      }
                  }

                  // liveTablist is updated in place, not replaced, because it is the list later
                  // passed to the popup for editing.
                  liveTablist.clear();
                  liveTablist.addAll(liveTabData);
                  // Stores the new order for this device and then marks that a custom sort exists,
                  // so the next screen uses it instead of the default order.
                  LiveTabRepository.getInstance().saveLiveDataTabDataSortCache(mDevice, liveTabData);
                  LiveTabRepository.getInstance().setLiveTabSortCache(mDevice);
              }

              @Override
              public void onDevFilterDismiss() {

              }
          });
          // Tab types 1 to 6 switch the panel and move the highlight. Type 7 reuses the callback
          // tab's click handling without changing the highlight. Type 8 opens the reorder popup at
          // the bottom of the screen.
          adapter.setOnItemClickListener((adapter, view, position) -> {
              LiveTabData tabData = adapter.getItem(position);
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

    private void initWifiLow() {
        WifiLowManager.Companion.getLiveData().observe(this, isCollection -> {
            LogUtil.i(DevApi.HJZLOG, "startLinkToDevice collect:::::onChanged onChanged:" + isCollection);
            // The flag is cleared before acting so that one posted change restarts live play at
            // most once, even if the LiveData emits again or is replayed when this observer
            // becomes active.
            if(AppStatusManager.isLiveDataCall){
                AppStatusManager.isLiveDataCall = false;
                // Only low-power devices without 4G get their live stream restarted automatically;
                // for every other device the UI-update flag is turned off.
                if(AbilityTools.isLowPowerDev(mDevice) && !AbilityTools.isFourGEnable(mDevice)){
                    AppStatusManager.isUpdateUIState = true;
                    mnPlayControl.startLive(0);
                }else {
                    AppStatusManager.isUpdateUIState = false;
                }

            }
        });
    }



    private void initNavBarLay() {
        // With no device, the flow and share controls keep their layout defaults, but the flow
        // layout is still made visible.
        if (mDevice != null) {
            if(AbilityTools.isFourGEnable(mDevice)){
                tvAllFlow.setVisibility(View.VISIBLE);
            }else {
                tvAllFlow.setVisibility(View.GONE);
            }
            if(AbilityTools.isReceivedDevices(mDevice)){
                ivShareOther.setImageResource(R.mipmap.home_list_btn_from);
                // The tag records which icon is currently shown, so that click handling can tell
                // the "unshare" state from the "share" state without comparing images.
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

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);

            // A non-null bundle here means the activity is being recreated after being restored.
            // The native SDK is set up again and the login is redone on a background thread, using
            // the stored user id, token, country and code, with defaults for the last two. Any
            // exception is only logged.
            if (savedInstanceState != null) {
                MNJni.Init();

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
        DisplayMetrics metrics = new DisplayMetrics();
        // The default display metrics leave out the navigation bar, so its height is added back
        // below to get the full screen size.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        int[] size = {metrics.widthPixels, metrics.heightPixels};
        // The navigation bar is added to the longer side, which is the width in landscape and the
        // height in portrait. Example: 2200x1080 with a 120 px bar gives 2320x1080.
        if (size[0] > size[1]) {
            size[0] += navigationBarHeight;
        } else {
            size[1] += navigationBarHeight;
        }
        return size;
    }
}
