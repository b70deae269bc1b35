/*
 * Decodes images at reduced size, writes bitmaps as JPEG, writes raw bytes to cover and snapshot
 * files through FileUtil, and reads a file back as Base64. A cover save records its path in the
 * "cutoPic" preferences under the device key, but only when the write succeeded.
 */
package com.dortavio.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图/封面图片的保存和压缩
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * 按目标尺寸缩小解码
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The sample size doubles while the halved image still meets both requested sizes, so the
        // result never drops below the request. Example: 4000x3000 for 1000x700 gives 4
        // (1000x750), because 8 would give only 500x375.
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 以 JPEG 保存 (覆盖)
     */
    public static boolean saveBitmaptoFile(Bitmap bitmap, String filePath) {
        if (bitmap == null) return false;
        try (OutputStream out = new FileOutputStream(filePath)) {
            // JPEG at quality 80. Try-with-resources closes the stream even when compress fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "saveBitmaptoFile " + filePath + " : " + e.getMessage());
            return false;
        }
    }

    public static File getFileByBytes(byte[] bytes, String filePath) {
        File file = new File(filePath);
        return FileUtil.createFilePathWithByte(bytes, file) ? file : null;
    }

    /**
     * 保存设备封面, 路径记在 "cutoPic" (键为序列号)
     */
    public static void savebytetoFileTwo(byte[] bytes, String sn) {
        saveCover(bytes, sn);
    }

    /**
     * 保存 NVR 某通道的封面, 路径记在 "cutoPic" (键为 序列号_通道)
     */
    public static void savebytetoFileTwo(byte[] bytes, String sn, int channelId) {
        saveCover(bytes, sn + "_" + channelId);
    }

    private static void saveCover(byte[] bytes, String key) {
        // Example: the key A1_2 becomes A1_2.bmp in the cover directory. The name ends in .bmp
        // whatever format the bytes hold.
        String path = LocalStorageUtils.getCoverDir() + key + ".bmp";
        if (FileUtil.createFilePathWithByte(bytes, new File(path))) {
            SharedPreferUtils.write("cutoPic", key, path);
        }
    }

    /**
     * 保存一张截图 (文件名带时间), 返回文件
     */
    public static File saveByteToFile(byte[] bytes, String sn, int channelId) {
        // The millisecond prefix gives repeated snapshots of one channel distinct names. The
        // method returns null when the write fails.
        String path = LocalStorageUtils.getCoverDir() + System.currentTimeMillis() + sn + "_" + channelId + ".bmp";
        return getFileByBytes(bytes, path);
    }

    /**
     * 图片文件转 Base64 (上传用)
     */
    public static String imageToBase64(String path) {
        byte[] data = FileUtil.readFile(path);
        // NO_WRAP keeps the Base64 on one line. A null from readFile gives null.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
