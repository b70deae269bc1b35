/*
 * Wraps a dialog holding four wheel pickers for a start and an end time. The constructor fills one
 * hour list (00–23) and one minute list (00–59), and each list is shared by two pickers.
 * showPopupWindow sets the wheels by index and shows the dialog. The OK button maps the selected
 * indices back to two-digit strings for the listener.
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

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 选择一个时间段（开始时:分 - 结束时:分），确定后回调两位数的时、分
 */
public class TimePushPopWindow implements View.OnClickListener {

    public interface OnSelectedListener {
        void OnSelected(String startHour, String startMinute, String endHour, String endMinute);
    }

    private Dialog mainDlg;
    private LoopView pickerStartHour, pickerStartMinute, pickerEndHour, pickerEndMinute;
    private final ArrayList<String> mHourTimes = new ArrayList<>();
    private final ArrayList<String> mMinuteTimes = new ArrayList<>();
    private OnSelectedListener listener;

    public TimePushPopWindow(Context context) {
        mainDlg = new Dialog(context, R.style.loading_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_wid_timepush, null);
        root.setMinimumWidth(10000);
        pickerStartHour = root.findViewById(R.id.picker_start_hour);
        pickerStartMinute = root.findViewById(R.id.picker_start_minute);
        pickerEndHour = root.findViewById(R.id.picker_end_hour);
        pickerEndMinute = root.findViewById(R.id.pickere_end_minut);
        root.findViewById(R.id.tv_ok).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // A single pass fills both lists: i = 7 adds "07" to hours and minutes, while i = 30 goes
        // only to minutes because hours stop at 23.
        for (int i = 0; i < 60; i++) {
            // A fixed locale keeps the digits from following the device's locale settings.
            String data = String.format(Locale.CHINA, "%02d", i);
            if (i < 24) {
                mHourTimes.add(data);
            }
            mMinuteTimes.add(data);
        }
        pickerStartHour.setItems(mHourTimes);
        pickerEndHour.setItems(mHourTimes);
        pickerStartMinute.setItems(mMinuteTimes);
        pickerEndMinute.setItems(mMinuteTimes);

        // The window is pinned to the bottom, and the changed attributes are applied through
        // onWindowAttributesChanged.
        Window window = mainDlg.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        mainDlg.onWindowAttributesChanged(wl);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(root);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 以给定的时、分下标打开
     */
    public void showPopupWindow(int startHIndex, int startMIndex, int endHIndex, int endMIndex) {
        // The arguments are list indices, not clock values: hours run 0–23 and minutes 0–59,
        // matching the lists built in the constructor.
        pickerStartHour.setCurrentPosition(startHIndex);
        pickerStartMinute.setCurrentPosition(startMIndex);
        pickerEndHour.setCurrentPosition(endHIndex);
        pickerEndMinute.setCurrentPosition(endMIndex);
        mainDlg.show();
    }

    @Override
    public void onClick(View view) {
        // Only OK with a listener reports a result. The selected positions index the same lists
        // the pickers were given, so every string is two digits. Both buttons end in dismissal,
        // and a touch outside also closes the dialog without any callback.
        if (view.getId() == R.id.tv_ok && listener != null) {
            listener.OnSelected(mHourTimes.get(pickerStartHour.getSelectedItem()),
                    mMinuteTimes.get(pickerStartMinute.getSelectedItem()),
                    mHourTimes.get(pickerEndHour.getSelectedItem()),
                    mMinuteTimes.get(pickerEndMinute.getSelectedItem()));
        }
        mainDlg.dismiss();
    }
}
