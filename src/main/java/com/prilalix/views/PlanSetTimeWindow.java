/*
 * Shows a bottom-anchored dialog with two wheel pickers, hours 00 to 23 and minutes 00 to 59, and
 * returns the chosen time as a string to an OnRecordTimeListener. showPopupWindow stores the
 * action type and sets the title from it, and the OK handler later reads that type to choose the
 * seconds field. Both pickers get their items from the string lists built in initData, and the OK
 * handler turns the wheels' selected indices back into those strings.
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

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 设置报警计划
 */
public class PlanSetTimeWindow implements View.OnClickListener, OnItemSelectedListener {

    private String TAG = PlanSetTimeWindow.class.getSimpleName();

    private Dialog mainDlg;

    private Context mContext;
    private LoopView pickerHourTime, pickerMinuteTime;
    private TextView tvOk, tvCancel, tvTitle;

    /**
     * Index i in each list holds i as two digits, so a selected picker index equals its numeric
     * value.
     */
    private ArrayList<String> mHourTimes = new ArrayList<>();
    private ArrayList<String> mMinuteTimes = new ArrayList<>();

    /**
     * 1 means start time; any other value is treated as end time, both for the title and for the
     * seconds written on OK.
     */
    private int mActionType = 1;

    public PlanSetTimeWindow(Context context) {
        mainDlg = new Dialog(context, R.style.loading_dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.pop_plan_settime_window,
                null);
        root.setMinimumWidth(10000);
        mContext = context;

        tvOk = root.findViewById(R.id.tv_ok);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvTitle = root.findViewById(R.id.tv_title);
        pickerHourTime = root.findViewById(R.id.picker_hours_time);
        pickerMinuteTime = root.findViewById(R.id.picker_minute_time);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // initData must fill the lists before initPicker passes them to the wheels.
        initData();
        initPicker();

        Window window = mainDlg.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;// x小于0左移，大于0右移
        wl.y = -1000;// y小于0上移，大于0下移
        wl.gravity = Gravity.BOTTOM;

        mainDlg.onWindowAttributesChanged(wl);
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(root);
    }

    private void initPicker() {
        pickerHourTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);
        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);

        pickerMinuteTime.setListener(this);

        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);
    }

    private void initData() {

        mHourTimes.clear();
        mMinuteTimes.clear();

        // One loop fills both lists: all 60 values become minutes and only 0 to 23 become hours.
        for (int i = 0; i < 60; i++) {
            String data = String.format(Locale.CHINA, "%02d", i);

            if (i < 24) {
                mHourTimes.add(data);
            }
            mMinuteTimes.add(data);
        }
    }

    @Override
    public void onItemSelected(int index) {

    }

    public PlanSetTimeWindow setTitle(String title) {
        tvTitle.setText(title);

        return this;
    }

    public void showPopupWindow(String atTime, int actionType) {
        mActionType = actionType;
        // Stored so onClick, which fires later, can tell start from end.
        if (actionType == 1) {
            setTitle(mContext.getString(R.string.sear_starttime));
        } else {
            setTitle(mContext.getString(R.string.sear_endTime));
        }

        //显示
        mainDlg.show();
    }

    public void dismissPopupWindow() {
        if (mainDlg != null && mainDlg.isShowing()) {
            mainDlg.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The dialog closes before the listener runs, so a listener that reopens it is not
                // dismissed by this call.
                dismissPopupWindow();

                // Both wheels report an index, which works as a lookup key because the lists are
                // ordered 00 upward.
                int position = pickerHourTime.getSelectedItem();
                int i = pickerMinuteTime.getSelectedItem();

                String time;
                // Hour index 8 and minute index 30 give "08:30:00" for a start time and "08:30:59"
                // for any other action type.
                if (mActionType == 1) {
                    time = String.format(Locale.CHINA, "%s:%s:00", mHourTimes.get(position),
                            mMinuteTimes.get(i));
                } else {//代表结束时间，秒数应该为0x3b = 59
                    time = String.format(Locale.CHINA, "%s:%s:59", mHourTimes.get(position),
                            mMinuteTimes.get(i));
                }

                // The action type is passed back so one listener can handle both start and end
                // pickers.
                if (mLisenter != null) {
                    mLisenter.onRecordTime(time, mActionType);
                }
                break;
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;
        }
    }

    private OnRecordTimeListener mLisenter;

    public PlanSetTimeWindow setRecordTimeListener(OnRecordTimeListener lisenter) {

        mLisenter = lisenter;

        return this;
    }

    public interface OnRecordTimeListener {
        void onRecordTime(String time, int actionType);
    }
}
