/*
 * Binds each DataBean in a list to an item_adapter_bindtype row, loading its icon through
 * GlideUtil and filling in its name and description text.
 */
package com.dortavio.camera.activity.adddev.mvp.bindtype;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.utils.GlideUtil;

import java.util.List;

public class BindTypeAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * Context handed to GlideUtil when loading each row's icon.
     */
    private Context mContext;

    public BindTypeAdapter(Context context, List<DataBean> mData) {
        super(R.layout.item_adapter_bindtype, mData);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item) {
        // Runs each time a row is bound, so the icon load starts again whenever a row view is
        // reused for another item.
        ImageView imgType = holder.findView(R.id.img);
        GlideUtil.getInstance().load(mContext, imgType, item.getBind_type_icon());

        holder.setText(R.id.typename, item.getBind_type_name());
        holder.setText(R.id.typecontent,item.getBind_type_desc());
    }
}
