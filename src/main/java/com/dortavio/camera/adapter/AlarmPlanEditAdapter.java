/*
 * Lists time plans followed by an add button. View type 0 is a plan row and type 1 is the button,
 * and addItemLayout gives each type its own layout. A plan row shows its start and end time cut to
 * hours and minutes, a serial number taken from its position, and two labels whose visibility
 * follows the bean's record type. A tap on a plan row reports its position and bean for editing,
 * while the button reports a request to add a plan.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.util.Log;

import com.dev.config.bean.TimeScheduleBean;
import com.github.library.BaseMultiItemAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

public class AlarmPlanEditAdapter extends BaseMultiItemAdapter<TimeScheduleBean> {
    private OnItemClickListener mListener;

    public AlarmPlanEditAdapter(Context context, List data) {
        super(context, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeScheduleBean timeScheduleBean) {
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 0://警报计划
                holder.setText(R.id.tv_plan_time, getLocalTime(timeScheduleBean.getStartTime()) + "--" + getLocalTime(timeScheduleBean.getEndTime()));
                // Serial numbers count from 1, so the row at adapter position 0 shows number 1.
                holder.setText(R.id.tv_plan_serialNo, mContext.getString(R.string.tv_time_plan_serialNo) + (holder.getAdapterPosition() + 1));

                Log.i("convert", "getRecordType(): " + timeScheduleBean.getRecordType());

                // Record type 0 hides both labels, 1 shows only tv_ordinary, 2 shows only
                // tv_event, and 3 shows both. Any other value hides both, the same as 0.
                if (timeScheduleBean.getRecordType() == 0) {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, false);
                } else if (timeScheduleBean.getRecordType() == 1) {
                    holder.setVisible(R.id.tv_ordinary, true);
                    holder.setVisible(R.id.tv_event, false);
                } else if (timeScheduleBean.getRecordType() == 2) {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, true);
                } else if (timeScheduleBean.getRecordType() == 3) {
                    holder.setVisible(R.id.tv_ordinary, true);
                    holder.setVisible(R.id.tv_event, true);
                } else {
                    holder.setVisible(R.id.tv_ordinary, false);
                    holder.setVisible(R.id.tv_event, false);
                }

                holder.setOnClickListener(R.id.rl_plan_item, view -> {
                    if (mListener != null) {
                        // The position is read at tap time, while the bean is the one captured
                        // when the row was bound.
                        int position = holder.getLayoutPosition();
                        mListener.onEditTimePlanClicked(position, timeScheduleBean);
                    }
                });
                break;

            case 1://新增按钮
                holder.setOnClickListener(R.id.btn_add_plan, view -> {
                    if (null != mListener) {
                        mListener.onAddTimePlanClicked();
                    }
                });
                break;
        }
    }

    @Override
    protected void addItemLayout() {
        // These type numbers must match the cases convert switches on.
        addItemType(0, R.layout.item_alarm_plan_edit_adapter);
        addItemType(1, R.layout.item_tf_video_plan_add_btn);
    }

    public String getLocalTime(String originTime){
        // "23:59:59" is shown as "23:59". Other values keep only their first two colon-separated
        // parts, so "08:30:00" becomes "08:30", while "8", which has no colon, is returned
        // unchanged.
        if ("23:59:59".equals(originTime)) {
            return "23:59";
        }
        else {
            String[] strArr = originTime.split(":");
            if(strArr.length < 2){
                return originTime;
            }else{
                return strArr[0] + ":" + strArr[1];
            }
        }
    }

    public interface OnItemClickListener {
        void onEditTimePlanClicked(int position, TimeScheduleBean timeScheduleBean);

        void onAddTimePlanClicked();
    }
}
