package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.prilalix.player.MNPlayControlLinstener;
import com.prilalix.player.MNPremissionLinstener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.DownTFVideoDialog;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Playback screen with two timelines: card recordings (currentViewId 0) and cloud recordings (any
 * other value). Each has its own ruler, time text and clock text, and the listeners below always
 * update the pair that matches currentViewId.
 */
public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener,
        QuickBrowseDialog.OnQucikListener, TimeSelectPopWindow.OnTimeSelectedListener, MTimer.OnMTimerListener,
        SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener,
        BackPlayNoCardView.OnBuyCloudServiceListener{
    private String TAG = RulerAcrdActivity.class.getSimpleName();
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;
    @BindView(R.id.tv_line_hms)
    TextView tvLineHms;
    @BindView(R.id.tv_line_hms_cloud)
    TextView tvLineHmsCloud;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    private long mCurrentTime;
    private static RulerAcrdActivity instance;
    private int currentViewId = -1;
    private boolean stopToGoTime = true;
    private boolean searchData = false;
    private RulerCardCacheUtils rulerCache;
    private boolean isChannelLocalRecordTime = true;
    private DownTFVideoDialog downTFVideoDialog;
    private static int DOWNLOAD_TF_VIDEOS_FINISH = 4444;
    private enum TFRecordState {
        TF_Record_Requesting,
        TF_Record_Req_Timeout,
        TF_SRecord_Req_Finished
    };
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting;
    public enum TFState {
        TF_Store_Requesting,    //查询中
        TF_Store_Req_Timeout,   //请求超时
        TF_Store_Req_DevOffline, //设备离线
        TF_Store_Req_No_Card,    //设备没有SD卡
        TF_Store_Req_Normal_Card,    //设备有SD卡，数据正常
        TF_Store_Req_NeedFormat_Card,   //设备有SD卡，需要格式化
        TF_Store_Req_UnSupport_Card, //不支持此格式，
        TF_Store_Req_UnSupported_Card,      //不支持此格式
        TF_Store_Req_ProtocolRequestFailed, //请求出错
        TF_Store_Req_Failed,    //请求出错
        TF_Store_Req_Exception  // 查询sd卡异常
    };
    private boolean hadTfLocalRecordToday = true;
    private boolean isTimeSelectBack = false;
    private TFState mTfStore = TFState.TF_Store_Requesting;
    private long click_time;
    private boolean isFiveArrived;
    @BindView(R.id.tv_quick_view)
    TextView tvQuickView;
    QuickBrowseDialog quickDialog;
    @BindView(R.id.rl__state_layout)
    RelativeLayout rlStateLayout;
    @BindView(R.id.rl_no_tfcard_view)
    BackPlayNoCardView rlNoTfcardView;
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;
    private DevicesBean mDevice;
    QuickAlarmRunable quickTask = null;
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private int mChannelId = 0;
    CloudRecordManager cloudRecordManager;
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Wires the player, permission and no-card callbacks to this screen. It must run after the
     * views are bound, because every listener reads bound views.
     */
    private void initLinstener() {
        LocalRecordManager.getInstance().setLocalRecordLinstener(this);
        // Consume every touch on the state layer so controls underneath cannot be used while it is
        // shown.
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

            @Override
            public void onRecordStat() {
                ToastUtils.MyToastCenter(getString(R.string.task_videoing));
                btnVideoTape.setImageResource(R.mipmap.live_list_btn_video_pre);
                btnVideoTape.setTag("on");
            }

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

            @Override
            public void onSetFiveOnResume() {
                click_time = System.currentTimeMillis();
                isFiveArrived = false;
                // Resume playback from the time currently shown. Card playback restarts only when
                // the card reported normal and the cache holds at least one clip. Otherwise
                // nothing is started.
                if (currentViewId == 0) {
                    LogUtil.i(TAG, "======= play TF ======" + mTfRecordStore + "  , "
                            + (rulerCache != null ? rulerCache.localVideoSize() : 0));
                    if (mTfStore == TFState.TF_Store_Req_Normal_Card &&
                            rulerCache != null && rulerCache.localVideoSize() != 0) {
                        // The record state is reset to requesting before playback restarts from
                        // the shown time.
                        mTfRecordStore = TFRecordState.TF_Record_Requesting;
                        String trim = resultText.getText().toString();
                        long time = DateUtil.convertString2Time(trim, DateUtil.DEFAULT_FORMAT);
                        rulerCache.playLocalVideo(time);
                    }
                } else if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                    // A cloud task that was paused while another screen was open is resumed in
                    // place. Any other cloud state seeks to the shown time.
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

            @Override
            public void onDownloadTaskStatus(boolean isSuccess, int newRet, float progress, String fileName) {
                // A failure, or no dialog to report into, ends the download flow. The finish
                // message is still posted after 1 s so cleanup runs in either case.
                if (!isSuccess || downTFVideoDialog == null) {
                    ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                    if (downTFVideoDialog != null) {
                        downTFVideoDialog.setContextMsg(getString(R.string.download_task_failed));
                    }
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 1000);
                    return;
                }
                // newRet codes as handled here: 0 starts and shows the dialog, 1 updates progress,
                // 2 is failure, 3 is success, 30 means the file already exists. Any other value
                // only falls through to the progress check.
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
                // Reaching full progress counts as success even without code 3. This can post a
                // second finish message, 2 s later.
                if (progress >= 1.0f) {
                    downTFVideoDialog.setContextMsg(getString(R.string.download_task_suc));
                    myHandler.sendEmptyMessageDelayed(DOWNLOAD_TF_VIDEOS_FINISH, 2000);
                }
            }

            @Override
            public void onClickScreenshot(String path) {
                // Screenshots are refused while recording. Only the exact tag "off" counts as not
                // recording, so an untagged button also blocks.
                if (!"off".equals(btnVideoTape.getTag())) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_recording_please_stop_and_try));
                    return;
                }
                // Constants.ISCLICK is a shared one-shot latch that stops double taps from opening
                // the album twice. It is cleared here before navigating.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    gotoOtherActivity();
                    isTimeSelectBack = true;
                    try {
                        // The album is opened through the handler, so startActivityForResult runs
                        // on the main thread even though the work is queued on the pool. Request
                        // code 2000 identifies the result.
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

            @Override
            public void runSpeed(int realyear, int realmonth, int realday, int hour, int minute, int second,
                                 long timestamp, long utctimestamp) {
                // While stopToGoTime is set the ruler is held still, so time reports from the
                // player are ignored and cannot move the timeline during a search or seek.
                if (stopToGoTime) return;
                // Only trust the time report when both player states are set (non-zero) and equal.
                // Otherwise the frame time may come from a task that is still switching.
                if (mnPlayControl.ACTION_STATE == 0 || mnPlayControl.LIVE_STATE == 0
                        || mnPlayControl.ACTION_STATE != mnPlayControl.LIVE_STATE) {
                    return;
                }
                String realday2 = String.format("%02d-%02d-%02d", realyear, realmonth, realday);
                String str2 = String.format("%02d:%02d:%02d", hour, minute, second);
                String str3 = realday2 + " " + str2;
                // Drop malformed timestamps. "yyyy-MM-dd HH:mm:ss" is exactly 19 characters. A
                // year below four digits would still pass %02d and give a shorter string, for
                // example "99-01-05 10:00:00" is 17 characters.
                if ((str3).length() != 19) {
                    return;
                }
                long timeInMillis = DateUtil.parseTime2Long(realday2, str2);
                if (currentViewId == 0) {
                    long timeLimit = DateUtil.convertString2Time(resultText.getText().toString().trim(), DateUtil.DEFAULT_FORMAT);
                    // Ignore jumps of more than 24 h (86,400,000 ms) away from the time already
                    // shown. This keeps a stray frame time from throwing the ruler onto another
                    // day.
                    if (Math.abs(timeInMillis - timeLimit) > 24 * 60 * 60 * 1000) {
                        return;
                    }
                    tvLineHms.setText(str2);
                    resultText.setText(str3);
                    rulerView.setCurrentTimeMillis(timeInMillis);
                } else {
                    long timeLimit = DateUtil.convertString2Time(resultTextCloud.getText().toString().trim(),
                            DateUtil.DEFAULT_FORMAT);
                    if (Math.abs(timeInMillis - timeLimit) > 24 * 60 * 60 * 1000) {
                        return;
                    }
                    tvLineHmsCloud.setText(str2);
                    resultTextCloud.setText(str3);
                    rulerViewCloud.setCurrentTimeMillis(timeInMillis);
                }
            }

            @Override
            public void playFinished(int playType) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "====== playFinished ====== taskType " + playType);
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                // A finished task does not chain to the next clip while a search is running or the
                // ruler is frozen. Otherwise the search result and the auto-advance would race.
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
                    // Playback type 1 on the card timeline reached the end of the loaded clips.
                    // Within the current day it stops. Past it, it advances to the next day.
                    if (playType == 1) {
                        String time = resultText.getText().toString();
                        // Card playback never rolls over into the following day on its own.
                        boolean isSameDay = DateUtil.isSameDay(time); //如果在本地录像中不跳到第二天了
                        if (isSameDay) {
                            mnPlayControl.setISSwitch(false);
                            mnPlayControl.mntsStatefinished();
                            // On devices that support the five-second pause over 4G, a pending
                            // 9000 message is cancelled at end of day, unless signal model 2 is in
                            // use.
                            if (AbilityTools.isFourGEnableSupportFivePouse(mDevice)) {
                                if (mDevice.getSignalModel() != 2) {
                                    myHandler.removeMessages(9000);
                                }
                            }
                            return;
                        }
                        // The date is taken from the shown "yyyy-MM-dd HH:mm:ss" text. Calendar
                        // normalises day+1, so "2023-01-31" becomes Feb 1 00:00:01.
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
                        // The clone shares the next day's date but ends at 23:59:59, so the search
                        // covers that entire day.
                        Calendar combody = (Calendar) calendar.clone();
                        combody.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
                                Integer.parseInt(day) + 1, 23, 59, 59);

                        String endTime = DateUtil.getStringDateByLong(calendar.getTimeInMillis(), DateUtil.DEFAULT_FORMAT);
                        String endCombodyTime = DateUtil.getStringDateByLong(combody.getTimeInMillis(), DateUtil.DEFAULT_FORMAT);
                        isChannelLocalRecordTime = true;
                        // The ruler is frozen before the full-day search so time reports cannot
                        // overwrite the new day while clips load.
                        stopRulerTime();
                        LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, endTime, endCombodyTime,
                                false);
                        mCurrentTime = calendar.getTimeInMillis();
                    }
                } else {
                    // The cloud timeline only advances on playback type 3, and not while the quick
                    // browse dialog is open.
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

            @Override
            public void OnDecryptStatus(String sn, String cnlid, int stat) {
                // Only status 0 is acted on. It stops any running TF download dialog and ends an
                // active recording.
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

            @Override
            public void onCloudAlarmTaskStart() {
                startStepTime();
                // quickTask is dereferenced without a check, so it must be assigned before any
                // alarm task can start.
                quickTask.stopRun();
            }

            @Override
            public void onCardAlarmTaskStart() {
                // Clearing searchData lets playFinished auto-advance again once a card alarm task
                // is running.
                searchData = false;
                quickTask.stopRun();
                startStepTime();
                if ("on".equals(btnVoice.getTag())) {
                    setVoiceOpen(true);
                }
                // The speed is restored from the tag on tvQuickView ("1", "0.5", "2"). Any other
                // tag keeps the player's current speed. The work runs on the pool rather than the
                // main thread.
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
                            // With no card recordings today the just-started task is released, and
                            // on the main thread the tip overlay is hidden.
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

        mnPlayControl.setMnPremissionLinstener(new MNPremissionLinstener() {
            @Override
            public void onRecordVideoAction() {
                // Recording toggles: "on" stops. Starting needs a running player, and starts only
                // from the exact tag "off".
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
}
