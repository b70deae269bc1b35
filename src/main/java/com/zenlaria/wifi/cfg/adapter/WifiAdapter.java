/*
 * Binds scan results to rows showing the SSID and a signal level, and passes a tapped SSID to
 * MOnClickListener. Its list is a copy refreshed through setData; selectAll and the listener are
 * read at tap time, so setOnClickListener also affects rows already shown.
 */
package com.zenlaria.wifi.cfg.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.databinding.ZenlariaWifiItemBinding;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的 Wi-Fi 列表 (信号格数 + 名字); 点一项把名字交给 MOnClickListener.
 * 不是全部可选时 (selectAll 为 false), 5 GHz 的网络只提示不支持
 */
public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.Holder> {

    public interface MOnClickListener {
        void onWifiClick(String wiFiName);
    }

    private final Context mContext;
    private final List<ScanResult> mList = new ArrayList<>();
    /**
     * Set by the constructor and overwritten by setOnClickListener.
     */
    private boolean selectAll;
    private MOnClickListener mListener;

    public WifiAdapter(Context context, List<ScanResult> list, boolean selectAll) {
        mContext = context;
        this.selectAll = selectAll;
        setData(list);
    }

    public void setOnClickListener(MOnClickListener listener, boolean selectAll) {
        mListener = listener;
        this.selectAll = selectAll;
    }

    /**
     * Null clears the list, and the whole list is redrawn.
     */
    public void setData(List<ScanResult> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ZenlariaWifiItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScanResult result = mList.get(position);
        holder.binding.tvItemWifi.setText(result.SSID);
        // calculateSignalLevel maps the RSSI in dBm to 0 to 3 for four levels, which picks the
        // icon's image level.
        holder.binding.ivWifiLevel.setImageLevel(WifiManager.calculateSignalLevel(result.level, 4));
        holder.binding.itemClickLay.setOnClickListener(v -> {
            // frequency is in MHz, so 5180 reads as "5180" and counts as 5 GHz, while 2437 does
            // not.
            boolean is5G = Integer.toString(result.frequency).startsWith("5");
            // With selectAll false a 5 GHz tap only shows a toast; otherwise a tap with no
            // listener set does nothing.
            if (is5G && !selectAll) {
                ToastUtils.MyToastCenter(mContext.getString(R.string.nonsupport_5g));
            } else if (mListener != null) {
                mListener.onWifiClick(result.SSID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ZenlariaWifiItemBinding binding;

        Holder(ZenlariaWifiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
