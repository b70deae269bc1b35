/*
 * Shows one device's battery level as a battery graphic and a percentage label. It inflates its
 * layout and sizes the label from an XML attribute. setDeviceSnAndId records the device and draws
 * the state cached in GlobalBatteryManager, with a label colour chosen by percentage. While
 * attached to a window the view is a GlobalBatteryManager listener and redraws only on updates for
 * its own device id. Detaching clears the id and sn, so updates are ignored until setDeviceSnAndId
 * is called again.
 */
package com.prilalix.views.home

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dev.config.bean.DeviceBatteryBean
import com.google.gson.Gson
import com.prilalix.views.BatteryView
import com.dortavio.camera.R
import com.dortavio.camera.tools.GlobalBatteryManager
import com.dortavio.camera.utils.LogUtil

class HomeBatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), GlobalBatteryManager.OnGlobalBatteryStateListener {
    private val TAG = javaClass.simpleName
    var tvPowerTip: TextView? = null
    var batteryView: BatteryView? = null
    private var localDevId: String? = null
    private var localDevSn: String? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBatteryView)
        // Index 0 is the first attribute declared in the HomeBatteryView styleable; if the layout
        // does not set it, the label is 16 pixels.
        val textSize = typeArray.getDimensionPixelSize(0, 16)
        // The TypedArray must be recycled once read and is not touched after this point.
        typeArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.view_home_battery, this, true)
        tvPowerTip = this.findViewById(R.id.dev_power_tip)
        batteryView = this.findViewById(R.id.batteryView)
        LogUtil.i(TAG, "HomeBatteryView textSize = $textSize")
        // The size is already in pixels from getDimensionPixelSize, so it is applied as PX rather
        // than SP.
        tvPowerTip?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GlobalBatteryManager.getInstance().subscribe(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing these makes the guard in OnGlobalBatteryState fail for any update that arrives
        // after detach.
        localDevId = null
        localDevSn = null
        GlobalBatteryManager.getInstance().unsubscribe(this)
    }

    fun setDeviceSnAndId(dev_sn: String, dev_id: String) {
        this.localDevId = dev_id
        this.localDevSn = dev_sn
        val batteryBean = GlobalBatteryManager.getInstance().getBatteryStateById(dev_id)
        // Whether the cache held an entry for this id decides between drawing the real state and
        // the empty fallback.
        if (batteryBean != null && localDevId != null && localDevSn != null) {
            LogUtil.i(TAG, "init => ${Gson().toJson(batteryBean)}")
            batteryView?.setPower(batteryBean.percent, batteryBean.isCharging)
            tvPowerTip?.text = "${batteryBean.percent}%"
            // The ranges are inclusive at the top: 25 is red, 26 to 50 yellow, 51 to 75 green (60
            // gives green), and 76 or more blue.
            if (batteryBean.percent <=25) {
                tvPowerTip?.setTextColor(ContextCompat.getColor(getContext(), R.color.style_red_1_color))
            } else if (batteryBean.percent <=50) {
                tvPowerTip?.setTextColor(ContextCompat.getColor(getContext(), R.color.style_yellow_0_color))
            } else if (batteryBean.percent <=75) {
                tvPowerTip?.setTextColor(ContextCompat.getColor(getContext(), R.color.style_green_3_color))
            } else {
                tvPowerTip?.setTextColor(ContextCompat.getColor(getContext(), R.color.style_blue_6_color))
            }
        } else {
            // With no cached state the graphic shows 0% and not charging, in red; the label text
            // keeps whatever it showed before.
            batteryView?.setPower(0, false)
            tvPowerTip?.setTextColor(ContextCompat.getColor(getContext(), R.color.style_red_1_color))
        }
    }

    override fun OnGlobalBatteryState(deviceId: String?, batteryBean: DeviceBatteryBean.BatteryBean?) {
        // Updates are matched on device id only; the sn must be set but is not compared.
        if (localDevId != null && localDevSn != null && deviceId != null && localDevId.equals(deviceId)) {
            LogUtil.i(TAG, "OnGlobalBatteryState => ${Gson().toJson(batteryBean)}")
            // Live updates change the graphic and the percentage only; the label colour stays as
            // set by the last setDeviceSnAndId.
            if (batteryBean != null && batteryView != null) {
                batteryView?.setPower(batteryBean.percent, batteryBean.isCharging)
                tvPowerTip?.text = "${batteryBean.percent}%"
            }
        }
    }
}
