// Stand-in for com.weigan.loopview.OnItemSelectedListener (LoopView wheel picker, not served).
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
