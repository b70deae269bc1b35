/*
 * Plays back the cloud videos of one scheduled recording plan for one device, with a draggable
 * time ruler and a player control. onCreate reads the device and plan from the Intent, wires the
 * player callbacks, builds the ruler and a DurationRecordManager, then asks a ViewModel for the
 * plan's videos. The observed result goes to the manager, whose listener fills the ruler and tells
 * the activity to start or switch playback. Dragging the ruler pauses playback, then delayed
 * handler messages seek the manager to the shown time and let runSpeed move the ruler again.
 * Shared flags such as stopToGoTime, isTimeSelectBack and isPermissionRequestComplete decide what
 * onResume, onPause and playFinished do, and the "on"/"off" view tags of the voice and record
 * buttons hold their toggle state.
 */
package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeCardBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;
import com.kotlin.presenter.durationcloud.DurationCloudViewModel;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.DownTFVideoDialog;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.DurationCloudStrageSettingActivity;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DurationRecordManager;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定时录像播放视频页面
 */
public class DurationPlayActivity extends BaseActivity implements BaseActivity.OnBackClickListener {
    /**
     * Log tag used by every LogUtil call in this activity.
     */
    private String TAG = DurationPlayActivity.class.getSimpleName();

    /**
     * Fields bound by ButterKnife from the layout. onCreate reads rlStateLayout right after
     * setView, so binding must be complete by the time setView returns.
     */
    @BindView(R.id.mn_play_frame)
    FrameLayout mnPlayFrame;

    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.rl_state_layout)
    RelativeLayout rlStateLayout;

    @BindView(R.id.iv_err_image)
    ImageView ivErrImage;
    @BindView(R.id.tv_err_msg)
    TextView tvErrMsg;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tl_err_tip_lay)
    RelativeLayout tlErrTipLay;
    @BindView(R.id.tv_alarm_tip)
    TextView tvAlarmTip;

    @BindView(R.id.ll_main_bottom_lay)
    LinearLayout llMainBottomLay;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.btnDownload)
    ImageView btnDownload;
    @BindView(R.id.btnCot)
    ImageView btnCot;

    @BindView(R.id.ll_center_state_lay)
    LinearLayout llCenterStateLay;
    @BindView(R.id.ll_tool_lay)
    LinearLayout llToolLay;
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;
    @BindView(R.id.tv_line_hms_cloud)
    TextView tvLineHmsCloud;
    @BindView(R.id.iv_cloud_type)
    ImageView ivCloudType;

    /**
     * Shown by getDurationVideos and dismissed by the manager's success and failure callbacks and
     * by onDestroy; the TIME_OUT value caps how long it stays up.
     */
    private LoadingDialog loadingDialog;
    /**
     * Handler message that calls changedTheTime, sent 500 after a ruler drag ends so only the last
     * drag position triggers a seek.
     */
    private static int CHANGE_VIDEO_PLAY_CODE = 1212;
    /**
     * Handler message that calls finish(), sent 200 after finishActivity has queued the player
     * release on the thread pool.
     */
    private static int FINISH_ACTIVITY_CODE = 1313;
    /**
     * Handler message that clears stopToGoTime, sent 1000 after a drag ends, which is after the
     * 500 seek, so runSpeed only moves the ruler again once the new position has been requested.
     */
    private static int RESET_STEP_TO_TIME = 1414;

    private DevicesBean device_info;
    /**
     * Placeholder only; onCreate replaces it with the state layout's own params, which the
     * landscape and portrait setters then change and reapply.
     */
    private FrameLayout.LayoutParams rlStateParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    RuleAlertDialog shareDueDlg;
    /**
     * Static, so it is shared by every instance of this activity. Set false in onCreate and
     * onResume, true in onStop, finishActivity and the share-expired confirm; changedTheTime and
     * onPause do nothing while it is true.
     */
    private static boolean isFinished = false;

    /**
     * While true, runSpeed does not move the ruler and playFinished does not advance to the next
     * video. It starts true, a drag sets it true, and it becomes false through RESET_STEP_TO_TIME
     * or onCloudAlarmTaskStart.
     */
    private boolean stopToGoTime = true;
    /**
     * When true, playFinished stops before moving on and onResume does not seek again.
     */
    private boolean searchData = false;
    private boolean mCloudRecordTimeIsChanged = true;
    /**
     * Obtained in initPlayerLinstener; onKeyDown adjusts its music stream only when it is not
     * null.
     */
    private AudioManager audio;

    private boolean isFristCloadPlay = true;
    /**
     * False while a storage permission request is pending, so onResume and onPause return early
     * and the permission dialog does not pause or restart playback. Set back to true by any answer
     * in the permission dialogs or once permission is found granted.
     */
    private boolean isPermissionRequestComplete = true;
    /**
     * Set just before opening the album from a screenshot. On return, onResume skips its seek and
     * onSetFiveOnResume resumes a paused task instead of seeking. onResume clears it only when it
     * runs to its end.
     */
    private boolean isTimeSelectBack = false;
    /**
     * Runs blocking player calls such as release, pause and downloadTfTask, and the cache
     * deletion, away from the main thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    /**
     * 50 * 1000 = 50000, the value given to the loading dialog's setTimeOut.
     */
    private int TIME_OUT = 50 * 1000;
    /**
     * Makes the first onResume after onCreate return at once, because initObsver has already
     * started loading the videos.
     */
    private boolean isFristIntoActivity = true;


    /**
     * Posts and delays work onto the main thread. It holds the activity weakly so pending messages
     * do not keep a destroyed activity alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    private int[] location = new int[2];

    private DownTFVideoDialog downTFVideoDialog;
    /**
     * Created in initCloudRuler. onCreate calls initCloudRuler before initObsver, so the manager
     * already exists when the observer hands it the video list.
     */
    DurationRecordManager durationRecordManager;
    DurationCloudViewModel durationCloudModel;

    /**
     * 定时录像对象
     */
    private DurationPlansBean.DataBean.PlansBean plans_bean;

    /**
     * Volume keys change the music stream and are always consumed, even when audio is null. Back
     * in landscape only turns the screen to portrait; back in portrait leaves through
     * finishActivity. Other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audio != null) {
                    audio.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND); // 调节音量
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audio != null) {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND); // 调节音量
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // The current configuration decides the case, so a user in full screen needs two
                // back presses to leave.
                int ori = getResources().getConfiguration().orientation; // 获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                } else {
                    finishActivity();
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the state layout params are read only after setView has bound the
        // views.
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_duration_play);
        setTvTitle(getString(R.string.cloud_playback));
        // Reset because the static flag may still be true from an earlier instance's onStop.
        isFinished = false;
        // Keeps the layout's real params so later size changes keep its other settings.
        rlStateParam = (FrameLayout.LayoutParams) rlStateLayout.getLayoutParams();
        rlStateLayout.setVisibility(View.INVISIBLE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        loadingDialog.setTimeOut(TIME_OUT);

        // initData must run before initCloudRuler and initObsver, because the manager is built
        // from device_info and the video request needs plans_bean. initView needs only the bound
        // views.
        initView(); //设置UI
        initData(); //初始化播放器回调
        initCloudRuler();
        initObsver();
        initDownloadTfDialog();

        // Runs on the thread pool, so deleting the cache directories never blocks onCreate.
        clearCache();
    }


    private void initData() {
        // Both extras are used later without null checks (device_info.getSn in
        // initPlayerLinstener, plans_bean.getId in getDurationVideos), so the caller has to supply
        // "device_info" and "plans_bean".
        device_info = (DevicesBean) getIntent().getSerializableExtra("device_info");
        plans_bean = (DurationPlansBean.DataBean.PlansBean) getIntent().getSerializableExtra("plans_bean");
        AbilityTools.isNewProtocol(device_info, true); // 是否新协议

        // Connects the player control to this device and sets up every playback callback before
        // any video is requested.
        initPlayerLinstener(); // 初始化播放器回调
    }

    private void initObsver() {
        // Scoped to this activity, so the same ViewModel survives configuration changes while the
        // activity lives.
        durationCloudModel = new ViewModelProvider(this).get(DurationCloudViewModel.class);
        // Each emitted result is logged as JSON and handed to the manager, whose listener then
        // updates the ruler and starts playback.
        durationCloudModel.resultDurationVideos.observe(this, bean -> {
            LogUtil.obj(TAG, new Gson().toJson(bean), "定时录像 => ");
            durationRecordManager.setDurationVideos(bean);
        });
        // Starts the first load; the refresh text calls getDurationVideos again later.
        getDurationVideos();
    }

    /**
     * 获取定时录像视频
     *
     */
    private void getDurationVideos() {
        // Shows the loading dialog, then requests the videos of the current plan by its id,
        // passing 0 and 1000 as the last two arguments.
        if (loadingDialog != null)
            loadingDialog.show();
        durationCloudModel.getDurationVideolist(this, plans_bean.getId(), 0, 1000);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * After the system recreates the activity, the native layer is set up again and a fresh login
     * runs on a new thread. It uses the stored user id and token, and Constants defaults for the
     * two settings that may be absent. Any exception is printed and ignored.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // 重新初始化SDK并登录
            if (savedInstanceState != null) {
                MNJni.Init();
                new Thread(() -> {
                    MNJni.Logout();
                    MNJni.Login(SharedPreferUtils.read("Info_Login", "USER_ID", ""), SharedPreferUtils.read("Info_Login", "idm_token", ""), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN), SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes three local cache directories on the pool each time the page is created; the last
     * one holds downloaded cloud video files.
     */
    private void clearCache() {
        cachedThreadPool.execute(() -> {
            // 清除零散临时文件缓存
            FileUtil.deleteFile(LocalStorageUtils.getQuickGlanceTempDir());
            FileUtil.deleteFile(LocalStorageUtils.getQuickGlanceUnencryptDir());
            // 清除云存储视频缓存
            FileUtil.deleteFile(LocalStorageUtils.getQuickGlanceMp4Dir());
        });
    }

    /**
     * Picks the layout from the actual screen width and height rather than from the configuration.
     * When width > height the landscape layout is used.
     */
    private void initView() {
        int[] screenSize = getScreenSize();
        if (screenSize[0] > screenSize[1]) {
            setLandscapeView(); //横屏
        } else {
            setPortraitView(); //竖屏
        }
    }

    /**
     * The dialog's close action resets progress and dismisses it. Every dismissal, from any path,
     * then calls downloadTfTask on the pool and seeks the manager back to the ruler time on the
     * main thread, so playback resumes where the ruler shows.
     */
    private void initDownloadTfDialog() {
        downTFVideoDialog = new DownTFVideoDialog(this, () -> {
            downTFVideoDialog.setLodingProgress(0);
            downTFVideoDialog.dismiss();
        });
        downTFVideoDialog.setOnDismissListener(dialog -> {
            try {
                downTFVideoDialog.setLodingProgress(0);
                cachedThreadPool.execute(() -> {
                    mnPlayControl.downloadTfTask();
                    myHandler.post(() -> {
                        if (durationRecordManager != null) {
                            // Reads the ruler text on the main thread, after the blocking
                            // downloadTfTask call has returned.
                            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                            durationRecordManager.setChangedTheTime(cloudTime);
                        }
                    });
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the layout for the new orientation and then calls setRender so the video surface
     * matches the new size. A square or undefined orientation changes only the render.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = getResources().getConfiguration().orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView(); //横屏
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView(); //竖屏
        }
        if (mnPlayControl != null) mnPlayControl.setRender();
    }


    /**
     * Returns {width, height} with the navigation bar height added to the longer side. Example:
     * 1080 x 2160 with a 126 bar gives {1080, 2286}; 2160 x 1080 gives {2286, 1080}.
     */
    private int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = StatusBarUtil.getNavigationBarHeight(this);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        int[] screenSize = {widthPixels, heightPixels};
        if (screenSize[0] > screenSize[1]) {
            screenSize[0] += height;
        } else {
            screenSize[1] += height;
        }
        return screenSize;
    }

    /**
     * 设置横屏UI
     */
    public void setLandscapeView() {
        // Full screen: the title and bottom controls are hidden, and the state overlay grows to
        // fill the whole window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 把Activity改成全屏

        setTitleVisibility(View.GONE);
        llMainBottomLay.setVisibility(View.GONE);
        rlStateParam.height = ViewGroup.LayoutParams.MATCH_PARENT; // 设置布局的高
        rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置布局的长
        rlStateLayout.setLayoutParams(rlStateParam);
        mnPlayControl.setLandscapeLayout();
        LogUtil.i(TAG, "==== 设置横屏UI ====");
    }

    /**
     * 设置竖屏UI
     */
    public void setPortraitView() {
        // Clears only the full-screen bit with a mask, leaving the other window flags as they
        // were.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params); // 取消Activity全屏
        setTitleVisibility(View.VISIBLE);
        llMainBottomLay.setVisibility(View.VISIBLE);
        // Sizes the state overlay from the screen. If the screen still reads as wide, the height
        // is a third of the long side: 2286 / 3 = 762. Otherwise it is a 16:9 box: 1080 * 9 / 16 =
        // 607 by integer division.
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
        mnPlayControl.setPortraitLayout();
        LogUtil.i(TAG, "==== 设置竖屏UI ====");
    }


    private void initCloudRuler() {
        // The ruler and both labels start at the current time; OnDurationStartPlay later moves
        // them to the first video's start.
        long mCurrentTimeMillis = Calendar.getInstance().getTimeInMillis(); //设置当前的时间  --- max Time
        tvLineHmsCloud.setText(DateUtil.getStringDateByLong(mCurrentTimeMillis, DateUtil.DEFAULT_TIME_FORMAT));
        resultTextCloud.setText(DateUtils.getDateTime(mCurrentTimeMillis));
        rulerViewCloud.setCurrentTimeMillis(mCurrentTimeMillis);
        rulerViewCloud.setOnBarMoveListener(new OnBarMoveListener() {
            private long mCurrentTime;

            // Set true while dragging so runSpeed stops pushing playback time onto the ruler and
            // playFinished does not start the next video during the drag.
            @Override
            public void onBarMoving(boolean isStop, long mCurrentTime) {
                stopToGoTime = true;
                this.mCurrentTime = mCurrentTime;
                resultTextCloud.setText(DateUtils.getDateTime(mCurrentTime));
                tvLineHmsCloud.setText(DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_TIME_FORMAT));
            }

            @Override
            public void onBarMoveFinish(long mCurrentTimeMillis) {
                LogUtil.i(TAG, "==== rulerViewCloud onBarMoveFinish 移动结束 ====");
                mnPlayControl.mnts_Paused();
                this.mCurrentTime = mCurrentTimeMillis;
                myHandler.removeMessages(RESET_STEP_TO_TIME);
                myHandler.sendEmptyMessageDelayed(RESET_STEP_TO_TIME, 1000);
                myHandler.removeMessages(CHANGE_VIDEO_PLAY_CODE);
                myHandler.sendEmptyMessageDelayed(CHANGE_VIDEO_PLAY_CODE, 500);
            }

            @Override
            public void onMoveExceedStartTime() {
                LogUtil.i(TAG, "====MNJni rulerViewCloud onMoveExceedStartTime 滑动到前一天 ====");
            }

            @Override
            public void onMoveExceedEndTime() {
                LogUtil.i(TAG, "==== MNJni rulerViewCloud onMoveExceedEndTime 滑动到后一天 ====");
            }

            @Override
            public void isMaxTime(long maxTime) {
                LogUtil.i(TAG, "==== rulerViewCloud isMaxTime ====");
                LogUtil.i(TAG, "isMaxTime : " + maxTime);
                cachedThreadPool.execute(() -> {
                    mnPlayControl.setISSwitch(false);
                    mnPlayControl.mnts_Paused();
                    mnPlayControl.mntsStatefinished();
                });
            }
        });

        // Callbacks through which the manager reports slot lists and start or switch requests.
        durationRecordManager = new DurationRecordManager(device_info, new DurationRecordManager.DurationRecordListener() {
            @Override
            public void onDurationRecordFailed() {
                tvAlarmTip.setText(getString(R.string.net_err_and_try));
                rlStateLayout.setVisibility(View.VISIBLE);
                llCenterStateLay.setVisibility(View.VISIBLE);
                loadingDialogDismiss();
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }

            @Override
            public void onDurationRecordSuc(ArrayList<TimeSlot> dateTimeSlotList) {
                LogUtil.i(TAG, "绘制到卡条");
                if (dateTimeSlotList == null || dateTimeSlotList.size() == 0) {
                    LogUtil.i(TAG, "现在还没有云录像，请稍后再看");
                    if (plans_bean.getState() == 3) {
                        tvAlarmTip.setText(getString(R.string.tv_duration_no_videos));
                    } else {
                        tvAlarmTip.setText(getString(R.string.tv_duration_no_videos_yet));
                    }
                    rlStateLayout.setVisibility(View.VISIBLE);
                    llCenterStateLay.setVisibility(View.VISIBLE);
                } else {
                    rlStateLayout.setVisibility(View.INVISIBLE);
                    llCenterStateLay.setVisibility(View.GONE);
                }
                rulerViewCloud.setVedioTimeSlot(dateTimeSlotList);
                loadingDialogDismiss();
            }

            @Override
            public void OnDurationIsNullVideos() {
                ToastUtils.MyToastCenter("没有视频");
            }

            @Override
            public void OnDurationStartPlay(AlarmsBean alarmsBean, ArrayList<Record24Bean> record24List, String endTime) {
                LogUtil.i(TAG, "===== 播放第一个视频 ====");
                LogUtil.obj(TAG, "endTime => ", endTime);
                LogUtil.obj(TAG, "AlarmsBean => ", new Gson().toJson(alarmsBean));
                LogUtil.obj(TAG, "record24List => ", new Gson().toJson(record24List));
                if (record24List.size() == 0) {
                    if (plans_bean.getState() == 3) {
                        tvAlarmTip.setText(getString(R.string.tv_duration_no_videos));
                    } else {
                        tvAlarmTip.setText(getString(R.string.tv_duration_no_videos_yet));
                    }
                    LogUtil.i(TAG, "现在还没有云录像，请稍后再看");
                    rlStateLayout.setVisibility(View.VISIBLE);
                    llCenterStateLay.setVisibility(View.VISIBLE);
                } else {
                    llCenterStateLay.setVisibility(View.GONE);
                    rlStateLayout.setVisibility(View.INVISIBLE);
                }
                String recordTime = DateUtil.getStringDateByLong(alarmsBean.getVStartTime(), DateUtil.DEFAULT_FORMAT);
                if (recordTime.length() != 19) {
                    return;
                }
                String cloudTime = DateUtil.getStringDateByLong(alarmsBean.getVStartTime(), DateUtil.DEFAULT_TIME_FORMAT);
                tvLineHmsCloud.setText(cloudTime);
                resultTextCloud.setText(recordTime);
                rulerViewCloud.setCurrentTimeMillis(alarmsBean.getVStartTime());
                mnPlayControl.setConfig24HCloudRecordAutoTask(alarmsBean, record24List, alarmsBean.getvStartLocalTime(), endTime);
            }

            @Override
            public void OnDurationChangePlay(AlarmsBean alarmsBean, ArrayList<Record24Bean> record24List, String startTime, String endTime) {
                LogUtil.i(TAG, "===== 播放 另外一个  ====");
                LogUtil.obj(TAG, "endTime => ", endTime);
                LogUtil.obj(TAG, "AlarmsBean => ", new Gson().toJson(alarmsBean));
                LogUtil.obj(TAG, "record24List => ", new Gson().toJson(record24List));
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                int cloudIcon = getPlayCloudIcon(alarmsBean);
                ivCloudType.setImageResource(cloudIcon);
                mnPlayControl.setChange24CloudRecordAutoPlayTime(alarmsBean, startTime, endTime);
            }
        });
    }

    /**
     * 初始化音视频回调
     */
    private void initPlayerLinstener() {
        // Puts audio in communication mode with the speaker on before the player is linked.
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(true);
        }

        // The state overlay consumes every touch, so taps on the error or tip area do not reach
        // the views under it.
        rlStateLayout.setOnTouchListener((v, event) -> true);

        // Any authority other than 0 is passed as true.
        mnPlayControl.linkToStartTask(device_info.getSn(), device_info.getAuthority() == 0 ? false : true);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD);
        mnPlayControl.setDeviceInfo(device_info, 0);
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            @Override
            public void OnDecryptStatus(String sn, String filePath, int status) {
                // Status 0 closes an open download dialog with a "terminated" toast and stops
                // local recording; other statuses are ignored.
                if (status == 0) {
                    if (downTFVideoDialog != null && downTFVideoDialog.isShowing()) {
                        ToastUtils.MyToastCenter(getString(R.string.download_task_is_terminated));
                        downTFVideoDialog.dismiss();
                    }
                    if (!"off".equals(btnVideoTape.getTag())) {
                        setRecordOpen(false);
                    }
                }
            }

            @Override
            public void onToborder() {
            }

            @Override
            public void onSetSessionCtrl(String sn, int cmd_id, String cmd, boolean comeAlarm, String cmdtargetInfo, PtzBaseBean.PositionBean bean) {

            }

            @Override
            public void onDelSessionCtrl(String sn, int cmd_id, String deviceIdS, boolean comeAlarm) {

            }

            @Override
            public void onGotoSessionCtrl(String sn, int cmd_id, String deviceIdS, boolean comeAlarm) {

            }

            @Override
            public void onSdCardVideos(String sn, String result) {

            }

            @Override
            public void playFinished(int linstenerState) {
                LogUtil.WriteLog(TAG, device_info.getSn(), "====== playFinished ====== taskType " + linstenerState);
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                if (searchData || stopToGoTime) {
                    LogUtil.WriteLog(TAG, device_info.getSn(), "====== playFinished (searchData:" + searchData + " || stopToGoTime:" + stopToGoTime + ")  ========");
                    return;
                }
                if (durationRecordManager != null) {
                    long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(),
                            DateUtil.DEFAULT_FORMAT);
                    durationRecordManager.playNextVideo(cloudTime);
                }
            }

            @Override
            public void onAudioSwitchChanged(boolean isOpen) {
                if (isOpen) {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound_pre);
                    btnVoice.setTag("on");
                } else {
                    btnVoice.setImageResource(R.mipmap.live_list_btn_sound);
                    btnVoice.setTag("off");
                }
            }

            @Override
            public void onPhoneTalkSwitchChanged(boolean isOpen) {

            }

            @Override
            public void onHoldTalkSwitchChanged(boolean isOpen) {

            }

            @Override
            public void onRecordStat() {
                ToastUtils.MyToastCenter(getString(R.string.task_videoing));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
                btnVideoTape.setTag("on");
            }

            @Override
            public void onRecordEnd(String filePath) {
                if (filePath != null) {
                    ToastUtils.MyToastCenter(getString(R.string.task_videosucc));
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.task_videofailed));
                }
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video);
                btnVideoTape.setTag("off");
            }

            @Override
            public void onHadTfCard(boolean isHadTfCard) {

            }

            @Override
            public void onStreamModeChanged(int index) {

            }

            @Override
            public void onCaptureEnd(File imgFile) {
                if (imgFile == null) {
                    ToastUtils.MyToastCenter(getString(R.string.cot_image_failed));
                } else {
                    LogUtil.i(TAG, "截图路径：" + imgFile.getPath());
                    ToastUtils.MyToastCenter(getString(R.string.screenshot_success));
                }
            }

            @Override
            public void onDownloadTaskStatus(boolean state, int code, float progress, String info) {
                if (state) {
                    if (code == 0) {
                        downTFVideoDialog.setLodingProgress(0);
                        downTFVideoDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                        if (!downTFVideoDialog.isShowing()) downTFVideoDialog.show();
                    } else if (code == 1) {
                        downTFVideoDialog.setLodingProgress(progress);
                        downTFVideoDialog.setContextMsg(getString(R.string.has_tf_video_downloading));
                    } else if (code == 2) {
                        ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                        downTFVideoDialog.setContextMsg(getString(R.string.download_task_failed));
                        new Handler().postDelayed(() -> {
                            if (downTFVideoDialog.isShowing()) {
                                downTFVideoDialog.dismiss();
                                Constants.isVideoing = false;
                            }
                        }, 1500);
                    } else if (code == 3) {
                        ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                        downTFVideoDialog.setLodingProgress(1);
                        downTFVideoDialog.setContextMsg(getString(R.string.download_task_suc));
                        new Handler().postDelayed(() -> {
                            if (downTFVideoDialog.isShowing()) {
                                downTFVideoDialog.dismiss();
                            }
                        }, 1500);
                    } else if (code == 30) { //文件已存在
                        ToastUtils.MyToastCenter(getString(R.string.file_already_exists));
                        downTFVideoDialog.setContextMsg(getString(R.string.file_already_exists));
                        new Handler().postDelayed(() -> {
                            if (downTFVideoDialog.isShowing()) {
                                downTFVideoDialog.dismiss();
                            }
                        }, 1500);
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                    downTFVideoDialog.setContextMsg(getString(R.string.download_task_failed));
                    new Handler().postDelayed(() -> {
                        if (downTFVideoDialog.isShowing()) {
                            downTFVideoDialog.dismiss();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onCloudAlarmTaskStart() {
                // Lets runSpeed move the ruler again once a cloud task has started, which covers
                // playback that starts without a drag.
                stopToGoTime = false;
            }

            @Override
            public void onCardAlarmTaskStart() {

            }

            @Override
            public void runSpeed(int year, int month, int day, int hour, int minute, int second,
                                 long _stateTime, long _currentTime) {
                if (!stopToGoTime) {
                    if (mnPlayControl.ACTION_STATE != 0 && mnPlayControl.LIVE_STATE != 0) {
                        if (mnPlayControl.ACTION_STATE == mnPlayControl.LIVE_STATE) {
                            String recordTime = String.format("%02d-%02d-%02d", year, month, day);
                            String hmsText = String.format("%02d:%02d:%02d", hour, minute, second);
                            String currentTime = recordTime + " " + hmsText;
                            if (currentTime.length() != 19) {
                                return;
                            }
                            long liveTime = DateUtil.parseTime2Long(recordTime, hmsText);
                            //可见的录像播放器时间
                            tvLineHmsCloud.setText(hmsText);
                            resultTextCloud.setText(currentTime);
                            rulerViewCloud.setCurrentTimeMillis(liveTime);
                        }
                    }
                }
            }

            @Override
            public void onSceenExpand() {
                // The back key in landscape also returns to portrait, through onKeyDown.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onSceenShrink() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onSetFiveOnResume() {
                if (!durationRecordManager.isHadDurationVideos()) {
                    return;
                }
                if (isTimeSelectBack && mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    mnPlayControl.setVideoOpenFalse();
                    mnPlayControl.mnts_Resume();
                } else {
                    String cloudTime = resultTextCloud.getText().toString().trim();
                    LogUtil.i(TAG, "======= play Cloud ======" + cloudTime);
                    long mCloudSeconds = DateUtil.convertString2Time(cloudTime, DateUtil.DEFAULT_FORMAT);
                    durationRecordManager.setChangedTheTime(mCloudSeconds);
                }
            }

            @Override
            public void onClickScreenshot(String args) {
                if (!"off".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    isTimeSelectBack = true;
                    try {
                        cachedThreadPool.execute(() -> myHandler.post(() -> {
                            Intent intent = new Intent(DurationPlayActivity.this, AlbumActivity.class);
                            intent.putExtra("screenshot", args);
                            startActivityForResult(intent, 2000);
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Handles the player control's own buttons with the same rules as the bottom buttons in
        // onClick.
        mnPlayControl.setMnPremissionLinstener(new MNPremissionLinstener() {
            @Override
            public void onPlaySoundAction() {

                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setVoiceOpen("off".equals(btnVoice.getTag()));
            }

            @Override
            public void onRecordVideoAction() {
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                    return;
                }
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setRecordOpen("off".equals(btnVideoTape.getTag()));
            }

            @Override
            public void onScreenshotAction() {
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                requestScreenshotPremission();
            }

            @Override
            public void onIntercomAction(boolean actionDown) {

            }

            @Override
            public void onPhoneTalkAction() {

            }
        });
    }


    /**
     * Returns a parsed bean only when the text is not null and contains "found". It returns null
     * for null input, for text without that word, for a parse that yields null, and for any parse
     * exception, which is logged.
     */
    public TimeCardBean stringToTimeCardBean(String mString) {
        try {
            if (mString != null && mString.contains("found")) {
                TimeCardBean mCardBean = JSON.toJavaObject((JSON) JSON.parse(mString), TimeCardBean.class);
                if (mCardBean != null) {
                    return mCardBean;
                }
            } else {
                LogUtil.i(TAG, BaseApplication.getContext().getString(R.string.task_novideo));
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "stringToTimeCardBean 返回数据格式不对导致app解析报错抛异常");
            return null;
        }
        return null;
    }


    @Override
    protected void onResume() {
        // Steps: return during a pending permission request or on the first resume; return while
        // the download dialog is open. Then, if not coming back from the album and videos exist, a
        // running task is left alone, a paused one is resumed, and any other state seeks 5000
        // before the ruler time unless searchData is set.
        super.onResume();
        LogUtil.i(TAG, " =======  onResume ======");
        isFinished = false;

        if (!isPermissionRequestComplete) return;
        if (isFristIntoActivity) {
            isFristIntoActivity = false;
            return;
        }

        if (downTFVideoDialog.isShowing()) return; //当视频下载弹窗弹起，则不初始化播放器

        // The early returns above and the running-task return below skip the reset at the end, so
        // isTimeSelectBack can stay true into a later resume.
        if (!isTimeSelectBack && durationRecordManager.isHadDurationVideos()) {
            LogUtil.i(TAG, "=======  onResume play ======");
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) { //防止视频连接多次
                return;
            } else if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                LogUtil.i(TAG, " =======  mnts_Resume ======");
                mnPlayControl.setVideoOpenFalse();
                mnPlayControl.mnts_Resume();
            } else {
                if (searchData) return;
                if (durationRecordManager != null) {
                    LogUtil.i(TAG, " =======  cloudRecordManager.setChangedTheTime(cloudTime) ======");
                    long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(), DateUtil.DEFAULT_FORMAT);
                    // Restarts 5000 before the shown time, so the user sees again a short stretch
                    // from before leaving.
                    durationRecordManager.setChangedTheTime(cloudTime - 5000);
                }
            }
        }
        isTimeSelectBack = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause caused by the permission dialog must not pause playback, so it returns early.
        if (!isPermissionRequestComplete) return;

        // Pauses only a running task and not when the activity is already finishing, where the
        // release on the pool handles the task.
        if (!isFinished && mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            mnPlayControl.mnts_Paused();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Marks the page as finished and frees the ISCLICK guard so the next screenshot or back
        // action is accepted.
        isFinished = true;
        Constants.ISCLICK = true;
    }

    /**
     * Called before leaving for another screen. It stops recording directly on the control rather
     * than through setRecordOpen, closes audio and pauses talk.
     */
    public void gotoOtherActivity() {
        if ("on".equals(btnVideoTape.getTag())) {
            mnPlayControl.stopRecord();
        }

        if ("on".equals(btnVoice.getTag())) {
            setVoiceOpen(false);
        }
        mnPlayControl.talkPause();
    }

    @Override
    protected void onDestroy() {
        // The release and finish calls block, so they run on the pool; any failure to queue them
        // is printed and super.onDestroy still runs.
        try {
            loadingDialogDismiss();
            cachedThreadPool.execute(() -> {
                LogUtil.i(TAG, "==== MNJni onDestroy ====");
                mnPlayControl.releaseTask();
                mnPlayControl.finishControl();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Leaving is refused with a toast while recording is on. Otherwise the ISCLICK guard lets one
     * call through: the player is released on the pool and finish() follows 200 later through the
     * handler.
     */
    private void finishActivity() {
        if ("on".equals(btnVideoTape.getTag())) {
            // "正在录像中，不能操作"
            ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
        } else if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            isFinished = true;

            try {
                cachedThreadPool.execute(() -> {
                    LogUtil.i(TAG, "==== MNJni finishActivity ====");
                    mnPlayControl.releaseTask();
                    mnPlayControl.finishControl();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            myHandler.sendEmptyMessageDelayed(FINISH_ACTIVITY_CODE, 200);
        }
    }

    @OnClick({
            R.id.btnVoice,
            R.id.btnVideoTape,
            R.id.btnDownload,
            R.id.tv_refresh,
    })
    public void onClick(View v) {
        // Clicks less than 100 apart are dropped by ClickEventFrequency.enableClick(100).
        if (!ClickEventFrequency.enableClick(100)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_refresh:
                getDurationVideos();
                break;
            case R.id.btnVoice: //音量开关
                LogUtil.i(TAG, "音量开关 ： mnPlayControl.getTaskStatus() ： " + mnPlayControl.getTaskStatus() + " , MNTS_RUNNING.ordinal() : " + MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }

                setVoiceOpen("off".equals(btnVoice.getTag()));
                break;
            case R.id.btnVideoTape: //录像
                // An active recording can be stopped without the running check; starting needs a
                // running player.
                if ("on".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                    return;
                }
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                setRecordOpen("off".equals(btnVideoTape.getTag()));
                break;
            // Needs a running player and no active recording; the permission check and pause
            // happen in downloadVideo.
            case R.id.btnDownload:  //下载视频,将当前视频下载到本地
                if (!mnPlayControl.isRunning()) {
                    ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                    return;
                }
                if (!"off".equals(btnVideoTape.getTag())) { //判断是否正在录像中
                    ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
                    return;
                }
                downloadVideo();
                break;
        }
    }


    @OnTouch({R.id.btnCot}) //截图
    public boolean onTouchView(View view, MotionEvent event) {
        int id = view.getId();
        if (id == R.id.btnCot) {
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
        }
        return true;
    }


    /**
     * 申请权限
     *
     * @param requestCode
     * @param permissions
     */
    private void requestPremissions(int requestCode, String... permissions) {
        // An explanation dialog comes before the system request. "Go to open" sends the real
        // request, whose answer arrives in onRequestPermissionsResult; "next time" only marks the
        // request complete so lifecycle handling starts again.
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions))
                .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(this, permissions, requestCode))
                .setNegativeButton(getString(R.string.next_time_say), view -> isPermissionRequestComplete = true).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new RuleAlertDialog(this).builder()
                        .setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this, permissions)).setMsgAlignStyle(Gravity.LEFT)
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
     * 音量开关
     */
    public void setVoiceOpen(boolean isVoiceOpen) {
        // Starts or stops player audio; the button image and tag change later in
        // onAudioSwitchChanged.
        if (isVoiceOpen) {
            mnPlayControl.startAudio();
        } else {
            mnPlayControl.stopAudio();
        }
    }

    /**
     * 下载当前视频
     */
    public void downloadVideo() {
        // Without write permission it starts the request and stops. With permission, a running
        // task is paused and the current cloud video download starts; any other task state shows
        // the "prelive" toast instead.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl.mnts_Paused();
            } else {
                ToastUtils.MyToastCenter(getString(R.string.task_prelive));
                return;
            }
            mnPlayControl.downCloudAlarmVideo();
        }
    }

    /**
     * 录像开关
     *
     * @param isRecordOpen 打开录像
     */
    public void setRecordOpen(boolean isRecordOpen) {
        // The tag switches to "on" or "off" only through onRecordStat and onRecordEnd, not here.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission, a request is made only when opening a recording. Closing does
        // nothing.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (isRecordOpen) {
                isPermissionRequestComplete = false;
                requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            isPermissionRequestComplete = true;
            if (isRecordOpen) {
                mnPlayControl.startRecord();
            } else {
                mnPlayControl.stopRecord();
            }
        }
    }

    /*
     * 申请截屏权限
     */
    public void requestScreenshotPremission() {
        // Plays the screenshot animation and captures once storage permission is granted;
        // otherwise it starts the permission request, and the user has to tap again.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            isPermissionRequestComplete = false;
            requestPremissions(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            isPermissionRequestComplete = true;
            mnPlayControl.showScreenshotAnimation(true);
            mnPlayControl.screenCapture(false);
        }
    }


    /**
     * 在UI线程显示LoadingDialog
     */
    private void loadingDialogShow() {
        // Posts to the UI thread, so it may be called from any thread.
        runOnUiThread(() -> {
            LogUtil.i(TAG, "loadingDialogShow");
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        });
    }

    private void loadingDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Maps an alarm type, and for some types a sub type, to an icon. Types 12 and 14 need a
     * matching sub type, and type 3 needs sub type 3 or 4. Any other pair, such as type 3 with sub
     * type 1, falls back to the default video icon. Example: type 14, sub type 2 gives the radar
     * icon.
     */
    private int getPlayCloudIcon(AlarmsBean cloudAlarmsBean) {
        LogUtil.i(TAG, "alarmType = " + cloudAlarmsBean.getAlarmType() + " , subAlarmType = " + cloudAlarmsBean.getSubAlarmType());
        if (cloudAlarmsBean.getAlarmType() == 1) {
            return R.mipmap.playback_type_icon_external;
        } else if (cloudAlarmsBean.getAlarmType() == 3) {
            if (cloudAlarmsBean.getSubAlarmType() == 4) {
                return R.mipmap.playback_type_icon_status;
            } else if (cloudAlarmsBean.getSubAlarmType() == 3) {
                return R.mipmap.playback_type_icon_fam;
            }
        } else if (cloudAlarmsBean.getAlarmType() == 8) {
            return R.mipmap.playback_type_icon_move;
        } else if (cloudAlarmsBean.getAlarmType() == 10) {
            return R.mipmap.playback_type_icon_reject;
        } else if (cloudAlarmsBean.getAlarmType() == 11) {
            return R.mipmap.playback_type_icon_figure;
        } else if (cloudAlarmsBean.getAlarmType() == 12 && cloudAlarmsBean.getSubAlarmType() == 1) {
            return R.mipmap.playback_type_icon_cry;
        } else if (cloudAlarmsBean.getAlarmType() == 14 && cloudAlarmsBean.getSubAlarmType() == 1) {
            return R.mipmap.playback_type_icon_ir;
        } else if (cloudAlarmsBean.getAlarmType() == 14 && cloudAlarmsBean.getSubAlarmType() == 2) {
            return R.mipmap.playback_type_icon_radar;
        } else if (cloudAlarmsBean.getAlarmType() == 256) {
            return R.mipmap.playback_type_icon_open;
        }
        return R.mipmap.playback_type_icon_vido;
    }


    /**
     * Reached through CHANGE_VIDEO_PLAY_CODE. It does nothing once the page is finished, and
     * otherwise asks the manager to play from the time shown on the ruler.
     */
    public void changedTheTime() {
        if (isFinished) return;
        if (durationRecordManager != null) {
            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(),
                    DateUtil.DEFAULT_FORMAT);
            durationRecordManager.setChangedTheTime(cloudTime);
        }
    }


    @Override
    public void onBackClick() {
        finishActivity();
    }

    /**
     * Acts only when sn matches this page's device. It stops recording, releases the task and
     * shows one reused dialog, only if it is not already showing. Its confirm closes the plan
     * settings page and the live page if they are open, then leaves through finishActivity from
     * the pool.
     */
    public void shareDue(String sn) {
        if (device_info != null && device_info.getSn().equals(sn)) {
            if ("on".equals(btnVideoTape.getTag())) { //判断是否正在录像中
                mnPlayControl.stopRecord();
            }
            LogUtil.i(TAG, "==== MNJni shareDue ====");
            mnPlayControl.releaseTask();
            if (shareDueDlg == null) {
                shareDueDlg = new RuleAlertDialog(this).builder().setTitle(getString(R.string.notifyTitle)).setMsg(getString(R.string.tv_share_expired_or_canneled)).setMsgAlignStyle(Gravity.CENTER)
                        .setCancelable(false).setCanceledOnTouchOutside(false).setPositiveButton(getString(R.string.modify_confirm), view -> {
                            try {
                                cachedThreadPool.execute(() -> {
                                    isFinished = true;
                                    if (DurationCloudStrageSettingActivity.Companion.getInstance() != null) {
                                        DurationCloudStrageSettingActivity.Companion.getInstance().finish();
                                    }
                                    if (LivePlayActivity.Instance != null) {
                                        LivePlayActivity.Instance.shareDueFinish();
                                    }
                                    finishActivity();
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
            if (!shareDueDlg.isShowing()) shareDueDlg.show();
        }
    }

    /**
     * Each message code is checked separately. Messages that arrive after the activity has been
     * collected do nothing, and exceptions are printed.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DurationPlayActivity> mActivity;

        public MyHandler(DurationPlayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == CHANGE_VIDEO_PLAY_CODE) {
                    if (mActivity != null && mActivity.get() != null) {
                        mActivity.get().changedTheTime();
                    }
                }
                if (msg.what == RESET_STEP_TO_TIME) {
                    if (mActivity != null && mActivity.get() != null) {
                        mActivity.get().stopToGoTime = false;
                    }
                }
                if (msg.what == FINISH_ACTIVITY_CODE) {
                    if (mActivity != null && mActivity.get() != null) {
                        mActivity.get().finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
