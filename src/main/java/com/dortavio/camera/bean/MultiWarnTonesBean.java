/*
 * Wraps one row of a warning-tone list whose rows are typed by an int: getItemType returns
 * itemType, which stays 0 (WARN_TITLE) until setItemType is called, and the row holds a title and
 * a WarningTonesBean.
 */
package com.dortavio.camera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Java serialization of a row also serializes warniTone, so WarningTonesBean must be serializable
 * for a row holding one to serialize.
 */
public class MultiWarnTonesBean implements Serializable ,MultiItemEntity {
    public static final int WARN_TITLE=0;
    public static final int WARN_ALARM_MODEL=1;
    private String title;
    private WarnListBean.WarningTonesBean warniTone;
    private int itemType;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWarniTone(WarnListBean.WarningTonesBean warniTone) {
        this.warniTone = warniTone;
    }

    public WarnListBean.WarningTonesBean getWarniTone() {
        return warniTone;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
