// Stand-in for com.kongqw.rockerlibrary.view.RockerView (joystick view, not served).
package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round joystick: the knob follows the finger inside the base circle and the direction of the
 * knob from the centre is reported. Inside the middle fifth of the radius the direction is
 * DIRECTION_CENTER.
 */
public class RockerView extends View {

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    /** DIRECTION_8: eight 45° sectors. DIRECTION_4_ROTATE_45: up, down, left, right, each a 90° sector. */
    public enum DirectionMode {
        DIRECTION_8, DIRECTION_4_ROTATE_45
    }

    /** CALL_BACK_MODE_MOVE reports every move; CALL_BACK_MODE_STATE_CHANGE only a new direction. */
    public enum CallBackMode {
        CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private OnShakeListener listener;
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    private float knobX = Float.NaN;
    private float knobY = Float.NaN;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaint.setColor(Color.argb(0x40, 0xff, 0xff, 0xff));
        knobPaint.setColor(Color.argb(0xc0, 0xff, 0xff, 0xff));
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        this.directionMode = mode;
        this.listener = listener;
    }

    public void setCallBackMode(CallBackMode mode) {
        this.callBackMode = mode;
    }

    /** Puts the knob back in the centre. */
    public void resetInvalidate() {
        knobX = Float.NaN;
        knobY = Float.NaN;
        lastDirection = Direction.DIRECTION_CENTER;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, basePaint);
        float kx = Float.isNaN(knobX) ? cx : knobX;
        float ky = Float.isNaN(knobY) ? cy : knobY;
        canvas.drawCircle(kx, ky, r / 3f, knobPaint);
    }

    /** The direction of a point given relative to the centre (y grows downwards). */
    Direction directionOf(float dx, float dy) {
        float r = radius();
        if (Math.hypot(dx, dy) < r / 5f) {
            return Direction.DIRECTION_CENTER;
        }
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        if (directionMode == DirectionMode.DIRECTION_4_ROTATE_45) {
            if (angle >= 45 && angle < 135) {
                return Direction.DIRECTION_UP;
            } else if (angle >= 135 && angle < 225) {
                return Direction.DIRECTION_LEFT;
            } else if (angle >= 225 && angle < 315) {
                return Direction.DIRECTION_DOWN;
            }
            return Direction.DIRECTION_RIGHT;
        }
        Direction[] sectors = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP,
                Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT,
                Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};
        return sectors[(int) (((angle + 22.5) % 360) / 45)];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastDirection = Direction.DIRECTION_CENTER;
                if (listener != null) {
                    listener.onStart();
                }
                // fall through: the press point moves the knob too
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                float r = radius();
                double dist = Math.hypot(dx, dy);
                if (dist > r && dist > 0) {
                    dx = (float) (dx * r / dist);
                    dy = (float) (dy * r / dist);
                }
                knobX = cx + dx;
                knobY = cy + dy;
                invalidate();
                Direction direction = directionOf(dx, dy);
                if (listener != null && (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || direction != lastDirection)) {
                    listener.direction(direction);
                }
                lastDirection = direction;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetInvalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
