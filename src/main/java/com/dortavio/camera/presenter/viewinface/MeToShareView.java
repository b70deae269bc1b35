/*
 * Delivers a MeToFriendBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.MeToFriendBean;

public interface MeToShareView {
    void onSuccMeToShare(MeToFriendBean bean);

    void onError(String error);
}
