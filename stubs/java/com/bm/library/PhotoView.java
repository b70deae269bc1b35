// Stand-in for com.bm.library.PhotoView (bm PhotoView library, not served); zooming as com.preview.PhotoView's stand-in does it.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A photo view that zooms only after enable(). */
public class PhotoView extends com.preview.PhotoView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomEnabled = false;
    }

    /** Turns on pinch and double-tap zoom. */
    public void enable() {
        zoomEnabled = true;
    }

    /** The on-screen bounds of the view and of its picture as the view shows it. */
    public static Info getImageViewInfo(ImageView view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        RectF rect = new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        RectF imgRect = new RectF(rect);
        Drawable d = view.getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            view.getImageMatrix().mapRect(r);
            r.offset(loc[0] + view.getPaddingLeft(), loc[1] + view.getPaddingTop());
            imgRect = r;
        }
        return new Info(rect, imgRect, view.getScaleType());
    }
}
