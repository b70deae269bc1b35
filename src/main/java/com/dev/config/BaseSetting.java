/*
 * Holds up to three listeners, a BaseCallback, a BaseNVRCallback and a DevStreamChangeCallback,
 * each set and read through plain accessors.
 */
package com.dev.config;

public class BaseSetting<T,M> {

    DevSetInterface.DevStreamChangeCallback<T, M> DevStreamChangeCallback;
    DevSetInterface.BaseCallback<T, M> weakCallback;
    DevSetInterface.BaseNVRCallback<T, M> weakNvrCallback;

    public DevSetInterface.DevStreamChangeCallback<T, M> getDevStreamChangeCallback() {
        return DevStreamChangeCallback;
    }

    public void setDevStreamChangeCallback(DevSetInterface.DevStreamChangeCallback<T, M> devStreamChangeCallback) {
        DevStreamChangeCallback = devStreamChangeCallback;
    }

    public void setCallback(DevSetInterface.BaseCallback<T, M> callback) {
        weakCallback = callback;
    }

    public DevSetInterface.BaseCallback<T, M> getCallback() {
        return weakCallback;
    }

    public void setNvrCallback(DevSetInterface.BaseNVRCallback<T, M> callback) {
        weakNvrCallback = callback;
    }

    public DevSetInterface.BaseNVRCallback<T, M> getNvrCallback() {
        return weakNvrCallback;
    }

    /**
     * Clears only the two result callbacks. The one set through setDevStreamChangeCallback stays
     * attached after release.
     */
    public void onRelease() {
        weakCallback = null;
        weakNvrCallback = null;
    }
}
