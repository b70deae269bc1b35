package com.prilalix.player;

import RENVERA.MNDownloadProcessor;
import RENVERA.MNEncryptedProcessor;
import RENVERA.MNJni;
import RENVERA.MNVideoProcessor;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRecorder;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.tools.Alarm24UrlTools;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver,
        View.OnTouchListener, OnVideoObserver, OnVolumeListener,
        CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
        StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    // 播放任务ID
    private long lVideoTaskContext = 0;
    // 对讲录音任务
    private AudioRecorder _talkRecorder = null;
    // 对讲响应任务任务ID
    private long lVoiceTalkTaskContext = 0;

    // 云回放下载任务
    private long lCloudVideoDownTaskContext = 0;
    // TF卡回放 任务
    private long tfDownloadTaskContext = 0;

    /**
     * 播放视图区
     */
    private FrameLayout mainFrameLayout;
    private LinearLayout.LayoutParams mainParams;
    private GLSurfaceView mGlsfView;
    private MTimer longClockTime;
    private MTimer mTimer;
    MTimer touchTimer;

    // 窗口显示的按钮视图
    private ImageView ivAudio, ivRealplayerBackScreen, ivRealplayerFullScreen;

    /**
     * 大按钮区
     */
    private LinearLayout ltoolsLay;
    private ImageView mn_HoldAndTalkView, iv_switchStreamView,
                        mn_captureView, mn_videoTapeView,
                        btnRego;
    private ImageView mn_soundView; // 声音

    /**
     * 小按钮区
     */
    private RelativeLayout cloudTools;
    private ImageView toolPlay;
    private ImageView tv_phoneTalkScreen;

    FrameLayout rvRockerViewBg;
    private RockerView rvRockerView;
    private ImageView toolExpand;

    private ShareWatchTimeHelper watchTimeHelper;
    private MNCVideoAuthorizationHelper authorizationHelper;

    private AudioTrack _audioPlayer;
    private AudioRunable mAudioRunable;
    private VideoRunable mVideoRunable;

    private Context mContext;
    DevicesBean mDevice;
    private String mDevSn = "";
    private int mDevChannelId = 0;

    // 直播状态
    public int LIVE_STATE = 0;
    // 播放任务是否运行中
    private boolean IS_RUNNING = false;

    // 播放视频模式
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    // 屏幕方向
    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    // 界面状态
    private MNControlAction.VIEW_MODEL view_model = MNControlAction.VIEW_MODEL.INIT_VIEW;
    // 播放锁
    private Lock mVideoTaskLock = new ReentrantLock();

    boolean isstopPTZAudio;
    private boolean is24RecordPlay;
    private boolean isRecordPlayChange = false;
    private boolean isFullScreen = false;
    private boolean isReleased = false;
    boolean isFristInPortraitLayout = true;
    private long lReleaseVTaskContext = 0;
    private boolean isDownloadTfVideo = false;
    boolean isDownLoadCloudVideo = false;
    private int mn_TaskStatus = 0;

    public void setPortraitLayout() {
        ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        int[] screenSize = getScreenSize();
        // Width greater than height means landscape, so the video takes a third of the long side.
        // Example: 1920x1080 gives a height of 640.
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
            // The rocker is shown only for devices reporting PTZ support; otherwise it keeps its
            // previous visibility.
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
        LogUtil.i(TAG, "== finishControl ==");
        authorizationHelper.clean();
        if (watchTimeHelper != null) {
            watchTimeHelper.onDestory();
        }

        LogUtil.i(TAG, "=== MTimer destory() ===");
        // finishControl does not destroy tasks; releaseTask or cleanTasks must run separately.
        // After this call mContext is null, and the timers and processors are no longer usable or
        // registered.
        mTimer.destory();
        longClockTime.destory();

        MNVideoProcessor.getInstance().unregister(this);
        MNDownloadProcessor.getInstance().unregister(this);
        MNEncryptedProcessor.getInstance().unregister(this);
        Alarm24UrlTools.getInstance().clear();
        EncryptedManager.getInstance().unsubscribe(this);

        mContext = null;
    }

    private void initLinstener() {
        MNVideoProcessor.getInstance().register(this);
        MNDownloadProcessor.getInstance().register(this);
        MNEncryptedProcessor.getInstance().register(this);
        EncryptedManager.getInstance().subscribe(this);

        // longClockTime runs on a 2000 interval; mTimer uses the MTimer default.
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
        mn_captureView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes the touch, so no pressed-state image and no screenshot
                // happen until a task is running.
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
        mn_HoldAndTalkView.setOnTouchListener((view, event) -> {
            // Devices of type 4, or a null device, return false and leave the event unconsumed, so
            // push-to-talk is never triggered for them.
            if(mDevice!= null && mDevice.getType() != 4){
                if (!IS_RUNNING) {
                    ToastUtils.MyToastCenter(getContext().getString(R.string.task_prelive));
                    return true;
                }

                // Pressing starts the intercom and lifting stops it; events other than down and up
                // are consumed without effect.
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

        _talkRecorder = new AudioRecorder();
        _talkRecorder.setOnVolumeListener(this);
        authorizationHelper = new MNCVideoAuthorizationHelper(this);
    }

    public void setPTZlistener() {
        rvRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);

        if (AbilityToolsByType.isSupport8directions(mDevice)) { // 支持8方向旋转的摇杆
            rvRockerViewBg.setBackgroundResource(R.mipmap.e_full_yuntai_rocker_bg);
            rvRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_8, new RockerView.OnShakeListener() {
                @Override
                public void onStart() {
                    // Starting a drag cancels the 3-second button auto-hide and the pending timer
                    // tasks. When sound is on, the PTZ audio is stopped as well.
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
                    // Directions are sent only while playing live with LIVE_STATE 0.
                    if (IS_RUNNING && LIVE_STATE == 0) {
                        ptzControl(direction);
                    }
                }

                @Override
                public void onFinish() {
                    // In 8-direction mode the checks come first, so the auto-hide timer restarts
                    // only during live play. The 4-direction listener below restarts it in every
                    // case.
                    if (!IS_RUNNING || LIVE_STATE != 0) {
                        return;
                    }
                    if (touchTimer != null) {
                        touchTimer.startTimer(3000);
                    }
                    isstopPTZAudio = false;
                    // Sending CENTER when the rocker is released stops the camera from moving.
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

    private LiveStatusLinstener mLiveStatusLinstener;


    public void setLiveStatusLinstener(LiveStatusLinstener linstener) {
        mLiveStatusLinstener = linstener;
    }

    MNPlayControlLinstener mnPlayControlLinstener;

    public void setPlayControlLinstener(MNPlayControlLinstener playControlLinstener) {
        this.mnPlayControlLinstener = playControlLinstener;

        int[] screenSize = getScreenSize();
        // Orientation is taken from the current screen size when the listener is attached, before
        // any layout call sets it.
        if (screenSize[0] > screenSize[1]) {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.HORIZONTAL;
        } else {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        }
    }

    private MNPremissionLinstener mnPremissionLinstener;

    public void setMnPremissionLinstener(MNPremissionLinstener premissionLinstener) {
        this.mnPremissionLinstener = premissionLinstener;
    }

    private MNNvrControlLinstener nvrControlLinstener;
    private   int mArea = 0;
    public void setMNNvrControlLinstener(MNNvrControlLinstener nvrControlLinstener , int area) {
        this.nvrControlLinstener = nvrControlLinstener;
        this.mArea = area;
    }


    /**
     * 停止播放线程，销毁播放、对讲、TF卡下载和云回放下载任务
     */
    protected void cleanTasks() {
        String taskType = getTaskType();
        LogUtil.WriteLog(TAG, "cleanTasks", VIDEO_MODEL + "=== 开始销毁 播放任务 videoTaskContext = " + lVideoTaskContext + taskType);

        // Flags are cleared before the threads stop and the tasks are destroyed, so callbacks
        // arriving meanwhile see the control as not running.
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
            // Records the handle being torn down before the destroy attempt, so it is kept even
            // after lVideoTaskContext is zeroed.
            lReleaseVTaskContext = lVideoTaskContext;
            // tryLock, not lock: if another thread holds the video task lock, destruction is
            // skipped rather than waited for. The handle then stays non-zero while
            // lReleaseVTaskContext already records it.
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

        // Unlike the other task handles, the talk task is destroyed even when its handle is 0. Its
        // handle is reset only when DestroyTask returns 0, so a failed destroy keeps the handle
        // for a later attempt.
        if (MNJni.DestroyTask(lVoiceTalkTaskContext) == 0) {
            lVoiceTalkTaskContext = 0;
        }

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

    @Override
    public void releaseTask() {
      // Release differs from cleanTasks by also stopping the progress timer, releasing the audio
      // track, stopping the talk recorder, resetting the task status and setting isReleased.
      try {
          LogUtil.i(TAG, "== MNJni start releaseTask ==");
          String taskType = getTaskType();
          LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "===  releaseTask 开始销毁播放任务 VideoTaskContext ：" + lVideoTaskContext + taskType);

          IS_RUNNING = false;
          isDownLoadCloudVideo = false;
          isDownloadTfVideo = false;
          is24RecordPlay = false;
          isRecordPlayChange = false;
          isReleased = true;
          // 结束 播放 线程
          mVideoRunable.stopRun();
          mVideoRunable.clearAll();

          // 设置停止进度条
          stopProgressTimer();

          if (lVideoTaskContext != 0) {
              lReleaseVTaskContext = lVideoTaskContext;
              // Same non-blocking rule as cleanTasks: with the lock busy, the play task is left
              // alive and its handle kept. Here the handle is zeroed only when DestroyTask reports
              // 0.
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
              synchronized (_audioPlayer) {
                  // Re-checks inside the block because another thread may have nulled the field
                  // after the outer check. Returning here skips the remaining task teardown below.
                  if (_audioPlayer == null) return;

                  // A playing track is stopped before release; any other state goes straight to
                  // release. Either way the field ends up null, so later calls skip this block.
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
          // A status of 404 is kept across release; every other status is reset to the ordinal of
          // MNTS_UNINITIALIZED.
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

    private String getTaskType() {
        // A handle of 0 means no play task, so the native type query is skipped.
        if (lVideoTaskContext == 0) {
            return "  Type:无任务";
        }
        return "  Type:" + MNJni.GetTaskType(lVideoTaskContext);
    }



}
