/*
 * Contract for fetching the special-phone list and cancelling that request.
 */
package com.dortavio.camera.activity.enter.mvp.phonespecial;

public interface PhoneSpecialSocketModel {

    void getSpecialPhone(PhoneSpecialSocketPresenter.Listener listener);

    void cancelRequest();
}
