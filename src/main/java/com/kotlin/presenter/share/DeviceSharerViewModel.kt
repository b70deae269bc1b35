/*
 * Drives the device sharer lookup for the UI and publishes the outcome through a LiveData: a
 * successful fetch posts the server's bean, and any exception becomes a fresh bean with code 500,
 * so observers are notified on failure too.
 */
package com.kotlin.presenter.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dortavio.camera.bean.devices.DeviceSharerBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// 设备分享者ViewModel
class DeviceSharerViewModel : ViewModel() {
    companion object {
        private val deviceSharerModel: DeviceSharerModel = DeviceSharerModel()
    }
    /**
     * Annotated so Java callers read the field directly instead of through a getter.
     */
    @JvmField
    var sharerResultModel: MutableLiveData<DeviceSharerBean> = MutableLiveData<DeviceSharerBean>()

    fun  getDeviceSharer(owner: LifecycleOwner, device_id: String){
        MainScope().launch {
            try {
                var deviceSharerBean = deviceSharerModel.getDeviceSharer(owner,device_id)
                // MainScope launches on the main dispatcher, so the value is assigned directly
                // rather than posted.
                sharerResultModel.value = deviceSharerBean
            } catch (e: Exception) {
                e.printStackTrace()
                var deviceSharerBean = DeviceSharerBean()
                deviceSharerBean.code = 500
                sharerResultModel.value = deviceSharerBean
            }
        }
    }
}
