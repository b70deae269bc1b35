/*
 * Wraps a SetWorkModeBean describing the updated work mode; it stays null until setWorkMode is
 * called.
 */
package com.dortavio.camera.event;

import com.dev.config.bean.SetWorkModeBean;

/**
 * 更新工作模式
 */
public class WorkModeChangedEvent {

    private SetWorkModeBean workMode;

    public void setWorkMode(SetWorkModeBean workMode) {
        this.workMode = workMode;
    }

    public SetWorkModeBean getWorkMode() {
        return workMode;
    }
}
