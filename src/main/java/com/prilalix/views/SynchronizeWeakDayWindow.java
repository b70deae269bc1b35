/*
 * Shows a bottom-anchored, full-screen-width dialog listing weekday numbers 0 to 6 as checkable
 * rows, and reports the days the user ticked. showPopupWindow sets a locked default day and clears
 * earlier picks before showing. Row taps toggle membership in selectWeakDay and rebind the list.
 * Pressing OK dismisses the dialog and passes selectWeakDay to the registered
 * SynchronizeWeakDayListener; Cancel only dismisses.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SynchronizeWeakDayWindow  extends Dialog implements View.OnClickListener {

    private String TAG = getClass().getSimpleName();

    private TextView tvCancel, tvOk;
    private RecyclerView recycler;
    private BaseRecyclerAdapter<Integer> mAdapter;
    /**
     * The fixed row data: each value gets its label from DateUtil.getWeakDayByNo and is the value
     * stored in selectWeakDay when ticked.
     */
    private Integer day[] = {0, 1,2, 3, 4, 5, 6};
    private SynchronizeWeakDayListener mListener;
    private ArrayList<Integer> selectWeakDay = new ArrayList<>();
    private LinearLayout llMainLay;

    /**
     * -1 matches no row, so no day is locked until showPopupWindow supplies one.
     */
    private int defaultDay = -1;

    public SynchronizeWeakDayWindow(Context context) {
        super(context, R.style.loading_dialog);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include system-bar areas, so the width set below spans the full physical
        // screen; with Gravity.BOTTOM the dialog sits as a full-width sheet at the bottom.
        display.getRealMetrics(metrics);
        setContentView(R.layout.window_synchronize_weakday);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        llMainLay = (LinearLayout) findViewById(R.id.ll_main_lay);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = metrics.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        initRecycler(context);
    }

    private void initRecycler(Context context) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseRecyclerAdapter<Integer>(context, Arrays.asList(day), R.layout.item_plan_setday) {
            @Override
            protected void convert(BaseViewHolder holder, final Integer integer) {
                SettingItemView view = (SettingItemView) holder.getView(R.id.siv_day);
                view.setLeftText(DateUtil.getWeakDayByNo(integer));
                // A row shows checked if the user picked it or it is the default day; the default
                // day is shown checked without ever being added to selectWeakDay.
                if (selectWeakDay.contains(integer) || integer==defaultDay){
                    view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                }else {
                    view.setRightImage(R.mipmap.add_setout_btn_check);
                }
                holder.setOnClickListener(R.id.siv_day, v -> {
                    // Taps on the default day do nothing, so it cannot be unticked and is never
                    // part of the list sent to the listener.
                    if (defaultDay!=integer){
                        if (selectWeakDay.contains(integer)) {
                            view.setRightImage(R.mipmap.add_setout_btn_check);
                            // An Integer argument picks remove(Object), so the value is removed rather than
                            // the element at that index; for day 6 an index removal could go past
                            // the end.
                            selectWeakDay.remove(integer);
                        } else {
                            selectWeakDay.add(integer);
                            view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                        }
                        // Rebinds every row so the check icons match selectWeakDay after the
                        // change.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
    }

    public void showPopupWindow(int defaultDay) {
        // Picks from a previous showing are dropped, so the dialog opens with only the default day
        // checked.
        selectWeakDay.clear();
        this.defaultDay = defaultDay;
        mAdapter.notifyDataSetChanged();
        show();
    }

    public void dismissPopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;
            case R.id.tv_ok:
                // The dialog is dismissed before the callback, and the listener gets the selection
                // as it stands at that moment.
                dismissPopupWindow();
                if (mListener != null)
                    mListener.onSelectWeakDays(getWealDaysInfo());
                break;
        }
    }

    public SynchronizeWeakDayWindow setSynchronizeWeakDayListener(SynchronizeWeakDayListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface SynchronizeWeakDayListener {
        void onSelectWeakDays(ArrayList<Integer> weakDays);
    }

    private ArrayList<Integer> getWealDaysInfo() {
        // Returns the dialog's own list, not a copy; the next showPopupWindow clears it, so a
        // listener that keeps the reference will see it emptied.
        return selectWeakDay;
    }
}
