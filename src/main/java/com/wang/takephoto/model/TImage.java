/*
 * Describes one picked image: the original path is fixed at creation through of, while the
 * compressed path starts as null and is filled in later through setCompressPath. toString prints
 * both.
 */
package com.wang.takephoto.model;

import java.io.Serializable;

/**
 * 取到的一张图: 原图路径, 压缩后的路径 (没压缩时为 null)
 */
public class TImage implements Serializable {
    private final String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public String toString() {
        return "TImage{originalPath='" + originalPath + "', compressPath='" + compressPath + "'}";
    }
}
