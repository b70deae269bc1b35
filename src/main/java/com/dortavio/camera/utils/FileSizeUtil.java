/*
 * Formats sizes given in KB for display, and collects the files under a directory tree whose names
 * end with a given suffix.
 */
package com.dortavio.camera.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * KB 数转为带单位的文字, 如 1536 -> "1.50MB"
     */
    public static String convertKBSize(long sizeKB) {
        // Below 1024 KB the count prints as a whole number. For example, 1536 KB gives "1.50MB"
        // and 1572864 KB gives "1.50GB". Locale.US keeps the decimal point a dot.
        if (sizeKB < 1024) return sizeKB + "KB";
        double mb = sizeKB / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    /**
     * 目录 (含子目录) 下扩展名为 suffix 的文件
     */
    public static List<File> traverseFolder(String path, String suffix) {
        List<File> result = new ArrayList<>();
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing path, a non-directory or an I/O error, and each of
        // these gives an empty list.
        if (files == null) return result;
        for (File file : files) {
            if (file.isDirectory()) {
                // Depth-first: subdirectory matches are added where that directory appears in the
                // listing.
                result.addAll(traverseFolder(file.getPath(), suffix));
            } else if (suffix == null || file.getName().endsWith(suffix)) {
                result.add(file);
            }
        }
        return result;
    }
}
