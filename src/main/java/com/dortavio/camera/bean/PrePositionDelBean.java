package com.dortavio.camera.bean;

/**
 * 删除云台预置位的应答
 */
public class PrePositionDelBean extends BaseBean {
}
