/*
 * A small drop-down popup lets the user pick one of four channel entries. The constructor inflates
 * the layout, builds the popup and routes taps on the four text views to onClick. onClick calls
 * setSelectedId to recolour the entries and record the index (0 to 3), passes that index to the
 * listener, then closes the popup. getChannelName turns an index into its display string.
 * setSelectedId can be called before showing to mark the current entry.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

/**
 * One instance acts as both the click handler for the entries and the dismiss handler for the
 * popup.
 */
public class SelectNvrChannelWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow mPopWindow;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * May be null; every call in onClick checks it first, so a null listener only skips
     * notification.
     */
    OnChannelSelectedListener itemLinstener;
    private RecyclerView recycler;


    // 在v的指定位置显示
    public void showAtLocation(View v, int gravity, int x, int y) {
        mPopWindow.showAtLocation(v, gravity, x, y);
    }

    // 设置显示在v下方
    public void showAsDropDown(View v, int xoff, int yoff) {
        mPopWindow.showAsDropDown(v, xoff, yoff);
    }

    private TextView tvChannel;
    private TextView tvChanne2;
    private TextView tvChanne3;
    private TextView tvChanne4;

    /**
     * All views and the popup are created here, so the show methods and setSelectedId work only
     * after construction.
     */
    public SelectNvrChannelWindow(Context context, OnChannelSelectedListener linstener) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout params of the inflated root are not applied; the popup's
        // own width and height below size it instead.
        View bodyView = mInflater.inflate(R.layout.pop_select_nvr_channel, null, false);
        int w = DensityUtil.dip2px(context, 80f);

        // 创建PopupWindow实例,宽度80dp,高度自适应
        mPopWindow = new PopupWindow(bodyView, w, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A fully transparent background drawable keeps the layout's own look, while a non-null
        // background lets outside taps dismiss the popup on older Android versions.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopWindow.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        itemLinstener = linstener;
        recycler = bodyView.findViewById(R.id.recycler);
        tvChannel = (TextView) bodyView.findViewById(R.id.tv_channel);
        tvChanne2 = (TextView) bodyView.findViewById(R.id.tv_channe2);
        tvChanne3 = (TextView) bodyView.findViewById(R.id.tv_channe3);
        tvChanne4 = (TextView) bodyView.findViewById(R.id.tv_channe4);
        tvChannel.setOnClickListener(this);
        tvChanne2.setOnClickListener(this);
        tvChanne3.setOnClickListener(this);
        tvChanne4.setOnClickListener(this);

        mPopWindow.setOnDismissListener(this);

    }

    // 是否正在显示
    public boolean isShowing() {
        // Falls back to false if the popup was never created.
        return mPopWindow == null ? false : mPopWindow.isShowing();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_channel:
                // The selection is set before the listener runs, so the listener already sees
                // currentId and the highlight updated.
                setSelectedId(0);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe2:
                setSelectedId(1);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe3:
                setSelectedId(2);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
            case R.id.tv_channe4:
                setSelectedId(3);
                if (itemLinstener != null) {
                    itemLinstener.OnChannelSelected(currentId);
                }
                break;
        }
        // Runs after any click, so the popup closes even for a view id not matched above.
        mPopWindow.dismiss();
    }

    public interface OnChannelSelectedListener {
        void OnChannelSelected(int id);
    }

    /**
     * Starts at 0, but no colour is applied until setSelectedId runs, so the layout decides the
     * first look.
     */
    private int currentId = 0;

    /**
     * Any id that is not 0, 1 or 2, e.g. 7 or -1, highlights the fourth entry, while currentId
     * keeps the raw value.
     */
    public void setSelectedId(int id) {
        currentId = id;
        if (currentId == 0) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else if (currentId == 1) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else if (currentId == 2) {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        } else {
            tvChannel.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne2.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne3.setTextColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            tvChanne4.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        }
    }

    /**
     * Does not read currentId; as in setSelectedId, any other id, e.g. 5, falls through to the
     * fourth channel's string.
     */
    public String getChannelName(int id) {
        if (id == 0) {
            return mContext.getString(R.string.set_channel_1_set);
        } else if (id == 1) {
            return mContext.getString(R.string.set_channel_2_set);
        } else if (id == 2) {
            return mContext.getString(R.string.set_channel_3_set);
        } else {
            return mContext.getString(R.string.set_channel_4_set);
        }

    }

}
