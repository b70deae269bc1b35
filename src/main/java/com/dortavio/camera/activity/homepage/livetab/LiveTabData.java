/*
 * One tab entry: its type is fixed when it is built, while the selected flag can be changed later
 * through setSelected.
 */
package com.dortavio.camera.activity.homepage.livetab;

import java.io.Serializable;

/**
 * 直播页的一个 tab：type 1 直播、2 云台、3 手动告警、4 时光存储、5 时光机、6~8 其它固定 tab；selected 为当前选中
 */
public class LiveTabData implements Serializable {
    private int type;
    private boolean selected;

    public LiveTabData(int type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
