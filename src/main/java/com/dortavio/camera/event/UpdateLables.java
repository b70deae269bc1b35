/*
 * Tells subscribers that a label was added or removed; isAddLable selects which, and lablesBean
 * holds the label. Both start unset, so an instance whose setters were never called reads as a
 * removal with a null label.
 */
package com.dortavio.camera.event;

import com.dortavio.camera.bean.devgroup.DevGroupsBean;

/**
 * 增加删除标签 通知
 */
public class UpdateLables {

    private boolean isAddLable;     //true添加 false 删除

    private DevGroupsBean.DataBean lablesBean;

    public void setAddLable(boolean addLable) {
        isAddLable = addLable;
    }

    public boolean isAddLable() {
        return isAddLable;
    }

    public void setLablesBean(DevGroupsBean.DataBean lablesBean) {
        this.lablesBean = lablesBean;
    }

    public DevGroupsBean.DataBean getLablesBean() {
        return lablesBean;
    }
}
