/*
 * Renders LinkExecutionBean device entries as a mixed list of title rows (type 1) and device rows
 * (type 3). The base multi-item adapter picks each row's layout from the item type. Device rows
 * show an icon chosen by device type and the device name.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;

import java.util.List;

public class MultipleItemLinkExecutionAdapter extends BaseMultiItemQuickAdapter<LinkExecutionBean.ActionInfosBean.DevicesBean, BaseViewHolder> {

    public MultipleItemLinkExecutionAdapter(List<LinkExecutionBean.ActionInfosBean.DevicesBean> data) {
        super(data);
        // 1: title item, 3: content item
        addItemType(1, R.layout.item_text_view);
        addItemType(3, R.layout.item_img_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkExecutionBean.ActionInfosBean.DevicesBean item) {

        // The view type follows the item's type as registered in the constructor; title rows only
        // set their text.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv, item.getTitle());
                break;
            case 3:
                // Types 10 and 16 use add_choice_img icons here rather than the enjoy_set_btn
                // icons of the condition list. Type 21 and any unlisted type share
                // add_choice_img_4g.
                int type = item.getType();
                if (type == 10) {
                    helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_p2);
                } else if (type == 16) {
                    helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_lock);
                }else if (type == 21) {
                    helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_4g);
                }  else if (type == 26) {
                    helper.setImageResource(R.id.iv, R.mipmap.enjoy_set_btn_twentysix);
                } else {
                    helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_4g);
                }
                // The name is set for every device row, whichever icon branch was taken.
                helper.setText(R.id.tv, item.getDev_name());
                break;
            default:
                break;
        }

    }
}
