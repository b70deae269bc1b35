// Stand-in for com.bottom.avigation.listener.OnTabItemSelectedListener (bottom tab bar library, not served).
package com.bottom.avigation.listener;

public interface OnTabItemSelectedListener {
    /** A tab other than the current one was selected. */
    void onSelected(int index, int old);

    /** The current tab was selected again. */
    void onRepeat(int index);

    void onLongClick(int index);
}
