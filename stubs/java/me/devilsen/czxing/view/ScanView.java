// Stand-in for me.devilsen.czxing.view.ScanView (CZXing camera scan view; not served).
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera preview with the scan box. There is no camera here, so it shows nothing. */
public class ScanView extends FrameLayout {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
