/*
 * Lets the user pick one of three red/blue light states (normal, adaptive or off) for one device
 * and pushes each choice to it straight away. The starting state, the device serial and the
 * white-light and siren flags come from the launching intent. Every tap updates the local fields,
 * moves the single check mark with checkSelect, and sends the new state through MNDevConfigManager
 * behind a loading dialog. Leaving by the toolbar back or the hardware back key hands the enable
 * flag and mode back to the caller.
 */
package com.dortavio.camera.activity.devconfiguration

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.observer.BaseObserver
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.databinding.ActivityRedAndBlueModeBinding
import com.dortavio.camera.utils.ToastUtils

class RedAndBlueModeActivity : BaseActivity(), BaseActivity.OnBackClickListener {
    var mbinding: ActivityRedAndBlueModeBinding? = null
    var redBlueLightEnable = true
    /**
     * Stays empty unless the intent carries a mode; in that case checkSelect is never called at
     * startup, so the check icons keep their layout defaults.
     */
    var redBlueLightMode = ""
    var mWhiteLightEnable = false
    var mSirenEnable = false
    var devSn: String = ""
    var loadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityRedAndBlueModeBinding.inflate(layoutInflater)
        setView(mbinding!!.root)
        setTvTitle(getString(R.string.tv_red_and_blue_light_mode))
        setBackClickListener(this)
        loadingDialog = LoadingDialog(this)
        redBlueLightEnable = intent.getBooleanExtra("redBlueLightEnable",true)
        // Missing extras default to true, which means the "off" option is never blocked unless the
        // caller explicitly passes both flags as false.
        mWhiteLightEnable = intent.getBooleanExtra("WhiteLightEnable",true)
        mSirenEnable = intent.getBooleanExtra("SirenEnable",true)
        intent.getStringExtra("redBlueLightMode")?.let {
            redBlueLightMode = it
            checkSelect(redBlueLightMode)// 普通：LightNormal；自适应：LightAuto
        }
        intent.getStringExtra("deviceSn")?.let {
            devSn = it
        }
        initListener()
    }

    private fun initListener() {
        if (null == mbinding) return
        mbinding?.apply {
            rlNormalLay.setOnClickListener {
                redBlueLightMode = "LightNormal"
                redBlueLightEnable = true
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
            rlAutoLay.setOnClickListener {
                redBlueLightMode = "LightAuto"
                redBlueLightEnable = true
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
            rlCloseLay.setOnClickListener {
                // Red/blue may only be switched off while the white light or the siren is still
                // enabled, so at least one warning output stays on.
                if(!mWhiteLightEnable&&!mSirenEnable){
                    ToastUtils.MyToastCenter(getString(R.string.tv_least_one_warning))
                    return@setOnClickListener
                }
                // The mode is left untouched, so the last chosen mode is still sent with the
                // disabled flag and still returned on back.
                redBlueLightEnable = false
                checkSelect(redBlueLightMode)
                setRedBlueLightMode()
            }
        }
    }
    /**
     * The enable flag wins over the mode; any mode other than "LightNormal" shows the second icon.
     * For example, enabled with mode "" marks ivSelect2.
     */
    private fun checkSelect(mode:String){
        if(null==mbinding)return
        mbinding?.apply {
            if(redBlueLightEnable){
                if("LightNormal" == mode){
                    ivSelect1.visibility = View.VISIBLE
                    ivSelect2.visibility = View.GONE
                    ivSelect3.visibility = View.GONE
                }else{
                    ivSelect1.visibility = View.GONE
                    ivSelect2.visibility = View.VISIBLE
                    ivSelect3.visibility = View.GONE
                }
            }else{
                ivSelect1.visibility = View.GONE
                ivSelect2.visibility = View.GONE
                ivSelect3.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Runs on every tap, even when the same option is picked again; the dialog is dismissed in the
     * callback whatever the outcome.
     */
    fun setRedBlueLightMode() {
        loadingDialog?.show()
        MNDevConfigManager.setRedBlueLightEnableMode(this,devSn, redBlueLightEnable,redBlueLightMode,object : BaseObserver<DevSetBaseBean>() {
            override fun result(result: Boolean, response: DevSetBaseBean) {
                loadingDialog?.dismiss()
                if (response.isResult()) {
                    ToastUtils.MyToast(getString(R.string.settings_suc))
                } else {
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                }
            }
        })
    }

    /**
     * Consuming the back key routes it through onBackClick, so the result is set before the
     * activity finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackClick() {
        val intent = Intent()
        intent.putExtra("redBlueLightEnable",redBlueLightEnable)
        intent.putExtra("redBlueLightMode",redBlueLightMode)
        // The caller must check for code 200; the values are the local choices, even if the last
        // device request failed.
        setResult(200,intent)
        finish()
    }
}
