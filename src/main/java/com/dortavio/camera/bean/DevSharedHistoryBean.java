package com.dortavio.camera.bean;

public class DevSharedHistoryBean extends BaseBean {
}
