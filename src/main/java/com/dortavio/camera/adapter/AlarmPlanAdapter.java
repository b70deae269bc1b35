/*
 * Shows one row per day, drawing that day's TimeScheduleBean list on a TimeBarView and choosing
 * the day label from the row position. setEditState switches between two modes. In normal mode a
 * row tap reports its position to OnItemClickListener. In edit mode a tap flips a check image for
 * that position and records the state in selectIndexs, which getSelectDays hands to callers.
 */
package com.dortavio.camera.adapter;

import android.content.Context;

import com.dev.config.bean.TimeScheduleBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmPlanAdapter extends BaseRecyclerAdapter<List<TimeScheduleBean>> {
    private Context mContext;
    /**
     * When true, each row shows the check image, and taps toggle the selection instead of
     * notifying itemClickListener.
     */
    private boolean EditState = false;
    private OnItemClickListener itemClickListener;
    /**
     * Maps a row position to its ticked state. An entry set to false counts the same as a missing
     * one.
     */
    private ConcurrentHashMap<Integer, Boolean> selectIndexs = new ConcurrentHashMap<>();

    public AlarmPlanAdapter(Context context, List<List<TimeScheduleBean>> data) {
        super(context, data, R.layout.item_alarm_plan);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, List<TimeScheduleBean> item) {
        // Used for the label and the check image at bind time. The click handler reads the
        // position again when tapped, because it can differ from the one seen here.
        final int layoutPosition = viewHolder.getLayoutPosition();

        TimeBarView timeBarView = viewHolder.getView(R.id.time1_card_view);
        timeBarView.setTimes(item);


        viewHolder.setText(R.id.tv_day, getDayString(layoutPosition));
        viewHolder.setVisible(R.id.iv_margin, EditState);

        if(EditState) {
            // Both checks are needed: a position that was never tapped has no entry, and unboxing
            // the null that get returns would throw.
            if (selectIndexs.containsKey(layoutPosition) && selectIndexs.get(layoutPosition)) {
                viewHolder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);
            } else {
                viewHolder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check);
            }
        }

        viewHolder.setOnClickListener(R.id.ll_item_lay, v-> {
            final int editPosition = viewHolder.getLayoutPosition();
            if (EditState) {
                if (selectIndexs.containsKey(editPosition) && selectIndexs.get(editPosition)) {
                    // Only this holder's image is changed, so the row updates without a rebind.
                    selectIndexs.put(editPosition, false);
                    viewHolder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check);
                } else {
                    selectIndexs.put(editPosition, true);
                    viewHolder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);
                }
            } else {
                if(null != itemClickListener) {
                    itemClickListener.onItemClicked(editPosition);
                }
            }
        });
    }

    //0 周日     1 周一
    public String getDayString(int layoutPosition) {
        // Any position outside 0 to 6, for example 7 or -1, also yields the Sunday string, the
        // same as position 0.
        if (layoutPosition == 0) {
            return mContext.getString(R.string.every_day_sun);
        } else if (layoutPosition == 1) {
            return mContext.getString(R.string.every_day_mon);
        } else if (layoutPosition == 2) {
            return mContext.getString(R.string.every_day_tue);
        } else if (layoutPosition == 3) {
            return mContext.getString(R.string.every_day_wed);
        } else if (layoutPosition == 4) {
            return mContext.getString(R.string.every_day_thu);
        } else if (layoutPosition == 5) {
            return mContext.getString(R.string.every_day_fri);
        } else if (layoutPosition == 6) {
            return mContext.getString(R.string.every_day_sat);
        } else {
            return mContext.getString(R.string.every_day_sun);
        }
    }

    public void setEditState(boolean isEdit) {
        EditState = isEdit;
        // Ticks are dropped on every switch, so edit mode always starts with no row selected.
        selectIndexs.clear();
        notifyDataSetChanged();
    }

    public ConcurrentHashMap<Integer, Boolean> getSelectDays() {
        // Returns the live map, so later taps and setEditState calls change what the caller holds.
        return selectIndexs;
    }

    public interface OnItemClickListener {
        void onItemClicked(int layoutPosition);
    }
}
