/*
 * Shows a bottom-anchored dialog with two wheel pickers that choose how many seconds before and
 * after a reference time to cover. showPopupWindow stores that time, shows it as text and opens
 * the dialog. Pressing OK closes the dialog, turns both picks into milliseconds and passes the
 * formatted window start and end to the registered listener; Cancel only closes it.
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
import com.dortavio.camera.utils.DateUtil;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;

/**
 * 下半部分时间选择
 */
public class TimeSelectPopWindow implements View.OnClickListener {
	/**
	 * Offsets in seconds, parallel to the picker labels: index i holds (i + 1) × 15, so 15 to 300.
	 */
	private ArrayList<Integer> mTimes = new ArrayList<Integer>();
	private ArrayList<String> startTimes = new ArrayList<String>();
	private ArrayList<String> endTimes = new ArrayList<String>();

	/**
	 * Reference time in milliseconds, set by showPopupWindow; 0 until then.
	 */
	private long mCurrentTime = 0;

	private TextView tvCurrentTime;
	private LoopView pickerStartTime;
	private LoopView pickerEndTime;
	private TextView tvOk;
	private TextView tvCancel;
	private Dialog mainDlg;

	private OnTimeSelectedListener mOnSelectedListener;

	public TimeSelectPopWindow(Context context) {
		mainDlg = new Dialog(context, R.style.ActionSheet);

		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout root = (LinearLayout) mInflater.inflate(R.layout.pop_select_down_time, null);

		root.setMinimumWidth(10000);
		tvOk = (TextView) root.findViewById(R.id.tv_ok);
		tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
		tvCurrentTime = (TextView) root.findViewById(R.id.tv_current_time);
		pickerStartTime = (LoopView) root.findViewById(R.id.picker_start_time);
		pickerEndTime = (LoopView) root.findViewById(R.id.picker_end_time);

		tvCancel.setOnClickListener(this);
		tvOk.setOnClickListener(this);
		//初始化数据
		initData();
		//初始化滚动事件
		initPicker();

		Window dlgwin = mainDlg.getWindow();
		WindowManager.LayoutParams lp = dlgwin.getAttributes();
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		mainDlg.onWindowAttributesChanged(lp);
		mainDlg.setCanceledOnTouchOutside(false);
		// The later call wins, so a touch outside cancels the dialog.
		mainDlg.setCanceledOnTouchOutside(true);
		mainDlg.setContentView(root);
	}

	//初始化滚动事件
	private void initPicker() {
		pickerStartTime.setTextSize(18);
		pickerEndTime.setTextSize(18);
		pickerStartTime.setItems(startTimes);
		pickerEndTime.setItems(endTimes);
		// Both wheels start at index 3, which is 60 s.
		pickerStartTime.setInitPosition(3);
		pickerEndTime.setInitPosition(3);
	}

	//初始化数据
	private void initData() {
		startTimes.clear();
		endTimes.clear();
		// Twenty entries 15 s apart, labelled like "45s"; both pickers get the same values.
		for (int i = 1; i <= 20; i++) {
			int time = i * 15;
			mTimes.add(time);
			startTimes.add(time + "s");
			endTimes.add(time + "s");
		}
	}

	/**
	 * currentTime is treated as milliseconds, matching the × 1000 offsets in onClick, and is shown
	 * in DEFAULT_TIME_FORMAT.
	 */
	public void showPopupWindow(long currentTime) {
		mCurrentTime = currentTime;
		String curTime = DateUtil.getStringDateByLong(currentTime, DateUtil.DEFAULT_TIME_FORMAT);
		tvCurrentTime.setText(curTime);
		mainDlg.show();
	}

	public void dismissPopupWindow() {
		if (mainDlg != null && mainDlg.isShowing()) {
			mainDlg.dismiss();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_cancel) {
			dismissPopupWindow();
		} else if (id == R.id.tv_ok) {
			// Closes first, then reports. E.g. picks at index 3 and 1 give 60000 ms before and
			// 30000 ms after mCurrentTime, both formatted with DEFAULT_FORMAT.
			dismissPopupWindow();
			int startSel = mTimes.get(pickerStartTime.getSelectedItem()) * 1000;
			int endSel = mTimes.get(pickerEndTime.getSelectedItem()) * 1000;

			String startTime = DateUtil.getStringDateByLong(mCurrentTime - startSel, DateUtil.DEFAULT_FORMAT);
			String endTime = DateUtil.getStringDateByLong(mCurrentTime + endSel, DateUtil.DEFAULT_FORMAT);

			// With no listener set, OK only closes the dialog.
			if (mOnSelectedListener != null) {
				mOnSelectedListener.onSelectTime(startTime, endTime);
			}
		}
	}

	public void setTimeSelectedListener(OnTimeSelectedListener onSelectedListener) {
		mOnSelectedListener = onSelectedListener;
	}

	public interface OnTimeSelectedListener {
		//开始时间和结束时间
		void onSelectTime(String startTime, String endTime);
	}
}
