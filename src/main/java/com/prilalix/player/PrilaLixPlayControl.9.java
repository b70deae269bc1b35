package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.OnSessionData;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface,
        View.OnClickListener, OnAudioObserver, View.OnTouchListener, OnVideoObserver,
        OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener
        , StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.
        OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {
    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    public int ACTION_STATE = 0;
    public int LIVE_STATE = 0;//0 实时 1 点播 2 进度

    private boolean IS_RUNNING = false;
    // 点播 和 实时根据类型 显示不同的操作
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private boolean VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = false;
    private String mDevSn = "";

    private int mPlayType = 0;//0实时 1点播  2 进度点播
    private int mDevChannelId = 0;
    private GLSurfaceView mGlsfView;//播放视频

    int mStream = 0;//对nvr使用时用的0表示主码流，1表示子码流
    private ImageView ivTfPlay;
    private MainHandler myHandler = new MainHandler(this);
    private TextView tvTipMsg;//提示语句

    private ImageView ivLiveImage;

    private LinearLayout alarmVideoLay;//云录播放和拖动进度条
    private TextView netdataflow;
    private ProgressBar pbProgress;//播放进度条

    private ImageView btnRego;//刷新播放
    private ImageView btnAddChannel;//添加IPC到NVR上
    private LinearLayout llFourg;
    private ImageView toolPlay;

    private ShareWatchTimeHelper watchTimeHelper;

    private MNgMoudleLinstener mNgMoudleLinstener;

    private LiveStatusLinstener mLiveStatusLinstener;

    private Context mContext;

    private boolean isRecordPlayChange;
    private boolean is24RecordPlay;
    private boolean isSwitch = false;
    private LinearLayout llPlayTip;
    private FrameLayout framePasswordLoadingLay;
    private SecretLayout rlSecretLayout;
    private long lReleaseVTaskContext = 0;//表示无播放任务
    private boolean isDownloadTfVideo;

    DevicesBean mDevice;
    private int mn_TaskStatus = 0;
    private int mn_NVRTaskStatus = 0;
    private boolean videoTaskIsSeted = false;
    private RelativeLayout cloudTools;
    private boolean isFourVisibile;
    private FrameLayout mainFrameToolLay;
    private boolean is4Screen = true;//是否已经多画面展示了
    private boolean is4ScreenShow = true;//是否显示多画面下的视频

    public interface OnVideoComeLinstener {
        void onVideoComeTimeBack(long onVideoComeTimeBack);
    }

    private OnVideoComeLinstener videoComeLinstener;


    /**
     * 正在播放 ->
     */
    private void mnts_Running() {
        // Called by the task-status path when video starts flowing: clears every loading and error
        // overlay, records RUNNING and shows the surface. videoTaskIsSeted gates the status write,
        // so RUNNING is stored only once per task that was set up.
        LogUtil.i(TAG, "== 正在播放 mnts_Running==" + mDevChannelId + " , " + videoTaskIsSeted + " ， " + mn_TaskStatus);
        // LIVE_STATE copies ACTION_STATE only once playback is actually running. Later checks
        // (watch-time reporting, pause handling) therefore see the mode that really started, not
        // one that was only requested.
        LIVE_STATE = ACTION_STATE;
        IS_RUNNING = true;
        // Clearing isSwitch here ends a stream switch. A finish or destroy that comes after this
        // will show its normal tip again.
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
        if (videoTaskIsSeted) {
            mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
            LogUtil.i(TAG, "== mnts_Running == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        }

        if (mLiveStatusLinstener != null) {
            mLiveStatusLinstener.onLiveStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal());
        }
        // TF-card playback keeps its chosen speed. Every other mode is reset to 1x whenever a task
        // starts running.
        if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
            setAudioPlaySpeed(SpeedAdjustPopWindow.SPEED_1X);
        }
        // Reset after the status write, so a second RUNNING callback for the same task leaves
        // mn_TaskStatus alone until a new task is set.
        videoTaskIsSeted = false;
        LogUtil.i(TAG, netdataflow.getVisibility() + " | " + VIDEO_MODEL);
        // The data-flow label is only turned on for live modes (cloud, cloud progress and TF card
        // are excluded), and only for devices whose type is 4.
        if (netdataflow.getVisibility() != VISIBLE && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS &&
                VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            if (mDevice != null && mDevice.getType() == 4) {
                netdataflow.setVisibility(VISIBLE);
            }
        }
        if (myHandler != null) {
            // The view changes are posted with a 10 ms delay rather than run inline. The surface
            // is shown after the current callback returns, and VIDEO_MODEL is read again when the
            // runnable runs.
            myHandler.postDelayed(() -> {
                LogUtil.i(TAG, "== mnts_Running show == is4Screen :" + is4Screen + " , is4ScreenShow : " + is4ScreenShow + " , mDevChannelId : " + mDevChannelId);
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                    // In NVR modes a multi-screen layout pulls stream 1, the sub stream, and a
                    // single view pulls stream 0, the main stream. Example: is4Screen true gives
                    // setStream(1).
                    if (is4Screen) {
                        setStream(1);
                    } else {
                        setStream(0);
                    }
                    // In NVR modes the surface is revealed only if the multi-screen layout is on
                    // or this cell is marked to be shown. Otherwise it stays hidden even while the
                    // task runs.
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
                    // The old 3000 message is removed before a new one is queued, so repeated
                    // RUNNING callbacks leave only one pending timer. It fires 3000 ms after the
                    // latest start.
                    myHandler.removeMessages(3000);
                    myHandler.sendEmptyMessageDelayed(3000, 3000);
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
                // Audio for cloud playback starts only if it was turned on before, through
                // VIDEO_CLOUD_PROGRESS_OPEN_AUDIO. It is not switched on by default.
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
        // Watch time is reported only for real-time playback (LIVE_STATE 0), and only when a
        // device id is present.
        if (LIVE_STATE == 0) {
            if (watchTimeHelper != null && mDevice != null && mDevice.getId() != null) {
                watchTimeHelper.watchTime(mDevice.getId());
            }
        }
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
        LogUtil.i(TAG, "== mntsStatefinished == , mDevChannelId = " + mDevChannelId + " , isSwitch = " + isSwitch);
        // State and views are changed in a posted runnable, so this can be called from a non-UI
        // callback thread. mn_TaskStatus becomes STOPPED only when the runnable runs.
        myHandler.post(() -> {
            mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal();
            LogUtil.i(TAG, "== mntsStatefinished == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
            IS_RUNNING = false;
            is24RecordPlay = false;
            isRecordPlayChange = false;
            stopProgressTimer();
            btnRego.setVisibility(GONE);
            btnAddChannel.setVisibility(GONE);
            // isSwitch suppresses the "finished" tip while the stream or resolution is being
            // switched. The switch ends the old task, and that is not a real end of playback.
            if (!isSwitch) {
                //切换分辨率时不提示完成
                tvTipMsg.setVisibility(VISIBLE);
                tvTipMsg.setText(getContext().getString(R.string.task_finished));
            }
            // For live playback (mPlayType 0) the toolPlay icon is left as it is. Only playback of
            // recordings shows a replay icon when the task finishes.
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


    public void setOnSessionView(OnSessionData mData) {
        if (mData == null || (mData).getParams() == null)
            return;
        // Session data is broadcast for every channel. Each control acts only on the data whose
        // channel matches its own mDevChannelId.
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
        nvrChannalIdHadIpc();
    }

    /**
     * nvr设备有IPC
     */
    public void nvrChannalIdHadIpc() {
        LogUtil.i(TAG, "==== nvrChannalIdHadIpc 有设备 ==== " + mDevChannelId + " , " + mn_TaskStatus);
        btnAddChannel.setVisibility(GONE);
        if (mDevice != null && mDevSn != null) {
            // The branches follow mn_NVRTaskStatus, the NVR-level status, and not mn_TaskStatus.
            // The same session event shows a different UI depending on how far the NVR task has
            // got.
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
                // Setting this to 0 marks that there is no play task, so the destroyed context is
                // not released a second time.
                lReleaseVTaskContext = 0;
            } else if (mn_NVRTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                //设备不在线...
                LogUtil.i(TAG, "设备不在线..." + mDevChannelId);
                // A device offline or connect failure is ignored in cloud modes, because cloud
                // playback does not depend on the device connection.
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
                // For any status not listed, a failure is shown only if this channel has had a
                // status before. A value of 0 means nothing has happened yet and is left alone.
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
        LogUtil.i(TAG, "==== nvrChannalIdNullIpc 没有设备  ==== " + mDevChannelId);
        // 404 is a sentinel outside the SDK status codes and means the channel has no IPC.
        // mntsStateDestroyed keeps it, so a later destroy does not hide it.
        mn_TaskStatus = 404;//404 表示该通道无IPC
        // Cloud playback does not depend on an NVR channel having an IPC, so the status is
        // recorded but the UI is not changed.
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
        // Detects the no-IPC state from the tip text on screen. If that string or the way the tip
        // is shown changes, this check has to change with it.
        if (tvTipMsg.getText().toString().trim().equals(mContext.getString(R.string.task_no_ipc_connected))) {
            return false;//不开启视频播放
        }
        if (mDevice != null) {
            LogUtil.i(TAG, "enableStartLive getTaskStatus : " + getTaskStatus());
            // Live is started only when no task is active or pending. RUNNING, CONNECTING, READY
            // and DEVICE_OFFLINE all block it, and so does a null device.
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


    private void mnts_cloudPlayPause() {
        IS_RUNNING = false;
        // In real-time mode a pause only hides the overlays. For recordings, the play button gets
        // the "play" tag so that a click resumes. The prompt text is set but stays hidden.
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
        LogUtil.i(TAG, "== mnts_Destroyed ==" + mDevChannelId);
        IS_RUNNING = false;
        myHandler.post(() -> {
            // The 404 no-IPC sentinel is kept over DESTROYED so that the no-IPC state survives the
            // teardown of the task.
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
            // Playback modes (cloud, cloud progress, TF card) keep a replay button tagged
            // "finished". Live modes hide toolPlay and give it the tag "null".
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

}
