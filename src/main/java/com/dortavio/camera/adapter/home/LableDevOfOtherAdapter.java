/*
 * Shows devices in the shared edit row with a plus icon and reports a tap on that icon with the
 * row's device. Covers come from LableDevOfThisAdapter.showCover, so both lists pick images by the
 * same rules.
 */
package com.dortavio.camera.adapter.home;

import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;

/**
 * 标签详情：不在本标签内的设备，点击加入标签
 */
public class LableDevOfOtherAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private OnAddItemClickListener mListener;

    public LableDevOfOtherAdapter(Context context, DevGroupsBean.DataBean lablesBean) {
        super(context, null, R.layout.item_lable_edit_dev);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean data) {
        baseViewHolder.setText(R.id.tv_dev_name, data.getDev_name());
        LableDevOfThisAdapter.showCover(baseViewHolder.getView(R.id.eiv_dev_image), data);
        baseViewHolder.setImageResource(R.id.iv_action_btn, R.mipmap.plus);
        // The listener is read at tap time, so one set after binding is still called.
        baseViewHolder.setOnClickListener(R.id.iv_action_btn, v -> {
            if (mListener != null) {
                mListener.onAddToLableItemClick(data);
            }
        });
    }

    public void setOnAddItemClickListener(OnAddItemClickListener l) {
        mListener = l;
    }

    public interface OnAddItemClickListener {
        void onAddToLableItemClick(DevicesBean devicesBean);
    }
}
