/*
 * Draws a battery icon: a white outline body, a small filled terminal on the right, and a fill bar
 * whose width follows the charge level. setPower clamps the level to 0-100 and requests a redraw;
 * onDraw derives all sizes from the current view size.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电池电量图标：外框加电量条，充电时绿色，电量低（<=20）时红色
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power, boolean charging) {
        this.power = Math.max(0, Math.min(100, power));
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the height but at least one pixel; the terminal takes a tenth
        // of the width.
        float stroke = Math.max(1, getHeight() / 10f);
        float headWidth = getWidth() / 10f;
        float bodyRight = getWidth() - headWidth - stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        rect.set(stroke / 2, stroke / 2, bodyRight, getHeight() - stroke / 2);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        // Charging wins over low charge: a charging battery at 10 is green, not red.
        paint.setColor(charging ? Color.GREEN : power <= 20 ? Color.RED : Color.WHITE);
        float inner = stroke * 1.5f;
        float full = bodyRight - inner * 2;
        // For a 100 x 40 view: stroke 4, terminal 10, bodyRight 88, inner 6, full 76; at power 50
        // the bar spans x 6 to 44.
        rect.set(inner, inner, inner + full * power / 100f, getHeight() - inner);
        canvas.drawRect(rect, paint);
    }
}
