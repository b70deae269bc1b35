/*
 * Avatar upload result with no payload on success or failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface UpLoadAvatarView {
    void UpLoadAvatarSuc();

    void UpLoadAvatarFailed();
}
