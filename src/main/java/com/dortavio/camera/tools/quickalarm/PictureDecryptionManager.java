/*
 * Hands one download to the shared OkHttpUtils instance, which writes the file at downloadUrl into
 * a File built from tempUrl. The listener receives progress, success and failure callbacks, and
 * none of them passes a result back to the caller.
 */
package com.dortavio.camera.tools.quickalarm;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;

import java.io.File;

/**
 * 快视相关图片解密管理类
 */
public class PictureDecryptionManager {

    public void download(String downloadUrl,String tempUrl){
        OkHttpUtils.getInstance().download(downloadUrl, new File(tempUrl), new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(String message) {

            }
        });
    }
}
