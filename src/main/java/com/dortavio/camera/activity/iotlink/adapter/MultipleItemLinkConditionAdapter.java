/*
 * Renders LinkConditionBean device entries as one mixed list of title rows and content rows. The
 * base multi-item adapter picks each row's layout from the item type registered in the
 * constructor, and convert fills the row by that view type. Content rows then branch on
 * contentType to show either the fixed time option or a device icon with its name.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkConditionBean;

import java.util.List;

public class MultipleItemLinkConditionAdapter extends BaseMultiItemQuickAdapter<LinkConditionBean.ConditionInfosBean.DevicesBean, BaseViewHolder> {

    /**
     * Used only to read the time label string.
     */
    private Context mContext;

    public MultipleItemLinkConditionAdapter(Context context, List<LinkConditionBean.ConditionInfosBean.DevicesBean> data) {
        super(data);
        mContext = context;
        // 1: title item, 3: content item
        addItemType(1, R.layout.item_text_view);
        addItemType(3, R.layout.item_img_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkConditionBean.ConditionInfosBean.DevicesBean item) {

        // The view type equals the item's type as registered above; title rows only set their
        // text.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv, item.getTitle());
                break;
            case 3:
                int contentType = item.getContentType();
                // contentType 1 is the fixed time option with its own icon and label, and 2 is a
                // device row. Any other value sets neither icon nor text.
                if (contentType == 1) {
                    helper.setImageResource(R.id.iv, R.mipmap.enjoy_set_btn_time);
                    helper.setText(R.id.tv, mContext.getString(R.string.link_iot_time));
                } else if (contentType == 2) {
                    int type = item.getType();
                    // Device types 10, 16 and 26 have their own icons; 21 and every unlisted type
                    // share add_choice_img_4g.
                    if (type == 10) {
                        helper.setImageResource(R.id.iv, R.mipmap.enjoy_set_btn_10);
                    } else if (type == 16) {
                        helper.setImageResource(R.id.iv, R.mipmap.enjoy_set_btn_16);
                    } else if (type == 21) {
                        helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_4g);
                    } else if (type == 26) {
                        helper.setImageResource(R.id.iv, R.mipmap.enjoy_set_btn_twentysix);
                    } else {
                        helper.setImageResource(R.id.iv, R.mipmap.add_choice_img_4g);
                    }

                    helper.setText(R.id.tv, item.getDev_name());
                }
                break;
            default:
                break;
        }

    }
}
