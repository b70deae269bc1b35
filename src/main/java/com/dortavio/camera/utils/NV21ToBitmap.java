/*
 * Keeps the Context given by its creator in a final field and exposes no other members.
 */
package com.dortavio.camera.utils;

import android.content.Context;

/**
 * NV21 (摄像头预览格式) 帧转图片, 由播放控制创建
 */
public class NV21ToBitmap {

    private final Context mContext;

    public NV21ToBitmap(Context context) {
        this.mContext = context;
    }
}
