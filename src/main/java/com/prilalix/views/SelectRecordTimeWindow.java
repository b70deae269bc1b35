/*
 * A bottom-sheet dialog with day, hour and minute wheels that reports the chosen recording length
 * to a listener when OK is tapped. Days run 0–14 and minutes 0–59. Hours run 1–23 while the day
 * wheel is at "0" and 0–23 otherwise, and onItemSelected applies this rule when the day wheel
 * moves. showPopupWindow preselects each wheel by value and rebuilds the hours for the chosen day
 * before looking up the hour. onClick maps the indexes back to values.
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

public class SelectRecordTimeWindow implements View.OnClickListener, OnItemSelectedListener {

    private LoopView pickerDayTime;
    private LoopView pickerHourTime;
    private LoopView pickerMinuteTime;

    private OnSelectedRecordTimeListener mOnSelectedListener;
    private String TAG = SelectRecordTimeWindow.class.getSimpleName() ;

    private TextView tvCancel ;
    private TextView tvOk ;
    private TextView tvDayView ;
    private Dialog mainDlg;
    private ArrayList<String> mDayTimes = new ArrayList<>();
    private ArrayList<String> mHourTimes = new ArrayList<>();
    /**
     * The hour list's contents depend on the selected day, so an hour's index equals its value
     * only when the list starts at "0".
     */
    private ArrayList<String> mMinuteTimes = new ArrayList<>();

    /**
     * 选择时间回调接口
     */
    public interface OnSelectedRecordTimeListener{
        public void onSelectRecordTime(int recordDay, int recordHour, int recordMinute);
    }

    public void setSelectedRecordTimeListener(OnSelectedRecordTimeListener listener){
        mOnSelectedListener = listener;
    }

    public SelectRecordTimeWindow(Context context){
        mainDlg = new Dialog(context, R.style.ActionSheet);
        // 底部弹出框
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout LinearLayout = (LinearLayout) inflater.inflate(R.layout.pop_select_record_time, null);
        LinearLayout.setMinimumWidth(10000);
        tvOk = LinearLayout.findViewById(R.id.tv_ok);
        tvCancel = LinearLayout.findViewById(R.id.tv_cancel);
        tvDayView = LinearLayout.findViewById(R.id.tv_day_view);
        pickerDayTime = LinearLayout.findViewById(R.id.picker_day_time);
        pickerHourTime = LinearLayout.findViewById(R.id.picker_hour_time);
        pickerMinuteTime = LinearLayout.findViewById(R.id.picker_minute_time);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        initData();
        initPicker();

        Window win = mainDlg.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标
        lp.gravity = Gravity.BOTTOM;
        mainDlg.onWindowAttributesChanged(lp);
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(LinearLayout);

    }

    /**
     * Only the day wheel gets the listener, because the hour range is the only range that depends
     * on another wheel.
     */
    private void initPicker() {
        pickerDayTime.setTextSize(18);
        pickerHourTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);
        pickerDayTime.setItems(mDayTimes);
        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);

        pickerDayTime.setListener(this);

        pickerDayTime.setInitPosition(0);
        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);

    }

    @Override
    public void onItemSelected(int index) {
        // Day index 0 gives hours 1–23 (23 entries), and any other day gives 0–23 (24 entries), so
        // day 0 can never be paired with hour 0. The size check rebuilds the list only when it
        // switches between these two sets.
        if (index == 0) {
            if (mHourTimes.size() != 23) {
                mHourTimes.clear();
                for (int i = 1; i < 24; i++) {
                    String timeStr = i + "";
                    mHourTimes.add(timeStr);
                }
                pickerHourTime.setItems(mHourTimes);
            }
        } else {
            if (mHourTimes.size() != 24) {
                mHourTimes.clear();
                for (int i = 0; i < 24; i++) {
                    String timeStr = i + "";
                    mHourTimes.add(timeStr);
                }
                pickerHourTime.setItems(mHourTimes);
            }
        }


    }

    /**
     * Fills days 0–14 (15 entries), hours 1–23 and minutes 0–59. The hours start at 1 to match the
     * day wheel's initial position 0.
     */
    private void initData() {

        mDayTimes.clear();
        mHourTimes.clear();
        mMinuteTimes.clear();

        for (int i = 0; i < 60; i++){
            String timeStr = i + "";
            if (i > 0 && i < 24) {
                mHourTimes.add(timeStr);
            }

            if (i < 15) {
                mDayTimes.add(timeStr);
            }


            mMinuteTimes.add(timeStr);


        }


    }

    public void showPopupWindow(int recordDay, int recordHour, int recordMinute) {
        LogUtil.i(TAG, "showPopupWindow recordDay : " + recordDay + " , recordHour : " + recordHour + " , recordMinute : " + recordMinute);
        for (int i = 0; i < mDayTimes.size(); i++) {

            if (mDayTimes.get(i).equals(recordDay + "")) {
                LogUtil.i(TAG, "showPopupWindow recordDay i: " + i + " , recordDay : " + mDayTimes.get(i));
                pickerDayTime.setCurrentPosition(i );
                // onItemSelected is called directly so the hour list fits the preselected day
                // before the hour lookup below. For example, recordDay 2 loads hours 0–23, so
                // recordHour 0 is then found at index 0.
                onItemSelected(i);
                break;
            }

        }

        // With day 0 the list starts at "1", so recordHour 0 is not found and the hour wheel keeps
        // its current position.
        for (int i = 0; i < mHourTimes.size(); i++) {

            if (mHourTimes.get(i).equals(recordHour + "")) {
                LogUtil.i(TAG, "showPopupWindow recordHour i: " + i + " , recordHour : " + mHourTimes.get(i));
                pickerHourTime.setCurrentPosition(i );
                break;
            }

        }

        for (int i = 0; i < mMinuteTimes.size(); i++) {

            if (mMinuteTimes.get(i).equals(recordMinute + "")) {
                LogUtil.i(TAG, "showPopupWindow recordMinute i: " + i + " , recordMinute : " + mMinuteTimes.get(i));
                pickerMinuteTime.setCurrentPosition(i );
                break;
            }

        }



        mainDlg.show();


    }


    public void dismissPopupWindow(){
        if(mainDlg != null && mainDlg.isShowing()){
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


                // The day and minute lists start at "0" and count up by one, so their indexes are
                // their values.
                Integer dayTime = pickerDayTime.getSelectedItem();

                int position = pickerHourTime.getSelectedItem();
                LogUtil.i(TAG , "SelectRecordTimeWindow : " + new Gson().toJson(mHourTimes) + " , " + position);
                // The hour index is mapped through mHourTimes because the list may start at 1:
                // with day 0, index 4 gives hour 5.
                Integer hourTime = Integer.valueOf(mHourTimes.get(position));

                Integer minuteTime = pickerMinuteTime.getSelectedItem();

                if(mOnSelectedListener != null){
                mOnSelectedListener.onSelectRecordTime(dayTime, hourTime, minuteTime);
                }
                break;

            default:
                break;
        }

    }
}
