/*
 * Gives each device group its own CamerasHomeView page and relays refresh requests to every page
 * created so far. Pages are kept in pageViews when created, so the notify methods also reach pages
 * that are not currently bound. Each bind loads all devices from MnDeviceManager together with
 * that page's group and the list style stored under "HOME_DEV_MODEL".
 */
package com.dortavio.camera.adapter.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.activity.homepage.devs.CamerasHomeView;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页设备分组（标签）页：每个标签一页 CamerasHomeView
 */
public class CameraHomePagerAdapter extends RecyclerView.Adapter<CameraHomePagerAdapter.PageHolder> {

    private final List<DevGroupsBean.DataBean> cameraLables = new ArrayList<>();
    private final List<CamerasHomeView> pageViews = new ArrayList<>();

    public void setCameraLables(List<DevGroupsBean.DataBean> lables) {
        cameraLables.clear();
        if (lables != null) cameraLables.addAll(lables);
        notifyDataSetChanged();
    }

    /**
     * 设备列表变化：各页重新取设备
     */
    public void notifyDevicesInfoChanged() {
        for (CamerasHomeView view : pageViews) {
            view.notifyDataSetChanged();
        }
    }

    /**
     * 在线状态、信号等变化：各页局部刷新
     */
    public void notifyDeviceStateChanged() {
        for (CamerasHomeView view : pageViews) {
            view.notifySignalChanged();
        }
    }

    /**
     * 列表模式变化（卡片/列表/九宫格）
     */
    public void notifyListModelChanged() {
        // The stored style is read once, defaulting to 0, and applied to every page, the same
        // value onBindViewHolder gives a freshly bound page.
        int model = MMKVUtil.getInt("HOME_DEV_MODEL", 0);
        for (CamerasHomeView view : pageViews) {
            view.setRecyclerStyle(model);
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CamerasHomeView view = new CamerasHomeView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Every created view is tracked so the broadcast methods above can reach it.
        pageViews.add(view);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        CamerasHomeView view = (CamerasHomeView) holder.itemView;
        // Each page receives the full device list together with its own group bean.
        view.setData(MnDeviceManager.getInstance().getAllDeViceList(), cameraLables.get(position));
        view.setRecyclerStyle(MMKVUtil.getInt("HOME_DEV_MODEL", 0));
    }

    @Override
    public int getItemCount() {
        return cameraLables.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull CamerasHomeView itemView) {
            super(itemView);
        }
    }
}
