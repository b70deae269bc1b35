/*
 * Callback interface with a single method that receives an integer volume value.
 */
package com.prilalix.player.audio;

public interface OnVolumeListener {

    public void onVolumeBack(int value);
}
