// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (line chart subset; not served).
package com.github.mikephil.charting.formatter;

/** Turns an axis value into the label drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
