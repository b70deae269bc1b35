// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (line chart subset; not served).
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels the x value i with the i-th string; values that are no index get an empty label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Any fraction gives "" here, while the library compares the index with the truncated
        // value, so 2.3 gets label 2 there.
        if (index < 0 || index >= values.size() || index != value) {
            return "";
        }
        return values.get(index);
    }
}
