/*
 * Binds device records into grid cards: each bind refreshes the record's online state from
 * MnDeviceManager, then sets the cover image, name, standby or offline overlay, battery area and
 * signal area. Taps on the live area, battery area, settings icon and signal area, and long
 * presses on the live area, go to one OnItemClickLinstener; with no listener set they do nothing.
 * The bind writes the online state and, for 4G-capable devices, the WiFi signal and link mode back
 * into the DevicesBean itself.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.home.HomeBatteryView;
import com.prilalix.views.home.HomeSignalView;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.cameras.OnItemClickLinstener;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.tools.GlobalSignalManager;

import java.util.List;

public class CameraGridFrgAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private String TAG = this.getClass().getSimpleName();
    private OnItemClickLinstener mLinstener;

    public CameraGridFrgAdapter(Context context, List<DevicesBean> mData) {
        super(context, mData, R.layout.adapter_camera_grid_frg);
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicesBean bean) {
        // The online flag is copied into the bean before the status branch below reads it, so each
        // rebind reflects the manager's current state.
        bean.setOnline(MnDeviceManager.getInstance().getDevOnline(bean.getSn()));

        setDeviceCoverImageView(holder, bean);

        holder.setText(R.id.tv_cam_name, bean.getDev_name());

        // 1 = online, 2 = standby, anything else = offline
        if (bean.getOnline() == 1) {
            holder.setVisible(R.id.rl_offline_bg, false);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
        } else if (bean.getOnline() == 2) {
            // Standby and offline both show the overlay with different icons; only offline also
            // grays the name.
            holder.setVisible(R.id.rl_offline_bg, true);
            holder.setImageResource(R.id.iv_online_state_icon, R.mipmap.home_list_icon_standby);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
        } else {
            holder.setVisible(R.id.rl_offline_bg, true);
            holder.setImageResource(R.id.iv_online_state_icon, R.mipmap.home_cover_icon_offline);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color_dark));
        }

        setDevBatteryUI(holder, bean);

        setDevSignalUI(holder, bean);

        holder.setOnClickListener(R.id.rl_gotolive_lay, view -> {
             if (mLinstener != null) {
                 mLinstener.onLiveAction(bean);
             }
        });

        // Returning false leaves the long press unconsumed.
        holder.setOnLongClickListener(R.id.rl_gotolive_lay, view -> {
            if (mLinstener != null) {
                // Unlike the other actions, the listener receives the view holder rather than the
                // bean.
                mLinstener.onLongClickAction(holder);
            }
            return false;
        });

        holder.setOnClickListener(R.id.rl_battery_lay, view -> {
            if (mLinstener != null) {
                mLinstener.onBatteryPowerAction(bean);
            }
        });

        holder.setOnClickListener(R.id.iv_setting, view -> {
            if (mLinstener != null) {
                mLinstener.onMoreSetAction(bean);
            }
        });

    }

    private void setDeviceCoverImageView(BaseViewHolder holder, DevicesBean bean){
        EncryptedImageView deviceImage = (EncryptedImageView) holder.getView(R.id.eiv_dev_image);
        String localLogoPath = bean.getLocalLogo();
        // A local logo path takes precedence; otherwise the encrypted logo is loaded with the
        // serial used as both keys and the home image as placeholder.
        if (!TextUtils.isEmpty(localLogoPath)) {
            deviceImage.setImageResource(localLogoPath);
        } else {
            deviceImage.setEncryptedData(bean.getSn(), bean.getSn(), bean.getLogo(), R.mipmap.pl_img_home);
        }
    }

    private void setDevBatteryUI(BaseViewHolder holder, DevicesBean bean) {
        // Only battery devices show the battery area, and their battery view is given the serial
        // and id.
        if(AbilityTools.isBatteryDev(bean)) {
            HomeBatteryView bateryView = (HomeBatteryView) holder.getView(R.id.home_battery_view);
            bateryView.setDeviceSnAndId(bean.getSn(), bean.getId());
            holder.setVisible(R.id.rl_battery_lay,true);
        }else{
            holder.setVisible(R.id.rl_battery_lay,false);
        }
    }

    private void setDevSignalUI(BaseViewHolder holder, DevicesBean bean) {
        // 信号实现 =======================
        HomeSignalView signalView = (HomeSignalView)holder.getView(R.id.home_signal_view);
        // The signal view receives the bean before the cached values below are written into it.
        signalView.setLocalDevice(bean);

        // May return null, in which case the bean keeps its existing signal values.
        WifiSignBean wifiSignBean = GlobalSignalManager.getInstance().getSignalInfoForSn(bean.getSn(), false);

        if (wifiSignBean != null) {
            try {
                if (wifiSignBean.isResult()
                        && wifiSignBean.getParams() != null) {
                    int wifi = wifiSignBean.getParams().getWifiSignal();
                    int mode = wifiSignBean.getParams().getLinkMode();
                    // Only 4G-capable devices take the WiFi signal and link mode from a successful
                    // reply; an exception while reading it is printed and ignored.
                    if (AbilityTools.isFourGEnable(bean)) {
                        bean.setWifiSignal(wifi);
                        bean.setSignalModel(mode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The click passes the reply captured at bind time, which may be null.
        holder.setOnClickListener(R.id.rl_signal_lay, view -> {
             if (mLinstener != null) {
                 mLinstener.onDevWifiInfoAction(bean, wifiSignBean);
             }
        });

    }

    /**
     * The click lambdas read this field when tapped, so a new listener also applies to rows
     * already bound.
     */
    public void setOnItemClickLinstener(OnItemClickLinstener linstener){
        mLinstener = linstener;
    }

}
