/*
 * Callbacks for a domain area query, returning a DomainAreaBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DomainAreaBean;

public interface DomainAreaView {
    public void onSuccDomainAreaData(DomainAreaBean domainAreaBean);
    public void onErrorDomainArea(String error);
}
