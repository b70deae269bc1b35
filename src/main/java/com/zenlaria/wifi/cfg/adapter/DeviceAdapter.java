/*
 * Lists device hotspot names in the same row layout as WifiAdapter, with the signal icon hidden.
 * The adapter keeps its own copy of the names, replaced only through setData, and a tap reaches
 * the Context given at construction only when that Context implements
 * WifiAdapter.MOnClickListener.
 */
package com.zenlaria.wifi.cfg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.databinding.ZenlariaWifiItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的设备热点名字; 点一项时, 界面若实现了 WifiAdapter.MOnClickListener 就把名字交给它
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

    private final Context mContext;
    private final List<String> mList = new ArrayList<>();

    public DeviceAdapter(Context context, List<String> list) {
        mContext = context;
        setData(list);
    }

    public void setData(List<String> list) {
        // Copies rather than keeps the caller's list, so later edits to it are not shown until
        // setData runs again; null leaves the list empty.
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
        String name = mList.get(position);
        holder.binding.tvItemWifi.setText(name);
        holder.binding.ivWifiLevel.setVisibility(View.GONE);
        holder.binding.itemClickLay.setOnClickListener(v -> {
            // Any other Context, such as an Application context, makes the tap do nothing.
            if (mContext instanceof WifiAdapter.MOnClickListener) {
                ((WifiAdapter.MOnClickListener) mContext).onWifiClick(name);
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
