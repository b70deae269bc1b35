/*
 * Task that only calls mnts_Connect_failed on the play control it was given, without logging.
 */
package com.prilalix.player;

class ConnectFailedRetryRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    ConnectFailedRetryRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        playControl.mnts_Connect_failed();
    }
}
