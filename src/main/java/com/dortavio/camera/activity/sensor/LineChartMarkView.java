/*
 * Fills a chart marker with the tapped entry's x value, passed through the axis formatter so it
 * reads like an axis label, and its raw y value.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dortavio.camera.R;
import com.dortavio.camera.databinding.MarkerviewItemBinding;

/**
 * 点击曲线时的提示框：显示该点的时间标签（x 轴格式化）和数值
 */
public class LineChartMarkView extends MarkerView {
    private final ValueFormatter xAxisValueFormatter;
    private final MarkerviewItemBinding binding;

    public LineChartMarkView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.markerview_item);
        this.xAxisValueFormatter = xAxisValueFormatter;
        // MarkerView inflates its layout as its first child, so that child is the root the binding
        // attaches to.
        this.binding = MarkerviewItemBinding.bind(getChildAt(0));
    }

    @Override
    public void refreshContent(Entry e) {
        binding.tvChartMonth.setText(xAxisValueFormatter.getFormattedValue(e.getX()));
        binding.tvChart1.setText(String.valueOf(e.getY()));
        // The parent call comes last so the marker measures and lays itself out with the text
        // already set.
        super.refreshContent(e);
    }
}
