/*
 * Binds CalendarBean cells for a day picker that accepts only today or later days whose
 * DurationsUtils total is under 86400. Each cell shows its day number and an alarm dot whose
 * drawable depends on the unread flag. Its text color is picked from the selection, today, the
 * DurationsUtils total, the key's order against today and the alreadySetedDay list. A tap passes
 * the same total and date checks before it becomes the selection, redraws the grid and is reported
 * to the OnDayChangedLinstener.
 */
package com.dortavio.camera.widget.calendar;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.utils.DurationsUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DurationCalendarAdapter extends BaseRecyclerAdapter<CalendarBean> implements OnRecyclerItemClickListener {

    private Context mContext;
    private String TAG = DurationCalendarAdapter.class.getSimpleName();
    /**
     * Today's date from construction; both convert and onItemClick measure cells against it.
     */
    private CalendarBean currentCalendar;
    private CalendarBean selectCalendar;
    private ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap = new ConcurrentHashMap<>();
    /**
     * getTimeKey-style keys that convert grays out among days later than today.
     */
    private ArrayList<String> alreadySetedDay = new ArrayList<>();
    private OnDayChangedLinstener mLinstener;

    public DurationCalendarAdapter(Context mContext, List<CalendarBean> calendarBeans) {
        super(mContext, calendarBeans, R.layout.adapter_duration_calendar);
        this.mContext = mContext;
        int year = CalendarUtil.getYear(Calendar.getInstance());
        int month = CalendarUtil.getMonth(Calendar.getInstance());
        int day = CalendarUtil.getDay(Calendar.getInstance());
        currentCalendar = new CalendarBean();
        currentCalendar.year = year;
        currentCalendar.month = month;
        currentCalendar.day = day;
        LogUtil.i(TAG, "-- CalendarAdapter -- : " + currentCalendar.toString());
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarBean item) {

        holder.setText(R.id.tv_day, "" + item.day);
        // 是否有待看报警
        String key = CalendarUtil.getTimeKey(item.year, item.month, item.day);
        if (hadAlarmMap.containsKey(key) && hadAlarmMap.get(key) != null) {
            holder.setVisible(R.id.view_point, true);
            View circleView = holder.getView(R.id.view_point);
            // An unread flag of 1 picks circle_point; any other value picks circle_selected_shape.
            if (hadAlarmMap.get(key).getUnreadAlarmExist() == 1) {
                circleView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_point));
            } else {
                circleView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_selected_shape));
            }
        } else {
            holder.setVisible(R.id.view_point, false);
        }

        // 是否选择
        if (selectCalendar != null && item.year == selectCalendar.year && item.month == selectCalendar.month && item.day == selectCalendar.day) {
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            holder.setVisible(R.id.view_circle, true);
        } else {
            holder.setVisible(R.id.view_circle, false);
            if (item.year == currentCalendar.year && item.month == currentCalendar.month && item.day == currentCalendar.day) {
                holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                // Plain string comparison of the two keys: a positive result counts the cell as
                // later than today.
                String current_key = CalendarUtil.getTimeKey(currentCalendar.year, currentCalendar.month, currentCalendar.day);
                int compare = key.compareTo(current_key);
                // The lookup key is year-month-day without padding, so month 5, day 7 ends in
                // "-5-7".
                long ymdDuration = DurationsUtils.getInstance().getDurationYmdKey(item.year + "-" + item.month + "-" + item.day);
                // Outside the selected and today cases, a total of 86400 or more grays the cell
                // whatever its date, matching the refusal in onItemClick.
                if (ymdDuration >= 86400L) {
                    holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
                } else {
                    // Later days are dark unless listed in alreadySetedDay; earlier days fall to
                    // gray below. isCenterDay is not read here, so padding days after today can be
                    // dark too.
                    if (compare > 0) {
                        LogUtil.i(TAG, "current_key = " + key + " , 大于1440 = " + (ymdDuration >= 1440L) + " , compare > 0 ==> " + (compare > 0 ? true : false));
                        if (alreadySetedDay.contains(key)) {
                            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
                        } else {
                            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
                        }
                    } else {
                        holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
                    }
                }
            }
        }
        setOnRecyclerItemClickListener(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        CalendarBean item = getItem(position);
        // Same lookup as convert, so a cell drawn gray for its total is refused here with the
        // full-day toast.
        long ymdDuration = DurationsUtils.getInstance().getDurationYmdKey(item.year + "-" + item.month + "-" + item.day);
        if (ymdDuration >= 86400L) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_day_is_fulle));
            return;
        }
        // Refuses days before today, comparing year, then month, then day; with today as day 10,
        // day 9 of the same month hits the third branch while day 10 passes. The alreadySetedDay
        // list is not checked, so a later gray-listed day can still be picked.
        if (item.year < currentCalendar.year) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_record_tip));
            return;
        } else if (item.year == currentCalendar.year && item.month < currentCalendar.month) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_record_tip));
            return;
        } else if (item.year == currentCalendar.year && item.month == currentCalendar.month && item.day < currentCalendar.day) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.tv_duration_record_tip));
            return;
        }
        selectCalendar = item;
        // Redraw comes before the listener call, so the highlight moves even with no listener set.
        notifyDataSetChanged();
        if (mLinstener != null) {
            mLinstener.onDayChanged(selectCalendar.year, selectCalendar.month, selectCalendar.day);
        }
    }

    /**
     * Copies the entries, replacing earlier ones, and redraws; later edits to the caller's map
     * need another call.
     */
    public void setHadAlarmMap(ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap) {
        this.hadAlarmMap.clear();
        this.hadAlarmMap.putAll(hadAlarmMap);
        notifyDataSetChanged();
    }

    public void setAlreadySetedDay(ArrayList<String> alreadySetedDay) {
        this.alreadySetedDay.clear();
        // A null list just clears the days.
        if (alreadySetedDay != null) {
            this.alreadySetedDay.addAll(alreadySetedDay);
        }
        notifyDataSetChanged();
    }

    public void setOnDayChangedLinstener(OnDayChangedLinstener mLinstener) {
        this.mLinstener = mLinstener;
    }

    /**
     * Returns the selected bean itself, null until a tap or setSelectDay.
     */
    public CalendarBean getTime() {
        return selectCalendar;
    }

    /**
     * Needs a non-null bean, since the log calls toString on it; the listener is not notified.
     */
    public void setSelectDay(CalendarBean calendarBean) {
        this.selectCalendar = calendarBean;
        notifyDataSetChanged();
        LogUtil.i(TAG, "-- setSelectDay -- : " + selectCalendar.toString());
    }
}
