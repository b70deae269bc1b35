/*
 * Exposes the batch battery lookup to the UI layer: getDeviceSharer runs
 * BatterPowersModel.getPowers in a coroutine on the main dispatcher and hands the result to the
 * listener.
 */
package com.kotlin.presenter.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.dortavio.camera.bean.BatchBatteryBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BatterPowersViewModel(listener: BatterPowersListener?) : ViewModel() {
    companion object {
        /**
         * Held in the companion, so one model instance is shared by every view model.
         */
        private val batterPowersModel: BatterPowersModel = BatterPowersModel()
    }

    /**
     * Mutable so the receiver can be swapped or cleared; while it is null, fetched results are
     * dropped.
     */
    var listener: BatterPowersListener? = listener


    fun  getDeviceSharer(owner: LifecycleOwner, device_ids: ArrayList<String>){
        MainScope().launch {
            try {
                val batteryData = batterPowersModel.getPowers(owner,device_ids)
                listener?.onBatterPowers(batteryData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    interface BatterPowersListener {
        fun onBatterPowers(batteryBean: BatchBatteryBean)
    }

}
