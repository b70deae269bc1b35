package com.dortavio.camera.activity.iotlink.mvp.entity;

import com.dortavio.camera.bean.BaseBean;

/**
 * 联动场景可用的触发条件列表的应答
 */
public class LinkConditionBean extends BaseBean {
}
