/*
 * Callbacks for fetching a presigned video; success pairs the bean with an int position.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PresignedVedioBean;

public interface AuthorizeUrlsView {
    public void onGetVideoSuc(PresignedVedioBean presignedVedioBean, int position);
    public void onGetVideoErr(String error);
}
