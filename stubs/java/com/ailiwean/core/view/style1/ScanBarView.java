// Stand-in for com.ailiwean.core.view.style1.ScanBarView (NBZxing scan overlay view; not served).
package com.ailiwean.core.view.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scan line over the scan preview; a plain view here. */
public class ScanBarView extends View {

    public ScanBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
