package com.dortavio.camera.bean;

public class BatchBatteryBean extends BaseBean {
}
