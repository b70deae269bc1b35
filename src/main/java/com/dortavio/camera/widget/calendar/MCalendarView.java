/*
 * Shows one month as a seven-column grid of day cells, and moves between months by arrow views or
 * a horizontal swipe. Each month change updates currentYear and currentMonth. initDate then
 * rebuilds the shared calendarBeans list: closing days of the previous month, every day of the
 * shown month, then opening days of the next month. It hands that list to the CalendarAdapter. Day
 * picks come back from the adapter through onDayChanged and go, with all-day clicks, to the
 * OnDayClickLinstener, while month changes go to the OnMonthScrollLinstener.
 */
package com.dortavio.camera.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentMap;

public class MCalendarView extends RelativeLayout implements View.OnClickListener, OnDayChangedLinstener {
    private String TAG = MCalendarView.class.getSimpleName();
    /**
     * Year and month of the shown grid, starting from today; months run 1 to 12, as the wrap
     * checks against 1 and 12 in lastMonth and nextMonth show.
     */
    private int currentMonth, currentDay, currentYear;
    /**
     * Backing list given to the adapter at creation and refilled in place by initDate; a bean's
     * index in it decides its grid cell.
     */
    private List<CalendarBean> calendarBeans = new ArrayList<>();
    CalendarAdapter mAdapter;
    Context mContext;
    RecyclerView mRecycler;
    View viewLastMonth, viewNextMonth;
    TextView tvCurrentMonth, tvAllDay;
    private OnDayClickLinstener mLinstener;
    private OnMonthScrollLinstener onMonthScrollLinstener;

    /**
     * Two-argument constructor, the form used when the view is inflated from layout XML; it builds
     * every child at once.
     */
    public MCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.calendar_layout, this);
        mRecycler = findViewById(R.id.mRecycler);
        // Seven columns, so each run of seven beans in calendarBeans forms one week row.
        mRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        mAdapter = new CalendarAdapter(context, calendarBeans);
        mRecycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(false);
        mAdapter.setOnDayChangedLinstener(this);
        currentYear = CalendarUtil.getYear(Calendar.getInstance());
        currentMonth = CalendarUtil.getMonth(Calendar.getInstance());
        currentDay = CalendarUtil.getDay(Calendar.getInstance());

        viewLastMonth = findViewById(R.id.view_LastMonth);
        viewNextMonth = findViewById(R.id.view_NextMonth);
        tvCurrentMonth = findViewById(R.id.tv_current_month);
        tvAllDay = findViewById(R.id.tv_allDay);
        viewLastMonth.setOnClickListener(this);
        viewNextMonth.setOnClickListener(this);
        tvAllDay.setOnClickListener(this);
        // initDate needs mAdapter and tvCurrentMonth, so it runs only after both are assigned.
        initDate();
        setGestureListener();
    }

    private void setGestureListener() {
        mRecycler.setOnTouchListener(new OnTouchListener() {
            // Start and latest pointer positions of the current gesture; only the horizontal pair
            // decides the outcome.
            float mPosX, mPosY, mCurPosX, mCurPosY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        // Copying start to current makes a tap with no move give a delta of zero,
                        // so a plain tap never changes month.
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A drag of more than 25 pixels to the right goes back a month, e.g. start
                        // 100 and end 140 give +40 and call lastMonth; returning true consumes the
                        // lift.
                        if (mCurPosX - mPosX > 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            //向左滑動
                            Log.i(TAG, " --- 向左");
                            lastMonth();
                            return true;
                        } else if (mCurPosX - mPosX < 0
                                && (Math.abs(mCurPosX - mPosX) > 25)) {
                            //向右滑动
                            Log.i(TAG, " --- 向右");
                            nextMonth();
                            return true;
                        }
                        break;
                }
                // Shorter drags and all other actions return false, so the RecyclerView's own
                // touch handling still runs.
                return false;
            }
        });
    }

    /**
     * 设置头部日期
     */
    private void initDate() {
        Log.i(TAG, "=======================" + currentYear + "-" + currentMonth + "==============================");
        // Header text is the year and the zero-padded month, e.g. month 3 shows as 03.
        String date = String.format(Locale.CHINA, "%d-%02d", currentYear, currentMonth);
        tvCurrentMonth.setText(date);

        CalendarUtil.getFristDayForMonth(currentYear, currentMonth);
        Calendar lastDayForMonth = CalendarUtil.getLastDayForMonth(currentYear, currentMonth);

        int daysCountOfMonth = CalendarUtil.getDaysCountOfMonth(currentYear, currentMonth);

        int fristDayWeek = CalendarUtil.getWeekday(currentYear, currentMonth, 1);
        int lastDayWeek = CalendarUtil.getWeekday(currentYear, currentMonth, CalendarUtil.getDay(lastDayForMonth));

        // Clearing is needed because the three fill steps only append; without it cells would pile
        // up across month changes.
        calendarBeans.clear();
        // The order of these three calls matters, since list index maps straight to grid position.
        fillingFristDay(currentYear, currentMonth, fristDayWeek);
        fillingCenterDay(currentYear, currentMonth, daysCountOfMonth);
        fillingFinallyDay(currentYear, currentMonth, lastDayWeek);

        mAdapter.setData(calendarBeans);

    }

    /**
     * Appends next-month days 1 to (7 - weekOfDay) to finish the last row; weekday 0 adds none,
     * e.g. weekday 5 adds days 1 and 2; December wraps to January of the next year.
     */
    private void fillingFinallyDay(int year, int month, int weekOfDay) {
        if (weekOfDay == 0) {
            return;
        }
        int tempMonth = month, tempYear = year;

        if (tempMonth == 12) {
            tempYear++;
            tempMonth = 1;
        } else {
            tempMonth++;
        }

        int lastDay = 7 - weekOfDay;
        for (int i = 1; i <= lastDay; i++) {
            CalendarBean bean = new CalendarBean();
            bean.year = tempYear;
            bean.month = tempMonth;
            bean.day = i;
            bean.isCenterDay = false;
            calendarBeans.add(bean);
        }
    }

    private void fillingCenterDay(int year, int month, int daysCountOfMonth) {
        for (int i = 1; i <= daysCountOfMonth; i++) {
            CalendarBean bean = new CalendarBean();
            bean.year = year;
            bean.month = month;
            bean.day = i;
            bean.isCenterDay = true;
            calendarBeans.add(bean);
        }
    }

    /**
     * Adds weekOfDay - 1 cells from the end of the previous month, counting weekday 0 as 7, so
     * weekday 1 adds none; e.g. weekday 3 with a 31-day previous month adds 30 and 31, and weekday
     * 0 adds 26 through 31.
     */
    private void fillingFristDay(int year, int month, int weekOfDay) {
        Log.i(TAG, year + "-" + month + " , 最后一天周 " + weekOfDay);
        if (weekOfDay == 1) {
            return;
        }

        if (weekOfDay == 0) {
            weekOfDay = 7;
        }

        int tempMonth = month, tempYear = year;

        if (tempMonth == 1) {
            tempYear--;
            tempMonth = 12;
        } else {
            tempMonth--;
        }

        int daysCountOfMonth = CalendarUtil.getDaysCountOfMonth(tempYear, tempMonth);
        Log.i(TAG, tempMonth + " 月天数 = " + daysCountOfMonth + " , 最后一天周 " + (weekOfDay - 1));
        // Counting i down keeps the added days in ascending order, ending on the previous month's
        // last day.
        for (int i = weekOfDay - 2; i >= 0; i--) {
            CalendarBean bean = new CalendarBean();
            bean.year = tempYear;
            bean.month = tempMonth;
            bean.day = daysCountOfMonth - i;
            bean.isCenterDay = false;
            calendarBeans.add(bean);
        }
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    /**
     * Forwards the map to the adapter unchanged; this view never reads it.
     */
    public void setHadAlarm(ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap) {
        mAdapter.setHadAlarmMap(hadAlarmMap);
    }

    /**
     * Steps back one month, wrapping January to December of the previous year, rebuilds the grid
     * and then reports the new year and month to the month listener.
     */
    public void lastMonth() {
        int tempMonth = currentMonth, tempYear = currentYear;
        if (tempMonth == 1) {
            tempYear--;
            tempMonth = 12;
        } else {
            tempMonth--;
        }
        this.currentMonth = tempMonth;
        this.currentYear = tempYear;

        this.currentDay = 1;
        initDate();
        if (onMonthScrollLinstener != null) {
            onMonthScrollLinstener.OnMonthScrol(this.currentYear, this.currentMonth);
        }
    }

    /**
     * Mirror of lastMonth: December wraps to January of the next year before the rebuild and
     * listener call.
     */
    public void nextMonth() {
        int tempMonth = currentMonth, tempYear = currentYear;
        if (tempMonth == 12) {
            tempYear++;
            tempMonth = 1;
        } else {
            tempMonth++;
        }
        this.currentMonth = tempMonth;
        this.currentYear = tempYear;

        this.currentDay = 1;
        initDate();
        if (onMonthScrollLinstener != null) {
            onMonthScrollLinstener.OnMonthScrol(this.currentYear, this.currentMonth);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_LastMonth:
                lastMonth();
                break;
            case R.id.view_NextMonth:
                nextMonth();
                break;
            // The all-day label reacts only when a day-click listener is set; it is then
            // highlighted and the adapter is told to select every day.
            case R.id.tv_allDay:
                if (mLinstener != null) {
                    tvAllDay.setTextColor(getColor(R.color.style_blue_2_color));
                    mAdapter.setSelectAll(true);
                    mLinstener.onAllDayClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnDayClickLinstener(OnDayClickLinstener onDayClickLinstener) {
        mLinstener = onDayClickLinstener;
    }

    public void setOnMonthScrollLinstener(OnMonthScrollLinstener onMonthScrollLinstener) {
        this.onMonthScrollLinstener = onMonthScrollLinstener;
    }

    /**
     * Delegates to the adapter, so the array reflects the adapter's current selection.
     */
    public int[] getTime() {
        return mAdapter.getTime();
    }

    /**
     * Called by the adapter when a day is picked; it undoes the all-day highlight before passing
     * the date on.
     */
    @Override
    public void onDayChanged(int year, int month, int day) {
        tvAllDay.setTextColor(getColor(R.color.style_dark_text_color));
        if (mLinstener != null) {
            mLinstener.onDayClick(year, month, day);
        }
    }

    public void setAllTimeVisibity(boolean visibity) {
        tvAllDay.setVisibility(visibity ? View.VISIBLE : View.GONE);
    }

    /**
     * Only forwards the bean to the adapter; the shown month is not changed here.
     */
    public void setSelectDay(CalendarBean currentCalendarBean) {
        mAdapter.setSelectDay(currentCalendarBean);
    }
}
