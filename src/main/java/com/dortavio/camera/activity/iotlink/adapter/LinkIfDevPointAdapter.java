package com.dortavio.camera.activity.iotlink.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkIfDevPointBean;

import java.util.List;

/**
 * 选择触发设备iot点位
 */
public class LinkIfDevPointAdapter extends BaseQuickAdapter<LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean, BaseViewHolder> {

    /**
     * -1 means nothing tapped yet; only one row can be checked this way.
     */
    int selectPos = -1; // 选择的列表项position

    public LinkIfDevPointAdapter(List<LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean> data) {
        super(R.layout.item_ifdev_point, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LinkIfDevPointBean.ConditionInfoBean.DeviceBean.IotPointsBean iotPointBean) {
        baseViewHolder.setText(R.id.item_if_point, this.getContext().getString(R.string.iot_scene_touch)+iotPointBean.getName()
                + this.getContext().getString(R.string.iot_scene_alarm));

        // Tapped position wins; otherwise, while nothing is selected, a preset isChoose flag shows
        // checked and is then moved into selectPos, so a later rebind still shows it checked.
        if (selectPos == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setImageResource(R.id.dev_iv_move, R.mipmap.add_setout_btn_check_pre);
        }else if (selectPos == -1 && iotPointBean.isChoose()){
            baseViewHolder.setImageResource(R.id.dev_iv_move, R.mipmap.add_setout_btn_check_pre);
            // The initial selection is kept in selectPos before the flag is cleared.
            selectPos = baseViewHolder.getAdapterPosition();
            iotPointBean.setChoose(false);
        }else {
            baseViewHolder.setImageResource(R.id.dev_iv_move, R.mipmap.add_setout_btn_check);
        }

        baseViewHolder.getView(R.id.dev_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time, not bind time, so it stays right after the list
                // shifts; the full refresh then redraws the old and new checks.
                selectPos = baseViewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
