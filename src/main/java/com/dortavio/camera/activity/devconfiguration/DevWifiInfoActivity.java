/*
 * Shows a device's network details: signal percentage, network type, the text in the delay row, a
 * masked server address and a suggestion message. The data comes either from a WifiSignBean passed
 * in the intent or from baseInfoManager.GetDeviceBaseInfo, whose callback feeds setWifiSingal.
 * getDevEts runs separately on a worker thread and posts the server address back to the UI thread.
 * Battery devices register with MNRingProcessor so that OnDevOnline can fetch again once the
 * device is reachable. Leaving the screen returns the last parsed signal to the caller with result
 * code 20.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNJni;
import RENVERA.MNRingProcessor;
import RENVERA.inface.IMNRingFace;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.DeviceBaseInfoManager;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.StartdevLive;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.presenter.DoorWakeUpHeper;
import com.dortavio.camera.presenter.viewinface.DoorWakeUpView;
import com.dortavio.camera.tools.GlobalSignalManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

public class DevWifiInfoActivity extends BaseActivity implements
        DevSetInterface.DeviceBaseInfoCallBack, BaseActivity.OnBackClickListener,
        IMNRingFace, DoorWakeUpView {
    private String TAG = DevWifiInfoActivity.class.getSimpleName();
    private DeviceBaseInfoManager baseInfoManager;
    private  WifiSignBean mWifiSignBean;
    /**
     * Last signal percentage parsed by setWifiSingal and returned as "devSignal" when leaving; it
     * stays 0 if no successful response arrived.
     */
    int signal;
    /**
     * Shown while a request is pending and dismissed by either base-info callback; onDestroy sets
     * it to null, so dimiss checks for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Only created for battery devices, so refreshWifiState's wake-up branch depends on that.
     */
    private DoorWakeUpHeper doorWakeUpHeper;
    private DevicesBean mDevicesBean;

    @BindView(R.id.breathing_wifi)
    ImageView breathingWifi;
    @BindView(R.id.net_type)
    TextView netType;
    @BindView(R.id.net_tips)
    TextView netTips;
    @BindView(R.id.textView1s)
    TextView textView1s;
    @BindView(R.id.tip_wifi_type)
    LinearLayout tipWifiType;
    @BindView(R.id.net_swtch)
    RelativeLayout netSwtch;
    @BindView(R.id.tv_gmobule)
    TextView tvGmobule;

    @BindView(R.id.wifi_quality)
    TextView wifiQuality;
    @BindView(R.id.ll_quality_tip)
    LinearLayout llQualityTip;

    @BindView(R.id.wifi_singal)
    TextView wifiSingal;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;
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
    @BindView(R.id.tv_4g_version_model)
    TextView tv4gVersionModel;
    @BindView(R.id.rl_4g_version_lay)
    RelativeLayout rl4gVersionLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_dev_wifi_info);
        setTvTitle(getString(R.string.tv_internet_Information));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);
        baseInfoManager = new DeviceBaseInfoManager(this);
        setBackClickListener(this);

        // The intent must carry "devicesBean", because getSn() is called on it right below without
        // a null check.
        mDevicesBean = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        AbilityTools.isNewProtocol(mDevicesBean, true);
        // The switch state is stored per serial number and defaults to "on" when nothing has been
        // written yet; the view tag mirrors it, and onClick reads the tag.
        if ("on".equals(SharedPreferUtils.read("devWifiSignal", mDevicesBean.getSn(), "on"))) {
            breathingWifi.setImageResource(R.mipmap.st_switch_on);
            breathingWifi.setTag("on");
        } else {
            breathingWifi.setImageResource(R.mipmap.st_switch_off);
            breathingWifi.setTag("off");
        }
        rl4gVersionLay.setVisibility(View.GONE);

        // 4G-capable devices get the cellular labels and lose the network-switch row.
        if (AbilityTools.isFourGEnable(mDevicesBean)) {
            tvWifi.setText(getString(R.string.net_sign));
            netTips.setText(getString(R.string.net_tip));
            textView1s.setText(getString(R.string.net_4g_tip));
            netTips.setVisibility(View.GONE);
            netSwtch.setVisibility(View.GONE);
        }

        if (mDevicesBean.getType() == 4) {
            netTips.setVisibility(View.GONE);
            netSwtch.setVisibility(View.GONE);
        }

        if (mDevicesBean.getType() == 11) {
            tipWifiType.setVisibility(View.GONE);
        }

        mWifiSignBean = (WifiSignBean) getIntent().getSerializableExtra("wifiSignBean");
        if (AbilityTools.isBatteryDev(mDevicesBean)) {
            MNRingProcessor.getInstance().register(this);
            doorWakeUpHeper = new DoorWakeUpHeper(this);
            doorWakeUpHeper.setDoorWakeUpData(mDevicesBean.getSn());
                // Devices with online state 2 get a 60-second dialog timeout instead of the
                // default.
                if (mDevicesBean.getOnline() == 2) {
                    loadingDialog.setTimeOut(60000);
                }
        }

        // A prefetched bean only needs the server address; without one, the full refresh also
        // shows the dialog and asks the device for its base info.
        if (mWifiSignBean != null) {
            getDevEts();
            setWifiSingal(mWifiSignBean);
        } else {
            refreshWifiState();
        }
    }

    private void getDevEts() {
        // goLink and the native server-info query run off the UI thread; only the view updates are
        // posted back with runOnUiThread.
        new Thread(() -> {
            try {
                if (mDevicesBean == null) {
                    return;
                }

                String serialNumber = mDevicesBean.getSn();
                StartdevLive.goLink(serialNumber, mDevicesBean.getAuthority() != 0);
                try {
                    // Waits 200 ms after goLink before querying the server info for the same
                    // serial number.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MNJni.MNServerInfo mnServerInfo = new MNJni.MNServerInfo();
                MNJni.MNServerInfo info = MNJni.GetDeviceServerInfo(serialNumber, mnServerInfo);
                runOnUiThread(()-> {
                    // Device type 3 skips the server-address display, leaving the view's existing
                    // text.
                    if (mDevicesBean.getType() != 3) {
                        LogUtil.i(TAG, "MNServerInfo dev EtsIP:" + info.EtsIP);
                        LogUtil.i(TAG, "MNServerInfo dev IdmIP:" + info.IdmIP);
                        LogUtil.i(TAG, "MNServerInfo dev p2p type:" + info.P2pType);

                        String idmDomain = info.IdmDomain;
                        String etsDomain = info.EtsDomain;
                        LogUtil.i(TAG, "MNServerInfo dev ets domain:" + etsDomain);
                        LogUtil.i(TAG, "MNServerInfo dev idm domain:" + idmDomain);
                        // A null address becomes the text "null" so isLegalIp gets a string and
                        // the "not available" branch is taken.
                        String ets_ip = info.EtsIP != null ? info.EtsIP : "null";
                        boolean legalIp = PatternVerify.isLegalIp(ets_ip);
                        if (legalIp) {
                            // Show only the first and last octet of the server address
                            String[] split = ets_ip.split("\\.");
                            String connectServerIp = split[0] + ".*.*." + split[3];

                            tvConnectServerView.setText(connectServerIp);
                        } else {
                            tvConnectServerView.setText(getString(R.string.net_not_get));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    private void setWifiSingal(WifiSignBean response) {
        // A failed or parameter-less response changes nothing, so the screen keeps whatever it
        // showed before.
        if (response.isResult() && response.getParams() != null) {
            try {
                // The IP address field is what fills the delay row below.
                String p2p_type = response.getParams().getIpAddr();
                signal = response.getParams().getWifiSignal();
                String networkType = response.getParams().getWifiId();
                tvNetworkTypeView.setText(networkType);
                wifiSingal.setText(signal+"%");
                tvNetworkDelayView.setText(p2p_type);
                LogUtil.i(TAG, p2p_type + ",," + signal);
                // Link-mode layout and the suggestion text are applied only when the response
                // belongs to this device's serial number; otherwise only the three rows above
                // change.
                if (mDevicesBean.getSn().equals(response.getParams().getDeviceSn())) {
                    int linkMode = response.getParams().getLinkMode();
                    // Mode 1 keeps the wifi id as the type text, mode 2 shows the cable text and
                    // hides the switch, modes 3 and 4 show the 5G or mobile text, and any other
                    // mode falls back to the wifi id.
                    switch (linkMode) {
                        case 1:
                            break;
                        case 2:
                            netTips.setVisibility(View.GONE);
                            netSwtch.setVisibility(View.GONE);
                            tvNetworkTypeView.setText(getString(R.string.net_type_Cable));
                            if (AbilityTools.isFourGEnable(mDevicesBean)) {
                                netType.setVisibility(View.GONE);
                                tvNetworkTypeView.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                        case 4:
                            if (AbilityTools.is5GEnable(mDevicesBean)) {
                                tvNetworkTypeView.setText(getString(R.string.g5_traffic));
                            } else {
                                tvNetworkTypeView.setText(getString(R.string.net_type_mobile));
                            }
                            break;
                        default:
                            tvNetworkTypeView.setText(networkType);
                            break;
                    }
                    String gmoduleVer = response.getParams().getGmoduleVer();
                    // The module-version row starts hidden in onCreate and appears only for a
                    // non-empty version string.
                    if (gmoduleVer != null && !"".equals(gmoduleVer)) {
                        rl4gVersionLay.setVisibility(View.VISIBLE);
                        tv4gVersionModel.setText(gmoduleVer);
                        if (AbilityTools.is5GEnable(mDevicesBean)) {
                            tvGmobule.setText(getString(R.string.g5_traffic));
                        } else {
                            tvGmobule.setText(getString(R.string.net_gmogl));
                        }
                    }

                    if (AbilityTools.isFourGEnable(mDevicesBean)) {
                        // The quality row needs a positive quality and a link mode other than 2.
                        if (response.getParams().getSignalQuality() > 0 && linkMode != 2) {
                            llQualityTip.setVisibility(View.VISIBLE);
                            int quality = response.getParams().getSignalQuality();
                            wifiQuality.setText(quality+"%");
                        } else {
                            llQualityTip.setVisibility(View.GONE);
                        }
                        // 4G thresholds: a signal of 40 falls in 33..41 and gets network2, 45 gets
                        // network3, and anything below 33 gets g_network1.
                        if (signal >= 42) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        } else if (33 <= signal && signal < 42) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network2);
                        } else if (24 <= signal && signal < 33) {
                            tvSuggestView.setText(R.string.tv_current_g_network1);
                        } else {
                            tvSuggestView.setText(R.string.tv_current_g_network1);
                        }
                    } else if ( mDevicesBean.getType() == 4) {
                        // Wifi thresholds: below 67 gives network1, 67..74 network2, and 75 or
                        // more network3; for example 70 gives network2.
                        if (signal < 67) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network1);
                        } else if (signal < 75) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network2);
                        } else if (signal < 80) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        } else {
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        }
                    } else if (mDevicesBean.getType() == 10) {
                        if (linkMode == 2) {
                            // For this type, mode 2 overrides the displayed percentage with 100%
                            // and the best suggestion.
                            wifiSingal.setText("100%");
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        } else {
                            if (signal < 67) {
                                tvSuggestView.setText(R.string.tv_current_wifi_network1);
                            } else if (signal < 75) {
                                tvSuggestView.setText(R.string.tv_current_wifi_network2);
                            } else if (signal < 80) {
                                tvSuggestView.setText(R.string.tv_current_wifi_network3);
                            } else {
                                tvSuggestView.setText(R.string.tv_current_wifi_network3);
                            }
                        }
                    } else {
                        if (signal < 67) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network1);
                        } else if (signal < 75) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network2);
                        } else if (signal < 80) {
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        } else {
                            tvSuggestView.setText(R.string.tv_current_wifi_network3);
                        }
                    }
                    // This check runs after every branch above and can replace its suggestion.
                    // Example: signal 50 with quality 20 shows the change-install tip, while
                    // quality 0 is ignored and only signal < 35 triggers it. Mode 2 never gets
                    // this tip.
                    int signalQuality = response.getParams().getSignalQuality();
                    if (linkMode != 2) {
                        if (signal < 35 || (signalQuality > 0 && signalQuality < 35)) {
                            tvSuggestView.setText(R.string.net_tip_changeInstall);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.breathing_wifi, R.id.bt_save_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.breathing_wifi:
                // The tag, not the image, decides the current state; each tap flips tag, image and
                // stored preference together.
                String breathingWifiTag = (String) breathingWifi.getTag();
                if ("on".equals(breathingWifiTag)) {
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
                // The refresh button repeats the same query that onCreate makes when no bean is
                // passed.
                refreshWifiState();
                break;
            default:
                break;
        }
    }
    private void refreshWifiState() {
        // Type 17 with online state 2 only waits for wake-up with a 60-second dialog and sends no
        // query here; the data request then comes from OnDevOnline.
        if (mDevicesBean.getType() == 17
                && mDevicesBean.getOnline() == 2) {
            loadingDialog.setTimeOut(60000);
            loadingDialog.setLoadingTVText(getString(R.string.dev_iswake));
            doorWakeUpHeper.setDoorWakeUpData(mDevicesBean.getSn());
            loadingDialog.show();
        } else {
            // Otherwise the dialog stays up until onGetDeviceBaseInfoCallBack or its error
            // callback dismisses it; getDevEts updates the server row on its own.
            loadingDialog.show();
            getDevEts();
            baseInfoManager.GetDeviceBaseInfo(mDevicesBean.getSn());
        }
    }

    @Override
    public void OnRingCall(String sn, int deviceCapability) {

    }

    @Override
    public void onDooorWakeSuc() {

    }

    @Override
    public void onDoorWakeFailed(String failedMsg) {
    }

    public void dimiss() {
        if(loadingDialog != null)loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (baseInfoManager != null) {
            baseInfoManager.onRelease();
            baseInfoManager = null;
        }

        if (mDevicesBean != null && AbilityTools.isBatteryDev(mDevicesBean)) {
            MNRingProcessor.getInstance().unregister(this);
        }
    }

    @Override
    public void onGetDeviceBaseInfoCallBack(WifiSignBean response) {
        // A successful response is cached in GlobalSignalManager under the device serial number
        // before the screen is updated; failed ones are still passed on and ignored by
        // setWifiSingal.
        dimiss();
        if (mDevicesBean != null) {
            if (response.isResult() && response.getParams() != null) {
                GlobalSignalManager.getInstance().setSignalInfoForSn(mDevicesBean.getSn(), response);
            }
        }
        setWifiSingal(response);
    }

    @Override
    public void onGetDeviceBaseInfoCallBackErr() {
        dimiss();
        // The error callback only dismisses the dialog and shows a toast; the views keep their old
        // values.
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key and the title-bar back button both return "devSignal" with result
        // code 20 and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("devSignal",signal);
            setResult(20,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putExtra("devSignal",signal);
        setResult(20,intent);
        finish();
    }


    @Override
    public void OnDevOnline(String sn, int onLineState) {
        mDevicesBean.setOnline(1);
        getDevEts();
        if (baseInfoManager != null)
            baseInfoManager.GetDeviceBaseInfo(mDevicesBean.getSn());
    }
}
