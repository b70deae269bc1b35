package com.dortavio.camera.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore.Video.Thumbnails;

/**
 * 生成视频缩略图
 */
public class VideoThumbnail {

    public static Bitmap createVideoThumbnail(String filePath, int width, int height) {

        Bitmap b = null;

        try {
            if (Build.VERSION.SDK_INT <= 9) {
                b = ThumbnailUtils.createVideoThumbnail(filePath, Thumbnails.MINI_KIND);
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(filePath);
                b = mmr.getFrameAtTime();
                mmr.release();
            }
            b = ThumbnailUtils.extractThumbnail(b, width, height);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }
}
