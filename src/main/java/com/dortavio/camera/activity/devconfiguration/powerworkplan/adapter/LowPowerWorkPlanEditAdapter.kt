/*
 * Lists the time slots of one day and adds an "add" button, using the layouts registered for view
 * types 0 and 1. Type 0 rows show "start--end" in hours and minutes with a 1-based serial number,
 * and send taps to `onEditTimePlanClicked`. The type 1 row sends its button tap to
 * `onAddTimePlanClicked`.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan.adapter

import android.content.Context
import android.text.TextUtils
import com.dev.config.bean.TimeScheduleBean
import com.github.library.BaseMultiItemAdapter
import com.github.library.BaseViewHolder
import com.dortavio.camera.R

class LowPowerWorkPlanEditAdapter(context: Context, data: List<TimeScheduleBean>?) :
    BaseMultiItemAdapter<TimeScheduleBean>(context, data) {

    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(mListener: OnItemClickListener?) {
        this.mListener = mListener
    }

    override fun addItemLayout() {
        addItemType(0, R.layout.item_low_power_work_plan_edit)
        addItemType(1, R.layout.item_plan_add_btn_adapter)
    }

    override fun convert(helper: BaseViewHolder, item: TimeScheduleBean) {
        val itemViewType = helper.itemViewType
        when (itemViewType) {
            0 -> {
                val startTime = item.startTime
                val start_time = getLocalTime(startTime)
                val endTime = item.endTime
                val end_time = getLocalTime(endTime)
                helper.setText(R.id.tv_plan_time, "$start_time--$end_time")
                // The serial is the adapter position plus one, so the first row shows the label
                // followed by 1.
                helper.setText(R.id.tv_plan_serialNo, "${mContext.getString(R.string.tv_time_plan_serialNo)}${helper.adapterPosition + 1}")
                helper.setOnClickListener(R.id.rl_plan_item) { if (mListener != null) mListener!!.onEditTimePlanClicked(helper.layoutPosition, item) }
            }
            1 -> helper.setOnClickListener(R.id.btn_add_plan) { if (mListener != null) mListener!!.onAddTimePlanClicked() }
        }

    }

    /**
     * Drops seconds by keeping only the first two colon-separated parts: "08:30:00" gives "08:30".
     * Empty input gives "", and text with no colon is returned unchanged. The end-of-day value
     * "23:59:59" is matched explicitly and shows as "23:59".
     */
    fun getLocalTime(time: String): String {
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        if ("23:59:59" == time) {
            return "23:59"
        }
        val parts: Array<String> = time.split(":".toRegex()).toTypedArray()
        if (parts.size >= 2) {
            return parts[0] + ":" + parts[1]
        }
        return time
    }

    interface OnItemClickListener {
        fun onAddTimePlanClicked()
        fun onEditTimePlanClicked(layoutPosition: Int, item: TimeScheduleBean)
    }

}
