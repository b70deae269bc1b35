/*
 * Callbacks for updating device order, returning a BaseBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface DevOrderUpdateView {
    void onDevOrderUpdateSuc(BaseBean devOrderBean);
    void onDevOrderUpdateErr(String error);
}
