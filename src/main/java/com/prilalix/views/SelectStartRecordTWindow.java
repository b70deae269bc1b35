/*
 * Shows a bottom sheet dialog where the user picks a recording start time on three wheel pickers:
 * day (today or tomorrow), hour and minute. showPopupWindow opens it in a fixed order. It first
 * snapshots the current time into calendar and fills the lists, then attaches the listeners that
 * read that snapshot, then shows the dialog. Changing the day rebuilds the hour and minute lists,
 * and changing the hour rebuilds the minute list, so today never offers a time before the
 * snapshot. On OK the chosen labels become numbers, are adjusted for a wrap past the hour or
 * midnight, and go to the registered listener.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择起始录制时间
 */
public class SelectStartRecordTWindow implements View.OnClickListener {

    /**
     * 天、小时、分钟 起始时间
     */
    private ArrayList<String> mDayTimes = new ArrayList<>();
    /**
     * Two-digit labels shown by the hour and minute pickers; onClick reads the chosen entry's
     * text, not its index, to get the number.
     */
    private ArrayList<String> mHourTimes = new ArrayList<>();
    private ArrayList<String> mMinuteTimes = new ArrayList<>();

    private Context mContext;
    /**
     * Snapshot of the time taken in initData. The picker listeners and onClick compare against it
     * rather than the live clock, so it stays null until the dialog has been shown once.
     */
    private Calendar calendar;

    private TextView tvCancel, tvOk, tvDayView;
    private LoopView pickerDayTime, pickerHourTime, pickerMinuteTime;

    private Dialog mainDlg;
    private OnStartRecordTimeListener mOnSelectedListener;
    private String TAG = SelectStartRecordTWindow.class.getSimpleName();

    public SelectStartRecordTWindow(final Context context) {
        mainDlg = new Dialog(context, R.style.ActionSheet);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.pop_start_record_time, null);
        // A minimum width far above typical screen widths makes the layout stretch across whatever
        // width the dialog window allows.
        layout.setMinimumWidth(10000);
        tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tvDayView = (TextView) layout.findViewById(R.id.tv_day_view);

        pickerDayTime = (LoopView) layout.findViewById(R.id.picker_day_time);
        pickerHourTime = (LoopView) layout.findViewById(R.id.picker_hour_time);
        pickerMinuteTime = (LoopView) layout.findViewById(R.id.picker_minute_time);

        // Only the day picker is set not to wrap around, so scrolling past tomorrow does not bring
        // today back.
        pickerDayTime.setNotLoop();

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        Window dialogWindow = mainDlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity anchors the sheet to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        mainDlg.onWindowAttributesChanged(lp);
        mainDlg.setCanceledOnTouchOutside(false);
        // The later call is the one that takes effect, so a touch outside the sheet cancels it.
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(layout);
    }

    /**
     * Attaches the listeners that keep the hour and minute lists consistent with the chosen day
     * and hour. It runs after initData because both listeners read calendar.
     */
    private void initPicker() {
        pickerDayTime.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 哪一天被勾选，动态更新 HourTime、MinuteTime 时间区间，--》 为了适应当天的时间，获取当前时间的起始时间
                if (index == 0) {
                    // 今天，当前小时->23小时
                    mHourTimes.clear();
                    // The bounds come from the snapshot taken when the dialog opened, not from the
                    // live clock.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // For today the hours run from the snapshot hour to 23. At 14:37 that is "14"
                    // to "23", ten entries, without the trailing "00" that initData adds.
                    for (int h = hour; h < 24; h++) {
                        String t = String.format(Locale.CHINA, "%02d", h);
                        mHourTimes.add(t);
                    }
                    pickerHourTime.setItems(mHourTimes);

                    // 更新分钟
                    mMinuteTimes.clear();
                    // 小时勾动
                    int fHour = pickerHourTime.getSelectedItem();
                    // Index 0 of today's hour list is the snapshot hour itself, so only then do
                    // the minutes start at the snapshot minute.
                    if (fHour == 0) {   // 说明在当前小时
                        // 今天，当前分钟
                        for (int m = minute; m < 60; m++) {
                            String t = String.format(Locale.CHINA, "%02d", m);
                            mMinuteTimes.add(t);
                        }
                        LogUtil.i(TAG, "当天， 当前小时，更新分钟：" + new Gson().toJson(mMinuteTimes));
                        pickerMinuteTime.setItems(mMinuteTimes);
                    } else {
                        for (int m = 0; m < 60; m++) {
                            String t = String.format(Locale.CHINA, "%02d", m);
                            mMinuteTimes.add(t);
                        }
                        LogUtil.i(TAG, "当天， 不在当前小时，更新分钟：" + new Gson().toJson(mMinuteTimes));
                        pickerMinuteTime.setItems(mMinuteTimes);
                    }

                } else {
                    // 其它天，00:00 - 23:59
                    // 更新小时
                    mHourTimes.clear();
                    // Tomorrow has no lower bound, so the full 00–23 and 00–59 ranges are offered.
                    for (int h = 0; h < 24; h++) {
                        String t = String.format(Locale.CHINA, "%02d", h);
                        mHourTimes.add(t);
                    }
                    pickerHourTime.setItems(mHourTimes);
                    // 更新分钟
                    mMinuteTimes.clear();
                    for (int m = 0; m < 60; m++) {
                        String t = String.format(Locale.CHINA, "%02d", m);
                        mMinuteTimes.add(t);
                    }
                    pickerMinuteTime.setItems(mMinuteTimes);
                    LogUtil.i(TAG, "不在当天， 不在当前小时，更新小时：" + new Gson().toJson(mHourTimes));
                    LogUtil.i(TAG, "不在当天， 不在当前小时，更新分钟：" + new Gson().toJson(mMinuteTimes));
                }
            }
        });
        pickerHourTime.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 小时被勾动，更新分钟，--》 为了适应当天的时间，获取当前时间的起始时间
                mMinuteTimes.clear();
                // 哪天
                int day = pickerDayTime.getSelectedItem();
                // Index 0 of the day list is today; any other day gets full minutes whatever the
                // hour.
                if (day == 0) { // 当天
                    // 小时勾动
                    if (index == 0) {   // 说明在当前小时
                        // Only today's first hour, the snapshot hour, limits the minutes; at 14:37
                        // that gives "37" to "59".
                        int minute = calendar.get(Calendar.MINUTE);
                        // 今天，当前分钟
                        for (int m = minute; m < 60; m++) {
                            String t = String.format(Locale.CHINA, "%02d", m);
                            mMinuteTimes.add(t);
                        }
                        pickerMinuteTime.setItems(mMinuteTimes);
                        LogUtil.i(TAG, "小时变化，当天， 当前小时，更新分钟：" + new Gson().toJson(mMinuteTimes));
                    } else {
                        for (int m = 0; m < 60; m++) {
                            String t = String.format(Locale.CHINA, "%02d", m);
                            mMinuteTimes.add(t);
                        }
                        pickerMinuteTime.setItems(mMinuteTimes);
                        LogUtil.i(TAG, "小时变化，当天， 不在当前小时，更新分钟：" + new Gson().toJson(mMinuteTimes));
                    }
                } else { // 其它天
                    for (int m = 0; m < 60; m++) {
                        String t = String.format(Locale.CHINA, "%02d", m);
                        mMinuteTimes.add(t);
                    }
                    pickerMinuteTime.setItems(mMinuteTimes);
                    LogUtil.i(TAG, "小时变化，不在当天，更新分钟：" + new Gson().toJson(mMinuteTimes));
                }
            }
        });
    }

    /**
     * Builds today's initial lists from the current time and places every picker on its first
     * entry, which is today at the current hour and minute.
     */
    private void initData() {
        /* 获取 起始录制时间的组成 */
        mDayTimes.clear();
        mDayTimes.add(mContext.getString(R.string.tv_start_today));
        mDayTimes.add(mContext.getString(R.string.tv_start_tomorrow));

        mHourTimes.clear();
        // This snapshot stays in the field for the listeners and onClick.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the logged month is one less than the calendar month.
        int mo = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        LogUtil.i(TAG, "initData : " + y + "-" + mo + "-" + d + " " + h + ":" + m);
        for (int hour = h; hour < 24; hour++) {
            String t = String.format(Locale.CHINA, "%02d", hour);
            mHourTimes.add(t);
        }
        // A trailing "00" is appended unless the list already starts with "00" (opened during hour
        // 0). At 14:37 the list is "14" to "23" plus "00", eleven entries, and onClick reads that
        // last "00" as tomorrow's midnight.
        if (!mHourTimes.contains("00")) {
            mHourTimes.add("00");
        }
        mMinuteTimes.clear();
        for (int minute = m; minute < 60; minute++) {
            String ti = String.format(Locale.CHINA, "%02d", minute);
            mMinuteTimes.add(ti);
        }
        // The same applies to minutes: at 14:37 the list is "37" to "59" plus "00", twenty-four
        // entries. When the current minute is 0, the list already starts with "00" and nothing is
        // added.
        if (!mMinuteTimes.contains("00")) {
            mMinuteTimes.add("00");
        }
        pickerMinuteTime.setItems(mMinuteTimes);

        // 初始化控件
        pickerDayTime.setTextSize(18F);
        pickerHourTime.setTextSize(18F);
        pickerMinuteTime.setTextSize(18F);
        // 初始化时间
        pickerDayTime.setItems(mDayTimes);
        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);

        // 设置初始选中时间
        pickerDayTime.setInitPosition(0);
        // Position 0 in each list is today, the snapshot hour and the snapshot minute, so the
        // default selection is the opening time.
        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);
    }

    /**
     * 显示选择的时间窗口
     */
    public void showPopupWindow() {
        // initData comes first because it creates calendar, which the listeners attached by
        // initPicker read. Each call takes a fresh snapshot and rebuilds all three lists.
        initData();
        initPicker();
        mainDlg.show();
    }

    /**
     * 隐藏选择的时间窗口.
     */
    public void dismissPopupWindow() {
        // Does nothing when the dialog is not showing, so both Cancel and OK can call it.
        if (mainDlg != null && mainDlg.isShowing()) {
            mainDlg.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;

            case R.id.tv_ok:
                dismissPopupWindow();

                int d = pickerDayTime.getSelectedItem();
                // The chosen entry's label gives the hour, so at 14:37 index 0 yields 14, not 0.
                int h = Integer.valueOf(mHourTimes.get(pickerHourTime.getSelectedItem()));
                int m = Integer.valueOf(mMinuteTimes.get(pickerMinuteTime.getSelectedItem()));
                // The trailing "00" entries of today's lists stand for the next hour and the coming midnight.
                int curH = calendar.get(Calendar.HOUR_OF_DAY);
                // On today, a minute below the snapshot minute under the snapshot hour can only be
                // the trailing "00". At 14:37, "14" with "00" becomes 15:00 today.
                if (d == 0 && h == curH && m < calendar.get(Calendar.MINUTE)) {
                    h = h + 1;
                }
                // On today, an hour below the snapshot hour can only be the trailing "00", and 24
                // comes from the step above when the snapshot hour is 23; both mean tomorrow. At
                // 23:45, "23" with "00" gives 24, then day 1 and hour 24 % 24 = 0, tomorrow 00:00.
                if (d == 0 && (h < curH || h == 24)) {
                    d = 1;
                    h = h % 24;
                }
                // Without a registered listener the selection is dropped once the dialog closes.
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onStartRecordTime(d, h, m);
                }
                break;

            default:
                break;
        }
    }

    public void setStartRecordTimeListener(OnStartRecordTimeListener l) {
        mOnSelectedListener = l;
    }

    /**
     * Receives day 0 for today or 1 for tomorrow, hour 0–23 after the wrap adjustment in onClick,
     * and minute 0–59.
     */
    public interface OnStartRecordTimeListener {

        void onStartRecordTime(int day, int hour, int minute);
    }

}
