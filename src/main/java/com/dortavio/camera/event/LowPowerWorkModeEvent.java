/*
 * Holds a work mode code, 0 for low power and 1 for ordinary, which stays 0 until setWorkMode is
 * called.
 */
package com.dortavio.camera.event;

public class LowPowerWorkModeEvent {
    // 0 低功耗模式 1普通模式
    private int workMode = 0;

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public int getWorkMode() {
        return workMode;
    }
}
