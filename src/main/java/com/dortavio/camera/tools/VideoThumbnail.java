/*
 * Makes a thumbnail bitmap of the requested size from a video file path.
 */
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

        Bitmap bitmap = null;

        try {
            // Up to Gingerbread (API 9), ThumbnailUtils decodes a mini thumbnail; later versions
            // take a frame from MediaMetadataRetriever with no time given. Either way, the frame
            // is then scaled and centre-cropped to width by height.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                bitmap = ThumbnailUtils.createVideoThumbnail(filePath, Thumbnails.MINI_KIND);
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(filePath);
                bitmap = mmr.getFrameAtTime();
                mmr.release();
            }
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);

        } catch (Exception ex) {
            // After any exception, whatever bitmap was obtained so far is returned, which may be
            // null.
            ex.printStackTrace();
        }
        return bitmap;
    }
}
