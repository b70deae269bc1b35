/*
 * Response for the addable-product list, with getData returning its DataBean entries.
 */
package com.dortavio.camera.activity.adddev.mvp;

import com.dortavio.camera.bean.BaseBean;

import java.util.List;

/**
 * 可添加的产品列表的应答 (/api/v3/app_add_product/list)
 */
public class AddDeviceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
