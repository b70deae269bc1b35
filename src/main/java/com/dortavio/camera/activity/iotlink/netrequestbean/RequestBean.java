package com.dortavio.camera.activity.iotlink.netrequestbean;

import java.io.Serializable;

/**
 * 新增或修改联动场景时提交的内容
 */
public class RequestBean implements Serializable {
}
