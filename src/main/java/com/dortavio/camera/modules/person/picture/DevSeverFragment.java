/*
 * Shows a diagnostics screen for the app's server connections and for each device's server
 * configuration. onCreateView fills the static text from the native MNJni layer and starts three
 * asynchronous paths: a thread that reads connection status and hands it to MyHandler for the UI,
 * a device-list request through DevListsHelper that comes back in onSuccDevListSortData, and an
 * HTTP cluster request whose reply fills serverBlue. onSuccDevListSortData first links each
 * device, waits, then reads each device's server info and passes the kept devices to the adapter
 * on the UI thread. The root view and the isGO flag are kept across view recreations, so the setup
 * runs only until the first onDestroyView.
 */
package com.dortavio.camera.modules.person.picture;

import RENVERA.MNJni;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.StartdevLive;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.presenter.DevListsHelper;
import com.dortavio.camera.presenter.viewinface.DevListsView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implementing DevListsView lets DevListsHelper report the device list back through
 * onSuccDevListSortData or onErrorDevListsData.
 */
public class DevSeverFragment extends Fragment implements DevListsView {

    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.ets_ip)
    TextView etsIp;
    @BindView(R.id.idm_ip)
    TextView idmIp;
    @BindView(R.id.ip_rv)
    RecyclerView ipRv;
    @BindView(R.id.sdk_version)
    TextView sdkVersion;
    @BindView(R.id.ets_online)
    TextView etsOnline;
    @BindView(R.id.sdk_rest)
    TextView sdkRest;
    @BindView(R.id.sdk_idmmo)
    TextView sdkIdmmo;
    @BindView(R.id.sdk_etsmo)
    TextView sdkEtsmo;
    @BindView(R.id.etsport)
    TextView etsport;
    @BindView(R.id.idmport)
    TextView idmport;
    private LoadingDialog zProgressHUD;
    private DevListsHelper devListsHelper;
    private View mRootView;
    /**
     * Shared by both phases of the device thread: first it holds every fetched device for linking,
     * then it is cleared and rebuilt with only the devices that are shown.
     */
    List<DevicesBean> cloudDevList = new ArrayList();
    /**
     * Stays true until the first onDestroyView; after that onCreateView skips all loading and just
     * returns the cached, already filled root view.
     */
    boolean isGO = true;
    /**
     * Receives the status bundle built by the background thread in onCreateView and writes it into
     * the views.
     */
    MyHandler myHandler = new MyHandler(this);
    String versionName;
    MNJni.MNServerInfo mnServerInfo;
    @BindView(R.id.server_blue)
    TextView serverBlue;
    Unbinder unbinder;

    public DevSeverFragment() {

    }

    public static DevSeverFragment newInstance() {
        return new DevSeverFragment();
    }

    /**
     * Static, and holding the fragment only weakly, so a queued message does not keep the fragment
     * alive; once the fragment is collected the message is ignored.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<DevSeverFragment> mActivity;

        public MyHandler(DevSeverFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DevSeverFragment activity = mActivity.get();
            if (activity != null) {
                Bundle data = msg.getData();
                if (data == null) {
                    return;
                }
                try {
                    // Keys must match those written in onCreateView; a missing int key reads as 0
                    // and a missing string as null.
                    int etsStatus = data.getInt("etsStatus");
                    int idmStatus = data.getInt("idmStatus");
                    String severIp = data.getString("severIp");
                    String version = data.getString("version");
                    StringBuilder sb = new StringBuilder();
                    // For etsStatus 1 and idmStatus 0 the text reads "ets is online:1," then "idm
                    // is online:0" and then the ServerIP line, each on its own line.
                    sb.append("ets is online:").append(etsStatus).append(",\n").append("idm is online:").append(idmStatus).append(" \n");
                    sb.append("ServerIP:").append(severIp);
                    activity.etsOnline.setText(sb.toString());
                    activity.sdkVersion.setText("SDK Version:" + version);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once and reused on later calls, which is why it is detached
        // from any old parent before being returned.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_severip, null);
        }
        // Binding runs on every call, even for the reused root, so the fields point at views again
        // after an earlier unbind.
        unbinder = ButterKnife.bind(this, mRootView);
        if (isGO) {
            appName.setText(getString(R.string.app_mn_name)+" V:"+"5.1.1");
            sdkRest.setText("APP rest domain:" + ServerApi.HOST);
            // The native status queries run off the main thread, and the results travel back
            // through myHandler because views may only be changed on the UI thread.
            new Thread(() -> {
                int etsStatus = MNJni.GetEtsConnectionStatus();
                int idmStatus = MNJni.GetP2pConnectionStatus();
                // The queried server name is "iot" followed by the saved login country, or by
                // Constants.SEVERDOMAIN when nothing is saved.
                String severIp = MNJni.GetServerIP("iot" + SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN));
                String version = MNJni.GetVersion();
                Bundle data = new Bundle();
                data.putInt("etsStatus", etsStatus);
                data.putInt("idmStatus", idmStatus);
                data.putString("severIp", severIp);
                data.putString("version", version);
                Message message = Message.obtain();
                message.setData(data);
                myHandler.sendMessage(message);
            }).start();
            // Unlike the status queries, this native lookup runs synchronously on the calling
            // thread, and the fields of the returned object are shown.
            mnServerInfo = new MNJni.MNServerInfo();
            MNJni.MNServerInfo appServerInfo = MNJni.GetAppServerInfo(mnServerInfo);// 获取 App 的服务器配置信息
            etsIp.setText("APP ETS IP:" + appServerInfo.EtsIP);
            idmIp.setText("APP IDM IP:" + appServerInfo.IdmIP);
            sdkIdmmo.setText("APP IDM domain:" + appServerInfo.IdmDomain);
            sdkEtsmo.setText("APP ETS domain:" + appServerInfo.EtsDomain);
            etsport.setText("App ETS PORT: " + appServerInfo.EtsPort);
            idmport.setText("App IDM PORT:" + appServerInfo.IdmPort);
            // Starts empty; convert reads getMnServerInfo, which the device thread sets on every
            // device before it hands the list to setData.
            beanBaseRecyclerAdapter = new BaseRecyclerAdapter<DevicesBean>(getActivity(), new ArrayList(), R.layout.ip_dev_item) {
                @Override
                protected void convert(BaseViewHolder holder, DevicesBean bean) {
                    holder.setText(R.id.ip_dev_name, "dev name：" + bean.getDev_name());
                    holder.setText(R.id.ip_dev_sn, "dev sn:" + bean.getSn());
                    MNJni.MNServerInfo devServerinfo = bean.getMnServerInfo();
                    holder.setText(R.id.ip_dev_etsip, "dev EtsIP:" + devServerinfo.EtsIP);
                    holder.setText(R.id.ip_dev_idmip, "dev IdmIP:" + devServerinfo.IdmIP);
                    holder.setText(R.id.ip_dev_p2p_type, "dev p2p type:" + devServerinfo.P2pType);
                    holder.setText(R.id.ip_dev_etsdomain, "dev ets domain:" + devServerinfo.EtsDomain);
                    holder.setText(R.id.ip_dev_idmdomain, "dev idm domain:" + devServerinfo.IdmDomain);
                    holder.setText(R.id.tsip, "ts ip:" + devServerinfo.tsIP);
                    holder.setText(R.id.tsport, "ts port:" + devServerinfo.tsPort);
                    holder.setText(R.id.loccalPort, "localPort:" + devServerinfo.LocalPort);
                    LogUtil.i("P2pType", devServerinfo.P2pType);
                }
            };
            beanBaseRecyclerAdapter.openLoadAnimation(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            ipRv.setLayoutManager(linearLayoutManager);
            ipRv.setAdapter(beanBaseRecyclerAdapter);
            zProgressHUD = new LoadingDialog(getActivity());
            zProgressHUD.setLoadingAVColor(R.color.style_blue_2_color);
            // The dialog times out after 40 * 1000 = 40000 ms if neither device-list callback
            // dismisses it first.
            zProgressHUD.setTimeOut(40 * 1000);
            zProgressHUD.show();

            devListsHelper = new DevListsHelper(this);
            devListsHelper.getSortDevLists();

            // Runs independently of the device list; the null check below covers a reply that
            // arrives after unbind.
            OkHttpUtils.get().url(ServerApi.CLUSTER)
                    .addHeader("app_key", "YOUR_APP_KEY")
                    .addHeader("app_secret", "YOUR_APP_SECRET")
                    .addHeader("access_token", Constants.access_token)
                    .build()
                    .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtil.d("ClusterUerHelper", "onError==>" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String IP, int i) {
                            LogUtil.d("ClusterUerHelper", "onResponse==>" + IP);
                            if (serverBlue != null) {
                                serverBlue.setText("服务器新老排查：" + IP);
                            }
                        }
                    });
        }
        // A reused root can still be attached to the previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (devListsHelper != null) {
            devListsHelper.onDestory();
        }
        // Later onCreateView calls then reuse the filled root without fetching again.
        isGO = false;
        // Sets the bound views to null, which the null checks in the callbacks rely on.
        unbinder.unbind();
    }

    BaseRecyclerAdapter<DevicesBean> beanBaseRecyclerAdapter;

    @Override
    public void onSuccDevListSortData(DevListSortBean devListSortBean) {
        if (devListSortBean == null) {
            return;
        }
        // Kept as a separate reference because cloudDevList is cleared and rebuilt later in the
        // thread.
        final List<DevicesBean> devices = devListSortBean.getDevices();
        cloudDevList.clear();
        cloudDevList.addAll(devices);
        // Phase one links every device whose type is not 2, sharing mode being any non-zero
        // authority; phase two reads each device's server info.
        new Thread(() -> {
            for (int i = 0; i < cloudDevList.size(); i++) {
                if (cloudDevList.get(i).getType() != 2) {
                    final boolean shareMode;
                    shareMode = cloudDevList.get(i).getAuthority() != 0;
                    StartdevLive.goLink(cloudDevList.get(i).getSn(), shareMode);
                }
                try {
                    // The 200 ms pause runs for skipped devices too, so 5 devices take about 1 s
                    // before the fixed 3 s wait.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            cloudDevList.clear();
            // Loops over devices, because cloudDevList was just cleared. Server info is queried
            // for every device, but type 3 devices are dropped; for types [1, 2, 3] the first two
            // are shown.
            for (int i = 0; i < devices.size(); i++) {
                final MNJni.MNServerInfo devServer = MNJni.GetDeviceServerInfo(devices.get(i).getSn(), new MNJni.MNServerInfo());
                if (devices.get(i).getType() != 3) {
                    devices.get(i).setMnServerInfo(devServer);
                    cloudDevList.add(devices.get(i));
                }
            }
            // If the fragment is detached, the result is dropped and this path never dismisses the
            // dialog.
            if (getActivity() == null) {
                return;
            }
            // The dialog and the adapter may only be touched on the UI thread.
            getActivity().runOnUiThread(() -> {
                if (zProgressHUD != null) {
                    zProgressHUD.dismiss();
                }
                beanBaseRecyclerAdapter.setData(cloudDevList);
            });
        }).start();

    }

    @Override
    public void onErrorDevListsData(String msg) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err));
    }

}
