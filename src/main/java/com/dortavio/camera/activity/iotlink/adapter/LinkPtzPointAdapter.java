/*
 * Shows preset positions for an action, each with a snapshot image, a name and a single-select
 * check icon. selecetedPosition is set either during a bind that finds a preset isChoose flag or
 * by the caller through setRefreshItem, which redraws every row.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.utils.Constants;

import java.util.List;

/**
 * 执行事件中预置位
 */
public class LinkPtzPointAdapter extends BaseQuickAdapter<PrePositionBean, BaseViewHolder> {
    private Context mContext ;
    /**
     * A value of -1 means nothing is selected yet, and only while it holds can an item's isChoose
     * flag claim the selection during binding.
     */
    private int selecetedPosition = -1;

    public LinkPtzPointAdapter(Context context, List data) {
        super(R.layout.item_link_ptzpoint, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrePositionBean item) {

        // Selected position beats the isChoose preset, which is moved into the selected position on
        // its first bind while nothing is selected.
        if (selecetedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.point_ivc, R.mipmap.add_setout_btn_check_pre);
        }else if (selecetedPosition == -1 && item.isChoose()){
            helper.setImageResource(R.id.point_ivc, R.mipmap.add_setout_btn_check_pre);
            selecetedPosition = helper.getAdapterPosition();
            item.setChoose(false);
        }else {
            helper.setImageResource(R.id.point_ivc, R.mipmap.add_setout_btn_check);
        }
        ImageView imageView = helper.getView(R.id.iv1);
        TextView tv_content = helper.getView(R.id.content);

        // The app key, app secret and current access token from Constants are appended to the
        // image address as query parameters. If the load fails, the pl_img_home image is shown.
        String url = item.getImage_url() + "?app_key=" + "YOUR_APP_KEY" + "&app_secret="
                + "YOUR_APP_SECRET" + "&access_token=" + Constants.access_token;
        GlideApp.with(mContext).load(url).error(R.mipmap.pl_img_home).into(imageView);

        tv_content.setText(item.getName());

    }

    /**
     * Lets the caller move the selection. Passing -1 clears it, and the full refresh redraws every
     * check icon.
     */
    public void setRefreshItem(int pos) {
        selecetedPosition = pos;
        notifyDataSetChanged();
    }

}
