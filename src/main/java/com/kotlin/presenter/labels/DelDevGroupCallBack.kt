/*
 * Receives the group deletion result; failure may carry the response or null.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.DelGroupsBean

interface DelDevGroupCallBack {
    fun OnDelDevGroupSuc(delGroupsBean: DelGroupsBean)
    fun OnDelDevGroupFailed(delGroupsBean: DelGroupsBean?)
}
