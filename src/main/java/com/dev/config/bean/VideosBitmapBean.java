/*
 * Setting bean whose params hold one bitmap value as a 64-bit long; getParams returns null until
 * setParams is called, and the bitmap defaults to 0.
 */
package com.dev.config.bean;

import java.io.Serializable;

public class VideosBitmapBean extends DevSetBaseBean {
    private ParamsBean params;


    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public ParamsBean getParams() {
        return params;
    }
    public static class ParamsBean implements Serializable {
       private long bitmap;

        public void setBitmap(long bitmap) {
            this.bitmap = bitmap;
        }

        public long getBitmap() {
            return bitmap;
        }
    }
}
