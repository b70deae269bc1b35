// Stand-in for com.weigan.loopview.LoopView (wheel picker view, not served).
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the middle row is the selected one. Dragging turns the wheel; on release
 * it settles on the nearest item and reports it to the listener. By default the wheel loops from
 * the last item back to the first.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final List<String> items = new ArrayList<>();
    private int selectedItem;
    private boolean loop = true;
    private float textSizeSp = 16f;
    private OnItemSelectedListener listener;

    /** How far the wheel is turned from the selected item, in pixels; positive shows later items. */
    private float scrollOffset;
    private float lastTouchY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        super(context);
        init();
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        centerPaint.setColor(Color.rgb(0x31, 0x31, 0x31));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.rgb(0xAF, 0xAF, 0xAF));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.rgb(0xC5, 0xC5, 0xC5));
        dividerPaint.setStrokeWidth(1f);
        applyTextSize();
    }

    private void applyTextSize() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px * 0.9f);
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2f;
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (selectedItem >= items.size()) {
            selectedItem = Math.max(0, items.size() - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSizeSp = size;
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    /** Shows the item at position as the selected one without telling the listener. */
    public void setCurrentPosition(int position) {
        if (position >= 0 && (position < items.size() || items.isEmpty())) {
            selectedItem = position;
            scrollOffset = 0;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The item index shown at the given distance from the selected one, or -1 for none. */
    private int indexAt(int distance) {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        int index = selectedItem + distance;
        if (loop) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, centerPaint.measureText(item));
        }
        int wantedWidth = (int) (maxText + centerPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        int shift = Math.round(scrollOffset / h);
        float rest = scrollOffset - shift * h;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int d = -half; d <= half; d++) {
            int index = indexAt(d + shift);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + d * h - rest;
            Paint paint = Math.abs(rowCenter - centerY) < h / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(index), centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastTouchY - event.getY();
                lastTouchY = event.getY();
                if (!loop) {
                    float h = itemHeight();
                    scrollOffset = Math.max(-selectedItem * h, Math.min((items.size() - 1 - selectedItem) * h, scrollOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub snaps straight to the nearest item. The library's LoopView
                // can also fling and scrolls smoothly into place.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection to the item nearest the middle and reports it. */
    private void settle() {
        int shift = Math.round(scrollOffset / itemHeight());
        int index = indexAt(shift);
        if (index < 0) {
            index = shift < 0 ? 0 : items.size() - 1;
        }
        scrollOffset = 0;
        selectedItem = index;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
