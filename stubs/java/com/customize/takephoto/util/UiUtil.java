// Stand-in for com.customize.takephoto.util.UiUtil (take-photo library helper, not served).
package com.customize.takephoto.util;

import android.content.Context;

public class UiUtil {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
