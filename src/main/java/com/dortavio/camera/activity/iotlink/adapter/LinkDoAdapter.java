/*
 * Binds scene action beans from the list given at construction to item_linkif rows. Each row shows
 * its value name, and only type 11 actions also get the device name. Implementing DraggableModule
 * turns on the base adapter's drag reordering.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;

import java.util.List;

/**
 * 1.新建场景执行事件
 * 2.展示列表
 */
public class LinkDoAdapter extends BaseQuickAdapter<ActionsBean, BaseViewHolder> implements DraggableModule {

    public LinkDoAdapter( List<ActionsBean> data) {
        super(R.layout.item_linkif,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionsBean item) {
        if (item.getType()== 11){
            helper.setText(R.id.tv_if1,item.getDev_name());
        }
        helper.setText(R.id.tv_content,item.getValue_name());
    }
}
