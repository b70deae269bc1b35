/*
 * Shows a pull-to-refresh list of device binding types loaded through BindTypeViewModel, and
 * starts a binding flow when one is tapped. onCreate sets up the RecyclerView, the adapter and the
 * empty view, observes bindTypeLiveData and requests the first load; onRefresh repeats that
 * request. A tap copies the chosen DataBean into AddDeviceTypeManager and reads its distribution
 * network abilities. An ability list whose first match is 5 leads to QR scanning, with a camera
 * permission request on Android 6.0 and later. Other lists go through goSmartBind, which checks
 * connectivity and then opens either the AP screen or the device-check screen, or else the Wi-Fi
 * picker.
 */
package com.dortavio.camera.activity.adddev

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.permissionx.guolindev.PermissionX
import com.dortavio.camera.R
import com.dortavio.camera.activity.adddev.mvp.AddDeviceBean
import com.dortavio.camera.activity.adddev.mvp.DataBean
import com.dortavio.camera.activity.adddev.mvp.bindtype.BindTypeAdapter
import com.dortavio.camera.activity.adddev.mvp.bindtype.BindTypeViewModel
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.widget.PermissionUtil
import com.dortavio.camera.widget.RuleAlertDialog

/**
 * desc    : 设备绑定方式选择界面
 */
class AddBindTypeActivity : BaseActivity() ,SwipeRefreshLayout.OnRefreshListener{

    private lateinit var adapter: BindTypeAdapter
    var rl: RecyclerView? = null
    private lateinit var manager: LinearLayoutManager
    var refreshLay: SwipeRefreshLayout? = null
    private lateinit var bindTypeViewModel: BindTypeViewModel
    private var empty_content: TextView? = null
    private lateinit var notDataView: View
    /**
     * The same list instance is handed to BindTypeAdapter, and later data reaches the adapter
     * through setList, not through this field.
     */
    private val list = ArrayList<DataBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView(R.layout.activity_add_bind_type)
        setTvTitle(getString(R.string.bind_type_name))
        rl = findViewById(R.id.rl)
        refreshLay = findViewById(R.id.sr)
        refreshLay?.setOnRefreshListener(this)
        refreshLay?.setColorSchemeColors(ContextCompat.getColor(this, R.color.style_blue_2_color), ContextCompat.getColor(this, R.color.style_blue_1_color))
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rl?.layoutManager = manager
        adapter = BindTypeAdapter(this,list)
        rl?.adapter = adapter
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params without being added there; it is shown only through adapter.setEmptyView after an
        // error or an empty result.
        notDataView = layoutInflater.inflate(R.layout.empty_view, rl?.parent as ViewGroup, false)
        empty_content = notDataView.findViewById(R.id.empty_content)
        bindTypeViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            BindTypeViewModel::class.java)
        // Every emission stops the refresh spinner first, so the initial load and a swipe refresh
        // end the same way, even for a null value. Code 404 puts the network error text in a toast
        // and in the empty view, 2000 is a success, and any other code only shows msg and leaves
        // the current items in place.
        bindTypeViewModel.bindTypeLiveData.observe(this, { changedData: AddDeviceBean? ->
            refreshLay?.isRefreshing =false
            changedData?.let {
                when (it.code) {
                    404 -> {
                        try {
                            ToastUtils.MyToastCenter(getString(R.string.net_err))
                            // Clears the old items so the error empty view replaces them instead
                            // of sitting beside stale rows.
                            adapter.setList(null)
                            empty_content?.text = getString(R.string.net_err)
                            adapter.setEmptyView(notDataView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    2000 -> {
                        val datas = it.data
                        // A success with null or empty data reuses the same empty view and only
                        // changes its text to the no-data string.
                        if (datas.isNullOrEmpty()) {
                            adapter.setList(null)
                            empty_content?.text = getString(R.string.sensor_no_text)
                            adapter.setEmptyView(notDataView)
                        } else {
                            adapter.setList(datas)
                        }
                    }
                    else -> {
                        ToastUtils.MyToastCenter(changedData.msg)
                    }
                }
            }
        })
        // The first load; onRefresh calls this same method, so every result arrives through the
        // observer above.
        bindTypeViewModel.getBindType()

        adapter.setOnItemClickListener { adapter, _, position ->
            Constants.IS_BIND_TYPE = true
            val mAddDeviceBean = adapter.getItem(position)
            if (mAddDeviceBean is DataBean) {
                // Stored before routing because initGo reads isContainApMode and getDeviceType
                // from this copy.
                AddDeviceTypeManager.getInstance().copyObject(mAddDeviceBean)
                val config = mAddDeviceBean.product_config?.product_ability
                val mSupportAbilityBean = config
                if (mSupportAbilityBean != null) {
                    // The first matching value wins. For example, [5] opens QR scanning, [5, 2]
                    // goes to goSmartBind because 2 is checked first, and [] or [7] also goes to
                    // goSmartBind. A null ability object or a null list ends the tap with no
                    // navigation.
                    if (mSupportAbilityBean.getDistributionNetworkAbility() != null) {
                        if (mSupportAbilityBean.getDistributionNetworkAbility().contains(1)) {
                            goSmartBind()
                        } else if (mSupportAbilityBean.getDistributionNetworkAbility().contains(2)) {
                            goSmartBind()
                        } else if (mSupportAbilityBean.getDistributionNetworkAbility().contains(3)) {
                            goSmartBind()
                        } else if (mSupportAbilityBean.getDistributionNetworkAbility().contains(4)) {
                            goSmartBind()
                        } else if (mSupportAbilityBean.getDistributionNetworkAbility().contains(5)) {
                            // 主要针对安卓6.0以上 动态申请摄像头权限
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                val intent = Intent(this, AddQRcodeActivity::class.java)
                                intent.putExtra("isScanBind", true)
                                startActivity(intent)
                            } else {
                                getPermission()
                            }
                        } else {
                            goSmartBind()
                        }
                    }
                }
            }
        }

    }

    private fun goSmartBind() {
        try {
            // isNetworkAvailable catches its own exceptions and returns false, so the catch below
            // handles failures from initGo or from the settings path. For example, if no activity
            // handles the Wi-Fi picker action, startActivity throws and initGo runs anyway.
            if (isNetworkAvailable()) {
                initGo()
            } else {
                ToastUtils.MyToastCenter(resources.getString(R.string.add_nonetwifi))
                goWifiSet()
            }
        } catch (e: Exception) {
            initGo()
        }
    }

    private fun initGo() {
        // AP-capable types go to the AP first step with the devtype extra; all other types go to
        // AddCheckDevActivity.
        if (AddDeviceTypeManager.getInstance().isContainApMode()) {
            // 启动 AP 模式
            val intent = Intent(this, AddApWifiBindStep1Activity::class.java)
            intent.putExtra("devtype", AddDeviceTypeManager.getInstance().getDeviceType())
            startActivity(intent)
        } else {
            startActivity(Intent(this, AddCheckDevActivity::class.java))
        }
        // Closes the scanner and multi-device screens if their static instances are set, then
        // closes this screen, so Back does not return to the selection steps.
        if (AddQRcodeActivity.getInstance() != null) {
            AddQRcodeActivity.getInstance().finish()
        }
        if (AddMultiDevActivity.getInstance() != null) {
            AddMultiDevActivity.getInstance().finish()
        }
        finish()
    }

    // 转到 wifi 连接设置
    private fun goWifiSet() {
        val intent = Intent()
        intent.action = "android.net.wifi.PICK_WIFI_NETWORK"
        startActivity(intent)
    }

    /**
     * 检查当前网络是否可用
     */
    private fun isNetworkAvailable(): Boolean {
        try {
            // Returns true only for a connected Wi-Fi network (netWakeType 1) or mobile network
            // (netWakeType 0). Any other connected type returns false and leaves netWakeType
            // unchanged.
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo

            if (networkInfo != null) {
                if (networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        Constants.netWakeType = 1
                        return true
                    }
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        Constants.netWakeType = 0
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    fun getPermission() {
        // Requests only CAMERA, and the explain-reason callback does nothing. When access is
        // denied, the message is built from tip1, the app name, tip2, a line break and whatever
        // PermissionUtil.refusedPers currently holds, not from deniedList. It is shown in a
        // non-cancelable dialog whose negative button only dismisses.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    val intent = Intent(this, AddQRcodeActivity::class.java)
                    intent.putExtra("isScanBind", true)
                    startActivity(intent)
                } else {
                    val showStr =
                        getString(com.dortavio.camera.R.string.permission_refused_tip1) +
                                getString(com.dortavio.camera.R.string.app_mn_name) +
                                getString(com.dortavio.camera.R.string.permission_refused_tip2) + "\r\n" +
                                PermissionUtil.transformText(this, PermissionUtil.refusedPers)
                    RuleAlertDialog(this).builder()
                        .setCancelable(false)
                        .setTitle(
                            getString(
                                com.dortavio.camera.R.string.tv_access_request
                            )
                        )
                        .setMsg(showStr)
                        .setPositiveButton(
                            getString(
                                com.dortavio.camera.R.string.go_to_settings
                            )
                        ) { view ->
                            PermissionUtil.toPermissionSetting(
                                this
                            )
                        }
                        .setNegativeButton(
                            getString(
                                com.dortavio.camera.R.string.next_time_say,
                            ), null
                        ).show()
                }
            }
    }

    /**
     * A swipe reloads the list, and the observer clears isRefreshing when the response arrives.
     */
    override fun onRefresh() {
        bindTypeViewModel.getBindType()
    }
}
