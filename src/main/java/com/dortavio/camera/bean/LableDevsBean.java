/*
 * Describes one row of a list whose rows are typed by an int: the list adapter library reads
 * getItemType to pick a row layout, and the row also carries a DevicesBean, a label name and a
 * devType flag that defaults to DEV_TYPE_ALL (0).
 */
package com.dortavio.camera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortavio.camera.base.DevicesBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LableDevsBean implements MultiItemEntity {
    /**
     * Defaults to LABLE_EDIT_DEV (0), so a row counts as a device row until setItemType passes
     * LABLE_EDIT_TITLE (1).
     */
    private int itemType=LABLE_EDIT_DEV;
    private DevicesBean devicesBean;
    private String lableName;
    private int devType=DEV_TYPE_ALL;
    public static final int DEV_TYPE_LABLE=1;
    public static final int DEV_TYPE_ALL=0;

    /**
     * Both annotations have SOURCE retention and no members; they vanish at compile time and put
     * no limit on the ints the setters accept.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LableItemType{ }
    public static final int LABLE_EDIT_TITLE=1,LABLE_EDIT_DEV=0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceType{ }

    public void setDevicesBean(DevicesBean devicesBean) {
        this.devicesBean = devicesBean;
    }

    public DevicesBean getDevicesBean() {
        return devicesBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getDevType() {
        return devType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getLableName() {
        return lableName;
    }
}
