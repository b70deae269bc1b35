/*
 * Configures a line chart for sensor history and fills it with lines built from SensorHistoryBean
 * values. The constructor caches the chart's axes and applies a fixed style: no grid, hidden Y
 * axes and legend, and an X axis at the bottom. showLineChart replaces the chart data with one
 * line, while addLine either creates the data or appends another line to it. The fill methods
 * restyle lines that already exist, so they have effect only after data has been set. Raw values
 * of -10000 become NaN gaps, and other values are divided by 10 to the power weishu.
 */
package com.dortavio.camera.activity.sensor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.SensorHistoryBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LineChartManager {

    /**
     * Chart passed to the constructor; every method below reads from or writes to this one
     * instance.
     */
    private LineChart lineChart;
    /**
     * Axis handles are taken from the chart in the constructor and fetched again in initChart.
     * showLineChart and addLine install their label formatters on xAxis.
     */
    private YAxis leftYAxis;
    private YAxis rightYAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;

    //构造函数，创建图表并初始化
    public LineChartManager(LineChart mLineChart) {
        this.lineChart = mLineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        initChart(lineChart);
    }

    private void initChart(LineChart lineChart) {
        /**
         * 图表设置
         */
        lineChart.setDrawGridBackground(false);
        //是否在折线图上添加边框
        lineChart.setDrawBorders(false);
        //关闭双击放大
        lineChart.setDoubleTapToZoomEnabled(false);
        //是否有下边的简介
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYAxis = lineChart.getAxisRight();

        //竖网格
        xAxis.setDrawGridLines(false);
        rightYAxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(false);
        //是否显示左右两边的值

        leftYAxis.setEnabled(false);
        rightYAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The X axis starts at 0 with a step of 1, which matches the integer x values 0, 1, 2 …
        // that both data methods give their entries.
        xAxis.setAxisMinimum(0.0f);
        xAxis.setGranularity(1.0f);
        xAxis.setDrawAxisLine(true);

        legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // The legend is styled above but then disabled, so those settings only show if it is
        // enabled again.
        legend.setEnabled(false);
    }

    /**
     * 初始化折线
     *
     * @param lineDataSet
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        // Shared look for every line: a thin line with no point circles or value labels, a filled
        // area below, and a blue highlight that draws only the vertical indicator.
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);

        lineDataSet.setDrawFilled(true);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
// 点击某个点高亮的颜色和交叉函数
        lineDataSet.setHighLightColor(Color.argb(255, 73, 166, 246));
        lineDataSet.setHighlightLineWidth(1.3f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        // A null mode selects cubic Bézier smoothing. showLineChart and addLine both pass null, so
        // each line they create is smoothed.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * 显示一条折线，-10000 表示无数据，数值按 weishu 位小数换算
     */
    public void showLineChart(List<SensorHistoryBean.PointsBean.ValuesBean> list, String name, int color, int type, int weishu) {
        // One entry and one label are built per list element, at the same index.
        List<Entry> entries = new ArrayList<Entry>();
        List<String> strings = new ArrayList<>();
        // A null list clears the chart and shows the no-data text. An empty list still continues
        // and sets a line with no entries.
        if (list == null) {
            NotShowNoDataText();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SensorHistoryBean.PointsBean.ValuesBean bean = list.get(i);
            float value;
            // -10000 marks a missing reading and becomes NaN. Otherwise, for example, a raw 235
            // with weishu 1 gives 235 / 10 = 23.5.
            if (bean.getValue() == -10000) {
                value = Float.NaN;
            } else {
                value = (float) (bean.getValue() / Math.pow(10, weishu));
            }
            // The x value is the list index, not the bean's time.
            Entry entry = new Entry(i, value);
            LogUtil.i("nan", value + "..." + entry.getY());
            entries.add(entry);
//            在类型为2的时候
            if (type == 2) {
                String dateBeforeStr = LocalVariable.getDateBeforeStr(new Date(), i);
                if (i == 0) {
                    dateBeforeStr = Constants.system_language.equals("zh_CN")?"今天":"Today";
                } else if (i == 1) {
                    dateBeforeStr = Constants.system_language.equals("zh_CN")?"昨天":"Yesterday";
                }
                strings.add(dateBeforeStr);
            } else
                strings.add(DateUtil.getStringDateByLong(bean.getTime(), DateUtil.DEFAULT_TIMEHM_FORMAT));
        }
        // Type 2 labels are reversed before use. With three points, the labels for offsets 2, 1
        // and 0 go to x = 0, 1 and 2, so the last point reads Today. Type 1 uses the time labels
        // in list order. Any other type builds labels but installs none, so the previous formatter
        // stays.
        if (type == 2) {
            Collections.reverse(strings);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));
        } else if (type == 1)
            xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));

        // Asks for six X labels without forcing them to exact, evenly spaced positions.
        xAxis.setLabelCount(6, false);
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, null);
        //将图表数据集添加到lineDataSets
        LineData lineData = new LineData(lineDataSet);
        // setData replaces whatever lines the chart held before.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * 动态添加一条线
     */
    public void addLine(List<SensorHistoryBean.PointsBean.ValuesBean> list, String name, int color, int type, int weishu) {
        List<Entry> entries = new ArrayList<Entry>();
        // Unlike showLineChart, a null list returns without touching the chart or its no-data
        // text.
        if (list == null) {
            return;
        }

        // Existing data decides the path. Null means this is the first line, so day labels are
        // built and new data is created. Otherwise the line is appended and the current X
        // formatter is kept.
        LineData lineData = lineChart.getLineData();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SensorHistoryBean.PointsBean.ValuesBean bean = list.get(i);
            float value = Float.NaN;
            // type chooses the field: 1 reads value, 2 reads max and 3 reads min. Each reading
            // becomes NaN at -10000 and is otherwise scaled, for example a max of 312 with weishu
            // 2 gives 3.12. Any other type adds no entries, which gives an empty line.
            if (type == 1) {
                if (bean.getValue() != -10000) {
                    value = (float) (bean.getValue() / Math.pow(10, weishu));
                }
                entries.add(new Entry(i, value));
            } else if (type == 2) {
                if (bean.getMax() != -10000) {
                    value = (float) (bean.getMax() / Math.pow(10, weishu));
                }
                entries.add(new Entry(i, value));
            } else if (type == 3) {
                if (bean.getMin() != -10000) {
                    value = (float) (bean.getMin() / Math.pow(10, weishu));
                }
                entries.add(new Entry(i, value));
            }

            // Labels are built only for the first line, using the same Today/Yesterday rule as
            // showLineChart type 2.
            if (lineData == null) {
                String dateBeforeStr = LocalVariable.getDateBeforeStr(new Date(), i);
                if (i == 0) {
                    dateBeforeStr = Constants.system_language.equals("zh_CN")?"今天":"Today";
                } else if (i == 1) {
                    dateBeforeStr = Constants.system_language.equals("zh_CN")?"昨天":"Yesterday";
                }
                strings.add(dateBeforeStr);
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, null);
        if (lineData == null) {
            // Reversed like showLineChart type 2, so the last index is labelled Today.
            Collections.reverse(strings);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));
            final LineData data = new LineData(lineDataSet);
            lineChart.setData(data);
        } else {
            // Appended lines share the X labels installed by the first call.
            lineData.addDataSet(lineDataSet);
        }
        lineChart.invalidate();
    }

    public void setDescription(String text) {
        // A new Description carrying text replaces the disabled one set in initChart.
        Description description = new Description();
        description.setText(text);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    public void setChartFillDrawable(Context context, Drawable drawable) {
        // Does nothing when the chart has no data. Otherwise each line gets the same drawable, or
        // the blue colour resource below API 18. The chart is not invalidated here, so the change
        // shows on the next redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < lineChart.getData().getDataSetCount(); i++) {
                LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                lineDataSet.setDrawFilled(true);
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    lineDataSet.setFillDrawable(drawable);
                } else {
                    lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.style_blue_1_color));
                }
            }
        }
    }

    public void setChartFillDrawableDev(Context context, Drawable[] drawables) {
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < lineChart.getData().getDataSetCount(); i++) {
                LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                if (i == 0) {
                    lineDataSet.setDrawFilled(true);
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        lineDataSet.setFillDrawable(drawables[0]);
                    } else {
                        lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.style_green_1_color));
                    }
                } else if (i == 1) {
                    lineDataSet.setDrawFilled(true);
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        lineDataSet.setFillDrawable(drawables[1]);
                    } else {
                        lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.style_red_2_color));
                    }
                    lineChart.invalidate();
                } else if (i == 2) {
                    lineDataSet.setDrawFilled(true);
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        lineDataSet.setFillDrawable(drawables[2]);
                    } else {
                        lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
                    }
                }
            }
        }
    }

    public void toggleFilled(Drawable[] drawables) {
        // getData() is used without a null check, so data must be set first. Line i takes
        // drawables[i], so the array needs at least one entry per line. Filling is switched on for
        // each line, not flipped.
        List<ILineDataSet> sets = lineChart.getData()
                .getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet lineDataSet = (LineDataSet) sets.get(i);
            lineDataSet.setFillDrawable(drawables[i]);
            lineDataSet.setDrawFilled(true);
        }
        lineChart.invalidate();
    }

    public void NotShowNoDataText() {
        // Removes all data and sets the empty-chart message: Chinese when Constants.language is
        // zh, English otherwise. This checks language, while the day labels check system_language.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        if (Constants.language.equals("zh")) {
            lineChart.setNoDataText("暂无数据");
        } else lineChart.setNoDataText("No data");

        lineChart.invalidate();
    }

    public void setMarkerView(Context context) {
        // The marker gets the X formatter in place at call time. Calling this before the data
        // methods passes whatever formatter the axis had then.
        LineChartMarkView mv = new LineChartMarkView(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
    }

}
