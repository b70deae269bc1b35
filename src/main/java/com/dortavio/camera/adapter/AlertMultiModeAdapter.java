/*
 * Lists alert tones in two levels: setDataList sorts the tones, splits them into a system group
 * (creator type 1) and a custom group, and flattens them into header items of type 0 and tone
 * items of type 1 for the base multi-item adapter. Taps go to WarnDataChangedListener, and a long
 * press works out a popup position from the touch point recorded on ACTION_DOWN. showWarnPop and
 * dismissed set and clear downItemId, which convert uses to highlight the tone whose popup is
 * open. getWarnItem and isEnableEditByIndex read items by list position.
 */
package com.dortavio.camera.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.MultiWarnTonesBean;
import com.dortavio.camera.bean.WarnListBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlertMultiModeAdapter extends BaseMultiItemQuickAdapter<MultiWarnTonesBean, BaseViewHolder> {
    private String TAG = getClass().getSimpleName();
    List<MultiWarnTonesBean> mAllList = new ArrayList<>();
    /**
     * When true, the tick is shown for system tones without a resource URL instead of following
     * each tone's selected flag.
     */
    boolean mIsDefaultWarn = false;
    WarnDataChangedListener mDataChangeListener;

    public AlertMultiModeAdapter() {
        // Type 0 is a group header and type 1 a tone row, matching the types createMultiWarnTone
        // assigns.
        addItemType(0, R.layout.item_text_view);
        addItemType(1, R.layout.item_alert_mode);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiWarnTonesBean item) {
        if (holder.getItemViewType() == 0) {
            holder.setText(R.id.tv, item.getTitle());
        } else {
            WarnListBean.WarningTonesBean warningTonesBean = item.getWarniTone();
            holder.setText(R.id.tv_warn_name, item.getWarniTone().getName());
            // Highlights the row whose id was last passed to showWarnPop.
            if (warningTonesBean.getWarningTone_id().equals(downItemId)) {
                holder.getView(R.id.rl_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_final_gray_1_color));
            } else{
                holder.getView(R.id.rl_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
            }
            if (mIsDefaultWarn) {
                if (TextUtils.isEmpty(warningTonesBean.getResources_url()) && warningTonesBean.getCreator_type() == 1) {
                    holder.setVisible(R.id.iv_select, true);
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }
            } else {
                if (warningTonesBean.isSelected()) {
                    holder.setVisible(R.id.iv_select, true);
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }
            }
            // Because the long-click handler returns false, Android still delivers a click when
            // the press ends, so isLongClick swallows exactly that one click.
            holder.getView(R.id.rl_item_lay).setOnClickListener(view -> {
                if (isLongClick) {
                    isLongClick = false;
                } else {
                    if (mDataChangeListener != null) {
                        mDataChangeListener.onBindItemClick(warningTonesBean);
                    }
                }
            });
            holder.getView(R.id.rl_item_lay).setOnLongClickListener(view -> {
                isLongClick = true;
                // Places the popup to the right of the touch when a 150dp popup fits, otherwise to
                // the left; at 1080px width and density 3, the popup is 450px and spaceRight is
                // 630, so downX 200 gives x 200+180=380 and downX 700 gives 700-540=160. The
                // context must be an Activity for the display-width call.
                int paopaoWidth = DensityUtil.dip2px(getContext(), 150);
                int spaceRight = DensityUtil.getDisplayWidth((Activity) getContext()) - paopaoWidth;  // 预留空间
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                if (spaceRight > downX) {
                    location[0] = downX + DensityUtil.dip2px(getContext(), 60);
                } else {
                    location[0] = downX - DensityUtil.dip2px(getContext(), 60) * 3;
                }
                // The y position is the row's top on screen plus 25dp.
                location[1] = location[1] + DensityUtil.dip2px(getContext(), 25);
                if (mDataChangeListener != null) {
                    mDataChangeListener.onBindItemLongClick(view, location, holder.getLayoutPosition());
                }
                return false;
            });
            holder.getView(R.id.rl_item_lay).setOnTouchListener((v, event) -> {
                // Records the press x relative to the row for the long-press placement; returning
                // false lets click and long-click handling continue.
                if (event.getAction() == MotionEvent.ACTION_DOWN) downX = (int) event.getX();
                return false;
            });
        }

    }

    /**
     * Returns null for out-of-range positions and for headers, whose tone is null.
     */
    public WarnListBean.WarningTonesBean getWarnItem(int position){
        if (position >= getItemCount() || position < 0) return null;
        WarnListBean.WarningTonesBean warningTonesBean = getItem(position).getWarniTone();
        if (warningTonesBean != null) return warningTonesBean;
        return null;
    }

    /**
     * Sorts the caller's list in place by its natural order before grouping, so each group keeps
     * that order; for example, sorted tones [A(type 1), B(type 2), C(type 1)] become [system
     * header, A, C, custom header, B]. Both headers are added even when a group is empty, and a
     * null list yields an empty list.
     */
    public void setDataList(boolean isDefaultWarn, List<WarnListBean.WarningTonesBean> warningTones) {
        mIsDefaultWarn = isDefaultWarn;
        mAllList.clear();
        if (warningTones != null) {
            Collections.sort(warningTones);
            List<WarnListBean.WarningTonesBean> systemWarnList = new ArrayList<>();
            List<WarnListBean.WarningTonesBean> customWarnList = new ArrayList<>();
            for (WarnListBean.WarningTonesBean bean : warningTones) {
                if (bean.getCreator_type() == 1) {
                    systemWarnList.add(bean);
                } else {
                    customWarnList.add(bean);
                }
            }
            MultiWarnTonesBean group = createMultiWarnTone(getContext().getString(R.string.tv_system_audio), 0, null);
            mAllList.add(group);
            for (WarnListBean.WarningTonesBean bean : systemWarnList) {
                MultiWarnTonesBean child = createMultiWarnTone(getContext().getString(R.string.tv_system_audio), 1, bean);
                mAllList.add(child);
            }
            group = createMultiWarnTone(getContext().getString(R.string.tv_custom_audio), 0, null);
            mAllList.add(group);
            for (WarnListBean.WarningTonesBean bean : customWarnList) {
                MultiWarnTonesBean child = createMultiWarnTone(getContext().getString(R.string.tv_custom_audio), 1, bean);
                mAllList.add(child);
            }
        }
        LogUtil.i(TAG, new Gson().toJson(mAllList));
        setList(mAllList);
    }

    /**
     * Headers pass a null tone; tone items carry their group's title.
     */
    public MultiWarnTonesBean createMultiWarnTone(String title, int itemType, WarnListBean.WarningTonesBean bean) {
        MultiWarnTonesBean multiWarnTonesBean = new MultiWarnTonesBean();
        multiWarnTonesBean.setItemType(itemType);
        multiWarnTonesBean.setTitle(title);
        multiWarnTonesBean.setWarniTone(bean);
        return multiWarnTonesBean;
    }

    public void setWarnDataChangedListener(WarnDataChangedListener listener){
        mDataChangeListener = listener;
    }
    public interface WarnDataChangedListener{
        void onBindItemClick(WarnListBean.WarningTonesBean warnItem);
        void onBindItemLongClick(View view, int[] location, int index);
        void onHadEditWarn(boolean hadEdit, boolean isDefaultWarn);
    }

    /**
     * True only for a custom tone that is not selected; headers and system tones give false.
     */
    public boolean isEnableEditByIndex(int index) {
        if (index < 0 || index >= getItemCount()) return false;
        MultiWarnTonesBean bean = getItem(index);
        if (bean != null && bean.getWarniTone() != null && bean.getWarniTone().getCreator_type() != 1 && !bean.getWarniTone().isSelected()) return true;
        return false;
    }

    /**
     * Set by a long press and cleared by the click that follows it.
     */
    boolean isLongClick = false;
    /**
     * Last ACTION_DOWN x inside a tone row, in pixels relative to that row.
     */
    int downX = 0;
    String downItemId = "";

    /**
     * Marks the tone whose popup is showing and redraws so that row gets the highlight color.
     */
    public void showWarnPop(String id) {
        this.downItemId = id;
        notifyDataSetChanged();
    }

    /**
     * Clears the mark and redraws to remove the highlight.
     */
    public void dismissed() {
        this.downItemId = "";
        notifyDataSetChanged();
    }
}
