package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.dortavio.camera.bean.BaseBean;

/**
 * 单个设备可作为条件的数据点的应答
 */
public class LinkIfDevPointBean extends BaseBean {
}
