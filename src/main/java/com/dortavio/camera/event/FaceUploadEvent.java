/*
 * Carries one public, mutable isUpload flag that subscribers read directly.
 */
package com.dortavio.camera.event;

public class FaceUploadEvent {
    public boolean isUpload;
}
