/*
 * Shows the phone's current network state, labelling the connection as mobile, Wi-Fi or none, and
 * for Wi-Fi grading the signal from its RSSI into three bands with matching advice text. The check
 * runs on each resume and on each tap of frame_lay. isNetworkAvailable records the connection type
 * in isMobileSignal, which getSignalInfo reads right after, so the two must run in that order.
 * onCreate fills in the server text, sets which panels are visible and prepares a progress overlay
 * that dimiss hides.
 */
package com.dortavio.camera.activity.personal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.RippleView;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.progress.ZProgressHUD;

public class MobileWifiInfoActivity extends BaseActivity {

    private String TAG = MobileWifiInfoActivity.class.getSimpleName();
    /**
     * Written only by isNetworkAvailable: true when the active connection is mobile data, false
     * for Wi-Fi.
     */
    private boolean isMobileSignal = false;

    @BindView(R.id.tv_net_state)
    TextView tvNetState;
    @BindView(R.id.tv_take_about)
    TextView tvTakeAbout;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.pippleView)
    RippleView pippleView;
    @BindView(R.id.tv_network_delay_view)
    TextView tvNetworkDelayView;
    @BindView(R.id.tv_connect_server_view)
    TextView tvConnectServerView;
    @BindView(R.id.tv_suggest_view)
    TextView tvSuggestView;
    @BindView(R.id.tv_network_type_view)
    TextView tvNetworkTypeView;
    @BindView(R.id.ll_singnal_lay)
    RelativeLayout llSingnalLay;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.frame_lay)
    FrameLayout frameLay;
    private ZProgressHUD zProgressHUD;
    private boolean isBack = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setView(R.layout.activity_mobile_wifi_info);
        setTvTitle(getString(R.string.tv_network_information));
        zProgressHUD = ZProgressHUD.getInstance(this);
        zProgressHUD.setMessage(getString(R.string.refreshing));
        String content = ServerApi.HOST.split("//")[1];
        tvConnectServerView.setText(content);
        pippleView.setVisibility(View.GONE);
        tvTakeAbout.setVisibility(View.GONE);
        tvNetState.setVisibility(View.VISIBLE);
        llOtherInfo.setVisibility(View.VISIBLE);
    }

    /**
     * isNetworkAvailable must be evaluated first because it sets isMobileSignal as a side effect;
     * a connected type other than Wi-Fi or mobile, or any failure, lands in the no-network branch.
     */
    private void getSignalInfo() {
        if (isNetworkAvailable()) {
            if (isMobileSignal) {
                tvNetState.setText(getString(R.string.mobile_network));
                tvNetworkTypeView.setText(getString(R.string.mobile_network));
                tvSuggestView.setText(R.string.tv_current_wifi_network4);
            } else {
                tvNetworkTypeView.setText(getString(R.string.tv_network_type_1));
                checkWifiConnect();
            }
        } else {
            tvNetState.setText(getString(R.string.no_mobile_network));
            tvNetworkTypeView.setText(getString(R.string.no_mobile_network));
            tvSuggestView.setText(R.string.no_mobile_network_try);
        }
    }

    /**
     * The thresholds are exclusive: -45 is strong, -50 and -62 fall in the middle band, and -70
     * falls in the weakest. If reading the Wi-Fi info throws, the stack trace is printed and the
     * status and advice texts keep their earlier values.
     */
    private void checkWifiConnect() {
        try {
            WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            int rssi = info.getRssi();
            LogUtil.i(TAG, "checkWifiConnect() : rssi " + rssi);
            if (rssi > -50) { //-50以上，表示信号很好
                tvNetState.setText(getString(R.string.tv_current_wifi_network3_1));
                tvSuggestView.setText(R.string.tv_current_wifi_network3);
            } else if (rssi > -70) { //-70到-50，表示信号较好
                tvNetState.setText(getString(R.string.tv_current_wifi_network2_1));
                tvSuggestView.setText(R.string.tv_current_wifi_network2);
            } else { //-70以下，表示信号较差
                tvNetState.setText(getString(R.string.tv_current_wifi_network1_1));
                tvSuggestView.setText(R.string.tv_current_wifi_network1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the network on every return to the screen, so the labels follow changes made
        // while it was hidden.
        getSignalInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.frame_lay)
    public void onClick(View view) {
        getSignalInfo();
    }

    /**
     * Returns true only for a connected Wi-Fi or mobile network; a null ConnectivityManager, no
     * active network, another type or an exception all give false and leave isMobileSignal
     * unchanged.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == cm) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) { // WIFI
                    isMobileSignal = false; //wifi
                    return true;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // MOBILE
                    isMobileSignal = true; //mobile
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Posts the dismissal to the UI thread, so this may be called from a background thread.
     */
    public void dimiss() {
        runOnUiThread(() -> zProgressHUD.dismiss());
    }
}
