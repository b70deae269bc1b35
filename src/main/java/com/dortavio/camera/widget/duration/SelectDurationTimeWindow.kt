/*
 * Shows a bottom popup where the user picks a start date on a calendar and an hour and minute on
 * two loop pickers, then reports that start in milliseconds together with a maximum duration.
 * showAtLocation takes the date from the calendar (or today), rebuilds the hour list, then the
 * minute list for mHour, then checks availability, and dims the activity until dismissal restores
 * it. Any item that cannot be chosen carries the FLAG_NOT_SELECTED suffix, so every item longer
 * than two characters counts as blocked. The complete button's tag, "true" or "false", records
 * whether the current pick is allowed. The minute list depends on mHour and detectAvailability
 * indexes both lists, so they are rebuilt in that order whenever the date or hour changes.
 */
package com.dortavio.camera.widget.duration

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.prilalix.views.loopview.AllowedLoopView
import com.prilalix.views.loopview.OnItemSelectedListener
import com.dortavio.camera.R
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.DurationsUtils
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.calendar.CalendarUtil
import com.dortavio.camera.widget.calendar.DurationCalendarView
import com.dortavio.camera.widget.calendar.OnDayClickLinstener
import java.util.Calendar

/**
 * The same instance handles calendar day clicks and its own complete button; the activity passed
 * in is used to inflate the layout and to dim its window.
 */
class SelectDurationTimeWindow(context: Activity) :OnDayClickLinstener, View.OnClickListener {
    var context: Activity
    private var mPopWindow: PopupWindow? = null
    private var TAG = this::class.java.simpleName

    private var calendarView: DurationCalendarView? = null
   /**
    * Assigned in init from the inflated layout, so they are set before any other method runs.
    */
   private lateinit var pickerStartHour: AllowedLoopView
    private lateinit var pickerStartMinute: AllowedLoopView
    private lateinit var btnComplete: TextView

    /***当前时间  */
    var todayYear = 0
    var todayMonth = 0
    var todayDay = 0
    var todayHours = 0
    var todayMinute = 0
    /**
     * The picked date and time. mMonth is passed straight to getTimeInMillis, which subtracts 1,
     * so it is treated as 1-based.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    private var mHour = 0
    private var mMinute = 0

    /**
     * hourS holds 24 items and minuteS 60 items, each at the index equal to its hour or minute
     * value. An item is two-digit text, optionally followed by FLAG_NOT_SELECTED.
     */
    private val hourS = ArrayList<String>()
    private val minuteS = ArrayList<String>()

    /**
     * Only the first build of each list moves its picker to the current time; later rebuilds keep
     * the user's position.
     */
    private var isFristInitMinute = true
    private var isFristInitHour = true


    private var mListener: OnTimeListener? = null


    init {
        this.context = context
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.window_select_duration_time, null)

        // Created focusable. The transparent background drawable lets outside touches, enabled
        // below, dismiss the window.
        mPopWindow =  PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true)
        mPopWindow?.setBackgroundDrawable(ColorDrawable(0))
        mPopWindow?.setAnimationStyle(R.style.anim_pop_bottombar)
        mPopWindow?.setOutsideTouchable(true)
        mPopWindow?.setTouchable(true)
        // Runs on every dismissal, whatever caused it, and undoes the 0.5 dim from showAtLocation.
        mPopWindow?.setOnDismissListener {
            backgroundAlpha(
                this@SelectDurationTimeWindow.context,
                1f
            )
        }
        calendarView = view.findViewById(R.id.calendar_view)
        pickerStartHour = view.findViewById(R.id.picker_start_hour)
        pickerStartMinute = view.findViewById(R.id.picker_start_minute)
        pickerStartHour.setItemsVisibleCount(6)
        pickerStartMinute.setItemsVisibleCount(6)
        calendarView?.setOnDayClickLinstener(this)
        btnComplete = view.findViewById(R.id.btn_complete)
        btnComplete.setOnClickListener(this)

    }

    /**
     * The attributes object is read, changed and assigned back, because only the reassignment
     * applies the new alpha to the window.
     */
    private fun backgroundAlpha(context: Activity, f: Float) {
        val attributes = context.window.attributes
        attributes.alpha = f
        context.window.attributes = attributes
    }

    fun showAtLocation(context: Activity, parent: View?) {
        todayYear = CalendarUtil.getYear(Calendar.getInstance())
        todayMonth = CalendarUtil.getMonth(Calendar.getInstance())
        todayDay = CalendarUtil.getDay(Calendar.getInstance())
        // With no date selected on the calendar, the pickers are built for today.
        if (calendarView != null && calendarView!!.getTime() != null) {
            mYear = calendarView!!.getTime().year
            mMonth = calendarView!!.getTime().month
            mDay = calendarView!!.getTime().day
        } else {
            mYear = todayYear
            mMonth = todayMonth
            mDay = todayDay
        }
        LogUtil.i(
            TAG,
            "showAtLocation timeMillis $mYear-$mMonth-$mDay $mHour:$mMinute"
        )

        // The hours must be built first: the minute list and detectAvailability read mHour and
        // hourS, which that step sets.
        initLoopHourData()
        initLoopMinutesData()
        detectAvailability()

        mPopWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        backgroundAlpha(context, 0.5f)
    }

    /**
     * Reports false when no popup exists.
     */
    val isShowing: Boolean
        get() = if (mPopWindow == null) false else mPopWindow!!.isShowing

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_complete -> {
                // The tag is set by detectAvailability and the minute listener, so a blocked pick
                // shows a toast and never reaches the listener.
                if ("false" == btnComplete.tag) {
                    ToastUtils.MyToast(context.getString(R.string.tv_duration_time_unavailable))
                    return
                }
                // The picker positions are read again at confirm time, overriding whatever the
                // listeners stored.
                mHour = pickerStartHour.getSelectedItem()
                mMinute = pickerStartMinute.getSelectedItem()
                val timeInMillis = getTimeInMillis(
                    mYear,
                    mMonth,
                    mDay,
                    mHour,
                    mMinute
                )
                val maxTime =
                    DurationsUtils.getInstance().getMaxSettingTime(timeInMillis)
                LogUtil.i(
                    TAG,
                    "timeMillis $mYear-$mMonth-$mDay $mHour:$mMinute => " + DateUtil.getStringDateByLong(
                        timeInMillis
                    ) + " , maxTime => " + maxTime
                )
                // A max time below 1 means no duration fits from this start, so the pick is
                // rejected with the same toast.
                if (maxTime < 1L) {
                    ToastUtils.MyToast(context.getString(R.string.tv_duration_time_unavailable))
                    return
                }
                // The listener is notified before dismiss, and dismiss then restores the window
                // alpha.
                mListener?.OnSelectTime(timeInMillis, maxTime)
                mPopWindow?.dismiss()
            }
        }
    }


    /**
     * Rebuilds all 24 hour items for the picked date. When that date is today, hours before the
     * current hour are blocked. The current hour is blocked only if no minutes remain in it.
     * Worked example at 14:20: remainM starts at 40, and set ranges 20-40 and 40-60 subtract 20
     * each, leaving 0, so hour 14 is blocked. A single range of 30-60 leaves 10, so hour 14 stays
     * free.
     */
    fun initLoopHourData() {
        hourS.clear()
        todayHours = CalendarUtil.get24Hour(Calendar.getInstance())
        var i = 0
        while (i <= 23) {
            var str = String.format("%02d", i)
            if (todayYear == mYear && todayMonth == mMonth && todayDay == mDay) {
                if (i < todayHours) {
                    str += FLAG_NOT_SELECTED
                } else if (i == todayHours) {
                    val minute = CalendarUtil.getMinute(Calendar.getInstance())
                    val minutesByYmdhKey =
                        DurationsUtils.getInstance().getMinutesByYmdhKey(getSetedHourKey(i))
                    var remainM = 60 - minute
                    if (minutesByYmdhKey != null) {
                        for (minuteBean in minutesByYmdhKey.setted_minutes) {
                            // Only ranges starting at or after the current minute are subtracted,
                            // because earlier ranges lie in time that has already passed.
                            if (minute <= minuteBean.start_minute) {
                                remainM -=
                                    minuteBean.end_minute - minuteBean.start_minute
                            }
                        }
                    }
                    if (remainM <= 0) {
                        str += FLAG_NOT_SELECTED
                    }
                }
            }
            // Checked only for items not already blocked. On any date, an hour whose stored
            // remain_minutes is 60 or more is blocked.
            if (str.length <= 2) {
                val setedHourKey = getSetedHourKey(i)
                val minutesByYmdhKey =
                    DurationsUtils.getInstance().getMinutesByYmdhKey(setedHourKey)
                LogUtil.i(
                    TAG,
                    "$setedHourKey , => " + Gson().toJson(minutesByYmdhKey)
                )
                if (minutesByYmdhKey != null && minutesByYmdhKey.remain_minutes >= 60) {
                    str += FLAG_NOT_SELECTED
                }
            }
            hourS.add(str)
            i++
        }

        pickerStartHour.setTextSize(15f)
        pickerStartHour.setItems(hourS)
        pickerStartHour.setListener(MHourLoopListener())
        // The first build selects the current hour even if the picked date is not today.
        if (isFristInitHour) {
            isFristInitHour = false
            mHour = todayHours
            pickerStartHour.setInitPosition(mHour)
            pickerStartHour.setCurrentPosition(todayHours)
        }
    }

    /**
     * When the user scrolls the hour picker, the minute list is rebuilt for the new hour and the
     * button state is checked again.
     */
    private inner class MHourLoopListener :
        OnItemSelectedListener {
        override fun onItemSelected(index: Int) {
        mHour = index
            initLoopMinutesData()
            detectAvailability()
        }
    }

    /**
     * Rebuilds all 60 minute items for mHour. When the picked date is today, the whole list is
     * blocked if mHour has passed, and minutes before now are blocked in the current hour.
     * Remaining items are then checked against the stored data for that hour.
     */
    private fun initLoopMinutesData() {
        val setedHourKey = getSetedHourKey(mHour)
        val minutesByYmdhKey = DurationsUtils.getInstance().getMinutesByYmdhKey(setedHourKey)

        todayMinute = CalendarUtil.getMinute(Calendar.getInstance())
        LogUtil.i(
            TAG,
            "initLoopMinutesData mHour => $mHour , todayHours => $todayHours , todayMinute => $todayMinute"
        )
        minuteS.clear()
        var i = 0
        while (i <= 59) {
            var str = String.format("%02d", i)
            if (todayYear == mYear && todayMonth == mMonth && todayDay == mDay) {
                if (mHour < todayHours) {
                    str += FLAG_NOT_SELECTED
                } else if (mHour == todayHours) {
                    if (i < todayMinute) {
                        str += FLAG_NOT_SELECTED
                    }
                }
            }

            // Each set range blocks minutes from start_minute up to but not including end_minute.
            // For example, a range of 10-25 blocks 10 through 24 and leaves 25 free. If
            // remain_minutes is 60 or more, every minute of the hour is blocked.
            if (str.length <= 2 && minutesByYmdhKey != null) {
                if (minutesByYmdhKey.remain_minutes < 60) {
                    for (minuteBean in minutesByYmdhKey.setted_minutes) {
                        if (minuteBean.start_minute <= i && i < minuteBean.end_minute && str.length <= 2) {
                            str += FLAG_NOT_SELECTED
                            break
                        }
                    }
                } else {
                    str += FLAG_NOT_SELECTED
                }
            }

            minuteS.add(str)
            i++
        }

        pickerStartMinute.setTextSize(15f)
        pickerStartMinute.setItems(minuteS)
        pickerStartMinute.setListener(MMinuteLoopListener())
        // Only the first build jumps to the current minute; later rebuilds keep the picker where
        // it was.
        if (isFristInitMinute) {
            isFristInitMinute = false
            mMinute = todayMinute
            pickerStartMinute.setInitPosition(mMinute)
            pickerStartMinute.setCurrentPosition(todayMinute)
        }
    }

    /**
     * Sets the button state from the minute item alone; the hour item is not rechecked here.
     */
    private inner class MMinuteLoopListener :
        OnItemSelectedListener {
        override fun onItemSelected(index: Int) {
            mMinute = index
            val minS = minuteS[index]
            if (minS != null) {
                if (minS.length > 2) {
                    btnComplete.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.style_gray_1_text_color_dark
                        )
                    )
                    btnComplete.tag = "false"
                } else {
                    btnComplete.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.backgound_color_49A6F6
                        )
                    )
                    btnComplete.tag = "true"
                }
            }
        }
    }

    override fun onDayViewDismiss() {

    }

    /**
     * A new day changes which hours and minutes are in the past and which keys are looked up, so
     * both lists are rebuilt and availability is checked again.
     */
    override fun onDayClick(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day
        initLoopHourData()
        initLoopMinutesData()
        detectAvailability()
    }

    override fun onAllDayClick() {

    }

    private fun getSetedDayKey(): String {
        return "$mYear-$mMonth-$mDay"
    }

    /**
     * Joins year, month, day and hour with dashes and no zero padding, so hour 9 ends the key with
     * "-9".
     */
    private fun getSetedHourKey(hour: Int): String {
        return "$mYear-$mMonth-$mDay-$hour"
    }

    /**
     * Checks the hour item before the minute item and stops at the first blocked one. mHour must
     * be 0 to 23 and mMinute 0 to 59, or the list lookups throw.
     */
    fun detectAvailability() {
        val hourStr = hourS[mHour]
        if (hourStr != null) {
            if (hourStr.length > 2) {
                btnComplete.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.style_gray_1_text_color_dark
                    )
                )
                btnComplete.tag = "false"
                return
            }
        }

        val minStr = minuteS[mMinute]
        if (minStr != null) {
            if (minStr.length > 2) {
                btnComplete.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.style_gray_1_text_color_dark
                    )
                )
                btnComplete.tag = "false"
                return
            }
        }

        btnComplete.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.backgound_color_49A6F6
            )
        )
        btnComplete.tag = "true"
    }

    interface OnTimeListener {
        fun OnSelectTime(timeInMillis: Long, maxTime: Long)
    }

    /**
     * Passing null clears the listener, and a confirm then only dismisses the popup.
     */
    fun setOnTimeListener(mListener: OnTimeListener?) {
        this.mListener = mListener
    }

    companion object {
        // Suffix marking an hour or minute item as not selectable
        private const val FLAG_NOT_SELECTED = "-NOT"

        /**
         * Builds the time in the default time zone. The month is 1-based (1 gives
         * Calendar.JANUARY, which is 0), and seconds and milliseconds are cleared so equal picks
         * give equal values.
         */
        fun getTimeInMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }
    }
}
