/*
 * Shows saved preset positions as named image tiles and supports a selection mode for deleting.
 * While state is on, every tile shows a check mark, filled for ids present in selectPosMap.
 * Switching the mode through setSelectState clears every selection, and setSelectItem replaces the
 * selections with a copy of the caller's map.
 */
package com.dortavio.camera.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.PrePositionBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CollectionAdapter extends BaseRecyclerAdapter<PrePositionBean> {
    private Context mContext;
    private boolean state;
    private ConcurrentMap<String, PrePositionBean> selectPosMap = new ConcurrentHashMap<>();
    private int widgetW, widgetH;

    public CollectionAdapter(Context context, List<PrePositionBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        int maxWidth = DensityUtil.getDisplayMetrics((Activity) mContext).widthPixels;
        int totalSpacesWidth = 2 * 10;
        int padding = 15 * 2;
        // Splits the screen width into three tiles after 30 px of padding and 20 px of spacing,
        // with height in a 62:110 ratio. A 1080 px wide screen gives (1080 - 30 - 20) / 3 = 343
        // wide and 343 * 62 / 110 = 193 high.
        widgetW = (maxWidth - padding - totalSpacesWidth) / 3;
        widgetH = widgetW * 62 / 110;
        int w = DensityUtil.sp2dip(mContext, widgetW);
        int h = DensityUtil.sp2dip(mContext, widgetH);
        LogUtil.i("CollectionAdapter", "w = " + w);
        LogUtil.i("CollectionAdapter", "h = " + h);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrePositionBean item) {
        holder.setText(R.id.tv_name, item.getName());
        String imageUrl = null;
        if (state) {
            holder.setVisible(R.id.iv_del, true);
            if (selectPosMap.containsKey(item.getId())) {
                if (selectPosMap.get(item.getId()).getId().equals(item.getId())) {
                    holder.setBackgroundRes(R.id.iv_del, R.mipmap.news_edit_choice_pre);
                } else {
                    holder.setBackgroundRes(R.id.iv_del, R.mipmap.news_edit_choice);
                }
            } else {
                holder.setBackgroundRes(R.id.iv_del, R.mipmap.news_edit_choice);
            }
        } else {
            holder.setVisible(R.id.iv_del, false);
        }
        ImageView iv = holder.getView(R.id.iv_image);
        // Each tile image is requested with credentials and the current Constants.access_token
        // added as query parameters, and pl_img_home is shown if loading fails.
        imageUrl = item.getImage_url() + "?app_key=YOUR_APP_KEY&app_secret=YOUR_APP_SECRET&access_token=" + Constants.access_token;
        GlideApp.with(mContext).load(imageUrl).error(R.mipmap.pl_img_home).into(iv);
    }

    public boolean getDelState() {
        return state;
    }

    public void setSelectState(boolean state) {
        this.state = state;
        selectPosMap.clear();
        notifyDataSetChanged();
    }

    public void setSelectItem(ConcurrentMap<String, PrePositionBean> selectPosMap) {
        this.selectPosMap.clear();
        this.selectPosMap.putAll(selectPosMap);
        notifyDataSetChanged();
    }
}
