/*
 * Shows a device's weekly low-power work plan and saves changes to it. The plan fetched from the
 * device is stored in the shared WorkPlanTimeTools singleton, and every edit writes to that shared
 * plan. Reset, clear and weekday-sync actions change it in place, then setCustomWorkPlan sends it
 * to the device, posts a WorkModeChangedEvent and redraws the list. Tapping a day opens
 * LowPowerWorkPlanEditActivity with request code 1000, and on return the list is redrawn from the
 * shared plan.
 */
package com.dortavio.camera.activity.devconfiguration.powerworkplan

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dev.config.MNDevConfigManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.MHWorkModeBean
import com.dev.config.bean.SetWorkModeBean
import com.dev.config.observer.BaseObserver
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.prilalix.views.SynchronizeWeakDayWindow
import com.dortavio.camera.R
import com.dortavio.camera.activity.devconfiguration.powerworkplan.adapter.LowPowerWorkPlanAdapter
import com.dortavio.camera.activity.devconfiguration.powerworkplan.tools.WorkPlanTimeTools
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.databinding.ActivityLowPowerWorkPlanBinding
import com.dortavio.camera.event.WorkModeChangedEvent
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class LowPowerWorkPlanActivity : BaseActivity(), LowPowerWorkPlanAdapter.OnItemClickListener {

    private var TAG = javaClass.simpleName

    /**
     * Device read from the "device" extra; its sn identifies the target of every fetch and save.
     */
    private var localDevice: DevicesBean? = null
    private var localWorkMode: SetWorkModeBean? = null
    private var s_oldWorkMode: SetWorkModeBean? = null

    private var mAdapter: LowPowerWorkPlanAdapter? = null

    /**
     * When true, the adapter shows per-day selection and the bottom bar with reset and clear is
     * visible.
     */
    private var isEditMode = false
    private var loadingDialog: LoadingDialog? = null
    private var weakDayWindow: SynchronizeWeakDayWindow? = null

    private var mBinding: ActivityLowPowerWorkPlanBinding? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLowPowerWorkPlanBinding.inflate(layoutInflater)
        setView(mBinding!!.root)
        setTvTitle(getString(R.string.dev_time_set))
        setRight(getString(R.string.tv_edit))
        loadingDialog = LoadingDialog(this)
        intent.getSerializableExtra("device")?.also { localDevice = it as DevicesBean }
        // Clears any plan left in the singleton by an earlier screen, so nothing can be saved
        // until this device's plan is fetched.
        WorkPlanTimeTools.get().workMode = null
        initRecyclerView()
        initListener()
        getPowerCustomWorkMode()
    }

    private fun initRecyclerView() {
        mAdapter = LowPowerWorkPlanAdapter()
        mBinding!!.recyclerView.adapter = mAdapter
        mBinding!!.refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color)
        mBinding!!.refreshLay.setOnRefreshListener { getPowerCustomWorkMode() }
    }

    fun getPowerCustomWorkMode() {
        showLoading()
        localDevice ?: return
        MNDevConfigManager.getLowPowerCustomWorkModel(this, localDevice?.sn, object : BaseObserver<MHWorkModeBean>() {
            override fun result(result: Boolean, response: MHWorkModeBean) {
                dismissLoading()
                // Only a successful response with params updates the plan; otherwise the list is
                // given null and shows no days.
                if (response.isResult && response.params != null) {
                    localWorkMode = response.params
                    s_oldWorkMode = response.params
                    // The singleton holds the same object reference, so edits made through
                    // WorkPlanTimeTools change this plan too.
                    WorkPlanTimeTools.get().workMode = localWorkMode
                    LogUtil.i(TAG, "setWorkMode : $localWorkMode")
                    setWorkPlanUI(localWorkMode)
                } else {
                    setWorkPlanUI(null)
                }
            }
        })
    }

    fun setCustomWorkPlan() {
        showLoading()
        // Reads the shared plan rather than localWorkMode, because the reset, clear and sync
        // actions and the edit screen all write to it.
        val workMode = WorkPlanTimeTools.get().workMode
        // Dismisses the loading dialog and returns when there is no device or no fetched
        // plan.
        if (localDevice == null || workMode == null) {
            dismissLoading()
            return
        }
        LogUtil.i(TAG, "setWarnAlertPlan() ::> ${Gson().toJson(workMode)}")
        MNDevConfigManager.setLowPowerCustomWorkModel(this@LowPowerWorkPlanActivity, localDevice?.sn, workMode, object : BaseObserver<DevSetBaseBean>() {
            override fun result(result: Boolean, response: DevSetBaseBean) {
                dismissLoading()
                // On success, the saved plan object is posted to other listeners and the list is
                // rebuilt, which also leaves edit mode.
                if (response.isResult) {
                    var event = WorkModeChangedEvent()
                    event.workMode = workMode
                    EventBus.getDefault().post(event)
                    setWorkPlanUI(workMode)
                } else ToastUtils.MyToast(getString(R.string.net_err_and_try))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code used in onItemClicked. The result code is ignored, so the
        // list is redrawn whenever that screen returns.
        when (requestCode) {
            1000 -> {
                setWorkPlanUI(WorkPlanTimeTools.get().workMode)
            }
        }
    }

    /**
     * Rebuilding the list always leaves edit mode and hides the bottom bar, so edit state never
     * outlives a reload or save.
     */
    private fun setWorkPlanUI(workMode: SetWorkModeBean?) {
        isEditMode = false
        setRight(getString(R.string.tv_edit))
        mBinding?.let { it.rlBottomLay?.visibility = View.GONE }
        mAdapter?.setEditState(isEditMode)
        mAdapter?.setData(workMode?.weekPlan)
    }

    private fun initListener() {
        setBackClickListener { finish() }
        // The right button toggles between "edit" and "cancel". Cancelling only hides the controls
        // and discards no plan changes.
        setRightClickListener {
            if (isEditMode) {
                isEditMode = false
                setRight(getString(R.string.tv_edit))
                mBinding?.let { it.rlBottomLay?.visibility = View.GONE }
            } else {
                isEditMode = true
                setRight(getString(R.string.label_cancel))
                mBinding?.let { it.rlBottomLay?.visibility = View.VISIBLE }
            }
            mAdapter?.setEditState(isEditMode)
        }
        mBinding?.let {
            it.tvReset?.setOnClickListener { v ->
                mAdapter?.let { adapter ->
                    var isSelect = adapter.getSelectDays()
                    var isCanReSet = true
                    // For example, with days 1 and 3 selected, reset runs for 1 and 3, and then a
                    // single save sends both changes.
                    for (day in 0..6) {
                        if (isSelect.containsKey(day) && isSelect[day] as Boolean) {
                            WorkPlanTimeTools.get().reset(day)
                            isCanReSet = false
                        }
                    }
                    // Still true only when no day was selected. In that case a prompt is shown and
                    // nothing is saved.
                    if (isCanReSet) {
                        ToastUtils.MyToastCenter(getString(R.string.tv_select_day))
                        return@setOnClickListener
                    }
                    setCustomWorkPlan()
                }
            }
            mBinding?.let {
                it.tvClear?.setOnClickListener { v ->
                    mAdapter?.let { adapter ->
                        var isSelect = adapter.getSelectDays()
                        var isCanReSet = true
                        for (day in 0..6) {
                            // Same flow as reset, but each selected day's configuration is cleared
                            // instead.
                            if (isSelect.containsKey(day) && isSelect[day] as Boolean) {
                                WorkPlanTimeTools.get().clearConfig(day)
                                isCanReSet = false
                            }
                        }
                        if (isCanReSet) {
                            ToastUtils.MyToastCenter(getString(R.string.tv_select_day))
                            return@setOnClickListener
                        }
                        setCustomWorkPlan()
                    }
                }
            }
        }
        mAdapter?.setOnItemClickListener(this)
    }

    /**
     * The row position is passed as the weekday index that the edit screen reads from "position".
     */
    override fun onItemClicked(position: Int) {
        var intent = Intent(this, LowPowerWorkPlanEditActivity::class.java)
        intent.putExtra("deviceBean", localDevice)
        intent.putExtra("position", position)
        startActivityForResult(intent, 1000)
    }

    override fun onItemEditClicked(weekday: Int, data: SetWorkModeBean.WeekPlanBean) {
        // The window is created once and reused. The listener is replaced on every call, so it
        // always copies the row that was tapped last.
        if (weakDayWindow == null) weakDayWindow = SynchronizeWeakDayWindow(this)
        weakDayWindow?.setSynchronizeWeakDayListener { weakDays ->
            for (i in weakDays) {
                WorkPlanTimeTools.get().setTimeScheduleByWeekday(i, data)
            }
            setCustomWorkPlan()
        }
        weakDayWindow?.showPopupWindow(weekday)
    }

    fun showLoading() {
        loadingDialog?.show()
    }

    /**
     * Also stops the swipe-refresh spinner, so every fetch or save result ends both progress
     * indicators.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        mBinding?.refreshLay?.isRefreshing = false
    }

    override fun onDestroy() {
        dismissLoading()
        // Detaches this activity from the adapter's click callback before it is destroyed.
        mAdapter?.setOnItemClickListener(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Constants.ISCLICK = true
    }
}
