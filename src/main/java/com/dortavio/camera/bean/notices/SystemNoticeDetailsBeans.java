/*
 * Wraps one SystemNotice in a data field, alongside whatever BaseKotlinBean carries; data stays
 * null until it is set.
 */
package com.dortavio.camera.bean.notices;

import com.dortavio.camera.bean.BaseKotlinBean;

public class SystemNoticeDetailsBeans extends BaseKotlinBean {
    private SystemNotice data;

    public void setData(SystemNotice data) {
        this.data = data;
    }

    public SystemNotice getData() {
        return data;
    }
}
