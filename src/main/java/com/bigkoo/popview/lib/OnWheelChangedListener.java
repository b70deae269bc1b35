/*
 * Told which wheel moved, along with its previous and its new item index.
 */
package com.bigkoo.popview.lib;

public interface OnWheelChangedListener {
    void onChanged(PopWheelView wheel, int oldValue, int newValue);
}
