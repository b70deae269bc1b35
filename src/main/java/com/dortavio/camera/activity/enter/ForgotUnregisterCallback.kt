/*
 * Receives the reply to an unregister request, parsed as a BaseBean by the given serializer; a
 * failure only writes a log line and a successful response is ignored.
 */
package com.dortavio.camera.activity.enter

import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.callback.GenericsCallback
import com.dortavio.camera.bean.BaseBean
import com.dortavio.camera.utils.LogUtil
import okhttp3.Call

class ForgotUnregisterCallback(jsonGenericsSerializator: JsonGenericsSerializator) :
    GenericsCallback<BaseBean<*>>(jsonGenericsSerializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
        LogUtil.i("unregister", "error")
    }

    override fun onResponse(response: BaseBean<*>?, id: Int) {

    }
}
