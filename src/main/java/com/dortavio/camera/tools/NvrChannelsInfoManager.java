package com.dortavio.camera.tools;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Description: 关联NVR设备的 通道 是否SDK支持的通道，true：是，false：不是，未知不包含在 NVR通道 集合中
 *      保存 sn=channel , 各个NVR通道 是否支持的通道
 */
public class NvrChannelsInfoManager {

    //通道列表
    public static ConcurrentMap<String,Boolean> mNvrChannelsInfo = new ConcurrentHashMap<>();

}
