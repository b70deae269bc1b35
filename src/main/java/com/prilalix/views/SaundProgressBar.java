/*
 * Horizontal determinate ProgressBar that draws an optional indicator drawable centred on the
 * progress position. It reports that position to a listener every time progress is set.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，进度头上可画一个指示图；进度变化时回调指示位置，到最大值时回调 onFinish
 */
public class SaundProgressBar extends ProgressBar {

    public interface onLoadingCallBackListener {
        void onFinish(ProgressBar progressBar);

        void onLoadingCallBack(ProgressBar progressBar, int lastX);
    }

    private Drawable indicator;
    private onLoadingCallBackListener listener;

    public SaundProgressBar(Context context) {
        this(context, null);
    }

    public SaundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    public void setOnLoadingCallBackListener(onLoadingCallBackListener listener) {
        this.listener = listener;
    }

    public void setProgressIndicator(Drawable indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /**
     * 指示图所在的横坐标
     */
    private int indicatorX() {
        // Integer arithmetic over the padded width: width 300 with 10 px padding on each side and
        // progress 50 of 100 gives 10 + 280*50/100 = 150. A max of zero or less is treated as 1.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int max = getMax() <= 0 ? 1 : getMax();
        return getPaddingLeft() + width * getProgress() / max;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (listener != null) {
            listener.onLoadingCallBack(this, indicatorX());
            // Uses the value stored by super, and fires on every call that lands at or past max,
            // so repeated calls at max report finish again.
            if (getProgress() >= getMax()) {
                listener.onFinish(this);
            }
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            // Size comes from the drawable's own bounds, which therefore must be set first; the
            // indicator is clamped to stay horizontally inside the view.
            int w = indicator.getBounds().width();
            int h = indicator.getBounds().height();
            int left = Math.max(0, Math.min(getWidth() - w, indicatorX() - w / 2));
            int top = (getHeight() - h) / 2;
            canvas.save();
            canvas.translate(left, top);
            indicator.draw(canvas);
            canvas.restore();
        }
    }
}
