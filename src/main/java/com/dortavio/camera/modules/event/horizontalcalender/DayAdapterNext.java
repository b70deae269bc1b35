/*
 * RecyclerView adapter for the days of the horizontal calendar. Each bind decides two things per
 * item. It is today when its week text equals lan. It is selected when its dates equals
 * selectedDate, or, while nothing is selected, when it is today. A tap stores that day as
 * selectedDate, redraws every row and reports the click through OnItemClick. The color setters and
 * setData redraw the whole list, while setDatas only swaps the list reference and does not notify.
 */
package com.dortavio.camera.modules.event.horizontalcalender;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;

import java.util.List;

/**
 * 水平日历的日期列表：选中的一天画选中色圆底，今天（星期显示为 lan 的一项）下面有圆点。
 * 点击今天回调 onItemClick，点击其他日子回调 onNewItemClik(yyyy-MM-dd)。
 */
public class DayAdapterNext extends RecyclerView.Adapter<DayAdapterNext.DayHolder> {
    private Context mContext;
    private List<DateItem> datas;
    private int dayTextColorSelected;
    private int dayTextColorNormal;
    private int daySelectionColor;
    private int weekTextColor;
    private int pressShapeSelectorId;
    private int todayPointColor;
    /**
     * Week text that marks today: an item is today when its week equals this string, and a null
     * lan means no item is.
     */
    private String lan;
    private String selectedDate; //选中日期 yyyy-MM-dd，为空时选中今天
    private OnItemClick itemClick;

    public DayAdapterNext(Context context, List<DateItem> datas, int dayTextColorSelected, int dayTextColorNormal,
                          int daySelectionColor, int weekTextColor, int pressShapeSelectorId, int todayPointColor, String lan) {
        this.mContext = context;
        this.datas = datas;
        this.dayTextColorSelected = dayTextColorSelected;
        this.dayTextColorNormal = dayTextColorNormal;
        this.daySelectionColor = daySelectionColor;
        this.weekTextColor = weekTextColor;
        this.pressShapeSelectorId = pressShapeSelectorId;
        this.todayPointColor = todayPointColor;
        this.lan = lan;
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setDatas(List<DateItem> datas) {
        this.datas = datas;
    }

    /** 设置选中日期 yyyy-MM-dd */
    public void setData(String data) {
        // Passing null makes today the selected item again.
        this.selectedDate = data;
        notifyDataSetChanged();
    }

    public void setTodayPointColor(int todayPointColor) {
        this.todayPointColor = todayPointColor;
        notifyDataSetChanged();
    }

    public void setWeekTextColor(int weekTextColor) {
        this.weekTextColor = weekTextColor;
        notifyDataSetChanged();
    }

    public void setDayTextColorSelected(int dayTextColorSelected) {
        this.dayTextColorSelected = dayTextColorSelected;
        notifyDataSetChanged();
    }

    public void setDayTextColorNormal(int dayTextColorNormal) {
        this.dayTextColorNormal = dayTextColorNormal;
        notifyDataSetChanged();
    }

    public void setDaySelectionColor(int daySelectionColor) {
        this.daySelectionColor = daySelectionColor;
        notifyDataSetChanged();
    }

    public void setPressShapeSelectorId(int pressShapeSelectorId) {
        this.pressShapeSelectorId = pressShapeSelectorId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_day, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        final DateItem item = datas.get(position);
        // Example: if lan equals the week text of the last item, only that item gets the today
        // dot, and it is also drawn as selected while selectedDate is null.
        final boolean isToday = lan != null && lan.equals(item.getWeek());
        // Once selectedDate is set, only an exact yyyy-MM-dd match is selected, and today loses
        // its circle unless it is that date.
        boolean isSelected = selectedDate == null ? isToday : selectedDate.equals(item.getDates());

        holder.itemDay.setText(String.valueOf(item.getDay()));
        holder.itemWeek.setText(item.getWeek());
        holder.itemWeek.setTextColor(weekTextColor);
        if (isSelected) {
            holder.itemDay.setTextColor(dayTextColorSelected);
            holder.itemDay.setBackground(oval(daySelectionColor));
        } else {
            holder.itemDay.setTextColor(dayTextColorNormal);
            // The background must be cleared because holders are recycled and may still carry the
            // circle of a previously selected day.
            holder.itemDay.setBackground(null);
        }
        // INVISIBLE rather than GONE keeps the dot's space, so rows with and without the dot line
        // up.
        holder.itemPoint.setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
        holder.itemPoint.setBackground(oval(todayPointColor));
        // An id of 0 means no pressed-state background, and the item view keeps whatever
        // background it already had.
        if (pressShapeSelectorId != 0) {
            holder.itemView.setBackgroundResource(pressShapeSelectorId);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and redrawn before the callback, so the highlight moves
                // even when no listener is set.
                selectedDate = item.getDates();
                notifyDataSetChanged();
                if (itemClick == null) {
                    return;
                }
                // isToday was captured when the row was bound. Today reports its year, month, day
                // and week text; any other day reports only its date string.
                if (isToday) {
                    itemClick.onItemClick(item.getYear(), item.getMonth(), item.getDay(), item.getWeek());
                } else {
                    itemClick.onNewItemClik(item.getDates());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Builds a new solid oval of the given color on each call; it is used for both the selection
     * circle and the today dot.
     */
    private GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Caches the three child views once per inflated row, so binding does not repeat findViewById.
     */
    static class DayHolder extends RecyclerView.ViewHolder {
        TextView itemDay;
        View itemPoint;
        TextView itemWeek;

        DayHolder(View itemView) {
            super(itemView);
            itemDay = itemView.findViewById(R.id.item_day);
            itemPoint = itemView.findViewById(R.id.item_point);
            itemWeek = itemView.findViewById(R.id.item_week);
        }
    }

    public interface OnItemClick {
        /** 点击今天 */
        void onItemClick(int year, int month, int day, String dayOfWeek);

        /** 点击今天以外的日子，data 为 yyyy-MM-dd */
        void onNewItemClik(String data);
    }
}
