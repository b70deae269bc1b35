// Stand-in for me.devilsen.czxing.compat.ContextCompat (CZXing barcode library; not served).
package me.devilsen.czxing.compat;

import android.content.Context;

/** Colour lookup that works on every API level. */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
}
