/*
 * Hosts a new AllAlarmsFragment and, when the intent carries a DevicesBean under "device_info",
 * filters it to that device.
 */
package com.dortavio.camera.activity.alarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivitySeemoreAlarmBinding;
import com.dortavio.camera.fragment.AllAlarmsFragment;

/**
 * 直播页“查看更多”：消息列表，只看当前设备（intent 的 device_info）
 */
public class SeeMoreAlarmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySeemoreAlarmBinding binding = ActivitySeemoreAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 首页消息页用的是单例，这里另建一个
        AllAlarmsFragment fragment = new AllAlarmsFragment();
        // commitNow attaches the fragment synchronously, so onDevFilterClick below reaches a
        // fragment that is already added. A plain commit would defer that.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commitNow();
        DevicesBean device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        // Without the extra, no device filter is applied here.
        if (device != null) {
            fragment.onDevFilterClick(device, true);
        }
    }
}
