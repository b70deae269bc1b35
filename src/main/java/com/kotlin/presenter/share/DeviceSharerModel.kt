/*
 * Fetches the sharer information for one device as a suspend call, on the same path as the battery
 * request: the shared URL manager is pointed at the base host, a JSON body with the single device
 * id is built, and a DeviceSharerObserver resumes the waiting caller with the parsed bean or an
 * exception.
 */
package com.kotlin.presenter.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.devices.DeviceSharerBean
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.request.PrilaLixAPI
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceSharerModel {

    /**
     * Returns the DeviceSharerBean on success and throws an Exception holding the error text
     * otherwise.
     */
    suspend fun getDeviceSharer(owner: LifecycleOwner, device_id: String): DeviceSharerBean {
        return suspendCancellableCoroutine { cont ->
            val requestRetrofitService: PrilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService()
            // Point requests at the base host when the global domain is unset or differs
            val globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain()
            // The manager is a singleton, so the host set here stays in place for later requests.
            if(globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()){
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            val  map = JSONObject()
            // For device_id "d1" the body is {"device_id":"d1"}.
            map.put("device_id",device_id)
            var bodtJsonString = Gson().toJson(map)
            val requestBody = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            LogUtil.i("DeviceSharerModel", "获取设备分享者 bodtJsonString : $bodtJsonString")

            // The call runs on the io scheduler, results come back on the main thread, and the
            // subscription is dropped once the owner reaches ON_DESTROY.
            requestRetrofitService.getDeviceSharer(MNKit.getBaseHeader(),requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(DeviceSharerObserver(cont))
        }
    }

}
