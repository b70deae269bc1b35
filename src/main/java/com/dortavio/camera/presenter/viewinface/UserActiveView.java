/*
 * User activation result: a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface UserActiveView {
    void onActiveUserSuc(BaseBean baseBean);

    void onActiveUserFailde(String msg);
}
