/*
 * Lists the record time plans of a schedule. Type 0 rows show a plan's time range, serial number
 * and record-type labels, and type 1 rows show an add button. Taps go to one OnItemClickListener:
 * a plan row reports its layout position and bean for editing, and the add button asks for a new
 * plan. With no listener set, taps do nothing.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.util.Log;

import com.dev.config.bean.TimeScheduleBean;
import com.github.library.BaseMultiItemAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

public class TFVideoPlanEditAdapter extends BaseMultiItemAdapter<TimeScheduleBean> {

    public TFVideoPlanEditAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void addItemLayout() {
        // Type 0 is a plan row and type 1 is the add button; convert switches on the same two
        // values.
        addItemType(0, R.layout.item_tf_video_plan_item);
        addItemType(1, R.layout.item_tf_video_plan_add_btn);
    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onEditTimePlanClicked(int position, TimeScheduleBean scheduleBean);
        void onAddTimePlanClicked();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeScheduleBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.tv_plan_time, getLocalTime(item.getStartTime())+"--"+getLocalTime(item.getEndTime()));
                // Numbering starts at 1; for example, the row at adapter position 0 shows the
                // label followed by 1.
                holder.setText(R.id.tv_plan_serialNo, mContext.getString(R.string.tv_time_plan_serialNo) + (holder.getAdapterPosition() + 1));
                Log.i("convert", "getRecordType(): " + item.getRecordType());
                // Record type 1 shows the ordinary label, 2 shows the event label and 3 shows
                // both. 0 or any other value hides both.
                if (item.getRecordType() == 0) {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, false);
                } else if (item.getRecordType() == 1) {
                    holder.setVisible(R.id.tv_ordinary, true);
                    holder.setVisible(R.id.tv_event, false);
                } else if (item.getRecordType() == 2) {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, true);
                } else if (item.getRecordType() == 3) {
                    holder.setVisible(R.id.tv_ordinary, true);
                    holder.setVisible(R.id.tv_event, true);
                } else {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, false);
                }
                holder.setOnClickListener(R.id.rl_plan_item, v -> {
                    if (null != mListener) {
                        // Reads the position when tapped so it matches the row's current place in
                        // the list.
                        mListener.onEditTimePlanClicked(holder.getLayoutPosition(), item);
                    }
                });
                break;
            case 1:
                holder.setOnClickListener(R.id.btn_add_plan, v -> {
                    if (null != mListener) {
                        mListener.onAddTimePlanClicked();
                    }
                });
                break;
        }
    }

    /**
     * Trims a time to hours and minutes; for example, "08:30:00" becomes "08:30". A string without
     * a colon, such as "8", is returned unchanged. time must not be null, because split would
     * throw.
     */
    public String getLocalTime(String time) {
        if ("23:59:59".equals(time)) {
            return "23:59";
        } else {
            String[] split = time.split(":");
            if (split.length >= 2) {
                return split[0] + ":" + split[1];
            } else {
                return time;
            }
        }
    }

}
