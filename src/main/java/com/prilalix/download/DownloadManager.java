/*
 * Resumable downloads and local-file checks, run on a fixed pool of three threads that share one
 * OkHttpClient. checkFileExistByFile compares the local file length with the remote Content-Length
 * from a HEAD request and reports one of three outcomes. downloadForSaveName resumes from the
 * local length with a Range header. It appends when the server answers 206, rewrites from the
 * start otherwise, and always ends with onComplete.
 */
package com.prilalix.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 断点续传下载: 按保存路径已有的长度续传, 检查本地文件是否已下载完整.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three checks or downloads run at once; further ones wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private DownloadManager() {
    }

    /**
     * 远端文件长度, 未知时为 -1
     */
    private long contentLength(String url) {
        // A HEAD request fetches no body. Any exception or non-2xx reply yields -1.
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            String length = response.header("Content-Length");
            // A non-numeric header throws NumberFormatException, which the catch below turns into
            // -1.
            return response.isSuccessful() && length != null ? Long.parseLong(length) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public void checkFileExistByFile(String url, String savePath, CheckFileObserver observer) {
        executor.execute(() -> {
            DownloadInfo info = new DownloadInfo(url, savePath);
            File file = new File(savePath);
            if (!file.exists()) {
                observer.onFileNotExist(info);
                return;
            }
            info.setProgress(file.length());
            info.setTotal(contentLength(url));
            // An unknown (-1) or zero total always counts as incomplete. A 500-byte file with a
            // total of 500 counts as complete.
            if (info.getTotal() > 0 && info.getProgress() >= info.getTotal()) {
                observer.onExistAndCompleted(info);
            } else {
                observer.onExistAndIncomplete(info);
            }
        });
    }

    public void downloadForSaveName(String url, String savePath, DownLoadObserver observer) {
        executor.execute(() -> {
            DownloadInfo info = new DownloadInfo(url, savePath);
            File file = new File(savePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Resume offset. For example, a 4000-byte partial file sends "bytes=4000-".
            long start = file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                // A 416 reply means the range starts at or past the end, and is treated as an
                // already complete file. Any other non-2xx code goes to the catch block.
                if (!response.isSuccessful() && response.code() != 416) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // 服务器不支持续传时从头写
                boolean append = response.code() == 206;
                if (response.code() == 416) {
                    // Nothing is left to fetch, so total and progress both equal the existing
                    // length.
                    info.setTotal(start);
                    info.setProgress(start);
                } else {
                    long progress = append ? start : 0;
                    // Total is the offset plus the remaining body length. With 4000 bytes on disk
                    // and a 206 body of 6000, the total is 10000. On a 200 reply the offset is 0
                    // and the file is overwritten.
                    info.setTotal(progress + response.body().contentLength());
                    try (InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(file, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            progress += n;
                            info.setProgress(progress);
                            // Called after each chunk of up to 8192 bytes, on the pool thread.
                            observer.onProgress(info);
                        }
                    }
                }
            } catch (Exception e) {
                // 下载失败: 删掉不完整的文件, 调用者按文件大小判断失败
                file.delete();
            }
            // Runs after success, after 416 and after failure alike. On failure the file has been
            // deleted, so the file's absence or size tells the caller the outcome.
            observer.onComplete(info);
        });
    }
}
