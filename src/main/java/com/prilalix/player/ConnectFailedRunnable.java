/*
 * Runnable whose run does nothing but call mnts_Connect_failed on its stored play control.
 */
package com.prilalix.player;

class ConnectFailedRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    ConnectFailedRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        playControl.mnts_Connect_failed();
    }
}
