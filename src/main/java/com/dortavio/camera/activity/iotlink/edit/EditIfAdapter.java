/*
 * Shows each trigger of a scene being edited as one row of item_linkif. The first text depends on
 * the trigger type: type 3 shows the device name followed by a colon, and type 1 shows a fixed
 * timer label. For every non-null item, the second text shows value_name.
 */
package com.dortavio.camera.activity.iotlink.edit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;

import java.util.List;

/**
 * 编辑场景时的触发条件列表 (与新建场景的 LinkIfAdapter 显示相同, 可侧滑删除)
 */
public class EditIfAdapter extends BaseQuickAdapter<ConditionsBean, BaseViewHolder> implements DraggableModule {

    public EditIfAdapter(List<ConditionsBean> data) {
        super(R.layout.item_linkif, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionsBean item) {
        if (item == null) {
            return;
        }
        if (item.getType() == 3) {
            helper.setText(R.id.tv_if1, item.getDev_name() + ":");
        } else if (item.getType() == 1) {
            helper.setText(R.id.tv_if1, getContext().getString(R.string.link_iot_add_time));
        }
        helper.setText(R.id.tv_content, item.getValue_name());
    }
}
