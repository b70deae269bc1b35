/*
 * Task that logs a fixed message under the play control's tag and then hands over to its
 * mnts_Connect_failed handler.
 */
package com.prilalix.player;

import com.dortavio.camera.utils.LogUtil;

class ConnectFailedLogRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    ConnectFailedLogRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        LogUtil.i(playControl.TAG, "===setConfig24HCloudRecordAutoTask :: tryLock failed mnts_Connect_failed ==");
        playControl.mnts_Connect_failed();
    }
}
