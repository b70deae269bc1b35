/*
 * Sets the play control's stream field to 1, then refreshes the stream view from that field.
 */
package com.prilalix.player;

class StreamOneRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    StreamOneRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        // The field is written first because the next call reads it back.
        playControl.mStream = 1;
        playControl.setStreamView(playControl.mStream);
    }
}
