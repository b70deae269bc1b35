// Stand-in for com.preview.PhotoView (zoomable photo view of the photo preview library, not served).
package com.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be zoomed (pinch, double tap) and moved while zoomed. At scale 1
 * it shows the picture as its scale type lays it out; while zoomed it draws through a matrix.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    protected boolean zoomEnabled = true;
    /** false until the first zoom, also while ImageView's constructor runs. */
    private boolean zoomed;
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType fitType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitType = super.getScaleType() == ScaleType.MATRIX ? ScaleType.FIT_CENTER : super.getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomed) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!zoomed) {
                    return false;
                }
                zoomMatrix.postTranslate(-dx, -dy);
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (type != ScaleType.MATRIX) {
            fitType = type;
        }
        if (!zoomed || type == ScaleType.MATRIX) {
            super.setScaleType(type);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomed) {
            resetZoom();
        }
    }

    /** Back to scale 1, laid out by the scale type. */
    public void resetZoom() {
        scale = 1f;
        zoomed = false;
        zoomMatrix.reset();
        super.setScaleType(fitType);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (!zoomed) {
            // start from the matrix the scale type laid the picture out with
            baseMatrix.set(getImageMatrix());
            zoomMatrix.reset();
            zoomed = true;
            super.setScaleType(ScaleType.MATRIX);
        }
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        if (scale == 1f) {
            resetZoom();
        } else {
            applyZoom();
        }
    }

    /** Keeps the zoomed picture covering the view where it is larger than the view. */
    private void applyZoom() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(r);
            float dx = 0, dy = 0;
            if (r.width() > getWidth()) {
                dx = r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
            }
            if (r.height() > getHeight()) {
                dy = r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
            }
            zoomMatrix.postTranslate(dx, dy);
            m.postTranslate(dx, dy);
        }
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (zoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!handled) {
            super.onTouchEvent(event);
        }
        return true;
    }
}
