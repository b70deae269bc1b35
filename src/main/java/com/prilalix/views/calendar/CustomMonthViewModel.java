/*
 * Connects a CalendarLayout and CalendarView to the app. The constructor registers this object as
 * the CustomInternalModel listener, the view's touch listener and its date-select listener. Month
 * taps toggle expand and shrink, vertical drags expand, and all-day taps set the static
 * IS_SELECT_ALL_DAY flag read by CustomMonthView and scroll to today. Day selections clear that
 * flag and notify the CalendarSelectChangedListener. setAlarmExist turns alarm dates into scheme
 * dots, and onDestroy unregisters from the singleton.
 */
package com.prilalix.views.calendar;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页设备日历
 * Model
 */
public class CustomMonthViewModel implements CustomInternalModel.CustomInternalListener, View.OnTouchListener, CalendarView.OnCalendarSelectListener {

    /**
     * Static and shared with CustomMonthView's drawing; every new instance resets it to true.
     */
    public static boolean IS_SELECT_ALL_DAY = true;//判断选择全部时间（优先级大于单日）
    private String TAG = getClass().getSimpleName();
    private CalendarLayout mCalendarLayout;//外部的CalendarLayout
    private CalendarView mCalendarView;//外部的CalendarView
    private CalendarSelectChangedListener mListener;

    public void setModeOnlyWeekView() {
        // A Handler created without a looper argument posts to the calling thread's looper,
        // deferring the switch until the current view change has finished.
        new Handler().post(() -> {
            mCalendarLayout.setModeOnlyWeekView();
        });
    }

    public CustomMonthViewModel(CalendarLayout calendarLayout, CalendarView calendarView, CalendarSelectChangedListener listener) {
        IS_SELECT_ALL_DAY = true;
        mCalendarLayout = calendarLayout;
        mCalendarView = calendarView;
        mListener = listener;
        // Switching to week view locks the layout into week-only mode.
        mCalendarView.setOnViewChangeListener(isMonthView -> {
            if (!isMonthView) {
                /** 选择返回周视图 需要延时 */
                setModeOnlyWeekView();
            }
        });
        mCalendarView.setOnTouchListener(CustomMonthViewModel.this);//设置点击事件
        mCalendarView.setOnCalendarSelectListener(CustomMonthViewModel.this);
        CustomInternalModel.getInstance().register(CustomMonthViewModel.this);//内部监听
    }

    /**
     * 点击月，或手势滑动月
     */
    @Override
    public void onCustomMonth() {
        // Toggles: a collapsed layout gains month mode and expands, an expanded one returns to
        // week-only and shrinks.
        if (!mCalendarLayout.isExpand()) {
            mCalendarLayout.setModeBothMonthWeekView();
            mCalendarLayout.expand();
        } else {
            mCalendarLayout.setModeOnlyWeekView();
            mCalendarLayout.shrink();
        }
    }

    /**
     * Set by an all-day tap so that the next onCalendarSelect is consumed instead of leaving
     * all-day mode.
     */
    private boolean isClickAllTime = false;//点击全部时间

    /**
     * 点击全部时间
     */
    @Override
    public void onCustomAllDay() {
        Log.i(TAG, "=========  onCustomAllDay(点击全部) =========");
        isClickAllTime = true;
        IS_SELECT_ALL_DAY = true;
        // Redraws so CustomMonthView repaints today and the "all" label with the flag set.
        mCalendarView.postInvalidate();
        mCalendarView.scrollToCurrent();
        if (mListener != null) {
            mListener.onCustomAllDay();
        }
    }

    /**
     * 手势：滑动超出一个特定范围，则展开
     *
     * @param move 滑动距离
     */
    @Override
    public void onWeakMovePos(float move) {
        // move is the vertical drag; only a downward drag of more than 20 pixels acts, and it only
        // expands, never shrinks.
        if (move > 20) {
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.setModeBothMonthWeekView();
                mCalendarLayout.expand();
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    public void onDestroy() {
        /** 解注册 */
        Log.i(TAG, "== onDestroy() ==");
        CustomInternalModel.getInstance().unregister(CustomMonthViewModel.this);
    }

    /**
     * 点击单日
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The first selection after an all-day tap only resets the flag; later selections switch
        // to single-day mode and report the day.
        if (isClickAllTime) {
            isClickAllTime = false;
        } else {
            IS_SELECT_ALL_DAY = false;
            mCalendarView.postInvalidate();
            if (mListener != null) {
                mListener.onCalendarSelect(calendar);
            }
        }
    }

    float downX = 0;
    float downY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float disX = event.getX() - downX;
            float disY = event.getY() - downY;
            // Drags with under 90 pixels of sideways drift count as vertical, so disX 40 and disY
            // 25 expands the layout.
            if (Math.abs(disX) < 90) {
                onWeakMovePos(disY);
            }
            return true;
        }
        // Returning true consumes every event, so CalendarView's own onTouchEvent is not invoked
        // for these events.
        return true;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        // An empty scheme plus one scheme entry marks the day, so MonthView calls onDrawScheme for
        // it.
        calendar.setScheme("");
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * 获取日历的 有告警视频 的时间 选中
     */
    public void setAlarmExist(AlarmExistBean alarmExistBean) {
        // A null or empty alarm list clears all existing dots.
        if (alarmExistBean == null || alarmExistBean.getAlarmsForDates() == null || alarmExistBean.getAlarmsForDates().size() <= 0) {
            mCalendarView.clearSchemeDate();//清空选中日期标记
            return;
        }
        Map<String, Calendar> map = new HashMap<>();
        for (AlarmExistBean.AlarmsForDatesBean bean : alarmExistBean.getAlarmsForDates()) {
            // Dates are read in the device's default time zone; MONTH is zero-based, hence the +1.
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(bean.getDate());
            Calendar schemeCalendar = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH),
                    ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_2_color));
            // Keyed by the calendar's string form, so several alarms on the same day give a single
            // entry.
            map.put(schemeCalendar.toString(), schemeCalendar);
        }
        mCalendarView.setSchemeDate(map);//设置选中日期
    }

    /**
     * 自定义MVC【设备日历】协议
     */
    public interface CalendarSelectChangedListener {

        /**
         * 选择某天时间
         *
         * @param calendar
         */
        void onCalendarSelect(Calendar calendar);

        /**
         * 选择全部时间
         */
        void onCustomAllDay();
    }
}
