package com.dortavio.camera.activity.homepage;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.google.gson.Gson;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;
import com.prilalix.player.MNControlAction;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity implements
        SpeedAdjustPopWindow.OnPlaySpeedChangedListener,
        QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();
    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;
    @BindView(R.id.rl__state_layout)
    RelativeLayout rlStateLayout;
    @BindView(R.id.live_title_rl)
    RelativeLayout liveTitleRl;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.ll_title_lay)
    LinearLayout llTitleLay;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;
    @BindView(R.id.tv_lowpower_tip)
    TextView tvLowpowerTip;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;
    @BindView(R.id.tv_line_hms_cloud)
    TextView tvLineHmsCloud;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;
    @BindView(R.id.tv_nvr_card_title)
    TextView tvNvrCardTitle;
    @BindView(R.id.iv_cloud_type)
    ImageView ivCloudType;

    private DevicesBean mDevice;
    private int currentViewId = -1;
    private boolean stopToGoTime = true;
    private boolean searchData = false;
    private long mCurrentTime;
    private boolean mCloudRecordTimeIsChanged = true;
    private boolean isFristCloadPlay = true;
    /**
     * Static, so the value is shared across every instance of this screen.
     */
    private static boolean isFinished = false;
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;
    boolean enableShowBuyCloudService = false;
    SelectNvrChannelWindow2 channelWindow;
    private ArrayList<AlarmTypeBean> localAlarmTypes = new ArrayList<AlarmTypeBean>();
    CloudRecordManager cloudRecordManager;
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private FrameLayout.LayoutParams rlStateParam;
    private int mChannelId = 0;
    private boolean is24CloudPauseed = false;

    private void initData() {
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device_info");
        // The managed device record, if one exists, replaces the copy from the intent. The intent
        // extra must be present, because getSn is called on it.
        DevicesBean devicesBean = MnDeviceManager.getInstance().getDeviceBySnOrId(mDevice.getSn());
        if (devicesBean != null) {
            mDevice = devicesBean;
        }
        AbilityTools.isNewProtocol(mDevice, true);
        // A non-zero authority is passed as true to the player's start task.
        mnPlayControl.linkToStartTask(mDevice.getSn(), mDevice.getAuthority() != 0);
        mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD);
        mnPlayControl.setDeviceInfo(mDevice, 0);
        // Device type 4 has channels. Its channel id comes from the intent, defaults to 0, and is
        // shown 1-based, so channel 0 is displayed as "1".
        if (mDevice.getType() == 4) {
            mChannelId = getIntent().getIntExtra("channelId", 0);
            channelWindow = new SelectNvrChannelWindow2(this, mDevice.getChannels(), this);
            channelWindow.setSelectedId(mChannelId);
            tvChannelName.setVisibility(View.VISIBLE);
            String channelName = String.format(getString(R.string.set_channel_no_name), mChannelId + 1);
            tvChannelName.setText(channelName);
            llTitleLay.setVisibility(View.GONE);
            tvNvrCardTitle.setVisibility(View.VISIBLE);
        } else {
            tvChannelName.setVisibility(View.GONE);
            llTitleLay.setVisibility(View.VISIBLE);
            tvNvrCardTitle.setVisibility(View.GONE);
        }
        // The low-power tip shows only for low-power devices that are not micropower.
        if (AbilityTools.isLowPowerDev(mDevice)) {
            if (AbilityTools.isMicropower(mDevice)) {
                tvLowpowerTip.setVisibility(View.GONE);
            } else {
                tvLowpowerTip.setVisibility(View.VISIBLE);
            }
        } else {
            tvLowpowerTip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the resources after super has applied the change. Square or
        // undefined orientations leave the layout as it is.
        int intOrientation = getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView();
        } else if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView();
        }
        if (mnPlayControl != null) {
            mnPlayControl.setRender();
        }

    }

    /**
     * Returns width and height including the navigation bar, which is added to the longer side.
     * For example, 1080x2160 with a 126 px bar becomes 1080x2286.
     */
    private int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(this);
        int[] screenSize = new int[]{dm.widthPixels, dm.heightPixels};
        if (screenSize[0] > screenSize[1]) {
            screenSize[0] += navigationBarHeight;
        } else {
            screenSize[1] += navigationBarHeight;
        }
        return screenSize;
    }

    public void setLandscapeView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        liveTitleRl.setVisibility(View.GONE);
        rlMainLay.setVisibility(View.GONE);
        // rlStateParam must already be set before either orientation method runs. Both write to it
        // without a null check.
        rlStateParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rlStateLayout.setLayoutParams(rlStateParam);
        mnPlayControl.setLandscapeLayout();
        LogUtil.i(TAG, "==== 设置横屏UI ====");
    }

    public void setPortraitView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the fullscreen bit is cleared, so the other window flags are kept.
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(lp);
        liveTitleRl.setVisibility(View.VISIBLE);
        rlMainLay.setVisibility(View.VISIBLE);
        int[] screenSize = getScreenSize();
        // Width greater than height here means the portrait call arrived before the display
        // rotated. Index 0 is then the long side, so a third of it is used. Otherwise the player
        // is 16:9 to the width. For example, a width of 1080 gives 1080*9/16 = 607.
        if (screenSize[0] > screenSize[1]) {
            rlStateParam.height = screenSize[0] / 3;
            rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlStateLayout.setLayoutParams(rlStateParam);
        } else {
            rlStateParam.height = screenSize[0] * 9 / 16;
            rlStateParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlStateLayout.setLayoutParams(rlStateParam);
        }
        LogUtil.i(TAG, "==== 设置竖屏UI ====");
        mnPlayControl.setPortraitLayout();
    }

    private void initCloudRuler() {
        long curMillis = Calendar.getInstance().getTimeInMillis();
        tvLineHmsCloud.setText(DateUtil.getStringDateByLong(curMillis, DateUtil.DEFAULT_TIME_FORMAT));
        resultTextCloud.setText(DateUtils.getDateTime(curMillis));
        rulerViewCloud.setCurrentTimeMillis(curMillis);
        rulerViewCloud.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarMoving(boolean isMoving, long time) {
                stopStepTime();
                stopRulerTime();
                stopToGoTime = true;
                mCurrentTime = time;
                resultTextCloud.setText(DateUtils.getDateTime(mCurrentTime));
                tvLineHmsCloud.setText(DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_TIME_FORMAT));
            }

            @Override
            public void onBarMoveFinish(long time) {
                LogUtil.i(TAG, "==== rulerViewCloud onBarMoveFinish 移动结束 ====");
                mCurrentTime = time;
                // The ruler timer restarts from the time where the bar was released.
                startRulerTime();
            }

            @Override
            public void onMoveExceedStartTime() {
                LogUtil.i(TAG, "====MNJni rulerViewCloud onMoveExceedStartTime 滑动到前一天 ====");
                stopRulerTime();
                // Dragging past either edge of the ruler switches to another day. The old slots
                // are cleared and the flag forces a full rebuild of any 24-hour task. The play
                // task is released off the UI thread before new data is asked for the new day.
                rulerViewCloud.setVedioTimeSlot(new ArrayList<TimeSlot>());
                searchData = true;
                mCloudRecordTimeIsChanged = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.releaseTask();
                });

                // This uses mCurrentTime as last set by onBarMoving, not the edge time itself.
                cloudRecordManager.setChangedTheDay(mCurrentTime);
            }

            @Override
            public void onMoveExceedEndTime() {
                LogUtil.i(TAG, "==== MNJni rulerViewCloud onMoveExceedEndTime 滑动到后一天 ====");
                stopRulerTime();
                rulerViewCloud.setVedioTimeSlot(new ArrayList<TimeSlot>());
                searchData = true;
                mCloudRecordTimeIsChanged = true;
                cachedThreadPool.execute(() -> {
                    mnPlayControl.releaseTask();
                });
                cloudRecordManager.setChangedTheDay(mCurrentTime);
            }

            @Override
            public void isMaxTime(long currtnetime) {
                LogUtil.i(TAG, "==== rulerViewCloud isMaxTime ====");
                stopRulerTime();
                LogUtil.i(TAG, "isMaxTime : " + currtnetime);
                cachedThreadPool.execute(() -> {
                    mnPlayControl.setISSwitch(false);
                    mnPlayControl.mnts_Paused();
                    mnPlayControl.mntsStatefinished();
                });

            }
        });


        cloudRecordManager = new CloudRecordManager(mDevice, new CloudRecordManager.CloudAlarmStateChangeListener() {
            @Override
            public void OnCloudAlarmTimeSlotBack(List<TimeSlot> localDataSlot, CloudRecordManager.CloudState shareUserState) {
                LogUtil.i(TAG, "CloudRecordManager localDataSlot.size():" + localDataSlot.size() + " | " + shareUserState);
                // The buy-cloud-service prompt is enabled only for an expired or never-received
                // cloud plan.
                if (shareUserState == CloudRecordManager.CloudState.Cloud_Store_State_Expired || shareUserState == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived) {
                    enableShowBuyCloudService = true;
                } else {
                    enableShowBuyCloudService = false;
                }
                mCloudStore = shareUserState;
                if (localDataSlot == null || localDataSlot.size() == 0) {
                    rulerViewCloud.setVedioTimeSlot(localDataSlot);
                } else {
                    rulerViewCloud.setVedioTimeSlot(localDataSlot);
                }
                setCloudPerView();
                // The loading state is closed only when the cloud view is active, matching the
                // guard in OnCloudAlarmSearch.
                if (currentViewId == 1) {
                    stopReqTime();
                    loadingDialogDismiss();
                }

            }

            @Override
            public void OnCloudAlarmSearch(long mCurrentDay, long lastDayOfMonth) {
                // Searches are ignored once the screen has finished, or when the cloud view (id 1)
                // is not the one showing.
                if (isFinished||currentViewId != 1) {
                    return;
                }
                loadingDialogShow();
                // The ruler is cleared and playback paused while the new day's alarms load. The
                // results arrive later in OnCloudAlarmTimeSlotBack.
                rulerViewCloud.setVedioTimeSlot(null);
                mnPlayControl.mnts_Paused();
                LogUtil.i(TAG, "CloudRecordManager OnCloudAlarmSearch" + " :" + DateUtil.getStringDateByLong(mCurrentDay) + " - " + DateUtil.getStringDateByLong(lastDayOfMonth));
                cloudRecordManager.getAlarms(mCurrentDay, lastDayOfMonth, localAlarmTypes, false);
            }

            @Override
            public void OnCloudTimeIsNullVideo(String currentTime) {
                LogUtil.i(TAG, "CloudRecordManager OnCloudAlarmNull:" + currentTime);
                startStepTime();
            }

            @Override
            public void OnCloudAlarmPlay(AlarmsBean alarm, List<Record24Bean> list, String time) {
                LogUtil.WriteLog(TAG, mDevice.getSn(), "CloudRecordManager OnCloudAlarmPlay:" + new Gson().toJson(alarm));
                // Any local recording in progress is stopped before the cloud clip replaces the
                // stream.
                if (!"off".equals(btnVideoTape.getTag())) {
                    setRecordOpen(false);
                }
                rlStateLayout.setVisibility(View.GONE);
                // The state layout is hidden and recording is stopped even when the screen is
                // finishing or the alarm is null. The return only skips starting playback.
                if (isFinished) {
                    return;
                }
                if (alarm == null) {
                    return;
                }
                searchData = false;
                isFristCloadPlay = false;
                // An empty record URL marks a normal alarm clip, whose times are epoch millis. A
                // non-empty URL marks a 24-hour recording, whose times are local date-time
                // strings. The two cases are read differently.
                if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay getStartTime = " + DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_FORMAT) + " , getEndTime = " + DateUtil.getStringDateByLong(alarm.getVEndTime(), DateUtil.DEFAULT_FORMAT));
                    rulerViewCloud.setCurrentTimeMillis(alarm.getVStartTime());
                    tvLineHmsCloud.setText(DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_TIME_FORMAT));
                    resultTextCloud.setText(DateUtil.getStringDateByLong(alarm.getVStartTime(), DateUtil.DEFAULT_FORMAT));
                } else {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay 24Record getStartTime = " + alarm.getvStartLocalTime() + " , getEndTime = " + alarm.getvEndLocalTime());
                    rulerViewCloud.setCurrentTimeMillis(DateUtil.convertString2Time(alarm.getvStartLocalTime(), DateUtil.DEFAULT_FORMAT));
                    // This assumes the local start time contains a space. Index 1 is the
                    // time-of-day part, which is shown under the ruler line.
                    tvLineHmsCloud.setText(alarm.getvStartLocalTime().split(" ")[1]);
                    resultTextCloud.setText(alarm.getvStartLocalTime());
                }
                mnPlayControl.setVideoModel(MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD);
                if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                    int icon = getPlayCloudIcon(alarm);
                    ivCloudType.setImageResource(icon);
                } else {
                    ivCloudType.setVisibility(View.GONE);
                }
                // A 24-hour cloud recording that is still playing on the same day only gets its play time changed
                if (mCloudRecordTimeIsChanged == true || mnPlayControl.is24RecordPlay() == false || is24CloudPauseed) {
                    LogUtil.i(TAG, "OnCloudAlarmPlay =====  上一个播放的云录像不是24小时云录像 ====  ");
                    is24CloudPauseed = false;
                    if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  当前将要播放的云录像时普通云录像 2 ====  ");
                        mnPlayControl.setCloudVideoUrlAndPlay(alarm);
                    } else {
                        // If the server sent no segment list, a single segment is built from the
                        // alarm itself. This way setConfig24HCloudRecordAutoTask always gets at
                        // least one Record24Bean.
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            Record24Bean record = new Record24Bean();
                            record.setId(alarm.getAlarmId());
                            record.setVideoUrl(alarm.getRecordUrl());
                            record.setStartTime(alarm.getvStartLocalTime());
                            record.setEndTime(alarm.getvEndLocalTime());
                            record.setChannelNo(alarm.getChannelNo());
                            list.add(record);
                        }
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====Config24HCloudRecordAutoTask 当前将要播放的是24小时云录像 2 ====  size : " + list.size() + " | " + alarm.getvStartLocalTime() + " -- " + time);
                        mnPlayControl.setConfig24HCloudRecordAutoTask(alarm, list, alarm.getvStartLocalTime(), time);
                        // Cleared only after a 24-hour task is configured. The next 24-hour clip
                        // on the same day then takes the cheaper path of changing its play time.
                        // Crossing a day boundary sets this flag back to true.
                        mCloudRecordTimeIsChanged = false;
                    }
                } else {
                    LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  上一个播放是24小时云录像 ====  ");
                    if (TextUtils.isEmpty(alarm.getRecordUrl())) {
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  当前将要播放的云录像时普通云录像 1 ====  ");
                        mnPlayControl.setCloudVideoUrlAndPlay(alarm);
                    } else {
                        // The local start time is "date time" separated by a space. The date part
                        // is kept, and playback runs to the end of that day. For example,
                        // "2020-01-02 08:00:00" gives an end of "2020-01-02 23:59:59".
                        String startTime = alarm.getvStartLocalTime().split(" ")[0];
                        LogUtil.WriteLog(TAG, mDevice.getSn(), "OnCloudAlarmPlay =====  Change24CloudRecord 当前将要播放的是24小时云录像 1 ====  " + alarm.getvStartLocalTime() + " , getEndTime = " + startTime + " 23:59:59");
                        mnPlayControl.setChange24CloudRecordAutoPlayTime(alarm, alarm.getvStartLocalTime(), (startTime + " 23:59:59"));
                    }
                }

            }
        });
    }

}
