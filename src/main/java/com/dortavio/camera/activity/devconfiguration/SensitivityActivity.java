/*
 * Lets the user pick one of three motion sensitivity levels for a device and writes the choice
 * back through DevPushconfigHelper's V3 push config calls. onCreate seeds the level, alarm
 * options, sleep flag and sleep time ranges from the launching Intent, marks the matching row,
 * shows a progress HUD and asks for the device's current push config by serial number. The
 * activity is the helper's DevPushconfigView, so get and set results come back through the
 * callbacks below, each of which dismisses the HUD. A successful get overwrites the shared fields,
 * so every later set call resends the device's own alarm options and sleep settings with the new
 * level. Leaving by the title back button or the back key returns the current level with result
 * code 200.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.base.MnKitAlarmType;
import com.dortavio.camera.bean.DevpushConfigBean;
import com.dortavio.camera.presenter.DevPushconfigHelper;
import com.dortavio.camera.presenter.viewinface.DevPushconfigView;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.progress.ZProgressHUD;

import java.util.ArrayList;

public class SensitivityActivity extends BaseActivity implements DevPushconfigView, BaseActivity.OnBackClickListener {

    @BindView(R.id.sis_heigh)
    SettingItemView sisHeigh;
    @BindView(R.id.sit_medium)
    SettingItemView sitMedium;
    @BindView(R.id.sit_low)
    SettingItemView sitLow;
    private DevicesBean mDevice;
    private DevPushconfigHelper devPushCfgHelper;
    private ZProgressHUD progressHUD;
    private int mSensitivity = 1;   // 1:高 2:中 3:低
    /**
     * Alarm type bitmask sent as-is with every set call; after a successful get it holds only the
     * bits the device supports.
     */
    private int alarmOptions = 0;
    /**
     * Sleep enable flag, passed through to the device; this screen never edits it.
     */
    private int mSleepenable = 0;
    /**
     * Sleep time ranges resent unchanged with each level change.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    /**
     * Channel passed to every set call; nothing here assigns it, so it stays 0.
     */
    private int mChannelId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.sensitivity_activity);
        setTvTitle(getString(R.string.sis_sensitivity_set));
        setBackClickListener(this);

        mDevice = (DevicesBean) getIntent().getSerializableExtra("deviceBean");
        alarmOptions = getIntent().getIntExtra("alarmOptions", 0);
        // Defaults to 1 (high) when the caller sends no level.
        mSensitivity = getIntent().getIntExtra("sensitivity", 1);
        // Using the field's own value as the default keeps 0 when the extra is absent.
        mSleepenable = getIntent().getIntExtra("sleepenable", mSleepenable);
        // An empty list is used if the caller passed no "sleepTimeRange"; onGetDevCfgV3Suc
        // clears and refills this same list.
        mSleepTimeRange = (ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean>) getIntent().getSerializableExtra("sleepTimeRange");
        if (mSleepTimeRange == null) {
            mSleepTimeRange = new ArrayList<>();
        }

        // Marks the Intent's level before the device has answered.
        setSensitivity(mSensitivity);

        progressHUD = ZProgressHUD.getInstance(this);
        progressHUD.setMessage(getString(R.string.is_setting));
        // The HUD stays up until one of the get callbacks dismisses it.
        progressHUD.show();
        devPushCfgHelper = new DevPushconfigHelper(this);
        // Channel 0 is used for the read, the same value mChannelId holds for writes.
        devPushCfgHelper.getV3DevPushConfig(mDevice.getSn(), 0);
    }

    /**
     * Each row sets mSensitivity (high 1, medium 2, low 3), marks its row at once and sends the
     * whole config. The failure callback only shows a toast, so the mark stays on the new row.
     */
    @OnClick({R.id.sis_heigh, R.id.sit_low, R.id.sit_medium})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sis_heigh: //高
                mSensitivity = 1;
                setSensitivity(mSensitivity);
                progressHUD.setMessage(getString(R.string.is_setting));
                progressHUD.show();
                devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), mChannelId, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
                break;
            case R.id.sit_low: //低
                mSensitivity = 3;
                setSensitivity(mSensitivity);
                progressHUD.setMessage(getString(R.string.is_setting));
                progressHUD.show();
                devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), mChannelId, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
                break;
            case R.id.sit_medium: //中
                mSensitivity = 2;
                setSensitivity(mSensitivity);
                progressHUD.setMessage(getString(R.string.is_setting));
                progressHUD.show();
                devPushCfgHelper.setDevPushV3Config(mDevice.getSn(), mChannelId, alarmOptions, mSensitivity, mSleepenable, mSleepTimeRange);
                break;
        }
    }

    /**
     * Shows the right-hand mark on exactly one row. Any value other than 2 or 3, for example 0 or
     * 4, falls to the default and marks the high row just as 1 does.
     */
    public void setSensitivity(int sensitivity) {
        switch (sensitivity) {
            case 1:
                sisHeigh.setRightVisibility(View.VISIBLE);
                sitMedium.setRightVisibility(View.GONE);
                sitLow.setRightVisibility(View.GONE);
                break;
            case 2:
                sitMedium.setRightVisibility(View.VISIBLE);
                sisHeigh.setRightVisibility(View.GONE);
                sitLow.setRightVisibility(View.GONE);
                break;
            case 3:
                sitLow.setRightVisibility(View.VISIBLE);
                sisHeigh.setRightVisibility(View.GONE);
                sitMedium.setRightVisibility(View.GONE);
                break;
            default:
                sisHeigh.setRightVisibility(View.VISIBLE);
                sitMedium.setRightVisibility(View.GONE);
                sitLow.setRightVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Returns mSensitivity under "sensitivity" with result code 200, whether or not the last
        // set call succeeded.
        Intent intent = new Intent();
        intent.putExtra("sensitivity", mSensitivity);
        setResult(200, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackClick so the result is set before finishing; the event
        // is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSetDevCfgSuc() {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.settings_suc));
    }

    @Override
    public void onSetDevCfgFailed(String failreason) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
    }

    @Override
    public void onGetDevCfgFailed(String failreason) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
    }

    @Override
    public void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfigBean) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        alarmOptions = pushconfigBean.getAlarmTypeOptions();
        // Keeps only the alarm bits the device supports. Options 0b1011 with supported 0b0011 give
        // 0b0011.
        alarmOptions = alarmOptions & MnKitAlarmType.getAllAlarmOptionByDevice(mDevice);
        // Stored for the next set call and for the back result. setSensitivity is not called here,
        // so the marked row still shows the Intent's level.
        mSensitivity = pushconfigBean.getLevel();
        mSleepenable = pushconfigBean.getSleepenable();
        // Clear then addAll refills the same list object instead of replacing the reference.
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(pushconfigBean.getSleep_time_range());
    }
}
