package com.dortavio.camera.activity.iotlink.netrequestbean;

/**
 * 编辑中的场景: 内容与提交的 RequestBean 相同
 */
public class EditScenesBean extends RequestBean {
}
