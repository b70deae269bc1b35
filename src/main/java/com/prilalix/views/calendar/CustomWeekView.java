/*
 * Draws one week of the calendar as a row of day cells. Today and the selected day get filled
 * circles, each scheme gets a coloured dot, a small rounded bar sits at the bottom, and a month
 * label and an "all" label flank the row. onPreviewHook sets two flags so that the bar and the
 * side labels are drawn once after each call, from inside onDrawText. Drawing the labels also
 * records their hit boxes. onTouchEvent reads those boxes on ACTION_UP to call onCustomMonth or
 * onCustomAllDay, and forwards vertical drags to CustomInternalModel.
 */
package com.prilalix.views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.dortavio.camera.R;

public class CustomWeekView extends WeekView {

    private String TAG = this.getClass().getSimpleName();
    private int mPadding;
    private int mRadius;
    private float mPointRadius;
    private Paint mPointPaint = new Paint();
    private Paint mDayTextPaint = new Paint();
    private float mCircleRadius;

    protected Paint mOtherMonthTextPaint = new Paint();

    private Paint mDayBackgroundPaint = new Paint();

    private Paint mBothSidesPaint = new Paint();
    private Paint mLinePaint = new Paint();

    /**
     * Stays true until the side labels have been drawn after the last onPreviewHook call; the
     * first selected day drawn clears it.
     */
    private boolean mBothSidesTextIsNotShow = true;

    /**
     * Set in onPreviewHook and cleared by the first onDrawText call, so the bottom bar is drawn
     * once per preview.
     */
    private boolean previewDrawLine = false;

    /**
     * Hit boxes in view pixels for the month label (first cell) and the "all" label (last cell),
     * filled when the labels are drawn. While they are all 0, every ACTION_UP with downY above 0
     * falls through to default handling.
     */
    int baseLineStartY = 0;
    int baseLineEndY = 0;
    int monthStartX = 0;
    int monthEndX = 0;
    int allStartX = 0;
    int allEndX = 0;

    /**
     * Position of the last ACTION_DOWN. It is the origin for move deltas and the point that
     * ACTION_UP hit-tests.
     */
    float downX=0;
    float downY=0;


    public CustomWeekView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Style.FILL);
        mPointPaint.setTextAlign(Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mDayTextPaint.setAntiAlias(true);
        mDayTextPaint.setStyle(Style.FILL);
        mDayTextPaint.setTextAlign(Align.CENTER);
        mDayTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_text_color_dark));
        mDayTextPaint.setFakeBoldText(true);
        mDayTextPaint.setTextSize(dipToPx(context, 14));

        mDayBackgroundPaint.setAntiAlias(true);
        mDayBackgroundPaint.setStyle(Style.FILL);
        mDayBackgroundPaint.setAntiAlias(true);
        mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_dialog_fragment_text_color));

        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setStyle(Style.FILL);
        mOtherMonthTextPaint.setTextAlign(Align.CENTER);
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_gray_1_text_color_dark));
        mOtherMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setTextSize(dipToPx(context, 14));

        mBothSidesPaint.setAntiAlias(true);
        mBothSidesPaint.setStyle(Style.FILL);
        mBothSidesPaint.setTextAlign(Align.CENTER);
        mBothSidesPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_text_color_dark));
        mBothSidesPaint.setFakeBoldText(true);
        mBothSidesPaint.setTextSize(dipToPx(context, 14));

        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Style.FILL);
        mLinePaint.setTextAlign(Align.CENTER);
        mLinePaint.setColor(ContextCompat.getColor(getContext(),R.color.style_final_gray_text_color));
        mLinePaint.setFakeBoldText(true);
        mLinePaint.setTextSize(dipToPx(context, 14));

        // Example: at density 2.0, dipToPx gives 7dp as 14px and 3dp as 6px.
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);

        mPointRadius = dipToPx(context, 2);


    }
    @Override
    protected void onPreviewHook() {
        Rect rect = new Rect();
        mCurDayTextPaint.getTextBounds("30", 0, 2, rect);
        // Bounds top is negative, so height minus bottom equals minus top, which is the digit
        // height above the baseline. For example, top -20 and bottom 1 give a height of 21 and a
        // radius of 20.
        mRadius = rect.height() - rect.bottom;


        mBothSidesTextIsNotShow = true;
        previewDrawLine = true;

    }
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //红点
        mPointPaint.setColor(calendar.getSchemeColor());
        // Same centre Y as the day circle in onDrawText, pushed down by mRadius plus mPadding, so
        // the dot sits just under the circle.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight/3+mPadding/2+mRadius+mPadding, mPointRadius, mPointPaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // X is the cell centre. Y is the circle centre at a third of the cell height, and dY lifts
        // the text baseline by a sixth. For example, mItemHeight 120 and mPadding 6 give Y 43 and
        // dY -20.
        int X = x + mItemWidth / 2;
        int Y= mItemHeight/3+mPadding/2;
        int dY= -mItemHeight/6;
        if(previewDrawLine){
            previewDrawLine = false;
            // An 80px wide, 10px tall bar centred at the bottom edge of the whole view, not of
            // this cell.
            float startX = (getWidth()/2) - 40;
            float endX = (getWidth()/2) + 40;
            float startY = getHeight() - 10;
            float endY = getHeight();
            float radius = 20;
            canvas.drawRoundRect(startX,startY,endX,endY,radius,radius,mLinePaint);
        }

        //today
        if (calendar.isCurrentDay()) {
            // Today counts as selected only outside all-day mode. Otherwise it gets a grey circle
            // with blue text, so it stays marked.
            if (!CustomMonthViewModel.IS_SELECT_ALL_DAY && isSelected) {
                //蓝色圆圈
                mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                canvas.drawCircle(X, Y, mRadius, mDayBackgroundPaint);
                //白色字体
                mDayTextPaint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(calendar.getDay()), X, mTextBaseLine + dY, mDayTextPaint);
            } else {
                //灰色
                mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_final_gray_1_color));
                canvas.drawCircle(X, Y, mRadius, mDayBackgroundPaint);
                //蓝色字体
                mDayTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                canvas.drawText(String.valueOf(calendar.getDay()), X, mTextBaseLine + dY, mDayTextPaint);
            }
        }else if (isSelected) {
            //蓝色圆圈
            mDayBackgroundPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
            canvas.drawCircle(X, Y, mRadius, mDayBackgroundPaint);
            //白色字体
            mDayTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), X, mTextBaseLine+dY, mDayTextPaint);
        } else {
            //正常字体(非本月颜色灰色)
            mDayTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_text_color_dark));
            canvas.drawText(String.valueOf(calendar.getDay()), X, mTextBaseLine+dY, calendar.isCurrentMonth() ? mDayTextPaint :mOtherMonthTextPaint);
        }
        // The labels and their hit boxes exist only when some day in the row is selected.
        if(isSelected && mBothSidesTextIsNotShow){
            mBothSidesTextIsNotShow = false;
            String monthString = getMonthString(calendar.getMonth());
            String allString = getContext().getString(R.string.alarm_tipall);
            Rect rect = new Rect();
            // Both labels are placed using the width of the "all" string. With centred text, the
            // month label sits rect.width()-rect.left from the left edge and the "all" label sits
            // the same distance from the right edge, both on a baseline at half the view height.
            mBothSidesPaint.getTextBounds(allString,0,allString.length(),rect);
            mBothSidesPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_gray_1_text_color_dark));
            canvas.drawText(monthString,(rect.width() - rect.left), getHeight()/2,mBothSidesPaint);

            // Blue marks all-day mode as active.
            if(CustomMonthViewModel.IS_SELECT_ALL_DAY){
                mBothSidesPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_blue_2_color));
                canvas.drawText(allString,getWidth() - rect.width() - rect.left, getHeight()/2,mBothSidesPaint);
            }else{
                mBothSidesPaint.setColor(ContextCompat.getColor(getContext(),R.color.style_text_color_dark));
                canvas.drawText(allString,getWidth() - rect.width() - rect.left,getHeight()/2,mBothSidesPaint);
            }

            // Each box covers one full cell at the top of the row: the first cell for the month
            // label and the last cell for the "all" label.
            baseLineStartY = 0;
            baseLineEndY = baseLineStartY + mItemHeight;
            monthStartX = 0;
            monthEndX = monthStartX + mItemWidth;
            allStartX = getWidth() - mItemWidth;
            allEndX = getWidth();

        }
    }




    private String getMonthString(int month){
        String[] month_string_array = getContext().getResources().getStringArray(R.array.month_string_array);
        // Calendar months run from 1 to 12, while the array index starts at 0.
        return month_string_array[month - 1];  //必须-1
    }




    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp
     * @return pix
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws nothing here; selection styling is done in onDrawText.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            downX = event.getX();
            downY = event.getY();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            //计算当前移动位置

            float originalX = event.getX();
            float originalY = event.getY();

            // Deltas are measured from the down point, not from the previous move, so each event
            // reports the total drag.
            float calXPosition = originalX - downX;
            float calYPosition = originalY - downY;

            if(Math.abs(calXPosition) > 30 || Math.abs(calYPosition) > 30){

            }
            // Vertical drag is forwarded only while horizontal drift stays under 90px.
            if(Math.abs(calXPosition) < 90){
                CustomInternalModel.getInstance().onWeakMovePos(calYPosition);
            }

        }else if(event.getAction() == MotionEvent.ACTION_UP){

            // The tap is classified by where it went down, not where it was released. A press
            // outside the top row gets default handling only.
            if(downY < baseLineStartY || downY > baseLineEndY){
                return super.onTouchEvent(event);
            }
            if(downX < monthStartX ||  downX > monthEndX){

                // Outside the month box, a press inside the "all" box toggles all-day mode.
                // invalidate redraws so the label colour updates.
                if(downX < allStartX || downX > allEndX){
                    return super.onTouchEvent(event);
                }
                else {
                    CustomInternalModel.getInstance().onCustomAllDay();
                    invalidate();
                    return super.onTouchEvent(event);
                }

            }
            // Reached only when the press went down inside the month box. No redraw is requested
            // here, and super still handles the event.
            CustomInternalModel.getInstance().onCustomMonth();
        }
        return super.onTouchEvent(event);
    }
}
