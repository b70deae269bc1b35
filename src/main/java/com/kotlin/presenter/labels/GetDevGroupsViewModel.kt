/*
 * Fetches device groups on a main-thread coroutine and publishes the result through LiveData.
 * Observers receive either the server response, whatever its code, or a substitute bean with code
 * 500 when an exception is thrown.
 */
package com.kotlin.presenter.labels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dortavio.camera.bean.devgroup.DevGroupsBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GetDevGroupsViewModel : ViewModel() {
    @JvmField
    var devGroupsLiveData= MutableLiveData<DevGroupsBean>()
    @JvmField
    var devGroupModel: DevGroupModel?= DevGroupModel()

    fun getDevsByGroups(){
        MainScope().launch {
            try {
                // A null model or result returns silently and leaves the LiveData unchanged.
                val groups=devGroupModel?.getDevGroups()?:return@launch //device group
                devGroupsLiveData.value=groups

            }catch (e:Exception){
                e.printStackTrace()
                val errBean= DevGroupsBean()
                errBean.code=500
                devGroupsLiveData.value=errBean
            }
        }
    }
}
