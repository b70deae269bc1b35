/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime.
 */
package com.prilalix.views.linear;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以临时禁止竖直滚动的 LinearLayoutManager（刷新、删除过程中锁住列表）
 */
public class MLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public MLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Returns true only when the flag is on and the base manager scrolls vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
