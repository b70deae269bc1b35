/*
 * Receives the group creation result; failure may carry the response or null.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.AddGroupsBean

interface CreateDevGroupCallBack {
    fun OnCreateDevGroupSuc(addGroupsBean: AddGroupsBean)
    fun OnCreateDevGroupFailed(addGroupsBean: AddGroupsBean?)
}
