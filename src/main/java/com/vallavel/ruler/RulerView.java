/*
 * Pins currentTimeMillis to the horizontal centre and derives every other x from it at a fixed
 * millisPerPx. Drags call moveBy directly, and a fast release starts the OverScroller;
 * computeScroll then feeds each frame's delta to the same moveBy. So the clamp to now and all
 * moving callbacks live in one place. moveFinish then sends one closing isMaxTime or
 * onBarMoveFinish when the drag, fling or cancel ends. onDraw reads the volatile time and slot
 * list once into locals, so each frame draws one snapshot.
 */
package com.vallavel.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：回放时间刻度尺
 * A horizontal time scale. The time under the fixed centre line is the selected time; dragging or
 * flinging the scale moves it, never past now. Recorded sections (TimeSlot) are drawn as bars, and
 * a drag that crosses midnight reports the day change to the OnBarMoveListener.
 */
public class RulerView extends View {
    // 每小格10分钟，每大格1小时
    private static final long MINOR_MILLIS = 10 * 60 * 1000L;
    /**
     * Every sixth minor tick counted from a midnight is a whole hour, and it gets the long tick
     * and a label.
     */
    private static final int MINORS_PER_HOUR = 6;

    private final float minorSpacing;
    private final float millisPerPx;
    private final int defaultHeight;
    private final float centreLineWidth;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slotPaint = new Paint();
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat labelFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Read once per frame in onDraw; both writers, setCurrentTimeMillis and moveBy, keep it at or
     * below the wall clock.
     */
    private volatile long currentTimeMillis = System.currentTimeMillis();
    /**
     * Midnight of the day under the centre line; moveBy compares each new time against it to
     * detect a crossing.
     */
    private long dayStart = DateUtils.getTodayStart(currentTimeMillis);
    private volatile List<TimeSlot> timeSlots;
    private OnBarMoveListener onBarMoveListener;

    private float lastTouchX;
    /**
     * Becomes true only once the finger has moved touchSlop since ACTION_DOWN; both moving and
     * flinging require it.
     */
    private boolean dragging;
    /**
     * Set when ACTION_UP starts a fling; computeScroll returns at once unless it is true.
     */
    private boolean flinging;
    private int lastFlingX;
    // A drag or fling moved the time and its end has not been reported yet.
    private boolean moved;
    // The last move was stopped at now.
    private boolean reachedMax;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minorSpacing = dp(12);
        // Example: 12 dp at density 2 is 24 px, so 600000 ms / 24 = 25000 ms per px, and a 1 px
        // drag moves the time by 25 s.
        millisPerPx = MINOR_MILLIS / minorSpacing;
        defaultHeight = (int) dp(60);
        centreLineWidth = dp(2);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);

        scalePaint.setColor(Color.parseColor("#999999"));
        scalePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        slotPaint.setColor(Color.parseColor("#8033A1FF"));
        centrePaint.setColor(Color.parseColor("#FF5A00"));
        centrePaint.setStrokeWidth(centreLineWidth);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.onBarMoveListener = listener;
    }

    /**
     * Moves the scale so that time stands under the centre line. A time after now is held at now
     * and reported by isMaxTime. Day changes made here are not reported: the caller knows them.
     */
    public void setCurrentTimeMillis(long time) {
        long max = System.currentTimeMillis();
        boolean overMax = time > max;
        currentTimeMillis = overMax ? max : time;
        // Resetting dayStart to the new day means the next drag does not report this jump as a day
        // crossing.
        dayStart = DateUtils.getTodayStart(currentTimeMillis);
        postInvalidate();
        if (overMax && onBarMoveListener != null) {
            onBarMoveListener.isMaxTime(currentTimeMillis);
        }
    }

    /** The recorded sections to draw; null or an empty list clears them. The list is copied. */
    public void setVedioTimeSlot(List<TimeSlot> slots) {
        timeSlots = slots == null ? null : new ArrayList<>(slots);
        postInvalidate();
    }

    public List<TimeSlot> getVedioTimeSlot() {
        return timeSlots;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent. Height is defaultHeight under UNSPECIFIED, min(defaultHeight,
        // limit) under AT_MOST, and the exact size under EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centreX = width / 2f;
        long current = currentTimeMillis;
        // Half the width's worth of time lies each side of current: 1080 px at 25000 ms per px
        // gives 540 × 25000 ms, which is 3 h 45 min each way.
        long leftTime = current - (long) (centreX * millisPerPx);
        long rightTime = current + (long) (centreX * millisPerPx);

        // 录像片段
        List<TimeSlot> slots = timeSlots;
        if (slots != null) {
            for (TimeSlot slot : slots) {
                // Null entries and sections wholly outside the window are skipped; the rest are
                // clipped to the window before conversion to x.
                if (slot == null || slot.getEndTime() < leftTime || slot.getStartTime() > rightTime) {
                    continue;
                }
                float left = timeToX(Math.max(slot.getStartTime(), leftTime), current, centreX);
                float right = timeToX(Math.min(slot.getEndTime(), rightTime), current, centreX);
                // A section narrower than a pixel is still drawn 1 px wide.
                canvas.drawRect(left, 0, Math.max(right, left + 1), height, slotPaint);
            }
        }

        // 刻度：从左边那天的0点起每10分钟一格，整点标时间
        float minorHeight = height / 6f;
        float majorHeight = height / 3f;
        float textY = majorHeight + textPaint.getTextSize() + dp(2);
        // Walking from the left edge's midnight makes count a multiple of 6 exactly on whole
        // hours. Example: leftTime 01:25 takes 9 steps to reach 01:30, so count 9 is minor, and
        // 02:00 at count 12 is major.
        long tick = DateUtils.getTodayStart(leftTime);
        int count = 0;
        while (tick < leftTime) {
            tick += MINOR_MILLIS;
            count++;
        }
        for (; tick <= rightTime; tick += MINOR_MILLIS, count++) {
            float x = timeToX(tick, current, centreX);
            boolean major = count % MINORS_PER_HOUR == 0;
            canvas.drawLine(x, 0, x, major ? majorHeight : minorHeight, scalePaint);
            if (major) {
                canvas.drawText(labelFormat.format(new Date(tick)), x, textY, textPaint);
            }
        }
        canvas.drawLine(0, 0, width, 0, scalePaint);

        // 中间刻线
        canvas.drawLine(centreX, 0, centreX, height, centrePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture: it is obtained at the first event and recycled by
        // releaseVelocityTracker on UP or CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling; its end is reported when the finger lifts.
                if (flinging) {
                    flinging = false;
                    scroller.forceFinished(true);
                }
                lastTouchX = event.getX();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                if (!dragging && Math.abs(dx) < touchSlop) {
                    return true;
                }
                dragging = true;
                // lastTouchX moves only once dragging has started, so the first applied step
                // includes the whole slop distance.
                lastTouchX = event.getX();
                // Moving the finger right brings earlier times under the centre line.
                moveBy(-dx);
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                // A tap, a slow release or a drag already stopped at now does not fling; any move
                // made so far is then reported at once.
                if (dragging && Math.abs(velocityX) > minFlingVelocity && !reachedMax) {
                    flinging = true;
                    lastFlingX = 0;
                    // The fling is unbounded in x. The velocity is negated like -dx in MOVE, and
                    // computeScroll turns the scroller's x steps into moveBy calls.
                    scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    postInvalidateOnAnimation();
                } else if (moved) {
                    moveFinish();
                }
                dragging = false;
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (moved) {
                    moveFinish();
                }
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // View calls computeScroll on each draw, so this flag keeps redraws with other causes from
        // acting.
        if (!flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            moveBy(x - lastFlingX);
            lastFlingX = x;
            // A fling that hits now stops immediately instead of running on against the clamp.
            if (!reachedMax && !scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
            scroller.forceFinished(true);
        }
        // Reached when the scroller has finished or was stopped; moveFinish clears moved, so the
        // end is reported only once.
        flinging = false;
        if (moved) {
            moveFinish();
        }
    }

    /**
     * Shifts the time by px pixels, with positive meaning later, clamped to now; a step that
     * changes nothing returns before any callback or redraw.
     */
    private void moveBy(float px) {
        long max = System.currentTimeMillis();
        long time = currentTimeMillis + (long) (px * millisPerPx);
        reachedMax = time >= max;
        if (reachedMax) {
            time = max;
        }
        if (time == currentTimeMillis) {
            return;
        }
        currentTimeMillis = time;
        moved = true;
        if (onBarMoveListener != null) {
            onBarMoveListener.onBarMoving(true, time);
        }
        long newDayStart = DateUtils.getTodayStart(time);
        if (newDayStart != dayStart) {
            // One callback per call however many days were skipped; only the direction is
            // reported.
            boolean toEarlierDay = newDayStart < dayStart;
            dayStart = newDayStart;
            if (onBarMoveListener != null) {
                if (toEarlierDay) {
                    onBarMoveListener.onMoveExceedStartTime();
                } else {
                    onBarMoveListener.onMoveExceedEndTime();
                }
            }
        }
        invalidate();
    }

    /**
     * moved is cleared even without a listener, so a listener set later never gets a stale end.
     */
    private void moveFinish() {
        moved = false;
        if (onBarMoveListener == null) {
            return;
        }
        if (reachedMax) {
            onBarMoveListener.isMaxTime(currentTimeMillis);
        } else {
            onBarMoveListener.onBarMoveFinish(currentTimeMillis);
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Inverse of the window maths in onDraw: 25000 ms after current at 25000 ms per px is 1 px
     * right of centre. Earlier times go left, possibly below 0.
     */
    private float timeToX(long time, long current, float centreX) {
        return centreX + (time - current) / millisPerPx;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
