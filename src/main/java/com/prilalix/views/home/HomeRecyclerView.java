/*
 * RecyclerView subclass that adds no behaviour. Its three constructors forward to RecyclerView so
 * it can be created in code or inflated from XML, with or without a default style.
 */
package com.prilalix.views.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页设备卡片内的横向报警列表（翻页控件的开关由 HomeAlarmsView 的滚动监听处理）
 */
public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
