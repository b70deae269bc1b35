/*
 * Draws each day cell of a month grid for the haibin calendar library: a circle and day number
 * whose colours depend on whether the day is today, selected or outside the shown month, plus a
 * small dot for days that carry a scheme. After each onPreviewHook, the first cell drawn paints a
 * rounded bar along the bottom edge, and the first selected cell drawn also paints the month name
 * on the left and the "all" label on the right and records their hit areas. onTouchEvent tests the
 * press position against those areas and forwards taps through the CustomInternalModel singleton.
 * Highlight colours follow the static CustomMonthViewModel.IS_SELECT_ALL_DAY flag.
 */
package com.prilalix.views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.dortavio.camera.R;

/**
 * 设置月的样式
 */
public class CustomMonthView extends MonthView {
    /*******************draw*******************/
    private String TAG = getClass().getSimpleName();
    /**
     * Radius of the day background circle; zero until onPreviewHook measures it.
     */
    private int mRadius;
    private Paint mPointPaint = new Paint();

    private Paint mDayTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    private Paint mDayBackgroundPaint = new Paint();

    private Paint mLinePaint = new Paint();

    private Paint mBothSidesPaint = new Paint();
    /**
     * True means the side labels are still waiting to be drawn in this pass; onPreviewHook re-arms
     * it and the first selected cell clears it.
     */
    private boolean mBothSidesTextIsNotShow = true;//是否显示 全部时间的文字在两边

    /**
     * 预览：画月线
     */
    private boolean previewDrawLine = false;

    /**
     * 事件
     */
    private float mCircleRadius;


    /**
     * 3dp offset used in the vertical placement of both the circle and the scheme dot.
     */
    private int mPadding;

    /**
     * Scheme dot radius of 2dp.
     */
    private float mPointRadius;

    /**
     * 构造函数
     *
     * @param context
     */
    public CustomMonthView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mDayTextPaint.setAntiAlias(true);
        mDayTextPaint.setStyle(Paint.Style.FILL);
        mDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
        mDayTextPaint.setFakeBoldText(true);
        mDayTextPaint.setTextSize(CustomMonthView.dipToPx(context, 14));

        mDayBackgroundPaint.setAntiAlias(true);
        mDayBackgroundPaint.setStyle(Paint.Style.FILL);
        mDayBackgroundPaint.setAntiAlias(true);
        mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_dialog_fragment_text_color));

        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setStyle(Paint.Style.FILL);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color_dark));
        mOtherMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setTextSize(CustomMonthView.dipToPx(context, 14));

        mBothSidesPaint.setAntiAlias(true);
        mBothSidesPaint.setStyle(Paint.Style.FILL);
        mBothSidesPaint.setTextAlign(Paint.Align.CENTER);
        mBothSidesPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
        mBothSidesPaint.setFakeBoldText(true);
        mBothSidesPaint.setTextSize(CustomMonthView.dipToPx(context, 14));

        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.style_final_gray_text_color));
        mLinePaint.setFakeBoldText(true);
        mLinePaint.setTextSize(CustomMonthView.dipToPx(context, 14));

        //事件
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);

        mPointRadius = CustomMonthView.dipToPx(context, 2);
    }

    /***************************** draw ******************************/

    @Override
    protected void onPreviewHook() {
        // Measures the glyphs of "30" with the library's current-day paint to size the background
        // circle.
        Rect bounds = new Rect();
        mCurDayTextPaint.getTextBounds("30", 0, 2, bounds);
        // height minus bottom equals the distance from the baseline to the glyph top; with top -15
        // and bottom 1 the height is 16 and the radius 15.
        mRadius = bounds.height() - bounds.bottom;

        // Re-arms both once-per-pass drawings so the next cells drawn paint the side labels and
        // bottom bar again.
        mBothSidesTextIsNotShow = true;
        previewDrawLine = true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot takes the colour stored on the scheme calendar, which setAlarmExist sets.
        mPointPaint.setColor(calendar.getSchemeColor());
        int cx = x + mItemWidth / 2;
        // The dot sits one radius plus padding below the circle centre; with item height 90,
        // padding 8 and radius 15 it lands at y+30+4+15+8 = y+57, while the circle centre is at
        // y+34.
        int cy = y + (mItemHeight / 3) + (mPadding / 2) + mRadius + mPadding;


        /**
         * 画事件提醒小圆点
         */
        canvas.drawCircle(cx, cy, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Circle centre, placed one third down the cell plus half the padding.
        int cy = y + (mItemHeight / 3 + mPadding / 2);
        // Moves the library's text baseline up by a sixth of the cell height so the number sits
        // inside the circle.
        int top = y - mItemHeight / 6;
        // Only the first cell drawn after onPreviewHook draws the bar: 80 pixels wide centred, 10
        // pixels tall along the bottom edge.
        if (previewDrawLine) {
            previewDrawLine = false;
            float start = (getWidth() / 2) - 40;
            float stop = (getWidth() / 2) + 40;
            canvas.drawRoundRect(start, getHeight() - 10, stop, getHeight(), 20, 20, mLinePaint);
        }

        // For today, all-day mode overrides selection: it keeps the gray circle with blue text,
        // and only a selected today in single-day mode gets the blue circle with white text.
        if (calendar.isCurrentDay()) {
            if (CustomMonthViewModel.IS_SELECT_ALL_DAY || !isSelected) {
                mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_final_gray_1_color));
                canvas.drawCircle(cx, cy, mRadius, mDayBackgroundPaint);

                mDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mDayTextPaint);

            } else {
                mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
                canvas.drawCircle(cx, cy, mRadius, mDayBackgroundPaint);

                mDayTextPaint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mDayTextPaint);

            }

        } else if (isSelected) {
            // Any other selected day is highlighted blue regardless of the all-day flag.
            mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
            canvas.drawCircle(cx, cy, mRadius, mDayBackgroundPaint);

            mDayTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mDayTextPaint);
        } else {
            // The colour is reset here because the branches above leave the shared text paint blue
            // or white; days outside the current month use the gray paint.
            mDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mDayTextPaint : mOtherMonthTextPaint);
        }

        /**
         * 预览后首次画选中日期时，画两端的文字
         */
        if (isSelected && mBothSidesTextIsNotShow) {
            // Clearing the flag first keeps later selected cells in the same pass from drawing the
            // labels again.
            mBothSidesTextIsNotShow = false;

            String month = getMonthString(calendar.getMonth());
            String allDay = getContext().getString(R.string.alarm_tipall);
            Rect rect = new Rect();
            // Both side labels are positioned using the width of the "all" text, so the month
            // label gets the same box width.
            mBothSidesPaint.getTextBounds(allDay, 0, allDay.length(), rect);

            mBothSidesPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color_dark));
            // With centre-aligned text, x is the label centre, and both labels sit at half the
            // view height.
            canvas.drawText(month, rect.width() - rect.left, getHeight() / 2, mBothSidesPaint);

            // The "all" label is blue while all-day mode is on and dark otherwise.
            if (CustomMonthViewModel.IS_SELECT_ALL_DAY) {
                mBothSidesPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));
                canvas.drawText(allDay, getWidth() - rect.width() - rect.left, getHeight() / 2, mBothSidesPaint);
            } else {
                mBothSidesPaint.setColor(ContextCompat.getColor(getContext(), R.color.style_text_color_dark));
                canvas.drawText(allDay, getWidth() - rect.width() - rect.left, getHeight() / 2, mBothSidesPaint);
            }


            // rect.top is negative, so the tap band starts two text-tops above mid-height and
            // spans three text heights; with height 200, top -14 and height 18 the band is 72 to
            // 126.
            baseLineStartY = (getHeight() / 2) + rect.top * 2;
            baseLineEndY = baseLineStartY + rect.height() * 3;
            // The month area runs from monthStartX, which stays 0, to the label width; the all-day
            // area covers the same width at the right edge.
            monthEndX = rect.width();
            allStartX = getWidth() - rect.width();
            allEndX = getWidth();
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Selection highlighting is handled in onDrawText, so nothing is painted here.
        return true;
    }

    /**
     * 获取月
     */
    private String getMonthString(int month) {
        // month is 1-based, so the array must hold 12 entries in calendar order.
        String[] strings = getContext().getResources().getStringArray(R.array.month_string_array);
        return strings[month - 1];
    }

    /**
     * dp->px
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 14dp at density 2.75 gives 38.5 + 0.5 = 39.
        return (int) (dip * density + 0.5f);
    }


    /******************************** 手势 *********************************/

    int baseLineStartY = 0;
    /**
     * All hit areas stay zero until the side labels are first drawn, so earlier taps never match
     * them.
     */
    int baseLineEndY = 0;
    int monthStartX = 0;
    int monthEndX = 0;
    int allStartX = 0;
    int allEndX = 0;

    float downX = 0;
    float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The press position, not the release position, decides which label was tapped.
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float disX = event.getX() - downX;
            float disY = event.getY() - downY;
            if (Math.abs(disX) > 30) {

            }

            if (Math.abs(disY) > 30) {

            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Checked in order, so the month area wins if the two areas overlap on a narrow view.
            if (downY >= baseLineStartY && downY <= baseLineEndY) {
                if (downX >= monthStartX && downX <= monthEndX) {
                    /**
                     * 点击月
                     */
                    CustomInternalModel.getInstance().onCustomMonth();//点击月
                } else if (downX >= allStartX && downX <= allEndX) {
                    /**
                     * 点击全部时间
                     */
                    CustomInternalModel.getInstance().onCustomAllDay();//点击全部时间
                    // Redraws so the label and today colours pick up the all-day flag set by the
                    // listener.
                    invalidate();
                    return super.onTouchEvent(event);
                }
            }
        }
        // Every event still reaches MonthView so the library's own day selection keeps working.
        return super.onTouchEvent(event);
    }
}
