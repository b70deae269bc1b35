/*
 * Draws a bar chart with one bar per x label, each bar sized as a share of a fixed maximum and
 * drawn over a full-height background bar, with ten y tick labels and optional value text. The
 * constructor copies the data and builds the y labels once. Each onDraw then recomputes the layout
 * from the view's current size through init, and every drawing helper maps values to pixels
 * through toY using the origin and tick sizes that init stores.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HisogramoneView extends View {
    // Y轴刻度
    private String[] yLabel;
    // X轴刻度
    private String[] xLabel;

    private Paint paintCoordinate;
    private Paint paintRectF;
    private Paint paintValue;
    private Paint paintAxes;

    private int xPoint;// 坐标系原点的x坐标
    private int yPoint;// 坐标系原点的y坐标
    private int xScale;// X轴每个刻度的像素数
    private int yScale;// Y轴每个刻度的像素数
    private int margin = 40;
    private int marginX = 20;

    private List<Float> dataList = new ArrayList<>();
    private int maxValue = 100;
    private boolean showValue;
    private String unit = "";

    /**
     * The data is copied into the view's own list, and it must hold at least as many values as
     * there are x labels, because the draw loops read one value per label by index.
     */
    public HisogramoneView(Context context, String[] xLableStrings, List<Float> list, int max, String unit, boolean show) {
        super(context);
        xLabel = xLableStrings;
        maxValue = max;
        showValue = show;
        this.unit = unit;
        dataList.clear();
        dataList.addAll(list);

        initXLable();
    }

    /**
     * Ticks run from 0 to nine tenths of maxValue, so maxValue itself gets no label; for example,
     * max 15 gives a step of 1.5 and labels "0", "1.50", "3", "4.50".
     */
    private void initXLable() {
        yLabel = new String[10];
        // Each tick is a tenth of maxValue; whole values are shown without decimals.
        float tickStep = maxValue / 10f;
        for (int i = 0; i < 10; i++) {
            float tick = i * tickStep;
            yLabel[i] = tick == (int) tick ? (int) tick + "" : get2pFloat(tick);
        }
    }

    /**
     * 初始化
     */
    public void init() {
        // Width and height are only known after layout, so this runs on every draw; an 800x600
        // view with 7 labels gives xPoint 60, yPoint 560, xScale 700/7 = 100 and yScale 520/10 =
        // 52, and xLabel must not be empty.
        xPoint = margin + marginX;
        yPoint = getHeight() - margin;
        xScale = (getWidth() - 2 * margin - marginX) / xLabel.length;
        // yLabel always has 10 entries; the plot height is split into 10 steps so that 100%
        // of maxValue reaches the top of the plot.
        yScale = (getHeight() - margin * 2) / yLabel.length;

        paintAxes = new Paint();
        paintAxes.setStyle(Paint.Style.STROKE);
        paintAxes.setAntiAlias(true);
        paintAxes.setDither(true);
        paintAxes.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        paintAxes.setStrokeWidth(4);

        paintCoordinate = new Paint();
        paintCoordinate.setStyle(Paint.Style.STROKE);
        paintCoordinate.setDither(true);
        paintCoordinate.setAntiAlias(true);
        paintCoordinate.setColor(ContextCompat.getColor(getContext(), R.color.style_bright_color));
        paintCoordinate.setTextSize(20);

        paintRectF = new Paint();
        paintRectF.setStyle(Paint.Style.FILL);
        paintRectF.setDither(true);
        paintRectF.setAntiAlias(true);
        paintRectF.setStrokeWidth(1);

        paintValue = new Paint();
        paintValue.setStyle(Paint.Style.STROKE);
        paintValue.setAntiAlias(true);
        paintValue.setDither(true);
        paintValue.setColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color));
        paintValue.setTextAlign(Paint.Align.CENTER);
        paintValue.setTextSize(20);



    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.backgound_color));
        init();

        drawAxesLine(canvas, paintAxes);
        drawCoordinate(canvas, paintCoordinate);

        drawBar(canvas, paintRectF, dataList);

        if (showValue) {
            drawValue(canvas, paintValue, dataList);
        }
    }

    /**
     * 画柱子
     */
    private void drawBar(Canvas canvas, Paint paint, List<Float> dataList) {
        for (int i = 1; i <= xLabel.length; i++) {
            // Each bar is 60 px wide and ends 4 px right of tick i, so with xPoint 60 and xScale
            // 100 the first bar spans x 104 to 164.
            int h = xPoint + xScale * i;
            int l = h - 56;
            int r = h + 4;
            //背景
            RectF rect = new RectF(l, toY(100), r, getHeight() - margin - 2);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.style_bright_color));
            canvas.drawRect(rect, paint);

            float value = dataList.get(i - 1);
            // 数据
            rect = new RectF(l, toY(value * 100 / maxValue), r, getHeight() - margin - 2);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.style_blue_1_color));
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * 画柱值
     */
    private void drawValue(Canvas canvas, Paint paint, List<Float> dataList) {
        for (int i = 1; i <= xLabel.length; i++) {
            float value = dataList.get(i - 1);

            int h = xPoint + xScale * i;
            // The text is centered near the bar's middle (h-26) and sits 5 px above the top of the
            // data bar.
            int l = h - 28;
            float h_ = toY(value * 100 / maxValue);

            canvas.drawText(get2pFloat(value) + unit, l, h_ - 5, paint);
        }
    }

    /**
     * 画坐标轴
     */
    private void drawAxesLine(Canvas canvas, Paint paint) {
        // 画X轴
        canvas.drawLine(xPoint, yPoint, getWidth() - margin / 6, yPoint, paint);
        // 画X轴箭头
        canvas.drawLine(getWidth() - margin / 6, yPoint, getWidth() - margin / 2, yPoint - margin / 3, paint);
        // Both arms start at the tip; with margin 40 the integer divisions give 6, 20 and 13, so
        // each arm reaches 14 px back and 13 px aside.
        canvas.drawLine(getWidth() - margin / 6, yPoint, getWidth() - margin / 2, yPoint + margin / 3, paint);
        // 画Y轴
        canvas.drawLine(xPoint, yPoint, xPoint, margin / 6, paint);
        // 画Y轴箭头
        canvas.drawLine(xPoint, margin / 6, xPoint - margin / 3, margin / 2, paint);
        canvas.drawLine(xPoint, margin / 6, xPoint + margin / 3, margin / 2, paint);
    }

    /**
     * 画坐标刻度
     */
    private void drawCoordinate(Canvas canvas, Paint paint) {
        // X-刻度
        for (int i = 0; i <= xLabel.length - 1; i++) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xLabel[i], xPoint + xScale * (i + 1) - 30, getHeight() - margin / 6, paint);
        }
        // Y-刻度
        for (int i = 0; i <= yLabel.length - 1; i++) {
            paint.setTextAlign(Paint.Align.LEFT);
            int h = yPoint - yScale * i;
            int hx = 0;
            // Shorter labels get a larger indent, which roughly right-aligns labels of 1 to 4
            // characters; longer labels get no indent.
            switch (yLabel[i].length()) {
                case 1:
                    hx = 28;
                    break;
                case 2:
                    hx = 20;
                    break;
                case 3:
                    hx = 12;
                    break;
                case 4:
                    hx = 5;
                    break;
                default:
                    break;
            }

            // The zero label sits on the axis, while the others drop margin/5 (8 px) to line up
            // with their tick.
            int hy = i == 0 ? 0 : margin / 5;
            canvas.drawText(yLabel[i], hx + margin / 4, h + hy, paint);
        }
    }

    private String get2pFloat(float value) {
        // A fixed locale keeps the decimal separator the same whatever the device's settings are.
        return String.format(Locale.CHINA, "%.2f", value);
    }

    // 将y轴的值转换成坐标值
    private float toY(float v) {
        // v arrives as a percentage, and dividing it by 10 gives a count of y ticks, so toY(100)
        // is yPoint - 10*yScale, the top of the plot.
        v = v / 10;
        try {
            return yPoint - yScale * v;
        } catch (Exception e) {
            return 0;
        }
    }
}
