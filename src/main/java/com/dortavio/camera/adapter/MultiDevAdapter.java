/*
 * Binds a list of devices into selectable rows, each showing a name, a thumbnail and an encryption
 * marker, and reports taps to one listener. Selection lives in selectDev, keyed by the serial
 * number joined with getChannels(). It changes only through replaceDevice or setSelectedDev, and
 * both refresh every row. convert reads that map to colour a row and then picks the thumbnail.
 * Type 4 devices go through nvrChannalExist and getImageUrl, which tries saved local paths before
 * the device's channel image list. Other devices use their local or remote logo.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.MultiScreenSortDevBean;
import com.dortavio.camera.tools.NvrChannelsInfoManager;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiDevAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private OnItemClickListener itemClickListener;
    /**
     * Keys are getSn() + getChannels() as one string, e.g. sn "AB12" with channels 3 gives
     * "AB123". A key is either absent or true, because entries are removed rather than set to
     * false.
     */
    Map<String,Boolean> selectDev = new HashMap<>();
    private String TAG = MultiDevAdapter.class.getSimpleName();

    public MultiDevAdapter(Context context, List<DevicesBean> datas) {
        super(context, datas, R.layout.item_multi_dev_pop);
    }

    /**
     * Implemented by the owner to receive the device bound to a tapped row.
     */
    public interface OnItemClickListener {
        void onCickedDevItem(DevicesBean dev);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final DevicesBean item) {
        baseViewHolder.setText(R.id.tv_dev_name, item.getDev_name());
        RelativeLayout view = (RelativeLayout) baseViewHolder.getView(R.id.per_lay);

        String checkKey = item.getSn() + item.getChannels();
        LogUtil.i(TAG, "convert name:" + item.getDev_name() + " | checkKey = " + checkKey + " | containsKey : " + selectDev.containsKey(checkKey) + " | bool : " + selectDev.get(checkKey));
        // containsKey is checked first because get returns null for an absent key, and unboxing
        // that null in the condition would throw.
        if (selectDev.containsKey(checkKey) && selectDev.get(checkKey)) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            baseViewHolder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            baseViewHolder.setTextColor(R.id.tv_dev_name, ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_perImage);
        String logoUrl = TextUtils.isEmpty(item.getLogo()) ? "" : item.getLogo();

        String localPic = SharedPreferUtils.read("cutoPic", item.getSn(), "");
        LogUtil.i(TAG, "logoUrl : " + logoUrl + "\r\n localPic : " + localPic);
        // A type 4 row shows a per-channel picture only when NvrChannelsInfoManager marks this
        // sn+channels pair as present; otherwise it shows the fixed home placeholder.
        if (item.getType() == 4) {
            String channelPic = getImageUrl(item, item.getChannels());
            boolean channelExists = nvrChannalExist(item);
            if (channelExists) {

                LogUtil.i(TAG, "localPic : " + channelPic);
                // An empty or null channelPic is still passed to loadDevC, so GlideUtil handles
                // the empty source.
                if (TextUtils.isEmpty(channelPic)) {
                    GlideUtil.getInstance().loadDevC(mContext, imageView, channelPic);
                } else {
                    File file = new File(channelPic);

                    // A value that is not an existing local file, such as an image URL from
                    // channel_images, falls back to the device logo, which has already been turned
                    // into "" if it was empty.
                    if (file.exists()) {

                        GlideUtil.getInstance().loadDevC(mContext, imageView, channelPic);
                    } else {
                        GlideUtil.getInstance().loadDevC(mContext, imageView, logoUrl);
                    }
                }

            } else {
                imageView.setImageResource(R.mipmap.pl_img_home);

            }
        } else {
            // Rows of other types prefer the locally stored logo and use the remote logo only when
            // the local one is empty.
            String localLogo = item.getLocalLogo();
            if (!TextUtils.isEmpty(localLogo)) {
                GlideUtil.getInstance().loadDevC(mContext, imageView, localLogo);
            } else {
                GlideUtil.getInstance().loadDevC(mContext, imageView, item.getLogo());
            }
        }
        // The lock icon is shown only for devices that support video encryption. Its image follows
        // getEncryption() == 1, while the visibility of rl_SecretLayout comes from the manager's
        // status for this serial.
        if (AbilityTools.isSupportVideoEncryption(item)) {
            baseViewHolder.setVisible(R.id.iv_encrypt, true);
            if (item.getEncryption() == 1) {
                baseViewHolder.setImageResource(R.id.iv_encrypt, R.mipmap.home_icon_encrypt_decrypt);
            } else {
                baseViewHolder.setImageResource(R.id.iv_encrypt, R.mipmap.home_icon_encrypt_unencrypted);
            }
            boolean encryption = EncryptedDeviceManager.getInstance().getEncryptionStatus(item.getSn(), item.getEncryption());
            baseViewHolder.setVisible(R.id.rl_SecretLayout, encryption);
        } else {
            baseViewHolder.setVisible(R.id.rl_SecretLayout, false);
            baseViewHolder.setVisible(R.id.iv_encrypt, false);
        }
        // The click handler is attached only if a listener was set before this row bound, so
        // setOnItemClickListener must come before the first bind or be followed by a refresh.
        if (itemClickListener != null) {
            baseViewHolder.setOnClickListener(R.id.per_lay, v -> itemClickListener.onCickedDevItem(item));
        }

    }

    /**
     * An absent key counts as not present; otherwise the stored flag is unboxed and returned, so
     * stored values must not be null.
     */
    private boolean nvrChannalExist(DevicesBean item) {
        String nvrkey = item.getSn() + item.getChannels();
        if (!NvrChannelsInfoManager.mNvrChannelsInfo.containsKey(nvrkey)) {

            return false;
        } else {
            return NvrChannelsInfoManager.mNvrChannelsInfo.get(nvrkey);
        }
    }

    /**
     * Resolves a channel picture in two steps. First it tries the path saved under prefs file
     * "local" with key sn+channel, keeping it only if that file still exists and clearing it
     * otherwise so later calls skip it. Then it returns the image_url of the first channel_images
     * entry whose channel_no matches. Returns null for a null device, a null image list or no
     * match.
     */
    public String getImageUrl(DevicesBean dev, int channel_no) {
        if (dev == null) {
            return null;
        }

        String key = dev.getSn() + channel_no;
        String path = SharedPreferUtils.read("local", key, "");
        if (!"".equals(path)) {
            File file = new File(path);
            if (file.exists()) {
                return path;
            } else {
                SharedPreferUtils.write("local", key, "");
            }
        }
        if (dev.getChannel_images() == null) {
            return null;
        }
        for (DevicesBean.ChannelImagesBean img : dev.getChannel_images()) {
            if (img.getChannel_no() == channel_no) {

                return img.getImage_url();
            }
        }

        return null;
    }

    /**
     * Moves the selection from prv to cur, and either may be null: a null prv only adds a key and
     * a null cur only removes one. Every row is rebound afterwards.
     */
    public void replaceDevice(DevicesBean prv, DevicesBean cur) {

        if (prv != null) {
            String removekey = prv.getSn() + prv.getChannels();
            LogUtil.i(TAG, "remove key : " + removekey);
            selectDev.remove(removekey);
        }
        if (cur != null) {
            String putkey = cur.getSn() + cur.getChannels();
            LogUtil.i(TAG, "put key : " + putkey);

            selectDev.put(cur.getSn() + cur.getChannels(), true);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with the devices of the given sort entries. The list and each
     * entry's device must be non-null.
     */
    public void setSelectedDev(List<MultiScreenSortDevBean.SortlistBean> data) {
        selectDev.clear();
        for (MultiScreenSortDevBean.SortlistBean sortlistBean : data) {
            DevicesBean deviceBean = sortlistBean.getDeviceBean();
            selectDev.put(deviceBean.getSn() + deviceBean.getChannels(), true);
        }
        notifyDataSetChanged();

    }
}
