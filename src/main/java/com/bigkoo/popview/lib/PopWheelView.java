package com.bigkoo.popview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件：竖向拖动选择一项，中间一行为选中项。
 * 选中项改变时通知 OnWheelChangedListener（旧位置、新位置）。
 */
public class PopWheelView extends View {
    /** 可见行数（奇数，中间一行为选中项） */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_VALUE = 0xFF333333;
    private static final int COLOR_ITEM = 0xFFAAAAAA;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    /** 字体大小（像素），由 WheelOptions 设置 */
    public int TEXT_SIZE = 24;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean isCyclic = false;
    private String label;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 拖动中的偏移（像素），正值表示内容向下移动
    private float scrollingOffset;
    private float lastTouchY;

    public PopWheelView(Context context) {
        super(context);
        init();
    }

    public PopWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PopWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(2);
    }

    /** 设置数据，当前位置超出新数据时移到最后一项 */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /** 设置选中项；超出范围时循环模式取模，否则忽略 */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.isCyclic = cyclic;
        invalidate();
    }

    /** 选中项后面显示的单位 */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(TEXT_SIZE);
        float maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                maxWidth = Math.max(maxWidth, itemPaint.measureText(item));
            }
        }
        if (label != null) {
            maxWidth += itemPaint.measureText(label) * 2;
        }
        int width = (int) maxWidth + TEXT_SIZE + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        itemPaint.setTextSize(TEXT_SIZE);
        float baseline = -(itemPaint.descent() + itemPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            boolean isValue = i == 0 && Math.abs(scrollingOffset) < itemHeight / 2f;
            itemPaint.setColor(isValue ? COLOR_VALUE : COLOR_ITEM);
            if (isValue && label != null) {
                text = text + " " + label;
            }
            canvas.drawText(text, centerX, y + baseline, itemPaint);
        }
        // 选中行上下两条分隔线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                scrollBySteps((int) (scrollingOffset / getItemHeight()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手时停在最近的一项
                scrollBySteps(Math.round(scrollingOffset / getItemHeight()));
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    /** 内容向下移动 steps 行，即选中项向上移动 steps 项 */
    private void scrollBySteps(int steps) {
        if (steps == 0) {
            return;
        }
        int count = getItemsCount();
        int target = currentItem - steps;
        float offset = scrollingOffset - steps * getItemHeight();
        if (!isCyclic && (target < 0 || target >= count)) {
            // 到头了：停在第一项或最后一项
            target = Math.max(0, Math.min(count - 1, target));
            offset = 0;
        }
        setCurrentItem(target);
        scrollingOffset = offset;
    }
}
