/*
 * Deletes a device group through DevGroupModel in a main-thread coroutine and reports to
 * DelDevGroupCallBack. Code 2000 calls the success method; any other code or a null response calls
 * failure with that response, and an exception calls failure with null.
 */
package com.kotlin.presenter.labels

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DelDevGroupViewModel(callBack: DelDevGroupCallBack?) {

    var callBack: DelDevGroupCallBack? = null

    /**
     * The constructor callback is copied into a mutable property, so callers can replace or clear
     * it later.
     */
    init {
        this.callBack = callBack
    }

    private var devGroupModel: DevGroupModel? = DevGroupModel()

    fun deleteDevGroups(groupName: String) {
        MainScope().launch {
            try {
                // The argument named groupName is passed unchanged as the identifier for deletion.
                val delGroupsBean = devGroupModel?.deleteDevGroups(groupName)
                if (delGroupsBean?.code == 2000) {
                    callBack?.OnDelDevGroupSuc(delGroupsBean)
                } else {
                    callBack?.OnDelDevGroupFailed(delGroupsBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack?.OnDelDevGroupFailed(null)
            }
        }
    }
}
