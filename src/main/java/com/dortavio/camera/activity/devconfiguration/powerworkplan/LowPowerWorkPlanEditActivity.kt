/*
 * Lists the time segments of one weekday from the shared WorkPlanTimeTools plan and opens
 * LowPowerWorkPlanModifyActivity to add or change a segment. Both launches use request code 1000,
 * and each return reloads the day from the shared plan, so changes made on the modify screen
 * appear here. A trailing "add" row is appended only while the day has fewer segments than the
 * supported maximum.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dev.config.bean.TimeScheduleBean
import com.dortavio.camera.activity.devconfiguration.powerworkplan.adapter.LowPowerWorkPlanEditAdapter
import com.dortavio.camera.activity.devconfiguration.powerworkplan.tools.WorkPlanTimeTools
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityLowPowerWorkPlanEditBinding
import com.dortavio.camera.utils.DateUtil

class LowPowerWorkPlanEditActivity : BaseActivity(), LowPowerWorkPlanEditAdapter.OnItemClickListener {

    private var localDevice: DevicesBean? = null
    /**
     * Weekday index taken from the "position" extra set by the weekly list.
     */
    private var weekday = 0
    /**
     * The same list instance is handed to the adapter and refilled in place by initData.
     */
    private var timeScheduleBeans = arrayListOf<TimeScheduleBean>()
    private var mAdapter: LowPowerWorkPlanEditAdapter? = null

    private var mBinding: ActivityLowPowerWorkPlanEditBinding? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLowPowerWorkPlanEditBinding.inflate(layoutInflater)
        setView(mBinding!!.root)
        intent.getSerializableExtra("deviceBean")?.also { localDevice = it as DevicesBean }
        weekday = intent.getIntExtra("position", 0)
        setTvTitle(DateUtil.getWeakDayByNo(weekday))
        mAdapter = LowPowerWorkPlanEditAdapter(this, timeScheduleBeans)
        mAdapter!!.openLoadAnimation(false)
        mBinding!!.recycler.layoutManager = LinearLayoutManager(this)
        mBinding!!.recycler.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
        initData()
    }

    fun initData() {
        val daySchedules = WorkPlanTimeTools.get().getTimeScheduleByDay(weekday)
        // If the shared plan has nothing for this day, the list and card are left unchanged.
        if (daySchedules != null) {
            timeScheduleBeans.clear()
            timeScheduleBeans.addAll(daySchedules.daysSchedule)
            // For example, with a maximum of 3, a day with 2 segments gets an add row and a day
            // with 3 gets none.
            if (daySchedules.daysSchedule.size < WorkPlanTimeTools.get().getMaxSupportCount()) {
                val bean = TimeScheduleBean()
                // itemType 1 marks the placeholder row that triggers onAddTimePlanClicked rather
                // than an edit.
                bean.itemType = 1
                timeScheduleBeans.add(bean)
            }
            // The card view is given the whole day's schedule, separate from the row list.
            mBinding?.let { binding -> binding.time1CardView?.setTimes(daySchedules) }
            mAdapter?.setData(timeScheduleBeans)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> initData()
        }
    }


    override fun onAddTimePlanClicked() {
        val intent = Intent(this, LowPowerWorkPlanModifyActivity::class.java)
        intent.putExtra("deviceBean", localDevice)
        intent.putExtra("weekday", weekday)
        startActivityForResult(intent, 1000)
    }

    /**
     * Passes the existing segment and its row position so the modify screen can change that entry
     * instead of appending a new one.
     */
    override fun onEditTimePlanClicked(layoutPosition: Int, item: TimeScheduleBean) {
        val intent = Intent(this, LowPowerWorkPlanModifyActivity::class.java)
        intent.putExtra("deviceBean", localDevice)
        intent.putExtra("weekday", weekday)
        intent.putExtra("VideoPlanBean", item)
        intent.putExtra("index", layoutPosition)
        startActivityForResult(intent, 1000)
    }
}
