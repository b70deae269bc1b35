/*
 * Shows a week plan as seven rows, one per weekday position from 0 to 6, each drawing that day's
 * `WeekPlanBean` if one exists. Rows work in one of two modes set by `setEditState`. In edit mode,
 * tapping a row toggles its entry in a shared selection map, which callers read through
 * `getSelectDays`. Otherwise taps and the edit icon go to the registered `OnItemClickListener`.
 * `setData` copies the list in, and any position beyond its size binds with a null plan.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dev.config.bean.SetWorkModeBean.WeekPlanBean
import com.dortavio.camera.R
import com.dortavio.camera.databinding.ItemLowPowerWorkPlanBinding
import com.dortavio.camera.utils.DateUtil
import java.util.concurrent.ConcurrentHashMap

class LowPowerWorkPlanAdapter : RecyclerView.Adapter<LowPowerWorkPlanAdapter.MainHolder>() {
    private var localData: ArrayList<WeekPlanBean> = ArrayList<WeekPlanBean>()
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Keyed by row position. Deselecting stores false rather than removing the key, so readers
     * must check the value and not just `containsKey`.
     */
    private val selectIndexs = ConcurrentHashMap<Int, Boolean>()
    private var editState = false
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    class MainHolder(var binding: ItemLowPowerWorkPlanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        val binding = ItemLowPowerWorkPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(baseViewHolder: MainHolder, position: Int) {
        val week: WeekPlanBean? = getItem(position)
        baseViewHolder.binding.time1CardView.setTimes(week)
        baseViewHolder.binding.tvDay.text = DateUtil.getDayString(position)
        // The marker and its checked image come from the map at every bind, so recycled views show
        // the current selection and not an old one.
        baseViewHolder.binding.ivMargin.visibility = if (editState) View.VISIBLE else View.GONE
        if (editState) {
            if (selectIndexs.containsKey(position) && selectIndexs[position] == true) {
                baseViewHolder.binding.ivMargin.setImageResource(R.mipmap.add_setout_btn_check_pre)
            } else {
                baseViewHolder.binding.ivMargin.setImageResource(R.mipmap.add_setout_btn_check)
            }
        }
        // In edit mode the tap flips the map entry and swaps the image on this holder directly,
        // with no notify call.
        baseViewHolder.binding.llItemLay.setOnClickListener {
            if (editState) {
                if (selectIndexs.containsKey(position) && selectIndexs[position] == true) {
                    selectIndexs[position] = false
                    baseViewHolder.binding.ivMargin.setImageResource(R.mipmap.add_setout_btn_check)
                } else {
                    selectIndexs[position] = true
                    baseViewHolder.binding.ivMargin.setImageResource(R.mipmap.add_setout_btn_check_pre)
                }
            } else {
                if (itemClickListener != null)
                    itemClickListener!!.onItemClicked(position)
            }
        }
        // Forwards only when the day has a plan, meaning position < `localData.size`, so the
        // listener never gets a null bean.
        baseViewHolder.binding.ivEditImage.setOnClickListener {
            val weekPlanBean = getItem(position)
            if (null != weekPlanBean) {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemEditClicked(position, weekPlanBean)
                }
            }
        }
    }

    // One row per day of the week
    override fun getItemCount(): Int {
        return 7
    }

    /**
     * With five entries in `localData`, positions 5 and 6 return null and bind as empty days.
     */
    fun getItem(position: Int): WeekPlanBean? {
        var bean: WeekPlanBean? = null
        if (localData.size > position) {
            bean = localData[position]
        }
        return bean
    }

    fun setEditState(editState: Boolean) {
        this.editState = editState
        // Clearing here means entering or leaving edit mode always starts with nothing selected.
        selectIndexs.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not shown. A
     * null argument empties every row.
     */
    fun setData(data: ArrayList<WeekPlanBean>?) {
        localData.clear()
        if (data != null) {
            localData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live map, so it reflects later toggles and is emptied by the next
     * `setEditState`.
     */
    fun getSelectDays(): ConcurrentHashMap<Int, Boolean> {
        return selectIndexs
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
        fun onItemEditClicked(weekday: Int, data: WeekPlanBean)
    }
}
