/*
 * Wraps one ServerMsgBean holding time-shift video data returned by the server; it is set in the
 * constructor and read through getData.
 */
package com.dortavio.camera.event;

import com.dortavio.camera.bean.ServerMsgBean;

public class TimeVideoEvent {
    private ServerMsgBean data; //服务器返回过来的时移视频数据

    public TimeVideoEvent(ServerMsgBean data) {
        this.data = data;
    }

    public ServerMsgBean getData() {
        return data;
    }
}
