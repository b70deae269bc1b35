/*
 * Public mutable fields carry a record query result for one sn and channelId; code starts at 0,
 * and both state objects stay null until filled.
 */
package com.dortavio.camera.bean.tfcard;

import com.dev.config.bean.TFStateConfigBean;
import com.dortavio.camera.utils.CloudRecordManager;

public class TfCardBackStateBean {
    public String ymd;//当前那一天
    public String sn;
    public int channelId;
    public String recordJson;//所有存在的日期
    public int code = 0;
    public TFStateConfigBean tfStateConfig = null;//sd状态
    public CloudRecordManager.CloudState cloudState = null;//返回云存类型
}
