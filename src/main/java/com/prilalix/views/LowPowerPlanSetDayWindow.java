/*
 * Shows a bottom dialog that lists the day numbers 0 to 6 as checkable rows, so the user can pick
 * the days of the week a plan covers. The selectDay map holds the selection. showPopupWindow
 * checks one default day and locks it, row clicks toggle the other days, and OK passes a
 * WeakDayData summary to the OnRecordDayListener. A day whose schedule count from
 * WorkPlanTimeTools has reached the maximum is marked full and cannot be picked.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.config.bean.SetWorkModeBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.powerworkplan.tools.WorkPlanTimeTools;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//设置计划一周中天数的弹窗
public class LowPowerPlanSetDayWindow implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private TextView  tvOk,tvCancel;
    private RecyclerView recycler;
    private LinearLayout llMainLay;

    private Dialog mainDlg;

    /**
     * Row data for the adapter, used both for labels through DateUtil.getWeakDayByNo and for
     * schedule lookups through WorkPlanTimeTools.
     */
    private Integer[] day = new Integer[]{0, 1, 2, 3, 4, 5, 6};
    /**
     * Maps day number to a checked flag, and a missing key counts as unchecked. Entries stay
     * across shows and cancels until they are toggled.
     */
    private Map<Integer, Boolean> selectDay = new HashMap<>();
    /**
     * -1 means no day is locked. Otherwise clicks on this day are ignored, so it stays checked.
     */
    private int defaultDay = -1;

    private BaseRecyclerAdapter<Integer> mAdapter;
    private OnRecordDayListener mListener;

    public LowPowerPlanSetDayWindow(Context context) {
        mainDlg = new Dialog(context, R.style.loading_dialog);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.pop_plan_setday_window, null);

        tvOk = rootView.findViewById(R.id.tv_ok);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        recycler = rootView.findViewById(R.id.recycler);
        llMainLay = rootView.findViewById(R.id.ll_main_lay);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay(); //获取屏幕宽高
        WindowManager.LayoutParams layoutParams = mainDlg.getWindow().getAttributes();
        layoutParams.x = 0;// 新位置X坐标
        layoutParams.y = -1000;// 新位置Y坐标
        layoutParams.gravity = Gravity.BOTTOM;

        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llMainLay.getLayoutParams();
        // The dialog body is 95% of the screen width; for example, 1080 px gives (int) 1026.0,
        // which is 1026 px.
        linearLayoutParams.width = (int) (display.getWidth() * 0.95);
        llMainLay.setLayoutParams(linearLayoutParams);

        mainDlg.onWindowAttributesChanged(layoutParams);//设置生效
        mainDlg.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        // Only the later call takes effect, so tapping outside cancels the dialog.
        mainDlg.setCanceledOnTouchOutside(true); //外部点击取消
        mainDlg.setContentView(rootView);


        // Needs recycler, assigned above, and creates mAdapter, which setDefaultWeakDay relies on.
        initRecycler();
    }


    private void initRecycler() {
        mAdapter = new BaseRecyclerAdapter<Integer>(mContext, Arrays.asList(day), R.layout.item_plan_setday) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                // Counts the entries already scheduled for this day, and a null plan or schedule
                // list counts as 0. The result is copied into a final local so the click lambda
                // can use it.
                int workPlanDaySize = 0;
                SetWorkModeBean.WeekPlanBean timeScheduleByDay = WorkPlanTimeTools.Companion.get().getTimeScheduleByDay(item);
                if (timeScheduleByDay != null && timeScheduleByDay.getDaysSchedule() != null ) {
                    workPlanDaySize = timeScheduleByDay.getDaysSchedule().size();
                }
                final int size = workPlanDaySize;

                SettingItemView view = (SettingItemView) holder.getView(R.id.siv_day);
                view.setLeftText(DateUtil.getWeakDayByNo(item));

                if (selectDay.containsKey(item) && selectDay.get(item)) {
                    view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                } else {
                    view.setRightImage(R.mipmap.add_setout_btn_check);
                }

                // A day at or above the maximum count shows the full notice. The empty string
                // clears a notice left on a reused row.
                if (size >= WorkPlanTimeTools.Companion.get().getMaxSupportCount()) {
                    view.setStatusDescription(mContext.getString(R.string.tv_recording_plan_is_full));
                } else {
                    view.setStatusDescription("");
                }

                holder.setOnClickListener(R.id.siv_day, v -> {
                    // The checks run in order: the locked default day returns first, then full
                    // days, so neither can be toggled here. Any other day flips between checked
                    // and unchecked in both the map and the icon.
                    if (defaultDay == item) {
                        return;
                    }

                    if (size >= WorkPlanTimeTools.Companion.get().getMaxSupportCount()) {
                        return;
                    }

                    if (selectDay.containsKey(item) && selectDay.get(item)) {
                        view.setRightImage(R.mipmap.add_setout_btn_check);
                        selectDay.put(item, false);
                    } else {
                        selectDay.put(item, true);
                        view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                    }

                    // Rebinds every row so icons and notices match the map.
                    mAdapter.notifyDataSetChanged();
                });
            }
        };
        recycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(false);

    }


    /**
     * Locks and checks the given day without unchecking earlier ones. If a listener is set, it
     * reports the current selection right away, before the user confirms. Returns this for
     * chaining.
     */
    public LowPowerPlanSetDayWindow setDefaultWeakDay(int weakDay) {
        defaultDay = weakDay;
        selectDay.put(weakDay, true);
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onRecordDay(getWealDaysInfo());
        }
        return this;
    }

    /**
     * Shows the dialog after locking weakDay. Any listener is notified once here, through
     * setDefaultWeakDay.
     */
    public void showPopupWindow(int weakDay) {
        setDefaultWeakDay(weakDay);
        mAdapter.notifyDataSetChanged();
        mainDlg.show();
    }

    public void dismissPopupWindow() {
        if (mainDlg != null && mainDlg.isShowing()) {
            mainDlg.dismiss();
        }

    }

    /**
     * Cancel only closes the dialog and leaves the map as it is. OK closes it and then reports the
     * selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;
            case R.id.tv_ok:
                dismissPopupWindow();
                if (mListener != null) {
                    mListener.onRecordDay(getWealDaysInfo());
                }
                break;
        }
    }

    public LowPowerPlanSetDayWindow setRecordDayListener(OnRecordDayListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnRecordDayListener {
        void onRecordDay(WeakDayData days);
    }

    /**
     * Walks days 0 to 6 in order. The description joins the names of checked days with 、, and the
     * list holds seven WeakDay entries, one per day. For example, with days 1 and 3 checked, the
     * description is name(1)、name(3) and only entries 1 and 3 are selected. With none checked, the
     * description is empty.
     */
    public WeakDayData getWealDaysInfo() {
        WeakDayData data = new WeakDayData();
        String show = "";
        List<WeakDay> weakDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (selectDay.containsKey(i) && selectDay.get(i)) {
                if (TextUtils.isEmpty(show)) {
                    show = DateUtil.getWeakDayByNo(i);
                } else {
                    show = show + "、" + DateUtil.getWeakDayByNo(i);
                }
                weakDays.add(new WeakDay(i, true));
            } else {
                weakDays.add(new WeakDay(i, false));
            }
        }
        data.setDescription(show);
        data.setWeakDays(weakDays);
        return data;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the window that built it.
     */
    public class WeakDayData {
        private String description;
        private List<WeakDay> weakDays;

        public void setDescription(String description) {
            this.description = description;
        }

        public List<WeakDay> getWeakDays() {
            return weakDays;
        }

        public void setWeakDays(List<WeakDay> weakDays) {
            this.weakDays = weakDays;
        }

        public String getDescription() {
            return description;
        }
    }

    public class WeakDay {
        private int weakDay;
        private boolean select;

        public WeakDay(int weakDay, boolean select) {
            this.weakDay = weakDay;
            this.select = select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getWeakDay() {
            return weakDay;
        }

        public void setWeakDay(int weakDay) {
            this.weakDay = weakDay;
        }

        public boolean isSelect() {
            return select;
        }
    }

}
