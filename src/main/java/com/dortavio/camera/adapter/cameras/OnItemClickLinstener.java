/*
 * Declares the callbacks a camera device list raises: live view, battery, more settings and Wi‑Fi
 * info for a DevicesBean, plus a long press on a row's ViewHolder.
 */
package com.dortavio.camera.adapter.cameras;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;

public interface OnItemClickLinstener {
    void onLiveAction(DevicesBean bean);
    void onBatteryPowerAction(DevicesBean bean);

    void onMoreSetAction(DevicesBean bean);

    void onDevWifiInfoAction(DevicesBean bean, WifiSignBean wifiSignBean);

    void onLongClickAction(RecyclerView.ViewHolder holder);
}
