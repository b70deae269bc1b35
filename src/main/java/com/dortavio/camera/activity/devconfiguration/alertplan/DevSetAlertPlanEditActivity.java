/*
 * Lists the alert time periods of one weekday, read from the shared TimeScheduleBeanTools
 * singleton, and shows them both as rows and on a time bar. Adding or editing a row opens
 * DevSetAlertPlanModifyActivity with request code 1000. That screen changes the shared store
 * itself, and on return this screen rebuilds its list from the store.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.activity.devconfiguration.alertplan.adapter.AlertPlanEditAdapter;
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityAlertPlanEditBinding;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑一天的警戒时段 (最多 6 个), 时段保存在共享的 TimeScheduleBeanTools;
 * 添加/修改进入 DevSetAlertPlanModifyActivity, 返回后重新读取
 */
public class DevSetAlertPlanEditActivity extends BaseActivity implements AlertPlanEditAdapter.OnItemClickListener {

    private ActivityAlertPlanEditBinding binding;
    private AlertPlanEditAdapter mAdapter;
    private DevicesBean deviceBean;
    private int weekday;
    /**
     * The adapter is built on this list object, so initData clears and refills it instead of
     * replacing it.
     */
    private final List<TimeScheduleBean> timeScheduleBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertPlanEditBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        deviceBean = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        // The weekday comes from the "position" extra, default 0, and serves both as the title
        // source and as the store key.
        weekday = getIntent().getIntExtra("position", 0);
        setTvTitle(DateUtil.getWeakDayByNo(weekday));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AlertPlanEditAdapter(this, timeScheduleBeans);
        mAdapter.openLoadAnimation(false);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initData();
    }

    public void initData() {
        // Read fresh on every call so changes made in the modify screen appear.
        List<TimeScheduleBean> dayList = TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(weekday);
        timeScheduleBeans.clear();
        if (dayList != null) {
            timeScheduleBeans.addAll(dayList);
            // A day holds at most six periods, so the add row is appended only below six, e.g.
            // five periods give six rows with the add row last, and six periods give six rows with
            // no add row.
            if (dayList.size() < 6) {
                // 末尾的 "添加时段" 行
                TimeScheduleBean addItem = new TimeScheduleBean();
                addItem.itemType = TimeScheduleBean.ADD_ITEM;
                timeScheduleBeans.add(addItem);
            }
        }
        // The time bar gets only the real periods, not the add row, and receives null when the
        // store has no list for the day.
        binding.time1CardView.setTimes(dayList);
        mAdapter.setData(timeScheduleBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so backing out of the modify screen also refreshes the
        // list.
        if (requestCode == 1000) {
            initData();
        }
    }

    @Override
    public void onAddTimePlanClicked() {
        Intent intent = new Intent(this, DevSetAlertPlanModifyActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        // No bean and no index are passed, which the modify screen treats as a new period.
        intent.putExtra("weekday", weekday);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onEditTimePlanClicked(int position, TimeScheduleBean bean) {
        Intent intent = new Intent(this, DevSetAlertPlanModifyActivity.class);
        intent.putExtra("deviceBean", deviceBean);
        // The row position equals the period's index in the day list because the add row is always
        // last.
        intent.putExtra("AlertPlanBean", bean);
        intent.putExtra("index", position);
        intent.putExtra("weekday", weekday);
        startActivityForResult(intent, 1000);
    }
}
