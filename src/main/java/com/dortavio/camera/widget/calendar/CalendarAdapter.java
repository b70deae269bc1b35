/*
 * Binds CalendarBean cells into a day grid: each cell shows its day number, a dot when the alarm
 * map has an entry under that day's key, and a color or circle for the selected day, today, or the
 * other days. A tap stores the cell as the selection. When an OnDayChangedLinstener is set, the
 * tap also redraws the grid and reports the year, month and day.
 */
package com.dortavio.camera.widget.calendar;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CalendarAdapter extends BaseRecyclerAdapter<CalendarBean> implements OnRecyclerItemClickListener {

    private String TAG = CalendarAdapter.class.getSimpleName();
    /**
     * Today's date, read once in the constructor and used only to tint today's cell blue.
     */
    private CalendarBean currentCalendar;
    /**
     * Null until a tap or setSelectDay; matched by year, month and day, not by identity.
     */
    private CalendarBean selectCalendar;
    private ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap = new ConcurrentHashMap<>();
    private OnDayChangedLinstener mLinstener;
    private boolean isAllDay = false;

    public CalendarAdapter(Context mContext, List<CalendarBean> calendarBeans) {
        super(mContext, calendarBeans, R.layout.item_calendar);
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

    private Context mContext;

    @Override
    protected void convert(BaseViewHolder holder, CalendarBean item) {
        holder.setText(R.id.tv_day, "" + item.day);
        // 是否有待看报警
        String key = CalendarUtil.getTimeKey(item.year, item.month, item.day);
        if (hadAlarmMap.containsKey(key) && hadAlarmMap.get(key) != null) {
            holder.setVisible(R.id.view_point, true);
            holder.getView(R.id.view_point).setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_selected_shape));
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
            } else if (item.isCenterDay) {
                holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            } else {
                holder.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            }
        }
        // Registers the adapter as its own item click listener on each bind, routing taps to
        // onItemClick.
        setOnRecyclerItemClickListener(this);
    }

    public void setSelectAll(boolean value) {
        this.isAllDay = value;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The selection changes at once, but the redraw comes from setSelectAll inside the
        // listener check, so with no listener the highlight moves only on the next redraw.
        selectCalendar = getItem(position);
        if (mLinstener != null) {
            setSelectAll(false);
            mLinstener.onDayChanged(selectCalendar.year, selectCalendar.month, selectCalendar.day);
        }
    }

    /**
     * Entries are copied into this adapter's own map, so later edits to the caller's map show only
     * after another call.
     */
    public void setHadAlarmMap(ConcurrentMap<String, AlarmExistBean.AlarmsForDatesBean> hadAlarmMap) {
        this.hadAlarmMap.clear();
        this.hadAlarmMap.putAll(hadAlarmMap);
        notifyDataSetChanged();
    }

    public void setOnDayChangedLinstener(OnDayChangedLinstener mLinstener) {
        this.mLinstener = mLinstener;
    }

    /**
     * Returns year, month and day in that order; needs a selection from a tap or setSelectDay
     * first.
     */
    public int[] getTime() {
        return new int[]{selectCalendar.year, selectCalendar.month, selectCalendar.day};
    }

    public void setSelectDay(CalendarBean calendarBean) {
        this.selectCalendar = calendarBean;
        notifyDataSetChanged();
        LogUtil.i(TAG, "-- setSelectDay -- : " + selectCalendar.toString());
    }
}
