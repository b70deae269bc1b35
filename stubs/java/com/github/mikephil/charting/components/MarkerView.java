// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (line chart subset; not served).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

/** A layout shown over the chart at a touched point; subclasses fill it in refreshContent(). */
public class MarkerView extends RelativeLayout {
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        chartView = chart;
    }

    /** Called with the touched entry before the marker is drawn. */
    public void refreshContent(Entry e) {
        // The library's refreshContent also takes a Highlight, so an override with that signature
        // does not override this one.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
