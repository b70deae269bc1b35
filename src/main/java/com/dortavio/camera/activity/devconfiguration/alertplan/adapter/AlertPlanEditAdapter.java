/*
 * Lists the time plans of one day as rows and adds an add-button row, choosing the layout by view
 * type. Type 0 rows show the plan's start and end as hours and minutes, a one-based serial number
 * and two labels picked by record type. The type 1 row is the add button. Taps on either kind of
 * row go to an optional listener, which does the actual adding or editing.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dev.config.bean.TimeScheduleBean;
import com.github.library.BaseMultiItemAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

public class AlertPlanEditAdapter extends BaseMultiItemAdapter<TimeScheduleBean> {

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public AlertPlanEditAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeScheduleBean data) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setOnClickListener(R.id.btn_add_plan, v -> {
                    if (mListener != null) {
                        mListener.onAddTimePlanClicked();
                    }
                });
                break;
            case 0:
                // Both times pass through getLocalTime, so a plan from 08:30:00 to 23:59:59 reads
                // 08:30--23:59.
                helper.setText(R.id.tv_plan_time, getLocalTime(data.getStartTime()) + "--" + getLocalTime(data.getEndTime()));
                // The serial number is the adapter position plus one, so the first row ends in 1.
                helper.setText(R.id.tv_plan_serialNo, mContext.getString(R.string.tv_time_plan_serialNo) + (helper.getAdapterPosition() + 1));

                Log.i("convert", "getRecordType(): " + data.getRecordType());
                // Record type picks the labels: 0 shows neither, 1 only ordinary, 2 only event and
                // 3 both. Any other value also shows neither.
                if (data.getRecordType() == 0) {
                    helper.setVisible(R.id.tv_ordinary, false);
                    helper.setVisible(R.id.tv_event, false);
                } else if (data.getRecordType() == 1) {
                    helper.setVisible(R.id.tv_ordinary, true);
                    helper.setVisible(R.id.tv_event, false);
                } else if (data.getRecordType() == 2) {
                    helper.setVisible(R.id.tv_ordinary, false);
                    helper.setVisible(R.id.tv_event, true);
                } else if (data.getRecordType() == 3) {
                    helper.setVisible(R.id.tv_ordinary, true);
                    helper.setVisible(R.id.tv_event, true);
                } else {
                    helper.setVisible(R.id.tv_ordinary, false);
                    helper.setVisible(R.id.tv_event, false);
                }

                helper.setOnClickListener(R.id.rl_plan_item, v -> {
                    if (mListener != null) {
                        // The position is read at click time, while the bean is the one captured
                        // when the row was bound.
                        mListener.onEditTimePlanClicked(helper.getLayoutPosition(), data);
                    }
                });
                break;
        }
    }

    @Override
    protected void addItemLayout() {
        // These type numbers must match the cases in convert: 0 is the plan row and 1 is the add
        // button.
        addItemType(0, R.layout.item_plan_edit_adapter);

        addItemType(1, R.layout.item_plan_add_btn_adapter);
    }


    /**
     * Returns an empty string for null or empty input and returns the input unchanged when it has
     * no colon. Otherwise it keeps the first two colon-separated parts, so 12:05:30 gives 12:05
     * and 7:15 stays 7:15.
     */
    public String getLocalTime(String ptzTime) {
        String time = "";
        if (TextUtils.isEmpty(ptzTime)) {
            return time;
        }

        if ("23:59:59".equals(ptzTime)) {
            return "23:59";
        }

        //将字符串按照冒号分割成字符串数组
        String[] strs = ptzTime.split(":");
        if (strs.length >= 2) {
            time = strs[0] + ":" + strs[1];
        } else {
            time = ptzTime;
        }
        return time;
    }

    public interface OnItemClickListener {

        void onEditTimePlanClicked(int position, TimeScheduleBean bean);

        void onAddTimePlanClicked();
    }
}
