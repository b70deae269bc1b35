/*
 * Passes the given group IDs to the model to reorder device groups and reports the result through
 * the constructor's callback.
 */
package com.kotlin.presenter.labels

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SortDevGroupViewModel(var callBack: SortDevGroupCallBack) {

    private var devGroupModel: DevGroupModel =
        DevGroupModel()

    fun sortDevGroups(group_ids: ArrayList<String>) {
        MainScope().launch {
            try {
                val sortGroups = devGroupModel.sortDevGroups(group_ids)
                // A null response, any code other than 2000 and any thrown exception all lead to
                // OnSortDevGroupFailed.
                if (sortGroups?.code == 2000) {
                    callBack.OnSortDevGroupSuc()
                } else {
                    callBack.OnSortDevGroupFailed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.OnSortDevGroupFailed()
            }
        }
    }
}
