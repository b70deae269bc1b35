/*
 * Exposes cloud duration-recording operations for a device to the UI as LiveData. Each public
 * method starts a coroutine on the main thread and calls the shared DurationCloudModel. It then
 * posts either the response or a new bean with code 500 into a matching MutableLiveData field.
 * Callers invoke a method and then observe its field, and results arrive asynchronously.
 * getDurationPlanList is the only method that alters a response: it combines a validity lookup
 * with the plan list into a serviceState value before posting.
 */
package com.kotlin.presenter.durationcloud

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.durationcloud.DurationPlansBean
import com.dortavio.camera.bean.durationcloud.DurationVideosBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DurationCloudViewModel : ViewModel() {
    companion object {
        /**
         * Held in the companion, so every DurationCloudViewModel instance shares this one model
         * object.
         */
        private var deviceSharerModel = DurationCloudModel()
    }

    /**
     * Receives the plan list with serviceState filled in, or a bean with only code 500 when either
     * request throws.
     */
    @JvmField
    var resultDurationPlans = MutableLiveData<DurationPlansBean>()
    fun getDurationPlanList(
        owner: LifecycleOwner,
        device_id: String,
        state: Int,
        page_no: Int
    ) {
        // MainScope dispatches on the main thread, which setting LiveData.value requires. Each
        // call creates a new scope, so overlapping calls can finish and post in any order.
        MainScope().launch {
            try {
                // Validity is fetched before the plan list but only consulted when the plan list
                // reports no available duration. It is treated as possibly null.
                val durationValidityBean = deviceSharerModel.getDurationValidity(device_id)
                val plansBean =
                    deviceSharerModel.getDurationPlanList(owner, device_id, state, page_no)
                // If the code is not 2000 or data is null, serviceState is left unset and the bean
                // is still posted as received.
                if (plansBean.code == 2000 && plansBean.data != null) {
                    if (plansBean.data.available_duration > 0) {
                        //有服务
                        if (plansBean.data.plans != null && plansBean.data.plans.size > 0) {
                            //有服务、有计划
                            plansBean.serviceState = 3
                        } else {
                            //有服务、无计划
                            plansBean.serviceState = 2
                        }
                    } else {
                        // Without a validity response with code 2000, the state falls back to the
                        // plan count alone, giving 4 or 5.
                        if (durationValidityBean != null && durationValidityBean.code == 2000) {
                            if (durationValidityBean.available_duration > 0) {
                                //有服务
                                if (plansBean.data.plans != null && plansBean.data.plans.size > 0) {
                                    //有服务、有计划
                                    plansBean.serviceState = 3
                                } else {
                                    //有服务、无计划
                                    plansBean.serviceState = 2
                                }
                            } else {
                                //总时长<=0
                                if (durationValidityBean.can_receive_trial_pack == 0) {
                                    // Example: plan data with available_duration 0, then validity
                                    // code 2000, available_duration 0 and can_receive_trial_pack
                                    // 0, gives 1 no matter what the plan list holds.
                                    plansBean.serviceState = 1
                                } else {
                                    // Example: the same inputs but can_receive_trial_pack 1 and
                                    // two plans give 4, while an empty or null list gives 5.
                                    if (plansBean.data.plans != null && plansBean.data.plans.size > 0) {
                                        //无服务、有计划
                                        plansBean.serviceState = 4
                                    } else {
                                        //无服务、无计划
                                        plansBean.serviceState = 5
                                    }
                                }
                            }
                        } else {
                            if (plansBean.data.plans != null && plansBean.data.plans.size > 0) {
                                //无服务、有计划
                                plansBean.serviceState = 4
                            } else {
                                //无服务、无计划
                                plansBean.serviceState = 5
                            }
                        }
                    }
                }
                resultDurationPlans.value = plansBean
            } catch (e: Exception) {
                e.printStackTrace()
                // The new bean carries only code 500 and no data, so observers must check code
                // before reading data.
                val ret = DurationPlansBean()
                ret.code = 500
                resultDurationPlans.value = ret
            }
        }
    }

    @JvmField
    var resultSetDurationPlan = MutableLiveData<BaseKotlinBean>()
    /**
     * Arguments are passed to the model unchanged with no checks here, and the response goes to
     * resultSetDurationPlan.
     */
    fun setDurationPlan(
        owner: LifecycleOwner,
        device_id: String,
        start_time: Long,
        record_duration: Long,
        timezone_seconds: Long
    ) {
        MainScope().launch {
            try {
                val response = deviceSharerModel.setDurationPlan(
                    owner,
                    device_id,
                    start_time,
                    record_duration,
                    timezone_seconds
                )
                resultSetDurationPlan.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = BaseKotlinBean()
                ret.code = 500
                resultSetDurationPlan.value = ret
            }
        }
    }

    @JvmField
    var resultDeletePlan = MutableLiveData<BaseKotlinBean>()
    /**
     * Sends only the plan id, and the response or a code-500 bean goes to resultDeletePlan.
     */
    fun deleteDurationPlan(
        owner: LifecycleOwner,
        id: String
    ) {
        MainScope().launch {
            try {
                val response = deviceSharerModel.deleteDurationPlan(
                    owner,
                    id,
                )
                resultDeletePlan.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = BaseKotlinBean()
                ret.code = 500
                resultDeletePlan.value = ret
            }
        }
    }

    @JvmField
    var resultStopPlan = MutableLiveData<BaseKotlinBean>()
    fun stopDurationPlan(
        owner: LifecycleOwner,
        id: String
    ) {
        MainScope().launch {
            try {
                val response = deviceSharerModel.stopDurationPlan(
                    owner,
                    id,
                )
                // This field is shared with finishRecordingPlan, so an observer cannot tell which
                // of the two calls produced a value.
                resultStopPlan.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = BaseKotlinBean()
                ret.code = 500
                resultStopPlan.value = ret
            }
        }
    }

    /**
     * 停止计划
     * */
    fun finishRecordingPlan(
        owner: LifecycleOwner,
        id: String
    ) {
        MainScope().launch {
            try {
                val response = deviceSharerModel.finishRecordingPlan(
                    owner,
                    id,
                )
                // Posts into resultStopPlan rather than a field of its own, mixing its results
                // with stopDurationPlan's.
                resultStopPlan.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = BaseKotlinBean()
                ret.code = 500
                resultStopPlan.value = ret
            }
        }
    }

    /**
     * 恢复计划
     * */
    @JvmField
    var resultRecoverPlan = MutableLiveData<BaseKotlinBean>()
    fun recoverDurationPlan(
        owner: LifecycleOwner,
        id: String
    ) {
        MainScope().launch {
            try {
                val response = deviceSharerModel.recoverDurationPlan(
                    owner,
                    id,
                )
                // A failure here also yields a bean with code 500, matching the other operations.
                resultRecoverPlan.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = BaseKotlinBean()
                ret.code = 500
                resultRecoverPlan.value = ret
            }
        }
    }


    @JvmField
    var resultDurationVideos = MutableLiveData<DurationVideosBean>()
    /**
     * page_start and page_size go to the model as given, and the response is posted unchanged to
     * resultDurationVideos.
     */
    fun getDurationVideolist(
        owner: LifecycleOwner,
        plan_id: String,
        page_start: Int,
        page_size: Int
    ) {
        MainScope().launch {
            try {
                val result =
                    deviceSharerModel.getDurationVideolist(owner, plan_id, page_start, page_size)
                resultDurationVideos.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                val ret = DurationVideosBean()
                ret.code = 500
                resultDurationVideos.value = ret
            }
        }
    }
}
