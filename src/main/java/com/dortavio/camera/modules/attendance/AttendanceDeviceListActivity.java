/*
 * Lists the attendance devices, meaning entries of type 14, taken from the list returned by
 * DevListSortBean.readSerializableObject, and opens AttendanceActivity for the tapped one.
 * loadDevices runs once in onCreate and again on every swipe-to-refresh. Each time it rebuilds the
 * filtered list from scratch and hands it to the adapter, which owns what is on screen.
 */
package com.dortavio.camera.modules.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤机 (产品类型 14) 列表, 取自缓存的设备列表; 点一台进入它的考勤界面
 */
public class AttendanceDeviceListActivity extends AppCompatActivity {

    @BindView(R.id.attendance_recycler)
    RecyclerView attendanceRecycler;
    @BindView(R.id.srl_refresh_lay)
    SwipeRefreshLayout srlRefreshLay;

    private final List<DevicesBean> devices = new ArrayList<>();
    private BaseQuickAdapter<DevicesBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_devices_list_activity);
        // Must follow setContentView, because it looks up the two @BindView fields in the inflated
        // layout.
        ButterKnife.bind(this);
        attendanceRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<DevicesBean, BaseViewHolder>(R.layout.attendance_devlist_item, devices) {
            @Override
            protected void convert(BaseViewHolder holder, DevicesBean item) {
                holder.setText(R.id.tv_attendance_dev_name, item.getDev_name());
                // The state label is hidden when online is 1, so the fixed offline text shows only
                // for the other devices.
                holder.setGone(R.id.tv_attendance_dev_state, item.getOnline() == 1);
                holder.setText(R.id.tv_attendance_dev_state, getString(R.string.dev_offline));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, AttendanceActivity.class);
            // The whole DevicesBean goes into the "device" extra. It is taken from the adapter, so
            // the position matches the row that was shown.
            intent.putExtra("device", mAdapter.getItem(position));
            startActivity(intent);
        });
        attendanceRecycler.setAdapter(mAdapter);
        srlRefreshLay.setOnRefreshListener(this::loadDevices);
        loadDevices();
    }

    private void loadDevices() {
        // The read is synchronous, so the refresh spinner is stopped at once rather than in a
        // callback.
        srlRefreshLay.setRefreshing(false);
        List<DevicesBean> list = new ArrayList<>();
        DevListSortBean sortBean = DevListSortBean.readSerializableObject();
        // With no cached bean, or no devices in it, the adapter gets an empty list.
        if (sortBean != null && sortBean.getDevices() != null) {
            for (DevicesBean bean : sortBean.getDevices()) {
                if (bean.getType() == 14) {
                    list.add(bean);
                }
            }
        }
        mAdapter.setList(list);
    }
}
