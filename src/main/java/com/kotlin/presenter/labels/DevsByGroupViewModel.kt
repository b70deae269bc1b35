/*
 * Loads device groups, then the lightweight device list, one after the other on a main-thread
 * coroutine, and hands both results to the callback together.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.DevListSortBean
import com.dortavio.camera.bean.devgroup.DevGroupsBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class DevsByGroupViewModel(var callBack: DevsByGroupCallBack) {
    @JvmField
    var devGroupModel: DevGroupModel?=DevGroupModel()

    open fun getDevsByGroups(){
        MainScope().launch {
            try {
                val groups=devGroupModel?.getDevGroups()//分组信息
                val list=devGroupModel?.getListOfLightWeightDevices()//設備信息
                // Both results must be non-null with code 2000. A single missing or failed
                // response, or a null model, reports failure.
                if (groups!=null && groups.code==2000 && list!=null && list.code==2000){
                    callBack.onGetDevsByGroupSuc(groups,list)

                }else{
                    callBack.onGetDevsByGroupFailed()
                }

            }catch (e:Exception){
                e.printStackTrace()
                callBack.onGetDevsByGroupFailed()
            }
        }
    }
}
