/*
 * Contract for sending a new scene to the server, with the result reported through the presenter's
 * listener, and for cancelling requests still running.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;

public interface LinkAddModel {
    void AddAction(RequestBean requestBean,
                  LinkAddPresenter.LinkAddListener linkAddListener);

    void cancelRequest();
}
