/*
 * Letter index strip with no behaviour of its own; both constructors only forward to WaveSideView.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 国家/地区列表的字母索引条
 */
public class SideBar extends WaveSideView {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
