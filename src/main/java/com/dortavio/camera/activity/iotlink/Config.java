package com.dortavio.camera.activity.iotlink;

/**
 * config 常量
 */
public class Config {

    // activity 传递key
    public static final String KEY = "KEY_CPNFIG";
    // 日志Tag
    public static final String TAG = "HJZ-PRILALIX-IOT";

}
