/*
 * Screen that reads a device's power work mode, shows it as one checked row, and lets the user
 * switch modes. onCreate reads the device from the "device" intent extra and decides which rows to
 * show. It then fetches the current mode. Each row tap marks its row, sends the new mode to the
 * device, and on success posts s_workMode through EventBus. A loading dialog covers each request.
 */
package com.dortavio.camera.activity.devconfiguration

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.WorkModeBean
import com.dev.config.observer.BaseObserver
import com.prilalix.player.tools.AbilityTools
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityLowPowerWork4gBinding
import com.dortavio.camera.event.LowPowerWorkModeEvent
import com.dortavio.camera.tools.UMenEventManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class LowPowerWork4GActivity :  BaseActivity(){
    private val TAG = javaClass.simpleName
    var mBinding : ActivityLowPowerWork4gBinding? = null
    var device : DevicesBean? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the latest mode. It is filled from the fetched value and from each requested value, so
     * the event posted after a successful set carries the mode the user picked.
     */
    var s_workMode : LowPowerWorkModeEvent = LowPowerWorkModeEvent()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLowPowerWork4gBinding.inflate(layoutInflater)
        setView(mBinding!!.root)
        setTvTitle(getString(R.string.tv_operating_mode))
        setBackClickListener {
            finish()
        }
        initListener()
        // If the extra is absent, device stays null and both request methods stop at their null
        // check.
        val serializable = intent.getSerializableExtra("device")
        if (serializable != null){
            this.device = serializable as DevicesBean?
        }
        // Micropower devices hide the low-power row and show the micropower row with its own
        // description. Other devices get the reverse. The normal row is not touched here.
        if (AbilityTools.isMicropower(device)){
            mBinding?.rlLowPowerWorkLay?.visibility = View.GONE
            mBinding?.rlMicropowerModeLay?.visibility = View.VISIBLE
            mBinding?.tvDescribe?.setText(getString(R.string.tv_micropower_mode_d))
        }else{
            mBinding?.rlLowPowerWorkLay?.visibility = View.VISIBLE
            mBinding?.rlMicropowerModeLay?.visibility = View.GONE
        }
        // Created before getLowPowerWorkModel runs. That call shows the dialog through a null-safe
        // call, which would do nothing if the dialog did not exist yet.
        loadingDialog = LoadingDialog(this)
        Log.i(TAG," == device == "+device?.dev_name)
        getLowPowerWorkModel()
    }

    private fun initListener(){
        mBinding?.apply {
            rlNormalLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeNormal()
                // The check mark moves at once, before the device answers; tapping normal sends
                // mode 1.
                setWorkModeUI(1)
                setLowPowerWorkModel(1)
            }
            rlLowPowerWorkLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeLow()
                setWorkModeUI(0)
                setLowPowerWorkModel(0)
            }
            rlMicropowerModeLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeW()
                setWorkModeUI(3)
                setLowPowerWorkModel(3)
            }

        }
    }

    fun getLowPowerWorkModel(){
        showLoading()
        device ?: return
        MNDevConfigManager.getLowPowerWorkModel(this, device!!.sn, object :
            BaseObserver<WorkModeBean>() {
            override fun result(result: Boolean, response: WorkModeBean) {
                dismissLoading()
                // The UI and s_workMode only change when the response reports success and carries
                // params. Otherwise only the dialog is dismissed.
                if (response.isResult && response.getParams() != null){
                    s_workMode?.workMode = response.params.workMode
                    setWorkModeUI(response.params.workMode)
                }
            }
        })
    }

    fun setLowPowerWorkModel(workModel : Int){
        showLoading()
        device ?: return
        s_workMode?.workMode = workModel
        MNDevConfigManager.setLowPowerWorkModel(this, device?.sn, workModel, object : BaseObserver<DevSetBaseBean>() {
            override fun result(result: Boolean, response: DevSetBaseBean) {
                dismissLoading()
                // On failure only a toast appears, and the check mark stays on the tapped row.
                if (response.isResult){
                    EventBus.getDefault().post(s_workMode)
                }else{
                    ToastUtils.MyToastCenter(getString(R.string.settings_failed))
                }
            }
        })
    }

    // Work modes: 0 = low power, 3 = micropower, anything else = normal
    fun setWorkModeUI(workMode : Int){
        mBinding?.apply {
            // For example, a fetched mode of 1 or 2 falls to the else branch and checks the normal
            // row.
            when(workMode){
                0 ->{
                    ivNormalCheck?.visibility = View.GONE
                    ivLowPowerWorkCheck?.visibility = View.VISIBLE
                    ivMicropowerModeCheck?.visibility = View.GONE
                }
                3 ->{
                    ivNormalCheck?.visibility = View.GONE
                    ivLowPowerWorkCheck?.visibility = View.GONE
                    ivMicropowerModeCheck?.visibility = View.VISIBLE
                }
                else ->{
                    ivNormalCheck?.visibility = View.VISIBLE
                    ivLowPowerWorkCheck?.visibility = View.GONE
                    ivMicropowerModeCheck?.visibility = View.GONE
                }
            }
        }
    }

    fun showLoading() {
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog is not left showing once the activity is destroyed.
        dismissLoading()
        super.onDestroy()

    }


    override fun onPause() {
        super.onPause()
        // Sets the shared ISCLICK flag back to true each time this screen leaves the foreground.
        Constants.ISCLICK = true
    }
}
