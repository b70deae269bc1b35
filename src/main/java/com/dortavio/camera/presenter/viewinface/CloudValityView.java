/*
 * Callbacks for a cloud validity query; both outcomes also carry an int count.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.CloudValityBean;

public interface CloudValityView {
    public void onSuccCloudVality(CloudValityBean cloudValityBean,int count);
    public void onErrorCloudVality(String error,int count);
}
