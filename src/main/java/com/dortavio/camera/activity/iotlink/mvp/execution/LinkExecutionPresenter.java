/*
 * Presenter contract for loading the link scene action list, plus the listener the model calls
 * with either the parsed LinkExecutionBean or an error message.
 */
package com.dortavio.camera.activity.iotlink.mvp.execution;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;

public interface LinkExecutionPresenter extends IBasePresenter {

    void getExecutionAction();

    interface LinkExecutionListener {
        void onExecutionSucc(LinkExecutionBean linkExecutionBean);

        void onExecutionError(String msg);
    }
}
