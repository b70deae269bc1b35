/*
 * Listener for a cloud video authorization request, receiving the parsed response or a failure.
 */
package com.dortavio.camera.widget.media;

import com.dortavio.camera.bean.PresignedVedioBean;

public interface CVideoAuthorizationInterface {
    void onCVideoAuthorizationSuc(PresignedVedioBean data);

    void onCVideoAuthorizationFailed(String msg);
}
