/*
 * Callbacks for a modify request, returning a BaseBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface AutoCupPicView {
    public void onSuccModify(BaseBean model);
    public void onErrorModiffy(String error);
}
