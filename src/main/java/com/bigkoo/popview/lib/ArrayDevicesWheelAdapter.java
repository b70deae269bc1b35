/*
 * Shows a list of DevicesBean on a wheel by each device's getDev_name, with a blank row for a null
 * entry. The constructor copies the list, so later changes to the caller's list are not seen.
 */
package com.bigkoo.popview.lib;

import com.dortavio.camera.base.DevicesBean;

import java.util.ArrayList;

public class ArrayDevicesWheelAdapter implements WheelAdapter {
    public static final int DEFAULT_LENGTH = 2;
    private ArrayList<DevicesBean> items = new ArrayList<DevicesBean>();
    private int length;

    public ArrayDevicesWheelAdapter(ArrayList<DevicesBean> items, int length){
        this.items.clear();
        this.items.addAll(items);
        this.length = length;
    }

    public ArrayDevicesWheelAdapter(ArrayList<DevicesBean> items){this(items, DEFAULT_LENGTH);}

    public String getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index)==null?"":items.get(index).getDev_name();
        }
        // An index outside the list gives null, which is different from the "" given for a null
        // entry.
        return null;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getMaximumLength() {
        return length;
    }
}
