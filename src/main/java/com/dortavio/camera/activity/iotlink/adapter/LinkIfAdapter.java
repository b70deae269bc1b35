/*
 * Binds scene trigger conditions to item_linkif rows, picking the label by condition type and
 * showing each condition's value name. The Context is kept only to resolve the string resource for
 * type 1 conditions. DraggableModule turns on the base adapter's drag reordering.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;

import java.util.List;

/**
 * 1.新建场景触发条件
 * 2.展示列表
 */
public class LinkIfAdapter extends BaseQuickAdapter<ConditionsBean,BaseViewHolder> implements DraggableModule {
    private Context mContext;
    public LinkIfAdapter(Context context, List<ConditionsBean> data) {
        super(R.layout.item_linkif,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionsBean item) {
     // A null list entry is skipped entirely, so this method leaves that row's views as they were.
     if (item==null){
         return;
     }
        if (item.getType()== 3){
            helper.setText(R.id.tv_if1,item.getDev_name()+":");
        }else if (item.getType()==1){
            helper.setText(R.id.tv_if1,mContext.getString(R.string.link_iot_add_time));
        }
        helper.setText(R.id.tv_content,item.getValue_name());
    }
}
