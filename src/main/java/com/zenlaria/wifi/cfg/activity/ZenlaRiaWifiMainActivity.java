/*
 * Lets the user pick a Wi-Fi network from a scan, either any network or only networks whose name
 * contains a fixed substring, once location permission and the GPS provider are both available.
 * Start-up, swipe-to-refresh and a return from a settings screen all go through initNewData. On
 * Android 6.0 and later it first checks fine location permission, then permissionCheck checks that
 * GPS is on, and only then does initData scan and fill the lists. The selectAll intent extra picks
 * the list mode once in onCreate, and both initViews and initData rely on that same value.
 * Choosing a network in full-list mode returns its name to the caller with result code 200 and
 * closes the screen.
 */
package com.zenlaria.wifi.cfg.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.dialog.LocationDlg;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.zenlaria.wifi.cfg.adapter.DeviceAdapter;
import com.zenlaria.wifi.cfg.adapter.WifiAdapter;
import com.zenlaria.wifi.cfg.utils.WifiUtils;

import java.util.ArrayList;
import java.util.List;

public class ZenlaRiaWifiMainActivity extends BaseActivity implements WifiAdapter.MOnClickListener {
    private String TAG = ZenlaRiaWifiMainActivity.class.getSimpleName();
    private DeviceAdapter mDeviceAdapter;
    private LinearLayout llNoWifiLay;
    private RecyclerView rlv;
    private SwipeRefreshLayout srl;
    private PermissionUtil permissionUtill;
    private LocationManager lm;
    TextView tvNoWifiList;
    private boolean isFrist;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy, so it is null
     * once the activity is destroyed.
     */
    public static ZenlaRiaWifiMainActivity instance;
    /**
     * 判断是全部的wifi还是接收的数据
     **/
    private boolean selectAll;
    /**
     * 记录wifi名称
     **/
    private List<String> mList = new ArrayList<>();
    /**
     * 全部wifi
     **/
    private List<ScanResult> mSRList = new ArrayList<>();
    /**
     * 5G的wifi
     **/
    private List<ScanResult> mSRList_5G = new ArrayList<>();
    /**
     * Only one of mWifiAdapter and mDeviceAdapter is created, depending on selectAll; the other
     * stays null, so later code must touch only the adapter that matches the mode.
     */
    private WifiAdapter mWifiAdapter;

    /**
     * Handled in onRequestPermissionsResult by calling loadData; none of the permission requests
     * made in this class use this code.
     */
    private final int WIFI_SCAN_PERMISSION_CODE = 2;
    /**
     * Set to true just before leaving for a settings screen so that onResume rescans on return;
     * every permission result resets it to false.
     */
    boolean isClickSetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.zenlaria_wifi_main_activity);
        setTvTitle(getString(R.string.wifi_config));
        // getBooleanExtra defaults to false, so a launch without this extra shows the filtered
        // device list.
        if (getIntent().getExtras() != null) {
            selectAll = getIntent().getBooleanExtra("selectAll", false);
        }

        // Views and adapters must exist before initNewData, because initData may run synchronously
        // and writes to llNoWifiLay and the adapter.
        initViews();
        isFrist = true;
        instance = this;
        initNewData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but the flag is still false then, so the scan
        // from onCreate is not repeated.
        if (isClickSetting) {
            initNewData();
        }

    }

    private void initNewData() {
        // Below Android 6.0 location permission is granted at install time, so the scan can start
        // with no runtime checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initData();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The explanatory dialog appears before the system prompt; its result comes back
                // under request code 100. Cancelling leaves the list empty until the user
                // refreshes.
                LocationDlg locationDlg = new LocationDlg(this);
                locationDlg.setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                    @Override
                    public void onPrivacyPolicyOk() {
                        ActivityCompat.requestPermissions(ZenlaRiaWifiMainActivity.this, new String[]{Manifest.permission
                                .ACCESS_FINE_LOCATION}, 100);
                    }

                    @Override
                    public void onPrivacyPolicyCancel() {

                    }
                });
                locationDlg.show();
            } else {
                permissionCheck();
            }
        }
    }

    /**
     * Unlike initNewData, this always shows the location dialog on 6.0 and later, without first
     * checking the permission, and then requests it through PermissionX instead of raw request
     * code 100.
     */
    public void loadData() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initData();
        } else {
            LocationDlg locationDlg = new LocationDlg(this);
            locationDlg.setOnPrivacyPolicyLinstener(new LocationDlg.OnPrivacyPolicyLinstener() {
                @Override
                public void onPrivacyPolicyOk() {
                    getPermission();
                }

                @Override
                public void onPrivacyPolicyCancel() {

                }
            });
            locationDlg.show();
        }
    }

    public void getPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        // PermissionX calls this when a rationale is due; the message names each
                        // denied permission and offers the app's permission settings page.
                        new RuleAlertDialog(ZenlaRiaWifiMainActivity.this).builder().setCancelable(false)
                                .setTitle(getString(R.string.tv_access_request))
                                .setMsg(getString(R.string.permission_refused_tip1) +
                                        getString(R.string.app_mn_name) +
                                        getString(R.string.permission_refused_tip2) + "\r\n" +
                                        PermissionUtil.transformText(ZenlaRiaWifiMainActivity.this, deniedList))
                                .setPositiveButton(getString(R.string.go_to_settings), v -> {
                                    PermissionUtil.toPermissionSetting(ZenlaRiaWifiMainActivity.this);
                                })
                                .setNegativeButton(getString(R.string.next_time_say), null)
                                .show();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean isAllGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // Only a full grant continues to the GPS check; any denial shows the same
                        // settings dialog as the rationale.
                        if (isAllGranted) {
                            permissionCheck();
                        } else {
                            new RuleAlertDialog(ZenlaRiaWifiMainActivity.this).builder().setCancelable(false)
                                    .setTitle(getString(R.string.tv_access_request))
                                    .setMsg(getString(R.string.permission_refused_tip1) +
                                            getString(R.string.app_mn_name) +
                                            getString(R.string.permission_refused_tip2) + "\r\n" +
                                            PermissionUtil.transformText(ZenlaRiaWifiMainActivity.this, deniedList))
                                    .setPositiveButton(getString(R.string.go_to_settings), v -> {
                                        PermissionUtil.toPermissionSetting(ZenlaRiaWifiMainActivity.this);
                                    })
                                    .setNegativeButton(getString(R.string.next_time_say), null)
                                    .show();
                        }
                    }

                });
    }


    /**
     * Second gate before scanning: the location permission is assumed granted, and only the state
     * of the GPS provider is checked here.
     */
    public void permissionCheck() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so a device with network location on but GPS off still
        // gets the dialog.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {//开了定位服务
            initData();
        } else {//没有开启GPS定位服务
            new RuleAlertDialog(this).builder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.notifyTitle))
                    .setMsg(getString(R.string.gpsNotifyMsg))
                    .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Marks the trip to location settings so that onResume runs the whole
                            // permission and GPS chain again when the user comes back.
                            isClickSetting = true;
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.label_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining to enable GPS closes the screen, since scanning cannot go
                            // on.
                            ZenlaRiaWifiMainActivity.this.finish();
                        }
                    })
                    .show();
        }
    }


    private void initViews() {
        llNoWifiLay = (LinearLayout) findViewById(R.id.ll_no_wifi_lay);
        rlv = (RecyclerView) findViewById(R.id.rlv);
        tvNoWifiList = (TextView) findViewById(R.id.tv_no_wifi_list);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapters share the activity's own list objects, mSRList and mList, and initData
        // later refills those same lists.
        if (selectAll) {
            removeDuplicateScanResult(mSRList);
            mWifiAdapter = new WifiAdapter(this, mSRList, true);
            rlv.setAdapter(mWifiAdapter);
            mWifiAdapter.setOnClickListener(this, selectAll);
        } else {
            mDeviceAdapter = new DeviceAdapter(this, mList);
            rlv.setAdapter(mDeviceAdapter);
        }
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        srl.setColorSchemeResources(R.color.style_blue_1_color, R.color.style_blue_2_color);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initNewData();
                // The spinner is stopped at once, because initNewData either scans synchronously
                // or only shows a dialog.
                srl.setRefreshing(false);
            }
        });
    }

    //删除重复wifi
    public void removeDuplicateScanResult(List<ScanResult> scanResultList) {
        // Keeps the first result for each SSID and removes later ones in place; j is decremented
        // after a removal because the following items shift down one slot. Example: SSIDs
        // [A,B,A,C,B] become [A,B,C,B] at i=0, then [A,B,C] at i=1.
        int len = scanResultList.size();
        for (int i = 0; i < len; i++) {
            ScanResult result1 = scanResultList.get(i);
            for (int j = i + 1; j < len; j++) {
                ScanResult result2 = scanResultList.get(j);
                if (result1.SSID.equals(result2.SSID)) {
                    scanResultList.remove(j);
                    len--;
                    j--;
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission answer ends a pending settings trip, so onResume will not rescan because
        // of it.
        isClickSetting = false;
        switch (requestCode) {
            case WIFI_SCAN_PERMISSION_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadData();
                } else {
                    finish();
                }
                break;
            // Result of the raw request made in initNewData: a grant continues to the GPS check.
            case 100: {
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    permissionCheck();
                } else {
                    // If the system no longer shows a rationale after a denial, the user chose not
                    // to be asked again, so only the settings page can grant the permission. An
                    // empty permissions array, as after an interrupted request, is handled like a
                    // plain denial.
                    if (permissions.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        LogUtil.i("Zenlaria", "被禁止");
                    } else {
                        LogUtil.i("Zenlaria", "被禁止且点了不再询问按钮");
                        new RuleAlertDialog(this).builder().setCancelable(false)
                                .setTitle(null)
                                .setMsg(getString(R.string.permission_ACCESS_COARSE_LOCATION))
                                .setPositiveButton(getString(R.string.go_to_settings), view -> {
                                    PermissionUtil.toPermissionSetting(this);
                                    // Flags the trip so that the permission and GPS chain runs
                                    // again in onResume after the user returns from settings.
                                    isClickSetting = true;
                                })
                                .setNegativeButton(getString(R.string.next_time_say), (v) -> {
                                    finish();
                                })
                                .show();
                    }
                }
                break;
            }


        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Rebuilds the lists from the latest scan results and switches between the list and the
     * empty-state layout. With Wi-Fi off, only the empty state and a toast are shown, and the old
     * list contents stay as they were.
     */
    private void initData() {
        LogUtil.i(TAG, "===================== getScanWifiInfo =====================");
        boolean isWiFiActive = WifiUtils.isWiFiActive(ZenlaRiaWifiMainActivity.this);
        if (isWiFiActive) {
            // All three lists are cleared before refilling, since the adapters hold these same
            // objects and a refresh would otherwise add duplicates.
            mList.clear();
            mSRList.clear();
            mSRList_5G.clear();
            List<ScanResult> scanResults = WifiUtils.getScanWifiInfo(this);
            for (ScanResult mScanResult : scanResults) {
                String wifiName = mScanResult.SSID;
                // Results with an empty SSID, such as hidden networks, are skipped in both modes.
                if (!TextUtils.isEmpty(wifiName)) {
                    if (selectAll) {
                        LogUtil.i(TAG, "WifiUtils ZenlaRiaWifiMainActivity : " + wifiName + " : " + mScanResult.frequency);
                        // Frequency is in MHz, so a 5 GHz channel such as 5180 gives "5180", which
                        // starts with "5" and goes to the 5G list, while 2437 stays in the 2.4 GHz
                        // list.
                        if (Integer.toString(mScanResult.frequency).startsWith("5")) {
                            mSRList_5G.add(mScanResult);
                        } else {
                            mSRList.add(mScanResult);
                        }
                    } else {
                        // Device mode keeps only names that contain this fixed substring;
                        // duplicate names are not removed from mList.
                        int contains = wifiName.contains("84E0F4200") == true ? 1 : 0;
                        if (contains == 1) {
                            mList.add(wifiName);
                        }
                    }
                }
            }
            // Duplicates are removed within each band separately, so an SSID broadcast on both
            // bands appears once per band.
            removeDuplicateScanResult(mSRList_5G);
            removeDuplicateScanResult(mSRList);

            LogUtil.i(TAG, "=====================WifiUtils  getScanWifiInfo end=====================" + mSRList.size());
            // The 5G results are appended after the 2.4 GHz results, so the full list shows 2.4
            // GHz networks first.
            mSRList.addAll(mSRList_5G);
            if (selectAll) {
                if (mSRList.size() != 0) {
                    llNoWifiLay.setVisibility(View.GONE);
                    mWifiAdapter.setData(mSRList);
                } else {
                    llNoWifiLay.setVisibility(View.VISIBLE);
                }
            } else {
                if (mList.size() != 0) {
                    llNoWifiLay.setVisibility(View.GONE);
                    mDeviceAdapter.setData(mList);
                } else {
                    llNoWifiLay.setVisibility(View.VISIBLE);
                }
            }

        } else {
            llNoWifiLay.setVisibility(View.VISIBLE);
            ToastUtils.MyToastCenter(getString(R.string.open_wifi_frist));
        }
    }


    @Override
    public void onWifiClick(String wiFiName) {
        Intent intent = new Intent();
        intent.putExtra("wifiName", wiFiName);
        // Returns the chosen SSID under the extra "wifiName" with result code 200, which the
        // calling screen must check for.
        setResult(200, intent);
        finish();
    }


}
