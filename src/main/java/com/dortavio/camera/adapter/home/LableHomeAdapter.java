/*
 * Binds each device group to one row of adapter_home_lable: the group name, a device count read
 * from MnDeviceManager, and three touch targets. The adapter acts on nothing itself. A long press
 * on the icon, a tap on the row and a tap on delete all go to the one StartDragListener given
 * through setDraglistener, and the hosting page decides what each does. Counts are read from the
 * manager when a row is bound, so a row shows a new count only after it is bound again.
 */
package com.dortavio.camera.adapter.home;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;

import java.util.List;

/**
 * 标签管理列表：点击进入标签详情，拖动图标排序，侧滑删除
 */
public class LableHomeAdapter extends BaseRecyclerAdapter<DevGroupsBean.DataBean> {
    /**
     * The click lambdas read this field when tapped, not when bound, so setting it after rows are
     * bound still takes effect; while it is null, taps do nothing.
     */
    private StartDragListener mDraglistener;

    public LableHomeAdapter(Context context, List<DevGroupsBean.DataBean> data) {
        super(context, data, R.layout.adapter_home_lable);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevGroupsBean.DataBean data) {
        baseViewHolder.setText(R.id.tv_lable_name, data.getGroupName());
        // 已加载过的分组显示设备数量
        List<DevicesBean> devs = MnDeviceManager.getInstance().getGroupDevices(data.getGroupId());
        // A null list gives empty text rather than "(0)"; a group holding 3 devices shows "(3)".
        baseViewHolder.setText(R.id.tv_dev_size, devs == null ? "" : "(" + devs.size() + ")");
        // Set on every bind, so a recycled row always starts white whatever the previous item left
        // on it.
        baseViewHolder.setBackgroundColor(R.id.rl_action_lay, ContextCompat.getColor(mContext, R.color.white));

        baseViewHolder.setOnLongClickListener(R.id.iv_add_lable, v -> {
            if (mDraglistener != null) {
                // Passes this row's own holder, so the listener can start a drag for exactly this
                // row.
                mDraglistener.startDragItem(baseViewHolder);
            }
            return false;
        });
        baseViewHolder.setOnClickListener(R.id.rl_action_lay, v -> {
            if (mDraglistener != null) {
                // data is the bean captured at bind time, so the listener gets the item this row
                // was last bound to.
                mDraglistener.onItemClickListener(data);
            }
        });
        baseViewHolder.setOnClickListener(R.id.tv_delete, v -> {
            if (mDraglistener != null) {
                mDraglistener.onItemDeleteListener(data);
            }
        });
    }

    public void setDraglistener(StartDragListener l) {
        mDraglistener = l;
    }

    public interface StartDragListener {
        void startDragItem(RecyclerView.ViewHolder viewHolder);

        void onItemClickListener(DevGroupsBean.DataBean item);

        void onItemDeleteListener(DevGroupsBean.DataBean item);
    }
}
