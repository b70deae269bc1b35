/*
 * Binds a grid of NVR camera channel slots and counts how many of the first four slots hold an
 * enabled camera. Each row's look comes from the table bean set through setRemoteData, matched by
 * row position rather than by the row's own bean. Taps go to an OnItemActionListener as the bound
 * bean plus the row position. To check an add, a caller takes a baseline with resetIpcSize, pushes
 * the refreshed table with setRemoteData, then asks isSuccessed whether the enabled count grew.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.RemoteBean;
import com.dortavio.camera.bean.RemoteDeviceBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NvrAddIpcAdapter extends BaseRecyclerAdapter<RemoteDeviceBean.ParamsBean.StatusBean> {
    private OnItemActionListener mListener;
    private Context mContext;
    private RemoteBean.ParamsBean.TableBean mTableBean;
    private DevicesBean mDevice;
    private int selectChannelId = 0;

    /**
     * Callbacks for the host screen. The first gets the enabled-camera count after each
     * setRemoteData call; the other two get delete or settings taps, where channelID is the tapped
     * row's adapter position.
     */
    public interface OnItemActionListener {
        void onChannelSizeAction(int size);

        void onDelChannelAction(RemoteDeviceBean.ParamsBean.StatusBean channel, int channelID);

        void onChangeChannelAction(RemoteDeviceBean.ParamsBean.StatusBean channel, int channelID);
    }

    /**
     * Baseline enabled-camera count taken by resetIpcSize, which isSuccessed compares against.
     */
    private int defIpcSize = 0;
    /**
     * Enabled-camera count from the latest non-null table passed to setRemoteData; resetIpcSize
     * sets it back to zero.
     */
    private int retIpcSize = 0;

    private Lock mLock = new ReentrantLock();

    public NvrAddIpcAdapter(Context mContext, List<RemoteDeviceBean.ParamsBean.StatusBean> data) {
        super(mContext, data, R.layout.item_nvr_add_ipc);
        this.mContext = mContext;
    }

    /**
     * Row positions 0 to 7 each read the matching cam entry of mTableBean. An enabled camera shows
     * the settings area, the device image and the delete text. A missing, disabled or
     * not-yet-loaded entry hides settings and shows the empty image and the add text. The delete
     * button text set here is what its click handler checks later.
     */
    @Override
    protected void convert(BaseViewHolder holder, RemoteDeviceBean.ParamsBean.StatusBean bean) {
        TextView tv_channel_del = holder.getView(R.id.tv_channel_del);
        TextView tv_channel_set = holder.getView(R.id.tv_channel_set);

        LogUtil.i("", "============ convert ============" + holder.getAdapterPosition());
        if (holder.getAdapterPosition() == 0) {
            if (mTableBean != null && mTableBean.getCam_0() != null && mTableBean.getCam_0().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 1) {
            if (mTableBean != null && mTableBean.getCam_1() != null && mTableBean.getCam_1().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 2) {
            if (mTableBean != null && mTableBean.getCam_2() != null && mTableBean.getCam_2().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 3) {
            if (mTableBean != null && mTableBean.getCam_3() != null && mTableBean.getCam_3().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 4) {
            if (mTableBean != null && mTableBean.getCam_4() != null && mTableBean.getCam_4().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 5) {
            if (mTableBean != null && mTableBean.getCam_5() != null && mTableBean.getCam_5().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 6) {
            if (mTableBean != null && mTableBean.getCam_6() != null && mTableBean.getCam_6().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        } else if (holder.getAdapterPosition() == 7) {
            if (mTableBean != null && mTableBean.getCam_7() != null && mTableBean.getCam_7().isEnable()) {
                holder.setVisible(R.id.rl_channel_set_lay, true);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.delete));
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device);
            } else {
                holder.setVisible(R.id.rl_channel_set_lay, false);
                holder.setImageResource(R.id.iv_channel_image, R.mipmap.nvr_channe_img_device_no);
                holder.setText(R.id.tv_channel_del, mContext.getString(R.string.add_nodev));
            }
        }
        // Channel labels are one-based, so row position 0 is formatted with 1.
        holder.setText(R.id.tv_channel_name, String.format(Locale.CHINA, mContext.getString(R.string.set_channel_no_name), (holder.getAdapterPosition() + 1)));
        // The position is read when the tap happens, not when the row was bound, so it follows the
        // row if items move.
        holder.setOnClickListener(R.id.tv_channel_set, v -> {
            if (null != mListener) {
                mListener.onChangeChannelAction(bean, holder.getAdapterPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_channel_del, v -> {
            if (null != mListener) {
                // an empty channel shows the "add" text and has nothing to delete
                if (tv_channel_del.getText().toString().trim().equals(mContext.getString(R.string.add_nodev))) {
                    return;
                }
                mListener.onDelChannelAction(bean, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Counts enabled cameras among cam_0 to cam_3 of the new table, stores that in retIpcSize,
     * reports it to the listener and returns it. For example, cam_0 and cam_2 enabled with cam_1
     * null gives 2. A null table leaves retIpcSize at its previous value, still reports and
     * returns it, and clears mTableBean so rows render as empty. Rows are not rebound here, so
     * they show the new table only when next bound.
     */
    public int setRemoteData(RemoteBean.ParamsBean.TableBean tableBean) {
        if (tableBean != null) {
            int deviceSize = 0;
            if (tableBean.getCam_0() != null && tableBean.getCam_0().isEnable()) {
                deviceSize++;
            }
            if (tableBean.getCam_1() != null && tableBean.getCam_1().isEnable()) {
                deviceSize++;
            }
            if (tableBean.getCam_2() != null && tableBean.getCam_2().isEnable()) {
                deviceSize++;
            }
            if (tableBean.getCam_3() != null && tableBean.getCam_3().isEnable()) {
                deviceSize++;
            }
            retIpcSize = deviceSize;
        }
        if (mListener != null) {
            mListener.onChannelSizeAction(retIpcSize);
        }
        mTableBean = tableBean;
        return retIpcSize;
    }

    /**
     * Takes the baseline from the table currently held, using the same four-slot count as
     * setRemoteData. It also zeroes retIpcSize, so isSuccessed stays false until a later
     * setRemoteData reports more cameras.
     */
    public void resetIpcSize() {
        retIpcSize = 0;
        int deviceSize = 0;
        if (mTableBean != null) {
            if (mTableBean.getCam_0() != null && mTableBean.getCam_0().isEnable()) {
                deviceSize++;
            }
            if (mTableBean.getCam_1() != null && mTableBean.getCam_1().isEnable()) {
                deviceSize++;
            }
            if (mTableBean.getCam_2() != null && mTableBean.getCam_2().isEnable()) {
                deviceSize++;
            }
            if (mTableBean.getCam_3() != null && mTableBean.getCam_3().isEnable()) {
                deviceSize++;
            }
        }
        defIpcSize = deviceSize;
    }

    /**
     * True only when the last reported count exceeds the baseline, for example baseline 1 and a
     * new table with 2 enabled cameras. An equal count, such as re-sending the same table, gives
     * false.
     */
    public boolean isSuccessed() {
        return retIpcSize > defIpcSize;
    }

    /**
     * setRemoteData reports its count only while a listener is set here.
     */
    public void setOnClickItemListener(OnItemActionListener listener) {
        mListener = listener;
    }
}
