/*
 * Shows one switch for a device's motion tracking setting, reads its state from the device and
 * writes changes back. setDeviceInfo starts the read, but only for devices of type 10. The reply
 * arrives in onLocationMobileBack, which sets the switch image and stores "on" or "off" as the
 * view tag. onClick reads that tag to pick the direction to send and records the intended state in
 * isMobile. onLocationMobileSet applies isMobile to the switch once the device confirms.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dev.config.DevSetInterface;
import com.dev.config.LocationMobileConfigManager;
import com.dev.config.bean.LocationMobileBean;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

/**
 * 设备巡逻设置界面
 */
public class Tab_CuriseView extends RelativeLayout implements View.OnClickListener, DevSetInterface.LocationMobileCallBack {
    /**
     * Created in setDeviceInfo or, if still null, in onClick; this view is passed in as the
     * callback, so replies arrive through the three callback methods below.
     */
    LocationMobileConfigManager locationMobileConfigManager;
    /**
     * Read only in onLocationMobileSet, so it is set before the set request is sent.
     */
    boolean isMobile; // 是否 移动追踪设置
    DevicesBean devicesBean = null;
    private ImageView ivMobile;
    /**
     * Created only in setDeviceInfo for type 10 devices and null otherwise, hence the null checks
     * before each show or dismiss.
     */
    private LoadingDialog loadingDialog;

    public Tab_CuriseView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_CuriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_curise_control, this);
        ivMobile = (ImageView) findViewById(R.id.iv_mobile_switch);
        ivMobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mobile_switch:  // 关闭/开启 移动追踪命令
                // The tag is null until onLocationMobileBack first runs, so neither branch matches
                // and a tap is ignored.
                String mobileTag = (String) ivMobile.getTag();
                if ("on".equals(mobileTag)) {
                    isMobile = false; // 要关闭 移动追踪 状态为false
                    if (locationMobileConfigManager == null) {
                        locationMobileConfigManager = new LocationMobileConfigManager(this);
                    }
                    // Turning off sends the request without showing the loading dialog.
                    if (devicesBean != null)
                        locationMobileConfigManager.setLocationMobileConfig(devicesBean.getSn(), false);
                } else if ("off".equals(mobileTag)) {
                    isMobile = true; // 要开启 移动追踪 状态为true
                    if (locationMobileConfigManager == null) {
                        locationMobileConfigManager = new LocationMobileConfigManager(this);
                    }
                    // Turning on also needs the dialog, so for a device that is not type 10 no
                    // request goes out.
                    if (devicesBean != null && loadingDialog != null) {
                        loadingDialog.show();
                        locationMobileConfigManager.setLocationMobileConfig(devicesBean.getSn(), true);
                    }
                }
                break;
        }
    }

    public void setDeviceInfo(DevicesBean devicesBean) {
        this.devicesBean = devicesBean;

        if (devicesBean.getType() == 10) { // 只有 类型10 的设备 才获取 移动追踪 设置
            loadingDialog = new LoadingDialog(getContext());
            locationMobileConfigManager = new LocationMobileConfigManager(this);
            locationMobileConfigManager.getLocationMobileConfig(devicesBean.getSn());
        }
    }

    @Override
    public void onLocationMobileBack(LocationMobileBean locationMobileBean) {
        // Each callback dismisses the dialog, so it closes whether the request succeeded or
        // failed.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // The tag stored here is what onClick reads on the next tap.
        if (locationMobileBean.getParams().isMotionTrack()) {
            ivMobile.setTag("on");
            ivMobile.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivMobile.setTag("off");
            ivMobile.setImageResource(R.mipmap.st_switch_off);
        }
    }

    @Override
    public void onLocationMobileErr() {
        // The tag is left unchanged on error, so the next tap sends the same change again.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onLocationMobileSet() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // This callback carries no data, so the switch follows the state chosen in onClick.
        if (isMobile) {
            ivMobile.setTag("on");
            ivMobile.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivMobile.setTag("off");
            ivMobile.setImageResource(R.mipmap.st_switch_off);
        }
    }
}
