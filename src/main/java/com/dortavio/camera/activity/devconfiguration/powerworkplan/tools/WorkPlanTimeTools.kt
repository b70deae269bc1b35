/*
 * Holds the work mode being edited, shared through the `get()` singleton, and changes its
 * per-weekday plans in place. A caller must assign `workMode` first. While it or its `weekPlan` is
 * null, every method does nothing, or returns false or null. Add, delete, reset and clear keep
 * each day's `spanCount` in step with its `daysSchedule` list, but modify and set do not touch
 * that pairing themselves. The slot limit lives in the companion, so it is shared by all
 * instances.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan.tools

import com.dev.config.bean.SetWorkModeBean
import com.dev.config.bean.SetWorkModeBean.WeekPlanBean
import com.dev.config.bean.TimeScheduleBean

class WorkPlanTimeTools {
    private var TAG: String = "WorkPlanTimeTools"
    /**
     * Each method indexes `weekPlan` by weekday, so an index outside the list throws instead of
     * being ignored.
     */
    var workMode: SetWorkModeBean? = null

    /**
     * This value caps `addTimeScheduleByWeekday`. It is a companion field, so every instance sees
     * the change.
     */
    fun setMaxSupportCount(count: Int) {
        maxSupportCount = count
    }

    fun getMaxSupportCount(): Int {
        return maxSupportCount
    }

    /**
     * Replaces the day's slots with a single all-day slot from 00:00:00 to 23:59:59, and sets
     * `spanCount` to 1 to match.
     */
    fun reset(weekday: Int) {
        if (null != workMode && workMode!!.weekPlan != null) {
            val weekPlanBean = workMode!!.weekPlan[weekday]
            if (weekPlanBean != null) {
                val timeScheduleBean = TimeScheduleBean()
                timeScheduleBean.isEnable = true
                timeScheduleBean.startTime = ("00:00:00")
                timeScheduleBean.endTime = ("23:59:59")
                weekPlanBean.spanCount = 1
                weekPlanBean.daysSchedule.clear()
                weekPlanBean.daysSchedule.add(timeScheduleBean)
            }
        }
    }

    /**
     * Leaves the day with no slots and `spanCount` 0.
     */
    fun clearConfig(weekday: Int) {
        if (null != workMode && workMode!!.weekPlan != null) {
            val weekPlanBean = workMode!!.weekPlan[weekday]
            if (weekPlanBean != null) {
                weekPlanBean.spanCount = 0
                weekPlanBean.daysSchedule.clear()
            }
        }
    }

    /**
     * An out-of-range index is ignored. Otherwise, for example, two slots with `spanCount` 2
     * become one slot at index 0 with `spanCount` 1, and the count never drops below 0.
     */
    fun delTimeByDay(weekday: Int, index: Int) {
        if (null != workMode && workMode!!.weekPlan != null) {
            val weekPlanBean = workMode!!.weekPlan[weekday]
            if (weekPlanBean != null && weekPlanBean.daysSchedule != null && weekPlanBean.daysSchedule.size > index) {
                weekPlanBean.daysSchedule.removeAt(index)
                weekPlanBean.spanCount = if (weekPlanBean.spanCount > 0) weekPlanBean.spanCount - 1 else 0
            }
        }
    }

    /**
     * With the default limit of 6, a day already holding six slots ignores the add without any
     * signal to the caller.
     */
    fun addTimeScheduleByWeekday(weekday: Int, timeSchedule: TimeScheduleBean) {
        if (null != workMode && workMode!!.weekPlan != null) {
            val weekPlanBean = workMode!!.weekPlan[weekday]
            if (weekPlanBean != null && weekPlanBean.daysSchedule.size < maxSupportCount) {
                weekPlanBean.spanCount = weekPlanBean.spanCount + 1
                //将日程添加到每日日程安排上
                weekPlanBean.daysSchedule.add(timeSchedule)
            }
        }
    }

    /**
     * Swaps the slot at the same position and leaves `spanCount` unchanged. An index outside
     * `daysSchedule` makes `removeAt` throw, so it does not return false.
     */
    fun modifyTimeScheduleByWeekday(weekday: Int, index: Int, timeSchedule: TimeScheduleBean?): Boolean {
        if (null != workMode && workMode!!.weekPlan != null) {
            val weekPlanBean = workMode!!.weekPlan[weekday]
            if (weekPlanBean != null) {
                val daysSchedule = weekPlanBean.daysSchedule
                if (daysSchedule != null) {
                    daysSchedule.removeAt(index)
                    daysSchedule.add(index, timeSchedule)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Copies the given plan's count and slots into the existing day bean rather than replacing it,
     * so anyone holding that bean sees the new contents.
     */
    fun setTimeScheduleByWeekday(weekday: Int, weekPlan: WeekPlanBean) {
        if (null != workMode && workMode!!.weekPlan != null) {
            val arrayList = workMode!!.weekPlan
            arrayList[weekday].spanCount = weekPlan.spanCount
            arrayList[weekday].daysSchedule.clear()
            arrayList[weekday].daysSchedule.addAll(weekPlan.daysSchedule)
        }
    }

    /**
     * Returns the bean stored in `workMode` itself, so the caller's edits to it change the work
     * mode directly.
     */
    fun getTimeScheduleByDay(day: Int): WeekPlanBean? {
        var bean: WeekPlanBean? = null
        if (null != workMode && workMode!!.weekPlan != null) {
            bean = workMode!!.weekPlan[day]
        }
        return bean
    }

    companion object {
        private var maxSupportCount: Int = 6
        /**
         * The getter creates the instance the first time it is read, and returns the same one
         * after that.
         */
        private var instance: WorkPlanTimeTools? = null
            get() {
                if (field == null) {
                    field = WorkPlanTimeTools()
                }
                return field
            }

        /**
         * The lazy creation runs under the companion's lock, so concurrent first calls still share
         * a single instance.
         */
        @Synchronized
        fun get(): WorkPlanTimeTools {
            return instance!!
        }
    }
}
