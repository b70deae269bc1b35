/*
 * Singleton that loads TF card recording info for one device channel in two passes, the last 30
 * minutes and the whole day, and hands each result to one registered listener. Each result is a
 * TfCardBackStateBean that also carries a cloud-storage state. preloadTfStoreVideoInfo runs the
 * steps in a main-thread coroutine: reset both request states, build both beans, classify the
 * cloud package, query the 30-minute window, then query the whole day. Callers either wait for the
 * listener callbacks or poll the getters, using the two request states to tell whether a load is
 * still running.
 */
package com.kotlin.presenter.playback

import RENVERA.MNJni

import com.dev.config.bean.TFStateConfigBean
import com.vallavel.ruler.utils.DateUtils
import com.dortavio.camera.bean.CloudValityBean
import com.dortavio.camera.bean.tfcard.TfCardBackStateBean
import com.dortavio.camera.utils.CloudRecordManager.CloudState
import com.dortavio.camera.utils.DateUtil
import com.dortavio.camera.utils.LocalRecordManager
import com.dortavio.camera.utils.LogUtil

import java.util.Arrays
import java.util.Date

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance comes from the companion's get().
 */
class StorageCardInfoManager private constructor() {

    private var TAG = this::class.java.simpleName

    /**
     * Replaced at the start of every preload, so a getter called mid-load can return a bean whose
     * recordJson is not filled yet.
     */
    private var tf30MCardStorage : TfCardBackStateBean? = null
    private var tfAllDayCardStorage : TfCardBackStateBean? = null
    private var mListener: StorageCardInfoListener? = null
    /**
     * READY on reset, REQUESTING while the 30-minute query runs, REQUEST_COMPLETED once 30-minute
     * data is found or the load ends.
     */
    private var requestState = RequestState.READY
    private var allDayRequestState = RequestState.READY

    private var tfCardBackStateModel =  TfCardBackStateModel()

    /**
     * Formats System.currentTimeMillis() with the millisecond pattern on each read.
     */
    val currentTime: String
        get() = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_Y_M_D_H_M_S_SSS_FORMAT)

    /**
     * 预加载TF卡录像信息
     * @param sn sn
     * @param device_id 设备ID
     * @param channelId 通道ID(默认0)
     * @param supportCloudRecord 是否支持云存
     */
    fun preloadTfStoreVideoInfo(sn: String, device_id: String, channelId: Int = 0, supportCloudRecord : Boolean = true) {

        // Each call starts a new main-thread coroutine on a fresh MainScope that is never
        // cancelled, so overlapping calls can interleave; each call fills its own beans, while the
        // bean fields and both states keep whichever call wrote last.
        MainScope().launch {
            try {
                requestState = RequestState.READY
                allDayRequestState = RequestState.READY

                val startTime = System.currentTimeMillis()
                // 30 * 60 * 1000 = 1,800,000 ms, so at 14:20 the window starts at 13:50; at 00:10
                // it starts at 23:40 of the previous day.
                val startDateStr30M = DateUtil.convertDate2String(Date(startTime - 30 * 60 * 1000), DateUtil.DEFAULT_FORMAT) // 30分钟之前
                val endDateStrDateStr30M = DateUtils.getTodayEnd(DateUtil.DEFAULT_FORMAT) // 当天最晚时间
                // Date-only string stamped as ymd on both beans.
                var currentStringDate = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_FORMAT)


                //30分钟数据查询
                requestState = RequestState.REQUESTING
                // This local shadows the field, so the rest of this coroutine keeps writing to its
                // own bean even if a later call replaces the field.
                val tf30MCardStorage = TfCardBackStateBean()
                this@StorageCardInfoManager.tf30MCardStorage = tf30MCardStorage
                tf30MCardStorage?.sn = sn
                tf30MCardStorage?.channelId = channelId
                tf30MCardStorage?.ymd = currentStringDate

                allDayRequestState = RequestState.REQUESTING
                val tfAllDayCardStorage = TfCardBackStateBean()
                this@StorageCardInfoManager.tfAllDayCardStorage = tfAllDayCardStorage
                tfAllDayCardStorage?.sn = sn
                tfAllDayCardStorage?.channelId = channelId
                tfAllDayCardStorage?.ymd = currentStringDate

                // 是否支持云存
                if (!supportCloudRecord) {
                    tf30MCardStorage?.cloudState = CloudState.Cloud_Store_State_Not_Support
                    tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_Not_Support
                } else {
                    // A null package or any code other than 2000 falls through to
                    // Cloud_Store_State_Err on both beans.
                    var cloudBean = tfCardBackStateModel.getStoragePackage(device_id) as CloudValityBean?
                    if (cloudBean != null && cloudBean.code == 2000) {
                        if (cloudBean.storage_received == 0) { // 没有领取过套餐
                            tf30MCardStorage?.cloudState =  CloudState.Cloud_Store_State_NoReceived
                            tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_NoReceived
                            
                        } else {

                            val alarm_storage_days = cloudBean.alarm_storage_days
                            // charge_type 2 with forever 1 means Using whatever alarm_storage_days
                            // holds; otherwise 0 days gives Expired and 7 days gives Using.
                            if (cloudBean.charge_type == 2 && cloudBean.forever == 1) {
                                tf30MCardStorage?.cloudState = CloudState.Cloud_Store_State_Using
                                tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_Using
                            } else {
                                if (alarm_storage_days <= 0) {
                                    tf30MCardStorage?.cloudState = CloudState.Cloud_Store_State_Expired
                                    tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_Expired
                                } else {
                                    tf30MCardStorage?.cloudState = CloudState.Cloud_Store_State_Using
                                    tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_Using
                                }
                            }
                        }
                    } else {
                        tf30MCardStorage?.cloudState = CloudState.Cloud_Store_State_Err
                        tfAllDayCardStorage?.cloudState = CloudState.Cloud_Store_State_Err
                    }
                }



                LogUtil.i(TAG, "30分钟获取 " + startDateStr30M + " -- " + endDateStrDateStr30M)

                // 30分钟内录像
                val json30 = tfCardBackStateModel.getTfStoreVideoInfo(
                    sn, channelId, startDateStr30M, endDateStrDateStr30M
                ) as String

                // Stored even when the result is empty. A null query result makes the String cast
                // throw, and the catch then skips every remaining step.
                tf30MCardStorage?.recordJson = json30




                val currentTime = System.currentTimeMillis()
                LogUtil.i(TAG, "30分钟数据 ==>  耗时：${currentTime-startTime}")
                // The 30-minute listener fires only for non-empty data; otherwise requestState
                // stays REQUESTING until the all-day branch or the finally block completes it.
                if (LocalRecordManager.getInstance().recordJsonNotNull(json30)){
                    LogUtil.i(TAG, "30卡录像数据 ==>  ：$json30")

                    // Both success paths attach the same config, isResult true with a single
                    // AutoFormat param, rather than reading card state from the device.
                    val paramsBean = TFStateConfigBean.ParamsBean()
                    paramsBean.state = "AutoFormat"

                    val stateConfig = TFStateConfigBean()
                    stateConfig.isResult = true
                    stateConfig.params = Arrays.asList(paramsBean)

                    tf30MCardStorage?.tfStateConfig = stateConfig
                    tf30MCardStorage?.let { mListener?.On30MStorageCardInfo(it) }
                    requestState = RequestState.REQUEST_COMPLETED
                }

                // The all-day window runs from the start of today to the same end-of-day bound
                // used for the 30-minute query.
                val startDateStrDateStr24H = DateUtils.getTodayStart(DateUtil.DEFAULT_FORMAT) // 当天最早时间
                LogUtil.i(TAG, "全天查询 " + startDateStrDateStr24H + " -- " + endDateStrDateStr30M)
                val jsonAllDay = tfCardBackStateModel.getTfStoreVideoInfo(sn, channelId, startDateStrDateStr24H, endDateStrDateStr30M) as String

                LogUtil.i(TAG, "全天录像数据 ==>  ：$jsonAllDay")
                // When the all-day query returns data, the bean gets the JSON and the listener
                // fires; otherwise the device link status decides what to report.
                if (LocalRecordManager.getInstance().recordJsonNotNull(jsonAllDay)) {

                    val paramsBean = TFStateConfigBean.ParamsBean()
                    paramsBean.state = "AutoFormat"

                    val stateConfig = TFStateConfigBean()
                    stateConfig.isResult = true
                    stateConfig.params = Arrays.asList(paramsBean)

                    tfAllDayCardStorage?.tfStateConfig = stateConfig
                    tfAllDayCardStorage?.recordJson = jsonAllDay
                    tfAllDayCardStorage?.let { mListener?.OnAllDayStorageCardInfo(it) }
                    allDayRequestState = RequestState.REQUEST_COMPLETED
                } else {

                    val p2pLinkStatus = tfCardBackStateModel.getDeviceLinkStatus(sn)
                    LogUtil.i(TAG, "当天没有数据 ==>  ：$json30 , p2pLinkStatus = $p2pLinkStatus")

                    // The link status is compared with the LINKED constant's ordinal, so any other
                    // status is treated as offline.
                    if (p2pLinkStatus != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal) {
                        var stateConfig = TFStateConfigBean()
                        // This config carries only the code; isResult and params keep their
                        // defaults.
                        stateConfig?.code = 415 // 415 是掉线
                        tfAllDayCardStorage?.tfStateConfig = stateConfig
                    } else {
                        var cardInfo = tfCardBackStateModel.getTfCardInfo(sn)
                        // The bean receives whatever getTfCardInfo returns, or null.
                        tfAllDayCardStorage?.tfStateConfig = cardInfo
                        tfAllDayCardStorage?.recordJson = jsonAllDay
                    }
                    // Both no-data branches reach this call, so OnAllDayStorageCardInfo fires once
                    // per load unless an exception interrupts it.
                    tfAllDayCardStorage?.let {
                        mListener?.OnAllDayStorageCardInfo(it)
                    }
                    // Sets requestState too, since the 30-minute branch cannot have completed when
                    // the whole day has no data.
                    requestState = RequestState.REQUEST_COMPLETED
                    allDayRequestState = RequestState.REQUEST_COMPLETED
                }


            } catch (e: Exception) {
                // Exceptions are only printed; listeners already called stay called, and later
                // callbacks are skipped.
                e.printStackTrace()
            } finally {
                // Runs after success or failure, so neither state stays REQUESTING once the
                // coroutine ends.
                requestState = RequestState.REQUEST_COMPLETED
                allDayRequestState = RequestState.REQUEST_COMPLETED
            }

        }
    }

    /**
     * Returns the latest call's bean, or null before the first preload.
     */
    fun getTf30CardStorageInfo(): TfCardBackStateBean? {
        return tf30MCardStorage
    }

    fun getAllDayCardStorageInfo(): TfCardBackStateBean? {
        return tfAllDayCardStorage
    }

    fun setStorageCardInfoListener(listener: StorageCardInfoListener) {
        mListener = listener
    }


    companion object {
        /**
         * The custom getter creates the instance on its first read, so the field is never null
         * when read.
         */
        private var instance: StorageCardInfoManager? = null
            get() {
                if (field == null) {
                    field = StorageCardInfoManager()
                }
                return field
            }

        @Synchronized
        fun get(): StorageCardInfoManager {
            return instance!!
        }


    }

    fun get30MRequestState(): RequestState {
        return requestState
    }

    /**
     * Lets callers override the state, but the next preload resets it to READY regardless.
     */
    fun set30MRequestState(state: RequestState) {
        this.requestState = state
    }

    fun getAllDayRequestState(): RequestState {
        return allDayRequestState
    }

    /**
     * Same as the 30-minute setter: overwritten by the next preload and by that load's finally
     * block.
     */
    fun setAllDayRequestState(state: RequestState) {
        allDayRequestState = state
    }
}
