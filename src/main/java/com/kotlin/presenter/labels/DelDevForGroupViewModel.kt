/*
 * Removes the listed devices from a group through DevGroupModel and publishes the outcome to
 * isDelDevForGroup. Only code 2000 publishes true; other codes, a null response or an exception
 * publish false. MainScope runs on the main dispatcher, so value is set directly rather than
 * posted.
 */
package com.kotlin.presenter.labels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DelDevForGroupViewModel : ViewModel() {

    @JvmField
    var isDelDevForGroup = MutableLiveData<Boolean>()

    private var devGroupModel: DevGroupModel? = DevGroupModel()

    fun deleteDevForGroups(group_id: String, device_ids: ArrayList<String>) {
        MainScope().launch {
            try {
                val delGroupsBean = devGroupModel?.deleteDevForGroups(group_id, device_ids)
                if (delGroupsBean?.code == 2000) {
                    isDelDevForGroup.value = true
                } else {
                    isDelDevForGroup.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isDelDevForGroup.value = false
            }
        }
    }
}
