/*
 * Lists an NVR's channels with a thumbnail and name, highlights the selected channel and reports
 * selection to an OnClickItemListener. setMData stores the device, picks the first online channel
 * as the selection and replaces the rows. convert then draws each row from that selection and from
 * getImageUrl. getImageUrl prefers a locally saved image path kept in SharedPreferences and falls
 * back to the device's server channel image list.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dev.config.bean.NVRIPCInfoBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class NvrChannelsAdapter extends BaseRecyclerAdapter<NVRIPCInfoBean.ChannelBean> {
    private OnClickItemListener mListener;
    private Context mContext;
    private DevicesBean mDevice;
    /**
     * Channel number of the highlighted row; it starts at channel 0.
     */
    private int selectChannelId = 0;

    public interface OnClickItemListener {
        void onItemClick(NVRIPCInfoBean.ChannelBean channel);
        void onRefreshNvrChannels();
    }

    public NvrChannelsAdapter(Context mContext, List<NVRIPCInfoBean.ChannelBean> data) {
        super(mContext, data, R.layout.item_nvr_channels);
        this.mContext = mContext;
    }

    /**
     * The highlight is matched by channel number, not row position.
     */
    @Override
    protected void convert(BaseViewHolder holder, NVRIPCInfoBean.ChannelBean bean) {
        RelativeLayout rl_action_lay = holder.getView(R.id.rl_action_lay);
        if (selectChannelId == bean.getChannel()) {
            rl_action_lay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        } else {
            rl_action_lay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        }
        ImageView imageView = holder.getView(R.id.iv_image);
        String url = getImageUrl(mDevice, bean.getChannel());
        LogUtil.i("NvrChannelsAdapter", "imageUrl : " + url);
        // A channel counts as present only with a successful result and params. Otherwise the row
        // shows "..." while its msg is "...", or the add text if not, always with the placeholder
        // image.
        if (bean.isResult() && bean.getParams() != null) {
            holder.setText(R.id.tv_name, bean.getParams().getName());
            if (TextUtils.isEmpty(url)) {
                GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_home);
            } else {
                GlideUtil.getInstance().load(mContext, imageView, url, R.mipmap.pl_img_home);
            }
        } else {
            if ("...".equals(bean.getMsg())) {
                holder.setText(R.id.tv_name, "...");
            } else {
                holder.setText(R.id.tv_name, mContext.getString(R.string.add_nodev));
            }
            GlideUtil.getInstance().load(mContext, imageView, R.mipmap.pl_img_home);
            // For a missing channel, a non-http URL is taken to be the stored local path, so that
            // entry is cleared. A non-empty URL also means mDevice was non-null, since getImageUrl
            // returns null without a device.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                SharedPreferUtils.write("local", mDevice.getSn() + bean.getChannel(), "");
            }
        }
        // Taps on a "..." row are ignored, and taps on a missing channel only show a toast. A new
        // selection rebinds every row so the old highlight is cleared.
        holder.setOnClickListener(R.id.rl_action_lay, v -> {
            if (null != mListener) {
                if("...".equals(bean.getMsg())) return;
                if (bean.isResult() && bean.getParams() != null) {
                    mListener.onItemClick(bean);
                    if (selectChannelId != bean.getChannel()) {
                        selectChannelId = bean.getChannel();
                        notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.MyToastCenter(mContext.getString(R.string.tv_no_device));
                }
            }
        });


    }

    /**
     * The listener is notified only when the first online channel differs from the current
     * selection. With the initial selection of 0 and channel 0 online, no callback fires. If no
     * channel is online, the selection is kept. With no listener or null data, the new list is
     * dropped and the current rows are marked failed, which redraws them as empty.
     */
    public void setMData(List<NVRIPCInfoBean.ChannelBean> data, DevicesBean device) {
        this.mDevice = device;
        if (mListener != null && data != null) {
            // select the first online channel
            for (NVRIPCInfoBean.ChannelBean channelBean : data) {
                if (channelBean.isResult() && channelBean.getParams() != null && channelBean.getParams().isOnLine()) {
                    if (selectChannelId != channelBean.getChannel()) {
                        mListener.onItemClick(channelBean);
                        selectChannelId = channelBean.getChannel();
                    }
                    break;
                }
            }
            setData(data);
        } else {
            for (NVRIPCInfoBean.ChannelBean bean : getData()) {
                bean.setResult(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The key is the serial number followed by the channel, for example serial ABC and channel 3
     * give ABC3. A stored path whose file no longer exists is erased, and the server image for
     * that channel number is used instead. Null means no image is known.
     */
    public String getImageUrl(DevicesBean product, int channel) {
        if (product == null) return null;
        String key = product.getSn() + channel;
        String value = SharedPreferUtils.read("local", key, "");
        if (!"".equals(value)) {
            File image = new File(value);
            if (image.exists()) {
                return value;
            } else {
                SharedPreferUtils.write("local", key, "");
            }
        }
        if (product.getChannel_images() == null) return null;
        for (DevicesBean.ChannelImagesBean images : product.getChannel_images()) {
            if (images.getChannel_no() == channel) {
                return images.getImage_url();
            }
        }
        return null;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }
}
