/*
 * Screen for adding or editing one time period in a low-power device's custom work plan. onCreate
 * reads the device, the period being edited, its weekday and its index from the intent; no period
 * means add mode. The time and day popups report back through onRecordTime and onRecordDay, which
 * update fields and row labels. saveData writes a TimeScheduleBean into the shared
 * WorkPlanTimeTools plan for each chosen weekday, then setCustomWorkPlan sends the whole plan to
 * the device, posting WorkModeChangedEvent and finishing on success. delApplied and addedBean keep
 * a retried delete or save from changing the shared plan twice.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.TimeScheduleBean
import com.dev.config.observer.BaseObserver
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.prilalix.views.LowPowerPlanSetDayWindow
import com.prilalix.views.PlanSetTimeWindow
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.powerworkplan.tools.WorkPlanTimeTools
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityLowPowerWorkPlanModifyBinding
import com.dortavio.camera.event.WorkModeChangedEvent
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

//低功耗模式 时间段修改 或者 添加
class LowPowerWorkPlanModifyActivity : BaseActivity(), PlanSetTimeWindow.OnRecordTimeListener, LowPowerPlanSetDayWindow.OnRecordDayListener,
    BaseActivity.OnRightTitleItemClickListener {

    private val TAG = javaClass.simpleName
    private var mBinding: ActivityLowPowerWorkPlanModifyBinding? = null
    private var mVideoPlanBean: TimeScheduleBean? = null
    private var kitAlarmType = 0
    private var recordPlanWindow: PlanSetTimeWindow? = null//录像时间选择窗口
    private var planDayWindow: LowPowerPlanSetDayWindow? = null//录像天时间选择窗口
    /**
     * Defaults cover the whole day for add mode; in edit mode onCreate replaces them with the
     * edited period's times.
     */
    private var startTime = "00:00:00"
    private var endTime = "23:59:59"
    private var weekday = 0// 从那个周数据进来
    /**
     * Position of the edited period within its weekday's list, used by both modify and delete in
     * WorkPlanTimeTools.
     */
    private var index = 0 //当前周几的第几个数据
    private var mWeakDayData: LowPowerPlanSetDayWindow.WeakDayData? = null
    private var localDevice: DevicesBean? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set after the first delete reaches the shared plan, so a retry after the device refuses does
     * not remove a second entry at the same index.
     */
    private var delApplied = false
    /**
     * Kept across save attempts so addOnce can recognise a day that already received this exact
     * bean on an earlier, refused attempt.
     */
    private var addedBean: TimeScheduleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLowPowerWorkPlanModifyBinding.inflate(layoutInflater)
        setView(mBinding!!.root)

        //设置标题说明
        setTvTitle(getString(R.string.tv_edit_time_period))
        setRight(getString(R.string.tv_del_text))
        setRightClickListener(this)
        if (null != intent.getSerializableExtra("deviceBean")) {
            localDevice = intent.getSerializableExtra("deviceBean") as DevicesBean
        }
        if (null != intent.getSerializableExtra("VideoPlanBean")) {
            mVideoPlanBean = intent.getSerializableExtra("VideoPlanBean") as TimeScheduleBean
        }
        kitAlarmType = intent.getIntExtra("MnKitAlarmType", 0)
        weekday = intent.getIntExtra("weekday", 0)
        index = intent.getIntExtra("index", 0)
        loadingDialog = LoadingDialog(this@LowPowerWorkPlanModifyActivity)
        // Add mode: there is nothing to delete, so the delete title button is hidden and the title
        // changes.
        if (null == mVideoPlanBean) {
            setRightVisibility(View.GONE)
            setTvTitle(getString(R.string.tv_add_time_period))
        } else {
            startTime = mVideoPlanBean!!.startTime
            endTime = mVideoPlanBean!!.endTime
        }
        // Rows show only hours and minutes; getLocalTime strips the seconds.
        mBinding?.sivStartTime?.setRightText(getLocalTime(startTime))
        mBinding?.sivEndTime?.setRightText(getLocalTime(endTime))
        initListener()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        recordPlanWindow = PlanSetTimeWindow(this@LowPowerWorkPlanModifyActivity)
        recordPlanWindow!!.setRecordTimeListener(this)
        planDayWindow = LowPowerPlanSetDayWindow(this@LowPowerWorkPlanModifyActivity)
        // The day the screen was opened from starts preselected in the day window.
        planDayWindow!!.setRecordDayListener(this).setDefaultWeakDay(weekday)
        mBinding?.sivStartTime?.setOnClickListener { v: View? ->
            recordPlanWindow?.showPopupWindow(startTime, 1)
        }
        mBinding?.sivEndTime?.setOnClickListener { v: View? ->
            recordPlanWindow?.showPopupWindow(startTime, 2)
        }
        mBinding?.sivRepeatDay?.setOnClickListener { v: View? ->
            planDayWindow?.showPopupWindow(weekday)
        }
        mBinding?.rlSaveLay?.setOnClickListener { v: View? -> saveData() }
    }

    /**
     * Removes the period from the shared plan, then uploads the reduced plan; the screen closes
     * only if the device accepts it.
     */
    override fun onRightTitleItemClock() {
        if (!delApplied) {
            WorkPlanTimeTools.get().delTimeByDay(weekday, index)
            delApplied = true
        }
        setCustomWorkPlan()
    }

    private fun saveData() {
        // Labels hold "HH:mm", so seconds are added back: "08:30" becomes "08:30:00" as a start
        // and "08:30:59" as an end. The string comparison below orders times correctly only while
        // both share this zero-padded form.
        startTime = mBinding?.sivStartTime?.getRightText() + ":00"
        endTime = mBinding?.sivEndTime?.getRightText() + ":59"
        if (startTime == endTime || startTime > endTime) {
            ToastUtils.MyToastCenter(getString(R.string.tv_invalid_recording_time_period))
            return
        }
        // The same bean object is reused on every save attempt and for every selected day, so all
        // those days hold one shared instance.
        val bean = addedBean ?: TimeScheduleBean()
        addedBean = bean
        bean.startTime = startTime
        bean.endTime = endTime
        bean.isEnable = true
        // If days were picked in the day window, every selected day is updated; otherwise only the
        // weekday the screen was opened from.
        if (null != mWeakDayData && null != mWeakDayData!!.weakDays && mWeakDayData!!.weakDays.size > 0) {
            for (week in mWeakDayData!!.weakDays) {
                if (week.isSelect) {
                    if (null == mVideoPlanBean) {
                        addOnce(week.weakDay, bean)
                    } else {
                        // The original weekday is edited in place at index; each other selected
                        // day gets the period added to it.
                        if (weekday == week.weakDay) {
                            WorkPlanTimeTools.get().modifyTimeScheduleByWeekday(week.weakDay, index, bean)
                        } else {
                            addOnce(week.weakDay, bean)
                        }
                    }
                }
            }
            setCustomWorkPlan()
        } else {
            if (null == mVideoPlanBean) {
                addOnce(weekday, bean)
            } else {
                WorkPlanTimeTools.get().modifyTimeScheduleByWeekday(weekday, index, bean)
            }
            setCustomWorkPlan()
        }
    }

    // A save retried after the device refused it reuses the same bean, so a day that already
    // holds it does not get it a second time.
    private fun addOnce(day: Int, bean: TimeScheduleBean) {
        // Adds only when the day has no schedule list or its list does not already contain this
        // bean.
        if (WorkPlanTimeTools.get().getTimeScheduleByDay(day)?.daysSchedule?.contains(bean) != true) {
            WorkPlanTimeTools.get().addTimeScheduleByWeekday(day, bean)
        }
    }

    //设置自定义工作计划
    fun setCustomWorkPlan() {
        // The loading dialog is dismissed only in the device callback.
        showLoading()
        val workMode = WorkPlanTimeTools.get().workMode
        // Nothing is sent unless both a device and a work mode exist.
        if (null != localDevice && null != workMode) {
            LogUtil.i(TAG, "setWarnAlertPlan() ::> " + Gson().toJson(workMode))
            // Sends the entire shared work mode, not just the changed period, keyed by the device
            // serial number.
            MNDevConfigManager.setLowPowerCustomWorkModel(
                this@LowPowerWorkPlanModifyActivity,
                localDevice?.getSn(),
                workMode,
                object : BaseObserver<DevSetBaseBean>() {
                    override fun result(result: Boolean, response: DevSetBaseBean) {
                        dismissLoading()
                        // Success is taken from the response body's result flag, not from the
                        // callback's boolean.
                        if (response.isResult()) {
                            val event = WorkModeChangedEvent()
                            event.workMode = workMode
                            // Carries the uploaded work mode so listening screens can refresh
                            // without refetching.
                            EventBus.getDefault().post(event)
                            finish()
                        } else {
                            // Edits already applied to the shared plan stay in place, so pressing
                            // save or delete again resends them.
                            ToastUtils.MyToast(getString(R.string.net_err_and_try))
                        }
                    }
                }
            )
        }
    }

    /**
     * actionType 1 comes from the start-time row; any other value is treated as the end time.
     */
    override fun onRecordTime(strTime: String, actionType: Int) {
        LogUtil.i(TAG, "onRecordTime( $strTime )")
        if (actionType == 1) {
            startTime = strTime
            if (null != mBinding && null != mBinding!!.sivStartTime) {
                mBinding?.sivStartTime?.setRightText(getLocalTime(strTime))
            }
        } else {
            endTime = strTime
            if (null != mBinding && null != mBinding!!.sivEndTime) {
                mBinding?.sivEndTime?.setRightText(getLocalTime(strTime))
            }
        }
    }

    //设置触发天
    override fun onRecordDay(weakDayData: LowPowerPlanSetDayWindow.WeakDayData) {
        LogUtil.i(TAG, "onRecordDay() ==> " + Gson().toJson(weakDayData))
        // Stored for saveData, which reads the selected days only when saving.
        mWeakDayData = weakDayData
        if (null != mBinding && null != mBinding!!.sivRepeatDay) {
            mBinding?.sivRepeatDay?.setRightText(weakDayData.getDescription())
        }
    }

    fun showLoading() {
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    protected override fun onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its window.
        dismissLoading()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Constants.ISCLICK = true
    }


    /**
     * Keeps the first two colon-separated parts: "08:30:00" gives "08:30" and "23:59:59" gives
     * "23:59"; a string with no colon is returned unchanged.
     */
    fun getLocalTime(time: String): String {
        if ("23:59:59" == time) {
            return "23:59"
        } else {
            val str = time.split(":".toRegex()).toTypedArray()
            if (str.size >= 2) {
                return str[0] + ":" + str[1]
            } else {
                return time
            }
        }
    }
}
