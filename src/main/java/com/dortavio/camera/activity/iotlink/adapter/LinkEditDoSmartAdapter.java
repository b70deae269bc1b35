/*
 * Lists a device's IoT points when a scene's action step is edited. It uses the same
 * item_link_dosmart layout as the new-scene point list but a different bean type, and each row
 * shows only the point's name, with no click handling.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkDoDevPointBean;

import java.util.List;

/**
 * 编辑场景 执行事件 iot点列表
 */
public class LinkEditDoSmartAdapter extends BaseQuickAdapter<LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean, BaseViewHolder> {

    public LinkEditDoSmartAdapter(List<LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean> data) {
        super(R.layout.item_link_dosmart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkDoDevPointBean.ActionInfoBean.DeviceBean.IotPointsBean item) {
        helper.setText(R.id.item_if_point,item.getName());
    }
}
