/*
 * Takes queued pictures from EncryptedManager one at a time, downloads each to a temporary file,
 * keeps it only if it is larger than 80 bytes, and decrypts it into the unencrypted image
 * directory. Control runs as a chain: notifyDataChanged posts message 100 to a main-looper
 * handler, the handler calls downloadNext, and downloadNext polls one bean on a five-thread pool.
 * The decrypt step and the skip and failure paths call notifyDataChanged again to start the next
 * picture. The isDownloading flag is set by download progress and cleared by notifyDataChanged,
 * and while it is set the handler ignores message 100, so a new picture does not start while bytes
 * are still arriving. A separate message 200 loop, started by reStart, zeroes the completion
 * counter every 150 ms, and stop only blocks downloadNext.
 */
package com.prilalix.decrypt;

import RENVERA.MNJni;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.prilalix.download.CheckFileObserver;
import com.prilalix.download.DownLoadObserver;
import com.prilalix.download.DownloadInfo;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlarmDownloader {

    /**
     * Fixed pool of five threads that runs the downloadNext polls, so at most five polls run at
     * once.
     */
    public static ExecutorService threadPool = Executors.newFixedThreadPool(5);
    /**
     * Cached pool for the native decryption calls, so a slow decrypt does not hold one of the five
     * download threads.
     */
    public static ExecutorService didDecryptThreadPool = Executors.newCachedThreadPool();

    /**
     * Checked only at the top of downloadNext; setting it lets running downloads and decrypts
     * finish but starts no new picture.
     */
    private boolean stop = false;// 停止标志位

    /**
     * Set true by any download progress callback and cleared by notifyDataChanged; while it is
     * true, the handler drops message 100.
     */
    private boolean isDownloading = false;

    /**
     * Bound to the main looper, so the message 100 and 200 chains run on the UI thread while the
     * work itself runs on the pools.
     */
    private MainHandler mainHandler = new MainHandler(this);

    // 存放正在下载的url
    private CopyOnWriteArrayList<String> downloading = new CopyOnWriteArrayList<>();

    /** 下载完成的图片计数器 */
    private Counter counter = new Counter();

    /**
     * Queue entry for one picture: the device id used for the password lookup and decryption, the
     * id that names the local files, and the URL to fetch.
     */
    public static class DownloadBean {
        private String ssid;
        private String onlyId;// 图片唯一id
        private String downLoadUrl;

        public DownloadBean(String ssid, String onlyId, String downLoadUrl) {
            this.ssid = ssid;
            this.onlyId = onlyId;
            this.downLoadUrl = downLoadUrl;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public String getSsid() {
            return ssid;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public String getOnlyId() {
            return onlyId;
        }

        @Override
        public String toString() {
            return "DownloadBean{" +
                    "ssid='" + ssid + '\'' +
                    ", onlyId='" + onlyId + '\'' +
                    ", downLoadUrl='" + downLoadUrl + '\'' +
                    '}';
        }
    }


    /**
     * Private, so the only instance is the one held by Factory.
     */
    private AlarmDownloader() {
    }

    public static AlarmDownloader getInstance() {
        return AlarmDownloader.Factory.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches Factory, and class
     * initialization makes that happen once.
     */
    private static class Factory {
        private static AlarmDownloader INSTANCE = new AlarmDownloader();
    }

    /**
     * 延时发送计数检测消息
     */
    public void startDetectChanged() {
        // Message 200 is handled by downloadCountChanged, which calls this method again, so once
        // started the check repeats every 150 ms.
        Message message = new Message();
        message.what = 200;
        mainHandler.sendMessageDelayed(message, 150);
    }

    /** 通知继续处理下一张图片 */
    public void notifyDataChanged(boolean isdecrypted) {
        // Cleared before posting so the handler accepts message 100 when it runs 40 ms later,
        // unless a progress callback sets the flag again first.
        isDownloading = false;// 重置下载状态
        Bundle bundle = new Bundle();
        // Carried to downloadNext; false means an already downloaded encrypted file is skipped
        // instead of decrypted again.
        bundle.putBoolean("redecrypt", isdecrypted);
        Message message = new Message();
        message.what = 100;
        message.setData(bundle);
        mainHandler.sendMessageDelayed(message, 40);
    }

    /** 启动 */
    public void reStart() {
        // Clears stop and restarts the 150 ms counter loop, but posts no message 100; the next
        // picture starts only when something calls notifyDataChanged.
        stop = false;
        startDetectChanged();
    }


    /** 停止下载 */
    public void stop() {
        stop = true;
    }


    /** 计数器归零并继续检测 */
    private void downloadCountChanged() {
        // Locks on Counter.class, the same lock the completion callbacks hold while they
        // increment, so zeroing never interleaves with a completion.
        synchronized (Counter.class) {
            counter.counterZero();
            startDetectChanged();
        }
    }

    /**
     * Called on the main looper but moves the poll onto threadPool; each call takes at most one
     * bean off the EncryptedManager queue.
     */
    private void downloadNext(final boolean reDecrypt) {
        if (stop)
            return;
        threadPool.execute(() -> {
            // Null means the queue is empty; nothing is posted then, so the chain halts until
            // notifyDataChanged is called again.
            DownloadBean bean  = EncryptedManager.getInstance().pollFirst();
            if (bean != null) {
                // 优先判断本地加密文件是否存在，并且大小超过80
                File encryptedFile = EncryptedManager.getInstance().getEncryptedFile(bean.getOnlyId());
                // A local encrypted file over 80 bytes counts as already downloaded; files of 80
                // bytes or less are downloaded again. With reDecrypt false the existing file is
                // skipped and the next picture is taken.
                if (encryptedFile != null && encryptedFile.length() > 80){
                    LogUtil.i("AlarmDownloader", "encryptedFile.length() : " + encryptedFile.length());
                    if (reDecrypt){
                        didDecryptPicData(bean.getSsid(), encryptedFile, bean.getOnlyId(), bean.getDownLoadUrl());
                    } else {
                        notifyDataChanged(false);
                    }
                    return;
                }
                // 下载之前检查任务列表里是否已存在，避免重复下载
                if (TextUtils.isEmpty(bean.getDownLoadUrl())) {
                    // A bean with no URL cannot be fetched, so it is passed over and the next one
                    // is requested with the same reDecrypt value.
                    notifyDataChanged(reDecrypt);
                } else if (!downloading.contains(bean.getDownLoadUrl())) {
                    checkFileExistByFile(bean.getSsid(), bean.getDownLoadUrl(), bean.getOnlyId());
                }
            }
        });
    }

    /**
     * Asks DownloadManager about the state of the temp file for id; a missing or partial file goes
     * to download, and a finished one is finalized here the same way as in download's onComplete.
     */
    private void checkFileExistByFile(final String deviceSn, final String url, final String id) {
        if (!TextUtils.isEmpty(url)) {
            // Added before the check so a later downloadNext for the same URL skips it.
            downloading.add(url);
            com.prilalix.download.DownloadManager.getInstance().checkFileExistByFile(url, getDownloadTempUrl(id), new CheckFileObserver() {
                @Override
                protected void onFileNotExist(DownloadInfo downloadInfo) {
                    LogUtil.i("AlarmDownloader", "没有文件：去下载");
                    download(deviceSn, url, id);
                }

                @Override
                protected void onExistAndIncomplete(DownloadInfo downloadInfo) {
                    LogUtil.i("AlarmDownloader", "没有下载完：继续下载");
                    download(deviceSn, url, id);
                }

                @Override
                protected void onExistAndCompleted(DownloadInfo downloadInfo) {
                    // 下载完成才需要加锁
                    synchronized (Counter.class) {
                        File tmpFile = new File(downloadInfo.getLoaclUrl());
                        // 下载完成后判断文件大小
                        if (tmpFile.exists() && tmpFile.length() > 80) {
                            // For id abc this is the encryption directory plus abc.png, which is
                            // the temp name without .temp.
                            File file = new File(getDownloadResultUrl(id));
                            tmpFile.renameTo(file);//临时文件重命名
                            LogUtil.i("AlarmDownloader", "onExistAndCompleted() : " + file.getPath());
                            // 记录加密文件路径
                            EncryptedManager.getInstance().addEncrypted(id, file.getPath());
                            downloading.remove(url);
                            // Reads the file on this thread and then hands the native call to
                            // didDecryptThreadPool, which calls notifyDataChanged when it
                            // finishes, so the next picture starts from there.
                            didDecryptPicData(deviceSn, file, id, url);
                            // 下载完成计数
                            counter.incrementCounter();
                        } else {
                            // 删除文件
                            tmpFile.delete();
                            download(deviceSn, url, id);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches url into the temp file for id; addIfAbsent keeps a single entry when
     * checkFileExistByFile has already added the URL.
     */
    public void download(final String deviceSn, final String url, final String id) {
        if (!TextUtils.isEmpty(url)) {
            downloading.addIfAbsent(url);
            com.prilalix.download.DownloadManager.getInstance().downloadForSaveName(url, getDownloadTempUrl(id), new DownLoadObserver() {
                @Override
                protected void onProgress(DownloadInfo downloadInfo) {

                    // Marks a transfer as in progress so queued message 100 posts are ignored
                    // until notifyDataChanged clears the flag.
                    AlarmDownloader.this.isDownloading = true;
                }

                @Override
                protected void onComplete(DownloadInfo downloadInfo) {
                    // 下载完成才需要加锁
                    synchronized (Counter.class) {
                        File tmpFile = new File(downloadInfo.getLoaclUrl());
                        // 下载完成后判断文件大小
                        if (tmpFile.exists() && tmpFile.length() > 80) {
                            File file = new File(getDownloadResultUrl(id));
                            tmpFile.renameTo(file);//临时文件重命名
                            LogUtil.i("AlarmDownloader", "onComplete() : " + file.getPath());
                            // 记录加密文件路径
                            EncryptedManager.getInstance().addEncrypted(id, file.getPath());
                            downloading.remove(url);
                            didDecryptPicData(deviceSn, file, id, url);
                            // 下载完成计数
                            counter.incrementCounter();
                        } else {
                            // 删除文件
                            tmpFile.delete();
                            // Unlike the check path, a file that is too small here is not
                            // downloaded again: the URL is freed and the queue moves on with
                            // reDecrypt true.
                            downloading.remove(downloadInfo.getUrl());
                            notifyDataChanged(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * 计数器，防止线程冲突
     */
    private static class Counter {
        /**
         * 计数：下载完成图片的数量
         */
        private int downlocalCounter = 0;

        private synchronized void incrementCounter() {
            ++downlocalCounter;
        }

        private synchronized int getCounter() {
            return downlocalCounter;
        }

        /**
         * 归零下载完成图片的数量
         */
        private synchronized void counterZero() {
            downlocalCounter = 0;
        }

    }

    /**
     * Example: id abc gives the encryption image directory followed by abc.png.temp;
     * getDownloadResultUrl gives abc.png in the same directory.
     */
    public String getDownloadTempUrl(String id) {
        return LocalStorageUtils.getEncryptionImageDir() + id + ".png.temp";
    } 

    public String getDownloadResultUrl(String id) {
        return LocalStorageUtils.getEncryptionImageDir() + id + ".png";
    }

    /**
     * 图片解密
     */
    private void didDecryptPicData(final String deviceId, final File file, final String id, final String playUrl) {
        // The whole file is read on the calling thread; only the native decryption runs on
        // didDecryptThreadPool.
        byte[] encryptData = FileUtil.readFile(file);
        if (encryptData == null) {
            // 读取文件失败
            EncryptedManager.getInstance().onEncryptedNotifyAll(id, null, 0);
            notifyDataChanged(false);
            return;
        }
        final int length = encryptData.length;
        // The output buffer is the same size as the encrypted input.
        final byte[] outStreamBuffer = new byte[length];
        didDecryptThreadPool.execute(() -> {
            // The password is looked up when decryption runs, so a password set after the bean was
            // queued is the one used.
            String password = EncryptedDeviceManager.getInstance().getCurrentPassword(deviceId);
            // 解密：设备id，密码，加密数据，加密数据长度，解密数据
            int result = MNJni.DidDecryptPicData(deviceId, password, encryptData, length, outStreamBuffer);
            LogUtil.i("AlarmDownloader","===== 解密结果 ===== result : " + result);
            // A positive result or -1 both produce a file named from the unencrypted directory,
            // Constants.userid, id and .png; any other result counts as a failure.
            if (result > 0 || result == -1) {
                String unencryptedPath = LocalStorageUtils.getUnencryptedImageDir() + Constants.userid + id + ".png";
                if (result == -1) {
                    // For -1 the bytes read from the encrypted file are written out unchanged, and
                    // no password is saved.
                    FileUtil.createFilePathWithByte(encryptData, new File(unencryptedPath));
                } else {
                    FileUtil.createFilePathWithByte(outStreamBuffer, new File(unencryptedPath));
                    // 解密成功，保存密码
                    EncryptedDeviceManager.getInstance().setPassword(deviceId, password);
                }
                LogUtil.i("AlarmDownloader","===== 解密成功 =====");
                EncryptedManager.getInstance().onEncryptedNotifyAll(id, unencryptedPath, result);
                // The encrypted copy is deleted only after the unencrypted file is written and the
                // listeners are told.
                file.delete();// 解密成功，删除加密文件
                notifyDataChanged(true);
            } else {
                // 结束解密
                notifyDataChanged(false);
                // On failure the encrypted file is kept, so a later downloadNext with reDecrypt
                // true finds it over 80 bytes and decrypts it again without downloading.
                EncryptedManager.getInstance().onEncryptedNotifyAll(id, null, result);
            }

        });
    }

    /**
     * Holds the downloader weakly; messages 100 and 200 do nothing once it has been collected.
     */
    private static class MainHandler extends Handler {

        WeakReference<AlarmDownloader> managerWeakReference;

        public MainHandler(AlarmDownloader downloadContext) {
            super(Looper.getMainLooper());
            managerWeakReference = new WeakReference<>(downloadContext);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if ((msg != null && msg.what == 100) && managerWeakReference != null && managerWeakReference.get() != null) {
                // Skipped while a transfer is reporting progress; the notifyDataChanged call that
                // follows that transfer starts the chain again.
                if (!managerWeakReference.get().isDownloading) {
                    Bundle data = msg.getData();
                    boolean reDecrypt = data != null ? data.getBoolean("redecrypt") : true;
                    managerWeakReference.get().downloadNext(reDecrypt);
                }
            } else if ((msg != null && msg.what == 200) && managerWeakReference != null && managerWeakReference.get() != null) {
                managerWeakReference.get().downloadCountChanged();
            }
        }
    }

}
