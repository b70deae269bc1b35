/*
 * Shows a bottom-anchored dialog that lists the seven day indices 0 to 6 as tickable rows and
 * reports the ticked days to an OnRecordDayListener. Tick state lives in selectDay, which the
 * adapter reads on every bind and the row clicks change. The row for defaultDay and rows whose day
 * already has six or more schedules ignore clicks. The listener fires from setDefaultWeakDay (and
 * so from showPopupWindow) and again from the OK button, each time with a fresh WeakDayData built
 * by getWealDaysInfo. setRecordDayListener must be called before showPopupWindow for the first
 * report to be delivered.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.dortavio.camera.activity.devconfiguration.alertplan.tools.TimeScheduleBeanTools;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置报警计划
 */
public class PlanSetDayWindow implements View.OnClickListener {

    private String TAG = getClass().getSimpleName();

    private Dialog mainDlg;

    private Context mContext;
    private LinearLayout llMainLay;
    private TextView tvCancel, tvOk;
    private RecyclerView recycler;
    private BaseRecyclerAdapter<Integer> mAdapter;

    /**
     * Row items for the adapter; the same 0..6 range is walked by getWealDaysInfo, so both must
     * stay in step.
     */
    private Integer[] day = {0, 1, 2, 3, 4, 5, 6};

    /**
     * Day index to ticked flag; a missing key counts as unticked, and entries are only ever added
     * or overwritten here, never removed.
     */
    private Map<Integer, Boolean> selectDay = new HashMap<>();

    /**
     * -1 means no default day yet, so no row is protected from unticking until setDefaultWeakDay
     * runs.
     */
    private int defaultDay = -1;

    public PlanSetDayWindow(Context context) {
        mainDlg = new Dialog(context, R.style.loading_dialog);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout rootLayout = (LinearLayout) mInflater.inflate(
                R.layout.pop_plan_setday_window, null);
        tvOk = rootLayout.findViewById(R.id.tv_ok);
        tvCancel = rootLayout.findViewById(R.id.tv_cancel);

        recycler = rootLayout.findViewById(R.id.recycler);
        llMainLay = rootLayout.findViewById(R.id.ll_main_lay);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = m.getDefaultDisplay();
        Window window = mainDlg.getWindow();
        // wl is the window's own attribute object; the offsets and gravity set here take effect
        // through onWindowAttributesChanged below.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;// x小于0左移，大于0右移
        wl.y = -1000;// y小于0上移，大于0下移
        wl.gravity = Gravity.BOTTOM;

        //设置recycler布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);

        //获取屏幕宽
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMainLay
                .getLayoutParams();
        // Sizes the main layout to 95% of the display width, for example 1080 px gives 1026 px.
        layoutParams.width = (int) (display.getWidth() * 0.95);
        llMainLay.setLayoutParams(layoutParams);

        mainDlg.onWindowAttributesChanged(wl);
        mainDlg.setCanceledOnTouchOutside(false);
        mainDlg.setCanceledOnTouchOutside(true);

        mainDlg.setContentView(rootLayout);

        // Runs last because the adapter binds into recycler, which must already be found and given
        // its layout manager.
        initRecycler();
    }

    private void initRecycler() {
        recycler.setAdapter(mAdapter = new BaseRecyclerAdapter<Integer>(mContext, Arrays.asList(day),
                R.layout.item_plan_setday) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final Integer integer) {
                // Fetched on each bind and captured by the click lambda, so a click checks the
                // schedule count from this row's latest bind.
                final List timeSchedulesByDay =
                        TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(integer);
                final SettingItemView siv = (SettingItemView) baseViewHolder.getView(R.id.siv_day);

                siv.setLeftText(DateUtil.getWeakDayByNo(integer));
                // The containsKey check comes first so a missing key never reaches get and its
                // unboxing.
                if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                    siv.setRightImage(R.mipmap.add_setout_btn_check_pre);
                } else {
                    siv.setRightImage(R.mipmap.add_setout_btn_check);
                }

                // Six or more schedules mark the day as full; the same threshold blocks clicks
                // below.
                if (timeSchedulesByDay != null && timeSchedulesByDay.size() >= 6) {
                    siv.setStatusDescription(mContext.getString(R.string.tv_recording_plan_is_full));
                } else {
                    siv.setStatusDescription("");
                }
                baseViewHolder.setOnClickListener(R.id.siv_day, view -> {
                    //如果已经是默认，那么返回
                    if (defaultDay == integer) {
                        return;
                    }
                    //超过6个报警计划做个拦截
                    if (timeSchedulesByDay != null && timeSchedulesByDay.size() >= 6) {
                        return;
                    }

                    if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                        siv.setRightImage(R.mipmap.add_setout_btn_check);
                        selectDay.put(integer, false);
                    } else {
                        selectDay.put(integer, true);
                        siv.setRightImage(R.mipmap.add_setout_btn_check_pre);
                    }
                    // Rebinds every row so all images and status texts match selectDay, not only
                    // the clicked row's image set just above.
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
        mAdapter.openLoadAnimation(false);
    }

    public PlanSetDayWindow setDefaultWeakDay(int weakDay) {
        defaultDay = weakDay;
        // Ticks the new default without clearing earlier entries, so a previous default stays
        // ticked but becomes clickable again.
        selectDay.put(weakDay, true);
        mAdapter.notifyDataSetChanged();

        if (mListener != null) {
            // Reports the current selection right away, before the dialog is shown, so the caller
            // can show it at once.
            mListener.onRecordDay(getWealDaysInfo());
        }

        return this;
    }

    public void showPopupWindow(int recordDay) {
        // showPopupWindow(3) makes day 3 the protected default, ticks it and fires the listener
        // before showing the dialog.
        setDefaultWeakDay(recordDay);
        mAdapter.notifyDataSetChanged();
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
                dismissPopupWindow();
                if (mListener != null) {
                    mListener.onRecordDay(getWealDaysInfo());
                }
                break;
            case R.id.tv_cancel:
                dismissPopupWindow();
                break;
        }
    }

    private OnRecordDayListener mListener;

    public PlanSetDayWindow setRecordDayListener(OnRecordDayListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds a fresh snapshot each call; later clicks do not change a WeakDayData already handed
     * out.
     */
    public WeakDayData getWealDaysInfo() {
        WeakDayData weakDayData = new WeakDayData();
        List<WeakDay> data = new ArrayList<>();

        String des = "";

        // Always yields seven WeakDay entries in index order, selected or not, so callers can
        // index the list by day.
        for (int i = 0; i < 7; i++) {
            if (selectDay.containsKey(i) && selectDay.get(i)) {
                if (TextUtils.isEmpty(des)) {
                    des = DateUtil.getWeakDayByNo(i);
                } else {
                    // With days 1 and 3 ticked the description is the name of day 1, then "、",
                    // then the name of day 3; with none ticked it stays "".
                    des = des + "、" + DateUtil.getWeakDayByNo(i);
                }
                data.add(new WeakDay(i, true));
            } else {
                data.add(new WeakDay(i, false));
            }

        }

        weakDayData.setDescription(des);
        weakDayData.setWeakDays(data);
        return weakDayData;

    }

    public interface OnRecordDayListener {
        void onRecordDay(WeakDayData data);
    }

    /**
     * Inner (non-static) class, so instances carry a reference to the window that built them.
     */
    public class WeakDayData {
        private List<WeakDay> weakDays;
        private String description;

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

        public void setSelect(boolean select) {
            this.select = select;
        }

        public WeakDay(int weakDay, boolean select) {
            this.weakDay = weakDay;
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
