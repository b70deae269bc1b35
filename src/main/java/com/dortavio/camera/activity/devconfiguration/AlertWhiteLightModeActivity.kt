/*
 * Lets the user choose how a device's white light behaves during alerts: on in normal mode (row
 * 1), on in auto mode (row 2) or off (row 3). The choice is sent to the device as a JSON setConfig
 * request through MNJni. onCreate reads the current state from intent extras and ticks the
 * matching row. A row click builds a request, runs it on the IO dispatcher inside the activity's
 * MainScope, and moves the tick when the parsed DevSetBaseBean reports success. The confirmed
 * choice is kept in tip and mWhiteLightLightMode and returned with result code 3 when the user
 * leaves through the title-bar back button or the back key.
 */
package com.dortavio.camera.activity.devconfiguration

import RENVERA.MNJni
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.dev.config.bean.DevSetBaseBean
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityAlertWhiteLightModeBinding
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AlertWhiteLightModeActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAlertWhiteLightModeBinding

    var mDevice: DevicesBean? = null
    /**
     * Set from the extras and read only by the row 3 check, together with mSirenEnable.
     */
    private var mRedBlueLightEnable = false
    private var mSirenEnable = false
    /**
     * Holds the current mode text; "LightAuto" marks row 2. A missing extra becomes the literal
     * text "null" through toString() on a null String.
     */
    lateinit var mWhiteLightLightMode: String
    /**
     * Parsed reply to the latest request. Each handler resets it to null before sending, so a
     * failed call, an empty reply or a parse error all leave it null and take the error branch.
     */
    var resultObj: DevSetBaseBean? = null

    /**
     * With the notNull delegate, reading this before onCreate assigns it throws
     * IllegalStateException.
     */
    private var mWhiteLightEnable by Delegates.notNull<Boolean>() // 白光灯开关

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Stays -1 until a request succeeds, then becomes 1 for normal, 2 for auto or 0 for off; it is
     * returned as "modeTip".
     */
    private var tip = -1

    /**
     * Cleared in onCreate when no mode was supplied; row 2 is then hidden and requests leave out
     * the LightMode field.
     */
    var isSupportLightMode = true

    /**
     * Request JSON built by the row 1 and row 3 handlers; row 2 uses its own local value.
     */
    var config = ""

    // Scope of the config requests, cancelled when the activity is destroyed
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertWhiteLightModeBinding.inflate(layoutInflater)
        setView(binding.root)

        setTvTitle(getString(R.string.set_white_mode))

        mWhiteLightLightMode = intent?.getStringExtra("WhiteLightLightMode").toString()
        mWhiteLightEnable = intent?.getBooleanExtra("WhiteLightEnable", false) ?: false
        mSirenEnable = intent.getBooleanExtra("SirenEnable", false)
        mRedBlueLightEnable = intent.getBooleanExtra("redBlueLightEnable", false)
        // Supplies the sn that addresses every request; with no device extra, null is passed to
        // the native call.
        mDevice = intent?.getSerializableExtra("device") as DevicesBean?

        if (!mWhiteLightEnable) {
            binding.ivSelect2.visibility = View.GONE
            binding.ivSelect1.visibility = View.GONE
            binding.ivSelect3.visibility = View.VISIBLE
        } else {
            if ((mWhiteLightLightMode == "LightAuto") && mWhiteLightEnable) {
                binding.ivSelect2.visibility = View.VISIBLE
                binding.ivSelect1.visibility = View.GONE
                binding.ivSelect3.visibility = View.GONE
            } else if (mWhiteLightEnable) {
                binding.ivSelect2.visibility = View.GONE
                binding.ivSelect1.visibility = View.VISIBLE
                binding.ivSelect3.visibility = View.GONE
            }
        }

        loadingDialog = LoadingDialog(this)

        binding.rlLay1.setOnClickListener(this)
        binding.rlLay2.setOnClickListener(this)
        binding.rlLay3.setOnClickListener(this)

        // The title-bar back button returns the same extras and result code as the back key in
        // onKeyDown.
        setBackClickListener {
            intent.putExtra("modeTip", tip)
            intent.putExtra("WhiteLightLightMode", mWhiteLightLightMode)
            setResult(3, intent)
            finish()
        }

        LogUtil.i("LightModeActivity", "联动灯光开关 mWhiteLightLightMode :$mWhiteLightLightMode")
        // Covers both an empty extra and the "null" text that toString() produces for a missing
        // one.
        if (TextUtils.isEmpty(mWhiteLightLightMode) || mWhiteLightLightMode == "null") {
            binding.rlLay2.visibility = View.GONE
            isSupportLightMode = false
        }
    }

    override fun onClick(v: View?) {
        if(v == binding.rlLay1){
            loadingDialog.show()
            mWhiteLightEnable = true
            // Without light-mode support the request only switches the light on, for example
            // {"WhiteLight":{"Enable":true}}.
            if (isSupportLightMode) {
                mWhiteLightLightMode = "LightNormal"
                config =
                    "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":true,\"LightMode\":\"LightNormal\"}}}"
            } else {
                config =
                    "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":true}}}"
            }

            scope.launch {
                // The native request blocks, so it runs on the IO dispatcher. Parse errors and
                // request errors are caught here and leave resultObj null.
                resultObj = null
                // The request runs on IO and is awaited on the main dispatcher, so the dialog and
                // views are changed only on the UI thread.
                val deferred = async(Dispatchers.IO) {
                    try {
                        val response =
                            MNJni.RequestAlertModeConfig(mDevice?.sn, config, 15)
                        LogUtil.i("LightModeActivity", "联动灯光开关 response : $response")
                        if (!TextUtils.isEmpty(response)) {
                            resultObj = Gson().fromJson(response, DevSetBaseBean::class.java)
                        }
                    } catch (e: Exception) {
                    }
                }

                deferred.await()

                // The tick moves only when the parsed response reports success.
                loadingDialog.dismiss()
                // isResult is compared with true, so a null resultObj counts as failure.
                if (resultObj?.isResult == true) {
                    tip = 1
                    ToastUtils.MyToastCenter(getString(R.string.tf_set_succ))
                    binding.ivSelect2.visibility = View.GONE
                    binding.ivSelect1.visibility = View.VISIBLE
                    binding.ivSelect3.visibility = View.GONE
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
                }
            }
        }else if(v == binding.rlLay2){
            // Row 2 can be clicked only when the device supports light modes, since onCreate hides
            // it otherwise.
            loadingDialog.show()
            mWhiteLightLightMode = "LightAuto"
            mWhiteLightEnable = true

            scope.launch {
                val config =
                    "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":true,\"LightMode\":\"LightAuto\"}}}"
                resultObj = null

                val deferred = async(Dispatchers.IO) {
                    try {
                        val response =
                            MNJni.RequestAlertModeConfig(mDevice?.sn, config, 15)
                        LogUtil.i("LightModeActivity", "联动灯光开关 response : $response")
                        if (!TextUtils.isEmpty(response)) {
                            resultObj = Gson().fromJson(response, DevSetBaseBean::class.java)
                        }
                    } catch (e: Exception) {
                    }
                }

                deferred.await()

                loadingDialog.dismiss()
                if (resultObj?.isResult == true) {
                    tip = 2
                    ToastUtils.MyToastCenter(getString(R.string.tf_set_succ))
                    binding.ivSelect2.visibility = View.VISIBLE
                    binding.ivSelect1.visibility = View.GONE
                    binding.ivSelect3.visibility = View.GONE
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
                }
            }
        }else if(v == binding.rlLay3){
            // Turning the white light off is refused when neither the siren nor the red-blue light
            // is enabled. Only a toast is shown: no dialog opens and no request is sent.
            if (!mSirenEnable && !mRedBlueLightEnable) {
                ToastUtils.MyToastCenter(getString(R.string.tv_least_one_warning))
                return
            }

            loadingDialog.show()

            scope.launch {
                // The flag is cleared before the JSON is built so that the request carries
                // "Enable":false. With mode support, the last mode is sent along, e.g.
                // {"WhiteLight":{"Enable":false,"LightMode":"LightAuto"}}.
                mWhiteLightEnable = false
                resultObj = null

                val deferred = async(Dispatchers.IO) {
                    try {
                        // This branch builds the request inside the IO block, while rows 1 and 2
                        // build theirs before launching it.
                        if (isSupportLightMode) {
                            config =
                                "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":$mWhiteLightEnable,\"LightMode\":\"$mWhiteLightLightMode\"}}}"
                        } else {
                            config =
                                "{\"method\":\"setConfig\",\"params\":{\"WhiteLight\":{\"Enable\":$mWhiteLightEnable}}}"
                        }
                        LogUtil.i("LightModeActivity", "getAlertMode 联动灯光开关 : $config")
                        val response =
                            MNJni.RequestAlertModeConfig(mDevice?.sn, config, 15)
                        LogUtil.i("LightModeActivity", "联动灯光开关 response : $response")
                        if (!TextUtils.isEmpty(response)) {
                            resultObj = Gson().fromJson(response, DevSetBaseBean::class.java)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                deferred.await()

                loadingDialog.dismiss()
                if (resultObj?.isResult == true) {
                    ToastUtils.MyToastCenter(getString(R.string.tf_set_succ))
                    // 0 tells the caller the light was switched off.
                    tip = 0
                    binding.ivSelect2.visibility = View.GONE
                    binding.ivSelect1.visibility = View.GONE
                    binding.ivSelect3.visibility = View.VISIBLE
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the scope stops the work that follows await, so the dialog and views are not
        // touched after destroy. The blocking native call itself is not interrupted by coroutine
        // cancellation.
        scope.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The result is set before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // These extras are written onto the activity's own launching intent, which is then
            // handed back as the result.
            intent.putExtra("modeTip", tip)
            intent.putExtra("WhiteLightLightMode", mWhiteLightLightMode)
            setResult(3, intent)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

}
