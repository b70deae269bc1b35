/*
 * Shows one row per weekday, each drawing a TimeBarView from that day's list of TimeScheduleBean,
 * and labels rows by position with getDayString. In normal mode a row tap goes to the
 * OnItemClickListener. After setEditState(true), taps instead toggle a check image and record the
 * choice in selectIndexs, which getSelectDays hands to the caller. Switching mode clears all
 * selections and rebinds every row.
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

public class TFVideoPlanAdapter extends BaseRecyclerAdapter<List<TimeScheduleBean>> {

    private Context mContext;

    /**
     * false：不可编辑
     * true：可编辑
     */
    private boolean EditState = false;

    /**
     * Selection is keyed by layout position. A missing key and false both mean unselected; only
     * true counts as selected.
     */
    private ConcurrentHashMap<Integer,Boolean> selectIndexs = new ConcurrentHashMap<>();

    public TFVideoPlanAdapter(Context context, List itemList) {
        super(context, itemList, R.layout.item_tf_video_plan);
        mContext = context;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, List<TimeScheduleBean> item) {
        // Row position picks both the day label and the selection key; for example, row 3 is
        // Wednesday.
        int index = holder.getLayoutPosition();
        TimeBarView timeBarView = holder.getView(R.id.time1_card_view);
        timeBarView.setTimes(item);
        holder.setText(R.id.tv_day, getDayString(index));
        // Outside edit mode the check image is hidden. Inside it, the image is set from
        // selectIndexs on each bind because a recycled holder may still show another row's state.
        holder.setVisible(R.id.iv_margin, EditState);
        if (EditState) {
            if (selectIndexs.containsKey(index) && selectIndexs.get(index)){
                holder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);

            }else {
                holder.setImageResource(R.id.iv_margin,R.mipmap.add_setout_btn_check);
            }
        }

        holder.setOnClickListener(R.id.ll_item_lay, view -> {

            // The position is read when tapped rather than taken from index, so it stays right if
            // the row has moved since it was bound.
            final int layoutPosition = holder.getLayoutPosition();

            if (EditState){
                if (selectIndexs.containsKey(layoutPosition) && selectIndexs.get(layoutPosition)){
                    selectIndexs.put(layoutPosition,false);
                    holder.setImageResource(R.id.iv_margin,R.mipmap.add_setout_btn_check);

                }else {
                    selectIndexs.put(layoutPosition,true);
                    holder.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);

                }

            }else {
                if (null != itemClickListener) {
                    itemClickListener.onItemClicked(layoutPosition);
                }
            }

        });

    }

    //获取日期命名
    public String getDayString(int index) {
        // Any index outside 0..6 falls back to the Sunday label.
        if (index == 0) {
            return mContext.getString(R.string.every_day_sun);
        } else if (index == 1) {
            return mContext.getString(R.string.every_day_mon);
        } else if (index == 2) {
            return mContext.getString(R.string.every_day_tue);
        } else if (index == 3) {
            return mContext.getString(R.string.every_day_wed);
        } else if (index == 4) {
            return mContext.getString(R.string.every_day_thu);
        } else if (index == 5) {
            return mContext.getString(R.string.every_day_fri);
        } else if (index == 6) {
            return mContext.getString(R.string.every_day_sat);
        }
        return mContext.getString(R.string.every_day_sun);
    }


    public void setEditState(boolean editState) {
        EditState = editState;
        selectIndexs.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);

    }

    /**
     * Returns the live map, not a copy, so later toggles and the clear in setEditState show up in
     * it.
     */
    public ConcurrentHashMap<Integer,Boolean> getSelectDays(){

        return selectIndexs;

    }

}
