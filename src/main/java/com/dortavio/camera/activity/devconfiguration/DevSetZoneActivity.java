/*
 * Lets the user pick a device time zone from a list built out of a string array: the device's
 * current zone is read on open, and a new one is written on tap. onCreate fills zones, wires the
 * adapter and asks TimeZoneManager for the current config. TimeZoneManager then reports back
 * through the four TimeZoneConfigCallBack methods below. A list position is used directly as the
 * zone number sent to and read from the device, so the array order has to match the device's
 * numbering. zoneIndex only holds values the device confirmed, while pendingIndex carries a tapped
 * position until its write returns.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;

import com.dev.config.DevSetInterface;
import com.dev.config.TimeZoneManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeZoneBean;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.TimeZoneAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.ZoneTimeEvent;
import com.dortavio.camera.databinding.ActivityZoneBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备时区设置: 时区列表 (timezones_array, "时区|地点"), 当前时区由 TimeZoneManager (RequestNTPConfig) 读取,
 * 选中后下发; 成功时以 resultCode 200 带回 "zoneIndex", 并发 ZoneTimeEvent
 */
public class DevSetZoneActivity extends BaseActivity implements DevSetInterface.TimeZoneConfigCallBack {

    private ActivityZoneBinding binding;
    private TimeZoneAdapter adapter;
    private TimeZoneManager timeZoneManager;
    private LoadingDialog loadingDialog;
    private final List<String> zones = new ArrayList<>();
    private String devSn;
    /**
     * Last zone confirmed by the device; it starts from the caller's zoneIndex extra (0 when
     * absent) and is the value restored after a failed write.
     */
    private int zoneIndex;
    private int pendingIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoneBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.set_dev_time_zone));
        devSn = getIntent().getStringExtra("devSn");
        zoneIndex = getIntent().getIntExtra("zoneIndex", 0);

        for (String city : getResources().getStringArray(R.array.timezones_array)) {
            // The bar is escaped because split takes a regex and a bare | would match between
            // every character; only the text before the first bar is kept, and an entry without a
            // bar is kept whole.
            zones.add(city.split("\\|")[0]);
        }
        adapter = new TimeZoneAdapter(this);
        adapter.upDataList(zones, 0, zoneIndex);
        binding.lvZones.setAdapter(adapter);
        adapter.SetItemClickLinstener((postion, data) -> {
            pendingIndex = postion;
            loadingDialog.show();
            // A tap writes at once; the loading dialog and manager are assigned further down in
            // onCreate, so both are in place before any tap can arrive.
            timeZoneManager.setTimeZoneConfig(devSn, postion);
        });

        loadingDialog = new LoadingDialog(this).setTimeOut(15000);
        timeZoneManager = new TimeZoneManager(this);
        loadingDialog.show();
        timeZoneManager.getTimeZoneConfig(devSn);
    }

    @Override
    public void onTimeZoneConfigCallBack(TimeZoneBean pBean) {
        loadingDialog.dismiss();
        if (pBean != null && pBean.isResult() && pBean.getParams() != null) {
            zoneIndex = pBean.getParams().getTimeZone();
            adapter.upDataList(zones, 0, zoneIndex);
            binding.lvZones.setSelection(zoneIndex);
        }
    }

    @Override
    public void onTimeZoneConfigBackErr() {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onSetTimeZoneConfigCallBack(DevSetBaseBean pBean) {
        loadingDialog.dismiss();
        if (pBean != null && pBean.isResult()) {
            // Only a confirmed write promotes the tapped position, and the caller receives the new
            // index through result code 200 while this screen stays open.
            zoneIndex = pendingIndex;
            Intent data = new Intent();
            data.putExtra("zoneIndex", zoneIndex);
            setResult(200, data);
            // 摄像机设置页 (新/老协议) 的时区行随之更新
            ZoneTimeEvent event = new ZoneTimeEvent();
            event.setIndex(zoneIndex);
            event.setZoneTime(zones.get(zoneIndex));
            EventBus.getDefault().post(event);
            ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
        } else {
            onSetTimeZoneConfigBackErr();
        }
    }

    @Override
    public void onSetTimeZoneConfigBackErr() {
        loadingDialog.dismiss();
        // 设置失败, 选中项回到设备当前时区
        adapter.upDataList(zones, 0, zoneIndex);
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeZoneManager.onRelease();
        loadingDialog.dismiss();
    }
}
