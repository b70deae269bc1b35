/*
 * Implements a custom Android layout that lets the owner of a camera set up and control a timed
 * recording. The user picks a recording length, an output video length and a start time, then
 * starts, ends or cancels the job on a server through TimeMachineHelper. Setting a device first
 * checks the cloud-storage package through CloudValityHelper, and only a usable package leads on
 * to the recording-status request; each status reply then decides whether the idle, waiting or
 * running panel is shown. While a job runs, MTimerTask callbacks count the remaining seconds down
 * on screen and ask for fresh status at the end. A successful start, end or cancel is followed by
 * a new status request, so the panel is redrawn from server state; a shared isRequesting flag
 * blocks repeat taps while a request is in flight, and setDeviceInfo must run before any request
 * because those paths read the device id.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.LoadImageH5Activity;
import com.dortavio.camera.activity.h5.bean.LoadH5UrlBean;
import com.dortavio.camera.activity.personal.TimeVideoActivity;
import com.dortavio.camera.activity.personal.TimeVideoPlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.bean.TimeMachineStatusBean;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimerTask;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Calendar;
import java.util.Locale;

/**
 * @Description： 定时录像
 */
public class Tab_TimeVideoView extends RelativeLayout implements View.OnClickListener,
        SelectRecordTimeWindow.OnSelectedRecordTimeListener,
        SelectOutputTimeWindow.OnSelectedOutputTimeListener,
        TimeMachineHelper.TimeMachineSetListener,
        TimeMachineHelper.TimeMachineStatusListener,
        MTimerTask.OnTimerListener,
        CloudValityView,
        SelectStartRecordTWindow.OnStartRecordTimeListener,
        TimeMachineHelper.TimeMachineDetailsListener {


    private String TAG = Tab_TimeVideoView.class.getSimpleName();

    private TextView tvKnowTimeMachine, tvKnowTimeMachine2, tvGotoTimeVideo, tvRecordTime,
            tvOutputTime, tvOutputTimeName, tvRecordTimeName, tvRecordingStartTime, tvTimeLeft,
            tvRecordBtn, tvNetErr, tvBuyCloud, tvRecordingTime, tvVideoDuration, tvClickLook;

    private RelativeLayout rlSelectRecordTimeLay, rlSelcetOutputTime, rlRecordingStartTimeLay,
            rlShareLayout, rlReqLayout, rlCloudValityLay;

    private LinearLayout llUnopenedLay, llOpenedLay, llMainLay;
    private RelativeLayout llWaitingLay;

    private AVLoadingIndicatorView avLoadView;

    private SelectRecordTimeWindow recordTimeWindow;
    private SelectOutputTimeWindow outputTimeWindow;
    private SelectStartRecordTWindow startRecordTWindow;
    private TimeMachineHelper machineHelper;
    private CloudValityHelper cloudValityHelper;
    private EncryptedImageView ivCurrentVideo;
    private View viewPoint;
    private String currentCoverImage = null;//当前封面图

    enum MACHINE_STAGE {
        RUNNING, WAITING, NULL
    }

    /**
     * Mirrors the last server status: RUNNING for state 0, WAITING for state 2, NULL for any other
     * value or when no job is returned; the record button uses it to choose between starting a job
     * and ending or cancelling one.
     */
    private MACHINE_STAGE machineState = MACHINE_STAGE.NULL;

    /**
     * The ordinal of these constants is what timeMachineSet receives as its start state (RUNNING
     * 0, COMPLETED 1, WAITING 2, CANCELD 3), so reordering or inserting constants changes the
     * values sent to the server.
     */
    enum MACHINE_STARTUP_STATE {
        RUNNING, COMPLETED, WAITING, CANCELD
    }

    private MACHINE_STARTUP_STATE startUpState = MACHINE_STARTUP_STATE.RUNNING;


    /**
     * Recording length in seconds, recomputed by onSelectRecordTime; the default 3600 matches the
     * initial pick of 0 days, 1 hour, 0 minutes.
     */
    private long recordTime = 3600L;//默认录像时长
    /**
     * Output video length in seconds, recomputed by onSelectOutputTime as minute * 60 + second.
     */
    private long outVideoTime = 10;//默认当前输出时长

    /**
     * Set before status and set requests and cleared in their success and failure callbacks; while
     * true, the record button and the retry text ignore taps.
     */
    private boolean isRequesting = false;

    /**
     * Seconds left in a running job, loaded from the server's time_left and decreased by one in
     * each OnTimerRun callback.
     */
    private long mTimeLeft = 0;//剩余录像时间
    private MTimerTask mTimerTask;//计时

    /**
     * Receives the immediate-start and buy/receive callbacks; every use is null-checked, so
     * leaving it unset just skips them.
     */
    private TimeVideoListener mListener;

    /**
     * Turned true once the package check reports a usable package, after which setDeviceInfo skips
     * the check; nothing here sets it back to false.
     */
    private boolean cloudStorageIsUsing = false;//true 表示云存储可用

    /**
     * Id of the job from the last status reply; tapping the opened panel requests its details, and
     * the play screen receives it.
     */
    private String timeVideoId = "";//定时录像id

    private String timeVideoStartTime = DateUtil.getCurrentStringDate();//标记启动时的时间

    /**
     * Set only by setDeviceInfo; getTimeMachineStatus, the record button and onSetTimeMachineSuc
     * read its id without a null check, so setDeviceInfo has to come first.
     */
    private DevicesBean devicesBean = null;


    public void setTimeVideoListener(TimeVideoListener mListener) {
        this.mListener = mListener;
    }


    public Tab_TimeVideoView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_TimeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * 设置录像的时间单位
     */
    private int recordDay = 0;//默认录像多少天
    private int recordHour = 1;//默认录像多少小时
    private int recordMinute = 0;//默认录像多少分钟

    /**
     * 输出视频的时长
     */
    private int outMinute = 0;//默认视频多少分钟
    private int outSecond = 10;//默认视频多少秒


    /**
     * Inflates the layout, binds views and click handlers, builds the three pickers and the two
     * helpers, and leaves only the idle panel visible until a package check or status reply
     * decides what to show.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_time_record_control, this);

        tvKnowTimeMachine = findViewById(R.id.tv_know_time_machine);
        tvKnowTimeMachine2 = findViewById(R.id.tv_know_time_machine_2);
        tvGotoTimeVideo = findViewById(R.id.tv_goto_time_video);

        rlSelectRecordTimeLay = findViewById(R.id.rl_select_record_time_lay);
        rlShareLayout = findViewById(R.id.rl_share_layout);
        tvRecordTime = findViewById(R.id.tv_record_time);
        rlSelcetOutputTime = findViewById(R.id.rl_selcet_output_time);
        tvOutputTime = findViewById(R.id.tv_output_time);
        tvOutputTimeName = findViewById(R.id.tv_output_time_name);
        tvRecordTimeName = findViewById(R.id.tv_record_time_name);
        tvRecordingStartTime = findViewById(R.id.tv_recording_start_time);
        tvTimeLeft = findViewById(R.id.tv_time_left);
        avLoadView = findViewById(R.id.av_load_view);
        tvRecordBtn = findViewById(R.id.tv_record_btn);
        rlReqLayout = findViewById(R.id.rl_req_layout);
        llMainLay = findViewById(R.id.ll_main_lay);
        tvNetErr = findViewById(R.id.tv_net_err);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
        rlCloudValityLay = findViewById(R.id.rl_cloud_vality_lay);
        tvBuyCloud = findViewById(R.id.tv_buy_cloud);

        llUnopenedLay = findViewById(R.id.ll_unopened_lay);
        llOpenedLay = findViewById(R.id.ll_opened_lay);
        llWaitingLay = findViewById(R.id.ll_waiting_lay);
        tvRecordingTime = findViewById(R.id.tv_recording_time);
        tvVideoDuration = findViewById(R.id.tv_video_duration);
        tvClickLook = findViewById(R.id.tv_click_look);
        ivCurrentVideo = findViewById(R.id.iv_current_video);

        viewPoint = findViewById(R.id.view_point);

        rlRecordingStartTimeLay = findViewById(R.id.rl_recording_start_time_lay);

        tvKnowTimeMachine.setOnClickListener(this);
        tvKnowTimeMachine2.setOnClickListener(this);
        tvGotoTimeVideo.setOnClickListener(this);
        rlSelectRecordTimeLay.setOnClickListener(this);
        rlSelcetOutputTime.setOnClickListener(this);

        tvNetErr.setOnClickListener(this);

        tvRecordBtn.setOnClickListener(this);

        tvBuyCloud.setOnClickListener(this);
        llOpenedLay.setOnClickListener(this);
        rlRecordingStartTimeLay.setOnClickListener(this);

        cloudValityHelper = new CloudValityHelper(this);

        recordTimeWindow = new SelectRecordTimeWindow(context);
        recordTimeWindow.setSelectedRecordTimeListener(this);

        outputTimeWindow = new SelectOutputTimeWindow(context);
        outputTimeWindow.setSelectedOutputTimeListener(this);

        startRecordTWindow = new SelectStartRecordTWindow(context);
        startRecordTWindow.setStartRecordTimeListener(this);

        machineHelper = new TimeMachineHelper();
        machineHelper.setMachineSetListener(this);
        machineHelper.setTimeMachineStatusListener(this);
        machineHelper.setMachineDetailsListener(this);

        // Runs after all text views are bound because both selection handlers write labels; it
        // fills the labels and recordTime and outVideoTime with the 1-hour, 10-second defaults.
        onSelectRecordTime(0, 1, 0);
        onSelectOutputTime(0, 10);

        // The view itself is the timer's listener and receives OnTimerRun and OnTimerFinished.
        mTimerTask = new MTimerTask(this);

        // Main content, request area, package notice and retry text all start hidden;
        // setCloudValityStatus or the status callbacks reveal the right one.
        llMainLay.setVisibility(View.GONE);
        rlReqLayout.setVisibility(View.GONE);
        rlCloudValityLay.setVisibility(View.GONE);
        tvNetErr.setVisibility(View.GONE);

        llUnopenedLay.setVisibility(View.VISIBLE);
        llOpenedLay.setVisibility(View.GONE);
        llWaitingLay.setVisibility(View.GONE);
    }


    /**
     * Builds the package notice text: type 1 uses the not-received tip with its receive phrase,
     * any other type the not-purchased tip with its buy phrase, and the first occurrence of the
     * phrase inside the tip is underlined and coloured blue.
     */
    private SpannableString getClickableSpan(int type) {
        // 需要显示的字符串
        SpannableString spanableInfo = null;
        try {
            String strTips = getContext().getString(R.string.tv_no_purchased_cloud_storage);
            String strColor = getContext().getString(R.string.tv_puy_cloud_storage);

            if (type == 1) {
                strTips = getContext().getString(R.string.tv_no_receive_cloud_storage);
                strColor = getContext().getString(R.string.tv_receive_cloud_storage);
            }

            // indexOf gives -1 when the phrase is missing from the tip; setSpan then throws, the
            // catch prints it, and the unstyled tip is returned, or null if a string lookup failed
            // before the SpannableString was built.
            int start = strTips.indexOf(strColor);
            int end = start + strColor.length();
            spanableInfo = new SpannableString(strTips);
            //设置下划线文字
            spanableInfo.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置文字的前景色
            spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.style_blue_2_color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanableInfo;
    }


    /**
     * Stops the countdown and calls the helper's onDestory; call it when the view goes away so
     * timer callbacks stop touching it.
     */
    public void release() {
        if (null != mTimerTask) {
            mTimerTask.stopPostDelay();
        }
        if (null != machineHelper) {
            machineHelper.onDestory();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both know links open the same web page; the record and output rows open pickers seeded
        // with the current values.
        switch (v.getId()) {
            case R.id.tv_know_time_machine://了解定时航海
            case R.id.tv_know_time_machine_2://了解定时航海
                intent = new Intent(getContext(), LoadImageH5Activity.class);
                intent.putExtra("LoadH5UrlBean", new LoadH5UrlBean(getContext().getString(R.string.tv_about_time_machine), getContext().getString(R.string.tv_about_time_machine_url)));
                getContext().startActivity(intent);
                break;
            case R.id.tv_goto_time_video://云存储视频
                intent = new Intent(getContext(), TimeVideoActivity.class);
                if (null != devicesBean) {
                    intent.putExtra("devicesBean", devicesBean);
                }
                getContext().startActivity(intent);
                break;
            case R.id.rl_select_record_time_lay://录像时长
                recordTimeWindow.showPopupWindow(recordDay, recordHour, recordMinute);
                break;
            case R.id.rl_selcet_output_time://输出视频时长
                // The output picker receives recordTime in seconds together with the current
                // minute and second.
                outputTimeWindow.showPopupWindow(recordTime, outMinute, outSecond);
                break;
            case R.id.tv_net_err://网络异常 - 在次请求
                // Ignored until a device is set or while a request is running; the tag written by
                // setCloudValityStatus or onTimeMachineStatusFailed decides whether the retry
                // repeats the package check or the status request.
                if (null == devicesBean || isRequesting) {
                    return;
                }
                if ("cloud_vality".equals(tvNetErr.getTag())) {
                    avLoadView.show();
                    cloudValityHelper.getCloudValityData(devicesBean.getId(), 2);
                } else {
                    getTimeMachineStatus();
                }
                break;
            case R.id.tv_record_btn://开始录像按钮
                if (isRequesting) {//防止重复提交表单
                    return;
                }
                // In NULL the button starts a job; in RUNNING or WAITING it opens a confirm dialog
                // to end or cancel instead.
                if (machineState == MACHINE_STAGE.NULL) {
                    mTimeLeft = recordTime;
                    // Needs at least 3600 seconds of recording and 10 seconds of output; e.g. 0
                    // days 0 hours 59 minutes gives 3540 and is rejected with a toast, while the
                    // 1-hour, 10-second default passes.
                    if (mTimeLeft >= 60 * 60 && outVideoTime >= 10) {//至少1小时，输出视频至少10秒

                        // Clearing the cached cover makes the next status reply show the server
                        // image or the default picture rather than a capture from an earlier job.
                        currentCoverImage = null;

                        // starRecordTime 0 means an immediate start, so the listener is told
                        // before the request goes out; a scheduled start does not call it.
                        if (starRecordTime == 0 && null != mListener) {//表示立即执行，需要回调用
                            mListener.onTimeVideoStartRecord();
                        }

                        isRequesting = true;
                        // Sends both lengths in seconds, start state 0 (RUNNING's ordinal) and the
                        // start time in milliseconds or 0; the reply lands in onSetTimeMachineSuc
                        // or onSetTimeMachineFailed.
                        machineHelper.timeMachineSet(devicesBean.getId(), recordTime, outVideoTime, MACHINE_STARTUP_STATE.RUNNING.ordinal(), 0, starRecordTime);
                    } else {
                        ToastUtils.MyToastCenter(getContext().getString(R.string.tv_choose_right_time));
                    }

                } else {//处于执行中，结束定时录像

                    new RuleAlertDialog(getContext()).builder().setCancelable(false).setTitle(getContext().getString(R.string.tip_title)).setMsg(getContext().getString(R.string.tv_end_recording_reminder))
                            .setPositiveButton(getContext().getString(R.string.tv_play_off_recording), v1 -> {

                                // machineState is read again when the dialog is confirmed, so the
                                // request matches the state at that moment; if it has become NULL
                                // meanwhile, confirming sends nothing.
                                if (machineState == MACHINE_STAGE.RUNNING) {

                                    if (null != avLoadView) {
                                        avLoadView.show();
                                    }

                                    isRequesting = true;
                                    currentCoverImage = null;
                                    //结束定时录像
                                    machineHelper.timeMachineSet(devicesBean.getId(), 0, 0, MACHINE_STARTUP_STATE.COMPLETED.ordinal(), 0, 0);

                                } else if (machineState == MACHINE_STAGE.WAITING) {

                                    if (null != avLoadView) {
                                        avLoadView.show();
                                    }

                                    isRequesting = true;
                                    currentCoverImage = null;

                                    //取消开始录像任务
                                    machineHelper.timeMachineSet(devicesBean.getId(), 0, 0, MACHINE_STARTUP_STATE.CANCELD.ordinal(), 0, 0);

                                }

                            }).setNegativeButton(getContext().getString(R.string.label_cancel), null).show();

                }

                break;
            case R.id.tv_buy_cloud://购买套餐
                if (null != mListener) {
                    // The tag is receive or buy, written by setCloudValityStatus when it shows the
                    // package notice.
                    mListener.onBuyCloudStoragePackage((String) tvBuyCloud.getTag(), devicesBean.getId());
                }
                break;
            case R.id.ll_opened_lay://时光电影
                // The finished-movie screen opens only after the details reply confirms that
                // images exist; see onGetTimeMachineDetailsSuc.
                avLoadView.show();
                machineHelper.getTimeMachineDetails(timeVideoId);
                break;
            case R.id.rl_recording_start_time_lay://选择开始录像时间
                startRecordTWindow.showPopupWindow();
                break;
        }

    }


    /**
     * Stores the device and picks a path: authority 0 is handled as the owner and starts the
     * package check, which leads on to the status request; any other authority shows the
     * shared-device notice and sends no request.
     */
    public void setDeviceInfo(DevicesBean mac) {
        LogUtil.i(TAG, "TAG TimeMachineHelper : " + new Gson().toJson(mac));
        this.devicesBean = mac;

        if (devicesBean.getAuthority() == 0) {
            // Once a usable package has been seen, later calls skip the check and leave the
            // current panel as it is.
            if (!cloudStorageIsUsing) {
                avLoadView.show();
                rlShareLayout.setVisibility(View.GONE);
                cloudValityHelper.getCloudValityData(devicesBean.getId(), 2);// 获取云存储套餐状态
            }
        } else {//分享设备，不让设置
            rlShareLayout.setVisibility(View.VISIBLE);
            tvNetErr.setVisibility(View.GONE);
            avLoadView.hide();

        }
    }


    /**
     * 请求接口
     */
    public void getTimeMachineStatus() {

        // Hides the main content and shows the request area with the loader; the status callbacks
        // switch these back.
        llMainLay.setVisibility(View.GONE);
        rlReqLayout.setVisibility(View.VISIBLE);
        rlShareLayout.setVisibility(View.GONE);
        tvNetErr.setVisibility(View.GONE);

        avLoadView.show();
        isRequesting = true;
        machineHelper.getTimeMachineStatus(devicesBean.getId());
    }


    /**
     * 选择录像时长
     *
     * @param day    天
     * @param hour   小时
     * @param minute 分钟
     */
    @Override
    public void onSelectRecordTime(int day, int hour, int minute) {
        this.recordDay = day;
        this.recordHour = hour;
        this.recordMinute = minute;


        // With no days and 3 hours or less, the output is forced back to 0 minutes 10 seconds.
        if (day == 0 && hour <= 3) {//选择时间为小时，并且小于等于3
            onSelectOutputTime(0, 10);//选择视频为0分钟10秒
        }


        // Label rules: days only above 0; hours above 0, or always once days are shown; minutes
        // only above 0. E.g. (1, 0, 30) shows day, 0 hours and 30 minutes, (0, 2, 0) shows just 2
        // hours, and (0, 0, 0) leaves an empty string that becomes a 0-minute label.
        String showTimeStr = "";
        if (day > 0) {
            showTimeStr += day + getContext().getString(R.string.tv_time_day);
        }

        if (TextUtils.isEmpty(showTimeStr)) {
            if (hour > 0) {
                showTimeStr += hour + getContext().getString(R.string.tv_time_hour);
            }
        } else {
            showTimeStr += hour + getContext().getString(R.string.tv_time_hour);
        }

        if (minute > 0) {//用这个数值标记是否选择了分钟
            showTimeStr += minute + getContext().getString(R.string.tv_time_minute);
        }
        if (TextUtils.isEmpty(showTimeStr)) {
            showTimeStr = 0 + getContext().getString(R.string.tv_time_minute);
            tvRecordTime.setText(showTimeStr);
            tvRecordingTime.setText(getContext().getString(R.string.tv_recording_time) + showTimeStr);
        } else {
            tvRecordTime.setText(showTimeStr);
            tvRecordingTime.setText(getContext().getString(R.string.tv_recording_time) + showTimeStr);
        }


        // Seconds: (1, 0, 30) gives (24 + 0) * 3600 + 30 * 60 = 88200, and the 1-hour default
        // gives 3600.
        recordTime = (day * 24 + hour) * 60 * 60 + minute * 60;

        LogUtil.i(TAG, showTimeStr + " | " + recordTime);

    }

    /**
     * 选择输出视频时长
     *
     * @param minute 分
     * @param second 秒
     */
    @Override
    public void onSelectOutputTime(int minute, int second) {
        this.outMinute = minute;
        this.outSecond = second;

        // Minutes and seconds appear only above 0, so (1, 0) shows just the minute part and (0, 0)
        // falls back to a 0-second label.
        String showTimeStr = "";
        if (minute > 0) {
            showTimeStr += minute + getContext().getString(R.string.tv_time_minute);
        }
        if (second > 0) {
            showTimeStr += second + getContext().getString(R.string.tv_time_second);
        }


        if (TextUtils.isEmpty(showTimeStr)) {
            showTimeStr = 0 + getContext().getString(R.string.tv_time_second);
            tvOutputTime.setText(showTimeStr);
            tvVideoDuration.setText(getContext().getString(R.string.tv_video_duration) + showTimeStr);
        } else {
            tvOutputTime.setText(showTimeStr);
            tvVideoDuration.setText(getContext().getString(R.string.tv_video_duration) + showTimeStr);
        }

        // E.g. (1, 30) gives 90 seconds; the start check needs at least 10.
        outVideoTime = minute * 60 + second;

        LogUtil.i(TAG, showTimeStr + " | " + outVideoTime);
    }


    /**
     * Scheduled start as epoch milliseconds, or 0 for an immediate start; it is the last argument
     * of timeMachineSet and tells the record button whether to call onTimeVideoStartRecord.
     */
    long starRecordTime = 0L;//存的毫秒

    /**
     * 选中开始录像时间
     *
     * @param flag   0 今天，1 明天
     * @param hour   小时
     * @param minute 分钟
     */
    @Override
    public void onStartRecordTime(int flag, int hour, int minute) {

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        String showTimeStr = "";
        // Today with the hour and the minute both not after now counts as immediate: at 14:30,
        // choosing today 14:20 gives the immediate label and a stored 0.
        if (flag == 0 && hour <= currentDate.get(Calendar.HOUR_OF_DAY) && minute <= currentDate.get(Calendar.MINUTE)) {
            showTimeStr = getContext().getString(R.string.tv_start_immediately_time);
            starRecordTime = 0;
        } else {
            if (flag == 0) {
                showTimeStr = getContext().getString(R.string.tv_start_today) + " " + hour + getContext().getString(R.string.tv_time_hour) + " " + minute + getContext().getString(R.string.tv_time_minute);
            } else if (flag == 1) {
                showTimeStr = getContext().getString(R.string.tv_start_tomorrow) + " " + hour + getContext().getString(R.string.tv_time_hour) + " " + minute + getContext().getString(R.string.tv_time_minute);
            }
            // Builds the local date plus flag days at hour:minute:00; Calendar's default lenient
            // mode rolls an out-of-range day into the next month, so a tomorrow pick on the last
            // day of a month still lands on the right date. E.g. tomorrow 08:05 stores the epoch
            // milliseconds of 08:05:00 on the next day.
            currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE) + flag, hour, minute, 0);
            starRecordTime = currentDate.getTimeInMillis();

            LogUtil.i(TAG, "是在开始录像时间 localTime : " + starRecordTime + " |  " + DateUtil.getStringDateByLong(starRecordTime));
        }

        // A flag other than 0 or 1 leaves the label unchanged, though starRecordTime is still
        // computed with that flag.
        if (!TextUtils.isEmpty(showTimeStr)) {
            tvRecordingStartTime.setText(showTimeStr);
        }
    }


    /**
     * RUNNING shows the opened panel with an end button and WAITING the waiting panel with a
     * cancel button, both disabling the two pickers with grey text; NULL shows the idle panel,
     * enables the pickers and restores the start button.
     */
    public void setMachineState(MACHINE_STAGE stage) {
        if (stage == MACHINE_STAGE.RUNNING) {

            llUnopenedLay.setVisibility(View.GONE);
            llOpenedLay.setVisibility(View.VISIBLE);
            viewPoint.setVisibility(View.VISIBLE);
            llWaitingLay.setVisibility(View.GONE);
            rlSelectRecordTimeLay.setEnabled(false);
            rlSelcetOutputTime.setEnabled(false);
            tvRecordTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
            tvOutputTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
            tvRecordBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_22_normal));
            tvRecordBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.style_final_white_text_color));
            tvRecordBtn.setText(getContext().getString(R.string.tv_end_recording));

        } else if (stage == MACHINE_STAGE.NULL) {


            llUnopenedLay.setVisibility(View.VISIBLE);
            llOpenedLay.setVisibility(View.GONE);
            viewPoint.setVisibility(View.GONE);
            llWaitingLay.setVisibility(View.GONE);
            rlSelectRecordTimeLay.setEnabled(true);
            rlSelcetOutputTime.setEnabled(true);
            tvRecordTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color));
            tvOutputTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_2_text_color));
            tvRecordBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bd_blue_22_normal));
            tvRecordBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
            tvRecordBtn.setText(getContext().getString(R.string.tv_start_recording));


        } else if (stage == MACHINE_STAGE.WAITING) {
            llUnopenedLay.setVisibility(View.GONE);
            llOpenedLay.setVisibility(View.GONE);
            viewPoint.setVisibility(View.VISIBLE);
            llWaitingLay.setVisibility(View.VISIBLE);
            rlSelectRecordTimeLay.setEnabled(false);
            rlSelcetOutputTime.setEnabled(false);
            tvRecordTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
            tvOutputTime.setTextColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
            tvRecordBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_blue_22_normal));
            tvRecordBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.style_final_white_text_color));
            tvRecordBtn.setText(getContext().getString(R.string.tv_cancel_record));

        }
    }


    /**
     * 设置当前屏幕封面图
     *
     * @param coverUtl 封面图地址
     */
    public void setCurrentScreenCapture(String coverUtl) {
        // An empty or null URL is ignored so the last cover stays; the stored value is the
        // fallback onTimeMachineStatusSuc uses when the server sends no image, and it is cleared
        // whenever start, end or cancel is sent.
        if (!TextUtils.isEmpty(coverUtl)) {
            this.currentCoverImage = coverUtl;
            ivCurrentVideo.setImageResource(currentCoverImage);
        }

    }

    private String mCaptureUrl = null;


    /******** TimeMachineHelper.TimeMachineStatusListener **********/
    @Override
    public void onTimeMachineStatusSuc(TimeMachineStatusBean timeMachineStartBean) {
        // Each reply clears the loader and the in-flight flag and shows the main content before
        // the job data is read.
        avLoadView.hide();

        isRequesting = false;

        llMainLay.setVisibility(View.VISIBLE);
        rlReqLayout.setVisibility(View.GONE);
        rlCloudValityLay.setVisibility(View.GONE);
        tvNetErr.setVisibility(View.GONE);


        if (null != timeMachineStartBean.getTime_machine()) {
            TimeMachineStatusBean.TimeMachineBean machineBean = timeMachineStartBean.getTime_machine();
            timeVideoId = machineBean.getId();

            if (machineBean.getState() == 0) {
                machineState = MACHINE_STAGE.RUNNING;
            } else if (machineBean.getState() == 2) {
                machineState = MACHINE_STAGE.WAITING;
            } else {
                machineState = MACHINE_STAGE.NULL;
            }
            setMachineState(machineState);

            // Only a running job gets a countdown: the timer starts from time_left seconds, and
            // the stored record and output lengths are turned back into picker values through
            // timeLeft.
            if (machineState == MACHINE_STAGE.RUNNING) {
                tvRecordBtn.setText(getContext().getString(R.string.tv_end_recording));
                machineBean.getRecord_time();
                mTimeLeft = machineBean.getTime_left();//剩余时间
                mTimerTask.postDelayed(1000, mTimeLeft);
                tvTimeLeft.setText(covertLeftTime(timeLeft(mTimeLeft)));//剩余时间
                tvTimeLeft.setVisibility(View.VISIBLE);

                // E.g. a record_time of 7200 splits into (0, 2, 0) and fills the record label and
                // recordTime.
                TimeBean timeBean = timeLeft(machineBean.getRecord_time());
                onSelectRecordTime(timeBean.day, timeBean.hour, timeBean.minute);

                // Called after the record time on purpose: onSelectRecordTime may reset the output
                // to 10 seconds, and this call restores the server's value.
                timeBean = timeLeft(machineBean.getOut_video_time());
                onSelectOutputTime(timeBean.minute, timeBean.second);

                // A server image is loaded through setEncryptedData with the device serial and the
                // job id; without one, the cached capture or else the default picture is shown.
                if (!TextUtils.isEmpty(machineBean.getImage_url())) {
                    mCaptureUrl = machineBean.getImage_url();
                    ivCurrentVideo.setEncryptedData(devicesBean.getSn(), machineBean.getId(), machineBean.getImage_url(), R.mipmap.pl_img_home);
                } else {
                    mCaptureUrl = null;
                    LogUtil.i(TAG, "=== mCaptureUrl is null. === ");
                    if (!TextUtils.isEmpty(currentCoverImage)) {
                        ivCurrentVideo.setImageResource(currentCoverImage);
                    } else {
                        ivCurrentVideo.setImageResource(R.mipmap.pl_img_home);
                    }
                }
            } else {
                // Waiting or idle jobs stop any running countdown and hide its label.
                if (null != mTimerTask) {
                    mTimerTask.stopPostDelay();
                    tvTimeLeft.setVisibility(View.GONE);
                }
            }
        } else {
            // With no time_machine object, the view is reset to NULL (idle).
            machineState = MACHINE_STAGE.NULL;
            if (null != mTimerTask) {
                mTimerTask.stopPostDelay();
                tvTimeLeft.setVisibility(View.GONE);
            }
            setMachineState(machineState);
        }

    }

    /**
     * Shows the retry text tagged time_machine, so a tap repeats the status request rather than
     * the package check.
     */
    @Override
    public void onTimeMachineStatusFailed(String errorMsg) {
        if (null != avLoadView) {
            avLoadView.hide();
        }

        llMainLay.setVisibility(View.GONE);
        rlReqLayout.setVisibility(View.VISIBLE);
        rlCloudValityLay.setVisibility(View.GONE);
        tvNetErr.setVisibility(View.VISIBLE);
        tvNetErr.setTag("time_machine");
        isRequesting = false;
    }

    /******** TimeMachineHelper.TimeMachineSetListener **********/
    @Override
    public void onSetTimeMachineSuc(int startState) {
        // Reloads status straight from the helper instead of through getTimeMachineStatus, so the
        // current panel stays visible; isRequesting is already false, so the button reacts again
        // before the status reply arrives.
        isRequesting = false;
        machineHelper.getTimeMachineStatus(devicesBean.getId());
    }

    @Override
    public void onSetTimeMachineFailed(String errorMsg, int startState) {
        // The job state is not reloaded on failure, so the panel keeps the state it showed before
        // the tap.
        if (null != avLoadView) {
            avLoadView.hide();
        }
        isRequesting = false;
        ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));

    }


    /**
     * 获取定时录像详情
     *
     * @param dataBean
     */
    @Override
    public void onGetTimeMachineDetailsSuc(TimeMachineDetailsBean dataBean) {

        if (null != avLoadView) {
            avLoadView.hide();
        }

        // Needs code 2000 and at least one image; otherwise the user is told to wait for the
        // device upload and nothing opens.
        if (null == dataBean || dataBean.getCode() != 2000 || null == dataBean.getImages() || dataBean.getImages().size() <= 0) {
            ToastUtils.MyToastCenter(getContext().getString(R.string.tv_wait_dev_upload_image));
            return;
        }

        // The play screen gets a record built from the job id and the device's name and logo, with
        // state 0.
        TimeMachineListBean.RecordsBean recordsBean = new TimeMachineListBean.RecordsBean();
        recordsBean.setId(timeVideoId);
        recordsBean.setDeviceName(devicesBean.getDev_name());
        recordsBean.setCoverUrl(devicesBean.getLogo());
        recordsBean.setName(devicesBean.getDev_name());
        recordsBean.setState(0);


        Intent intent = new Intent(getContext(), TimeVideoPlayActivity.class);
        intent.putExtra("recordsBean", recordsBean);
        getContext().startActivity(intent);

    }

    @Override
    public void onGetTimeMachineDetailsFailed(String errorMsg) {
        if (null != avLoadView) {
            avLoadView.hide();
        }
        ToastUtils.MyToastCenter(getContext().getString(R.string.net_err_and_try));
    }

    /**
     * 拿到云存储信息
     *
     * @param bean 数据bean
     * @param code 状态码
     */
    @Override
    public void onSuccCloudVality(CloudValityBean bean, int code) {
        // Only code 2000 counts as a valid reply; a null bean or any other code goes to
        // onErrorCloudVality with the bean's message when there is one.
        if (null != bean && bean.getCode() == 2000) {
            if (null != avLoadView) {
                avLoadView.hide();
            }
            isRequesting = false;

            // storage_received 0 shows the receive notice; otherwise an end_time before the
            // current epoch milliseconds shows the buy notice, and a later one unlocks the
            // recording controls.
            if (bean.getStorage_received() == 0) { //未领取
                setCloudValityStatus(1);
            } else {//已领取
                if (bean.getEnd_time() < System.currentTimeMillis()) {//过期
                    setCloudValityStatus(2);
                } else {//有结束 || 有时间
                    setCloudValityStatus(3);
                }
            }
        } else {
            onErrorCloudVality(null != bean ? bean.getMsg() : null, code);
        }

    }

    /**
     * 获取失败方法
     *
     * @param msg
     * @param code
     */
    @Override
    public void onErrorCloudVality(String msg, int code) {
        if (null != avLoadView) {
            avLoadView.hide();
        }
        // Flag 0 shows the retry text tagged for the package check.
        setCloudValityStatus(0);
        isRequesting = false;
    }


    /**
     * 设置到期状态
     *
     * @param flag 0 异常，1未领取，2已过期，3可以定时航海
     */
    public void setCloudValityStatus(int flag) {
        if (flag == 0) {//网络异常
            llMainLay.setVisibility(View.GONE);
            rlReqLayout.setVisibility(View.VISIBLE);
            tvNetErr.setVisibility(View.VISIBLE);
            rlCloudValityLay.setVisibility(View.GONE);
            tvNetErr.setTag("cloud_vality");
        } else if (flag == 1) {//未领取
            llMainLay.setVisibility(View.GONE);
            rlReqLayout.setVisibility(View.GONE);
            tvNetErr.setVisibility(View.GONE);
            rlCloudValityLay.setVisibility(View.VISIBLE);
            tvBuyCloud.setTag("receive");
            tvBuyCloud.setText(getClickableSpan(1));
            tvBuyCloud.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (flag == 2) {//过期
            llMainLay.setVisibility(View.GONE);
            rlReqLayout.setVisibility(View.GONE);
            tvNetErr.setVisibility(View.GONE);
            rlCloudValityLay.setVisibility(View.VISIBLE);
            tvBuyCloud.setTag("buy");
            tvBuyCloud.setText(getClickableSpan(2));
            tvBuyCloud.setMovementMethod(LinkMovementMethod.getInstance());
        } else {//定时航海可以使用了
            // Any flag other than 0, 1 or 2 marks the package usable and goes straight on to the
            // status request; the tag is set afterwards so a failed status reply is retried as a
            // status request.
            cloudStorageIsUsing = true;
            getTimeMachineStatus();
            tvNetErr.setTag("time_machine");//可以再次重试
        }
    }


    /**
     * 倒计时
     */
    public TimeBean timeLeft(long time) {

        // Splits seconds into parts: 90061 gives 1 day (86400), the 3661 left gives 1 hour, and
        // the 61 left gives 1 minute and 1 second.
        int dayTemp = (int) time / (60 * 60 * 24);//天
        int hourTemp = (int) ((time % (60 * 60 * 24)) / (60 * 60));//时
        int minuteTemp = (int) (((time % (60 * 60 * 24)) % (60 * 60)) / 60);//分
        int secondTemp = (int) (((time % (60 * 60 * 24)) % (60 * 60)) % 60);//秒
        TimeBean timeBean = new TimeBean();
        timeBean.day = dayTemp;
        timeBean.hour = hourTemp;
        timeBean.minute = minuteTemp;
        timeBean.second = secondTemp;
        return timeBean;
    }


    /**
     * Holder for the four parts produced by timeLeft; the picker handlers and covertLeftTime read
     * from it.
     */
    class TimeBean {
        int day;
        int hour;
        int minute;
        int second;
    }

    /**
     * Formats a countdown with two-digit fields, dropping leading zero parts; once a higher part
     * is shown every lower one follows, days joined by a space and the rest by colons. E.g. 1d 1h
     * 1m 1s gives 01 01:01:01, 0d 1h 1m 0s gives 01:01:00, and 45 seconds gives 45, which is then
     * put into the tv_time_left format.
     */
    public String covertLeftTime(TimeBean timeBean) {
        int day = timeBean.day;
        int hour = timeBean.hour;
        int minute = timeBean.minute;
        int second = timeBean.second;

        String timeStr = "";
        if (day > 0) {
            timeStr = String.format(Locale.CHINA, "%02d", day);
        }

        if (TextUtils.isEmpty(timeStr)) {
            if (hour > 0) {
                timeStr = String.format(Locale.CHINA, "%02d", hour);
            }
        } else {
            timeStr += " " + String.format(Locale.CHINA, "%02d", hour);
        }

        if (TextUtils.isEmpty(timeStr)) {
            if (minute > 0) {
                timeStr = String.format(Locale.CHINA, "%02d", minute);
            }
        } else {
            timeStr += ":" + String.format(Locale.CHINA, "%02d", minute);
        }

        if (TextUtils.isEmpty(timeStr)) {
            timeStr = String.format(Locale.CHINA, "%02d", second);
        } else {
            timeStr += ":" + String.format(Locale.CHINA, "%02d", second);
        }

        return String.format(Locale.CHINA, getContext().getString(R.string.tv_time_left), timeStr);
    }


    @Override
    public void OnTimerRun() {
        // Runs on each timer callback; at 1 second or less it asks the server for fresh status and
        // stops the timer instead of updating the label, e.g. 2 drops to 1 and triggers the
        // reload.
        mTimeLeft--;
        if (mTimeLeft <= 1) {
            LogUtil.i(TAG, "== OnTimerRun (mTimeLeft <= 0) ==");
            if (null != machineHelper && null != devicesBean) {
                machineHelper.getTimeMachineStatus(devicesBean.getId());
            }

            if (null != mTimerTask) {
                mTimerTask.stopPostDelay();
            }

        } else {
            tvTimeLeft.setText(covertLeftTime(timeLeft(mTimeLeft)));//剩余时间

        }

    }

    @Override
    public void OnTimerFinished() {
        // When the timer ends on its own, status is reloaded so the panel follows the server.
        LogUtil.i(TAG, "== OnTimerFinished ==");
        if (null != machineHelper && null != devicesBean) {
            machineHelper.getTimeMachineStatus(devicesBean.getId());
        }

    }


    /**
     * Host callbacks: onBuyCloudStoragePackage receives the receive or buy tag with the device id,
     * and onTimeVideoStartRecord fires just before an immediate start is sent.
     */
    public interface TimeVideoListener {

        void onBuyCloudStoragePackage(String flag, String deviceId);

        void onTimeVideoStartRecord();
    }
}
