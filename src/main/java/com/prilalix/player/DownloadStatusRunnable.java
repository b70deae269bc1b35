/*
 * Reports a download task status to the play control's listener as true, zero, zero and null.
 * Nothing happens when no listener is set.
 */
package com.prilalix.player;

class DownloadStatusRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    DownloadStatusRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        if (playControl.mnPlayControlLinstener != null) {
            playControl.mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, null);
        }
    }
}
