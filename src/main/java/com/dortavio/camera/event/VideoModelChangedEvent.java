/*
 * Carries a video mode code given at construction. setVideoMode replaces it, so one instance can
 * be posted again with another value.
 */
package com.dortavio.camera.event;

public class VideoModelChangedEvent{

    private int videoMode;

    public VideoModelChangedEvent(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getVideoMode() {
        return videoMode;
    }
}
