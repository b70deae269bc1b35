// Stand-in for com.xbanner.XBannerUtils (banner carousel library, not served).
package com.xbanner;

import android.content.Context;

public class XBannerUtils {

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
