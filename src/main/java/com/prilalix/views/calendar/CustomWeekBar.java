/*
 * Week header row inflated from a layout, whose children are labelled according to the week start
 * and marked as selected for the chosen date's weekday.
 */
package com.prilalix.views.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.dortavio.camera.R;

/**
 * 首页（日历）-星期行
 */
public class CustomWeekBar extends WeekBar {

    /**
     * Child index currently marked selected; starts at 0.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.custom_week_bar, this, true);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_dark_card_color_dark));
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The previous child is deselected first so only one weekday appears selected.
        View view = getChildAt(mPreSelectedIndex);
        view.setSelected(false);

        int i = getViewIndexByCalendar(calendar, weekStart);
        view = getChildAt(i);
        view.setSelected(true);
        mPreSelectedIndex = i;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            String content = getWeekString(i, weekStart);
            tv.setText(content);
        }
    }

    private String getWeekString(int i, int weekStart) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.week_string_array);
        // The array starts with Sunday; with weekStart 2, child 0 shows weekArray[1] and child 6
        // wraps to weekArray[0].
        if (weekStart == 1) {//星期天
            return weekArray[i];
        } else if (weekStart == 2) {//星期一
            return i == 6 ? weekArray[0] : weekArray[i + 1];
        } else {//星期六
            // Any weekStart other than 1 or 2 is treated as a Saturday start, so child 0 shows
            // weekArray[6].
            return i == 0 ? weekArray[6] : weekArray[i - 1];
        }
    }
}
