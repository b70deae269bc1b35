/*
 * Mutable event holding one device sn, which is null until setSn is called.
 */
package com.dortavio.camera.event;

/**
 * 离开直播页时通知首页截取该设备的封面
 */
public class GetCoverPageEvent {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
