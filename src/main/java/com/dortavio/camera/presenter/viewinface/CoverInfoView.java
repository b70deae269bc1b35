/*
 * Callbacks for a cover info query, returning a CoverStoreBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.CoverStoreBean;

public interface CoverInfoView {
    public void onGetCoverInfoSuc(CoverStoreBean coverStoreBean);
    public void onGetCoverInfoFailed(String error);
}
