/*
 * Asks the server whether a password has already been set, so the caller knows whether to show
 * password entry or password setup. getPwdState points the shared Retrofit client at the base host
 * and sends the app credentials with the access token. It then delivers the PwdStateResponse to
 * the attached PwdStateView on the main thread. The request is disposed when the owner reaches
 * ON_DESTROY, and onDestory detaches the view so later results are dropped.
 */
package com.dortavio.camera.presenter.pwdstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.BaseHelper
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 查询是否设置过密码（输入密码还是设置密码）
 */
class MeGetPwdStatePresenter(var pwdStateView: PwdStateView?): BaseHelper(){

    fun getPwdState(lifecycleOwner: LifecycleOwner) {

        val map = HashMap<String,String>()
        map["app_key"] = "YOUR_APP_KEY"
        map["app_secret"] = "YOUR_APP_SECRET"
        map["access_token"] = Constants.access_token

        // Rewrites the global domain only when none is set or it differs from the base host, so an
        // earlier switch to another host does not send this request elsewhere.
        val httpUrl = RetrofitUrlManager.getInstance().globalDomain
        if(httpUrl == null ||httpUrl.toString() != ServerApi.getBaseHOST()){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        }



        NetWorkManager.getInstance().requestRetrofitService
            .getPwdState(map)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                LogUtil.i(javaClass.simpleName, "开始请求")
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ value ->
                LogUtil.i(javaClass.simpleName,"InfoActivity accept==>" + Gson().toJson(value))
                pwdStateView?.onSuccess(value)
            },{ error ->
                LogUtil.i(javaClass.simpleName,"Throwable==>" + error.message)
                // Errors without a message never reach the view.
                error.message?.let {
                    pwdStateView?.onError(it)
                }
            },{
                LogUtil.i(javaClass.simpleName,"onComplate")
            })
    }

    override fun onDestory() {
        pwdStateView = null
    }
}
