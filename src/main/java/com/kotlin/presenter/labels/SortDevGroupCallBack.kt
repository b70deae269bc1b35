/*
 * Receives the outcome of a device group reorder request.
 */
package com.kotlin.presenter.labels

interface SortDevGroupCallBack {

    fun OnSortDevGroupSuc()

    fun OnSortDevGroupFailed()

}
