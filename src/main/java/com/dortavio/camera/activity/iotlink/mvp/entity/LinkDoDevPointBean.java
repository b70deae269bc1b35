package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.dortavio.camera.bean.BaseBean;

/**
 * 单个设备可执行动作 (数据点) 的应答
 */
public class LinkDoDevPointBean extends BaseBean {
}
