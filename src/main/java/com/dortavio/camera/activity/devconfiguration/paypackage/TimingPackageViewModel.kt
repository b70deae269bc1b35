/*
 * Fetches package data through TimingRepository in a coroutine tied to the ViewModel's lifetime
 * and publishes the result, either the parsed response to timingPackageLiveData or the exception
 * message to loginErrorLiveData.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.launch

class TimingPackageViewModel : ViewModel() {
    val timingPackageLiveData = MutableLiveData<TimingPackageBean>()
    val loginErrorLiveData = MutableLiveData<String>()
    private val timingRePo: TimingRepository

    init {
        timingRePo = TimingRepository()
    }

    fun getTimingPackageData(service_type: Int, device_id: String, locale: String) {
        // viewModelScope runs on the main thread, so setValue is allowed here, and the request is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val bean: TimingPackageBean = timingRePo.timingPackage(service_type, device_id, locale)
                timingPackageLiveData.setValue(bean)
            } catch (e: Exception) {
                LogUtil.d("TimingRepository", "Error:::" + e.message)
                loginErrorLiveData.value = e.message
            }
        }
    }
}
