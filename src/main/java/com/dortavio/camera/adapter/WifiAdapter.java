/*
 * Lists Wi-Fi scan results, each row with a signal icon and the SSID. 5 GHz networks get a "not
 * supported" suffix and gray text. A row tap hands its ScanResult to OnItemClickListener, and
 * refreshDate reorders the results so that all 5 GHz networks come after the rest.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class WifiAdapter extends BaseRecyclerAdapter<ScanResult> {
    private OnItemClickListener mOnClickListener;



    public WifiAdapter(Context context, List<ScanResult> mData) {
        super(context, mData, R.layout.zenlaria_wifi_item);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener= listener;
    }


    @Override
    protected void convert(BaseViewHolder holder, final ScanResult scanResult) {
        String frequency = Integer.toString(scanResult.frequency);
        // The band is judged by the first digit of the frequency in MHz. For example, 5180 starts
        // with "5" and counts as 5 GHz, while 2437 does not.
        boolean is5G = frequency.startsWith("5");
        // calculateSignalLevel maps the RSSI onto levels 0 to 4. Levels 4 and 3 have their own
        // icons, and 0 through 2 share the weakest one.
        int level = WifiManager.calculateSignalLevel(scanResult.level, 5);

        if (level == 4){
            holder.setImageResource(R.id.iv_wifi_level, R.mipmap.add_icon_wifi_strength_4);
        } else if (level == 3) {
            holder.setImageResource(R.id.iv_wifi_level, R.mipmap.add_icon_wifi_strength_3);
        } else {
            holder.setImageResource(R.id.iv_wifi_level, R.mipmap.add_icon_wifi_strength_2);
        }

        if (is5G) {
            holder.setText(R.id.tv_item_wifi, scanResult.SSID + "(" + mContext.getString(R.string.nonsupport_5g) + ")");
            holder.setTextColor(R.id.tv_item_wifi, mContext.getResources().getColor(R.color.style_gray_1_text_color));
        } else {
            holder.setText(R.id.tv_item_wifi, scanResult.SSID);
            holder.setTextColor(R.id.tv_item_wifi, mContext.getResources().getColor(R.color.style_dark_text_color));
        }



        holder.setOnClickListener(R.id.item_click_lay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onWifiClick(scanResult);
                }
            }
        });



    }

    public interface OnItemClickListener {
         void onWifiClick(ScanResult scanResult);
    }

    /**
     * Reusable buffers for refreshDate. After the 5 GHz results are appended, m25GWifi is the list
     * handed to setData.
     */
    List<ScanResult> m25GWifi = new ArrayList<>();
    List<ScanResult> m5GWifi = new ArrayList<>();
    /**
     * 刷新wifi列表，5G wifi排在最后
     *
     */
    public void refreshDate(List<ScanResult> tmpList){
        // Both buffers are cleared first, so repeated refreshes do not pile up. Each group keeps
        // the scan order it arrived in.
        m25GWifi.clear();
        m5GWifi.clear();
        //做 wifi分类
        for (ScanResult scanResult : tmpList) {
            String frequency = Integer.toString(scanResult.frequency);
            if (frequency.startsWith("5")) {
                m5GWifi.add(scanResult);
            } else {
                m25GWifi.add(scanResult);
            }
        }
        m25GWifi.addAll(m5GWifi);

        setData(m25GWifi);
    }




}
