/*
 * Loads the devices of one group on a main-thread coroutine and reports success or failure through
 * a nullable callback. onDestory clears both that callback and the model.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.DeviceForGroupBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 获取某分组的设备列表
 */
class GetDevsForGroupsViewModel(var callBack: GetDevsForGroupsCallBack?) {

    private var devGroupModel: DevGroupModel? = DevGroupModel()

    fun getDevsByGroups(group_id: String) {
        MainScope().launch {
            try {
                // Once onDestory has nulled the model, the call returns here without invoking
                // either callback method.
                val bean = devGroupModel?.getDevsForGroup(group_id) ?: return@launch
                if (bean.code == 2000)
                    callBack?.OnGetDevsForGroupsSuc(bean)
                else
                    callBack?.OnGetDevsForGroupsFailed()

            } catch (e: Exception) {
                e.printStackTrace()
                callBack?.OnGetDevsForGroupsFailed()
            }
        }
    }

    fun onDestory() {
        devGroupModel = null
        callBack = null
    }
}
