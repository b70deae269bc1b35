/*
 * Setting bean holding a list of day strings; getBitmapDays returns null until setBitmapDays is
 * called.
 */
package com.dev.config.bean;

import java.util.ArrayList;

public class TfVideosBitmapBean extends DevSetBaseBean {
    ArrayList<String> bitmapDays ;

    public void setBitmapDays(ArrayList<String> bitmapDays) {
        this.bitmapDays = bitmapDays;
    }

    public ArrayList<String> getBitmapDays() {
        return bitmapDays;
    }
}
