/*
 * Shows one alarm event in a dialog: it plays the alarm's 24-hour record or cloud video through a
 * native task, or shows its cloud image or device-stored picture, and it can save or share that
 * media. Decoded YUV frames and PCM audio arrive on native callback threads, pass through
 * VideoRunable and AudioRunable, and come back to onRunableVideoData (drawn by an OpenGL renderer)
 * and onRunableAudioData (written to an AudioTrack). Two native handles hold the task state:
 * lVideoTaskContext for playback and lCloudVideoDownTaskContext for MP4 download. OnTaskStatus
 * routes events by comparing against them, and mVideoTaskLock guards creating and destroying the
 * playback task. showAlarmPlay registers the dialog with the native and encryption processors
 * before anything else. Dismissal stops any recording, releases tasks on a worker thread and
 * unregisters every callback, so showAlarmPlay must run again before the instance is reused.
 */
package com.dortavio.camera.widget.media;

import RENVERA.MNDownloadProcessor;
import RENVERA.MNEncryptedProcessor;
import RENVERA.MNJni;
import RENVERA.MNVideoProcessor;
import RENVERA.Mp4RecordManager;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.audio.AudioRecorder;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoBean;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.CircleProgress;
import com.prilalix.views.LineProgressbar;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.activity.personal.QuickCallActivity;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.PresignedVedioBean;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.tools.UserDevicesManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements every callback interface itself, so stream data, task status, picture downloads,
 * decryption results, timer expiry and clicks all arrive at one instance and share the fields
 * below.
 */
public class PlayCloudAlarmDlg extends Dialog implements View.OnClickListener, CVideoAuthorizationInterface, OnVolumeListener, OnAudioObserver, OnVideoObserver, IMNVideoFace, MTimer.OnMTimerListener, DialogInterface.OnDismissListener, IMNDownloadFace, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    String TAG = getClass().getSimpleName();
    private LineProgressbar progressBar;
    GLSurfaceView mGlsfView;
    /**
     * Latest device picture bytes from OnPicDownloadData; downLoadIt writes them out when present
     * and otherwise copies the file cached under the alarm id.
     */
    byte[] mPicData;
    /**
     * The two runnables sit between the native callback threads and the output: OnVideoDataByte
     * and OnAudioDataByte write into them, and they call back onRunableVideoData and
     * onRunableAudioData.
     */
    private VideoRunable mVideoRunable;
    private AudioRunable mAudioRunable;
    /**
     * Created lazily by initAudio and stopped, released and nulled by releaseTask, so it exists
     * only while a playback task is set up.
     */
    private AudioTrack _audioPlayer;
    private GLFrameRenderer renderer;

    private AudioRecorder _talkRecorder = null;
    /**
     * Native handle of the playback task, 0 when none exists. Callbacks compare their context with
     * it to drop data from other tasks, and it is reset to 0 only after DestroyTask returns 0.
     */
    private long lVideoTaskContext = 0;
    private long lVoiceTalkTaskContext = 0;
    /**
     * Native handle of the download task started by downCloudAlarmVideo or down24RecordVideo;
     * OnTaskStatus uses it to tell download progress apart from playback status.
     */
    private long lCloudVideoDownTaskContext = 0;
    /**
     * Serialises building the playback task in the start methods with destroying it in
     * releaseTask; both sides use tryLock, so neither waits long.
     */
    private Lock mVideoTaskLock = new ReentrantLock();

    ImageView previewImg;
    FrameLayout frameLay;
    ImageView ivRePlay;
    TextView tvTipMsg;
    LinearLayout llDownLoadLay;
    CircleProgress circleProgress;
    TextView tvTaskTip;
    TextView tvShareIt;
    TextView tvDownloadIt;
    TextView tvOneTouchCall;
    /**
     * Ten-second watchdog started before each playback attempt. The first rendered frame or a
     * status-0 decryption result stops it and sets it to null, and OnMTimerFinished shows an error
     * only while it is still non-null.
     */
    private MTimer mTimer;
    /**
     * Main-looper handler used by every background or native callback before it touches a view.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs device linking, task setup, task release and resume off the main thread.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * Turned off by the first one-touch-call tap and never turned back on, so that path runs at
     * most once per instance.
     */
    private boolean enableClick = true;
    private AlbumTools albumTools = new AlbumTools();
    private String HintPassword = "123456";
    private AlarmsBean mAlarm;
    FrameLayout mainFrameLay;
    SecretLayout rlSecretLayout;
    DecryptDialog decryptDialog;
    /**
     * Presigned URL of the cloud alarm video, set by onCVideoAuthorizationSuc and read by
     * downCloudAlarmVideo, which refuses to start while it is empty or the size below is 0.
     */
    private String mCloudUrl = "";
    int mCloudFileSize = 0;
    /**
     * Last authorization result, kept so a replay tap in the finished state can pass it to
     * onCVideoAuthorizationSuc again without a new request.
     */
    private PresignedVedioBean mVedioData = null;
    private MNCVideoAuthorizationHelper authorizationHelper;
    private OnCloudPlayDlgDismissListener mDismissListener;
    private OnDecryptListener mDecryptListener;
    /**
     * Counts frames handed to the renderer; incremented once per onRunableVideoData call.
     */
    private int position = 0;                     //播放的位置值
    /**
     * Last playback status ordinal from OnTaskStatus. A tap on the frame resumes only when it
     * equals MNTS_PAUSED, and the watchdog compares it with MNTS_RUNNING.
     */
    private int mn_TaskStatus = 0;
    /**
     * Chooses whether a finished save is shared (true) or only confirmed by a toast (false). The
     * share and download buttons set it, and it is cleared after each download ends or fails.
     */
    private boolean actionShare = false;
    private boolean IS_RUNNING = false;
    private Display display;
    boolean isDevPic = false;
    /**
     * True when an alarm has both a video and a device picture path; OnPicDownloadData then leaves
     * previewImg alone so the fetched picture does not replace the video view.
     */
    boolean isCloseDevPicVideoOpen = false;
    /**
     * Decrypted image location from EncryptedManager, loaded into previewImg once it is known.
     */
    private String mShowUrl = null;
    /**
     * One-item list reused for every image password submission and passed to
     * EncryptedManager.insertCurrents.
     */
    List<AlarmDownloader.DownloadBean> downloadBeanList = new ArrayList<>();

    /**
     * Inflates the layout, wires the views through builder and sets the window width to 95% of the
     * screen, e.g. 1080 px gives (int)(1080 * 0.95) = 1026 px; the height is left as the layout
     * sets it.
     */
    public PlayCloudAlarmDlg(Context context) {
        super(context, R.style.RuleAlertDialogStyle);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_cloud_alarm, null);
        //设置一开始的View为我们自定义好的View
        setContentView(view);
        builder(view);
        //修改Dialog的窗口相关参数
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.95);
        dialogWindow.setAttributes(lp);
    }


    /**
     * Creates the renderer, both stream runnables, the recorder, the authorization helper and the
     * timer, and registers this dialog as click, decrypt and dismiss listener; later methods
     * assume all of these are non-null.
     */
    private void builder(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        mGlsfView = view.findViewById(R.id.glsf_view);
        renderer = new GLFrameRenderer();
        // The context version has to be set before setRenderer, because GLSurfaceView rejects this
        // call once a renderer is attached.
        mGlsfView.setEGLContextClientVersion(2);
        mGlsfView.setRenderer(renderer);
        //当我们调用render的requestRender方法时，才会真正的渲染数据，渲染每一帧数据的时候，再去通知surface渲染自己,其实就是主动掉调用onDrawFrame这个方法
        mGlsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mAudioRunable = new AudioRunable(this);
        mVideoRunable = new VideoRunable(this);
        _talkRecorder = new AudioRecorder();
        _talkRecorder.setOnVolumeListener(this);
        // The helper answers through onCVideoAuthorizationSuc or onCVideoAuthorizationFailed on
        // this dialog.
        authorizationHelper = new MNCVideoAuthorizationHelper(this);
        previewImg = view.findViewById(R.id.preview_img);
        frameLay = view.findViewById(R.id.frame_lay);
        ivRePlay = view.findViewById(R.id.iv_RePlay);
        llDownLoadLay = view.findViewById(R.id.ll_downLoad_lay);
        circleProgress = view.findViewById(R.id.circleProgress);
        tvTaskTip = view.findViewById(R.id.tv_task_tip);
        tvShareIt = view.findViewById(R.id.tv_share_it);
        tvDownloadIt = view.findViewById(R.id.tv_download_it);
        tvOneTouchCall = view.findViewById(R.id.tv_one_touch_call);
        mainFrameLay = view.findViewById(R.id.main_frame_lay);
        rlSecretLayout = view.findViewById(R.id.rl_SecretLayout);
        // A tap on the overlay's decrypt control comes back as onDecryptClick.
        rlSecretLayout.SetDecryptLinstener(this);
        frameLay.setOnClickListener(this);
        ivRePlay.setOnClickListener(this);
        tvShareIt.setOnClickListener(this);
        tvDownloadIt.setOnClickListener(this);
        tvOneTouchCall.setOnClickListener(this);
        mTimer = new MTimer(this);
        // Every dismissal, including those from shareImage, shareVideo and the one-touch call,
        // runs onDismiss cleanup.
        this.setOnDismissListener(this);
    }

    /**
     * Reverses the four registrations made by showAlarmPlay; onDismiss calls it.
     */
    public void unregister() {
        LogUtil.i(TAG, "== unregister ==");
        MNVideoProcessor.getInstance().unregister(this);
        MNDownloadProcessor.getInstance().unregister(this);
        MNEncryptedProcessor.getInstance().unregister(this);
        EncryptedManager.getInstance().unsubscribe(this);
    }

    /**
     * Entry point. It picks one of three branches by which fields the alarm has: any video (record
     * URL before cloud video URL), else a cloud image, else a device picture path. Example: an
     * alarm with an empty record URL and a non-empty video URL starts the watchdog and requests
     * authorization, and playback begins later in onCVideoAuthorizationSuc.
     */
    public void showAlarmPlay(AlarmsBean mAlarm) {
        LogUtil.i(TAG, "== register ==" + new Gson().toJson(mAlarm));
        /** --- 注册视频流的回调 --- **/
        MNVideoProcessor.getInstance().register(this);
        // Registration happens before the null check below, so an early return still leaves the
        // callbacks registered until onDismiss.
        MNDownloadProcessor.getInstance().register(this);
        MNEncryptedProcessor.getInstance().register(this);
        EncryptedManager.getInstance().subscribe(this);
        this.mAlarm = mAlarm;
        // Hides any download progress left over from an earlier alarm shown in the same instance.
        llDownLoadLay.setVisibility(View.GONE);
        if (this.mAlarm == null) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_alarm_picture));
            return;
        }
        if (!TextUtils.isEmpty(mAlarm.getVideoUrl()) || !TextUtils.isEmpty(mAlarm.getRecordUrl())) {
            // Gives the overlay what it needs in case the video is encrypted; OnDecryptStatus
            // decides later whether it becomes visible.
            rlSecretLayout.setEncryptedData(this.mAlarm.getDeviceSn(), this.mAlarm.getAlarmId(), this.mAlarm.getImageUrl(), SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
            // A device picture path other than the literal "/null" means the device also holds a
            // picture. It is fetched in the background while the video plays, and the flag keeps
            // it out of previewImg.
            if ((mAlarm.getDevImagePath() != null) && (!"/null".equals(mAlarm.getDevImagePath()))) {
                isCloseDevPicVideoOpen = true;
                // The link check and LinkToDevice are native calls run on the pool; only the
                // posted part touches preferences, native download and show.
                cachedThreadPool.execute(() -> {
                    // Opens a session only when none exists, and adds the serial to the shared
                    // Constants.DEVLIST only if it is not already there.
                    if (MNJni.GetDeviceLinkStatus(mAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                        LogUtil.i("HJZ", "MNP2P_SESSION_STATUS_UNEXIST");
                        MNJni.LinkToDevice(mAlarm.getDeviceSn(), false);
                        if (!Constants.DEVLIST.contains(mAlarm.getDeviceSn())) {
                            Constants.DEVLIST.add(mAlarm.getDeviceSn());
                        }
                    } else {
                        LogUtil.i("HJZ", "MNP2P_SESSION_STATUS_other");
                    }
                    myHandler.post(() -> {
                        // A path stored under the alarm id marks an earlier download. The empty
                        // default means none, so the picture is requested from the device and
                        // arrives in OnPicDownloadData.
                        String cachedPicPath = SharedPreferUtils.read("ddeye", mAlarm.getAlarmId(), "");
                        if ("".equals(cachedPicPath)) {
                            LogUtil.i("HJZ", "点击首页item：设备拿");
                            MNJni.DownloadAlarmPicData(mAlarm.getDeviceSn(), 0, mAlarm.getDevImagePath(), mAlarm.getAlarmId());
                        } else {
                            LogUtil.i("HJZ", "点击首页item：缓存拿");
                            File file = new File(cachedPicPath);
                            // A missing or zero-length cached file counts as no cache and is
                            // requested from the device again.
                            if ((file.exists()) && (file.length() > 0)) {
                                LogUtil.i("4gDev", "点击：缓存拿 : " + file.length());
                            } else {
                                MNJni.DownloadAlarmPicData(mAlarm.getDeviceSn(), 0, mAlarm.getDevImagePath(), mAlarm.getAlarmId());
                            }
                        }
                        // show is also called after the branch below; calling show on a Dialog
                        // that is already showing only keeps it visible.
                        this.show();
                    });
                });
            }

            // Record URLs take priority and are played as a 24-hour record segment bounded by the
            // alarm's local start and end times.
            if (!TextUtils.isEmpty(mAlarm.getRecordUrl())) {
                mGlsfView.setVisibility(View.VISIBLE);
                tvTaskTip.setVisibility(View.VISIBLE);
                ivRePlay.setVisibility(View.VISIBLE);
                previewImg.setVisibility(View.GONE);
                if (mTimer == null)
                    mTimer = new MTimer(this);
                //开启播放，如果mn_TaskStatus在10秒内没有到播放状态，则直接提示失败
                mTimer.stopTimer();
                // If the timer is still set and the status is not running after 10000 ms,
                // OnMTimerFinished replaces the tip text with an error.
                mTimer.startTimer(10000L);
                start24HCloudRecordTask(mAlarm);
            } else {
                mGlsfView.setVisibility(View.VISIBLE);
                tvTaskTip.setVisibility(View.VISIBLE);
                ivRePlay.setVisibility(View.VISIBLE);
                previewImg.setVisibility(View.GONE);
                if (mTimer == null)
                    mTimer = new MTimer(this);
                //开启播放，如果mn_TaskStatus在10秒内没有到播放状态，则直接提示失败
                mTimer.stopTimer();
                mTimer.startTimer(10000L);
                // Only requests a presigned URL here; the task itself is built in
                // onCVideoAuthorizationSuc.
                authorizationHelper.getCVideoAuthorization(mAlarm.getVideoUrl());
            }
            show();
        } else if (!TextUtils.isEmpty(mAlarm.getImageUrl())) {
            mGlsfView.setVisibility(View.GONE);
            previewImg.setVisibility(View.VISIBLE);
            mainFrameLay.setVisibility(View.VISIBLE);
            ivRePlay.setVisibility(View.GONE);
            tvTaskTip.setVisibility(View.GONE);
            rlSecretLayout.setVisibility(View.GONE);
            // The literal "/null" image path means there is no cloud image, so a bundled picture
            // is shown instead.
            if ("/null".equals(mAlarm.getImageUrl())) {
                GlideApp.with(getContext())
                        .load(R.mipmap.pl_img_no_cloud)
                        .error(R.mipmap.pl_img_home)
                        .into(previewImg);
            } else {
                // For a device whose abilities include video encryption, the image comes from
                // EncryptedManager's decrypted copy, never straight from the cloud URL.
                if (AbilityTools.isSupportVideoEncryption(UserDevicesManager.getInstance().getDeviceBySn(this.mAlarm.getDeviceSn()))) {
                    rlSecretLayout.setEncryptedData(this.mAlarm.getDeviceSn(), this.mAlarm.getAlarmId(), this.mAlarm.getImageUrl(), SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
                    mShowUrl = EncryptedManager.getInstance().getImageUrl(this.mAlarm.getAlarmId());
                    LogUtil.i(TAG, "mShowUrl ： " + mShowUrl);
                    if (!TextUtils.isEmpty(mShowUrl)) {
                        // isDialogShow keeps Glide from loading into a view whose owner activity
                        // is missing, finishing or destroyed.
                        if (isDialogShow()) {
                            GlideApp.with(getContext())
                                    .load(mShowUrl)
                                    .placeholder(R.mipmap.pl_img_home)
                                    .into(previewImg);
                        }
                    } else {
                        // Status values below -1 show the password overlay, the same threshold
                        // used by the download buttons and onEncryptedDataNotify. Any other value
                        // shows a placeholder and queues the image for decryption.
                        int status = EncryptedManager.getInstance().getUnEncryptedStatus(this.mAlarm.getAlarmId());
                        LogUtil.i(TAG, " == 图片解密状态 == status ：" + status);
                        if (status < -1) {
                            rlSecretLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (isDialogShow()) {
                                GlideApp.with(getContext())
                                        .load(R.mipmap.pl_img_home)
                                        .into(previewImg);
                            }
                            // Queues the image with EncryptedManager; the decrypted location comes
                            // back through onEncryptedDataNotify, which replaces the placeholder.
                            EncryptedManager.getInstance().insert(new AlarmDownloader.DownloadBean(this.mAlarm.getDeviceSn(), this.mAlarm.getAlarmId(), this.mAlarm.getImageUrl()));
                            rlSecretLayout.setEncryptedData(this.mAlarm.getDeviceSn(), this.mAlarm.getAlarmId(), this.mAlarm.getImageUrl(), SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
                        }
                    }
                } else {
                    // Devices without encryption support get the cloud URL loaded directly, with a
                    // bundled picture on error.
                    if (isDialogShow()) {
                        GlideApp.with(getContext())
                                .load(this.mAlarm.getImageUrl())
                                .error(R.mipmap.pl_img_home)
                                .into(previewImg);
                    }
                }
            }
            show();
        } else {
            // No video and no cloud image: only the device-stored picture path is left.
            if (!TextUtils.isEmpty(mAlarm.getDevImagePath())) {
                // "/null" here means no picture was stored, so a bundled no-card image is shown
                // and no device request is made.
                if ("/null".equals(mAlarm.getDevImagePath())) {
                    previewImg.setVisibility(View.VISIBLE);
                    previewImg.setImageResource(R.mipmap.pl_img_event_nocard_live);
                    mGlsfView.setVisibility(View.GONE);
                    tvTaskTip.setVisibility(View.GONE);
                    ivRePlay.setVisibility(View.GONE);
                    show();
                } else {
                    // Cleared so that OnPicDownloadData may put the fetched picture into
                    // previewImg.
                    isCloseDevPicVideoOpen = false;
                    previewImg.setVisibility(View.VISIBLE);
                    mGlsfView.setVisibility(View.GONE);
                    tvTaskTip.setVisibility(View.GONE);
                    ivRePlay.setVisibility(View.GONE);
                    cachedThreadPool.execute(() -> {
                        if (MNJni.GetDeviceLinkStatus(mAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                            LogUtil.i("HJZ", "MNP2P_SESSION_STATUS_UNEXIST");
                            MNJni.LinkToDevice(mAlarm.getDeviceSn(), false);
                            if (!Constants.DEVLIST.contains(mAlarm.getDeviceSn())) {
                                Constants.DEVLIST.add(mAlarm.getDeviceSn());
                            }
                        } else {
                            LogUtil.i("HJZ", "MNP2P_SESSION_STATUS_other");
                        }
                        myHandler.post(() -> {
                            String cachedPicPath = SharedPreferUtils.read("ddeye", mAlarm.getAlarmId(), "");
                            if ("".equals(cachedPicPath)) {
                                LogUtil.i("HJZ", "点击首页item：设备拿");
                                MNJni.DownloadAlarmPicData(mAlarm.getDeviceSn(), 0, mAlarm.getDevImagePath(), mAlarm.getAlarmId());
                            } else {
                                LogUtil.i("HJZ", "点击首页item：缓存拿");
                                File file = new File(cachedPicPath);
                                if ((file.exists()) && (file.length() > 0)) {
                                    LogUtil.i("4gDev", "点击：缓存拿 : " + file.length());
                                    if (isDialogShow()) {
                                        LogUtil.i(TAG, "4G DEV : " + file.getPath());
                                        // Shows the cached picture right away instead of asking
                                        // the device again.
                                        GlideApp.with(getContext())
                                                .load(cachedPicPath)
                                                .placeholder(R.mipmap.pl_img_home)
                                                .addListener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                                        LogUtil.i(TAG, "load Filed.......");
                                                        file.delete();
                                                        SharedPreferUtils.write("ddeye", mAlarm.getAlarmId(), "");
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        LogUtil.i(TAG, "load resource ready.......");
                                                        return false;
                                                    }
                                                })
                                                .into(previewImg);
                                    }
                                } else {
                                    MNJni.DownloadAlarmPicData(mAlarm.getDeviceSn(), 0, mAlarm.getDevImagePath(), mAlarm.getAlarmId());
                                }
                            }
                            this.show();
                        });
                    });
                }
            } else {
                // Nothing to show at all; the dialog is not shown.
                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_alarm_picture));
            }
        }
    }

    /**
     * 启动云端录像任务
     */
    public void start24HCloudRecordTask(AlarmsBean bean) {
        // Builds a 24-hour record playback task from the alarm's record URL and local time range.
        // The cloud-video fields are cleared first, and a missing start or end time fails before
        // the native layer is touched.
        mnts_Peady();
        mVedioData = null;
        mCloudUrl = null;
        LogUtil.i(TAG, "start24HCloudRecordTask : " + bean.getvStartLocalTime() + " -- " + bean.getvEndLocalTime());
        if ((TextUtils.isEmpty(bean.getvStartLocalTime())) || (TextUtils.isEmpty(bean.getvEndLocalTime()))) {
            mnts_Connect_failed();
        } else {
            mnts_Connecting();
            // On the pool, releaseTask first destroys any earlier playback task so that
            // lVideoTaskContext is 0 and a new one can be built.
            cachedThreadPool.execute(() -> {
                releaseTask();
                try {
                    // Waits at most 100 ms for the lock; when another start or release still holds
                    // it, the attempt is reported as a connect failure on the main thread.
                    boolean locked = mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS);
                    if (locked) {
                        // A task is built only when no handle is left. If releaseTask could not
                        // destroy the old task, nothing starts and the watchdog later shows the
                        // error.
                        if (0 == lVideoTaskContext) {
                            // A cloud alarm task that outputs YUV420 frames in play mode, as
                            // opposed to MCTT_DOWNLOAD in the two download methods.
                            MNJni.MNTaskType pTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType pType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType mnCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());  //云录播放任务
                            // The handle is stored before configuration and start, so status and
                            // data callbacks that follow StartTask already match
                            // lVideoTaskContext.
                            lVideoTaskContext = MNJni.PrepareTask(pTaskType, 0);

                            // A single record segment covering exactly the alarm's start and end
                            // times.
                            MNJni.MN24CloudRecordInfo[] infos = {new MNJni.MN24CloudRecordInfo(bean.getRecordUrl(), bean.getvStartLocalTime(), bean.getvEndLocalTime())};
                            MNJni.Config24HCloudRecordAutoTaskNew(lVideoTaskContext, mAlarm.getDeviceSn(), infos, bean.getvStartLocalTime(), bean.getvEndLocalTime(), pType, mnCloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            // The runnables and the AudioTrack are started right after the task,
                            // so incoming frames and samples have consumers.
                            mVideoRunable.startRun();

                            initAudio();
                            mAudioRunable.startRun();
                        }
                        // Unlocks only on the path where tryLock succeeded.
                        mVideoTaskLock.unlock();
                    } else {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mnts_Connect_failed();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception, including an interrupt while waiting for the lock, is only
                    // printed.
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onCVideoAuthorizationSuc(PresignedVedioBean mVedioData) {
        mnts_Peady();
        this.mVedioData = mVedioData;
        if (mVedioData.getUrls() == null || mVedioData.getUrls().size() == 0) {
            mnts_Connect_failed();
            return;
        }
        PresignedVedioBean.UrlsBean urlsBean = mVedioData.getUrls().get(0);
        if (urlsBean.getPresignedurl() == null || "".equals(urlsBean.getPresignedurl()) || urlsBean.getFile_size() == 0) {
            mnts_Connect_failed();
            return;
        }
        mCloudUrl = urlsBean.getPresignedurl();
        mCloudFileSize = urlsBean.getFile_size();
        mnts_Connecting();
        // Uses a new thread instead of the pool, but otherwise follows the same release, lock and
        // build sequence as start24HCloudRecordTask.
        new Thread(() -> {
            releaseTask();
            try {
                boolean locked = mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS);
                if (locked) {
                    if (0 == lVideoTaskContext) {
                        MNJni.MNTaskType pTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                        MNJni.MNOutputDataType pType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                        MNJni.MNCloudTaskType mnCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());  //云录播放任务
                        lVideoTaskContext = MNJni.PrepareTask(pTaskType, 0);
                        //云录任务开启的时候可以设置窗口也可以不设置，通过OnVideoData或OnVideoDataByte回调视屏数据
                        MNJni.ConfigCloudAlarmTaskNew(lVideoTaskContext, mAlarm.getDeviceSn(), mCloudUrl, 0, mCloudFileSize, pType, mnCloudTaskType);
                        MNJni.StartTask(lVideoTaskContext);
                        mVideoRunable.startRun();
                        initAudio();
                        mAudioRunable.startRun();
                    }
                    mVideoTaskLock.unlock();
                } else {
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

        }).start();
    }

    /**
     * Creates and starts a streaming AudioTrack for 8000 Hz mono 16-bit PCM at its minimum buffer
     * size, but only when none exists. releaseTask destroys it, so each new task gets a fresh
     * player.
     */
    public void initAudio() {
        /*****************音频的处理*****************/
        if (_audioPlayer == null) {
            LogUtil.i(TAG, "OnAudioData playAudio onCreate : -------------------1-----1");
            int bufLen = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            _audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                    8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufLen,
                    AudioTrack.MODE_STREAM);
            _audioPlayer.play();
        }
    }

    /**
     * Stops both runnables, destroys the playback task and releases the AudioTrack. It is called
     * from the start paths on a worker thread, from onDismiss and before the one-touch call.
     * tryLock does not wait, so while a start holds the lock the destroy step is skipped and the
     * handle stays set.
     */
    public void releaseTask() {
        LogUtil.i(TAG, "-------------------------- releaseTask :start -------------------1-----1");
        mVideoRunable.stopRun();
        mAudioRunable.stopRun();
        if ((0 != lVideoTaskContext)) {
            boolean tryLock = mVideoTaskLock.tryLock();
            if (tryLock) {
                try {
                    // The handle is cleared only on a 0 return; otherwise the start paths later
                    // see a non-zero handle and skip building a new task.
                    if (MNJni.DestroyTask(lVideoTaskContext) == 0) {
                        lVideoTaskContext = 0;
                    }
                } finally {
                    mVideoTaskLock.unlock();
                }
            }
        }
        if (0 != lVoiceTalkTaskContext) {
            if (MNJni.DestroyTask(lVoiceTalkTaskContext) == 0) {
                lVoiceTalkTaskContext = 0;
            }
        }

        if (null != _audioPlayer) {
            // stop throws IllegalStateException on a track that never initialised; any exception
            // is ignored, and then the field is not nulled.
            try {
                _audioPlayer.stop();
                _audioPlayer.release();
                _audioPlayer = null;
            } catch (Exception e) {
            }
        }
        LogUtil.i(TAG, "---------------------------- releaseTask :end -------------------1-----1");
    }

    @Override
    public void onRunableAudioData(long l, int i, long l1, byte[] bytes, int i1, int i2) {
        if (ByteBuffer.wrap(bytes).remaining() > 0) {
            if ((null != _audioPlayer) && (_audioPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)) {
                _audioPlayer.write(bytes, 0, bytes.length);
            }
        }
    }

    @Override
    public void onRunableVideoData(VideoBean videoBean) {
        if ((renderer != null) && (videoBean != null)) {
            try {
                renderer.update(videoBean.getnWidth(), videoBean.getnHeight());
                renderer.update(videoBean.getY(), videoBean.getU(), videoBean.getV());
                mGlsfView.requestRender();
                position++;
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            LogUtil.i(TAG, " == getContext is null ==");
                        }
                        // These checks limit the update to the first frame after a start. They
                        // skip it when the tip is already hidden, when the user paused (tag
                        // closed), or when the finished text is showing.
                        if ((getContext() != null) && (tvTaskTip.getVisibility() != View.GONE) && (!"closed".equals(ivRePlay.getTag())) && (!tvTaskTip.getText().toString().equals(BaseApplication.getInstance().getString(R.string.task_finished)))) {
                            tvTaskTip.setVisibility(View.GONE);
                            ivRePlay.setImageResource(R.mipmap.live_list_btn_suspend);
                            ivRePlay.setTag("running");
                            // The first frame proves playback works, so the watchdog is stopped
                            // and dropped, and OnMTimerFinished will not show an error.
                            if (mTimer != null) {
                                mTimer.stopTimer();
                                mTimer = null;
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnVideoDataByte(long lContext, int nFrameType, long lFrameNo, int nCodecType, byte[] pFrame, int nFrameLen, byte[] pY, byte[] pU, byte[] pV, int nWidth, int nHeigth, int nYStride, int nUStride,
                                int nVStride, int nVideoRate, int nKeyFrame, int nAV, int nTimeStamp, int nSysYear, int nSysMonth, int nSysDay, int nSysHour, long lPresentationTimeMs, long lDecodeTimeMs) {
        if (lContext == lVideoTaskContext) {
            if (mVideoRunable != null)
                mVideoRunable.writeVideo(lContext, nFrameType, lFrameNo, nCodecType, pFrame, nFrameLen, ByteBuffer.wrap(pY), ByteBuffer.wrap(pU),
                        ByteBuffer.wrap(pV), nWidth, nHeigth, nYStride, nUStride, nVStride, nVideoRate, nKeyFrame, nAV, nTimeStamp, nSysYear, nSysMonth, nSysDay, nSysHour, lPresentationTimeMs, lDecodeTimeMs);
        }
    }

    @Override
    public void OnAudioDataByte(long lContext, int nFrameType, long lFrameNo, byte[] pFrame, int nDataLen, int nTimeStamp) {
        if (lContext == lVideoTaskContext) {
            if (mAudioRunable != null)
                mAudioRunable.writeAudio(lContext, nFrameType, lFrameNo, pFrame, nDataLen, nTimeStamp);
        }
    }

    @Override
    public void OnSessionCtrl(long l, int i, int i1, String s, int i2) {

    }

    @Override
    public void OnTaskStatus(long lTaskContext, long lErrorCode, int nTaskStatus, float fPlayProgress) {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lTaskContext == lVideoTaskContext) {
                    mn_TaskStatus = nTaskStatus;
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        LogUtil.i(TAG, "准备就绪...");
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        LogUtil.i(TAG, "正在获取视频...");
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        LogUtil.i(TAG, "正在播放...");
                        // Progress comes as a fraction, e.g. fPlayProgress 0.37 gives (int)(0.37 *
                        // 100) = 37 on the line bar.
                        int per = (int) (fPlayProgress * 100);
                        if (progressBar.getVisibility() != View.VISIBLE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setValue(per);
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        LogUtil.i(TAG, "视频播放结束啦");
                        ivRePlay.setImageResource(R.mipmap.live_list_btn_play);
                        // The finished tag makes the next button tap restart the same source
                        // instead of resuming.
                        ivRePlay.setTag("finished");
                        tvTaskTip.setVisibility(View.VISIBLE);
                        tvTaskTip.setText(R.string.task_finished);
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        LogUtil.i(TAG, "任务已销毁...");
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        LogUtil.i(TAG, "设备不在线...");
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        LogUtil.i(TAG, "连接失败，请重试...");
                        mnts_Connect_failed();
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        LogUtil.i(TAG, "暂停");
                    } else {
                        LogUtil.i(TAG, "其他任务类型" + nTaskStatus);
                    }
                } else if (lTaskContext == lCloudVideoDownTaskContext) {
                    float result = fPlayProgress * 100;
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal() ||
                            nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal() ||
                            nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() ||
                            nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        LogUtil.i(TAG, "云端报警视频下载 nTaskStatus : " + nTaskStatus);
                        // Float 0.5 becomes 50 on the circle; values past 1.0 are passed through
                        // unchanged.
                        circleProgress.setProgress(Float.valueOf(result).intValue());
                    }
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        // stopRecord returns the written file name, or null when nothing was
                        // saved; null is reported as a failed share or download.
                        String fileName = Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                        if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
                        if (fileName == null) {
                            if (actionShare)
                                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.share_failed_and_try));
                            else
                                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.download_task_failed));
                        } else {
                            if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                                lCloudVideoDownTaskContext = 0;
                            }
                            LogUtil.i(TAG, "fileName = " + fileName);
                            if (actionShare) {
                                // In share mode the file is handed to shareVideo, which also
                                // dismisses the dialog.
                                shareVideo(fileName);
                            } else
                                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.download_task_suc));
                        }
                        // Cleared so the next save defaults to download mode unless the share
                        // button sets it again.
                        actionShare = false;
                    } else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                            lCloudVideoDownTaskContext = 0;
                        }
                        if (llDownLoadLay.getVisibility() != View.GONE)
                            llDownLoadLay.setVisibility(View.GONE);
                        if (actionShare)
                            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.share_failed_and_try));
                        else
                            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.download_task_failed));
                        actionShare = false;
                    }
                }
            }
        });
    }

    /**
     * Pauses only when a playback task exists. It shows the tap-to-play hint and tags the button
     * closed, so the next tap resumes.
     */
    public void mntsPaused() {
        if (lVideoTaskContext != 0) {
            tvTaskTip.setVisibility(View.VISIBLE);
            tvTaskTip.setText(R.string.click_btn_and_play);
            ivRePlay.setImageResource(R.mipmap.live_list_btn_play);
            ivRePlay.setTag("closed");
            MNJni.PauseTask(lVideoTaskContext);
        }
    }

    public void mntsResume() {
        // Resume runs on the pool and reads lVideoTaskContext when it runs; changing the button
        // tag is left to the caller.
        cachedThreadPool.execute(() -> MNJni.ResumeTask(lVideoTaskContext));
    }

    final void mnts_Connect_failed() {

    }

    private void mnts_Connecting() {

    }

    private void mnts_Peady() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cachedThreadPool.execute(() -> {
            if (Mp4RecordManager.getInstance().isRecording()) {
                Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
            }
            releaseTask();
        });
        if (mDismissListener != null)
            mDismissListener.onCloudPlayDlogDismissed();
        unregister();
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickEventFrequency.enableClick(100) rejects are dropped before any branch
        // runs.
        if (!ClickEventFrequency.enableClick(100))
            return;
        switch (v.getId()) {
            case R.id.frame_lay:
                if (mn_TaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    mntsResume();
                }
                break;
            // The button tag works as three states: running pauses, closed resumes, finished
            // restarts from the beginning.
            case R.id.iv_RePlay:
                LogUtil.i(TAG, "== tag ==" + ivRePlay.getTag().toString());
                if ("closed".equals(ivRePlay.getTag())) {
                    mntsResume();
                    ivRePlay.setTag("running");
                } else if ("running".equals(ivRePlay.getTag())) {
                    mntsPaused();
                    ivRePlay.setTag("closed");
                } else if ("finished".equals(ivRePlay.getTag())) {
                    // A restart takes the record path when a record URL exists, otherwise it
                    // reuses the stored authorization result; with neither, the tap does nothing.
                    if (mAlarm != null) {
                        if (!TextUtils.isEmpty(mAlarm.getRecordUrl())) {
                            if (mTimer == null)
                                mTimer = new MTimer(this);
                            //开启播放，如果mn_TaskStatus在10秒内没有到播放状态，则直接提示失败
                            mTimer.stopTimer();
                            mTimer.startTimer(10000L);
                            tvTaskTip.setVisibility(View.VISIBLE);
                            tvTaskTip.setText(R.string.task_getdata);
                            start24HCloudRecordTask(mAlarm);
                            ivRePlay.setTag("running");
                        } else if (mVedioData != null) {
                            if (mTimer == null)
                                mTimer = new MTimer(this);
                            mTimer.stopTimer();
                            mTimer.startTimer(10000L);
                            tvTaskTip.setVisibility(View.VISIBLE);
                            tvTaskTip.setText(R.string.task_getdata);
                            onCVideoAuthorizationSuc(mVedioData);
                            ivRePlay.setTag("running");
                        }
                    }
                }
                break;

            case R.id.tv_one_touch_call:
                // Releases playback and closes the dialog before opening QuickCallActivity;
                // enableClick stops this from running twice.
                if (enableClick) {
                    enableClick = false;
                    releaseTask();
                    dismiss();
                    getPermission();
                }
                break;

            case R.id.tv_download_it:
                // While the password overlay is visible, nothing is saved, and the message depends
                // on whether the alarm has any video URL.
                if (rlSecretLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mAlarm.getVideoUrl()) && TextUtils.isEmpty(mAlarm.getRecordUrl()))
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_image_encrypted));
                    else
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_video_encrypted));
                    return;
                }
                LogUtil.i(TAG, "getOwnerActivity() ： " + getOwnerActivity());
                // Without storage write permission it only explains and requests it, so the user
                // must tap again once permission is granted.
                if (ContextCompat.checkSelfPermission(getOwnerActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    int status = EncryptedManager.getInstance().getUnEncryptedStatus(mAlarm.getAlarmId());
                    // A decryption status below -1 still blocks saving even when the overlay is
                    // hidden.
                    if (status < -1) {
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_video_encrypted));
                        return;
                    }
                    actionShare = false;
                    downLoadIt();
                }
                break;
            case R.id.tv_share_it:
                // Same checks as the download button, but actionShare is set so the finished file
                // is shared.
                if (rlSecretLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mAlarm.getVideoUrl()) && TextUtils.isEmpty(mAlarm.getRecordUrl()))
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_image_encrypted));
                    else
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_video_encrypted));
                    return;
                }
                if (ContextCompat.checkSelfPermission(getOwnerActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    int status = EncryptedManager.getInstance().getUnEncryptedStatus(mAlarm.getAlarmId());
                    if (status < -1) {
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_video_encrypted));
                        return;
                    }
                    actionShare = true;
                    downLoadIt();
                }
                break;
        }
    }

    private void requestPermissions(String... permissions) {
        // The passed permissions only shape the message text; the request itself always asks for
        // WRITE_EXTERNAL_STORAGE with code 3000, and the result goes to the owner activity.
        new RuleAlertDialog(getOwnerActivity())
                .builder()
                .setCancelable(false)
                .setTitle(getOwnerActivity().getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(getOwnerActivity(), permissions))
                .setPositiveButton(getOwnerActivity().getString(R.string.go_to_open), (View view) -> {
                    ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
                })
                .setNegativeButton(getOwnerActivity().getString(R.string.next_time_say), null)
                .show();
    }

    public void shareImage(File file) {
        // Clears share mode, hands the file to ShareUtil and dismisses the dialog, which triggers
        // the onDismiss cleanup.
        actionShare = false;
        ShareUtil.shareImage(getContext(), file, BaseApplication.getInstance().getString(R.string.app_mn_name));
        this.dismiss();
    }

    public void shareVideo(String fileName) {
        // A missing file gets a failure toast and leaves the dialog open; otherwise the file is
        // shared and the dialog closed.
        File file = new File(fileName);
        if (!file.exists()) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.share_failed_and_try));
            return;
        }
        ShareUtil.shareVideo(getContext(), file, BaseApplication.getInstance().getString(R.string.app_mn_name));
        this.dismiss();
    }

    @Override
    public void onCVideoAuthorizationFailed(String s) {

    }

    @Override
    public void onVolumeBack(int volume) {

    }


    private void downLoadIt() {
        // Chooses what to save in the same order as playback: record URL, cloud video URL, cloud
        // image URL, then device picture path. The device picture branch works on the main thread
        // and writes into the screenshot directory.
        isDevPic = false;
        if (mAlarm == null) {
            ToastUtils.MyToastCenter(getContext().getString(R.string.no_valid_download_address));
            return;
        }
        if (!TextUtils.isEmpty(mAlarm.getRecordUrl())) {
            down24RecordVideo();
        } else if (!TextUtils.isEmpty(mAlarm.getVideoUrl())) {
            downCloudAlarmVideo();
        } else if (!TextUtils.isEmpty(mAlarm.getImageUrl())) {
            downCloudAlarmImage();
        } else if (mAlarm.getDevImagePath() != null) {
            // The literal "/null" device path means there is no picture to save.
            if ("/null".equals(mAlarm.getDevImagePath())) {
                ToastUtils.MyToastCenter(getContext().getString(R.string.no_valid_download_address));
                return;
            }
            isDevPic = true;
            String currentStringDate = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
            // The file name joins the current date text, the alarm id and ".bmp", e.g. date text D
            // and alarm id A give "DA.bmp".
            String name = currentStringDate + mAlarm.getAlarmId() + ".bmp";
            String file = LocalStorageUtils.getScreenshotDir() + name;
            LogUtil.i(TAG, "file" + file);
            File savedFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", mAlarm.getAlarmId());
            if (savedFile == null) savedFile = new File(file);
            LogUtil.i("PrilaLixPlayControl", "file=============hjz=>" + savedFile);
            // When albumTools returns an existing file for this alarm id, it is shared or reported
            // as already present, and nothing new is written.
            if (savedFile != null && savedFile.exists()) {
                LogUtil.i("PrilaLixPlayControl", "file=============hjz shareImage(Uri.fromFile(file));=>" + savedFile);
                if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
                if (actionShare)
                    shareImage(savedFile);
                else
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.file_already_exists));
                return;
            }
            // Without picture bytes from OnPicDownloadData, the file cached under the alarm id is
            // copied if it exists; if neither is available, no bytes are written.
            if (mPicData == null) {
                String imagePath = SharedPreferUtils.read("ddeye", mAlarm.getAlarmId(), "");
                if (!TextUtils.isEmpty(imagePath) && (new File(imagePath)).exists())
                    FileUtil.copyFile(imagePath, file);
            } else {
                LogUtil.i("HJZ", "ttyytytyyt");
                FileUtil.createFilePathWithByte(mPicData, savedFile);
            }
            File f = new File(file);
            // Registers the saved file with the gallery through FileUtil before reporting success.
            FileUtil.saveImage(getContext(), savedFile);
            // Posted so the progress layout and the toast or share happen after the current click
            // handling ends.
            myHandler.post(() -> {
                if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
                if (actionShare)
                    shareImage(f);
                else
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_succ));
            });
        }
    }

    /**
     * Saves a cloud alarm image. It reuses an existing file for this alarm id, else copies
     * EncryptedManager's decrypted copy when one is recorded, else downloads the image URL with
     * OkHttpUtils into the target path.
     */
    public void downCloudAlarmImage() {
        String currentStringDate = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
        String file = LocalStorageUtils.getScreenshotDir() + "/" + currentStringDate + mAlarm.getAlarmId() + ".bmp";
        LogUtil.i(TAG, "file" + file);
        File savedFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", mAlarm.getAlarmId());
        if (savedFile == null) savedFile = new File(file);
        if (savedFile != null && savedFile.exists()) {
            if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
            if (actionShare)
                shareImage(savedFile);
            else
                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.file_already_exists));
        } else {
            String showUrl = EncryptedManager.getInstance().getImageUrl(mAlarm.getAlarmId());
            // A non-empty show location is copied straight into the target path, so the progress
            // layout is shown and hidden again in the same call.
            if (!TextUtils.isEmpty(showUrl)) {
                circleProgress.setProgress(0);
                llDownLoadLay.setVisibility(View.VISIBLE);
                FileUtil.copyFile(showUrl, file);
                if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
                File f = new File(file);
                FileUtil.saveImage(getContext(), savedFile);
                if (actionShare)
                    shareImage(f);
                else
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_succ));
            } else {
                // Downloads straight into the target file; onDownloading ignores progress, so the
                // circle never moves on this path.
                OkHttpUtils.getInstance().download(mAlarm.getImageUrl(), new File(file), new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File f) {
                        // Adds the downloaded file to the gallery before sharing or confirming,
                        // then hides the progress layout.
                        FileUtil.saveImage(getContext(), f);
                        if (actionShare)
                            shareImage(f);
                        else
                            ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_succ));
                        if (llDownLoadLay.getVisibility() != View.GONE)
                            llDownLoadLay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String s) {
                        ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.dy_down_error));
                        if (llDownLoadLay.getVisibility() != View.GONE)
                            llDownLoadLay.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Records a cloud alarm video to MP4 with a second native task in download mode, and only
     * while no other recording runs. The task starts only after Mp4RecordManager accepts it, so
     * data always has a recorder. If the recorder refuses, the recorder and task are torn down at
     * once. Completion comes through OnTaskStatus under lCloudVideoDownTaskContext.
     */
    public void downCloudAlarmVideo() {
        if (Mp4RecordManager.getInstance().isRecording()) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.already_download_task));
            return;
        }
        // Both values come only from onCVideoAuthorizationSuc; a size of 0 means authorization
        // never succeeded for this alarm.
        if (("".equals(mCloudUrl)) || (mCloudFileSize == 0)) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_valid_download_address));
        } else {
            String currentStringDate = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
            // The recording name is the date text plus the alarm id; Mp4RecordManager receives it
            // without the ".mp4" suffix used for the existence check.
            String name = currentStringDate + mAlarm.getAlarmId();
            String file = LocalStorageUtils.getRecordVideoDir() + name + ".mp4";
            File savedFile = albumTools.getContainsFile(LocalStorageUtils.getRecordVideoDir(), "mp4", mAlarm.getAlarmId());
            if (savedFile == null) savedFile = new File(file);
            if (savedFile != null && savedFile.exists()) {
                if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
                if (actionShare)
                    shareVideo(savedFile.getPath());
                else
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.file_already_exists));
                return;
            }

            // 云录任务开启的时候可以设置窗口也可以不设置，通过OnVideoData或OnVideoDataByte回调视屏数据
            MNJni.MNTaskType pTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
            MNJni.MNOutputDataType pType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
            // 指定是下载任务
            MNJni.MNCloudTaskType mnCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());
            lCloudVideoDownTaskContext = MNJni.PrepareTask(pTaskType, 0);
            MNJni.ConfigCloudAlarmTaskNew(lCloudVideoDownTaskContext, mAlarm.getDeviceSn(), mCloudUrl, 0, mCloudFileSize, pType, mnCloudTaskType);
            // The progress circle is reset and shown only once recording has started; OnTaskStatus
            // hides it when the task stops or fails.
            if (Mp4RecordManager.getInstance().startRecord(name, lCloudVideoDownTaskContext)) {
                llDownLoadLay.setVisibility(View.VISIBLE);
                circleProgress.setProgress(0);
                MNJni.StartTask(lCloudVideoDownTaskContext);
            } else {
                Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0)
                    lCloudVideoDownTaskContext = 0;
                if (actionShare)
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.share_failed_and_try));
                else
                    ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.download_task_failed));
            }
        }
    }

    /**
     * Same flow as downCloudAlarmVideo, but configured from the alarm's record URL and local start
     * and end times, so it needs no earlier authorization.
     */
    public void down24RecordVideo() {
        if (Mp4RecordManager.getInstance().isRecording()) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.already_download_task));
            return;
        }
        String currentStringDate = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
        String name = currentStringDate + mAlarm.getAlarmId();
        String file = LocalStorageUtils.getRecordVideoDir() + name + ".mp4";
        File savedFile = albumTools.getContainsFile(LocalStorageUtils.getRecordVideoDir(), "mp4", mAlarm.getAlarmId());
        if (savedFile == null) savedFile = new File(file);
        if (savedFile != null && savedFile.exists()) {
            if (llDownLoadLay.getVisibility() != View.GONE) llDownLoadLay.setVisibility(View.GONE);
            if (actionShare)
                shareVideo(savedFile.getPath());
            else
                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.file_already_exists));
            return;
        }

        // 云录任务开启的时候可以设置窗口也可以不设置，通过OnVideoData或OnVideoDataByte回调视屏数据
        MNJni.MNTaskType pTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
        MNJni.MNOutputDataType pType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
        // 指定是下载任务
        MNJni.MNCloudTaskType mnCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());
        lCloudVideoDownTaskContext = MNJni.PrepareTask(pTaskType, 0);
        MNJni.MN24CloudRecordInfo[] infos = {new MNJni.MN24CloudRecordInfo(mAlarm.getRecordUrl(), mAlarm.getvStartLocalTime(), mAlarm.getvEndLocalTime())};
        MNJni.Config24HCloudRecordAutoTaskNew(lCloudVideoDownTaskContext, mAlarm.getDeviceSn(), infos, mAlarm.getvStartLocalTime(), mAlarm.getvEndLocalTime(), pType, mnCloudTaskType);
        // Starting the task only after startRecord succeeds means no download runs without a
        // recorder to receive it.
        if (Mp4RecordManager.getInstance().startRecord(name, lCloudVideoDownTaskContext)) {
            llDownLoadLay.setVisibility(View.VISIBLE);
            circleProgress.setProgress(0);
            MNJni.StartTask(lCloudVideoDownTaskContext);
        } else {
            Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
            if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0)
                lCloudVideoDownTaskContext = 0;
            if (actionShare)
                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.share_failed_and_try));
            else
                ToastUtils.MyToastCenter(BaseApplication.getContext().getString(R.string.download_task_failed));
        }
    }


    public void getPermission() {
        // Starts QuickCallActivity with the dialog's context; the one-touch call branch calls it
        // after the dialog has been dismissed.
        Intent intent = new Intent(getContext(), QuickCallActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void OnMTimerFinished(int nTimerId) {
        if ((mn_TaskStatus != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) && (mTimer != null)) {
            myHandler.post(() -> tvTaskTip.setText(R.string.openVideo_error));
        }
    }

    @Override
    public void OnPicDownloadData(String s, int i, byte[] picData, int i1, String filename) {
        LogUtil.i("HJZ", "OnPicDownloadData SDK CALL-->" + picData);
        if (picData == null)
            return;
        mPicData = picData;
        FileUtil.createFileWithByte(picData, filename);
        // 当前正在显示对话框则将拿设备的图显示出来
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) return;
                // Skipped for video alarms, whose previewImg is hidden under the playing video.
                if (!isCloseDevPicVideoOpen)
                    if (isDialogShow())
                        GlideApp.with(getContext())
                                .load(SharedPreferUtils.read("ddeye", filename, ""))
                                .into(previewImg);
                if (mDecryptListener != null)
                    mDecryptListener.On4GImageDownloadSuc();
                // LivePlayActivity.Instance is a static reference; it is null-checked because no
                // live screen may exist.
                if (LivePlayActivity.Instance != null)
                    LivePlayActivity.Instance.setAlarmRefesh();
            }
        });
    }

    public boolean isDialogShow() {
        // True only while an owner activity is set and is neither finishing nor destroyed. With no
        // owner it returns false, which also skips every Glide load that checks it.
        return getOwnerActivity() != null && (!getOwnerActivity().isFinishing()) && (!getOwnerActivity().isDestroyed());
    }

    public void setCloudPlayDlgDismissListener(OnCloudPlayDlgDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    /**
     * Told from onDismiss each time the dialog closes.
     */
    public interface OnCloudPlayDlgDismissListener {
        void onCloudPlayDlogDismissed();
    }

    public void setOnDecryptListener(OnDecryptListener mDecryptListener) {
        this.mDecryptListener = mDecryptListener;
    }

    /**
     * On4GImageDownloadSuc follows every device picture download; OnDecryptSuc follows a
     * successful video or image decryption.
     */
    public interface OnDecryptListener {
        void On4GImageDownloadSuc();

        void OnDecryptSuc();
    }

    @Override
    public void OnDecryptStatus(long lTaskContext, String sDeviceSn, int nChannel, long lErrorCode, String sPassword, int nStatus) {
        LogUtil.i(TAG, "视频解密成功 ：" + "deviceSn :" + sDeviceSn + " , status :" + nStatus);
        myHandler.post(() -> {
            if (lVideoTaskContext == lTaskContext) {
                if (!sDeviceSn.equals(mAlarm.getDeviceSn()))
                    return;
                rlSecretLayout.setDevSn(sDeviceSn);
                if (nStatus == 0) {
                    if (mTimer != null) {
                        mTimer.stopTimer();
                        mTimer = null;
                    }
                    rlSecretLayout.setVisibility(View.VISIBLE);
                    mainFrameLay.setVisibility(View.GONE);
                    if (decryptDialog != null && decryptDialog.isShowing()) {
                        decryptDialog.loadFinished(false);
                        decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect))
                                .setResultVisibility(true);
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_failed));
                    }
                } else if (nStatus != 2) {
                    //成功
                    EncryptedDeviceManager.getInstance().setPassword(sDeviceSn, sPassword);
                    rlSecretLayout.setVisibility(View.GONE);
                    mainFrameLay.setVisibility(View.VISIBLE);
                    if (decryptDialog != null) {
                        decryptDialog.loadFinished(false);
                        decryptDialog.dismiss();
                    }
                    if (mDecryptListener != null)
                        mDecryptListener.OnDecryptSuc();
                    ToastUtils.MyToastCenter(getContext().getString(R.string.tv_decrypt_password_suc));
                }
            }
        });
    }

    @Override
    public void onDecryptClick(String ssid, String onlyId, String dowanloadUrl, SecretLayout.EncryptedType encryptedType) {
        if (decryptDialog == null) {
            decryptDialog = new DecryptDialog(getContext(), new DecryptDialog.OnClickLinstener() {
                @Override
                public void onDecryptClicked(String sn, String pd) {
                    cachedThreadPool.execute(() -> {
                        // An image password is applied by queuing the image with EncryptedManager,
                        // and the result arrives in onEncryptedDataNotify. A video password goes
                        // to the running playback task, and the result arrives in OnDecryptStatus.
                        if (SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE == encryptedType) {
                            // The shared list is cleared first so only this one image is
                            // submitted.
                            downloadBeanList.clear();
                            downloadBeanList.add(new AlarmDownloader.DownloadBean(ssid, onlyId, dowanloadUrl));
                            EncryptedManager.getInstance().insertCurrents(downloadBeanList);
                        } else {
                            // The watchdog restarts, so a password that yields no frames still
                            // ends in the error text after 10 seconds.
                            if (mTimer == null) mTimer = new MTimer(PlayCloudAlarmDlg.this);
                            mTimer.stopTimer();
                            mTimer.startTimer(10000L);

                            MNJni.SetTaskCryptorPassword(lVideoTaskContext, sn, pd);
                        }
                    });
                }

                @Override
                public void onDecryptCanceled(String s) {
                    // Cancelling hides and clears the result line, so the next open of the dialog
                    // starts clean.
                    decryptDialog.setTvResultFailed("").setResultVisibility(false);
                }

                @Override
                public void OnSelfDismiss(String s) {
                }
            });
        }
        decryptDialog.setDeviceInfo(ssid, true).show();
    }

    @Override
    public void onEncryptedDataNotify(String sAlarmId, String sShowUrl, int nStatus) {
        myHandler.post(() -> {
            if ((mAlarm == null) || (sAlarmId == null) || !sAlarmId.equals(mAlarm.getAlarmId()))
                return;
            LogUtil.i(TAG, "=== onEncryptedDataNotify === : " + mAlarm + " , " + nStatus + " , " + sAlarmId + " , " + sShowUrl);
            //通知更新图片
            if ((TextUtils.isEmpty(sShowUrl)) || ((nStatus <= 0) && (nStatus != -1))) {
                if (nStatus < -1) {
                    rlSecretLayout.setVisibility(View.VISIBLE);
                    if (decryptDialog != null) {
                        if (decryptDialog.isShowing()) {
                            decryptDialog.loadFinished(false);
                            decryptDialog.setTvResultFailed(getContext().getString(R.string.tv_password_not_crect)).setResultVisibility(true);
                        } else {
                            decryptDialog.loadFinished(false);
                            decryptDialog.setResultVisibility(false);
                        }
                    }
                }

                return;
            }

            // Success path: the location is kept in mShowUrl, the overlay and password dialog
            // close, and the listener hears OnDecryptSuc before Glide loads the image.
            mShowUrl = sShowUrl;
            rlSecretLayout.setVisibility(View.GONE);
            previewImg.setVisibility(View.VISIBLE);
            if (decryptDialog != null) {
                decryptDialog.loadFinished(false);
                decryptDialog.setResultVisibility(false);
                decryptDialog.dismiss();
            }
            if (mDecryptListener != null)
                mDecryptListener.OnDecryptSuc();
            if (isDialogShow()) {
                // dontAnimate avoids a cross-fade from the placeholder when the decrypted image
                // replaces it.
                GlideApp.with(getContext())
                        .load(mShowUrl)
                        .dontAnimate()
                        .placeholder(R.mipmap.pl_img_home)
                        .into(previewImg);
            }
        });
    }
}
