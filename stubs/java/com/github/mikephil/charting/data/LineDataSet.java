// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (line chart subset; not served).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** One line: its points and how LineChart draws them. */
public class LineDataSet implements ILineDataSet {
    /**
     * There are only two modes here, while the library's Mode also has STEPPED and
     * HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private float formLineWidth = 1f;
    private float formSize = 8f;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;
    private boolean drawHorizontalHighlightIndicator = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * The width is stored as given, while the library caps it at 10 dp and converts it to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * The size is stored as given, while the library converts it to pixels.
     */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** A plain fill colour; it replaces a fill drawable set before. */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        this.fillDrawable = null;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /**
     * The width is stored as given, while the library converts it from dp to pixels.
     */
    public void setHighlightLineWidth(float highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
