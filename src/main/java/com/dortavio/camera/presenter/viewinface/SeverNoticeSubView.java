/*
 * Delivers a SeverNoticeSubBean on success, or an HTTP error string when the request fails.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.notices.SeverNoticeSubBean;

public interface SeverNoticeSubView {
    void onSuccSeverNoticeSub(SeverNoticeSubBean severNoticeSubBean);

    void onErrorSeverNoticeSub(String http_error);
}
