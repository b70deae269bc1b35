/*
 * Serializable holder for one photo album folder: its name, how many images it has and the
 * ImageItem list of those images.
 */
package com.dortavio.camera.modules.person.tools;

import java.io.Serializable;
import java.util.List;

/**
 * 一个相册文件夹：文件夹名、图片数和其中的图片
 */
public class AlbumBucket implements Serializable {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
