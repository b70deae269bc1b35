/*
 * Shows a three-column grid of addable products fetched through the presenter, and sends a tapped
 * product into a bind flow. Each tap copies the item into AddDeviceTypeManager, and the bind type
 * it returns chooses one of three routes: QR scanning behind a camera permission, a
 * network-checked smart or AP bind, or the attendance setup screen. Presenter results come back
 * through onAddProductSuccess and onAddProductFail, which stop the swipe spinner and either fill
 * the adapter or show the shared empty view. Pulling down or tapping the empty image reloads. A
 * static instance field lets other code reach the live activity until onDestroy clears it.
 */
package com.dortavio.camera.activity.adddev;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.AddDeviceBean;
import com.dortavio.camera.activity.adddev.mvp.AddProductPresenter;
import com.dortavio.camera.activity.adddev.mvp.AddProductPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.AddProductView;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BindDevTypeBen;
import com.dortavio.camera.modules.attendance.AttendanceCfgMainActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddMultiDevActivity extends BaseActivity implements OnRecyclerItemClickListener, AddProductView, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseActivity.OnRightTitleItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the products shown in the grid; it starts empty and its contents are replaced by
     * setData after a successful load.
     */
    BaseRecyclerAdapter<DataBean> mAdapder;
    @BindView(R.id.add_swipe)
    SwipeRefreshLayout addSwipe;
    private AddProductPresenter mAddProductPresenter;
    List<BindDevTypeBen> devTypes = new ArrayList<>();
    /**
     * Bind route code returned by AddDeviceTypeManager for the last tapped product; it is read
     * only inside onItemClick.
     */
    private int bindTypeTip;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null once this screen is
     * destroyed.
     */
    static AddMultiDevActivity instance;

    /**
     * Empty view inflated once and reused; its image and text are rewritten before each
     * addEmptyView call, to tell "no products" apart from a network error.
     */
    private View notDataView;
    ImageView emptyImage;
    TextView emptyContent;
    String language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_addmulti_dev);
        setTvTitle(getString(R.string.qr_tt));

        setRight(getString(R.string.bind_type_name));
        setRightClickListener(this);

        instance = this;
        language = Locale.getDefault().getLanguage();
        // The spinner is shown before the first request so the initial load looks like a refresh;
        // each result callback turns it off.
        addSwipe.setRefreshing(true);
        // 设置下拉刷新的按钮的颜色
        addSwipe.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        addSwipe.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.style_dark_background_color_dark));
        addSwipe.setOnRefreshListener(this);
        initRecycler();
        // The presenter reports back through this activity's AddProductView methods,
        // onAddProductSuccess and onAddProductFail.
        mAddProductPresenter = new AddProductPresenterImpl(this);
        mAddProductPresenter.getProductListAction();
        // Stores the entry time and add type 2 in the shared static Constants fields.
        Constants.click_add_time = System.currentTimeMillis();
        Constants.add_type = 2;
        // Inflated against the recycler's parent without attaching it, so the adapter can place it
        // as its empty view; tapping its image calls onClick(View), which reloads.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler.getParent(), false);
        emptyImage = notDataView.findViewById(R.id.empty_image);
        emptyContent = notDataView.findViewById(R.id.empty_content);
        emptyImage.setOnClickListener(this);
    }

    public static AddMultiDevActivity getInstance() {
        return instance;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared ISCLICK flag whenever this screen stops, including when it launches
        // another activity.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, then drops the static reference so getInstance
        // returns null.
        if (mAddProductPresenter != null)
            mAddProductPresenter.unAttachView();
        instance = null;
    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        // Each cell shows the product's name and loads its image through GlideUtil.
        mAdapder = new BaseRecyclerAdapter<DataBean>(this, new ArrayList<>(), R.layout.add_dev_types_item) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                helper.setText(R.id.tv_name, item.getDev_name());
                ImageView iv = helper.getView(R.id.iv_image);
                GlideUtil.getInstance().loadAdd(AddMultiDevActivity.this, iv, item.getProduct_image());
            }
        };
        recycler.setAdapter(mAdapder);
        mAdapder.openLoadAnimation(false);
        mAdapder.setOnRecyclerItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        try {
            // Ignores a tap that comes too soon after the previous one, as judged by
            // Utils.isFastClick.
            if (Utils.isFastClick()) {
                return;
            }
            DataBean dataBean = mAdapder.getItem(position);
            if (dataBean != null) {
                DataBean.ProductConfigBean productConfig = dataBean.getProduct_config();
                if (productConfig != null) {
                    //缓存配置
                    AddDeviceTypeManager.getInstance().copyObject(dataBean);
                    bindTypeTip = AddDeviceTypeManager.getInstance().thoughProductAbilityToBind();
                    LogUtil.i("AddMultiDevActivity", "bindTypeTip==>" + bindTypeTip);
                    // Product type 0 always goes to QR scanning, whatever bindTypeTip is. Other
                    // types branch on the bind type: 2 goes to smart bind, 5 to QR scanning, 14 to
                    // attendance setup, and any other value does nothing.
                    if (productConfig.getProduct_type() == 0) {
                        // Below Android 6.0 the camera permission is granted at install time, so
                        // the scanner opens directly; from 6.0 on it is requested first.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Intent intent = new Intent(AddMultiDevActivity.this, AddQRcodeActivity.class);
                            intent.putExtra("isScanBind", true);
                            startActivity(intent);
                        } else //调起权限授权提示
                            getPermission();
                    } else {
                        if (bindTypeTip == 2) {
                            goSmartBind();
                        } else if (bindTypeTip == 5) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                Intent intent = new Intent(AddMultiDevActivity.this, AddQRcodeActivity.class);
                                intent.putExtra("isScanBind", true);
                                startActivity(intent);
                            } else //调起权限授权提示
                                getPermission();
                        } else if (bindTypeTip == 14) {
                            Intent intent = new Intent(AddMultiDevActivity.this, AttendanceCfgMainActivity.class);
                            startActivity(intent);
                            // This screen finishes after launching attendance setup, unlike the QR
                            // path, which leaves it open underneath.
                            finish();
                        }
                    }

                } else
                    ToastUtils.MyToastCenter("产品运维有问题，请联系产品客服");
            } else
                LogUtil.i("AddMultiDevActivity", "bindTypeTip==>dataBean ==NULL");
        } catch (Exception e) {
            // Any exception during routing is printed and swallowed, and the user stays on this
            // screen.
            e.printStackTrace();
        }
    }

    /**
     * Requests CAMERA through PermissionX; the explain-reason callback does nothing.
     */
    public void getPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // Only a full grant opens the scanner with isScanBind set, the same as the
                        // direct path in onItemClick.
                        if (allGranted) {
                            Intent intent = new Intent(AddMultiDevActivity.this, AddQRcodeActivity.class);
                            intent.putExtra("isScanBind", true);
                            AddMultiDevActivity.this.startActivity(intent);
                        } else {
                            // On denial, shows a dialog that cannot be cancelled, listing the
                            // refused permissions from PermissionUtil.refusedPers, with one button
                            // to the app's settings and one to dismiss.
                            new RuleAlertDialog(AddMultiDevActivity.this).builder()
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.tv_access_request))
                                    .setMsg(getString(R.string.permission_refused_tip1) +
                                            getString(R.string.app_mn_name) +
                                            getString(R.string.permission_refused_tip2) + "\r\n" +
                                            PermissionUtil.transformText(AddMultiDevActivity.this, PermissionUtil.refusedPers))
                                    .setPositiveButton(getString(R.string.go_to_settings), v -> PermissionUtil.toPermissionSetting(AddMultiDevActivity.this))
                                    .setNegativeButton(getString(R.string.next_time_say), null).show();
                        }
                    }
                });
    }

    /**
     * With a Wi-Fi or mobile connection this continues into binding; otherwise it shows a toast
     * and opens the system Wi-Fi picker, staying on this screen. An exception here falls through
     * to initGo.
     */
    private void goSmartBind() {
        try {
            if (isNetworkAvailable()) {
                initGo();
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.add_nonetwifi));
                goWifiSet();
            }
        } catch (Exception e) {
            initGo();
        }
    }

    /**
     * Products whose cached config includes AP mode go to the AP Wi-Fi step with the device type;
     * all others go to the device check screen.
     */
    private void initGo() {
        boolean isap = AddDeviceTypeManager.getInstance().isContainApMode();
        if (isap) {
            Intent intent = new Intent(AddMultiDevActivity.this, AddApWifiBindStep1Activity.class);
            intent.putExtra("devtype", AddDeviceTypeManager.getInstance().getDeviceType());
            startActivity(intent);
        } else {
            Intent intent = new Intent(AddMultiDevActivity.this, AddCheckDevActivity.class);
            startActivity(intent);
        }
        // Closes a live QR scanner screen and then this one, so neither stays behind the bind
        // flow.
        if (AddQRcodeActivity.getInstance() != null) {
            AddQRcodeActivity.getInstance().finish();
        }
        finish();
    }


    private void goWifiSet() {
        Intent intent = new Intent();
        // Opens the system Wi-Fi picker by its action string.
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

    /**
     * Counts only a connected Wi-Fi or mobile network as available, and as a side effect stores 1
     * or 0 in Constants.netWakeType. Any other type, no connection or an exception returns false
     * and leaves netWakeType unchanged.
     */
    private boolean isNetworkAvailable() {
        try {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                // 获取网络连接管理的对象
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        Constants.netWakeType = 1;
                        return true;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Constants.netWakeType = 0;
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置返回按钮
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        // Bound to iv_back through AddMultiDevActivity_ViewBinding, which debounces the click.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAddProductSuccess(AddDeviceBean productBean) {
        try {
            addSwipe.setRefreshing(false);
            // A null result only stops the spinner; nothing else is shown.
            if (productBean != null) {
                // Only response code 2000 is used; any other code shows the server message as a
                // toast and leaves the grid as it was.
                if (productBean.getCode() == 2000) {
                    List<DataBean> dataBeans = productBean.getData();
                    // A non-empty list replaces the grid, an empty list shows the "no products"
                    // empty view, and a null list shows the network-error empty view.
                    if (dataBeans != null)
                        if (dataBeans.size() > 0) {
                            mAdapder.setData(dataBeans);
                        } else {
                            emptyImage.setImageResource(R.mipmap.blank_img_equipment);
                            emptyContent.setText(getText(R.string.sensor_no_text));
                            mAdapder.addEmptyView(notDataView);
                        }
                    else {
                        emptyImage.setImageResource(R.mipmap.blank_img_equipment);
                        emptyContent.setText(getText(R.string.net_err));
                        mAdapder.addEmptyView(notDataView);
                    }
                } else
                    ToastUtils.MyToastCenter(productBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddProductFail(String error) {
        try {
            // A failure shows the network image with the error text in the empty view, plus the
            // same text as a toast.
            addSwipe.setRefreshing(false);
            emptyImage.setImageResource(R.mipmap.blank_img_network);
            emptyContent.setText(getText(R.string.net_err));
            mAdapder.addEmptyView(notDataView);
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Reached from the swipe gesture and from a tap on the empty image; results arrive through
        // the two callbacks above.
        if (mAddProductPresenter != null)
            mAddProductPresenter.getProductListAction();
    }

    @Override
    public void onClick(View v) {
        // The only View listener this activity registers is on the empty image, so each call here
        // reloads the list.
        onRefresh();
    }

    @Override
    public void onRightTitleItemClock() {
        // Opens the bind-type screen from the title's right item, with the same fast-click guard
        // as item taps.
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(AddMultiDevActivity.this, AddBindTypeActivity.class);
        startActivity(intent);
    }
}
