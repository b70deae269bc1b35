/*
 * Shows a device's IoT points as trigger choices with single selection. selectPos holds the tapped
 * adapter position, and each bind draws the checked icon only on that row. A tap stores the new
 * position and rebinds every row so the old check clears, then reports the choice to an optional
 * listener.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkConditionBean;

import java.util.List;

/**
 * 场景触发  选择设备iot点位
 */
public class LinkIfDevSetAdapter extends BaseQuickAdapter<LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean, BaseViewHolder> {

    /**
     * A value of -1 means no row is chosen, and it stays -1 until the first tap.
     */
    int selectPos = -1; // 选择的列表项position

    public LinkIfDevSetAdapter(List<LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean> data) {
        super(R.layout.item_ifdev_point, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean pointsBean) {
        baseViewHolder.setText(R.id.item_if_point, this.getContext().getString(R.string.link_adapter_cf)+pointsBean.getName()
                +this.getContext().getString(R.string.link_adpter_bj));

        if (selectPos == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setImageResource(R.id.dev_iv_move, R.mipmap.add_setout_btn_check_pre);
        }else {
            baseViewHolder.setImageResource(R.id.dev_iv_move, R.mipmap.add_setout_btn_check);
        }

        baseViewHolder.getView(R.id.dev_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, tapping the third row sets selectPos to 2. The full refresh then
                // redraws row 2 checked and all other rows unchecked, and the listener receives
                // the bean bound to that row along with 2.
                selectPos = baseViewHolder.getAdapterPosition();
                notifyDataSetChanged();
                // The listener is optional; with none registered, a tap only moves the highlight.
                if (null != itemClickListener){
                    itemClickListener.itemClick(pointsBean,selectPos);
                }
            }
        });
    }

    private ItemClickListener itemClickListener;
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface  ItemClickListener{
        void itemClick(LinkConditionBean.ConditionInfosBean.DevicesBean.IotPointsBean pointsBean, int selectPos);
    }
}
