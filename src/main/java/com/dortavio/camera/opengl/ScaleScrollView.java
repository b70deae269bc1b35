/*
 * Draws a horizontally scrollable 24-hour time ruler with a fixed center line, and lets the user
 * drag, fling and pinch to pick a time. The position is held as an hour index mValue plus a pixel
 * offset mMove past that hour's tick. Drags and Scroller flings add pixel deltas to mMove, and
 * changeMoveAndValue moves whole hours into mValue. Each draw wraps mValue into a day, derives
 * hour, minute and second, handles midnight crossings on mCalendar, clamps to the current time,
 * then paints recording bands and ticks. setCalendar is ignored while a gesture is in progress.
 */
package com.dortavio.camera.opengl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.UTCTime;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Ticks hang from both edges: the top ones run from topLine up to the top padding, and the bottom
 * ones from lineTop down to the bottom padding. Hour labels sit 50 px above lineTop, and recording
 * bands are drawn behind them, shifted up by videoTop.
 */
public class ScaleScrollView extends View {

    /**
     * Hour-label text size in dp, multiplied by density in the constructor.
     */
    private static final int TEXT_SIZE = 14;

    /**
     * Height in dp of the bottom tick band, from lineTop to lineBottom; onLayout also uses it as a
     * raw pixel count.
     */
    private static final int ITEM_MAX_HEIGHT = 10;

    private static String TAG = "ScaleScrollView";
    // 当前位置的刻度值
    private int mValue = 12;
    // 一小时刻度的基础宽度(dp)
    private int mLineDivider = 60;

    //关联滑动大小和值大小
    private float mMove;
    //控件尺寸
    private float mWidth;
    private float mHeight;

    private float mDensity;
    //画笔
    private Paint linePaint;
    private Paint bgColorPaint;
    private Paint alarmColorPaint;
    private Paint paceColorPaint;
    private TextPaint textPaint;
    private Paint middlePaint;
    private TextPaint dateAndTimePaint;
    //测量滑动状态
    private float mLastX;
    private VelocityTracker mVelocityTracker;
    /**
     * Drives flings in its own x coordinates starting at 0; computeScroll turns its x changes into
     * mMove.
     */
    private Scroller mScroller;
    /**
     * System minimum fling speed in px per second; a slower lift ends the gesture without a fling.
     */
    private int mMinVelocity;
    private OnValueChangeListener mListener;
    float textWidth = 0;//文字所占宽度
    int gap = 12;
    int indexWidth = 4;
    int indexTitleWidth = 24;
    int indexTitleHight = 10;
    int shadow = 6;
    /**
     * Distance between minor ticks, scaleUnit / perUnitCount; it stays 6 dp at every zoom level.
     */
    private float minUnitSize = 10;
    /**
     * Minor ticks per hour; pinch zoom steps it through 10, 40, 60 and 360.
     */
    public int perUnitCount = 10;
    /**
     * Hour width multiplier matched to perUnitCount in refreshView.
     */
    public float perUnit = 1;
    private boolean isNeedDrawableLeft;
    private boolean isNeedDrawableRight;
    /**
     * Time under the center line, derived on each draw from mValue and mMove; getTime is what
     * writes it into mCalendar.
     */
    private int hour;
    private int minute;
    private int second;
    /**
     * Fraction of the current hour already passed at the center line, from 0 up to 1.
     */
    private float offsetPercent;
    /**
     * Set after the date advances at forward midnight, so the advance happens once; cleared once
     * the hour is not 0.
     */
    private boolean isChange = false;
    /**
     * Cleared when drawScaleLine snaps the ruler, so minute and second are not recomputed from
     * mMove on later frames; set again when mMove goes negative.
     */
    public boolean isDraw = true;
    public int _isLoad = 0;
    /**
     * Half the view height, set in onLayout; shifts the recording bands up from the tick band.
     */
    private int videoTop = 70;
    /**
     * Recording intervals painted as bands; read only while drawing.
     */
    private List<RecordTimeBean> data;//录像数据

    final int NONE = 0;//初始状态
    final int DRAG = 1;//拖动
    final int ZOOM = 2;//缩放
    /**
     * Pinch distance at the last zoom step, used as the baseline for the next 30 px step.
     */
    float oldDist = 0;
    public float zoomBase = 1f;
    public final float maxZoom = 1.5f;
    public final float minZoom = 1f;
    public float change = 2;
    private int mode = NONE;
    /**
     * Pixels per hour, mLineDivider dp × density × perUnit; 180 at density 3 on the first zoom
     * level.
     */
    private float scaleUnit;
    /**
     * Date the ruler shows (and also the time, after getTime); may be the very object passed to
     * setCalendar.
     */
    private Calendar mCalendar;

    /**
     * 是否是手动改变时间
     */
    private boolean isChangeFromInSide;

    /**
     * Edges of the visible time range, mCalendar ± half the width in time; refreshed on each draw
     * that has records.
     */
    private Calendar leftCalendar;
    private Calendar rightCalendar;
    /**
     * Latest current time from isCurrentTime; it becomes mCalendar when the ruler snaps to it.
     */
    Calendar currentTime;

    public boolean isEnd;

    /**
     * Paints and scale values are fixed here. scaleUnit starts at the 10-ticks-per-hour level, so
     * at density 3 one hour is 180 px and one tick is 18 px.
     */
    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(getContext());
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        linePaint = new Paint();
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_3_color));

        bgColorPaint = new Paint();
        bgColorPaint.setStrokeWidth(2f);
        bgColorPaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_3_color));
        bgColorPaint.setAlpha(60);

        alarmColorPaint = new Paint();
        alarmColorPaint.setStrokeWidth(2f);
        alarmColorPaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.sd_move_line_color));
        alarmColorPaint.setAlpha(60);

        paceColorPaint = new Paint();
        paceColorPaint.setStrokeWidth(2f);
        paceColorPaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_red_2_color));
        paceColorPaint.setAlpha(60);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(mDensity * TEXT_SIZE);
        textPaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_3_color));

        dateAndTimePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        dateAndTimePaint.setTextSize(mDensity * 18);
        middlePaint = new Paint();
        scaleUnit = mLineDivider * mDensity * perUnit;
        minUnitSize = scaleUnit / perUnitCount;
        mCalendar = Calendar.getInstance();
        leftCalendar = Calendar.getInstance();
        rightCalendar = Calendar.getInstance();
        isDraw = true;
    }

    /**
     * Converts the minute and second within the hour into the pixel offset past the hour tick:
     * 30:00 with scaleUnit 180 gives 90. It needs scaleUnit, minute and second already set.
     */
    private void initOffSet() {
        mMove = ((minute * 60 + second) * scaleUnit) / 3600;
    }

    /**
     * Keeps the passed Calendar object itself, not a copy, so later set calls in this view
     * (getTime, midnight crossings, clamping) also change the caller's object. The hour goes into
     * mValue so that the hour tick and the offset describe the same time.
     */
    private void initDateAndTime(Calendar calendar) {
        mCalendar = calendar;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        mValue = hour;
        initOffSet();
    }

    /**
     * Ignored while the user drags or a fling runs, so an outside clock update cannot pull the
     * ruler away from the finger; drawScaleLine clears the flag first when it calls this itself.
     */
    public void setCalendar(Calendar calendar) {
        if (isChangeFromInSide) {
            return;
        }
        initDateAndTime(calendar);
        initOffSet();
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * Returns the hour index, which can briefly be -1 or 24 between a move and the next draw.
     */
    public float getValue() {
        return mValue;
    }

    /**
     * Caches the size and picks topLine from the height: at 200 px high, 200/4 - 10 = 40 > 30
     * gives 35, while exactly 30 keeps the last value.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mWidth = getWidth();
        mHeight = getHeight();
        videoTop = (int) (mHeight/2);
        if (mHeight / 4 - ITEM_MAX_HEIGHT < 30) {
            topLine = 25;
        } else if (mHeight / 4 - ITEM_MAX_HEIGHT > 30) {
            topLine = 35;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Bottom tick band y range and the top padding edge, recomputed on each draw.
     */
    float lineTop;
    float lineBottom;
    float lineTopBottom;
    String dateStr;
    /**
     * Lower end of the long top ticks; onLayout picks 25 or 35 from the height.
     */
    private int topLine = 30;
    /**
     * While this is 0, crossing midnight forward into a past day advances mCalendar's date; a
     * touch down resets a value of 1 to 0 when hour is past 0.
     */
    public int flag = 0;

    /**
     * The center line is drawn first, so the ticks and bands paint over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMiddleLine(canvas);
        drawScaleLine(canvas);
    }

    private void drawScaleLine(Canvas canvas) {
        canvas.save();
        // Both sides start enabled on each frame; once a side stops drawing, it stays off for the
        // rest of the frame.
        isNeedDrawableLeft = true;
        isNeedDrawableRight = true;

        this.lineBottom = mHeight - getPaddingBottom();
        this.lineTop = lineBottom - mDensity * ITEM_MAX_HEIGHT;
        this.lineTopBottom = getPaddingTop();

        // Recording bands are painted before the ticks so the ticks stay visible over them.
        if (null != data && data.size() > 0) {
            calulateDrawPosition(canvas);
        }

        //mValue表示小时
        if (mValue > 0) {
            // Wraps the hour index into a day: 25 becomes 1, and -1 becomes 23. Java's % keeps the
            // sign, hence the +24.
            mValue = mValue % 24;
        } else if (mValue < 0) {
            mValue = mValue % 24 + 24;
        }
        //根据偏移量计算当前小时及小时内的偏移比例
        if (mMove < 0) {
            // A negative mMove means the center lies before mValue's tick, so the time belongs to
            // the previous hour.
            isDraw = true;
            if (mValue == 0 && hour != 23) {
                // The center moved back across midnight, so the date steps back one day. The hour
                // != 23 test limits this to the first such frame, since hour becomes 23 just
                // below.
                mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) - 1);
            }
            hour = mValue - 1;
            if (hour == -1) {
                hour = 23;
                // _isLoad only goes from 0 to 1 here, the first time the ruler wraps back past
                // midnight.
                if (_isLoad == 0) {
                    _isLoad = 1;
                }
            }
            // mMove -45 with scaleUnit 180 gives -0.25 + 1 = 0.75, which is 45 minutes into hour
            // mValue - 1.
            offsetPercent = (mMove / scaleUnit) + 1;
        } else if (mMove >= 0) {
            // mMove 90 with scaleUnit 180 gives 0.5, which is 30 minutes into hour mValue.
            offsetPercent = (mMove / scaleUnit);
            hour = mValue;
            // At hour 0 the center has crossed midnight forward; isChange makes the steps below
            // run once per crossing.
            if (hour == 0 && !isChange) {

                Calendar today = Calendar.getInstance();
                // On today's date or later the ruler may not enter the next day, so it is pinned
                // to 23:59:59 of this date and redrawn. setCalendar needs isChangeFromInSide false
                // to accept it.
                if (getDay(mCalendar) >= getDay(today)) {

                    mCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    mCalendar.set(Calendar.MINUTE, 59);
                    mCalendar.set(Calendar.SECOND, 59);
                    isDraw = false;
                    isChangeFromInSide = false;
                    setCalendar(mCalendar);
                    return;
                }
                // An earlier day advances by one date, but only while flag is 0.
                if (flag == 0 && getDay(mCalendar) < getDay(today)) {
                    mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) + 1);
                    isChange = true;
                }
            }
        }
        if (hour != 0) {
            isChange = false;
        }

        // If mCalendar is now later than the current time, the ruler snaps to the current time and
        // this frame stops.
        if (isCurrentTime()) {
            isDraw = false;
            isChangeFromInSide = false;
            setCalendar(currentTime);
            return;
        }

        // After a snap, minute and second keep what setCalendar gave them until the center next
        // falls behind an hour tick.
        if (isDraw) {
            countMinAndSecond(offsetPercent);
        }

        // Each pass draws hour block i to the right and, for i > 0, block i to the left; the loop
        // ends once neither side drew.
        for (int i = 0; ; i++) {
            // Hour mValue + i's tick. With width 1080, mMove 90 and scaleUnit 180, hour mValue
            // sits at 450 and the next hour at 630.
            float startX = mWidth / 2 - mMove + scaleUnit * i;//开始位置
            // The right side stops at the first hour tick past the end padding, since later values
            // of i only move further right.
            if (isNeedDrawableRight && (startX + this.getPaddingEnd() < mWidth)) {
                canvas.drawLine(startX, lineTop - 5.0f, startX, lineBottom, linePaint);
                canvas.drawLine(startX, topLine, startX, lineTopBottom, linePaint);
                textWidth = Layout.getDesiredWidth(int2Str(mValue + i), textPaint);
                // Minor ticks are minUnitSize apart, 6 dp at every level: 60 dp / 10, or 2160 dp /
                // 360.
                for (int tempNum = 0; tempNum < perUnitCount; tempNum++) {
                    // At 360 ticks an hour each tick is 10 seconds. Every sixth tick is a minute,
                    // drawn long and labeled: every fifth minute as HH:MM and the others as MM.
                    // Tick 0 draws nothing because the hour tick covers it.
                    if (perUnitCount == 360 && tempNum % 6 == 0) {
                        if (tempNum > 0 && tempNum < perUnitCount) {
                            canvas.drawLine(minUnitSize * tempNum + startX, lineTop - 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                            canvas.drawLine(minUnitSize * tempNum + startX, topLine, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                            if ((tempNum / 6) % 5 == 0) {
                                canvas.drawText(int2Str4(mValue + i, tempNum / 6), minUnitSize * tempNum + startX - 50, lineTop - 50, textPaint);
                            } else {
                                canvas.drawText(int2Str3(mValue + i, tempNum / 6), minUnitSize * tempNum + startX - 20, lineTop - 50, textPaint);
                            }
                        }
                    } else if (perUnitCount != 360 && tempNum == (perUnitCount / 2)) {
                        // At the other levels only the middle (half-hour) tick is long, and it is
                        // labeled HH:30 when there are more than 10 ticks an hour.
                        canvas.drawLine(minUnitSize * tempNum + startX, lineTop - 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                        canvas.drawLine(minUnitSize * tempNum + startX, topLine, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                        if (perUnitCount > 10) {
                            canvas.drawText(int2Str2(mValue + i), minUnitSize * tempNum + startX - 35, lineTop - 50, textPaint);
                        }
                    } else {
                        // Minor ticks start 10 px lower at the bottom and end 10 px higher at the
                        // top than the long ones.
                        canvas.drawLine(minUnitSize * tempNum + startX, lineTop + 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                        canvas.drawLine(minUnitSize * tempNum + startX, topLine - 10, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                    }
                }
                // Hour label centered on its tick; int2Str wraps hours above 23 or below 0.
                canvas.drawText(int2Str(mValue + i), startX - textWidth / 2, lineTop - 50, textPaint);
            } else {
                isNeedDrawableRight = false;
            }
            if (i > 0) {
                // Hour mValue - i, i hours left of the current hour tick.
                startX = (mWidth / 2) - mMove - i * scaleUnit;//开始位置
                // The left side draws a fixed number of blocks instead of filling to the screen
                // edge: i = 1..3 at 10 ticks an hour, and i = 1..2 at 40, 60 and 360.
                int per = perUnitCount > 20 ? 3 : 4;
                if (isNeedDrawableLeft && i < per) {
                    canvas.drawLine(startX, lineTop - 5.0f, startX, lineBottom, linePaint);
                    canvas.drawLine(startX, topLine, startX, lineTopBottom, linePaint);
                    textWidth = Layout.getDesiredWidth(int2Str(mValue - i), textPaint);
                    for (int tempNum = 0; tempNum < perUnitCount; tempNum++) {
                        if (perUnitCount == 360 && tempNum % 6 == 0) {
                            if (tempNum > 0 && tempNum < perUnitCount) {
                                canvas.drawLine(minUnitSize * tempNum + startX, lineTop - 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                                canvas.drawLine(minUnitSize * tempNum + startX, topLine, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                                if ((tempNum / 6) % 5 == 0) {
                                    canvas.drawText(int2Str4(mValue - i, tempNum / 6), minUnitSize * tempNum + startX - 50, lineTop - 50, textPaint);
                                } else {
                                    canvas.drawText(int2Str3(mValue - i, tempNum / 6), minUnitSize * tempNum + startX - 20, lineTop - 50, textPaint);
                                }
                            }
                        } else if (perUnitCount != 360 && tempNum == (perUnitCount / 2)) {
                            canvas.drawLine(minUnitSize * tempNum + startX, lineTop - 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                            canvas.drawLine(minUnitSize * tempNum + startX, topLine, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                            if (perUnitCount > 10) {
                                canvas.drawText(int2Str2(mValue - i), minUnitSize * tempNum + startX - 35, lineTop - 50, textPaint);
                            }
                        } else {
                            canvas.drawLine(minUnitSize * tempNum + startX, lineTop + 5.0f, minUnitSize * tempNum + startX, lineBottom, linePaint);
                            canvas.drawLine(minUnitSize * tempNum + startX, topLine - 10, minUnitSize * tempNum + startX, lineTopBottom, linePaint);
                        }
                    }
                    canvas.drawText(int2Str(mValue - i), startX - textWidth / 2, lineTop - 50, textPaint);
                } else {
                    isNeedDrawableLeft = false;
                }

            }
            // Stops once both sides are done.
            if (!(isNeedDrawableLeft || isNeedDrawableRight)) {
                break;
            }
        }

        canvas.restore();
    }

    /**
     * @description 计算可见时间范围并绘制录像区域
     */
    private void calulateDrawPosition(Canvas canvas) {
        // countTime is half the width expressed in milliseconds: width 1080 and scaleUnit 180 give
        // 3 hours, or 10,800,000 ms.
        long countTime = (long) ((mWidth / 2) / scaleUnit * (3600 * 1000));
        long currentTimeMillis = mCalendar.getTimeInMillis();
        long min = currentTimeMillis - countTime;
        long max = currentTimeMillis + countTime;
        leftCalendar.setTimeInMillis(min);
        rightCalendar.setTimeInMillis(max);

        // Every record is passed on; drawBgColor skips those that start right of the view.
        for (int i = 0; i < data.size(); i++) {
            RecordTimeBean timeBean = data.get(i);
            drawBgColor(canvas, timeBean.startTime, timeBean.endTime, i, timeBean.type);
        }

    }

    /**
     * Maps both ends to x positions relative to mCalendar; the vertical span sits around videoTop
     * and is widened again in drawBgColorRect.
     */
    public void drawBgColor(Canvas canvas, Calendar formatTime, Calendar endFormatTime, int index, int type) {
        float start = getPositionByTime(formatTime);
        float end = getPositionByTime(endFormatTime);
        if(start <= mWidth) {
            drawBgColorRect(start, lineTop - videoTop - 20, end, lineBottom - videoTop + 10, canvas, type);
        }
    }

    /**
     * Types -1, 8 and 3 pick the plain, alarm and red paints, all at alpha 60 of 255; other types
     * draw nothing.
     */
    private void drawBgColorRect(float startX, float startY, float endX, float endY, Canvas canvas, int type) {
        if (type == -1) {
            canvas.drawRect(startX, startY - 50, endX, endY + 80, bgColorPaint);
        } else if (type == 8) {
            canvas.drawRect(startX, startY - 50, endX, endY + 80, alarmColorPaint);
        } else if (type == 3) {
            canvas.drawRect(startX, startY - 50, endX, endY + 80, paceColorPaint);
        }

    }

    /**
     * @description 根据日期求出日期所在进度条的位置
     * @param time
     * @return
     */
    public float getPositionByTime(Calendar time) {
        // x = mWidth/2 - (mCalendar - time) in hours × scaleUnit, with the same formula in both
        // branches. A time 30 minutes before mCalendar, with scaleUnit 180 and width 1080, lands
        // at 540 - 90 = 450; later times land right of center. mMove is not part of this.
        long timeDifference = mCalendar.getTimeInMillis() - time.getTimeInMillis();
        if (timeDifference >= 0) {
            return (float) ((mWidth / 2) - timeDifference * 1.0 / 3600 / 1000 * scaleUnit);
        } else {
            return (float) ((mWidth / 2) - timeDifference * 1.0 / 3600 / 1000 * scaleUnit);
        }
    }

    /**
     * Keeps the list itself; it is only read during drawing, and this method does not invalidate.
     */
    public void setTimeData(List<RecordTimeBean> timeDatas) {
        this.data = timeDatas;
    }

    /**
     * Refreshes currentTime from DateUtil.getCurrentDate() on every call and returns true when it
     * is earlier than mCalendar, meaning the ruler points into the future.
     */
    public boolean isCurrentTime() {
        Date date = DateUtil.getCurrentDate();
        currentTime = Calendar.getInstance();
        currentTime.setTime(date);
        int result = currentTime.compareTo(mCalendar);
        return result < 0;
    }

    /**
     * Draws mCalendar's date at y 50, ending 35 dp left of the center line; the width is measured
     * with textPaint.
     */
    private void drawDateText(Canvas canvas) {
        dateStr = date2DateStr(mCalendar.getTime());
        textWidth = Layout.getDesiredWidth(dateStr, textPaint);
        canvas.drawText(dateStr, mWidth / 2 - textWidth - mDensity * 35, 50, dateAndTimePaint);
    }

    /**
     * Writes the hour, minute and second under the center line into mCalendar before formatting,
     * so this call changes mCalendar and any Calendar passed to setCalendar.
     */
    public String getTime() {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        mCalendar.set(Calendar.SECOND, second);
        timeStr = date2timeStr(mCalendar.getTime());
        dateStr = date2DateStr(mCalendar.getTime());
        return dateStr + " " + timeStr;
    }

    public String getDate() {
        dateStr = date2DateStr(mCalendar.getTime());
        return dateStr;
    }

    String timeStr;

    /**
     * Turns an hour fraction into minutes and seconds: 0.5125 gives 1845 s, which is 30 minutes 45
     * seconds. Both are stored in the fields and also returned.
     */
    public int[] countMinAndSecond(float percent) {

        float absPercent = percent * 3600;
        minute = (int) (absPercent / 60);
        second = (int) (absPercent % 60);

        return new int[]{minute, second};
    }

    /**
     * Full-height line at mWidth/2, indexWidth px wide, marking the time that hour, minute and
     * second describe.
     */
    private void drawMiddleLine(Canvas canvas) {
        canvas.save();
        middlePaint.setStrokeWidth(indexWidth);
        middlePaint.setColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.style_blue_1_color));
        canvas.drawLine(mWidth / 2, 0, mWidth / 2, mHeight, middlePaint);
        canvas.restore();
    }


    /**
     * A single finger drags the ruler, a second finger switches to pinch zoom, and lift or cancel
     * starts a fling or reports the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nowX = (int) event.getX();
        // One tracker is obtained lazily and kept for all later gestures.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_UP:
                // Both branches do the same. countMoveEnd resets mLastX to 0 first because the
                // fling starts at scroller x 0 and computeScroll measures from mLastX; returning
                // here skips the mLastX = nowX below.
                if (mode == DRAG) {
                    countMoveEnd();
                    countVelocityTracker(event);
                    return false;
                }
                countMoveEnd();
                countVelocityTracker(event);
                return false;

            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;//默认模式属性值为NONE
                break;

            case MotionEvent.ACTION_DOWN:
                // Touching while hour is past 0 re-allows the forward midnight date advance.
                if (flag == 1 && hour > 0) {
                    flag = 0;
                }
                // Stops a running fling and marks the change as user driven, so setCalendar is
                // ignored until notifyChangeOver.
                mScroller.forceFinished(true);
                mLastX = nowX;
                isChangeFromInSide = true;
                if (event.getPointerCount() == 2) {
                    mode = ZOOM;
                } else if (event.getPointerCount() == 1) {
                    mode = DRAG;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM) {
                    float newDist = caluDist(event);
                    float changeLength = newDist - oldDist;

                    // Each pinch change of more than 30 px moves one zoom level: 10 → 40 → 60 →
                    // 360 ticks an hour when spreading, and the reverse when pinching; the ends
                    // stay put. oldDist moves only when a step fires, so slow pinches build up
                    // until they pass 30 px.
                    if (changeLength != 0 && Math.abs(changeLength) > 30) {
                        System.out.println("test:" + changeLength);
                        if (changeLength > 0) {

                            if (perUnitCount == 10) {
                                change = 2;
                                perUnitCount = 40;
                            } else if (perUnitCount == 40) {
                                change = 1.5f;
                                perUnitCount = 60;
                            } else if (perUnitCount == 60) {
                                change = 6;
                                perUnitCount = 360;
                            }
                            refreshView();
                        } else {
                            LogUtil.i(TAG, " 缩小ing");
                            if (perUnitCount == 360) {
                                change = 6;
                                perUnitCount = 60;
                            } else if (perUnitCount == 60) {
                                change = 1.5f;
                                perUnitCount = 40;
                            } else if (perUnitCount == 40) {
                                change = 2;
                                perUnitCount = 10;
                            }
                            refreshView();
                        }
                        oldDist = newDist;
                    }
                } else if (mode == DRAG) {
                    LogUtil.i(TAG, "== 单指 == ");
                    // A finger moving left (nowX smaller) makes mMove grow, so later times come
                    // under the center line.
                    mMove += (mLastX - nowX);
                    changeMoveAndValue();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                countMoveEnd();
                countVelocityTracker(event);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only if the two pointers are more than 10 px apart, and that
                // distance becomes the baseline for the 30 px steps.
                if (caluDist(event) > 10f) {
                    mode = ZOOM;
                    oldDist = caluDist(event);
                }
                break;
        }
        mLastX = nowX;
        return true;
    }

    /**
     * @description 双指缩放时刷新视图
     */
    public void refreshView() {
        // Maps the tick count to an hour width multiplier (10→1, 40→4, 60→6, 360→36). At density
        // 3, one hour is then 180, 720, 1080 or 6480 px, while the minor tick spacing stays 18 px.
        if (perUnitCount == 10) {
            perUnit = 1;
        }
        if (perUnitCount == 20) {
            perUnit = 2;
        }
        if (perUnitCount == 40) {
            perUnit = 4;
        }
        if (perUnitCount == 60) {
            perUnit = 6;
        }
        if (perUnitCount == 360) {
            perUnit = 36;
        }
        float oldScaleUnit = scaleUnit;
        scaleUnit = mLineDivider * mDensity * perUnit;
        LogUtil.i(TAG, "scaleUnit : " + scaleUnit);
        minUnitSize = scaleUnit / perUnitCount;
        mMove = mMove * scaleUnit / oldScaleUnit;
        // Re-folds mMove against the new hour width. mMove is rescaled first, so the pixel
        // offset changes while its time meaning stays the same.
        changeMoveAndValue();
    }

    /**
     * Distance in pixels between pointers 0 and 1; the event needs two pointers.
     */
    public float caluDist(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Moves whole hours from mMove into mValue, keeping mMove strictly between -scaleUnit and
     * scaleUnit. With scaleUnit 180, mMove 400 becomes mValue + 2 and mMove 40, and -200 becomes
     * mValue - 1 and -20. The cast truncates toward zero, so a negative remainder stays negative
     * and drawScaleLine reads it as the previous hour. Listeners are told and a redraw is posted
     * whenever mMove is non-zero.
     */
    private void changeMoveAndValue() {
        float tMove = mMove / scaleUnit;
        int tValue = (int) tMove;
        if (java.lang.Math.abs(tMove) > 0) {
            mValue = mValue + tValue;
            mMove -= tValue * scaleUnit;
            notifyValueChange();
            postInvalidate();
        }
    }

    /**
     * Velocity in px per second, capped at 1500. Above the system minimum a Scroller fling starts
     * at x 0 with no limits and computeScroll drives it; otherwise the gesture ends at once.
     */
    private void countVelocityTracker(MotionEvent event) {
        mVelocityTracker.computeCurrentVelocity(1000, 1500);//速度单位为每1000ms滑过的像素数，最大1500
        float xVelocity = mVelocityTracker.getXVelocity();//当前的速度
        LogUtil.i(TAG, "-- countVelocityTracker -- mMinVelocity : " + mMinVelocity + " , Math.abs(xVelocity) : " + Math.abs(xVelocity));
        if (Math.abs(xVelocity) > mMinVelocity) {
            LogUtil.i(TAG, "-- countVelocityTracker -- Math.abs(xVelocity) > mMinVelocity");
            mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        } else {
            LogUtil.i(TAG, "-- countVelocityTracker -- notifyChangeOver");
            notifyChangeOver();
        }
    }

    /**
     * Resets mLastX to 0, the Scroller's start x, so fling deltas line up, then reports the hour
     * and redraws.
     */
    private void countMoveEnd() {
        mLastX = 0;
        notifyValueChange();
        postInvalidate();
    }

    /**
     * Reports the hour index every time. The values -1 and 24 exist only between a move and the
     * next draw's wrap, and they signal a crossing into the previous or next day.
     */
    private void notifyValueChange() {
        if (null != mListener) {
            mListener.onValueChange(mValue);
        }
        if (null != mListener) {
            if (mValue == -1) {
                mListener.onRetreatDay();
            } else if (mValue == 24) {
                mListener.onAdvanceDay();
            }
        }
    }

    /**
     * Hands mCalendar over when the drag or fling has fully stopped, and lets setCalendar work
     * again.
     */
    private void notifyChangeOver() {
        if (null != mListener) {
            mListener.onValueChangeEnd(mCalendar);
        }
        isChangeFromInSide = false;
    }

    /**
     * Each fling frame adds the scroller's x delta to mMove, continuing the drag direction.
     * Reaching the final x ends the gesture with a report and notifyChangeOver.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                countMoveEnd();
                notifyChangeOver();
            } else {
                int nowX = mScroller.getCurrX();
                mMove += (mLastX - nowX);
                changeMoveAndValue();
                mLastX = nowX;
            }
        }
    }

    /**
     * Date part in yyyy-MM-dd, using the formatter from UTCTime.getDateFormat.
     */
    public String date2DateStr(Date date) {
        return UTCTime.getDateFormat("yyyy-MM-dd").format(date);
    }

    public String date2timeStr(Date date) {
        return UTCTime.getDateFormat("HH:mm:ss").format(date);
    }

    /**
     * Wraps any hour index into 0..23 and pads it to two digits: 25 gives "01:00", and -1 gives
     * "23:00".
     */
    public String int2Str(int current) {

        if (current > 0) {
            current = current % 24;
        } else if (current < 0) {
            current = current % 24 + 24;
        }

        String result = String.valueOf(current);
        if (result.length() == 1) {
            return "0" + result + ":00";
        } else if (result.length() == 2) {
            return result + ":00";
        } else {
            return "";
        }
    }

    /**
     * Same wrapping as int2Str with a :30 suffix, for the half-hour tick label.
     */
    public String int2Str2(int current) {

        if (current > 0) {
            current = current % 24;
        } else if (current < 0) {
            current = current % 24 + 24;
        }

        String result = String.valueOf(current);
        if (result.length() == 1) {
            return "0" + result + ":30";
        } else if (result.length() == 2) {
            return result + ":30";
        } else {
            return "";
        }
    }

    /**
     * Uses only the minute, zero-padded: 5 gives "05"; current is ignored.
     */
    public String int2Str3(int current, int min) {
        String result = String.valueOf(min);
        if (result.length() == 1) {
            return "0" + result;
        } else {
            return "" + result;
        }
    }

    /**
     * Wrapped hour and minute, both zero-padded: hour 25 with minute 5 gives "01:05".
     */
    public String int2Str4(int current, int min) {

        if (current > 0) {
            current = current % 24;
        } else if (current < 0) {
            current = current % 24 + 24;
        }
        String result = String.valueOf(current);
        String mi = String.valueOf(min);
        if (result.length() == 1) {
            if (mi.length() == 1) {
                return "0" + result + ":0" + mi;
            } else {
                return "0" + result + ":" + mi;
            }
        } else if (result.length() == 2) {
            if (mi.length() == 1) {
                return result + ":0" + mi;
            } else {
                return result + ":" + mi;
            }
        } else {
            return "";
        }
    }

    private long getDay(Calendar calendar) {
        // Whole days since the epoch in local time, by integer division, so two times on the
        // same local date give the same value.
        return (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60 * 24);
    }

    /**
     * onValueChange gets the hour index after every move, and onAdvanceDay or onRetreatDay fires
     * when it reaches 24 or -1. onValueChangeEnd gets the view's own Calendar once a gesture has
     * settled.
     */
    public interface OnValueChangeListener {

        public void onValueChange(float value);

        //拖拽后完全停下时回调
        public void onValueChangeEnd(Calendar mCalendar);

        public void onAdvanceDay();

        public void onRetreatDay();

    }


}
