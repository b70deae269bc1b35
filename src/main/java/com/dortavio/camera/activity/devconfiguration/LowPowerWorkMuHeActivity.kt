/*
 * Lets the user view and change the work mode of a low-power camera: the mode type (0, 1 or 2),
 * the clip length, the recording interval and the motion sensitivity, and open a work-plan screen.
 * On create it reads the device from the intent, fetches the current mode through
 * MNDevConfigManager, keeps it in setWorkMode with a Gson copy in s_oldWorkMode, and draws the
 * controls with setWorkModelUI. Each control listener changes setWorkMode and then sends the whole
 * bean to the device at once. A successful save refreshes the copy and posts the bean on EventBus,
 * and a failed save restores the bean from the copy.
 */
package com.dortavio.camera.activity.devconfiguration

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.MHWorkModeBean
import com.dev.config.bean.SetWorkModeBean
import com.dev.config.observer.BaseObserver
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.prilalix.views.SegmentSlidButton
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.powerworkplan.LowPowerWorkPlanActivity
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityLowPowerWorkMuheBinding
import com.dortavio.camera.event.WorkModeChangedEvent
import com.dortavio.camera.tools.UMenEventManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 低功耗机型 - 工作模式设置
 */
class LowPowerWorkMuHeActivity : BaseActivity() {

    /**
     * Set in onCreate before any other use, which is why the later `!!` cannot fail once the
     * screen is created.
     */
    private var mBinding: ActivityLowPowerWorkMuheBinding? = null
    /**
     * This is the bean the controls edit and that is sent to the device. It stays null until the
     * fetch returns or a WorkModeChangedEvent arrives, and while it is null the listeners change
     * nothing and setPowerCustomWorkMode returns early.
     */
    var setWorkMode: SetWorkModeBean? = null
    /**
     * Holds a separate instance with the last values confirmed by the device. It is used to roll
     * back setWorkMode after a failed save.
     */
    var s_oldWorkMode: SetWorkModeBean? = null
    private val TAG = this.javaClass.simpleName

    var device: DevicesBean? = null
    var loadingDialog: LoadingDialog? = null

    /**
     * Clip lengths in seconds. Slider labels are built as number plus "S" (5 becomes "5S") both
     * when sections are set and when one is selected, so the labels and these numbers must change
     * together.
     */
    private val VID_DURATION_1 = 5
    private val VID_DURATION_2 = 10
    private val VID_DURATION_3 = 15
    private val VID_DURATION_4 = 30
    /**
     * This label is a string resource, so it is read lazily. The selection it stands for is sent
     * as interval 0.
     */
    private val VID_REC_SP_SND_0S: String by lazy {
        BaseApplication.getInstance().getString(R.string.tv_recording_continuous)
    }
    /**
     * Compared by exact text with the slider's section label, so it must match the strings passed
     * to setSections.
     */
    private val VID_REC_SP_SND_10S = "10S"
    private val VID_REC_SP_SND_30S = "30S"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLowPowerWorkMuheBinding.inflate(layoutInflater).apply {
            root.run {
                setView(this)
            }
        }
        setTvTitle(getString(R.string.tv_operating_mode))
        // Registered here and unregistered in onDestroy. onWorkModeChanged only receives events
        // while the screen is registered.
        EventBus.getDefault().register(this)
        setBackClickListener { finish() }
        mBinding!!.run {
            // Hides the custom-mode settings until a fetched bean with mode 2 makes setWorkModelUI
            // show them.
            llBottomCustomLay.visibility = View.INVISIBLE
        }
        // Listeners are installed before the fetch is started. A tap before the response arrives
        // finds setWorkMode null, so it only logs the click.
        initListener()
        // If the "device" extra is missing, device stays null, and both the fetch and every save
        // stop before calling MNDevConfigManager.
        intent.getSerializableExtra("device")?.let {
            device = it as DevicesBean
        }
        loadingDialog = LoadingDialog(this)
        Log.i(TAG, " == device == ${device?.dev_name}")
        getPowerCustomWorkMode()
    }


    private fun initListener() {
        mBinding?.run {
            // Each mode row sets the type, redraws right away before the device answers, and then
            // saves the whole bean.
            rlNormalLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeNormal()
                setWorkMode?.setiModelType(0)
                setWorkModelUI(setWorkMode)
                setPowerCustomWorkMode()
            }
            rlPowerSavingLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeLow()
                setWorkMode?.setiModelType(1)
                setWorkModelUI(setWorkMode)
                setPowerCustomWorkMode()
            }
            rlCustomModeLay.setOnClickListener {
                UMenEventManager.setClickSetDeviceWorkModeC()
                setWorkMode?.setiModelType(2)
                setWorkModelUI(setWorkMode)
                setPowerCustomWorkMode()
            }
            // 视频时长长度
            sslidWorkVideoDuration.run {
                this.setSections(arrayOf("${VID_DURATION_1}S", "${VID_DURATION_2}S", "${VID_DURATION_3}S", "${VID_DURATION_4}S"))
                this.setSlidButtonListener(object : SegmentSlidButton.SlidButtonListener {
                    override fun onSlidSectionValue(sectionText: String) {
                        LogUtil.i(TAG, "视频时长长度 : $sectionText")
                        // Maps the label back to seconds. Any label not in the list falls back to
                        // 5 seconds.
                        setWorkMode?.vidDuration = 1
                        if ("${VID_DURATION_1}S" == sectionText) {
                            setWorkMode?.vidDuration = VID_DURATION_1
                        } else if ("${VID_DURATION_2}S" == sectionText) {
                            setWorkMode?.vidDuration = VID_DURATION_2
                        } else if ("${VID_DURATION_3}S" == sectionText) {
                            setWorkMode?.vidDuration = VID_DURATION_3
                        } else if ("${VID_DURATION_4}S" == sectionText) {
                            setWorkMode?.vidDuration = VID_DURATION_4
                        } else {
                            setWorkMode?.vidDuration = VID_DURATION_1
                        }
                        setPowerCustomWorkMode()
                    }
                })
            }
            // 视频录制时间间隔
            sslidVideoRecordingInterval.run {
                this.setSections(arrayOf(VID_REC_SP_SND_0S, VID_REC_SP_SND_10S, VID_REC_SP_SND_30S))
                this.setSlidButtonListener(object : SegmentSlidButton.SlidButtonListener {
                    override fun onSlidSectionValue(sectionText: String) {
                        LogUtil.i(TAG, "视频录制时间间隔 : $sectionText")
                        // "10S" maps to 10 and "30S" to 30. The continuous label, and any other
                        // text, maps to 0.
                        if (VID_REC_SP_SND_10S == sectionText) {
                            setWorkMode?.vidRecSpSnds = 10
                        } else if (VID_REC_SP_SND_30S == sectionText) {
                            setWorkMode?.vidRecSpSnds = 30
                        } else {
                            setWorkMode?.vidRecSpSnds = 0
                        }
                        setPowerCustomWorkMode()
                    }
                })
            }
            //灵敏度
            segmentSlidBar.updataGradientPoints(arrayListOf(
                getString(R.string.tv_sensitivity_Low),
                getString(R.string.tv_sensitivity_Medium),
                getString(R.string.tv_sensitivity_High)
            ))
            // The scale runs backwards from the labels: Low is 2, Medium is 1 and High is 0, and
            // unknown text is 0. setWorkModelUI applies the same mapping in reverse.
            segmentSlidBar.setSegmentSlidListener { content ->
                if (getString(R.string.tv_sensitivity_Low) == content) {
                    setWorkMode?.sensitive = 2
                } else if (getString(R.string.tv_sensitivity_Medium) == content) {
                    setWorkMode?.sensitive = 1
                } else if (getString(R.string.tv_sensitivity_High) == content) {
                    setWorkMode?.sensitive = 0
                } else {
                    setWorkMode?.sensitive = 0
                }
                setPowerCustomWorkMode()
            }
            //工作计划
            rlWorkPlanLay.setOnClickListener {
                // Only opens the plan screen. It passes the device and, if one is loaded, the
                // current bean, and saves nothing from here.
                val intent = Intent(this@LowPowerWorkMuHeActivity, LowPowerWorkPlanActivity::class.java);
                intent.putExtra("device", device)
                if (setWorkMode != null)
                    intent.putExtra("workModeBean", setWorkMode)
                startActivity(intent)
            }
        }
    }


    // 工作模式UI设置
    fun setWorkModelUI(workMode: SetWorkModeBean?) {
        if (workMode == null) {
            LogUtil.i(TAG, "setWorkModelUI() : workMode is null")
            return
        }
        mBinding?.run {
            // Modes 0 and 1 hide the custom area with INVISIBLE, which keeps its layout space. Any
            // other value, including 2, shows it.
            when (workMode.getiModelType()) {
                //普通模式
                0 -> {
                    ivNormalCheck.visibility = View.VISIBLE
                    ivPowerSavingCheck.visibility = View.GONE
                    ivCustomModeCheck.visibility = View.GONE
                    llBottomCustomLay.visibility = View.INVISIBLE
                }
                //低功耗模式
                1 -> {
                    ivNormalCheck.visibility = View.GONE
                    ivPowerSavingCheck.visibility = View.VISIBLE
                    ivCustomModeCheck.visibility = View.GONE
                    llBottomCustomLay.visibility = View.INVISIBLE
                }
                //自定义模式
                else -> {
                    ivNormalCheck.visibility = View.GONE
                    ivPowerSavingCheck.visibility = View.GONE
                    ivCustomModeCheck.visibility = View.VISIBLE
                    llBottomCustomLay.visibility = View.VISIBLE
                }
            }
            // A length outside the four steps is drawn as "5S", but the bean keeps its own value
            // until the user moves the slider. For example, vidDuration 20 shows "5S" and is still
            // sent as 20.
            when (workMode.vidDuration) {
                VID_DURATION_1 -> {
                    sslidWorkVideoDuration.setCurrentSection("${VID_DURATION_1}S")
                }
                VID_DURATION_2 -> {
                    sslidWorkVideoDuration.setCurrentSection("${VID_DURATION_2}S")
                }
                VID_DURATION_3 -> {
                    sslidWorkVideoDuration.setCurrentSection("${VID_DURATION_3}S")
                }
                VID_DURATION_4 -> {
                    sslidWorkVideoDuration.setCurrentSection("${VID_DURATION_4}S")
                }
                else -> {
                    sslidWorkVideoDuration.setCurrentSection("${VID_DURATION_1}S")
                }
            }
            // Only 10 and 30 have their own sections. Every other value, 0 included, selects the
            // continuous label.
            when (workMode.vidRecSpSnds) {
                10 -> {
                    sslidVideoRecordingInterval?.setCurrentSection(VID_REC_SP_SND_10S)
                }
                30 -> {
                    sslidVideoRecordingInterval?.setCurrentSection(VID_REC_SP_SND_30S)
                }
                else -> {
                    sslidVideoRecordingInterval?.setCurrentSection(VID_REC_SP_SND_0S)
                }
            }
            // 0 selects High and 1 selects Medium. Anything else, including 2, selects Low.
            when (workMode.sensitive) {
                0 -> {
                    segmentSlidBar.setCurrentSection(getString(R.string.tv_sensitivity_High))
                }
                1 -> {
                    segmentSlidBar.setCurrentSection(getString(R.string.tv_sensitivity_Medium))
                }
                else -> {
                    segmentSlidBar.setCurrentSection(getString(R.string.tv_sensitivity_Low))
                }
            }
        }
    }


    //获取工作模式
    fun getPowerCustomWorkMode() {
        showLoading()
        if (device == null) return
        // Fetches the mode by the device's sn. Only response.isResult and a non-null params decide
        // the branch; the result flag is not read.
        MNDevConfigManager.getLowPowerCustomWorkModel(this@LowPowerWorkMuHeActivity, device?.sn, object : BaseObserver<MHWorkModeBean>() {
            override fun result(result: Boolean, response: MHWorkModeBean) {
                dismissLoading()
                if (response.isResult && response.params != null) {
                    setWorkMode = response.params
                    // s_oldWorkMode holds a separate copy, so later edits to setWorkMode leave
                    // the values read from the device intact for restoring after a failed save.
                    s_oldWorkMode = copyWorkMode(response.params)
                    LogUtil.i(TAG, "setWorkMode : $setWorkMode")
                    setWorkModelUI(setWorkMode)
                } else {
                    // On a failed or empty fetch, a default bean is created so the controls have
                    // something to edit. The copy starts equal to it.
                    setWorkMode = SetWorkModeBean()
                    s_oldWorkMode = copyWorkMode(setWorkMode)
                    setWorkModelUI(setWorkMode)
                }
            }
        })
    }


    // 设置工作模式
    fun setPowerCustomWorkMode() {
        LogUtil.i(TAG, "setWorkMode : $setWorkMode , device : $device")
        // Without a loaded bean and a device nothing is sent, and no loading dialog is shown.
        if (setWorkMode == null || device == null) return
        showLoading()
        // Sends the complete bean, not only the field that changed. Each tap is therefore one full
        // write of every setting.
        MNDevConfigManager.setLowPowerCustomWorkModel(this@LowPowerWorkMuHeActivity, device?.sn, setWorkMode, object : BaseObserver<DevSetBaseBean>() {
            override fun result(result: Boolean, response: DevSetBaseBean) {
                dismissLoading()
                if(response.isResult){
                    // s_oldWorkMode keeps a copy of the saved values. A failed save redraws from
                    // it, not from the object the click handlers have already changed.
                    s_oldWorkMode = copyWorkMode(setWorkMode)
                    // The SetWorkModeBean itself is posted as the event object, not a
                    // WorkModeChangedEvent.
                    EventBus.getDefault().post(setWorkMode)
                }else{
                    ToastUtils.MyToast(getString(R.string.net_err_and_try))
                    // On a failed save the bean and the UI go back to the last known values. The
                    // slider and sensitivity controls call back into the listeners only if
                    // setCurrentSection fires them.
                    setWorkMode = copyWorkMode(s_oldWorkMode)
                    setWorkModelUI(setWorkMode)
                }
            }
        })
    }


    fun showLoading() {
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Makes a deep copy by writing the bean to JSON with Gson and parsing it into a new
     * SetWorkModeBean. Only fields Gson serializes carry over. A null input gives null.
     */
    private fun copyWorkMode(bean: SetWorkModeBean?): SetWorkModeBean? =
        bean?.let { Gson().fromJson(Gson().toJson(it), SetWorkModeBean::class.java) }

    override fun onDestroy() {
        // Closes the dialog before the activity goes away, in case a request is still pending.
        dismissLoading()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Constants.ISCLICK = true
    }


    /**
     * Delivered on the main thread. Both beans are replaced, but the controls are not redrawn, so
     * the screen keeps showing the earlier values until the next call to setWorkModelUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkModeChanged(event: WorkModeChangedEvent) {
        // Keeps the event's own instance as the editable bean, while the rollback bean is a
        // separate Gson copy.
        this.setWorkMode = event.workMode
        this.s_oldWorkMode = copyWorkMode(event.workMode)
        LogUtil.i(TAG, "onWorkModeChanged() setWorkMode : ${Gson().toJson(setWorkMode)}")
    }
}
