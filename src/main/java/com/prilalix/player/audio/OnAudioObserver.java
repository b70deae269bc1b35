/*
 * Callback that receives one audio frame with its timestamp, type, pts, buffer, length and extra
 * value.
 */
package com.prilalix.player.audio;

public interface OnAudioObserver {

    public void onRunableAudioData(long timestamp, int type, long pts, byte[] data, int length, int extra);

}
