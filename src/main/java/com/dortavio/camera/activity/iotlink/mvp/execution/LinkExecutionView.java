/*
 * Screen-side callbacks that receive either the fetched link scene actions or an error message.
 */
package com.dortavio.camera.activity.iotlink.mvp.execution;

import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;

public interface LinkExecutionView {
    void onExecutionSucc(LinkExecutionBean linkExecutionBean);
    void onExecutionError(String msg);
}
