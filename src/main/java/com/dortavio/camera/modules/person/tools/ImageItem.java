package com.dortavio.camera.modules.person.tools;

import java.io.Serializable;

/**
 * 专辑里面的图片 数据结构类
 */
public class ImageItem implements Serializable {
    /**
     * Image record built from a file path; imageId is always set to the same fixed value by
     * AlbumHelper.
     */
    public String imageId;// 图片ID
    public String thumbnailPath;// 缩略图路径
    public String imagePath;// 原图路径
    public String imageName;  // 图片名称
    public String thumbnailImage; // 同名的缩略图
    /**
     * Selection flag cleared for all loaded images by AlbumHelper.reloadImgMap.
     */
    public boolean isSelected = false; // 是否被选择
    public String createTime ;
}
