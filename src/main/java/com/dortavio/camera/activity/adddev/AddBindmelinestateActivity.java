/*
 * Shows the result screen after a device is bound, reading "linestate" and "sn" from the launching
 * intent and showing offline tips when linestate is 0. On create it asks DevInfomationHelper for
 * the device's details, and the answer comes back through onSuccInfo or onError. The scan_go
 * button opens the live player once a device is known. If no device is known yet, the button sets
 * the onClick flag and fetches again, so that onSuccInfo opens the player when the data arrives.
 * Each time the screen resumes, it finishes earlier add-device screens still on the stack.
 */
package com.dortavio.camera.activity.adddev;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LiveNvrPlayActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevInfomationBean;
import com.dortavio.camera.presenter.DevInfomationHelper;
import com.dortavio.camera.presenter.viewinface.DevInfomationView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.ToastUtils;

public class AddBindmelinestateActivity extends BaseActivity implements DevInfomationView {

    /**
     * Read from the "linestate" intent extra; 0, which is also the default when the extra is
     * missing, selects the offline texts in onCreate.
     */
    int linestate;
    @BindView(R.id.scan_type)
    ImageView scanType;
    @BindView(R.id.scan_go)
    Button scanGo;
    @BindView(R.id.scan_linestate)
    TextView scanLinestate;
    @BindView(R.id.scan_type_tip)
    TextView scanTypeTip;
    @BindView(R.id.scan_type_tip2)
    TextView scanTypeTip2;
    int type;

    String sn;
    /**
     * True while a scan_go tap is waiting for device info. It makes onSuccInfo open the player,
     * and it blocks repeat requests. It is cleared on launch, on a null bean and on any error.
     */
    boolean onClick = false;
    private DevInfomationHelper devInfomationHelper;
    /**
     * Stays null until onSuccInfo receives a non-null bean; it decides which branch scan_go takes.
     */
    DevicesBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_bindmeonline);
        setTvTitle(getString(R.string.add_dev));
        linestate = getIntent().getIntExtra("linestate", 0);
        sn = getIntent().getStringExtra("sn");
        type = AddDeviceTypeManager.getInstance().getDeviceType();
        AddDeviceTypeManager.getInstance().getDeviceDefaultName(AddBindmelinestateActivity.this, scanType);
        // Any nonzero linestate leaves the layout's default texts untouched.
        if (linestate == 0) {
            if (AddDeviceTypeManager.getInstance().is4GTypeDevice()) {
                // 4G-type devices also show both tip views; every other type only gets its status
                // text changed.
                scanTypeTip.setVisibility(View.VISIBLE);
                scanTypeTip2.setVisibility(View.VISIBLE);
                scanLinestate.setText(getText(R.string.scan_offstate));
            } else {
                if (AddDeviceTypeManager.getInstance().isDoubleBindToAction()) {
                    scanLinestate.setText(getText(R.string.scan_offstate_p2));
                } else {
                    scanLinestate.setText(getText(R.string.scan_offstate_p2));
                }
            }
        }
        // The fetch starts at once, so the device is usually known before the user taps scan_go.
        devInfomationHelper = new DevInfomationHelper(this);
        devInfomationHelper.getDevInfo(sn);
        // With the back button hidden, the screen is left through scan_go or goHomeBtn.
        setBackBtnVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume finishes the QR and multi-device screens by class name, then the network
        // screen through its static instance if one is set.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddQRcodeActivity.class.getName());
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddMultiDevActivity.class.getName());
        if (AddPTwoNetWorkActivity.instance != null) {
            AddPTwoNetWorkActivity.instance.finish();
        }
    }

    private void initWifi() {
        ToastUtils.MyToastCenter(getResources().getString(R.string.add_nonetwifi));
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

    private void ininet() {
        ToastUtils.MyToastCenter(getResources().getString(R.string.add_nowifi));
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }


    /**
     * With a network, AP-mode devices go to AddApWifiBindStep1Activity with the "devtype" extra
     * and other devices go to AddCheckDevActivity, and this screen finishes. Without one, a toast
     * is shown and the system Wi-Fi picker opens.
     */
    private void goSmartBind() {
        if (isNetworkAvailable()) {
            if (AddDeviceTypeManager.getInstance().isContainApMode()) {
                Intent intent = new Intent(AddBindmelinestateActivity.this, AddApWifiBindStep1Activity.class);
                intent.putExtra("devtype", AddDeviceTypeManager.getInstance().getDeviceType());
                startActivity(intent);
            } else {
                startActivity(new Intent(AddBindmelinestateActivity.this, AddCheckDevActivity.class));
            }
            finish();
        } else {
            initWifi();
        }
    }

    /**
     * Returns true only for a connected Wi-Fi or mobile network, and records which of the two in
     * Constants.netWakeType as a side effect. Any other network type, a missing service or an
     * exception yields false.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager mgr = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return false;
            }
            NetworkInfo activeNetInfo = mgr.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                // netWakeType: 1 = Wi-Fi, 0 = mobile data
                if (activeNetInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                    Constants.netWakeType = 1;
                    return true;
                } else if (activeNetInfo.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                    Constants.netWakeType = 0;
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onSuccInfo(DevInfomationBean bean) {
        // A non-null bean always updates device, even with no tap pending, so a later tap opens
        // the player directly. If the bean holds no device, the type check fails and
        // LivePlayActivity is chosen.
        if (bean != null) {
            device = bean.getDevice();
            if (onClick) {
                Intent intent = new Intent(this, device != null && device.getType() == 4
                        ? LiveNvrPlayActivity.class : LivePlayActivity.class);
                intent.putExtra("device_info", device);
                startActivity(intent);
                onClick = false;
                finish();
            }
        } else {
            // A null bean clears the pending flag, so the next tap can request again.
            onClick = false;
        }
    }

    @Override
    public void onError(String errorCode) {
        // The flag is cleared before the retry. As a result, after a "3000" error the repeated
        // fetch only stores the device and does not open the player, and the user must tap again.
        onClick = false;
        if ("3000".equals(errorCode)) {
            if (devInfomationHelper != null) {
                devInfomationHelper.getDevInfo(sn);
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (devInfomationHelper != null) {
            devInfomationHelper.onDestory();
        }
    }

    @OnClick({R.id.scan_go, R.id.goHomeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_go:
                // The first tap with no device sets the flag and requests. Taps made while that
                // request is pending return here without doing anything.
                if (device == null) {
                    if (onClick) {
                        return;
                    }
                    onClick = true;
                    devInfomationHelper.getDevInfo(sn);
                } else {
                    // Type 4 opens LiveNvrPlayActivity and any other type opens LivePlayActivity,
                    // each receiving the device as "device_info".
                    if (device != null && device.getType() == 4) {
                        Intent intent = new Intent(this, LiveNvrPlayActivity.class);
                        intent.putExtra("device_info", device);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, LivePlayActivity.class);
                        intent.putExtra("device_info", device);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
            case R.id.goHomeBtn:
                // Going home also finishes the QR screen if it is still on the stack, then this
                // screen.
                BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(AddQRcodeActivity.class.getName());
                finish();
                break;
            default:
                break;
        }
    }
}
