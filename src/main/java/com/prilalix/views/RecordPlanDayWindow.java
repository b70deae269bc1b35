/*
 * Shows a bottom dialog that lists the seven weekday numbers 0..6 so the user can choose the days
 * a recording plan applies to. Selection state lives in the selectDay map. Each row's click
 * toggles the map entry, unless the row is the default day or TimeScheduleBeanTools reports six or
 * more schedules for that day. showPopupWindow marks the given day as default and selected,
 * reports the current selection to the listener, and shows the dialog. OK dismisses the dialog and
 * reports getWealDaysInfo again. Cancel only dismisses, so any toggles made stay in the map.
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

public class RecordPlanDayWindow implements View.OnClickListener {

    private String TAG = getClass().getSimpleName();

    private Context mContext;
    private Dialog mainDlg;
    private TextView tvOk, tvCancel;
    private LinearLayout llMainLay;
    private RecyclerView recycler;

    private BaseRecyclerAdapter<Integer> mAdapter;
    /**
     * Adapter data is the day numbers 0..6, and each one is passed to DateUtil.getWeakDayByNo for
     * its label.
     */
    private Integer[] day = new Integer[]{0, 1, 2, 3, 4, 5, 6};

    /**
     * A missing key and false both mean unselected; entries are set to false, never removed.
     */
    private Map<Integer, Boolean> selectDay = new HashMap<>();
    /**
     * -1 means no default day. Once set, that day's row ignores clicks and stays selected.
     */
    private int defaultDay = -1;
    private OnRecordDayListener mListener;

    public RecordPlanDayWindow(Context c) {
        mainDlg = new Dialog(c, R.style.loading_dialog);
        mContext = c;
        LinearLayout root = (LinearLayout) ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_record_plan_day_window, null);

        tvOk = (TextView) root.findViewById(R.id.tv_ok);
        tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        recycler = (RecyclerView) root.findViewById(R.id.recycler);
        llMainLay = (LinearLayout) root.findViewById(R.id.ll_main_lay);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        //取得屏幕信息
        WindowManager manager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // These attributes are pushed to the window by onWindowAttributesChanged below, after the
        // width is set.
        WindowManager.LayoutParams params = mainDlg.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMainLay.getLayoutParams();
        // The content is 95% of the display width, for example 1080 px gives 1026 px.
        layoutParams.width = (int) (display.getWidth() * 0.95);
        llMainLay.setLayoutParams(layoutParams);

        mainDlg.onWindowAttributesChanged(params);
        mainDlg.setCanceledOnTouchOutside(false);
        // The later call wins, so touching outside the dialog cancels it.
        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(root);

        initRecycler();
    }

    private void initRecycler() {

        recycler.setAdapter(mAdapter = new BaseRecyclerAdapter<Integer>(mContext, Arrays.asList(day), R.layout.item_pecord_plan_day) {
            @Override
            protected void convert(BaseViewHolder holder, Integer integer) {
                // Looked up on each bind; a day with six or more schedules counts as full.
                List timeScheduleByDay = TimeScheduleBeanTools.getInstance().getTimeScheduleByDay(integer);
                SettingItemView view = (SettingItemView) holder.getView(R.id.siv_day);
                view.setLeftText(DateUtil.getWeakDayByNo(integer));

                // containsKey is checked first so get never unboxes a null for a day never
                // touched.
                if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                    view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                } else {
                    view.setRightImage(R.mipmap.add_setout_btn_check);
                }

                // Same six-entry threshold as the click guard below, so a full day both shows the
                // notice and refuses toggles.
                if (timeScheduleByDay != null && timeScheduleByDay.size() >= 6) {
                    view.setStatusDescription(mContext.getString(R.string.tv_recording_plan_is_full));
                } else {
                    view.setStatusDescription("");
                }

                // The lambda captures this bind's view and schedule list, so the guard uses the
                // list as it was when the row was bound.
                holder.setOnClickListener(R.id.siv_day, v -> {
                    //选中为默认值或者已经超过6个时间段就不能再选择
                    if (defaultDay == integer || (timeScheduleByDay != null && timeScheduleByDay.size() >= 6)) {
                        return;
                    }

                    if (selectDay.containsKey(integer) && selectDay.get(integer)) {
                        view.setRightImage(R.mipmap.add_setout_btn_check);
                        selectDay.put(integer, false);
                    } else {
                        selectDay.put(integer, true);
                        view.setRightImage(R.mipmap.add_setout_btn_check_pre);
                    }

                    // Rebinding all rows redraws every check image from selectDay, which also
                    // confirms the image set directly above.
                    mAdapter.notifyDataSetChanged();
                });
            }
        });

        mAdapter.openLoadAnimation(false);
    }

    /**
     * Calling this with a new day leaves the previous default selected in the map, but that day
     * can be toggled again. The listener is notified immediately, so it must be set beforehand to
     * receive this report.
     */
    public RecordPlanDayWindow setDefaultWeakDay(int day) {
        defaultDay = day;
        selectDay.put(defaultDay, true);
        mAdapter.notifyDataSetChanged();

        if (mListener != null) {
            mListener.onRecordDay(getWealDaysInfo());
        }

        return this;
    }

    /**
     * setDefaultWeakDay already refreshes the adapter and notifies the listener before the dialog
     * appears.
     */
    public void showPopupWindow(int day) {
        setDefaultWeakDay(day);
        mAdapter.notifyDataSetChanged();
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

            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            case R.id.tv_ok:
                dismissPopupWindow();

                if (mListener != null) {
                    mListener.onRecordDay(getWealDaysInfo());
                }
                break;
        }
    }

    /**
     * Result passed to the listener: a joined label of the selected days plus a per-day flag list.
     */
    public class WeakDayData {
        private String description;
        private List<WeakDay> weakDays;

        public void setDescription(String str) {
            description = str;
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

        public WeakDay(int weakDay, boolean bool) {
            this.weakDay = weakDay;
            select = bool;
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

    public RecordPlanDayWindow setRecordDayListener(OnRecordDayListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Walks the days 0..6 in order and always returns seven WeakDay entries. For example, with
     * days 1 and 3 selected the description is the label of 1, then "、", then the label of 3, and
     * those two entries are flagged true. With nothing selected the description stays "".
     */
    public WeakDayData getWealDaysInfo() {
        WeakDayData weakDayData = new WeakDayData();
        List<WeakDay> weakDays = new ArrayList<>();
        String description = "";

        for (int i = 0; i < 7; i++) {
            if (selectDay.containsKey(i) && selectDay.get(i)) {
                if (TextUtils.isEmpty(description)) {
                    description = DateUtil.getWeakDayByNo(i);
                } else {
                    description =   description + "、" + DateUtil.getWeakDayByNo(i);
                }

                weakDays.add(new WeakDay(i, true));
            } else {
                weakDays.add(new WeakDay(i, false));
            }
        }

        weakDayData.setDescription(description);
        weakDayData.setWeakDays(weakDays);

        return weakDayData;
    }

    public interface OnRecordDayListener {
        void onRecordDay(WeakDayData datas);
    }
}
