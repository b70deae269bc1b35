/*
 * Subclasses the chart library's line chart without changes, so layouts can refer to it by this
 * package's name.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 传感器曲线图：图表库的折线图，放在传感器页的布局里，由 LineChartManager 设置样式和数据
 */
public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
