/*
 * Receives the index in the wheel's item list where a drag settled.
 */
package com.prilalix.views.loopview;

/**
 * 滚轮停下时选中的条目
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
