/*
 * Shows and edits a camera device's alert settings: alert duration, siren, white light, red-blue
 * light and the smart alert switch. onCreate inflates the binding, then initDate reads the device
 * from the intent extra "device", hides rows the device cannot use, and fetches the current alert
 * config to fill the rows when the reply arrives. Each toggle handler reads its row's "on"/"off"
 * tag, sends the opposite value to the device, and flips the tag, icon and cached field only when
 * the reply reports success, with a loading dialog shown for the request. Light modes edited in
 * child screens come back through onActivityResult under request codes 3 and 1001. The cached
 * siren and light flags let each toggle refuse to switch off the last remaining warning.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dev.config.MNDevConfigManager;
import com.dev.config.bean.AlertModeCfgBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.observer.BaseObserver;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SegmentSlidButton;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.alertplan.DevSetAlertPlanActivity;
import com.dortavio.camera.activity.presenter.AlertModelBasePresenter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.databinding.ActivityAlertModelBaseBinding;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

/**
 * Acts as the layout's presenter, since the binding receives this instance, and as the listener
 * for the duration slider.
 */
public class AlertModelBaseActivity extends BaseActivity implements AlertModelBasePresenter, SegmentSlidButton.SlidButtonListener {

    private String TAG = getClass().getSimpleName();
    ActivityAlertModelBaseBinding mBinding;
    LoadingDialog loadingDialog;
    private DevicesBean devicesBean;

    /**
     * Alert duration in seconds; replaced by the device's value once the config loads.
     */
    private int mAlertTime = 15;
    private boolean mSirenEnable = false;
    private boolean mWhiteLightEnable = false;
    private boolean mAutoAlertEnable = false;       //智能报警开关
    /**
     * A value that is non-empty and not the literal text "null" marks the newer multi-mode white
     * light and selects the mode row; otherwise the old two-state switch row is used.
     */
    private String whiteLightLightMode;//白光灯模式
    private boolean redBlueLightEnable;
    private String redBlueLightMode;
    private int linkageItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initDate runs, because initDate changes row visibility and
        // row content through it.
        mBinding = ActivityAlertModelBaseBinding.inflate(getLayoutInflater());
        setView(mBinding.getRoot());
        setTvTitle(getString(R.string.tv_smart_alart));
        initDate();
        mBinding.setPresenter(this);
        mBinding.sslidButton.setSlidButtonListener(this);
    }

    private void initDate() {
        // Requires the launching screen to pass the device under "device"; later calls read its
        // serial with no null check.
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("device");

        if (AbilityTools.isReceivedDevices(devicesBean)) {
            mBinding.sivCustomAlart.setVisibility(View.GONE);
        }
        if (!AbilityToolsByType.isSupportLightMode(devicesBean)) {
            mBinding.sisLightSwitch.setVisibility(View.GONE);
        }
        // Low-power devices hide the duration label and slider, unless they are also micropower
        // devices.
        if (AbilityTools.isLowPowerDev(devicesBean)) {
            if (!AbilityTools.isMicropower(devicesBean)) {
                mBinding.tvCustomDuration.setVisibility(View.GONE);
                mBinding.sslidButton.setVisibility(View.GONE);
            }
        }
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until the callback below dismisses it, on both success and failure.
        loadingDialog.show();
        MNDevConfigManager.getAlertMode(this, devicesBean.getSn(), new BaseObserver<AlertModeCfgBean>() {
            @Override
            public void result(boolean success, AlertModeCfgBean devAlarmModeBean) {
                // Counts as loaded only when the bean is non-null, reports a result and carries
                // params; any other reply leaves the defaults and shows a network error toast.
                if (devAlarmModeBean != null && devAlarmModeBean.isResult() && devAlarmModeBean.getParams() != null) {
                    AlertModeCfgBean.ParamsBean params = devAlarmModeBean.getParams();
                    mAlertTime = params.getAlertTime();
                    // A stored time of 0 is shown as 30 seconds, so a device reporting 0 puts the
                    // slider on "30S".
                    if (mAlertTime == 0) {
                        mAlertTime = 30;
                    }
                    // The label is the number plus "S", the same format onSlidSectionValue parses
                    // back.
                    mBinding.sslidButton.setCurrentSection(mAlertTime + "S");

                    mSirenEnable = params.isSirenEnable();
                    if (mSirenEnable) {
                        // The tag, not the icon, is what the toggle handlers later read to decide
                        // the new value.
                        mBinding.sisAlartWarn.setTag("on");
                        mBinding.sisAlartWarn.setRightImg(R.mipmap.st_switch_on);
                    } else {
                        mBinding.sisAlartWarn.setTag("off");
                        mBinding.sisAlartWarn.setRightImg(R.mipmap.st_switch_off);
                    }

                    redBlueLightEnable = params.isRedBlueLightEnable();
                    redBlueLightMode = params.getRedBlueLightMode();

                    LogUtil.i(TAG, "MNDevConfigManager redBlueLightEnable =>" + redBlueLightEnable + " , redBlueLightMode => " +redBlueLightMode);

                    // Visible only when supported; the text is "not open" when disabled, "open"
                    // for mode "LightNormal", and the day/night text for any other mode, null
                    // included.
                    if (AbilityTools.isSupportRedAndBlueLights(devicesBean)) {
                        mBinding.sivRedblueMode.setVisibility(View.VISIBLE);
                        if (redBlueLightEnable) {
                            if ("LightNormal".equals(redBlueLightMode)) {
                                mBinding.sivRedblueMode.setRightText(getString(R.string.white_open));
                            } else {
                                mBinding.sivRedblueMode.setRightText(getString(R.string.white_daynight_open));
                            }
                        } else {
                            mBinding.sivRedblueMode.setRightText(getString(R.string.white_noopen));
                        }
                    } else {
                        mBinding.sivRedblueMode.setVisibility(View.GONE);
                    }

                    // Repeats the initDate check so the custom alert row is shown again on devices
                    // that support it.
                    if (AbilityTools.isReceivedDevices(devicesBean)) {
                        mBinding.sivCustomAlart.setVisibility(View.GONE);
                    } else {
                        mBinding.sivCustomAlart.setVisibility(View.VISIBLE);
                    }

                    //是否是旧设备
                    mWhiteLightEnable = params.isWhiteLightEnable();
                    whiteLightLightMode = params.getWhiteLightMode();
                    if (!TextUtils.isEmpty(whiteLightLightMode) && (!"null".equals(whiteLightLightMode))) {
                        // In the new-mode branch the mode row still needs light-mode support to be
                        // shown, while the old switch row is always hidden.
                        if (AbilityToolsByType.isSupportLightMode(devicesBean)) {
                            mBinding.sisLightSwitch.setVisibility(View.VISIBLE);
                        }
                        mBinding.sisLightSwitchOld.setVisibility(View.GONE);
                        if (!mWhiteLightEnable) {
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_noopen));
                        } else {
                            if (whiteLightLightMode != null) {
                                // When enabled, mode "LightAuto" shows the day/night text and any
                                // other mode shows plain "open".
                                if ("LightAuto".equals(whiteLightLightMode)) {
                                    mBinding.sisLightSwitch.setRightText(getString(R.string.white_daynight_open));
                                } else {
                                    mBinding.sisLightSwitch.setRightText(getString(R.string.white_open));
                                }
                            } else {
                                mBinding.sisLightSwitch.setRightText(getString(R.string.white_open));
                            }
                        }
                    } else {
                        // Old devices get only the on/off switch, driven by the same "on"/"off"
                        // tag scheme as the other toggles.
                        mBinding.sisLightSwitch.setVisibility(View.GONE);
                        mBinding.sisLightSwitchOld.setVisibility(View.VISIBLE);
                        if (mWhiteLightEnable) {
                            mBinding.sisLightSwitchOld.setTag("on");
                            mBinding.sisLightSwitchOld.setRightImg(R.mipmap.st_switch_on);
                        } else {
                            mBinding.sisLightSwitchOld.setTag("off");
                            mBinding.sisLightSwitchOld.setRightImg(R.mipmap.st_switch_off);
                        }
                    }
                    mAutoAlertEnable = params.isAlertEnable();
                    if (mAutoAlertEnable) {
                        mBinding.sisSmartAlart.setTag("on");
                        mBinding.sisSmartAlart.setRightImg(R.mipmap.st_switch_on);
                    } else {
                        mBinding.sisSmartAlart.setTag("off");
                        mBinding.sisSmartAlart.setRightImg(R.mipmap.st_switch_off);
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setSmartAlertSwitch() {
        LogUtil.i("AlertPresenter", "智能警戒");
        //智能警戒
        String tag = (String) mBinding.sisSmartAlart.getTag();
        // state is the value to request, the inverse of the current tag: tag "off" sends true, and
        // on success the tag becomes "on".
        boolean state = "off".equals(tag);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The captured tag is reused in the callback, so the flip follows the state at tap time
        // and not any later tag change.
        MNDevConfigManager.setWarnAutoAlertEnable(this, devicesBean.getSn(), state,
                new BaseObserver<DevSetBaseBean>() {
                    @Override
                    public void result(boolean success, DevSetBaseBean devAlarmModeBean) {
                        if (devAlarmModeBean != null && devAlarmModeBean.isResult()) {
                            if ("off".equals(tag)) {
                                mAutoAlertEnable = true;
                                mBinding.sisSmartAlart.setTag("on");
                                mBinding.sisSmartAlart.setRightImg(R.mipmap.st_switch_on);
                            } else {
                                mAutoAlertEnable = false;
                                mBinding.sisSmartAlart.setTag("off");
                                mBinding.sisSmartAlart.setRightImg(R.mipmap.st_switch_off);
                            }
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void setAlertPlanSetting() {
        //警戒时间计划
        LogUtil.i("AlertPresenter", "警戒时间计划");
        // Passes the same device bean on to the plan screen.
        Intent intent = new Intent(this, DevSetAlertPlanActivity.class);
        intent.putExtra("device", devicesBean);
        startActivity(intent);
    }

    @Override
    public void setWhiteLightSwitch() {
        //白光灯开光
        LogUtil.i("AlertPresenter", "白光灯开光");
        // New-mode devices open the mode picker and wait for request code 3; old devices toggle
        // the light directly.
        if (!TextUtils.isEmpty(whiteLightLightMode) && (!"null".equals(whiteLightLightMode))) {
            Intent intent = new Intent(this, AlertWhiteLightModeActivity.class);
            intent.putExtra("WhiteLightEnable", mWhiteLightEnable);
            intent.putExtra("WhiteLightLightMode", whiteLightLightMode);
            intent.putExtra("SirenEnable", mSirenEnable);
            intent.putExtra("redBlueLightEnable", redBlueLightEnable);
            intent.putExtra("device", devicesBean);
            startActivityForResult(intent, 3);
        } else {
            String tag = (String) mBinding.sisLightSwitchOld.getTag();
            boolean state = "off".equals(tag);
            
            String amrswitch = (String) mBinding.sisAlartWarn.getTag();
            
            // Blocks turning the old light off while the siren is already off. Example: light tag
            // "on" gives state false, siren tag "off", so a toast is shown and nothing is sent.
            if(!state && "off".equals(amrswitch)){
                ToastUtils.MyToastCenter(getString(R.string.tv_least_one_warning));
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // The mode argument is null in this path because old devices only have on/off.
            MNDevConfigManager.setWarnWhiteLightEnable(this, devicesBean.getSn(), state,
                    null,
                    new BaseObserver<DevSetBaseBean>() {
                        @Override
                        public void result(boolean success, DevSetBaseBean devAlarmModeBean) {
                            if (devAlarmModeBean != null && devAlarmModeBean.isResult()) {
                                if ("off".equals(tag)) {
                                    mWhiteLightEnable = true;
                                    mBinding.sisLightSwitchOld.setTag("on");
                                    mBinding.sisLightSwitchOld.setRightImg(R.mipmap.st_switch_on);
                                } else {
                                    mWhiteLightEnable = false;
                                    mBinding.sisLightSwitchOld.setTag("off");
                                    mBinding.sisLightSwitchOld.setRightImg(R.mipmap.st_switch_off);
                                }
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Takes a View so it can be used as a click handler; it passes the current red-blue, white
     * light and siren states plus the device serial, and waits for request code 1001.
     */
    public void setRedAndBlueMode(View view) {
        Intent intent = new Intent(this, RedAndBlueModeActivity.class);
        intent.putExtra("redBlueLightEnable", redBlueLightEnable);
        intent.putExtra("redBlueLightMode", redBlueLightMode);
        intent.putExtra("WhiteLightEnable", mWhiteLightEnable);
        intent.putExtra("SirenEnable", mSirenEnable);
        intent.putExtra("deviceSn", devicesBean.getSn());
        startActivityForResult(intent, 1001);
    }

    @Override
    public void setAlertSoundSetting() {
        //警笛开光
        LogUtil.i("AlertPresenter", "警笛开光");
        String tag = (String) mBinding.sisAlartWarn.getTag();
        boolean state = "off".equals(tag);
        // Only on devices with light modes, and only when switching the siren off, it refuses if
        // neither the white light nor the red-blue light is enabled, so one warning always stays
        // on.
        if (AbilityToolsByType.isSupportLightMode(devicesBean) && !state) {
            if (!mWhiteLightEnable && !redBlueLightEnable) {
                ToastUtils.MyToastCenter(getString(R.string.tv_least_one_warning));
                return;
            }
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        MNDevConfigManager.setWarnSirenEnable(this, devicesBean.getSn(), state, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean success, DevSetBaseBean devAlarmModeBean) {
                if (devAlarmModeBean != null && devAlarmModeBean.isResult()) {
                    if ("off".equals(tag)) {
                        mSirenEnable = true;
                        mBinding.sisAlartWarn.setTag("on");
                        mBinding.sisAlartWarn.setRightImg(R.mipmap.st_switch_on);
                    } else {
                        mSirenEnable = false;
                        mBinding.sisAlartWarn.setTag("off");
                        mBinding.sisAlartWarn.setRightImg(R.mipmap.st_switch_off);
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setCustomAlertSound() {
        //自定义警戒音
        Intent intent = new Intent(this, AlertModeActivity.class);
        // Passes the cached siren state to the custom sound screen together with the device.
        intent.putExtra("SirenEnable", mSirenEnable);
        intent.putExtra("device", devicesBean);
        startActivity(intent);
    }


    @Override
    public void onSlidSectionValue(String value) {
        // Maps the slider label to seconds; any label other than "15S", "30S", "45S" or "60S"
        // falls back to 15. For example, "45S" sends 45.
        int finalTime = 15;
        if ("15S".equals(value)) {
            finalTime = 15;
        } else if ("30S".equals(value)) {
            finalTime = 30;
        } else if ("45S".equals(value)) {
            finalTime = 45;
        } else if ("60S".equals(value)) {
            finalTime = 60;
        }
        LogUtil.i(TAG, "setAlertTime(" + finalTime + ")");
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // A final copy is needed so the anonymous callback can read the chosen time.
        final int sectionTime = finalTime;
        MNDevConfigManager.setWarnTime(this, devicesBean.getSn(), finalTime, new BaseObserver<DevSetBaseBean>() {
            @Override
            public void result(boolean success, DevSetBaseBean devAlarmModeBean) {
                if (devAlarmModeBean != null && devAlarmModeBean.isResult()) {
                    // On success the slider is set again to the confirmed value; mAlertTime is not
                    // updated here.
                    mBinding.sslidButton.setCurrentSection(sectionTime + "S");
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The white-light picker answers with result code 3; any other code leaves the row
        // untouched.
        if (requestCode == 3) {//白光灯
            if (resultCode == 3) {
                if (data != null) {
                    // modeTip 0 means off, 1 means on and 2 means day/night; a missing extra reads
                    // as 0, and any other value changes nothing.
                    int modeTip = data.getIntExtra("modeTip", 0);
                    String mode = data.getStringExtra("WhiteLightLightMode");
                    // When the returned mode is empty or "null", only the flag and text change and
                    // the stored mode is kept; otherwise the new mode is stored as well.
                    if (TextUtils.isEmpty(mode) || mode.equals("null")) {//旧的
                        if (modeTip == 0) {
                            mWhiteLightEnable = false;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_noopen));
                        } else if (modeTip == 1) {
                            mWhiteLightEnable = true;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_open));
                        } else if (modeTip == 2) {
                            mWhiteLightEnable = true;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_daynight_open));
                        }
                    } else {//新的
                        if (modeTip == 0) {
                            mWhiteLightEnable = false;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_noopen));
                            whiteLightLightMode = mode;
                        } else if (modeTip == 1) {
                            mWhiteLightEnable = true;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_open));
                            whiteLightLightMode = mode;
                        } else if (modeTip == 2) {
                            mWhiteLightEnable = true;
                            mBinding.sisLightSwitch.setRightText(getString(R.string.white_daynight_open));
                            whiteLightLightMode = mode;
                        }
                    }
                }
            }
        } else if (1001 == requestCode) {
            // The red-blue screen reports success with result code 200; a missing enable extra is
            // read as enabled.
            if (resultCode == 200 && data != null) {
                String mode = data.getStringExtra("redBlueLightMode");
                redBlueLightMode = mode;
                redBlueLightEnable = data.getBooleanExtra("redBlueLightEnable", true);
                if (redBlueLightEnable) {
                    // Same text rule as at load: "LightNormal" shows "open", and any other mode
                    // shows the day/night text.
                    if ("LightNormal".equals(mode)) {
                        mBinding.sivRedblueMode.setRightText(getString(R.string.white_open));
                    } else {
                        mBinding.sivRedblueMode.setRightText(getString(R.string.white_daynight_open));
                    }
                } else {
                    mBinding.sivRedblueMode.setRightText(getString(R.string.white_noopen));
                }
            }
        }
    }

}
