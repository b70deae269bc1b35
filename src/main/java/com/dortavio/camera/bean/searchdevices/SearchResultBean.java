/*
 * One row of a search result list, pairing an id string with a resultType that also serves as its
 * multi-item view type, so one of the four constants below picks the row layout.
 */
package com.dortavio.camera.bean.searchdevices;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchResultBean implements MultiItemEntity {
    private String searchId;
    private int resultType;

    public static final int DEVICE_UI = 0;//设备界面
    public static final int DEVICE_TITLE = 1;//设备标题
    public static final int PROBLEM_DESCRIPTION = 2;//具体的问题描述
    public static final int PROBLEM_TITLE = 3;//问题类型标题

    /**
     * Leaves searchId null and resultType at 0, which equals DEVICE_UI.
     */
    public SearchResultBean(){}

    public SearchResultBean(String searchId, int resultType) {
        this.searchId = searchId;
        this.resultType = resultType;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }

    /**
     * Returns resultType itself, so calling setResultType changes the layout an adapter picks for
     * this row.
     */
    @Override
    public int getItemType() {
        return resultType;
    }
}
