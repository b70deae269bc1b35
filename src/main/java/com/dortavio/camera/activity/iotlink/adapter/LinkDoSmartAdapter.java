/*
 * Lists a device's IoT points for a new scene's action step. It makes one item_link_dosmart row
 * per point in the given list, and each row shows only the point's name, with no selection state
 * or click handling.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;

import java.util.List;

/**
 * 新建场景 执行事件 iot点列表
 */
public class LinkDoSmartAdapter extends BaseQuickAdapter<LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean,
        BaseViewHolder> {

    public LinkDoSmartAdapter( List<LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean> data) {
        super(R.layout.item_link_dosmart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkExecutionBean.ActionInfosBean.DevicesBean.IotPointsBean item) {
        helper.setText(R.id.item_if_point,item.getName());
    }
}
