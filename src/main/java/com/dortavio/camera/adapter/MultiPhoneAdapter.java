/*
 * Shows the phones logged into the account, with name and last-login time, and lets the user tick
 * rows for removal in selection mode. Row 0 is the current phone: it gets the phone_me badge,
 * never shows the tick icon and ignores taps. Ticks are kept in selectClientMap by uuid. Each tap
 * toggles that entry, tells the Listener which way it went, and rebinds all rows.
 */
package com.dortavio.camera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.MultiClientBean;
import com.dortavio.camera.utils.DateUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MultiPhoneAdapter extends BaseQuickAdapter<MultiClientBean.DataBean, BaseViewHolder> {

    private Listener mListener;
    /**
     * Keys are client uuids, which must be non-null because ConcurrentHashMap rejects null keys.
     * Entries that are present are always true.
     */
    private ConcurrentMap<String, Boolean> selectClientMap = new ConcurrentHashMap<>();

    public MultiPhoneAdapter(List<MultiClientBean.DataBean> mData) {
        super(R.layout.adapter_item_multiphone, mData);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiClientBean.DataBean dataBean) {
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setVisible(R.id.phone_me, true);

        } else {
            baseViewHolder.setVisible(R.id.phone_me, false);
        }
        // The tick icon appears only in selection mode and never on row 0. Its checked or empty
        // image comes from selectClientMap.
        if (isSelect && baseViewHolder.getAdapterPosition() != 0) {
            baseViewHolder.setVisible(R.id.iv_del_select, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_del_select, false);
        }

        if (selectClientMap.containsKey(dataBean.getUuid()) && selectClientMap.get(dataBean.getUuid())) {
            baseViewHolder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice_pre);
        } else {
            baseViewHolder.setImageResource(R.id.iv_del_select, R.mipmap.news_edit_choice);
        }

        baseViewHolder.setText(R.id.tv_name, dataBean.getClient_name());
        baseViewHolder.setText(R.id.tv_time, DateUtil.getStringDateByLong(dataBean.getLast_login_time(), DateUtil.DEFAULT_FORMAT));
        baseViewHolder.getView(R.id.cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so the row's current index
                // is reported even after the list has shifted.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    return;
                }
                // A ticked row is unticked and reported through itemRemoveClick; an unticked one
                // is ticked and reported through itemClick.
                if (selectClientMap.containsKey(dataBean.getUuid()) && selectClientMap.get(dataBean.getUuid())) {
                    selectClientMap.remove(dataBean.getUuid());
                    if (mListener != null) {
                        mListener.itemRemoveClick(dataBean,baseViewHolder.getAdapterPosition());
                    }
                } else if (baseViewHolder.getAdapterPosition() != 0) {
                    selectClientMap.put(dataBean.getUuid(), true);
                    if (mListener != null)
                    mListener.itemClick(dataBean,baseViewHolder.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Read by convert; change it through setSelectModel so that rows are redrawn.
     */
    public boolean isSelect;

    public void setSelectModel(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind rows, so callers must refresh the adapter themselves for the icons to reset.
     */
    public void setSelectClientMapClear() {
        selectClientMap.clear();
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    public interface Listener {
        void itemClick(MultiClientBean.DataBean dataBean,int position);
        void itemRemoveClick(MultiClientBean.DataBean dataBean,int position);
    }
}
