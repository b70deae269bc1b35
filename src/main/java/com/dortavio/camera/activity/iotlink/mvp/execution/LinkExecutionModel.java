/*
 * Contract for fetching the link scene action list and cancelling pending fetches.
 */
package com.dortavio.camera.activity.iotlink.mvp.execution;

public interface LinkExecutionModel {
    public void cancelRequest();

    void Execution(LinkExecutionPresenter.LinkExecutionListener linkExecutionListener);
}
