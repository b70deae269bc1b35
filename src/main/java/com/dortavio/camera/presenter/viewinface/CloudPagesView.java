/*
 * Callbacks for a cloud pages query, returning a PageNameBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PageNameBean;

public interface CloudPagesView {
    public void getCloudPagesSuc(PageNameBean pageNameBean);
    public void getCloudPagesFailed(String error);
}
