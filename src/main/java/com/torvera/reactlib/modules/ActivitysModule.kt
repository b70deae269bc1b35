/*
 * Bridges React Native screens to native Android settings pages for one device. JS reads the route
 * keys from getConstants and passes one to gotoNewPage along with a map. Each handler reads the
 * map's "device_Info" JSON string, parses it with Gson into a DevicesBean, and builds an Intent on
 * currentActivity. Several routes first refuse offline devices (online == 0) with a toast, and
 * some choose between two activities by the device's type or by AbilityTools checks. Every handler
 * is also a ReactMethod, so JS can call it directly instead of through gotoNewPage, and no result
 * or error is ever returned to JS.
 */
package com.torvera.reactlib.modules

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.prilalix.player.tools.AbilityTools
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfig_old.Old_DevCameraSetActivity
import com.dortavio.camera.activity.devconfiguration.DevCameraSetActivity
import com.dortavio.camera.activity.devconfiguration.DevNvrCameraSetAcctivity
import com.dortavio.camera.activity.devconfiguration.DevNvrNotificationsSetAcctivity
import com.dortavio.camera.activity.devconfiguration.DevNvrWifiInfoActivity
import com.dortavio.camera.activity.devconfiguration.DevQRCodebySnActivity
import com.dortavio.camera.activity.devconfiguration.DevSetAlarmActivity
import com.dortavio.camera.activity.devconfiguration.DevSetCloudActivity
import com.dortavio.camera.activity.devconfiguration.DevSetCoverActivity
import com.dortavio.camera.activity.devconfiguration.DevSetNameActivity
import com.dortavio.camera.activity.devconfiguration.DevSetTFActivity
import com.dortavio.camera.activity.devconfiguration.DevSetZoneActivity
import com.dortavio.camera.activity.devconfiguration.DevUpFirmActivity
import com.dortavio.camera.activity.devconfiguration.DevWifiInfoActivity
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.FirmwareVerBean
import com.dortavio.camera.tools.UMenEventManager
import com.dortavio.camera.utils.ToastUtils
import java.util.HashMap

/**
 * Exposed to React under the name from getName. Every launch goes through currentActivity, which
 * is null when no activity is attached; the ?. calls then silently start nothing.
 */
class ActivitysModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * simpleName resolves to "ActivitysModule", the log tag shared by every bridge call below.
     */
    private val TAG = javaClass.simpleName

    /**
     * JS sees these as the module's constants. Each key maps to itself, so JS can pass the
     * constant straight back as gotoNewPage's key. Adding a route needs an entry here, a matching
     * branch in gotoNewPage's when, and the handler method.
     */
    override fun getConstants(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map["gotoModifyDevNameActivity"] = "gotoModifyDevNameActivity"//修改设备名称
        map["gotoSetCoverActivity"] = "gotoSetCoverActivity"//设置设备封面
        map["gotoDeviceQRcodeActivity"] = "gotoDeviceQRcodeActivity"//设备二维码页面
        map["gotoFirmwareUpgradeActivity"] = "gotoFirmwareUpgradeActivity"//固件升级
        map["gotoTimeZoneActivity"] = "gotoTimeZoneActivity"//设备时区设置
        map["gotoNetInfoActivity"] = "gotoNetInfoActivity"//网络信息
        map["gotoCloudStorageActivity"] = "gotoCloudStorageActivity"//云存储
        map["goto4gServiceActivity"] = "goto4gServiceActivity"//4G服务
        map["gotoDeviceSharingActivity"] = "gotoDeviceSharingActivity"//设备分享
        map["gotoMessageNotifyActivity"] = "gotoMessageNotifyActivity"//消息提醒
        map["gotoCameraControlActivity"] = "gotoCameraControlActivity"//摄像机控制
        map["gotoMemoryCardSettingsActivity"] = "gotoMemoryCardSettingsActivity"//存储卡设置
        map["destoryRnView"] = "destoryRnView"//关闭rnView
        return map
    }

    /**
     * Single dispatch entry point. parmas is forwarded unchanged and is null-checked only inside
     * each handler.
     */
    @ReactMethod
    fun gotoNewPage(key: String, parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod gotoNewPage() key => $key parmas => $parmas")
        try {
            // An unmatched key, such as a misspelt constant from JS, falls to the else branch,
            // which only shows a toast asking for a new method implementation and starts nothing.
            when (key) {
                "gotoModifyDevNameActivity" -> gotoModifyDevNameActivity(parmas)
                "gotoSetCoverActivity" -> gotoSetCoverActivity(parmas)
                "gotoDeviceQRcodeActivity" -> gotoDeviceQRcodeActivity(parmas)
                "gotoFirmwareUpgradeActivity" -> gotoFirmwareUpgradeActivity(parmas)
                "gotoTimeZoneActivity" -> gotoTimeZoneActivity(parmas)
                "gotoNetInfoActivity" -> gotoNetInfoActivity(parmas)
                "gotoCloudStorageActivity" -> gotoCloudStorageActivity(parmas)
                "goto4gServiceActivity" -> goto4gServiceActivity(parmas)
                "gotoDeviceSharingActivity" -> gotoDeviceSharingActivity(parmas)
                "gotoMessageNotifyActivity" -> gotoMessageNotifyActivity(parmas)
                "gotoCameraControlActivity" -> gotoCameraControlActivity(parmas)
                "gotoMemoryCardSettingsActivity" -> gotoMemoryCardSettingsActivity(parmas);
                "destoryRnView" -> destoryRnView()
                else -> ToastUtils.MyToast("请加入新的方法实现")
            }
        } catch (e: Exception) {
            // Handlers catch their own exceptions, so this mostly catches what
            // gotoFirmwareUpgradeActivity throws while reading parmas before its own try block.
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun destoryRnView() {
        // Finishes whichever activity is current at call time; with no current activity this does
        // nothing.
        currentActivity?.finish()
    }
    @ReactMethod
    fun gotoTimeZoneActivity(parmas: ReadableMap?){
        // The log text says myFunction, so trace this route by TAG rather than by method name.
        Log.i(TAG, "@ReactMethod myFunction() => $parmas")
        // A null map returns silently with no toast, unlike the offline case.
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            // Gson returns null for a null JSON string, so reading online on the next line then
            // throws into the catch and the page simply does not open.
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // Only online == 0 counts as offline; any other value opens the page.
            if (devicesBean.online == 0) {
                ToastUtils.MyToastCenter(currentActivity?.getString(R.string.dev_unline))
            } else {
                val intent = Intent(currentActivity, DevSetZoneActivity::class.java)
                // Unlike the other routes, only the serial is passed, under "devSn", not the
                // parsed DevicesBean.
                intent.putExtra("devSn", devicesBean.sn)
                currentActivity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun gotoCloudStorageActivity(parmas: ReadableMap?){
        Log.i(TAG, "@ReactMethod gotoCloudStorageActivity() => $parmas")
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)

            // There is no online check here, so the page also opens for offline devices. The
            // branch changes only the extras: pageType 8 plus isTiming true when
            // AbilityTools.isSupportTimeStorage accepts the bean, otherwise pageType 1 with no
            // isTiming extra.
            if (AbilityTools.isSupportTimeStorage(devicesBean)) {
                val intent = Intent(currentActivity, DevSetCloudActivity::class.java)
                intent.putExtra("pageType", 8)
                // The bean object itself goes into the Intent, so DevicesBean must be Serializable
                // or Parcelable for this putExtra overload to compile.
                intent.putExtra("deviceData", devicesBean)
                intent.putExtra("isTiming", true)
                currentActivity?.startActivity(intent)
            } else {
                val intent = Intent(currentActivity, DevSetCloudActivity::class.java)
                intent.putExtra("deviceData", devicesBean)
                intent.putExtra("pageType", 1)
                currentActivity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @ReactMethod
    fun goto4gServiceActivity(parmas: ReadableMap?){
        Log.i(TAG, "@ReactMethod goto4gServiceActivity() => $parmas")
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // The ?.let skips the launch when Gson yields null, so a missing device_Info does
            // nothing here instead of throwing.
            devicesBean?.let {
                // Starts from HomeActivity.getInstance() rather than currentActivity. If that
                // value is null or not an Activity, the cast throws and the catch swallows it.
                // Only id and dev_name are passed on.
                ShopH5Activity.goto4GServiceTrafficQuery(
                    HomeActivity.getInstance() as Activity,
                    it.id,
                    it.dev_name
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun gotoDeviceSharingActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod gotoDeviceSharingActivity() => $parmas")
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // No online check and no null guard. A null bean throws on .id and is caught, and
            // currentActivity is passed even when it is null.
            ShopH5Activity.gotoBuyDevShareAmount(currentActivity, devicesBean.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun gotoMessageNotifyActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 消息提醒() => $parmas")
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // Offline devices get a toast. For online ones, the UMenEventManager event is recorded
            // before the type branch, so it fires only for online devices.
            if (devicesBean.online == 0) {
                ToastUtils.MyToastCenter(currentActivity?.getString(R.string.dev_unline))
            } else {
                UMenEventManager.setClickSetAlarmHome()
                // Type 4 selects the Nvr notification page and every other type uses
                // DevSetAlarmActivity. Both receive the bean under "device".
                if (devicesBean.type == 4) {
                    val intent = Intent(currentActivity, DevNvrNotificationsSetAcctivity::class.java)
                    intent.putExtra("device",devicesBean)
                    currentActivity?.startActivity(intent)
                } else {
                    val intent = Intent(currentActivity, DevSetAlarmActivity::class.java)
                    intent.putExtra("device",  devicesBean)
                    currentActivity?.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun gotoCameraControlActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 摄像机控制() => $parmas")
        if (parmas == null) {
            return
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // This event is recorded before the type check and without any online check, so it
            // fires for offline devices too.
            UMenEventManager.setClickSetDevice()
            if (devicesBean.type == 4) {
                val intent = Intent(currentActivity, DevNvrCameraSetAcctivity::class.java)
                intent.putExtra("devicesBean", devicesBean)
                currentActivity?.startActivity(intent)
            } else {
                // For devices other than type 4, AbilityTools.isNewProtocol(devicesBean, true)
                // chooses DevCameraSetActivity over Old_DevCameraSetActivity. All three targets
                // get the bean under "devicesBean".
                if (AbilityTools.isNewProtocol(devicesBean, true)) {
                    val intent = Intent(currentActivity, DevCameraSetActivity::class.java)
                    intent.putExtra("devicesBean", devicesBean)
                    currentActivity?.startActivity(intent)
                } else {
                    val intent = Intent(currentActivity, Old_DevCameraSetActivity::class.java)
                    intent.putExtra("devicesBean", devicesBean)
                    currentActivity?.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 存储卡设置
     * @param parmas
     */
    @ReactMethod
    fun gotoMemoryCardSettingsActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 存储卡设置() => $parmas")
        if (parmas == null) {
            return;
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // Same offline guard as the other routes. The TF page receives the bean under
            // "device".
            if (devicesBean.online == 0) {
                ToastUtils.MyToastCenter(currentActivity?.getString(R.string.dev_unline))
            } else {
                val intent  = Intent(currentActivity, DevSetTFActivity::class.java)
                intent.putExtra("device", devicesBean)
                currentActivity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 修改设备名称
     * @param parmas 入参
     */
    @ReactMethod
    fun gotoModifyDevNameActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 修改设备名称() => $parmas")
        if (parmas == null) {
            return;
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // No online check, so this page is reachable for offline devices. The extra key is
            // lowercase "device_info", unlike the "device_Info" key read from parmas.
            val intent = Intent(currentActivity, DevSetNameActivity::class.java)
            intent.putExtra("device_info", devicesBean)
            currentActivity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设备二维码页面
     */
    @ReactMethod
    fun gotoDeviceQRcodeActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 设备二维码页面() => $parmas")
        if (parmas == null) {
            return;
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // The click event is logged before the activity starts, whatever the device's online
            // state.
            UMenEventManager.setClickSetDeviceSn()
            val devQRcode = Intent(currentActivity, DevQRCodebySnActivity::class.java)
            devQRcode.putExtra("device", devicesBean)
            currentActivity?.startActivity(devQRcode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置封面
     */
    @ReactMethod
    fun gotoSetCoverActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 设置设备封面() => $parmas")
        if (parmas == null) {
            return;
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // Same shape as gotoModifyDevNameActivity, including the "device_info" extra key, but
            // the target is DevSetCoverActivity.
            val intent = Intent(currentActivity, DevSetCoverActivity::class.java)
            intent.putExtra("device_info", devicesBean)
            currentActivity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 网络信息
     * @param parmas
     */
    @ReactMethod
    fun gotoNetInfoActivity(parmas: ReadableMap?) {
        Log.i(TAG, "@ReactMethod 网络信息() => $parmas")
        if (parmas == null) {
            return;
        }
        try {
            val device_info = parmas.getString("device_Info")
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            if (devicesBean.online == 0) {
                ToastUtils.MyToastCenter(currentActivity?.getString(R.string.dev_unline))
            } else {
                // Same type 4 split as the message and camera routes: the Nvr Wi-Fi page for type
                // 4 and DevWifiInfoActivity otherwise, both keyed "devicesBean".
                if(devicesBean.type == 4) {
                    val intent =  Intent(currentActivity, DevNvrWifiInfoActivity::class.java);
                    intent.putExtra("devicesBean", devicesBean);
                    currentActivity?.startActivity(intent);
                }else{
                    val intent = Intent(currentActivity, DevWifiInfoActivity::class.java)
                    intent.putExtra("devicesBean", devicesBean)
                    currentActivity?.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 固件升级
     */
    @ReactMethod
    fun gotoFirmwareUpgradeActivity(parmas: ReadableMap?) {
        if (parmas == null) {
            return;
        }
        // Both strings are read before the try block, so an exception here is not caught inside
        // this method.
        val device_info = parmas.getString("device_Info")
        val firmware_info = parmas.getString("firmwares")
        Log.i(
            TAG,
            "@ReactMethod 固件升级() device_info => $device_info"
        )
        Log.i(TAG, "@ReactMethod 固件升级() firmware_info => $firmware_info")
        try {
            val devicesBean = Gson().fromJson(device_info, DevicesBean::class.java)
            // Firmware data arrives as a separate JSON string under "firmwares". For an online
            // device, a null parse result throws at firmwares.code and is caught below.
            val firmwares = Gson().fromJson(firmware_info, FirmwareVerBean::class.java)
            if (devicesBean.online == 0) {
                ToastUtils.MyToastCenter(currentActivity?.getString(R.string.dev_unline))
            } else {
                val bundle = Bundle()
                // Only the first firmware entry is used, and only when code is 2000 and the list
                // is non-empty. Code 2000 with one entry fills ver, upver, file_desc, md, pPkgUrl
                // and size. An empty list, or code 2001, sends only dev_name and uuid, so the page
                // starts without version data.
                if (firmwares.code == 2000 && firmwares.firmwares != null && firmwares.firmwares.size > 0) {
                    val firmwareBean = firmwares.firmwares[0]
                    bundle.putString("ver", firmwares.currentVersion)
                    bundle.putString("upver", firmwareBean.version)
                    bundle.putString("file_desc", firmwareBean.desc)
                    bundle.putString("md", firmwareBean.md5)
                    bundle.putString("pPkgUrl", firmwareBean.url)
                    bundle.putInt("size", firmwareBean.size)
                }
                bundle.putString("dev_name", devicesBean.dev_name)
                // The device serial sn is passed under the key "uuid".
                bundle.putString("uuid", devicesBean.sn)
                val intent = Intent(currentActivity, DevUpFirmActivity::class.java)
                // Every launch from this module sets Click_upgrade_position to the fixed string
                // "配置".
                intent.putExtra("Click_upgrade_position", "配置")
                // putExtras copies the bundle's entries into the Intent's extras, alongside
                // Click_upgrade_position.
                intent.putExtras(bundle)
                currentActivity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JS looks this module up by this name, so changing it breaks every call into the module.
     */
    override fun getName(): String {
        return "ActivitysModule"
    }

    /**
     * Returns the file name, which differs from getName, so logs that print the module show
     * "ActivitysModule.kt".
     */
    override fun toString(): String {
        return "ActivitysModule.kt"
    }
}
