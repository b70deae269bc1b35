/*
 * Lets the user add, edit or delete one alarm time period on one weekday of a device's weekly
 * schedule. The intent supplies the device, the alarm type, the existing period (absent when
 * adding), the weekday and the index of the period in that day's list. Start and end times come
 * back from RecordPlanTimeWindow through onRecordTime, and repeat days come back from
 * RecordPlanDayWindow through onRecordDay. Saving or deleting first edits the shared weekly
 * schedule held by TimeScheduleBeanTools, then sends the whole week through AlarmPlanPersenter.
 * The screen closes only in onSetAlarmPlanSuc, after synchronousData has run.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.bean.AlarmPlanBean;
import com.dev.config.bean.TimeScheduleBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.RecordPlanDayWindow;
import com.prilalix.views.RecordPlanDayWindow.WeakDay;
import com.prilalix.views.RecordPlanDayWindow.WeakDayData;
import com.prilalix.views.RecordPlanTimeWindow;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.recordlan.alarm.AlarmPlanPersenter;
import com.dortavio.camera.presenter.recordlan.alarm.AlarmPlanView;
import com.dortavio.camera.utils.ToastUtils;

import java.util.List;

public class DevSetAlarmPlanModifyActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener, RecordPlanTimeWindow.OnRecordTimeListener, RecordPlanDayWindow.OnRecordDayListener, AlarmPlanView {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.siv_start_time)
    SettingItemView sivStartTime;
    @BindView(R.id.siv_end_time)
    SettingItemView sivEndTime;
    @BindView(R.id.siv_repeat_day)
    SettingItemView sivRepeatDay;
    @BindView(R.id.rl_delet_lay)
    RelativeLayout rlDeletLay;
    private DevicesBean deviceBean;
    /**
     * Read from the "MnKitAlarmType" extra with default 0, and passed unchanged to every
     * setAlarmPlan call.
     */
    int kitAlarmType;
    private AlarmPlanPersenter alarmPlanPersenter;
    private RecordPlanTimeWindow recordPlanWindow;
    private RecordPlanDayWindow planDayWindow;
    /**
     * Null until the repeat-day window reports a choice; a null or empty day list means only the
     * entry weekday is written on save.
     */
    private WeakDayData mWeakDayData;
    private LoadingDialog loadingDialog;
    /**
     * The period being edited. Null means add mode, which sets the title, hides the delete row and
     * makes save append instead of replace.
     */
    TimeScheduleBean mVideoPlanBean;
    /**
     * Times are kept as zero-padded HH:mm:ss. The defaults cover the whole day, so a new period
     * starts as 00:00:00 to 23:59:59 until the user changes it.
     */
    private String startTime = "00:00:00";
    private String endTime = "23:59:59";
    /**
     * Together with index, this locates the edited period: list number weekday in the tool's
     * weekly list, position index within it. Both default to 0.
     */
    private int weekday;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_alarm_plan_modify);
        setTvTitle(getString(R.string.tv_edit_time_period));
        setRight(getString(R.string.set_name_story));
        setRightClickListener(this);
        // The device's serial number from this extra is sent with every save and delete.
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        kitAlarmType = getIntent().getIntExtra("MnKitAlarmType", 0);
        mVideoPlanBean = (TimeScheduleBean) getIntent().getSerializableExtra("VideoPlanBean");
        weekday = getIntent().getIntExtra("weekday", 0);
        index = getIntent().getIntExtra("index", 0);
        // Add mode keeps the default times; edit mode copies the existing period's times so saving
        // unchanged values rewrites the same range.
        if (mVideoPlanBean == null) {
            rlDeletLay.setVisibility(View.GONE);
            setTvTitle(getString(R.string.tv_add_time_period));
        } else {
            rlDeletLay.setVisibility(View.VISIBLE);
            startTime = mVideoPlanBean.getStartTime();
            endTime = mVideoPlanBean.getEndTime();
        }
        // Only HH:mm is shown, but the full HH:mm:ss value is what gets saved.
        sivStartTime.setRightText(getLocalTime(startTime));
        sivEndTime.setRightText(getLocalTime(endTime));
        loadingDialog = new LoadingDialog(this);
        recordPlanWindow = new RecordPlanTimeWindow(this);
        recordPlanWindow.setRecordTimeListener(this);
        planDayWindow = new RecordPlanDayWindow(this);
        // The day window opens with the entry weekday preselected.
        planDayWindow.setRecordDayListener(this).setDefaultWeakDay(weekday);
        alarmPlanPersenter = new AlarmPlanPersenter(this);
    }

    @OnClick({R.id.rl_delet_lay, R.id.siv_start_time, R.id.siv_end_time, R.id.siv_repeat_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rl_delet_lay:
                // Removes the entry at index from the weekday's list in the shared tool, then
                // sends the whole week. If the send fails, the screen stays open and
                // synchronousData is not called.
                TimeScheduleBeanTools.getInstance().delTimeByDay(weekday, index);
                List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
                alarmPlanPersenter.setAlarmPlan( deviceBean.getSn(), kitAlarmType, timeScheduleList);
                break;
            case R.id.siv_start_time:
                // mode 1: start time
                recordPlanWindow.showPopupWindow(startTime, 1);
                break;
            case R.id.siv_end_time:
                // mode 2: end time
                recordPlanWindow.showPopupWindow(startTime, 2);
                break;
            case R.id.siv_repeat_day:
                // Picked days arrive in onRecordDay and are stored for the next save.
                planDayWindow.showPopupWindow(weekday);
                break;
        }
    }

    @Override
    public void onRightTitleItemClock() {
        // This is a plain string comparison. It orders correctly only because both values are
        // zero-padded HH:mm:ss. The period must end strictly after it starts, so 08:00 to 08:00 is
        // rejected.
        if(startTime.equals(endTime) || startTime.compareTo(endTime) >= 0){
            ToastUtils.MyToastCenter(getString(R.string.tv_invalid_recording_time_period));
            return;
        }
        // A new bean is built on each save and always marked enabled, even when editing an
        // existing period.
        TimeScheduleBean bean = new TimeScheduleBean();
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setEnable(true);

        // No repeat days were chosen, so only the entry weekday changes: the period at index is
        // replaced when editing, or a new one is appended when adding.
        if(mWeakDayData == null || mWeakDayData.getWeakDays() == null || mWeakDayData.getWeakDays().size() == 0){
            if(mVideoPlanBean == null){
                TimeScheduleBeanTools.getInstance().addTimeScheduleByWeekday(weekday, bean);
            }else{
                TimeScheduleBeanTools.getInstance().modifyTimeScheduleByWeekday(weekday, index, bean);
            }
        }else{
            // Each selected day gets the period. When editing, only the original weekday replaces
            // its entry at index, and the other days get it appended. For example, editing
            // Monday's period 2 with Monday and Wednesday ticked replaces Monday's entry 2 and
            // adds one to Wednesday. If Monday is not ticked, its old entry stays as it was.
            for(WeakDay weakDay : mWeakDayData.getWeakDays()){
                if(weakDay.isSelect()){
                    if(mVideoPlanBean == null){
                        TimeScheduleBeanTools.getInstance().addTimeScheduleByWeekday(weakDay.getWeakDay(), bean);
                    }else{
                        if(weekday == weakDay.getWeakDay()){
                            TimeScheduleBeanTools.getInstance().modifyTimeScheduleByWeekday(weakDay.getWeakDay(), index, bean);
                        }else{
                            TimeScheduleBeanTools.getInstance().addTimeScheduleByWeekday(weakDay.getWeakDay(), bean);
                        }
                    }
                }
            }
        }
        // The full seven-day list is always sent, not just the days that changed.
        List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
        alarmPlanPersenter.setAlarmPlan( deviceBean.getSn(), kitAlarmType, timeScheduleList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alarmPlanPersenter != null) {
            alarmPlanPersenter.onDestory();
        }
    }

    @Override
    public void onRecordTime(String time, int mode) {
        // Any mode other than 1 is treated as the end time, matching the 1 and 2 passed to
        // showPopupWindow.
        if(mode == 1){
            startTime = time;
            sivStartTime.setRightText(getLocalTime(time));
        }else{
            endTime = time;
            sivEndTime.setRightText(getLocalTime(time));
        }
    }

    @Override
    public void onRecordDay(WeakDayData weakDayData) {
        this.mWeakDayData = weakDayData;
        sivRepeatDay.setRightText(weakDayData.getDescription());
    }

    /**
     * Turns a stored HH:mm:ss value into its HH:mm display form, for example "08:30:00" becomes
     * "08:30".
     */
    public String getLocalTime(String sourceTime){
        // HH:mm:ss -> HH:mm
        if("23:59:59".equals(sourceTime)){
            return "23:59";
        }
        // A value without a colon is returned unchanged, for example "0800" stays "0800".
        String[] split = sourceTime.split(":");
        if(split.length >= 2){
            return split[0] + ":" + split[1];
        }else{
            return sourceTime;
        }
    }

    @Override
    public void showProgress() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetAlarmPlanSuc(AlarmPlanBean bean) {

    }

    @Override
    public void onGetAlarmPlanFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * synchronousData is reached only here, after the device accepted the plan, and the screen
     * then closes.
     */
    @Override
    public void onSetAlarmPlanSuc() {
        TimeScheduleBeanTools.getInstance().synchronousData();
        finish();
    }

    @Override
    public void onSetAlarmFailed() {
        // The screen stays open on failure so the user can save again. The tool's edited lists are
        // not synchronized in this case.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));

    }

}
