/*
 * Bottom popup with hour and minute wheel pickers for choosing a duration up to a limit.
 * setAvailableDuration sets the limit (maxHour, maxLastMinute) and resets the first-time
 * positions. showAtLocation then rebuilds both lists, marking entries beyond the limit with a
 * "-NOT" suffix, dims the activity window and checks the current pick. Picker listeners update the
 * selected indices, rebuild the minutes for a new hour and set btnComplete's tag to "true" or
 * "false". The complete button reads that tag and only then dismisses and reports hour and minute
 * to OnTimeListener.
 */
package com.dortavio.camera.widget.duration

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prilalix.views.loopview.AllowedLoopView
import com.prilalix.views.loopview.OnItemSelectedListener
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.R
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils

class SelectDurationCountWindow(var context: Activity) : View.OnClickListener {
    private var TAG = this.javaClass.simpleName
    private var mPopWindow: PopupWindow? = null
    private var loop_hours = ArrayList<String?>()
    private var loop_minutes = ArrayList<String?>()//可用于循环滚动的数据容器
    /**
     * Reset by setAvailableDuration; while true, the next list build moves the picker to its
     * default position, otherwise the previous position is kept.
     */
    private var isFristInitMinute = true
    private var isFristInitHour = true
    private var mCurrentSelectHour: Int = 0//当前选择的item索引
    private var mCurrentSelectMinute: Int = 0//当前选择的item索引

    /**
     * Last selectable hour and its last selectable minute; the defaults allow the full 23:59
     * range.
     */
    var maxHour = 23
    var maxLastMinute = 59

    private lateinit var tvDurationExist: TextView
    private lateinit var pickerHour: AllowedLoopView
    private lateinit var pickerMinute: AllowedLoopView
    private lateinit var btnComplete: TextView
    init {
        val contentView = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.window_select_duration_count, null)
        }
        mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopWindow?.animationStyle = R.style.anim_pop_bottombar
        mPopWindow?.isOutsideTouchable = true
        mPopWindow?.isTouchable = true
        // Restores the full opacity dimmed by showAtLocation, however the popup was closed.
        mPopWindow?.setOnDismissListener {
            backgroundAlpha(1.0f)
        }

        tvDurationExist = contentView.findViewById(R.id.tv_duration_exist)
        //时
        pickerHour = contentView.findViewById(R.id.picker_hour)
        pickerHour.setItemsVisibleCount(6)
        //分
        pickerMinute = contentView.findViewById(R.id.picker_minute)
        pickerMinute.setItemsVisibleCount(6)

        btnComplete = contentView.findViewById(R.id.btn_complete)

        btnComplete.setOnClickListener(this)
    }

    var hourLoopListener: SelectDurationCountWindow.MHourLoopListener? = null
    var minuteLoopListener: MMinuteLoopListener? = null
    private var mListener: OnTimeListener? = null
    interface OnTimeListener {
        fun OnSelectTime(hour: Int, minute: Int)
    }

    fun setOnTimeListener(l: OnTimeListener) {
        mListener = l
    }


    /**
     * Sets the host activity window's alpha: 0.5 while the popup shows, 1.0 after.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = context.window.attributes
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }

    fun showAtLocation(context: Activity, parent: View) {
        // Hours are built first because the minute list depends on mCurrentSelectHour;
        // detectAvailability runs last so it sees both fresh lists.
        initHoursData()
        initMinutesData()
        mPopWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        backgroundAlpha(0.5f)
        detectAvailability()
    }

    fun isShowing() = mPopWindow?.isShowing ?: false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_complete -> {
                // The tag is a string flag kept by detectAvailability and MMinuteLoopListener; an
                // unavailable pick shows a toast and keeps the popup open.
                if ("false" == btnComplete.tag) {
                    ToastUtils.MyToast(context.getString(R.string.tv_duration_time_unavailable))
                    return
                }
                mPopWindow?.dismiss()
                if (mListener != null) {
                    // Reads indices straight from the pickers, which equal the hour and minute
                    // values since both lists start at 00.
                    mCurrentSelectHour = pickerHour.getSelectedItem()
                    mCurrentSelectMinute = pickerMinute.getSelectedItem()
                    mListener?.OnSelectTime(mCurrentSelectHour, mCurrentSelectMinute)
                }
            }
        }
    }


    private fun initHoursData() {
        loop_hours.clear()
        for (i in 0..23) {
            var item = String.format("%02d", i)
            // Any hour past the limit gets a suffix; the extra length is how the availability
            // checks spot it.
            if (i > maxHour) {
                item += "-NOT"
                //不可用时间段
            }
            loop_hours.add(item)
        }

        pickerHour.setTextSize(15f)
        pickerHour.setItems(loop_hours)
        if (hourLoopListener == null) {
            hourLoopListener = MHourLoopListener()
        }
        if (isFristInitHour) {
            isFristInitHour = false
            //0:0
            pickerHour.setInitPosition(0)
            pickerHour.setCurrentPosition(0)
            mCurrentSelectHour = 0
        }

        pickerHour.setListener(hourLoopListener)
    }

    private fun initMinutesData() {
        loop_minutes.clear()
        for (i in 0..59) {
            var item = String.format("%02d", i)
            // With maxHour 1 and maxLastMinute 3, hour 0 keeps all minutes, hour 1 marks 04 to 59,
            // and hours 2 and up mark every minute.
            if (mCurrentSelectHour >= maxHour) {
                if (mCurrentSelectHour == maxHour) {
                    if (i > maxLastMinute) {
                        item += "-NOT"
                        //不可用时间段
                    }
                } else {
                    item += "-NOT"
                }
            }
            loop_minutes.add(item)
        }

        pickerMinute.setTextSize(15f)
        pickerMinute.setItems(loop_minutes)
        if (minuteLoopListener == null) {
            minuteLoopListener = MMinuteLoopListener()
        }
        if (isFristInitMinute) {
            isFristInitMinute = false
            // The default minute is 10, or the last allowed minute when the limit is below 10, so
            // the first pick at hour 0 stays selectable.
            if (maxLastMinute >= 10) {
                pickerMinute.setInitPosition(10)
                pickerMinute.setCurrentPosition(10)
                mCurrentSelectMinute = 10
            } else {
                pickerMinute.setInitPosition(maxLastMinute)
                pickerMinute.setCurrentPosition(maxLastMinute)
                mCurrentSelectMinute = maxLastMinute
            }
        }

        pickerMinute.setListener(minuteLoopListener)
    }

    inner class MHourLoopListener : OnItemSelectedListener {
        override fun onItemSelected(index: Int) {
            mCurrentSelectHour = index
            // The minute index is not reset, so the same minute is rechecked against the new
            // hour's list.
            initMinutesData()
            detectAvailability()
        }
    }

    inner class MMinuteLoopListener : OnItemSelectedListener {
        override fun onItemSelected(index: Int) {
            mCurrentSelectMinute = index
            val minuteFormat: String? = loop_minutes.get(index)
            minuteFormat?.run {
                // Only the minute entry is checked; when the hour is past the limit, every minute
                // already carries the suffix.
                if (minuteFormat.length > 2) {
                    btnComplete.setTextColor(ContextCompat.getColor(context, R.color.style_gray_1_text_color_dark))
                    btnComplete.tag = "false"
                } else {
                    btnComplete.setTextColor(ContextCompat.getColor(context, R.color.backgound_color_49A6F6))
                    btnComplete.tag = "true"
                }
            }
        }
    }

    fun setAvailableDuration(duration: Long, hadOldPlan: Boolean) {
        isFristInitMinute = true
        isFristInitHour = true
        //计数器需要的是分钟
        var minuteCount = duration / 60
        if (duration % 60 > 0) {
            minuteCount = (duration + 60) / 60
        }
        LogUtil.i(TAG, "setAvailableDuration => $duration")
        val hours = (minuteCount / 60).toInt()
        // 24 hours or more is capped at 23:59, the largest the pickers can show.
        if (hours < 24) {
            maxHour = hours
            maxLastMinute = (minuteCount % 60).toInt()
        } else {
            maxHour = 23
            maxLastMinute = 59
        }
        var tip = ""
        // Without an old plan, the tip text is cleared.
        if (hadOldPlan) {
            tip = BaseApplication.getInstance().getString(R.string.tv_duration_exist_record_plan)
            val maxTime = String.format(BaseApplication.getInstance().getString(R.string.tv_duration_maxtime_format)
                    , maxHour, maxLastMinute)
            tip += maxTime
        }
        tvDurationExist.text = tip
    }

    /**
     * Marks the complete button grey and "false" if the selected hour or minute entry carries the
     * suffix, else blue and "true".
     */
    fun detectAvailability() {
        var hourFormat: String? = loop_hours.get(mCurrentSelectHour)
        hourFormat?.run {
            if(hourFormat.length > 2) {
                btnComplete.setTextColor(ContextCompat.getColor(context, R.color.style_gray_1_text_color_dark))
                btnComplete.tag = "false"
            } else {
                val minuteFormat: String? = loop_minutes.get(mCurrentSelectMinute)
                minuteFormat?.run {
                    if(minuteFormat.length > 2) {
                        btnComplete.setTextColor(ContextCompat.getColor(context, R.color.style_gray_1_text_color_dark))
                        btnComplete.tag = "false"
                    } else {
                        btnComplete.setTextColor(ContextCompat.getColor(context, R.color.backgound_color_49A6F6))
                        btnComplete.tag = "true"
                    }
                }
            }
        }
    }

}
