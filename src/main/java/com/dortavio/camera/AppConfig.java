package com.dortavio.camera;

/**
 * 从服务器获取的应用内容地址 (启动时由 ContentRegistory 或登录页填入)
 */
public class AppConfig {
    /** 一键登录页显示的隐私政策地址 */
    public static String OneKey_Privacy = "";
    /** 新手教程视频地址 */
    public static String video_url = "";
}
