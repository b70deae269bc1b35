/*
 * Shows a device's timed cloud recording: the remaining duration, its recording plans and,
 * depending on the service state, a button either to add a plan or to buy or claim duration. Every
 * change goes through DurationCloudViewModel. The plan list LiveData drives showPlans, and the
 * delete, stop and recover results each call loadPlans again instead of editing the list locally.
 * The last good reply is kept in durationPlans and serviceState, which gotoBuy and the add button
 * read. While the screen is open it is reachable through the companion instance, so device online
 * and offline messages can reach setDeviceState.
 */
package com.dortavio.camera.activity.devconfiguration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortavio.camera.R
import com.dortavio.camera.activity.h5.H5Constant
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.activity.homepage.DurationPlayActivity
import com.dortavio.camera.adapter.duration.DurationRecordingAdapter
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.ServerMsgBean
import com.dortavio.camera.bean.durationcloud.DurationPlansBean
import com.dortavio.camera.databinding.ActivityDurationCloudStrageSettingBinding
import com.dortavio.camera.adapter.CloudDateHolder
import com.dortavio.camera.utils.DurationsUtils
import com.kotlin.presenter.durationcloud.DurationCloudViewModel
import com.prilalix.views.TurationStorageTipView

/**
 * 计时云存储设置: 剩余时长、录制计划列表 (等待/录制中/已完成), 添加计划, 购买或领取时长
 * serviceState: 1可领取试用 2有服务无计划 3有服务有计划 4无服务有计划 5无服务无计划
 */
class DurationCloudStrageSettingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * instance is set in onCreate and cleared in onDestroy only when it still points at this
     * screen, so a newer screen that has already taken the slot keeps it.
     */
    companion object {
        /** 打开中的页面, 设备上下线时由首页更新 */
        var instance: DurationCloudStrageSettingActivity? = null
    }

    private lateinit var binding: ActivityDurationCloudStrageSettingBinding
    private lateinit var viewModel: DurationCloudViewModel
    private lateinit var adapter: DurationRecordingAdapter
    private var device: DevicesBean? = null
    private var durationPlans: DurationPlansBean? = null
    private var serviceState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = ActivityDurationCloudStrageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.tv_duration_record_plan)
        device = intent.getSerializableExtra("device") as DevicesBean?
        binding.tvDevName.text = device?.dev_name
        showDeviceState(device?.online == 1)

        adapter = DurationRecordingAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnRecordListener(object : DurationRecordingAdapter.OnRecordListener {
            // Finishing and deleting only send the request; the list refreshes when the matching
            // result LiveData fires.
            override fun onFinishRecordingItem(item: DurationPlansBean.DataBean.PlansBean) {
                viewModel.finishRecordingPlan(this@DurationCloudStrageSettingActivity, item.id)
            }

            override fun onDeleteItem(data: DurationPlansBean.DataBean.PlansBean) {
                viewModel.deleteDurationPlan(this@DurationCloudStrageSettingActivity, data.id)
            }

            override fun onClickItemPlay(item: DurationPlansBean.DataBean.PlansBean) {
                val intent = Intent(this@DurationCloudStrageSettingActivity, DurationPlayActivity::class.java)
                intent.putExtra("device_info", device)
                intent.putExtra("plans_bean", item)
                startActivity(intent)
            }

            override fun onBindItemLongClick(v: View, location: IntArray, layoutPosition: Int,
                                             item: DurationPlansBean.DataBean.PlansBean) {
                adapter.showSetPop(item.id)
            }
        })

        binding.ivBack.setOnClickListener(this)
        binding.llAddBtnLay.setOnClickListener(this)
        binding.tvGoBuy.setOnClickListener(this)
        binding.rlTipView.setOnBuyPackgeListener(object : TurationStorageTipView.OnBuyPackgeListener {
            override fun OnBuyPackge() {
                gotoBuy()
            }
        })
        // Pull-to-refresh reloads; showPlans stops the refresh indicator whether or not the reply
        // is usable.
        binding.refreshLay.setOnRefreshListener { loadPlans() }

        viewModel = ViewModelProvider(this).get(DurationCloudViewModel::class.java)
        viewModel.resultDurationPlans.observe(this) { bean -> showPlans(bean) }
        viewModel.resultDeletePlan.observe(this) { loadPlans() }
        viewModel.resultStopPlan.observe(this) { loadPlans() }
        viewModel.resultRecoverPlan.observe(this) { loadPlans() }
        loadPlans()
    }

    private fun loadPlans() {
        // Without a device id nothing is requested, so the progress bar and refresh indicator are
        // left as they were.
        val id = device?.id ?: return
        binding.loadProgressbar.visibility = View.VISIBLE
        viewModel.getDurationPlanList(this, id, 1, 0)
    }

    private fun showPlans(bean: DurationPlansBean?) {
        binding.loadProgressbar.visibility = View.GONE
        binding.refreshLay.isRefreshing = false
        // Any reply without code 2000 or without data is dropped after the indicators stop,
        // leaving the last shown plans and serviceState in place.
        if (bean == null || bean.code != 2000 || bean.data == null) {
            return
        }
        durationPlans = bean
        serviceState = bean.serviceState
        // The plan data is also handed to the shared DurationsUtils instance, and
        // available_duration is shown as text through secondToString.
        DurationsUtils.getInstance().setDurationPlans(bean.data)
        binding.tvRemainingTime.text = DurationsUtils.secondToString(bean.data.available_duration.toLong())
        adapter.setData(bean.data.plans)
        // Example: state 2 or 3 shows the add-plan button; state 1 shows the claim-trial tip and
        // the go-buy row; 4, 5 or the initial 0 show the buy tip and the go-buy row.
        when (serviceState) {
            2, 3 -> {
                binding.rlTipView.showAddPlanUI()
                binding.llGobuyLay.visibility = View.GONE
                binding.llAddBtnLay.visibility = View.VISIBLE
            }
            1 -> {
                binding.rlTipView.showReceivePackageUI()
                binding.llGobuyLay.visibility = View.VISIBLE
                binding.llAddBtnLay.visibility = View.GONE
            }
            else -> {
                binding.rlTipView.showBuyPackageUI()
                binding.llGobuyLay.visibility = View.VISIBLE
                binding.llAddBtnLay.visibility = View.GONE
            }
        }
        // The tip view is hidden only in state 3, where the device has both service and plans.
        binding.rlTipView.visibility = if (serviceState == 3) View.GONE else View.VISIBLE
    }

    /**
     * 可领取试用时进入领取页面, 否则进入购买页面
     */
    private fun gotoBuy() {
        val id = device?.id ?: return
        if (serviceState == 1) {
            ShopH5Activity.gotoReceiveDurationCloud(this, id)
        } else {
            ShopH5Activity.gotoDurationCloud(this, id)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_go_buy -> gotoBuy()
            R.id.ll_add_btn_lay -> {
                // The current plans are passed through CloudDateHolder under s_durationPlans
                // rather than in the intent; the value is null when no good reply has been shown
                // yet.
                CloudDateHolder.getInstance().setData("s_durationPlans", durationPlans)
                val intent = Intent(this, DurationCloudPlanActivity::class.java)
                intent.putExtra("device_sn", device?.sn)
                intent.putExtra("device_id", device?.id)
                startActivityForResult(intent, H5Constant.SHOP_HT_REQUEST_CODE)
            }
        }
    }

    /**
     * 设备上下线 (服务器消息 5上线 6下线)
     */
    fun setDeviceState(bean: ServerMsgBean) {
        if (device != null && bean.deviceSn == device?.sn) {
            // The label is changed on the UI thread, since nothing ties the caller to it; any
            // actionType other than 5 is shown as offline.
            runOnUiThread { showDeviceState(bean.actionType == 5) }
        }
    }

    private fun showDeviceState(online: Boolean) {
        binding.tvDevState.text = getString(if (online) R.string.tv_dev_is_online else R.string.dev_offline)
    }

    /**
     * Reloads for any request and result code, including a cancelled return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 购买、领取或设置计划后刷新
        loadPlans()
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }
}
