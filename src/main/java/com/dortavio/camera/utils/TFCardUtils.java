/*
 * Pulls the TF card state string out of either of two device reply types. Every missing piece,
 * whether a null bean, null params, null state or an empty list or string, becomes "NULL".
 */
package com.dortavio.camera.utils;

import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;

/**
 * TF 卡状态文字: NULL 无卡, Reinsert 需重新插卡, NeedFormat 需要格式化, AutoFormat 自动格式化中, Normal 正常
 */
public class TFCardUtils {

    /**
     * 设备返回的卡状态; 没有返回 (请求失败或无卡) 时为 "NULL"
     */
    public static String getTFCardState(TFStateBean tfStateBean) {
        if (tfStateBean == null || tfStateBean.getParams() == null || tfStateBean.getParams().getState() == null
                || tfStateBean.getParams().getState().isEmpty()) {
            return "NULL";
        }
        return tfStateBean.getParams().getState();
    }

    /**
     * 按卡应答时取第一张卡的状态
     */
    public static String getTFCardState(TFStateConfigBean tfStateConfigBean) {
        if (tfStateConfigBean == null || tfStateConfigBean.getParams() == null || tfStateConfigBean.getParams().isEmpty()
                || tfStateConfigBean.getParams().get(0).getState() == null || tfStateConfigBean.getParams().get(0).getState().isEmpty()) {
            return "NULL";
        }
        // Only the first entry is read, and any further entries in params are ignored.
        return tfStateConfigBean.getParams().get(0).getState();
    }
}
