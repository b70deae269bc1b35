/*
 * Lets the user choose when a camera channel may send alarm pushes: all day, daytime, night, or a
 * custom window. On creation it requests the channel's push configuration through
 * DevPushconfigHelper. The onGetDevCfgV3Suc callback stores the alarm options, sensitivity and
 * sleep ranges, marks the matching row, and allows saving. A row click or a picker selection turns
 * the chosen local detection window into UTC sleep ranges that cover the rest of the day, and
 * setPushconfig sends them with the loaded options. The action field is set before each request
 * and tells onSetDevCfgSuc which row to mark once the save succeeds.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.prilalix.views.TimePushPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean.PushconfigBean;
import com.dortavio.camera.bean.DevpushConfigBean.PushconfigBean.SleepTimeRangeBean;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.UTCTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnSelectedListener for the custom-time picker and DevPushconfigView for the helper's
 * get and set callbacks, and all of these update the same fields.
 */
public class DevSetPushtimeActivity extends BaseActivity implements TimePushPopWindow.OnSelectedListener, DevPushconfigView {

    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.tv3_content)
    TextView tv3Content;
    @BindView(R.id.rlLay3)
    RelativeLayout rlLay3;
    @BindView(R.id.rlLay4)
    RelativeLayout rlLay4;
    @BindView(R.id.iv_select_4)
    ImageView ivSelect4;

    private String TAG = DevSetPushtimeActivity.class.getSimpleName();
    private DevicesBean deviceBean;
    private LoadingDialog progressHUD;
    /**
     * Hour and minute indices the picker opens at, always in local time; setPopWindowIndex fills
     * them, and an all-day load resets them to 0.
     */
    private int startHIndex;
    private int endHIndex;
    private int startMIndex;
    private int endMIndex;

    /**
     * Sensitivity is only carried through: it is replaced by the loaded level and sent back
     * unchanged on each save.
     */
    private int mSensitivity = 1;
    private int mChannelId = 0;        //v3IpC The channel
    /**
     * 0 means no sleep ranges apply (all-day detection); 1 means mSleepTimeRange lists the UTC
     * times at which the device does not push.
     */
    private int mSleepenable = 0;
    /**
     * UTC sleep ranges sent to the device; both the load callback and setPushTimeConfig clear and
     * refill this list.
     */
    private ArrayList<SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    List<SleepTimeRangeBean> sleepConfig = new ArrayList<SleepTimeRangeBean>();
    private TimePushPopWindow timePopWindow;
    private DevPushconfigHelper pushconfigHelper;
    private int action = 0;//时间策略标识；0-未设置时间；1-全天侦测；2-白天侦测；3-自定义；4-夜间侦测

    /**
     * The ranges last built by setPushTimeConfig; sleepTime2 stays null when one range covers the
     * whole gap, and setSelectView reads both for the custom case.
     */
    SleepTimeRangeBean sleepTime1 ;
    SleepTimeRangeBean sleepTime2 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_setpushtime);
        setTvTitle(getString(R.string.push_time_title));
        // The helper must exist before initData, which starts the load request through it.
        pushconfigHelper=new DevPushconfigHelper(this);
        initData();
        initView();
    }

    private void initData() {
        // deviceBean is dereferenced right away; its serial number identifies the device in both
        // the load and save requests.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        mChannelId = getIntent().getIntExtra("channelId", 0);        //v3 设备通道号
        progressHUD = new LoadingDialog(this);
        progressHUD.setLoadingAVColor(R.color.style_blue_2_color);
        // The dialog stays up until one of the get callbacks dismisses it.
        progressHUD.show();
        pushconfigHelper.getV3DevPushConfig(deviceBean.getSn(), mChannelId);
    }

    private void initView() {
        ivSelect1.setVisibility(View.INVISIBLE);
        ivSelect2.setVisibility(View.INVISIBLE);
        ivSelect3.setVisibility(View.INVISIBLE);
        timePopWindow = new TimePushPopWindow(this);
        timePopWindow.setOnSelectedListener(this);
    }

    @OnClick({R.id.rlLay1, R.id.rlLay2, R.id.rlLay3,R.id.rlLay4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLay1:
                UMenEventManager.setClickSetAlarmTuiAllDay();
                // action is set before the request so that onSetDevCfgSuc marks the right row.
                action = 1;
                // All-day detection sends sleep disabled with an empty range list, and the picker
                // is reset to 00:00 - 00:00.
                mSleepenable=0;
                mSleepTimeRange.clear();
                setPushconfig();
                setPopWindowIndex("00:00:00", "00:00:00");
                break;
            case R.id.rlLay2:
                UMenEventManager.setClickSetAlarmTuiDay();
                action = 2;
                // These exact local strings are what setPushTimeView recognises as the daytime
                // preset when the setting is read back.
                setPushTimeConfig("08:00:00", "19:59:59");
                break;
            case R.id.rlLay4:
                UMenEventManager.setClickSetAlarmTuiNight();
                action = 4;
                setPushTimeConfig("20:00:00", "07:59:59");
                break;
            case R.id.rlLay3:
                UMenEventManager.setClickSetAlarmTuiCustom();
                action = 3;
                // Custom only opens the picker at the current window; the save is sent from
                // OnSelected once the user picks a time.
                timePopWindow.showPopupWindow(startHIndex, startMIndex, endHIndex, endMIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Alarm type bits read from the device and masked to the types this device supports; they are
     * sent back unchanged on every save.
     */
    private int alarmOptions;
    /**
     * Becomes true only after a successful load; until then setPushconfig refuses to send, so
     * unloaded default values are not written.
     */
    private boolean configLoaded = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(pushconfigHelper!=null){
            pushconfigHelper.onDestory();
        }
    }

    /**
     * Converts a local detection window into UTC sleep ranges that cover the rest of the day, then
     * saves them. Each UTC time is compared as minutes since midnight (hour*60+minute), and a time
     * that does not split into three parts counts as 0. If the end falls before the start in UTC,
     * the window wraps midnight and one sleep range from end to start is enough. Otherwise sleep
     * is split into 00:00:00 to start and end to 23:59:59.
     */
    private void setPushTimeConfig(String startLocalTime, String endLoaclTime) {
        mSleepenable = 1;
        // The fields are reset so that setSelectView does not read a stale sleepTime2 after a
        // one-range result.
        sleepTime1 = null;
        sleepTime2 = null;
        mSleepTimeRange.clear();
        String utc_startETime = UTCTime.getUTCTimeByLocalTime(startLocalTime, DateUtil.DEFAULT_TIME_FORMAT);
        String[] sTimeArray = utc_startETime.split(":");
        long start_etime_l = 0;
        if (sTimeArray.length == 3) {
            start_etime_l = Integer.valueOf(sTimeArray[0]) * 60 + Integer.valueOf(sTimeArray[1]);
        }

        String utc_endBTime = UTCTime.getUTCTimeByLocalTime(endLoaclTime, DateUtil.DEFAULT_TIME_FORMAT);
        String[] eTimeArray = utc_endBTime.split(":");
        long end_btime_l = 0;
        if (eTimeArray.length == 3) {
            end_btime_l = Integer.valueOf(eTimeArray[0]) * 60 + Integer.valueOf(eTimeArray[1]);
        }
        LogUtil.i(TAG, "startLocalTime = " + startLocalTime + " , utc_startETime = " + utc_startETime);
        LogUtil.i(TAG, "endLoaclTime = " + endLoaclTime + " , utc_endBTime = " + utc_endBTime);

        sleepTime1 = new SleepTimeRangeBean();

        // Example at UTC+0: daytime gives start 480 and end 1199, so two ranges, 00:00:00-08:00:00
        // and 19:59:59-23:59:59. Night gives start 1200 and end 479, so one range,
        // 07:59:59-20:00:00.
        if (end_btime_l < start_etime_l) {
            sleepTime1.setBsleeptime(utc_endBTime);
            sleepTime1.setEsleeptime(utc_startETime);
            mSleepTimeRange.add(sleepTime1);
        } else {
            sleepTime1.setBsleeptime("00:00:00");
            sleepTime1.setEsleeptime(utc_startETime);
            mSleepTimeRange.add(sleepTime1);

            sleepTime2 = new SleepTimeRangeBean();
            sleepTime2.setBsleeptime(utc_endBTime);
            sleepTime2.setEsleeptime("23:59:59");
            mSleepTimeRange.add(sleepTime2);
        }

        // The picker indices take the local times, not the UTC ones.
        setPopWindowIndex(startLocalTime, endLoaclTime);
        setPushconfig();
    }

    /**
     * Sends the current options, sensitivity and sleep settings; the result arrives in
     * onSetDevCfgSuc or onSetDevCfgFailed.
     */
    public void setPushconfig() {
        if (!configLoaded) {
            ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
            return;
        }
        progressHUD.show();
        pushconfigHelper.setDevPushV3Config(deviceBean.getSn(),mChannelId,alarmOptions,mSensitivity,mSleepenable,mSleepTimeRange);
    }

    /**
     * Marks the row for the action just saved. For custom, it rebuilds the local window from the
     * ranges setPushTimeConfig made: the start is the first range's end, and the end is the first
     * range's begin, or the second range's begin when there are two ranges.
     */
    private void setSelectView() {
        if (action == 0) {
            ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
        } else if (action == 1) {
            ivSelect1.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);

            tv3Content.setText(getString(R.string.choose_the_time_detection));
        } else if (action == 2) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);

            tv3Content.setText(getString(R.string.choose_the_time_detection));
        }else if(action == 4){
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.VISIBLE);

            tv3Content.setText(getString(R.string.choose_the_time_detection));
        }else if (action == 3) {
            if (mSleepenable == 0) {//全天侦测
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
                tv3Content.setText(getString(R.string.choose_the_time_detection));
            } else {
                if (sleepTime2 == null) {
                    setPushTimeView(UTCTime.getLocalZoneTimeString(sleepTime1.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT), UTCTime.getLocalZoneTimeString(sleepTime1.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
                } else {
                    setPushTimeView(UTCTime.getLocalZoneTimeString(sleepTime1.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT), UTCTime.getLocalZoneTimeString(sleepTime2.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
                }
            }
        }
    }

    @Override
    public void OnSelected(String startHour, String startMinute, String endHour, String endMinute) {
        // The start gets second 00 and the end gets second 59, so the end minute is fully
        // included; for example, 09:30 to 17:45 becomes 09:30:00 - 17:45:59.
        setPushTimeConfig(startHour + ":" + startMinute + ":00", endHour + ":" + endMinute + ":59");
    }

    @Override
    public void onSetDevCfgSuc() {
        if(progressHUD!=null)progressHUD.dismiss();
        setSelectView();
    }

    @Override
    public void onSetDevCfgFailed(String result) {
        if(progressHUD!=null)progressHUD.dismiss();
        // setSelectView is not called on failure, so the marked row does not change.
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetDevCfgFailed(String result) {
        if(progressHUD!=null)progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetDevCfgV3Suc(PushconfigBean bean) {
        if(progressHUD!=null)progressHUD.dismiss();
        alarmOptions=bean.getAlarmTypeOptions();
        // Keeps only the alarm type bits that this device supports.
        alarmOptions=alarmOptions&MnKitAlarmType.getAllAlarmOptionByDevice(deviceBean);
        mSensitivity=bean.getLevel();
        mSleepenable=bean.getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(bean.getSleep_time_range());
        // Saves are allowed from this point on.
        configLoaded = true;

        //全天侦测
        if(mSleepenable==0 || mSleepTimeRange.size()==0){
            // Sleep disabled or an empty range list means all-day detection, so row 1 is marked
            // and the picker starts at 00:00.
            ivSelect1.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            startHIndex=0;
            startMIndex=0;
            endHIndex=0;
            endMIndex=0;
            return;
        }

        // One range means detection wraps midnight: it starts where sleep ends and stops where
        // sleep begins, with each time turned back into local time.
        if(mSleepTimeRange.size()==1){
            // These locals shadow the sleepTime fields, which keep whatever setPushTimeConfig last
            // built.
            SleepTimeRangeBean sleepTime1 = mSleepTimeRange.get(0);
            String b_sleeptime1= sleepTime1.getBsleeptime();
            String e_sleeptime1= sleepTime1.getEsleeptime();

            setPushTimeView(UTCTime.getLocalZoneTimeString(e_sleeptime1,DateUtil.DEFAULT_TIME_FORMAT),UTCTime.getLocalZoneTimeString(b_sleeptime1,DateUtil.DEFAULT_TIME_FORMAT));

        }else if(mSleepTimeRange.size()==2){
            SleepTimeRangeBean sleepTime1 = mSleepTimeRange.get(0);
            SleepTimeRangeBean sleepTime2 = mSleepTimeRange.get(1);
            String b_sleeptime1 = sleepTime1.getBsleeptime();
            String e_sleeptime1 = sleepTime1.getEsleeptime();

            String b_sleeptime2 = sleepTime2.getBsleeptime();
            String e_sleeptime2 = sleepTime2.getEsleeptime();

            //保证有序性   b_sleeptime1 -->e_sleeptime1     b_sleeptime2 -->e_sleeptime2
            //b_sleeptime1  "00:00:00"   e_sleeptime2 "23:59:59"
            String sleep1BTime,sleep2ETime;
            // The two ranges may arrive in either order. With the 00:00:00 range first, detection
            // starts at its end and stops at the second range's begin; otherwise the roles swap.
            // For example, [19:59:59-23:59:59, 00:00:00-08:00:00] gives a start of 08:00:00 and an
            // end of 19:59:59 at UTC+0.
            if ("00:00:00".equals(b_sleeptime1) && "23:59:59".equals(e_sleeptime2)) {
                sleep1BTime = b_sleeptime2;
                sleep2ETime = e_sleeptime1;

            } else {
                sleep1BTime = b_sleeptime1;
                sleep2ETime = e_sleeptime2;
            }
            setPushTimeView(UTCTime.getLocalZoneTimeString(sleep2ETime,DateUtil.DEFAULT_TIME_FORMAT),UTCTime.getLocalZoneTimeString(sleep1BTime,DateUtil.DEFAULT_TIME_FORMAT));
        }
    }

    /**
     * Takes a local detection start and end and marks the daytime or night preset when the strings
     * match exactly. Otherwise it marks custom and shows the window as HH:mm - HH:mm. In every
     * case it moves the picker to this window.
     */
    private void setPushTimeView(String sleep1Etime,String sleep2Btime){
        if ("08:00:00".equals(sleep1Etime) && "19:59:59".equals(sleep2Btime)) {
            LogUtil.i(TAG,"sleep1Etime : "+sleep1Etime);
            LogUtil.i(TAG,"sleep2Btime : "+sleep2Btime);
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);

            tv3Content.setText(getString(R.string.choose_the_time_detection));
        } else if("20:00:00".equals(sleep1Etime) && "07:59:59".equals(sleep2Btime)){
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.VISIBLE);
            tv3Content.setText(getString(R.string.choose_the_time_detection));
        } else {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.VISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);

            // A string that does not split into three parts is shown as 00.
            String[] sPlanTimeArray = sleep1Etime.split(":");
            int sPlanHour = 0, sPlanMinute = 0;
            if (sPlanTimeArray.length == 3) {
                sPlanHour = Integer.valueOf(sPlanTimeArray[0]);
                sPlanMinute = Integer.valueOf(sPlanTimeArray[1]);
            }

            String[] ePlanTimeArray = sleep2Btime.split(":");
            int ePlanHour = 0, ePlanMinute = 0;
            if (ePlanTimeArray.length == 3) {
                ePlanHour = Integer.valueOf(ePlanTimeArray[0]);
                ePlanMinute = Integer.valueOf(ePlanTimeArray[1]);
            }

            String strTime = String.format(Locale.CHINA, "%02d:%02d - %02d:%02d", sPlanHour, sPlanMinute, ePlanHour, ePlanMinute);
            LogUtil.i(TAG,"strTime : "+strTime);
            tv3Content.setText(getString(R.string.custom_time_period)+strTime);
        }

        setPopWindowIndex(sleep1Etime,sleep2Btime);
    }

    /**
     * Sets the picker's starting hour and minute from HH:mm:ss strings; a string that does not
     * split into three parts leaves the old indices.
     */
    public void setPopWindowIndex(String etime,String btime){
        String[] sTimeArray = etime.split(":");
        if (sTimeArray.length == 3) {
            startHIndex = Integer.valueOf(sTimeArray[0]);
            startMIndex = Integer.valueOf(sTimeArray[1]);
        }
        String[] eTimeArray = btime.split(":");
        if (eTimeArray.length == 3) {
            endHIndex = Integer.valueOf(eTimeArray[0]);
            endMIndex = Integer.valueOf(eTimeArray[1]);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK=true;
    }
}
