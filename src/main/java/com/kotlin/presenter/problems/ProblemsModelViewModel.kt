/*
 * Exposes the problem list to the UI as LiveData by running ProblemsModel.getProblems in a
 * main-thread coroutine and turning any failure into a response with code 500.
 */
package com.kotlin.presenter.problems

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.ProblemsResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ProblemsModelViewModel : ViewModel() {
    companion object {
        /**
         * One stateless model is shared by every instance through the companion.
         */
        private val problemsModel = ProblemsModel()
    }
    @JvmField
    val problemsResult = MutableLiveData<ProblemsResponse>()
    fun getProblemList(owner: LifecycleOwner) {
        MainScope().launch {
            try {
                //需要在协程中调用挂起的请求方法
                val unreadCountResponse = problemsModel.getProblems(owner)
                problemsResult.value = unreadCountResponse
            } catch (e: Exception) {
                e.printStackTrace()
                // Observers tell a failure apart by code 500 on an otherwise empty
                // ProblemsResponse.
                val failResponse = ProblemsResponse()
                failResponse.code = 500
                problemsResult.value = failResponse
            }
        }
    }
}
