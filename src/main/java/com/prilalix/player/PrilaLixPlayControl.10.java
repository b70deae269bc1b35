package com.prilalix.player;

import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 音视频播放
 */
public class PrilaLixPlayControl extends FrameLayout implements
        MNMediaInterface, View.OnClickListener,OnAudioObserver, View.OnTouchListener,
        OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface,
        IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener,
        IMNDownloadFace, PopupWindow.OnDismissListener,IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    /**
     * LIVE_STATE is set to 2 only after a TF card playback task starts with result 0.
     */
    public int ACTION_STATE = 0;    // 0: 还未有状态  1:正在播放直播  2:正在播放视频

    public int LIVE_STATE = 0;

    private boolean IS_RUNNING = false;

    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private AudioRunable mAudioRunable;

    private AudioTrack _audioPlayer;
    private VideoRunable mVideoRunable;
    /**
     * Guards preparing, configuring and starting a native video task, so two starts cannot
     * interleave on lVideoTaskContext.
     */
    private Lock mVideoTaskLock = new ReentrantLock();

    /**
     * Native task handle; 0 means no task has been prepared.
     */
    private long lVideoTaskContext = 0;

    private LiveStatusLinstener mLiveStatusLinstener;
    private MNgMoudleLinstener mNgMoudleLinstener;

    private Context mContext;

    private FrameLayout mainFrameToolLay;

    private LinearLayout llPlayTip;

    private TextView tvTipMsg;

    private ImageView toolPlay;
    private ImageView ivTfPlay;
    private ImageView btnAddChannel;
    private ImageView btnRego;
    private ProgressBar pbProgress;
    private ImageView mn_soundView;

    private AlarmsBean mCloudAlarm = null;


    private MainHandler myHandler = new MainHandler(this);

    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private int btnTryCount = 0;

    public boolean tipBtnConnect = false;

    DevicesBean mDevice;

    boolean isRunningLOW;

    private SecretLayout rlSecretLayout;

    private void mnts_Req_failed() {
        LogUtil.i(TAG, "mnts_Req_failed ddddddddd " + mDevChannelId);
        IS_RUNNING = false;
        stopProgressTimer();
        mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal();
        // The failure text and task cleanup run only when the alarm carries a video or record URL.
        // Without one, the alarm is a picture, so only IS_RUNNING, the timer and the status
        // change.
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
     * Holds the ordinal of an MNTaskStatusCode value, such as MNTS_CONNECT_FAILED or
     * MNTS_DEVICE_OFFLINE.
     */
    private int mn_TaskStatus = 0;

    final void mnts_Connect_failed() {
        // All of this touches views and listeners, so it is posted to the main handler and may run
        // on any thread.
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
                // While AppStatusManager.isUpdateUIState is set, the failure text and the retry
                // button are not shown, but the status is still recorded and the listener is still
                // notified.
                if (!AppStatusManager.isUpdateUIState) {
                    tvTipMsg.setVisibility(View.VISIBLE);
                    tvTipMsg.setText(getContext().getString(R.string.task_connect_failed));
                }
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) {
                    btnRego.setVisibility(View.GONE);
                    toolPlay.setImageResource(R.mipmap.live_list_btn_play);
                    toolPlay.setTag("finished");
                    ivTfPlay.setTag("finished");
                    ivTfPlay.setImageResource(R.mipmap.live_list_btn_play);
                    // Only TF card playback tears down its tasks and rebuilds the device link
                    // after a connect failure; cloud playback only resets its play buttons.
                    if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
                        try {
                            cachedThreadPool.execute(() -> {
                                LogUtil.i(TAG, "-- MNJni mnts_Connect_failed   cleanTasks --");
                                cleanTasks();
                                // DestroyLink runs before LinkToDevice for the same serial, so the
                                // link is recreated rather than reused.
                                MNJni.DestroyLink(mDevSn);
                                MNJni.LinkToDevice(mDevSn,isShareDev);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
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
        mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal();
        LogUtil.i(TAG, "== mntsStateDeviceOffline == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        // Cloud modes ignore the offline state except for recording the status code; every other
        // mode stops recording, talk, audio and the progress timer.
        if ((VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS)) {
            IS_RUNNING = false;
            rlSecretLayout.setVisibility(GONE);
            mainFrameToolLay.setVisibility(VISIBLE);
            btnRego.setVisibility(View.GONE);
            // When IDM_STATUS is anything other than 1, the tip shows the connect failed text with
            // a retry button; when it is 1, the tip shows the offline text with no retry button.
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


    @Override
    public void mnts_Paused() {
        LogUtil.i(TAG, "== mnts_Paused == lVideoTaskContext " + lVideoTaskContext);
        IS_RUNNING = false;

        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                    // The native pause is skipped when no task context exists. mnts_FivePaused
                    // below has no such check and passes the context as is.
                    if (lVideoTaskContext != 0) {
                        MNJni.PauseTask(lVideoTaskContext);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Button state is updated on the main handler, while the native pause runs on the pool, so
        // the two can finish in either order.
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

        // The AudioTrack is stopped only while it is actually playing, before the runnables and
        // the player are torn down.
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
        try {
            LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused ==");
            IS_RUNNING = false;
            cachedThreadPool.execute(() -> {
                MNJni.PauseTask(lVideoTaskContext);
            });

            // This pause is for saving 4G data; setFourg(true) records that it was a data-saving
            // pause rather than a user pause.
            setFourg(true);
            mVideoRunable.stopRun();
            mAudioRunable.stopRun();

            stopAudioPlayer();
        } catch (Exception e) {
            LogUtil.i(TAG, "mnts_FivePaused::" + e.getMessage());
        }

    }


    @Override
    public void mnts_Resume() {
        LogUtil.i(TAG, "== mnts_Resume startLinkToDevice ==");
        try {
            // The connecting state is shown before the native resume is queued, so the tip appears
            // at once even while the resume is still pending.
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
            // Audio restarts only when the sound button's tag is "on", so a muted stream stays
            // muted after resuming.
            if ("on".equals(mn_soundView.getTag())) {
                startAudio();
                if (!mAudioRunable.isRunning())
                    mAudioRunable.startRun();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void mnts_tryConnect() {
        tipBtnConnect = true;
        btnTryCount++;
        LogUtil.i(TAG, "GetP2pConnect mnts_tryConnect");
        btnRego.setVisibility(View.GONE);
        // Each tap counts toward btnTryCount. From the third try on, no reconnect is attempted;
        // the tip shows offline when GetP2pConnectionStatus returns 0 and poor network otherwise.
        if (btnTryCount >= 3) {
            int GetP2pConnect = MNJni.GetP2pConnectionStatus();
            LogUtil.i(TAG, GetP2pConnect);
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
                // Linking runs on the pool thread, and startLive is then posted back to the main
                // thread so it runs only after linkToStartTask returns.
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

    private void mnts_tryConnectWake() {
        LogUtil.i(TAG, "waketip GetP2pConnect mnts_tryConnectWake");
        btnTryCount++;
        // The wake request goes out only while btnTryCount is below 10, but the reconnect below is
        // attempted on every call.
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
                    // isRunningLOW consumes one pending startLive: when set, it is cleared and
                    // that single start is skipped.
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
     * Defaults to an empty serial, not null; the null checks before linkToStartTask pass for the
     * empty value.
     */
    private String mDevSn = "";

    private int mDevChannelId = 0;

    int mStream = 0;

    private String mRecordJson;

    private DoorWakeUpHeper doorWakeUpHeper;

    MNPlayControlLinstener mnPlayControlLinstener;


    private boolean isShareDev;


    /**
     * 回放SD卡视频
     *
     * @param recordJson 录像JSon
     */
    public void playTfCardVideo(String recordJson, String startTime, String endTime, int channelId, int stream) {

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
        // Set up the playback fields and the view before VIDEO_MODEL switches to TF card, so later
        // callbacks see a consistent mode.
        setPlayType(2);
        VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD;
        stopAudioPlayer();
        stopRecord();
        //先停掉音频在停视频
        mAudioRunable.stopRun();
        mVideoRunable.stopRun();
        mntsStateConnecting();

        // Authority 0 maps to false for the share flag passed to linkToStartTask; any other
        // authority maps to true.
        linkToStartTask(mDevSn, mDevice.getAuthority() == 0 ? false : true);

        try {

            cachedThreadPool.execute(() -> {
                try {

                    // An earlier task context is torn down on the worker thread before a new one
                    // is prepared, so only one native task is live at a time; a zero context means
                    // no task has been prepared yet.
                    if (lVideoTaskContext != 0) {
                        LogUtil.i(TAG, "-- MNJni playTfCardVideo   cleanTasks --");
                        cleanTasks();
                    }
                    LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== playTfCardVideo cachedThreadPool.execute()");
                    // tryLock waits at most 100 ms; if another task still holds the lock the whole
                    // playback start is skipped, and only a log line records that. Every path that
                    // acquires the lock here must reach an unlock, which is why the null
                    // recordJson branch unlocks before returning.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_TFCARD_VIDEO);
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放  获取锁__successful  ====");

                        MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_SD_PLAYBACK.ordinal());
                        MNJni.MNOutputDataType outputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                        // The task context is stored before recordJson is checked, so a null
                        // recordJson still leaves a prepared, never-started context in
                        // lVideoTaskContext for the next cleanTasks call to release.
                        lVideoTaskContext = MNJni.PrepareTask(taskType, 0);
                        if (recordJson == null) {
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 卡回放  recordJson is null , 释放锁 ====");
                            mVideoTaskLock.unlock();
                            return;
                        }
                        String log = VIDEO_MODEL + "=== 开始卡回放 taskContext = " + lVideoTaskContext + " , uuid = " + mDevSn + " , startTime =" + startTime + " , endTime = " + endTime + " , recordJson.length = " + recordJson.length() + " , channelId = " + mDevChannelId + " , stream = " + stream + " , dataType = " + outputDataType.getValue();
                        LogUtil.WriteLog(TAG, mDevSn, log);
                        MNJni.ConfigPlayBackAutoTask(lVideoTaskContext, mDevSn, recordJson, startTime, endTime, -1, mDevChannelId, stream, outputDataType);
                        int result = MNJni.StartTask(lVideoTaskContext);
                        // The video runnable starts whatever StartTask returns; LIVE_STATE becomes
                        // 2 only when StartTask returns 0, so a failed start leaves the previous
                        // LIVE_STATE in place.
                        mVideoRunable.startRun();
                        if (result == 0) {
                            LIVE_STATE = 2;
                        }
                        // Listeners are notified through the main handler because this code runs
                        // on a pool thread.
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
     * Start and end of the TF card segment requested by the last playTfCardVideo call.
     */
    private String tfStartAlarmTime = null;     /// 文件开始时刻
    private String tfEndAlarmTime = null;     /// 文件结束时刻

    private boolean isDownloadTfVideo = false;

    boolean isDownLoadCloudVideo = false;


}
