/*
 * Creates a device group through DevGroupModel in a main-thread coroutine and reports to the
 * callback. Response code 2000 means success; any other code or a null response is a failure, and
 * an exception reports failure with null.
 */
package com.kotlin.presenter.labels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddDevGroupViewModel(var callBack: CreateDevGroupCallBack?) : ViewModel() {


    private var devGroupModel: DevGroupModel? = DevGroupModel()

    fun createDevGroup(groupName: String) {
        MainScope().launch {
            try {
                val addGroupsBean = devGroupModel?.createDevGroups(groupName)
                if (addGroupsBean?.code == 2000) {
                    callBack?.OnCreateDevGroupSuc(addGroupsBean)
                } else {
                    callBack?.OnCreateDevGroupFailed(addGroupsBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack?.OnCreateDevGroupFailed(null)
            }
        }
    }
}
