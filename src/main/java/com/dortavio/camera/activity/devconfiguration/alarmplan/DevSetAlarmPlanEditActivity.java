/*
 * Edits the time slots for one day of the alarm schedule. The day's slots are read from the shared
 * TimeScheduleBeanTools instance filled by DevSetAlarmPlanActivity, then shown on a time bar and
 * in a list. Each add or edit tap opens DevSetAlarmPlanModifyActivity with request code 1000. When
 * that screen returns, the day is read again from the tool, so whatever the tool now holds is
 * shown here.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dev.config.bean.TimeScheduleBean;
import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.adapter.AlarmPlanEditAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑警报计划
 */
public class DevSetAlarmPlanEditActivity extends BaseActivity implements AlarmPlanEditAdapter.OnItemClickListener {

    @BindView(R.id.time1_card_view)
    TimeBarView time1CardView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private DevicesBean deviceBean;
    /**
     * Taken from the "position" extra sent by the schedule list, default 0. It selects the title
     * and which day is read from the tool.
     */
    private int weekday=0;
    private int kitAlarmType = 0;
    /**
     * Backing list for the adapter. It holds the day's real slots, followed by at most one entry
     * whose itemType is 1.
     */
    private List<TimeScheduleBean> timeScheduleBeans = new ArrayList<>();
    private AlarmPlanEditAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_alarm_plan_edit);
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        weekday = getIntent().getIntExtra("position",0);
        kitAlarmType = getIntent().getIntExtra("MnKitAlarmType", 0);
        setTvTitle(DateUtil.getWeakDayByNo(weekday));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AlarmPlanEditAdapter(this, timeScheduleBeans);
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initData();
    }

    /**
     * Does nothing if the tool has no list for this day. For example, a day with 2 slots gives 3
     * adapter items, while a day with 6 or more gets no extra entry. The time bar receives only
     * the real slots, never the extra entry.
     */
    public void initData() {
        List<TimeScheduleBean> timeScheduleByDay = TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(weekday);
        if (timeScheduleByDay != null) {
            timeScheduleBeans.clear();
            timeScheduleBeans.addAll(timeScheduleByDay);
            if (timeScheduleByDay != null && timeScheduleByDay.size() < 6) {
                TimeScheduleBean timeScheduleBean = new TimeScheduleBean();
                timeScheduleBean.itemType = 1;
                timeScheduleBeans.add(timeScheduleBean);
            }
            time1CardView.setTimes(timeScheduleByDay);
            mAdapter.setData(timeScheduleBeans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, including a cancelled return.
        if (requestCode == 1000) {
            initData();
        }
    }

    @Override
    public void onAddTimePlanClicked() {
        Intent intent = new Intent(DevSetAlarmPlanEditActivity.this, DevSetAlarmPlanModifyActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        intent.putExtra("MnKitAlarmType", kitAlarmType);
        intent.putExtra("weekday", weekday);
        startActivityForResult(intent,1000);
    }

    @Override
    public void onEditTimePlanClicked(int index,TimeScheduleBean timeScheduleBean) {
        Intent intent = new Intent(DevSetAlarmPlanEditActivity.this, DevSetAlarmPlanModifyActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        intent.putExtra("MnKitAlarmType", kitAlarmType);
        intent.putExtra("weekday", weekday);
        intent.putExtra("VideoPlanBean", timeScheduleBean);
        intent.putExtra("index", index);
        startActivityForResult(intent,1000);
    }
}
