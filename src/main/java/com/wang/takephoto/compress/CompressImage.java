/*
 * Shrinks an image file by a power of two until its longer side fits the limit, re-encodes it as
 * JPEG at falling quality until it fits the byte limit, and writes the result into the app cache.
 * A missing path or any failure returns the input path unchanged, so the caller always gets a
 * usable path.
 */
package com.wang.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 把图片缩到最长边不超过 maxPixel, 再降低 JPEG 质量直到不超过 maxSize; 失败时返回原图路径
 */
public class CompressImage {

    public static String compress(Context context, String path, CompressConfig config) {
        if (path == null || !new File(path).exists()) {
            return path;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Only the bounds were read above, e.g. 4000x3000 with maxPixel 1200 tries 1, 2 and 4
            // and stops at 4 because 1000 is within 1200; unreadable bounds are -1, which leaves
            // sample at 1 and makes the decode below return null.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > config.getMaxPixel()) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return path;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality steps 90, 80 and so on down to 10, at most nine encodes, and the bytes may
            // still be over maxSize at 10.
            while (out.size() > config.getMaxSize() && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // The bytes are always JPEG but keep the source file's name, so a later call for a
            // file with the same name overwrites this one.
            File target = new File(context.getCacheDir(), "compress_" + new File(path).getName());
            try (FileOutputStream fos = new FileOutputStream(target)) {
                out.writeTo(fos);
            }
            if (!config.isEnableReserveRaw()) {
                new File(path).delete();
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
