/*
 * Writes every regular file under a directory into a new zip archive, named by adding ".zip" to
 * the given path, and returns that archive file. ZipFolder opens the output stream and hands it to
 * the recursive addEntry. addEntry walks the tree and names each entry by its path relative to the
 * source directory, with "/" separators.
 */
package com.dortavio.camera.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩
 */
public class ZipUtils {

    /**
     * 把目录 srcPath 中的文件压缩为 zipPath + ".zip", 返回压缩文件
     */
    public static File ZipFolder(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        File zipFile = new File(zipPath + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // An empty prefix puts top-level files at the archive root, without the source
            // directory's own name.
            addEntry(out, src, "");
        }
        return zipFile;
    }

    private static void addEntry(ZipOutputStream out, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        // listFiles gives null when the path is not a readable directory, so such a source yields
        // an empty archive rather than an error.
        if (children == null) return;
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                // Directories get no entry of their own, so an empty subdirectory leaves no trace
                // in the archive.
                addEntry(out, child, name + "/");
            } else {
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
                }
                out.closeEntry();
            }
        }
    }
}
