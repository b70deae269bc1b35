/*
 * Reports an info update with a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface FaceUpdataInfoView {
    void onUpdataInfoSuc(BaseBean baseBean);

    void onUpdataInfoFailed(String msg);
}
