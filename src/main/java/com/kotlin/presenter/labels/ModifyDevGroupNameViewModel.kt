/*
 * Sends a group rename request on a main-thread coroutine and reports the outcome to the callback.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.DevGroupsBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ModifyDevGroupNameViewModel(var callBack: ModifyDevGroupNameCallBack) {
    private var devGroupModel: DevGroupModel? = DevGroupModel()

    fun modifyDevGroupName(groupId: String, groupName: String) {
        MainScope().launch {
            try {
                val bean = devGroupModel?.modifyDevGroupName(groupId, groupName)
                // A null or non-2000 response reaches the failure method as it is, so callers can
                // inspect it. Exceptions pass null instead.
                if (bean != null && bean.code == 2000)
                    callBack.OnModifyDevGroupNameSuc()
                else
                    callBack.OnModifyDevGroupNameFailed(bean)

            } catch (e: Exception) {
                e.printStackTrace()
                callBack.OnModifyDevGroupNameFailed(null)

            }
        }
    }
}
