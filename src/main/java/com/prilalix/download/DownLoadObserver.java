/*
 * Callbacks for DownloadManager.downloadForSaveName. onProgress follows each written chunk, then
 * onComplete is called once, on the pool thread.
 */
package com.prilalix.download;

/**
 * 下载回调(在下载线程回调). 下载失败时也回调 onComplete, 由调用者按文件大小判断是否下载成功.
 */
public abstract class DownLoadObserver {

    protected abstract void onProgress(DownloadInfo downloadInfo);

    protected abstract void onComplete(DownloadInfo downloadInfo);
}
