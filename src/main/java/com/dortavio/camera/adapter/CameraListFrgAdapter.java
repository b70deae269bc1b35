/*
 * Binds each DevicesBean to a camera row in the home list. On every bind it refreshes the device's
 * online status from MnDeviceManager, then draws the cover image, the name, an
 * online/standby/offline overlay, a battery view and a signal view. convert calls the private
 * cover, battery and signal helpers in that order. Each tap or long press on the row goes to the
 * single OnItemClickLinstener, if one is set, so the hosting screen decides what the live,
 * settings, battery and Wi-Fi actions do.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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

public class CameraListFrgAdapter extends BaseRecyclerAdapter<DevicesBean> {
    private String TAG = getClass().getSimpleName();
    private OnItemClickLinstener mLinstener;
    private int m_Model = -1;

    public CameraListFrgAdapter(Context context, List<DevicesBean> data) {
        super(context, data, R.layout.adapter_camera_list_frg);
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicesBean item) {
        // The status is fetched again on each bind and written back into the item, so the branches
        // below follow the manager's current value rather than whatever the list held when it was
        // loaded.
        item.setOnline(MnDeviceManager.getInstance().getDevOnline(item.getSn()));
        SetDeviceCoverImageView(holder, item);
        holder.setText(R.id.tv_cam_name, item.getDev_name());
        // Only 1 hides the overlay. 2 shows it with the standby icon, and any other value,
        // including 0 or a negative one, gets the offline icon and the grey name colour.
        if (item.getOnline() == 1) { //在线
            holder.setVisible(R.id.rl_offline_bg, false);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
        } else if (item.getOnline() == 2) {
            holder.setVisible(R.id.rl_offline_bg, true);
            holder.setImageResource(R.id.iv_online_state_icon, R.mipmap.home_list_icon_standby);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
        } else {
            holder.setVisible(R.id.rl_offline_bg, true);
            holder.setImageResource(R.id.iv_online_state_icon, R.mipmap.home_cover_icon_offline);
            holder.setTextColor(R.id.tv_cam_name, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color_dark));
        }
        setDevBatteryUI(holder, item);
        setDevSignalUI(holder, item);

        // Rows are recycled, so listeners are attached again on every bind. Each one reads
        // mLinstener at click time, so a listener set after binding still takes effect.
        holder.setOnClickListener(R.id.rl_gotolive_lay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onLiveAction(item);
                }
            }
        });

        // Passes the holder rather than the item so the receiver can act on the row itself;
        // returning false reports the long press as not consumed.
        holder.setOnLongClickListener(R.id.rl_gotolive_lay, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onLongClickAction(holder);
                }
                return false;
            }
        });

        holder.setOnClickListener(R.id.home_battery_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onBatteryPowerAction(item);
                }
            }
        });

        holder.setOnClickListener(R.id.iv_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onMoreSetAction(item);
                }
            }
        });
    }

    /**
     * 设备封面图
     *
     * @param holder
     * @param item
     */
    private void SetDeviceCoverImageView(BaseViewHolder holder, final DevicesBean item) {
        EncryptedImageView encryptedImageView = (EncryptedImageView) holder.getView(R.id.eiv_dev_image);
        // A locally stored logo path wins. Only when it is empty does the view load the encrypted
        // remote logo, keyed by the serial number, with pl_img_home as its default image.
        String localPath = item.getLocalLogo();
        if (!TextUtils.isEmpty(localPath)) {
            encryptedImageView.setImageResource(localPath);
        } else {
            String devLogoUrl = item.getLogo();
            if (!TextUtils.isEmpty(devLogoUrl)) {
                encryptedImageView.setEncryptedData(item.getSn(), item.getSn(), devLogoUrl, R.mipmap.pl_img_home);
            } else {
                encryptedImageView.setEncryptedData(item.getSn(), item.getSn(), devLogoUrl, R.mipmap.pl_img_home);
            }
        }
    }

    /**
     * 设备电量显示 动态配置
     *
     * @param holder
     * @param item
     */
    private void setDevBatteryUI(BaseViewHolder holder, DevicesBean item) {
        // The battery view has to be hidden explicitly for devices without a battery, because a
        // recycled row would otherwise keep the previous device's visible battery view.
        if (AbilityTools.isBatteryDev(item)) {
            HomeBatteryView cameraBatteryView = holder.getView(R.id.home_battery_view);
            cameraBatteryView.setDeviceSnAndId(item.getSn(), item.getId());
            cameraBatteryView.setVisibility(View.VISIBLE);
        } else {
            holder.setVisible(R.id.home_battery_view, false);
        }
    }

    /**
     * 4G设备信号显示
     *
     * @param holder
     * @param item
     */
    private void setDevSignalUI(BaseViewHolder holder, DevicesBean item) {
        HomeSignalView cameraSignalView = holder.getView(R.id.home_signal_view);
        cameraSignalView.setLocalDevice(item);
        // The cached signal entry may be null. In that case the item's signal fields are left
        // unchanged, and the click handler below still receives the null bean.
        WifiSignBean bean = GlobalSignalManager.getInstance().getSignalInfoForSn(item.getSn(), false);
        if (bean != null) {
            try {
                // Strength and link mode are copied into the item only when the query succeeded,
                // params exist and the device has 4G enabled; any exception is printed and binding
                // continues.
                if (bean.isResult() && bean.getParams() != null) {
                    int signal = bean.getParams().getWifiSignal();
                    int model = bean.getParams().getLinkMode();
                    if (AbilityTools.isFourGEnable(item)) {
                        item.setWifiSignal(signal);
                        item.setSignalModel(model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setOnClickListener(R.id.home_signal_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinstener != null) {
                    mLinstener.onDevWifiInfoAction(item, bean);
                }
            }
        });
    }

    /**
     * One listener serves all rows; passing null makes every action do nothing.
     */
    public void setOnItemClickLinstener(OnItemClickLinstener linstener) {
        mLinstener = linstener;
    }
}
