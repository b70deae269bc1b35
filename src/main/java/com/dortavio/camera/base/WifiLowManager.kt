/*
 * Process-wide singleton holding the serial numbers of registered low-power devices, plus a
 * LiveData signal shared through the companion object.
 */
package com.dortavio.camera.base

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 低功耗 (非 4G) 设备: 首页记下它们的序列号 (点击推送进入时不再唤醒这些设备);
 * liveData 通知直播页重新开始播放
 */
class WifiLowManager private constructor() {

    /** 首页登记的低功耗设备序列号 */
    val snList = CopyOnWriteArrayList<String>()

    /**
     * Adds sn only if it is absent, so repeated registration keeps one entry.
     */
    fun addList(dev: DevicesBean, sn: String) {
        if (!snList.contains(sn)) {
            snList.add(sn)
        }
    }

    companion object {
        val liveData = MutableLiveData<Boolean>()

        /**
         * by lazy is synchronized by default, so concurrent first access still creates one
         * instance.
         */
        val instance: WifiLowManager by lazy { WifiLowManager() }
    }
}
