/*
 * Contract for fetching the multi-client list and cancelling any fetch still in flight.
 */
package com.dortavio.camera.presenter.person;

public interface MultiClientModel {
    void multiAction(final MultiClientPresenter.Listener listener);
    void cancelRequest();
}
