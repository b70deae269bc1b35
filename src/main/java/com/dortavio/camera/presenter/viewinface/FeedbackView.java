/*
 * Feedback result: a BaseBean on success, or an error string otherwise.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface FeedbackView {
    void onSucc(BaseBean bean);

    void onError(String error);
}
