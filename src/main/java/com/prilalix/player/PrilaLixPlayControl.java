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
import com.dortavio.camera.bean.PresignedVedioBean;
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

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import java.io.File;
import android.graphics.Bitmap;
import com.dortavio.camera.presenter.viewinface.ShareWatchTimeView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilalix.decrypt.EncryptedManager;
import com.dortavio.camera.tools.TimeTools;
import com.dortavio.camera.tools.UserDevicesManager;
import RENVERA.MNDownloadProcessor;
import RENVERA.MNEncryptedProcessor;
import RENVERA.MNVideoProcessor;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.tools.Alarm24UrlTools;
import com.dortavio.camera.utils.ToastUtils;
import RENVERA.MNJni.MNTaskStatusCode;
import RENVERA.Mp4RecordManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.view.Gravity;
import com.prilalix.player.MNControlAction.MN_VIDEO;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.DensityUtil;
import com.prineto.com.OnVerifyListener;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import com.dortavio.camera.bean.Record24Bean;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.dortavio.camera.bean.OnSessionData;
import com.google.gson.Gson;
import android.media.PlaybackParams;
import android.os.Build;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.ptz.PTZControl;
import com.prilalix.player.video.VideoBean;
import java.util.Locale;
import com.dortavio.camera.DevApi;
import android.os.Handler;
import android.os.Looper;
import com.dortavio.camera.bean.PtzBaseBean;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.utils.TranslateUtil;
import android.util.Log;
import com.prilalix.views.StartdevLive;
import java.lang.ref.WeakReference;

/**
 * Video player view that switches between live streaming and cloud or device alarm playback.
 * Native task handles in lVideoTaskContext and lVoiceTalkTaskContext are created on
 * cachedThreadPool, and the UI is updated through myHandler.
 *
 * 音视频播放
 *
 * 视频播放器
 */
public class PrilaLixPlayControl extends FrameLayout
        implements MNMediaInterface, View.OnClickListener, OnAudioObserver, View.OnTouchListener, OnVideoObserver,
        OnVolumeListener,
        CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener,
        IMNEncryptedFace,SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    /**
     * Receives the wall-clock time in milliseconds each time mnts_Running reports that playback
     * has started, so the host can measure how long opening took. It is registered through
     * setOnVideoComeLinstener and may stay null.
     */
    public interface OnVideoComeLinstener {
        void onVideoComeTimeBack(long time);
    }

    /**
     * Boundaries of eight 45-degree sectors, each centred on a multiple of 45 degrees, used to
     * turn a swipe angle into a direction. initSetEightPTZ compares against the same bounds
     * written as literal numbers, so a change here has to be repeated there.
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
     * Handler message code for retrying an alarm picture download three seconds after
     * MNJni.DownloadAlarmPicData returned -1. The alarm travels in the message bundle under the
     * key downlaodAlarm, and MainHandler drops the retry once isLinkSucc has become true.
     */
    private static final int DOWNLOAD_4G_IMAGE_CODE = 4000;
    /**
     * Handler message code that hides the cloud tool bar through hideScreenTools. Every sender
     * removes pending copies first, so only the latest three-second countdown takes effect and a
     * new tap simply restarts it.
     */
    private static final int SINGLE_CLICK_CODE = 3000;
    public static float change = 0.1F;

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    //当前播放方式
    public int ACTION_STATE = 0;// 0: 还未有状态  1:正在播放直播  2:正在播放视频
    //直播状态
    // 直播状态
    public int LIVE_STATE = 0;//0 实时 1 点播 2 进度
    // 播放任务是否运行中
    private boolean IS_RUNNING = false;
    // 播放视频模式
    // 点播 和 实时根据类型 显示不同的操作
    /**控制模式 */
    /**
     * 视频播放视图类型
     */
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    // 屏幕方向
    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    // 界面状态
    private MNControlAction.VIEW_MODEL view_model = MNControlAction.VIEW_MODEL.INIT_VIEW;
    /**
     * Remembers whether the user turned sound on in cloud-progress mode, because each new clip
     * starts a fresh task with sound off. mnts_Running calls startAudio for the cloud modes while
     * this is true; the iv_audio click sets or clears it.
     */
    private boolean VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = false; //云视频进度条算法是否打开音频
    /**
     * Guards creation of the live and speaker tasks so the two handles are assigned together on
     * the worker thread.
     */
    // 播放锁
    private Lock mVideoTaskLock = new ReentrantLock();
    // 对讲录音任务
    private AudioRecorder _talkRecorder = null;
    /**
     * Created lazily by startAudio for 8000 Hz mono 16-bit PCM and set back to null after each
     * stop and release, so code that writes to it first checks for null and for PLAYSTATE_PLAYING;
     * releaseTask also synchronizes on it while releasing.
     */
    private AudioTrack _audioPlayer;
    /**
     * Queue worker for non-TF audio: OnAudioDataByte hands it buffers and it returns them through
     * onRunableAudioData, which writes them to _audioPlayer. It has to be running for sound to
     * reach the speaker in those modes.
     */
    private AudioRunable mAudioRunable;
    /**
     * Queue worker between native video callbacks and the GL renderer: OnVideoDataByte writes
     * frames in and onRunableVideoData receives them back for drawing. stopRun pauses delivery
     * during switches, startRun resumes it, and clearAll discards frames queued from the previous
     * task.
     */
    private VideoRunable mVideoRunable;
    /**
     * Zero means no native video task is open. Any nonzero value must go through cleanTasks before
     * a new task replaces it.
     */
    // 播放任务ID
    private long lVideoTaskContext = 0;// 视频任务对象//视频播放任务// 本地视频任务
    // 对讲响应任务任务ID
    private long lVoiceTalkTaskContext = 0;// 本地对讲（回调音频）任务
    // 云回放下载任务
    /** 云端视频下载任务 */
    private long lCloudVideoDownTaskContext = 0;// 云端报警视频下载任务
    // TF卡回放 任务
    private long tfDownloadTaskContext = 0;  //sd卡下载件回放// tf卡录像下载任务
    /**
     * Handle of a video task whose destroy was requested, kept after lVideoTaskContext is reset so
     * OnTaskStatus can still recognise that task's late MNTS_DESTROYED event. It returns to 0 once
     * that event has been handled.
     */
    private long lReleaseVTaskContext = 0L;//表示无播放任务// 释放中的视频任务
    //其他外围变量
    private AlarmsBean mCloudAlarm = null;
    /**
     * Presigned playback URL stored by onCVideoAuthorizationSuc and read by downRecordVideo.
     * setPlayType and cleanAlarmInfo reset it to null, so a plain cloud clip can only be
     * downloaded after an authorization that came after the last play type change.
     */
    private String mCloudVideoUrl = "";
    /**
     * Image URL of the current alarm, filled from EncryptedManager for devices that support
     * encryption and reset together with the other cloud fields in setPlayType and cleanAlarmInfo.
     */
    private String mCloudImageUrl = "";//云视频列表图
    /**
     * File size in bytes taken from the presigned URL response. onCVideoAuthorizationSuc rejects a
     * size of 0, and the value is passed to ConfigCloudAlarmTaskNew for both playback and
     * download.
     */
    int mCloudFileSize = 0;//云端视频大小
    /**
     * Serial number the current tasks belong to. OnSessionCtrl and OnDecryptStatus ignore
     * callbacks for other serials, and the cloud paths overwrite it with the alarm's device
     * serial.
     */
    private String mDevSn = "";
    /**
     * Read by mntsStatefinished, which marks toolPlay as finished only when this is not 0;
     * setPlayType writes it.
     */
    private int mPlayType = 0;//0实时 1点播  2 进度点播
    /**
     * Channel number on the device, used when creating live, speaker and playback tasks and
     * compared with the channel in OnSessionData so an NVR session update reaches only the
     * matching tile.
     */
    private int mDevChannelId = 0;
    /**
     * setStreamView keeps this in step with the stream button, forcing it to 0 with tag HD or to 1
     * with tag LF.
     */
    int mStream = 0;//对nvr使用时用的0表示主码流，1表示子码流//码流索引
    /**
     * Width of the player area as inflated, read once in initView before any orientation code
     * rewrites mainParams.
     */
    private int defaultWidth = 0;  //小屏幕默认宽
    /**
     * Height of the player area as inflated, captured together with defaultWidth.
     */
    private int defaultHeight = 0;  //小屏幕默认高
    /**
     * Clip length as mm:ss text; setProgressBar prints it after the elapsed time, for example
     * 00:15/01:00.
     */
    private String alarmVideoCountTime = "00:00";
    /**
     * Clip length that the seek bar time is scaled from: setCloudVideoUrlAndPlay sets it to the
     * alarm's end time minus its start time, and setProgressBar multiplies it by the playback
     * percentage.
     */
    private long alarmVideoCountTimeSize = 0L;
    //视图
    private GLSurfaceView mGlsfView;//播放视频
    /**
     * Draws the YUV frames handed over in onRunableVideoData and holds the zoom, drag and angle
     * state (scaleX, mX, mY, mAngleX, mAngleY) that onTouch changes and clamps; screenCapture,
     * setDevPic and getPerFile read the last frame back from it.
     */
    private GLFrameRenderer renderer;
    /**
     * Still picture shown instead of video: a device snapshot, an alarm image or a placeholder.
     * mnts_Running hides it once frames arrive, and the cloud image paths show it again.
     */
    private ImageView ivLiveImage;//设备图
    private ImageView ivRealplayerBackScreen;  //横屏切回竖屏//切后台的时候显示
    private ImageView ivRealplayerFullScreen; //竖屏切横屏//播放器全屏按钮
    private ImageView toolExpand; //播放器工具面板输入按钮
    /**
     * Thumbnail of the last screenshot; while it is visible screenCapture returns false at once,
     * so a second capture cannot start during the animation.
     */
    private ImageView ivScreenshot; //快照//截图
    private FrameLayout.LayoutParams ivScreenshotParams;
    /**
     * Cover shown with the decrypt layout, or while an encrypted cloud or TF task is connecting;
     * mnts_Running hides it.
     */
    private FrameLayout framePasswordLoadingLay;  //密码层
    /**
     * Joystick container. Its tag, gone or visible, records whether the joystick was hidden on
     * purpose, and setPTZRemoveAudioTask only calls setRound when the tag is not gone.
     */
    FrameLayout rvRockerViewBg;
    private RockerView rvRockerView;
    /**
     * Talk indicator used only when LivePlayActivity.Instance is null; otherwise the activity
     * shows its own.
     */
    private RelativeLayout talkTipLay;
    /**
     * Its image steps with the microphone level passed to onVolumeBack.
     */
    private ImageView mn_ivTalkAudioTip;//音量大小
    /**
     * Retry button. Its click is dispatched on ACTION_STATE (0 reconnect live, 1 replay cloud, 2
     * replay TF); failure paths show it only while AppStatusManager.isUpdateUIState is false.
     */
    private ImageView btnRego;//播放按钮//刷新播放
    private ProgressBar pbProgress; //进度条//播放进度条
    /**
     * Tip text. Its current string doubles as state: setFourg, enableStartLive,
     * mntsStateConnecting and onRunableVideoData compare it with resource strings, so changing
     * those strings changes behaviour.
     */
    private TextView tvTipMsg; //消息提示//提示信息//提示语句
    private TextView tvRec;
    /**
     * Download rate label, shown by mnts_Running only for device type 4 outside cloud and TF
     * modes.
     */
    private TextView netdataflow; //流量字符
    /**
     * Total traffic in MB, updated only for devices with 4G enabled.
     */
    private TextView tvDataflow;  //流量统计
    /**
     * 大按钮区
     */
    private LinearLayout ltoolsLay;
    /**
     * Recording button; tag on while an MP4 recording runs. It blocks stream switches and NVR
     * double taps, and stopRecord reads it to decide whether anything needs stopping.
     */
    private ImageView mn_videoTapeView; //录像
    /**
     * Screenshot button; its touch listener swaps the pressed image and asks mnPremissionLinstener
     * to capture on finger up.
     */
    private ImageView mn_captureView; //快照
    /**
     * Stream button; tag HD for stream 0 and LF for stream 1, set by setStreamView and read when
     * the switch pop-up opens.
     */
    private ImageView iv_switchStreamView;//流畅高清切换
    /**
     * Sound button; its tag on or off is the speaker state that resume, pan-tilt timers and task
     * hand-over read before restarting audio.
     */
    private ImageView mn_soundView; //声音// 声音
    /**
     * Hold-to-talk button, shown when isDoubletalk is false and disabled for device type 4.
     */
    private ImageView mn_HoldAndTalkView; //对讲图标
    /**
     * Phone-talk button, shown when isDoubletalk is true; tag on during a phone-talk session.
     */
    private ImageView tv_phoneTalkScreen; //手机对讲图标
    /**
     * 小按钮区
     */
    private RelativeLayout cloudTools;
    /**
     * Play or pause button for cloud and TF modes; its tag pause, play or finished mirrors
     * toolPlay.
     */
    private ImageView ivTfPlay; //播放录像按钮
    /**
     * Holds the play state in its tag: pause while running, play while paused, finished after the
     * end or a failure, and null after a live task is destroyed. onClick and onSingleScreenClick
     * choose pause, resume or restart from this tag.
     */
    private ImageView toolPlay; //播放或暂停按钮
    private LineProgressbar toolSeekBar; //云视频带时间拖动seekbar,默认为0到100
    /**
     * Shows elapsed and total time as mm:ss/mm:ss.
     */
    private TextView tvPlayTime; //视频时间
    //云视频报警条
    private LinearLayout alarmVideoLay; //云视频工具按钮面板//云录播放和拖动进度条
    /**
     * Container for the spinner, tip text and retry button.
     */
    private LinearLayout llPlayTip; //播放或暂停或失败临时状态
    /**
     * Add-channel button, hidden by every connect, run and failure path shown here.
     */
    private ImageView btnAddChannel;//添加IPC到NVR上
    // 窗口显示的按钮视图
    private ImageView ivAudio;
    /**
     * Mobile data prompt. Tapping it resumes a paused live or NVR stream, after a slide check when
     * Constants.SWIPE_VERIFY_COUNT equals SWIPE_VERIFY_VISIBLE.
     */
    private LinearLayout llFourg;
    /**
     * Layout params of mainFrameLayout, changed in place and reapplied by setScreenSize,
     * setPortraitLayout and setLandscapeLayout.
     */
    private LinearLayout.LayoutParams mainParams;
    /**
     * 播放视图区
     */
    private FrameLayout mainFrameLayout;
    /**
     * Holds the video and its overlays; hidden while rlSecretLayout asks for a password and shown
     * again when decryption succeeds or a new connection starts.
     */
    private FrameLayout mainFrameToolLay;  //屏幕大小转换//视频开始暂停容器
    private LinearLayout prilalixPalyControlLay; //播放器总控件
    /**
     * Password layout; this view listens for its decrypt clicks and passes it the serial, id and
     * type of what is being shown.
     */
    private SecretLayout rlSecretLayout; //加密解密控件
    /**
     * Arrow overlays shown while a swipe drives the pan-tilt head; setSceenImg and
     * setSceenImgEight switch them and finger up hides them all.
     */
    private ImageView screenUp;// 上箭头
    private ImageView screenDown;// 下箭头
    private ImageView screenLeft;// PTZ触摸方向 左箭头
    private ImageView screenRight;// 右箭头
    private ImageView screenRightDown;// PTZ触摸方向 右下角箭头
    private ImageView screenLeftUp;// PTZ触摸方向 左上角箭头
    private ImageView screenLeftDown;// PTZ触摸方向 左下角箭头
    private ImageView screenRightUp;// PTZ触摸方向 右上角箭头
    /**
     * Created on the first stream button click; this view listens for both the chosen stream and
     * the dismiss, which restarts the auto-hide timer.
     */
    private StreamCodeSwitchPopH streamCodeSwitchPopH;
    /**
     * Slide verification dialog created on each mobile data prompt tap that needs it.
     */
    public PrineToDialog prineToDialog;
    /**
     * Created once in onDecryptClick and reused for every later password prompt.
     */
    DecryptDialog decryptDialog;


    /**
     * Last touch position, stored at the end of each onTouch call so ACTION_MOVE can compute
     * per-event deltas for renderer.drag.
     */
    private float mPreviousX;
    private float mPreviousY;
    /**
     * Position of the latest move event, filled by goYTZ and compared with mDownX and mDownY.
     */
    private float mCurrentPosX;
    private float mCurrentPosY;
    /**
     * Finger-down position; goYTZ measures swipe length from it and setSelfPivot shifts the pivot
     * by the offset from it.
     */
    private float mDownX;
    private float mDownX2;
    private float mDownY;
    float tempX;
    /**
     * Touch modes for onTouch: NONE after a second finger lifts, DRAG for one finger, ZOOM for a
     * pinch.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private float X, Y;
    /**
     * Minimum finger travel before a swipe counts as a pan-tilt direction; initView replaces the
     * 70 px default with XBannerUtils.dp2px of 33.
     */
    private int moveStep = 70; //movewindow移动距离 px

    /**
     * Finds earlier saved files by alarm id, letting the download methods report an existing file
     * instead of downloading again.
     */
    private AlbumTools albumTools = new AlbumTools(); //快照相册保存
    /**
     * Path of the last saved screenshot, passed to onClickScreenshot when the thumbnail is tapped.
     */
    private String screenshotUrl;
    /**
     * Set whenever a task is started or switched; the next MNTS_RUNNING status clears it and calls
     * mVideoRunable.clearAll, dropping frames left from the previous source.
     */
    private boolean isRecordPlayChange = false; //录播切换// 播放是否发生切换
    /**
     * While true, mntsStatefinished and mntsStateDestroyed leave the finished tip alone;
     * mnts_Running clears it.
     */
    private boolean isSwitch = false;
    /**
     * Set true by setLandscapeLayout and false by setPortraitLayout and setToolVisibility.
     */
    private boolean isFullScreen = false; //默认点竖屏
    /**
     * Makes setPTZRemoveAudioTask run once per gesture; finger up resets it.
     */
    public boolean isTouch = false;//当视频在放大平移时
    /**
     * Set by releaseTask and cleared by the start methods. The background parts of
     * setLinkToStartTask and startLive read it after creating tasks and tear them down again if a
     * release happened in between.
     */
    private boolean isReleased = false;  //控制退出销毁标志
    /**
     * Set when the view is detached and cleared when its window regains focus; image loads and
     * posted callbacks return early while it is set.
     */
    private boolean isDestroy = false;
    /**
     * True while a 24-hour cloud recording task plays; reset by every cleanup and finish path.
     */
    private boolean is24RecordPlay;
    /**
     * Set by setDevPic once a frame was available to save.
     */
    boolean isBackFinish;
    /**
     * Chooses the talk button: true shows tv_phoneTalkScreen, false mn_HoldAndTalkView. It is read
     * from SharedPreferUtils per serial, with AbilityTools.isSupportTalk as the default.
     */
    private boolean isDoubletalk;
    /**
     * Mirrors whether llFourg is showing.
     */
    private boolean isFourVisibile;
    /**
     * False after a failed alarm picture request; OnPicDownloadData sets it true, which stops
     * MainHandler from retrying.
     */
    private boolean isLinkSucc;
    /**
     * Set by setDestory; the next mnts_tryConnectWake consumes it and skips startLive once.
     */
    boolean isRunningLOW;
    //是否是分享设备
    private boolean isShareDev;
    boolean ismAudioEnable;
    /**
     * Makes stopPTZAudio act only once per gesture; reset on finger up and when the joystick is
     * released.
     */
    boolean isstopPTZAudio;
    /**
     * Flips to true on the first frame of a task, when videoOpenTime is stamped; setVideoOpenFalse
     * resets both.
     */
    boolean videoisOpen;//视频是否打开了
    /**
     * AudioTrack buffer size in bytes; startAudio doubles the minimum for TF card mode.
     */
    int nBufSize;
    NV21ToBitmap nv21ToBitmap;
    /**
     * Device being shown; many paths read it, so it is set by setDeviceInfo, setLinkToStartTask,
     * showPerPic and showMultiPerPic before use.
     */
    DevicesBean mDevice;// 设备信息

    /**
     * Nulled by finishControl; many paths check it before loading strings or images.
     */
    private Context mContext;
    /**
     * Connection timeout: startProgressTimer arms it for 15 s, or 60 s on the first connect of a
     * type 17 device, and OnMTimerFinished treats its expiry as a failed open.
     */
    private MTimer mTimer;
    /**
     * Long-press timer built with the value 2000, the action OnMTimerFinished treats as a long
     * press; ACTION_DOWN arms it for one second and ACTION_UP stops it.
     */
    private MTimer longClockTime;
    /**
     * Auto-hide timer for the full-screen tool bar, created on first use in startTouchDisplay.
     */
    MTimer touchTimer;
    /**
     * Timer and task that restart audio 650 ms after a pan-tilt move ends; see startYTZTimerTask.
     */
    Timer m_timeSr;
    TimerTask m_timeTasSk;
    /**
     * Timer and task that hide the joystick 7 s after its last use; see startTimerTask.
     */
    TimerTask m_timeTask;
    Timer m_timer;
    Timer timerAlart;
    TimerTask timerTaskAlart;
    /**
     * Wake-up reconnect attempts for low-power devices; OnTaskStatus stops retrying once it
     * reaches 61.
     */
    int tipCount;// 唤醒重连次数
    private OnVideoComeLinstener videoComeLinstener;//视频回调时间
    /**
     * Record list JSON of the current TF clip, kept so retry and replay can restart the same
     * range.
     */
    private String mRecordJson;
    /**
     * Fetches presigned cloud clip URLs; answers arrive in onCVideoAuthorizationSuc or
     * onCVideoAuthorizationFailed.
     */
    private MNCVideoAuthorizationHelper authorizationHelper;
    private DoorWakeUpHeper doorWakeUpHeper;
    /**
     * Created only for shared devices; mnts_Running reports watch time through it for live
     * playback.
     */
    private ShareWatchTimeHelper watchTimeHelper;

    //接口
    private MNgMoudleLinstener mNgMoudleLinstener;
    /**
     * Receives single, double and long clicks of an NVR tile together with mArea.
     */
    private MNNvrControlLinstener nvrControlLinstener;
    /**
     * Main host callback for state, capture, recording, download, stream, talk and decrypt events.
     */
    MNPlayControlLinstener mnPlayControlLinstener;// 视频播放状态回调

    /**
     * Receives user actions that need a permission check first: screenshot, recording, sound,
     * hold-to-talk and phone talk.
     */
    private MNPremissionLinstener mnPremissionLinstener;
    /**
     * Told by OnTaskStatus when a type 17 or low-power device reaches MNTS_RUNNING.
     */
    MNWakeUpControlLinstener mnWakeUpControlLinstener;//低功耗门铃回调// 休眠唤醒回调

    /**
     * Receives task status ordinals: MNTS_RUNNING from mnts_Running, other values from
     * OnTaskStatus and mnts_Connect_failed.
     */
    private LiveStatusLinstener mLiveStatusLinstener; //播放状态// 视频状态

    /**
     * 主线程消息处理
     */
    private MainHandler myHandler = new MainHandler(this);
    /**
     * Runs the blocking native calls so the UI thread does not wait on task creation, destroy,
     * pause, resume or pan-tilt; a cached pool starts a new thread when none is idle.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Renderer scale thresholds for a one-finger drag: above them the drag pans the zoomed
     * picture, at or below them it becomes a pan-tilt swipe. mXiMiTip applies to one device model
     * string, mTip to all others.
     */
    private float mXiMiTip = 1.1065753F;
    private float mTip = 1.0481482F;
    boolean isWhiteTip = false;
    /**
     * Talk mode for onVolumeBack, which ignores volume updates while this is 80; it starts at 81.
     */
    private int talk_Model = 81;
    /**
     * Lets the first portrait layout skip starting the auto-hide timer.
     */
    boolean isFristInPortraitLayout = true;
    /**
     * Grid position of this tile, passed back in NVR click callbacks.
     */
    private int mArea = 0;
    /**
     * Reused buffer for getLocationInWindow when placing the stream pop-up.
     */
    int[] location = new int[2];
    /**
     * Speaker state captured when a talk session starts, so stopPhoneTalk and
     * stopPhoneTalkAndPoused can restore it.
     */
    private boolean originalAudio = false;
    /**
     * 1 for hold-to-talk and 2 for phone talk; passed as the mode to _talkRecorder.Start.
     */
    int tipAudioModel = 1;
    /**
     * False while a cloud URL authorization is in flight; setCloudVideoUrlAndPlay will not request
     * another until a success or failure callback sets it true again.
     */
    boolean authorizaIsSuc = true;
    /**
     * Makes startProgressTimer arm the 60-second timeout for type 17 devices only on the first
     * connect; later connects of such a device start no timeout.
     */
    boolean isComeFirst = true;
    /**
     * Manual retry count: each retry tap adds one, the third shows the network state instead of
     * reconnecting, and a running stream resets it to 0.
     */
    private int btnTryCount = 0;
    /**
     * Set after a manual retry or once playback runs; while true, OnTaskStatus does not start the
     * wake-up retry loop for low-power devices.
     */
    public boolean tipBtnConnect = false;
    /**
     * Start and end time of the TF clip, kept with mRecordJson so retry or replay can call
     * playTfCardVideoChange with the same range.
     */
    private String tfStartAlarmTime = null;/// 文件开始时刻
    private String tfEndAlarmTime = null;/// 文件结束时刻
    /**
     * Target MP4 path of the TF download, echoed in its status callbacks.
     */
    private String tfDownloadMp4Path = null;//卡录像下载的地址// tf卡录像下载保存路径
    /**
     * True while a TF download runs; mntsStateDestroyed then only hides the spinner and tip.
     */
    private boolean isDownloadTfVideo = false;
    /**
     * Single-download guard for cloud clips and images: a second request while it is true only
     * shows a toast, and the completion and failure paths clear it.
     */
    boolean isDownLoadCloudVideo = false;
    /**
     * Marks that down4GImage waits for OnPicDownloadData, so the picture callback reports the
     * finished download.
     */
    boolean isDownload4GImage = false;
    /**
     * Alarm id of the picture download in flight; OnPicDownloadData reacts only to a picture whose
     * index equals it, then clears it.
     */
    String download4GPicId = "";
    /**
     * Time in milliseconds of the first frame of the current task.
     */
    long videoOpenTime = 0L;
    /**
     * Total traffic in megabytes from the latest frame, bytes / 1024 / 1024.
     */
    double totalFlow = 0.0;
    /**
     * Rate objects built once and passed to MNJni.SwitchPlayRate by setVideoPlaySpeed.
     */
    MNJni.MNPlayRateType MPRT_NORMAL_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_NORMAL.ordinal());
    MNJni.MNPlayRateType MPRT_SLOW_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_SLOW.ordinal());//慢播放
    MNJni.MNPlayRateType MPRT_FAST_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_FAST.ordinal());//快播放
    /**
     * Last known task status as an MNTaskStatusCode ordinal, or 404 when the NVR channel has no
     * camera; most status updates keep 404 instead of overwriting it.
     */
    private int mn_TaskStatus = 0;
    /**
     * Raw status from OnTaskStatus, read by nvrChannalIdHadIpc to rebuild the overlay once an NVR
     * channel turns out to have a camera.
     */
    private int mn_NVRTaskStatus = 0;
    /**
     * True after a task handle was handed in from outside; it makes the first frame run
     * mnts_Running even when no loading tip shows, and mnts_Running clears it.
     */
    private boolean videoTaskIsSeted = false;
    /**
     * Stops a repeated MNTS_STOPPED from reporting the TF download twice and keeps a later offline
     * or failure status from reporting a finished download as failed.
     */
    private boolean downtfVideoFinished = false;
    /**
     * Current touch mode, one of NONE, DRAG or ZOOM.
     */
    private int mode = NONE;
    /**
     * Distance between the two fingers when the second went down; pinch zoom measures its change
     * from here.
     */
    float oldDist = 0.0F;
    /**
     * Clamp limit for renderer angles or offsets, chosen from the current scale on finger up.
     */
    float base = 1.5F;
    /**
     * Set to 1 when a drag at low zoom falls through to pan-tilt; on finger up it resets the
     * renderer offset and scale to their initial values.
     */
    private int flag = 0;
    private float MaxZomm = 4.0F;
    /**
     * Taps counted on the same view within the 200 ms window opened by onTouchClick, with the last
     * tapped view and a spare flag.
     */
    int _nClickedCount = 0;
    View _lastClieckView = null;
    int _clickFlag = 0;
    /**
     * Chooses whether zoom and pivot act on the GL view alone (true) or on this whole view
     * (false).
     */
    boolean isLandscape = true;
    /**
     * True while the pinch scale is above 1; a drag then moves the pivot instead of panning the
     * renderer or driving pan-tilt.
     */
    private boolean iscale = false;
    /**
     * When true, pinch moves are not handled so an outer view can take them.
     */
    public boolean isIntercept = false;
    /**
     * Current pan-tilt direction code: 0 none, 1 right, 2 left, 3 down, 4 up, and 5 to 8 for the
     * diagonals set in initSetEightPTZ. A repeated move in the same direction sends no new
     * command, and finger up sends a stop only when it is nonzero.
     */
    int ptzFlag = 0;
    /**
     * Preset index and name from setPrePosition, echoed to onSetSessionCtrl when the device
     * answers.
     */
    private String mSetPointIndex = "0";
    /**
     * Value echoed to onDelSessionCtrl; delPrePosition stores its name argument here.
     */
    private String mDelPrePositionId = "0";
    /**
     * Preset index echoed to onGotoSessionCtrl.
     */
    private String mGotoPointIndex = "0";
    private String pointPreview = null;
    /**
     * Whether a saved screenshot plays the shrinking thumbnail animation.
     */
    private boolean showScreenshotAnimation = true;//是否显示截屏动画
    /**
     * Multi-screen flags from setSufferViewState: is4Screen makes mnts_Running pick stream 1 for
     * NVR tiles, and either flag lets the GL view show.
     */
    private boolean is4Screen = true;//是否已经多画面展示了
    private boolean is4ScreenShow = true;//是否显示多画面下的视频
    /**
     * Set false whenever a device-stored alarm picture is requested, allowing OnPicDownloadData to
     * put the picture on screen.
     */
    boolean isCloseDevPicVideoOpen = false;
    /**
     * True until the first live decrypt prompt or success, so the first encrypted live stream
     * opens the password dialog at once.
     */
    private boolean isFristPlayLive = true;
    /**
     * Id of what the view shows now, the serial for live and the alarm id for cloud;
     * onEncryptedDataNotify ignores notifications for other ids.
     */
    private String mOnlyId = null;
    private String mShowUrl = null;
    /**
     * Reused list holding one download bean when an encrypted cloud image password is submitted.
     */
    List<AlarmDownloader.DownloadBean> downloadBeanList = new ArrayList<>();
    /**
     * Key ssid plus onlyId of the last cloud-progress password prompt; a repeat prompt for the
     * same key shows the failure line, and cancel or dismiss clears it.
     */
    private String errRecordId = null;
    /**
     * Arguments of the latest onDecryptClick, read when the user submits the dialog.
     */
    private String decryptSsid = null;
    private String decryptOnlyId = null;
    private String decryptUrl = null;
    private SecretLayout.EncryptedType decryptEncryptedType = null;

    private static final int SEEKBAR_BASE_NUM = 100;

    /**
     * Both constructors inflate and wire the whole view, so it works whether created in code or
     * from XML.
     */
    public PrilaLixPlayControl(Context context) {
        super(context);
        initView(context);
    }

    public PrilaLixPlayControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout, binds the child views, sets up the GL renderer and listeners, and
     * records the default player size. The constructors call it, so renderer, mainParams, the
     * timers and both runables exist from construction on.
     */
    private void initView(Context mContext) {
        // Inflating first is required; every findViewById below looks inside the inflated layout.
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
        // The renderer has to be set before the view is attached; RENDERMODE_WHEN_DIRTY draws only
        // when requestRender is called, which onRunableVideoData and onTouch do after each frame
        // or gesture step.
        renderer = new GLFrameRenderer();
        mGlsfView.setEGLContextClientVersion(2);
        mGlsfView.setRenderer(renderer);
        mGlsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Overlays start hidden; the mode setters and state methods reveal them as needed.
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
        // Saved so showScreenshotByUrl can restore the full-size thumbnail after its animation end
        // replaced the params with a small box.
        ivScreenshotParams = (FrameLayout.LayoutParams) ivScreenshot.getLayoutParams();
        // Registers this view with the native processors and creates timers and runables, so it
        // has to run before any task starts.
        initLinstener();
        nv21ToBitmap = new NV21ToBitmap(this.mContext);
        moveStep = XBannerUtils.dp2px(this.mContext, 33.0F);
        llFourg.setOnClickListener(this);
        initScreenOriatation();
        //三秒后隐藏控制面板
        myHandler.removeMessages(SINGLE_CLICK_CODE);
        myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000L);
    }

    /**
     * Applies one VIEW_MODEL preset to the overlay on the UI thread, so it may be called from a
     * worker thread. In cloud-progress mode the playing and paused presets keep the seek bar
     * visible and restart the three-second auto-hide.
     */
    public void showCenterView(MNControlAction.VIEW_MODEL model) {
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
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    cloudTools.setVisibility(View.VISIBLE);
                    alarmVideoLay.setVisibility(View.GONE);
                } else {
                    cloudTools.setVisibility(View.GONE);
                }
                tvTipMsg.setVisibility(View.GONE);
                tvTipMsg.setText(getContext().getString(R.string.task_getdata));
            } else if (model == MNControlAction.VIEW_MODEL.LIVE_PLAYING) {
                llPlayTip.setVisibility(View.GONE);
                pbProgress.setVisibility(View.GONE);
                btnRego.setVisibility(View.GONE);
                tvTipMsg.setVisibility(View.GONE);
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
                // While AppStatusManager.isUpdateUIState is set, the failure preset leaves the
                // retry button and the tip text untouched.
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

    /**
     * Shows the mobile data prompt for true, unless the tip currently reads the loading or
     * connection-failed string, so the prompt never covers those messages; false hides it.
     * isFourVisibile follows the result.
     */
    public void setFourg(boolean fourg) {
        if (fourg) {
            LogUtil.i("PrilaLixPlayControl", "setFourg VISIBLE");

            if (mContext != null && tvTipMsg.getVisibility() == View.VISIBLE
                    && mContext.getString(R.string.task_getdata).equals(tvTipMsg.getText().toString())) {
                llFourg.setVisibility(View.GONE);
                isFourVisibile = false;
            } else if (mContext != null && tvTipMsg.getVisibility() == View.VISIBLE
                    && mContext.getString(R.string.task_connect_failed).equals(tvTipMsg.getText().toString())) {
                llFourg.setVisibility(View.GONE);
                isFourVisibile = false;
            } else {
                llFourg.setVisibility(View.VISIBLE);
                isFourVisibile = true;
            }
        } else {
            llFourg.setVisibility(View.GONE);
            isFourVisibile = false;
        }
    }

    public void setMbTextVi() {
        tvDataflow.setVisibility(View.VISIBLE);
    }

    public void setFourGGone() {
        llFourg.setVisibility(View.GONE);
        isFourVisibile = false;
    }

    /**
     * Only ismAudioEnable is stored; state is not read.
     */
    public void setMeauState(int state, boolean ismAudioEnable) {
        this.ismAudioEnable = ismAudioEnable;
    }

    /**
     * 得到屏幕尺寸大小
     */
    private int[] getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) (this.getContext());
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int naviHeight = StatusBarUtil.getNavigationBarHeight(getContext());
        int[] screenArr = new int[]{
                metrics.widthPixels,
                metrics.heightPixels
        };
        // Example: metrics 1080 × 2200 with a 126 px bar give 1080 × 2326; in landscape 2200 ×
        // 1080 gives 2326 × 1080.
        if (screenArr[0] > screenArr[1]) {
            screenArr[0] += naviHeight;
        } else {
            screenArr[1] += naviHeight;
        }
        return screenArr;
    }

    /**
     * Resets renderer angles and offsets to 0 and the zoom to 1, then lets LivePlayActivity
     * restore its tab background.
     */
    public void setRender() {
        if (renderer != null) {
            renderer.mAngleX = 0;
            renderer.mAngleY = 0;
            renderer.mX = 0;
            renderer.mY = 0;
        }
        setScale(1);

        if (LivePlayActivity.Instance != null)
            LivePlayActivity.Instance.setTabBackGround(true);
    }


    /**
     * Hides the joystick and the tool bar; used by the joystick timer and when a swipe starts
     * pan-tilt.
     */
    public void setRound() {
        LogUtil.i("klklklkl", "====== setRound ltoolsLay.setVisibility(GONE) 4444 ======");
        rvRockerViewBg.setVisibility(GONE);
        ltoolsLay.setVisibility(GONE);
    }

    /**
     * Schedules a one-shot hide of the joystick after 7 s. cancelTimerTask runs first and a fresh
     * Timer and TimerTask are built, because a cancelled java.util.Timer or TimerTask cannot be
     * scheduled again.
     */
    public void startTimerTask() {
        try {
            cancelTimerTask();
            if (m_timer == null)
                m_timer = new Timer();
            if (m_timeTask == null) {
                m_timeTask = new TimerTask() {

                    @Override
                    public void run() {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i("klklklkl", "======startTimerTask  ltoolsLay.setVisibility(VISIBLE) 555 ======");
                                // Tagging gone records that the joystick was hidden on purpose.
                                rvRockerViewBg.setTag("gone");
                                setRound();
                            }
                        });
                    }
                };
            }
            m_timer.schedule(m_timeTask, 7000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels and drops both joystick timer objects, so the next startTimerTask creates new ones.
     */
    public void cancelTimerTask() {
        try {

            if (m_timer != null) {
                m_timer.cancel();
                m_timer = null;
            }
            if (m_timeTask != null) {
                m_timeTask.cancel();
                m_timeTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates touchTimer once and restarts it for 4 s. When it fires, the tool bar and joystick
     * hide unless ltoolsLay's tag is on, which onTalk sets during hold-to-talk; in live mode the
     * screen-size buttons hide too.
     */
    public void startTouchDisplay() {

        LogUtil.i(TAG, "=-=-=-=- startTouchDisplay -=-=-=-=");
        if (touchTimer == null) {
            touchTimer = new MTimer((timer) -> {
                if (myHandler != null) {
                    myHandler.post(() -> {
                        if (!"on".equals(ltoolsLay.getTag())) {
                            LogUtil.i("klklklkl", "====== startTouchDisplay ltoolsLay.setVisibility(GONE) 33333333 ======");
                            ltoolsLay.setVisibility(GONE);
                            rvRockerViewBg.setTag("gone");
                            rvRockerViewBg.setVisibility(GONE);
                            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE) {
                                ivRealplayerFullScreen.setVisibility(GONE);
                                ivRealplayerBackScreen.setVisibility(GONE);
                            }
                        }
                    });
                }
            });
        }
        touchTimer.startTimer(4000);
    }

    /**
     * 80 shows the phone-talk button and 81 the hold-to-talk button; other values change nothing.
     */
    @Override
    public void setTalkModel(int modelVoice) {
        if (modelVoice == 80) {
            tv_phoneTalkScreen.setVisibility(VISIBLE);
            mn_HoldAndTalkView.setVisibility(GONE);
        } else if (modelVoice == 81) {
            tv_phoneTalkScreen.setVisibility(GONE);
            mn_HoldAndTalkView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the mode and applies its screen preset. The cloud modes keep is24RecordPlay as it is;
     * the other branches reset it. Only plain cloud mode shows ivTfPlay.
     */
    @Override
    public void setVideoModel(MNControlAction.MN_VIDEO model) {
        VIDEO_MODEL = model;
        if (model == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE) {
            is24RecordPlay = false;
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            cloudVideoModelScreen();
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                cloudTools.setVisibility(GONE);
                ivRealplayerFullScreen.setVisibility(GONE);
                ivTfPlay.setVisibility(View.GONE);
            } else {
                cloudTools.setVisibility(View.GONE);
                ivTfPlay.setVisibility(View.VISIBLE);
            }
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            is24RecordPlay = false;
            tfCardVideoModelScreen();
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
            is24RecordPlay = false;
            nvrVideoModelScreen();
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA) {//报警回看
            is24RecordPlay = false;
            setAlarmAraeModel();
            cloudTools.setVisibility(GONE);
        }
    }


    /**
     * Live preset: tool bar visible, joystick hidden.
     */
    private void liveVideoModelScreen() {
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(View.VISIBLE);
    }

    /**
     * Pan-tilt preset: tool bar and joystick both visible.
     */
    private void ptzVideoModelScreen() {
        rvRockerViewBg.setVisibility(View.VISIBLE);
        ltoolsLay.setVisibility(View.VISIBLE);
    }

    /**
     * Cloud preset: joystick and tool bar hidden, with the joystick tagged gone.
     */
    private void cloudVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
    }

    /**
     * Alarm-area preset; it also hides the tip and both screen-size buttons, since this view has
     * no tool bar.
     */
    private void setAlarmAraeModel() {//报警回看
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        tvTipMsg.setVisibility(GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
        ivRealplayerBackScreen.setVisibility(GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
    }

    /**
     * TF card preset: hides the live tools and shows ivTfPlay; the full-screen button shows only
     * in portrait because landscape already fills the screen.
     */
    private void tfCardVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        tvTipMsg.setVisibility(GONE);
        ivTfPlay.setVisibility(VISIBLE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.i(TAG, "tfCardVideoModelScreen == VISIBLE");
            ivRealplayerFullScreen.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i(TAG, "tfCardVideoModelScreen == GONE");
            ivRealplayerFullScreen.setVisibility(GONE);
        }
    }

    /**
     * NVR preset: hides the live tools; the tip text stays for the two NVR_LIVE modes so a
     * no-camera message remains readable.
     */
    private void nvrVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        if (!(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            tvTipMsg.setVisibility(GONE);
        }

        ivRealplayerBackScreen.setVisibility(GONE);
        // Device type 4 gets a different hold-to-talk icon.
        if (mDevice != null && mDevice.getType() == 4) {
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice_n);
        } else {
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
        }
        tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
    }

    /**
     * Chooses the preview for a device. A missing local file clears its cached path under cutoPic
     * for mDevSn so it is not tried again. Encrypted devices show the password layout instead of a
     * picture; otherwise the local file wins over the server URL.
     */
    public void setYlPic(String localUrl, String serverUrl) {
        LogUtil.i(TAG, "加密状态 ：localimagurl :" + localUrl +" ， serverImg ："+serverUrl +" , Encryption : " + AbilityTools.isSupportVideoEncryption(mDevice  ) );
        boolean isLoadLocPic = false;
        if (!TextUtils.isEmpty(localUrl)) {
            File file = new File(localUrl);
            if (file.exists()) {
                isLoadLocPic = true;
                //文件存在
            } else {
                //文件不存在
                SharedPreferUtils.write("cutoPic", mDevSn, "");
            }
        }
        if (AbilityTools.isSupportVideoEncryption(mDevice)) {
            // 获取该设备加密标识
            boolean encryptionStatus = EncryptedDeviceManager.getInstance().getEncryptionStatus(mDevice.getSn(), mDevice.getEncryption());
            LogUtil.i(TAG, "加密状态 ："+encryptionStatus);
            // Encrypted devices get the password cover and no preview until decryption succeeds.
            if (encryptionStatus) {
                //设置加密界面显示用户密码输入界面
                ivLiveImage.setVisibility(View.GONE);
                mainFrameToolLay.setVisibility(View.GONE);
                rlSecretLayout.setVisibility(View.VISIBLE);
                framePasswordLoadingLay.setVisibility(View.VISIBLE);
            } else {
                //显示背景图片
                rlSecretLayout.setVisibility(View.GONE);
                mainFrameToolLay.setVisibility(View.VISIBLE);
                framePasswordLoadingLay.setVisibility(View.GONE);
                if(isLoadLocPic) {
                    GlideUtil.getInstance().load(getContext(), ivLiveImage, localUrl);
                } else {
                    GlideUtil.getInstance().load(getContext(), ivLiveImage, serverUrl);
                }
            }
        } else {
            rlSecretLayout.setVisibility(View.GONE);
            mainFrameToolLay.setVisibility(View.VISIBLE);
            framePasswordLoadingLay.setVisibility(View.GONE);
            if(isLoadLocPic) {
                GlideUtil.getInstance().load(getContext(), ivLiveImage, localUrl);
            } else {
                GlideUtil.getInstance().load(getContext(), ivLiveImage, serverUrl);
            }
        }

    }

    /**
     * Loads a picture into the preview image without any fallback or encryption check.
     */
    public void setPreviewImage(String pic) {
        LogUtil.i(TAG,"setPreviewImage : " + pic);
        GlideUtil.getInstance().load(mContext,ivLiveImage,pic);
    }

    /**
     * Sets mDevice and loads its preview: a cached local snapshot if the file exists, then the
     * logo URL, then a placeholder. Device type 4 stores snapshots per channel, so its cutoPic key
     * is serial plus channels.
     */
    public void showPerPic(DevicesBean item) {
        mDevice = item;
        String logoUrl = item.getLogo();
        String localImageUrl;
        if (item.getType() == 4) {
            LogUtil.i(TAG, "showPerPic item.getType() == 4 =====");
            localImageUrl = SharedPreferUtils.read("cutoPic", item.getSn() + item.getChannels(), "");
        } else {
            LogUtil.i(TAG, "showPerPic item.getType() != 4 =====");
            localImageUrl = SharedPreferUtils.read("cutoPic", item.getSn(), "");
        }
        // An empty cached path goes straight to the logo URL, even when it is null.
        if (!"".equals(localImageUrl)) {
            File file = new File(localImageUrl);
            if (file.exists()) {
                LogUtil.i(TAG, "showPerPic 文件存在 =====");
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, localImageUrl);
            } else if (logoUrl != null) {
                LogUtil.i(TAG, "showPerPic logoUrl存在 =====" + logoUrl);
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, logoUrl);
            } else {
                LogUtil.i(TAG, "showPerPic 文件不存在 = logoUrl不存在 ====");
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, R.mipmap.pl_img_home);
            }
        } else {
            //显示网络
            LogUtil.i(TAG, "showPerPic logoUr =====" + logoUrl);
            if (mContext == null)
                return;
            GlideUtil.getInstance().load(mContext, ivLiveImage, logoUrl);
        }
        // A type 4 channel marked 404 keeps the image invisible so the no-camera tip shows alone.
        if (item.getType() == 4 && mn_TaskStatus == 404) {
            //设备不存在
            ivLiveImage.setVisibility(View.INVISIBLE);
        } else {
            ivLiveImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param device
     * @Title: showMultiPerPic
     * @Description: 设置多屏图片
     */
    public void showMultiPerPic(DevicesBean device) {
        String localImageUrl = SharedPreferUtils.read("mutil_screem_local", "mutil_" + device.getSn() + device.getChannels(), "");
        if (TextUtils.isEmpty(localImageUrl)) {
            showPerPic(device);
        } else {
            File file = new File(localImageUrl);
            if (file.exists()) {
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, localImageUrl);
            } else {
                showPerPic(device);
            }
        }
    }

    /**
     * @param deviceBean
     * @param file
     * @Title: showMultiPerPic
     * @Description: 多屏封面
     */
    public void showMultiPerPic(DevicesBean deviceBean, File file) {
        // A given file is shown directly with a placeholder; a null file falls back to the
        // key-based overload.
        LogUtil.i(TAG,"showMultiPerPic devName : " + deviceBean.getDev_name() +" , channelId : " + deviceBean.getChannels() + " , file : " + file);
        ivLiveImage.setVisibility(View.VISIBLE);
        if (file != null) {
            LogUtil.i(TAG,"showMultiPerPic filePath : " + file.getPath());
            // No image load starts once the view is detached.
            if(isDestroy){
                return;
            }
            GlideApp
                    .with(mContext)
                    .load(file)
                    .dontAnimate()
                    .fitCenter()
                    .error(R.mipmap.pl_img_home)
                    .placeholder(R.mipmap.pl_img_home)
                    .into(ivLiveImage);
        }else {
            showMultiPerPic(deviceBean);
        }
        // mDevice is only set here after the picture call; the fallback path has already set it
        // through showPerPic.
        mDevice = deviceBean;
    }


    /*
     * 播放直播视频
     * */
    public void setLinkToStartTask(DevicesBean device, int id, int stream) {
        // Starts a live stream: UI goes to connecting at once, then a worker links the device if
        // needed and creates the live and speaker tasks under mVideoTaskLock.
        ACTION_STATE = 0;
        isReleased = false;
        llPlayTip.setVisibility(VISIBLE);
        // mntsStateConnecting posts to the UI thread, so the spinner and timeout start even though
        // the task is built later.
        mntsStateConnecting();
        setPlayType(ACTION_STATE);
        this.mDevice = device;
        mDevSn = device.getSn();
        mDevChannelId = id;
        mStream = stream;

        // Any nonzero authority marks a shared device; the flag is never cleared here.
        if (device.getAuthority() != 0) {
            isShareDev = true;
        }

        try {
            // Everything in this block blocks on native calls and must stay off the UI thread.
            cachedThreadPool.execute(() -> {
                AbilityTools.isNewProtocol(mDevice, true);
                LogUtil.i(TAG, "-- setLinkToStartTask --");

                // Links a device with no P2P session. The else branch reduces to status FAILED:
                // that link is destroyed and rebuilt, while LINKING and LINKED sessions are left
                // alone. Constants.DEVLIST gains the serial without duplicates.
                if (MNJni.GetDeviceLinkStatus(mDevSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, device.getDev_name() + " , " + VIDEO_MODEL + " ， 连接状态：MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.LinkToDevice(mDevSn, isShareDev);
                    if (!Constants.DEVLIST.contains(mDevSn)) {
                        Constants.DEVLIST.add(mDevSn);
                    }
                } else if (MNJni.GetDeviceLinkStatus(mDevSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()
                        && MNJni.GetDeviceLinkStatus(mDevSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                        &&
                        MNJni.GetDeviceLinkStatus(mDevSn)
                                == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, device.getDev_name() + " , " + VIDEO_MODEL + " ， 连接状态 = MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.DestroyLink(mDevSn);
                    MNJni.LinkToDevice(mDevSn, isShareDev);
                    if (!Constants.DEVLIST.contains(mDevSn)) {
                        Constants.DEVLIST.add(mDevSn);
                    }
                }

                // The lock makes the live and speaker handles appear together, so cleanTasks,
                // which only destroys the video task when tryLock succeeds, cannot run between
                // them.
                mVideoTaskLock.lock();
                isRecordPlayChange = true;
                boolean isFourgAbility;
                // 4G ability is true only when the ability chain exists and fourgEnable equals 1;
                // a missing link counts as false.
                if (mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getFourgAbility() != null && mDevice.getSupport_ability().getFourgAbility().getFourgEnable() == 1)
                    isFourgAbility = true;
                else
                    isFourgAbility = false;
                // LiveTaskManager receives the current handle as its last argument, and its result
                // replaces lVideoTaskContext.
                lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream, mDevice.getType(), isFourgAbility, lVideoTaskContext);
                // Frames are only delivered while mVideoRunable runs, so it is started with the
                // task.
                if (!mVideoRunable.isRunning()) {
                    mVideoRunable.startRun();
                }

                lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
                mVideoTaskLock.unlock();
                // releaseTask may have run while the tasks were built; in that case they are torn
                // down again at once.
                if (isReleased) {
                    LogUtil.i(TAG, "--MNJni startPlayer startLive isReleased cleanTasks --");
                    cleanTasks();
                } else {
                    LogUtil.i(TAG, "--startPlayer startLive --");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on the UI thread right after the worker was queued, so the stream button shows the
        // requested stream before the task exists.
        setStreamView(mStream);
        // The talk button choice is per serial, defaulting to the device's talk support.
        isDoubletalk = SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice));
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
        // Shared devices get a watch-time helper, and without pan-tilt rights the joystick is
        // hidden and tagged gone.
        if (mDevice.getAuthority() != 0) {
            watchTimeHelper = new ShareWatchTimeHelper(new ShareWatchTimeView() {
                @Override
                public void onShareWatchTimeFailed(String erroMsg) {

                }

                @Override
                public void onShareWatchTimeSuc() {

                }
            });
            if (AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority())) {
                //隐藏摇杆View
                rvRockerViewBg.setTag("gone");
                rvRockerViewBg.setVisibility(GONE);
            }
        }
        // ACTION_STATE stays 0 (live), which the retry and play buttons read to choose live
        // reconnection.
        ACTION_STATE = 0;
    }

    /**
     * Links devSn on a worker without starting a task: an absent session is linked, a FAILED one
     * is destroyed and relinked, and LINKING or LINKED sessions are left alone.
     */
    public void linkToStartTask(String devSn, boolean shareDev) {
        LogUtil.i(TAG, "linkToStartTask : " + devSn + " , " + shareDev);
        try {
            cachedThreadPool.execute(() -> {

                if (MNJni.GetDeviceLinkStatus(devSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, VIDEO_MODEL + "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.LinkToDevice(devSn, shareDev);
                    if (!Constants.DEVLIST.contains(devSn)) {
                        Constants.DEVLIST.add(devSn);
                    }
                } else if (MNJni.GetDeviceLinkStatus(devSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()
                        && MNJni.GetDeviceLinkStatus(devSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                        &&
                        MNJni.GetDeviceLinkStatus(devSn)
                                == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, VIDEO_MODEL + "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.DestroyLink(devSn);
                    MNJni.LinkToDevice(devSn, shareDev);
                    if (!Constants.DEVLIST.contains(devSn)) {
                        Constants.DEVLIST.add(devSn);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the device and channel for later starts without starting anything. mOnlyId becomes
     * the serial so encrypted-data notifications for this device match, and the password layout is
     * primed for a live preview.
     */
    @Override
    public void setDeviceInfo(DevicesBean device, int id) {
        this.mDevice = device;
        mDevSn = device.getSn();
        mOnlyId = mDevSn;
        rlSecretLayout.setDevSn(mDevSn);
        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, device.getLogo(), SecretLayout.EncryptedType.Encrypted_LINE_PER);
        mDevChannelId = id;
        isDoubletalk = SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice));
        if (device.getAuthority() != 0) {
            isShareDev = true;
        }
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
        // Device type 4 cannot start talk from either button.
        if (mDevice.getType() == 4) {
            mn_HoldAndTalkView.setEnabled(false);
            tv_phoneTalkScreen.setEnabled(false);
        } else {
            mn_HoldAndTalkView.setEnabled(true);
            tv_phoneTalkScreen.setEnabled(true);
        }

        if (mDevice.getAuthority() != 0) {
            watchTimeHelper = new ShareWatchTimeHelper(new ShareWatchTimeView() {
                @Override
                public void onShareWatchTimeFailed(String erroMsg) {
                }

                @Override
                public void onShareWatchTimeSuc() {
                }
            });
            if (AuthorityManager.hadPTZControlAuthority(device.getAuthority())) {
                //隐藏摇杆View
                rvRockerViewBg.setTag("gone");
                rvRockerViewBg.setVisibility(GONE);
            }
        }
        // Rebinds the joystick for the new device, since 8-direction support depends on it.
        setPTZlistener();
    }

    /**
     * Sets the talk mode and shows the matching button at once.
     */
    public void setDoubletalk(boolean isDoubletalk) {
        this.isDoubletalk = isDoubletalk;
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
    }

    /**
     * ImageView实况图片方式呈现
     */
    @Override
    public void setCloudQuickBrowsePlay(Bitmap bitmap) {
        // Shows a bitmap as a still picture for a quick cloud preview. ACTION_STATE and LIVE_STATE
        // become 3, which no button branch handles, so play and retry do nothing meanwhile. A null
        // bitmap leaves everything unchanged.
        if (bitmap == null) return;
        ACTION_STATE = 3;
        LIVE_STATE = 3;
        if (alarmVideoLay.getVisibility() != View.GONE) {
            alarmVideoLay.setVisibility(View.GONE);
        }
        if (toolPlay.getVisibility() != View.GONE) {
            toolPlay.setVisibility(View.GONE);
        }
        if (pbProgress.getVisibility() != View.GONE) {
            pbProgress.setVisibility(View.GONE);
        }
        if (btnRego.getVisibility() != View.GONE) {
            btnRego.setVisibility(View.GONE);
        }
        if (tvTipMsg.getVisibility() != View.GONE) {
            tvTipMsg.setVisibility(View.GONE);
        }
        if (ivLiveImage.getVisibility() != View.VISIBLE) {
            ivLiveImage.setVisibility(View.VISIBLE);
        }
        ivLiveImage.setImageBitmap(bitmap);
    }


    /**
     * Opens a cloud alarm: clears any running task, links 4G-style devices that store their own
     * pictures, then 10 ms later on the UI thread either shows the alarm picture (no video or
     * record URL) or starts playback, 24-hour record first, plain clip via authorization
     * otherwise.
     */
    @Override
    public void setCloudVideoUrlAndPlay(AlarmsBean cloudAlarm) {
        LogUtil.i(TAG, " ======= setCloudVideoUrlAndPlay : " + cloudAlarm.getDevName() +" , "+ cloudAlarm.getDeviceSn() + " , " + cloudAlarm.getAlarmId()+ "=======");
        isDownLoadCloudVideo = false;
        // ACTION_STATE 1 in the cloud modes and 2 otherwise decides which replay branch the retry
        // and play buttons take later.
        ACTION_STATE = 2;
        if(VIDEO_MODEL ==  MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL ==  MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
            ACTION_STATE = 1;
            LIVE_STATE = 1;
        }
        mCloudAlarm = cloudAlarm;
        mDevSn = mCloudAlarm.getDeviceSn();
        rlSecretLayout.setDevSn(mDevSn);
        mOnlyId = mCloudAlarm.getAlarmId();
        // A password dialog left over from the previous alarm is closed.
        if (decryptDialog != null && decryptDialog.isShowing()) {
            LogUtil.i(TAG, "===  setCloudVideoUrlAndPlay decryptDialog.dismiss()  ===");
            decryptDialog.dismiss();
        }
        // Cancels a pending picture retry from the previous alarm.
        myHandler.removeMessages(DOWNLOAD_4G_IMAGE_CODE);
        try{
            cachedThreadPool.execute(() -> {
                // Only alarms with a video source stop rendering and show connecting; picture-only
                // alarms keep the frame until the picture branch.
                if(!TextUtils.isEmpty(cloudAlarm.getRecordUrl()) || !TextUtils.isEmpty(cloudAlarm.getVideoUrl())){
                    mVideoRunable.stopRun();
                    mntsStateConnecting();
                }
                // Any task from the previous alarm is destroyed before the new one.
                if(lVideoTaskContext != 0L){
                    LogUtil.i(TAG,"--MNJni setCloudVideoUrlAndPlay isReleased  --");
                    cleanTasks();
                }
                // Alarms with a device picture path need a P2P link to fetch the picture from the
                // device, so an absent session is linked.
                if(MNJni.GetDeviceLinkStatus(cloudAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal() && cloudAlarm.getDevImagePath() != null){
                    LogUtil.i("4gDev","PrilaLixSdkLinkToDevice  4gDev MNP2P_SESSION_STATUS_UNEXIST");
                    MNJni.LinkToDevice(cloudAlarm.getDeviceSn(), false);
                    if(!Constants.DEVLIST.contains(cloudAlarm.getDeviceSn())){
                        Constants.DEVLIST.add(cloudAlarm.getDeviceSn());
                    }
                }else if(MNJni.GetDeviceLinkStatus(cloudAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    LogUtil.i("4gDev","MNP2P_SESSION_STATUS_LINKING");
                }
                // The 10 ms post moves the view work onto the UI thread, and the isDestroy checks
                // inside stop it once the view is detached.
                myHandler.postDelayed(() -> {
                    if(isDestroy){
                        return;
                    }
                    // Picture-only alarm: switch to CLOUD_IMAGE, show the still image and hide
                    // playback controls and the progress timer.
                    if(TextUtils.isEmpty(cloudAlarm.getVideoUrl()) && TextUtils.isEmpty(cloudAlarm.getRecordUrl())){
                        view_model = MNControlAction.VIEW_MODEL.CLOUD_IMAGE;
                        ivRealplayerFullScreen.setVisibility(VISIBLE);
                        myHandler.removeMessages(SINGLE_CLICK_CODE);
                        myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE,3*1000);
                        toolPlay.setVisibility(View.GONE);
                        framePasswordLoadingLay.setVisibility(View.GONE);
                        //设备 事件
                        if(rlSecretLayout.getVisibility() != GONE){
                            rlSecretLayout.setVisibility(GONE);
                        }
                        if(ivLiveImage.getVisibility() != VISIBLE){
                            ivLiveImage.setVisibility(VISIBLE);
                        }
                        if(cloudTools.getVisibility() != View.GONE){
                            cloudTools.setVisibility(View.GONE);
                        }
                        stopProgressTimer();
                        mCloudVideoUrl = null;
                        // An http image URL loads directly for devices without encryption. For
                        // encrypted ones, a decrypted URL from EncryptedManager is used if
                        // present; otherwise the password layout is primed and the image is queued
                        // for decryption, whose result arrives in onEncryptedDataNotify.
                        if(!TextUtils.isEmpty(cloudAlarm.getImageUrl()) && cloudAlarm.getImageUrl().startsWith("http")){
                            DevicesBean deviceBySn = UserDevicesManager.getInstance().getDeviceBySn(mCloudAlarm.getDeviceSn());
                            if(deviceBySn != null && !AbilityTools.isSupportVideoEncryption(deviceBySn)){
                                if(isDestroy){
                                    return;
                                }
                                LogUtil.i(TAG,"不支持视频加密的设备，处理报警图片");
                                rlSecretLayout.setVisibility(View.GONE);
                                GlideApp.with(mContext).load(mCloudAlarm.getImageUrl()).placeholder(R.mipmap.pl_img_home).into(ivLiveImage);
                            }else{
                                if(isDestroy){
                                    return;
                                }
                                LogUtil.i(TAG,"支持视频加密的设备，处理报警图片");
                                mCloudImageUrl = EncryptedManager.getInstance().getImageUrl(mCloudAlarm.getAlarmId());
                                if(!TextUtils.isEmpty(mCloudImageUrl)){
                                    LogUtil.i(TAG,"支持视频加密的设备，处理报警图片 mCloudImageUrl " + mCloudImageUrl);
                                    rlSecretLayout.setVisibility(View.GONE);
                                    mainFrameToolLay.setVisibility(View.VISIBLE);
                                    GlideApp.with(getContext()).load(mCloudImageUrl).error(R.mipmap.pl_img_home).into(ivLiveImage);
                                }else{
                                    LogUtil.i(TAG,"支持视频加密的设备，处理报警图片 setEncryptedData() ");
                                    // Also covers a device missing from UserDevicesManager, which
                                    // takes this encrypted branch.
                                    rlSecretLayout.setEncryptedData(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId(), mCloudAlarm.getImageUrl(), SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
                                    AlarmDownloader.DownloadBean downloadBean = new AlarmDownloader.DownloadBean(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId(), mCloudAlarm.getImageUrl());
                                    EncryptedManager.getInstance().insert(downloadBean);
                                }
                            }
                        }else if(cloudAlarm.getDevImagePath() != null){
                            // Device-stored picture: the path /null loads a no-card placeholder;
                            // otherwise the cached local path under ddeye is used, or the picture
                            // is requested from the device.
                            isCloseDevPicVideoOpen = false;
                            if("/null".equals(cloudAlarm.getDevImagePath())){
                                LogUtil.i("4gDev","点击：没插卡");
                                if(isDestroy){
                                    return;
                                }
                                GlideApp.with(getContext()).load(R.mipmap.pl_img_event_nocard_live).into(ivLiveImage);
                            }else{
                                // No cached path: show a placeholder, remember the alarm id so
                                // OnPicDownloadData can match the result, and on -1 schedule one
                                // retry after 3 s through DOWNLOAD_4G_IMAGE_CODE.
                                String path = SharedPreferUtils.read("ddeye", cloudAlarm.getAlarmId(),"");
                                if(TextUtils.isEmpty(path)){
                                    if(isDestroy){
                                        return;
                                    }
                                    if(mContext != null){
                                        GlideApp.with(mContext).load(R.mipmap.pl_img_home).into(ivLiveImage);
                                    }
                                    LogUtil.i("4gDev","点击：去下载 111  设备拿"+cloudAlarm.getDeviceSn()+",,"+cloudAlarm.getDevImagePath()+",,,"+cloudAlarm.getAlarmId());
                                    download4GPicId = cloudAlarm.getAlarmId();
                                    int iRet = MNJni.DownloadAlarmPicData(cloudAlarm.getDeviceSn(), 0, cloudAlarm.getDevImagePath(),
                                            cloudAlarm.getAlarmId());
                                    if (iRet == -1) {
                                        isLinkSucc = false;
                                        Message obtain = Message.obtain();
                                        obtain.what = DOWNLOAD_4G_IMAGE_CODE;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("downlaodAlarm",cloudAlarm);
                                        obtain.setData(bundle);
                                        myHandler.sendMessageDelayed(obtain, 3 * 1000);
                                    }
                                }else {
                                    File imgFile = new File(path);
                                    // A cached file shorter than 500 bytes is loaded and the whole
                                    // open is repeated after 1 s, because such a file may still be
                                    // incomplete.
                                    if(imgFile.exists() && imgFile.length() > 0){
                                        if(isDestroy){
                                            return;
                                        }
                                        LogUtil.i("4gDev","点击：缓存拿 : "+imgFile.length());
                                        if(mContext != null){
                                            GlideApp.with(mContext).load(path).placeholder(R.mipmap.pl_img_home).addListener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            return false;
                                                        }
                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            if(imgFile.length() < 500L){
                                                                myHandler.postDelayed(() -> {
                                                                    setCloudVideoUrlAndPlay(cloudAlarm);//重新加载
                                                                }, 1000);
                                                            }
                                                            return false;
                                                        }
                                                    })
                                                    .into(ivLiveImage);
                                        }
                                    }else{
                                        //path存在, 但是被删了
                                        if(isDestroy){
                                            return;
                                        }
                                        if(mContext != null){
                                            GlideApp.with(getContext()).load(R.mipmap.pl_img_home).into(ivLiveImage);
                                        }
                                        LogUtil.i("4gDev","点击：去下载 222");
                                        download4GPicId = cloudAlarm.getAlarmId();
                                        int iRet = MNJni.DownloadAlarmPicData(cloudAlarm.getDeviceSn(), 0, cloudAlarm.getDevImagePath(),
                                                cloudAlarm.getAlarmId());
                                        if (iRet == -1) {
                                            isLinkSucc = false;
                                            Message obtain = Message.obtain();
                                            obtain.what = DOWNLOAD_4G_IMAGE_CODE;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("downlaodAlarm",cloudAlarm);
                                            obtain.setData(bundle);
                                            myHandler.sendMessageDelayed(obtain, 3 * 1000);
                                        }
                                    }
                                }
                            }
                        }else{
                            // Neither image URL nor device path: show the no-cloud placeholder.
                            if(isDestroy){
                                return;
                            }
                            if(getContext() != null){
                                GlideApp.with(getContext()).load(R.mipmap.pl_img_no_cloud).error(R.mipmap.pl_img_home).into(ivLiveImage);
                            }
                        }
                        if(alarmVideoLay.getVisibility() != View.GONE)
                            alarmVideoLay.setVisibility(GONE);
                        if (toolPlay.getVisibility() != View.GONE){
                            LogUtil.i(TAG, "隐藏暂停按钮。。。。。");
                            toolPlay.setVisibility(View.GONE);
                        }
                        if (pbProgress.getVisibility() != View.GONE)
                            pbProgress.setVisibility(View.GONE);
                        if (btnRego.getVisibility() != View.GONE)
                            btnRego.setVisibility(View.GONE);
                        if (tvTipMsg.getVisibility() != View.GONE)
                            tvTipMsg.setVisibility(View.GONE);
                        netdataflow.setVisibility(GONE);
                        tvDataflow.setVisibility(GONE);
                    }else{
                        // Video alarm: hide the still image, show the seek bar and the auto-hide
                        // countdown.
                        view_model = MNControlAction.VIEW_MODEL.CLOUD_PAREPARE;
                        if(ivLiveImage.getVisibility() != GONE){
                            ivLiveImage.setVisibility(GONE);
                        }
                        if(alarmVideoLay.getVisibility() != View.VISIBLE)
                            alarmVideoLay.setVisibility(View.VISIBLE);
                        if(this.cloudTools.getVisibility() != View.VISIBLE){
                            this.cloudTools.setVisibility(View.VISIBLE);
                        }
                        showScreenTools();
                        myHandler.removeMessages(SINGLE_CLICK_CODE);
                        myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE,3*1000);
                        if(mCloudAlarm == null){
                            return;
                        }
                        // A record URL means 24-hour playback, which needs no URL authorization.
                        // The clip length becomes end time minus start time; the earlier
                        // assignment of 10 is overwritten.
                        if(!TextUtils.isEmpty(cloudAlarm.getRecordUrl())){
                            alarmVideoCountTimeSize = 10;
                            LogUtil.i(TAG,"alarmVideoCountTimeSize : "+alarmVideoCountTimeSize);
                            alarmVideoCountTimeSize = mCloudAlarm.getVEndTime() - mCloudAlarm.getVStartTime();
                            alarmVideoCountTime =  TimeTools.sTimeToString("mm:ss",alarmVideoCountTimeSize);
                            setProgressBar(0f);
                            mntsStateConnecting();
                            setPlayType(ACTION_STATE);
                            start24HCloudRecordTask(mCloudAlarm);
                        }else{
                            // A plain clip needs a presigned URL first; authorizaIsSuc blocks a
                            // second request until onCVideoAuthorizationSuc or
                            // onCVideoAuthorizationFailed answers.
                            if(!authorizaIsSuc){
                                return;
                            }
                            authorizaIsSuc = false;
                            alarmVideoCountTimeSize = mCloudAlarm.getVEndTime() - mCloudAlarm.getVStartTime() ;
                            LogUtil.i(TAG,"alarmVideoCountTimeSize : "+alarmVideoCountTimeSize);
                            alarmVideoCountTime =  TimeTools.sTimeToString("mm:ss",alarmVideoCountTimeSize);
                            setProgressBar(0f);
                            mntsStateConnecting();
                            setPlayType(ACTION_STATE);
                            LogUtil.WriteLog(TAG,mDevSn,VIDEO_MODEL+"==== 消息云回放 ====  前往鉴权......");
                            authorizationHelper.getCVideoAuthorization(mCloudAlarm.getVideoUrl(),mCloudAlarm.getAlarmId());
                        }
                    }
                },10);
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restarts live playback on the stored device and channel with the given stream; unlike
     * setLinkToStartTask it does not link the device first. Any old video task is destroyed before
     * the new one is built under the lock.
     */
    @Override
    public void startLive(int stream) {
        isReleased = false;
        ACTION_STATE = 0;
        LogUtil.i(TAG,"startLive name:" + mDevice.getDev_name() + " mDevChannelId__" + mDevChannelId+"mn_TaskStatus : "+mn_TaskStatus);
        mainFrameToolLay.setVisibility(View.VISIBLE);
        rlSecretLayout.setVisibility(View.GONE);
        mStream = stream;
        setStreamView(stream);
        llPlayTip.setVisibility(View.VISIBLE);
        mntsStateConnecting();
        // Cleared so only a task handed in through setlVideoTaskContext forces mnts_Running on its
        // first frame.
        videoTaskIsSeted = false;
        // A 404 channel keeps that mark so its no-camera tip survives a restart attempt.
        if(mn_TaskStatus != 404){
            mn_TaskStatus = 0;
        }
        setPlayType(ACTION_STATE);
        try{
            cachedThreadPool.execute(() -> {
                if(lVideoTaskContext != 0L){
                    LogUtil.i(TAG,"--MNJni startLive cleanTasks  --");
                    cleanTasks();
                }
                mVideoTaskLock.lock();
                isRecordPlayChange = true;
                boolean fourGEnable = AbilityTools.isFourGEnable(mDevice);
                lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream,
                        mDevice.getType(), fourGEnable, lVideoTaskContext);
                if (!mVideoRunable.isRunning()) {
                    mVideoRunable.startRun();
                }
                LogUtil.WriteLog(TAG,"startPlayer(" + mDevice.getDev_name() + ", false)", "=== 开启播放任务成功 === "+lVideoTaskContext);
                lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
                mVideoTaskLock.unlock();
                // If releaseTask ran while the tasks were created, they are destroyed again.
                if (isReleased) {
                    LogUtil.i(TAG,"-- MNJni startLive isReleased  cleanTasks --");
                    if(lVideoTaskContext != 0L){
                        cleanTasks();
                    }
                }else {
                    LogUtil.i(TAG,"-- startLive startLive --");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the play type and resets the cloud URL, image and size, so a download after this
     * needs a fresh authorization. 0 hides the seek bar; 1 and 2 hide the full-screen button where
     * the mode or orientation has no use for it.
     */
    public void setPlayType(int type) {
        mPlayType = type;
        mCloudVideoUrl = null;
        mCloudImageUrl = null;
        mCloudFileSize = 0;
        toolPlay.setVisibility(View.GONE);
        if (type == 0) {

            cloudTools.setVisibility(View.GONE);
        } else if (type == 1) {
            if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
                ivRealplayerFullScreen.setVisibility(View.GONE);
            }else if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD){
                cloudTools.setVisibility(View.GONE);
                if(Configuration.ORIENTATION_PORTRAIT != getResources().getConfiguration().orientation){
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                }
            }

        } else if (type == 2) {
            cloudTools.setVisibility(View.GONE);
            if(Configuration.ORIENTATION_PORTRAIT != getResources().getConfiguration().orientation){
                ivRealplayerFullScreen.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resizes the player area directly in pixels.
     */
    public void setScreenSize(int deviceWidth, int deviceHeight) {
        mainParams.height = deviceHeight;
        mainParams.width = deviceWidth;
        mainFrameLayout.setLayoutParams(mainParams);
    }

    /**
     * Sets ORIENTATION from the current configuration; showScreenTools and hideScreenTools read
     * it.
     */
    public void initScreenOriatation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        } else {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.HORIZONTAL;
        }
    }

    /**
     * Sizes the player for portrait and resets the overlays. If the reported screen is wider than
     * tall the height is a third of the width; otherwise 16:9 of the width.
     */
    public void setPortraitLayout() {
        ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        int[] screenSize = getScreenSize();
        // Example: 1080 × 2340 gives a height of 1080 × 9 / 16 = 607; a 2340 × 1080 reading gives
        // 2340 / 3 = 780.
        if (screenSize[0] > screenSize[1]) { // 横屏时取三分之一的屏幕大小
            mainParams.height = screenSize[0] / 3;
            mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainFrameLayout.setLayoutParams(mainParams);
        } else {
            // 16 : 9
            mainParams.height = screenSize[0] * 9 / 16;
            mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainFrameLayout.setLayoutParams(mainParams);
        }

        /**
         * 显示与隐藏 小按钮
         */
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);

        ltoolsLay.setVisibility(View.GONE);
        ivRealplayerBackScreen.setVisibility(View.GONE);

        cloudTools.setVisibility(View.GONE);
        isFullScreen = false;

        // Cloud-progress shows the full-screen button only on the picture view; other modes show
        // it and, after the first portrait layout, start the auto-hide timer.
        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA) {

            is24RecordPlay = false;
            setAlarmAraeModel();
        }else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            // 云回放 显示函数
            if(view_model == MNControlAction.VIEW_MODEL.CLOUD_IMAGE){
                ivRealplayerFullScreen.setVisibility(View.VISIBLE);
            }else{
                ivRealplayerFullScreen.setVisibility(View.GONE);
            }
        } else {

            ivRealplayerFullScreen.setVisibility(View.VISIBLE);
            // 第一次进入竖屏布局时不开启按钮显示计时
            if (isFristInPortraitLayout) {
                isFristInPortraitLayout = false;
            } else {
                startTouchDisplay();
            }
        }
    }

    /**
     * Makes the player fill the screen and shows the back button. Live mode also shows the tool
     * bar, and the joystick for pan-tilt devices, with the auto-hide timer; cloud-progress hides
     * its expand and full-screen buttons.
     */
    public void setLandscapeLayout() {
        LogUtil.i(TAG, "-- setPortraitLayout() 横屏 --");
        ORIENTATION = MNControlAction.SCREEN_ORIENTATION.HORIZONTAL;
        mainParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mainFrameLayout.setLayoutParams(mainParams);
        isFullScreen = true;

        ivRealplayerBackScreen.setVisibility(View.VISIBLE);
        ivRealplayerFullScreen.setVisibility(View.GONE);
        if (cloudTools.getVisibility() != View.GONE) {
            cloudTools.setVisibility(View.GONE);
        }

        LogUtil.i(TAG, "=== mGlsfView 横屏设置===" + mGlsfView.getWidth() + " , " + mGlsfView.getHeight()
                + " , " + mainFrameLayout.getWidth() + " , " + mainFrameLayout.getHeight());

        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA) {
            is24RecordPlay = false;
            setAlarmAraeModel();
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE) {

            ltoolsLay.setVisibility(View.VISIBLE);
            if (AbilityTools.isSupportPTZControl(mDevice)) {

                rvRockerViewBg.setVisibility(View.VISIBLE);
            }

            //横屏要开启计时，方便隐藏按钮
            startTouchDisplay();

        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            toolExpand.setVisibility(View.GONE);
            ivRealplayerFullScreen.setVisibility(View.GONE);
        }
    }

    /**
     * 销毁计时器并注销各类监听
     */
    public void finishControl() {
        // Tears down what initLinstener set up: timers, processor registrations and the
        // encrypted-data subscription. It does not destroy native tasks; releaseTask does that.
        // After mContext is nulled, paths that check it skip their toasts and image loads.
        LogUtil.i(TAG, "== finishControl ==");
        authorizationHelper.clean();
        if (watchTimeHelper != null) {
            watchTimeHelper.onDestory();
        }

        LogUtil.i(TAG, "=== MTimer destory() ===");
        mTimer.destory();
        longClockTime.destory();

        MNVideoProcessor.getInstance().unregister(this);
        MNDownloadProcessor.getInstance().unregister(this);
        MNEncryptedProcessor.getInstance().unregister(this);
        Alarm24UrlTools.getInstance().clear();
        EncryptedManager.getInstance().unsubscribe(this);

        mContext = null;
    }

    /**
     * Registers for native video, download and decrypt callbacks and encrypted-data notices, then
     * creates the timers, audio and video runables, click and touch listeners, the talk recorder
     * and the authorization helper.
     */
    private void initLinstener() {
        MNVideoProcessor.getInstance().register(this);
        MNDownloadProcessor.getInstance().register(this);
        MNEncryptedProcessor.getInstance().register(this);
        EncryptedManager.getInstance().subscribe(this);

        // longClockTime carries 2000 as its action, which OnMTimerFinished treats as a long press;
        // mTimer's expiry counts as a connection timeout.
        longClockTime = new MTimer(this, 2000);
        mTimer = new MTimer(this);

        // 音频、视频 播放线程
        mAudioRunable = new AudioRunable(this);
        mVideoRunable = new VideoRunable(this);


        ivAudio.setOnClickListener(this);
        ivRealplayerBackScreen.setOnClickListener(this);
        ivRealplayerFullScreen.setOnClickListener(this);
        toolExpand.setOnClickListener(this);
        mn_videoTapeView.setOnClickListener(this);
        // Consumes every touch; before playback runs it only shows a toast. The capture request
        // goes out on finger up.
        mn_captureView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mn_captureView.setImageResource(R.mipmap.full_live_list_btn_screenshot_pre);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mn_captureView.setImageResource(R.mipmap.full_live_list_btn_screenshot);

                    if (mnPremissionLinstener != null) {
                        mnPremissionLinstener.onScreenshotAction();
                    }
                }
                return true;
            }
        });
        // Hold-to-talk: finger down starts and finger up stops through the permission listener.
        // Device type 4 or no device returns false, leaving the touch unconsumed.
        mn_HoldAndTalkView.setOnTouchListener((view, event) -> {
            if(mDevice!= null && mDevice.getType() != 4){
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mnPremissionLinstener != null) {
                        mnPremissionLinstener.onIntercomAction(true);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mnPremissionLinstener != null) {
                        mnPremissionLinstener.onIntercomAction(false);
                    }
                }
                return true;
            }
            return false;
        });

        tv_phoneTalkScreen.setOnClickListener(this);
        iv_switchStreamView.setOnClickListener(this);
        mn_soundView.setOnClickListener(this);
        btnRego.setOnClickListener(this);
        toolPlay.setOnClickListener(this);

        // The recorder reports microphone level through onVolumeBack.
        _talkRecorder = new AudioRecorder();
        _talkRecorder.setOnVolumeListener(this);
        authorizationHelper = new MNCVideoAuthorizationHelper(this);
    }

    /**
     * Binds the joystick in state-change mode: 8-direction devices get an 8-way joystick with its
     * own background, others a 4-way one rotated 45 degrees. Starting a move stops both hide
     * timers and, with sound on, mutes audio; finishing sends a stop and restarts audio and
     * timers.
     */
    public void setPTZlistener() {
        rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);

        if (AbilityToolsByType.isSupport8directions(mDevice)) { // 支持8方向旋转的摇杆
            rvRockerViewBg.setBackgroundResource(R.mipmap.e_full_yuntai_rocker_bg);
            rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
                @Override
                public void onStart() {
                    // Touching the joystick stops the hide timers so the tool bar stays while
                    // steering.
                    if (touchTimer != null) {
                        touchTimer.stopTimer();
                    }
                    cancelTimerTask();
                    if ("on".equals(mn_soundView.getTag())) {
                        cancelYTZTimerTask();
                        stopPTZAudio();
                    }
                }

                @Override
                public void direction(RockerView.Direction direction) {
                    // Directions only go to the camera during live playback.
                    if (IS_RUNNING && LIVE_STATE == 0) {
                        ptzControl(direction);
                    }
                }

                @Override
                public void onFinish() {
                    // Outside live playback the 8-way joystick leaves its timers stopped; the
                    // 4-way one below restarts the hide timer first.
                    if (!IS_RUNNING || LIVE_STATE != 0) {
                        return;
                    }
                    if (touchTimer != null) {
                        touchTimer.startTimer(3000);
                    }
                    isstopPTZAudio = false;
                    // Releasing sends a stop so the head does not keep turning, then audio returns
                    // 650 ms later if the speaker was on.
                    ptzControl(RockerView.Direction.DIRECTION_CENTER);
                    if ("on".equals(mn_soundView.getTag())) {
                        startYTZTimerTask();
                    }
                    startTimerTask();
                }
            });
        }else{
            rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
                @Override
                public void onStart() {
                    if(touchTimer!=null){
                        touchTimer.stopTimer();
                    }

                    cancelTimerTask();
                    if ("on".equals(mn_soundView.getTag())) {
                        cancelYTZTimerTask();
                        stopPTZAudio();
                    }
                }

                @Override
                public void direction(RockerView.Direction direction) {
                    if (IS_RUNNING && LIVE_STATE == 0) {
                        ptzControl(direction);
                    }
                }

                @Override
                public void onFinish() {
                    if(touchTimer!=null){
                        touchTimer.startTimer(3000);
                    }
                    if (!IS_RUNNING || LIVE_STATE != 0) {
                        return;
                    }

                    isstopPTZAudio = false;
                    ptzControl(RockerView.Direction.DIRECTION_CENTER);
                    if ("on".equals(mn_soundView.getTag())) {
                        startYTZTimerTask();
                    }
                    startTimerTask();
                }
            });
        }
    }


    public void setLiveStatusLinstener(LiveStatusLinstener linstener) {
        mLiveStatusLinstener = linstener;
    }

    /**
     * Also derives ORIENTATION from the reported screen size, wider than tall meaning horizontal.
     */
    public void setPlayControlLinstener(MNPlayControlLinstener playControlLinstener) {
        this.mnPlayControlLinstener = playControlLinstener;

        int[] screenSize = getScreenSize();
        if (screenSize[0] > screenSize[1]) {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.HORIZONTAL;
        } else {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        }
    }

    public void setMnPremissionLinstener(MNPremissionLinstener premissionLinstener) {
        this.mnPremissionLinstener = premissionLinstener;
    }

    /**
     * Area is this tile's grid position, returned in every NVR click callback.
     */
    public void setMNNvrControlLinstener(MNNvrControlLinstener nvrControlLinstener , int area) {
        this.nvrControlLinstener = nvrControlLinstener;
        this.mArea = area;
    }


    /**
     * 停止播放线程，销毁播放、对讲、TF卡下载和云回放下载任务
     */
    protected void cleanTasks() {
        // Stops rendering and destroys the video, speaker, TF download and cloud download tasks,
        // clearing the play and download flags first. Called on worker threads before a new task
        // starts, and in the failure paths.
        String taskType = getTaskType();
        LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "=== 开始销毁 播放任务 videoTaskContext = " + lVideoTaskContext + taskType);

        // Clearing IS_RUNNING first makes capture, record and talk refuse to start while teardown
        // is in progress.
        IS_RUNNING = false;
        isDownLoadCloudVideo = false;
        isDownloadTfVideo = false;
        is24RecordPlay = false;
        isRecordPlayChange = false;

        /**
         * 停止 播放 进度
         */
        mVideoRunable.stopRun();

        /**
         * 清空进度条
         */
        mVideoRunable.clearAll();

        // 销毁任务
        if (lVideoTaskContext != 0) {
            // The handle is kept in lReleaseVTaskContext so its late MNTS_DESTROYED status is
            // still recognised.
            lReleaseVTaskContext = lVideoTaskContext;
            // If a start path holds the lock, tryLock fails and the video handle is left as it is,
            // not destroyed here.
            if (mVideoTaskLock.tryLock()) {
                try {
                    LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "=== MNJni.DestroyTask(lVideoTaskContext) locked ===" + taskType);
                    MNJni.DestroyTask(lVideoTaskContext);
                    lVideoTaskContext = 0;
                    LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "=== 销毁播放任务成功 ===" + taskType);
                } finally {
                    mVideoTaskLock.unlock();
                    LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "=== MNJni.DestroyTask(lVideoTaskContext) unlock ===" + taskType);
                }

            }
        }

        // The speaker handle is only zeroed when DestroyTask returns 0; on failure it keeps the
        // old value.
        if (MNJni.DestroyTask(lVoiceTalkTaskContext) == 0) {
            lVoiceTalkTaskContext = 0;
        }

        // Download handles are destroyed too, so switching source also ends a running download.
        if (tfDownloadTaskContext != 0) {
            if (MNJni.DestroyTask(tfDownloadTaskContext) == 0) {
                tfDownloadTaskContext = 0;
            }
        }
        if (lCloudVideoDownTaskContext != 0) {
            if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                lCloudVideoDownTaskContext = 0;
            }
        }

        LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "===  销毁播放任务结束 ===" + taskType);
    }

    /**
     * Full stop for leaving the player: like cleanTasks, it also sets isReleased so background
     * starts undo themselves, stops the progress timer, releases the AudioTrack, stops the talk
     * recorder and resets the task status.
     */
    @Override
    public void releaseTask() {
      try {
          LogUtil.i(TAG, "== MNJni start releaseTask ==");
          String taskType = getTaskType();
          LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "===  releaseTask 开始销毁播放任务 VideoTaskContext ：" + lVideoTaskContext + taskType);

          IS_RUNNING = false;
          isDownLoadCloudVideo = false;
          isDownloadTfVideo = false;
          is24RecordPlay = false;
          isRecordPlayChange = false;
          // Start paths check this flag after building tasks and destroy them again.
          isReleased = true;
          // 结束 播放 线程
          mVideoRunable.stopRun();
          mVideoRunable.clearAll();

          // 设置停止进度条
          stopProgressTimer();

          // The video handle is zeroed only when DestroyTask returns 0 and the lock was free.
          if (lVideoTaskContext != 0) {
              lReleaseVTaskContext = lVideoTaskContext;
              if (mVideoTaskLock.tryLock()) {
                  try {
                      if (0 == MNJni.DestroyTask(lVideoTaskContext)) {
                          LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "===  releaseTask 销毁播放任务成功 ===" + taskType);
                          lVideoTaskContext = 0;
                          LogUtil.i("hjz", "0 == MNJni.DestroyTask(lVideoTaskContext)");
                      }

                  } finally {
                      mVideoTaskLock.unlock();
                  }
              }
          }

          if (_audioPlayer != null) {
              // Synchronizing on the player keeps a second releaser from stopping it twice; the
              // inner check returns early if it was already nulled.
              synchronized (_audioPlayer) {
                  if (_audioPlayer == null) return;

                  if (_audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                      _audioPlayer.stop();
                      _audioPlayer.release();
                      _audioPlayer = null;
                  } else {
                      _audioPlayer.release();
                      _audioPlayer = null;
                  }
              }
          }

          if (lVoiceTalkTaskContext != 0 && MNJni.DestroyTask(lVoiceTalkTaskContext) == 0) {
              lVoiceTalkTaskContext = 0;
          }

          if (tfDownloadTaskContext != 0 && MNJni.DestroyTask(tfDownloadTaskContext) == 0) {
              tfDownloadTaskContext = 0;
          }
          if (lCloudVideoDownTaskContext != 0 && MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
              lCloudVideoDownTaskContext = 0;
          }
          if (_talkRecorder != null) {

              _talkRecorder.Stop();
          }
          // A 404 channel keeps that mark; any other status becomes MNTS_UNINITIALIZED.
          if (mn_TaskStatus != 404) {
              mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_UNINITIALIZED.ordinal();
              LogUtil.i(TAG, "== releaseTask != 404 == mDevChannelId__"+ mDevChannelId +"mn_TaskStatus : " + mn_TaskStatus);
          }

          LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== releaseTask 销毁播放任务结束 ===" + taskType);
          LogUtil.i(TAG, "== end releaseTask ==");
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Log text for the current task type, or a no-task label when the handle is 0.
     */
    private String getTaskType() {
        if (lVideoTaskContext == 0) {
            return "  Type:无任务";
        }
        return "  Type:" + MNJni.GetTaskType(lVideoTaskContext);
    }

    /**
     * Every click first calls onSetPouseTask on the 4G listener when Constants.isVideoing is
     * false, then dispatches by view id. Most cases refuse to act before playback runs and
     * rate-limit through ClickEventFrequency.
     */
    @Override
    public void onClick(View v) {

        //控制4G设备
        if (mNgMoudleLinstener != null && !Constants.isVideoing) {
            LogUtil.i("4gdev", "4g设备 onSetPouseTask");
            mNgMoudleLinstener.onSetPouseTask();
        }

        switch (v.getId()) {
            case R.id.iv_realplayer_fullscreen:
            case R.id.tool_expand:
                // Expand needs both a listener and a click outside the 100 ms window; the usage
                // event is counted either way.
                if (mnPlayControlLinstener != null && ClickEventFrequency.enableClick(100)) {
                    mnPlayControlLinstener.onSceenExpand();
                }

                UMenEventManager.setClickLiveScreen(getContext());
                break;
            case R.id.iv_realplayer_backscreen:

                if (mnPlayControlLinstener != null) {
                    if (!ClickEventFrequency.enableClick(100)) return;
                    mnPlayControlLinstener.onSceenShrink();
                }
                break;


            case R.id.iv_video_tape://录制屏幕
                if (!ClickEventFrequency.enableClick(100)) return;
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return;
                }
                if (mnPremissionLinstener != null)
                    mnPremissionLinstener.onRecordVideoAction();
                break;

            case R.id.iv_switch_stream_screen://切换清晰度
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return;
                }
                // Switching stream while recording is refused, because the recording is tied to
                // the current task.
                if ("on".equals(mn_videoTapeView.getTag())) {//录制时，要先停止，才能切换
                    if (mContext != null)
                        ToastUtils.MyToastCenter(mContext.getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }

                // The pop-up is built once and marks the current stream: tag HD selects entry 0,
                // anything else entry 1.
                if (streamCodeSwitchPopH == null) {
                    streamCodeSwitchPopH = new StreamCodeSwitchPopH(getContext());
                    streamCodeSwitchPopH.setOnStreamCodeChangedListener(this);
                    streamCodeSwitchPopH.setOnDismissListener(this);
                }
                if ("HD".equals(iv_switchStreamView.getTag())) {
                    streamCodeSwitchPopH.setStreamCode(0);
                } else {
                    streamCodeSwitchPopH.setStreamCode(1);
                }

                if (touchTimer != null) {
                    touchTimer.stopTimer();
                }

                iv_switchStreamView.getLocationInWindow(location);

                // Positions the pop-up left of the tool bar and vertically centred on the stream
                // button; xoff subtracts the bar width, the pop-up width and px2dip(55) twice from
                // this view's width.
                int xoff = getWidth() - ltoolsLay.getWidth() - streamCodeSwitchPopH.getPopupWidth()
                        - DensityUtil.px2dip(getContext(), 55) * 2;
                streamCodeSwitchPopH.showAtLocation(iv_switchStreamView, Gravity.NO_GRAVITY, xoff, location[1] - (streamCodeSwitchPopH.getPopupHeight() / 2 - iv_switchStreamView.getHeight() / 2));
                cancelTimerTask();
                break;
            case R.id.iv_sound_screen:
                if (!ClickEventFrequency.enableClick(100)) return;
                if (mnPremissionLinstener != null) {
                    mnPremissionLinstener.onPlaySoundAction();
                }
                break;
            case R.id.iv_audio:
                if (!ClickEventFrequency.enableClick(100)) return;
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return;
                }
                // The sound tag decides direction: off turns audio on, anything else off. In
                // cloud-progress mode the choice is kept for the next clip.
                if ("off".equals(mn_soundView.getTag())) {
                    if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                        VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = true;
                    }
                    startAudio();
                } else {
                    if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                        VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = false;
                    }
                    stopAudio();
                }

                break;

            case R.id.tv_phone_talk_screen://设备对讲
                if (mDevice == null)
                    return;
                if (mDevice.getType() == 4) {
                    return;
                }
                if (!ClickEventFrequency.enableClick(100)) return;

                if (mnPremissionLinstener != null) {
                    mnPremissionLinstener.onPhoneTalkAction();
                }

                break;
            case R.id.tool_play://播放或重启
            case R.id.iv_tf_play:

                if (!ClickEventFrequency.enableClick(100)) return;

                // A cloud view with no alarm and no URL has nothing to play.
                if (ACTION_STATE == 1 && mCloudAlarm == null && TextUtils.isEmpty(mCloudVideoUrl)) {
                    ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_valid_alarm_message));
                    return;
                }
                // Running, or tagged pause, means pause now and tell the 4G listener to drop its
                // pause timer.
                if (IS_RUNNING || "pause".equals(toolPlay.getTag())) {//正在播放中,暂停
                    tvTipMsg.setText("");
                    mnts_Paused();
                    if (mNgMoudleLinstener != null) {
                        mNgMoudleLinstener.onRemovePouseTask();
                    }
                    return;
                }

                // Paused or tagged play resumes the task; for 4G devices the data prompt is hidden
                // first.
                if (mn_TaskStatus == MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal() || "play".equals(toolPlay.getTag())) {
                    //播放
                    if (mNgMoudleLinstener != null) {
                        setFourg(false);
                    }
                    mnts_Resume();
                } else if (mn_TaskStatus == MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal() || "finished".equals(toolPlay.getTag())) {
                    if (ACTION_STATE == 1 && mCloudAlarm != null) {
                        setCloudVideoUrlAndPlay(mCloudAlarm);
                    } else if (ACTION_STATE == 2 && !TextUtils.isEmpty(mRecordJson) &&
                            !TextUtils.isEmpty(tfStartAlarmTime) && !TextUtils.isEmpty(tfEndAlarmTime)) {
                        playTfCardVideoChange(mRecordJson, tfStartAlarmTime, tfEndAlarmTime, mDevChannelId, mStream);
                    }
                }
                break;
            case R.id.btn_rego://重启连接
                if (!ClickEventFrequency.enableClick(200)) return;
                // Live retry: a count of 3 is reset so the status message does not show on every
                // press after the third.
                if (ACTION_STATE == 0) {
                    // Example: presses 1 and 2 reconnect, press 3 only shows the network message,
                    // press 4 resets the count and reconnects.
                    if (btnTryCount == 3) btnTryCount = 0;
                    mnts_tryConnect();
                } else if (ACTION_STATE == 1 && mCloudAlarm != null) {
                    setCloudVideoUrlAndPlay(mCloudAlarm);
                } else if (ACTION_STATE == 2 && !TextUtils.isEmpty(mRecordJson) &&
                        !TextUtils.isEmpty(tfStartAlarmTime) && !TextUtils.isEmpty(tfEndAlarmTime)) {
                    playTfCardVideoChange(mRecordJson, tfStartAlarmTime, tfEndAlarmTime, mDevChannelId, mStream);
                } else {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
                }
                break;
            case R.id.iv_screenshot:
                if (mnPlayControlLinstener != null)
                    mnPlayControlLinstener.onClickScreenshot(screenshotUrl);
                break;
            case R.id.ll_fourg:
                LogUtil.i("PrilaLixPlayControl", "MNJni vId == R.id.ll_fourg " +
                        "SWIPE_VERIFY_COUNT" + Constants.SWIPE_VERIFY_COUNT + ",SWIPE_VERIFY_VISIBLE::," + Constants.SWIPE_VERIFY_VISIBLE);
                isFourVisibile = false;
                // When the swipe counter reaches its limit a slide check must pass before
                // resuming; either way the prompt hides and live or NVR playback resumes.
                if (Constants.SWIPE_VERIFY_COUNT == Constants.SWIPE_VERIFY_VISIBLE) {
                    UMenEventManager.setPrineToVISIBLE(mContext);
                    //滑动验证
                    prineToDialog = new PrineToDialog(mContext, new OnVerifyListener() {
                        @Override
                        public void OnVerifySuc() {
                            UMenEventManager.setPrineTo(mContext);
                            Constants.SWIPE_VERIFY_COUNT = 0;
                            llFourg.setVisibility(View.GONE);
                            LogUtil.i("PrilaLixPlayControl", "vId == R.id.ll_fourg");
                            if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_LIVE
                                    || VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_NVR
                                    || VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                                mnts_Resume();
                            }
                            if (mnPlayControlLinstener != null) {
                                mnPlayControlLinstener.onSetFiveOnResume();
                            }
                        }

                        @Override
                        public void OnVerifyConcel() {
                        }
                    });
                    prineToDialog.show();

                } else {

                    llFourg.setVisibility(View.GONE);
                    LogUtil.i("PrilaLixPlayControl", "vId == R.id.ll_fourg");
                    if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_LIVE
                            || VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_NVR
                            || VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                        mnts_Resume();
                    }
                    if (mnPlayControlLinstener != null) {
                        mnPlayControlLinstener.onSetFiveOnResume();
                    }

                }
        }
    }

    /**
     * Creates the AudioTrack on first use, starts it and the audio runable, and marks the sound
     * buttons on. Calling it again while playing only makes sure the runable runs.
     */
    @Override
    public void startAudio() {
        // TF card playback gets twice the minimum buffer, e.g. 640 bytes instead of 320 if the
        // platform minimum is 320.
        if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            nBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT) * 2;
        } else {
            nBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
        }
        // With a recorder present, the seven-argument constructor gets _talkRecorder.getD() as its
        // last argument; if that throws, the player is built without it.
        if (_audioPlayer == null) {
            if (_talkRecorder.get_recorder() != null) {
                try {
                    LogUtil.i("AudioRecorder", "_talkRecorder.get_recorder() != null" + _talkRecorder.getD());
                    _audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                            8000,
                            AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            nBufSize,
                            AudioTrack.MODE_STREAM,
                            _talkRecorder.getD()
                    );
                } catch (Exception e) {
                    _audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                            8000,
                            AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            nBufSize,
                            AudioTrack.MODE_STREAM
                    );
                }
            } else {
                LogUtil.i("AudioRecorder", "_talkRecorder.get_recorder() == null");
                _audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                        8000,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        nBufSize,
                        AudioTrack.MODE_STREAM
                );
            }
        }
        // play() is only called when not already playing; the runable starts either way because
        // OnAudioDataByte only queues when it exists.
        if (_audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            LogUtil.i(TAG, "开启音频");
            if (!mAudioRunable.isRunning()) {
                mAudioRunable.startRun();
            }
            _audioPlayer.play();
        } else {
            if (!mAudioRunable.isRunning()) {
                mAudioRunable.startRun();
            }
            LogUtil.i(TAG, "音频已经开启了");

        }
        // Tag on is the speaker state that resume, task hand-over and the pan-tilt timer read.
        mn_soundView.setTag("on");
        mn_soundView.setImageResource(R.mipmap.full_live_list_btn_sound_pre);
        ivAudio.setImageResource(R.mipmap.news_list_btn_sound);
        if (mnPlayControlLinstener != null) {
            mnPlayControlLinstener.onAudioSwitchChanged(true);
        }
    }

    /**
     * Mutes during a pan-tilt move without changing the sound tag, so startYTZTimerTask can bring
     * audio back afterwards. isstopPTZAudio makes it run once per gesture.
     */
    public void stopPTZAudio() {
        try {
            if (!isstopPTZAudio) {
                isstopPTZAudio = true;
                LogUtil.i(TAG, "stopPTZAudio 关闭声音");
                if (mAudioRunable != null) {
                    mAudioRunable.stopRun();
                }
                stopAudioPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the player if playing, always releases it and sets it to null, so the next startAudio
     * builds a new one.
     */
    private void stopAudioPlayer() {
        try {
            if (_audioPlayer != null) {
                if (_audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    _audioPlayer.stop();//停止播放
                    _audioPlayer.release();//释放底层资源。
                    _audioPlayer = null;
                } else {
                    _audioPlayer.release();//释放底层资源。
                    _audioPlayer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止音频播放
     */
    @Override
    public void stopAudio() {
        // Turns sound off and marks the buttons off; returns at once when the tag is already off,
        // so repeated calls do not notify the listener again.
        if ("off".equals(mn_soundView.getTag())) {//扬声器没打开过
            return;
        }
        LogUtil.i(TAG, "stopAudio 关闭声音");
        if (mAudioRunable != null) {
            mAudioRunable.stopRun();
        }
        stopAudioPlayer();
        mn_soundView.setTag("off");
        mn_soundView.setImageResource(R.mipmap.full_live_list_btn_sound);
        ivAudio.setImageResource(R.mipmap.news_list_btn_sound_n);
        if (mnPlayControlLinstener != null) {
            mnPlayControlLinstener.onAudioSwitchChanged(false);
        }
    }

    /**
     * 开启录制
     */
    @Override
    public boolean startRecord() {
        // Starts MP4 recording of the current video task; the buttons and REC label change only
        // when the recorder accepted it.
        boolean isOStartSuc = Mp4RecordManager.getInstance().startRecord(null, lVideoTaskContext);
        if (isOStartSuc) {
            mn_videoTapeView.setTag("on");
            mn_videoTapeView.setImageResource(R.mipmap.full_live_list_btn_video_pre);
            tvRec.setVisibility(View.VISIBLE);
            if (mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onRecordStat();
            }
        }
        return isOStartSuc;
    }

    /**
     * 停止录制
     */
    @Override
    public String stopRecord() {
        // Returns null when no recording was on. Otherwise the buttons reset at once, "" is
        // returned, and the real file path arrives later through onRecordEnd after the worker
        // stopped the recorder.
        if ("off".equals(mn_videoTapeView.getTag())) {//没有打开过录制功能，不用关
            return null;
        }
        mn_videoTapeView.setTag("off");
        mn_videoTapeView.setImageResource(R.mipmap.full_live_list_btn_video);
        tvRec.setVisibility(View.INVISIBLE);

        // 停止录制在后台线程执行，结果回到主线程通知
        try {
            // Stopping the recorder can block, so it runs on a worker and the result is posted
            // back.
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    String recordUrl = Mp4RecordManager.getInstance().stopRecord(lVideoTaskContext);
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mnPlayControlLinstener != null) {
                                mnPlayControlLinstener.onRecordEnd(recordUrl);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 停止录制，并去暂停任务
     */
    public String stopRecordAndPouseTasked() {

        // Stops recording and pauses the video task to save mobile data. It returns null if not
        // recording; the file path comes through onRecordEnd, and the data prompt shows
        // afterwards.
        if ("off".equals(mn_videoTapeView.getTag())) {//没有打开过录制功能，不用关
            return null;
        }
        mn_videoTapeView.setTag("off");
        mn_videoTapeView.setImageResource(R.mipmap.full_live_list_btn_video);
        tvRec.setVisibility(View.INVISIBLE);
        LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused ==");
        // IS_RUNNING is cleared at once so other actions refuse to start while the pause is
        // pending.
        IS_RUNNING = false;
        // 停止录制和暂停任务在后台线程执行，结果回到主线程处理
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    String recordUrl = Mp4RecordManager.getInstance().stopRecord(lVideoTaskContext);
                    MNJni.PauseTask(lVideoTaskContext);
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mnPlayControlLinstener != null) {
                                mnPlayControlLinstener.onRecordEnd(recordUrl);
                            }
                            setFourg(true);
                            mVideoRunable.stopRun();
                            mAudioRunable.stopRun();
                            stopAudioPlayer();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Ends phone talk and pauses the video task to save mobile data: stops voice talk and the
     * recorder, restores the speaker state from before the talk, then shows the data prompt and
     * stops all playback.
     */
    public void stopPhoneTalkAndPoused(){
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                    MNJni.PauseTask(lVideoTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            }
            if (talkTipLay.getVisibility() == VISIBLE) {
                talkTipLay.setVisibility(GONE);
            }
            if(originalAudio){
                this.startAudio();
            }else {
                this.stopAudio();
            }
            tv_phoneTalkScreen.setTag("off");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(false);
            }
            LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused" + " ==");
            IS_RUNNING = false;
            setFourg(true);
            mVideoRunable.stopRun();
            mAudioRunable.stopRun();
            stopAudioPlayer();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Routes the two talk actions to onTalk; other strings do nothing.
     */
    public void goGetRecord(String action){
        if("only_talk".equals(action)) {
              onTalk(action);
        } else if("phone_talk".equals(action)) {
                 onTalk(action);
        }
    }

    /**
     * use for start phone audio record
     */
    @Override
    public void startPhoneTalk(){
        // The speaker state is captured before talk starts so stopPhoneTalk can restore it.
        originalAudio = "on".equals(mn_soundView.getTag());
        goGetRecord("phone_talk");
    }

    /**
     * use for stop phone audio record
     */
    @Override
    public void stopPhoneTalk(){
        // Ends phone talk: stops voice talk on a worker, stops the recorder, hides the talk
        // indicator and turns the speaker back to its state before the talk.
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            } else {
                if (talkTipLay.getVisibility() == VISIBLE) {
                    talkTipLay.setVisibility(GONE);
                }
            }
            if(originalAudio){
                this.startAudio();
            }else {
                this.stopAudio();
            }
            tv_phoneTalkScreen.setTag("off");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * use for start simple audio record
     */
    @Override
    public void startTalk(){
        // Captures the speaker state before hold-to-talk, like startPhoneTalk.
        originalAudio = "on".equals(mn_soundView.getTag());
        goGetRecord("only_talk");
    }

    /**
     * Resets sound, recording, talk and the pan-tilt audio timer, e.g. before leaving the page.
     */
    public void setToolActions(){
        stopAudio();
        stopRecord();
        stopTalk();
        cancelYTZTimerTask();
    }

    /**
     * Starts a talk session. Hold-to-talk mutes the speaker and tags ltoolsLay on so the tool bar
     * stays; phone talk keeps sound and turns the speaker on once the recorder runs.
     */
    private void onTalk(final String action){
        if("only_talk".equals(action)){
            tipAudioModel = 1;
            cancelYTZTimerTask();
            stopAudio();
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(true);
            }else{
                if(talkTipLay.getVisibility() != VISIBLE)
                    talkTipLay.setVisibility(VISIBLE);
            }
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice_pre);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null){
                mnPlayControlLinstener.onHoldTalkSwitchChanged(true);
            }
            ltoolsLay.setTag("on");
        }else if("phone_talk".equals(action)){
            tipAudioModel = 2;
            tv_phoneTalkScreen.setTag("on");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call_pre);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(true);
            }
        }
        LogUtil.i(TAG,"MNJni.GetTaskType : "+MNJni.GetTaskType(lVoiceTalkTaskContext)+" , lVoiceTalkTaskContext :"+lVoiceTalkTaskContext+" , _talkRecorder : "+_talkRecorder+" , tipAudioModel : "+tipAudioModel);
        // Talk starts only when the speaker handle is 0 or a P2P voice talk task. StartVoiceTalk
        // runs first on a worker, then the recorder starts on the UI thread with mode 1 or 2.
        if(MNJni.GetTaskType(lVoiceTalkTaskContext) == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_VOICE_TALK.ordinal() || 0 == lVoiceTalkTaskContext){
            if(_talkRecorder != null){
                try {
                    cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            MNJni.StartVoiceTalk(lVoiceTalkTaskContext);
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tipAudioModel == 1) {
                                        _talkRecorder.Start(lVoiceTalkTaskContext, 1);
                                    } else if(tipAudioModel == 2){
                                        _talkRecorder.Start(lVoiceTalkTaskContext, 2);
                                    }
                                    if ("phone_talk".equals(action)) {
                                        startAudio();
                                    }
                                }
                            });
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * talk pause
     */
    public void talkPause(){
        // Stops hold-to-talk without restoring audio or restarting timers; stopTalk does both.
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        if(_talkRecorder != null){
            _talkRecorder.Stop();
        }
        if(LivePlayActivity.Instance != null) {
            LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
        }else{
            if(talkTipLay.getVisibility() != GONE)
                talkTipLay.setVisibility(GONE);
        }
        mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
        MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
        if(mnPlayControlLinstener != null){
            mnPlayControlLinstener.onHoldTalkSwitchChanged(false);
        }
    }

    /**
     * talk stop
     */
    @Override
    public void stopTalk(){
        // Ends hold-to-talk. The sound tag is set on and the pan-tilt timer restarts, so
        // startAudio runs 650 ms later and sound is on after the talk, whatever it was before. The
        // tool bar hides 3 s later.
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            }else{
                if(talkTipLay.getVisibility() != GONE)
                    talkTipLay.setVisibility(GONE);
            }
            ltoolsLay.setTag("off");
            mn_soundView.setTag("on");
            startYTZTimerTask();
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onHoldTalkSwitchChanged(false);
            }
            if(touchTimer != null){
                touchTimer.startTimer(3 * 1000L);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns ACTION_STATE: 0 live, 1 cloud, 2 TF or other playback, 3 still picture.
     */
    public int getActionState(){
        return ACTION_STATE;
    }

    /**
     * Speaker state captured at the start of the latest talk session.
     */
    public boolean getOriginalAudio() { return originalAudio; }

    /**
     * Saves the current frame as an image and reports it through onCaptureEnd, with null on any
     * failure. It returns false at once while the previous thumbnail is visible. The cache
     * directory is used when isCache is true, otherwise the screenshot directory, which also adds
     * the file to the gallery and may animate a thumbnail.
     */
    @Override
    public boolean screenCapture(boolean isCache){
        if(ivScreenshot.getVisibility()== VISIBLE) return  false;
        boolean isSuccess = true;
        final int[] width = new int[1];
        final int[] height = new int[1];
        final int TEMP_PIC_SIZE = 54;
        String saveImgPath;
        if(isCache){
            String fileName = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT);
             saveImgPath = LocalStorageUtils.getCachesDir()+ fileName + ".bmp";
        }else{
            String fileName = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT);
            saveImgPath = LocalStorageUtils.getScreenshotDir()+ fileName + ".bmp";
        }

        try {
            ByteBuffer pi420Buffer = renderer.getYUVByteBuffer(width, height);
            if(pi420Buffer == null){
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null) {
                    mnPlayControlLinstener.onCaptureEnd(null);
                }
                return false;
            }
            // Output buffer is width × height × 3 + 54 bytes, e.g. 640 × 360 gives 691,254.
            ByteBuffer bitmapByteBuffer = ByteBuffer.allocate((width[0] * height[0] * 3) + TEMP_PIC_SIZE);
            MNJni.YUV420P2BMP(width[0], height[0], pi420Buffer.array(), bitmapByteBuffer.array());
            BitmapUtils.getFileByBytes(bitmapByteBuffer.array(), saveImgPath);
            // The file is reloaded at most 480 × 800 and saved again under the same path,
            // replacing the full-size frame.
            Bitmap oldBitmap  = BitmapUtils.getSmallBitmap(saveImgPath, 480, 800);
            BitmapUtils.saveBitmaptoFile(oldBitmap, saveImgPath);

            File file = new File(saveImgPath);
            if(file.isFile() && file.exists()){
                if(!isCache ) {
                    FileUtil.saveImage(mContext, file);
                    if(showScreenshotAnimation) {
                        showScreenshotByUrl(saveImgPath);
                    }
                }
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null){
                    mnPlayControlLinstener.onCaptureEnd(file);
                }
            }else{
                LogUtil.i("Camera", "file is null");
                isSuccess = false;
            }

            if(!isSuccess){
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null){
                    mnPlayControlLinstener.onCaptureEnd(null);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            isSuccess = false;
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null){
                mnPlayControlLinstener.onCaptureEnd(null);
            }
        }
        return isSuccess;
    }

    /**
     * Switches the live stream on the device: 0 to HD and anything else to stream 1. Only a P2P
     * real-play task is switched; on success the UI shows a progress dialog for 1.5 s and then
     * updates the stream button, while a failure changes nothing.
     */
    @Override
    public void setStream(final int stream) {
        try {
            cachedThreadPool.execute(()-> {
                if(MNJni.GetTaskType(lVideoTaskContext) == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal()) {
                    if(stream == 0) {
                        LogUtil.i(TAG, "SwitchStreamMode 高清");
                         int ret = MNJni.SwitchStreamMode(lVideoTaskContext, 0, 0);
                        LogUtil.i(TAG, "SwitchStreamMode ret : "+ret);
                        if( 0 == ret ) {
                            myHandler.post(()-> {
                                if(LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.showProgressDialog(getResources().getString(R.string.change_stream_live), false);
                                    myHandler.postDelayed(() -> {
                                        if (LivePlayActivity.Instance != null) {
                                            LivePlayActivity.Instance.hideProgressDialog();
                                            setStreamView(stream);
                                        }
                                    }, 1500);
                                }
                            });
                        }
                    }else{
                         LogUtil.i(TAG, "SwitchStreamMode 流畅");
                         int ret = MNJni.SwitchStreamMode(lVideoTaskContext, 0, 1);
                        LogUtil.i(TAG, "SwitchStreamMode ret : "+ret);
                        if( 0 == ret ){
                            myHandler.post(()->{
                                if(LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.showProgressDialog(getResources().getString(R.string.change_stream_live), false);
                                    myHandler.postDelayed(() ->{
                                        if(LivePlayActivity.Instance != null) {
                                            LivePlayActivity.Instance.hideProgressDialog();
                                            setStreamView(stream);
                                        }
                                    },1500);
                                }
                            });
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the stream on the button and stores it: 0 means HD and any other value becomes 1 with
     * tag LF. The listener always hears the raw value.
     */
    final void setStreamView(int stream){
        if(stream == 0){
            LogUtil.i(TAG, "SwitchStreamMode setStreamView 高清");
             iv_switchStreamView.setTag("HD");
            iv_switchStreamView.setImageResource(R.mipmap.full_live_list_btn_hd);
             mStream = 0;
        }else{
            LogUtil.i(TAG, "SwitchStreamMode setStreamView 流畅");
             mStream = 1;
             iv_switchStreamView.setTag("LF");
            iv_switchStreamView.setImageResource(R.mipmap.full_live_list_btn_flu);
        }
        MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
        if(mnPlayControlLinstener != null) {
            mnPlayControlLinstener.onStreamModeChanged(stream);
        }
    }

    /**
     *  TF下载（Cloud）停止TF(Cloud)任务
     */
    public void downloadTfTask(){
        // Destroys the TF and cloud download tasks and zeroes their handles without waiting for
        // the result, leaving playback untouched.
        LogUtil.i(TAG,"==== downloadTfTask downloadTfTask ====");
        if(0L != tfDownloadTaskContext){//TF视频下载任务
            MNJni.DestroyTask(tfDownloadTaskContext);
            tfDownloadTaskContext = 0L;
        }
        if(0 != lCloudVideoDownTaskContext) {//云录像视频下载任务
            MNJni.DestroyTask(lCloudVideoDownTaskContext);
            lCloudVideoDownTaskContext = 0;
        }
    }

    /**
     * Plays one 24-hour cloud recording segment. Missing local start or end times fail at once;
     * otherwise the old task is destroyed and a new cloud task is configured with one segment and
     * started under the lock.
     */
    public void start24HCloudRecordTask(final AlarmsBean cloudAlarm){
        LogUtil.i(TAG, "===MNJni start24HCloudRecordTask ==");
        if(TextUtils.isEmpty(cloudAlarm.getvStartLocalTime()) || TextUtils.isEmpty(cloudAlarm.getvEndLocalTime())){
            mnts_Connect_failed();
            return;
        }
        mCloudAlarm = cloudAlarm;    //报警信息赋值云录像Alarm
        mDevSn = cloudAlarm.getDeviceSn();
        try {
            mntsStateConnecting();
            cachedThreadPool.execute(() -> {
                if (0L != lVideoTaskContext) {
                    LogUtil.i(TAG,"-- MNJni start24HCloudRecordTask   cleanTasks --");
                    cleanTasks();
                }
                try {
                    // Waits at most 100 ms for the lock; if a start still holds it, the failure
                    // state is shown.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 24小时云回放  获取锁____ successful ====");
                        // Only builds a task when cleanTasks managed to zero the handle.
                        if(0L == lVideoTaskContext) {
                            is24RecordPlay = true;
                            isRecordPlayChange =true;
                            MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType dataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType cloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            // A cloud task is prepared, configured with URL and time range, then
                            // started; delivery begins once mVideoRunable runs.
                            lVideoTaskContext = MNJni.PrepareTask(taskType, 0);
                            MNJni.MN24CloudRecordInfo[] recordInfos = {new MNJni.MN24CloudRecordInfo(cloudAlarm.getRecordUrl(), cloudAlarm.getvStartLocalTime(), cloudAlarm.getvEndLocalTime())};
                            LogUtil.WriteLog(TAG, Constants.sn, VIDEO_MODEL + "开始24小时云回放：recordInfos.size : " + recordInfos.length + ",startLocalTime = " + cloudAlarm.getvStartLocalTime() + ",endLocalTime = " + cloudAlarm.getvEndLocalTime());
                            MNJni.Config24HCloudRecordAutoTaskNew(lVideoTaskContext, mDevSn, recordInfos, cloudAlarm.getvStartLocalTime(), cloudAlarm.getvEndLocalTime(), dataType, cloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            if(!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }
                        }
                        LogUtil.WriteLog(TAG, Constants.sn, VIDEO_MODEL + "=== 24小时云回放  释放锁 ===");
                        mVideoTaskLock.unlock();
                    } else {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 24小时云回放  获取锁 ____ failed ====");
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mnts_Connect_failed();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /****
     *  播放消息云24小时接口
     * @param alarmsBean
     * @param list
     * @param start_time
     * @param end_time
     */
    public void setConfig24HCloudRecordAutoTask(AlarmsBean alarmsBean, List<Record24Bean> list, String start_time, String end_time) {
        // Plays a list of 24-hour cloud segments from start_time to end_time. A null or empty list
        // or empty start time fails at once. Otherwise this mirrors start24HCloudRecordTask with
        // many segments, then tells the listener the cloud task started.
        LogUtil.i(TAG, "===setConfig24HCloudRecordAutoTask :: start24HCloudRecordTask ==");

        if(null ==list || list.size()==0 || TextUtils.isEmpty(start_time)){
            LogUtil.i(TAG, "===setConfig24HCloudRecordAutoTask :: mnts_Connect_failed ==");
            mnts_Connect_failed();
            return;
        }

        // ACTION_STATE 1 in the cloud modes, else 2, decides the later replay branch.
        ACTION_STATE = 2;

        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            ACTION_STATE = 1;
        }

        isDownLoadCloudVideo = false;
        llPlayTip.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(VISIBLE);
        mCloudAlarm = alarmsBean;
        mDevSn = mCloudAlarm.getDeviceSn();

        mVideoRunable.stopRun();

        mntsStateConnecting();
        try {
            cachedThreadPool.execute(() -> {
                if (0 != lVideoTaskContext) {
                    LogUtil.i(TAG, "-- MNJni setConfig24HCloudRecordAutoTask   cleanTasks --");
                    cleanTasks();
                }
                try {
                    // On lock timeout nothing is shown; the connecting state stays until mTimer
                    // expires.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {

                        // Primes the password layout for this device's cloud video in case the
                        // stream turns out encrypted.
                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
                        if (0 == lVideoTaskContext) {
                            is24RecordPlay = true;
                            isRecordPlayChange = true;
                            MNJni.MNTaskType nTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType nOutputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType eCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            lVideoTaskContext = MNJni.PrepareTask(nTaskType, 0);
                            // Each Record24Bean becomes one segment with its URL, start and end
                            // time, in list order.
                            MNJni.MN24CloudRecordInfo[] playList = new MNJni.MN24CloudRecordInfo[list.size()];
                            for(int i=0 ;i< list.size();i ++){
                                Record24Bean mn24CloudRecordInfo = list.get(i);
                              MNJni.MN24CloudRecordInfo mn24CloudRecordInfo1 =   new MNJni.MN24CloudRecordInfo(mn24CloudRecordInfo.getVideoUrl(),mn24CloudRecordInfo.getStartTime(),mn24CloudRecordInfo.getEndTime());
                              playList[i]=mn24CloudRecordInfo1;
                            }
                            MNJni.Config24HCloudRecordAutoTaskNew(lVideoTaskContext, this.mDevSn, playList,start_time, end_time, nOutputDataType, eCloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            if (!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }

                            myHandler.post(()->{
                               if(null !=mnPlayControlLinstener){
                                   mnPlayControlLinstener.onCloudAlarmTaskStart();
                               }
                            });
                        }
                        mVideoTaskLock.unlock();
                    } else {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 切换、加速播放24小时消息云视频
     **/
    public void setChange24CloudRecordAutoPlayTime(AlarmsBean alarmsBean, String start_time, String end_time) {
        // Seeks or changes the range of a running 24-hour task without rebuilding it. An empty
        // start time only shows a toast; without a running task nothing happens.
        LogUtil.i(TAG, "Change24CloudRecordAutoPlayTime 切换视频 " + start_time + " -- " + end_time);
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.MyToastCenter(getContext().getString(R.string.tv_switching_task_failed));
            return;
        }
        isDownLoadCloudVideo = false;
        ACTION_STATE = 2;
        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            ACTION_STATE = 1;
        }
        llPlayTip.setVisibility(View.VISIBLE);
        mCloudAlarm = alarmsBean;

        try {
            cachedThreadPool.execute(() -> {
                if (0 != lVideoTaskContext) {
                    rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
                    isRecordPlayChange = true;
                    mVideoRunable.stopRun();
                    mntsStateConnecting();
                    // A nonzero result shows the failure state, but rendering still restarts 10 ms
                    // later and the listener still hears that the task started.
                    int res = MNJni.Change24CloudRecordAutoPlayTime(lVideoTaskContext, start_time, end_time);
                    if(res == 0){
                        LogUtil.WriteLog(TAG, alarmsBean.getDeviceSn(),"切换24小时云视频 成功");
                    }else {
                        LogUtil.WriteLog(TAG, alarmsBean.getDeviceSn(),"切换24小时云视频 失败");
                        is24RecordPlay = false;
                        mnts_Connect_failed();
                    }
                    myHandler.postDelayed(()->{
                        mVideoRunable.startRun();
                        if(null !=mnPlayControlLinstener){
                            mnPlayControlLinstener.onCloudAlarmTaskStart();
                        }
                    },10);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 消息云切换新视频播放 ****/
    @Override
    public void onCVideoAuthorizationSuc(PresignedVedioBean data, String alarmId) {
        // Ignores answers for an alarm other than the current one, which can arrive after the user
        // moved on. Missing URLs, an empty URL or a size of 0 show the failure state;
        // authorizaIsSuc is released on each exit.
        if (mCloudAlarm == null || alarmId == null || !alarmId.equals(mCloudAlarm.getAlarmId())) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 0");
            return;
        }
        if (data.getUrls() == null || data.getUrls().size() == 0) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 1");
            mnts_Connect_failed();
            authorizaIsSuc = true;
            return;
        }
        PresignedVedioBean.UrlsBean urlsBean = data.getUrls().get(0);
        if (urlsBean.getPresignedurl() == null || "".equals(urlsBean.getPresignedurl()) || urlsBean.getFile_size() == 0) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 2");
            mnts_Connect_failed();
            authorizaIsSuc = true;
            return;
        }
        String videoUrl = urlsBean.getPresignedurl();
        mCloudImageUrl = null;
        mCloudVideoUrl = videoUrl;
        mCloudFileSize = urlsBean.getFile_size();
        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权成功");
        try {
            cachedThreadPool.execute(() -> {
                // Any old task is destroyed before the clip task is built.
                if (0 != lVideoTaskContext) {
                    LogUtil.i(TAG, "-- MNJni onCVideoAuthorizationSuc   cleanTasks --");
                    cleanTasks();
                }
                LogUtil.i(TAG, videoUrl);
                try {
                    // On lock timeout nothing is shown; the finally block still releases
                    // authorizaIsSuc so a retry can request again.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放  获取锁 ____ successful");
                        if (null != videoUrl) {
                            isRecordPlayChange = true;
                            MNJni.MNTaskType nTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType nOutputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType eCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            lVideoTaskContext = MNJni.PrepareTask(nTaskType, 0);
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "Start cloud playback task taskContext = " + lVideoTaskContext + ", videoUrl = " + videoUrl + ", fileSize = " + urlsBean.getFile_size());
                            MNJni.ConfigCloudAlarmTaskNew(lVideoTaskContext, mDevSn, videoUrl, 0, urlsBean.getFile_size(), nOutputDataType, eCloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            if (!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }

                            myHandler.post(()->{
                                if ("on".equals(mn_soundView.getTag())) {
                                    startAudio();
                                }
                                if(null !=mnPlayControlLinstener){
                                    mnPlayControlLinstener.onCloudAlarmTaskStart();
                                }
                            });
                        }
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "====  消息云回放 释放锁 ====");
                        mVideoTaskLock.unlock();
                    } else {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 获取锁 ____ failed ====");
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    // Releases the authorization guard whether the start succeeded or not.
                    authorizaIsSuc = true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            authorizaIsSuc = true;
            LogUtil.WriteLog(TAG, "", "云消息鉴权失败 3");
        }
    }

    /**
     * Releases the authorization guard so the retry button can request again, then shows the
     * failure state.
     */
    @Override
    public void onCVideoAuthorizationFailed(String errmsg) {
        authorizaIsSuc = true;
        LogUtil.WriteLog(TAG, "", "云消息鉴权失败 onCVideoAuthorizationFailed ：" + errmsg);
        mnts_Connect_failed();
    }

    /**
     * Same as isRunning: true between mnts_Running and the next pause, stop or failure.
     */
    public boolean isPlaying() {
        return IS_RUNNING;
    }

    /**
     * Set while switching resolution so the end of the old task shows no finished message.
     */
    public void setISSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    /**
     * Shows the connecting state on the UI thread and arms the timeout through startProgressTimer.
     * It can be called from any thread because all view work is posted.
     */
    public void mntsStateConnecting() {
        LogUtil.i(TAG, "== mntsStateConnecting == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);

        myHandler.post(() -> {
            IS_RUNNING = false;
            btnRego.setVisibility(View.GONE);

            isRecordPlayChange = true;
            llPlayTip.setVisibility(VISIBLE);

            // A visible password layout is swapped for the loading cover in cloud and TF modes,
            // since those may still ask for a password.
            if (rlSecretLayout.getVisibility() == VISIBLE) {
                if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
                    framePasswordLoadingLay.setVisibility(View.VISIBLE);
                }
                rlSecretLayout.setVisibility(View.GONE);
            }
            mainFrameToolLay.setVisibility(View.VISIBLE);
            /*** 连接 NVR 设备 ****/
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                if(mn_TaskStatus != 404){
                    startProgressTimer();
                    pbProgress.setVisibility(View.VISIBLE);
                    tvTipMsg.setVisibility(GONE);
                    btnAddChannel.setVisibility(GONE);
                    tvTipMsg.setText(getContext().getString(R.string.task_getdata));
                }
            } else {
                try {
                    LogUtil.i(TAG, "显示菊花。。。。。");
                    pbProgress.setVisibility(VISIBLE);
                    // A device wake-up message already on screen stays visible during reconnect;
                    // any other tip is hidden.
                    if(null != getContext() && getContext().getString(R.string.dev_iswake).equals(tvTipMsg.getText())){
                        if(tvTipMsg.getVisibility() == GONE){
                            tvTipMsg.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvTipMsg.setVisibility(View.GONE);
                    }
                    startProgressTimer();
                    btnAddChannel.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Arms the connection timeout: 15 s normally, or 60 s only on the first connect of a type 17
     * device, which gets no timeout on later connects.
     */
    private void startProgressTimer() {
        if (null != mDevice && mDevice.getType() == 17) {
            if (isComeFirst) {
                isComeFirst = false;
                mTimer.startTimer(60000);
            }
        } else {
            mTimer.startTimer(15000);
        }
        LogUtil.i(TAG, "=== MTimer startProgressTimer() ===" + mDevChannelId);
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner and stops the timeout on the UI thread, so a late timer cannot mark a
     * running stream as failed.
     */
    private void stopProgressTimer() {
        LogUtil.i(TAG, "=== MTimer stopProgressTimer() ===" + mDevChannelId);
        myHandler.post(() -> {
            pbProgress.setVisibility(GONE);
            mTimer.stopTimer();
        });
    }


    /**
     * 正在播放 ->
     */
    private void mnts_Running() {
        // Switches the overlay to playing: clears tips and spinner, marks the task running, tells
        // the listeners, and 10 ms later shows the video and cloud controls. Called on the UI
        // thread from onRunableVideoData when the first frame arrives.
        LogUtil.i(TAG, "== 正在播放 mnts_Running==" + mDevChannelId + " , " + videoTaskIsSeted + " ， " + mn_TaskStatus);
        // LIVE_STATE takes the action state, so pan-tilt (which needs LIVE_STATE 0) works only for
        // live streams.
        LIVE_STATE = ACTION_STATE;
        IS_RUNNING = true;
        isSwitch = false;
        pbProgress.setVisibility(View.GONE);
        framePasswordLoadingLay.setVisibility(View.GONE);
        btnRego.setVisibility(View.GONE);
        tvTipMsg.setVisibility(View.GONE);
        tvTipMsg.setText("");
        btnAddChannel.setVisibility(View.GONE);
        llFourg.setVisibility(View.GONE);
        stopProgressTimer();
        isFourVisibile = false;
        // A handed-in task records MNTS_RUNNING here; otherwise onRunableVideoData sets it after
        // this call.
        if (videoTaskIsSeted) {
            mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
            LogUtil.i(TAG, "== mnts_Running == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        }

        if (mLiveStatusLinstener != null) {
            mLiveStatusLinstener.onLiveStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        }
        // Outside TF mode the audio speed goes back to 1x, so a clip does not inherit a speed
        // chosen for the last one.
        if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
            setAudioPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
        }
        videoTaskIsSeted = false;
        LogUtil.i(TAG, netdataflow.getVisibility() + " | " + VIDEO_MODEL);
        if (netdataflow.getVisibility() != VISIBLE && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS &&
                VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            if (mDevice != null && mDevice.getType() == 4) {
                netdataflow.setVisibility(VISIBLE);
            }
        }
        // The delay lets the first frame reach the GL surface before the preview image hides.
        if (myHandler != null) {
            myHandler.postDelayed(() -> {
                LogUtil.i(TAG, "== mnts_Running show == is4Screen :" + is4Screen + " , is4ScreenShow : " + is4ScreenShow + " , mDevChannelId : " + mDevChannelId);
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                    // NVR tiles in multi-screen use stream 1 and a single tile stream 0, switched
                    // on the device through setStream.
                    if (is4Screen) {
                        setStream(1);
                    } else {
                        setStream(0);
                    }
                    if (is4Screen || is4ScreenShow) {
                        mGlsfView.setVisibility(VISIBLE);
                        mGlsfView.setAlpha(1);
                    }
                } else {
                    mGlsfView.setVisibility(VISIBLE);
                    mGlsfView.setAlpha(1);
                }

                if (ivLiveImage.getVisibility() != GONE) {
                    ivLiveImage.setVisibility(GONE);
                }
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    if (alarmVideoLay.getVisibility() != VISIBLE) {
                        alarmVideoLay.setVisibility(VISIBLE);
                    }
                    if (cloudTools.getVisibility() != VISIBLE) {
                        cloudTools.setVisibility(VISIBLE);
                    }
                    toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                    toolPlay.setTag("pause");
                    toolPlay.setVisibility(GONE);
                    myHandler.removeMessages(SINGLE_CLICK_CODE);
                    myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000);
                } else {
                    toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                    toolPlay.setTag("pause");
                    if (toolPlay.getVisibility() != GONE) {
                        toolPlay.setVisibility(GONE);
                    }
                    if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD)
                            || (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD)
                    ) {
                        ivTfPlay.setTag("pause");
                        ivTfPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                    }

                }
                // Cloud modes turn sound back on if the user had it on for an earlier clip.
                if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                        || (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS)
                ) && VIDEO_CLOUD_PROGRESS_OPEN_AUDIO) {
                    startAudio();
                }

            }, 10);
        }

        if (videoComeLinstener != null) {
            videoComeLinstener.onVideoComeTimeBack(System.currentTimeMillis());
        }
        // Watch time is reported only for live playback of a shared device.
        if (LIVE_STATE == 0) {
            if (watchTimeHelper != null && mDevice != null && mDevice.getId() != null) {
                watchTimeHelper.watchTime(mDevice.getId());
            }
        }
        // Running restarts the 4G listener's pause countdown.
        if (mNgMoudleLinstener != null) {
            mNgMoudleLinstener.onSetPouseTask();
        }
        if (rlSecretLayout.getVisibility() != GONE) {
            rlSecretLayout.setVisibility(GONE);
        }
        if (mainFrameToolLay.getVisibility() != VISIBLE) {
            mainFrameToolLay.setVisibility(VISIBLE);
        }
    }

    /**
     * 任务完成
     */
    public void mntsStatefinished() {
        // Marks the task stopped on the UI thread: stops the timeout, shows finished unless a
        // resolution switch is in progress, tags the play buttons finished so the next tap
        // restarts, and turns sound off.
        LogUtil.i(TAG, "== mntsStatefinished == , mDevChannelId = " + mDevChannelId + " , isSwitch = " + isSwitch);
        myHandler.post(() -> {
            mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal();
            LogUtil.i(TAG, "== mntsStatefinished == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
            IS_RUNNING = false;
            is24RecordPlay = false;
            isRecordPlayChange = false;
            stopProgressTimer();
            btnRego.setVisibility(GONE);
            btnAddChannel.setVisibility(GONE);
            if (!isSwitch) {
                //切换分辨率时不提示完成
                tvTipMsg.setVisibility(VISIBLE);
                tvTipMsg.setText(getContext().getString(R.string.task_finished));
            }
            // Only non-live play types get the finished tag on toolPlay; a live stream has no
            // restart button there.
            if (mPlayType != 0) {
                toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                toolPlay.setTag("finished");
            }
            ivTfPlay.setTag("finished");
            ivTfPlay.setImageResource(R.mipmap.live_list_btn_play);
            toolPlay.setVisibility(GONE);
            stopAudio();
        });
    }


    /**
     * Applies an NVR real-play session update to this tile only if its channel matches; code 1
     * means no camera on the channel, anything else means one is present.
     */
    public void setOnSessionView(OnSessionData mData) {
        if (mData == null || (mData).getParams() == null)
            return;
        if ((mData).getParams().getChannel() == mDevChannelId) {
            LogUtil.i(TAG, "== setOnSessionView == ChannelId : getChannel : " + mData.getParams().getChannel() + " | mDevChannelId:  " + mDevChannelId + " | code :" + mData.getParams().getCode());
            if (mData.getParams().getCode() == 1)// code：1 无IPC设备
            {
                LogUtil.i(TAG, "setOnSessionView : nvrChannalIdNullIpc");
                nvrChannalIdNullIpc();
            } else {
                nvrChannalIdHadIpc();
            }
        }
    }

    /**
     * NVR中存在设备，但是离线了
     */
    public void nvrChannalIpcOffline() {
        // An offline camera on an NVR channel is handled like a present one, whose status branch
        // shows the offline state.
        nvrChannalIdHadIpc();
    }

    /**
     * nvr设备有IPC
     */
    public void nvrChannalIdHadIpc() {
        // Rebuilds the overlay for a channel that has a camera, from the last raw status: ready or
        // connecting shows the spinner, running shows the video, and stopped, destroyed, offline,
        // failed and paused go to their state methods.
        LogUtil.i(TAG, "==== nvrChannalIdHadIpc 有设备 ==== " + mDevChannelId + " , " + mn_TaskStatus);
        btnAddChannel.setVisibility(GONE);
        if (mDevice != null && mDevSn != null) {
            // In multi-screen the GL view is made visible and opaque even before frames arrive.
            if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                // 准备获取视频
                mntsStateConnecting();
                if (is4Screen || is4ScreenShow) {
                    LogUtil.i(TAG, "== nvrChannalIdHadIpc show 1== is4Screen :" + is4Screen + " , is4ScreenShow : " + is4ScreenShow + " , mDevChannelId : " + mDevChannelId);
                    mGlsfView.setVisibility(VISIBLE);
                    mGlsfView.setAlpha(1);
                }
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                //正在获取视频...
                LogUtil.i(TAG, "正在获取视频..." + mDevChannelId);
                mntsStateConnecting();
                if (is4Screen || is4ScreenShow) {
                    LogUtil.i(TAG, "== nvrChannalIdHadIpc show 2== is4Screen :" + is4Screen + " , is4ScreenShow : " + is4ScreenShow + " , mDevChannelId : " + mDevChannelId);
                    mGlsfView.setVisibility(VISIBLE);
                    mGlsfView.setAlpha(1);
                }
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                //视频播放..
                if (is4Screen || is4ScreenShow) {
                    LogUtil.i(TAG, "== nvrChannalIdHadIpc show 3== is4Screen :" + is4Screen + " , is4ScreenShow : " + is4ScreenShow + " , mDevChannelId : " + mDevChannelId);
                    mGlsfView.setVisibility(VISIBLE);
                }
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                // 视频播放结束啦...
                LogUtil.i(TAG, "视频播放结束啦" + mDevChannelId);
                mntsStatefinished();
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                // 任务已销毁....
                LogUtil.i(TAG, "任务已销毁...." + mDevChannelId);
                mntsStateDestroyed();
                lReleaseVTaskContext = 0;
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                //设备不在线...
                LogUtil.i(TAG, "设备不在线..." + mDevChannelId);
                if ((VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) && (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS)) {
                    setProgressBar(0);
                    mntsStateDeviceOffline();
                }
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                //连接失败，请重试...
                LogUtil.i(TAG, "连接失败，请重试..." + mDevChannelId);

                if ((VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) && (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS)) {
                    mnts_Connect_failed();
                }
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                LogUtil.i(TAG, "暂停cccc" + mDevChannelId);

                mnts_cloudPlayPause();
            } else {
                // Any other status counts as a failure unless no status was recorded yet.
                if (mn_TaskStatus != 0) {
                    mnts_Connect_failed();
                }
            }
        }

    }

    /**
     * nvr通道没有IPC
     */
    public void nvrChannalIdNullIpc() {
        // Marks the channel with 404 and shows that no camera is connected. Cloud modes are not
        // touched; TF mode only tags toolPlay finished; single NVR views show a placeholder image;
        // the NVR_LIVE modes keep the image invisible and make the GL view transparent.
        LogUtil.i(TAG, "==== nvrChannalIdNullIpc 没有设备  ==== " + mDevChannelId);
        mn_TaskStatus = 404;//404 表示该通道无IPC
        if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            IS_RUNNING = false;
            btnRego.setVisibility(GONE);
            stopProgressTimer();
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
                toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                toolPlay.setTag("finished");
            } else if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE
                    && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                LogUtil.i(TAG, "当前通道无IPC  2 ......");
                btnAddChannel.setVisibility(GONE);
                tvTipMsg.setVisibility(VISIBLE);
                tvTipMsg.setText(getContext().getString(R.string.task_no_ipc_connected));
                ivLiveImage.setVisibility(VISIBLE);
                ivLiveImage.setImageResource(R.mipmap.pl_img_home);
            } else {
                btnAddChannel.setVisibility(GONE);
                tvTipMsg.setText(getContext().getString(R.string.task_no_ipc_connected));
                tvTipMsg.setVisibility(VISIBLE);
                ivLiveImage.setVisibility(INVISIBLE);
                llPlayTip.setVisibility(VISIBLE);
                mGlsfView.setAlpha(0);
                LogUtil.i(TAG, "当前通道无IPC  1 ......");
            }
        }
    }

    //始终实时
    public boolean enableStartLive() {
        // Starts live playback unless the channel has no camera or the task is already running,
        // connecting, ready or offline. It returns true only when startLive was called and false
        // without a device.
        if (tvTipMsg.getText().toString().trim().equals(mContext.getString(R.string.task_no_ipc_connected))) {
            return false;//不开启视频播放
        }
        if (mDevice != null) {
            LogUtil.i(TAG, "enableStartLive getTaskStatus : " + getTaskStatus());
            if (getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()
                    || getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()
                    || getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()
                    || getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()
            ) {
                return false;
            } else {
                startLive(mStream);
                return true;
            }
        }
        return false;
    }


    /**
     * Shows the paused state. Live (LIVE_STATE 0) only hides the controls; playback tags toolPlay
     * play so the next tap resumes.
     */
    private void mnts_cloudPlayPause() {
        IS_RUNNING = false;
        if (LIVE_STATE == 0) {
            tvTipMsg.setVisibility(GONE);
            toolPlay.setVisibility(GONE);
            pbProgress.setVisibility(View.GONE);
        } else {
            toolPlay.setImageResource(R.mipmap.live_list_btn_play);
            toolPlay.setTag("play");
            tvTipMsg.setVisibility(GONE);
            tvTipMsg.setText(getContext().getString(R.string.click_btn_and_play));
            pbProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 任务销毁 ->
     */
    private void mntsStateDestroyed() {
        // Marks the task destroyed on the UI thread, keeping a 404 mark. During a TF download only
        // spinner and tip are hidden. The play buttons are tagged finished in cloud and TF modes
        // and null elsewhere.
        LogUtil.i(TAG, "== mnts_Destroyed ==" + mDevChannelId);
        IS_RUNNING = false;
        myHandler.post(() -> {
            if (mn_TaskStatus != 404) {
                mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal();
            }
            LogUtil.i(TAG, "== mntsStateDestroyed == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
            if (isDownloadTfVideo) {
                pbProgress.setVisibility(GONE);
                tvTipMsg.setVisibility(GONE);
            } else {
                if (ACTION_STATE != 0 && !isSwitch) {
                    //切换分辨率过程中销毁时不处理
                    LogUtil.i(TAG, "==  tvTipMsg.setText(R.string.task_finished); ==");
                    btnRego.setVisibility(GONE);
                }
            }
            ivTfPlay.setImageResource(R.mipmap.live_list_btn_play);
            ivTfPlay.setTag("finished");
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL ==
                    MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD
            ) {
                toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                toolPlay.setTag("finished");
            } else {
                toolPlay.setTag("null");
                toolPlay.setVisibility(GONE);
                LogUtil.i(TAG, "=== toolPlay.setVisibility(GONE) 22 ===");
            }
        });
    }

    /**
     * Handles a failed cloud connection. With a video or record URL the failure tip shows and the
     * task is cleaned on a worker; for a picture-only alarm nothing changes, since no video was
     * expected.
     */
    private void mnts_Req_failed() {
        LogUtil.i(TAG, "mnts_Req_failed ddddddddd " + mDevChannelId);
        IS_RUNNING = false;
        stopProgressTimer();
        mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal();
        if (mCloudAlarm != null && (!TextUtils.isEmpty(mCloudAlarm.getVideoUrl())
                || !TextUtils.isEmpty(mCloudAlarm.getRecordUrl()))) {
            LogUtil.i(TAG, "== mnts_Req_failed == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
            btnAddChannel.setVisibility(GONE);
            tvTipMsg.setVisibility(View.VISIBLE);
            tvTipMsg.setText(getContext().getString(R.string.failed_play_video_try));
            btnRego.setVisibility(View.GONE);
            toolPlay.setImageResource(R.mipmap.live_list_btn_play);
            toolPlay.setTag("finished");
            toolPlay.setVisibility(GONE);
            try {
                cachedThreadPool.execute(() -> {
                    LogUtil.i(TAG, "-- MNJni mnts_Req_failed   cleanTasks --");
                    cleanTasks();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.i(TAG, "说明当前显示的图片报警。。。。");
        }
    }

    /**
     * Shows the connection failure on the UI thread: stops the timeout, records
     * MNTS_CONNECT_FAILED, tells the status listener and shows the failure tip and the retry or
     * play button for the mode. It is final so every failure path shares it.
     */
    final void mnts_Connect_failed() {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "mnts_Connect_failed ddddddddd " + mDevChannelId);
                IS_RUNNING = false;
                stopProgressTimer();
                mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal();
                if(mLiveStatusLinstener != null) {
                    mLiveStatusLinstener.onLiveStatus(mn_TaskStatus);
                }

                LogUtil.i(TAG, "== mnts_Connect_failed == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
                btnAddChannel.setVisibility(GONE);

                rlSecretLayout.setVisibility(View.GONE);

                mainFrameToolLay.setVisibility(VISIBLE);
                // While AppStatusManager.isUpdateUIState is set, the tip and retry button are not
                // changed.
                if (!AppStatusManager.isUpdateUIState) {
                    tvTipMsg.setVisibility(View.VISIBLE);
                    tvTipMsg.setText(getContext().getString(R.string.task_connect_failed));
                }
                // TF and cloud modes restart through the play button instead of retry. TF mode
                // also rebuilds the device link on a worker so the next play starts from a fresh
                // session.
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) {
                    btnRego.setVisibility(View.GONE);
                    toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                    toolPlay.setTag("finished");
                    ivTfPlay.setTag("finished");
                    ivTfPlay.setImageResource(R.mipmap.live_list_btn_play);
                    if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
                        try {
                            cachedThreadPool.execute(() -> {
                                LogUtil.i(TAG, "-- MNJni mnts_Connect_failed   cleanTasks --");
                                cleanTasks();
                                MNJni.DestroyLink(mDevSn);
                                MNJni.LinkToDevice(mDevSn,isShareDev);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    // Cloud-progress shows retry only for alarms that have a video; a picture
                    // alarm keeps its picture uncovered.
                    if (mCloudAlarm != null) {
                        if (TextUtils.isEmpty(mCloudAlarm.getVideoUrl()) && TextUtils.isEmpty(mCloudAlarm.getRecordUrl())) {
                            pbProgress.setVisibility(GONE);
                            btnRego.setVisibility(GONE);
                            tvTipMsg.setVisibility(GONE);
                        } else {
                            btnRego.setVisibility(View.VISIBLE);
                            tvTipMsg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (!AppStatusManager.isUpdateUIState) {
                        btnRego.setVisibility(VISIBLE);
                    }
                }

                if (null != mNgMoudleLinstener) {
                    mNgMoudleLinstener.onRemovePouseTask();
                }
            }
        });
    }


    /**
     * 设备离线
     */
    public void mntsStateDeviceOffline() {
        // Marks the device offline and, outside cloud modes, stops recording, talk and sound. The
        // tip shows connection failed with a retry button, or offline when Constants.IDM_STATUS is
        // 1, unless AppStatusManager.isUpdateUIState is set.
        mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal();
        LogUtil.i(TAG, "== mntsStateDeviceOffline == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        if ((VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS)) {
            IS_RUNNING = false;
            rlSecretLayout.setVisibility(GONE);
            mainFrameToolLay.setVisibility(VISIBLE);
            btnRego.setVisibility(View.GONE);
            if (Constants.IDM_STATUS != 1) {
                if (!AppStatusManager.isUpdateUIState) {
                    tvTipMsg.setVisibility(View.VISIBLE);
                    btnRego.setVisibility(View.VISIBLE);
                    tvTipMsg.setText(getContext().getString(R.string.task_connect_failed));
                }
            } else {
                if (!AppStatusManager.isUpdateUIState) {
                    tvTipMsg.setVisibility(View.VISIBLE);
                    tvTipMsg.setText(getContext().getString(R.string.task_offline));
                }
            }
            stopRecord();
            stopTalk();
            stopAudio();
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
                toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                toolPlay.setTag("finished");
            }
            stopProgressTimer();
        }
    }


    /**
     * Pauses the video task on a worker and stops rendering and sound. The play buttons are tagged
     * play in cloud-progress, cloud and TF modes so the next tap resumes. The sound tag keeps its
     * value, so mnts_Resume can restore audio.
     */
    @Override
    public void mnts_Paused() {
        LogUtil.i(TAG, "== mnts_Paused == lVideoTaskContext " + lVideoTaskContext);
        IS_RUNNING = false;

        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                    // A zero handle is skipped; there is nothing to pause.
                    if (lVideoTaskContext != 0) {
                        MNJni.PauseTask(lVideoTaskContext);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        myHandler.post(() -> {
            if (MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS == VIDEO_MODEL) {
                toolPlay.setTag("play");
                toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                if (toolPlay.getVisibility() != VISIBLE)
                    toolPlay.setVisibility(VISIBLE);
            }
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
                ivTfPlay.setTag("play");
                ivTfPlay.setImageResource(R.mipmap.live_list_btn_play);
            }
        });

        // Stops a playing track before stopAudioPlayer releases it.
        if (_audioPlayer != null && _audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            _audioPlayer.stop();
        }

        mVideoRunable.stopRun();

        LogUtil.i(TAG, "mnts_Paused 关闭声音");

        mAudioRunable.stopRun();

        stopAudioPlayer();
    }


    /**
     * 针对4G卡的流量的省流量
     */
    public void mnts_FivePaused() {
        // Pauses a 4G device to save mobile data: pauses the task on a worker, shows the data
        // prompt and stops video and audio delivery.
        try {
            LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused ==");
            IS_RUNNING = false;
            cachedThreadPool.execute(() -> {
                MNJni.PauseTask(lVideoTaskContext);
            });

            setFourg(true);
            mVideoRunable.stopRun();
            mAudioRunable.stopRun();

            stopAudioPlayer();
        } catch (Exception e) {
            LogUtil.i(TAG, "mnts_FivePaused::" + e.getMessage());
        }

    }


    /**
     * Resumes the paused task: shows connecting, resumes on a worker, tags the play button pause,
     * restarts rendering and, if the sound tag is on, audio. The task itself is not rebuilt.
     */
    @Override
    public void mnts_Resume() {
        LogUtil.i(TAG, "== mnts_Resume startLinkToDevice ==");
        try {
            // Connecting arms the timeout, so a resume that never gets frames ends in the failure
            // state.
            mntsStateConnecting();
            cachedThreadPool.execute(() -> {
                MNJni.ResumeTask(lVideoTaskContext);
            });
            toolPlay.setTag("pause");
            toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
            if (toolPlay.getVisibility() != GONE) {
                toolPlay.setVisibility(GONE);
            }
            if (!mVideoRunable.isRunning()) {
                mVideoRunable.startRun();
            }
            if ("on".equals(mn_soundView.getTag())) {
                startAudio();
                if (!mAudioRunable.isRunning())
                    mAudioRunable.startRun();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Manual live retry. The first two tries relink the device on a worker and then run startLive
     * on the UI thread; from the third, the tip shows offline or poor network according to the P2P
     * state instead.
     */
    private void mnts_tryConnect() {
        tipBtnConnect = true;
        btnTryCount++;
        LogUtil.i(TAG, "GetP2pConnect mnts_tryConnect");
        btnRego.setVisibility(View.GONE);
        if (btnTryCount >= 3) {
            int GetP2pConnect = MNJni.GetP2pConnectionStatus();
            LogUtil.i(TAG, GetP2pConnect);
            // A P2P connection status of 0 shows offline, any other value a poor-network message.
            if (GetP2pConnect == 0) {
                if (null != mContext)
                    tvTipMsg.setText(mContext.getString(R.string.task_offline));
            } else {
                if (null != mContext) {
                    tvTipMsg.setText(mContext.getString(R.string.task_net_nogood));
                }
            }
            tvTipMsg.setVisibility(VISIBLE);
            pbProgress.setVisibility(View.GONE);
        } else {
            pbProgress.setVisibility(View.VISIBLE);
            btnAddChannel.setVisibility(View.GONE);
            if (null != mContext) {
                tvTipMsg.setVisibility(View.GONE);
                tvTipMsg.setText(mContext.getString(R.string.task_getdata));
            }
            try {
                cachedThreadPool.execute(() -> {
                    if (null != mDevSn)
                        linkToStartTask(mDevSn, isShareDev);
                    myHandler.post(() -> {
                        startLive(mStream);
                    });
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wake-up retry for low-power devices: for the first nine attempts it sends a wake-up for the
     * serial, then relinks and restarts live unless setDestory flagged the device as already
     * online.
     */
    private void mnts_tryConnectWake() {
        LogUtil.i(TAG, "waketip GetP2pConnect mnts_tryConnectWake");
        btnTryCount++;
        // btnTryCount is shared with manual retries, so both count toward this limit.
        if (btnTryCount < 10) {
            if (doorWakeUpHeper == null) {
                doorWakeUpHeper = new DoorWakeUpHeper();
            }
            LogUtil.i("WakeTip", "调唤醒接口");
            doorWakeUpHeper.setDoorWakeUpData(mDevice.getSn());
        }
        try {
            cachedThreadPool.execute(() -> {
                if (null != mDevSn)
                    linkToStartTask(mDevSn, isShareDev);
                myHandler.post(() -> {
                    if (isRunningLOW) {
                        isRunningLOW = false;
                    } else {
                        startLive(mStream);
                    }
                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 回放SD卡视频
     *
     * @param recordJson 录像JSon
     */
    public void playTfCardVideo(String recordJson, String startTime, String endTime, int channelId, int stream) {

        // Plays a TF card range: stores the range and record JSON for later replays, switches to
        // TF mode, stops sound, recording and rendering, relinks the device, then builds a P2P SD
        // playback task under the lock on a worker.
        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== playTfCardVideo 播放卡回放" + "startTime = " + startTime + " , endTime = " + endTime + " , channelId = " + channelId + " , stream = " + stream);

        isDownLoadCloudVideo = false;
        llPlayTip.setVisibility(VISIBLE);
        ACTION_STATE = 2;
        isDownloadTfVideo = false;
        this.tfStartAlarmTime = startTime;
        this.tfEndAlarmTime = endTime;
        this.mDevChannelId = channelId;
        this.mRecordJson = recordJson;
        this.mStream = stream;
        setStreamView(stream);
        setPlayType(2);
        VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD;
        // Audio is stopped before the mode change because TF mode uses a different audio buffer
        // size.
        stopAudioPlayer();
        stopRecord();
        //先停掉音频在停视频
        mAudioRunable.stopRun();
        mVideoRunable.stopRun();
        mntsStateConnecting();

        // The link is requested first, also on a worker, so the task below can find a session.
        linkToStartTask(mDevSn, mDevice.getAuthority() == 0 ? false : true);

        try {

            cachedThreadPool.execute(() -> {
                try {

                    // Any previous task is destroyed before the playback task is built.
                    if (lVideoTaskContext != 0) {
                        LogUtil.i(TAG, "-- MNJni playTfCardVideo   cleanTasks --");
                        cleanTasks();
                    }
                    LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== playTfCardVideo cachedThreadPool.execute()");
                    // Waits at most 100 ms for the lock; on timeout only a log line is written and
                    // the connecting state runs until mTimer expires.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_TFCARD_VIDEO);
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放  获取锁__successful  ====");

                        MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_SD_PLAYBACK.ordinal());
                        MNJni.MNOutputDataType outputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                        lVideoTaskContext = MNJni.PrepareTask(taskType, 0);
                        // A null record JSON leaves the prepared task unconfigured and releases
                        // the lock.
                        if (recordJson == null) {
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放  recordJson is null , 释放锁 ====");
                            mVideoTaskLock.unlock();
                            return;
                        }
                        String log = VIDEO_MODEL + "=== 开始卡回放 taskContext = " + lVideoTaskContext + " , uuid = " + mDevSn + " , startTime =" + startTime + " , endTime = " + endTime + " , recordJson.length = " + recordJson.length() + " , channelId = " + mDevChannelId + " , stream = " + stream + " , dataType = " + outputDataType.getValue();
                        LogUtil.WriteLog(TAG, mDevSn, log);
                        // Uses -1 for the argument after the end time, and the stored channel and
                        // given stream; the output is YUV420 for the renderer.
                        MNJni.ConfigPlayBackAutoTask(lVideoTaskContext, mDevSn, recordJson, startTime, endTime, -1, mDevChannelId, stream, outputDataType);
                        int result = MNJni.StartTask(lVideoTaskContext);
                        mVideoRunable.startRun();
                        // LIVE_STATE 2 only on a successful start, so pan-tilt stays disabled
                        // during playback.
                        if (result == 0) {
                            LIVE_STATE = 2;
                        }
                        myHandler.post(() -> {
                            if (mnPlayControlLinstener != null) {
                                mnPlayControlLinstener.onCardAlarmTaskStart();
                            }
                        });
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放__释放锁  ==== StartTask result : " + result);
                        mVideoTaskLock.unlock();
                    } else {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放 获取锁失败  ===");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== playTfCardVideo cachedThreadPool.execute() enter Exception :" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== playTfCardVideo cachedThreadPool.execute() Exception :" + e.getMessage());
        }
    }

    /**
     * Changes the range of the existing TF playback task instead of rebuilding it. If the native
     * change fails, the lock is released and a full playTfCardVideo with the same range is posted
     * instead.
     */
    public void playTfCardVideoChange(String recordJson, String startTime, String endTime, int channelId, int stream) {
        LogUtil.WriteLog(TAG, mDevSn,"== playTfCardVideoChange =="+String.format("startTime = %s , endTime = %s", startTime, endTime));
        isDownLoadCloudVideo = false;
        llPlayTip.setVisibility(VISIBLE);
        ACTION_STATE = 2;
        this.isDownloadTfVideo = false;
        this.tfStartAlarmTime = startTime;
        this.tfEndAlarmTime = endTime;
        this.mRecordJson = recordJson;
        this.mDevChannelId = channelId;
        this.mStream = stream;
        setStreamView(stream);
        this.stopAudioPlayer();
        this.stopRecord();
        mAudioRunable.stopRun();
        mVideoRunable.stopRun();

        mntsStateConnecting();

        VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD;
        setPlayType(2);
        try
        {
            cachedThreadPool.execute(() -> {
                try {
                    // The same 100 ms lock timeout as playTfCardVideo; a timeout leaves the
                    // connecting state running.
                    if(mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_TFCARD_VIDEO);
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间） --- 获取锁成功 ===");
                        String msg = VIDEO_MODEL + "卡回放（切换回放时间） taskContext = " + lVideoTaskContext + " , uuid = " +
                                mDevSn + " , startTime =" + startTime + " , endTime = " + endTime + " , channelId = " + mDevChannelId + " , stream = " + stream;
                        LogUtil.i(TAG, msg);
                        LogUtil.WriteLog(TAG, mDevSn, msg);
                        int code = MNJni.ChangePlayBackAutoPlayTime(lVideoTaskContext, startTime, endTime, -1);
                        // A nonzero code falls back to a full rebuild, which also covers having no
                        // task at all.
                        if (code != 0) {
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间）MNJni.ChangePlayBackAutoPlayTime 失败 result = " + code + ", 释放锁并重新 MNJni.ConfigPlayBackAutoTask === ");
                            mVideoTaskLock.unlock();
                            myHandler.post(() -> {
                                playTfCardVideo(this.mRecordJson, startTime, endTime, channelId, stream);
                            });
                            return;
                        }
                        mVideoRunable.startRun();
                        LIVE_STATE = 2;
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onCardAlarmTaskStart();
                        }
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间）____释放锁 === ");
                        mVideoTaskLock.unlock();

                    }
                    else{
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"=== 卡回放（切换回放时间）____获取锁失败");

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"==== playTfCardVideoChange cachedThreadPool.execute() enter Exception :" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mVideoRunable.stopRun();
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"==== playTfCardVideoChange cachedThreadPool.execute() Exception :" + e.getMessage());

        }
    }

    /**
     * Downloads a TF range to mMp4Path. Only one TF download may run; a second request toasts and
     * returns. Empty arguments toast and return. Otherwise the listener hears the start, all tasks
     * are cleaned, and the native download task is created.
     */
    public void downLoadTFVideo(final String recordJson, final String startTime, final String endTime, String mMp4Path) {
        downtfVideoFinished = false;
        if(tfDownloadTaskContext !=0){
            LogUtil.i(TAG,"== downLoadTFVideo 已经有个下载任务==");
            if(mContext!=null){
                ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
            }

            return;
        }
        // Set before validation, so a rejected request still marks a TF download as running.
        this.isDownloadTfVideo = true;

        if(TextUtils.isEmpty(recordJson)||TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)||TextUtils.isEmpty(mMp4Path)){
            if(mContext!=null){
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }
            return;
        }

        this.tfDownloadMp4Path = mMp4Path;
        try {
            cachedThreadPool.execute(() -> {
                // The listener is told the download started before the task exists.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mnPlayControlLinstener !=null){
                            mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, tfDownloadMp4Path);
                        }
                    }
                });

                LogUtil.i(TAG, "-- MNJni downLoadTFVideo   cleanTasks --");
                // Downloading replaces playback: cleanTasks destroys the video task and any
                // previous download.
                cleanTasks();

                LogUtil.i(TAG, "--- downLoadTFVideo ---"+startTime+" -- "+endTime+" , recordJson.length "+recordJson.length());
                tfDownloadTaskContext = MNJni.DownloadPlayBackVideoAuto(mDevSn, recordJson, startTime, endTime, -1,
                        mDevChannelId, mStream, mMp4Path);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets the current alarm and its URLs, so play and retry report no valid alarm until a new
     * one is set.
     */
    public void cleanAlarmInfo(){
        mCloudVideoUrl = null;
        mCloudImageUrl = null;
        mCloudAlarm = null;
        LogUtil.i(TAG," ========  cleanAlarmInfo  =========== ");
    }

    /**
     * Downloads whatever the current alarm has, in this order: 24-hour record, plain clip, image
     * URL, then a picture stored on the device. Without an alarm or any source it only shows a
     * toast.
     */
    public void downCloudAlarmVideo() {

        if(this.mCloudAlarm == null){
            ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            return;
        }

        if(!TextUtils.isEmpty(mCloudAlarm.getRecordUrl())){
            LogUtil.i(TAG," ======  24小时云录像下载 ====== ");
            down24RecordVideo();
        }else if(!TextUtils.isEmpty(mCloudAlarm.getVideoUrl())){
            LogUtil.i(TAG," ======  普通云录像下载 ====== ");
            downRecordVideo();
        }else if(mCloudAlarm != null && !TextUtils.isEmpty(mCloudAlarm.getImageUrl())){
            downLoadAlarmImage(mCloudAlarm);
        }else{
            if(this.mCloudAlarm.getDevImagePath()!=null){
                LogUtil.i(TAG," ======  4G本地图片下载 ====== ");
                down4GImage();
            }else {
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }
        }
    }

     /**
      * Saves a device-stored alarm picture to the screenshot directory. An existing screenshot
      * over 20 bytes is reported as done; a cached picture is copied there; otherwise the picture
      * is requested from the device and OnPicDownloadData reports completion.
      */
     public void down4GImage() {
            if("/null".equals(mCloudAlarm.getDevImagePath())){
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
                return;
            }
            // Finds an existing .bmp whose name contains the alarm id, so repeated downloads
            // report the same file.
            File localFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", mCloudAlarm.getAlarmId());
            if(localFile !=null && localFile.length() >20){
                LogUtil.i(TAG,"down4GImage() 本地图片存在 : "+localFile.getPath());
                if(mnPlayControlLinstener!=null){
                    isDownLoadCloudVideo = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, localFile.getPath());
                }
                return;
            }
            // Picture cached under ddeye by an earlier view; copied under a timestamped name.
            String imagePath = SharedPreferUtils.read("ddeye", mCloudAlarm.getAlarmId(),"");
            boolean isExist = !TextUtils.isEmpty(imagePath) && new File(imagePath).exists() && new File(imagePath).length()>0;
            if(isExist){
                LogUtil.i(TAG,"down4GImage() 本地图片存在 : "+imagePath);
                String path = LocalStorageUtils.getScreenshotDir()+DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId() + ".bmp";
                if(new File(imagePath).exists()){
                    FileUtil.copyFile(imagePath, path);
                    if(mnPlayControlLinstener!=null){
                        isDownLoadCloudVideo = false;
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 3, 100, path);
                    }
                    return;
                }
            }

            LogUtil.i(TAG,"down4GImage() 本地图片不存在，去下载 : "+imagePath);
            isDownload4GImage = true;
            download4GPicId = mCloudAlarm.getAlarmId();
            // -1 means the request was not sent; the download is reported failed at once.
            int errcode = MNJni.DownloadAlarmPicData(mCloudAlarm.getDeviceSn(), 0, mCloudAlarm.getDevImagePath(), mCloudAlarm.getAlarmId());
            if(errcode == -1){
                LogUtil.i(TAG,"down4GImage() 下载图片失败 : ");
                download4GPicId = "";
                if(mnPlayControlLinstener!=null){
                    isDownLoadCloudVideo = false;
                    isDownload4GImage = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                }
            }
     }

        /** 普通云录像下载 */
        public void downRecordVideo() {

            // Downloads a plain cloud clip as MP4. An existing file with this alarm id is reported
            // as done. Otherwise a cloud download task is prepared with the presigned URL and
            // size, the MP4 recorder is attached, and progress comes through OnTaskStatus.
            if(isDownLoadCloudVideo){
                ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
                return;
            }

            isDownLoadCloudVideo = true;
            String fileDir = LocalStorageUtils.getRecordVideoDir();
            String fileName = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId() + ".mp4";
            String filePath = fileDir + "/" + fileName;

            // Looks for any .mp4 containing the alarm id before falling back to the new
            // timestamped name.
            File fileMp4 = albumTools.getContainsFile(fileDir, "mp4", mCloudAlarm.getAlarmId());
            if(fileMp4==null)
                fileMp4 = new File(filePath);

            boolean exist = fileMp4.exists();

            if(exist){
                isDownLoadCloudVideo = false;
                if(mnPlayControlLinstener!=null){
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, fileMp4.getPath());
                }
                return;
            }


            MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
            MNJni.MNOutputDataType outputType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());

            MNJni.MNCloudTaskType cloudtaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());

            //// 创建下载任务
            lCloudVideoDownTaskContext = MNJni.PrepareTask(taskType, 0);
            // Uses mCloudVideoUrl and mCloudFileSize, which exist only after
            // onCVideoAuthorizationSuc for this clip.
            MNJni.ConfigCloudAlarmTaskNew(lCloudVideoDownTaskContext, mDevSn, mCloudVideoUrl, 0, mCloudFileSize, outputType, cloudtaskType );
            // The recorder must accept the task before it starts; otherwise the task is destroyed
            // on a worker and a failure is reported.
            boolean isStartSuccess = Mp4RecordManager.getInstance().startRecord(fileName, lCloudVideoDownTaskContext);
            if(isStartSuccess){

                MNJni.StartTask(lCloudVideoDownTaskContext);

                if(mnPlayControlLinstener!=null){
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, null);
                }

            }else {
                isDownLoadCloudVideo = false;
                try {
                    cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                            int iRet = MNJni.DestroyTask(lCloudVideoDownTaskContext);
                            if (iRet == 0) {
                                lCloudVideoDownTaskContext = 0;
                                myHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(mnPlayControlLinstener!=null){
                                            mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Downloads a 24-hour cloud segment as MP4, like downRecordVideo but configured with one
         * segment and its local start and end times. It needs a current alarm and ACTION_STATE 1;
         * otherwise it toasts no valid address.
         */
        public void down24RecordVideo(){
            if(mCloudAlarm != null && ACTION_STATE == 1){
                if(isDownLoadCloudVideo){
                    ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
                    return;
                }
                isDownLoadCloudVideo = true;
                LogUtil.i(TAG,"下载24小时云录像 : "+new Gson().toJson(mCloudAlarm));
                String fileName = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId();
                String filePath =LocalStorageUtils.getRecordVideoDir() + fileName+ ".mp4";
                File fileMp4 = albumTools.getContainsFile(LocalStorageUtils.getRecordVideoDir(), "mp4", mCloudAlarm.getAlarmId());
                if(fileMp4==null)
                    fileMp4 = new File(filePath);

                boolean exist = fileMp4.exists();

                if(exist){
                    isDownLoadCloudVideo = false;
                    if(mnPlayControlLinstener!=null){
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, fileMp4.getPath());
                    }
                    return;
                }


                MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                MNJni.MNOutputDataType outputType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                MNJni.MNCloudTaskType cloudtaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());

                //// 创建下载任务
                lCloudVideoDownTaskContext = MNJni.PrepareTask(taskType, 0);
                MNJni.MN24CloudRecordInfo[] cloudRecordInfos = new MNJni.MN24CloudRecordInfo[1];
                MNJni.MN24CloudRecordInfo recordInfo = new MNJni.MN24CloudRecordInfo(mCloudAlarm.getRecordUrl(), mCloudAlarm.getvStartLocalTime(), mCloudAlarm.getvEndLocalTime());
                cloudRecordInfos[0] = recordInfo;
                MNJni.Config24HCloudRecordAutoTaskNew(lCloudVideoDownTaskContext, mDevSn, cloudRecordInfos,mCloudAlarm.getvStartLocalTime(),mCloudAlarm.getvEndLocalTime(),  outputType, cloudtaskType);
                // The recorder gets the name without extension; downRecordVideo passes one with
                // .mp4.
                boolean isStartSuccess = Mp4RecordManager.getInstance().startRecord(fileName, lCloudVideoDownTaskContext);

                if(isStartSuccess){
                    MNJni.StartTask(lCloudVideoDownTaskContext);
                    if(mnPlayControlLinstener!=null){
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, null);
                    }
                }else {
                    isDownLoadCloudVideo = false;
                    try {
                        cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                                int iRet = MNJni.DestroyTask(lCloudVideoDownTaskContext);
                                if (iRet == 0) {
                                    lCloudVideoDownTaskContext = 0;
                                    myHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(mnPlayControlLinstener!=null){
                                                mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }

        }


    /**
     * 下载告警图片
     * @param alarmsBean
     */
    public void downLoadAlarmImage(AlarmsBean alarmsBean) {
        // Saves an alarm image to the screenshot directory. An existing file is reported as done;
        // a decrypted local copy is copied; otherwise the image URL is downloaded with OkHttp and
        // progress, success and failure reported. Status codes used: 1 progress, 2 failure, 3
        // finished, 30 already existed.
        String suffix = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + alarmsBean.getAlarmId() + ".bmp";
        String file = LocalStorageUtils.getScreenshotDir() + suffix;
        LogUtil.i(TAG , "file" + file);
        // Reuses a saved .bmp containing the alarm id before using a new timestamped name.
        File imageFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", alarmsBean.getAlarmId());
        if (imageFile == null) imageFile = new File(file);
        if(imageFile != null && imageFile.exists()){
            if(mnPlayControlLinstener != null){
                isDownLoadCloudVideo = false;
                mnPlayControlLinstener.onDownloadTaskStatus(true ,30 , 100, imageFile.getPath());
            }
        }else{
            // For encrypted devices, a local decrypted image path kept by EncryptedManager is
            // copied instead of downloading the encrypted original.
            String url = EncryptedManager.getInstance().getImageUrl(alarmsBean.getAlarmId());
            if(!TextUtils.isEmpty(url)){
                FileUtil.copyFile(url , file);

                if(mnPlayControlLinstener != null){
                    isDownLoadCloudVideo = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(true ,3 , 100, imageFile.getPath());
                }
            }else{
                OkHttpUtils.getInstance().download(alarmsBean.getImageUrl(), new File(file), new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if(mnPlayControlLinstener != null){
                            isDownLoadCloudVideo = false;
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,3 , 100, file.getPath());
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,1 , progress, null);
                        }

                    }

                    @Override
                    public void onDownloadFailed(String exception) {
                        if(mnPlayControlLinstener != null){
                            isDownLoadCloudVideo = false;
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,2 , 0, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * 缩放
     * @param zoom
     */
    public void zoom(float zoom) {
        // Sends a zoom value computed as (int) zoom × 2048 to the current video task.
        PTZControl.setZoomAction(lVideoTaskContext, ((int) zoom * 2048));
    }

    /**
     * Sends one joystick direction to the camera on a worker and shows the matching joystick
     * background on the UI thread. Nothing is sent once the pool is shut down, and CENTER sends a
     * stop.
     */
    @Override
    public void ptzControl(RockerView.Direction direction) {
        try{
            //没有消息处理队列，不能ptz
            if(cachedThreadPool.isShutdown()) return;

            // Native pan-tilt calls block, so they run on the pool; background changes are posted
            // back.
            cachedThreadPool.execute(()->{
                if (direction == RockerView.Direction.DIRECTION_UP) {
                    PTZControl.PTZUp(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_up));

                } else if ((direction == RockerView.Direction.DIRECTION_LEFT)) {
                    PTZControl.PTZleft(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_left));

                } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                    PTZControl.PTZright(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_right));

                } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                    PTZControl.PTZdown(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_down));

                } else if(direction == RockerView.Direction.DIRECTION_CENTER){
                    PTZControl.PTZstop(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_center));

                } else if(direction == RockerView.Direction.DIRECTION_DOWN_RIGHT){
                    PTZControl.PTZright_down(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_rightlower));

                } else if(direction == RockerView.Direction.DIRECTION_UP_RIGHT){
                    PTZControl.PTZright_up(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_rightup));

                } else if(direction == RockerView.Direction.DIRECTION_UP_LEFT){
                    PTZControl.PTZleft_up(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_upleft));

                } else if(direction == RockerView.Direction.DIRECTION_DOWN_LEFT){
                    PTZControl.PTZleft_down(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_uplower));

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Asks the camera to return to its centre position, on a worker.
     */
    @Override
    public void ptzResetAngle() {
        try{
            cachedThreadPool.execute(()->PTZControl.PTZCenter(lVideoTaskContext, 0));
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Total traffic in megabytes from the latest frame.
     */
    public double getTotalFlow() {
        return totalFlow;
    }

    public long getVideoOpenTime() {
        return videoOpenTime;
    }

    /**
     * Resets the first-frame flag and time, so the next first frame is timed anew.
     */
    public void setVideoOpenFalse() {
        videoisOpen = false;
        videoOpenTime = 0L;
    }

    /**
     * 回调视频数据
     *
     * @param nTaskContext       任务ID
     * @param nDataType          数据类型
     * @param nTimestamp         原始时间戳
     * @param nSystemTime        系统时间戳
     * @param mH264Data          h264 数据
     * @param nLen               h264长度
     * @param mYuvY              Yuv Y 数据
     * @param mYuvU              Yuv U 数据
     * @param mYuvV              Yuv V 数据
     */
    @Override

    public void OnVideoDataByte(long nTaskContext, int nDataType,
                                long nTimestamp, int nSystemTime, byte[] mH264Data, int nLen,
                                byte[] mYuvY, byte[] mYuvU, byte[] mYuvV,
                                int width, int height, int compression_type, int fps, int channel, int bitrate, int gop, int profile, int entropy, int fillbytes, int reserved1, int reserved2, int reserved3, long reserved6, long reserved7) {
        // Frames from any task other than the current one are dropped, including late frames from
        // a destroyed task.
        if (nTaskContext != lVideoTaskContext) return;

        if(mVideoRunable == null) return;

        // Frames must match the mode's task type: live and NVR modes accept type 0, cloud modes
        // type 3 and TF mode type 1; other modes accept any type.
        int taskType = MNJni.GetTaskType(nTaskContext);
        if( VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL ){
            if( taskType != 0) return;
        }else if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
            if( taskType != 3) return;
        }else if( VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD ){
            if( taskType != 1) return;
        }

        mVideoRunable.writeVideo(nTaskContext, nDataType, nTimestamp, nSystemTime, mH264Data, nLen,
                ByteBuffer.wrap(mYuvY) , ByteBuffer.wrap(mYuvU), ByteBuffer.wrap(mYuvV),
                width, height, compression_type, fps, channel, bitrate, gop, profile,
                entropy, fillbytes,  reserved1, reserved2, reserved3, reserved6, reserved7);

        // The first frame of a task stamps videoOpenTime.
        if(videoisOpen == false) {
            videoisOpen = true;
            videoOpenTime = System.currentTimeMillis();
            LogUtil.WriteLog(TAG , "" , "OnVideoDataByte... 视频来了， 界面进行渲染，ctt beautiful......");
        }
    }

    /**
     * Draws one decoded frame and, on the UI thread, leaves the connecting state the first time
     * frames arrive, then updates time and traffic.
     */
    @Override
    public void onRunableVideoData(VideoBean videoBean) {
        if (renderer == null || videoBean == null) return;

        try {
            renderer.update(videoBean.getnWidth(), videoBean.getnHeight());
            renderer.update(videoBean.getY(), videoBean.getU(), videoBean.getV());
            mGlsfView.requestRender();
            myHandler.post(() -> {
                // The first frame after connecting is recognised by a visible spinner, a non-empty
                // tip other than finished, or a handed-in task; it then runs mnts_Running and
                // records MNTS_RUNNING.
                if (!tvTipMsg.getText().equals(getResources().getString(R.string.task_finished))
                        && !"".equals(tvTipMsg.getText()) || pbProgress.getVisibility() == VISIBLE
                        || videoTaskIsSeted){
                    LogUtil.i(TAG , "=== onRunableVideoData ===" + (!tvTipMsg.getText().equals(getResources().getString(R.string.task_finished)) && !"".equals(tvTipMsg.getText())) + " , " + (pbProgress.getVisibility() == VISIBLE) + " , " + videoTaskIsSeted);
                    if(mDevice != null) LogUtil.WriteLog(TAG , mDevice.getSn() , mDevice.getDev_name() + " , " + VIDEO_MODEL + " , " + "视频到达啦....");
                    mnts_Running();
                    mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
                }
                if (IS_RUNNING && mnPlayControlLinstener != null) {
                    mnPlayControlLinstener.runSpeed(
                            videoBean.getnYear(),
                            videoBean.getnMonth(),
                            videoBean.getnDay(),
                            videoBean.getnHour(),
                            videoBean.getnMinute(),
                            videoBean.getnSecond(),
                            videoBean.getlNetworkFlowPerSecond(),
                            videoBean.getlTotalFlow());

                }
                // Example: 51,200 bytes per second shows ↓50.0KB/s.
                netdataflow.setText(String.format(Locale.CHINA, "↓%.1fKB/s", (float) videoBean.getlNetworkFlowPerSecond() / 1024));

                // Example: 10,485,760 total bytes gives 10.00MB, shown only for 4G-enabled
                // devices.
                totalFlow = videoBean.getlTotalFlow() / 1024f / 1024f;
                if(mDevice != null && AbilityTools.isFourGEnable(mDevice)){
                    tvDataflow.setText(String.format(Locale.CHINA, "%.2fMB", totalFlow));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 回调音频数据
     *
     * @param nTaskContext 当前任务上下文，用于判断该数据是哪个任务发送的
     * @param nDataType    当前音频数据的数据类型
     * @param nTimestamp   时间戳
     * @param mByte        音频数据
     * @param nOffset      偏移量
     * @param nLength      长度
     */
    @Override
    public void OnAudioDataByte(long nTaskContext, int nDataType, long nTimestamp, byte[] mByte, int nOffset, int nLength) {
        if(nTaskContext != lVideoTaskContext) return;
        if(mAudioRunable == null) return;
        if(_audioPlayer == null) return;

        try{
            // TF playback writes directly to the player; other modes queue through mAudioRunable,
            // which returns buffers in onRunableAudioData.
            if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
                if(nTaskContext != lVideoTaskContext || mAudioRunable == null || _audioPlayer == null) return;
                if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
                LogUtil.i(TAG , " 卡回放");
                _audioPlayer.write(mByte, 0, mByte.length);
            }else {
                if(nTaskContext != lVideoTaskContext || mAudioRunable == null || _audioPlayer == null) return;
                if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
                LogUtil.i(TAG , " 非 卡回放");
                mAudioRunable.writeAudio(nTaskContext, nDataType, nTimestamp, mByte, nOffset, nLength);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Writes a queued audio buffer to the player; the whole array is written and nOffset and
     * nLength are not used.
     */
    @Override
    public void onRunableAudioData(long nTaskContext, int nDataType, long nTimestamp, byte[] mByte, int nOffset, int nLength) {
        if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer == null || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
        _audioPlayer.write(mByte, 0, mByte.length);
    }

    /**
     * Changes audio playback speed to 2, 1 or 0.5 on API 23 and later, where PlaybackParams
     * exists; without a player nothing happens.
     */
    public void setAudioPlaySpeed(int speed) {
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if(_audioPlayer == null) return;

                PlaybackParams params=_audioPlayer.getPlaybackParams();
                float perSpeed = params.getSpeed();
                if(perSpeed != speed){
                    if(speed == SpeedAdjustPopWindow.SPEED_2X){
                        params.setSpeed(2.0f);
                    }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
                        params.setSpeed(1.0f);
                    }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
                        params.setSpeed(0.5f);
                    }
                    _audioPlayer.setPlaybackParams(params);
                }
                LogUtil.i(TAG , "setSwitchPlayRate() 11 ==> " + perSpeed);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Asks the native task to play fast, normal or slow on a worker; other speed values do
     * nothing.
     */
    public void setVideoPlaySpeed(int speed) {
        cachedThreadPool.execute(()->{
            if(speed == SpeedAdjustPopWindow.SPEED_2X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_FAST_Type);
            }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_NORMAL_Type);
            }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_SLOW_Type);
            }
        });

    }


    /**
     * Returns mn_TaskStatus, which may be 404 for an NVR channel without a camera.
     */
    public int getTaskStatus(){
        return mn_TaskStatus;
    }

    public boolean isRunning() {
        return IS_RUNNING;
    }

    public long getVideoTaskContext() {
        return lVideoTaskContext;
    }

    /**
     * Adopts a video task created elsewhere, as with NVR tiles. 0 stops rendering and sound; a
     * nonzero handle marks it as handed in, tags the play button pause and starts rendering and,
     * with sound on, audio.
     */
    public void setlVideoTaskContext(long lVideoTaskContext) {
        LogUtil.i(TAG , "==== setlVideoTaskContext ===" + lVideoTaskContext);
        this.lVideoTaskContext = lVideoTaskContext;
        if(lVideoTaskContext == 0){
            videoTaskIsSeted = false;

            if(mVideoRunable != null && !mVideoRunable.isRunning()) mVideoRunable.stopRun();

            LogUtil.i(TAG , "setlVideoTaskContext 关闭声音");
            if(mAudioRunable != null) mAudioRunable.stopRun();
            stopAudioPlayer();
        }else{
            videoTaskIsSeted = true;

            toolPlay.setTag("pause");
            toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
            if (toolPlay.getVisibility() != GONE) toolPlay.setVisibility(GONE);


            if(mVideoRunable != null && !mVideoRunable.isRunning()) mVideoRunable.startRun();


            if("on".equals(mn_soundView.getTag())){
                startAudio();
                if(mAudioRunable != null) mAudioRunable.startRun();

            }

        }
        // The speaker task is started for the current serial and channel in both cases.
        lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
    }

    /**
     * Reapplies a new handle and status to the current device and channel.
     */
    public void reSetVideoTaskContext(long nVideoTaskContext, int errorCode){
        setNVrVideoTaskInfo(mDevice, mDevChannelId, nVideoTaskContext, errorCode);
    }

    /**
     * 设置NVR通道的视频任务信息，并根据任务状态刷新画面
     */
    public void setNVrVideoTaskInfo(DevicesBean mDevice, int channelId, long videoTaskContext, int taskStatus) {

        // Binds an NVR tile to an existing task and status: sets the device, stops and clears the
        // previous stream, shows the snapshot, and either resumes video and audio for a running
        // task or shows the overlay for the status.
        LogUtil.i(TAG, "setNVrVideoTaskInfo : " + mDevice.getDev_name() + " , " + channelId + " , " + videoTaskContext + " , " + taskStatus);

        // setDeviceInfo also rebinds the joystick and talk buttons for this device.
        setDeviceInfo(mDevice, channelId);

        // The handle is replaced before the runables stop, so frames of the old task are dropped
        // by OnVideoDataByte from now on.
        lVideoTaskContext = videoTaskContext;
        if (mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        if (mAudioRunable != null) {
            LogUtil.i(TAG, "setNVrVideoTaskInfo 关闭声音" );
            mAudioRunable.stopRun();
            stopAudioPlayer();
        }
        mVideoRunable.clearAll();
        showMultiPerPic(mDevice);

        // A handed-in nonzero handle lets the first frame run mnts_Running even without a loading
        // tip.
        if (videoTaskContext == 0) {
            videoTaskIsSeted = false;
        } else {
            videoTaskIsSeted = true;
        }
        mn_TaskStatus = taskStatus;
        LogUtil.i(TAG, "== setNVrVideoTaskInfo == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        // A running task with a handle shows video at once; otherwise the overlay matches the
        // status and the GL view stays invisible.
        if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && videoTaskContext != 0) {
            if (mVideoRunable != null && !mVideoRunable.isRunning()) {
                mVideoRunable.startRun();
            }
            //声音开关为开时恢复音频
            if (("on".equals(mn_soundView.getTag()))) {
                startAudio();
                if (mAudioRunable != null)
                    mAudioRunable.startRun();
            }

            mGlsfView.setVisibility(View.VISIBLE);
        }
        else {
            if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                llPlayTip.setVisibility(View.GONE);
            } else {
                llPlayTip.setVisibility(View.VISIBLE);
            }
            if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal() || taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                LogUtil.i(TAG, "准备就绪... || 正在获取视频...");
                // Ready or connecting without a handle cannot deliver video, so the failure state
                // is shown instead.
                if (videoTaskContext == 0) {
                    mnts_Connect_failed();
                } else {
                    mntsStateConnecting();
                }
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                LogUtil.i(TAG, "视频播放结束啦");
                mntsStatefinished();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                LogUtil.i(TAG, "任务已销毁....." + mDevChannelId);
                mntsStateDestroyed();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) { //设备不在线
                LogUtil.i(TAG, "设备不在线..." + mDevChannelId);
                mntsStateDeviceOffline();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) { //暂停播放
                LogUtil.i(TAG, "暂停播放..." + mDevChannelId);
                mnts_cloudPlayPause();
                isFourVisibile = true;
            } else if (taskStatus == 404) {
                nvrChannalIdNullIpc();
            } else { //连接失败
                LogUtil.i(TAG, "连接失败，请重试..." + mDevChannelId);
                mnts_Connect_failed();
            }
            // The snapshot is reloaded after the state methods so it stays behind the overlay.
            showMultiPerPic(mDevice);
            mGlsfView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 视频播放状态
     */
    @Override
    public void OnTaskStatus(final long lTaskContext, long t2, final int nTaskStatus, final float fProgress) {

        // Native status changes are handled on the UI thread and routed by handle: the current
        // video task drives the overlay, a released task only its destroy, the two download tasks
        // their progress and results.
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                // Current video task.
                if (lTaskContext == lVideoTaskContext) {
                    // A 404 channel keeps the no-camera view whatever the task reports.
                    if(mn_TaskStatus == 404){
                        mn_NVRTaskStatus = mn_TaskStatus;
                        LogUtil.i(TAG,"== OnTaskStatus nvrChannalIdNullIpc == mDevChannelId__"+mDevChannelId+"mn_TaskStatus : "+ mn_TaskStatus);
                        nvrChannalIdNullIpc();
                        return;
                    }

                    // Stores the raw status for nvrChannalIdHadIpc and the task status read by
                    // enableStartLive and the buttons.
                    mn_NVRTaskStatus = nTaskStatus;
                    mn_TaskStatus = nTaskStatus;

                    // The running status is left to mnts_Running, which reports it when frames
                    // actually arrive.
                    if (mLiveStatusLinstener != null && nTaskStatus != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        mLiveStatusLinstener.onLiveStatus(nTaskStatus);
                    }
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 准备就绪..." + mDevChannelId);
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 正在获取视频..." + mDevChannelId);
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        // For type 17 or low-power devices a running task tells the wake-up
                        // listener the device is online and, through setDestory, stops pending
                        // wake-up restarts.
                        if(mDevice != null && (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) && mnWakeUpControlLinstener!=null){
                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","状态是 MNTS_RUNNING 了....");
                            mnWakeUpControlLinstener.onEtsIsOnline();
                            setDestory();
                        }
                        // Reaching running ends manual retries: the count resets and the wake-up
                        // loop stops.
                        tipBtnConnect = true;
                        setProgressBar(fProgress);
                        btnTryCount = 0;
                        // First running status after a start or switch drops frames queued from
                        // the previous source.
                        if (isRecordPlayChange) { // 播放正常后重置切换状态
                            LogUtil.i(TAG, "OnTaskStatus 正在播放视频..." + mDevChannelId);
                            isRecordPlayChange = false;
                            if (mVideoRunable != null) {
                                mVideoRunable.clearAll();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦" + mDevChannelId);

                        // Playback end also reports the task type to the listener.
                        mntsStatefinished();

                        if (mnPlayControlLinstener != null) {
                            int taskType = MNJni.GetTaskType(lTaskContext);
                            mnPlayControlLinstener.playFinished(taskType);
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 任务已销毁..." + mDevChannelId);
                        mntsStateDestroyed();
                        lReleaseVTaskContext = 0;
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 设备不在线..." + mDevChannelId);
                        // Cloud modes ignore offline status; their failure handling is
                        // mnts_Req_failed.
                        if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                                || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
                            return;
                        }else{
                            // Low-power and type 17 devices retry after a wake-up up to 61 times
                            // instead of showing offline, unless a manual retry or a run already
                            // set tipBtnConnect.
                            if(mDevice != null &&
                                    (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) &&
                                    !tipBtnConnect && tipCount < 61){
                                // If the device was reported online, retry now; otherwise retry
                                // after 1 s.
                                if(MNJni.devOnlinehashMap.contains(mDevice.getSn())){
                                    MNJni.devOnlinehashMap.remove(mDevice.getSn());
                                    tipCount++;
                                    setWakeUpTip();
                                    LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_DEVICE_OFFLINE p2p 1秒建立一次"+tipCount);
                                    mnts_tryConnectWake();
                                }else{
                                    myHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tipCount++;
                                            setWakeUpTip();
                                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_DEVICE_OFFLINE p2p 1秒建立一次"+tipCount);
                                            mnts_tryConnectWake();
                                        }
                                    },1000);
                                }
                            }else {
                                // Other devices go to the offline state with the seek bar reset.
                                setProgressBar(0);
                                mntsStateDeviceOffline();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试..." + mDevChannelId);
                        // Cloud failures go to mnts_Req_failed, which cleans up only for alarms
                        // that have video.
                        if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                                || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                            mnts_Req_failed();
                        }else{
                            // Low-power and type 17 devices get the same wake-up retry as for
                            // offline.
                            if(mDevice != null && (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) && !tipBtnConnect && tipCount < 61){
                                if(MNJni.devOnlinehashMap.contains(mDevice.getSn())){
                                    MNJni.devOnlinehashMap.remove(mDevice.getSn());
                                    tipCount++;
                                    setWakeUpTip();
                                    LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_CONNECT_FAILED p2p 1秒建立一次"+tipCount);
                                    mnts_tryConnectWake();
                                }else{
                                    myHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tipCount++;
                                            setWakeUpTip();
                                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_CONNECT_FAILED p2p 1秒建立一次"+tipCount);
                                            mnts_tryConnectWake();
                                        }
                                    },1000);
                                }
                            }else{
                                LogUtil.i(TAG, "MNJni OnTaskStatus MNTS_CONNECT_FAILED" );
                                mnts_Connect_failed();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 暂停...." + mDevChannelId);
                        mnts_cloudPlayPause();
                    }
                    else {
                        // Unknown statuses only reset the seek bar.
                        setProgressBar(0);
                        LogUtil.i(TAG, "OnTaskStatus 其他任务类型" + nTaskStatus);
                    }
                }
                else if (lReleaseVTaskContext == lTaskContext) { // 已释放的视频任务销毁
                    // Released task: only its destroy is handled, which resets the overlay and
                    // forgets the handle.
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        LogUtil.WriteLog(DevApi.LogHjzConfig , "","任务已销毁 MNTS_DESTROYED");
                        mntsStateDestroyed();
                        lReleaseVTaskContext = 0;
                    }
                }
                else if (lTaskContext == lCloudVideoDownTaskContext) { // 云端报警视频下载
                    {
                        // Cloud clip download: ready, connecting and running report progress with
                        // code 1.
                        if(mnPlayControlLinstener != null && (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()
                                || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()
                                || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal())){
                            mnPlayControlLinstener.onDownloadTaskStatus(true,1, fProgress,null);
                        }
                        LogUtil.i(TAG, "=== OnTaskStatus 云端报警视频下载 === " + nTaskStatus + " | " + fProgress);
                        // Stopped means the file is complete: on a worker the recorder is stopped
                        // for the path, the task destroyed and the listener told 3 with the path,
                        // or 2 if no path came back.
                        if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()){
                            LogUtil.i(TAG, "=== 云端报警视频下载 MNTS_STOPPED === ");
                            try {
                                cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String mp4Path = Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                                        isDownLoadCloudVideo = false;
                                        // The download handle is only zeroed when DestroyTask
                                        // returns 0.
                                        if (mp4Path != null) {
                                            if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                                                lCloudVideoDownTaskContext = 0;
                                            }
                                            if(mnPlayControlLinstener != null) {
                                                myHandler.post(()-> mnPlayControlLinstener.onDownloadTaskStatus(true,3, fProgress,mp4Path));
                                            }
                                        }else {
                                            if(mnPlayControlLinstener != null) {
                                                myHandler.post(()-> mnPlayControlLinstener.onDownloadTaskStatus(true,2, fProgress,null));
                                            }
                                        }
                                    }
                                });
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()){
                            // Connection failure destroys the download task and reports it failed.
                            isDownLoadCloudVideo = false;
                            try {
                                cachedThreadPool.execute(()->{
                                    if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                                        lCloudVideoDownTaskContext = 0;
                                    }
                                    myHandler.post(()->{
                                        if(mnPlayControlLinstener != null) {
                                            mnPlayControlLinstener.onDownloadTaskStatus(false,2, fProgress,null);
                                        }
                                    });
                                });
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                else if (lTaskContext == tfDownloadTaskContext) {// TF 卡录像下载
                    // TF download: ready and running report progress with the target path.
                    if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()
                            || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 = " + fProgress);
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onDownloadTaskStatus(true,1,fProgress,tfDownloadMp4Path);
                        }
                    }else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()
                            || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()
                    ){
                        LogUtil.i(TAG, "下载卡录像 = " + fProgress);
                        LogUtil.i(TAG, "下载卡录像 -- 设备不在线...下载卡录像失败，请重试...任务已销毁");
                        // Offline or failed destroys the task and reports failure, unless the
                        // download already finished.
                        try {
                            cachedThreadPool.execute(()->{
                                MNJni.DestroyTask(tfDownloadTaskContext);
                                tfDownloadTaskContext = 0;
                                myHandler.post(()->{
                                    if(mnPlayControlLinstener != null && !downtfVideoFinished) {
                                        mnPlayControlLinstener.onDownloadTaskStatus(true,2, fProgress,tfDownloadMp4Path);
                                    }
                                });
                            });
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- 下载结束啦");

                        try {
                            // downtfVideoFinished makes the finish run once even if stopped
                            // arrives twice; the file is also added to the gallery.
                            if (!downtfVideoFinished) {
                                downtfVideoFinished = true;
                                cachedThreadPool.execute(()->{
                                    MNJni.DestroyTask(tfDownloadTaskContext);
                                    tfDownloadTaskContext = 0;

                                    myHandler.post(()->{
                                        if(mnPlayControlLinstener != null) {
                                            mnPlayControlLinstener.onDownloadTaskStatus(true,3, fProgress,tfDownloadMp4Path);
                                        }
                                    });
                                    FileUtil.saveVideo(getContext(),tfDownloadMp4Path,System.currentTimeMillis());
                                });
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- MNTS_DESTROYED....任务已销毁");
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CANCELING.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- MNTS_CANCELING....任务取消中");
                    }
                    else {
                        LogUtil.i(TAG, "下载卡录像 -- 其他任务类型" + nTaskStatus);
                    }
                }
                else if(lTaskContext == lVoiceTalkTaskContext){
                }
            }
        });
    }




    /**
     * 会话控制的回掉
     * @param nTaskId 任务id
     * @param wAuthority 鉴权ID
     * @param nCmd 请求的指令ID
     * @param pszCmdData 指令会话的json数据包，如果是YT,返回PtzBaseBean
     * @param nChannelId 通道ID
     */
    @Override
    public void OnSessionCtrl(long nTaskId, int wAuthority, int nCmd,String pszCmdData, int nChannelId) {
        // Handles session replies for the current device: NVR real-play updates, SD card lists,
        // and pan-tilt results for the current video task. Replies for other serials, and all
        // replies while no play listener is set, are ignored.
        LogUtil.i(TAG, "-- OnSessionCtrl PtzBaseBean -- data xyz2021= "+pszCmdData);
        if (mnPlayControlLinstener == null) return;
        String deviceSN = MNJni.GetTaskDeviceSn(nTaskId);
        if (mDevice != null && mDevSn != null&&mDevSn.equals(deviceSN)){
            // A real-play reply carries OnSessionData JSON, parsed and applied on the UI thread.
            if (nCmd == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_REAL_PLAY.ordinal() && !TextUtils.isEmpty(pszCmdData)) {
                myHandler.post(()->{
                    setOnSessionView(new Gson().fromJson(pszCmdData, OnSessionData.class));
                });
            } else if(mDevice!=null&&mDevSn!=null&& mDevSn.equals(deviceSN)&&nCmd == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_QUERY_SD_CARD.ordinal()){
                myHandler.post(()->{
                    mnPlayControlLinstener.onSdCardVideos(deviceSN,pszCmdData);
                });
            }
            // Pan-tilt replies are only handled for the current video task.
            if (lVideoTaskContext != nTaskId)
                return;
            if (nCmd != MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_YT.ordinal())
                return;

            try {
                PtzBaseBean ptzBaseBean = new Gson().fromJson(pszCmdData, PtzBaseBean.class);
                if (ptzBaseBean != null) {
                    myHandler.post(()->{
                        LogUtil.i(TAG, "PtzBaseBean : " + new Gson().toJson(ptzBaseBean));
                        // Pan-tilt result values: the first group shows a border reached toast, 25
                        // a reset-angle toast, and the three groups of six forward set, delete and
                        // go-to preset results with the stored index or name.
                        if (ptzBaseBean.getValue() == 0 || ptzBaseBean.getValue() ==2|| ptzBaseBean.getValue() ==4 || ptzBaseBean.getValue() ==6||ptzBaseBean.getValue() ==93 ||ptzBaseBean.getValue() ==90||ptzBaseBean.getValue() ==92 ||ptzBaseBean.getValue() ==91) {
                            if(mContext == null ) return;
                            ToastUtils.MyToastCenter(mContext.getString(R.string.to_the_border));
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onToborder();
                        }else  if (ptzBaseBean.getValue() == 25){
                            if(mContext == null ) return;
                            ToastUtils.MyToastCenter(mContext.getString(R.string.reset_angle_successful));
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onToborder();
                        }else  if (ptzBaseBean.getValue() == 30
                                || ptzBaseBean.getValue() == 32
                                || ptzBaseBean.getValue() == 34
                                || ptzBaseBean.getValue() == 36
                                || ptzBaseBean.getValue() == 38
                                || ptzBaseBean.getValue() == 40 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onSetSessionCtrl(deviceSN,ptzBaseBean.getValue(),mSetPointIndex,ptzBaseBean.isResult(),pointPreview,ptzBaseBean.getPosition());
                        }else if(ptzBaseBean.getValue() == 70
                                || ptzBaseBean.getValue() == 71
                                || ptzBaseBean.getValue() == 72
                                || ptzBaseBean.getValue() == 73
                                ||ptzBaseBean.getValue() == 74
                                || ptzBaseBean.getValue() == 75 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onDelSessionCtrl(deviceSN,ptzBaseBean.getValue(),mDelPrePositionId,ptzBaseBean.isResult());
                        }else if(ptzBaseBean.getValue() == 31
                                || ptzBaseBean.getValue() == 33
                                || ptzBaseBean.getValue() == 35
                                || ptzBaseBean.getValue() == 37
                                || ptzBaseBean.getValue() == 39
                                || ptzBaseBean.getValue() == 41 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onGotoSessionCtrl(deviceSN,ptzBaseBean.getValue(),mGotoPointIndex,ptzBaseBean.isResult());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // 两指触点之间的距离
    public float caluDist(MotionEvent event) {
        // Distance between the first two pointers, e.g. fingers at (0,0) and (3,4) give 5.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Counts taps on the same view: the first tap starts a 200 ms window, further taps on that
     * view add to the count, and when the window ends selected receives the count and the state
     * resets.
     */
    public void onTouchClick(View v) {
        //如果这次点击的是同一个控件
        if (v.equals(_lastClieckView)) {
            _nClickedCount++;
        } else {
            // A new Handler on the main looper is created for each window.
            _nClickedCount = 1;
            //创建Handler
            Handler handler = new Handler(Looper.getMainLooper());
            //创建一个任务
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    selected(_nClickedCount);
                    _nClickedCount = 0;
                    _lastClieckView = null;
                }
            };
            //向处理器中添加任务
            handler.postDelayed(task, 200);
        }
        _lastClieckView = v;
    }

    /**
     * Two or more taps, with Constants.deviceType 0 and an NVR listener, report a double click
     * unless recording is on; one tap goes to onSingleScreenClick.
     */
    public void selected(int c) {
        if (c > 1) {
            if (Constants.deviceType == 0) {
                if (nvrControlLinstener == null) return;
                if (mDevice == null)  return;
                    if ("on".equals(mn_videoTapeView.getTag())) {
                        ToastUtils.MyToastCenter(mContext.getString(R.string.tv_recording_please_stop_and_try));
                        return;
                    }
                    nvrControlLinstener.onDoubleClick(mArea);

            }

        }
        if (c == 1) {
            onSingleScreenClick();
        }
    }

    /**
     * Single tap by mode. Live and full NVR in landscape toggle the tool bar, back button and, for
     * pan-tilt devices the user may steer, the joystick; portrait toggles the full-screen button.
     * NVR modes report the click; cloud-progress pauses, resumes or restarts the clip and shows
     * its tools for 3 s.
     */
    public void onSingleScreenClick() {
        LogUtil.i(TAG, "== 单击事件 == mPlayType ：" + mPlayType + " , VIDEO_MODEL : " + VIDEO_MODEL);
        if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE )    ||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (ltoolsLay.getVisibility() == View.VISIBLE) {
                    ltoolsLay.setVisibility(View.GONE);
                    ivRealplayerBackScreen.setVisibility(View.GONE);
                    rvRockerViewBg.setTag("gone");
                    rvRockerViewBg.setVisibility(View.GONE);
                    cancelTimerTask();
                } else {
                    ltoolsLay.setVisibility(View.VISIBLE);
                    ivRealplayerBackScreen.setVisibility(View.VISIBLE);
                    if (!AbilityTools.isSupportPTZControl(mDevice)){
                        if (rvRockerViewBg.getVisibility()!=View.GONE){
                            rvRockerViewBg.setTag("gone");
                            rvRockerViewBg.setVisibility(View.GONE);
                        }
                    }else{
                        if (rvRockerViewBg.getVisibility()!=View.VISIBLE ){
                            // The joystick shows only for the owner (authority 0) or a share with
                            // pan-tilt rights, and hides itself after 7 s.
                            if ((mDevice.getAuthority() == 0 || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {
                                rvRockerViewBg.setTag("visible");
                                rvRockerViewBg.setVisibility(View.VISIBLE);
                                startTimerTask();
                            }
                        }
                    }
                    startTouchDisplay();
                }
            } else {
                // Portrait toggles only the full-screen button, whose auto-hide starts when it
                // appears.
                if (ivRealplayerFullScreen.getVisibility() == View.VISIBLE) {
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                    if (touchTimer != null) touchTimer.stopTimer();
                } else {
                    ivRealplayerFullScreen.setVisibility(View.VISIBLE);
                    startTouchDisplay();
                }
            }
        } else if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR)||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE)||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            if (nvrControlLinstener == null) return;
            nvrControlLinstener.onSingleClick(mArea);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            LogUtil.i(TAG,"== 点击 事件 ==");
            // A cloud view without alarm or URL has nothing to play.
            if (ACTION_STATE == 1 && this.mCloudAlarm == null && TextUtils.isEmpty(mCloudVideoUrl)) {
                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_valid_alarm_message));
                return;
            }
            LogUtil.i(TAG,"== 点击 事件 =="+toolPlay.getTag());
            if (mCloudAlarm != null &&!(TextUtils.isEmpty(mCloudAlarm.getRecordUrl()) && TextUtils.isEmpty(mCloudAlarm.getVideoUrl())) ) {
                if (IS_RUNNING || "pause".equals(toolPlay.getTag())) {
                    tvTipMsg.setText("");
                    mnts_Paused();
                    if (mNgMoudleLinstener != null)
                        mNgMoudleLinstener.onRemovePouseTask();
                }else{
                    // Pause, resume or restart follows the same tag rules as the play button in
                    // onClick.
                    if (mn_TaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()|"play".equals(toolPlay.getTag())){
                        LogUtil.i(TAG,"== 点击 事件 play() ==");
                        if (mNgMoudleLinstener != null)
                            setFourg(false);
                        mnts_Resume();
                    }else if (mn_TaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal() |"finished".equals(toolPlay.getTag())){
                        LogUtil.i(TAG,"== 点击 事件 finished() ==");
                        if (ACTION_STATE == 1 && mCloudAlarm != null) {
                            setCloudVideoUrlAndPlay(mCloudAlarm);
                        } else if (ACTION_STATE == 2 &&!TextUtils.isEmpty( mRecordJson) && !TextUtils.isEmpty(tfStartAlarmTime) && !TextUtils.isEmpty(tfEndAlarmTime)) {
                            playTfCardVideoChange(mRecordJson, tfStartAlarmTime, tfEndAlarmTime,mDevChannelId,mStream);
                        }
                    }
                }

                showScreenTools();
                myHandler.removeMessages(SINGLE_CLICK_CODE);
                myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000);
            } else if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.VERTICAL) {
                showScreenTools();
                myHandler.removeMessages(SINGLE_CLICK_CODE);
                myHandler.sendEmptyMessageDelayed(SINGLE_CLICK_CODE, 3000);
            }

        }
    }

    /**
     * Resets the zoom to 1 before switching which view is scaled, so no view keeps a leftover
     * scale.
     */
    public void setLandscape(boolean isLandscape) {
        setScale(1.0f);
        this.isLandscape = isLandscape;
    }

    /**
     * Scales the GL view in landscape and this whole view in portrait.
     */
    public void setScale(float scale) {
        if (isLandscape) {
            mGlsfView.setScaleX(scale);
            mGlsfView.setScaleY(scale);
        } else {
            this.setScaleX(scale);
            this.setScaleY(scale);
        }
    }

    /**
     * Moves the zoom pivot by an offset and clamps it to this view's bounds before applying it.
     */
    private void setSelfPivot(float x, float y) {
        float cx = 0.0f;
        float cy = 0.0f;
        if (isLandscape) {
            cx = mGlsfView.getPivotX() + x;
            cy = mGlsfView.getPivotY() + y;
        } else {
            cx = this.getPivotX() + x;
            cy = this.getPivotY() + y;
        }

        LogUtil.i("XYZXYZ", "setPivotX:" + cx + "  setPivotY:" + cy + "  getWidth:" + this.getWidth() + "  getHeight:" + this.getHeight());

        // Example: a pivot of (-20, 50) on a 1000 × 600 view becomes (0, 50); (1200, 700) becomes
        // (1000, 600).
        if (cx < 0.0f && cy < 0.0f) {
            cx = cy = 0.0f;
        } else if (cx > 0.0f && cy < 0.0f) {
            if (cx > this.getWidth()) cx = this.getWidth();
            cy = 0.0f;
        } else if (cx < 0.0f && cy > 0.0f) {
            if (cy > this.getHeight()) cy = this.getHeight();
            cx = 0.0f;
        } else {
            if (cx > this.getWidth()) cx = this.getWidth();
            if (cy > this.getHeight()) cy = this.getHeight();
        }
        setPivot(cx, cy);
    }

    /**
     * Sets the pivot on the GL view in landscape and on this view in portrait.
     */
    public void setPivot(float cx, float cy) {
        if (isLandscape) {
            mGlsfView.setPivotX(cx);
            mGlsfView.setPivotY(cy);
        } else {
            this.setPivotX(cx);
            this.setPivotY(cy);
        }
    }

    /**
     * Touch handler for the GL view: pinch zoom, drag to pan or pivot, swipes for pan-tilt, long
     * press and tap counting. It tells the 4G listener to drop its pause countdown first, and
     * returns true so the view keeps the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(mNgMoudleLinstener!=null){
            mNgMoudleLinstener.onRemovePouseTask();
        }
        float curPosX2 = event.getX();
        float curPosY = event.getY();
        int action = event.getAction();
        // Single-finger gestures use mode DRAG (drag, or pan-tilt when not zoomed) and two-finger
        // gestures use mode ZOOM (pinch zoom). ACTION_POINTER_UP sets mode NONE, so lifting one finger
        // of a pinch does not turn into a drag or a click on the final ACTION_UP.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A single finger starts in drag mode; the long-press timer fires after 1 s unless
                // the finger lifts.
                mode = DRAG;
                mDownX = event.getX();
                mDownY = event.getY();
                if (event.getPointerCount() == 2) {
                    mode = ZOOM;
                } else if (event.getPointerCount() == 1) {
                    mode = DRAG;
                }
                if (longClockTime != null) {
                    longClockTime.startTimer(1000L);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 获取两个触摸点
                if (caluDist(event) > 10f) {
                    // A pinch starts only when the fingers are over 10 px apart, and records the
                    // starting distance.
                    mode = ZOOM;
                    oldDist = caluDist(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Pinch: the scale moves by the distance change divided by this view's width, e.g.
                // 1.0 + (400 - 200) / 1000 = 1.2.
                if (mode == ZOOM) {
                    if(isIntercept){
                        return false;
                    }
                    // 双指缩放
                    float dist = caluDist(event);
                    float detal = dist - oldDist;
                    float initial;
                    if (isLandscape) {
                        initial = mGlsfView.getScaleX();
                        float newScale = (initial + detal / getWidth());
                        // Scales strictly between 1 and 3 are applied; at or below 1 the zoom
                        // snaps to 1 and the pivot recentres; at 3 or above the scale stays.
                        if (newScale > 1 && newScale < 3) {
                            setScale(newScale);
                            iscale = true;
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        } else if (newScale <= 1) {
                            setScale(1);
                            iscale = false;
                            setPivot(getWidth() / 2, getHeight() / 2);
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        }
                    } else {
                        initial = (getScaleX() + (dist - oldDist) / getWidth());
                        if (initial > 1 && initial < 3) {
                            setScale(initial);
                            iscale = true;
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        } else if (initial <= 1) {
                            setScale(1);
                            iscale = false;
                            setPivot(getWidth() / 2, getHeight() / 2);
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        }
                    }
                } else if (mode == DRAG) {
                    // 滑动，按比例调整控件位置即可
                    if (iscale) {
                        // When zoomed by pinch, dragging moves the pivot by the offset from the
                        // finger-down point.
                        setSelfPivot(mDownX - event.getX(), mDownY - event.getY());
                    }else if("M2011K2C".equals(Build.MODEL)){
                        // One device model string uses its own threshold. Above it a drag pans the
                        // renderer by the per-event delta; at or below it, pan-tilt devices turn
                        // the swipe into head movement.
                        if (renderer.scaleX>mXiMiTip){
                            float py = curPosY - mPreviousY;
                            float px = curPosX2 - mPreviousX;
                            renderer.drag(px, py);
                            flag=0;
                        }else if(renderer.scaleX<=mXiMiTip){
                            if (flag==0) {
                                flag = 1;
                            }
                            if (AbilityTools.isSupportPTZControl(mDevice)) {
                                goYTZ(event);
                            }
                        }
                    } else {
                        if (renderer.scaleX>mTip){
                            float py = curPosY - mPreviousY;
                            float px = curPosX2 - mPreviousX;
                            renderer.drag(px, py);
                            flag=0;
                        }else if(renderer.scaleX<=mTip){
                            if (flag==0) {
                                flag = 1;
                            }
                            if (AbilityTools.isSupportPTZControl(mDevice)) {
                                goYTZ(event);
                            }
                        }
                    }
                }
                // Redraw after each move so pan and zoom show immediately.
                mGlsfView.requestRender();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing cancels the long press before any click handling.
                if(longClockTime!=null){
                    longClockTime.stopTimer();
                }
                if (AbilityTools.isSupportPTZControl(mDevice)) {
                    isTouch=false;
                    isstopPTZAudio = false;
                    LogUtil.i("PTZControl", "ACTION_UP" + ptzFlag);
                    // If a swipe moved the head, a stop is sent on a worker, the arrows hide, and
                    // audio returns 650 ms later if the speaker was on.
                    if (ptzFlag != 0) {
                        try {
                            cachedThreadPool.execute(() -> {
                                startHead(0);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE
                                , View.GONE, View.GONE, View.GONE, View.GONE);
                        if ("on".equals(mn_soundView.getTag())) {
                            startYTZTimerTask();
                        }
                    }
                    ptzFlag = 0;
                }
                // Outside plain cloud mode finger up restarts the 4G listener's pause countdown.
                if(mNgMoudleLinstener!=null&&VIDEO_MODEL!= MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD){
                    mNgMoudleLinstener.onGoPouseTask();
                }
                // Drags and taps end here: the tap counter gets the view, a pan-tilt swipe resets
                // the renderer, and the offsets or angles are clamped to limits that grow with
                // zoom.
                if (mode == DRAG) {
                    onTouchClick(v);
                    if (flag == 1) {
                        renderer.mX = 0.0f;
                        renderer.mY = 0.0f;
                        renderer.scaleX = renderer.scaleInitX;
                        renderer.scaleY = renderer.scaleInitY;
                        flag = 0;
                    }
                    // With Constants.deviceType -1 and renderer._is180Open 0 the angles are
                    // clamped; e.g. a scale of 2.5 allows 70 degrees. A limit of 70 or more drops
                    // to 40 when a second axis also needs clamping.
                    if (Constants.deviceType == -1 && renderer._is180Open == 0) {
                        if (renderer.scaleX > 4) {
                            base = 85;
                        }else if (renderer.scaleX > 3) {
                            base = 80;
                        }else if (renderer.scaleX > 2) {
                            base = 70;
                        } else if (renderer.scaleX > 1.5) {
                            base = 60;
                        } else {
                            base = 40;
                        }
                        if (renderer.mAngleX > base) {
                            renderer.mAngleX = base;
                            if (renderer.mAngleY < -base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                            if (renderer.mAngleY > base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = base;
                            }
                        } else if (renderer.mAngleX < -base) {
                            renderer.mAngleX = -base;
                            if (renderer.mAngleY > base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = base;
                            }

                            if (renderer.mAngleY < -base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                        } else {
                            if (renderer.mAngleY > base) {
                                renderer.mAngleY = base;
                            } else if (renderer.mAngleY < -base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                        }
                    } else {
                        // Otherwise the offsets are clamped: a scale of 2.5 gives 1.7, so mX of
                        // 2.0 becomes 1.7 and mY is held to ±1.7.
                        if (renderer.scaleX > 4) {
                            base = 3.5f;
                        }else if (renderer.scaleX > 3) {
                            base = 2.5f;
                        }else if (renderer.scaleX > 2) {
                            base = 1.7f;
                        } else if (renderer.scaleX > 1.5f) {
                            base = 1.2f;
                        } else {
                            base = 0.7f;
                        }
                        if (renderer.mX > base) {
                            tempX = renderer.mX;
                            renderer.mX = base;
                            if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            }
                        } else if (renderer.mX < -base) {
                            tempX = renderer.mX;
                            renderer.mX = -base;
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            }
                            if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                        } else {
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            } else if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        // Stored for every event, so the next move computes its delta from this one.
        mPreviousY = curPosY;
        mPreviousX = curPosX2;
        return true;
    }

    /* 按方向码发送云台转动指令 */
    public void startHead(int status) {
        // Codes: 0 stop, 1 up, 2 left, 3 right, 4 down, 5 left-down, 6 left-up, 7 right-down, 8
        // right-up; any other code sends nothing.
        if (status == 1) {//上
            PTZControl.PTZUp(lVideoTaskContext, 0);
        } else if (status == 2) {//左
            PTZControl.PTZleft(lVideoTaskContext, 0);
        } else if (status == 3) {//右
            PTZControl.PTZright(lVideoTaskContext, 0);
        } else if (status == 4) {//下
            PTZControl.PTZdown(lVideoTaskContext, 0);
        } else if (status == 0) {//停止
            PTZControl.PTZstop(lVideoTaskContext, 0);
        } else if (status == 5) {//左下
            PTZControl.PTZleft_down(lVideoTaskContext, 0);
        } else if (status == 6) {//左上
            PTZControl.PTZleft_up(lVideoTaskContext, 0);
        } else if (status == 7) {//右下
            PTZControl.PTZright_down(lVideoTaskContext, 0);
        } else if (status == 8) {//右上
            PTZControl.PTZright_up(lVideoTaskContext, 0);
        }
    }

    /**
     * Visibility of the four straight arrows.
     */
    private void setSceenImg(int sup, int sdown, int sleft, int sright) {
        screenUp.setVisibility(sup);
        screenDown.setVisibility(sdown);
        screenLeft.setVisibility(sleft);
        screenRight.setVisibility(sright);
    }

    /**
     * The diagonal arrows change only on devices with 8-direction pan-tilt.
     */
    private void setSceenImgEight(int sup, int sdown, int sleft, int sright, int sright_down, int sleft_up, int sleft_down, int sright_up) {
        screenUp.setVisibility(sup);
        screenDown.setVisibility(sdown);
        screenLeft.setVisibility(sleft);
        screenRight.setVisibility(sright);
        if (mDevice != null && AbilityToolsByType.isSupport8directions(mDevice)) {
            screenRightDown.setVisibility(sright_down);
            screenLeftUp.setVisibility(sleft_up);
            screenLeftDown.setVisibility(sleft_down);
            screenRightUp.setVisibility(sright_up);
        }
    }

    /**
     * Reads the current finger position and, only in live and full NVR modes, maps the swipe to 8
     * or 4 directions by device support.
     */
    private void goYTZ(MotionEvent event) {
        mCurrentPosX = event.getX();
        mCurrentPosY = event.getY();
        if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
            return;
        }
        if (AbilityToolsByType.isSupport8directions(mDevice)) {//八个方向
            initSetEightPTZ();
        } else {//四个方向
            initSetFourPTZ();
        }
    }

    /**
     * Runs once per gesture: for the owner or a share with pan-tilt rights, hides the joystick if
     * not already hidden on purpose and cancels the audio restart timer.
     */
    private void setPTZRemoveAudioTask() {
        if(!isTouch){
            isTouch=true;
            if (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority())) {//有权限
                LogUtil.i("PTZControl", "开始触摸");
                String status = (String) mn_soundView.getTag();
                String bgStatus = (String) rvRockerViewBg.getTag();
                if (!"gone".equals(bgStatus)) {
                    setRound();
                }
                if ("on".equals(status)) {
                    cancelYTZTimerTask();
                }
            }
        }
    }

    /**
     * Four-way swipe: the axis with the larger travel wins, and the travel must exceed moveStep. A
     * command is sent only when the direction changes and the user may steer.
     */
    private void initSetFourPTZ() {
        // Example with moveStep 70: down at (100,100), now at (180,120): dx 80 > 70 and |dy| 20 <
        // 80, so right (code 3).
        if (mCurrentPosX - mDownX > moveStep && Math.abs(mCurrentPosY - mDownY) < (mCurrentPosX - mDownX)) {//向右
            if (ptzFlag != 1 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 1;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(3);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                LogUtil.i("PTZControl", "向右");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && Math.abs(mCurrentPosY - mDownY) < Math.abs(mCurrentPosX - mDownX)) {//向左
            if (ptzFlag != 2 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 2;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(2);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                LogUtil.i("PTZControl", "向左");
            }
        } else if (mCurrentPosY - mDownY > moveStep && Math.abs(mCurrentPosX - mDownX) < (mCurrentPosY - mDownY)) {//向下
            if (ptzFlag != 3 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 3;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(4);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向下");
            }
        } else if (mCurrentPosY - mDownY < -moveStep && Math.abs(mCurrentPosX - mDownX) < Math.abs(mCurrentPosY - mDownY)) {//向上
            if (ptzFlag != 4 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 4;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(1);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向上");
            }
        }
    }

    /**
     * Eight-way swipe from the angle of the finger relative to the down point, with y growing
     * downward; the travel along the sector's main axis must exceed moveStep.
     */
    private void initSetEightPTZ() {
        double angle = getAngle(mCurrentPosX, mCurrentPosY, mDownX, mDownY);//返回角度
        LogUtil.i("angle", "angle:==== " + angle);
        // Example: down at (100,100), now at (200,190): angle 42, dx 100 > moveStep, so right-down
        // (code 7).
        if (mCurrentPosX - mDownX > moveStep && ((0 <= angle && 22.5 > angle) || (337.5 <= angle && 360 > angle))) {
            //右
            if (ptzFlag != 1 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 1;
                cachedThreadPool.execute(() -> {
                    startHead(3);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向右");
            }
        } else if (mCurrentPosX - mDownX > moveStep && 22.5 <= angle && 67.5 > angle) {
            //右下
            if (ptzFlag != 7 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 7;
                cachedThreadPool.execute(() -> {
                    startHead(7);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "右下");
            }
        } else if (mCurrentPosY - mDownY > moveStep && 67.5 <= angle && 112.5 > angle) {
            //向下
            if (ptzFlag != 3 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 3;
                cachedThreadPool.execute(() -> {
                    startHead(4);
                });
                setSceenImgEight(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向下");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 112.5 <= angle && 157.5 > angle) {
            //左下
            if (ptzFlag != 5 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 5;
                cachedThreadPool.execute(() -> {
                    startHead(5);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                LogUtil.i("PTZControl", "左下");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 157.5 <= angle && 202.5 > angle) {
            //左
            if (ptzFlag != 2 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 2;
                cachedThreadPool.execute(() -> {
                    startHead(2);
                });
                setSceenImgEight(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向左");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 202.5 <= angle && 247.5 > angle) {
            //左上
            if (ptzFlag != 6 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 6;
                cachedThreadPool.execute(() -> {
                    startHead(6);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "左上");
            }
        } else if (mCurrentPosY - mDownY < -moveStep && 247.5 <= angle && 292.5 > angle) {
            //向上
            if (ptzFlag != 4 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 4;
                cachedThreadPool.execute(() -> {
                    startHead(1);
                });
                setSceenImgEight(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向上");
            }
        } else if (mCurrentPosX - mDownX > moveStep && 292.5 <= angle && 337.5 > angle) {
            //右上
            if (ptzFlag != 8 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 8;
                cachedThreadPool.execute(() -> {
                    startHead(8);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                LogUtil.i("PTZControl", "右上");
            }
        }
    }


    /**
     * Cancels and drops the alert timer pair if either exists.
     */
    public void cancelAlArtTimerTask() {
        try {
            if (timerAlart != null) {
                timerAlart.cancel();
                timerAlart = null;
            }
            if (timerTaskAlart != null) {
                timerTaskAlart.cancel();
                timerTaskAlart = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After a pan-tilt move, restarts audio 650 ms later if the sound tag is still on; a fresh
     * Timer and task are built because cancelled ones cannot be reused.
     */
    public void startYTZTimerTask() {
        try {
            cancelYTZTimerTask();
            if (m_timeSr == null) {
                m_timeSr = new Timer();
            }

            if (m_timeTasSk == null) {
                m_timeTasSk = new TimerTask() {
                    @Override
                    public void run() {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if ("on".equals((String) mn_soundView.getTag())) {
                                    startAudio();
                                }
                            }
                        });
                    }
                };
            }

            // One-shot, run on the UI thread through myHandler.
            m_timeSr.schedule(m_timeTasSk, 650);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending audio restart, e.g. when a new move starts.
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
     * Microphone level for the talk indicator, ignored while talk_Model is 80. LivePlayActivity
     * shows the level when present; otherwise this view picks an image: 20 gives n2s_p1, 34 gives
     * n2s_p3, 40 gives n2s_p4.
     */
    @Override
    public void onVolumeBack(int msg) {
        if (talk_Model == 80) {
            return;
        }
        ((Activity) mContext).runOnUiThread(() -> {
            try {

                if (LivePlayActivity.Instance != null) {
                    LivePlayActivity.Instance.setVoice(msg);
                } else {
                    if (msg <= 33) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p1);
                    } else if (msg < 34) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p2);
                    } else if (msg < 35) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p3);
                    } else if (msg < 36) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
                    } else {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * 根据用户滑动SeekBar的比例，设置已播放的点数
     */
    private void setProgressBar(float ratio) {
        // Converts a ratio 0–1 into a whole percent for the seek bar and elapsed time. Example:
        // 0.25 with a 60-unit clip gives 25 percent and 15 units, printed as mm:ss / total.
        int progressPercent = (int) (ratio * 100);
        toolSeekBar.setValue(progressPercent);
        long msNow = alarmVideoCountTimeSize * progressPercent / 100;
        String msNowStr = TimeTools.sTimeToString("mm:ss", msNow);
        tvPlayTime.setText(msNowStr + "/" + alarmVideoCountTime);
    }

    /**
     * Asks the camera to store a preset at index and remembers index and name for the device's
     * reply.
     */
    public void setPrePosition(String index, String name) {
        this.mSetPointIndex = index;
        this.pointPreview = name;
        PTZControl.PTZSetPrePosition(lVideoTaskContext, 0, index);
    }

    /**
     * Asks the camera to delete preset index; the name is remembered for the reply.
     */
    public void delPrePosition(String index, String name) {
        this.mDelPrePositionId = name;
        PTZControl.PTZDelPrePosition(lVideoTaskContext, 0, index);
    }

    /**
     * Asks the camera to move to preset index with the given position and width; the index is
     * echoed in the reply.
     */
    public void gotoPrePosition(String index, float x, float y, float width) {
        this.mGotoPointIndex = index;
        PTZControl.PTZGotoPrePosition(lVideoTaskContext, 0, index, x, y, width);
    }


    /**
     * Saves the current frame as the device snapshot, per channel for device type 4. Does nothing
     * without a device or a frame.
     */
    public void setDevPic() {
        if (mDevice == null) {
            return;
        }
        int[] lVideoW = new int[1];
        int[] lVideoH = new int[1];
        try {
            // The renderer fills the width and height arrays and returns the YUV data, or null
            // when no frame was drawn.
            ByteBuffer bb = renderer.getYUVByteBuffer(lVideoW, lVideoH);
            if (bb != null) {
                isBackFinish = true;
                ByteBuffer py = ByteBuffer.allocate(lVideoW[0] * lVideoH[0] * 3 + 54);
                MNJni.YUV420P2BMP(lVideoW[0], lVideoH[0], bb.array(), py.array());
                if (mDevice.getType() == 4) {
                    BitmapUtils.savebytetoFileTwo(py.array(), mDevice.getSn(), mDevChannelId);
                } else {
                    BitmapUtils.savebytetoFileTwo(py.array(), mDevice.getSn());
                }

            }

        } catch (Exception e) {
            LogUtil.d("setDevPic", "Exception" + e.getMessage());
        }

    }

    /**
     * 计时结束回调：2000 为长按，其余视为打开视频超时
     */
    @Override
    public void OnMTimerFinished(int action) {
        // Timer expiry on the UI thread: 2000 is a long press for the NVR listener, any other
        // action is an open timeout shown as a connection failure.
        myHandler.post(() -> {
            if (action == 2000) {
                if (nvrControlLinstener != null) {
                    nvrControlLinstener.onLongClick(mArea);
                }
            } else {

                LogUtil.WriteLog(TAG, "", "打开视频超时 ：" + mDevSn + " | channelId = " + mDevChannelId);
                mnts_Connect_failed();
            }
        });
    }

    /**
     * Shows the saved screenshot full size, shrinks it to a tenth toward the bottom-left corner
     * over 1 s, then leaves a small tappable thumbnail for 1.5 s. The thumbnail is disabled during
     * the animation.
     */
    private void showScreenshotByUrl(String url) {
        LogUtil.i(TAG, "====== ivScreenshot showScreenshotByUrl ====== getWidth() : " + this.getWidth()
                + " , getHeight() : " + this.getHeight());
        GlideUtil.getInstance().load(mContext, ivScreenshot, url);
        ivScreenshot.setVisibility(View.VISIBLE);
        // Restores the full-size params replaced by the end of the previous animation.
        ivScreenshot.setLayoutParams(ivScreenshotParams);
        int[] deviceResolution = getScreenSize();

        double winWidth;
        double winHeight;
        int windowHeight = this.getHeight();
        ScaleAnimation animation;

        // Both orientations use the same box: 30% of this view's height wide, 0.618 of that high,
        // e.g. 600 px gives 180 × 111.
        if (deviceResolution[0] > deviceResolution[1]) { //横屏
            winWidth = windowHeight * 0.3;
            winHeight = winWidth * 0.618;
            LogUtil.i(TAG, "[ 横屏 ] , toX: " + winWidth / deviceResolution[0] + " toY: " + 0.1f + " pivoty: " + (windowHeight - 20));
            animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, 20, windowHeight - 20);
        } else { //竖屏
            winWidth = windowHeight * 0.3;
            winHeight = winWidth * 0.618;
            LogUtil.i(TAG, "[ 竖屏 ]  , toX: " + winWidth / deviceResolution[0] + " toY: " + 0.1f + " pivoty: " + (windowHeight - 20));
            animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, 20, windowHeight - 20);
        }
        ivScreenshot.setEnabled(false);
        screenshotUrl = url;
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Replaces the layout with the small box 20 px from the bottom-left corner, so the
                // thumbnail stays in place after the animation.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) winWidth, (int) winHeight);
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(20, 0, 0, 20);
                screenshotUrl = url;
                ivScreenshot.setLayoutParams(lp);
                ivScreenshot.setEnabled(true);
                myHandler.postDelayed(() -> ivScreenshot.setVisibility(View.INVISIBLE), 1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivScreenshot.startAnimation(animation);

    }

    /**
     * A stream picked in the pop-up is switched on the device.
     */
    @Override
    public void onStreamCodeChanged(int streamCode) {
        setStream(streamCode);
    }

    /**
     * Restarts the auto-hide timer that was stopped while the pop-up was open.
     */
    @Override
    public void onDismiss() {
        startTouchDisplay();
    }

    /**
     * Slides the rate label out to the right over 800 ms and hides it when done.
     */
    public void hideNetdataflow() {
        TranslateUtil.setTranslateView(netdataflow, 0f, prilalixPalyControlLay.getWidth() - netdataflow.getX(),
                0, 0, 800, true, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        netdataflow.setAnimation(null);
                        netdataflow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
    }

    /**
     * 设置是否显示截屏动画
     */
    public void showScreenshotAnimation(boolean isShowScreenshotAnimation) {
        this.showScreenshotAnimation = isShowScreenshotAnimation;
    }

    public DevicesBean getCurrentDevice() {
        return mDevice;
    }

    /**
     * Sets GL view visibility and logs the sizes of the GL view and the player area.
     */
    public void setVisibleV(int visible) {
        mGlsfView.setVisibility(visible);
        LogUtil.i(TAG, "=== mGlsfView setVisibleV===" + mDevChannelId + " , " + mGlsfView.getWidth()
                + " , " + mGlsfView.getHeight() + " , " + mainFrameLayout.getWidth() + " , " + mainFrameLayout.getHeight());
    }

    public void setVisibleGlsfView(int visible) {
        mGlsfView.setVisibility(visible);
    }

    /**
     * Shows either the video or the still image, never both.
     */
    public void setVisible(int visible) {
        mGlsfView.setVisibility(visible);
        ivLiveImage.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    public boolean is24RecordPlay() {
        return is24RecordPlay;
    }

    /**
     * Saves the current frame as this channel's snapshot file and returns it, or null without a
     * frame, a device, or on any error.
     */
    public File getPerFile() {
        int[] lVideoW = new int[1];
        int[] lVideoH = new int[1];
        try {
            ByteBuffer bb = renderer.getYUVByteBuffer(lVideoW, lVideoH);
            if (bb == null) {
                return null;
            }
            ByteBuffer py = ByteBuffer.allocate(lVideoW[0] * lVideoH[0] * 3 + 54);
            MNJni.YUV420P2BMP(lVideoW[0], lVideoH[0], bb.array(), py.array());
            if (mDevice == null) {
                return null;
            }
            return BitmapUtils.saveByteToFile(py.array(), mDevice.getSn(), mDevChannelId);
        } catch (Exception e) {
            return null;
        }

    }

    public void glsfBringToFront() {
        mGlsfView.bringToFront();
        mGlsfView.requestLayout();
    }

    public int getChannelId() {
        return mDevChannelId;
    }

    /**
     * Frees the renderer's cached data.
     */
    public void destroyCache() {
        if (renderer != null) {
            renderer.destroy();
        }
    }

    /**
     * Hides the tip container; the argument is not read.
     */
    public void setVisibilityTip(boolean isVisibility) {
        llPlayTip.setVisibility(View.GONE);
    }

    /**
     * Hides the password layout.
     */
    public void switchPlayer() {
        rlSecretLayout.setVisibility(View.GONE);
    }

    /**
     * 云台控制布局隐藏
     */
    public void setToolVisibility() {
        // Hides the joystick, tool bar and screen-size buttons and leaves full screen.
        LogUtil.i(TAG, "=== setToolVisibility === ");
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(View.GONE);
        ivRealplayerBackScreen.setVisibility(View.GONE);
        isFullScreen = false;
        cloudTools.setVisibility(View.GONE);
        ivRealplayerFullScreen.setVisibility(View.GONE);
    }


    /**
     * Shows the cloud-progress tools for the current view: nothing but the full-screen button, in
     * portrait only, for a still picture; otherwise seek bar and expand button, the latter only in
     * portrait. Other modes are left as they are.
     */
    private void showScreenTools() {
        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            if (view_model == MNControlAction.VIEW_MODEL.CLOUD_IMAGE) {
                cloudTools.setVisibility(View.GONE);
                alarmVideoLay.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                toolExpand.setVisibility(View.GONE);
                if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                } else {
                    ivRealplayerFullScreen.setVisibility(View.VISIBLE);
                }
            } else {
                cloudTools.setVisibility(View.VISIBLE);
                alarmVideoLay.setVisibility(View.VISIBLE);
                toolPlay.setVisibility(View.GONE);//默认暂停为隐藏
                toolExpand.setVisibility(View.VISIBLE);
                ivRealplayerFullScreen.setVisibility(View.GONE);
                if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
                    toolExpand.setVisibility(View.GONE);
                } else {
                    toolExpand.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Auto-hide for cloud tools: hides the seek bar and expand button, and the full-screen button
     * in landscape and in modes other than TF and plain cloud.
     */
    private void hideScreenTools() {
        alarmVideoLay.setVisibility(View.GONE);
        toolExpand.setVisibility(View.GONE);
        if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
            ivRealplayerFullScreen.setVisibility(View.GONE);
        } else if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) {
            //播放中展开全屏按钮设置隐藏
            ivRealplayerFullScreen.setVisibility(View.GONE);
        }
    }//hideScreenTools

    /**
     * Stores the multi-screen flags and makes the GL view fill its parent.
     */
    public void setSufferViewState(boolean is4Screen, boolean is4ScreenShow) {
        this.is4Screen = is4Screen;//是否显示4分屏设置
        this.is4ScreenShow = is4ScreenShow;//是否显示4分屏按钮
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mGlsfView.setLayoutParams(params);
    }

    public void setOnVideoComeLinstener(OnVideoComeLinstener onVideoComeLinstener) {
        this.videoComeLinstener = onVideoComeLinstener;
    }

    /**
     * Picture from a device arrives; cloud modes write it with createFileWithByte under the alarm
     * index and, if it is the picture waited for, report the download and show it unless another
     * path took over. Home and cloud pages are told to refresh either way.
     */
    @Override
    public void OnPicDownloadData(String deviceSnString, int channel, byte[] image, int width, String index) {
        try {

            if (isDestroy) {
                return;
            }
            LogUtil.i("4gDev", "sdk返回：" + index + ",,,,OnPicData:::" + image);
            if (image != null) {
                // The first delivered picture sets isLinkSucc, which cancels the handler retry.
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    isLinkSucc = true;
                    LocalStorageUtils.getUnencryptedImageDir();
                    FileUtil.createFileWithByte(image, index);
                    myHandler.post(() -> {
                        String url = SharedPreferUtils.read("ddeye", index, "");
                        LogUtil.i("4gDev", "图片路径存储起来 download4GPicId : " + download4GPicId + " , index : " + index);
                        // Only the awaited index updates the view; pictures for other alarms just
                        // update the pages.
                        if (index.equals(download4GPicId) && !TextUtils.isEmpty(download4GPicId)) {
                            if (mnPlayControlLinstener != null) {

                                if (isDownload4GImage) {
                                    isDownLoadCloudVideo = false;
                                    isDownload4GImage = false;
                                    mnPlayControlLinstener.onDownloadTaskStatus(true, 3, 100, url);
                                }
                            }
                            download4GPicId = "";

                            LogUtil.i("4gDev", "图片路径存储起来：" + isCloseDevPicVideoOpen);
                            // isCloseDevPicVideoOpen is set false when the picture was requested,
                            // so the picture is shown.
                            if (!isCloseDevPicVideoOpen) {
                                if (ivLiveImage.getVisibility() != View.VISIBLE) {
                                    ivLiveImage.setVisibility(View.VISIBLE);
                                }
                                if (llPlayTip.getVisibility() != View.GONE) {
                                    llPlayTip.setVisibility(View.GONE);
                                }
                                if (isDestroy) {
                                    return;
                                }
                                GlideApp.with(getContext()).load(url).error(R.mipmap.pl_img_home).into(ivLiveImage);
                            }


                        }

                        // Refreshes run for any delivered picture in cloud modes.
                        if (HomeActivity.getInstance() != null) {
                            HomeActivity.getInstance().refreshDevImage();
                        }

                        if (CloudPlayActivity.getInstance() != null) {
                            CloudPlayActivity.getInstance().setRefreshAlarmcuent();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

	// 视频解密
	@Override
	public void OnDecryptStatus(long taskContext, final String deviceSn, int errCode, long extraId, final String password, final int status) {
		// Handles a decryption result for the current task and serial on the UI thread; other
		// results only go to the listener. Status 0 asks for a password and stops recording, talk
		// and sound; 2 clears the dialog's error; other values count as success and store the
		// password.
		LogUtil.i(TAG, "视频解密 ：deviceSn :" + deviceSn + " , password :  , status : " + status);
		myHandler.post(() -> {
			if (lVideoTaskContext == taskContext && deviceSn.equals(mDevSn)) {
				rlSecretLayout.setDevSn(deviceSn);
				// A dialog already open means the entered password was wrong: it shows the error
				// and the listener hears -1.
				if (status == 0) {
					stopProgressTimer();
					rlSecretLayout.setVisibility(View.VISIBLE);

					mainFrameToolLay.setVisibility(View.GONE);
					if (decryptDialog != null && decryptDialog.isShowing()) {
						decryptDialog.loadFinished(false);
						decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect))
								.setResultVisibility(!TextUtils.isEmpty(password));
						ToastUtils.MyToastCenter(this.getContext().getString(R.string.tv_decrypt_password_failed));
						if (mnPlayControlLinstener != null) {
							mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, -1);
						}

					} else {
						// The first encrypted live stream opens the dialog at once; in
						// cloud-progress the prompt is keyed by alarm id plus password.
						if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE && isFristPlayLive) {
							// 首次播放实时直接查询密码
							isFristPlayLive = false;
							onDecryptClick(deviceSn, deviceSn, null, SecretLayout.EncryptedType.Encrypted_LINE);

						} else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {

							if (mCloudAlarm != null) {
								onDecryptClick(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId() + password, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
							}

						}
					}
					// Records that this device is encrypted so later previews show the password
					// layout.
					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, true, 1);
					stopRecord();
					stopPhoneTalk();
					stopAudio();

				} else if (status == 2) {
					// Clears any old error line in the dialog.
					if (decryptDialog != null) {
						decryptDialog.setTvResultFailed("").setResultVisibility(false);
					}

					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, false, 0);

				} else {

					// A success toast shows when the password is new, differs from the stored one,
					// or this is the first live prompt; in cloud-progress also otherwise.
					String currentPassword = EncryptedDeviceManager.getInstance().getCurrentPassword(deviceSn);
					if (TextUtils.isEmpty(currentPassword) || !currentPassword.equals(password) || isFristPlayLive) {
						ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_suc));

					} else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
						ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_suc));
					}

					//解密成功时记录首次请求视频值，表示已经请求过视频解密
					if (isFristPlayLive) {
						isFristPlayLive = false;
					}

					rlSecretLayout.setVisibility(View.GONE);
					mainFrameToolLay.setVisibility(View.VISIBLE);
					// Stores the working password and clears the encrypted mark.
					EncryptedDeviceManager.getInstance().notifyEncryption(deviceSn, false, 1);
					EncryptedDeviceManager.getInstance().setPassword(deviceSn, password);

					if (decryptDialog != null) {
						decryptDialog.dismiss();
					}

				}

				if (mnPlayControlLinstener != null) {
					mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, status);
				}
			} else {
				if (mnPlayControlLinstener != null) {
					mnPlayControlLinstener.OnDecryptStatus(deviceSn, password, status);
				}
			}

		});
	}

	/**
	 * The dialog is created only once. Each call stores its ssid, onlyId, url and type, and a
	 * submit uses the values from the latest call.
	 */
	@Override
	public void onDecryptClick(final String ssid, final String onlyId, final String dowanloadUrl, SecretLayout.EncryptedType encryptedType) {
		// Also remembers onlyId as the item on screen, so notifications for it are accepted.
		LogUtil.i(TAG, "视频解密 onDecryptClick（）：ssid :" + ssid + " , onlyId : " + onlyId + " , mOnlyId : " + this.mOnlyId + " , dowanloadUrl : " + dowanloadUrl);
		mOnlyId = onlyId;
		decryptSsid = ssid;
		decryptOnlyId = onlyId;
		decryptUrl = dowanloadUrl;
		decryptEncryptedType = encryptedType;
		if (decryptDialog == null) {
			decryptDialog = new DecryptDialog(getContext(), new DecryptDialog.OnClickLinstener() {
				@Override
				public void onDecryptClicked(final String password, final String deviceSn) {
					// Values are copied when the user submits, so a prompt reopened for another
					// item uses its own values.
					final String curSsid = decryptSsid;
					final String curOnlyId = decryptOnlyId;
					final String curUrl = decryptUrl;
					final SecretLayout.EncryptedType curType = decryptEncryptedType;
					cachedThreadPool.execute(() -> {
						// Cloud images are decrypted by queueing a download with EncryptedManager;
						// video passwords are set on the current task.
						if (SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE == curType) {
							downloadBeanList.clear();
							downloadBeanList.add(new AlarmDownloader.DownloadBean(curSsid, curOnlyId, curUrl));
							EncryptedManager.getInstance().insertCurrents(downloadBeanList);

						} else {
							setTaskCryptorPassword(password, deviceSn);
						}
					});
				}

				@Override
				public void onDecryptCanceled(String ssid) {
					errRecordId = null;
				}

				@Override
				public void OnSelfDismiss(String ssid) {
					errRecordId = null;
				}

			});
		}

		// Live playback of a device that isReceivedDevices reports false uses type 0; everything
		// else type 1. The dialog gets true when there is no device or the type is not 0.
		int decryptType = VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE && !AbilityTools.isReceivedDevices(mDevice) ? 0 : 1;
		// In cloud-progress a second prompt for the same alarm shows the failure line, since the
		// last password did not work.
		if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
			String recordKey = ssid + onlyId;
			if (errRecordId != null && errRecordId.equals(recordKey)) {
				decryptDialog.setResultVisibility(true);
			} else {
				decryptDialog.setResultVisibility(false);
			}

			errRecordId = recordKey;
		}

		decryptDialog.setDeviceInfo(ssid, mDevice == null || decryptType != 0);
		if (!decryptDialog.isShowing()) {
			decryptDialog.show();
		}

	}

	/**
	 * Hands the password to the native task so it can decrypt the stream; the result comes through
	 * OnDecryptStatus.
	 */
	public void setTaskCryptorPassword(String pwd, String deviceSn) {
		MNJni.SetTaskCryptorPassword(lVideoTaskContext, pwd,deviceSn);
	}

	@Override
	public void onEncryptedDataNotify(final String onlyId, final String url, final int state) {
		myHandler.post(() -> {
			try {
				if (isDestroy) {
					return;
				}

				if(mOnlyId != null && onlyId != null && mOnlyId.equals(onlyId)) {

					String password = EncryptedDeviceManager.getInstance().getCurrentPassword(mDevSn);

					LogUtil.i(TAG, "=== onEncryptedDataNotify === : " + onlyId + " , " + url);
					LogUtil.i(TAG, "视频解密  图片解密 onEncryptedDataNotify（" + onlyId + " , " + url + " , " + state + "）");

					if (mCloudAlarm != null && onlyId.equals(mCloudAlarm.getAlarmId()) && (!TextUtils.isEmpty(mCloudAlarm.getRecordUrl()) || !TextUtils.isEmpty(mCloudAlarm.getVideoUrl()))) {
						return;
					}

					// Failure shows the password layout and error; for a picture-only alarm in
					// cloud-progress the password prompt reopens.
					if (state < -1) {
						mainFrameToolLay.setVisibility(View.GONE);
						rlSecretLayout.setVisibility(View.VISIBLE);
						if (mnPlayControlLinstener != null) {
							mnPlayControlLinstener.OnDecryptStatus(mDevSn, password, -1);
						}

						if (decryptDialog != null && decryptDialog.isShowing()) {
							decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect))
									.setResultVisibility(!TextUtils.isEmpty(password));
							decryptDialog.loadFinished(false);
						}

						if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS && mCloudAlarm != null
								&& TextUtils.isEmpty(mCloudAlarm.getVideoUrl()) && TextUtils.isEmpty(mCloudAlarm.getRecordUrl())) {
							onDecryptClick(mDevSn, onlyId, url, SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
						}


					} else {

						// Success shows the decrypted image, hides the play button, tells the
						// listener 1 and closes the dialog.
						if (!TextUtils.isEmpty(url)) {
							mShowUrl = url;
							mainFrameToolLay.setVisibility(View.VISIBLE);
							rlSecretLayout.setVisibility(View.GONE);


							if (toolPlay.getVisibility() != View.GONE) {
								LogUtil.i(TAG, "=== toolPlay.setVisibility(GONE) 11 ===");
								toolPlay.setVisibility(View.GONE);
							} else {
								LogUtil.i(TAG, "=== toolPlay.setVisibility(GONE) 22 ===");
							}

							try {
								// Skips loading into a finishing or destroyed Activity.
								if (mContext == null || (((Activity) mContext).isFinishing()) || ((Activity) mContext).isDestroyed()) {
									return;
								}
								if (isDestroy) {
									return;
								}
								GlideApp.with(mContext).load(mShowUrl).
										dontAnimate().
										placeholder(R.mipmap.pl_img_home).
										into(ivLiveImage);
							} catch (Exception e) {
								e.printStackTrace();
								LogUtil.d("hjzhjz","GlideApp====>" + e.getMessage());
							}


							if (mnPlayControlLinstener != null) {
								LogUtil.i(TAG, "视频解密 : onEncryptedDataNotify()");
								mnPlayControlLinstener.OnDecryptStatus(mDevSn, password, 1);
							}

							if (decryptDialog != null) {
								decryptDialog.dismiss();
							}
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		});

	}


	/**
	 * Regaining focus clears the detached flag, so image loads and callbacks run again.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		Log.i(TAG, "=== onWindowFocusChanged(" + hasWindowFocus + ") ===");
		if (hasWindowFocus) {
			isDestroy = false;
		}
	}

	/**
	 * After detach, image loads and posted callbacks that check isDestroy stop.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i(TAG, "=== onDetachedFromWindow() ===");
		isDestroy = true;
	}


	/**
	 * Static handler with a weak reference, so pending messages do not keep a detached view alive;
	 * messages arriving after it was collected are ignored.
	 */
	public static class MainHandler extends Handler {

		/**
		 * Cleared only by garbage collection of the view.
		 */
		private WeakReference<PrilaLixPlayControl> weakReference;

		public MainHandler(PrilaLixPlayControl clazz){
			weakReference = new WeakReference<>(clazz);
		}

		@Override
		public void handleMessage(Message msg) {
			// Routes the two message codes: the cloud tool hide and the alarm picture retry.
			if (weakReference != null && weakReference.get() != null) {

				if (msg.what == SINGLE_CLICK_CODE) {
					weakReference.get().hideScreenTools();
				} else if (msg.what == DOWNLOAD_4G_IMAGE_CODE && msg.getData() != null) {
					try {
						// A picture already delivered cancels the retry.
						if(weakReference.get().isLinkSucc){
							return;
						}

						AlarmsBean alarm = (AlarmsBean) msg.getData().getSerializable("downlaodAlarm");

						weakReference.get().download4GPicId = alarm.getAlarmId();
						int code = MNJni.DownloadAlarmPicData(alarm.getDeviceSn(), 0, alarm.getDevImagePath(), alarm.getAlarmId());

						// A failed retry toasts only when the cloud playback page is on top.
						if(code == -1 && BaseApplication.getInstance().mCropActivityStack.isLastActivity(CloudPlayActivity.class)){
							ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_download_failed_and_check_devices));
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			super.handleMessage(msg);
		}
	}

	// 计算两点连线相对水平方向的角度（0~360度）
	public double getAngle(float x1,float y1,float x2,float y2){
		// Returns the angle of point (x1,y1) from (x2,y2) in whole degrees 0–359, with y growing
		// downward: (200,100) from (100,100) is 0, (100,200) is 90 and (100,0) is 270.
		float dx1=x1-x2;
		float dy1=y1-y2;
		float c=(float) Math.sqrt(dx1*dx1+dy1*dy1);

		// Equal points give 0: the NaN from 0 / 0 is rounded to 0 by Math.round.
		double temp = Math.round(Math.acos(dx1/c)*(y1<y2?-1:1)/Math.PI*180);
		// Negative angles wrap up by 360, e.g. -90 becomes 270.
		if(!(temp>=0)) {
			temp = 360 + temp;
		}

		return temp;
	}

	/**
	 * Listener that pauses and resumes 4G devices; clicks and touches restart its countdown.
	 */
	public void setMNgMoudleLinstener(MNgMoudleLinstener mNgMoudleLinstener) {
		this.mNgMoudleLinstener = mNgMoudleLinstener;
	}

	public void setMNWakeUpControlLinstener(MNWakeUpControlLinstener mnWakeUpControlLinstener) {
		this.mnWakeUpControlLinstener = mnWakeUpControlLinstener;
	}

	public String getTipTagTip(){
		return tvTipMsg.getVisibility() == View.VISIBLE? tvTipMsg.getText().toString() : "";
	}

	public String getPhoneTagTip(){
		return tv_phoneTalkScreen.getTag().toString();
	}

	public String getRecordTagTip(){
		return mn_videoTapeView.getTag().toString();
	}


	/**
	 * Rebuilds live playback from scratch on a worker: releases the tasks, destroys and relinks
	 * the device, then creates live and speaker tasks under the lock.
	 */
	public void initCallout(){
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				releaseTask();
				MNJni.DestroyLink(mDevice.getSn());
				StartdevLive.goLink(mDevice.getSn(), mDevice.getAuthority() != 0);
				mVideoTaskLock.lock();
				isRecordPlayChange = true;
				lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream,mDevice.getType(), mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getFourgAbility() != null
						&& mDevice.getSupport_ability().getFourgAbility().getFourgEnable() == 1,
						lVideoTaskContext);
				if(!mVideoRunable.isRunning()){
					mVideoRunable.startRun();
				}
				lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
				mVideoTaskLock.unlock();
			}
		});
	}

	@Override
	public void stopLive() {

	}

	/**
	 * Marks a woken device as online: clears AppStatusManager.isUpdateUIState, makes the next
	 * wake-up retry skip startLive, and drops the serial from devOnlinehashMap.
	 */
	public void setDestory(){
		AppStatusManager.isUpdateUIState = false;
		isRunningLOW = true;
		MNJni.devOnlinehashMap.remove(mDevSn);
	}

	public void setWakeUpTip() {

	}

}
