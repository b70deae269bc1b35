/*
 * Shows long-duration recording plans in a RecyclerView, with four row layouts chosen by item
 * type: section title, waiting, in progress (recording, paused or offline) and completed. setData
 * and setMoreData walk the incoming plans in order and insert title rows before the first
 * in-progress plan and the first completed plan, then pass the list to the base adapter, which
 * calls convert for each row. convert fills the name, status badge, time text and cover, and wires
 * taps, delete, finish and long press to the OnRecordListener. A touch listener stores the press
 * x-position, which the long-press handler uses to place a popup; showSetPop and dismissed set
 * which plan row is highlighted while that popup is open.
 */
package com.dortavio.camera.adapter.duration;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.durationcloud.DurationPlansBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.DurationsUtils;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 长时录像列表
 */
public class DurationRecordingAdapter extends BaseMultiItemQuickAdapter<DurationPlansBean.DataBean.PlansBean, BaseViewHolder> {
    private String TAG = getClass().getSimpleName();
    /**
     * Receives every row action; each handler checks it for null, so with no listener set, taps do
     * nothing.
     */
    public OnRecordListener mListener;
    /**
     * Shared by all rows: it holds the x of the latest ACTION_DOWN, in the pressed view's own
     * coordinates, not screen coordinates.
     */
    int downX = 0;
    /**
     * Id of the plan whose row is highlighted; the empty string means no row is highlighted.
     */
    String downItemId = "";
    /**
     * Set by a long press so that the click Android still delivers after a long-press handler
     * returns false is swallowed instead of starting playback.
     */
    private boolean isLongClick = false;
    /**
     * Context passed to GlideUtil when loading cover images.
     */
    Context context;

    /**
     * The numbers passed to addItemType are the values convert compares against getItemViewType;
     * title rows built in setData use 10.
     */
    public DurationRecordingAdapter(Context context) {
        this.context = context;
        LogUtil.i(TAG, "[===  addItemType()  ===]");
        addItemType(10, R.layout.adapter_duration_record_title); // title
        addItemType(11, R.layout.adapter_duration_wait);// 等待录制

        addItemType(12, R.layout.adapter_duration_record); // 录制的数据、暂停录制、离线

        addItemType(13, R.layout.adapter_duration_completed);// 已完成录制
    }

    /**
     * Binds one row by its view type. Type 10 only sets the title text. Type 12 and the shared
     * 11/13 branch each set every badge and visibility state explicitly, because ViewHolders are
     * reused and a row would otherwise keep the look of the plan it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, DurationPlansBean.DataBean.PlansBean data) {
        if (helper.getItemViewType() == 10) {
            helper.setText(R.id.tv_context, data.getName());
        } else if (helper.getItemViewType() == 12) {
            helper.setText(R.id.tv_record_name, BaseApplication.getInstance().getString(R.string.tv_duration_video_name) + "-" + DateUtil.getStringDateByLong(data.getStart_time(), DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
            TextView stateTypeView = helper.getView(R.id.tv_state_type);
            // Badge per state in an in-progress row: 0 shows waiting, 2 shows offline or paused
            // depending on suspend_type, 1 shows recording, and 3 with supplement_state 0 shows
            // the update badge.
            if (data.getState() == 0) { // 状态： 0=未录制；1=录制中；2=暂停录制；3=完成录制
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_wait_normal));
                helper.setText(R.id.tv_state_type,BaseApplication.getInstance().getString(R.string.tv_duration_wait));
            } else if (data.getState() == 2) {
                // 暂停录制：设备离线时显示离线，否则显示暂停录制
                if (data.getSuspend_type() == 2) { // 2=设备离线
                    stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_offline_normal));
                    helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.dev_offline));
                } else {
                    stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_recover_normal));
                    helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString( R.string.tv_duration_record_suspend));
                }
                stateTypeView.setVisibility(View.VISIBLE);
            } else if (data.getState() == 1) {
                // 录制中
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_record_normal));
                helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.tv_duration_record));
            } else if (data.getState() == 3 && data.getSupplement_state() == 0) {  // 补录状态 0=未补录,可以补录；1=已补录
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_record_normal));
                helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.update_up));
            } else {
                // Any other combination, such as state 3 with supplement_state 1, hides the badge.
                stateTypeView.setVisibility(View.GONE);
            }

            timeLine(data.getStart_time(), data.getEnd_time());

            // record_duration is cast to long before it is formatted by
            // DurationsUtils.secondToString.
            helper.setText(R.id.tv_time, BaseApplication.getInstance().getString(R.string.tv_duration_time_count) + DurationsUtils.secondToString((long) data.getRecord_duration()));

            LogUtil.i(TAG, "secondToString data.getVideo_cover() RECORDING_VIEW_UI => " + data.getLogo());
            ImageView iv_cover = helper.findView(R.id.iv_cover);
            // TextUtils.isEmpty is true for both null and "", so either case shows the local
            // placeholder image.
            if (TextUtils.isEmpty(data.getLogo())) {
                GlideUtil.getInstance().loadRound(context, iv_cover, R.mipmap.pl_img_home);
            } else {
                iv_cover.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNewDevNOCrop(context, iv_cover, data.getLogo());
            }

            // Only in-progress rows bind the finish (tv_edit) action; waiting and completed rows
            // bind delete only.
            helper.findView(R.id.tv_edit).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onFinishRecordingItem(data);  // 完成录制
                }
            });

            helper.findView(R.id.tv_delete).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteItem(data); // 删除该录制计划
                }
            });

            onItemClickAction(helper, data);

            setDownItemUI(helper, data);
        } else if (helper.getItemViewType() == 11 || helper.getItemViewType() == 13) {
            // 等待录制、已完成录制共用的 UI 处理，已完成录制单独处理实际录制时长
            if (helper.getItemViewType() == 13) {
                // Completed-layout rows show the real recorded duration only when the plan's state
                // is 3; otherwise tv_real_time is hidden so a reused holder does not keep the old
                // text.
                if (data.getState() == 3) {
                    LogUtil.i(TAG, "DEFAULT_VIEW_UI 已完成");
                    helper.setVisible(R.id.tv_real_time,true);
                    helper.setText(R.id.tv_real_time, BaseApplication.getInstance().getString(R.string.tv_duration_real_record) + BaseApplication.getInstance().getString(R.string.tv_duration_about) + DurationsUtils.secondToString((long) data.getReal_record_duration()));

                    TextView stateTypeView = helper.getView(R.id.tv_state_type);

                    if (data.getSupplement_state() == 0) {  // 补录状态 0=未补录,可以补录；1=已补录
                        stateTypeView.setVisibility(View.VISIBLE);
                        stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_record_normal));
                        helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.update_up));
                    } else {
                        stateTypeView.setVisibility(View.GONE);
                    }

                } else {
                    helper.setVisible(R.id.tv_real_time,false);
                }
            }

            helper.setText(R.id.tv_record_name, BaseApplication.getInstance().getString(R.string.tv_duration_video_name) + "-" + DateUtil.getStringDateByLong(data.getStart_time(), DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
            TextView stateTypeView = helper.getView(R.id.tv_state_type);
            if (data.getState() == 0) { // 状态： 0=未录制；1=录制中；2=暂停录制；3=完成录制
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_wait_normal));
                helper.setText(R.id.tv_state_type,BaseApplication.getInstance().getString(R.string.tv_duration_wait));
            } else if (data.getState() == 1) {
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_record_normal));
                if (data.getSupplement_state() == 0) {
                    helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.update_up));
                } else {
                    helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.tv_duration_record));
                }
            } else if (data.getState() == 3 && data.getSupplement_state() == 0) {  // 补录状态 0=未补录,可以补录；1=已补录
                stateTypeView.setVisibility(View.VISIBLE);
                stateTypeView.setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.bg_duration_record_normal));
                helper.setText(R.id.tv_state_type, BaseApplication.getInstance().getString(R.string.update_up));
            } else {
                stateTypeView.setVisibility(View.GONE);
            }

            timeLine(data.getStart_time(), data.getEnd_time());

            helper.setText(R.id.tv_time, BaseApplication.getInstance().getString(R.string.tv_duration_time_count) + DurationsUtils.secondToString((long) data.getRecord_duration()));

            LogUtil.i(TAG, "secondToString data.getVideo_cover() COMPLETED_VIEW_UI => " + data.getLogo());
            ImageView iv_cover = helper.findView(R.id.iv_cover);
            if (TextUtils.isEmpty(data.getLogo())) {
                GlideUtil.getInstance().loadRound(context, iv_cover, R.mipmap.pl_img_home);
            } else {
                iv_cover.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNewDevNOCrop(context, iv_cover, data.getLogo());
            }

            // Rebound on every convert call, so the lambda always captures the plan currently
            // shown in this holder.
            helper.findView(R.id.tv_delete).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteItem(data); // 删除该录制计划
                }
            });

            onItemClickAction(helper, data);

            setDownItemUI(helper, data);

        }
    }

    /**
     * Attaches click, long-press and touch listeners to the row body. On a press, the touch
     * listener runs first and stores downX, and the long-press handler reads that value later.
     */
    private void onItemClickAction(BaseViewHolder helper, DurationPlansBean.DataBean.PlansBean data) {
        helper.findView(R.id.ll_click_item_lay).setOnClickListener(v -> {
            // The first click after a long press only clears the flag. Waiting plans (state 0)
            // never trigger playback.
            if (isLongClick){
                isLongClick = false;
            }else{
                if (mListener != null && data.getState() != 0) {
                    mListener.onClickItemPlay(data);
                }
            }
        });

        helper.getView(R.id.ll_click_item_lay).setOnLongClickListener(v -> {
            isLongClick = true;
            // Places the popup beside the finger. With a 1080 px display at density 3, popWidth is
            // 450 and ww is 630. A press at x 300 puts the popup at 300 + 180 = 480; a press at x
            // 700 puts it at 700 − 540 = 160, so it opens to the left.
            int popWidth = DensityUtil.dip2px(getContext(), 150);
            int ww = DensityUtil.getDisplayWidth((Activity) getContext()) - popWidth;

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            if (ww > downX) {
                location[0] = downX + DensityUtil.dip2px(getContext(), 60);
            } else {
                location[0] = downX - DensityUtil.dip2px(getContext(), 60) * 3;
            }
            // The vertical position is the row's top on screen, shifted down by 25 dp.
            location[1] = location[1] + DensityUtil.dip2px(getContext(), 25);
            if (mListener != null) {
                mListener.onBindItemLongClick(v, location, helper.getLayoutPosition(), data);
            }
            // Returning false leaves the event unconsumed, which is why the following click has to
            // be filtered through isLongClick.
            return false;
        });

        // 记录按下位置，用于长按弹窗定位
        helper.getView(R.id.ll_click_item_lay).setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN updates downX. Returning false lets the event continue to the click
            // and long-click handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
            }
            return false;
        });
    }

    /**
     * Gives the row whose id matches downItemId the gray highlight and every other row the normal
     * card color. The else branch is required because holders are reused.
     */
    private void setDownItemUI(BaseViewHolder helper, DurationPlansBean.DataBean.PlansBean data) {
        // 长按显示更多设置时，选中的背景色
        if (data.getId().equals(downItemId)) {
            helper.getView(R.id.ll_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_final_gray_1_color));
        } else {
            helper.getView(R.id.ll_item_lay).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.style_dark_card_color_dark));
        }
    }

    // 时间轴
    public String timeLine(long millis, long endmillis) {
        // Formats both epoch values with DateUtil's default pattern and joins them with " - ".
        // Only the returned string carries the result.
        return DateUtil.getStringDateByLong(millis) + " - " + DateUtil.getStringDateByLong(endmillis);
    }

    @Override
    public DurationPlansBean.DataBean.PlansBean getItem(int position) {
        // Returns null for any out-of-range position, and for an empty list, where the base
        // adapter's getItem would fail.
        return position < getItemCount() && position >= 0 && getItemCount() > 0 ? super.getItem(position) : null;
    }

    /**
     * Replaces the whole list. Titles depend on order. For input states [0, 1, 2, 3], the output
     * is [0, recording title, 1, 2, completed title, 3]. For [1, 3], the output is [1, completed
     * title, 3], with no recording title because no waiting plan came first. For [3, 3], no title
     * is added at all.
     */
    public void setData(List<DurationPlansBean.DataBean.PlansBean> data) {
        // 正在录制的数据  补录的数据 完成录制的数据
        LogUtil.i(TAG, " == setData 1 ==> " + new Gson().toJson(data));
        // A new list is built so the caller's list is never modified. Null or empty input produces
        // an empty adapter.
        List<DurationPlansBean.DataBean.PlansBean> dataList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            boolean isWaitTitleAdded = false; // 是否已出现等待录制的数据
            boolean isRecordTitleAdded = false; // 正在录制列表里面是否已处理 title
            boolean isCompletedTitleAdded = false; // 已完成列表里面是否已处理 title
            for (int i = 0; i < data.size(); i++) {
                DurationPlansBean.DataBean.PlansBean item = data.get(i);
                // A waiting plan adds no title of its own; it only allows a recording title to be
                // added before later in-progress plans.
                if (item.getState() == 0) {
                    isWaitTitleAdded = true;
                }
                // Both recording (1) and paused (2) plans belong to the in-progress group. The
                // flag is set even when no title was added, so a later completed plan still gets a
                // title.
                if (!isRecordTitleAdded && (item.getState() == 1 || item.getState() == 2)) {
                    if (isWaitTitleAdded){
                        // 添加 正在录制 title 数据
                        DurationPlansBean.DataBean.PlansBean titleItem = new DurationPlansBean.DataBean.PlansBean();
                        titleItem.setName(BaseApplication.getContext().getString(R.string.tv_duration_recording));
                        // Title rows are given state 10 and item type 10 so that convert binds
                        // them with the title layout.
                        titleItem.setState(10);
                        titleItem.setItemType(10);
                        dataList.add(titleItem);
                    }
                    isRecordTitleAdded = true;
                } else if (!isCompletedTitleAdded && item.getState() == 3) {
                    // A completed title is added only when some waiting or in-progress plan came
                    // before it, so a list of only completed plans has no header.
                    if (isWaitTitleAdded || isRecordTitleAdded) {
                        // 添加 完成录制 title 数据
                        DurationPlansBean.DataBean.PlansBean titleItem = new DurationPlansBean.DataBean.PlansBean();
                        titleItem.setName(BaseApplication.getContext().getString(R.string.tv_duration_recorded));
                        titleItem.setState(10);
                        titleItem.setItemType(10);
                        dataList.add(titleItem);
                    }
                    isCompletedTitleAdded = true;
                }
                dataList.add(item);
            }
        }
        LogUtil.i(TAG, " == setData 2 ==> " + new Gson().toJson(dataList));
        // setList replaces the adapter's current items with the grouped list.
        setList(dataList);
    }

    /**
     * Applies the same grouping as setData, but its flags start at false on every call, so an
     * appended page can get its own title rows.
     */
    public void setMoreData(List<DurationPlansBean.DataBean.PlansBean> data) {
        // 正在录制的数据  补录的数据 完成录制的数据
        List<DurationPlansBean.DataBean.PlansBean> dataList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            boolean isWaitTitleAdded = false; // 是否已出现等待录制的数据
            boolean isRecordTitleAdded = false; // 正在录制列表里面是否已处理 title
            boolean isCompletedTitleAdded = false; // 已完成列表里面是否已处理 title
            for (int i = 0; i < data.size(); i++) {
                DurationPlansBean.DataBean.PlansBean item = data.get(i);
                if (item.getState() == 0) {
                    isWaitTitleAdded = true;
                }
                if (!isRecordTitleAdded && (item.getState() == 1 || item.getState() == 2)) {
                    if (isWaitTitleAdded){
                        // 添加 正在录制 title 数据
                        DurationPlansBean.DataBean.PlansBean titleItem = new DurationPlansBean.DataBean.PlansBean();
                        titleItem.setName(BaseApplication.getContext().getString(R.string.tv_duration_recording));
                        titleItem.setState(10);
                        titleItem.setItemType(10);
                        dataList.add(titleItem);
                    }
                    isRecordTitleAdded = true;
                } else if (!isCompletedTitleAdded && item.getState() == 3) {
                    if (isWaitTitleAdded || isRecordTitleAdded) {
                        // 添加 完成录制 title 数据
                        DurationPlansBean.DataBean.PlansBean titleItem = new DurationPlansBean.DataBean.PlansBean();
                        titleItem.setName(BaseApplication.getContext().getString(R.string.tv_duration_recorded));
                        titleItem.setState(10);
                        titleItem.setItemType(10);
                        dataList.add(titleItem);
                    }
                    isCompletedTitleAdded = true;
                }
                dataList.add(item);
            }
        }
        LogUtil.i(TAG, " == setData 2 ==> " + new Gson().toJson(dataList));
        // addData appends the grouped page after the rows already shown instead of replacing them.
        addData(dataList);
    }
    /**
     * Highlights the row with this plan id. notifyDataSetChanged rebinds every row so that
     * setDownItemUI can update each background.
     */
    public void showSetPop(String itemId) {
        downItemId = itemId;
        notifyDataSetChanged();
    }

    /**
     * Clears the highlight by resetting the id to the empty string and rebinding all rows.
     */
    public void dismissed() {
        downItemId = "";
        notifyDataSetChanged();
    }

    public void setOnRecordListener(OnRecordListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Implemented by the screen that hosts the list. location holds the popup's screen x and y
     * computed in the long-press handler, and layoutPosition is the position of the holder that
     * was pressed.
     */
    public interface OnRecordListener {
        // 完成录制
        void onFinishRecordingItem(DurationPlansBean.DataBean.PlansBean item);
        void onDeleteItem(DurationPlansBean.DataBean.PlansBean data);

        // 点击 item 播放
        void onClickItemPlay(DurationPlansBean.DataBean.PlansBean item);

        // 长按 item
        void onBindItemLongClick(View v, int[] location, int layoutPosition,DurationPlansBean.DataBean.PlansBean item);
    }
}
