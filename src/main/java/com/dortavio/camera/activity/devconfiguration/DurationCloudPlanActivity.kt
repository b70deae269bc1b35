/*
 * Lets the user pick a start time and a length for a cloud recording plan on one device, submits
 * the plan, and closes with result 200 on success. onCreate reads the device ids and a cached plan
 * summary, and the order of its init calls matters: initWindow must build timeCountWindow before
 * initView writes to it. initObserve creates the view model that onActivityResult later uses. The
 * two pickers write setting_startTime and recordCountTime, which setRecordTime checks and passes
 * on. Submission waits for the device time zone; if no zone has arrived yet, the time zone
 * callback sends the plan when the reply comes.
 */
package com.dortavio.camera.activity.devconfiguration

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dev.config.DevSetInterface
import com.dev.config.TimeZoneManager
import com.dev.config.bean.DevSetBaseBean
import com.dev.config.bean.TimeZoneBean
import com.google.gson.Gson
import com.kotlin.presenter.durationcloud.DurationCloudViewModel
import com.prilalix.views.LoadingDialog
import com.torvera.reactlib.utils.TimeZoneUtils
import com.dortavio.camera.R
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.adapter.CloudDateHolder
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.bean.durationcloud.DurationPlansBean
import com.dortavio.camera.databinding.ActivityDurationCloudPlanBinding
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.DurationsUtils
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.widget.duration.SelectDurationCountWindow
import com.dortavio.camera.widget.duration.SelectDurationTimeWindow

/**
 * Receives the device time zone through TimeZoneConfigCallBack; the set-time-zone callbacks have
 * empty bodies.
 */
class DurationCloudPlanActivity : BaseActivity(), DevSetInterface.TimeZoneConfigCallBack {

    lateinit var loadingDialog: LoadingDialog
    lateinit var timeWindow: SelectDurationTimeWindow
    lateinit var timeCountWindow: SelectDurationCountWindow
    lateinit var binding: ActivityDurationCloudPlanBinding
    lateinit var durationCloudModel: DurationCloudViewModel
    var device_id: String? = null
    var device_sn: String? = null
    /**
     * Chosen start time in milliseconds; 0 means none was picked, and setRecordTime then uses the
     * current time.
     */
    var setting_startTime: Long = 0
    var s_configurable_duration: Long = 0 //剩余秒
    var s_durationPlans: DurationPlansBean? = null
    var wait_record_num = 0L
    /**
     * Set while a plan request is in flight so that setDurationPlan sends at most one; the
     * set-plan observer clears it on any reply.
     */
    private var recordIsSetting = false
    private var TAG = javaClass.simpleName
    /**
     * Recording length in seconds sent with the plan; initView and both pickers set it, and
     * setRecordTime caps it at s_configurable_duration before sending.
     */
    var recordCountTime = 10L * 60 //默认10分钟
    private var timeZoneManager: TimeZoneManager? = null
    /**
     * 1000 marks that no time zone reply has arrived yet; setRecordTime compares against it to
     * decide whether to wait for one.
     */
    private var timeZone = 1000
    /**
     * True when a submit is waiting for the time zone reply; the callbacks read it to decide
     * whether to send the plan or dismiss the loading dialog.
     */
    private var set_getTimeZone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDurationCloudPlanBinding.inflate(layoutInflater)
        setView(binding.root)
        setTvTitle(getString(R.string.tv_duration_record_plan))

        this.device_sn = intent.getStringExtra("device_sn")
        this.device_id = intent.getStringExtra("device_id")

        // The plan summary comes from a shared holder under the key "s_durationPlans", not from
        // the intent; when nothing is stored, the remaining time stays 0 and initView shows the
        // no-time layout.
        var durationPlans = CloudDateHolder.getInstance().getData("s_durationPlans")
        if (durationPlans != null) {
            s_durationPlans = durationPlans as DurationPlansBean
            if (s_durationPlans?.data != null) {
                s_configurable_duration = s_durationPlans!!.data!!.configurable_duration
                    .toLong()
            }
            if (s_durationPlans?.data != null) {
                wait_record_num = s_durationPlans!!.data!!.wait_record_num.toLong()
            }
        }
        // The "isNoSetVailable" extra swaps the tip text for the buy-a-package message.
        if (intent.getBooleanExtra("isNoSetVailable", false)) {
            binding.tvTipMsgView.text = getString(R.string.tv_duration_buy_package)
        }

        loadingDialog = LoadingDialog(this)

        // initListener also sends the first time zone request. initWindow has to run before
        // initView, which calls timeCountWindow.
        initListener()
        initWindow()
        initView()
        initObserve()
    }

    /**
     * Fills in the default start and length from the remaining seconds and from what
     * DurationsUtils reports as already set for today, this hour and this minute. It runs again
     * after each fresh plan list. Each blocked case leaves placeholder texts and limits the length
     * picker to 0.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val available_time = s_configurable_duration

        binding.settingRemainingTime.setRightText(
            DurationsUtils.secondToString(
                available_time
            )
        )

        LogUtil.i(TAG, "available_time ==> ${available_time}")

        // Zero or negative remaining seconds show only the no-time layout.
        if (available_time <= 0) {
            binding.llNoRemainingTimeLay.visibility = View.VISIBLE
            binding.llHasRemainingTimeLay.visibility = View.GONE
        } else {
            binding.llNoRemainingTimeLay.visibility = View.GONE
            binding.llHasRemainingTimeLay.visibility = View.VISIBLE

            /** 当天已经录制总时长 */
            var durationYmdKey = DurationsUtils.getInstance().getDurationYmdKey(
                DurationsUtils.getInstance().getSetedDayKey(System.currentTimeMillis())
            )
            LogUtil.i(
                TAG,
                "used_duration 1 => ${durationYmdKey}"
            )
            // 24*60*60 = 86400 seconds, so a day whose set total reaches a full day leaves no slot
            // to start from now.
            if (durationYmdKey >= 24 * 60 * 60) {
                binding.settingStartTime.setRightText(getString(R.string.tv_duration_set_start))
                binding.settingRecordCount.setRightText(getString(R.string.tv_duration_set_duration))
                timeCountWindow.setAvailableDuration(0, true)

                return
            }

            /** 当前小时录制时长 */
            var hour_duration = DurationsUtils.getInstance().getMinutesByYmdhKey(
                DurationsUtils.getInstance().getSetedHourKey(System.currentTimeMillis())
            )
            if (hour_duration != null) {
                LogUtil.i(
                    TAG,
                    "it.remain_minutes  1 => ${hour_duration.remain_minutes}"
                )
                // The value is compared with 3600, one hour in seconds, so a full hour blocks
                // starting in the current hour.
                if (hour_duration.remain_minutes >= 60 * 60) {
                    binding.settingStartTime.setRightText(getString(R.string.tv_duration_set_start))
                    binding.settingRecordCount.setRightText(getString(R.string.tv_duration_set_duration))
                    timeCountWindow.setAvailableDuration(0, true)
                    return
                }

                var currentMinute = DurationsUtils.getInstance().getSetedMinute(System.currentTimeMillis())
                LogUtil.obj(
                    TAG,
                    Gson().toJson(currentMinute),
                    "currentMinute  2 => "
                )

                // If the current minute lies in any set range [start_minute, end_minute), that
                // minute is taken. forEach is inline, so the return here exits initView itself.
                hour_duration.setted_minutes.forEach {
                    if (currentMinute >= it.start_minute && currentMinute < it.end_minute) {
                        binding.settingStartTime.setRightText(getString(R.string.tv_duration_set_start))
                        binding.settingRecordCount.setRightText(getString(R.string.tv_duration_set_duration))
                        timeCountWindow.setAvailableDuration(0, true)
                        return
                    }
                }
            }
            // 10分钟取小、没有限定
            binding.settingStartTime.setRightText(getString(R.string.tv_duration_default_current))
            // The default length is the smaller of 10 minutes and the remaining time: 1500 s
            // remaining gives 600, and 420 s gives 420.
            if (available_time >= 600) recordCountTime = 600
            else recordCountTime = available_time
            binding.settingRecordCount.setRightText(
                DurationsUtils.secondToString(
                    recordCountTime
                )
            )

            // The picker limit is the smaller of the remaining seconds and getMaxSettingTime for
            // now. For example, 1500 remaining and 900 max give 900, and the true flag tells the
            // window that the limit is below the remaining time.
            var maxTime = DurationsUtils.getInstance().getMaxSettingTime(System.currentTimeMillis())
            var temp_maxTime = if (available_time > maxTime) {
                maxTime
            } else {
                available_time
            }
            LogUtil.i(
                TAG,
                "maxTime ==> " + maxTime + " , recordCountTime => " + recordCountTime
            )
            timeCountWindow.setAvailableDuration(temp_maxTime, temp_maxTime < available_time)
        }

    }


    /**
     * Registers the two LiveData observers; the safe calls skip any result that is null.
     */
    fun initObserve() {
        durationCloudModel = ViewModelProvider(this)[DurationCloudViewModel::class.java]
        durationCloudModel.resultSetDurationPlan?.observe(this) {
            // Any reply, success or error, clears the in-flight guard and the dialog so the user
            // can try again.
            recordIsSetting = false
            loadingDialog.dismiss()
            LogUtil.i(TAG, "observe ==> " + it)
            // 2000 is success, and the activity returns result code 200 to its caller and closes.
            // Codes 4005 and 4006 share one message, and unknown codes fall back to the network
            // error text.
            if (it.code == 2000) { //设置返回成功
                toastShow(getString(R.string.tv_duration_plan_set_complete))
                setResult(200)
                finish()
            } else if (it.code == 4002) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4002))
            } else if (it.code == 4003) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4003))
            } else if (it.code == 4004) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4004))
            } else if (it.code == 4005 || it.code == 4006) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4005))
            } else if (it.code == 4007) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4007))
            } else if (it.code == 4008) {
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_4008))
            } else {
                ToastUtils.MyToast(getString(R.string.net_err_and_try))
            }
        }

        durationCloudModel.resultDurationPlans?.observe(this) {
            loadingDialog.dismiss()
            // The bean is stored even when the code is not 2000, but the remaining time and the
            // view change only on success.
            s_durationPlans = it
            LogUtil.i(TAG, "observe 获取剩余录制时长 ==> " + Gson().toJson(it))
            if (it.code == 2000) { //获取返回成功
                if (it.data != null) {
                    s_configurable_duration = it.data!!.configurable_duration.toLong()
                }
                if (it.data != null) {
                    wait_record_num = it.data!!.wait_record_num.toLong()
                }
                // Rebuilding the view recomputes the defaults from the new remaining time, for
                // example after returning from the shop.
                initView()
            }
        }
    }


    /**
     * Builds the two pickers. Picking a start time resets the length to the smaller of 10 minutes
     * and the limit for that start. Picking a length changes only recordCountTime and its label.
     */
    private fun initWindow() {
        timeWindow = SelectDurationTimeWindow(this)
        timeWindow.setOnTimeListener(object : SelectDurationTimeWindow.OnTimeListener {
            override fun OnSelectTime(time: Long, maxTime: Long) {
                setting_startTime = time

                LogUtil.i(
                    TAG,
                    "maxTime ==> " + maxTime
                )

                // Limit = min(remaining, maxTime for the chosen start); for example, 3000
                // remaining and 1800 max give a limit of 1800 and a length of 600.
                var temp_maxTime = if (s_configurable_duration > maxTime) {
                    maxTime
                } else {
                    s_configurable_duration
                }

                timeCountWindow.setAvailableDuration(
                    temp_maxTime,
                    temp_maxTime < s_configurable_duration
                )

                if (temp_maxTime >= 10 * 60) {
                    recordCountTime = 10 * 60L
                    binding.settingRecordCount.setRightText(
                        DurationsUtils.secondToString(
                            10 * 60L
                        )
                    )
                } else {
                    recordCountTime = temp_maxTime
                    binding.settingRecordCount.setRightText(
                        DurationsUtils.secondToString(
                            temp_maxTime
                        )
                    )
                }

                var realTime = DateUtil.getStringDateByLong(
                    time,
                    DateUtil.DEFAULT_Y_M_D_H_M_FORMAT
                )
                binding.settingStartTime.setRightText(realTime)
            }
        })

        timeCountWindow = SelectDurationCountWindow(this)
        // Starts with the whole remaining time and no flag; initView narrows the limit right
        // after.
        timeCountWindow.setAvailableDuration(s_configurable_duration, false)
        timeCountWindow.setOnTimeListener(object : SelectDurationCountWindow.OnTimeListener {
            override fun OnSelectTime(hour: Int, minutes: Int) {
                // 0 h 0 min shows the placeholder but keeps the previous recordCountTime, so a
                // later submit still sends that earlier value.
                if (hour == 0 && minutes == 0) {
                    binding.settingRecordCount.setRightText(getString(R.string.tv_duration_set_duration))
                } else {
                    // Picker values become seconds: 1 h 30 min gives (60+30)*60 = 5400.
                    recordCountTime = (hour * 60 + minutes) * 60L

                    if (hour == 0) {
                        binding.settingRecordCount.setRightText(
                            minutes.toString() + getString(
                                R.string.tv_time_minute
                            )
                        )
                    } else if (minutes == 0) {
                        binding.settingRecordCount.setRightText(
                            hour.toString() + getString(
                                R.string.tv_time_hour
                            )
                        )
                    } else {
                        binding.settingRecordCount.setRightText(
                            hour.toString() + getString(
                                R.string.tv_time_hour
                            ) + " " + minutes + getString(
                                R.string.tv_time_minute
                            )
                        )
                    }
                }
            }
        })
    }

    private fun initListener() {
        binding.settingStartTime.setOnClickListener { v: View? ->
            timeWindow.showAtLocation(this@DurationCloudPlanActivity, binding.popViewLine)
        }

        binding.settingRecordCount.setOnClickListener { v: View? ->
            timeCountWindow.showAtLocation(this@DurationCloudPlanActivity, binding.popViewLine)
        }

        binding.btnSetting.setOnClickListener { v: View? ->
            setRecordTime()
        }

        // Returning from the shop page lands in onActivityResult, which reloads the plan list.
        binding.btnBuy.setOnClickListener { v: View? ->
            if (device_id != null) {
                ShopH5Activity.gotoDurationCloud(this@DurationCloudPlanActivity, device_id!!)
            }
        }

        timeZoneManager = TimeZoneManager(this)

        // First time zone request. Its reply reaches onTimeZoneConfigCallBack while
        // set_getTimeZone is still false, so the callback only stores the zone.
        device_sn?.let { timeZoneManager!!.getTimeZoneConfig(it) }
    }

    /**
     * Reloads the plans after any returning activity, whatever the request or result code;
     * durationCloudModel must already exist from initObserve.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val deviceId = device_id
        if (deviceId != null) {
            durationCloudModel.getDurationPlanList(this, deviceId, 1, 0)
        }
    }


    /**
     * Validates the start and length, then submits either at once or after the time zone arrives.
     * Repeated fast clicks are ignored.
     */
    fun setRecordTime() {
        if (Utils.isFastClick()) { return }
        loadingDialog.show()

        var currentTime = System.currentTimeMillis()
        if (setting_startTime > 0) {
            // The start may be at most 5 minutes in the past: at 12:00:00 a start of 11:56 passes
            // and 11:54 fails. Later starts always pass this check.
            if (setting_startTime < currentTime - 5 * 60 * 1000) { //必须当前时间5分钟内开始设置时间
                loadingDialog.dismiss()
                ToastUtils.MyToast(getString(R.string.tv_duration_set_err_100))
                return
            }
        } else if (setting_startTime == 0L) {
            // With no start picked, the plan starts now.
            setting_startTime = currentTime
        }

        // startTime only feeds the log line below.
        var startTime = DateUtil.getStringDateByLong(setting_startTime)
        // The request never exceeds what remains: 600 s requested with 420 s left sends 420.
        if (recordCountTime > s_configurable_duration) {
            recordCountTime = s_configurable_duration
        }

        LogUtil.i(
            TAG,
            "btnSetting ==> " + device_id + " , " + startTime + "  , recordCountTime = " + recordCountTime + " , s_configurable_duration = " + s_configurable_duration
        )

        // With no zone yet, the submit is marked pending and the zone is requested again.
        // onTimeZoneConfigCallBack sends the plan, and the dialog stays up meanwhile.
        if (timeZone == 1000) {
            set_getTimeZone = true
            var deviceSN = device_sn
            if (deviceSN != null) {
                timeZoneManager?.getTimeZoneConfig(deviceSN)
            }
        } else {
            setDurationPlan()
        }
    }

    /**
     * Sends the plan with the stored start, the length and the time zone offset from
     * TimeZoneUtils. recordIsSetting blocks a second send until the set-plan observer clears it.
     */
    private fun setDurationPlan() {
        val deviceId = device_id
        if (deviceId != null) {
            if (recordIsSetting) {
                return
            }
            recordIsSetting = true

            var timeZoneSeconds = TimeZoneUtils.getInstance().getTimeZoneSeconds(timeZone)
            durationCloudModel.setDurationPlan(
                this,
                deviceId,
                setting_startTime,
                recordCountTime,
                timeZoneSeconds
            )
        }
    }

    override fun onSetTimeZoneConfigCallBack(bean: DevSetBaseBean?) {

    }

    /**
     * A valid reply stores the zone and, if a submit is pending, sends it now. The flag is then
     * cleared so that later replies do not submit again.
     */
    override fun onTimeZoneConfigCallBack(bean: TimeZoneBean?) {
        if (bean != null && bean.isResult && bean.params != null) {
            timeZone = bean.params.timeZone
            if (set_getTimeZone) {
                setDurationPlan()
            }
            set_getTimeZone = false
        } else {
            // On failure the flag stays set, so the next successful reply still submits. The
            // loading dialog is dismissed when a submit is waiting on this reply.
            if (set_getTimeZone) {
                loadingDialog.dismiss()
            }
            ToastUtils.MyToast(getString(R.string.net_err_and_try))
        }
    }

    override fun onSetTimeZoneConfigBackErr() {
    }

    /**
     * Handled like a failed reply in onTimeZoneConfigCallBack. The error toast also shows when the
     * failed request was the first one from initListener.
     */
    override fun onTimeZoneConfigBackErr() {
        if (set_getTimeZone) {
            loadingDialog.dismiss()
        }
        ToastUtils.MyToast(getString(R.string.net_err_and_try))
    }
}
