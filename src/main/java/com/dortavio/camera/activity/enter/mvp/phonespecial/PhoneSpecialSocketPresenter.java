/*
 * Presenter contract for the special-phone check; Listener receives the model's outcome.
 */
package com.dortavio.camera.activity.enter.mvp.phonespecial;

import com.dortavio.camera.base.IBasePresenter;

public interface PhoneSpecialSocketPresenter extends IBasePresenter {

    void getSpecialPhone();

    interface Listener {

        void onPhoneSpecialSuccess();

        void onPhoneSpecialError();
    }
}
