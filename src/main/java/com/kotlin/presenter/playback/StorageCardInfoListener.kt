/*
 * Two callbacks deliver storage card state as a TfCardBackStateBean, one for 30M and one for
 * all-day storage.
 */
package com.kotlin.presenter.playback

import com.dortavio.camera.bean.tfcard.TfCardBackStateBean

/**
 * Callbacks for storage card state.
 */
interface StorageCardInfoListener {
    fun On30MStorageCardInfo(tfCardStorage: TfCardBackStateBean)
    fun OnAllDayStorageCardInfo(tfCardStorage: TfCardBackStateBean)
}
