package com.dortavio.camera.push;

/**
 * 友盟推送的状态
 */
public class UMengPushHelper {
    /** 是否由友盟推送 (点击通知) 打开 */
    public static boolean isUMenPush = false;
}
