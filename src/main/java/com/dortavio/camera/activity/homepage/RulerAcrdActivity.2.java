package com.dortavio.camera.activity.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import com.google.gson.Gson;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.kotlin.presenter.playback.TfCardBackStateViewModel;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.TFCardUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    /**
     * Static, so the value is shared by every instance of this page rather than kept per instance.
     */
    private static boolean isFinished = false;
    private static int RE_REQUEST_VIDEOS_MSG = 2222;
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
     * 录制按钮
     */
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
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

    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;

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
     * 当前选中
     */
    private int currentViewId = -1;

    private DevicesBean mDevice;

    private boolean stopToGoTime = true;

    private long mCurrentTime;//当前移动时间

    private boolean searchData = false;

    private boolean isChannelLocalRecordTime = true;//是否重新开始播放卡录像

    private RulerCardCacheUtils rulerCache;//数据管理库

    private TFState mTfStore = TFState.TF_Store_Requesting;//tf卡状态
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting;//tf查询卡录像状态

    private boolean hadTfLocalViewPermission = true;//是否有查看本地权限
    private boolean hadTfLocalRecordToday = true;//今天是否有录像
    private boolean isFristCardPlay = true;

    /**
     * 判断请求tf30M视频是否完成，如果完成，不需要在次请求卡录像时间列表
     */
    private boolean tf30MVideosComplete = false;

    /**
     * 判断请求设备录像是否完成
     */
    private boolean GetAllDayTFVideosInfoFinished = false;

    private int isFristCardReqTimes = 0;


    boolean enableShowBuyCloudService = false;

    private ArrayList<AlarmTypeBean> localAlarmTypes = new ArrayList<>();

    CloudRecordManager cloudRecordManager;

    TfCardBackStateViewModel tfCardBackStateViewModel;

    public enum TFState {
        TF_Store_Requesting,
        TF_Store_Req_Timeout, //超时重连
        TF_Store_Req_DevOffline, //离线

        //返回结果
        TF_Store_Req_No_Card, //没插卡
        TF_Store_Req_Normal_Card, //正常
        TF_Store_Req_NeedFormat_Card, //需要格式化
        TF_Store_Req_UnSupport_Card, //不支持的卡
        TF_Store_Req_UnSupported_Card, //不支持的卡
        TF_Store_Req_ProtocolRequestFailed, //协议请求失败
        TF_Store_Req_Failed,
        TF_Store_Req_Exception,
    }

    private enum TFRecordState {
        TF_Record_Requesting,
        TF_Record_Req_Timeout, //超时重连
        //返回结果
        TF_SRecord_Req_Finished, //正常
    }

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private int mChannelId = 0;
    private int mStream = 0;

    private boolean SEARCH_ALL_FINISHED = false;

    // 使用 Handler 分发 Message
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 初始化卡回放时间轴及数据监听
     */
    private void initTfCardRuler() {
        // The ruler and both time labels start at the current moment until the first record
        // selection moves them.
        long current = Calendar.getInstance().getTimeInMillis();
        tvLineHms.setText(DateUtil.getStringDateByLong(current, DateUtil.DEFAULT_TIME_FORMAT));
        resultText.setText(DateUtils.getDateTime(current));
        rulerView.setCurrentTimeMillis(current);
        //回放
        rulerCache = new RulerCardCacheUtils(new RulerCardCacheUtils.OnRulerCacheUtilsLinstener() {
            @Override
            public void onPlayTFCard(String selectdateTime, String selectYMD, int selectHHMM, TimeSlot select) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "== == onPlayTFCard == ==" + selectdateTime + " - " + selectYMD);
                if (!TextUtils.isEmpty(selectdateTime) && select !=null) {
                    runOnUiThread(() -> {
                        // A running local recording is stopped before a new segment starts, so one
                        // file never spans two playback positions.
                        if (!"off".equals(btnVideoTape.getTag())) {
                            setRecordOpen(false);
                        }
                        isFristCardPlay = false;
                        searchData = false;
                        long lSelectTime = DateUtil.convertString2Time(selectdateTime, DateUtil.DEFAULT_FORMAT);
                        rulerView.setCurrentTimeMillis(lSelectTime);
                        tvLineHms.setText(DateUtil.getStringDateByLong(lSelectTime, DateUtil.DEFAULT_TIME_FORMAT));
                        resultText.setText(DateUtil.getStringDateByLong(lSelectTime, DateUtil.DEFAULT_FORMAT));
                        // The ruler and time labels are still updated after the page has been
                        // flagged finished; only the view switch and the playback request are
                        // skipped.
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
                        // selectdateTime is expected as "date time" with exactly one space, for
                        // example "2024-05-01 08:30:00"; anything else stops before playback
                        // starts, after the ruler and labels were already moved.
                        if (recordsYmd.length != 2) return;
                        String queryYmd = recordsYmd[0];
                        // Playback for a selected point always runs to the end of that same day,
                        // for example from "2024-05-01 08:30:00" up to "2024-05-01 23:59:59".
                        String queryEndHMS = queryYmd + " 23:59:59";
                        String recordJson = LocalRecordManager.getInstance().getRecordJson(mDevice.getSn(), queryYmd, mChannelId);
                        // The first play after a channel switch, a day change or the end of
                        // playback opens a fresh card session; every later selection only seeks
                        // inside the running one. The flag is set back to true wherever the
                        // session is reset.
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

            @Override
            public void setRulerData(List<TimeSlot> timelist) {
                try {
                    LogUtil.i(TAG, "setRulerData()  SEARCH_ALL_FINISHED => " + SEARCH_ALL_FINISHED);
                    // An empty list marks "no recording today" only when the card is already known
                    // to be normal; a non-empty list proves a working card, so the card state is
                    // promoted to normal here as well.
                    if (timelist.size() == 0) {
                        if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                            hadTfLocalRecordToday = false;
                        }
                    } else {
                        mTfStore = TFState.TF_Store_Req_Normal_Card;
                        hadTfLocalRecordToday = true;
                    }
                    // The flags above are set on the calling thread while the view work is posted
                    // to the main thread; the time slots reach the ruler only after the full-day
                    // query has finished, so a partial list never replaces it.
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

            @Override
            public void setRulerDataMoreIcon(int direction, boolean isvisible) {
                runOnUiThread(() -> {
                    // Direction 1 controls only the left arrow, 2 controls both arrows, and any
                    // other value controls only the right arrow.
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

            @Override
            public void onTFCardSerach(String startingTime, String endingTime) {
                loadingDialogShow();
                LogUtil.WriteLog(TAG, mDevice.getSn(), "== onTFCardSerach( " + startingTime + " , " + endingTime + ") loadingDialog.show() == " + loadingDialog);
                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startingTime, endingTime, true);
            }

            @Override
            public void isLastCardPlayFinished() {
                startStepTime();
            }
        });
        rulerView.setOnBarMoveListener(new OnBarMoveListener() {


            @Override
            public void onBarMoving(boolean moving, long time) {
                // While the bar is dragged both timers are stopped and the labels follow the
                // finger; playback is not requested here but by the cache once the move has
                // finished.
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

            @Override
            public void onMoveExceedStartTime() {
                // Dragging past either end of the loaded day clears the ruler and, for a normal
                // card only, pauses playback and loads the neighbouring day on a worker thread, so
                // the player call and the query stay off the UI thread.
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


            @Override
            public void isMaxTime(long ltime) {//播放结束。
                LogUtil.i(TAG, "== rulerView == isMaxTime ====" + DateUtil.getStringDateByLong(ltime, DateUtil.DEFAULT_FORMAT));
                // Set before the worker runs, so a later selection opens a new session instead of
                // seeking in the finished one.
                isChannelLocalRecordTime = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.setISSwitch(false);
                    mnPlayControl.mnts_Paused();
                    mnPlayControl.mntsStatefinished();
                });
            }
        });
        tfCardBackStateViewModel = new ViewModelProvider(this).get(TfCardBackStateViewModel.class);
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
            // Marked complete even when recordJson is empty, so the full-day observer afterwards
            // skips applying the card state and stores its records with false.
            tf30MVideosComplete = true;
            if (!TextUtils.isEmpty(g.recordJson)) {
                GetAllDayTFVideosInfoFinished = true;
                LocalRecordManager.getInstance().setRecordJson(g.sn, g.ymd, g.channelId, g.recordJson, true);
            }
        });

        tfCardBackStateViewModel.tfAllDayVideosInfo.observe(this, g -> {
            SEARCH_ALL_FINISHED = true;
            LogUtil.i(TAG, "TfCardBackStateViewModel tfAllDayVideosInfo observe ==> " + new Gson().toJson(g.cloudState));
            if (g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_Expired || g.cloudState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) {
                enableShowBuyCloudService = true;
            } else {
                enableShowBuyCloudService = false;
            }

            // The card state from the full-day query is applied only when the 30-minute query has
            // not already set it, so a later full-day answer cannot overwrite the state the
            // 30-minute answer reported.
            if (g.tfStateConfig != null && !tf30MVideosComplete) {
                String tfState = TFCardUtils.getTFCardState(g.tfStateConfig);
                setTFState(tfState);
            }
            // When the 30-minute query has already delivered records, the full-day list is stored
            // with false; before that it is stored with true, so the full-day result takes the
            // same role the 30-minute result would have had.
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
                // An empty result on the first full-day query still sets
                // GetAllDayTFVideosInfoFinished, so the retry 200 ms later goes down the branch
                // above and stores the record list even if it is still empty; this caps the
                // automatic re-request at one per empty answer.
                myHandler.sendEmptyMessageDelayed(RE_REQUEST_VIDEOS_MSG, 200);
            }
        });
    }

    /**
     * 请求云端报警信息
     */
    private void getCloudAlarms() {
        long startTime;
        long endTime;
        long current = Calendar.getInstance().getTimeInMillis();

        // The search window is derived from the current time by the cloud manager; alarms are
        // requested only for the types already in localAlarmTypes.
        TimeSectionBean timeSlot = cloudRecordManager.getSearchTime(current);
        startTime = timeSlot.getStartTime();
        endTime = timeSlot.getEndTime();
        cloudRecordManager.getAlarms(startTime, endTime, localAlarmTypes, false);
    }

    private void getTfVideosInfo() {
        // Authority 0 skips the permission check; any other value must grant local-video rights,
        // otherwise the no-permission view is shown and nothing is queried.
        if (mDevice.getAuthority() != 0) {
            if (!AuthorityManager.hadLocalVideoAuthority(mDevice.getAuthority())) {
                hadTfLocalViewPermission = false;
                setTfCardView();
                return;
            }
        }
        // Reset before each query so the observers can tell whether this round's 30-minute answer
        // has already arrived.
        tf30MVideosComplete = false;
        String starttime = DateUtils.getTodayStart(DateUtil.DEFAULT_FORMAT);
        String endtime = DateUtils.getTodayEnd(DateUtil.DEFAULT_FORMAT);
        tfCardBackStateViewModel.getTfStoreVideoInfo(mDevice.getSn(), mDevice.getId(), starttime, endtime, mChannelId);
    }

    @Override
    public void OnChannelSelected(int nChannel) {
        // Picking the channel already shown does nothing; a switch is refused while local
        // recording is on, and talkback is closed first.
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
        // The time shown before the switch is read now so the new channel is queried for the same
        // moment; it must be parsed with DEFAULT_FORMAT further down.
        String records = resultText.getText().toString().trim();
        rulerCache.setSelcetKey(mDevice.getSn(), mChannelId);
        rulerCache.setBeforeChangedTime(records, mChannelId);
        tvQuickView.setTag("1");
        tvQuickView.setText(getString(R.string.one_speed_play));
        // Resets the first-play state so the new channel behaves like a first open: the ruler is
        // cleared, the loading dialog is shown and the record state returns to requesting.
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
                // The old channel's task is released on a worker thread before the new channel's
                // records are requested, and the hint is hidden through the handler because view
                // calls must run on the main thread.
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

}
