/*
 * Shows network details for a multi-channel device and refreshes them on demand. onCreate reads
 * the device from the intent, sizes a four-column grid by channel count, and calls onViewClicked
 * to start the first load. That load sends a per-channel info request and a base-info request
 * through two managers, and reads server info on a background thread. The two manager callbacks
 * each set a flag, and the loading dialog closes only once both flags are set. onDestroy sets a
 * static flag so that a late server-info result never touches the views, then releases both
 * managers.
 */
package com.dortavio.camera.activity.devconfiguration;

import RENVERA.MNJni;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.DevSetInterface;
import com.dev.config.DeviceBaseInfoManager;
import com.dev.config.NvrInfoManager;
import com.dev.config.bean.NVRIPCInfoBean;
import com.dev.config.bean.NVRIPCResultBean;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.StartdevLive;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.NvrWifiAdapter;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR WiFi信号
 */
public class DevNvrWifiInfoActivity extends BaseActivity implements DevSetInterface.NVRIPCInfoCallBack, DevSetInterface.DeviceBaseInfoCallBack {

    private String TAG = DevNvrWifiInfoActivity.class.getSimpleName();
    @BindView(R.id.vnrWifiLay)
    RecyclerView vnrWifiLay;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.bt_save_album)
    Button btSaveAlbum;
    @BindView(R.id.ll_singnal_lay)
    LinearLayout llSingnalLay;
    @BindView(R.id.net_type)
    TextView netType;
    @BindView(R.id.tv_network_type_view)
    TextView tvNetworkTypeView;
    @BindView(R.id.tv_network_delay_view)
    TextView tvNetworkDelayView;
    @BindView(R.id.tv_connect_server_view)
    TextView tvConnectServerView;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;

    LoadingDialog loadingDialog;

    private NvrInfoManager nvrInfoManager;
    private DeviceBaseInfoManager baseInfoManager;
    /**
     * Both flags are reset on every refresh and set by the success or error callback of their own
     * request.
     */
    private boolean reqNvrInfoFinished = false;
    private boolean reqBaseInfoFinished = false;
    /**
     * Static, so it is shared by every instance of this activity. onCreate clears it, onDestroy
     * sets it, and the background result checks it before updating views.
     */
    private static boolean isBackFinished;
    DevicesBean mDevice;

    NvrWifiAdapter mAdapter;
    /**
     * Starts at 4 and is replaced in onCreate by the device's own channel count.
     */
    private int mChannels = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_nvr_wifi_info);
        setTvTitle(getString(R.string.tv_device_network_information));
        isBackFinished = false;

        // getChannels is called straight on the result, so the intent must carry a "devicesBean"
        // extra.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        mChannels = mDevice.getChannels();
        vnrWifiLay.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new NvrWifiAdapter(this, null, mChannels);
        mAdapter.openLoadAnimation(false);
        vnrWifiLay.setAdapter(mAdapter);
        // Integer division by the 4 grid columns, so 8 channels give 2 rows and 4 channels give 1
        // row.
        int rows = (0 + mChannels / 4);
        // Width is MATCH_PARENT; height is rows times 70dp converted to pixels, e.g. 2 rows at
        // density 2.0 give 280px.
        vnrWifiLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rows * DensityUtil.dip2px(this, 70)));

        loadingDialog = new LoadingDialog(this);
        nvrInfoManager = new NvrInfoManager(this);
        baseInfoManager = new DeviceBaseInfoManager(this);
        // The first load runs the same path as the refresh button.
        onViewClicked();
    }

    @OnClick(R.id.bt_save_album)
    public void onViewClicked() {
        loadingDialog.show();
        reqNvrInfoFinished = false;
        reqBaseInfoFinished = false;
        // Builds ids 0 to mChannels-1, e.g. {0,1,2,3} for 4 channels.
        int[] channelIds = new int[mChannels];
        for (int i = 0; i < mChannels; i++) {
            channelIds[i] = i;
        }
        nvrInfoManager.getNVRIPCInfo(mDevice.getSn(), channelIds);
        baseInfoManager.GetDeviceBaseInfo(mDevice.getSn());
        // Only the two manager requests above decide when the dialog closes. This server-info read
        // is not tracked by the flags.
        getDevEts();
    }

    private void getDevEts(){
        // Runs on its own thread because goLink and the sleep block. The views are updated back on
        // the UI thread.
        new Thread(() -> {
            StartdevLive.goLink(mDevice.getSn(), mDevice.getAuthority() != 0);
            try {
                // Waits 400 ms after goLink before the server info is read. An interrupt is only
                // logged, and the read still goes ahead.
                Thread.sleep(400);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }

            MNJni.MNServerInfo Info = MNJni.GetDeviceServerInfo(mDevice.getSn(), new MNJni.MNServerInfo());
            runOnUiThread(() -> {
                // Drops the result if onDestroy has already run.
                if (isBackFinished) return;
                LogUtil.i(TAG, "MNServerInfo dev EtsIP:" + Info.EtsIP);

                LogUtil.i(TAG, "MNServerInfo dev IdmIP:" + Info.IdmIP);



                LogUtil.i(TAG, "MNServerInfo dev p2p type:" + Info.P2pType);

                String IdmDomain = Info.IdmDomain;
                String EtsDomain = Info.EtsDomain;
                LogUtil.i(TAG, "MNServerInfo dev ets domain:" + EtsDomain);
                LogUtil.i(TAG, "MNServerInfo dev idm domain:" + IdmDomain);
                // A null address becomes the text "null", so the check and split below never
                // receive null.
                String EtsIP = Info.EtsIP != null ? Info.EtsIP : "null";
                if (PatternVerify.isLegalIp(EtsIP)) {
                    String[] strings = EtsIP.split("\\.");
                    EtsIP = (strings[0] + ".*" + ".*" + "." + strings[3]);
                    tvConnectServerView.setText(EtsIP);
                } else {
                    tvConnectServerView.setText(getString(R.string.net_not_get));
                }
            });
        }).start();
    }


    @Override
    public void onSetNVRIPCInfoCallBack(NVRIPCResultBean nvrIPCResultBean) {

    }

    @Override
    public void onSetNVRIPCInfoCallBackErr() {

    }

    @Override
    public void onNVRIPCInfoCallBack(NVRIPCInfoBean nvrIPCInfoBean) {
        // If params is null, the adapter keeps its current data. Otherwise the list is copied into
        // a new ArrayList before being handed over.
        if (nvrIPCInfoBean.getParams() != null) {
            List<NVRIPCInfoBean.ChannelBean> channelList = new ArrayList<>();
            channelList.addAll(nvrIPCInfoBean.getParams());
            mAdapter.setData(channelList);
        }
        // Counts as finished whether or not any channel data came back.
        reqNvrInfoFinished = true;
        dismissLoadingIfDone();
    }

    @Override
    public void onNVRIPCInfoCallBackErr() {
        // An error also counts as finished, so the dialog can still close when the other request
        // completes.
        reqNvrInfoFinished = true;
        dismissLoadingIfDone();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onGetDeviceBaseInfoCallBack(WifiSignBean wifiSignBean) {
        if (wifiSignBean.isResult()) {
            if (wifiSignBean.getParams() != null) {
                String ipAddr = wifiSignBean.getParams().getIpAddr();
                // The device IP address from the base info is written into tvNetworkDelayView.
                tvNetworkDelayView.setText(ipAddr);
            }
        }
        // Set even when the result is false or has no params.
        reqBaseInfoFinished = true;
        dismissLoadingIfDone();
    }

    @Override
    public void onGetDeviceBaseInfoCallBackErr() {
        reqBaseInfoFinished = true;
        dismissLoadingIfDone();
    }

    /**
     * The dialog closes only after both requests have reported, whichever arrives last.
     */
    private void dismissLoadingIfDone() {
        if (reqNvrInfoFinished && reqBaseInfoFinished) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks this screen as gone so that a pending server-info result is ignored.
        isBackFinished = true;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (nvrInfoManager != null) {
            // Each manager is released and set to null, and the null checks make a repeated call
            // harmless.
            nvrInfoManager.onRelease();
            nvrInfoManager = null;
        }
        if (baseInfoManager != null) {
            baseInfoManager.onRelease();
            baseInfoManager = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }
}
