/*
 * Callbacks for a domain query, returning a DomainBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DomainBean;

public interface DomainView {
    public void onDomainSucc(DomainBean domainBean);
    public void onDomainError(String error);
}
