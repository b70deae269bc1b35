/*
 * Callback receiving integer load progress and a final success-or-failure result.
 */
package com.dortavio.camera.glideutils;

public interface ProgressListener {
    void onProgress(int progress);
    void onLoadResult(boolean isSuccess);
}
