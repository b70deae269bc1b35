/*
 * Exposes four system-notice operations (delete, page listing, details, status change) to
 * observers through LiveData fields. Each method starts a coroutine on the main dispatcher, calls
 * the shared model with the caller's lifecycle owner, and stores the returned bean in that
 * operation's field. If the call throws, the field instead receives a new bean whose code is 500,
 * so each call yields one value either way.
 */
package com.kotlin.presenter.notices

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.notices.SystemNoticeDetailsBeans
import com.dortavio.camera.bean.notices.SystemNoticesBeans
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SystemNoticeViewModel : ViewModel() {

    companion object {
        /**
         * Kept in the companion object, so every instance of this ViewModel shares one model.
         */
        private var systemNoticeModel = SystemNoticeModel()
    }

    @JvmField
    var delSystemNotice = MutableLiveData<BaseKotlinBean>()

    @JvmField
    var resultSystemNotices = MutableLiveData<SystemNoticesBeans>()
    fun delSystemNotice(owner: LifecycleOwner, alarm_type: Int, sub_alarm_type: Int) {
        // MainScope runs on the main thread, which is why the result can be assigned with value
        // rather than posted.
        MainScope().launch {
            try {
                var bean: BaseKotlinBean =
                    systemNoticeModel.delSystemNotice(owner, alarm_type, sub_alarm_type)
                delSystemNotice.value = bean
            } catch (e: Exception) {
                e.printStackTrace()
                var bean = BaseKotlinBean()
                // Code 500 marks a local failure; observers must check code because no null or
                // exception reaches them.
                bean.code = 500
                delSystemNotice.value = bean
            }
        }
    }

    /**
     * Page number and size are passed to the model unchanged.
     */
    fun getSysNoticeList(owner: LifecycleOwner, page_no: Int, page_size: Int) {
        MainScope().launch {
            try {
                var beans: SystemNoticesBeans =
                    systemNoticeModel.getSysNoticeList(owner, page_no, page_size)
                resultSystemNotices.value = beans
            } catch (e: Exception) {
                e.printStackTrace()
                var beans = SystemNoticesBeans()
                beans.code = 500
                resultSystemNotices.value = beans
            }
        }
    }

    @JvmField
    var resultNoticeModify = MutableLiveData<BaseKotlinBean>()
    @JvmField
    var resultNoticeDetails = MutableLiveData<SystemNoticeDetailsBeans>()
    fun getSysNoticeDetails(owner: LifecycleOwner, id: String) {
        MainScope().launch {
            try {
                var beans: SystemNoticeDetailsBeans =
                    systemNoticeModel.getSysNoticeDetails(owner, id)
                resultNoticeDetails.value = beans
            } catch (e: Exception) {
                e.printStackTrace()
                var beans = SystemNoticeDetailsBeans()
                beans.code = 500
                resultNoticeDetails.value = beans
            }
        }
    }

    /**
     * One status is applied to every id in the list in a single request.
     */
    fun setSysNoticeModify(owner: LifecycleOwner, ids: ArrayList<String>, status: Int) {
        MainScope().launch {
            try {
                var bean: BaseKotlinBean = systemNoticeModel.setSysNoticeModify(owner, ids, status)
                resultNoticeModify.value = bean
            } catch (e: Exception) {
                e.printStackTrace()
                var bean = BaseKotlinBean()
                bean.code = 500
                resultNoticeModify.value = bean
            }
        }
    }
}
