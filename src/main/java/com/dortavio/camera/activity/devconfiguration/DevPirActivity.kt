/*
 * Lets the user pick one of three day/night picture modes for a device and sends the choice to it.
 * onCreate reads the device from the intent and asks VideoInfoManager for the current video-input
 * options. The reply arrives in VideoInfoCallBack, which stores the day/night code and mirror flag
 * and shows a check mark on the matching row. A row tap sets dayNight, and setVideoInOptionsConfig
 * then builds one config, or four for type 4 devices. The set callbacks hide the loading dialog
 * and then redraw the marks or show a toast. Pressing back returns the last dayNight code to the
 * caller.
 */
package com.dortavio.camera.activity.devconfiguration

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dev.config.DevSetInterface
import com.dev.config.VideoInfoManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.DevSetMoreBaseBean
import com.dev.config.bean.VideoOptionsBean
import com.dev.config.bean.VideoOptionsNvrBean
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.SetVideoInOptBean
import com.dortavio.camera.databinding.ActivityDevPirBinding
import com.dortavio.camera.tools.UMenEventManager
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils

class DevPirActivity : BaseActivity(), View.OnClickListener,
    BaseActivity.OnBackClickListener {
    /**
     * Created in onCreate with the callback below, so every reply from it lands in
     * VideoInfoCallBack.
     */
    private var videoInfoManager: VideoInfoManager? = null
    private var loadingDialog: LoadingDialog? = null
    var device: DevicesBean? = null
    private var mVideoModelOption: SetVideoInOptBean? = null

    /**
     * Day/night code shared by the callbacks, the click handler and onBackClick: 1 marks the first
     * row, 3 the second and 0 the third. -1 means nothing has been read or chosen yet, and any
     * other value leaves the check marks unchanged.
     */
    private var dayNight = -1
    /**
     * Mirror state as read from the device; it is sent back as both mirror and flip, or as false
     * if the read never succeeded.
     */
    private var mirror = false

    private lateinit var binding: ActivityDevPirBinding
    private val videoInfoCallBack = VideoInfoCallBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevPirBinding.inflate(layoutInflater)
        setView(binding.root)
        setTvTitle(getString(R.string.set_eye))
        videoInfoManager = VideoInfoManager(videoInfoCallBack)
        loadingDialog = LoadingDialog(this)
        device = intent.getSerializableExtra("device") as DevicesBean?
        loadingDialog!!.show()
        videoInfoManager!!.getVideoInOptions(device?.sn)
        binding.rlLay1.setOnClickListener(this)
        binding.rlLay2.setOnClickListener(this)
        binding.rlLay3.setOnClickListener(this)
        setBackClickListener(this)
    }

    private inner class VideoInfoCallBack : DevSetInterface.VideoInOptionsCallBack {
        override fun onVideoOptionsBack(videoOptions: VideoOptionsBean) {
            mVideoModelOption = videoOptions.params
            dayNight = videoOptions.params.getDayNightColor()
            mirror = videoOptions.params.isMirror()
            // Maps the code read from the device to a check mark; for example, 3 shows ivSelect2
            // and hides the other two.
            if (dayNight == 0) {
                binding.ivSelect1.visibility = View.GONE
                binding.ivSelect2.visibility = View.GONE
                binding.ivSelect3.visibility = View.VISIBLE
            } else if (dayNight == 1) {
                binding.ivSelect1.visibility = View.VISIBLE
                binding.ivSelect2.visibility = View.GONE
                binding.ivSelect3.visibility = View.GONE
            } else if (dayNight == 3) {
                binding.ivSelect1.visibility = View.GONE
                binding.ivSelect2.visibility = View.VISIBLE
                binding.ivSelect3.visibility = View.GONE
            }
            loadingDialog?.dismiss()
        }

        override fun onVideoOptionsBackErr() {
            loadingDialog?.dismiss()
        }

        override fun onSetVideoOptionsBack(bean: DevSetBaseBean) {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))
            // dayNight here is the value set by the tap that started this request, so the marks
            // move only once the device accepts it.
            if (dayNight == 0) {
                binding.ivSelect1.visibility = View.GONE
                binding.ivSelect2.visibility = View.GONE
                binding.ivSelect3.visibility = View.VISIBLE
            } else if (dayNight == 1) {
                binding.ivSelect1.visibility = View.VISIBLE
                binding.ivSelect2.visibility = View.GONE
                binding.ivSelect3.visibility = View.GONE
            } else if (dayNight == 3) {
                binding.ivSelect1.visibility = View.GONE
                binding.ivSelect2.visibility = View.VISIBLE
                binding.ivSelect3.visibility = View.GONE
            }
        }

        override fun onSetVideoOptionsBackErr() {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }

        /**
         * The NVR replies only close the dialog and show a toast; they do not touch the check
         * marks.
         */
        override fun onNvrVideoOptionsBack(bean: VideoOptionsNvrBean) {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.settings_suc))
        }

        override fun onNvrVideoOptionsBackErr() {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }

        override fun onSetNvrVideoOptionsBack(bean: DevSetMoreBaseBean) {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.settings_suc));
        }

        override fun onSetNvrVideoOptionsBackErr() {
            loadingDialog?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try))
        }

    }

    /**
     * Does nothing when no device was passed in the intent.
     */
    private fun setVideoInOptionsConfig() {
        device?.let {
            // Type 4 devices take one config per channel
            if (it.type == 4) {
                videoInfoManager?.setNvrVideoInOptionsConfig(
                    it.sn, getVideoInOptionsConfigs()
                )
            } else {
                videoInfoManager?.setVideoInOptionsConfig(
                    it.sn, getVideoInOptionsConfig()
                )
            }
        }
    }

    fun getVideoInOptionsConfig(): SetVideoInOptBean {
        val bean = SetVideoInOptBean()
        bean.channel = 0
        bean.isMirror = mirror
        bean.isFlip = mirror
        bean.dayNightColor = dayNight
        return bean
    }

    fun getVideoInOptionsConfigs(): ArrayList<SetVideoInOptBean> {
        val beans: ArrayList<SetVideoInOptBean> = ArrayList<SetVideoInOptBean>()
        // 0..3 is inclusive, giving channels 0, 1, 2 and 3, each with the same mirror and dayNight
        // values.
        for (i in 0..3) {
            val bean = SetVideoInOptBean()
            bean.channel = i
            bean.isMirror = mirror
            bean.isFlip = mirror
            bean.dayNightColor = dayNight
            beans.add(bean)
        }
        return beans
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before any dialog or request starts.
        if (Utils.isFastClick()) {
            return
        }
        if (view === binding.rlLay1) {
            loadingDialog?.show()
            UMenEventManager.setClickSetDevicePicModeAuto(this)
            // Set before the request so that both the config builders and onSetVideoOptionsBack
            // read the new code.
            dayNight = 1
            setVideoInOptionsConfig()
        } else if (view === binding.rlLay2) {
            loadingDialog?.show()
            UMenEventManager.setClickSetDevicePicOpen(this)
            dayNight = 3
            setVideoInOptionsConfig()
        } else if (view === binding.rlLay3) {
            loadingDialog?.show()
            UMenEventManager.setClickSetDevicePicModeClose(this)
            dayNight = 0
            setVideoInOptionsConfig()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismissDestroy();
    }

    /**
     * Hands dayNight back with result code 200; the caller gets -1 if no mode was ever read or
     * chosen.
     */
    override fun onBackClick() {
        val intent = Intent()
        intent.putExtra("dayNight", dayNight)
        setResult(200, intent)
        finish()
    }

}
