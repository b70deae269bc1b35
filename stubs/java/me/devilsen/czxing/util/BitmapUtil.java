// Stand-in for me.devilsen.czxing.util.BitmapUtil (CZXing barcode library; not served).
package me.devilsen.czxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads pictures at a size the reader can decode quickly. */
public class BitmapUtil {

    /** Longest side a picture is scaled down to (by powers of two) before decoding. */
    private static final int MAX_SIDE = 1024;

    /** @return the picture at the path, scaled down when large, or null when it cannot be read */
    public static Bitmap getDecodeAbleBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
