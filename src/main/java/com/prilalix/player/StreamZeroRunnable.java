/*
 * Sets the play control's stream field to 0, then refreshes the stream view from that field.
 */
package com.prilalix.player;

class StreamZeroRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    StreamZeroRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        // The field is written first because the next call reads it back.
        playControl.mStream = 0;
        playControl.setStreamView(playControl.mStream);
    }
}
