package com.kotlin.presenter.playback

import com.dortavio.camera.bean.tfcard.TfCardBackStateBean

/**
 * Callbacks for storage card state; either method may receive null.
 */
interface StorageCardInfoListener {
    fun On30MStorageCardInfo(tfCardStorage: TfCardBackStateBean?)
    fun OnAllDayStorageCardInfo(tfCardStorage: TfCardBackStateBean?)
}
