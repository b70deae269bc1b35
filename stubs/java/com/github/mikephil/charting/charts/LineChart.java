// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (line chart subset; not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart view: scales the data sets' points into the view and draws each set as a straight
 * or cubic line with optional fill and circles, the x axis labels, the description and the legend.
 * NaN values leave gaps. A touch highlights the nearest x and shows the marker there.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean drawGridBackground;
    private float highlightX = Float.NaN;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlightX = Float.NaN;
        notifyDataSetChanged();
    }

    /** Drops the data; the chart shows the no-data text. */
    public void clear() {
        data = null;
        highlightX = Float.NaN;
        invalidate();
    }

    /**
     * Only asks for a redraw, and the ranges are worked out again on every draw. MPAndroidChart's
     * version recalculates the ranges, axes and legend without redrawing, so callers there follow
     * it with invalidate().
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** This chart does not zoom, so double taps never zoom whatever is set. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private boolean hasPoints() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Works out the value ranges over all points that have a value. */
    private void calcMinMax() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                if (!Float.isNaN(e.getY())) {
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        // Only a custom x minimum is used here. A custom x maximum and any y axis limits set on
        // getAxisLeft() or getAxisRight() are ignored, though MPAndroidChart honors them.
        if (xAxis.hasCustomAxisMinimum()) {
            minX = xAxis.getAxisMinimum();
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (minY == Float.MAX_VALUE) {
            minY = 0;
            maxY = 1;
        }
        float span = maxY - minY;
        // When every y is equal, say 5, span becomes 5 and the range becomes 4.5 to 5.5.
        // MPAndroidChart first widens such a range by 1 each way and then pads it, which gives 3.8
        // to 6.2.
        if (span == 0) {
            span = Math.abs(maxY) > 0 ? Math.abs(maxY) : 1;
        }
        minY -= span * 0.1f;
        maxY += span * 0.1f;
    }

    private float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    /** Takes the room offered; where the height is left open it asks for 200dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MPAndroidChart's chart asks for only 50dp on each side that is left open. Here the width
        // is always the offered size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dp(200), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasPoints()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(sp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calcMinMax();
        float offset = dp(10);
        float bottom = offset;
        if (xAxis.isEnabled()) {
            bottom += sp(xAxis.getTextSize()) + dp(4);
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            bottom += sp(legend.getTextSize()) + dp(6);
        }
        content.set(getPaddingLeft() + offset, getPaddingTop() + offset,
                getWidth() - getPaddingRight() - offset, getHeight() - getPaddingBottom() - bottom);

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, linePaint);
        }
        // No y axis is drawn here, while MPAndroidChart draws left and right y axes with labels by
        // default.
        drawXAxis(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(content, linePaint);
        }
        drawHighlight(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, axisY, content.right, axisY, linePaint);
        }
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        int count = xAxis.getLabelCount();
        float step = (maxX - minX) / (count - 1);
        if (!xAxis.isForceLabelsEnabled()) {
            // The step is rounded up to a whole multiple of the granularity. For example, x 0 to
            // 10 with 4 labels gives a step of 3.33, raised to 4, so labels 0, 4 and 8 are drawn
            // before 12 passes maxX. MPAndroidChart uses granularity only as a least step, when
            // enabled, and picks rounded intervals of its own.
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        ValueFormatter formatter = xAxis.getValueFormatter();
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(sp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? content.top - dp(4) : content.bottom + dp(4) + textPaint.getTextSize();
        for (int i = 0; i < count; i++) {
            float x = minX + i * step;
            if (x > maxX + 0.001f) {
                break;
            }
            float sx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(sx, content.top, sx, content.bottom, linePaint);
            }
            canvas.drawText(formatter.getFormattedValue(x), sx, textY, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
        boolean cubic = lineSet != null && lineSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        Path line = new Path();
        Path fill = new Path();
        float firstX = 0, prevX = 0, prevY = 0;
        boolean inRun = false;
        for (int i = 0; i <= set.getEntryCount(); i++) {
            Entry e = i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
            if (e == null || Float.isNaN(e.getY())) {
                if (inRun) {
                    // A run's fill is always closed at the bottom of the content area.
                    // MPAndroidChart's default fill formatter closes it at y 0 when the set has
                    // values on both sides of 0.
                    fill.lineTo(prevX, content.bottom);
                    fill.lineTo(firstX, content.bottom);
                    fill.close();
                }
                inRun = false;
                continue;
            }
            float x = px(e.getX());
            float y = py(e.getY());
            if (!inRun) {
                line.moveTo(x, y);
                fill.moveTo(x, y);
                firstX = x;
                inRun = true;
            } else if (cubic) {
                // Both control points take the midpoint x of the pair, and there is no cubic
                // intensity. MPAndroidChart's renderer builds them from neighbouring points,
                // scaled by the set's cubic intensity.
                float mid = (prevX + x) / 2f;
                line.cubicTo(mid, prevY, mid, y, x, y);
                fill.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                line.lineTo(x, y);
                fill.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (lineSet != null && lineSet.isDrawFilledEnabled()) {
            Drawable drawable = lineSet.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(lineSet.getFillColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(lineSet != null ? lineSet.getLineWidth() : 1f));
        canvas.drawPath(line, linePaint);
        if (lineSet == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (Float.isNaN(e.getY())) {
                continue;
            }
            float x = px(e.getX());
            float y = py(e.getY());
            if (lineSet.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                // The circle is a fixed 4dp with a 2dp hole in the line color. MPAndroidChart uses
                // the set's own circle radius, hole radius and circle colors.
                canvas.drawCircle(x, y, dp(4), linePaint);
                if (lineSet.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), linePaint);
                }
            }
            if (lineSet.isDrawValuesEnabled()) {
                textPaint.setColor(Color.DKGRAY);
                textPaint.setTextSize(sp(lineSet.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Values are formatted by the left axis's formatter and drawn in dark gray.
                // MPAndroidChart uses the data set's own value formatter and value text color.
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(6), textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (Float.isNaN(highlightX)) {
            return;
        }
        Entry hit = null;
        LineDataSet hitSet = null;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlightX && !Float.isNaN(e.getY()) && hit == null) {
                    hit = e;
                    hitSet = set instanceof LineDataSet ? (LineDataSet) set : null;
                }
            }
        }
        if (hit == null) {
            return;
        }
        float x = px(hit.getX());
        float y = py(hit.getY());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(hitSet != null ? hitSet.getHighLightColor() : Color.GRAY);
        linePaint.setStrokeWidth(dp(hitSet != null ? hitSet.getHighlightLineWidth() : 1f));
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        if (hitSet == null || hitSet.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (marker != null) {
            marker.refreshContent(hit);
            // The marker is centered above the point, with its bottom on it, and kept inside the
            // view. MPAndroidChart's MarkerView puts its top-left corner on the point unless an
            // offset is set.
            float left = Math.max(0, Math.min(x - marker.getWidth() / 2f, getWidth() - marker.getWidth()));
            float top = Math.max(0, y - marker.getHeight());
            int save = canvas.save();
            canvas.translate(left, top);
            marker.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(sp(description.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(10),
                getHeight() - getPaddingBottom() - dp(4), textPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(sp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8);
        float x = getPaddingLeft() + dp(10);
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + textPaint.getTextSize() : getHeight() - getPaddingBottom() - dp(4);
        for (ILineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, y - form / 2, x + form * 2, y - form / 2, linePaint);
                x += form * 2 + dp(4);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form, x + form, y, linePaint);
                x += form + dp(4);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + dp(10);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                x = getPaddingLeft() + dp(10);
                y -= textPaint.getTextSize() + dp(4);
            }
        }
    }

    /** A touch picks the x value nearest to the finger and highlights it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasPoints() || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float value = minX + (event.getX() - content.left) / content.width() * (maxX - minX);
            float nearest = Float.NaN;
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Float.isNaN(nearest) || Math.abs(e.getX() - value) < Math.abs(nearest - value)) {
                        nearest = e.getX();
                    }
                }
            }
            // Down and move set the highlight, and no touch clears it. MPAndroidChart highlights
            // on a tap's release and clears the highlight when the same value is tapped again.
            highlightX = nearest;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
