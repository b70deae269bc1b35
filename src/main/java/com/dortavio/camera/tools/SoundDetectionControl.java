package com.dortavio.camera.tools;

/**
 * Description: 声音检测 方法调用
 */
public class SoundDetectionControl {

    /** 声音检测，当前为空实现 **/
    public static void setSoundDetextion(String sn , boolean isOpen){
    }
}
