/*
 * Shows per-channel Wi-Fi link quality for an NVR. The constructor replaces the given rows with
 * size placeholder beans numbered 0 to size-1. Each row shows a one-based channel label and its
 * bean's link quality as a percentage. The placeholders carry no params, so a row shows "/" until
 * its bean has params.
 */
package com.dortavio.camera.adapter;

import android.content.Context;

import com.dev.config.bean.NVRIPCInfoBean;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NvrWifiAdapter extends BaseRecyclerAdapter<NVRIPCInfoBean.ChannelBean> {
    private Context mContext;
    private List<NVRIPCInfoBean.ChannelBean> mData = new ArrayList<>();

    public NvrWifiAdapter(Context mContext, List<NVRIPCInfoBean.ChannelBean> data, int size) {
        super(mContext, data, R.layout.item_nvr_wifi_info);
        this.mContext = mContext;
        mData.clear();
        for (int i = 0; i < size; i++) {
            NVRIPCInfoBean.ChannelBean bean = new NVRIPCInfoBean.ChannelBean();
            bean.setChannel(i);
            mData.add(bean);
        }
        setData(mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, NVRIPCInfoBean.ChannelBean bean) {
        holder.setText(R.id.tv_channel, getChannelName(bean.getChannel()));
        NVRIPCInfoBean.ChannelBean.DataBean dataBean = bean.getParams();
        if(dataBean == null){
            holder.setText(R.id.wifi_signal, "/");
        }else{
            holder.setText(R.id.wifi_signal, dataBean.getLinkQuality() + "%");
        }
    }

    /**
     * Turns the zero-based channel into the label shown, so channel 0 becomes 1.
     */
    private String getChannelName(int channnel) {
        return String.format(Locale.CHINA, mContext.getString(R.string.set_channel_no_name), (channnel + 1));
    }
}
