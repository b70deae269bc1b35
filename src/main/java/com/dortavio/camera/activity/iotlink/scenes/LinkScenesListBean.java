package com.dortavio.camera.activity.iotlink.scenes;

import com.dortavio.camera.bean.BaseBean;

/**
 * 联动场景列表的应答
 */
public class LinkScenesListBean extends BaseBean {
}
