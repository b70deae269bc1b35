/*
 * Exposes device operations to React Native JavaScript under the module name returned by getName.
 * Most @ReactMethods either answer at once through a passed Callback or build a block with a
 * helper function and launch it with GlobalScope on Dispatchers.IO, passing this module and the
 * callbacks along. Several methods that take a serial number check it for emptiness first and call
 * the failure callback straight away when it is null or empty. The cache-clearing method instead
 * runs on a plain Thread and overwrites per-device values in SharedPreferUtils and MMKVUtil, keyed
 * by the serial number.
 */
package com.torvera.reactlib.modules

import android.text.TextUtils
import android.util.Log

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.prilalix.player.tools.AbilityTools
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.activity.homepage.LivePlayActivity
import com.dortavio.camera.presenter.devices.MnDeviceManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.FileUtil
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.SharedPreferUtils

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeCallBackModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Taken from the runtime class's simple name and used both as the Log tag and in toString.
     */
    internal val TAG = javaClass.simpleName


    //1.必须重写的方法 getName,返回的是将来在 RN 中使用的名字。
    override fun getName(): String {
        // JavaScript reaches this module by this exact string, so renaming it breaks every JS
        // caller.
        return "NativeCallBackModule"
    }

    //2.不是必须实现的方法 getConstants,返回一个常量，在 js 侧可以直接调用。
    override fun getConstants(): Map<String, Any> {
        // An empty map, so JavaScript sees no constants from this module.
        return HashMap()
    }

    /**
     * The work runs on a new Thread, so the bridge call returns at once; JavaScript gets no
     * result, and any exception is only printed.
     */
    @ReactMethod
    fun delDeviceCrach(dev_sn: String?) {
        Log.i(TAG, "@ReactMethod 清理设备缓存() => ${dev_sn.toString()}")
        Thread {
            try {
                // Sets a shared global flag, and nothing in this module sets it back to false.
                Constants.INITIATIVE_UNBOUND_DEVICE = true
                val cropActivityStack = BaseApplication.getInstance().mCropActivityStack
                cropActivityStack.isNeedFinishActivity(LivePlayActivity::class.java.name)
                // Per-device keys are the serial itself, except for LANG and PAL, which prefix it;
                // serial ABC gives the key LANGABC.
                SharedPreferUtils.write("devWifiSignal", dev_sn, "on")
                SharedPreferUtils.write("isLamp", dev_sn, "on")
                SharedPreferUtils.write("isDaylight", dev_sn, "off")
                SharedPreferUtils.write("LANG", "LANG$dev_sn", "")
                SharedPreferUtils.write("PAL", "PAL$dev_sn", "")
                SharedPreferUtils.write_bool("definition", dev_sn, false)
                // isDoubletalk is rewritten only when the device manager still knows this serial;
                // otherwise its old value stays.
                val device = MnDeviceManager.getInstance().getDeviceBySnOrId(dev_sn)
                if (device != null) {
                    SharedPreferUtils.write_bool(
                        "isDoubletalk",
                        dev_sn,
                        AbilityTools.isSupportTalk(device)
                    )
                }
                val cutoPic = SharedPreferUtils.read(
                    "cutoPic",
                    dev_sn,
                    ""
                )
                // The read just above must come first, or the file path would be lost before
                // deletion.
                SharedPreferUtils.write("cutoPic", dev_sn, "")
                MMKVUtil.putObject("device_wifi_signal_$dev_sn", null)
                // The path passed here is the one stored before "cutoPic" was cleared.
                FileUtil.deleteSeletect(
                    cutoPic
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()


    }

    @ReactMethod
    fun refreshDeviceList() {
        Log.i(TAG, "@ReactMethod 刷新设备列表() => ")
        // JavaScript gets no callback, so it cannot tell when the refresh finishes.
        MnDeviceManager.getInstance().onRefresh()
    }

    @ReactMethod
    fun getTimeZoneCallback(params: String?, success: Callback, failture: Callback) {
        Log.i(TAG, "@ReactMethod 获取时区() => $params , success => $success , failture => $failture")
        // No emptiness check here: params goes to the block-building helper as is, together with
        // this module and both callbacks.
        GlobalScope.launch(Dispatchers.IO, block = getTimeZoneCallbackBlock(params, this, success, failture))

    }

    @ReactMethod
    fun getFirmwareVerCallback(device_info: String?, success: Callback, failture: Callback) {
        Log.i(
            TAG,
            "@ReactMethod 获取固件版本() => "
                    + ", success => " + success + " , failture => " + failture
        )
        // device_info is not logged and is passed to the helper unchecked.
        GlobalScope.launch(Dispatchers.IO, block = getFirmwareVerCallbackBlock(device_info, this, success, failture))
    }

    @ReactMethod
    fun getFourGModuleCallback(dev_sn: String?, success: Callback, failture: Callback) {
        Log.i(
            TAG, "@ReactMethod 获取4G模块() => "
                    + ", success => " + success + " , failture => " + failture
        )
        // A null or empty serial fails at once with a text message.
        if (!TextUtils.isEmpty(dev_sn)) {
            val gmodule = SharedPreferUtils.read("gmodule", dev_sn, "")
            // A cached non-empty "gmodule" value is returned synchronously, with no background
            // work; only an empty cache falls through to the IO block.
            if (!TextUtils.isEmpty(gmodule)) {
                success.invoke(gmodule)
            } else {
                GlobalScope.launch(Dispatchers.IO, block = getFourGModuleCallbackBlock(dev_sn, this, success, failture))
            }

        } else {
            failture.invoke("sn is  empty")
        }
    }

    /**
     * 查询设备夏令时配置
     */
    @ReactMethod
    fun getSummerTimeCallback(dev_sn: String?, success: Callback, failture: Callback) {
        Log.i(
            TAG, "@ReactMethod 获取设备夏令时配置() => "
                    + ", success => " + success + " , failture => " + failture
        )
        if (!TextUtils.isEmpty(dev_sn)) {
            GlobalScope.launch(Dispatchers.IO, block = getSummerTimeCallbackBlock(dev_sn, this, success, failture))

        } else {
            // Unlike the 4G query, the failure callback here gets false rather than a message.
            failture.invoke(false)
        }
    }

    /**
     * 设备设置夏令时配置
     */
    @ReactMethod
    fun setSummerTimeCallback(
        dev_sn: String?,
        switchOpen: Boolean?,
        success: Callback,
        failture: Callback
    ) {
        Log.i(
            TAG, "@ReactMethod 设置夏令时() => "
                    + ", success => " + success + " , failture => " + failture
        )
        if (!TextUtils.isEmpty(dev_sn)) {
            // switchOpen may be null and is handed to the helper unchanged.
            GlobalScope.launch(Dispatchers.IO, block = setSummerTimeCallbackBlock(switchOpen, dev_sn, this, success, failture))

        } else {
            failture.invoke(false)
        }
    }


    /**
     * reactNative 获取设备sd卡
     */
    @ReactMethod
    fun getMemoryCardExist(dev_sn: String?, success: Callback, failture: Callback) {
        if (!TextUtils.isEmpty(dev_sn)) {
            // Only the success callback reaches the block; the failure callback is used just for a
            // missing serial.
            GlobalScope.launch(Dispatchers.IO, block = getMemoryCardExistBlock(dev_sn, success))
        } else {
            failture.invoke("No sn.")
        }
    }

    override fun toString(): String {
        // With TAG from the class's simple name, this gives MyModule{TAG='NativeCallBackModule'}.
        return "MyModule{" +
                "TAG='" + TAG + '\'' +
                '}'
    }
}
