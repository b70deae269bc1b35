/*
 * Endless wheel picker drawn by hand. items holds the labels, selectedItem the row in the middle,
 * and scrollOffset the drag distance since the last settle. onDraw splits the offset into whole
 * rows plus a remainder. onTouchEvent grows the offset while dragging, then on release rounds it
 * to a new selectedItem, resets it and calls the listener.
 */
package com.prilalix.views.loopview;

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
 * 循环滚轮选择器: 中间一行为选中项, 拖动转动, 松手停在最近的条目并回调
 * 以 "-NOT" 结尾的条目为不可用时间段: 显示时去掉后缀并置灰, 仍可停留 (由调用方判断是否可用)
 */
public class AllowedLoopView extends View {
    public static final String NOT_ALLOWED = "-NOT";

    private final List<String> items = new ArrayList<>();
    private int visibleCount = 7;
    private int selectedItem;
    private float textSizeSp = 16f;
    private OnItemSelectedListener listener;
    /** 相对选中项转过的距离 (像素), 正数显示后面的条目 */
    private float scrollOffset;
    private float lastTouchY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notAllowedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AllowedLoopView(Context context) {
        this(context, null);
    }

    public AllowedLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.rgb(0x31, 0x31, 0x31));
        outerPaint.setColor(Color.rgb(0x8A, 0x8A, 0x8A));
        notAllowedPaint.setColor(Color.rgb(0xD8, 0xD8, 0xD8));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        notAllowedPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.rgb(0xC5, 0xC5, 0xC5));
        applyTextSize();
    }

    private void applyTextSize() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        // Rows away from the centre and unavailable rows are drawn at 90% of the centre size.
        outerPaint.setTextSize(px * 0.9f);
        notAllowedPaint.setTextSize(px * 0.9f);
    }

    private float itemHeight() {
        // Row height is twice the centre text size, so 16 sp at density 2 gives 32 px text and 64
        // px rows.
        return centerPaint.getTextSize() * 2f;
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // A selection past the new end moves to the last item, or to 0 when the list is empty.
        if (selectedItem >= items.size()) {
            selectedItem = Math.max(0, items.size() - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            visibleCount = count;
            requestLayout();
        }
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSizeSp = size;
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    /** 显示该条目为选中项, 不回调 */
    public void setCurrentPosition(int position) {
        // Out-of-range positions are ignored, except that any non-negative position is accepted
        // while the list is empty.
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

    private int indexAt(int distance) {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        // Wraps in both directions: with 10 items, selection 1 and distance -3, (-2 % 10 + 10) %
        // 10 gives 8.
        return (((selectedItem + distance) % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, centerPaint.measureText(item));
        }
        // Width is the widest label plus one text size of room on each side, and height is
        // visibleCount rows, both plus padding.
        int wantedWidth = (int) (maxText + centerPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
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
        // With h = 64 and an offset of 100, shift is 2 and rest is -28, so every row is drawn 28
        // px below its settled place.
        int shift = Math.round(scrollOffset / h);
        float rest = scrollOffset - shift * h;
        // One extra row on each side covers rows that are partly visible during a drag; with 7
        // visible rows, 9 are drawn.
        int half = visibleCount / 2 + 1;
        for (int d = -half; d <= half; d++) {
            int index = indexAt(d + shift);
            if (index < 0) {
                continue;
            }
            String text = items.get(index);
            float rowCenter = centerY + d * h - rest;
            // The centre paint goes to the row whose centre is within half a row of the middle,
            // and the unavailable paint then overrides it.
            Paint paint = Math.abs(rowCenter - centerY) < h / 2 ? centerPaint : outerPaint;
            if (text.endsWith(NOT_ALLOWED)) {
                text = text.substring(0, text.length() - NOT_ALLOWED.length());
                paint = notAllowedPaint;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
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
                    // Stops scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset and brings later items toward the
                // middle.
                scrollOffset += lastTouchY - event.getY();
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel settles the same way as a release, and the listener is called even when
                // the row did not change.
                selectedItem = indexAt(Math.round(scrollOffset / itemHeight()));
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(selectedItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
