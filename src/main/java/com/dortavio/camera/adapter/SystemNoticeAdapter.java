/*
 * Binds system notices to list rows and forwards taps, delete taps and long presses to one
 * listener. The list is replaced by setRefreshData, extended by setLoadMoreData and shortened by
 * removeAt; selectedId, set by showSetPop and cleared by dismissed, dims the matching row while a
 * popup is open.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.bean.notices.SystemNotice;
import com.dortavio.camera.databinding.AdapterSystemNoticeBinding;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表：点击查看详情，长按弹出删除窗口（当前行高亮），未读显示红点
 */
public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.NoticeHolder> {
    private final Context mContext;
    private final List<SystemNotice> mData = new ArrayList<>();
    private OnClickNoticeItemListener mListener;
    /**
     * Matched by id rather than position, so the highlight stays on the notice after inserts or
     * removals.
     */
    private String selectedId;

    public SystemNoticeAdapter(Context context, List<SystemNotice> data) {
        mContext = context;
        if (data != null) mData.addAll(data);
    }

    public void setOnClickNoticeItemListener(OnClickNoticeItemListener listener) {
        mListener = listener;
    }

    public void setRefreshData(List<SystemNotice> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<SystemNotice> data) {
        // An empty or null page changes nothing, so paging callers need not check before calling.
        if (data == null || data.isEmpty()) return;
        int start = mData.size();
        mData.addAll(data);
        // Only the appended range is announced, so existing rows keep their state and scroll
        // position.
        notifyItemRangeInserted(start, data.size());
    }

    public void removeAt(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their positions stay current; for example,
        // removing index 2 of 6 refreshes the 3 rows now at 2 to 4.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 长按弹窗显示期间高亮该条消息
     */
    public void showSetPop(String id) {
        selectedId = id;
        // Every row is rebound because the earlier highlight may sit on any row.
        notifyDataSetChanged();
    }

    public void dismissed() {
        selectedId = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(AdapterSystemNoticeBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        SystemNotice data = mData.get(position);
        AdapterSystemNoticeBinding b = holder.binding;
        b.serverNoticeTitle.setText(data.getNotice_name());
        b.tvDevName.setText(data.getDevice_name());
        b.tvDevName.setVisibility(TextUtils.isEmpty(data.getDevice_name()) ? View.GONE : View.VISIBLE);
        b.serverNoticeTime.setText(DateUtil.getStringDateByLong(data.getCtime(), DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
        // 1-已读
        b.circlePointView.setVisibility(data.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // A notice with a null id is never dimmed, even while selectedId is null.
        b.llItemLay.setAlpha(data.getId() != null && data.getId().equals(selectedId) ? 0.5f : 1f);

        b.llItemLay.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(data);
        });
        b.tvDelete.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects removals made after the row was
            // bound.
            if (mListener != null) mListener.onDelItemClick(data, holder.getAdapterPosition());
        });
        b.llItemLay.setOnLongClickListener(v -> {
            if (mListener != null) {
                int[] location = new int[2];
                // The row's top-left screen coordinates go to the listener together with the
                // notice and its current position.
                v.getLocationOnScreen(location);
                mListener.onItemLongClick(v, location, data, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so the row's click does not fire as well.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final AdapterSystemNoticeBinding binding;

        NoticeHolder(AdapterSystemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickNoticeItemListener {
        void onItemClick(SystemNotice data);

        void onDelItemClick(SystemNotice data, int position);

        void onItemLongClick(View v, int[] localPy, SystemNotice data, int position);
    }
}
