/*
 * Runs a playback screen for one device that switches between memory-card recordings and cloud
 * recordings. Card data comes from a view model query of card state and today's record JSON. The
 * record lists then come back through the LocalRecordManager listener methods into a
 * RulerCardCacheUtils instance, whose onPlayTFCard callback starts the shared play control. Cloud
 * data goes through CloudRecordManager, whose callbacks fill the cloud ruler and start either a
 * normal clip or a 24-hour recording task. Three MTimer instances, told apart by codes 7002,
 * 123456 and 10000, handle request timeouts, the seek after a drag, and a delay before the player
 * clock may move the ruler again. A background pool does the blocking work, and myHandler or
 * runOnUiThread brings results back to the views.
 */
package com.dortavio.camera.activity.homepage;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.google.gson.Gson;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.lifecycle.ViewModelProvider;
import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.kotlin.presenter.playback.TfCardBackStateViewModel;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import RENVERA.MNJni;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.prilalix.views.DownTFVideoDialog;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.utils.Constants;
import java.io.File;
import android.view.KeyEvent;
import com.alibaba.fastjson.JSON;
import com.vallavel.ruler.bean.TimeCardBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.presenter.PointVideoHelper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.MotionEvent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import butterknife.OnClick;
import butterknife.OnTouch;
import com.dortavio.camera.activity.alarm.TimeSelectActivity;
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import android.graphics.Bitmap;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.utils.AlarmsSmallComparator;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import java.util.Collections;
import RENVERA.MNJni.MNDeviceLinkStatusCode;
import com.prilalix.views.RulerCardPlayStateView;
import com.dortavio.camera.utils.CloudRecordManager.CloudState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import butterknife.ButterKnife;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Playback screen with two timelines: card recordings (currentViewId 0) and cloud recordings (any
 * other value). Each has its own ruler, time text and clock text, and the listeners below always
 * update the pair that matches currentViewId.
 *
 * Playback screen for one device that switches between two sources: view id 0 is memory-card
 * playback and view id 1 is cloud playback. Record, voice and download actions all go through the
 * shared play control, and most of them first check that a task is running.
 */
public class RulerAcrdActivity extends AppCompatActivity implements
        SpeedAdjustPopWindow.OnPlaySpeedChangedListener,
        QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();
    /**
     * 播放器控件
     */
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    /**
     * 没有录像
     */
    @BindView(R.id.rl__state_layout)
    RelativeLayout rlStateLayout;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.ll_title_lay)
    LinearLayout llTitleLay;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;
    @BindView(R.id.tv_lowpower_tip)
    TextView tvLowpowerTip;
    /**
     * 录制按钮
     */
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    /**
     * Cloud counterpart of rulerView. Its drag listener is set in initCloudRuler, and it is paired
     * with resultTextCloud for the full date-time and tvLineHmsCloud for the HH:mm:ss text.
     */
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;
    @BindView(R.id.tv_line_hms_cloud)
    TextView tvLineHmsCloud;
    /**
     * Holds the full cloud position as text in DateUtil.DEFAULT_FORMAT. Many methods parse this
     * text back to decide where cloud playback should resume or seek, so it serves as the stored
     * cloud position and not only as a label.
     */
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;
    @BindView(R.id.tv_nvr_card_title)
    TextView tvNvrCardTitle;
    @BindView(R.id.iv_cloud_type)
    ImageView ivCloudType;

    //设备数据
    private DevicesBean mDevice;
    /**
     * 当前选中
     */
    /**
     * Starts at -1 so the first call to setSelectView with 0 or 1 is never taken as a repeat of
     * the current view. The card and cloud playback handlers return early when their id already
     * matches.
     */
    // 这个视图在哪个下面 0 -> tf卡界面，1-> 云存界面
    private int currentViewId = -1;
    /**
     * While true, runSpeed ignores player clock ticks, so the player cannot move the ruler. Each
     * drag sets it, and so does startStepTime. Only the code-10000 timer clears it, 1.5 s after
     * startStepTime.
     */
    private boolean stopToGoTime = true;
    /**
     * True while a day's list is being fetched after a day-edge drag or a picked date. While it is
     * set, playFinished, onResume, onActivityResult and onQuickDismiss do not start another clip.
     * Starting a card or cloud clip clears it.
     */
    private boolean searchData = false;
    /**
     * Set to the last time reported by a ruler drag. The day-edge handlers hand it to the managers
     * to choose the neighbouring day, and playFinished sets it to the first second of the next
     * day.
     */
    private long mCurrentTime;//当前移动时间
    /**
     * When true, the next OnCloudAlarmPlay builds a new 24-hour task. When false, it only moves
     * the play time of the running one. A view switch, a day change or a picked cloud date sets
     * it. Configuring a 24-hour task clears it.
     */
    private boolean mCloudRecordTimeIsChanged = true;
    /**
     * True until a cloud clip plays or a cloud date is picked. While it is true, entering the
     * cloud view fetches today's alarms, and setCloudPerView plays the last clip instead of
     * seeking to the shown time.
     */
    private boolean isFristCloadPlay = true;
    /**
     * Static, so it is shared by every instance of this activity. onStop, finishActivity and the
     * share-expired dialog set it. onCreate, onResume and the album result clear it. Many
     * callbacks and view updates return at once while it is set.
     */
    private static boolean isFinished = false;
    /**
     * Chooses the branch that setCloudPerView draws. The 7002 request timeout sets it to
     * Cloud_Store_State_Err while the cloud view is current.
     */
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;// 云录像状态
    /**
     * True when the most recently reported cloud state, from either the view model or the cloud
     * manager, is Expired or NoReceived. The card state views then may show the buy-cloud banner
     * rlNoTfcardView.
     */
    boolean enableShowBuyCloudService = false;
    /**
     * Created in initData only for device type 4, the case where tvChannelName is visible and can
     * open it.
     */
    SelectNvrChannelWindow2 channelWindow;
    /**
     * Passed unchanged as the alarm type filter to each getAlarms call in this class.
     */
    private ArrayList<AlarmTypeBean> localAlarmTypes = new ArrayList<AlarmTypeBean>();
    /**
     * Built in initCloudRuler. It owns the cloud alarm list and the search ranges, and it reports
     * back through the listener given there.
     */
    CloudRecordManager cloudRecordManager;
    // --------------------------------------------------- 快速浏览 --------------------------------------------------------
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Layout params of the video area. They are taken once in onCreate and then resized by
     * setLandscapeView and setPortraitView on each orientation change.
     */
    private FrameLayout.LayoutParams rlStateParam;
    /**
     * Zero-based channel, shown to the user as mChannelId + 1. It is also part of the key for
     * record JSON lookups and searches in LocalRecordManager.
     */
    private int mChannelId = 0;
    /**
     * Set when onPause pauses a running task. On the next cloud clip it makes OnCloudAlarmPlay
     * rebuild playback instead of only moving a 24-hour task's time, and OnCloudAlarmPlay then
     * clears it.
     */
    private boolean is24CloudPauseed = false;
    /**
     * MyHandler answers this message by calling getTfVideosInfo again. The full-day observer posts
     * it 200 ms later when the first answer has no record JSON.
     */
    private static int RE_REQUEST_VIDEOS_MSG = 2222;
    @BindView(R.id.linear_cloud)
    RelativeLayout linearCloud;
    /**
     * sd卡播放
     */
    @BindView(R.id.linear_card)
    RelativeLayout linearCard;
    /**
     * 时间轴
     */
    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.tl_no_permission_lay)
    RelativeLayout tlNoPermissionLay;
    /**
     * 对讲按钮
     */
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.result_text)
    TextView resultText;
    private LoadingDialog loadingDialog;

    @BindView(R.id.iv_card_type)
    ImageView ivCardType;

    @BindView(R.id.tv_quick_view)
    TextView tvQuickView;

    /**
     * 步进时间
     */
    @BindView(R.id.tv_line_hms)
    TextView tvLineHms;

    @BindView(R.id.iv_left_more)
    ImageView ivLeftMore;
    @BindView(R.id.iv_right_more)
    ImageView ivRightMore;

    /**
     * When true, the next card play opens a fresh task with playTfCardVideo and then clears it.
     * Later seeks use playTfCardVideoChange. It is set again on channel change, day change, end of
     * the ruler, screenshot, download and date selection.
     */
    private boolean isChannelLocalRecordTime = true;//是否重新开始播放卡录像

    /**
     * Holds the card slots for the shown day and channel. Its callbacks, set in initTfCardRuler,
     * are where card playback starts and where card slots reach the ruler.
     */
    private RulerCardCacheUtils rulerCache;//数据管理库

    private TFState mTfStore = TFState.TF_Store_Requesting;//tf卡状态// 本地录像状态
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting;//tf查询卡录像状态// 本地录像状态

    /**
     * Cleared when a device with non-zero authority lacks local-video rights. setTfCardView tests
     * it right after the offline state, so it outranks every card state checked after that.
     */
    private boolean hadTfLocalViewPermission = true;//是否有查看本地权限
    //每天请求后 是否有 存在 存在则 为true
    private boolean hadTfLocalRecordToday = true;//今天是否有录像
    /**
     * Lets tfCardUsing call playLast once when no earlier position is stored for the day. A
     * channel change or a picked card date sets it again.
     */
    private boolean isFristCardPlay = true;

    /**
     * 判断请求tf30M视频是否完成，如果完成，不需要在次请求卡录像时间列表
     */
    private boolean tf30MVideosComplete = false;

    /**
     * 判断请求设备录像是否完成
     */
    private boolean GetAllDayTFVideosInfoFinished = false;

    /**
     * Counts tfCardUsing runs. Only the first run after entry or a channel change restores the
     * stored position. Later runs play at the shown time or play the last clip.
     */
    private int isFristCardReqTimes = 0;

    /**
     * Source of card state, cloud state and record JSON. Its two LiveData values, the quick result
     * and the full-day result, are observed in initTfCardRuler.
     */
    TfCardBackStateViewModel tfCardBackStateViewModel;
    /**
     * Stream index passed with each card play call. It stays 0 in this class.
     */
    private int mStream = 0;

    /**
     * Set when the full-day observer first fires. Until then setRulerData still updates the card
     * state but does not draw time slots on the card ruler.
     */
    private boolean SEARCH_ALL_FINISHED = false;

    // 使用 Handler 分发 Message
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Static handle returned by getInstace. onCreate sets it and onDestroy clears it.
     */
    private static RulerAcrdActivity instance;
    /**
     * Progress dialog of a card range download. onDownloadTaskStatus drives it, and the
     * DOWNLOAD_TF_VIDEOS_FINISH message closes it.
     */
    private DownTFVideoDialog downTFVideoDialog;
    /**
     * MyHandler answers this message by closing the download dialog and clearing
     * Constants.isVideoing. It is sent 1 s after a final download status, or 2 s after full
     * progress.
     */
    private static int DOWNLOAD_TF_VIDEOS_FINISH = 4444;
    /**
     * Set before the album or the time picker opens. On return, onResume skips its restart logic,
     * and the cloud paths resume a paused task instead of seeking. It is cleared at the end of
     * onResume.
     */
    private boolean isTimeSelectBack = false;
    /**
     * Time when playback was last opened or resumed. It is reported to PointVideoHelper as the
     * start of a viewing period.
     */
    private long click_time;
    /**
     * Set when the inactivity pause has already reported viewing data, so onPause does not report
     * the same period again. onSetFiveOnResume and onResume clear it.
     */
    private boolean isFiveArrived;
    /**
     * Single dialog for quick browse, batch download and batch share. Its button callbacks arrive
     * through the OnQucikListener methods of this class.
     */
    QuickBrowseDialog quickDialog;// 快速回看、批量下载、批量分享对话框
    @BindView(R.id.rl_no_tfcard_view)
    BackPlayNoCardView rlNoTfcardView;
    /**
     * Image display loop of quick browse. It is created once in onCreate and started and stopped
     * per browse run.
     */
    QuickAlarmRunable quickTask = null;// 快速浏览任务类

    //请求计时器
    private MTimer reqTimer;

    /**
     * Timer with code 123456. startRulerTime restarts it for 500 ms after a drag ends, so playback
     * seeks only once the ruler has been still that long.
     */
    private MTimer rulerTimer;
    //步进延时计时器
    private MTimer stepGoTime;
    /**
     * False while a storage permission request is pending. onResume and onPause then skip their
     * play logic, so the permission dialog neither pauses nor restarts playback.
     */
    private boolean isPermissionRequestComplete = true;
    private PointVideoHelper pointVideoHelper;
    /**
     * Signal values from the intent. They are passed unchanged to PointVideoHelper with each
     * viewing report.
     */
    private int signalQuality;
    private int wifiSignal;
    private int link_way = -1;//回放连接方式
    /**
     * Message code of the inactivity pause for mobile-data devices. playFinished removes it by its
     * literal value 9000, which is the same code.
     */
    private int fourPouseMsgWhat = 9000;
    /**
     * Makes the first onResume after onCreate return early, because setSelectView(0) in onCreate
     * has already started the card query.
     */
    private boolean isFristInto = true;
    /**
     * Set before the shop page opens. The next onResume clears it and returns without restarting
     * playback.
     */
    private boolean H5_SHOP_ACTIVITY_BACK = false;
    /**
     * 50 000 ms. It serves as the loading dialog timeout and as the duration of the request timer.
     */
    private int TIME_OUT = 50000;
    private TimeSelectPopWindow selectDownTimePop;
    private SpeedAdjustPopWindow speedAdjustPop;
    /**
     * MP4 path built by createDownLoadMp4Name. It is the target of card range downloads and of the
     * quick-browse video.
     */
    String quickCloudMp4Path = null;
    /**
     * Buffer reused by getLocationInWindow when the speed popup is placed.
     */
    private int[] location = new int[2];
    @BindView(R.id.tv_btn_go)
    TextView tvBtnGo;
    @BindView(R.id.btnCot)
    ImageView btnCot;
    /**
     * Becomes true when the first local record list returns. Before that, a normal card state
     * draws nothing in setTfCardView or setTFState, so the loading dialog stays until records are
     * known.
     */
    private boolean returnVideoResults = false;

    //下载回放的状态
    private volatile int totalPerAlarm = 0;
    /**
     * Together with totalPerAlarm above, these count one quick-browse run: alarms picked, images
     * saved, downloads failed and images shown. They are volatile because the display thread reads
     * them while download callbacks write them. The run is complete when shown equals saved and
     * saved plus failed equals the total, for example 7 shown, 7 saved and 1 failed out of 8.
     */
    private volatile int downloadSucAlarm = 0;
    private volatile int downloadFailAlarm = 0;
    private volatile int playComplete = 0;
    // --------------------------------------------------- 快速浏览 ---------------------------------------------------------

    // -------------------------------------------------- 云录播放、快速回看 ----------------------------------------------------------------------

    private List<AlarmsBean> mQuickAlarmList = new ArrayList<>(); // 快速回看集合
    /**
     * Index in mQuickAlarmList of the alarm whose image is being fetched. cloudQuickBrowse resets
     * it to 0, and downLoadnext advances it.
     */
    private int mQuickIndex = 0;

    boolean decryptedSuc = false; // 是否解密成功

    /**
     * Built by passwordErr on the first wrong password and reused for later ones.
     */
    DecryptDialog decryptDialog = null;
    /**
     * Confirm callback of decryptDialog. passwordErr refreshes its device, file and path on each
     * call.
     */
    DecryptDialogListener decryptDialogListener = null;
    /**
     * Save path of the last password failure. When the same path fails again, the dialog shows the
     * wrong-password line.
     */
    String errResult = null;

    /**
     * actionShare chooses sharing over saving when the export finishes. actionDownload means the
     * alarm list is being walked for an export and progress should be shown. onQuickDismiss clears
     * both.
     */
    private volatile boolean actionShare = false;
    /**
     * Cleared by downloadAndShare when the list walk ends, so later downLoadnext calls stop
     * updating progress.
     */
    private volatile boolean actionDownload = false;
    @BindView(R.id.ll_center_state_lay)
    LinearLayout llCenterStateLay;
    @BindView(R.id.tv_alarm_tip)
    TextView tvAlarmTip;
    @BindView(R.id.ruler_card_state_view)
    RulerCardPlayStateView rulerCardStateView;
    @BindView(R.id.iv_no_permission)
    ImageView ivNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView tvNoPermission;
    /**
     * Set when the user closes the buy-cloud banner in the card view. The card state views then
     * keep the banner hidden.
     */
    private boolean tfCloseCloudBuyView = false;
    /**
     * Cloud view counterpart of tfCloseCloudBuyView. setCloudPerView reads it in the Expired
     * branch.
     */
    private boolean cloudCloseCloudBuyView = false;
    /**
     * Set when a link check finds the session linked. After that, setTfCardView stops checking the
     * link again in its fallback branch.
     */
    private boolean p2pLinked = false;

    RuleAlertDialog shareDueDlg;
    /**
     * MyHandler answers this message by calling getP2pState again. It is sent 500 ms later while
     * the session is neither linked nor failed.
     */
    private static int GET_P2P_MSG = 3333;
    /**
     * Inactivity delay in seconds before mobile-data playback is paused. It is multiplied by 1000
     * when scheduled: 300 × 1000 = 300 000 ms, five minutes.
     */
    private int deLayTime = 300;

    @BindView(R.id.ll_touch_layout)
    RelativeLayout llTouchLayout;
    @BindView(R.id.ll_tool_lay)
    LinearLayout llToolLay;
    @BindView(R.id.fl_ruler_content)
    FrameLayout flRulerContent;
    @BindView(R.id.tv_quick_view_cloud)
    TextView tvQuickViewCloud;
    @BindView(R.id.iv_left_more_cloud)
    ImageView ivLeftMoreCloud;
    @BindView(R.id.iv_right_more_cloud)
    ImageView ivRightMoreCloud;
    @BindView(R.id.fl_ruler_content_cloud)
    FrameLayout flRulerContentCloud;
    @BindView(R.id.btn_back_video)
    ImageView btnBackVideo;
    @BindView(R.id.tv_cloud_playback)
    TextView tvCloudPlayback;
    @BindView(R.id.tv_card_playback)
    TextView tvCardPlayback;
    @BindView(R.id.btnDownload)
    ImageView btnDownload;

    /**
     * Returns the instance set in onCreate, or null after onDestroy.
     */
    public static RulerAcrdActivity getInstace() {
        return instance;
    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is touched. initData
     * must set mDevice before initCloudRuler builds the cloud manager with it. setSelectView(0)
     * comes last because it uses the rulers, the timers and the card state set up before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_card);
        ButterKnife.bind(this);
        instance = this;
        isFinished = false;
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        wifiSignal = getIntent().getIntExtra("wifiSignal", 0);
        signalQuality = getIntent().getIntExtra("signalQuality", 0);
        link_way = getIntent().getIntExtra("link_type", -1);
        // Taken before the first orientation layout below, which resizes these params.
        rlStateParam = (FrameLayout.LayoutParams) rlStateLayout.getLayoutParams();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        loadingDialog.setTimeOut(TIME_OUT);
        // Timer codes 7002, 123456 and 10000 are what OnMTimerFinished switches on to tell the
        // three timers apart.
        reqTimer = new MTimer(this, 7002);
        rulerTimer = new MTimer(this, 123456);
        stepGoTime = new MTimer(this, 10000);
        quickTask = new QuickAlarmRunable();
        quickDialog = new QuickBrowseDialog(this);
        quickDialog.setOnQucikListener(this);
        speedAdjustPop = new SpeedAdjustPopWindow(this);
        speedAdjustPop.setOnPlaySpeedChangedListener(this);
        selectDownTimePop = new TimeSelectPopWindow(this);
        selectDownTimePop.setTimeSelectedListener(this);
        // The dialog's cancel action resets progress to 0 and dismisses it. The dismiss listener
        // set next does the rest.
        downTFVideoDialog = new DownTFVideoDialog(this, () -> {
            downTFVideoDialog.setLodingProgress(0);
            downTFVideoDialog.dismiss();
        });
        // 下载结束（或取消）后销毁下载任务，再从标尺当前时间继续播放
        downTFVideoDialog.setOnDismissListener(dialog -> cachedThreadPool.execute(() -> {
            // downloadTfTask runs on the pool. The follow-up is posted back to the main thread
            // because it reads the time texts. The card resumes only when the card is normal and
            // has clips for the day. The cloud seeks to the shown cloud time.
            mnPlayControl.downloadTfTask();
            myHandler.post(() -> {
                if (currentViewId == 0) {
                    if (mTfStore == TFState.TF_Store_Req_Normal_Card && rulerCache != null && rulerCache.localVideoSize() != 0) {
                        rulerCache.playLocalVideo(DateUtil.convertString2Time(resultText.getText().toString().trim(), DateUtil.DEFAULT_FORMAT));
                    }
                } else if (cloudRecordManager != null) {
                    cloudRecordManager.setChangedTheTime(DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT));
                }
            });
        }));
        pointVideoHelper = new PointVideoHelper();
        // Baseline of traffic already reported. Each viewing report sends getTotalFlow minus this
        // value, so it starts from zero for this screen.
        PointVideoHelper.CutentRuldFlowTip = 0;
        // View tags hold state. tvQuickView's tag is the play speed ("1", "0.5" or "2"). "on" or
        // "off" on the record and voice buttons tells whether recording or sound is active. Many
        // handlers read these tags instead of asking the player.
        tvQuickView.setTag("1");
        btnVideoTape.setTag("off");
        btnVoice.setTag("off");
        initData();
        // Applies the layout for the orientation the activity starts in, since
        // onConfigurationChanged runs only on later changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView();
        } else {
            setPortraitView();
        }
        initTfCardRuler();
        initCloudRuler();
        initLinstener();
        onViewClicked();
        // First selection of the card view. currentViewId is still -1, so setSelectView skips
        // releasing a task that does not exist yet.
        setSelectView(0);
    }

    /**
     * 切换 0 -> tf卡回放，1 -> 云回放；先停掉正在播放的任务，再按所选界面请求数据
     */
    private void setSelectView(int viewId) {
        // A repeated id returns at once, so tapping the current tab does not restart anything.
        if (currentViewId == viewId) {
            return;
        }
        // True only on the first call. Then there is no previous stream, so releaseTask is
        // skipped. On a real switch the old stream is released on the pool.
        boolean firstShow = currentViewId == -1;
        currentViewId = viewId;
        tvCardPlayback.setSelected(viewId == 0);
        tvCloudPlayback.setSelected(viewId == 1);
        if (!firstShow) {
            cachedThreadPool.execute(() -> mnPlayControl.releaseTask());
        }
        if (viewId == 0) {
            // The old task was released, so the next card play must open a new task with
            // playTfCardVideo.
            isChannelLocalRecordTime = true;
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD);
            linearCloud.setVisibility(View.GONE);
            linearCard.setVisibility(View.VISIBLE);
            rlNoTfcardView.setVisibility(View.GONE);
            loadingDialogShow();
            // While the card state is still unknown, the link is checked first, and that check
            // leads to getTfVideosInfo. Otherwise the known state is redrawn, and a normal card
            // with clips resumes at the time shown on the card ruler.
            if (mTfStore == TFState.TF_Store_Requesting) {
                getP2pState();
            } else {
                setTfCardView();
                String trim = resultText.getText().toString();
                if (mTfStore == TFState.TF_Store_Req_Normal_Card && rulerCache != null && rulerCache.localVideoSize() != 0) {
                    rulerCache.playLocalVideo(DateUtil.convertString2Time(trim, DateUtil.DEFAULT_FORMAT));
                } else {
                    dismissTfCardLoading();
                }
            }
        } else {
            // The next cloud clip must build a new task, even when it is a 24-hour recording of
            // the same day.
            mCloudRecordTimeIsChanged = true;
            mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD);
            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            setCloudPerView();
            // The first cloud visit fetches alarms around now. Later visits seek to the time left
            // on the cloud ruler.
            if (isFristCloadPlay) {
                getCloudAlarms();
            } else {
                long time = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                cloudRecordManager.setChangedTheTime(time);
            }
        }
    }

    /**
     * 等待设备 p2p 连接：已连接则查询卡录像，正在连接则稍后再查，连不上则显示设备离线
     */
    private void getP2pState() {
        // Returns when the screen is finished or no device is set. A device whose online flag is
        // not 1 is shown offline without any link check.
        if (isFinished || mDevice == null) {
            return;
        }
        if (mDevice.getOnline() != 1) {
            mTfStore = TFState.TF_Store_Req_DevOffline;
            setTfCardView();
            return;
        }
        // The native status is read on the pool. LINKED sets p2pLinked and posts getTfVideosInfo.
        // FAILED posts the offline state. Any other status retries through GET_P2P_MSG after 500
        // ms, so the check repeats until the link settles.
        cachedThreadPool.execute(() -> {
            int p2pStatus = MNJni.GetDeviceLinkStatus(mDevice.getSn());
            if (p2pStatus == MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                p2pLinked = true;
                myHandler.post(this::getTfVideosInfo);
            } else if (p2pStatus == MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                myHandler.post(() -> {
                    mTfStore = TFState.TF_Store_Req_DevOffline;
                    setTfCardView();
                });
            } else {
                myHandler.sendEmptyMessageDelayed(GET_P2P_MSG, 500);
            }
        });
    }

    /**
     * Constants.ISCLICK is a shared guard against double taps, and onStop sets it back to true.
     * Recording and sound are stopped and playback is paused before the shop page opens.
     * H5_SHOP_ACTIVITY_BACK makes the next onResume return without restarting.
     */
    @Override
    public void onBuyCloudService() {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            gotoOtherActivity();
            mnPlayControl.mnts_Paused();
            H5_SHOP_ACTIVITY_BACK = true;
            ShopH5Activity.gotoBuyCloudStorage(RulerAcrdActivity.this, mDevice.getId());
        }
    }

    /**
     * Remembers the close for the current view only, so later redraws of that view keep the banner
     * hidden.
     */
    @Override
    public void onCloseBuyCloudService() {
        if (currentViewId == 0) {
            tfCloseCloudBuyView = true;
        } else {
            cloudCloseCloudBuyView = true;
        }
    }

    /**
     * Takes the device from the "device_info" extra, then uses the copy held by MnDeviceManager
     * for the same serial if one exists. linkToStartTask gets true when the authority is non-zero.
     */
    private void initData() {
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        DevicesBean devicesBean = MnDeviceManager.getInstance().getDeviceBySnOrId(mDevice.getSn());
        if (devicesBean != null) {
            mDevice = devicesBean;
        }
        AbilityTools.isNewProtocol(mDevice, true);
        mnPlayControl.linkToStartTask(mDevice.getSn(), mDevice.getAuthority() != 0);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD);
        mnPlayControl.setDeviceInfo(mDevice, 0);
        // Type 4 devices get the channel picker, and the channel is shown as number + 1, so
        // channel id 0 shows as 1. Other devices show the plain title.
        if (mDevice.getType() == 4) {
            mChannelId = getIntent().getIntExtra("channelId", 0);
            channelWindow = new SelectNvrChannelWindow2(this, mDevice.getChannels(), this);
            channelWindow.setSelectedId(mChannelId);
            tvChannelName.setVisibility(View.VISIBLE);
            String channelName = String.format(getString(R.string.set_channel_no_name), mChannelId + 1);
            tvChannelName.setText(channelName);
            llTitleLay.setVisibility(View.GONE);
            tvNvrCardTitle.setVisibility(View.VISIBLE);
        } else {
            tvChannelName.setVisibility(View.GONE);
            llTitleLay.setVisibility(View.VISIBLE);
            tvNvrCardTitle.setVisibility(View.GONE);
        }
        // The low-power tip shows only for low-power devices that are not micropower.
        if (AbilityTools.isLowPowerDev(mDevice)) {
            if (AbilityTools.isMicropower(mDevice)) {
                tvLowpowerTip.setVisibility(View.GONE);
            } else {
                tvLowpowerTip.setVisibility(View.VISIBLE);
            }
        } else {
            tvLowpowerTip.setVisibility(View.GONE);
        }

    }

    /**
     * Applies the layout for the new orientation and lets the player rebuild its render surface.
     * An orientation that is neither landscape nor portrait leaves the layout as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int intOrientation = getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView();
        } else if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView();
        }
        if (mnPlayControl != null) {
            mnPlayControl.setRender();
        }

    }

    /**
     * Returns width and height in pixels, with the navigation bar height added to the longer side.
     * Example: 1080 × 2200 with a 126 px bar gives 1080 × 2326.
     */
    private int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        int[] screenSize = new int[]{dm.widthPixels, dm.heightPixels};
        if (screenSize[0] > screenSize[1]) {
            screenSize[0] += navigationBarHeight;
        } else {
            screenSize[1] += navigationBarHeight;
        }
        return screenSize;
    }

    /**
     * Goes full screen, hides the title and the lower panel, and lets the video area fill the
     * window.
     */
    public void setLandscapeView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        liveTitleRl.setVisibility(View.GONE);
        rlMainLay.setVisibility(View.GONE);
        rlStateParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rlStateLayout.setLayoutParams(rlStateParam);
        mnPlayControl.setLandscapeLayout();
        LogUtil.i(TAG, "==== 设置横屏UI ====");
    }

    /**
     * Clears full screen and sizes the video area from the reported width. In the usual portrait
     * case the width is the shorter side, so height = width × 9 / 16 with integer division, for
     * example 1080 × 9 / 16 = 607 px. If the width is still the longer side, a third of it is
     * used, for example 2326 / 3 = 775 px.
     */
    public void setPortraitView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
        liveTitleRl.setVisibility(View.VISIBLE);
        rlMainLay.setVisibility(View.VISIBLE);
        int[] screenSize = getScreenSize();
        if (screenSize[0] > screenSize[1]) {
            rlStateParam.height = screenSize[0] / 3;
            rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlStateLayout.setLayoutParams(rlStateParam);
        } else {
            rlStateParam.height = screenSize[0] * 9 / 16;
            rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlStateLayout.setLayoutParams(rlStateParam);
        }
        LogUtil.i(TAG, "==== 设置竖屏UI ====");
        mnPlayControl.setPortraitLayout();
    }

    /**
     * Puts the cloud ruler at the current time, wires its drag listener, and builds the
     * CloudRecordManager whose callbacks fill the cloud ruler and start cloud playback. It needs
     * mDevice, so it must run after initData.
     */
    private void initCloudRuler() {
        long curMillis = Calendar.getInstance().getTimeInMillis();
        tvLineHmsCloud.setText(DateUtil.getStringDateByLong(curMillis, DateUtil.DEFAULT_TIME_FORMAT));
        resultTextCloud.setText(DateUtils.getDateTime(curMillis));
        rulerViewCloud.setCurrentTimeMillis(curMillis);
        rulerViewCloud.setOnBarMoveListener(new OnBarMoveListener() {
            // While the bar moves, both timers stop and stopToGoTime blocks runSpeed. Neither a
            // pending seek nor the player clock can then move the bar under the finger; only the
            // labels follow it.
            @Override
            public void onBarMoving(boolean isMoving, long time) {
                stopStepTime();
                stopRulerTime();
                stopToGoTime = true;
                mCurrentTime = time;
                resultTextCloud.setText(DateUtils.getDateTime(mCurrentTime));
                tvLineHmsCloud.setText(DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_TIME_FORMAT));
            }

            // No seek happens here. The 500 ms ruler timer does it, and a new drag within that
            // time cancels it.
            @Override
            public void onBarMoveFinish(long time) {
                LogUtil.i(TAG, "==== rulerViewCloud onBarMoveFinish 移动结束 ====");
                mCurrentTime = time;
                startRulerTime();
            }

            // Dragging before the day's start clears the slots, marks a search in progress, and
            // hands the last drag time to setChangedTheDay. The old stream is released on the
            // pool, so the next clip needs a new task.
            @Override
            public void onMoveExceedStartTime() {
                LogUtil.i(TAG, "====MNJni rulerViewCloud onMoveExceedStartTime 滑动到前一天 ====");
                stopRulerTime();
                rulerViewCloud.setVedioTimeSlot(new ArrayList<TimeSlot>());
                searchData = true;
                mCloudRecordTimeIsChanged = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.releaseTask();
                });

                cloudRecordManager.setChangedTheDay(mCurrentTime);
            }

            // Same as the start-edge case, for a drag past the day's end.
            @Override
            public void onMoveExceedEndTime() {
                LogUtil.i(TAG, "==== MNJni rulerViewCloud onMoveExceedEndTime 滑动到后一天 ====");
                stopRulerTime();
                rulerViewCloud.setVedioTimeSlot(new ArrayList<TimeSlot>());
                searchData = true;
                mCloudRecordTimeIsChanged = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.releaseTask();
                });
                cloudRecordManager.setChangedTheDay(mCurrentTime);
            }

            // The bar reached the newest time. The pending seek is dropped, and the current task
            // is paused and marked finished on the pool.
            @Override
            public void isMaxTime(long currtnetime) {
                LogUtil.i(TAG, "==== rulerViewCloud isMaxTime ====");
                stopRulerTime();
                LogUtil.i(TAG, "isMaxTime : " + currtnetime);
                cachedThreadPool.execute(() -> {
                    mnPlayControl.setISSwitch(false);
                    mnPlayControl.mnts_Paused();
                    mnPlayControl.mntsStatefinished();
                });

            }
        });


        cloudRecordManager = new CloudRecordManager(mDevice, new CloudRecordManager.CloudAlarmStateChangeListener() {
            // Stores the reported cloud state, draws the slots and redraws the cloud view. Expired
            // or NoReceived allows the buy-cloud banner. The timeout and loading dialog are
            // cleared only when the cloud view is current.
            @Override
            public void OnCloudAlarmTimeSlotBack(List<TimeSlot> localDataSlot, CloudRecordManager.CloudState shareUserState) {
                LogUtil.i(TAG, "CloudRecordManager localDataSlot.size():" + localDataSlot.size() + " | " + shareUserState);
                if (shareUserState == CloudRecordManager.CloudState.Cloud_Store_State_Expired || shareUserState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) {
                    enableShowBuyCloudService = true;
                } else {
                    enableShowBuyCloudService = false;
                }
                mCloudStore = shareUserState;
                if (localDataSlot == null || localDataSlot.size() == 0) {
                    rulerViewCloud.setVedioTimeSlot(localDataSlot);
                } else {
                    rulerViewCloud.setVedioTimeSlot(localDataSlot);
                }
                setCloudPerView();
                if (currentViewId == 1) {
                    stopReqTime();
                    loadingDialogDismiss();
                }

            }

            // Ignored when the screen is finished or another view is current. Otherwise the slots
            // are cleared, playback is paused, loading is shown (which restarts the 50 s request
            // timer), and alarms are requested for the given range.
            @Override
            public void OnCloudAlarmSearch(long mCurrentDay, long lastDayOfMonth) {
                if (isFinished||currentViewId != 1) {
                    return;
                }
                loadingDialogShow();
                rulerViewCloud.setVedioTimeSlot(null);
                mnPlayControl.mnts_Paused();
                LogUtil.i(TAG, "CloudRecordManager OnCloudAlarmSearch" + " :" + DateUtil.getStringDateByLong(mCurrentDay) + " - " + DateUtil.getStringDateByLong(lastDayOfMonth));
                cloudRecordManager.getAlarms(mCurrentDay, lastDayOfMonth, localAlarmTypes, false);
            }

            // No clip exists at the chosen time. Only the 1.5 s settle timer restarts, which keeps
            // runSpeed blocked for that long.
            @Override
            public void OnCloudTimeIsNullVideo(String currentTime) {
                LogUtil.i(TAG, "CloudRecordManager OnCloudAlarmNull:" + currentTime);
                startStepTime();
            }

            // Plays one cloud alarm. An empty record URL means a normal alarm clip with
            // millisecond start times. A non-empty URL means a 24-hour recording whose times are
            // local strings in DEFAULT_FORMAT.
            @Override
            public void OnCloudAlarmPlay(AlarmsBean alarm, List<Record24Bean> list, String time) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "CloudRecordManager OnCloudAlarmPlay:" + new Gson().toJson(alarm));
                // Any recording is stopped before switching clips. The ruler and labels then move
                // to the clip start before playback begins.
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                rlStateLayout.setVisibility(View.GONE);
                if (isFinished) {
                    return;
                }
                if (alarm == null) {
                    return;
                }
                searchData = false;
                isFristCloadPlay = false;
                if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay getStartTime = " + DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_FORMAT) + " , getEndTime = " + DateUtil.getStringDateByLong(alarm.getVEndTime(), DateUtil.DEFAULT_FORMAT));
                    rulerViewCloud.setCurrentTimeMillis(alarm.getVStartTime());
                    tvLineHmsCloud.setText(DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_TIME_FORMAT));
                    resultTextCloud.setText(DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_FORMAT));
                } else {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay 24Record getStartTime = " + alarm.getvStartLocalTime() + " , getEndTime = " + alarm.getvEndLocalTime());
                    rulerViewCloud.setCurrentTimeMillis(DateUtil.convertString2Time(alarm.getvStartLocalTime(), DateUtil.DEFAULT_FORMAT));
                    // split(" ")[1] takes the HH:mm:ss part after the space of the local start
                    // time.
                    tvLineHmsCloud.setText(alarm.getvStartLocalTime().split(" ")[1]);
                    resultTextCloud.setText(alarm.getvStartLocalTime());
                }
                mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD);
                if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                    int icon = getPlayCloudIcon(alarm);
                    ivCloudType.setImageResource(icon);
                } else {
                    ivCloudType.setVisibility(View.GONE);
                }
                // A 24-hour cloud recording that is still playing on the same day only gets its play time changed
                if (mCloudRecordTimeIsChanged == true || mnPlayControl.is24RecordPlay() == false || is24CloudPauseed) {
                    // A normal clip always plays by URL. A 24-hour recording gets a fresh auto
                    // task built from its segment list and the end time passed in.
                    LogUtil.i(TAG, "OnCloudAlarmPlay =====  上一个播放的云录像不是24小时云录像 ====  ");
                    is24CloudPauseed = false;
                    if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  当前将要播放的云录像时普通云录像 2 ====  ");
                        mnPlayControl.setCloudVideoUrlAndPlay(alarm);
                    } else {
                        // Without a segment list, the alarm itself becomes a one-item list, so the
                        // 24-hour task always receives at least one segment.
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            Record24Bean record = new Record24Bean();
                            record.setId(alarm.getAlarmId());
                            record.setVideoUrl(alarm.getRecordUrl());
                            record.setStartTime(alarm.getvStartLocalTime());
                            record.setEndTime(alarm.getvEndLocalTime());
                            record.setChannelNo(alarm.getChannelNo());
                            list.add(record);
                        }
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====Config24HCloudRecordAutoTask 当前将要播放的是24小时云录像 2 ====  size : " + list.size() + " | " + alarm.getvStartLocalTime() + " -- " + time);
                        mnPlayControl.setConfig24HCloudRecordAutoTask(alarm, list, alarm.getvStartLocalTime(), time);
                        // Later alarms of the same day now only move the running task's play time.
                        mCloudRecordTimeIsChanged = false;
                    }
                } else {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  上一个播放是24小时云录像 ====  ");
                    if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  当前将要播放的云录像时普通云录像 1 ====  ");
                        mnPlayControl.setCloudVideoUrlAndPlay(alarm);
                    } else {
                        // startTime is the date part, and the play window runs to 23:59:59 of that
                        // day.
                        String startTime = alarm.getvStartLocalTime().split(" ")[0];
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  Change24CloudRecord 当前将要播放的是24小时云录像 1 ====  " + alarm.getvStartLocalTime() + " , getEndTime = " + startTime + " 23:59:59");
                        mnPlayControl.setChange24CloudRecordAutoPlayTime(alarm, alarm.getvStartLocalTime(), (startTime + " 23:59:59"));
                    }
                }

            }
        });
    }

    /*
     * 状态 ： TF卡状态
     */
    public enum TFState {
        TF_Store_Requesting,// 正在请求状态
        TF_Store_Req_Timeout,// 请求超时
        TF_Store_Req_DevOffline,// 设备不在线
        TF_Store_Req_No_Card,// 没有内存卡
        TF_Store_Req_Normal_Card,// 设备提供存储
        TF_Store_Req_NeedFormat_Card,// 存储设备需要格式化
        TF_Store_Req_UnSupport_Card,// 存储设备无法使用
        TF_Store_Req_UnSupported_Card,// 存储设备不支持
        TF_Store_Req_ProtocolRequestFailed, // 设备请求ets不在线
        TF_Store_Req_Failed, //设备ets不在线
        TF_Store_Req_Exception;//ts路径异常

    }

    /**
     * Progress of the card record query. Of its values, only Timeout changes setTfCardView, which
     * then shows the timeout state.
     */
    private enum TFRecordState {
        TF_Record_Requesting,// 正在查询本地存储卡录像
        TF_Record_Req_Timeout,// 本地存储卡录像查询超时
        TF_SRecord_Req_Finished// 本地存储卡录像已查询结束
    }

    /**
     * 初始化卡回放时间轴及数据监听
     */
    private void initTfCardRuler() {
        // Card counterpart of initCloudRuler. It places the ruler at now, builds rulerCache with
        // its callbacks, wires the drag listener, and starts observing the view model.
        long current = Calendar.getInstance().getTimeInMillis();
        tvLineHms.setText(DateUtil.getStringDateByLong(current, DateUtil.DEFAULT_TIME_FORMAT));
        resultText.setText(DateUtils.getDateTime(current));
        rulerView.setCurrentTimeMillis(current);
        //回放
        rulerCache = new RulerCardCacheUtils(new RulerCardCacheUtils.OnRulerCacheUtilsLinstener() {
            // Runs its work on the main thread. It moves the ruler and labels to the chosen time
            // and hides the state layers. Input without exactly one space between date and time
            // stops after the ruler moves.
            @Override
            public void onPlayTFCard(String selectdateTime, String selectYMD, int selectHHMM, TimeSlot select) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "== == onPlayTFCard == ==" + selectdateTime + " - " + selectYMD);
                if (!TextUtils.isEmpty(selectdateTime) && select !=null) {
                    runOnUiThread(() -> {
                        if (!"off".equals(btnVideoTape.getTag())) {
                            setRecordOpen(false);
                        }
                        isFristCardPlay = false;
                        searchData = false;
                        long lSelectTime = DateUtil.convertString2Time(selectdateTime, DateUtil.DEFAULT_FORMAT);
                        rulerView.setCurrentTimeMillis(lSelectTime);
                        tvLineHms.setText(DateUtil.getStringDateByLong(lSelectTime, DateUtil.DEFAULT_TIME_FORMAT));
                        resultText.setText(DateUtil.getStringDateByLong(lSelectTime, DateUtil.DEFAULT_FORMAT));
                        if (isFinished) {
                            return;
                        }
                        rlStateLayout.setVisibility(View.GONE);
                        linearCloud.setVisibility(View.GONE);
                        tlNoPermissionLay.setVisibility(View.GONE);
                        linearCard.setVisibility(View.VISIBLE);
                        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD);
                        mnPlayControl.setISSwitch(false);
                        String[] recordsYmd = selectdateTime.split(" ");
                        if (recordsYmd.length != 2) return;
                        // The play window runs from the chosen time to 23:59:59 of its date. For
                        // example, a choice at 08:15:00 plays until 23:59:59 of that date, using
                        // that day's record JSON for the channel.
                        String queryYmd = recordsYmd[0];
                        String queryEndHMS = queryYmd + " 23:59:59";
                        String recordJson = LocalRecordManager.getInstance().getRecordJson(mDevice.getSn(), queryYmd, mChannelId);
                        // The first play after a reset opens a task. Later plays only move the
                        // running one.
                        if (isChannelLocalRecordTime) {
                            LogUtil.obj(TAG, mDevice.getSn(), "====== 开始播放卡录像  playTfCardVideo ====== " + recordJson);
                            mnPlayControl.playTfCardVideo(recordJson, selectdateTime, queryEndHMS, mChannelId, mStream);
                            isChannelLocalRecordTime = false;
                        } else {
                            LogUtil.obj(TAG, mDevice.getSn(), "====== 开始播放卡录像  playTfCardVideoChange ====== " + recordJson);
                            mnPlayControl.playTfCardVideoChange(recordJson, selectdateTime, queryEndHMS, mChannelId, mStream);
                        }

                        int timeSlotType = getPlayTypeIcon(select);
                        ivCardType.setImageResource(timeSlotType);
                        dismissTfCardLoading();
                    });

                }
            }

            // An empty list clears hadTfLocalRecordToday only while the card is already known to
            // be normal. A non-empty list marks the card normal. Slots are drawn only after the
            // full-day observer has fired.
            @Override
            public void setRulerData(List<TimeSlot> timelist) {
                try {
                    LogUtil.i(TAG, "setRulerData()  SEARCH_ALL_FINISHED => " + SEARCH_ALL_FINISHED);
                    if (timelist.size() == 0) {
                        if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                            hadTfLocalRecordToday = false;
                        }
                    } else {
                        mTfStore = TFState.TF_Store_Req_Normal_Card;
                        hadTfLocalRecordToday = true;
                    }
                    myHandler.post(() -> {
                        if (currentViewId == 0) {
                            setTfCardView();
                            stopReqTime();
                        }
                        if (SEARCH_ALL_FINISHED) {
                            rulerView.setVedioTimeSlot(timelist);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Direction 1 toggles the left arrow, 2 toggles both arrows, and any other value
            // toggles the right arrow.
            @Override
            public void setRulerDataMoreIcon(int direction, boolean isvisible) {
                runOnUiThread(() -> {
                    if (direction == 1) {
                        if (isvisible) {
                            ivLeftMore.setVisibility(View.VISIBLE);
                        } else {
                            ivLeftMore.setVisibility(View.GONE);
                        }
                    } else if (direction == 2) {
                        if (isvisible) {
                            ivLeftMore.setVisibility(View.VISIBLE);
                            ivRightMore.setVisibility(View.VISIBLE);
                        } else {
                            ivLeftMore.setVisibility(View.GONE);
                            ivRightMore.setVisibility(View.GONE);
                        }
                    } else {
                        if (isvisible) {
                            ivRightMore.setVisibility(View.VISIBLE);
                        } else {
                            ivRightMore.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // Shows loading, which restarts the 50 s request timer, and asks LocalRecordManager to
            // search the given range. This activity is registered as that manager's listener in
            // initLinstener.
            @Override
            public void onTFCardSerach(String startingTime, String endingTime) {
                loadingDialogShow();
                LogUtil.WriteLog(TAG, mDevice.getSn(), "== onTFCardSerach( " + startingTime + " , " + endingTime + ") loadingDialog.show() == " + loadingDialog);
                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startingTime, endingTime, true);
            }

            // Only restarts the 1.5 s settle timer.
            @Override
            public void isLastCardPlayFinished() {
                startStepTime();
            }
        });
        rulerView.setOnBarMoveListener(new OnBarMoveListener() {


            // Same drag handling as the cloud ruler: timers stop, runSpeed is blocked, and only
            // the labels follow the bar.
            @Override
            public void onBarMoving(boolean moving, long time) {
                stopRulerTime();
                stopStepTime();
                stopToGoTime = true;
                mCurrentTime = time;
                resultText.setText(DateUtils.getDateTime(time));
                tvLineHms.setText(DateUtil.getStringDateByLong(time, DateUtil.DEFAULT_TIME_FORMAT));
            }


            @Override
            public void onBarMoveFinish(long time) {
                mCurrentTime = time;
                startRulerTime();
            }

            // Only a normal card with a cache can load the previous day. The pause and the request
            // run on the pool, and the next play opens a new task.
            @Override
            public void onMoveExceedStartTime() {
                stopRulerTime();
                searchData = true;
                rulerView.setVedioTimeSlot(new ArrayList<>());
                if (mTfStore == TFState.TF_Store_Req_Normal_Card && rulerCache != null) {
                    cachedThreadPool.execute(() -> {
                        mnPlayControl.mnts_Paused();
                        isChannelLocalRecordTime = true;
                        rulerCache.requestyesterdayVideo(mCurrentTime);
                    });
                }
            }

            // Same as the start edge, asking for the following day.
            @Override
            public void onMoveExceedEndTime() {
                stopRulerTime();
                searchData = true;
                rulerView.setVedioTimeSlot(new ArrayList<>());
                if (mTfStore == TFState.TF_Store_Req_Normal_Card && rulerCache != null) {
                    cachedThreadPool.execute(() -> {
                        mnPlayControl.mnts_Paused();
                        isChannelLocalRecordTime = true;
                        rulerCache.requestAfterVideo(mCurrentTime);
                    });
                }

            }


            // The bar reached the newest time. The next play will open a new task, and the current
            // one is paused and marked finished on the pool.
            @Override
            public void isMaxTime(long ltime) {//播放结束。
                LogUtil.i(TAG, "== rulerView == isMaxTime ====" + DateUtil.getStringDateByLong(ltime, DateUtil.DEFAULT_FORMAT));
                isChannelLocalRecordTime = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.setISSwitch(false);
                    mnPlayControl.mnts_Paused();
                    mnPlayControl.mntsStatefinished();
                });
            }
        });
        // Scoped to this activity, so both observers below stop when the activity is destroyed.
        tfCardBackStateViewModel = new ViewModelProvider(this).get(TfCardBackStateViewModel.class);
        // Quick result. It sets whether the buy-cloud banner may show, derives the card state from
        // the config, marks the quick phase done, and stores any record JSON with the last
        // argument true.
        tfCardBackStateViewModel.tf30MVideosCloudPackageInfo.observe(this, g -> {
            LogUtil.i(TAG, "TfCardBackStateViewModel observe ==> " + new Gson().toJson(g.cloudState));
            if (g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_Expired || g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) {
                enableShowBuyCloudService = true;
            } else {
                enableShowBuyCloudService = false;
            }
            if (g.tfStateConfig != null) {
                String tfState = TFCardUtils.getTFCardState(g.tfStateConfig);
                setTFState(tfState);
            }
            tf30MVideosComplete = true;
            if (!TextUtils.isEmpty(g.recordJson)) {
                GetAllDayTFVideosInfoFinished = true;
                LocalRecordManager.getInstance().setRecordJson(g.sn, g.ymd, g.channelId, g.recordJson, true);
            }
        });

        // Full-day result. From now on setRulerData may draw slots. The card state is taken from
        // here only if the quick result has not set it. JSON is stored with the flag true only
        // while the quick phase is unfinished.
        tfCardBackStateViewModel.tfAllDayVideosInfo.observe(this, g -> {
            SEARCH_ALL_FINISHED = true;
            LogUtil.i(TAG, "TfCardBackStateViewModel tfAllDayVideosInfo observe ==> " + new Gson().toJson(g.cloudState));
            if (g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_Expired || g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) {
                enableShowBuyCloudService = true;
            } else {
                enableShowBuyCloudService = false;
            }

            if (g.tfStateConfig != null && !tf30MVideosComplete) {
                String tfState = TFCardUtils.getTFCardState(g.tfStateConfig);
                setTFState(tfState);
            }
            if (!TextUtils.isEmpty(g.recordJson) || GetAllDayTFVideosInfoFinished) {
                GetAllDayTFVideosInfoFinished = true;
                if (tf30MVideosComplete) {
                    LocalRecordManager.getInstance().setRecordJson(g.sn, g.ymd, g.channelId, g.recordJson, false);
                } else {
                    LocalRecordManager.getInstance().setRecordJson(g.sn, g.ymd, g.channelId, g.recordJson, true);
                }
            } else {
                // 首次没有录像数据时延迟重新请求
                GetAllDayTFVideosInfoFinished = true;
                // If neither this nor an earlier answer brought JSON, the query is sent once more
                // after 200 ms. The flag is set before the retry, so a second empty answer is
                // stored instead of retried again.
                myHandler.sendEmptyMessageDelayed(RE_REQUEST_VIDEOS_MSG, 200);
            }
        });
    }

    /**
     * 请求云端报警信息
     */
    private void getCloudAlarms() {
        // Asks the manager for the search range around now and requests alarms in that range.
        long startTime;
        long endTime;
        long current = Calendar.getInstance().getTimeInMillis();

        TimeSectionBean timeSlot = cloudRecordManager.getSearchTime(current);
        startTime = timeSlot.getStartTime();
        endTime = timeSlot.getEndTime();
        cloudRecordManager.getAlarms(startTime, endTime, localAlarmTypes, false);
    }

    private void getTfVideosInfo() {
        // A non-zero authority without local-video rights stops here and shows the no-permission
        // view.
        if (mDevice.getAuthority() != 0) {
            if (!AuthorityManager.hadLocalVideoAuthority(mDevice.getAuthority())) {
                hadTfLocalViewPermission = false;
                setTfCardView();
                return;
            }
        }
        // Queries card state and records from today's start to today's end, whatever day the ruler
        // shows. The view model answers through the two observers in initTfCardRuler.
        tf30MVideosComplete = false;
        String starttime = DateUtils.getTodayStart(DateUtil.DEFAULT_FORMAT);
        String endtime = DateUtils.getTodayEnd(DateUtil.DEFAULT_FORMAT);
        tfCardBackStateViewModel.getTfStoreVideoInfo(mDevice.getSn(), mDevice.getId(), starttime, endtime, mChannelId);
    }

    /**
     * Refused while recording, and sound is switched off. The shown time is kept for the new
     * channel through setBeforeChangedTime, which tfCardUsing reads back. The speed tag is reset
     * to 1×, the first-play counters are reset and the ruler is cleared. The old task is released
     * and the same time is queried on the pool.
     */
    @Override
    public void OnChannelSelected(int nChannel) {
        if (mChannelId == nChannel) {
            return;
        }
        if ("on".equals(btnVideoTape.getTag())) {
            ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
            return;
        }
        if ("on".equals(btnVoice.getTag())) {
            setVoiceOpen(false);
        }
        mChannelId = nChannel;
        String records = resultText.getText().toString().trim();
        rulerCache.setSelcetKey(mDevice.getSn(), mChannelId);
        rulerCache.setBeforeChangedTime(records, mChannelId);
        tvQuickView.setTag("1");
        tvQuickView.setText(getString(R.string.one_speed_play));
        isFristCardReqTimes = 0;
        isFristCardPlay = true;
        String name = String.format(getString(R.string.set_channel_no_name), mChannelId + 1);
        tvChannelName.setText(name);
        loadingDialogShow();
        rulerView.setVedioTimeSlot(new ArrayList<>());
        mTfRecordStore = TFRecordState.TF_Record_Requesting;
        setTfCardView();
        try {
            cachedThreadPool.execute(() -> {
                LogUtil.i(TAG, "==== MNJni nChannelSelected ====");
                mnPlayControl.releaseTask();
                myHandler.post(() -> mnPlayControl.setVisibilityTip(false));
                isChannelLocalRecordTime = true;
                rulerCache.requestLocalVideo(
                        DateUtil.parseTime2Long(records, DateUtil.DEFAULT_FORMAT));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this activity as LocalRecordManager's listener and wires the player callbacks. The
     * listener on rlStateLayout consumes every touch that reaches the state overlay.
     */
    private void initLinstener() {
        LocalRecordManager.getInstance().setLocalRecordLinstener(this);
        rlStateLayout.setOnTouchListener((v, event) -> true);
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            @Override
            public void onSceenExpand() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onSceenShrink() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // The player reports that recording began. The tag "on" is what the other handlers
            // check before switching views, downloading or leaving.
            @Override
            public void onRecordStat() {
                ToastUtils.MyToastCenter(getString(R.string.task_videoing));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
                btnVideoTape.setTag("on");
            }

            // A null file name means the recording failed. Either way the button returns to "off".
            @Override
            public void onRecordEnd(String fileName) {
                if (fileName != null) {
                    ToastUtils.MyToastCenter(getString(R.string.task_videosucc));
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_videofailed));
                }

                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
                btnVideoTape.setTag("off");
            }

            @Override
            public void onCaptureEnd(File file) {
                if (file == null) {
                    ToastUtils.MyToastCenter(getString(R.string.cot_image_failed));
                } else {
                    LogUtil.i(TAG, "截图路径：" + file.getPath());
                    ToastUtils.MyToastCenter(getString(R.string.screenshot_success));
                }
            }

            // Restarts after the inactivity pause. On the card view, a normal card with clips
            // replays from the shown time. On the cloud view with service in use, a paused task
            // resumes when returning from another screen; otherwise playback seeks to the shown
            // cloud time.
            @Override
            public void onSetFiveOnResume() {
                click_time = System.currentTimeMillis();
                isFiveArrived = false;
                if (currentViewId == 0) {
                    LogUtil.i(TAG, "======= play TF ======" + mTfRecordStore + "  , "
                            + (rulerCache != null ? rulerCache.localVideoSize() : 0));
                    if (mTfStore == TFState.TF_Store_Req_Normal_Card &&
                            rulerCache != null && rulerCache.localVideoSize() != 0) {
                        mTfRecordStore = TFRecordState.TF_Record_Requesting;
                        String trim = resultText.getText().toString();
                        long time = DateUtil.convertString2Time(trim, DateUtil.DEFAULT_FORMAT);
                        rulerCache.playLocalVideo(time);
                    }
                } else if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                    if (isTimeSelectBack && mnPlayControl.getTaskStatus()
                            == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        click_time = System.currentTimeMillis();
                        mnPlayControl.setVideoOpenFalse();
                        mnPlayControl.mnts_Resume();
                    } else {
                        String trim = resultTextCloud.getText().toString().trim();
                        LogUtil.i(TAG, "======= play Cloud ======" + trim);
                        long time = DateUtil.convertString2Time(trim, DateUtil.DEFAULT_FORMAT);
                        cloudRecordManager.setChangedTheTime(time);
                    }
                }
            }

            @Override
            public void onHoldTalkSwitchChanged(boolean isOpenHoldTalk) {

            }

            @Override
            public void onPhoneTalkSwitchChanged(boolean isOpenPhoneTalk) {

            }

            // newRet is the download phase: 0 start, 1 progress, 2 failure, 3 success, 30 file
            // already exists. Each final phase closes the dialog 1 s later through
            // DOWNLOAD_TF_VIDEOS_FINISH. A progress of 1.0 or more also schedules a close 2 s
            // later.
            @Override
            public void onDownloadTaskStatus(boolean isSuccess, int newRet, float progress, String fileName) {
                if (!isSuccess || downTFVideoDialog == null) {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                    if (downTFVideoDialog != null) {
                        downTFVideoDialog.setContextMsg(getString(R.string.download_task_failed));
                    }
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 1000);
                    return;
                }
                if (newRet == 0) {
                    downTFVideoDialog.setLodingProgress(0.0f);
                    downTFVideoDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                    if (!downTFVideoDialog.isShowing()) {
                        downTFVideoDialog.show();
                    }
                } else if (newRet == 1) {
                    downTFVideoDialog.setLodingProgress(progress);
                    downTFVideoDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                } else if (newRet == 2) {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                    downTFVideoDialog.setContextMsg(getString(R.string.download_task_failed));
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 1000);
                } else if (newRet == 3) {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                    downTFVideoDialog.setLodingProgress(1);
                    downTFVideoDialog.setContextMsg(getString(R.string.download_task_suc));
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 1000);
                } else {
                    if (newRet == 30) {
                        ToastUtils.MyToastCenter(getString(R.string.file_already_exists));
                        downTFVideoDialog.setContextMsg(getString(R.string.file_already_exists));
                        myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 1000);
                    }
                }
                if (progress >= 1.0f) {
                    downTFVideoDialog.setContextMsg(getString(R.string.download_task_suc));
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 2000);
                }
            }

            // Blocked while recording. It opens the album with the capture path, and result code
            // 2000 in onActivityResult restarts playback. isTimeSelectBack keeps onResume from
            // restarting it as well.
            @Override
            public void onClickScreenshot(String path) {
                if (!"off".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    isTimeSelectBack = true;
                    try {
                        cachedThreadPool.execute(() -> {
                            isChannelLocalRecordTime = true;
                            myHandler.post(() -> {
                                Intent intent = new Intent(RulerAcrdActivity.this, AlbumActivity.class);
                                intent.putExtra("screenshot", path);
                                startActivityForResult(intent, 2000);
                            });
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Player clock tick. It is ignored while stopToGoTime is set, and unless the action
            // and live states are equal and non-zero. The text must be 19 characters, the length
            // of yyyy-MM-dd HH:mm:ss.
            @Override
            public void runSpeed(int realyear, int realmonth, int realday, int hour, int minute, int second,
                                 long timestamp, long utctimestamp) {
                if (stopToGoTime) return;
                if (mnPlayControl.ACTION_STATE == 0 || mnPlayControl.LIVE_STATE == 0
                        || mnPlayControl.ACTION_STATE != mnPlayControl.LIVE_STATE) {
                    return;
                }
                String dateText = String.format("%02d-%02d-%02d", realyear, realmonth, realday);
                String hmsText = String.format("%02d:%02d:%02d", hour, minute, second);
                String dateTimeText = dateText + " " + hmsText;
                if ((dateTimeText).length() != 19) {
                    return;
                }
                long timeInMillis = DateUtil.parseTime2Long(dateText, hmsText);
                // A tick more than 24 × 60 × 60 × 1000 = 86 400 000 ms away from the shown time is
                // dropped, so a tick from another day cannot make the ruler jump.
                if (currentViewId == 0) {
                    long timeLimit = DateUtil.convertString2Time(resultText.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                    if (Math.abs(timeInMillis - timeLimit) > 24 * 60 * 60 * 1000) {
                        return;
                    }
                    tvLineHms.setText(hmsText);
                    resultText.setText(dateTimeText);
                    rulerView.setCurrentTimeMillis(timeInMillis);
                } else {
                    long timeLimit = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(),
                            DateUtil.DEFAULT_FORMAT);
                    if (Math.abs(timeInMillis - timeLimit) > 24 * 60 * 60 * 1000) {
                        return;
                    }
                    tvLineHmsCloud.setText(hmsText);
                    resultTextCloud.setText(dateTimeText);
                    rulerViewCloud.setCurrentTimeMillis(timeInMillis);
                }
            }

            // The current clip ended. Nothing happens while a search runs or the ruler clock is
            // blocked. On the card view, playType 1 either ends the task or moves on to the next
            // day. On the cloud view, playType 3 plays the next clip after the shown time unless
            // quick browse is open.
            @Override
            public void playFinished(int playType) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "====== playFinished ====== taskType " + playType);
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                if (searchData || stopToGoTime) {
                    LogUtil.WriteLog(TAG, mDevice.getSn(),
                            "====== playFinished (searchData:" + searchData
                                    + " || stopToGoTime:" + stopToGoTime + ")  ========");
                    return;
                } else if (currentViewId == 0) {
                    if (rulerCache == null || rulerCache.localVideoSize() == 0) {
                        LogUtil.WriteLog(TAG, mDevice.getSn(),
                                "====== playFinished (rulerCache == null || rulerCache.localVideoSize() == 0) ========");
                        return;
                    }
                    // If DateUtil.isSameDay accepts the shown time, the task only ends. Otherwise
                    // the ruler moves to 00:00:01 of the next day and that whole day is searched.
                    // Calendar is lenient, so day 31 + 1 rolls into the first of the next month.
                    if (playType == 1) {
                        String time = resultText.getText().toString();
                        boolean isSameDay = DateUtil.isSameDay(time); //如果在本地录像中不跳到第二天了
                        if (isSameDay) {
                            mnPlayControl.setISSwitch(false);
                            mnPlayControl.mntsStatefinished();
                            // Removes a pending inactivity pause. 9000 is the same value as
                            // fourPouseMsgWhat.
                            if (AbilityTools.isFourGEnableSupportFivePouse(mDevice)) {
                                if (mDevice.getSignalModel() != 2) {
                                    myHandler.removeMessages(9000);
                                }
                            }
                            return;
                        }
                        String[] dayStrs = time.split(" ")[0].split("-");
                        String year = dayStrs[0];
                        String month = dayStrs[1];
                        String day = dayStrs[2];
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
                                Integer.parseInt(day) + 1, 0, 0, 1);
                        rulerView.setCurrentTimeMillis(calendar.getTimeInMillis());
                        tvLineHms.setText(DateUtil.getStringDateByLong(calendar.getTimeInMillis(), DateUtil.DEFAULT_TIME_FORMAT));
                        resultText.setText(DateUtil.getStringDateByLong(calendar.getTimeInMillis(), DateUtil.DEFAULT_FORMAT));
                        Calendar combody = (Calendar) calendar.clone();
                        combody.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
                                Integer.parseInt(day) + 1, 23, 59, 59);

                        String endTime = DateUtil.getStringDateByLong(calendar.getTimeInMillis(), DateUtil.DEFAULT_FORMAT);
                        String endCombodyTime = DateUtil.getStringDateByLong(combody.getTimeInMillis(), DateUtil.DEFAULT_FORMAT);
                        isChannelLocalRecordTime = true;
                        stopRulerTime();
                        LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, endTime, endCombodyTime,
                                false);
                        mCurrentTime = calendar.getTimeInMillis();
                    }
                } else {
                    if (playType != 3 || quickDialog.isShowing() || cloudRecordManager == null) {
                        return;
                    }
                    String trim = resultTextCloud.getText().toString();
                    long longTime = DateUtil.convertString2Time(trim, DateUtil.DEFAULT_FORMAT);
                    cloudRecordManager.playNextVideo(longTime);
                }
            }

            @Override
            public void onToborder() {

            }

            @Override
            public void onGotoSessionCtrl(String sn, int chnid, String strExtend, boolean isOpen) {

            }

            @Override
            public void onDelSessionCtrl(String sn, int chnid, String strExtend, boolean isOpen) {

            }

            @Override
            public void onSetSessionCtrl(String sn, int chnid, String auid, boolean isOpen, String extendtype,
                                         PtzBaseBean.PositionBean data) {

            }

            @Override
            public void onSdCardVideos(String sn, String data) {

            }

            @Override
            public void onHadTfCard(boolean hadCard) {

            }

            // The tag follows the player's real sound state, which setVoiceOpen only requests.
            @Override
            public void onAudioSwitchChanged(boolean isOpenAudio) {
                if (isOpenAudio) {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound_pre);
                    btnVoice.setTag("on");
                } else {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
                    btnVoice.setTag("off");
                }
            }

            // Only stat 0 acts. A running download is stopped and recording is ended.
            @Override
            public void OnDecryptStatus(String sn, String cnlid, int stat) {
                if (stat != 0) return;
                if (downTFVideoDialog != null && downTFVideoDialog.isShowing()) {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_is_terminated));
                    downTFVideoDialog.dismiss();
                }
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
            }

            @Override
            public void onStreamModeChanged(int streamMode) {

            }

            // A cloud task started. The quick-browse display loop stops, and the ruler clock
            // resumes after 1.5 s.
            @Override
            public void onCloudAlarmTaskStart() {
                startStepTime();
                quickTask.stopRun();
            }

            // A card task started. The search flag clears, quick browse stops, the ruler clock
            // resumes after 1.5 s, and sound is reopened if its tag says it was on.
            @Override
            public void onCardAlarmTaskStart() {
                searchData = false;
                quickTask.stopRun();
                startStepTime();
                if ("on".equals(btnVoice.getTag())) {
                    setVoiceOpen(true);
                }
                // Re-applies the speed kept in tvQuickView's tag to the new task on the pool. A
                // card view with no record today releases the task.
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(tvQuickView.getTag())) {
                            mnPlayControl.setVideoPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
                            mnPlayControl.setAudioPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
                        } else if ("0.5".equals(tvQuickView.getTag())) {
                            mnPlayControl.setVideoPlaySpeed(SpeedAdjustPopWindow.SPEED_0_5X);
                            mnPlayControl.setAudioPlaySpeed(SpeedAdjustPopWindow.SPEED_0_5X);
                        } else if ("2".equals(tvQuickView.getTag())) {
                            mnPlayControl.setVideoPlaySpeed(SpeedAdjustPopWindow.SPEED_2X);
                            mnPlayControl.setAudioPlaySpeed(SpeedAdjustPopWindow.SPEED_2X);
                        }
                        if (currentViewId == 0) {
                            if (!hadTfLocalRecordToday) {
                                try {
                                    LogUtil.i(TAG, "==== MNJni onCardAlarmTaskStart ====");
                                    mnPlayControl.releaseTask();
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                // With no record today on the card view, the player's tip is also hidden.
                if (currentViewId == 0) {
                    if (!hadTfLocalRecordToday) {
                        try {
                            mnPlayControl.setVisibilityTip(false);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Actions raised by the player's own controls. Each checks for a running task before
        // acting, except stopping a recording.
        mnPlayControl.setMnPremissionLinstener(new MNPremissionLinstener() {
            @Override
            public void onRecordVideoAction() {
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                } else if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                } else {
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
            }

            @Override
            public void onPlaySoundAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setVoiceOpen("off".equals(btnVoice.getTag()));
            }

            @Override
            public void onIntercomAction(boolean isOpen) {

            }

            @Override
            public void onPhoneTalkAction() {

            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                requestScreenshotPremission();
            }
        });
        rlNoTfcardView.setOnBuyCloudServiceListener(this);
    }

    /**
     * Parses only text that contains "found". It returns null for other text, for parse errors,
     * and when parsing gives no object.
     */
    public TimeCardBean stringToTimeCardBean(String jsonData) {
        try {
            if (jsonData != null && jsonData.contains("found")) {
                Object parsedJson = JSON.parse(jsonData);
                TimeCardBean result = JSON.toJavaObject((JSON) parsedJson, TimeCardBean.class);
                if (result != null) {
                    return result;
                }
            } else {
                LogUtil.i(TAG, BaseApplication.getContext().getString(R.string.task_novideo));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "stringToTimeCardBean 返回数据格式不对导致app解析报错抛异常");
        }
        return null;
    }

    /**
     * 查询TF卡录像
     */
    public void searchTfCardVideo() {
        // Searches the whole shown day, from 00:00:01 to 23:59:59. The stream is released on the
        // pool first.
        String resultTime = resultText.getText().toString().trim();
        String[] timeStr = resultTime.split(" ");
        String startTime = timeStr[0] + " 00:00:01";
        String endTime = timeStr[0] + " 23:59:59";
        try {
            cachedThreadPool.execute(() -> {
                LogUtil.i(TAG, "==========MNJni onTFCardSerach ==========0");
                //先停流
                mnPlayControl.releaseTask();

                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startTime, endTime, true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes loading only while the card view is current, so a late card callback cannot close a
     * cloud load.
     */
    private void dismissTfCardLoading() {
        int tempCurrentViewId = 0;
        if (currentViewId == tempCurrentViewId) {
            loadingDialogDismiss();
        }
    }

    /**
     * Decides whether coming back should restart playback. It returns early after the shop page,
     * while a permission request is pending, on the first resume after onCreate, and while the
     * download or quick dialog is open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, " =======  onResume ======" + H5_SHOP_ACTIVITY_BACK);
        isFinished = false;
        if (H5_SHOP_ACTIVITY_BACK) {
            H5_SHOP_ACTIVITY_BACK = false;
            return;
        }
        if (!isPermissionRequestComplete) {
            return;
        }
        // For mobile-data devices whose signal model is not 2, the player's 4G notice is hidden
        // and the five-minute inactivity pause is rearmed.
        if (AbilityTools.isFourGEnableSupportFivePouse(mDevice)&&mDevice.getSignalModel()!=2) {
            mnPlayControl.setFourGGone();
            setDestoryTaskLooper();
        }
        if (isFristInto) {
            isFristInto = false;
            return;
        }
        isFiveArrived = false;
        if (downTFVideoDialog.isShowing() || quickDialog.isShowing()) {
            return;
        }
        // Except when returning from the picker or the album, a normal card or cloud in use
        // restarts. The card view needs clips for the day.
        if (!isTimeSelectBack) {
            if (mTfStore == TFState.TF_Store_Req_Normal_Card || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                LogUtil.i(TAG, "=======  onResume play ======");
                if (currentViewId == 0) { // 本地录像
                    // 选中天没有录像，不进行播放操作
                    if (rulerCache == null || rulerCache.localVideoSize() == 0) {
                        LogUtil.i(TAG, "=======  onResume play 没有录像======");
                        return;
                    }
                }
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    return;
                }
                // A paused task resumes. A stopped one restarts: the card plays its next clip, and
                // the cloud seeks near the shown time.
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, " =======  mnts_Resume ======");
                    click_time = System.currentTimeMillis();
                    mnPlayControl.setVideoOpenFalse();
                    mnPlayControl.mnts_Resume();
                } else {
                    if (searchData) {
                        return;
                    }
                    if (currentViewId == 0) {
                        if (rulerCache != null) {
                            LogUtil.i(TAG, " =======  rulerCache.next() ======");
                            rulerCache.next();
                        }
                    } else {
                        if (cloudRecordManager != null) {
                            LogUtil.i(TAG, " =======  cloudRecordManager.setChangedTheTime(cloudTime) ======");
                            // Seeks 5 s earlier; for example, a shown 10:00:05 restarts at
                            // 10:00:00.
                            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(), DateUtil.DEFAULT_FORMAT) - 5 * 1000;
                            cloudRecordManager.setChangedTheTime(cloudTime);
                        }
                    }

                }
            }
        }
        isTimeSelectBack = false;
    }

    /**
     * Pauses a running task unless the screen is finishing, and sets is24CloudPauseed so the next
     * cloud clip rebuilds its task. For mobile-data devices, the viewing period and the traffic
     * since the last report go to PointVideoHelper, unless the inactivity pause already reported
     * them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isPermissionRequestComplete) {
            return;
        }
        if (!isFinished) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                is24CloudPauseed = true;
                mnPlayControl.mnts_Paused();
                if (AbilityTools.isFourGEnable(mDevice)) {
                    if (pointVideoHelper != null&&!isFiveArrived) {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip, wifiSignal, signalQuality, link_way, 2);
                        LogUtil.i("PointVideoHelper HJZ卡回放来到后台：", mnPlayControl.getTotalFlow() + ",,,,," + PointVideoHelper.CutentRuldFlowTip);
                        PointVideoHelper.CutentRuldFlowTip = mnPlayControl.getTotalFlow();
                        mnPlayControl.setVideoOpenFalse();
                    }
                }
            }
        }
    }

    /**
     * Marks the screen stopped, so timers and callbacks stop touching views, and sets the shared
     * click guard back to true.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isFinished = true;
        Constants.ISCLICK = true;
    }

    /**
     * 如果此页面有声音，录像，切换到其他页面的时候，需关闭
     */
    public void gotoOtherActivity() {
        // talkPause is called whether or not talk was open.
        if ("on".equals(btnVideoTape.getTag())) {
            mnPlayControl.stopRecord();
        }
        if ("on".equals(btnVoice.getTag())) {
            setVoiceOpen(false);
        }
        mnPlayControl.talkPause();
    }

    /**
     * The play control is released and finished on the pool, so this may complete after
     * super.onDestroy. Timers, the display loop, the local record manager and the cache are torn
     * down, and the static instance is cleared.
     */
    @Override
    protected void onDestroy() {
        try {
            cachedThreadPool.execute(() -> {
                // 停流
                LogUtil.i(TAG, "==== MNJni onDestroy ====");
                mnPlayControl.releaseTask();
                mnPlayControl.finishControl();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        reqTimer.destory();

        quickTask.stopRun();
        rulerTimer.destory();
        stepGoTime.destory();
        LocalRecordManager.getInstance().release();
        loadingDialogDismiss();
        if (rulerCache != null)
            rulerCache.clear();
        LogUtil.WriteLog(TAG, "", "ANDROID 离开回放页面");
        if (myHandler != null) {
            myHandler.removeMessages(fourPouseMsgWhat);
        }
        instance = null;
        PointVideoHelper.CutentRuldFlowTip = 0;
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    /**
     * Back in landscape returns to portrait and stays on the screen. Back in portrait leaves
     * through finishActivity. Both consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.i(TAG, "=== onKeyDown ===");
            Configuration mConfiguration = getResources().getConfiguration();
            int ori = mConfiguration.orientation;
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                LogUtil.i(TAG, "=== onKeyDown 1 ===");
                setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
                return true;
            } else {
                LogUtil.i(TAG, "=== onKeyDown 2 ===");
                //竖屏
                finishActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refused while recording. The click guard stops a second exit. For mobile-data devices the
     * last viewing period is reported. The stream is released on the pool, and finish runs 200 ms
     * later.
     */
    private void finishActivity() {
        if ("on".equals(btnVideoTape.getTag())) {
            ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
        } else {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                isFinished = true;
                if (pointVideoHelper != null && mDevice != null && mnPlayControl != null && AbilityTools.isFourGEnable(mDevice)) {
                    pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip, wifiSignal, signalQuality, link_way, 2);
                    PointVideoHelper.CutentRuldFlowTip = 0;
                    mnPlayControl.setVideoOpenFalse();
                }
                try {
                    cachedThreadPool.execute(() -> {
                        // 停流
                        LogUtil.i(TAG, "==== MNJni finishActivity ====");
                        mnPlayControl.releaseTask();
                        mnPlayControl.finishControl();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                myHandler.postDelayed(() -> RulerAcrdActivity.this.finish(), 200);
            }
        }
    }

    //时间选择的回调
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Request 1000 comes from the time picker, 2000 from the album after a screenshot, and
        // 8081 reloads cloud alarms when the cloud state was not received, in error or expired.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Result code 200 carries the picked date and hour and minute. Playback is rebuilt at
            // that time, with the seconds set to 1.
            if (resultCode == 200) {
                try {
                    cachedThreadPool.execute(() -> runOnUiThread(() -> {
                        final int year = data.getIntExtra("year", 0);
                        final int month = data.getIntExtra("month", 0);
                        final int day = data.getIntExtra("day", 0);
                        final int hour = data.getIntExtra("hour", 0);
                        final int minute = data.getIntExtra("minute", 0);
                        boolean isCloudVideo = data.getBooleanExtra("isCloudVideo", false);
                        {
                            LogUtil.i(TAG, "year = " + year);
                            LogUtil.i(TAG, "month = " + month);
                            LogUtil.i(TAG, "day = " + day);
                            LogUtil.i(TAG, "hour = " + hour);
                            LogUtil.i(TAG, "minute = " + minute);
                            LogUtil.i(TAG, "isCloudVideo = " + isCloudVideo);
                        }

                        // Every picked time lands on second 1 of its minute. The search flag and
                        // loading are set before either path asks for the day.
                        long timeInMill = DateUtil.transTime(year, month, day, hour, minute, 1);
                        searchData = true;
                        loadingDialogShow();
                        if (isCloudVideo) {
                            isFristCloadPlay = false;
                            resultTextCloud.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_FORMAT));
                            tvLineHmsCloud.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_TIME_FORMAT));
                            rulerViewCloud.setCurrentTimeMillis(timeInMill);

                            long startTime = DateUtil.transTime(year, month, day, 0, 0, 1);
                            long endTime = DateUtil.transTime(year, month, day, 23, 59, 59);
                            {
                                mCloudRecordTimeIsChanged = true;
                                cloudRecordManager.setChangedTheDay(timeInMill);
                            }
                        } else {
                            isFristCardPlay = true;
                            resultText.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_FORMAT));
                            tvLineHms.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_TIME_FORMAT));
                            rulerView.setCurrentTimeMillis(timeInMill);
                            String startTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
                                    year, month, day, 0, 0, 1);
                            String endTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
                                    year, month, day, 23, 59, 59);
                            // No search runs for a card that is absent, unsupported or offline;
                            // the picked time is only shown.
                            if (mTfStore == TFState.TF_Store_Req_No_Card || mTfStore == TFState.TF_Store_Req_UnSupported_Card
                                    || mTfStore == TFState.TF_Store_Req_DevOffline) {
                            } else {
                                LogUtil.i(TAG, "========== onTFCardSerach ==========4");
                                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startTime, endTime, true);
                            }
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The picker closed without a date. A paused task resumes; otherwise playback
                // restarts as in onResume, with the cloud 5 s before the shown time.
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, " ======= onActivityResult mnts_Resume ======");
                    click_time = System.currentTimeMillis();
                    mnPlayControl.setVideoOpenFalse();
                    mnPlayControl.mnts_Resume();
                } else {
                    if (searchData) {
                        return;
                    }
                    if (currentViewId == 0) {
                        if (rulerCache != null) {
                            LogUtil.i(TAG, " =======  onActivityResult rulerCache.next() ======");
                            rulerCache.next();
                        }
                    } else {
                        if (cloudRecordManager != null) {
                            LogUtil.i(TAG, " ======= onActivityResult cloudRecordManager.setChangedTheTime(cloudTime) ======");
                            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(), DateUtil.DEFAULT_FORMAT) - 5 * 1000;
                            cloudRecordManager.setChangedTheTime(cloudTime);
                        }
                    }
                }
            }
        } else if (requestCode == 8081) {
            // Reloads alarms for the shown range with the last argument true, and refreshes the
            // home list when it exists.
            if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived
                    || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Err
                    || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Expired) {
                String time = resultTextCloud.getText().toString().trim();
                long convertString2Time = DateUtil.convertString2Time(time, DateUtil.DEFAULT_FORMAT);
                TimeSectionBean temp_selectTime = cloudRecordManager.getSearchTime(convertString2Time);
                cloudRecordManager.getAlarms(temp_selectTime.getStartTime(), temp_selectTime.getEndTime(), localAlarmTypes, true);
                if (HomeActivity.getInstance() != null)
                    HomeActivity.getInstance().refresh(0);
            }
        } else if (requestCode == 2000) {
            // Back from the album. Card: a normal card with clips replays from the shown time.
            // Cloud in use: a paused task resumes after a picker or album visit; otherwise
            // playback seeks to the shown cloud time.
            LogUtil.i(TAG, "=======  onActivityResult play requestCode = 2000 ======");
            isFinished = false;

            if (currentViewId == 0) {
                LogUtil.i(TAG, "======= play TF ======" + mTfRecordStore + "  , " + (rulerCache != null ? rulerCache.localVideoSize() : 0));
                if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                    if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                        mTfRecordStore = TFRecordState.TF_Record_Requesting;
                        String resultTime = resultText.getText().toString();
                        long selectTime = DateUtil.convertString2Time(resultTime, DateUtil.DEFAULT_FORMAT);
                        rulerCache.playLocalVideo(selectTime);
                    }
                }

            } else {
                if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                    if (isTimeSelectBack) {
                        if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                            click_time = System.currentTimeMillis();
                            mnPlayControl.setVideoOpenFalse();
                            mnPlayControl.mnts_Resume();
                            return;
                        }
                    }
                    String cloudTime = resultTextCloud.getText().toString().trim();
                    LogUtil.i(TAG, "======= play Cloud ======" + cloudTime);
                    long convertString2Time = DateUtil.convertString2Time(cloudTime, DateUtil.DEFAULT_FORMAT);
                    cloudRecordManager.setChangedTheTime(convertString2Time);
                }
            }
        }
    }

    /**
     * Posts to the main thread, restarts the 50 s request timer and shows the dialog. Every
     * loading display therefore also arms the timeout that OnMTimerFinished handles with code
     * 7002.
     */
    private void loadingDialogShow() {
        runOnUiThread(() -> {
            LogUtil.i(TAG, "loadingDialogShow");
            if (reqTimer != null) {
                reqTimer.stopTimer();
                reqTimer.startTimer(TIME_OUT);
            }
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        });
    }

    /**
     * Does not stop reqTimer; callers stop it themselves through stopReqTime.
     */
    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A download range was picked in the time popup. It uses the shown day's record JSON for the
     * channel and builds the output path. isChannelLocalRecordTime is set so the replay after the
     * download opens a new task.
     */
    @Override
    public void onSelectTime(String startTime, String endTime) {

        String ymd = resultText.getText().toString().split(" ")[0];
        String recordJson = LocalRecordManager.getInstance().getRecordJson(mDevice.getSn(), ymd, mChannelId);
        LogUtil.i(TAG,"download json :"+recordJson);
        createDownLoadMp4Name();
        isChannelLocalRecordTime = true;
        mnPlayControl.downLoadTFVideo(recordJson, startTime, endTime, quickCloudMp4Path);
    }

    /**
     * 录像下载
     */
    public void downloadVideo() {
        // Without storage permission it asks first and marks the request pending. Card: opens the
        // range picker at the shown time. Cloud: needs a running task, then pauses it and
        // downloads the current alarm clip.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            if (currentViewId == 0) {
                String time = resultText.getText().toString();
                long currentTime = DateUtil.convertString2Time(time, DateUtil.DEFAULT_FORMAT);
                selectDownTimePop.showPopupWindow(currentTime);

            } else if (currentViewId == 1) {
                if (mnPlayControl.getTaskStatus() != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                mnPlayControl.mnts_Paused();
                mnPlayControl.downCloudAlarmVideo();
            }

        }
    }

    /**
     * 设置视频录制
     */
    public void setRecordOpen(boolean isOpen) {
        // The tag does not change here; the player's onRecordStat and onRecordEnd callbacks set
        // it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A permission request is raised only when opening. Turning off without permission
            // does nothing.
            if (isOpen) {
                isPermissionRequestComplete = false;
                requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
     * 截屏
     */
    public void requestScreenshotPremission() {
        // Without storage permission it asks first. Otherwise it plays the capture animation and
        // takes the shot, which reports back through onCaptureEnd.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            mnPlayControl.showScreenshotAnimation(true);
            mnPlayControl.screenCapture(false);
        }
    }

    /**
     * The system permission dialog appears only after the user accepts this explanation. The
     * negative button closes it and marks the request as complete.
     */
    private void requestPremissions(int code, final String... perms) {
        // Not cancelable, so only its two buttons close it. The positive one starts the system
        // request, and its answer arrives in onRequestPermissionsResult.
        RuleAlertDialog dialog = new RuleAlertDialog(this).builder().setCancelable(false)
        .setTitle(getString(R.string.tv_access_request))
        .setMsg(PermissionUtil.convertPermissionsMsg(this, perms))
        .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(this, perms, code))
        .setNegativeButton(getString(R.string.next_time_say), view -> isPermissionRequestComplete = true);
        dialog.show();
    }

    /**
     * A denied first permission opens a second dialog that points to app settings, and either of
     * its buttons ends the pending state. An empty result array also counts as complete.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new RuleAlertDialog(this).builder().setCancelable(false)
                .setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions))
                .setMsgAlignStyle(3)
                .setPositiveButton(getString(R.string.go_to_settings), view -> {
                    LogUtil.i(TAG, "去此应用的应用信息界面");
                    isPermissionRequestComplete = true;
                    PermissionUtil.toPermissionSetting(this);
                })
                .setNegativeButton(getString(R.string.tv_neglect), view -> isPermissionRequestComplete = true)
                .show();
            } else {
                isPermissionRequestComplete = true;
            }
            LogUtil.i(TAG, " isPermissionRequestComplete :" + isPermissionRequestComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置声音开启或关闭
     */
    public void setVoiceOpen(boolean isOpen) {
        // Only asks the player. The button tag changes in onAudioSwitchChanged.
        if (isOpen)
            mnPlayControl.startAudio();
        else
            mnPlayControl.stopAudio();
    }

    /**
     * On press, it refuses when nothing plays and returns false, so the rest of the gesture is not
     * delivered. On release, it restores the icon and takes the screenshot.
     */
    @OnTouch({R.id.btnCot})
    public boolean onTouchView(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.btnCot:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mnPlayControl.isRunning()) {
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return false;
                    }
                    btnCot.setImageResource(R.mipmap.live_list_btn_screenshot_pre);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnCot.setImageResource(R.mipmap.live_list_btn_screenshot);
                    requestScreenshotPremission();
                }
                break;
        }
        return true;
    }

    @OnClick({R.id.btn_back_video, R.id.tv_channel_name, R.id.tv_card_playback, R.id.tv_cloud_playback,
            R.id.tv_quick_view, R.id.tv_quick_view_cloud, R.id.tv_btn_go,2131299369
            , R.id.result_text, R.id.result_text_cloud,R.id.btnDownload,R.id.btnVideoTape,R.id.btnVoice})
    public void onClick(View v) {
        // A tap is dropped when ClickEventFrequency.enableClick(100) refuses it.
        if(!ClickEventFrequency.enableClick(100))return;
        switch (v.getId()) {
            // Stopping is always allowed. Starting needs a running task. The tag check passes true
            // when the tag is "off".
            case R.id.btnVideoTape:
                if("on".equals(btnVideoTape.getTag())){
                    setRecordOpen(false);
                }else {
                    if(!mnPlayControl.isRunning()){
                        ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                        return;
                    }
                    setRecordOpen("off".equals(btnVideoTape.getTag()));
                }
                UMenEventManager.setClickCallBackVideotape(this);

                break;
            case R.id.btnVoice:
                LogUtil.i(TAG , "音量开关 ： mnPlayControl.getTaskStatus() ： "+mnPlayControl.getTaskStatus() +" , MNTS_RUNNING.ordinal() : "+MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());

                if(!mnPlayControl.isRunning()){
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setVoiceOpen("off".equals(btnVoice.getTag()));
                UMenEventManager.setClickCallBackAudio(this);

                break;
            case R.id.btnDownload:
                // Download needs cloud service in use on the cloud view, or clips on the card
                // view. It is refused while recording.
                if(currentViewId == 1 && mCloudStore != CloudRecordManager.CloudState.Cloud_Store_State_Using||(currentViewId == 0 && (rulerCache == null || rulerCache.localVideoSize() == 0 ))){
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                downloadVideo();
                UMenEventManager.setClickCallBackDownloading(this);

                break;
            case R.id.btn_back_video:
                finishActivity();
                break;
            case R.id.tv_channel_name:
                //选择窗口
                if (mDevice.getOnline() != 1 || this.mTfStore == TFState.TF_Store_Req_DevOffline) {
                    this.mTfStore = TFState.TF_Store_Req_DevOffline;
                    ToastUtils.MyToastCenter(getString(R.string.tv_dev_offline));
                    return;

                } else if (mTfStore == TFState.TF_Store_Req_No_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_dev_tf_not_been_inserted));

                } else if (mTfStore == TFState.TF_Store_Req_UnSupported_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_unsupported_memory_card));

                }else if (mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_tf_formatted_for_normal_use));
                }
                else {
                    // The channel picker opens only for an online device with a usable card and
                    // local-video rights; each failed check shows its own reason.
                    if (mDevice.getAuthority() != 0 && !AuthorityManager.hadLocalVideoAuthority(mDevice.getAuthority())) {
                        hadTfLocalViewPermission = false;
                        ToastUtils.MyToastCenter(getString(R.string.no_viewing_permission_for_tf_card_1));
                        return;
                    }
                    channelWindow.showAsDropDown(tvChannelName,(int) tvChannelName.getX(),0);
                }
                break;
            case R.id.tv_card_playback:
                if (currentViewId == 0) {
                    return;
                }
                // Switching source is refused while recording, since setSelectView releases the
                // task that records.
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                setSelectView(0);
                UMenEventManager.setClickCallBackTF(this);

                break;
            case R.id.tv_cloud_playback:
                if (currentViewId == 1) {
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                setSelectView(1);
                UMenEventManager.setClickCallBackYUN(this);

                break;
            case R.id.tv_quick_view:
                tvQuickView.getLocationInWindow(location);
                // Centres the popup on the button and then shifts it 10 px left: x = button left +
                // half its width − half the popup width − 10. Example: left 100, width 200, popup
                // 300 gives 100 + 100 − 150 − 10 = 40.
                int currentX = location[0] + tvQuickView.getWidth() / 2 - speedAdjustPop.getPopupWidth() / 2 - 10;
                // Show the speed popup just above the button
                int currentY = location[1] - speedAdjustPop.getPopupHeight();
                if("1".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
                }else if("0.5".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_0_5X);
                }else if("2".equals(tvQuickView.getTag())){
                    speedAdjustPop.setPlaySpeed(SpeedAdjustPopWindow.SPEED_2X);
                }
                speedAdjustPop.showAtLocation(tvQuickView,Gravity.NO_GRAVITY,currentX,currentY);
                tvQuickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.playback_type_icon_times_down, 0);
                UMenEventManager.setClickCallBackSpeed(this);
                break;
            case R.id.tv_quick_view_cloud:
                // Quick browse needs alarms for the day and storage permission. The ruler seek is
                // stopped so it cannot restart playback under the dialog.
                if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoData) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_no_videos_uploaded_that_day));
                    return;
                }

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionRequestComplete = false;
                    requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    isPermissionRequestComplete = true;
                    stopRulerTime();
                    createDownLoadMp4Name();
                    cloudQuickBrowse();
                }
                UMenEventManager.setClickCallBackQuickView(this);

                break;
            case R.id.tv_btn_go:
                // The button's meaning comes from its current text, which the state views set: buy
                // or renew, refresh, feedback, format, or claim the free service.
                String content = tvBtnGo.getText().toString();
                if (getString(R.string.cloud_go).equals(content) || getString(R.string.pay_mon).equals(content) ||
                        getString(R.string.tv_renewal_now).equals(content)) {
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            H5_SHOP_ACTIVITY_BACK = true;
                            ShopH5Activity.gotoBuyCloudStorage(RulerAcrdActivity.this, mDevice.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else if (getString(R.string.dy_refresh).equals(content)) {
                    if (currentViewId == 0) {
                        loadingDialogShow();
                        reqTimer.stopTimer();
                        reqTimer.startTimer(TIME_OUT);
                        if (tfCardBackStateViewModel == null || mDevice == null) {
                            return;
                        }
                        // Card refresh queries from the shown time to the end of that day.
                        String startTime = resultText.getText().toString();
                        String endTime = DateUtils.getTodayEnd(startTime, DateUtil.DEFAULT_FORMAT);

                        LogUtil.i(TAG, " Refresh() " + startTime + " == " + endTime);
                        tfCardBackStateViewModel.getTfStoreVideoInfo(mDevice.getSn(), mDevice.getId(), startTime, endTime, mChannelId);
                    } else {
                        loadingDialogShow();
                        String currentTime = resultTextCloud.getText().toString().trim();
                        long time = DateUtil.convertString2Time(currentTime, DateUtil.DEFAULT_FORMAT);
                        TimeSectionBean timeSectionBean = cloudRecordManager.getSearchTime(time);
                        cloudRecordManager.getAlarms(timeSectionBean.getStartTime(), timeSectionBean.getEndTime(), localAlarmTypes, false);
                    }

                } else if (getString(R.string.tv_feedback).equals(content)) {
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            ShopH5Activity.gotoDeviceHelp(this, mDevice.getSn());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (getString(R.string.tv_tf_backplay_tf_format).equals(content)) {
                    if (Constants.ISCLICK) {
                        Constants.ISCLICK = false;
                        gotoOtherActivity();
                        try {
                            mnPlayControl.mnts_Paused();
                            Intent intent = new Intent(this, DevSetTFActivity.class);
                            intent.putExtra("device", mDevice);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }else if(getString(R.string.cloud_go_receive).equals(content)){
                    // Not guarded by ISCLICK. The flag passed says whether the device supports
                    // 24-hour recording.
                    gotoOtherActivity();
                    mnPlayControl.mnts_Paused();
                    if(mDevice != null && mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getH24recordAbility() == 1) {
                        ShopH5Activity.gotoReceiveFreeCloudStorage(this, mDevice.getId(),true);
                    }else {
                        ShopH5Activity.gotoReceiveFreeCloudStorage(this, mDevice.getId(),false);

                    }

                }
                break;
            // Opens the date picker. For the card it passes the days that have recordings; for the
            // cloud, only the shown time. The answer arrives in onActivityResult with request
            // 1000.
            case R.id.result_text_cloud:
            case R.id.result_text:
                if(v.getId() == R.id.result_text && rulerCache == null){
                    return;
                }
                if(!"off".equals(btnVideoTape.getTag())){
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                if (!Constants.ISCLICK) {
                    return;
                }
                Constants.ISCLICK = false;
                gotoOtherActivity();
                mnPlayControl.mnts_Paused();
                // Posted so the pause and release above run before the picker starts.
                // isTimeSelectBack keeps onResume from restarting on return.
                myHandler.post(() -> {
                    isTimeSelectBack = true;
                    isChannelLocalRecordTime = true;
                    Intent intent = new Intent(this, TimeSelectActivity.class);
                    intent.putExtra("device_info", mDevice);
                    if(R.id.result_text == v.getId()) {
                        ArrayList<String> localList = LocalRecordManager.getInstance().getHadRecordYmd(mDevice.getSn(), mChannelId);
                        intent.putExtra("current_time", resultText.getText().toString().trim());
                        intent.putExtra("cloud_video", false);
                        intent.putStringArrayListExtra("ymd_keys", localList);
                    }else if(R.id.result_text_cloud == v.getId()){
                        intent.putExtra("current_time", resultTextCloud.getText().toString().trim());
                        intent.putExtra("cloud_video", true);  //云录像
                    }
                    startActivityForResult(intent, 1000);
                });
                UMenEventManager.setClickCallBackCalendar(this);

                break;
        }
    }

    /**
     * Maps the state text from TFCardUtils to mTfStore and redraws. Several values also record,
     * per device serial in shared preferences, whether the card waits for formatting. Text that
     * matches none of the cases counts as an unsupported card.
     */
    private void setTFState(String state){
        LogUtil.i(TAG, "===  setTFState(" + state + ")  ===");
        if("TimeOut".equals(state)){
            reqTimer.stopTimer();
            mTfStore = TFState.TF_Store_Req_Timeout;
            setTfCardView();
        }else if("EtsNotOnline".equals(state)){
            mTfStore = TFState.TF_Store_Req_DevOffline;
            setTfCardView();
        }else if("Failed".equals(state)){
            mTfStore = TFState.TF_Store_Req_Failed;
            setTfCardView();
        }else if("ProtocolRequestFailed".equals(state)){
            // Refreshes the protocol check for the device before showing the failure.
            DevicesBean devices = mDevice;
            if (devices != null) {
                AbilityTools.isNewProtocol(devices, true);
            }
            mTfStore = TFState.TF_Store_Req_Failed;
            setTfCardView();
        }else if("NULL".equals(state)){
            mTfStore = TFState.TF_Store_Req_No_Card;
            reqTimer.stopTimer();
            setTfCardView();
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        }else if("Reinsert".equals(state)){
            mTfStore = TFState.TF_Store_Req_Exception;
            reqTimer.stopTimer();
            setTfCardView();
        } else if("TFCardException".equals(state)) {
            mTfStore = TFState.TF_Store_Req_Exception;
            reqTimer.stopTimer();
            setTfCardView();
        } else if ("Normal".equals(state) || "AutoFormat".equals(state)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_Normal_Card;
            if(returnVideoResults){
                setTfCardView();
            }
        } else if("NeedFormat".equals(state)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "YES");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else if ("UnSupport".equals(state)){
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else if ("Error".equals(state)){
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_UnSupported_Card;
            unSupportedTfCard();
            setTfCardView();
        }
    }



    /**
     * Stores the speed in tvQuickView's tag so that onCardAlarmTaskStart can apply it to later
     * tasks.
     */
    @Override
    public void onPlaySpeedChanged(int speed) {
        LogUtil.i(TAG, "设置播放速度");
        tvQuickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.playback_type_icon_times_up, 0);
        if(speed == SpeedAdjustPopWindow.SPEED_2X){
            tvQuickView.setTag("2");
            tvQuickView.setText(getString(R.string.two_speed_play));
        }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
            tvQuickView.setTag("1");
            tvQuickView.setText(getString(R.string.one_speed_play));
        }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
            tvQuickView.setTag("0.5");
            tvQuickView.setText(getString(R.string.slow_play));
        }
        mnPlayControl.setVideoPlaySpeed(speed);
        mnPlayControl.setAudioPlaySpeed(speed);
    }

    /**
     * Returns the text between the last slash and the last dot, for example /a/b/clip.mp4 gives
     * clip. It returns null when either mark is missing.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        }
        return null;
    }

    /**
     * 下载下一个
     */
    private void downLoadnext(boolean nextPlus) {
        // Steps through the quick-browse list on the main thread. Progress is the index over the
        // list size as a percent, for example 3 of 12 gives 25. With nextPlus the index moves on.
        // When it passes the end during an export, downloadAndShare builds the video.
        myHandler.post(() -> {
            float p = (mQuickIndex / (float)mQuickAlarmList.size()) * 100;
            if(actionDownload){
                quickDialog.setProgress((int)p);
            }
            LogUtil.i(TAG, actionDownload + "  progress " + mQuickIndex +"/"+ mQuickAlarmList.size() + " = " + p + " , nextPlus : " + nextPlus);
            if(nextPlus){
                mQuickIndex ++;
            }
            if(mQuickIndex < mQuickAlarmList.size()){
                AlarmsBean player = mQuickAlarmList.get(mQuickIndex);
                downLoad(player);
            }else if(actionDownload){
                quickDialog.setProgress(100);
                downloadAndShare();
            }
        });
    }

    /**
     * Deletes the quick-glance MP4 folder first. It then picks the record folder, or the
     * quick-glance folder when sharing, creates it if needed, and appends a timestamp name ending
     * in .mp4.
     */
    public void createDownLoadMp4Name(){
        // 先删除原先生成的MP4 文件
        FileUtil.deleteFile(LocalStorageUtils.getQuickGlanceMp4Dir());
        quickCloudMp4Path = LocalStorageUtils.getRecordVideoDir();
        if(actionShare){
            quickCloudMp4Path = LocalStorageUtils.getQuickGlanceMp4Dir();
        }
        File file=new File(quickCloudMp4Path);
        if (!file .exists()){
            file.mkdirs();
        }
        quickCloudMp4Path += DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT) + ".mp4";
    }


    /**
     * An existing MP4 is shared or saved directly.
     */
    private void downloadAndShare() {
        LogUtil.i(TAG, "=== downloadAndShare ===quickCloudMp4Path==》》" + quickCloudMp4Path );

        actionDownload = false;
        quickDialog.setProgress(100);

        File mp4 = new File(quickCloudMp4Path);
        if(mp4.exists()){
            if(actionShare){
                actionShare = false;
                quickDialog.dismiss();
                ShareUtil.shareVideo(this, mp4, getString(R.string.app_mn_name));
            }else{
                ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                FileUtil.saveVideo(this, quickCloudMp4Path, System.currentTimeMillis());
            }
        }else{
            try {
                LogUtil.i(TAG, "创建MP4 文件");
                // Otherwise a new thread turns the decrypted images into the MP4 through
                // MNJni.JPEG2MP4 and reports on the main thread. Result 0 means success, and then
                // the file is shared or saved.
                new Thread(() -> {
                    int result = MNJni.JPEG2MP4(6, LocalStorageUtils.getQuickGlanceUnencryptDir(), quickCloudMp4Path, "");
                    myHandler.post(() -> {
                        if (actionShare) {
                            actionShare = false;
                            if (result == 0) {
                                quickDialog.dismiss();
                                ShareUtil.shareVideo(this, new File(quickCloudMp4Path), getString(R.string.app_mn_name));
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.shared_failed));
                            }
                        } else {
                            if (result == 0 ) {
                                ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                                FileUtil.saveVideo(RulerAcrdActivity.this, quickCloudMp4Path, System.currentTimeMillis());
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                            }
                        }
                    });
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }

    /**
     * Works only while the quick dialog is open. The image name is the alarm start in milliseconds
     * plus .jpg.
     */
    public void downLoad(AlarmsBean player){
        if( quickDialog!=null && quickDialog.isShowing()){
            String localUrl = player.getVStartTime() + ".jpg";

            String resultUrl = LocalStorageUtils.getQuickGlanceUnencryptDir() + localUrl;
            boolean isExists = new File(resultUrl).exists();
            // An image already decrypted is counted and queued at once. Otherwise it is fetched
            // into the temp folder and decrypted. A failed fetch is counted as failed and the walk
            // goes on.
            if(isExists){
                downloadSucAlarm++;
                LogUtil.i(TAG, "downLoad downloadSucAlarm = " + downloadSucAlarm);
                quickTask.addUrl(resultUrl);
                downLoadnext(true);
            }else {
                String tempUrl = LocalStorageUtils.getQuickGlanceTempDir() + localUrl;
                OkHttpUtils.getInstance().download(player.getImageUrl(), new File(tempUrl), new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        didDecryptPicData(mDevice.getSn(), file, resultUrl);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String e) {
                        LogUtil.i(TAG, "OkHttpUtils 下载视图片失败");
                        downloadFailAlarm++;
                        playComplete++;
                        downLoadnext(true);
                    }
                });
            }
        }

    }

    /**
     * 解密图片资源
     * @param file
     */
    final void didDecryptPicData(String devId, File file, String savePath) {
        // Reads the downloaded file; if it cannot be read, the walk moves to the next alarm.
        byte[] srcData = FileUtil.readFile(file);
        if(srcData==null){
            downloadSucAlarm++;
            downLoadnext(true);
            return ;
        }
        int srcLen = srcData.length;
        byte[] noteData = new byte[srcLen];
        // The native decrypt runs on the pool with the stored device password. A positive result
        // writes the decrypted bytes and keeps the password. -1 means the data was not encrypted,
        // so it is copied as is. Any other result asks for the password.
        cachedThreadPool.execute(()->{
            String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(devId);
            int result = MNJni.DidDecryptPicData(devId, pwd, srcData, srcLen, noteData);
            LogUtil.i("AlarmDownloader", "===== 解密结果 =====" + result);
            if(result > 0 || result == -1){ // 解密成功
                if(result == -1){ // 未加密数据
                    FileUtil.createFilePathWithByte(srcData, new File(savePath));
                }else{
                    FileUtil.createFilePathWithByte(noteData, new File(savePath));
                    // 保存密码
                    EncryptedDeviceManager.getInstance().setPassword(devId, pwd);
                }
                LogUtil.i("AlarmDownloader", "===== 解密成功 =====");
                decryptedSuc = true;
                file.delete();
                downLoadnext(savePath);
            }else{ // 密码不正确
                passwordErr(devId, file, savePath);
            }
        });
    }

    /**
     * Closes the password dialog after a successful decrypt, counts the image, queues it for
     * display and moves to the next alarm.
     */
    public void downLoadnext(String savePath){
        runOnUiThread(() -> {
            if(decryptedSuc && decryptDialog!=null){
                decryptDialog.dismiss();
            }
            downloadSucAlarm++;
            quickTask.addUrl(savePath);
            downLoadnext(true);
        });
    }

    /**
     * 解密密码不正确
     * @param file
     */
    public void passwordErr(String devId, File file, String savePath) {
        runOnUiThread(() -> {
            // The dialog is built once and then reused. Its confirm callback retries the devId,
            // file and savePath of the latest call.
            if(decryptDialog==null){
                decryptDialogListener = new DecryptDialogListener(this, devId, file, savePath);
                decryptDialog = new DecryptDialog(this, decryptDialogListener);
            }
            decryptDialogListener.uuid = devId;
            decryptDialogListener.encryptPicFile = file;
            decryptDialogListener.resultPath = savePath;
            // The error line shows only when the same file fails twice in a row.
            boolean showError = savePath.equals(errResult);
            errResult = savePath;
            decryptDialog.setDeviceInfo(devId, true).show();
            decryptDialog.setTvResultFailed(getString(R.string.tv_password_not_crect)).setResultVisibility(showError);
        });
    }

    /**
     * Ends any export and the display loop. Then normal playback restarts unless a search runs or
     * a task is running: a paused task resumes; otherwise the card plays its next clip and the
     * cloud plays the next clip after the shown time.
     */
    @Override
    public void onQuickDismiss() {
        LogUtil.i(TAG," =======  onQuickDismiss ======");

        actionShare = false;
        actionDownload = false;
        quickTask.stopRun();

        if(searchData){
            return ; // 正在查询数据，暂不先不重新播放监控视屏
        }

        if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            return ;
        }else if(mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()){
            click_time = System.currentTimeMillis();
            mnPlayControl.setVideoOpenFalse();
            mnPlayControl.mnts_Resume();
        }else if(currentViewId == 0){
            if (rulerCache != null) {
                rulerCache.next();
            }
        }else if(cloudRecordManager != null){
            String startTime = resultTextCloud.getText().toString();
            long start_time = DateUtil.convertString2Time(startTime, DateUtil.DEFAULT_FORMAT);
            cloudRecordManager.playNextVideo(start_time);
        }
    }

    @Override
    public void onQuickResume() {
        LogUtil.i(TAG, "== onQuickResume ==");
        quickTask.resume();
    }

    @Override
    public void onQuickPause() {
        LogUtil.i(TAG, "== onQuickPause ==");
        quickTask.pause();
    }

    /**
     * Both flags are set, so downLoadnext shows progress and the finished video is shared instead
     * of saved.
     */
    @Override
    public void onQuickShare() {
        actionShare = true;
        actionDownload = true;
        downLoadnext(true);
    }

    /**
     * Same walk as sharing, but the finished video is saved.
     */
    @Override
    public void onQuickDownload() {
        actionShare = false;
        actionDownload = true;
        downLoadnext(true);
    }

    @Override
    public void onQuickStart() {
        LogUtil.i(TAG, "== onQuickStart ==");
        cloudQuickBrowse();
    }

    /**
     * 快速浏览
     */
    private void cloudQuickBrowse() {
        // Refused when the day has no cloud data.
        if(mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoData){
            ToastUtils.MyToastCenter(getString(R.string.no_alarm_video_today));
            return ;
        }
        // On a new thread, playback is paused if it plays, or released otherwise. Alarms with
        // images are then picked from the manager's full list: the first one, then each whose
        // start is more than 5 × 60 × 1000 = 300 000 ms before the last one picked. Example:
        // starts at 10:20, 10:17 and 10:12 keep 10:20 and 10:12.
        new Thread(() -> {
            if (mnPlayControl.isPlaying()){
                myHandler.post(() -> mnPlayControl.mnts_Paused());
            }else{
                LogUtil.i(TAG, "==== MNJni cloudQuickBrowse ====");
                mnPlayControl.releaseTask();
            }
            mQuickAlarmList.clear();
            long lastVStartTime = 0;
            for(AlarmsBean bean : cloudRecordManager.getmAllAlarmList()){
                if(0 == lastVStartTime && bean.getImageUrl()!=null && !"".equals(bean.getImageUrl())){
                    lastVStartTime = bean.getVStartTime();
                    mQuickAlarmList.add(bean);
                    LogUtil.i(TAG, "elong : " + DateUtil.getStringDateByLong(lastVStartTime, DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
                }else if(bean.getImageUrl()!=null && !"".equals(bean.getImageUrl()) &&
                        ((lastVStartTime - bean.getVStartTime()) > 5 * 60 * 1000L)){ // 当间隔5分钟时，才可以查询其中一个
                    LogUtil.i(TAG, "elong : " + DateUtil.getStringDateByLong(lastVStartTime, DateUtil.DEFAULT_Y_M_D_H_M_FORMAT) + " vStartTime :" + DateUtil.getStringDateByLong(bean.getVStartTime(), DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
                    lastVStartTime = bean.getVStartTime();
                    mQuickAlarmList.add(bean);
                }
            }
            // On the main thread the picks are sorted, the counters are reset and the display loop
            // starts. The dialog opens and the first image is fetched, unless the screen has
            // finished.
            myHandler.post(()->{
                if(mQuickAlarmList.size() == 0){
                    ToastUtils.MyToastCenter(getString(R.string.no_alarm_video_today));
                    return ;
                }else{
                    Collections.sort(mQuickAlarmList, new AlarmsSmallComparator());
                }
                mQuickIndex = 0;
                AlarmsBean player = mQuickAlarmList.get(0);

                totalPerAlarm = mQuickAlarmList.size();
                LogUtil.i(TAG, "totalPerAlarm : " + totalPerAlarm);
                downloadSucAlarm = 0;
                downloadFailAlarm = 0;
                playComplete = 0;
                quickTask.startRun();
                if(isFinished){
                    return ;
                }
                quickDialog.show();
                downLoad(player);
            });
        }).start();


    }

    /**
     * 加载并显示快速浏览图片
     */
    public void progressLoadImage(String url){
        // Decodes the image scaled down for 480 × 800 and shows it in the dialog. It is called
        // from the display loop thread, so it hops to the main thread.
        runOnUiThread(()->{
            final Bitmap bitmap = BitmapUtils.getSmallBitmap(url, 480, 800);
            quickDialog.setIvQuickPer(bitmap);
        });


    }

    /**
     * Called by the display loop when the run is complete. It tells the dialog and stops the loop.
     */
    public void playCompleted(){
        runOnUiThread(()->{
            quickDialog.playFinished();
            quickTask.stopRun();
        });
    }

    /**
     * 获取云录播放对应type的图标
     * @param byData
     * @return
     */
    private int getPlayCloudIcon(AlarmsBean byData) {
        // Maps alarm type and sub-type to an icon. Pairs that match no case keep the motion icon;
        // for example, type 3 with a sub-type other than 3 or 4 does.
        LogUtil.i(TAG,"alarmType = " + byData.getAlarmType() + " , subAlarmType = " + byData.getSubAlarmType());
        int bgTypeRes = R.mipmap.playback_type_icon_move;
        if (byData.getAlarmType() == 1){
            bgTypeRes = R.mipmap.playback_type_icon_external;
        }else if (byData.getAlarmType() == 3){
            if (byData.getSubAlarmType() == 4) {
                bgTypeRes = R.mipmap.playback_type_icon_status;
            }else if (byData.getSubAlarmType() == 3) {
                bgTypeRes = R.mipmap.playback_type_icon_fam;
            }
        }else if(byData.getAlarmType() == 8){
            bgTypeRes = R.mipmap.playback_type_icon_move;
        }else if(byData.getAlarmType() == 10){
            bgTypeRes = R.mipmap.playback_type_icon_reject;
        }else if(byData.getAlarmType() == 11){
            bgTypeRes = R.mipmap.playback_type_icon_figure;
        }else if(byData.getAlarmType() == 12 && byData.getSubAlarmType() == 1){
            bgTypeRes = R.mipmap.playback_type_icon_cry;
        }else if(byData.getAlarmType() == 14 && byData.getSubAlarmType() == 1) {
            bgTypeRes = R.mipmap.playback_type_icon_ir;
        }else if(byData.getAlarmType() == 14 && byData.getSubAlarmType() == 2) {
            bgTypeRes = R.mipmap.playback_type_icon_radar;
        }else if(byData.getAlarmType() == 256) {
            bgTypeRes = R.mipmap.playback_type_icon_open;
        }else if(byData.getAlarmType() == 666){
            bgTypeRes = R.mipmap.playback_type_icon_vido;
        }
        return bgTypeRes;
    }

    /**
     * 获取时间段对应type的图标
     * @param timeSlot
     * @return
     */
    private int getPlayTypeIcon(TimeSlot timeSlot) {
        // Slot types 3 and 8 have their own icons, and every other type uses the video icon.
        int bgTypeRes = R.mipmap.playback_type_icon_vido;
        if (timeSlot.getType() == 3){
            bgTypeRes = R.mipmap.playback_type_icon_fam;
        }else if(timeSlot.getType() == 8){
            bgTypeRes = R.mipmap.playback_type_icon_move;
        }
        return bgTypeRes;
    }

    // -------------------------------------------------- 云录播放、快速回看 ----------------------------------------------------------------------

    private void setCloudPerView() {
        // Redraws the cloud view for mCloudStore. It does nothing unless the cloud view is current
        // and the screen is active. Most branches close loading and stop the request timer. A
        // state matched by no branch, such as the initial Ready, keeps loading shown.
        if (currentViewId != 1)
            return;
        if (isFinished)
            return;

        rlNoTfcardView.setVisibility(View.GONE);
        rulerCardStateView.setVisibility(View.GONE);
        llCenterStateLay.setVisibility(View.VISIBLE);

        if (mCloudStore == CloudState.Cloud_Store_State_NoPermission) {// 没有权限

            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.no_viewing_permission_for_alarm_messages_1));
            tvBtnGo.setText(getString(R.string.Err_NoRight));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_jurisdiction);
            tvNoPermission.setText(getString(R.string.no_viewing_permission_for_alarm_messages));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Not_Support) {// 云存储不支持
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.tv_cloudRecordingNotSupported));
            tvBtnGo.setText(getString(R.string.tv_cloudRecordingNotSupported));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.tv_cloudRecordingNotSupported));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_NoReceived) {//购买流量卡默认服务没有领取
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.cloud_service_has_received));
            tvBtnGo.setText(getString(R.string.cloud_go_receive));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.dev_not_cloud_service));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Image) {// 云存储 -- 图片套餐
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.only_photo_package));
            tvBtnGo.setText(getString(R.string.cloud_go));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.only_photo_package));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Err) {// 网络错误
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.net_err_and_try));
            tvBtnGo.setText(getString(R.string.dy_refresh));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);

            tlNoPermissionLay.setVisibility(View.GONE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.net_err_and_try));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Expired) {// 云存储已过期
            // Expired service still plays when slots exist: the last clip on the first visit,
            // otherwise the shown time. Without slots, only the state overlay shows.
            if (rulerViewCloud.getVedioTimeSlot() != null && rulerViewCloud.getVedioTimeSlot().size() > 0) {//过期后还能回放则不显示刷新
                rlStateLayout.setVisibility(View.GONE);
                linearCloud.setVisibility(View.VISIBLE);
                //判断是不是第一次播放云录像
                if (isFristCloadPlay) {
                    LogUtil.i(TAG, "========  云录像回放首次进入播放最后一条=========");
                    isFristCloadPlay = false;
                    cloudRecordManager.playLastVideo();
                } else {
                    if (cloudRecordManager.getmAllAlarmList().size() != 0) {//有录像文件时定位到当前显示的时间
                        long endTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                        cloudRecordManager.setChangedTheTime(endTime);
                    }
                }
            } else {
                rlStateLayout.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
            }

            if (cloudCloseCloudBuyView) {
                rlNoTfcardView.setVisibility(View.GONE);
            } else {
                rlNoTfcardView.setVisibility(View.VISIBLE);
                rlNoTfcardView.isCloudBackView();
            }

            tvAlarmTip.setText(getString(R.string.cloud_service_has_expired));
            tvBtnGo.setText(getString(R.string.tv_renewal_now));
            tvBtnGo.setVisibility(View.VISIBLE);

            linearCard.setVisibility(View.GONE);

            tlNoPermissionLay.setVisibility(View.GONE);
            ivNoPermission.setImageResource(R.mipmap.blank_img_cloud);
            tvNoPermission.setText(getString(R.string.dev_cloud_service_has_expired));
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_Using) {// 云存储可用
            rlStateLayout.setVisibility(View.GONE);
            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            //判断是不是第一次播放云录像
            if (isFristCloadPlay) {
                // The first cloud visit starts from the newest clip. Later redraws seek to the
                // shown time when the list is not empty.
                LogUtil.i(TAG, "========  云录像回放首次进入播放最后一条=========");
                isFristCloadPlay = false;
                cloudRecordManager.playLastVideo();
            } else {
                if (cloudRecordManager.getmAllAlarmList().size() != 0) {//有录像文件时定位到当前显示的时间
                    long endTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                    cloudRecordManager.setChangedTheTime(endTime);
                }
            }
            loadingDialogDismiss();
            stopReqTime();
        } else if (mCloudStore == CloudState.Cloud_Store_State_NoData) {// 没有云录像
            stopReqTime();
            if (rlStateLayout.getVisibility() == View.VISIBLE && getString(R.string.cloud_go).equals(tvBtnGo.getTag())) {
                return;
            }
            rlStateLayout.setVisibility(View.VISIBLE);
            tvAlarmTip.setText(getString(R.string.tv_no_videos_uploaded_that_day));
            tvBtnGo.setVisibility(View.GONE);

            linearCard.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            loadingDialogDismiss();
        } else {
            LogUtil.i(TAG, "mCloudStore : " + mCloudStore);
            loadingDialogShow();
            linearCard.setVisibility(View.GONE);
            rlStateLayout.setVisibility(View.GONE);
            tvBtnGo.setVisibility(View.GONE);
            linearCloud.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the card view by checking states in a fixed order: offline, no permission, no card,
     * unsupported or exception, incompatible, needs format, timeout, server failure, normal. A
     * normal card draws only after records have returned.
     */
    private void setTfCardView() {
        if (currentViewId != 0)
            return;
        if (isFinished)
            return;
        LogUtil.i(TAG, "setTfCardView tfCardCode : " + mTfRecordStore + " | " + mTfStore + " | " + returnVideoResults + " | " + hadTfLocalRecordToday);
        rulerCardStateView.setVisibility(View.GONE);
        if (mTfStore == TFState.TF_Store_Req_DevOffline) {// 设备不在线
            LogUtil.i(TAG, "setTfCardView() 设备不在线 => ");
            devIsOffline();
            dismissTfCardLoading();
        } else if (!hadTfLocalViewPermission) {
            LogUtil.i(TAG, "setTfCardView() 没有查看本地录像的权限 => ");
            noLocalVideoPermission();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_No_Card) {//存储卡不存在
            LogUtil.i(TAG, "setTfCardView() 没有卡 => ");
            noMemoryCardInserted();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_UnSupported_Card || mTfStore == TFState.TF_Store_Req_Exception) {//不支持的存储卡或存储异常
            LogUtil.i(TAG, "setTfCardView() 不支持的存储卡 => ");
            tfCardException();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_UnSupport_Card) {//不兼容的存储卡
            LogUtil.i(TAG, "setTfCardView() 不兼容的存储卡 => ");
            notCompatibleTfCard();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {//存储卡需要格式化
            LogUtil.i(TAG, "setTfCardView() 需要格式化 => ");
            memoryCardNeedsBeFormatted();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Timeout || mTfRecordStore == TFRecordState.TF_Record_Req_Timeout) {// 请求超时
            LogUtil.i(TAG, "setTfCardView() 请求超时 => ");
            getTfInfoTimeout();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Failed) {  //设备ets不在线
            LogUtil.i(TAG, "setTfCardView() 设备ets不在线 => ");
            etsNotOnline();
            dismissTfCardLoading();
        } else if (mTfStore == TFState.TF_Store_Req_Normal_Card) {// 设备提供存储
            LogUtil.i(TAG, "setTfCardView() TF_Store_Req_Normal_Card => ");
            LogUtil.i(TAG, "TFState.TF_Store_Req_Normal_Card returnVideoResults -> " + returnVideoResults + " , " + hadTfLocalRecordToday);
            if (returnVideoResults) {
                if (!hadTfLocalRecordToday) {// 今天没有录像记录
                    noLocalVideos();
                } else {
                    tfCardUsing();
                }
                stopReqTime();
                dismissTfCardLoading();
            }
        } else if (p2pLinked) {
            // p2p已连接，无需处理
        } else { // 检查设备p2p连接状态
            LogUtil.i(TAG, "=== setTfCardView() MNJni.GetDeviceLinkStatus(mDevice.getSn()) != MNP2P_SESSION_STATUS_LINKED.ordinal() ====" + p2pLinked);
            // When no state matches and no link is known yet, the link is checked on the pool. A
            // status other than linked or linking marks the device offline.
            cachedThreadPool.execute(() -> {
                int p2pStatus = MNJni.GetDeviceLinkStatus(mDevice.getSn());
                if (p2pStatus == MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                    p2pLinked = true;
                } else if (p2pStatus != MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    runOnUiThread(() -> {
                        p2pLinked = false;
                        mTfStore = TFState.TF_Store_Req_DevOffline;
                        devIsOffline();
                        dismissTfCardLoading();
                    });
                }

            });
        }
    }

    /**
     * 设备ets不在线
     */
    private void etsNotOnline() {
        // Like the other card state views, it returns unless the card view is current, and it
        // changes views only on the main thread.
        if (currentViewId != 0)
            return;
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.poor_network_check));
                tvBtnGo.setText(getString(R.string.poor_network_check));
                tvBtnGo.setVisibility(View.GONE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_network);
                tvNoPermission.setText(getString(R.string.poor_network_check));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 正在查询SD卡状态
     */
    private void hadMemoryCardInserted() {
        if (currentViewId != 0)
            return;
        rlStateLayout.setVisibility(View.VISIBLE);
        tvAlarmTip.setText(getString(R.string.querying_SD_card_information));
        tvBtnGo.setText(getString(R.string.dy_refresh));
        tvBtnGo.setVisibility(View.GONE);

        linearCard.setVisibility(View.VISIBLE);
        linearCloud.setVisibility(View.GONE);
        tlNoPermissionLay.setVisibility(View.GONE);
    }

    /**
     * 回放查询超时
     */
    private void getTfInfoTimeout() {
        // Leaves the card ruler visible and offers refresh, which re-queries from the shown time.
        if (currentViewId != 0)
            return;
        runOnUiThread(() -> {
            try {
                LogUtil.i("hjzRu", "dadasdadad");
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.net_err_and_try));
                tvBtnGo.setText(getString(R.string.dy_refresh));
                tvBtnGo.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);

                linearCard.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);
                rlNoTfcardView.setVisibility(View.GONE);

                LogUtil.i(TAG, "notCompatibleTfCard() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 存储卡需要格式化
     */
    private void memoryCardNeedsBeFormatted() {
        // Offers the format button. The buy-cloud banner replaces the blank image only when cloud
        // purchase is allowed and the user has not closed it.
        LogUtil.i(TAG, "存储卡需要格式化。。。。start");
        if (currentViewId != 0)
            return;
        LogUtil.i(TAG, "存储卡需要格式化。。。。end");

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                if (mDevice.getType() == 4) {
                    tvAlarmTip.setText(getString(R.string.tv_hard_disk_formatted_for_normal_use));
                    tvNoPermission.setText(getString(R.string.tv_hard_disk_formatted_for_normal_use));
                } else {
                    tvAlarmTip.setText(getString(R.string.tv_tf_formatted_for_normal_use));
                    tvNoPermission.setText(getString(R.string.tv_tf_formatted_for_normal_use));

                }

                tvBtnGo.setText(getString(R.string.tv_tf_backplay_tf_format));
                tvBtnGo.setVisibility(View.VISIBLE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                if (enableShowBuyCloudService && (!AbilityTools.isFourGEnable(mDevice) || (AbilityTools.isFourGEnable(mDevice) && AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE))) {
                    tlNoPermissionLay.setVisibility(View.GONE);


                    if (tfCloseCloudBuyView) {
                        rlNoTfcardView.setVisibility(View.GONE);
                    } else {
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);

                }
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 没有权限查看本地录像
     */
    private void noLocalVideoPermission() {
        if (currentViewId != 0)
            return;
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.no_viewing_permission_for_tf_card_1));
                tvBtnGo.setText(getString(R.string.Err_NoRight));
                tvBtnGo.setVisibility(View.GONE);

                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_jurisdiction);
                tvNoPermission.setText(getString(R.string.no_viewing_permission_for_tf_card));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The ruler stays visible, so the user can move to another day from here.
     */
    private void noLocalVideos() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                tvAlarmTip.setText(getString(R.string.tv_no_card_recording_information_on_the_day));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.VISIBLE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                } else {
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //设备离线情况
    private void devIsOffline() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                tvAlarmTip.setText(getString(R.string.tv_dev_offline));
                tvBtnGo.setText(getString(R.string.tv_dev_offline));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.VISIBLE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_network);
                tvNoPermission.setText(getString(R.string.tv_dev_offline));
                rlNoTfcardView.setVisibility(View.GONE);
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    //无内存卡插入
    private void noMemoryCardInserted() {
        if (currentViewId != 0) {
            return;
        }
        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);

                if (AbilityTools.isSupportStorage(mDevice)) {
                    rulerCardStateView.showNoMemoryCard();
                }


                if (mDevice.getType() == 4) {
                    tvAlarmTip.setText(getString(R.string.tv_tf_not_inserted_hard_disk));
                } else {
                    tvAlarmTip.setText(getString(R.string.tv_tf_not_been_inserted));
                }

                tvBtnGo.setText(getString(R.string.pay_mon));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);

                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_dev_tf_not_been_inserted));

                // Banner rule shared by the card state views: hide it when cloud cannot be bought,
                // or for mobile-data devices unless cloud storage is supported and
                // Constants.ISSUPPORTSTORAGE is set. Otherwise show it unless the user has closed
                // it.
                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //不支持的tf卡
    private void unSupportedTfCard() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {

                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);
                rulerCardStateView.showMemoryCardException();

                tvAlarmTip.setText(getString(R.string.tv_unsupported_memory_card));

                tvBtnGo.setText(getString(R.string.tv_feedback));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_unsupported_memory_card));

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                LogUtil.i(TAG, "unSupportedTfCard() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //tf卡异常
    private void tfCardException() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {

                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.GONE);
                rulerCardStateView.setVisibility(View.VISIBLE);
                rulerCardStateView.showMemoryCardException();

                tvAlarmTip.setText(getString(R.string.tv_tfcard_exception));

                tvBtnGo.setText(getString(R.string.pay_mon));
                tvBtnGo.setVisibility(View.GONE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_tfcard_exception));

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                LogUtil.i(TAG, "tfCardException() ");
                stopReqTime();
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //不兼容的tf卡
    private void notCompatibleTfCard() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                rulerCardStateView.setVisibility(View.GONE);
                tvAlarmTip.setText(getString(R.string.tv_tf_card_not_compatible));
                tvBtnGo.setText(getString(R.string.tv_feedback));
                tvBtnGo.setVisibility(View.VISIBLE);
                linearCard.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                ivNoPermission.setImageResource(R.mipmap.blank_img_card);
                tvNoPermission.setText(getString(R.string.tv_tf_card_not_compatible));

                LogUtil.i(TAG, "notCompatibleTfCard() ");

                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                    tlNoPermissionLay.setVisibility(View.VISIBLE);
                } else {
                    tlNoPermissionLay.setVisibility(View.GONE);
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                }
                stopReqTime();

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Shows the card ruler and chooses what to play.
     */
    private void tfCardUsing() {
        if (currentViewId != 0) {
            return;
        }

        runOnUiThread(() -> {
            try {
                rlStateLayout.setVisibility(View.GONE);
                linearCloud.setVisibility(View.GONE);
                tlNoPermissionLay.setVisibility(View.GONE);
                linearCard.setVisibility(View.VISIBLE);
                if (!enableShowBuyCloudService || (AbilityTools.isFourGEnable(mDevice) && (!(AbilityTools.isSupportCloudStorage(mDevice) && Constants.ISSUPPORTSTORAGE)))) {
                    rlNoTfcardView.setVisibility(View.GONE);
                } else {
                    if (tfCloseCloudBuyView)
                        rlNoTfcardView.setVisibility(View.GONE);
                    else
                        rlNoTfcardView.setVisibility(View.VISIBLE);
                    rlNoTfcardView.hadCardView();

                }

                if (currentViewId == 0) {
                    //根据查询本地录像的结果来设置回放状态和当前播放的视频
                    if (rulerCache != null) {
                        // Pre-increment, so the first run makes the counter 1, which is below 2,
                        // and restores the stored position. Without a stored position it plays the
                        // last clip, once.
                        if (++isFristCardReqTimes < 2) {
                            //第一次进入时按之前选择的时间播放，没有则播放最后一段
                            String currentTimeKey = resultText.getText().toString().split(" ")[0];
                            String befYMdhms = rulerCache.getBeforeChangedTime(currentTimeKey, mChannelId);
                            LogUtil.i(TAG, "befYMdhms : " + befYMdhms);

                            if (TextUtils.isEmpty(befYMdhms)) {
                                if (isFristCardPlay) {
                                    isFristCardPlay = false;
                                    LogUtil.WriteLog(TAG, mDevice.getSn(), "befYMdhms is null, playLast ....");
                                    rulerCache.playLast();
                                }
                            } else {
                                if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                                    long timeParseLong = DateUtil.convertString2Time(befYMdhms, DateUtil.DEFAULT_FORMAT);
                                    LogUtil.i(TAG, "befYMdhms is " + befYMdhms + " , play on the time");
                                    rulerCache.playLocalVideo(timeParseLong);
                                }
                            }
                        } else {
                            // Later runs play at the shown time if that lies in the past, and
                            // otherwise play the last clip.
                            if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                                LogUtil.i(TAG, "befYMdhms is invalid , play on the local time : " + resultText.getText().toString());
                                long localTimeParseLong = DateUtil.convertString2Time(resultText.getText().toString(), DateUtil.DEFAULT_FORMAT);
                                if (localTimeParseLong < System.currentTimeMillis()) {
                                    LogUtil.i(TAG, "befYMdhms is invalid , playLocalVideo");
                                    rulerCache.playLocalVideo(localTimeParseLong);
                                } else {
                                    LogUtil.i(TAG, "befYMdhms is invalid , playLast");
                                    rulerCache.playLast();
                                }
                            }
                        }
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    //停止请求计时器
    private void stopReqTime() {
        if (reqTimer != null) {
            reqTimer.stopTimer();
        }
    }

    //停止标尺计时器
    private void stopRulerTime() {
        if (rulerTimer != null) {
            rulerTimer.stopTimer();
        }

    }

    //开启标尺计时器
    private void startRulerTime() {
        // Restarting cancels a pending seek, so several quick drags give one seek 500 ms after the
        // last.
        if (rulerTimer != null) {
            rulerTimer.stopTimer();
            rulerTimer.startTimer(500L);
        }
    }

    private void stopStepTime() {
        if (stepGoTime != null) {
            stepGoTime.stopTimer();
        }

    }

    /**
     * Blocks runSpeed now and lets it through 1.5 s later, when code 10000 fires.
     */
    private void startStepTime() {
        if (stepGoTime != null) {
            stopToGoTime = true;
            stepGoTime.stopTimer();
            stepGoTime.startTimer(1500L);
        }
    }

    /**
     * Timer callback posted to the main thread. Nothing happens once the screen has stopped.
     */
    @Override
    public void OnMTimerFinished(int timerCode) {
        runOnUiThread(() -> {
            //已经退出界面了，这里直接退出了
            if (isFinished) {
                return;
            }

            //请求超时
            if (timerCode == 7002) {
                // Code 7002 is the request timeout. The card view shows its timeout state, and the
                // cloud view shows a network error.
                if (currentViewId == 0) {
                    mTfRecordStore = TFRecordState.TF_Record_Req_Timeout;
                    setTfCardView();
                } else {
                    mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Err;
                    setCloudPerView();
                }

                stopReqTime();
                loadingDialogDismiss();
            } else if (timerCode == 123456) {
                //标尺停止移动后按当前时间播放
                if (currentViewId == 0) {

                    // Code 123456: after a drag, play at the time now shown. The card seeks only
                    // when the card is normal.
                    String currentTime = resultText.getText().toString().trim();
                    long timeParseLong = DateUtil.convertString2Time(currentTime, DateUtil.DEFAULT_FORMAT);

                    if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                        if (rulerCache != null) {
                            LogUtil.WriteLog(TAG, mDevice.getSn(), "== onBarMoveFinish OnMTimerFinished()  playLocalVideo(" + currentTime + ")");
                            rulerCache.playLocalVideo(timeParseLong);
                        }
                    }
                } else {
                    if (cloudRecordManager != null) {
                        long timeParseLong = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                        cloudRecordManager.setChangedTheTime(timeParseLong);
                    }
                }

            } else if (timerCode == 10000) {
                // Code 10000: the player clock may move the ruler again.
                stopToGoTime = false;
            }
        });

    }

    //清空标尺上的录像时间段
    @Override
    public void OnShowSearchRecordLoading() {
        // Clears the card ruler's slots while a new search runs.
        runOnUiThread(() -> {
            ArrayList<TimeSlot> listDate = new ArrayList<>();
            rulerView.setVedioTimeSlot(listDate);
        });
    }

    /**
     * First record list of a search. A result for a different day or channel than the one shown is
     * dropped; only the timeout and loading are cleared.
     */
    @Override
    public void OnFristLocalRecordBack(ArrayList<TimeSlot> list, int channel, String dayString, boolean isTimeOut) {
        String fristYMD = resultText.getText().toString().trim().split(" ")[0];

        LogUtil.i(TAG, "==== OnFristLocalRecordBack === currentTimeKey => " + fristYMD + " , ymd => " + dayString);
        //获取到的此次视频是开始查询时的
        if (!fristYMD.equals(dayString) || channel != mChannelId) {
            stopReqTime();
            dismissTfCardLoading();
            return;
        }

        isChannelLocalRecordTime = true;
        mTfRecordStore = TFRecordState.TF_SRecord_Req_Finished;

        runOnUiThread(() -> {
            // A card that cannot play only redraws its state.
            if (mTfStore == TFState.TF_Store_Req_No_Card ||
                    mTfStore == TFState.TF_Store_Req_UnSupported_Card ||
                    mTfStore == TFState.TF_Store_Req_DevOffline ||
                    mTfStore == TFState.TF_Store_Req_NeedFormat_Card) {

                setTfCardView();
                return;
            }
            // A non-empty list marks the card normal and hands the slots to rulerCache. An empty
            // list records a timeout or no recordings today and then redraws.
            if (list != null && list.size() > 0) {
                mTfStore = TFState.TF_Store_Req_Normal_Card;
                LogUtil.i(TAG, "=== OnLocalFristRecordBack tfCardCode ===" + mTfStore);
                rulerCache.setFristLocalRecord(list);
                stopReqTime();
                returnVideoResults = true;
            } else {
                LogUtil.i(TAG, "===    size = 0 ===");

                if (isTimeOut) {
                    mTfRecordStore = TFRecordState.TF_Record_Req_Timeout;
                } else {
                    hadTfLocalRecordToday = false;

                }

                rulerCache.setFristLocalRecord(list);
                returnVideoResults = true;

                if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                    stopReqTime();
                    dismissTfCardLoading();
                }
                setTfCardView();
            }
        });
    }

    /**
     * Later, fuller lists. They are drawn only for the shown day, and an empty list changes
     * nothing.
     */
    @Override
    public void OnOtherLocalRecordBack(ArrayList<TimeSlot> list, int channel, String dayString) {
        String currentTime = resultText.getText().toString().trim();
        String currentYMD = currentTime.split(" ")[0];

        LogUtil.i(TAG, "==== OnOtherLocalRecordBack === currentTimeKey => " + currentYMD + " , ymd => " + dayString);
        isChannelLocalRecordTime = true;

        //获取到的此次视频是开始查询时的
        if (!currentYMD.equals(dayString)) {
            return;
        }

        runOnUiThread(() -> {
            if (list.size() > 0) {
                mTfStore = TFState.TF_Store_Req_Normal_Card;

                if (currentYMD.equals(dayString)) {
                    rulerCache.setAllLocalRecord(list);
                    rulerView.setVedioTimeSlot(list);
                }

            }

        });
    }

    /**
     * Acts only for the shown device's serial. It stops recording, releases the task and shows a
     * dialog built once.
     */
    public void shareDue(String sn) {
        if (mDevice != null && mDevice.getSn().equals(sn)) {
            if ("on".equals(btnVideoTape.getTag())) {
                mnPlayControl.stopRecord();
            }

            LogUtil.i(TAG, "==== MNJni shareDue ====");
            mnPlayControl.releaseTask();
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this)
                        .builder()
                        .setTitle(getString(R.string.notifyTitle))
                        .setMsg(getString(R.string.tv_share_expired_or_canneled))
                        .setMsgAlignStyle(Gravity.CENTER)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.modify_confirm), view -> {
                                    try {
                                        // Confirm marks the screen finished, closes whichever live
                                        // screen exists, then leaves this one.
                                        cachedThreadPool.execute(() -> {
                                            isFinished = true;
                                            if (LiveNvrPlayActivity.Instance != null) {
                                                LiveNvrPlayActivity.Instance.shareDueFinish();

                                            } else if (LivePlayActivity.Instance != null) {
                                                LivePlayActivity.Instance.shareDueFinish();
                                            }
                                            RulerAcrdActivity.this.finishActivity();
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        );
            }
            if (!shareDueDlg.isShowing()) {
                shareDueDlg.show();
            }

        }
    }

    /**
     * Holds the activity weakly, so a delayed message that arrives after the activity is collected
     * does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RulerAcrdActivity> mActivity;

        public MyHandler(RulerAcrdActivity activity) {
            mActivity = new WeakReference<RulerAcrdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                final RulerAcrdActivity activity = mActivity.get();
                if (activity != null && msg.what == RE_REQUEST_VIDEOS_MSG) {
                    LogUtil.i(activity.TAG, "rlNoTfcardView handleMessage 11 ==>  , RE_REQUEST_VIDEOS_MSG = ");
                    activity.getTfVideosInfo();
                } else if (activity != null && msg.what == GET_P2P_MSG) {
                    LogUtil.i(activity.TAG, "rlNoTfcardView handleMessage 11 ==>  , GET_P2P_MSG = ");
                    activity.getP2pState();
                } else if (activity != null && msg.what == activity.fourPouseMsgWhat) {
                    LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler handleMessage");
                    //4g 暂停或者销毁
                    if (activity.btnVideoTape != null && "on".equals(activity.btnVideoTape.getTag())) {
                        if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip())
                                || activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip()))
                            return;
                        activity.mnPlayControl.stopRecordAndPouseTasked();
                        activity.btnVideoTape.setTag("off");
                    } else {
                        if (activity.getString(R.string.task_finished).equals(activity.mnPlayControl.getTipTagTip())
                                || activity.getString(R.string.task_offline).equals(activity.mnPlayControl.getTipTagTip())) {
                            return;
                        }
                        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler ctivity.mnPlayControl.mnts_FivePaused();");
                        activity.mnPlayControl.mnts_FivePaused();
                    }
                    // Reports the viewing period once, moves the traffic baseline, and sets
                    // isFiveArrived so onPause skips a second report.
                    if (activity.pointVideoHelper != null) {
                        activity.pointVideoHelper.setPointVideoData(activity.mDevice.getSn(), activity.click_time,
                                activity.mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(),
                                activity.mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip
                                , activity.wifiSignal, activity.signalQuality, activity.link_way, 2);
                        PointVideoHelper.CutentRuldFlowTip = activity.mnPlayControl.getTotalFlow();
                        activity.mnPlayControl.setVideoOpenFalse();
                        activity.isFiveArrived = true;
                    }
                } else if (activity != null && msg.what == DOWNLOAD_TF_VIDEOS_FINISH) {
                    if (activity.downTFVideoDialog != null) {
                        activity.downTFVideoDialog.dismiss();
                        Constants.isVideoing = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Quick-browse display loop. Every 200 ms it shows the next queued image unless paused, counts
     * it, and calls playCompleted when the counters show the run is complete.
     */
    public class QuickAlarmRunable implements Runnable {

        private volatile Deque<String> VDeque = new ArrayDeque<>();
        private Thread thread = null;
        private volatile boolean localStatePause = false;

        /**
         * URLs are ignored while no thread runs, so images from a stopped run are not shown.
         */
        public void addUrl(String url) {
            if (thread != null)
                VDeque.addLast(url);
        }

        public void clearAll() {
            VDeque.clear();
        }

        /**
         * Starts at most one thread. A second call while running does nothing.
         */
        public synchronized void startRun() {
            if (thread == null) {
                thread = new Thread(this);
                localStatePause = false;
                thread.start();
            }

        }

        /**
         * Interrupts and drops the thread and empties the queue. The loop ends on an interrupted
         * sleep or a missing thread reference.
         */
        public synchronized void stopRun() {
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            clearAll();
        }

        @Override
        public void run() {
            while (true) {
                if (thread != null && !thread.isInterrupted()) {
                    if (!localStatePause) {
                        if (!VDeque.isEmpty()) {
                            if (VDeque.size() > 0) {
                                String url = VDeque.pollFirst();
                                progressLoadImage(url);
                                playComplete++;
                                LogUtil.i(TAG, "playComplete( " + playComplete + " ) == downSuc( " + downloadSucAlarm + " ) + downFailed( " + downloadFailAlarm + " )  = " + (downloadSucAlarm + downloadFailAlarm) + " = totalPerAlarm( " + totalPerAlarm + ")");
                                if ((playComplete == downloadSucAlarm) && ((downloadSucAlarm + downloadFailAlarm) == totalPerAlarm)) {
                                    LogUtil.i(TAG, "QuickAlarmRunable playCompleted()");
                                    playCompleted();
                                }
                            }
                        }
                    }
                } else {
                    break;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        public void pause() {
            localStatePause = true;
        }

        public void resume() {
            localStatePause = false;
        }
    }

    /**
     * Rearms the inactivity pause. A pending one is removed, and a new one is sent after 300 ×
     * 1000 = 300 000 ms.
     */
    private void setDestoryTaskLooper() {
        LogUtil.i("setDestoryTaskLooper", "setDestoryTaskLooper Ruler");
        myHandler.removeMessages(fourPouseMsgWhat);
        myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, deLayTime * 1000);
    }

    /**
     * A touch that reaches the activity pushes the inactivity pause back by five minutes, for
     * mobile-data devices whose signal model is not 2.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.i(TAG, "onViewClicked ------------ruler 被点了  -------------");
        if (mDevice != null) {
            if (AbilityTools.isFourGEnable(mDevice) && mDevice.getSignalModel() != 2) {
                LogUtil.i(TAG, "onViewClicked ------------ruler 开始  -------------");
                myHandler.removeMessages(fourPouseMsgWhat);
                myHandler.sendEmptyMessageDelayed(fourPouseMsgWhat, deLayTime * 1000);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener returns false, so touches on llTouchLayout pass on to its normal handling.
     */
    public void onViewClicked() {
        llTouchLayout.setOnTouchListener((v, event) -> {
            return false;
        });
    }

}
