/*
 * Shows the battery level and charging state of one camera device, and refreshes it on request.
 * processExtraData finds the device in the "devicesBean" extra, or in the "push_info" extra when
 * that is missing. If GlobalBatteryManager holds a cached entry for the device, it fills the
 * screen from that, then calls onViewClicked to ask DevPowerManager for fresh state. A good answer
 * in onGetPowerStateCallBack updates the view and the cache. An empty, failed or error answer
 * falls back to MNKit.getBatteryBySn, whose callbacks update the view without caching.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevPowerManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.DeviceBatteryBean;
import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.MBatteryBean;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.presenter.utils.MNKit;
import com.dortavio.camera.presenter.viewinface.MNKitInterface;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

/**
 * 电池电量信息
 */
public class BatteryPowerActivity extends BaseActivity implements BaseActivity.OnBackClickListener,MNKitInterface.GetBatteryCallBack, DevSetInterface.GetPowerStateCallBack {
    private  String TAG = BatteryPowerActivity.class.getSimpleName();
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_low_battery_warning)
    TextView tvLowBatteryWarning;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    @BindView(R.id.tv_battery_status)
    TextView tvBatteryStatus;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    private LoadingDialog loadingDialog;
    DevPowerManager powerManager;
    /**
     * Static handle returned by getInstance. It is null until processExtraData gets past its push
     * check and again after onDestroy, so callers must check for null.
     */
    private static BatteryPowerActivity instance;
    /**
     * Device serial sent to both battery queries. It stays empty when neither extra supplies one.
     */
    private String mSn = "";
    /**
     * Set only on the devicesBean path. When it is null, fresh battery state is shown but not
     * written to GlobalBatteryManager, because that cache is keyed by device id.
     */
    DevicesBean mDevicesBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_battery_power);
        setTvTitle(getString(R.string.tv_battery_power));
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(TAG,"-- onNewIntent --");
        // Replacing the stored intent makes getIntent in processExtraData read the new extras
        // instead of the ones from the first launch.
        setIntent(intent);
        processExtraData();
    }

    public static BatteryPowerActivity getInstance() {
        return instance;
    }

    /**
     * 是否是华为推送点击入口
     */
    public void processExtraData() {
        //获取华为 push 消息
        if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)) {
            PushInfoBean pushInfoBean = HuaWeiPushClickManager.getInstance().ConvertPushInfoBean(this, BatteryPowerActivity.class, new HuaWeiPushClickManager.OnPushFinishListener() {
                @Override
                public void PushFinish() {
                    BatteryPowerActivity.this.finish();
                }
            });
            // When the push cannot be turned into a PushInfoBean, setup stops here and instance,
            // the dialog, the power manager and the back listener are not set by this call.
            if(null == pushInfoBean)
            {
                return;
            }
        }
        instance = this;
        setBackClickListener(this);
        loadingDialog = new LoadingDialog(this);
        powerManager = new DevPowerManager(this);
        DevicesBean devicesBean = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        mDevicesBean = devicesBean;
        if(devicesBean != null) {
            mSn = devicesBean.getSn();
            // Cached state fills the view before the fresh query below answers.
            DeviceBatteryBean.BatteryBean batteryBean = GlobalBatteryManager.getInstance().getBatteryStateById(mDevicesBean.getId());
            if(batteryBean != null){
                setCurrentView(batteryBean.isCharging(), batteryBean.getPercent());
            }
            onViewClicked();
        }
        else
        {
            // Without a devicesBean, a push extra may still name the device by serial. If neither
            // extra is present, no query is sent.
            PushInfoBean pushInfoBean = (PushInfoBean) getIntent().getSerializableExtra("push_info");
            if(null != pushInfoBean)
            {
                onPushClick(pushInfoBean);
            }
        }
    }

    public void onPushClick(PushInfoBean pushInfoBean)
    {
        mSn = pushInfoBean.getDeviceSn();
        onViewClicked();
    }
    
    /**
     * Sets the status text from isCharging, and shows the low-battery warning with the charging
     * suggestion when percentage is 25 or less. For example, 25 shows the warning, while 26 hides
     * it, shows the usage suggestion and sets the level text to "26%".
     */
    public void setCurrentView(boolean isCharging, int percentage){
        if (isCharging) {
            tvBatteryStatus.setText(getString(R.string.tv_low_battery_charging));
        } else {
            tvBatteryStatus.setText(getString(R.string.tv_low_battery_using));
        }
        if (percentage > 25) {
            tvSuggest.setText(getString(R.string.tv_low_battery_using_suggest));
            tvLowBatteryWarning.setVisibility(View.GONE);
        } else {
            tvSuggest.setText(getString(R.string.tv_low_battery_charging_suggest));
            tvLowBatteryWarning.setVisibility(View.VISIBLE);
        }
        tvBattery.setText(percentage + "%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // powerManager is null here if processExtraData returned early and refresh was never
        // tapped.
        if(powerManager != null){
            powerManager.onRelease();
        }
        // Cleared so that getInstance no longer returns a destroyed activity.
        instance = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    public void onBackClick() {
        // Starts HomeActivity first when no instance of it exists, so finishing this screen still
        // leaves the home screen to return to.
        if (HomeActivity.getInstance() == null) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackClick and returns true, so the default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.bt_Refresh)
    public void onViewClicked() {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // Recreated when missing, for example after the early return in processExtraData. This
            // activity is passed in as the callback target for getPowerState.
            if(null == powerManager)
            {
                powerManager =  new DevPowerManager(this);
            }
            powerManager.getPowerState(mSn);
    }

    @Override
    public void onGetBatterySuc(MBatteryBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only the first entry of the battery list is shown. A null bean or a null or empty list
        // leaves the view unchanged.
        if(bean!=null && bean.getBattery()!= null && bean.getBattery().size() != 0){
            MBatteryBean.BatteryBean batteryBean = bean.getBattery().get(0);
            setCurrentView(batteryBean.isCharging(), batteryBean.getPercent());
        }
    }

    @Override
    public void onGetBatteryFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetPowerStateCallBack(DeviceBatteryBean bean) {
        LogUtil.i(TAG,"==获取电池电量 onGetPowerStateCallBack ==" + new Gson().toJson(bean));
        // The dialog is dismissed only in this branch. On the fallback path it stays up until
        // onGetBatterySuc or onGetBatteryFailed dismisses it.
        if (bean != null && bean.isResult() && bean.getParams() != null && bean.getParams().size() != 0){
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            DeviceBatteryBean.BatteryBean batteryBean = bean.getParams().get(0);
            if(null != batteryBean)
            {
                setCurrentView(batteryBean.isCharging(), batteryBean.getPercent());
            }
            //本地保存电池预警
            if(mDevicesBean != null && batteryBean != null){
                // Cached per device id so that processExtraData can show this state right away the
                // next time this device is opened.
                GlobalBatteryManager.getInstance().setBatteryStateForId(mDevicesBean.getId(), batteryBean);
            }
        } else {
            // A false result, a null bean or empty params all fall back to the MNKit query by
            // serial.
            MNKit.getBatteryBySn(mSn,this);
        }
    }

    @Override
    public void onGetPowerStateCallBackErr() {
        LogUtil.i(TAG,"==获取电池电量 onGetPowerStateCallBackErr ==");
        // An error takes the same fallback as an unusable answer.
        MNKit.getBatteryBySn(mSn,this);
    }
}
