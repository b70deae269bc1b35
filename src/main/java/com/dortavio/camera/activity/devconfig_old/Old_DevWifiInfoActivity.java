/*
 * Shows a camera device's network details: the network name, signal percentage and IP from the
 * device's base info, plus a partly masked server address from its server info. onCreate reads the
 * DevicesBean extra and fills the screen from any WifiSignBean cached in GlobalSignalManager. It
 * then starts the server lookup, restores the per-device switch state from SharedPreferUtils and
 * fetches fresh base info. Both native queries run on plain background threads and post view
 * updates back with runOnUiThread, and the refresh button repeats the base info fetch and caches
 * the parsed result.
 */
package com.dortavio.camera.activity.devconfig_old;

import RENVERA.MNJni;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.StartdevLive;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;

public class Old_DevWifiInfoActivity extends BaseActivity {
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.wifi_singal)
    TextView wifiSingal;
    @BindView(R.id.bt_save_album)
    Button btSaveAlbum;
    @BindView(R.id.tv_network_delay_view)
    TextView tvNetworkDelayView;
    @BindView(R.id.tv_connect_server_view)
    TextView tvConnectServerView;
    @BindView(R.id.tv_suggest_view)
    TextView tvSuggestView;
    @BindView(R.id.tv_network_type_view)
    TextView tvNetworkTypeView;
    @BindView(R.id.ll_singnal_lay)
    LinearLayout llSingnalLay;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.breathing_wifi)
    ImageView breathingWifi;
    @BindView(R.id.textView1s)
    TextView textView1s;
    @BindView(R.id.net_type)
    TextView netType;
    @BindView(R.id.net_tips)
    TextView netTips;
    @BindView(R.id.tv_4g_version_model)
    TextView tv4gVersionModel;

    /**
     * Shown while refreshWifiState runs and dismissed from its background thread through dimiss.
     * onDestroy nulls it, and the null check in dimiss depends on that.
     */
    private LoadingDialog loadingDialog;
    private String TAG = Old_DevWifiInfoActivity.class.getSimpleName();
    /**
     * Read once in onCreate; later refreshes update the global cache and the views but not this
     * field.
     */
    private WifiSignBean mWifiSignBean;
    private DevicesBean mDevicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_wifi_info);
        setTvTitle(getString(R.string.tv_internet_Information));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        // The intent must carry a DevicesBean under this key, because every later step reads its
        // sn, type or authority without a null check.
        mDevicesBean = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        // For device types 5, 13 and 17 the labels switch to the net_* string resources; other
        // types keep the layout's texts.
        if (mDevicesBean.getType() == 5 || mDevicesBean.getType() == 13 || mDevicesBean.getType() == 17) {
            tvWifi.setText(getString(R.string.net_sign));
            netType.setText(getString(R.string.net_connect));
            netTips.setText(getString(R.string.net_tip));
            textView1s.setText(getString(R.string.net_4g_tip));
        }

        // Cached values are shown at once, before the refresh at the end of onCreate replaces
        // them.
        mWifiSignBean = GlobalSignalManager.getInstance().getSignalInfoForSn(mDevicesBean.getSn(), false);
        getDevEts();
        if (mWifiSignBean != null) {
            setWifiSingal(mWifiSignBean);
        }

        // The state defaults to on when nothing is stored for this serial number. The tag mirrors
        // the state so onClick can toggle it without reading preferences again.
        String status = SharedPreferUtils.read("devWifiSignal", mDevicesBean.getSn(), "on");
        if ("on".equals(status)) {
            breathingWifi.setImageResource(R.mipmap.st_switch_on);
            breathingWifi.setTag("on");
        } else {
            breathingWifi.setImageResource(R.mipmap.st_switch_off);
            breathingWifi.setTag("off");
        }

        refreshWifiState();
    }

    /**
     * On a background thread, opens the link to the device (passing whether authority is
     * non-zero), pauses 400 ms, reads its server info and posts the display work to the UI thread.
     */
    private void getDevEts() {
        new Thread(() -> {
            StartdevLive.goLink(mDevicesBean.getSn(), mDevicesBean.getAuthority() != 0);
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            MNJni.MNServerInfo serverInfo = MNJni.GetDeviceServerInfo(mDevicesBean.getSn(), new MNJni.MNServerInfo());
            runOnUiThread(() -> {
                // For type 3 devices the server view is left as the layout has it.
                if (mDevicesBean.getType() != 3) {

                    LogUtil.i(TAG, "MNServerInfo dev EtsIP:" + serverInfo.EtsIP);
                    LogUtil.i(TAG, "MNServerInfo dev IdmIP:" + serverInfo.IdmIP);
                    LogUtil.i(TAG, "MNServerInfo dev p2p type:" + serverInfo.P2pType);
                    String idmdomain = serverInfo.IdmDomain;
                    String etsdomain = serverInfo.EtsDomain;
                    LogUtil.i(TAG, "MNServerInfo dev ets domain:" + etsdomain);
                    LogUtil.i(TAG, "MNServerInfo dev idm domain:" + idmdomain);
                    // Replaces a null address with a non-null placeholder before it is validated.
                    String etsIp = serverInfo.EtsIP == null ? "null" : serverInfo.EtsIP;
                    if (PatternVerify.isLegalIp(etsIp)) {
                        // Show only the first and last octet of the server address
                        String[] ips = etsIp.split("\\.");
                        // For an address a.b.c.d the view shows a.*.*.d.
                        String connectServerIp = ips[0] + ".*.*." + ips[3];
                        tvConnectServerView.setText("" + connectServerIp);
                    } else {
                        tvConnectServerView.setText(getString(R.string.net_not_get));

                    }
                }
            });
        }).start();
    }

    /**
     * Updates the views only when the bean reports a result and carries params; otherwise the
     * screen keeps what it already shows. The view work is posted with runOnUiThread, so the
     * background refresh thread can call this method.
     */
    private void setWifiSingal(WifiSignBean wifiSignBean) {
        if (wifiSignBean == null) return;
        if (wifiSignBean.isResult() && wifiSignBean.getParams() != null) {
            runOnUiThread(() -> {
                // Exceptions in this block are printed and swallowed, so a failure partway through
                // leaves the earlier views updated.
                try {
                    String ip = wifiSignBean.getParams().getIpAddr();
                    int singal = wifiSignBean.getParams().getWifiSignal();

                    tvNetworkTypeView.setText(wifiSignBean.getParams().getWifiId());
                    wifiSingal.setText(singal + "%");
                    tvNetworkDelayView.setText(ip);
                    LogUtil.i("tttt", ip);

                    // Picks the advice text by signal percentage: below 67 gives the first
                    // message, 67 to 74 the second, and 75 or more the third. For example, 70
                    // fails singal < 67 and passes singal < 75, which gives
                    // tv_current_wifi_network2.
                    if (singal < 67) {
                        tvSuggestView.setText(R.string.tv_current_wifi_network1);
                    } else if (singal < 75) {
                        tvSuggestView.setText(R.string.tv_current_wifi_network2);
                    } else if (singal < 80) {
                        tvSuggestView.setText(R.string.tv_current_wifi_network3);
                    } else {
                        tvSuggestView.setText(R.string.tv_current_wifi_network3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            });
        }
    }


    /**
     * Both the refresh button and the switch image come here, and the switch statement tells them
     * apart by id.
     */
    @OnClick({R.id.bt_save_album, R.id.breathing_wifi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.breathing_wifi:
                // The tag, not the image, holds the current state. Each tap writes the opposite
                // value to preferences, then sets the image and tag to match.
                String tag = (String) breathingWifi.getTag();
                if ("on".equals(tag)) {
                    SharedPreferUtils.write("devWifiSignal", mDevicesBean.getSn(), "off");
                    breathingWifi.setImageResource(R.mipmap.st_switch_off);
                    breathingWifi.setTag("off");
                } else {
                    SharedPreferUtils.write("devWifiSignal", mDevicesBean.getSn(), "on");
                    breathingWifi.setImageResource(R.mipmap.st_switch_on);
                    breathingWifi.setTag("on");
                }
                break;
            case R.id.bt_save_album:
                // Runs the same fetch as onCreate, including showing the loading dialog again.
                refreshWifiState();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog on the calling UI thread. Then, on a new thread, it asks the native layer
     * for the device's base info with 10 as the second argument and parses the JSON into a
     * WifiSignBean.
     */
    private void refreshWifiState() {
        loadingDialog.show();
        new Thread(() -> {
            try {
                String wifiInfo = MNJni.GetDeviceBaseInfo(mDevicesBean.getSn(), 10);
                if (!TextUtils.isEmpty(wifiInfo)) {
                    wifiInfo = wifiInfo.trim();
                    LogUtil.i("refreshWifiState", "wifiInfo" + wifiInfo);

                    // Checked again after trim because a string of only spaces passes isEmpty but
                    // is empty once trimmed.
                    if (!"".equals(wifiInfo)) {
                        WifiSignBean wifiSignBean3 = new Gson().fromJson(wifiInfo, WifiSignBean.class);
                        // Caching the bean before display lets the next opening of this screen
                        // show it straight away.
                        GlobalSignalManager.getInstance().setSignalInfoForSn(mDevicesBean.getSn(), wifiSignBean3); // Cache it
                        setWifiSingal(wifiSignBean3);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i("refreshWifiState", "Exception");

            }
            // Reached after success, after an empty reply and after a caught exception, so the
            // dialog is closed in each of those cases.
            dimiss();
        }).start();
    }


    /**
     * Posts the dismissal to the UI thread, where the null check covers a dialog that onDestroy
     * has already cleared.
     */
    public void dimiss() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the dialog here makes a later dimiss from a still-running refresh thread skip
        // it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


}
