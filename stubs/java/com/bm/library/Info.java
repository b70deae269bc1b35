// Stand-in for com.bm.library.Info (bm PhotoView library, not served).
package com.bm.library;

import android.graphics.RectF;
import android.widget.ImageView;

/** Where an image view and its picture were on screen, taken by PhotoView.getImageViewInfo. */
public class Info {
    final RectF rect;
    final RectF imgRect;
    final ImageView.ScaleType scaleType;

    Info(RectF rect, RectF imgRect, ImageView.ScaleType scaleType) {
        this.rect = rect;
        this.imgRect = imgRect;
        this.scaleType = scaleType;
    }
}
