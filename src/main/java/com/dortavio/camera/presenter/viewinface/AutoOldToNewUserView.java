/*
 * Callbacks for converting an old user: separate success hooks for the conversion and for getting
 * a code, plus one shared error hook.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface AutoOldToNewUserView {
    public void onSuccToNewUser(BaseBean baseBean);
    public void onSuccGetCode(BaseBean baseBean);
    public void onError(String error);
}
