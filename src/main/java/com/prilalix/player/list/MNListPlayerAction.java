/*
 * Declares the calls a list player view takes: bind a device, then start and stop its video.
 */
package com.prilalix.player.list;

import com.dortavio.camera.base.DevicesBean;

public interface MNListPlayerAction {

    void setDevice(DevicesBean devicesBean);

    void startPlayer();

    void stopPlayer();
}
