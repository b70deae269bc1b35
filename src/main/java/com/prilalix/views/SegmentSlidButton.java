/*
 * Horizontal row of evenly spaced, labelled points with one selected. Labels come from a
 * string-array resource in XML or from setSections. Drawing and touch both use pointX to map an
 * index to its x position, so hit testing always matches what is drawn. Every touch event moves
 * the selection to the nearest point, but only lifting the finger reports that point's label.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.R;

/**
 * 分段滑块：一排等距的刻度（文字），拖动或点击后停在最近的刻度上，松手时回调该刻度的文字
 */
public class SegmentSlidButton extends View {

    public interface SlidButtonListener {
        void onSlidSectionValue(String sectionText);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] sections = new String[0];
    /**
     * Index of the selected section; reset to 0 by every setSections.
     */
    private int current;
    private SlidButtonListener listener;

    public SegmentSlidButton(Context context) {
        this(context, null);
    }

    public SegmentSlidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        setMinimumHeight((int) (48 * density));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentSlidButton);
            int id = a.getResourceId(R.styleable.SegmentSlidButton_sections, 0);
            a.recycle();
            if (id != 0) {
                sections = getResources().getStringArray(id);
            }
        }
    }

    public void setSections(String[] sections) {
        this.sections = sections == null ? new String[0] : sections;
        current = 0;
        invalidate();
    }

    /**
     * A label that is not found leaves the selection as it was.
     */
    public void setCurrentSection(String section) {
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                current = i;
                invalidate();
                return;
            }
        }
    }

    public void setSlidButtonListener(SlidButtonListener listener) {
        this.listener = listener;
    }

    private float pointX(int i) {
        if (sections.length <= 1) {
            // With zero or one section, every point sits at the centre.
            return getWidth() / 2f;
        }
        // 两端的刻度文字整个落在控件内 (如 "Continuous" 比半个控件高宽)
        float pad = Math.max(getHeight() / 2f, Math.max(textPaint.measureText(sections[0]),
                textPaint.measureText(sections[sections.length - 1])) / 2f);
        // Ends are inset by half the longer end label or half the height, whichever is larger. For
        // example, width 300, height 48 and end labels 30 and 60 px wide give pad 30, and three
        // sections sit at 30, 150 and 270.
        return pad + (getWidth() - 2 * pad) * i / (sections.length - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        float lineY = getHeight() / 3f;
        canvas.drawLine(pointX(0), lineY, pointX(sections.length - 1), lineY, linePaint);
        // Radius scales with height; the selected point is drawn 1.6 times larger and fully
        // opaque.
        float r = getHeight() / 10f;
        for (int i = 0; i < sections.length; i++) {
            pointPaint.setAlpha(i == current ? 255 : 90);
            canvas.drawCircle(pointX(i), lineY, i == current ? r * 1.6f : r, pointPaint);
            canvas.drawText(sections[i], pointX(i), getHeight() * 0.85f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || sections.length == 0) {
            return false;
        }
        int nearest = 0;
        for (int i = 1; i < sections.length; i++) {
            // Strict comparison means a touch exactly between two points picks the lower index.
            if (Math.abs(event.getX() - pointX(i)) < Math.abs(event.getX() - pointX(nearest))) {
                nearest = i;
            }
        }
        current = nearest;
        invalidate();
        // Down and move events only update the highlight; the listener hears about the choice only
        // on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onSlidSectionValue(sections[current]);
        }
        return true;
    }
}
