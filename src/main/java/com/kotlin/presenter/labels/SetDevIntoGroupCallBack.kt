/*
 * Callback pair reporting whether a device was placed into a group.
 */
package com.kotlin.presenter.labels

interface SetDevIntoGroupCallBack {

    fun SetDevIntoGroupSuc()

    fun SetDevIntoGroupFailed()
}
