/*
 * Exposes ZzHorizontalCalenderViewNext under another class name. Its three view constructors pass
 * straight through, so a layout that declares either name gets the same behaviour.
 */
package com.dortavio.camera.modules.event.horizontalcalender;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 水平日历（布局 calender_item 中使用的名称），功能同 ZzHorizontalCalenderViewNext
 */
public class ZzHorizontalCalenderView extends ZzHorizontalCalenderViewNext {

    public ZzHorizontalCalenderView(@NonNull Context context) {
        super(context);
    }

    public ZzHorizontalCalenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZzHorizontalCalenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
