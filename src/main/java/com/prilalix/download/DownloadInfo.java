/*
 * Holds one download's URL, save path and byte counts. The setters are package-private, so only
 * code in this package updates total and progress.
 */
package com.prilalix.download;

/**
 * 一个下载任务的信息: 地址, 本地保存路径, 总长度与已下载长度.
 */
public class DownloadInfo {

    private final String url;
    private final String loaclUrl;
    /**
     * Total length in bytes. It is 0 until set, and -1 after a check when the server reports no
     * length.
     */
    private long total;
    /**
     * Bytes present in the local file, including anything written before a resume.
     */
    private long progress;

    public DownloadInfo(String url, String loaclUrl) {
        this.url = url;
        this.loaclUrl = loaclUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public long getTotal() {
        return total;
    }

    void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    void setProgress(long progress) {
        this.progress = progress;
    }
}
