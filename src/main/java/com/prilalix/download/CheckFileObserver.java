/*
 * Callbacks for DownloadManager.checkFileExistByFile. Each check calls exactly one of the three
 * methods, on a download pool thread.
 */
package com.prilalix.download;

/**
 * 检查本地文件的结果回调(在下载线程回调): 不存在, 存在但未下载完, 已下载完.
 */
public abstract class CheckFileObserver {

    protected abstract void onFileNotExist(DownloadInfo downloadInfo);

    protected abstract void onExistAndIncomplete(DownloadInfo downloadInfo);

    protected abstract void onExistAndCompleted(DownloadInfo downloadInfo);
}
