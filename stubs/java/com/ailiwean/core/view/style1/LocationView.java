// Stand-in for com.ailiwean.core.view.style1.LocationView (NBZxing scan overlay view; not served).
package com.ailiwean.core.view.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Marks where a code was found on the scan preview; nothing is found here, so it stays empty. */
public class LocationView extends View {

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
