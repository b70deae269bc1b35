/*
 * Collects a device's storage-card recordings, card state and cloud storage package status and
 * publishes them through LiveData. getTfStoreVideoInfo first checks the 30M and all-day request
 * states held by StorageCardInfoManager. It republishes cached completed results, waits for the
 * listener callbacks while a 30M request is in flight, or else queries the shared model directly.
 * getTFCardBackState runs a shorter card-and-package query into its own LiveData. The two
 * completion flags make each listener callback publish at most once per refresh.
 */
package com.kotlin.presenter.playback

import RENVERA.MNJni
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dev.config.bean.TFStateConfigBean
import com.vallavel.ruler.utils.DateUtils
import com.dortavio.camera.bean.tfcard.TfCardBackStateBean
import com.dortavio.camera.utils.CloudRecordManager
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.LocalRecordManager
import com.dortavio.camera.utils.LogUtil
import java.util.Arrays
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TfCardBackStateViewModel : ViewModel(), StorageCardInfoListener {
    private var TAG = javaClass.simpleName
    val tfCardCloudPackageState: MutableLiveData<TfCardBackStateBean> = MutableLiveData()

    @JvmField
    val tf30MVideosCloudPackageInfo:MutableLiveData<TfCardBackStateBean> = MutableLiveData()

    @JvmField
    val tfAllDayVideosInfo:MutableLiveData<TfCardBackStateBean> = MutableLiveData()

    /**
     * While false, On30MStorageCardInfo still publishes an incoming 30M result; once true, later
     * callbacks are ignored until a refresh clears it.
     */
    var request30MComplate : Boolean = false
    var requestAllDayComplate : Boolean = false

    companion object{
        /**
         * Held in the companion object, so every instance of this ViewModel shares one model.
         */
        internal var tfCardBackStateModel = TfCardBackStateModel()
    }
    init {
        // Registered at construction, so the manager's 30M and all-day results reach the callbacks
        // at the bottom of this class.
        StorageCardInfoManager.get().setStorageCardInfoListener(this)
    }

    fun getTfStoreVideoInfo(
        sn: String, device_id: String, start_time: String, end_time: String, channelId: Int = 0
    ) {
        // MainScope runs on the main dispatcher, which lets the LiveData .value assignments below
        // happen directly.
        MainScope().launch {
            val bean = TfCardBackStateBean()
            try {
                // Cleared on every refresh so that a later OnAllDayStorageCardInfo call can
                // publish again.
                requestAllDayComplate = false
                // A completed 30M request means the manager already holds cached results. If the
                // all-day request has also completed, only the all-day bean is published.
                // Otherwise the 30M bean is published, and setting the flag stops the callback
                // from publishing it a second time.
                if(RequestState.REQUEST_COMPLETED == StorageCardInfoManager.get().get30MRequestState()){
                    LogUtil.i(TAG," Refresh() 111")
                    request30MComplate = true
                    StorageCardInfoManager.get().set30MRequestState(RequestState.READY)
                    if(RequestState.REQUEST_COMPLETED == StorageCardInfoManager.get().getAllDayRequestState()){
                        requestAllDayComplate = true
                        tfAllDayVideosInfo.value = StorageCardInfoManager.get().getAllDayCardStorageInfo()
                        StorageCardInfoManager.get().setAllDayRequestState(RequestState.READY)
                        return@launch
                    }
                    tf30MVideosCloudPackageInfo.value = StorageCardInfoManager.get().getTf30CardStorageInfo()
                    return@launch
                }else if(RequestState.REQUESTING == StorageCardInfoManager.get().get30MRequestState()){
                    LogUtil.i(TAG," Refresh() 222")
                    request30MComplate = false
                    return@launch
                }
                // In any other state both request states are reset to READY and the data is
                // fetched here instead.
                LogUtil.i(TAG," Refresh() 3333")
                request30MComplate = true
                StorageCardInfoManager.get().set30MRequestState(RequestState.READY)
                StorageCardInfoManager.get().setAllDayRequestState(RequestState.READY)

                val start = DateUtils.getTodayStart(start_time,DateUtil.DEFAULT_FORMAT)//开始时间 当天的0点
                val end = DateUtils.getTodayEnd(end_time,DateUtil.DEFAULT_FORMAT)

                // Reformats start_time to the date-only format; the result is stored in bean.ymd
                // only when recordings exist.
                var ymd = DateUtil.convertDate2String(
                    DateUtil.convertString2Date(
                        start_time
                    ), DateUtil.DEFAULT_DATE_FORMAT
                )
                bean.sn = sn
                bean.channelId = channelId
                var recordJson = tfCardBackStateModel.getTfStoreVideoInfo(
                    sn, channelId, start, end
                )
                LogUtil.i(TAG," Refresh() ymd = ${ymd} , ${start} == ${end} , ${recordJson}")
                bean.recordJson = recordJson
                val recordJsonNotNull = LocalRecordManager.getInstance().recordJsonNotNull(recordJson)
                // When the record JSON holds recordings, the card state is built locally as a
                // successful result with a single "AutoFormat" param, so neither the device nor
                // the card is queried.
                if (recordJsonNotNull) {
                    var tfStateConfigBeans = TFStateConfigBean.ParamsBean()
                    tfStateConfigBeans.state = "AutoFormat"
                    var tfStateConfigBean = TFStateConfigBean()
                    tfStateConfigBean.isResult = true
                    tfStateConfigBean.params = Arrays.asList(tfStateConfigBeans)

                    bean.ymd = ymd
                    bean.tfStateConfig = tfStateConfigBean
                } else {
                    //先判断设备状态，用于显示设备状态
                    val deviceLinkStatus = tfCardBackStateModel.getDeviceLinkStatus(sn)
                    // Link status is compared with the ordinal of LINKED. Any other status yields
                    // code 415, and the card query is skipped.
                    if (deviceLinkStatus.toInt() != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal) {
                        var errBean = TFStateConfigBean()
                        errBean.code = 415
                        bean.tfStateConfig = errBean
                    } else {
                        //设备联网 再判断卡状态
                        val tfCardInfo = tfCardBackStateModel.getTfCardInfo(sn)
                        bean.tfStateConfig = tfCardInfo
                    }
                }
                ////云套餐查询
                val storagePackage = tfCardBackStateModel.getStoragePackage(device_id)
                // Only a non-null package with code 2000 is classified; anything else is Err. For
                // example, storage_received 1, charge_type 1, forever 0 and alarm_storage_days 7
                // gives Using, while alarm_storage_days 0 gives Expired. charge_type 2 with
                // forever 1 gives Using whatever the day count.
                if (null != storagePackage && storagePackage.code == 2000) {
                    if (storagePackage.storage_received == 0) {//未领取云存套餐
                        bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_NoReceived
                    } else {
                        val alarmStorageDays = storagePackage.alarm_storage_days
                        if (storagePackage.charge_type == 2 && storagePackage.forever == 1) {//永久免费云存
                            bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using
                        } else {
                            if (alarmStorageDays > 0) {
                                bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using
                            } else {
                                bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Expired
                            }
                        }
                    }
                } else {
                    bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Err
                }
                // A directly fetched result is always published on the all-day LiveData, never the
                // 30M one.
                tfAllDayVideosInfo.value = bean
                StorageCardInfoManager.get().set30MRequestState(RequestState.READY)
            } catch (e: Exception) {
                e.printStackTrace()
                bean.code = 500
                tfAllDayVideosInfo.value = bean
                StorageCardInfoManager.get().set30MRequestState(RequestState.READY)
            }
        }
    }

    /**
     * Card info is fetched without first checking the link status. Package classification is the
     * same as in getTfStoreVideoInfo. Neither the manager's request states nor the completion
     * flags are touched.
     */
    fun getTFCardBackState(sn: String, device_id: String) {
        MainScope().launch {
            try {
                var bean = TfCardBackStateBean()
                val tfCardInfo = tfCardBackStateModel.getTfCardInfo(sn)
                bean.tfStateConfig = tfCardInfo
                ////云套餐查询
                val storagePackage = tfCardBackStateModel.getStoragePackage(device_id)
                if (null != storagePackage && storagePackage.code == 2000) {
                    if (storagePackage.storage_received == 0) {//未领取云存套餐
                        bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_NoReceived
                    } else {
                        val alarmStorageDays = storagePackage.alarm_storage_days
                        if (storagePackage.charge_type == 2 && storagePackage.forever == 1) {//永久免费云存
                            bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using
                        } else {
                            if (alarmStorageDays > 0) {
                                bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Using
                            } else {
                                bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Expired
                            }
                        }
                    }
                } else {
                    bean.cloudState = CloudRecordManager.CloudState.Cloud_Store_State_Err
                }
                tfCardCloudPackageState.value = bean
            } catch (e: Exception) {
                e.printStackTrace()
                // A fresh bean on failure, so observers receive only code 500.
                var bean = TfCardBackStateBean()
                bean.code = 500
                tfCardCloudPackageState.value = bean
            }
        }
    }

    /**
     * Publishes only if the refresh has not already delivered a 30M result, then marks it
     * delivered and returns the manager's 30M state to READY.
     */
    override fun On30MStorageCardInfo(resultBean: TfCardBackStateBean) {
        if(!request30MComplate){
            tf30MVideosCloudPackageInfo.value = resultBean
            request30MComplate = true
            StorageCardInfoManager.get().set30MRequestState(RequestState.READY)
        }
    }

    /**
     * Same once-per-refresh rule as the 30M callback, using the all-day flag and the all-day
     * request state.
     */
    override fun OnAllDayStorageCardInfo(resultBean: TfCardBackStateBean) {
        if(!requestAllDayComplate){
            LogUtil.i(TAG,"aaaaa  444")
            tfAllDayVideosInfo.value = resultBean
            requestAllDayComplate = true
            StorageCardInfoManager.get().setAllDayRequestState(RequestState.READY)
        }
    }
}
