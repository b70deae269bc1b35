/*
 * Callback pair reporting the device list of one group, or failure.
 */
package com.kotlin.presenter.labels

import com.dortavio.camera.bean.devgroup.DeviceForGroupBean

interface GetDevsForGroupsCallBack {
    fun OnGetDevsForGroupsSuc(bean:DeviceForGroupBean)

    fun OnGetDevsForGroupsFailed()
}
