/*
 * Shows any list on a wheel as strings built with toString, copying the list when the adapter is
 * built.
 */
package com.bigkoo.popview.lib;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    public static final int DEFAULT_LENGTH = 2;
    private ArrayList<T> items = new ArrayList<>();
    private int length;

    public ArrayWheelAdapter(ArrayList<T> items, int length){
        this.items.clear();
        this.items.addAll(items);
        this.length = length;
    }

    public ArrayWheelAdapter(ArrayList<T> items){this(items, DEFAULT_LENGTH);}

    /**
     * An index out of range returns null, while a null element inside the range returns "".
     */
    public String getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index)==null?"":items.get(index).toString();
        }
        return null;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getMaximumLength() {
        return length;
    }
}
