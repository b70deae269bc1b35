/*
 * Delivers device types as a UserDevTypesBean, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UserDevTypesBean;

public interface UserDevTypesView {
    void onSuccDevType(UserDevTypesBean mTypesBean);

    void onError(String err);
}
