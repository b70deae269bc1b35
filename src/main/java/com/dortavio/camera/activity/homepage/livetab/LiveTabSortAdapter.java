/*
 * Binds each tab row. Types 1 to 7 each get a fixed label and start icon, and type 8 hides the
 * row.
 */
package com.dortavio.camera.activity.homepage.livetab;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

/**
 * 类说明：直播TAB过滤adpater
 */
public class LiveTabSortAdapter extends BaseQuickAdapter<LiveTabData, BaseViewHolder> {

    public LiveTabSortAdapter(List<LiveTabData> data) {
        super(R.layout.adapter_live_tab_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveTabData liveTabData) {
        TextView tvTab = holder.getView(R.id.tv_tab);
        // Rows are recycled, so the root is made visible first. Otherwise a holder last bound to
        // type 8 would stay hidden when it is reused for another type.
        holder.setGone(R.id.item_live_tab_root, false);
        // A type outside 1 to 8 sets nothing here and keeps the text and icon from the holder's
        // previous binding.
        if (liveTabData.getType() == 1) {
            holder.setText(R.id.tv_tab, "直播");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_live, 0, 0, 0);
        } else if (liveTabData.getType() == 2) {
            holder.setText(R.id.tv_tab, "云台");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_ptz, 0, 0, 0);
        } else if (liveTabData.getType() == 3) {
            holder.setText(R.id.tv_tab, "声光");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_light, 0, 0, 0);
        } else if (liveTabData.getType() == 4) {
            holder.setText(R.id.tv_tab, "云存");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_duration, 0, 0, 0);
        } else if (liveTabData.getType() == 5) {
            holder.setText(R.id.tv_tab, "时光机");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_time, 0, 0, 0);
        } else if (liveTabData.getType() == 6) {
            holder.setText(R.id.tv_tab, "消息");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_news, 0, 0, 0);
        } else if (liveTabData.getType() == 7) {
            holder.setText(R.id.tv_tab, "回放");
            tvTab.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_tab_btn_playback, 0, 0, 0);
        } else if (liveTabData.getType() == 8) {
            // The repository always ends its default list with type 8, so that entry takes no
            // visible row if it reaches this adapter.
            holder.setGone(R.id.item_live_tab_root, true);
        }
    }
}
