/*
 * Listener with three download events: a 0-100 progress value, the finished file, and a failure
 * message.
 */
package com.prilalix.okhttp.callback;

import java.io.File;

/**
 * 文件下载回调 (在下载线程中调用)
 */
public interface OnDownloadListener {

    void onDownloadSuccess(File file);

    /**
     * @param progress 0-100
     */
    void onDownloading(int progress);

    void onDownloadFailed(String error);
}
