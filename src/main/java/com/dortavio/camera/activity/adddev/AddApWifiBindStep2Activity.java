/*
 * Second step of hotspot pairing. It shows the hotspot name to look for and refreshes the phone's
 * current Wi-Fi name on every resume. On Next it forwards the ssid and password it received to
 * AddSoundWaveActivity, or sends the user to the system Wi-Fi settings. Both the label and the
 * check read the live connection each time, so coming back from settings reflects the newly joined
 * network.
 */
package com.dortavio.camera.activity.adddev;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ActivityApWifiBindStepBinding;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

/**
 * AP 配网第二步: 让手机连上设备的热点 (名字含 Constants.AP_HOSTPOT_NAME, 传感器的以 WifiUtils.SENSOR_PREFIX 开头), 连上后进入发送配网信息的界面
 */
public class AddApWifiBindStep2Activity extends BaseActivity {

    private ActivityApWifiBindStepBinding binding;
    /**
     * Home network credentials from the previous step; they are passed on untouched, and null if
     * the extras are absent.
     */
    private String ssid;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApWifiBindStepBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.tv_ap_haveap));
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        // Device type 11 shows the sensor prefix; any other type shows the general hotspot name.
        binding.apHostspotName.setText(AddDeviceTypeManager.getInstance().getDeviceType() == 11 ? WifiUtils.SENSOR_PREFIX : Constants.AP_HOSTPOT_NAME);
        binding.btnNext.setOnClickListener(this::onNext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here rather than in onCreate, so returning from the Wi-Fi settings shows the
        // network just joined.
        binding.wifiUsers.setText(getCurrentSsid());
    }

    private void onNext(View view) {
        String current = getCurrentSsid();
        // Either hotspot form is accepted whatever name was shown above, so a sensor hotspot
        // passes even for another device type.
        if (!TextUtils.isEmpty(current) && (current.contains(Constants.AP_HOSTPOT_NAME) || current.startsWith(WifiUtils.SENSOR_PREFIX))) {
            Intent intent = new Intent(this, AddSoundWaveActivity.class);
            intent.putExtra("ssid", ssid);
            intent.putExtra("password", password);
            startActivity(intent);
            // Finishing here means Back from the next step skips this screen.
            finish();
        } else {
            // 还没连上设备热点: 去系统 Wi-Fi 设置
            ToastUtils.MyToastCenter(getString(R.string.tv_ap_haveap));
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    private String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // An empty string stands for no Wi-Fi info, which onNext treats as not connected.
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String name = info.getSSID();
        // Android wraps UTF-8 SSIDs in quotes, so "\"Cam_AP\"" becomes Cam_AP. A bare pair of
        // quotes (length 2) and unquoted names such as <unknown ssid> pass through unchanged.
        if (name.length() > 2 && name.startsWith("\"") && name.endsWith("\"")) {
            name = name.substring(1, name.length() - 1);
        }
        return name;
    }
}
