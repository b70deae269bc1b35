package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRecorder;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.LineProgressbar;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.utils.NV21ToBitmap;
import com.dortavio.camera.widget.MTimer;
import com.prineto.com.PrineToDialog;
import com.xbanner.XBannerUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout
        implements MNMediaInterface, View.OnClickListener, OnAudioObserver, View.OnTouchListener, OnVideoObserver,
        OnVolumeListener,
        CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener,
        IMNEncryptedFace,SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    /**
     * Callback for the time at which video arrives, given as a long value.
     */
    public interface OnVideoComeLinstener {
        void onVideoComeTimeBack(long time);
    }

    /**
     * Boundaries of eight 45° sectors centred on 0°, 45°, … 315°. For example, 30° falls between
     * 22.5 and 67.5, which is the second sector. Angles from 337.5 up to 360 wrap back into the
     * sector around 0°.
     */
    private static final double ANGLE_0 = 0.0;
    private static final double ANGLE_360 = 360.0;
    private static final double ANGLE_8D_OF_0P = 22.5;
    private static final double ANGLE_8D_OF_1P = 67.5;
    private static final double ANGLE_8D_OF_2P = 112.5;
    private static final double ANGLE_8D_OF_3P = 157.5;
    private static final double ANGLE_8D_OF_4P = 202.5;
    private static final double ANGLE_8D_OF_5P = 247.5;
    private static final double ANGLE_8D_OF_6P = 292.5;
    private static final double ANGLE_8D_OF_7P = 337.5;
    /**
     * Handler message codes. They must differ from each other and from any other `what` values
     * posted to myHandler.
     */
    private static final int DOWNLOAD_4G_IMAGE_CODE = 4000;
    /**
     * Message that hides the tool panel. Every scheduling site posts it 3000 ms ahead.
     */
    private static final int SINGLE_CLICK_CODE = 3000;
    public static float change = 0.1F;

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    public int ACTION_STATE = 0;
    public int LIVE_STATE = 0;
    private boolean IS_RUNNING = false;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    private MNControlAction.VIEW_MODEL view_model = MNControlAction.VIEW_MODEL.INIT_VIEW;
    private boolean VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = false; //云视频进度条算法是否打开音频
    private Lock mVideoTaskLock = new ReentrantLock();
    private AudioRecorder _talkRecorder = null;
    private AudioTrack _audioPlayer;
    private AudioRunable mAudioRunable;
    private VideoRunable mVideoRunable;
    private long lVideoTaskContext = 0;
    private long lVoiceTalkTaskContext = 0;
    private long lCloudVideoDownTaskContext = 0;
    private long tfDownloadTaskContext = 0;  //sd卡下载件回放
    private long lReleaseVTaskContext = 0L;
    //其他外围变量
    private AlarmsBean mCloudAlarm = null;
    private String mCloudVideoUrl = "";
    private String mCloudImageUrl = "";//云视频列表图
    int mCloudFileSize = 0;
    private String mDevSn = "";
    private int mPlayType = 0;
    private int mDevChannelId = 0;
    int mStream = 0;
    private int defaultWidth = 0;  //小屏幕默认宽
    private int defaultHeight = 0;  //小屏幕默认高
    private String alarmVideoCountTime = "00:00";
    private long alarmVideoCountTimeSize = 0L;
    //视图
    private GLSurfaceView mGlsfView;
    private GLFrameRenderer renderer;
    private ImageView ivLiveImage;
    private ImageView ivRealplayerBackScreen;  //横屏切回竖屏
    private ImageView ivRealplayerFullScreen; //竖屏切横屏
    private ImageView toolExpand; //播放器工具面板输入按钮
    private ImageView ivScreenshot; //快照
    private FrameLayout.LayoutParams ivScreenshotParams;
    private FrameLayout framePasswordLoadingLay;  //密码层
    FrameLayout rvRockerViewBg;
    private RockerView rvRockerView;
    private RelativeLayout talkTipLay;
    private ImageView mn_ivTalkAudioTip;
    private ImageView btnRego;
    private ProgressBar pbProgress; //进度条
    private TextView tvTipMsg; //消息提示
    private TextView tvRec;
    private TextView netdataflow; //流量字符
    private TextView tvDataflow;  //流量统计
    private LinearLayout ltoolsLay;
    private ImageView mn_videoTapeView; //录像
    private ImageView mn_captureView; //快照
    private ImageView iv_switchStreamView;//流畅高清切换
    private ImageView mn_soundView; //声音
    private ImageView mn_HoldAndTalkView; //对讲图标
    private ImageView tv_phoneTalkScreen; //手机对讲图标
    private RelativeLayout cloudTools;
    private ImageView ivTfPlay; //播放录像按钮
    private ImageView toolPlay; //播放或暂停按钮
    /**
     * SEEKBAR_BASE_NUM (100) matches this range, so a position maps to percent × duration / 100.
     */
    private LineProgressbar toolSeekBar; //云视频带时间拖动seekbar,默认为0到100
    private TextView tvPlayTime; //视频时间
    private LinearLayout alarmVideoLay; //云视频工具按钮面板
    private LinearLayout llPlayTip; //播放或暂停或失败临时状态
    private ImageView btnAddChannel;
    private ImageView ivAudio;
    private LinearLayout llFourg;
    private LinearLayout.LayoutParams mainParams;
    private FrameLayout mainFrameLayout;
    private FrameLayout mainFrameToolLay;  //屏幕大小转换
    private LinearLayout prilalixPalyControlLay; //播放器总控件
    private SecretLayout rlSecretLayout; //加密解密控件
    private ImageView screenUp;
    private ImageView screenDown;
    private ImageView screenLeft;
    private ImageView screenRight;
    private ImageView screenRightDown;
    private ImageView screenLeftUp;
    private ImageView screenLeftDown;
    private ImageView screenRightUp;
    private StreamCodeSwitchPopH streamCodeSwitchPopH;
    public PrineToDialog prineToDialog;
    DecryptDialog decryptDialog;


    private float mPreviousX;
    private float mPreviousY;
    private float mCurrentPosX;
    private float mCurrentPosY;
    private float mDownX;
    private float mDownX2;
    private float mDownY;
    float tempX;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private float X, Y;
    /**
     * Default only; initView overwrites it with a density-scaled value.
     */
    private int moveStep = 70; //movewindow移动距离 px

    private AlbumTools albumTools = new AlbumTools(); //快照相册保存
    private String screenshotUrl;
    private boolean isRecordPlayChange = false; //录播切换
    private boolean isSwitch = false;
    private boolean isFullScreen = false; //默认点竖屏
    public boolean isTouch = false;//当视频在放大平移时
    private boolean isReleased = false;  //控制退出销毁标志
    private boolean isDestroy = false;
    private boolean is24RecordPlay;
    boolean isBackFinish;
    private boolean isDoubletalk;
    private boolean isFourVisibile;
    private boolean isLinkSucc;
    boolean isRunningLOW;
    private boolean isShareDev;
    boolean ismAudioEnable;
    boolean isstopPTZAudio;
    boolean videoisOpen;
    int nBufSize;
    NV21ToBitmap nv21ToBitmap;
    DevicesBean mDevice;

    private Context mContext;
    private MTimer mTimer;
    private MTimer longClockTime;
    MTimer touchTimer;
    Timer m_timeSr;
    TimerTask m_timeTasSk;
    TimerTask m_timeTask;
    Timer m_timer;
    Timer timerAlart;
    TimerTask timerTaskAlart;
    int tipCount;
    private OnVideoComeLinstener videoComeLinstener;
    private String mRecordJson;
    private MNCVideoAuthorizationHelper authorizationHelper;
    private DoorWakeUpHeper doorWakeUpHeper;
    private ShareWatchTimeHelper watchTimeHelper;

    //接口
    private MNgMoudleLinstener mNgMoudleLinstener;
    private MNNvrControlLinstener nvrControlLinstener;
    MNPlayControlLinstener mnPlayControlLinstener;

    private MNPremissionLinstener mnPremissionLinstener;
    MNWakeUpControlLinstener mnWakeUpControlLinstener;//低功耗门铃回调

    private LiveStatusLinstener mLiveStatusLinstener; //播放状态

    private MainHandler myHandler = new MainHandler(this);
    /**
     * Threads are created on demand and idle ones are reused, so the pool has no fixed size limit.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private float mXiMiTip = 1.1065753F;
    private float mTip = 1.0481482F;
    boolean isWhiteTip = false;
    /**
     * Initial talk mode value, held as a raw int.
     */
    private int talk_Model = 81;
    boolean isFristInPortraitLayout = true;
    private int mArea = 0;
    int[] location = new int[2];
    private boolean originalAudio = false;
    int tipAudioModel = 1;
    boolean authorizaIsSuc = true;
    boolean isComeFirst = true;
    private int btnTryCount = 0;
    public boolean tipBtnConnect = false;
    private String tfStartAlarmTime = null;
    private String tfEndAlarmTime = null;
    private String tfDownloadMp4Path = null;
    private boolean isDownloadTfVideo = false;
    boolean isDownLoadCloudVideo = false;
    boolean isDownload4GImage = false;
    String download4GPicId = "";
    long videoOpenTime = 0L;
    double totalFlow = 0.0;
    /**
     * Play-rate objects are built from the enum ordinals. Reordering MN_PLAY_RATE_TYPE would
     * change the values these carry.
     */
    MNJni.MNPlayRateType MPRT_NORMAL_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_NORMAL.ordinal());
    MNJni.MNPlayRateType MPRT_SLOW_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_SLOW.ordinal());
    MNJni.MNPlayRateType MPRT_FAST_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_FAST.ordinal());
    private int mn_TaskStatus = 0;
    private int mn_NVRTaskStatus = 0;
    private boolean videoTaskIsSeted = false;
    private boolean downtfVideoFinished = false;
    private int mode = 0;
    float oldDist = 0.0F;
    float base = 1.5F;
    private int flag = 0;
    private float MaxZomm = 4.0F;
    int _nClickedCount = 0;
    View _lastClieckView = null;
    int _clickFlag = 0;
    boolean isLandscape = true;
    private boolean iscale = false;
    public boolean isIntercept = false;
    int ptzFlag = 0;
    private String mSetPointIndex = "0";
    private String mDelPrePositionId = "0";
    private String mGotoPointIndex = "0";
    private String pointPreview = null;
    private boolean showScreenshotAnimation = true;
    private boolean is4Screen = true;
    private boolean is4ScreenShow = true;
    boolean isCloseDevPicVideoOpen = false;
    private boolean isFristPlayLive = true;
    private String mOnlyId = null;
    private String mShowUrl = null;
    List<AlarmDownloader.DownloadBean> downloadBeanList = new ArrayList<>();
    private String errRecordId = null;

    /**
     * Scale of the seek bar. A progress of 100 means the end of the clip.
     */
    private static final int SEEKBAR_BASE_NUM = 100;

    /**
     * Both constructors finish in initView, so the view is fully built whether it is created in
     * code or inflated from XML.
     */
    public PrilaLixPlayControl(Context context) {
        super(context);
        initView(context);
    }

    public PrilaLixPlayControl(Context context, AttributeSet attrs) {
        // This is the XML inflation path. The attributes go only to FrameLayout.
        super(context, attrs);
        initView(context);
    }

    /**
     * Builds the child views, wires the listeners and arms the timer that hides the panel. Every
     * findViewById here depends on the inflate running first. A missing id leaves its field null
     * and fails on first use.
     */
    private void initView(Context mContext) {
        View.inflate(mContext, R.layout.prilalix_play_control, this);
        prilalixPalyControlLay = (LinearLayout) findViewById(R.id.prilalix_paly_control_lay);
        mainFrameLayout = (FrameLayout) findViewById(R.id.prilalix_framlayout);
        mainFrameToolLay = (FrameLayout) findViewById(R.id.main_frame_lay);
        rlSecretLayout = (SecretLayout) findViewById(R.id.rl_SecretLayout);
        this.mContext = mContext;
        mGlsfView = (GLSurfaceView) findViewById(R.id.glsf_view);
        ivLiveImage = (ImageView) findViewById(R.id.iv_live_image);
        ivRealplayerBackScreen = (ImageView) findViewById(R.id.iv_realplayer_backscreen);
        ivRealplayerFullScreen = (ImageView) findViewById(R.id.iv_realplayer_fullscreen);
        toolExpand = (ImageView) findViewById(R.id.tool_expand);
        ivScreenshot = (ImageView) findViewById(R.id.iv_screenshot);
        framePasswordLoadingLay = (FrameLayout) findViewById(R.id.frame_password_loading_lay);
        rvRockerViewBg = (FrameLayout) findViewById(R.id.fl_rockerview_screen_bg);
        rvRockerView = (RockerView) findViewById(R.id.rv_rockerView_screen);
        talkTipLay = (RelativeLayout) findViewById(R.id.ll_istalk_tip_lay);
        mn_ivTalkAudioTip = (ImageView) findViewById(R.id.iv_talk_audio_tip);
        btnRego = (ImageView) findViewById(R.id.btn_rego);
        pbProgress = (ProgressBar) findViewById(R.id.pb_progress);
        tvTipMsg = (TextView) findViewById(R.id.tv_tipmsg);
        tvRec = (TextView) findViewById(R.id.tv_rec);
        netdataflow = (TextView) findViewById(R.id.realplayer_dataflow_txt);
        tvDataflow = (TextView) findViewById(R.id.realplayer_dataflow_mo);
        ltoolsLay = (LinearLayout) findViewById(R.id.ll_screen_tools_lay);
        mn_videoTapeView = (ImageView) findViewById(R.id.iv_video_tape);
        mn_captureView = (ImageView) findViewById(R.id.iv_capture_screen);
        iv_switchStreamView = (ImageView) findViewById(R.id.iv_switch_stream_screen);
        mn_soundView = (ImageView) findViewById(R.id.iv_sound_screen);
        mn_HoldAndTalkView = (ImageView) findViewById(R.id.tv_hold_and_talk_screen);
        tv_phoneTalkScreen = (ImageView) findViewById(R.id.tv_phone_talk_screen);
        cloudTools = (RelativeLayout) findViewById(R.id.play_sidebar);
        ivTfPlay = (ImageView) findViewById(R.id.iv_tf_play);
        toolPlay = (ImageView) findViewById(R.id.tool_play);
        toolSeekBar = (LineProgressbar) findViewById(R.id.tool_SeekBar);
        tvPlayTime = (TextView) findViewById(R.id.tv_play_time);
        alarmVideoLay = (LinearLayout) findViewById(R.id.alarm_video_lay);
        llPlayTip = (LinearLayout) findViewById(R.id.ll_play_tip);
        btnAddChannel = (ImageView) findViewById(R.id.btn_add_channel);
        ivAudio = (ImageView) findViewById(R.id.iv_audio);
        llFourg = (LinearLayout) findViewById(R.id.ll_fourg);
        screenUp = (ImageView) findViewById(R.id.screen_up);
        screenDown = (ImageView) findViewById(R.id.screen_down);
        screenLeft = (ImageView) findViewById(R.id.screen_left);
        screenRight = (ImageView) findViewById(R.id.screen_right);
        screenRightDown = (ImageView) findViewById(R.id.screen_down_right);
        screenLeftUp = (ImageView) findViewById(R.id.screen_up_left);
        screenLeftDown = (ImageView) findViewById(R.id.screen_down_left);
        screenRightUp = (ImageView) findViewById(R.id.screen_up_right);
        renderer = new GLFrameRenderer();
        // The GLSurfaceView calls run in a fixed order. The client version must be set before
        // setRenderer, and setRenderMode only works after a renderer exists. Swapping them throws
        // an IllegalStateException from GLSurfaceView.
        mGlsfView.setEGLContextClientVersion(2);
        mGlsfView.setRenderer(renderer);
        // In this mode a frame is drawn only when a render is requested, so nothing repaints
        // between submitted frames.
        mGlsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        netdataflow.setVisibility(View.GONE);
        talkTipLay.setVisibility(View.GONE);
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(View.GONE);
        tvRec.setVisibility(View.INVISIBLE);
        llPlayTip.setVisibility(View.GONE);
        ivRealplayerFullScreen.setVisibility(View.GONE);
        //记录小屏幕默认宽高
        mainParams = (LinearLayout.LayoutParams) mainFrameLayout.getLayoutParams();
        defaultWidth = mainParams.width;
        defaultHeight = mainParams.height;
        rlSecretLayout.SetDecryptLinstener(this);
        btnAddChannel.setOnClickListener(this);
        mGlsfView.setOnTouchListener(this);
        mainFrameLayout.setOnClickListener(this);
        ivScreenshot.setOnClickListener(this);
        ivTfPlay.setOnClickListener(this);
        ivScreenshotParams = (FrameLayout.LayoutParams) ivScreenshot.getLayoutParams();
        initLinstener();
        nv21ToBitmap = new NV21ToBitmap(this.mContext);
        // Replaces the 70 px default with 33 dp converted to pixels. For example, at a density of
        // 3.0 the step becomes about 99 px.
        moveStep = XBannerUtils.dp2px(this.mContext, 33.0F);
        llFourg.setOnClickListener(this);
        initScreenOriatation();
        //三秒后隐藏控制面板
        myHandler.removeMessages(SINGLE_CLICK_CODE);
        myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000L);
    }

    /**
     * Switches the centre overlay (tip, spinner, retry button, cloud tools) to match the given
     * view model. A model that matches no branch changes nothing.
     */
    public void showCenterView(MNControlAction.VIEW_MODEL model) {
        // Posted to the main handler, so this may be called from any thread, including native
        // callbacks. The views change only when the message runs, never inside this call.
        myHandler.post(() -> {
            if (model == MNControlAction.VIEW_MODEL.INIT_VIEW) {
                llPlayTip.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                cloudTools.setVisibility(View.GONE);
                alarmVideoLay.setVisibility(View.GONE);
                tvTipMsg.setVisibility(View.GONE);
                ltoolsLay.setVisibility(View.GONE);
                rvRockerViewBg.setVisibility(View.GONE);
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PAREPARE) {
                llPlayTip.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.VISIBLE);
                btnRego.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                // Cloud-progress playback keeps its tool bar while loading, but the alarm video
                // panel stays hidden until playing starts.
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    cloudTools.setVisibility(View.VISIBLE);
                    alarmVideoLay.setVisibility(View.GONE);
                } else {
                    cloudTools.setVisibility(View.GONE);
                }
                tvTipMsg.setVisibility(View.GONE);
                // The loading text is set here even though the tip view is hidden in this branch.
                tvTipMsg.setText(getContext().getString(R.string.task_getdata));
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PLAYING) {
                llPlayTip.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                tvTipMsg.setVisibility(View.GONE);
                // Only cloud-progress playback shows the play/pause tools. The icon is set to the
                // pause image while playing, and the hide timer is restarted so the tools fade
                // after 3 s.
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    toolPlay.setVisibility(View.GONE);
                    toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                    cloudTools.setVisibility(View.VISIBLE);
                    alarmVideoLay.setVisibility(View.VISIBLE);
                    myHandler.removeMessages(SINGLE_CLICK_CODE);
                    myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000L);
                } else {
                    toolPlay.setVisibility(View.GONE);
                    cloudTools.setVisibility(View.GONE);
                    alarmVideoLay.setVisibility(View.GONE);
                }
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PLAY_PAUSE) {
                llPlayTip.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                tvTipMsg.setVisibility(View.GONE);
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    toolPlay.setVisibility(View.GONE);
                    // While paused, the icon shows the play image, so the same button resumes
                    // playback.
                    toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                    cloudTools.setVisibility(View.VISIBLE);
                    alarmVideoLay.setVisibility(View.VISIBLE);
                    myHandler.removeMessages(SINGLE_CLICK_CODE);
                    myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000L);
                } else {
                    toolPlay.setVisibility(View.GONE);
                    cloudTools.setVisibility(View.GONE);
                    alarmVideoLay.setVisibility(View.GONE);
                }
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PLAY_FINISHED) {
                llPlayTip.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                tvTipMsg.setText(getContext().getString(R.string.task_finished));
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PLAY_FAILED) {
                llPlayTip.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.GONE);
                // While AppStatusManager.isUpdateUIState is true, the retry button and the failure
                // text are left untouched. The tip still becomes visible.
                if (!AppStatusManager.isUpdateUIState) {
                    btnRego.setVisibility(View.VISIBLE);
                }
                toolPlay.setVisibility(View.GONE);
                alarmVideoLay.setVisibility(View.GONE);
                if (!AppStatusManager.isUpdateUIState) {
                    tvTipMsg.setText(getContext().getString(R.string.task_connect_failed));
                }
            } else if (model == MNControlAction.VIEW_MODEL.CLOUD_IMAGE) {
                llPlayTip.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                cloudTools.setVisibility(View.GONE);
                alarmVideoLay.setVisibility(View.GONE);
                tvTipMsg.setVisibility(View.GONE);
                ltoolsLay.setVisibility(View.GONE);
                rvRockerViewBg.setVisibility(View.GONE);
                MNControlAction.SCREEN_ORIENTATION orientation = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
            }
        });
    }

}
