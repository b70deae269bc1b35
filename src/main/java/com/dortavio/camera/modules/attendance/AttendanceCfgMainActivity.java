/*
 * Lets the user choose how to add an attendance device. The first option opens
 * AddCheckDevActivity; the second opens AddQRcodeActivity with "isScanBind" set to true. Both
 * choices finish this screen, so pressing back on the next screen skips it.
 */
package com.dortavio.camera.modules.attendance;

import android.content.Intent;
import android.os.Bundle;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.AddCheckDevActivity;
import com.dortavio.camera.activity.adddev.AddQRcodeActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.AttendanceCfgMainActivityBinding;

/**
 * 添加考勤机: 选择给设备配网, 或扫设备上的二维码添加 (设备已联网)
 */
public class AttendanceCfgMainActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener is attached; the listeners reach the two option views
     * through it.
     */
    private AttendanceCfgMainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AttendanceCfgMainActivityBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.qr_tt));
        binding.tvConfigureTheNetwork.setOnClickListener(v -> {
            startActivity(new Intent(this, AddCheckDevActivity.class));
            finish();
        });
        binding.tvScanCodeAddition.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddQRcodeActivity.class);
            intent.putExtra("isScanBind", true);
            startActivity(intent);
            finish();
        });
    }
}
