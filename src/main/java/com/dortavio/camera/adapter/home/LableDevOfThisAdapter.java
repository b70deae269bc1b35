/*
 * Binds devices to the shared edit row with a remove icon, reporting removal taps to the listener
 * and handing it the holder on a long press so it can start a drag. The package-level showCover
 * chooses each device's image and is also used by LableDevOfOtherAdapter.
 */
package com.dortavio.camera.adapter.home;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.List;

/**
 * 标签详情：本标签内的设备，可拖动排序、移出标签
 */
public class LableDevOfThisAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private OnDeleteItemListener mListener;

    public LableDevOfThisAdapter(Context context, List<DevicesBean> data) {
        super(context, data, R.layout.item_lable_edit_dev);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean data) {
        baseViewHolder.setText(R.id.tv_dev_name, data.getDev_name());
        showCover(baseViewHolder.getView(R.id.eiv_dev_image), data);
        baseViewHolder.setImageResource(R.id.iv_action_btn, R.drawable.lable_btn_remove_dev);
        baseViewHolder.setOnClickListener(R.id.iv_action_btn, v -> {
            if (mListener != null) {
                mListener.onDelItemClick(data);
            }
        });
        // The long press is bound on the row's main layout, so it works on the whole row, not only
        // the icon.
        baseViewHolder.setOnLongClickListener(R.id.rl_main_lay, v -> {
            if (mListener != null) {
                mListener.startDragItem(baseViewHolder);
            }
            // Returning false leaves the long press unconsumed, so other long-press handling on
            // the view can still run.
            return false;
        });
    }

    /**
     * 设备封面：本地截图优先，支持加密的设备走解密显示
     */
    static void showCover(EncryptedImageView imageView, DevicesBean data) {
        // A non-empty local logo wins even for devices that support encryption; otherwise those
        // devices get the decrypting path with sn, id, logo and the placeholder resource, then a
        // plain logo is tried, and the placeholder is shown only when no logo is available.
        String localUrl = data.getLocalLogo();
        if (!TextUtils.isEmpty(localUrl)) {
            imageView.setImageResource(localUrl);
        } else if (AbilityTools.isSupportVideoEncryption(data)) {
            imageView.setEncryptedData(data.getSn(), data.getId(), data.getLogo(), R.mipmap.pl_img_home);
        } else if (!TextUtils.isEmpty(data.getLogo())) {
            imageView.setImageResource(data.getLogo());
        } else {
            imageView.setImageResource(R.mipmap.pl_img_home);
        }
    }

    public void setOnDeleteItemListener(OnDeleteItemListener l) {
        mListener = l;
    }

    public interface OnDeleteItemListener {
        void onDelItemClick(DevicesBean devicesBean);

        void startDragItem(RecyclerView.ViewHolder holder);

        void getDevsByGroups();
    }
}
