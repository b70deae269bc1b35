/*
 * Shows one row per day of a weekly alert schedule, drawing that day's time ranges on a bar and
 * labelling the row from its position. A boolean edit mode decides what a row tap does: outside
 * edit mode it reports the position to the listener, and in edit mode it toggles a check mark.
 * Checked positions are kept in a map that the host reads through getSelectDays.
 */
package com.dortavio.camera.activity.devconfiguration.alertplan.adapter;

import android.content.Context;

import com.dev.config.bean.TimeScheduleBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DateUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AlertPlanAdapter extends BaseRecyclerAdapter<List<TimeScheduleBean>> {

    private String TAG = getClass().getSimpleName();

    private Context mContext;

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private boolean EditState = false;
    /**
     * Maps row position to checked state. A missing key counts as unchecked, and an unchecked row
     * keeps its entry with the value false.
     */
    private ConcurrentHashMap<Integer, Boolean> selectIndexs = new ConcurrentHashMap<>();

    public AlertPlanAdapter(Context context, List<List<TimeScheduleBean>> list) {
        super(context, list, R.layout.item_alert_plan);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<TimeScheduleBean> item) {

        // This is the position at bind time, used for the day label, the first check-mark image
        // and the edit-button callback.
        int adapterPosition = helper.getLayoutPosition();

        TimeBarView view = helper.getView(R.id.time1_card_view);
        view.setTimes(item);

        helper.setText(R.id.tv_day, DateUtil.getDayString(adapterPosition));

        // The check mark is shown only while editing.
        helper.setVisible(R.id.iv_margin, EditState);

        if (EditState) {
            if (selectIndexs.containsKey(adapterPosition) &&
                    selectIndexs.get(adapterPosition)) {
                helper.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);
            } else {
                helper.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check);
            }
        }

        helper.setOnClickListener(R.id.ll_item_lay, v -> {

            // The position is read again at click time, so the toggle applies to the row's current
            // position.
            int layoutPosition = helper.getLayoutPosition();
            if (EditState) {//当前状态是编辑状态

                // A true entry becomes false, and a missing or false entry becomes true. The image
                // is swapped in place, so no rebind is needed.
                if (selectIndexs.containsKey(layoutPosition) &&
                        selectIndexs.get(layoutPosition)) {
                    selectIndexs.put(layoutPosition, false);
                    helper.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check);
                } else {
                    selectIndexs.put(layoutPosition, true);
                    helper.setImageResource(R.id.iv_margin, R.mipmap.add_setout_btn_check_pre);
                }
            } else {
                if (itemClickListener != null)
                    itemClickListener.onItemClicked(layoutPosition);
            }
        });

        helper.setOnClickListener(R.id.ivEditImage, v -> {
            if (itemClickListener != null)
                itemClickListener.onItemEditClicked(adapterPosition, getItem(adapterPosition));
        });
    }

    public void setEditState(boolean state) {
        this.EditState = state;
        // Clearing here keeps selections from carrying over between edit sessions. The full rebind
        // then shows or hides every check mark.
        selectIndexs.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so later toggles and setEditState calls change what the
     * caller holds.
     */
    public ConcurrentHashMap<Integer, Boolean> getSelectDays() {
        return selectIndexs;
    }

    public interface OnItemClickListener {


        void onItemClicked(int position);

        void onItemEditClicked(int position, List<TimeScheduleBean> item);
    }
}
