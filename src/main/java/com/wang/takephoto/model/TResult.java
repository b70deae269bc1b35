/*
 * Wraps a list of images; the single-image factory builds a fresh list, while the list factory
 * keeps the caller's list itself, so later changes to it show through.
 */
package com.wang.takephoto.model;

import java.util.ArrayList;

/**
 * 拍照 / 选图的结果: 第一张图和全部图
 */
public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> list = new ArrayList<>();
        list.add(image);
        return new TResult(list);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    /**
     * Null when the list is null or empty.
     */
    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
