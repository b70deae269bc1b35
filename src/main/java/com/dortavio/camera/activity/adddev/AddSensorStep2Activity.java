/*
 * Second step of adding a sensor: finds nearby Wi-Fi networks whose SSID matches the sensor naming
 * rule, lists them, and connects the phone to the one the user picks before moving on to
 * AddWifiLoginActivity. A scan goes from loadData, which checks the location permission and GPS,
 * to loadWifiInfo, which filters scan results and retries a few times through MyHandler messages.
 * A broadcast receiver and an EventBus subscription keep the Wi-Fi name field in step with the
 * phone's current connection. The flags mNeedSearch and changeWifi, along with the list's view
 * tag, carry state between these callbacks, the handler messages and onResume.
 */
package com.dortavio.camera.activity.adddev;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.WifiAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.dialog.CustomDialog;
import com.dortavio.camera.dialog.LocationDlg;
import com.dortavio.camera.receiver.WifiReceiver;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.TranslateUtil;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSensorStep2Activity extends BaseActivity implements PopupWindow.OnDismissListener, WifiAdapter.OnItemClickListener, BaseActivity.OnBackClickListener  {
    @BindView(R.id.wifi_users)
    EditText wifiUsers;
    @BindView(R.id.wifi_name_hint)
    TextView wifiNameHint;
    @BindView(R.id.wifi_name_ll)
    LinearLayout wifiNameLl;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String TAG = AddSensorStep2Activity.class.getSimpleName();

    private PopupWindow popupWindow;

    /**
     * Request code matched in onRequestPermissionsResult to tell the location request apart from
     * others.
     */
    private final int LOCATION_CODE = 100;
    /**
     * Set when the user is sent to the system Wi-Fi picker; onResume then waits for a connection
     * before scanning again.
     */
    private boolean mNeedSearch = false;
    /**
     * MyHandler holds the activity only weakly, so delayed messages do not keep a destroyed
     * activity alive; messages still queued when the activity is destroyed are removed in onDestroy.
     */
    private MyHandler mHandler = new MyHandler(this);
    private WifiAdapter mAdapter;
    private List<ScanResult> mSRList = new ArrayList<>();
    private ScanResult mScanResult;
    private LoadingDialog loadingDialog;
    /**
     * True for 600 ms after the user confirms a network, so connection events in that window do
     * not close the loading dialog early.
     */
    private boolean changeWifi = false;
    private CustomDialog customDialog;
    private WifiReceiver wifiReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_add_sensor_step2);
        setTvTitle(getString(R.string.tv_connect_device_wifi));
        setBackClickListener(this);
        EventBus.getDefault().register(this);
        //注册监听
        IntentFilter intent = new IntentFilter();
        // Action strings for the network state, Wi-Fi on/off and connectivity broadcasts.
        intent.addAction("android.net.wifi.STATE_CHANGE");
        intent.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        wifiReceiver = new WifiReceiver();
        registerReceiver(wifiReceiver, intent);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and this activity share mSRList, which loadWifiInfo clears and refills.
        mAdapter = new WifiAdapter(this, mSRList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
        // The list starts hidden, and its tag records whether it is shown. TranslateUtil only
        // animates alpha, so click handling checks the tag rather than the view's visibility.
        recycler.setVisibility(View.INVISIBLE);
        recycler.setTag("INVISIBLE");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a return from the Wi-Fi picker the scan is delayed by one second (message 100)
        // with a loading dialog, because the connection may not be up yet.
        if (mNeedSearch) {
            loadingDialog.show();

            mHandler.sendEmptyMessageDelayed(100, 1000);
        } else {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending retry and reset messages so none of them run after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Matches the registration in onCreate.
        unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onWifiClick(final ScanResult scanResult) {
        mScanResult = scanResult;

        String wifiName = String.format(getString(R.string.tv_sure_to_bind_device), mScanResult.SSID);
        new RuleAlertDialog(this).builder().setTitle(getString(R.string.tip_title))
                .setMsg(wifiName)
                .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wifiUsers.setText(scanResult.SSID);
                        recycler.setTag("INVISIBLE");
                        TranslateUtil.setAlpha(recycler, 1.0f, 0.0f, 100, true);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        changeWifi = true;
                        // Sent before connecting, so the 600 ms window in which changeWifi
                        // suppresses the dialog dismissal starts at the tap.
                        mHandler.sendEmptyMessageDelayed(200, 600);
                        // Connects to the chosen network with a fixed password and the security
                        // type taken from its scan result. The loading dialog closes later from
                        // WifiReceivered once a connection event arrives after changeWifi has been
                        // reset.
                        WifiConfiguration wifiConfiguration = WifiUtils.createWifiConfiguration(AddSensorStep2Activity.this, mScanResult.SSID, "12345678", WifiUtils.getType(mScanResult));
                        WifiUtils.connect2Wifi(AddSensorStep2Activity.this, wifiConfiguration);
                    }
                })
                .setNegativeButton(getString(R.string.cancel_text),null).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WifiReceivered(WifiReceiver.WifiResult wifiResult) {
        if (!wifiResult.isOpen()) {
            wifiUsers.setText("");
        } else {
            if(wifiResult.isConnected()){
                if(!TextUtils.isEmpty(wifiResult.getSsid())){
                    wifiUsers.setText(wifiResult.getSsid());
                }
                // While changeWifi is set, a connection event is taken to come from before the
                // switch, and the loading dialog stays open.
                if(!changeWifi){
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

            }else{
                wifiUsers.setText("");
            }
        }
    }

    public void loadData() {
        // Each fresh scan request resets the retry budget that loadWifiInfo counts down.
        searchTime = 4;
        // Before Android 6.0 location is not a runtime permission, so the GPS check is skipped as
        // well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadWifiInfo();
            return;
        }
        int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // An explanation dialog is shown before the system request; cancelling it leaves the
            // list empty until the next loadData.
            new LocationDlg(AddSensorStep2Activity.this).setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                @Override
                public void onPrivacyPolicyOk() {
                    ActivityCompat.requestPermissions(AddSensorStep2Activity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_CODE);
                }

                @Override
                public void onPrivacyPolicyCancel() {

                }
            }).show();
        } else {
            permissionCheck();
        }
    }

    public void permissionCheck() {
        // Scan results need location enabled, so without the GPS provider the user is sent to
        // location settings. onResume calls loadData again on return.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            loadWifiInfo();
        } else {
            RuleAlertDialog builder = new RuleAlertDialog(this).builder()
                    .setCancelable(false).setTitle(getString(R.string.notifyTitle)).setMsg(getString(R.string.gpsNotifyMsg)).setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            builder.setNegativeButton(getString(R.string.label_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is handled here, with a dialog that leads to the app's settings; a grant
        // does not call permissionCheck from this method.
        if (requestCode == LOCATION_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.apply_for_permission_to_call)).setTitleAlignStyle(Gravity.LEFT)
                    .setMsg(getString(R.string.call_phone_per)).setMsgAlignStyle(Gravity.LEFT)
                    .setPositiveButton(getString(R.string.go_to_settings), (v) -> PermissionUtil.toPermissionSetting(this))
                    .setNegativeButton(getString(R.string.next_time_say), null).show();
        }
    }

    /**
     * Retry budget: loadData sets 4, and each loadWifiInfo call takes one. With no match the calls
     * leave 3, 2, 1 and 0, and only the first three schedule a retry, so there are at most four
     * scans.
     */
    private int searchTime = 4;
    private void loadWifiInfo() {
        searchTime--;
        // Waiting for a connection calls loadData again through message 100, which resets
        // searchTime, so this wait repeats every second until Wi-Fi connects.
        if (mNeedSearch) {
            if(!WifiUtils.isWifiConnect(this)){
                LogUtil.i(TAG,"还没有连上wifi");
                mHandler.sendEmptyMessageDelayed(100, 1000);
                return;
            }else{
                LogUtil.i(TAG,"已经连上wifi");
                mNeedSearch = false;
                loadingDialog.dismiss();
            }
        }
        if (WifiUtils.isWiFiActive(this)) {
            List<ScanResult> scanList = WifiUtils.getScanWifiInfo(this);
            LogUtil.i(TAG,"================= ScanResult ===================");
            // The list is rebuilt from scratch each scan, so networks that vanished are dropped.
            mSRList.clear();
            for (ScanResult scanResult : scanList) {
                String SSID = scanResult.SSID;
                LogUtil.i(TAG,"ScanResult SSID : "+SSID+"   |  "+scanResult.capabilities);
                // Keeps only sensor networks: an SSID of exactly 13 characters with the prefix
                // "prilalix-", which leaves six characters after it. The next-button check uses the
                // same rule.
                if (!TextUtils.isEmpty(SSID) && SSID.startsWith("prilalix-") && SSID.length() == 13 ) {
                    mSRList.add(scanResult);
                }
            }
            // On a match the first network becomes mScanResult, the list fades in, and the arrow
            // icon turns up.
            if (mSRList.size() > 0) {
                mAdapter.refreshDate(mSRList);
                mScanResult = mSRList.get(0);
                recycler.setTag("VISIBLE");
                TranslateUtil.setAlpha(recycler, 0.0f, 1.0f, 500, true);
                wifiNameHint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.login_btn_up, 0, 0, 0);
            } else {
                // Retries go through message 101 straight to loadWifiInfo, so the counter is not
                // reset and the permission is not checked again.
                if(searchTime > 0){
                    LogUtil.i(TAG,"============ try loadWifiInfo =============");
                    mHandler.sendEmptyMessageDelayed(101, 200);
                }
            }
        } else {
            new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.notifyTitle)).setMsg(getString(R.string.tv_open_wifi_hotspot_first))
                    .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is set before leaving so that onResume waits for a
                            // connection when the user comes back from the picker. Cancel closes
                            // this screen.
                            AddSensorStep2Activity.this.mNeedSearch = true;
                            Intent intent = new Intent();
                            intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                            startActivity(intent);
                        }
                    }).setNegativeButton(getString(R.string.label_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddSensorStep2Activity.this.finish();
                }
            }).show();
        }
    }

    /**
     * Message codes: 100 runs loadData, 101 runs loadWifiInfo, and 200 ends the changeWifi window.
     * The handler is created on the main thread, so its messages run there.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddSensorStep2Activity> mActivity;

        public MyHandler(AddSensorStep2Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the activity has been collected is ignored.
            if (mActivity.get() != null) {
                if (msg.what == 100) {
                    mActivity.get().loadData();
                } else if(msg.what == 101){
                    mActivity.get().loadWifiInfo();
                }else if (msg.what == 200){
                    LogUtil.i("AddSensorStep2Activity","msg.what == 200");
                    mActivity.get().changeWifi = false;
                }
            }
        }
    }


    @Override
    public void onDismiss() {
        // Resets the arrow icon to the down state when the popup closes.
        wifiNameHint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.login_btn_down, 0, 0, 0);
    }

    @OnClick({R.id.btn_next, R.id.wifi_users, R.id.wifi_name_ll})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String wifiName=wifiUsers.getText().toString().trim();

                // Same SSID rule as the scan filter: non-empty, starts with "prilalix-", 13
                // characters long. For example "prilalix-A1B2" has 13 characters and passes, while
                // "prilalix-A1B" has 12 and is rejected.
                if(TextUtils.isEmpty(wifiName) || !wifiName.startsWith("prilalix-") || wifiName.length()!=13){
                    ToastUtils.MyToastCenter(getString(R.string.tv_please_select_correct_WIFI));
                }else{
                    new RuleAlertDialog(this).builder().setTitle(getString(R.string.tip_title))
                            .setMsg(getString(R.string.tv_confirm_phone_connected_sensor_WIFI))
                            .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AddSensorStep2Activity.this, AddWifiLoginActivity.class);
                                    startActivity(intent);
                                    AddSensorStep2Activity.this.finish();
                                }
                            }).show();
                }
                break;
            case R.id.wifi_users:
                // Tapping the name field hides the list if the tag says it is shown; otherwise it
                // runs a fresh scan, which shows the list again only if it finds matches.
                if ("VISIBLE".equals(recycler.getTag().toString())) {
                    recycler.setTag("INVISIBLE");
                    TranslateUtil.setAlpha(recycler, 1.0f, 0.0f, 500, true);
                    wifiNameHint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.login_btn_down, 0, 0, 0);
                } else {
                    loadData();
                }
                break;
            case R.id.wifi_name_ll:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }


    @Override
    public void onBackClick() {
        initDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3, new CustomDialog.onBtnCancelListener() {
                @Override
                public void onCancel() {
                    // Leaving this step removes the sensor Wi-Fi through WifiUtils before the
                    // screen closes. The dialog is created once and reused, as in step 1.
                    WifiUtils.removeSensorWifi(AddSensorStep2Activity.this);
                    customDialog.dismiss();
                    finish();
                }
            });
            if (!isFinishing()) {
                customDialog.show();
            }
            return;
        }
        if (!isFinishing()) {
            customDialog.show();
        }
    }
}
