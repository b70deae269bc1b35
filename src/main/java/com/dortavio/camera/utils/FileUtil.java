/*
 * Reads, writes, copies and deletes local files, and copies images or videos into the system
 * MediaStore collections. Failures are logged and return false or null rather than throwing. The
 * write and copy paths create missing parent directories first. saveImage and saveVideo build the
 * MediaStore metadata and both hand off to insertMedia, which inserts a new row and streams the
 * file's bytes into it.
 */
package com.dortavio.camera.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件读写、复制、删除, 以及把图片/视频保存到系统相册
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    public static byte[] readFile(File file) {
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() when the file is opened; any bytes beyond
            // that length are not read.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            // read may return fewer bytes than requested, so the loop continues until the buffer
            // is full or the stream ends.
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return data;
        } catch (IOException e) {
            LogUtil.e(TAG, "readFile " + file + " : " + e.getMessage());
            return null;
        }
    }

    public static byte[] readFile(String path) {
        return path == null ? null : readFile(new File(path));
    }

    /**
     * 把数据写入 file (覆盖), 目录不存在时创建
     */
    public static boolean createFilePathWithByte(byte[] data, File file) {
        if (data == null || file == null) return false;
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the directory is still missing, opening the
        // stream below throws and the method returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        // FileOutputStream truncates an existing file, so the old content is replaced.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "createFilePathWithByte " + file + " : " + e.getMessage());
            return false;
        }
    }

    /**
     * 把数据写入 filePath, 返回路径 (失败返回 null)
     */
    public static String createFileWithByte(byte[] data, String filePath) {
        // Returns the same path string on success, so callers can use the result directly.
        return createFilePathWithByte(data, new File(filePath)) ? filePath : null;
    }

    /**
     * 把数据写入 dir 下的 fileName, 返回路径 (失败返回 null)
     */
    public static String createFileWithByte(byte[] data, String dir, String fileName) {
        return createFileWithByte(data, new File(dir, fileName).getPath());
    }

    public static boolean saveFile(String content, String fileName) {
        // Writes the content as UTF-8; fileName is treated as a full path.
        return content != null && createFilePathWithByte(content.getBytes(StandardCharsets.UTF_8), new File(fileName));
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        return copyFileByChannel(new File(srcPath), new File(dstPath));
    }

    public static boolean copyFile(String srcPath, File dst) {
        return copyFileByChannel(new File(srcPath), dst);
    }

    public static boolean copyFileByChannel(File src, File dst) {
        if (src == null || !src.exists() || dst == null) return false;
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dst).getChannel()) {
            // transferTo copies from position 0 through in.size() into the destination channel
            // without a buffer of this class's own.
            in.transferTo(0, in.size(), out);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFile " + src + " -> " + dst + " : " + e.getMessage());
            return false;
        }
    }

    /**
     * 删除一个文件
     */
    public static boolean deleteSeletect(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        // isFile() is false for directories and missing paths, so only an existing regular file is
        // deleted; every other case returns false.
        return file.isFile() && file.delete();
    }

    /**
     * 删除文件; 是目录时删除其中的所有内容 (目录本身保留)
     */
    public static void deleteFile(String path) {
        if (path == null) return;
        File file = new File(path);
        // A directory is emptied but kept; a plain file is deleted directly.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) deleteFolder(child);
            }
        } else {
            // The delete result is ignored, and a path that does not exist is a no-op.
            file.delete();
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFolder(File file) {
        if (file == null || !file.exists()) return;
        // Children are deleted first because File.delete() fails on a directory that is not empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) deleteFolder(child);
            }
        }
        file.delete();
    }

    /**
     * 去掉扩展名
     */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        // dot > 0 leaves names that start with a dot, such as ".nomedia", unchanged; "a.b.mp4"
        // becomes "a.b".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * 倒序排列 (日期新的在前)
     */
    public static List<String> sortList(List<String> list) {
        // Works on a copy, so the caller's list keeps its order.
        List<String> sorted = new ArrayList<>(list);
        // Sorts in reverse string order. For names that start with yyyy-MM-dd or yyyyMMddHHmmss,
        // this puts the newest first.
        Collections.sort(sorted, Collections.reverseOrder());
        return sorted;
    }

    /**
     * 把图片复制到系统相册
     */
    public static boolean saveImage(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Uses the current time as DATE_TAKEN, whereas saveVideo takes this value from its caller.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return insertMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    /**
     * 把视频复制到系统相册
     */
    public static boolean saveVideo(Context context, String path, long time) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        return insertMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    private static boolean insertMedia(Context context, Uri collection, ContentValues values, File file) {
        // Checked before inserting, so no MediaStore row is created for a missing file.
        if (context == null || file == null || !file.exists()) return false;
        try {
            Uri uri = context.getContentResolver().insert(collection, values);
            // insert returns null when the provider does not create the row.
            if (uri == null) return false;
            try (OutputStream out = context.getContentResolver().openOutputStream(uri);
                 InputStream in = new FileInputStream(file)) {
                // openOutputStream can return null, so this is checked before copying.
                if (out == null) return false;
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "save to gallery " + file + " : " + e.getMessage());
            return false;
        }
    }
}
