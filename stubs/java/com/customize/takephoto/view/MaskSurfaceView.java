// Stand-in for com.customize.takephoto.view.MaskSurfaceView (take-photo camera preview view, not served; only placed by a layout).
package com.customize.takephoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class MaskSurfaceView extends SurfaceView {

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
