// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (line chart subset; not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lines a LineChart shows. */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * A null set is added too, while the library skips null and updates the data's min and max.
     */
    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
