/*
 * Draws a one-day timeline: a row of time labels across the top, then one or two horizontal bars
 * on which time ranges are painted as coloured blocks. initView reads colours and sizes from XML
 * attributes, builds the paints and fills the five label strings. setTimes turns schedule beans
 * into TimeBean entries holding seconds since midnight via parseToLongTime, then schedules a
 * redraw. onMeasure fixes the view height from the label text height and bar sizes, and stores the
 * text bounds in lRect, which every draw method reads. onDraw picks the single-bar or two-bar
 * layout by whether topMargin is zero.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dev.config.bean.SetWorkModeBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TimeBarView extends View {

    private String TAG = TimeBarView.class.getSimpleName();

    /**
     * Label strings that onDrawScaleView spreads evenly across the width; filled once in initView.
     */
    private List<String> timeScales = new ArrayList<>();//文字刻度
    /**
     * Blocks to draw, with start and end in seconds of the day; each setTimes call replaces the
     * whole list.
     */
    private List<TimeBean> timeBeans = new ArrayList<>();//时间块

    private int mViewWidth = 0;
    /**
     * Both are set in onMeasure; mViewHeight is then overwritten with the computed height that
     * also goes into the layout params, and the draw methods use it as the bottom of the bars.
     */
    private int mViewHeight = 0;//view 实际宽高

    /**
     * Seconds in a day (86400); a block's x is width × seconds / WidthRatio, so 12:00 (43200 s)
     * lands at half the width.
     */
    private long WidthRatio = 60 * 60 * 24;
    /**
     * Count of evenly spaced divider positions; the first and last are skipped, so 5 gives three
     * dividers at 1/4, 1/2 and 3/4 of the width.
     */
    private int blockCount = 5;//坐标

    /**
     * Gap between the two bars; zero selects the single-bar layout, and any value above zero
     * selects the two-bar layout and a taller measured height.
     */
    private int topMargin = 0;
    private int timeHeight = (int) dp2px(4f); //一个时间块的高度
    /**
     * Gap between the label row and the first bar; bars start at the text height plus this value.
     */
    private int marginTopToText = (int) dp2px(10f);

    /* 默认颜色 */
    int cardBgColor = 0xffcccccc;//背景卡片颜色
    int scaleBgColor = 0;//上方刻度背景
    int timeColor = 0xffff0000;//时间块底色
    int timeColor2 = 0xffffba57;//时间块底色2
    int timeScaleColor = 0xffffffff; //刻度线颜色
    /**
     * Only the timeScale paint uses this colour, and that paint measures text in onMeasure but
     * draws nothing.
     */
    int scaleColor = 0xffffffff;//文字刻度颜色
    int scaleTextColor = 0xff666666;//文字刻度颜色
    float textSize = dp2px(13);//设置文字的大小

    /*画笔*/
    Paint cardBgdPaint;
    Paint scaleBgdPaint;

    Paint timePaint;
    Paint timePaint2;
    Paint timeScalePaint;
    /**
     * Measures "23:59" in onMeasure; its text size matches scaleTextPaint, so the bounds match the
     * drawn labels.
     */
    Paint timeScale;
    Paint scaleTextPaint;


    public TimeBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * When attributes are given, reads each one by index into the styleable array and keeps the
     * field default for any that is absent, then builds one Paint per colour. onMeasure needs the
     * timeScale paint built here.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeBarView);
            cardBgColor = typedArray.getColor(1, cardBgColor);
            scaleBgColor = typedArray.getColor(3, scaleBgColor);
            timeColor = typedArray.getColor(6, timeColor);
            timeColor2 = typedArray.getColor(7, timeColor2);
            scaleTextColor = typedArray.getColor(5, scaleTextColor);
            timeScaleColor = typedArray.getColor(4, timeScaleColor);
            textSize = typedArray.getDimensionPixelSize(0, (int) textSize);
            // topMargin falls back to 0, so a layout without this attribute gets the single-bar
            // layout.
            topMargin = typedArray.getDimensionPixelSize(9, 0);
            timeHeight = typedArray.getDimensionPixelSize(8, timeHeight);
            marginTopToText = typedArray.getDimensionPixelSize(2, marginTopToText);
        }

        cardBgdPaint = new Paint();
        cardBgdPaint.setColor(cardBgColor);
        cardBgdPaint.setStyle(Paint.Style.FILL); // 充满

        scaleBgdPaint = new Paint();
        scaleBgdPaint.setColor(scaleBgColor);
        scaleBgdPaint.setStyle(Paint.Style.FILL); // 充满

        timePaint = new Paint();
        timePaint.setColor(timeColor);
        timePaint.setStyle(Paint.Style.FILL); // 充满
        timePaint.setStrokeJoin(Paint.Join.ROUND); //全部弯曲处理，
        timePaint.setStrokeCap(Paint.Cap.ROUND);
        timePaint.setAntiAlias(true);

        timePaint2 = new Paint();
        timePaint2.setColor(timeColor2);
        timePaint2.setStyle(Paint.Style.FILL); // 充满
        timePaint2.setStrokeJoin(Paint.Join.ROUND); //全部弯曲处理，
        timePaint2.setStrokeCap(Paint.Cap.ROUND);
        timePaint2.setAntiAlias(true);

        timeScalePaint = new Paint();
        timeScalePaint.setColor(timeScaleColor);
        timeScalePaint.setStyle(Paint.Style.FILL); // 充满
        timeScalePaint.setStrokeJoin(Paint.Join.ROUND); //全部弯曲处理，
        timeScalePaint.setStrokeCap(Paint.Cap.ROUND);
        timeScalePaint.setAntiAlias(true);

        scaleTextPaint = new Paint();
        scaleTextPaint.setColor(scaleTextColor);
        scaleTextPaint.setStyle(Paint.Style.FILL); // 充满
        scaleTextPaint.setTextSize(textSize);
        scaleTextPaint.setStrokeJoin(Paint.Join.ROUND); //全部弯曲处理，
        scaleTextPaint.setStrokeCap(Paint.Cap.ROUND);
        scaleTextPaint.setAntiAlias(true);

        timeScale = new Paint();
        timeScale.setColor(scaleColor);
        timeScale.setStyle(Paint.Style.FILL); // 充满
        timeScale.setTextSize(textSize);
        timeScale.setStrokeJoin(Paint.Join.ROUND); //全部弯曲处理，
        timeScale.setStrokeCap(Paint.Cap.ROUND);
        timeScale.setAntiAlias(true);


        // Five labels placed at the same fractions of the width (0, 1/4, 1/2, 3/4, 1) as the
        // blockCount divider positions.
        timeScales.add("00:00");
        timeScales.add("06:00");
        timeScales.add("12:00");
        timeScales.add("18:00");
        timeScales.add("23:59");

    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private float dp2px(float dpValue) {
        // Multiplies by display density and adds 0.5 for rounding; e.g. 4 dp at density 2.75 gives
        // 11.5, which callers cast down to 11. scale2, the sp conversion, is only logged. Field
        // initializers call this, which works because they run after super() has set the context.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        final float scale2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue, getResources().getDisplayMetrics());
        Log.i(TAG, "scale : " + scale + " , scale2 : " + scale2);
        return dpValue * scale + 0.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size from the specs; the height is then recomputed below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();

        // lRect.height() becomes the label-row height that every draw method offsets from, and its
        // width and left place the labels.
        lRect = new Rect();
        timeScale.getTextBounds("23:59", 0, "23:59".length(), lRect);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // With a gap, two bars are stacked: e.g. text 30 + spacing 26 + 2 × bar 10 + gap 8 = 84
        // px; otherwise text + spacing + one bar.
        if (topMargin > 0) {
            mViewHeight = lRect.height() + marginTopToText + timeHeight * 2 + topMargin;
        } else {
            mViewHeight = lRect.height() + marginTopToText + timeHeight + topMargin;
        }
        layoutParams.height = mViewHeight;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i(TAG, "== onLayout ==");
    }

    Rect lRect; // 返回包围整个字符串的最小的一个Rect区域

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawScaleView(canvas);
        // Zero topMargin draws one bar holding every block; any other value draws two bars split
        // by alarm type.
        if (topMargin == 0) {
            onDrawTimeView(canvas);
        } else onDraMultipleTimeView(canvas);
    }

    /**
     * Bar 1 runs from below the labels down by timeHeight; bar 2 starts topMargin lower and runs
     * to mViewHeight. Type 3 fills both bars, type 1 only the first, type 2 only the second; any
     * other type, including the 0 that setTimes assigns, draws nothing here.
     */
    private void onDraMultipleTimeView(Canvas canvas) {
        float top1 = lRect.height() + marginTopToText;
        float bottom1 = lRect.height() + marginTopToText + timeHeight;

        float top2 = bottom1 + topMargin;
        float bottom2 = mViewHeight;
        canvas.drawRect(0, top1, mViewWidth, bottom1, cardBgdPaint);
        canvas.drawRect(0, top2, mViewWidth, bottom2, cardBgdPaint);
        for (TimeBean timeBean : timeBeans) {
            // Maps seconds to pixels, e.g. width 1080 and start 06:30 (23400 s) gives x = 1080 ×
            // 23400 / 86400 = 292.5.
            float left = (float) mViewWidth * timeBean.getStartTime() / WidthRatio;

            float right = (float) mViewWidth * timeBean.getEndTime() / WidthRatio;
            // Ranges under one pixel, including equal or reversed start and end, are widened to
            // one pixel so they still show.
            if (right - left < 1) {
                right = left + 1;
            }
            if (timeBean.getAlarmType() == 3) {
                canvas.drawRect(left, top1, right, bottom1, timePaint);
                canvas.drawRect(left, top2, right, bottom2, timePaint2);
            } else if (timeBean.getAlarmType() == 1) {
                canvas.drawRect(left, top1, right, bottom1, timePaint);
            } else if (timeBean.getAlarmType() == 2) {
                canvas.drawRect(left, top2, right, bottom2, timePaint2);
            }
        }

        // Two-pixel dividers at i × width / (blockCount − 1), skipping both edges; width 1080
        // gives x = 270, 540 and 810. They are drawn after the blocks so they sit on top.
        for (int i = 0; i < blockCount; i++) {
            float left = mViewWidth / (float) (blockCount - 1) * i;
            if (i != 0 && i != (blockCount - 1)) {
                canvas.drawRect(left, top1, left + 2, bottom1, timeScalePaint);
                canvas.drawRect(left, top2, left + 2, bottom2, timeScalePaint);
            }
        }

    }

    /**
     * Single-bar layout: one background bar from below the labels to the bottom, every block
     * painted with timePaint whatever its alarm type, then the same dividers as the two-bar
     * layout.
     */
    private void onDrawTimeView(Canvas canvas) {
        canvas.drawRect(0, lRect.height() + marginTopToText, mViewWidth, mViewHeight, cardBgdPaint);

        for (TimeBean timeBean : timeBeans) {
            float left = (float) mViewWidth * timeBean.getStartTime() / WidthRatio;
            float right = (float) mViewWidth * timeBean.getEndTime() / WidthRatio;
            if (right - left < 1) {
                right = left + 1;
            }
            canvas.drawRect(left, lRect.height() + marginTopToText, right, mViewHeight, timePaint);

        }
        for (int i = 0; i < blockCount; i++) {
            float left = mViewWidth / (float) (blockCount - 1) * i;
            if (i != 0 && i != (blockCount - 1)) {
                canvas.drawRect(left, lRect.height() + marginTopToText, left + 2, mViewHeight, timeScalePaint);
            }
        }
    }

    private void onDrawScaleView(Canvas canvas) {
        // Background strip exactly as tall as the label text; with the default colour 0 it is
        // fully transparent.
        canvas.drawRect(0, 0, mViewWidth, (float) lRect.height(), scaleBgdPaint);
        for (int i = 0; i < timeScales.size(); i++) {
            // x of this label's tick position, i × width / (label count − 1).
            float height = mViewWidth / (float) (timeScales.size() - 1) * i;
            float x = 0;
            // First label starts 4 px in, the last is right-aligned to the edge and the middle
            // ones are centred on their tick, all using the width of "23:59" rather than each
            // string's own width.
            if (i == 0) {
                x = 4;
            } else {
                x = (height - (i == (timeScales.size() - 1) ? lRect.width() : lRect.width() / 2));

            }
            // Subtracting lRect.left and using −lRect.top as the baseline puts the text's top at y
            // = 0 and its left edge at x.
            canvas.drawText(timeScales.get(i), x - lRect.left, -lRect.top, scaleTextPaint);
        }
    }

    /**
     * Clears the old blocks even on null or empty input, so either empties the bar. Entries
     * missing a start or end are skipped, and every new block gets alarm type 0.
     */
    public void setTimes(List<TimeScheduleBean> timeBeans) {
        this.timeBeans.clear();

        if (timeBeans != null && timeBeans.size() > 0) {

            for (TimeScheduleBean timeBean : timeBeans) {
                if (!TextUtils.isEmpty(timeBean.getStartTime()) && !TextUtils.isEmpty(timeBean.getEndTime())) {
                    TimeBean bean = new TimeBean(0, parseToLongTime(timeBean.getStartTime()), parseToLongTime(timeBean.getEndTime()));
                    this.timeBeans.add(bean);
                }
            }
        }
        // postInvalidate queues a redraw and may be called from any thread.
        postInvalidate();
    }

    /**
     * Same conversion as the list overload, taking entries from the plan's day schedule; a null
     * plan or schedule just clears the bar.
     */
    public void setTimes(SetWorkModeBean.WeekPlanBean weekPlanBean) {
        this.timeBeans.clear();

        if (weekPlanBean != null && weekPlanBean.getDaysSchedule() != null) {

            for (TimeScheduleBean timeBean : weekPlanBean.getDaysSchedule()) {
                if (!TextUtils.isEmpty(timeBean.getStartTime()) && !TextUtils.isEmpty(timeBean.getEndTime())) {
                    TimeBean bean = new TimeBean(0, parseToLongTime(timeBean.getStartTime()), parseToLongTime(timeBean.getEndTime()));
                    this.timeBeans.add(bean);
                }
            }
        }
        postInvalidate();
    }

    /**
     * 帕尔斯 时间条
     *
     * @param time 4 00:01-00:33
     */
    private TimeBean parseToTimeBean(String time) {
        // Expects "<type> <start>-<end>"; the example above gives type 4, start 60 s and end 1980
        // s. Returns null without a space or a dash, and a non-numeric type makes Integer.valueOf
        // throw NumberFormatException.
        TimeBean timeBean = null;

        String[] split = time.split(" ");
        if (split != null && split.length > 1) {
            int alarmType = Integer.valueOf(split[0]);

            String[] times2 = split[1].split("-");
            if (times2 != null && times2.length > 1) {
                timeBean = new TimeBean(alarmType, parseToLongTime(times2[0]), parseToLongTime(times2[1]));
            }
        }
        return timeBean;
    }

    /**
     * 解析时间
     */
    private long parseToLongTime(String time) {
        // Returns seconds since midnight from "H:m:s" or "H:m". A non-numeric part adds nothing,
        // and empty input or any other number of parts returns 0. E.g. "08:15" → 8 × 3600 + 15 ×
        // 60 = 29700, "08:15:30" → 29730. Values past 23:59 are not clamped.
        long allTime = 0;
        LogUtil.i(TAG, "parseToLongTime() : " + time);
        if (TextUtils.isEmpty(time)) {
            return allTime;
        }
        String[] split = time.split(":");
        if (split.length == 3) {
            String hourStr = split[0];
            String minuteStr = split[1];
            String secondStr = split[2];
            if (isNumber((hourStr))) {
                allTime += Integer.valueOf(hourStr) * 60 * 60;
            }
            if (isNumber((minuteStr))) {
                allTime += Integer.valueOf(minuteStr) * 60;
            }
            if (isNumber(secondStr)) {
                allTime += Integer.valueOf(secondStr);
            }
        } else if (split.length == 2) {
            String hourStr = split[0];
            String minuteStr = split[1];
            if (isNumber((hourStr))) {
                allTime += Integer.valueOf(hourStr) * 60 * 60;
            }
            if (isNumber((minuteStr))) {
                allTime += Integer.valueOf(minuteStr) * 60;
            }
        }
        return allTime;
    }

    private boolean isNumber(String str) {
        // The whole string must be digits 0–9, so signs, spaces and the empty string fail.
        return Pattern.matches("\\d+", str);
    }

    /**
     * One drawable range; start and end are seconds of the day, and alarmType picks the bar in the
     * two-bar layout.
     */
    static class TimeBean {
        int alarmType;

        long endTime; // 结束
        long startTime;

        public TimeBean(int alarmType, long startTime, long endTime) {
            this.alarmType = alarmType;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }


        public long getStartTime() {
            return startTime;
        }

        public int getAlarmType() {
            return alarmType;
        }
    }
}
