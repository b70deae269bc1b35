package com.dortavio.camera.bean;

/**
 * 账号下云端设备列表的应答 (人脸库页只看是否成功)
 */
public class CloudDeviceBean extends BaseBean {
}
