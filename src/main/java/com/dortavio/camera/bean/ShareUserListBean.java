package com.dortavio.camera.bean;

public class ShareUserListBean extends BaseBean {
}
