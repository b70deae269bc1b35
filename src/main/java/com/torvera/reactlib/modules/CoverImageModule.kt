/*
 * Works out where a device's cover image comes from and reports it to JavaScript through the
 * success callback. The answer is a file URI, the raw logo string, a cached encrypted-cover URL or
 * the marker "DEFAULT_IMAGE". getCoverImageUrlFrom parses the device JSON and checks whether video
 * encryption is supported. Using logo_type and which paths are non-empty, it then picks the local
 * file, loadServiceCover or loadCustomImage. loadServiceCover answers later from a main-thread
 * coroutine, while every other branch answers before the React method returns.
 */
package com.torvera.reactlib.modules

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.kotlin.presenter.encrypty.EncryptCoverImageModel
import com.prilalix.player.tools.AbilityTools
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.CoverImageBean
import com.dortavio.camera.utils.LogUtil
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CoverImageModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    val TAG = this.javaClass.simpleName

    @ReactMethod
    fun getCoverImageUrlFrom(device_info: String?, success: Callback, failture: Callback) {
        Log.i(TAG, "@ReactMethod getCoverImageUrlFrom() => $device_info , success => $success , failture => $failture")

        try {
            // A malformed JSON string throws here and lands in the catch block, which still
            // answers with DEFAULT_IMAGE.
            var devicesBean = Gson().fromJson<DevicesBean>(device_info, DevicesBean::class.java)
            //获取本地册图片路径
            devicesBean?.let {
                val localLogo = it.localLogo
                val logo = it.logo
                //支持视频加密
                if (AbilityTools.isSupportVideoEncryption(it)) {
                    // Only logo_type 0 looks at the local file or fetches the encrypted cover; any
                    // other value reports the raw logo via loadCustomImage.
                    if (it.logo_type == 0) {
                        if (!TextUtils.isEmpty(localLogo)) {
                            val file = File(localLogo)
                            //本地存在封面  且封面类型为默认图
                            if (file.exists()) {
                                success("${Uri.fromFile(file)}")
                            } else {
                                //本地没图片，判断服务器是否有图片地址
                                if (!TextUtils.isEmpty(logo)) {
                                    //服务器有地址，调接口获取加密封面
                                    loadServiceCover(it, success)
                                } else {
                                    //都没有，显示默认图
                                    success("DEFAULT_IMAGE")
                                }
                            }
                        } else {
                            //本地没有图片，看服务端有没有
                            if (!TextUtils.isEmpty(logo)) {
                                //服务器有地址，调接口获取加密封面
                                loadServiceCover(it, success)
                            } else {
                                success("DEFAULT_IMAGE")
                            }
                        }
                    } else {
                        loadCustomImage(it, success)
                    }
                } else {
                    //不支持视频加密
                    if (it.logo_type == 0) {
                        if (!TextUtils.isEmpty(localLogo)) {
                            val file = File(localLogo)
                            //本地存在封面  且封面类型为默认图
                            if (file.exists()) {
                                success("${Uri.fromFile(file)}")
                                // Returning here keeps the fall-through call to loadCustomImage
                                // from invoking success a second time, which React Native rejects
                                // for a single callback.
                                return
                            }
                        }
                    }
                    // Reached when logo_type is non-zero or the local path is empty or missing. In
                    // this mode the server logo string is passed back directly instead of being
                    // fetched as an encrypted cover.
                    loadCustomImage(it, success)
                }
            }
        } catch (e: Exception) {
            // Any exception during parsing or branch selection still gives JavaScript an answer,
            // the default marker.
            success("DEFAULT_IMAGE")
            LogUtil.i(TAG, "getCoverImageUrlFrom() Exception => ${e.localizedMessage}")
        }
    }

    /**
     * 加载封面：调接口  服务端加密封面
     */
    fun loadServiceCover(devicesBean: DevicesBean, success: Callback) {
        // The work runs in MainScope, so success fires on the main thread after
        // getCoverImageUrlFrom has already returned.
        MainScope().launch {
            try {
                var coverImageModel = EncryptCoverImageModel();
                var imageBean = coverImageModel.getEncryptedCoverImage(devicesBean.sn, devicesBean.id, devicesBean.logo)
                LogUtil.i(TAG, "local_url=> ${(imageBean as CoverImageBean)?.local_url}")//封面缓存 URI
                // Falls back to DEFAULT_IMAGE when the model returns null or a bean with no
                // local_url.
                if (imageBean != null && (imageBean as CoverImageBean)?.local_url != null) {
                    success((imageBean as CoverImageBean)?.local_url)
                } else {
                    success("DEFAULT_IMAGE")
                }
            } catch (e: Exception) {
                success("DEFAULT_IMAGE")
            }
        }
    }

    /**
     * 加载封面：自定义封面
     */
    fun loadCustomImage(devicesBean: DevicesBean, success: Callback) {
        val logo = devicesBean.logo
        // A null or empty logo yields DEFAULT_IMAGE; otherwise the logo string is passed through
        // unchanged.
        if (!TextUtils.isEmpty(logo)) {
            success("$logo")
        } else {
            success("DEFAULT_IMAGE")
        }
    }

    override fun getName(): String {
        // JavaScript reaches this module as NativeModules.CoverImageModule.
        return "CoverImageModule"
    }

    override fun toString(): String {
        return "CoverImageModule.kt"
    }
}
