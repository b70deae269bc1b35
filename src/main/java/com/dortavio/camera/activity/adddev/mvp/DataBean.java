package com.dortavio.camera.activity.adddev.mvp;

import com.dortavio.camera.bean.BaseBean;

/**
 * 按序列号查询产品信息的应答 (/api/v3/device_info/product/sn)
 */
public class DataBean extends BaseBean {
}
