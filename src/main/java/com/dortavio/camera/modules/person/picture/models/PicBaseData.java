/*
 * One date group in the picture list: a time string, that date's images and a whole-row selection
 * flag that PicListViewAdapter reads.
 */
package com.dortavio.camera.modules.person.picture.models;

import com.dortavio.camera.modules.person.tools.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PicBaseData {

    private String time;
    private List<ImageItem> imageItems = new ArrayList<>();
    private boolean isRowSelect;//是否整行都选中

    public PicBaseData(String time){
        this.time = time;
    }

    public String getTime() { return time; }

    /**
     * Copies the items into the owned list instead of keeping the caller's list; a null argument
     * throws from addAll.
     */
    public void setImageItems(List<ImageItem> imageItems){
        this.imageItems.clear();
        this.imageItems.addAll(imageItems);
    }

    /**
     * Returns the internal list itself, so callers can change it directly.
     */
    public List<ImageItem> getImageItems(){ return imageItems; }

    public void setRowSelect(boolean select){ this.isRowSelect = select;}

    public boolean getRowSelect() { return isRowSelect; }

}
