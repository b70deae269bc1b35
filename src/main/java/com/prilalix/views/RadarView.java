/*
 * Draws a radar-style indicator: a disk filled with a rotating sweep gradient, three outline rings
 * at falling alpha, and four fixed dots. The view animates by posting itself as a Runnable. While
 * threadFlag is set, each run turns the gradient by one degree, requests a redraw and reposts
 * itself after 1 ms. The constructor schedules one run after 100 ms, which does nothing until
 * startScanning sets the flag. stopScanning and detaching from the window clear the flag, so the
 * loop ends at its next run.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;

public class RadarView extends View implements Runnable {

    /**
     * 扫描衍生区颜色
     */
    Shader mShader;

    /**
     * 判断是否开始绘制
     */
    private boolean threadFlag = false;

    /**
     * Centre of the view, recomputed on every draw; x (half the width) also serves as the outer
     * radius of the disk and rings.
     */
    int x;
    int y;

    /**
     * 绘制角度
     */
    private int rotate = 0;

    /**
     * 矩阵，用于扫描时转动
     */
    Matrix matrix = new Matrix();

    /**
     * 圆圈画笔
     */
    private Paint circlePaint = new Paint();

    /**
     * 扫描区画笔
     */
    private Paint shaderPaint;

    /**
     * 点画笔
     */
    private Paint mPaintPoint;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.style_blue_2_color));//画圆圈
        circlePaint.setStrokeWidth(1);
        circlePaint.setAntiAlias(true);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);

        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shaderPaint.setStyle(Paint.Style.FILL);

        mPaintPoint = new Paint();
        mPaintPoint.setColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
        mPaintPoint.setStyle(Paint.Style.FILL);
        mPaintPoint.setAlpha(60);

        //延迟100毫秒执行一次
        postDelayed(this, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心在视图中心
        y = getMeasuredHeight() / 2;
        x = getMeasuredWidth() / 2;

        //坐标系旋转
        matrix.setRotate(rotate, x, y);
        // The gradient is built only on the first draw, using that draw's centre; after that,
        // rotation comes only from the local matrix set below.
        if (mShader == null) {//只初始化一次
            mShader = new SweepGradient(x, y,
                    0, ContextCompat.getColor(getContext(), R.color.style_final_white_text_color));
        }
        //Shader矩阵转动,形成旋转效果
        mShader.setLocalMatrix(matrix);
        shaderPaint.setShader(mShader);//设置画笔

        //画对应的圆圈
        canvas.drawCircle(x, y, x, shaderPaint);
        circlePaint.setAlpha(250);
        // Ring radii come from integer math: with x = 100 they are 50, 75 and 100, drawn with
        // alpha 250, 150 and 70 from inner to outer.
        canvas.drawCircle(x, y, x / 2, circlePaint);
        circlePaint.setAlpha(150);
        canvas.drawCircle(x, y, x / 4 * 3, circlePaint);
        circlePaint.setAlpha(70);
        canvas.drawCircle(x, y, x, circlePaint);
        //画对应的点
        canvas.drawCircle(x / 2 + y, x / 2 - 10, 6, mPaintPoint);
        canvas.drawCircle(x / 2, x / 2 - 8, 4, mPaintPoint);
        canvas.drawCircle(x / 2 + y, x * 5 / 3 - 12, 10, mPaintPoint);
        canvas.drawCircle(x / 2, y + 20, 7, mPaintPoint);
    }

    @Override
    public void run() {
        // When the flag is false the method returns without reposting, and that is what ends the
        // animation loop.
        if (threadFlag) {
            rotate += 1;
            postInvalidate(); //刷新UI
            //转满一圈重置角度
            rotate = rotate == 360 ? 0 : rotate;
            //延迟重新绘制
            postDelayed(this, 1);
        }
    }

    /**
     * 在界面销毁时停止更新
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag is cleared; an already posted run still executes once and then stops.
        threadFlag = false;
    }

    /**
     * 开始扫描
     */
    public void startScanning() {
        // Prevents a second repost chain from starting while scanning is already running.
        if (threadFlag) return;
        threadFlag = true;
        //延迟重新绘制
        postDelayed(this, 1);
    }

    /**
     * 停止扫描
     */
    public void stopScanning() {
        threadFlag = false;
    }
}
