/*
 * Pages a day picker month by month: it inflates view_duration_calendar, lays cells out seven per
 * row and hands them to a DurationCalendarAdapter. initDate rebuilds the shared calendarBeans list
 * for the shown month as the closing days of the previous month, every day of the month, then the
 * opening days of the next. The arrow buttons and horizontal swipes move the month; going back is
 * refused with a tip toast unless the shown date passes the field test in onClick, while going
 * forward is unlimited. Day choices from the adapter arrive in onDayChanged and are relayed to the
 * OnDayClickLinstener.
 */
package com.dortavio.camera.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentMap;

public class DurationCalendarView extends RelativeLayout implements View.OnClickListener, OnDayChangedLinstener {

    private String TAG = MCalendarView.class.getSimpleName();
    RecyclerView mRecycler;
    Context mContext;
    /**
     * Shared with the adapter by reference; initDate clears and refills it in place, then calls
     * setData.
     */
    private List<CalendarBean> calendarBeans = new ArrayList<>();
    DurationCalendarAdapter mAdapter;
    ImageView viewLastMonth;
    ImageView viewNextMonth;
    TextView tvCurrentMonth;

    /**
     * Today's date, fixed at init and used as the lower bound when paging back.
     */
    private int localYear, localMonth, localDay;
    /**
     * currentYear, currentMonth and currentDay describe the month on screen; paging resets
     * currentDay to 1.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private OnDayClickLinstener mLinstener;

    public DurationCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_duration_calendar, this);
        mRecycler = findViewById(R.id.mRecycler);
        // Seven columns make each run of seven cells one week; the padding methods keep the 1st
        // under its weekday column.
        mRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        mAdapter = new DurationCalendarAdapter(context, calendarBeans);
        mRecycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(false);
        // The adapter reports accepted taps back to onDayChanged.
        mAdapter.setOnDayChangedLinstener(DurationCalendarView.this);
        currentYear = CalendarUtil.getYear(Calendar.getInstance());
        currentMonth = CalendarUtil.getMonth(Calendar.getInstance());
        currentDay = CalendarUtil.getDay(Calendar.getInstance());
        // Starting equal to the shown date, so the back test fails until the user pages forward.
        localYear = currentYear;
        localMonth = currentMonth;
        localDay = currentDay;
        viewLastMonth = findViewById(R.id.view_LastMonth);
        viewNextMonth = findViewById(R.id.view_NextMonth);
        tvCurrentMonth = findViewById(R.id.tv_current_month);
        viewLastMonth.setOnClickListener(this);
        viewNextMonth.setOnClickListener(this);
        // Runs after the adapter and header view are assigned, since initDate uses both.
        initDate();

        setGestureListener();
    }

    // 自定义左右滑动手势监听器
    private void setGestureListener() {
        mRecycler.setOnTouchListener(new OnTouchListener() {
            float mPosX = 0;
            float mPosY = 0;
            float mCurPosX = 0;
            float mCurPosY = 0;

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    // Start and current points reset together, so a tap without MOVE leaves zero
                    // distance and falls through to false.
                    case MotionEvent.ACTION_DOWN: {
                        mPosX = event.getX();
                        mPosY = event.getY();
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 向右
                        if (mCurPosX - mPosX > 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            Log.i(TAG, " --- 向左");
                            if (localYear < currentYear || localMonth < currentMonth || localDay < currentDay) {
                                lastMonth();
                            } else {
                                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_record_tip));
                            }
                            // Returning true consumes the UP so the RecyclerView does not handle
                            // it; every other event returns false and reaches the list.
                            return true;
                        }
                        // 向左
                        else if (mCurPosX - mPosX < 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            Log.i(TAG, " --- 向右");
                            nextMonth();
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    private void initDate() {
        Log.i(TAG, "=======================" + currentYear + "-" + currentMonth + "==============================");
        String basic_time = BaseApplication.getInstance().getString(R.string.tv_duration_time_format);
        // The header pattern receives the year and month as integers, formatted under
        // Locale.CHINA.
        String reminder_time = String.format(Locale.CHINA, basic_time, currentYear, currentMonth);
        tvCurrentMonth.setText(reminder_time);
        CalendarUtil.getFristDayForMonth(currentYear, currentMonth);
        Calendar lastDay = CalendarUtil.getLastDayForMonth(currentYear, currentMonth);
        // centerDay is the number of days in the shown month, one cell each.
        int centerDay = CalendarUtil.getDaysCountOfMonth(currentYear, currentMonth);
        // Weekday values come from CalendarUtil; the padding methods treat 1 as the first column
        // and 0 as the last.
        int frist = CalendarUtil.getWeekday(currentYear, currentMonth, 1);
        int lastWeekday = CalendarUtil.getWeekday(currentYear, currentMonth, CalendarUtil.getDay(lastDay));
        // Clearing first and filling in this order gives ascending dates across the grid.
        calendarBeans.clear();
        fillingFristDay(currentYear, currentMonth, frist);
        fillingCenterDay(currentYear, currentMonth, centerDay);
        fillingFinallyDay(currentYear, currentMonth, lastWeekday);
        mAdapter.setData(calendarBeans);
    }

    private void fillingFinallyDay(int year, int month, int lastWeekday) {
        // A last day on weekday 0 already ends a row. Otherwise 7 - lastWeekday cells follow;
        // weekday 4 adds days 1 to 3 of the next month.
        if (lastWeekday == 0) {
            return;
        }
        // December rolls over to month 1 of the next year.
        int next_month = month == 12 ? 1 : month + 1;
        int next_year = month == 12 ? year + 1 : year;
        int mark = 7 - lastWeekday;
        for (int i = 1; i <= mark; i++) {
            CalendarBean beanLast = new CalendarBean();
            beanLast.year = next_year;
            beanLast.month = next_month;
            beanLast.day = i;
            beanLast.isCenterDay = false;
            calendarBeans.add(beanLast);
        }
    }

    private void fillingCenterDay(int year, int month, int centerDay) {
        for (int i = 1; i <= centerDay; i++) {
            CalendarBean beanLast = new CalendarBean();
            beanLast.year = year;
            beanLast.month = month;
            beanLast.day = i;
            beanLast.isCenterDay = true;
            calendarBeans.add(beanLast);
        }
    }

    private void fillingFristDay(int year, int month, int frist) {
        Log.i(TAG, year + "-" + month + " , 最后一天周 " + frist);
        // A 1st on weekday 1 needs no leading cells; 0 is read as 7, giving six.
        if (frist == 1) {
            return;
        }
        if (frist == 0) {
            frist = 7;
        }
        // January reaches back to month 12 of the previous year.
        int last_month = month == 1 ? 12 : month - 1;
        int last_year = month == 1 ? year - 1 : year;

        int last_center_day = CalendarUtil.getDaysCountOfMonth(last_year, last_month);
        Log.i(TAG, last_month + " 月天数 = " + last_center_day + " , 最后一天周 " + (frist - 1));
        // Counts i down so days are added in ascending order: frist 3 and a 31-day previous month
        // give i = 1, 0 and days 30, 31.
        for (int i = frist - 2; i >= 0; i--) {
            CalendarBean beanLast = new CalendarBean();
            beanLast.year = last_year;
            beanLast.month = last_month;
            beanLast.day = last_center_day - i;
            beanLast.isCenterDay = false;
            calendarBeans.add(beanLast);
        }
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    /**
     * 设置待看提醒小点
     *
     * @param hadAlarmMap
     */
    public void setHadAlarm(ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap) {
        mAdapter.setHadAlarmMap(hadAlarmMap);
    }

    public void setAlreadySetedDay(ArrayList<String> setedDays) {
        mAdapter.setAlreadySetedDay(setedDays);
    }

    public void lastMonth() {
        if (currentMonth == 1) {
            currentMonth = 12;
            currentYear -= 1;
        } else {
            currentMonth -= 1;
        }
        // currentDay drops to 1, which the back test then compares against localDay.
        currentDay = 1;
        initDate();
    }

    public void nextMonth() {
        if (currentMonth == 12) {
            currentMonth = 1;
            currentYear += 1;
        } else {
            currentMonth += 1;
        }
        currentDay = 1;
        initDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_LastMonth:
                // Back is allowed when any one of the shown year, month or day exceeds today's,
                // each field tested on its own; showing month 6 while today is in month 5 passes
                // on the month field.
                if (localYear < currentYear || localMonth < currentMonth || localDay < currentDay) {
                    lastMonth();
                } else {
                    ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_record_tip));
                }
                break;
            case R.id.view_NextMonth:
                nextMonth();
                break;
        }
    }

    public void setOnDayClickLinstener(OnDayClickLinstener mLinstener) {
        this.mLinstener = mLinstener;
    }

    /**
     * The adapter's selected bean, null until a day is picked or set.
     */
    public CalendarBean getTime() {
        return mAdapter.getTime();
    }

    @Override
    public void onDayChanged(int year, int month, int day) {
        LogUtil.i(TAG, "onDayChanged( " + year + ",  " + month + ",  " + day + ")");
        // Forwards the adapter's accepted day to the OnDayClickLinstener, if one is set.
        if (mLinstener != null) {
            mLinstener.onDayClick(year, month, day);
        }
    }

    /**
     * Passes a preset selection to the adapter, which needs it non-null.
     */
    public void setSelectDay(CalendarBean calendarBean) {
        mAdapter.setSelectDay(calendarBean);
    }
}
