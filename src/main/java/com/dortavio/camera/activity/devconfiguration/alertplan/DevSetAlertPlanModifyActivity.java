/*
 * Adds or edits one alert period. Start and end times arrive from RecordPlanTimeWindow through
 * onRecordTime, and optional repeat days arrive from RecordPlanDayWindow through onRecordDay; both
 * are held in fields until save. Saving writes the period into the shared TimeScheduleBeanTools
 * store for each chosen day, then sends the store's whole week list to the device with
 * MNDevConfigManager.setWarnAlertPlan. Only a confirmed reply calls synchronousData and finishes;
 * a failed reply shows a toast and leaves the screen open.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan;

import android.os.Bundle;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.RecordPlanDayWindow;
import com.prilalix.views.RecordPlanDayWindow.WeakDay;
import com.prilalix.views.RecordPlanDayWindow.WeakDayData;
import com.prilalix.views.RecordPlanTimeWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityAlertPlanModifyBinding;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 添加或修改一个警戒时段, 保存时经 MNDevConfigManager.setWarnAlertPlan 下发整周计划,
 * 设备确认后同步 TimeScheduleBeanTools
 */
public class DevSetAlertPlanModifyActivity extends BaseActivity implements RecordPlanTimeWindow.OnRecordTimeListener,
        RecordPlanDayWindow.OnRecordDayListener {

    private ActivityAlertPlanModifyBinding binding;
    private DevicesBean deviceBean;
    private RecordPlanTimeWindow recordPlanWindow;
    private RecordPlanDayWindow planDayWindow;
    private WeakDayData mWeakDayData;
    private LoadingDialog loadingDialog;
    /** null: 新增时段 */
    private TimeScheduleBean mPlanBean;
    /**
     * Times are held as HH:mm:ss strings, and a new period defaults to the whole day.
     */
    private String startTime = "00:00:00";
    private String endTime = "23:59:59";
    private int weekday;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertPlanModifyBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        mPlanBean = (TimeScheduleBean) getIntent().getSerializableExtra("AlertPlanBean");
        weekday = getIntent().getIntExtra("weekday", 0);
        // Position of the edited period in its day list; it is used only when a bean was passed.
        index = getIntent().getIntExtra("index", 0);
        if (mPlanBean == null) {
            setTvTitle(getString(R.string.tv_add_time_period));
        } else {
            setTvTitle(getString(R.string.tv_edit_time_period));
            startTime = mPlanBean.getStartTime();
            endTime = mPlanBean.getEndTime();
        }
        binding.sivStartTime.setRightText(getLocalTime(startTime));
        binding.sivEndTime.setRightText(getLocalTime(endTime));
        loadingDialog = new LoadingDialog(this);
        recordPlanWindow = new RecordPlanTimeWindow(this);
        recordPlanWindow.setRecordTimeListener(this);
        planDayWindow = new RecordPlanDayWindow(this);
        // Preselects the current weekday in the day picker.
        planDayWindow.setRecordDayListener(this).setDefaultWeakDay(weekday);
        // Mode 1 asks the picker for a start time and mode 2 for an end time; onRecordTime uses
        // the same mode to route the answer.
        binding.sivStartTime.setOnClickListener(v -> recordPlanWindow.showPopupWindow(startTime, 1));
        binding.sivEndTime.setOnClickListener(v -> recordPlanWindow.showPopupWindow(startTime, 2));
        binding.sivRepeatDay.setOnClickListener(v -> planDayWindow.showPopupWindow(weekday));
        binding.rlSaveLay.setOnClickListener(v -> save());
    }

    private void save() {
        // Comparing strings works because both times are zero-padded HH:mm:ss, e.g. a start of
        // "08:00:00" with an end of "07:30:00" compares as not earlier, so the save is refused,
        // and equal times are refused too.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_invalid_recording_time_period));
            return;
        }
        // The same bean instance is passed to every saveToDay call below.
        TimeScheduleBean bean = new TimeScheduleBean();
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setEnable(true);
        // With no day selection only this screen's weekday gets the period; otherwise only the
        // days marked selected get it, and the original day is included only if it is marked.
        if (mWeakDayData == null || mWeakDayData.getWeakDays() == null || mWeakDayData.getWeakDays().size() == 0) {
            saveToDay(weekday, bean);
        } else {
            for (WeakDay weakDay : mWeakDayData.getWeakDays()) {
                if (weakDay.isSelect()) {
                    saveToDay(weakDay.getWeakDay(), bean);
                }
            }
        }
        loadingDialog.show();
        // The whole week list is sent, not just the changed day, so the store must already hold
        // the edit before this call.
        MNDevConfigManager.setWarnAlertPlan(this, deviceBean.getSn(), TimeScheduleBeanTools.getInstance().getTimeScheduleList(),
                new BaseObserver<DevSetBaseBean>() {
                    @Override
                    public void result(boolean result, DevSetBaseBean data) {
                        loadingDialog.dismiss();
                        if (result) {
                            // The store is synchronised only after the device confirms the plan.
                            TimeScheduleBeanTools.getInstance().synchronousData();
                            finish();
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                        }
                    }
                });
    }

    /**
     * 修改时只替换原来那一天的该时段, 其它选中的日子新增
     */
    private void saveToDay(int day, TimeScheduleBean bean) {
        // For example, editing index 2 on day 1 with days 1 and 3 selected replaces entry 2 of day
        // 1 and appends the period to day 3.
        if (mPlanBean != null && day == weekday) {
            TimeScheduleBeanTools.getInstance().modifyTimeScheduleByWeekday(day, index, bean);
        } else {
            TimeScheduleBeanTools.getInstance().addTimeScheduleByWeekday(day, bean);
        }
    }

    @Override
    public void onRecordTime(String time, int mode) {
        // Any mode other than 1 is treated as an end time.
        if (mode == 1) {
            startTime = time;
            binding.sivStartTime.setRightText(getLocalTime(time));
        } else {
            endTime = time;
            binding.sivEndTime.setRightText(getLocalTime(time));
        }
    }

    @Override
    public void onRecordDay(WeakDayData weakDayData) {
        // Kept until save; the description is used only for display.
        this.mWeakDayData = weakDayData;
        binding.sivRepeatDay.setRightText(weakDayData.getDescription());
    }

    /**
     * HH:mm:ss -> HH:mm
     */
    public String getLocalTime(String sourceTime) {
        // This gives the same "23:59" that the split below would produce.
        if ("23:59:59".equals(sourceTime)) {
            return "23:59";
        }
        String[] split = sourceTime.split(":");
        // A string with fewer than two parts, such as "0800", comes back unchanged.
        return split.length >= 2 ? split[0] + ":" + split[1] : sourceTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case the activity is destroyed while a save is pending.
        loadingDialog.dismiss();
    }
}
