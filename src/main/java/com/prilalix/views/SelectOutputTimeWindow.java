/*
 * A bottom-sheet dialog with minute and second wheels that reports the chosen pair to a listener
 * when OK is tapped. The seconds list depends on the minute: while the minute wheel is at its
 * first entry ("0"), seconds run 10–59, and otherwise they run 0–59. onItemSelected applies this
 * rule whenever the minute wheel moves. showPopupWindow first sets the wheel ranges from a
 * recording length, then preselects the given values, and then shows the dialog. onClick maps the
 * selected indexes back to values.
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
import com.dortavio.camera.utils.LogUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class SelectOutputTimeWindow implements View.OnClickListener, OnItemSelectedListener {

    private LoopView pickerMinuteTime;
    private LoopView pickerSecondTime;

    private OnSelectedOutputTimeListener mOnSelectedListener;
    private String TAG = SelectOutputTimeWindow.class.getSimpleName() ;

    private TextView tvCancel ;
    private TextView tvOk ;
    private Dialog mainDlg;
    /**
     * The contents of mSecondTimes are replaced as the minute changes, so a second's index equals
     * its value only when the list starts at "0".
     */
    private ArrayList<String> mMinuteTimes = new ArrayList<>();
    private ArrayList<String> mSecondTimes = new ArrayList<>();

    /**
     * 选择时间回调接口
     */
    public interface OnSelectedOutputTimeListener {
        public void onSelectOutputTime(int minute, int second);
    }

    public void setSelectedOutputTimeListener(OnSelectedOutputTimeListener listener) {
        mOnSelectedListener = listener;
    }

    public SelectOutputTimeWindow(Context context) {
        mainDlg = new Dialog(context, R.style.ActionSheet);
        // 底部弹出框
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout LinearLayout = (LinearLayout) inflater.inflate(R.layout.pop_select_output_time, null);
        // Asks for a minimum width far beyond any screen, so the sheet stretches to the full width
        // the window allows.
        LinearLayout.setMinimumWidth(10000);
        tvOk = LinearLayout.findViewById(R.id.tv_ok);
        tvCancel = LinearLayout.findViewById(R.id.tv_cancel);
        pickerSecondTime = LinearLayout.findViewById(R.id.picker_second_time);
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
        // The later call wins, so a tap outside the dialog does cancel it.
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(LinearLayout);

    }



    /**
     * Only the minute wheel gets the listener, because the seconds range depends on the minute and
     * not the other way round. The minute wheel is also set not to wrap around.
     */
    private void initPicker() {
        pickerSecondTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);
        pickerSecondTime.setItems(mSecondTimes);
        pickerMinuteTime.setItems(mMinuteTimes);

        pickerMinuteTime.setListener(this);

        pickerMinuteTime.setNotLoop();

        pickerSecondTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);

    }

    /**
     * Fills minutes 0–2 (3 entries) and seconds 0–59 (60 entries). setOutputPicker replaces these
     * lists before the dialog is shown.
     */
    private void initData() {

        mSecondTimes.clear();
        mMinuteTimes.clear();

        for (int i = 0; i < 60; i++){
            String timeStr = i + "";

            if (i <= 2) {
                mMinuteTimes.add(timeStr);
            }

            mSecondTimes.add(timeStr);


        }




    }

    @Override
    public void onItemSelected(int index) {
        // The list size tells which seconds set is loaded (50 entries for 10–59, 60 for 0–59), so
        // the list is rebuilt only when the minute moves between index 0 and any other index. For
        // example, moving from minute 0 to 1 finds size 50, not 60, and reloads 0–59.
        if (index == 0) {
            if (mSecondTimes.size() != 50) {
                LogUtil.i(TAG, "mSecondTimes.size() != 50");
                mSecondTimes.clear();
                for (int i = 10; i < 60; i++) {
                    String timeStr = i + "";
                    mSecondTimes.add(timeStr);
                }
                pickerSecondTime.setItems(mSecondTimes);
            }
        } else {
            if (mSecondTimes.size() != 60) {
                LogUtil.i(TAG, "mSecondTimes.size() != 60");
                mSecondTimes.clear();
                for (int i = 0; i < 60; i++) {
                    String timeStr = i + "";
                    mSecondTimes.add(timeStr);
                }
                pickerSecondTime.setItems(mSecondTimes);
            }
        }

    }

    public void setOutputPicker(long recordSecond) {

        // The threshold is 3 * 60 * 60 = 10800. A recordSecond of 3600 allows only minute 0 with
        // seconds 10–59, while 20000 allows minutes 0–1 with seconds 0–59.
        if (recordSecond <= 3 * 60 * 60) {
            mMinuteTimes.clear();
            mMinuteTimes.add("0");
            pickerMinuteTime.setItems(mMinuteTimes);

            mSecondTimes.clear();

            for (int i = 10; i < 60; i++){
                String timeStr = i + "";
                mSecondTimes.add(timeStr);

            }

            pickerSecondTime.setItems(mSecondTimes);

        } else {
            mMinuteTimes.clear();
            mSecondTimes.clear();

            for (int i = 0; i < 60; i++){
                String timeStr = i + "";
                if (i <= 1) {
                    mMinuteTimes.add(timeStr);
                }


                mSecondTimes.add(timeStr);


            }

            pickerMinuteTime.setItems(mMinuteTimes);
            pickerSecondTime.setItems(mSecondTimes);
        }


    }

    /**
     * recordSecond sets the ranges, and recordMinute and recordSecond1 are looked up by their
     * string form to preselect the wheels. A value that is not found leaves that wheel where it
     * was.
     */
    public void showPopupWindow(long recordSecond, int recordMinute, long recordSecond1) {

        setOutputPicker(recordSecond);

        for (int i = 0; i < mMinuteTimes.size(); i++) {

            if (mMinuteTimes.get(i).equals(recordMinute + "")) {
                pickerMinuteTime.setCurrentPosition(i);
                break;
            }
        }

        // The seconds are reset to 10–59 for minute 0 so they match the rule in onItemSelected
        // before the second is looked up. For example, recordMinute 0 with recordSecond1 15
        // selects index 5.
        if (recordMinute == 0) {
            mSecondTimes.clear();
            for (int i = 10; i < 60; i++) {
                String timeStr = i + "";
                mSecondTimes.add(timeStr);
            }
            pickerSecondTime.setItems(mSecondTimes);
        }

        for (int i = 0; i < mSecondTimes.size(); i++) {

            if (mSecondTimes.get(i).equals(recordSecond1 + "")) {
                pickerSecondTime.setCurrentPosition(i);
                break;
            }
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
                // The dialog closes first, but the wheels still hold their selection, so reading
                // them afterwards works.
                dismissPopupWindow();


                // The minute lists always start at "0" and count up by one, so the selected index
                // is the minute value itself.
                Integer minuteTime = pickerMinuteTime.getSelectedItem();

                int position1 = pickerSecondTime.getSelectedItem();
                // The second's index must be mapped through mSecondTimes because the list may
                // start at 10: index 5 in the 10–59 list gives 15.
                Integer secondTime = Integer.valueOf(mSecondTimes.get(position1));

                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelectOutputTime(minuteTime, secondTime);
                }
                break;

            default:
                break;
        }

    }
}
