/*
 * Reports free and total external storage in gigabytes of 1024^3 bytes, from a new StatFs reading
 * on each call.
 */
package com.dortavio.camera.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 手机存储空间 (GB)
 */
public class SysSdCardSize {

    private static StatFs stat() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * 可用空间 (GB)
     */
    public static float getSDAvailableSize() {
        StatFs sf = stat();
        return sf.getAvailableBlocksLong() * sf.getBlockSizeLong() / 1024f / 1024f / 1024f;
    }

    /**
     * 总空间 (GB)
     */
    public static int getSDTotalSize() {
        StatFs sf = stat();
        // Integer division drops the fraction, so 63.9 GB is reported as 63. getSDAvailableSize
        // keeps the fraction.
        return (int) (sf.getBlockCountLong() * sf.getBlockSizeLong() / 1024 / 1024 / 1024);
    }
}
