/*
 * Binds rows of a device reordering list: the name, a cover image and, for devices that support
 * video encryption, an encrypted thumbnail with an on/off badge. A long press on the row area asks
 * StartDragListener to start dragging that holder. A tap reports the device through OnItemClick on
 * the same listener. The adapter itself never moves items.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

public class SortDevAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private String TAG = getClass().getSimpleName();
    private StartDragListener mDraglistener;

    public SortDevAdapter(Context context, List<DevicesBean> data) {
        super(context, data, R.layout.item_sort_dev);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DevicesBean data) {
        baseViewHolder.setText(R.id.tv_name, data.getDev_name());
        ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
        EncryptedImageView rl_SecretLayout = baseViewHolder.getView(R.id.rl_SecretLayout);

        // Type 11 gets a fixed cover image. Other types use the local logo path when it is
        // non-empty and the remote logo otherwise, both through loadDevC.
        if (data.getType() == 11) {
            GlideUtil.getInstance().load(mContext, iv_image, R.mipmap.home_adjust_img_cover);
        } else {
            String url = data.getLocalLogo();
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.getInstance().loadDevC(mContext, iv_image, url);
            } else {
                GlideUtil.getInstance().loadDevC(mContext, iv_image, data.getLogo());
            }
        }


        // This check runs after the load above and decides which of iv_image and the
        // EncryptedImageView is visible.
        boolean isSupportEncryption = AbilityTools.isSupportVideoEncryption(data);
        if (isSupportEncryption) {//支持加密
            iv_image.setVisibility(View.GONE);
            rl_SecretLayout.setVisibility(View.VISIBLE);

            String loaclUrl = data.getLocalLogo();
            LogUtil.d(TAG, data.getDev_name() + " , loaclUrl : " + loaclUrl + " , " + data.getLogo());
            if (!TextUtils.isEmpty(loaclUrl)) {
                // Without a local logo, the encrypted view receives the sn, the device id, the
                // remote logo and pl_img_home.
                rl_SecretLayout.setImageResource(loaclUrl);
            } else {
                rl_SecretLayout.setEncryptedData(data.getSn(), data.getId(), data.getLogo(), R.mipmap.pl_img_home);
            }

            baseViewHolder.setVisible(R.id.iv_encrypt_decrypt_state, true);
            // Encryption 1 shows the encrypted badge; any other value shows the unencrypted one.
            if (data.getEncryption() == 1) {//开启加密
                baseViewHolder.setImageResource(R.id.iv_encrypt_decrypt_state, R.mipmap.home_icon_encrypt_decrypt);
            } else {//关闭加密
                baseViewHolder.setImageResource(R.id.iv_encrypt_decrypt_state, R.mipmap.home_icon_encrypt_unencrypted);
            }
        } else {
            iv_image.setVisibility(View.VISIBLE);
            rl_SecretLayout.setVisibility(View.GONE);
            // Issues a second load into iv_image through load(), after the earlier call, for type
            // 11 devices as well.
            String url = data.getLocalLogo();
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.getInstance().load(mContext, iv_image, url);
            } else {
                GlideUtil.getInstance().load(mContext, iv_image, data.getLogo());
            }

            // Hidden explicitly so a row recycled from an encryption-capable device does not keep
            // the badge.
            baseViewHolder.setVisible(R.id.iv_encrypt_decrypt_state, false);
        }

        // Returning false reports the long press to Android as not consumed.
        baseViewHolder.setOnLongClickListener(R.id.rl_longClick, v -> {
            if (mDraglistener != null) {
                mDraglistener.startDragItem(baseViewHolder);
            }
            return false;
        });
        // Shares the listener with dragging; nothing is reported if no listener is set.
        baseViewHolder.setOnClickListener(R.id.rl_longClick, v -> {
            if (mDraglistener != null) {
                mDraglistener.OnItemClick(data);
            }
        });
    }


    public void setDraglistener(StartDragListener l) {
        mDraglistener = l;
    }

    public interface StartDragListener {
        void startDragItem(RecyclerView.ViewHolder viewholder);

        void OnItemClick(DevicesBean item);
    }
}
