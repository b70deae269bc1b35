/*
 * Relays the link scene action list from its own LinkExecutionModelImpl to an attached
 * LinkExecutionView. getExecutionAction starts the fetch with this presenter as the listener. Both
 * callbacks pass the result on only while a view is attached.
 */
package com.dortavio.camera.activity.iotlink.mvp.execution;

import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;

public class LinkExecutionPresenterImpl implements LinkExecutionPresenter,
        LinkExecutionPresenter.LinkExecutionListener {

    private LinkExecutionModel linkExecutionModel;
    private LinkExecutionView mLinkExecutionView;

    public LinkExecutionPresenterImpl(LinkExecutionView mLinkExecutionView) {
        this.linkExecutionModel = new LinkExecutionModelImpl();
        this.mLinkExecutionView = mLinkExecutionView;
    }

    @Override
    public void getExecutionAction() {
        linkExecutionModel.Execution(this);
    }

    @Override
    public void onExecutionSucc(LinkExecutionBean linkExecutionBean) {
        // A result arriving after unAttachView is dropped.
        if (mLinkExecutionView != null) {
            mLinkExecutionView.onExecutionSucc(linkExecutionBean);
        }
    }

    @Override
    public void onExecutionError(String msg) {
        if (mLinkExecutionView != null) {
            mLinkExecutionView.onExecutionError(msg);
        }
    }

    @Override
    public void unAttachView() {
        // Cancelling pending fetches first and then clearing the view means that a callback
        // already on its way finds a null view and does nothing.
        linkExecutionModel.cancelRequest();
        mLinkExecutionView = null;
    }
}
