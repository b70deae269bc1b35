// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (line chart subset; not served).
package com.github.mikephil.charting.data;

/** One point of a data set; a NaN y leaves a gap in the line. */
public class Entry {
    /**
     * There are no setters here, unlike the library's Entry.
     */
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
