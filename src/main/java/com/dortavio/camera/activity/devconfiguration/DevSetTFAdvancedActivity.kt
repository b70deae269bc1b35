/*
 * Shows and changes which stream, main or secondary, a device's TF card records. The stream passed
 * in the intent sets the first check marks. TFRecordManager is then given a callback and asked for
 * the device's current setting, and its reply redraws the marks. setMainStream and
 * setSecondaryStream record the choice in streamTip and send it, and the set callback redraws from
 * streamTip once the device reports success.
 */
package com.dortavio.camera.activity.devconfiguration

import android.os.Bundle
import android.view.View
import com.dev.config.DevSetInterface
import com.dev.config.TFRecordManager
import com.dev.config.bean.DevStreamBean
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityDevSetTfadvancedBinding

class DevSetTFAdvancedActivity : BaseActivity() {
    private var binding: ActivityDevSetTfadvancedBinding? = null

    /**
     * Stream chosen by the last tap: 0 for main, 1 for secondary, -1 before any tap.
     * onSetStreamDataCallback reads it to know which mark to set.
     */
    private var streamTip = -1

    private var device_info: DevicesBean? = null
    private var loadingDialog: LoadingDialog? = null
    private lateinit var tfARecordManager: TFRecordManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevSetTfadvancedBinding.inflate(layoutInflater)
        setView(binding!!.root)
        setTvTitle(getString(R.string.tv_advanced_settings))
        val b = intent
        device_info = b.getSerializableExtra("deviceBean") as DevicesBean?
        var stream = b.getIntExtra("stream", -1)
        if (binding != null) {
            if (stream == 0) {
                binding!!.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
                binding!!.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check)
            } else if (stream == 1) {
                binding!!.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check)
                binding!!.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
            }
        }
        // The value given to setTimeOut is 15 * 1000 = 15000.
        loadingDialog = LoadingDialog(this).setTimeOut(15 * 1000)
        tfARecordManager = TFRecordManager().apply {
            // The callback is registered inside apply before getTFRecordChangeConfig below, so the
            // get reply has a listener when it comes.
            setDevStreamChangeCallback(object : DevSetInterface.DevStreamChangeCallback<DevStreamBean, DevStreamBean> {
                override fun onGetStreamDataCallback(data: DevStreamBean?) {
                    // Any exception while applying the reply is printed and swallowed, which
                    // leaves the marks as they were.
                    try {
                        data?.let { bean ->
                            loadingDialog?.dismiss()
                            // The marks change only when result is true and params is present.
                            if (bean.result) {
                                bean.params?.let { params ->
                                    stream = params.stream
                                    binding?.let {
                                        when (stream) {
                                            0 -> {
                                                it.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
                                                it.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check)
                                            }
                                            1 -> {
                                                it.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check)
                                                it.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Unlike the get path, this redraws from streamTip and not from the reply's
                // params.
                override fun onSetStreamDataCallback(data: DevStreamBean?) {
                    data?.let {
                        loadingDialog?.dismiss()
                        if (it.result) {
                            binding?.let { b ->
                                when (streamTip) {
                                    0 -> {
                                        b.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
                                        b.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check)
                                    }
                                    1 -> {
                                        b.ivMainStream.setImageResource(R.mipmap.add_setout_btn_check)
                                        b.ivSecondaryStream.setImageResource(R.mipmap.add_setout_btn_check_pre)
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Runs as part of onCreate; the reply arrives through onGetStreamDataCallback above.
            getTFRecordChangeConfig(device_info?.sn)
        }

    }

    /**
     * Public with a View parameter, the form that Android's XML onClick attribute expects. It
     * shows the dialog, stores 0 in streamTip and requests that stream.
     */
    fun setMainStream(view: View) {
        loadingDialog?.show()
        streamTip = 0
        tfARecordManager.setTFRecordChangeConfig(device_info?.sn, streamTip)
    }

    fun setSecondaryStream(view: View) {
        loadingDialog?.show()
        // 1 selects the secondary stream; the marks update only in onSetStreamDataCallback.
        streamTip = 1
        tfARecordManager.setTFRecordChangeConfig(device_info?.sn, streamTip)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog when the screen goes away.
        loadingDialog?.dismissDestroy()
    }
}
