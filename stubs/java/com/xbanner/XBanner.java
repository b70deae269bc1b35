// Stand-in for com.xbanner.XBanner (banner carousel view, not served; only placed by layouts, nothing fills it).
package com.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XBanner extends FrameLayout {

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
