package com.prilalix.player;

import RENVERA.MNJni;
import RENVERA.MNJni.MNTaskStatusCode;
import RENVERA.Mp4RecordManager;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.MNControlAction.MN_VIDEO;
import com.prilalix.player.audio.AudioRecorder;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.prineto.com.OnVerifyListener;
import com.prineto.com.PrineToDialog;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver,
        View.OnTouchListener, OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace,
        MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    private Context mContext;
    public int ACTION_STATE = 0;

    private boolean IS_RUNNING = false;
    private MN_VIDEO VIDEO_MODEL = MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private boolean VIDEO_CLOUD_PROGRESS_OPEN_AUDIO = false;
    private AudioRecorder _talkRecorder = null;


    private LinearLayout llFourg, ltoolsLay;


    private long lVideoTaskContext = 0;
    private VideoRunable mVideoRunable;
    private AudioRunable mAudioRunable;
    private AudioTrack _audioPlayer;
    private AlarmsBean mCloudAlarm = null;
    private ImageView ivAudio, mn_soundView, mn_videoTapeView, iv_switchStreamView;
    private TextView tvRec;
    private TextView tvTipMsg;
    private ImageView toolPlay;

    private String mCloudVideoUrl = "";
    DevicesBean mDevice;

    private int mDevChannelId = 0;
    int mStream = 0;
    private MNgMoudleLinstener mNgMoudleLinstener;
    private MNPremissionLinstener mnPremissionLinstener;
    MNPlayControlLinstener mnPlayControlLinstener;

    private String mRecordJson;
    private String screenshotUrl;
    private boolean isFourVisibile;

    public PrineToDialog prineToDialog;

    private StreamCodeSwitchPopH streamCodeSwitchPopH;
    MTimer touchTimer;

    private int btnTryCount = 0;
    private String tfStartAlarmTime = null;
    private String tfEndAlarmTime = null;
    private int mn_TaskStatus = 0;

    private MainHandler myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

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
                // The stream cannot be switched while the recording tag is "on". The user must
                // stop recording first.
                if ("on".equals(mn_videoTapeView.getTag())) {//录制时，要先停止，才能切换
                    if (mContext != null)
                        ToastUtils.MyToastCenter(mContext.getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }

                if (streamCodeSwitchPopH == null) {
                    streamCodeSwitchPopH = new StreamCodeSwitchPopH(getContext());
                    streamCodeSwitchPopH.setOnStreamCodeChangedListener(this);
                    streamCodeSwitchPopH.setOnDismissListener(this);
                }
                // The popup is preselected from the current tag: "HD" maps to code 0, and anything
                // else maps to 1.
                if ("HD".equals(iv_switchStreamView.getTag())) {
                    streamCodeSwitchPopH.setStreamCode(0);
                } else {
                    streamCodeSwitchPopH.setStreamCode(1);
                }

                if (touchTimer != null) {
                    touchTimer.stopTimer();
                }

                iv_switchStreamView.getLocationInWindow(location);

                // The x offset places the popup to the left of the tool column. It subtracts the
                // tool bar width, the popup width and twice 55 converted by px2dip from the view
                // width.
                int xoff = getWidth() - ltoolsLay.getWidth() - streamCodeSwitchPopH.getPopupWidth()
                        - DensityUtil.px2dip(getContext(), 55) * 2;
                // The y position centres the popup vertically on the stream button, using its
                // window location.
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

                // In cloud mode (ACTION_STATE 1) with neither an alarm nor a URL there is nothing
                // to play.
                if (ACTION_STATE == 1 && mCloudAlarm == null && TextUtils.isEmpty(mCloudVideoUrl)) {
                    ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_valid_alarm_message));
                    return;
                }
                // A running stream, or a "pause" tag, means this click pauses playback.
                if (IS_RUNNING || "pause".equals(toolPlay.getTag())) {//正在播放中,暂停
                    tvTipMsg.setText("");
                    mnts_Paused();
                    if (mNgMoudleLinstener != null) {
                        mNgMoudleLinstener.onRemovePouseTask();
                    }
                    return;
                }

                // A paused task resumes. A stopped or finished task is replayed from the saved
                // cloud alarm (state 1) or from the saved tf-card range (state 2).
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
                if (ACTION_STATE == 0) {
                    // After three retries the counter starts again, so the connect attempt always
                    // runs for live mode.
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
                // The swipe check is shown only when the count equals the visible threshold. After
                // it succeeds the count is set to 0. Cancelling leaves the 4G cover in place.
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
                            // Resume applies only to the live and NVR modes. Other modes just hide
                            // the cover and notify the listener.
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


    int[] location = new int[2];
    int nBufSize;

    @Override
    public void startAudio() {
        if (VIDEO_MODEL == MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            // Tf-card playback gets twice the minimum buffer size reported for 8000 Hz mono 16-bit
            // output. Other modes use the minimum as is, and nBufSize is recomputed on every call.
            nBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT) * 2;
        } else {
            nBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
        }
        // An existing player is reused, so a later change of mode does not resize its buffer. The
        // buffer is only rebuilt after stopAudioPlayer() has cleared the player.
        if (_audioPlayer == null) {
            // The talk recorder's getD() is passed as the audio session id, so playback shares the
            // recorder's session. If that constructor throws, the catch builds a player without a
            // session id. _talkRecorder itself must be non-null here.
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
        // Both branches make sure the audio runnable is running. Only a player that is not already
        // playing gets play(), so a second call does not restart playback.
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
        // The "on" tag is what the iv_audio click and stopAudio() read to decide the sound state.
        // It must be set together with the icons.
        mn_soundView.setTag("on");
        mn_soundView.setImageResource(R.mipmap.full_live_list_btn_sound_pre);
        ivAudio.setImageResource(R.mipmap.news_list_btn_sound);
        if (mnPlayControlLinstener != null) {
            mnPlayControlLinstener.onAudioSwitchChanged(true);
        }
    }

    boolean isstopPTZAudio;

    public void stopPTZAudio() {
        try {
            // This flag is set once and never cleared here, so the PTZ stop runs at most once for
            // the life of this view. It does not change the sound tag or the icons, unlike
            // stopAudio().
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

    private void stopAudioPlayer() {
        try {
            if (_audioPlayer != null) {
                // A player that is playing is stopped before release. In every case the field is
                // set to null, so the next startAudio() builds a new AudioTrack.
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
        // The tag check makes repeat calls harmless. It also means nothing is stopped if the tag
        // was never set to "on", even if the runnable is running.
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
        // Recording is tied to the current lVideoTaskContext. The UI only switches to the
        // recording state when the manager reports success.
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
        // A null return means no recording was active. An empty string means a stop was started,
        // and the file path arrives later through onRecordEnd on the main thread.
        if ("off".equals(mn_videoTapeView.getTag())) {//没有打开过录制功能，不用关
            return null;
        }
        // The tag is cleared before the stop runs, so the stream-switch check in onClick sees
        // recording as ended right away.
        mn_videoTapeView.setTag("off");
        mn_videoTapeView.setImageResource(R.mipmap.full_live_list_btn_video);
        tvRec.setVisibility(View.INVISIBLE);

        // 停止录制在后台线程执行，结果回到主线程通知
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // lVideoTaskContext is read when this task runs, not when it was queued.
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

        if ("off".equals(mn_videoTapeView.getTag())) {//没有打开过录制功能，不用关
            return null;
        }
        mn_videoTapeView.setTag("off");
        mn_videoTapeView.setImageResource(R.mipmap.full_live_list_btn_video);
        tvRec.setVisibility(View.INVISIBLE);
        LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused ==");
        // IS_RUNNING is cleared on the calling thread before the pause, so clicks that arrive
        // meanwhile already see the stream as not running.
        IS_RUNNING = false;
        // 停止录制和暂停任务在后台线程执行，结果回到主线程处理
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // The recording is stopped before the task is paused, so the file is finished
                    // before the stream halts. The UI cleanup is then posted to the main thread.
                    String recordUrl = Mp4RecordManager.getInstance().stopRecord(lVideoTaskContext);
                    MNJni.PauseTask(lVideoTaskContext);
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mnPlayControlLinstener != null) {
                                mnPlayControlLinstener.onRecordEnd(recordUrl);
                            }
                            setFourg(true);
                            // The video runnable, audio runnable and player are stopped only after
                            // the native pause. Unlike stopAudio(), the sound tag and icons are
                            // left unchanged.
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

}
