/*
 * Shows one device's network signal as an icon. The icon depends on whether the device is online,
 * whether it supports 4G or 5G, the link mode and the signal value. setLocalDevice stores the
 * device and throttles fresh readings per serial number with a timestamp kept in MMKV. It then
 * draws whatever GlobalSignalManager returns right away, by calling the same listener method that
 * handles pushed updates. While attached the view is a GlobalSignalManager listener, and it
 * ignores readings for other serial numbers. Detaching clears the device, so it stops reacting
 * until setLocalDevice is called again.
 */
package com.prilalix.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.prilalix.player.tools.AbilityTools
import com.dortavio.camera.R
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.WifiSignBean
import com.dortavio.camera.tools.GlobalSignalManager
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.MMKVUtil

class HomeSignalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), GlobalSignalManager.OnGlobalSignalListener {
    private val TAG = javaClass.simpleName
    var ivSignal: ImageView? = null
    private var localDevice: DevicesBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_signal, this, true)
        ivSignal = this.findViewById(R.id.iv_signal)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GlobalSignalManager.getInstance().subscribe(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        localDevice = null
        GlobalSignalManager.getInstance().unsubscribe(this)
    }

    fun setLocalDevice(device: DevicesBean){
        this.localDevice = device
        val localDevSn = device.sn
        val devStatus = device.online
        // The throttle works per serial number. If the stored stamp is 3000 ms old, nothing is
        // requested. If it is 6000 ms old, a request is made.
        val nowTime = System.currentTimeMillis()
        var needRequest = false
        // Ask for a fresh signal reading only for online devices, at most once every 5 seconds
        if (devStatus == 1 && (nowTime - MMKVUtil.getLong("wifi_signal_time$localDevSn", 0)) > 5000) {
            needRequest = true
            // The stamp is written before the manager is asked. Further calls within 5 seconds
            // therefore skip the request even if no reply has come back yet. Offline devices never
            // write a stamp.
            MMKVUtil.putLong("wifi_signal_time$localDevSn", nowTime)
        }
        LogUtil.i(TAG, "setLocalDevice() onRefreshSignal => $needRequest")
        val wifiSignBean = GlobalSignalManager.getInstance().getSignalInfoForSn(localDevSn, needRequest)
        // The cached value may be null. The handler then falls back to a signal value and link
        // mode of 0, so an icon is still drawn at once.
        OnGlobalDevSignalInfo(localDevSn, wifiSignBean)
    }

    override fun OnGlobalDevSignalInfo(dev_sn: String?, wifiSignBean: WifiSignBean?) {
        // This ignores readings before setLocalDevice, after detach, and for other devices. The
        // match uses the serial number.
        if (dev_sn != null && localDevice != null && dev_sn.equals(localDevice?.sn)) {
            // Both values stay 0 when the bean is null, reports no result or has no params, or
            // when a getter throws.
            var signalValue = 0
            var signalModel = 0
            try {
                if (wifiSignBean != null && wifiSignBean.isResult() && wifiSignBean.params != null) {
                    signalValue = wifiSignBean.params.getWifiSignal()
                    // The inner try keeps an already read signal value when only the link mode
                    // lookup fails.
                    try {
                        signalModel = wifiSignBean.params.getLinkMode()
                    } catch (_: Exception) {}
                }
            } catch (_: Exception) {}
            localDevice?.apply {
                LogUtil.i(TAG, "$dev_name $sn signalModel = $signalModel , wifiSignal = $signalValue")
                // When the device is offline, only the connection type picks the "dropped" icon.
                // The signal value is not used, and 5G ability wins over 4G.
                if (online == 0) {
                    if (AbilityTools.isFourGEnable(this@apply)) {
                        if (signalModel == 2) {
                            if (AbilityTools.is5GEnable(this@apply)) {
                                ivSignal?.setImageResource(R.mipmap.home_list_5g_dropped)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_4g_dropped)
                            }
                        } else {
                            if (AbilityTools.is5GEnable(this@apply)) {
                                ivSignal?.setImageResource(R.mipmap.home_list_5g_dropped)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_4g_dropped)
                            }
                        }
                    } else {
                        if (signalModel == 2) {
                            ivSignal?.setImageResource(R.mipmap.home_list_wired_dropped)
                        } else {
                            ivSignal?.setImageResource(R.mipmap.home_list_wifi_dropped)
                        }
                    }
                } else {
                    // Any online value other than 0 gets a strength icon.
                    if (AbilityTools.isFourGEnable(this@apply)) {
                        // A cellular-capable device in link mode 2 always shows the strong icon,
                        // whatever the signal value.
                        if (signalModel == 2) {
                            if (AbilityTools.is5GEnable(this@apply)) {
                                ivSignal?.setImageResource(R.mipmap.home_list_5g_strong)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_4g_strong)
                            }
                        } else {
                            if (AbilityTools.is5GEnable(this@apply)) {
                                // Cellular levels are: below 24 poor, 24 to 32 general, 33 to 41
                                // medium, 42 or more strong. For example, a value of 30 shows the
                                // general icon.
                                if (signalValue < 24) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_5g_poor)
                                } else if (24 <= signalValue && signalValue < 33) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_5g_general)
                                } else if (33 <= signalValue && signalValue < 42) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_5g_medium)
                                } else {
                                    ivSignal?.setImageResource(R.mipmap.home_list_5g_strong)
                                }
                            } else {
                                if (signalValue < 24) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_4g_poor)
                                } else if (24 <= signalValue && signalValue < 33) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_4g_general)
                                } else if (33 <= signalValue && signalValue < 42) {
                                    ivSignal?.setImageResource(R.mipmap.home_list_4g_medium)
                                } else {
                                    ivSignal?.setImageResource(R.mipmap.home_list_4g_strong)
                                }
                            }
                        }
                    } else {
                        // Both values at 0, such as the fallback when no reading exists, give a
                        // poor icon. Device types 4 and 14 show it as wired and all other types as
                        // Wi-Fi.
                        if (signalValue == 0 && signalModel == 0) {
                            if (type == 4 || type == 14) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wired_poor)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_wifi_poor)
                            }
                        } else if (signalModel == 2) {
                            // Link mode 2 uses higher limits than the cellular branch: below 67
                            // poor, 67 to 75 general, 76 to 79 medium, 80 or more strong. For
                            // example, 75 shows general and 78 shows medium.
                            if (signalValue < 67) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wired_poor)
                            } else if (signalValue <= 75) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wired_general)
                            } else if (signalValue < 80) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wired_medium)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_wired_strong)
                            }
                        } else {
                            // Any other link mode uses the same limits as link mode 2 but draws
                            // the Wi-Fi icons.
                            if (signalValue < 67) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wifi_poor)
                            } else if (signalValue <= 75) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wifi_general)
                            } else if (signalValue < 80) {
                                ivSignal?.setImageResource(R.mipmap.home_list_wifi_medium)
                            } else {
                                ivSignal?.setImageResource(R.mipmap.home_list_wifi_strong)
                            }
                        }
                    }
                }
            }
        }
    }
}
