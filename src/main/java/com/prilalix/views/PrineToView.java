/*
 * Slider puzzle drawn over an image that is scaled to fill the view. A darkened square marks a
 * random gap, and a bordered copy of the image under that gap is drawn as the piece at moveX.
 * setUnitMoveDistance moves the piece within the track, and VerifiyPuzzle reports success when the
 * piece ends near the gap.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * 滑块拼图：图上随机挖一个方形缺口，拼图块（缺口处的图像）随滑动条从左向右移动，
 * 松手时拼图块与缺口对齐（误差在块宽的六分之一内）即验证成功。
 */
public class PrineToView extends ImageView {
    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 缺口位置占可移动范围的比例
    private float gapRatioX;
    private float gapRatioY;
    // 拼图块当前左边位置（像素）
    private float moveX;
    private onPuzzleListener mListener;

    public PrineToView(Context context) {
        this(context, null);
    }

    public PrineToView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrineToView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        reSet();
    }

    public void setPuzzleListener(onPuzzleListener listener) {
        this.mListener = listener;
    }

    /** 重新生成缺口，拼图块回到最左边 */
    public void reSet() {
        // The gap's x ratio lies in [0.4, 1), keeping the gap out of the leftmost part of the
        // track where the piece starts; the y ratio can be anywhere in [0, 1).
        gapRatioX = 0.4f + random.nextFloat() * 0.6f;
        gapRatioY = random.nextFloat();
        moveX = 0;
        invalidate();
    }

    /** 可移动范围的 1/count */
    public float getAverageDistance(int count) {
        return getTrack() / count;
    }

    /** 拼图块移动到距左边 distance 像素处 */
    public void setUnitMoveDistance(float distance) {
        moveX = Math.max(0, Math.min(getTrack(), distance));
        invalidate();
    }

    /** 松手时校验拼图块是否与缺口对齐 */
    public void VerifiyPuzzle() {
        // Tolerance is a sixth of the piece: a 400x200 view gives piece 50, track 350, and a hit
        // within about 8.3 px of the gap. A track of zero or less never matches.
        boolean matched = getTrack() > 0 && Math.abs(moveX - getGapX()) <= getPieceSize() / 6f;
        if (mListener == null) {
            return;
        }
        if (matched) {
            mListener.onSuccess();
        } else {
            mListener.onFail();
        }
    }

    private float getPieceSize() {
        return Math.min(getWidth(), getHeight()) / 4f;
    }

    private float getTrack() {
        // How far the piece's left edge can travel while the piece stays inside the view.
        return getWidth() - getPieceSize();
    }

    private float getGapX() {
        return getTrack() * gapRatioX;
    }

    private float getGapY() {
        return (getHeight() - getPieceSize()) * gapRatioY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getPieceSize();
        if (getDrawable() == null || size <= 0) {
            return;
        }
        float gapX = getGapX();
        float gapY = getGapY();
        // 缺口
        canvas.drawRect(gapX, gapY, gapX + size, gapY + size, gapPaint);
        // 拼图块：把缺口处的图像画在 moveX 处
        canvas.save();
        // Second pass of the image, clipped to the piece square and shifted by moveX - gapX, so
        // the pixels under the gap appear at the piece. With gapX 200 and moveX 50, the image
        // moves 150 px left.
        canvas.clipRect(moveX, gapY, moveX + size, gapY + size);
        canvas.translate(moveX - gapX, 0);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawRect(moveX, gapY, moveX + size, gapY + size, borderPaint);
    }

    public interface onPuzzleListener {
        void onSuccess();

        void onFail();
    }
}
