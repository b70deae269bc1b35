/*
 * Renames a device. The field starts with the current name. Confirm sends a trimmed, non-empty,
 * changed name through SETMainHelper, and the result arrives in onReqSetNameSuccess or
 * onReqSetMameError. The button stays disabled while a request is pending. Success updates the
 * DevicesBean and returns the name under "name" with result code 20.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.databinding.ActivityDevSetnameBinding;
import com.dortavio.camera.presenter.SETMainHelper;
import com.dortavio.camera.presenter.viewinface.SETMainView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 修改设备名称: 经云端 /api/v1/devices/{sn}/modify (SETMainHelper), 成功以 resultCode 20 带回 "name"
 */
public class DevSetNameActivity extends BaseActivity implements SETMainView {

    private ActivityDevSetnameBinding binding;
    private SETMainHelper setMainHelper;
    private DevicesBean device;
    /**
     * Kept from the click so that the success callback stores and returns exactly the name that
     * was sent.
     */
    private String newName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevSetnameBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        setTvTitle(getString(R.string.change_name));
        device = (DevicesBean) getIntent().getSerializableExtra("device_info");
        setMainHelper = new SETMainHelper(this);
        // Puts the cursor after the last character; with no device or name the field starts empty,
        // but confirming still calls device.getDev_name(), so the extra is required.
        if (device != null && device.getDev_name() != null) {
            binding.editEdits.setText(device.getDev_name());
            binding.editEdits.setSelection(device.getDev_name().length());
        }
        binding.etClear.setOnClickListener(v -> binding.editEdits.setText(""));
        binding.yellowNext.setOnClickListener(v -> {
            // Surrounding spaces are dropped, e.g. "  Porch " is sent as "Porch", and input made
            // only of spaces counts as empty.
            newName = binding.editEdits.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.MyToastCenter(getString(R.string.dev_emty_name));
                return;
            }
            // 名称未变时直接关闭
            if (newName.equals(device.getDev_name())) {
                finish();
                return;
            }
            // Disabling the button blocks a second request until one of the callbacks re-enables
            // it.
            binding.yellowNext.setEnabled(false);
            setMainHelper.setNewDevName(device.getSn(), newName);
            // The cached tip for this serial number is removed on every send, whatever the
            // outcome.
            Constants.devNameTipMap.remove(device.getSn());
        });
    }

    @Override
    public void onReqSetNameSuccess(BaseBean baseBean) {
        binding.yellowNext.setEnabled(true);
        device.setDev_name(newName);
        ToastUtils.MyToastCenter(getString(R.string.cloud_succdevname));
        Intent data = new Intent();
        data.putExtra("name", newName);
        setResult(20, data);
        finish();
    }

    @Override
    public void onReqSetMameError(BaseBean baseBean) {
        // Re-enabled on every error so the user can edit the name and try again.
        binding.yellowNext.setEnabled(true);
        // 5004: 名称含不支持的字符
        if (baseBean != null && baseBean.getCode() == 5004) {
            ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setMainHelper.onDestory();
    }
}
