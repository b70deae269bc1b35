/*
 * Holds one notice record for a multi-type list: its text, device, time, status and alarm codes,
 * plus an item type that the list adapter uses to pick a row layout. Each field has a plain getter
 * and setter with no checks, so every field keeps its Java default (0, or null for strings) until
 * it is set. The class is Serializable, so under Java serialization its field names are part of
 * its serialized form, and renaming a field changes that form.
 */
package com.dortavio.camera.bean.notices;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SystemNotice implements MultiItemEntity, Serializable {

    private int status;
    private String device_id;
    private String content;
    private String notice_name;
    private String device_name;
    private String id;
    private long ctime;
    private String percent;
    private int device_exist;
    private String sn;

    /**
     * This is the row type compared with getItemType. It is not final, so it cannot be used as a
     * switch case label.
     */
    public static int TITLE_TIME_VIEW = 1;
    /**
     * It has no initializer, so it is 0, the same value itemType holds on any notice whose
     * setItemType was never called.
     */
    public static int CONTENT_VIEW;
    private int itemType;

    private int alarm_type;

    public int getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(int alarm_type) {
        this.alarm_type = alarm_type;
    }

    public int getSub_alarm_type() {
        return sub_alarm_type;
    }

    public void setSub_alarm_type(int sub_alarm_type) {
        this.sub_alarm_type = sub_alarm_type;
    }

    private int sub_alarm_type;

    private String discount_ticket_dtl_id;

    private int service_type;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }


    public void setDevice_exist(int device_exist) {
        this.device_exist = device_exist;
    }

    public int getDevice_exist() {
        return device_exist;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPercent() {
        return percent;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setNotice_name(String notice_name) {
        this.notice_name = notice_name;
    }

    public String getNotice_name() {
        return notice_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDiscount_ticket_dtl_id() {
        return discount_ticket_dtl_id;
    }

    public void setDiscount_ticket_dtl_id(String discount_ticket_dtl_id) {
        this.discount_ticket_dtl_id = discount_ticket_dtl_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    /**
     * No constructor sets the item type, so call this before the notice reaches a multi-type
     * adapter whenever a type other than 0 is wanted.
     */
    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    /**
     * Returns the stored itemType unchanged. The adapter library's MultiItemEntity contract uses
     * this value to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
