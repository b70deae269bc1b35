package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.dortavio.camera.bean.BaseBean;

/**
 * 联动场景可用的执行动作列表的应答
 */
public class LinkExecutionBean extends BaseBean {
}
