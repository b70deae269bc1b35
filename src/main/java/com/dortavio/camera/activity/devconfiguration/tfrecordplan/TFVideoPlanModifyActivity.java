/*
 * Adds, edits or deletes one recording period of a weekday. Start and end times come from
 * RecordPlanTimeWindow, repeat days from RecordPlanDayWindow, and a record-type bit mask is
 * toggled by two buttons; all of these are held in fields until the title-bar right action saves.
 * Saving writes the period into the shared TimeScheduleBeanTools store and sends the whole week
 * list through TFRecordPlanPersenter, and deleting changes the store and sends it the same way.
 * The presenter answers through TFRecordPlanView: showProgress and hideProgress drive the dialog,
 * onSetTfRecordPlanSuc synchronises the store and finishes, and failures only show a toast.
 */
package com.dortavio.camera.activity.devconfiguration.tfrecordplan;

import android.os.Bundle;
import android.view.View;

import com.dev.config.bean.TFRecordPlanBean;
import com.dev.config.bean.TimeScheduleBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.RecordPlanDayWindow;
import com.prilalix.views.RecordPlanDayWindow.WeakDay;
import com.prilalix.views.RecordPlanDayWindow.WeakDayData;
import com.prilalix.views.RecordPlanTimeWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityTfVideoPlanModifyBinding;
import com.dortavio.camera.presenter.recordlan.tf.TFRecordPlanPersenter;
import com.dortavio.camera.presenter.recordlan.tf.TFRecordPlanView;
import com.dortavio.camera.utils.ToastUtils;

import java.util.List;

/**
 * 添加或修改一个录像时段 (开始、结束、重复日, 录像类型位: 1 全天录像, 2 事件录像);
 * 保存时经 TFRecordPlanPersenter 下发整周计划, 设备确认后同步 TimeScheduleBeanTools
 */
public class TFVideoPlanModifyActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener,
        RecordPlanTimeWindow.OnRecordTimeListener, RecordPlanDayWindow.OnRecordDayListener, TFRecordPlanView {

    private ActivityTfVideoPlanModifyBinding binding;
    private DevicesBean deviceBean;
    private TFRecordPlanPersenter recordPlanPersenter;
    private RecordPlanTimeWindow recordPlanWindow;
    private RecordPlanDayWindow planDayWindow;
    private WeakDayData mWeakDayData;
    private LoadingDialog loadingDialog;
    /** null: 新增时段 */
    private TimeScheduleBean mVideoPlanBean;
    private String startTime = "00:00:00";
    private String endTime = "23:59:59";
    /**
     * Bit mask: 1 is full-day, 2 is event, 3 is both; a new period defaults to full-day.
     */
    private int recordType = 1;
    private int weekday;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTfVideoPlanModifyBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        // The edit title is set first and is replaced with the add title below when no bean is
        // passed.
        setTvTitle(getString(R.string.tv_edit_time_period));
        setRight(getString(R.string.set_name_story));
        setRightClickListener(this);
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        mVideoPlanBean = (TimeScheduleBean) getIntent().getSerializableExtra("VideoPlanBean");
        weekday = getIntent().getIntExtra("weekday", 0);
        index = getIntent().getIntExtra("index", 0);
        if (mVideoPlanBean == null) {
            // Delete is offered only for an existing period.
            binding.rlDeletLay.setVisibility(View.GONE);
            setTvTitle(getString(R.string.tv_add_time_period));
        } else {
            binding.rlDeletLay.setVisibility(View.VISIBLE);
            startTime = mVideoPlanBean.getStartTime();
            endTime = mVideoPlanBean.getEndTime();
            recordType = mVideoPlanBean.getRecordType();
        }
        binding.sivStartTime.setRightText(getLocalTime(startTime));
        binding.sivEndTime.setRightText(getLocalTime(endTime));
        showRecordType();
        loadingDialog = new LoadingDialog(this);
        recordPlanWindow = new RecordPlanTimeWindow(this);
        recordPlanWindow.setRecordTimeListener(this);
        planDayWindow = new RecordPlanDayWindow(this);
        planDayWindow.setRecordDayListener(this).setDefaultWeakDay(weekday);
        // Created before the click handlers that call it can fire.
        recordPlanPersenter = new TFRecordPlanPersenter(this);

        binding.sivStartTime.setOnClickListener(v -> recordPlanWindow.showPopupWindow(startTime, 1));
        binding.sivEndTime.setOnClickListener(v -> recordPlanWindow.showPopupWindow(startTime, 2));
        binding.sivRepeatDay.setOnClickListener(v -> planDayWindow.showPopupWindow(weekday));
        binding.tvFullDayRecording.setOnClickListener(v -> toggleRecordType(1));
        binding.tvEventRecording.setOnClickListener(v -> toggleRecordType(2));
        binding.rlDeletLay.setOnClickListener(v -> {
            // The period is removed from the store first, then the whole week is sent; success
            // closes the screen through onSetTfRecordPlanSuc, as a save does.
            TimeScheduleBeanTools.getInstance().delTimeByDay(weekday, index);
            recordPlanPersenter.setTfRecordPlan(deviceBean.getSn(), TimeScheduleBeanTools.getInstance().getTimeScheduleList());
        });
    }

    /**
     * 录像类型至少保留一种
     */
    private void toggleRecordType(int bit) {
        // XOR flips one bit, e.g. from 3 a tap on event gives 1, while from 1 a tap on full-day
        // would give 0, which is refused so at least one type stays selected.
        int type = recordType ^ bit;
        if (type == 0) {
            return;
        }
        recordType = type;
        showRecordType();
    }

    private void showRecordType() {
        // Each button shows as selected when its bit is set, e.g. type 3 selects both.
        binding.tvFullDayRecording.setSelected((recordType & 1) == 1);
        binding.tvEventRecording.setSelected((recordType & 2) == 2);
    }

    @Override
    public void onRightTitleItemClock() {
        // Zero-padded HH:mm:ss strings compare in time order, so a start of "10:00:00" with an end
        // of "09:00:00", or equal times, are refused.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_invalid_recording_time_period));
            return;
        }
        TimeScheduleBean bean = new TimeScheduleBean();
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setEnable(true);
        // The record type is stored per period, together with the times.
        bean.setRecordType(recordType);
        // With no day selection only this screen's weekday is saved; otherwise only the days
        // marked selected are saved, and the original day is included only if it is marked.
        if (mWeakDayData == null || mWeakDayData.getWeakDays() == null || mWeakDayData.getWeakDays().size() == 0) {
            saveToDay(weekday, bean);
        } else {
            for (WeakDay weakDay : mWeakDayData.getWeakDays()) {
                if (weakDay.isSelect()) {
                    saveToDay(weakDay.getWeakDay(), bean);
                }
            }
        }
        // Every day's periods are sent, not only the edited ones, so the store must already hold
        // the change.
        List<List<TimeScheduleBean>> timeScheduleList = TimeScheduleBeanTools.getInstance().getTimeScheduleList();
        recordPlanPersenter.setTfRecordPlan(deviceBean.getSn(), timeScheduleList);
    }

    /**
     * 修改时只替换原来那一天的该时段, 其它选中的日子新增
     */
    private void saveToDay(int day, TimeScheduleBean bean) {
        // Editing replaces the entry at index on the original day; every other selected day gets a
        // new entry.
        if (mVideoPlanBean != null && day == weekday) {
            TimeScheduleBeanTools.getInstance().modifyTimeScheduleByWeekday(day, index, bean);
        } else {
            TimeScheduleBeanTools.getInstance().addTimeScheduleByWeekday(day, bean);
        }
    }

    @Override
    public void onRecordTime(String time, int mode) {
        // Mode 1 is a start time and any other value is an end time, matching the modes passed to
        // the picker.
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
        return split.length >= 2 ? split[0] + ":" + split[1] : sourceTime;
    }

    @Override
    public void showProgress() {
        // Called by the presenter when a request starts.
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Called by the presenter when a request ends.
        loadingDialog.dismiss();
    }

    @Override
    public void onGetTfRecordPlanSuc(TFRecordPlanBean tfRecordPlanBean) {
    }

    @Override
    public void onSetTfRecordPlanSuc() {
        // The store is synchronised only after the device accepts the plan; the screen then
        // closes.
        TimeScheduleBeanTools.getInstance().synchronousData();
        finish();
    }

    @Override
    public void onGetTfRecordFailed() {
        // Neither failure path finishes, so the user can try again from the same screen.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onSetTfRecordFailed() {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the superclass teardown.
        recordPlanPersenter.onDestory();
    }
}
