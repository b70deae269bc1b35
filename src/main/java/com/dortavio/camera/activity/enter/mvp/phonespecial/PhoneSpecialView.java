/*
 * Screen-side callbacks the presenter forwards after the special-phone request.
 */
package com.dortavio.camera.activity.enter.mvp.phonespecial;

public interface PhoneSpecialView {
    void onPhoneSpecialSuccess();

    void onPhoneSpecialError();
}
