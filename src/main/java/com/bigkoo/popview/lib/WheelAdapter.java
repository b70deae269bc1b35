package com.bigkoo.popview.lib;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * The adapters here return null for out-of-range indices and empty text for null elements.
     */
    String getItem(int index);

    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets maximum item length.
     * @return the maximum item length
     */
    int getMaximumLength();
}
