/*
 * Callback contract: implementers receive each VideoBean passed to onRunableVideoData.
 */
package com.prilalix.player.video;

public interface OnVideoObserver {
    void onRunableVideoData(VideoBean videoBean);
}
