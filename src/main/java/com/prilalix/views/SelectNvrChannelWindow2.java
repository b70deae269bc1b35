/*
 * Shows a dropdown list of NVR channels, one row per channel index from 0 to the channel count
 * minus 1, and reports a newly tapped channel to a listener. The constructor builds the popup,
 * fills mChannels and attaches MSelectAdapter. The adapter's convert reads the shared currentId
 * field to colour the selected row. setSelectedId changes currentId and redraws the rows. When
 * there are more than four channels, a scroll listener swaps the hint arrow's image depending on
 * whether the list settled at its last row after a downward drag.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 选择NVR通道pop <br>
 */
public class SelectNvrChannelWindow2   implements PopupWindow.OnDismissListener{

    private RecyclerView recycler;
    private ImageView ivMoreUp;
    private Context mContext;
    /**
     * Index of the highlighted channel, compared against the 0-based values in mChannels; it
     * starts at 0, so the first channel is highlighted until setSelectedId is called.
     */
    private int currentId =0;
    private LayoutInflater mInflater;
    private PopupWindow mPopWindow;
    MSelectAdapter mSelectAdapter;
    /**
     * Holds 0-based channel indexes; the same list instance is handed to the adapter.
     */
    private List<Integer> mChannels =new ArrayList<>();


    /**
     * iChannel is the number of channels to list; zero or a negative count leaves the list empty
     * and the hint arrow hidden.
     */
    public SelectNvrChannelWindow2(Context context, int iChannel, OnChannelSelectedListener linstener) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hMenuView = mInflater.inflate(R.layout.pop_select_nvr_channel2, null, false);

        // Fixed width of 80dp converted to pixels, while the height wraps the rows.
        int width = DensityUtil.dip2px(context, 80);
        int height= LinearLayout.LayoutParams.WRAP_CONTENT;
        // The popup is focusable, and together with the transparent background drawable and
        // setOutsideTouchable, a tap outside the popup closes it.
        mPopWindow = new PopupWindow(hMenuView, width, height, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        this.itemLinstener = linstener;

        // For example, iChannel 3 gives [0, 1, 2], which are shown as channels 1, 2 and 3.
        for (int i = 0; i < iChannel;i++){
            mChannels.add(i);
        }

        recycler=hMenuView.findViewById(R.id.recycler);
        ivMoreUp=(hMenuView.findViewById(R.id.iv_more_up));
        // The arrow is a hint that more rows exist: 5 channels show it, while 4 or fewer hide it.
        if (iChannel>4){
            ivMoreUp.setVisibility(View.VISIBLE);
        }else {

            ivMoreUp.setVisibility(View.GONE);
        }

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        this.mSelectAdapter=new MSelectAdapter(mContext,mChannels);
        recycler.setAdapter(mSelectAdapter);

        mSelectAdapter.openLoadAnimation(false);
        mPopWindow.setOnDismissListener(this);

        // The scroll listener is attached only when the arrow is visible, because it is the only
        // thing that changes the arrow's image.
        if (iChannel>4) {
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

                // Direction of the most recent scroll step; onScrolled writes it and
                // onScrollStateChanged reads it once scrolling stops.
                boolean isSlidingToLast = false;
                private int l_currentIndex = 0;


                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 当不滑动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个完全显示的ItemPosition
                        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();


                        // icon_more_bo is shown only if the last row is fully visible and the last
                        // step had dy > 0; stopping anywhere else, or reaching the end by
                        // scrolling the other way, shows icon_more_up.
                        if (lastVisibleItem == (manager.getItemCount() - 1) && isSlidingToLast) {
                            ivMoreUp.setImageResource(R.mipmap.icon_more_bo);
                        } else {
                            ivMoreUp.setImageResource(R.mipmap.icon_more_up);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dx>0则表示右滑， dx<0表示左滑， dy>0则表示上滑， dy<0表示下滑
                    if (dy > 0) {
                        isSlidingToLast = true;
                    } else {
                        // A step with dy of 0 also counts as not moving toward the last row.
                        isSlidingToLast = false;
                    }
                }
            });
        }
    }
    /**
     * Set once in the constructor and may be null, so it is checked before each call.
     */
    OnChannelSelectedListener itemLinstener;
    /**
     * channelNo is the 0-based index, one less than the number shown in the row.
     */
    public interface OnChannelSelectedListener {
        void OnChannelSelected(int channelNo);
    }
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View parent, int xoff, int yoff) {
        mPopWindow.showAsDropDown(parent, xoff, yoff);
    }

    public boolean isShowing() {
        if (null == mPopWindow) {
            return false;
        }
        return mPopWindow.isShowing();
    }

    @Override
    public void onDismiss() {
    }

    private class MSelectAdapter extends BaseRecyclerAdapter<Integer> {
        public MSelectAdapter(Context context, List<Integer> list) {
            super(context, list, R.layout.item_nvr_channel);

        }
        @Override
        protected void convert(BaseViewHolder holder, Integer item) {
            // The label comes from a format resource filled with item + 1, so index 0 is shown as
            // channel 1.
            holder.setText(R.id.tv_channel_name,String.format(Locale.CHINA,mContext.getString(R.string.set_channel_no_name),item+1));
            // Only the row whose value equals currentId gets style_blue_2_color, and every other
            // row gets style_final_white_text_color.
            if (currentId==item){

                holder.setTextColor(R.id.tv_channel_name, ContextCompat.getColor(mContext,R.color.style_blue_2_color));
            }else {

                holder.setTextColor(R.id.tv_channel_name, ContextCompat.getColor(mContext,R.color.style_final_white_text_color));
            }

            // Hides the separator under the final row only.
            if (holder.getAdapterPosition()==getItemCount()-1){
                holder.setVisible(R.id.view_line,false);
            }

            holder.setOnClickListener(R.id.rl_channelLay, view -> {
                // Tapping the already-selected row just closes the popup without a callback. Any
                // other row first updates the highlight, then notifies the listener, and the popup
                // closes in both cases.
                if (item != currentId) {
                    setSelectedId(item);
                    if (SelectNvrChannelWindow2.this.itemLinstener != null) {
                        itemLinstener.OnChannelSelected(item);
                    }
                }
                mPopWindow.dismiss();

            });
        }
    }

    /**
     * Any int is accepted, and a value not in mChannels leaves no row highlighted. The whole
     * adapter is refreshed so that convert recolours every visible row.
     */
    public void setSelectedId(int id) {
        currentId =id;
        mSelectAdapter.notifyDataSetChanged();
    }
}
