/*
 * Shows a bottom dialog with two wheel pickers, hours 00..23 and minutes 00..59, and reports the
 * chosen time as "HH:mm:ss". showPopupWindow records the action type: 1 means start time, and any
 * other value means end time; the type also picks the title. On OK, the selected indexes are
 * mapped back into the same string lists used to fill the wheels. For an end time, 00:00 is
 * reported as 23:59:59.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

//录像计划时间段
public class RecordPlanTimeWindow implements View.OnClickListener, OnItemSelectedListener {

    private String TAG = getClass().getSimpleName();

    private Context mContext;
    private Dialog mainDlg;
    private TextView tvOk, tvCancel, tvTitle;

    private LoopView pickerHourTime;
    private LoopView pickerMinuteTime;

    private ArrayList<String> mHourTimes = new ArrayList<>();
    private ArrayList<String> mMinuteTimes = new ArrayList<>();

    /**
     * 1 selects start time; any other value is treated as end time and is passed back unchanged to
     * the listener.
     */
    private int mActionType = 1;
    private OnRecordTimeListener mLisenter;

    public RecordPlanTimeWindow(Context c) {
        mainDlg = new Dialog(c, R.style.loading_dialog);
        LinearLayout root = (LinearLayout) ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_record_plan_window, null);
        // Asks for a minimum width far above typical screen widths, so the layout takes as much
        // width as the dialog window allows.
        root.setMinimumWidth(10000);
        mContext = c;

        tvOk = (TextView) root.findViewById(R.id.tv_ok);
        tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        pickerHourTime = (LoopView) root.findViewById(R.id.picker_hours_time);
        pickerMinuteTime = (LoopView) root.findViewById(R.id.picker_minute_time);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // initData must run first, because initPicker hands these lists to the wheels.
        initData();
        initPicker();

        WindowManager.LayoutParams params = mainDlg.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;

        mainDlg.onWindowAttributesChanged(params);
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(root);
    }

    private void initPicker() {
        pickerHourTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);

        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);
        // Only the minute wheel gets a listener, and onItemSelected is empty, so selections are
        // read only when OK is pressed.
        pickerMinuteTime.setListener(this);

        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);
    }

    private void initData() {
        mHourTimes.clear();
        mMinuteTimes.clear();

        // One loop fills both lists: %02d turns 7 into "07", and only values below 24 also go into
        // the hour list.
        for (int i = 0; i < 60; i++) {
            String str = String.format("%02d", i);
            if (i < 24) {
                mHourTimes.add(str);
            }

            mMinuteTimes.add(str);
        }
    }

    public RecordPlanTimeWindow setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public void showPopupWindow(String title, int actionType) {
        mActionType = actionType;

        if (actionType == 1) {//开始时间
            setTitle(mContext.getString(R.string.sear_starttime));
        } else {//结束时间
            setTitle(mContext.getString(R.string.sear_endTime));
        }

        mainDlg.show();
    }

    public void dismissPopupWindow() {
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
                // The selected indexes line up with the string lists, so index 8 yields "08".
                int hourIndex = pickerHourTime.getSelectedItem();
                int minuteIndex = pickerMinuteTime.getSelectedItem();
                String startTime = String.format("%s:%s", mHourTimes.get(hourIndex), mMinuteTimes.get(minuteIndex));

                if (mActionType == 1) {
                    startTime += ":00";
                } else {
                    // For an end time, midnight means end of day: 00:00 becomes "23:59:59", while
                    // 08:30 becomes "08:30:00".
                    if ("00:00".equals(startTime)) {
                        startTime = "23:59:59";
                    } else {
                        startTime += ":00";
                    }
                }

                if (mLisenter!= null) {
                    mLisenter.onRecordTime(startTime, mActionType);
                }

                break;
        }
    }

    @Override
    public void onItemSelected(int index) {
    }

    public interface OnRecordTimeListener {
        void onRecordTime(String time, int actionType);
    }

    public RecordPlanTimeWindow setRecordTimeListener(OnRecordTimeListener listener) {
        mLisenter = listener;
        return this;
    }
}
