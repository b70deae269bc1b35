/*
 * Fetches device, face-group and alarm data and exposes each result through its own LiveData field
 * for screens to observe. Each request method launches a coroutine in MainScope, awaits one call
 * on the shared faceListModel, and writes the returned bean to its matching field. On any
 * exception it writes a fresh bean with code set to 500 instead, so observers receive a value
 * whether or not the call succeeds. The device list does not come from a request. It comes from
 * MnDeviceManager callbacks, registered in init and removed in onCleared.
 */
package com.kotlin.presenter.alarms

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.AlarmExistBean
import com.dortavio.camera.bean.AlarmExistStatusBean
import com.dortavio.camera.bean.AlarmTypeBean
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.DevListSortBean
import com.dortavio.camera.bean.RequestDeviceBean
import com.dortavio.camera.bean.devgroup.DevGroupsBean
import com.dortavio.camera.bean.face.FaceGroupsBean
import com.dortavio.camera.presenter.devices.MnDeviceManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AllAlarmsViewModel : ViewModel(), MnDeviceManager.RequestDevicesLinstener {

    /**
     * Called by MnDeviceManager while this view model is registered. devGroups is ignored. A null
     * response becomes a new DevListSortBean with code 500, so devSortList observers get a failure
     * value rather than no update.
     */
    override fun RequestDevicesResult(devGroups: DevGroupsBean?, response: DevListSortBean?) {
        response?.let {
            devSortList.value = response
        } ?: let {
            val tmpRes = DevListSortBean()
            tmpRes.code = 500
            devSortList.value = tmpRes
        }
    }

    @JvmField
    var devSortList = MutableLiveData<DevListSortBean>()

    @JvmField
    var faceGroups = MutableLiveData<FaceGroupsBean>()

    @JvmField
    var alarmExists = MutableLiveData<AlarmExistStatusBean>()

    @JvmField
    var alarmTypeClassifys = MutableLiveData<AlarmTypeClassifyAllBean>()

    @JvmField
    var setTopResult = MutableLiveData<BaseKotlinBean>()

    @JvmField
    var updateClassifyStatus = MutableLiveData<BaseKotlinBean>()

    @JvmField
    var deleteClassifyCard = MutableLiveData<BaseKotlinBean>()

    @JvmField
    var alarmExistByTime = MutableLiveData<AlarmExistBean>()

    // Registered after the LiveData fields exist, since the manager may call back right away
    init {
        MnDeviceManager.getInstance().register(this)
    }

    override fun onCleared() {
        // Undoes the registration made in init, so the manager's callback list no longer holds
        // this cleared view model.
        MnDeviceManager.getInstance().unregister(this)
        super.onCleared()
    }

    fun refreshFaceList(group_id: String?, type: Int) {
        // MainScope dispatches on the main thread, which is why the result can be written with
        // value rather than postValue.
        MainScope().launch {
            try {
                // group_id may be null; it is passed to the model unchanged, along with type.
                val tmpList = faceListModel.getFaceGroupList(group_id, type)
                faceGroups.value = tmpList
            } catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = FaceGroupsBean()
                tmpRes.code = 500
                faceGroups.value = tmpRes
            }
        }
    }

    /**
     * 获取多个通道的报警状态
     */
    fun getAlarmsExistStatus(
        owner: LifecycleOwner,
        deviceSns: ArrayList<String>,
        startTime: Long,
        endTime: Long,
        status: Int
    ) {
        // The result, or the code-500 fallback, is delivered only through alarmExists, so a caller
        // must observe that field to learn the outcome.
        MainScope().launch {
            try {
                val tmpAlarm =
                    faceListModel.getAlarmsExistStatus(
                        owner, deviceSns,
                        startTime,
                        endTime,
                        status
                    )
                alarmExists.value = tmpAlarm
            } catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = AlarmExistStatusBean()
                tmpRes.code = 500
                alarmExists.value = tmpRes
            }
        }
    }

    /**
     * Each call requests one page of up to 100 classifications starting at pageStart. The caller
     * moves pageStart forward to page, and each page replaces the previous value of
     * alarmTypeClassifys rather than adding to it.
     */
    fun  refreshAlarmsClassify(
        owner: LifecycleOwner,
        devs: java.util.ArrayList<RequestDeviceBean>,
        alarmTypes: java.util.ArrayList<AlarmTypeBean>?,
        pageStart: Int
    ) {
        MainScope().launch {
            try {
                val tmpAlarm =
                    faceListModel.getAlarmsClassifyList(owner, devs, alarmTypes,pageStart,100)
                alarmTypeClassifys.value = tmpAlarm
            } catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = AlarmTypeClassifyAllBean()
                tmpRes.code = 500
                alarmTypeClassifys.value = tmpRes
            }
        }
    }


    fun setTopAlarmsClassify(owner:LifecycleOwner, id: String, topType: Int) {
        MainScope().launch {
            try {
                // The bean returned by the model goes straight to setTopResult, so any success or
                // failure code inside it reaches the observer unchanged.
                setTopResult.value = faceListModel.setTopAlarmsClassify(owner, id, topType)
            }catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = BaseKotlinBean()
                tmpRes.code = 500
                setTopResult.value = tmpRes
            }
        }
    }

    fun setClassifyStatus(owner:LifecycleOwner, id: String, status: Int) {
        MainScope().launch {
            try {
                updateClassifyStatus.value = faceListModel.setClassifyStatus(owner, id, status)
            }catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = BaseKotlinBean()
                tmpRes.code = 500
                updateClassifyStatus.value = tmpRes
            }
        }
    }

    /**
     * The LiveData field shares this method's name. Kotlin keeps properties and functions apart,
     * so both can coexist, and the assignment below targets the field.
     */
    fun deleteClassifyCard(owner:LifecycleOwner, id: String, sn: String) {
        MainScope().launch {
            try {
                deleteClassifyCard.value = faceListModel.deleteClassifyCard(owner, id, sn)
            }catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = BaseKotlinBean()
                tmpRes.code = 500
                deleteClassifyCard.value = tmpRes
            }
        }
    }

    /**
     * Unlike the other requests, no LifecycleOwner is passed to the model here.
     */
    fun getAlarmExistByTime(
        deviceSns:ArrayList<String>,
        startTime:Long,
        endTime:Long
    ) {
        MainScope().launch {
            try {
                alarmExistByTime.value = faceListModel.getAlarmExistByTime(deviceSns, startTime, endTime)
            }catch (e: Exception) {
                e.printStackTrace()
                val tmpRes = AlarmExistBean()
                tmpRes.code = 500
                alarmExistByTime.value = tmpRes
            }
        }
    }

    companion object {
        /**
         * It lives in the companion object, so every AllAlarmsViewModel instance shares this one
         * HomeAlarmsModel. Replacing it anywhere in the module changes it for all of them.
         */
        @JvmField
        internal var faceListModel: HomeAlarmsModel = HomeAlarmsModel()
    }

}
