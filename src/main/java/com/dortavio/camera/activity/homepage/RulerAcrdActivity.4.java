package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.vallavel.ruler.RulerView;
import com.vallavel.ruler.bean.TimeCardBean;
import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.DownTFVideoDialog;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.presenter.PointVideoHelper;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener, MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener, LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener, BackPlayNoCardView.OnBuyCloudServiceListener {

    @BindView(R.id.ruler_view)
    RulerView rulerView;
    @BindView(R.id.ruler_view_cloud)
    RulerView rulerViewCloud;

    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;

    @BindView(R.id.tv_line_hms)
    TextView tvLineHms;
    @BindView(R.id.tv_line_hms_cloud)
    TextView tvLineHmsCloud;

    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;

    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btnVideoTape)
    ImageView btnVideoTape;

    private int currentViewId = -1;

    private MTimer reqTimer;
    private RulerCardCacheUtils rulerCache;
    private boolean searchData = false;
    private boolean mCloudRecordTimeIsChanged = true;

    private MTimer rulerTimer;
    private MTimer stepGoTime;

    private DevicesBean mDevice;

    private TFState mTfStore = TFState.TF_Store_Requesting; // 本地录像状态
    private TFRecordState mTfRecordStore = TFRecordState.TF_Record_Requesting; // 本地录像状态
    private boolean isPermissionRequestComplete = true;

    private boolean isTimeSelectBack = false;

    private String TAG = RulerAcrdActivity.class.getSimpleName();
    private static RulerAcrdActivity instance;
    private static boolean isFinished;
    private boolean isFristCloadPlay = true;
    private boolean isFristCardPlay = true;

    CloudRecordManager cloudRecordManager;

    QuickBrowseDialog quickDialog;
    private DownTFVideoDialog downTFVideoDialog;
    private PointVideoHelper pointVideoHelper;

    private long click_time;
    private boolean isFiveArrived;
    private int signalQuality;
    private int wifiSignal;

    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready; // 云录像状态
    private ArrayList<AlarmTypeBean> localAlarmTypes = new ArrayList<>();

    public enum TFState {
        TF_Store_Requesting, // 正在获取录像状态
        TF_Store_Req_Timeout, // 获取sd卡状态超时
        TF_Store_Req_DevOffline, // 获取sd卡状态失败，原因，设备不在线
        TF_Store_Req_No_Card, // 当前没有卡
        TF_Store_Req_Normal_Card, // 正常状态，可读
        TF_Store_Req_NeedFormat_Card, // 需要格式化
        TF_Store_Req_UnSupport_Card, // 不支持该卡
        TF_Store_Req_UnSupported_Card,//不支持的卡
        TF_Store_Req_ProtocolRequestFailed,
        TF_Store_Req_Failed,
        TF_Store_Req_Exception,
    }

    private enum TFRecordState {
        TF_Record_Requesting, // 正在获取录像状态
        TF_Record_Req_Timeout, // 获取录像超时
        TF_SRecord_Req_Finished
    }

    QuickAlarmRunable quickTask = null;
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private int mChannelId = 0;
    private int link_way = -1;
    private int fourPouseMsgWhat = 9000;
    private boolean is24CloudPauseed = false;
    private boolean isFristInto = true;
    private boolean H5_SHOP_ACTIVITY_BACK = false;
    private MyHandler myHandler = new MyHandler(this);

    public TimeCardBean stringToTimeCardBean(String jsonData) {
        try {
            // Only text containing "found" is parsed. Anything else, including null, is logged as
            // having no video, and the method returns null.
            if (jsonData != null && jsonData.contains("found")) {
                Object obj = JSON.parse(jsonData);
                TimeCardBean result = JSON.toJavaObject((JSON) obj, TimeCardBean.class);
                if (result != null) {
                    return result;
                }
            } else {
                LogUtil.i(TAG, BaseApplication.getContext().getString(R.string.task_novideo));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "stringToTimeCardBean 返回数据格式不对导致app解析报错抛异常");
        }
        return null;
    }

    /**
     * 查询TF卡录像
     */
    public void searchTfCardVideo() {
        String resultTime = resultText.getText().toString().trim();
        String[] timeStr = resultTime.split(" ");
        // The day's search window runs from 00:00:01 to 23:59:59 of the date part of the shown
        // text. For example, "2023-05-06 12:00:00" gives "2023-05-06 00:00:01" to "2023-05-06
        // 23:59:59". The text must contain a space-separated date first, because only timeStr[0]
        // is used.
        String startTime = timeStr[0] + " 00:00:01";
        String endTime = timeStr[0] + " 23:59:59";
        try {
            // The stream release and the full-day search run on a pool thread, so the UI thread
            // does not wait for them. releaseTask is called before the search starts, so the
            // running stream is stopped first.
            cachedThreadPool.execute(() -> {
                LogUtil.i(TAG, "==========MNJni onTFCardSerach ==========0");
                //先停流
                mnPlayControl.releaseTask();

                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startTime, endTime, true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissTfCardLoading() {
        // View id 0 is the local card timeline. The loading dialog is only dismissed when that
        // timeline is the current view.
        int tempCurrentViewId = 0;
        if (currentViewId == tempCurrentViewId) {
            loadingDialogDismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, " =======  onResume ======" + H5_SHOP_ACTIVITY_BACK);
        isFinished = false;
        // Coming back from the shop page skips the whole resume path once, and the flag is cleared
        // so the next resume runs normally.
        if (H5_SHOP_ACTIVITY_BACK) {
            H5_SHOP_ACTIVITY_BACK = false;
            return;
        }
        // Until permissions are done, resume does nothing. onPause has the same guard.
        if (!isPermissionRequestComplete) {
            return;
        }
        if (AbilityTools.isFourGEnableSupportFivePouse(mDevice)&&mDevice.getSignalModel()!=2) {
            mnPlayControl.setFourGGone();
            setDestoryTaskLooper();
        }
        // The first resume after creation only clears the flag and returns. Playback is not
        // restarted here the first time.
        if (isFristInto) {
            isFristInto = false;
            return;
        }
        isFiveArrived = false;
        // While either dialog is visible, playback stays as it is.
        if (downTFVideoDialog.isShowing() || quickDialog.isShowing()) {
            return;
        }
        // A return from time selection skips the replay logic. The flag is reset at the end, so
        // this happens only once.
        if (!isTimeSelectBack) {
            if (mTfStore == TFState.TF_Store_Req_Normal_Card || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                LogUtil.i(TAG, "=======  onResume play ======");
                if (currentViewId == 0) { // 本地录像
                    // 选中天没有录像，不进行播放操作
                    if (rulerCache == null || rulerCache.localVideoSize() == 0) {
                        LogUtil.i(TAG, "=======  onResume play 没有录像======");
                        return;
                    }
                }
                // A task that is already running is left untouched. A paused task is resumed
                // rather than rebuilt.
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    return;
                }
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, " =======  mnts_Resume ======");
                    // click_time is the start mark used later when the playback statistics are
                    // reported.
                    click_time = System.currentTimeMillis();
                    mnPlayControl.setVideoOpenFalse();
                    mnPlayControl.mnts_Resume();
                } else {
                    // While a date search is pending, its result will start playback, so nothing
                    // is started here.
                    if (searchData) {
                        return;
                    }
                    if (currentViewId == 0) {
                        if (rulerCache != null) {
                            LogUtil.i(TAG, " =======  rulerCache.next() ======");
                            rulerCache.next();
                        }
                    } else {
                        if (cloudRecordManager != null) {
                            LogUtil.i(TAG, " =======  cloudRecordManager.setChangedTheTime(cloudTime) ======");
                            // Cloud playback restarts 5 seconds before the shown time. For
                            // example, 12:00:05 restarts at 12:00:00.
                            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(), DateUtil.DEFAULT_FORMAT) - 5 * 1000;
                            cloudRecordManager.setChangedTheTime(cloudTime);
                        }
                    }

                }
            }
        }
        isTimeSelectBack = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isPermissionRequestComplete) {
            return;
        }
        // isFinished is set by onStop and by finishActivity. Once it is set, pause does not touch
        // a task that is being torn down.
        if (!isFinished) {
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                // This marks that the cloud task was paused by the activity itself.
                is24CloudPauseed = true;
                mnPlayControl.mnts_Paused();
                if (AbilityTools.isFourGEnable(mDevice)) {
                    // Statistics are reported only when isFiveArrived is false. The reported flow
                    // is the difference from the last reported total, and that total is then
                    // stored as the new baseline. For example, a total of 900 with a baseline of
                    // 600 reports 300 and then sets the baseline to 900.
                    if (pointVideoHelper != null&&!isFiveArrived) {
                        pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip, wifiSignal, signalQuality, link_way, 2);
                        LogUtil.i("PointVideoHelper HJZ卡回放来到后台：", mnPlayControl.getTotalFlow() + ",,,,," + PointVideoHelper.CutentRuldFlowTip);
                        PointVideoHelper.CutentRuldFlowTip = mnPlayControl.getTotalFlow();
                        mnPlayControl.setVideoOpenFalse();
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop marks the page as finished, so the next onPause will not pause a task. It also
        // re-enables the back action through Constants.ISCLICK.
        isFinished = true;
        Constants.ISCLICK = true;
    }

    /**
     * 如果此页面有声音，录像，切换到其他页面的时候，需关闭
     */
    public void gotoOtherActivity() {
        // Recording and sound are tracked by the "on" tag on their buttons.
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
        try {
            // Stopping the stream and releasing the control run on a pool thread and may finish
            // after the rest of onDestroy.
            cachedThreadPool.execute(() -> {
                // 停流
                LogUtil.i(TAG, "==== MNJni onDestroy ====");
                mnPlayControl.releaseTask();
                mnPlayControl.finishControl();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        reqTimer.destory();

        quickTask.stopRun();
        rulerTimer.destory();
        stepGoTime.destory();
        LocalRecordManager.getInstance().release();
        loadingDialogDismiss();
        if (rulerCache != null)
            rulerCache.clear();
        LogUtil.WriteLog(TAG, "", "ANDROID 离开回放页面");
        if (myHandler != null) {
            myHandler.removeMessages(fourPouseMsgWhat);
        }
        instance = null;
        // The flow baseline is shared static state, so it is reset for the next playback page.
        PointVideoHelper.CutentRuldFlowTip = 0;
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.i(TAG, "=== onKeyDown ===");
            Configuration mConfiguration = getResources().getConfiguration();
            int ori = mConfiguration.orientation;
            // In landscape, Back only returns to portrait and keeps the page open.
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                LogUtil.i(TAG, "=== onKeyDown 1 ===");
                setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
                return true;
            } else {
                LogUtil.i(TAG, "=== onKeyDown 2 ===");
                //竖屏
                finishActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        if ("on".equals(btnVideoTape.getTag())) {
            // Leaving is blocked while recording is in progress. The user is only shown a toast.
            ToastUtils.MyToastCenter(getString(R.string.task_revideoing));
        } else {
            // Constants.ISCLICK stops a repeated Back from starting a second teardown. It is set
            // again in onStop.
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                isFinished = true;
                if (pointVideoHelper != null && mDevice != null && mnPlayControl != null && AbilityTools.isFourGEnable(mDevice)) {
                    pointVideoHelper.setPointVideoData(mDevice.getSn(), click_time, mnPlayControl.getVideoOpenTime(), System.currentTimeMillis(), mnPlayControl.getTotalFlow() - PointVideoHelper.CutentRuldFlowTip, wifiSignal, signalQuality, link_way, 2);
                    // The baseline is reset to 0 here, not to the current total, because the page
                    // is closing.
                    PointVideoHelper.CutentRuldFlowTip = 0;
                    mnPlayControl.setVideoOpenFalse();
                }
                try {
                    cachedThreadPool.execute(() -> {
                        // 停流
                        LogUtil.i(TAG, "==== MNJni finishActivity ====");
                        mnPlayControl.releaseTask();
                        mnPlayControl.finishControl();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish is delayed 200 ms, which gives the background release time to start.
                myHandler.postDelayed(() -> RulerAcrdActivity.this.finish(), 200);
            }
        }
    }

    //时间选择的回调
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the date and time picker, and result 200 means a time was chosen. The
        // work is posted back to the UI thread because it updates views.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                try {
                    cachedThreadPool.execute(() -> runOnUiThread(() -> {
                        final int year = data.getIntExtra("year", 0);
                        final int month = data.getIntExtra("month", 0);
                        final int day = data.getIntExtra("day", 0);
                        final int hour = data.getIntExtra("hour", 0);
                        final int minute = data.getIntExtra("minute", 0);
                        boolean isCloudVideo = data.getBooleanExtra("isCloudVideo", false);
                        {
                            LogUtil.i(TAG, "year = " + year);
                            LogUtil.i(TAG, "month = " + month);
                            LogUtil.i(TAG, "day = " + day);
                            LogUtil.i(TAG, "hour = " + hour);
                            LogUtil.i(TAG, "minute = " + minute);
                            LogUtil.i(TAG, "isCloudVideo = " + isCloudVideo);
                        }

                        // The chosen time uses second 1, which matches the 00:00:01 start of the
                        // day window.
                        long timeInMill = DateUtil.transTime(year, month, day, hour, minute, 1);
                        // searchData blocks resume-driven playback until the search result is
                        // handled.
                        searchData = true;
                        loadingDialogShow();
                        if (isCloudVideo) {
                            isFristCloadPlay = false;
                            resultTextCloud.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_FORMAT));
                            tvLineHmsCloud.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_TIME_FORMAT));
                            rulerViewCloud.setCurrentTimeMillis(timeInMill);

                            long startTime = DateUtil.transTime(year, month, day, 0, 0, 1);
                            long endTime = DateUtil.transTime(year, month, day, 23, 59, 59);
                            {
                                mCloudRecordTimeIsChanged = true;
                                cloudRecordManager.setChangedTheDay(timeInMill);
                            }
                        } else {
                            // The card first-play flag is set to true, while the cloud branch
                            // above sets its own flag to false.
                            isFristCardPlay = true;
                            resultText.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_FORMAT));
                            tvLineHms.setText(DateUtil.getStringDateByLong(timeInMill,
                                    DateUtil.DEFAULT_TIME_FORMAT));
                            rulerView.setCurrentTimeMillis(timeInMill);
                            String startTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
                                    year, month, day, 0, 0, 1);
                            String endTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
                                    year, month, day, 23, 59, 59);
                            // No search is started when there is no card, the card is unsupported,
                            // or the device is offline. The timeline still moves to the chosen
                            // time.
                            if (mTfStore == TFState.TF_Store_Req_No_Card || mTfStore == TFState.TF_Store_Req_UnSupported_Card
                                    || mTfStore == TFState.TF_Store_Req_DevOffline) {
                            } else {
                                LogUtil.i(TAG, "========== onTFCardSerach ==========4");
                                LocalRecordManager.getInstance().searchFullDay(mDevice.getSn(), mChannelId, startTime, endTime, true);
                            }
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When the picker is cancelled, playback continues: a paused task is resumed,
                // otherwise it restarts the same way onResume does.
                if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, " ======= onActivityResult mnts_Resume ======");
                    click_time = System.currentTimeMillis();
                    mnPlayControl.setVideoOpenFalse();
                    mnPlayControl.mnts_Resume();
                } else {
                    if (searchData) {
                        return;
                    }
                    if (currentViewId == 0) {
                        if (rulerCache != null) {
                            LogUtil.i(TAG, " =======  onActivityResult rulerCache.next() ======");
                            rulerCache.next();
                        }
                    } else {
                        if (cloudRecordManager != null) {
                            LogUtil.i(TAG, " ======= onActivityResult cloudRecordManager.setChangedTheTime(cloudTime) ======");
                            long cloudTime = DateUtil.convertString2Time(resultTextCloud.getText().toString(), DateUtil.DEFAULT_FORMAT) - 5 * 1000;
                            cloudRecordManager.setChangedTheTime(cloudTime);
                        }
                    }
                }
            }
        } else if (requestCode == 8081) {
            // Request 8081 returns from the cloud service page. Alarms for the selected period are
            // fetched again only if cloud storage was not in use before.
            if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoReceived
                    || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Err
                    || mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Expired) {
                String time = resultTextCloud.getText().toString().trim();
                long convertString2Time = DateUtil.convertString2Time(time, DateUtil.DEFAULT_FORMAT);
                TimeSectionBean temp_selectTime = cloudRecordManager.getSearchTime(convertString2Time);
                cloudRecordManager.getAlarms(temp_selectTime.getStartTime(), temp_selectTime.getEndTime(), localAlarmTypes, true);
                if (HomeActivity.getInstance() != null)
                    HomeActivity.getInstance().refresh(0);
            }
        } else if (requestCode == 2000) {
            LogUtil.i(TAG, "=======  onActivityResult play requestCode = 2000 ======");
            isFinished = false;

            // Request 2000 replays at the time shown on the active timeline. View 0 is the card
            // timeline, any other view is the cloud one.
            if (currentViewId == 0) {
                LogUtil.i(TAG, "======= play TF ======" + mTfRecordStore + "  , " + (rulerCache != null ? rulerCache.localVideoSize() : 0));
                if (mTfStore == TFState.TF_Store_Req_Normal_Card) {
                    if (rulerCache != null && rulerCache.localVideoSize() != 0) {
                        // The record state is set back to requesting before local playback starts,
                        // so the new result is tracked.
                        mTfRecordStore = TFRecordState.TF_Record_Requesting;
                        String resultTime = resultText.getText().toString();
                        long selectTime = DateUtil.convertString2Time(resultTime, DateUtil.DEFAULT_FORMAT);
                        rulerCache.playLocalVideo(selectTime);
                    }
                }

            } else {
                if (mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_Using) {
                    // A paused cloud task after a time-select return is resumed instead of being
                    // sought again.
                    if (isTimeSelectBack) {
                        if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                            click_time = System.currentTimeMillis();
                            mnPlayControl.setVideoOpenFalse();
                            mnPlayControl.mnts_Resume();
                            return;
                        }
                    }
                    String cloudTime = resultTextCloud.getText().toString().trim();
                    LogUtil.i(TAG, "======= play Cloud ======" + cloudTime);
                    long convertString2Time = DateUtil.convertString2Time(cloudTime, DateUtil.DEFAULT_FORMAT);
                    cloudRecordManager.setChangedTheTime(convertString2Time);
                }
            }
        }
    }

}
