// Stand-in for com.haibin.calendarview.BaseView (calendar view library, not served): shared part of MonthView and WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row or grid of day cells. Each draw pass calls onPreviewHook() once, then for each cell the
 * selected hook (for the selected day), the scheme hook (for a marked day) and the text hook.
 * A tap selects the tapped day; a horizontal swipe pages.
 */
public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    /** Text base line measured from the top of a cell. */
    protected float mTextBaseLine;
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView mDelegate;
    final List<Calendar> mItems = new ArrayList<>();
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurDayTextPaint, mCurMonthTextPaint, mOtherMonthTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(text);
        }
        mCurDayTextPaint.setColor(Color.RED);
        mCurMonthTextPaint.setColor(Color.BLACK);
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        mSelectedPaint.setColor(Color.rgb(0x04, 0x6c, 0xea));
        mSchemePaint.setColor(Color.rgb(0xff, 0x57, 0x22));
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }

    protected void onPreviewHook() {
    }

    /** The cells to show, in drawing order. */
    abstract void buildItems();

    abstract int rows();

    /** Pages by one (month or week) forward or back. */
    abstract void page(int direction);

    void decorate(Calendar c, boolean currentMonth) {
        c.setCurrentMonth(currentMonth);
        c.setCurrentDay(c.sameDay(mDelegate.today()));
        Calendar scheme = mDelegate.schemeFor(c);
        if (scheme != null) {
            c.setSchemeColor(scheme.getSchemeColor());
            c.setScheme(scheme.getScheme());
        }
    }

    boolean hasScheme(Calendar c) {
        return mDelegate.schemeFor(c) != null;
    }

    boolean isSelected(Calendar c) {
        return c.sameDay(mDelegate.selected());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        mItemWidth = (getWidth() - 2 * mDelegate.calendarPadding) / 7;
        mItemHeight = getHeight() / rows();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        buildItems();
        onPreviewHook();
        drawCells(canvas);
    }

    abstract void drawCells(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                float slop = 30 * getResources().getDisplayMetrics().density;
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                    // This view pages by itself on a swipe, while the library pages months and
                    // weeks through a ViewPager.
                    page(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) < slop / 2 && Math.abs(dy) < slop / 2 && mItemWidth > 0 && mItemHeight > 0) {
                    int col = (int) Math.floor((downX - mDelegate.calendarPadding) / mItemWidth);
                    int row = Math.min(rows() - 1, (int) (downY / mItemHeight));
                    int index = row * 7 + col;
                    if (col >= 0 && col < 7 && index < mItems.size()) {
                        mDelegate.select(mItems.get(index), true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
