/*
 * Callback pair for renaming a group; failure receives the response, or null.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.DevGroupsBean

interface ModifyDevGroupNameCallBack {
    fun OnModifyDevGroupNameSuc()

    fun OnModifyDevGroupNameFailed(devGroups: DevGroupsBean?)
}
