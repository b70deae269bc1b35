/*
 * Carries a frame rate in frames per second, given at construction and replaceable through setFps.
 */
package com.dortavio.camera.event;

public class VideoFpsChangedEvent{

    private int fps;

    public VideoFpsChangedEvent(int fps) {
        this.fps = fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return fps;
    }
}
