/*
 * Delivers notice data as a SeverNoticeBean on success, or an HTTP error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.notices.SeverNoticeBean;

public interface SeverNoticeView {
    
    void onSuccSeverNoticeData(SeverNoticeBean severNoticeSubBean);

    void onErrorSeveNoticeData(String http_error);
}
