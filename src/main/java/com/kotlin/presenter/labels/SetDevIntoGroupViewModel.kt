/*
 * Asks the model to put the given device IDs into a group, then calls the constructor's callback
 * on the main thread: success only for response code 2000, and failure otherwise.
 */
package com.kotlin.presenter.labels

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetDevIntoGroupViewModel(var callBack: SetDevIntoGroupCallBack) {

    private var devGroupModel: DevGroupModel = DevGroupModel()

    /**
     * Java callers also get an overload without sort, which then defaults to 1.
     */
    @JvmOverloads
    fun setDevIntoGroup(group_id: String, devIds: ArrayList<String>, sort: Int = 1) {
        MainScope().launch {
            try {
                val delDevGroups = devGroupModel.setDevIntoGroup(group_id, devIds, sort)
                if (delDevGroups?.code == 2000) {
                    callBack.SetDevIntoGroupSuc()
                } else {
                    callBack.SetDevIntoGroupFailed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callBack.SetDevIntoGroupFailed()
            }
        }
    }
}
