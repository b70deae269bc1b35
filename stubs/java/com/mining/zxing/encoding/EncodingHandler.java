// Stand-in for com.mining.zxing.encoding.EncodingHandler (QR encoder helper; not served): encodes with zxing core.
package com.mining.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Draws QR codes. */
public class EncodingHandler {

    /**
     * @param content the text, one character per byte (ISO-8859-1): callers that need other
     *                characters pass their UTF-8 bytes as such characters
     * @param size    width and height of the square picture, in pixels
     * @return the QR code, black on white
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        // zxing writes byte-mode text as ISO-8859-1 by default, with no ECI marker: the code holds
        // exactly one byte per character
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
