/*
 * Downloads a list of time-machine images one at a time in time order, decrypts each into a result
 * folder and feeds the resulting paths to a background player thread, which hands one to a
 * listener every 200 ms. startDownload resets the counters, starts PlayRunable and calls
 * downloadLast at index 0. After that, each step calls downloadLast for the next index, so only
 * one image is in flight: a file already on disk, a failed download or a decrypt that completes.
 * After a failed decrypt the chain waits until redecryptPicData retries the current temp file with
 * a new password. The shared counters downloadSucCount, downloadFailCount and playingPos drive
 * both finish detection and progress.
 */
package com.dortavio.camera.tools.timemachine;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

public class AutoPlayImageManager {
    private String TAG = getClass().getSimpleName();
    private AutoPlayListener mListener;


    private int maxCount = 0;// 最大的图片数量
    private int downloadPos = 0;// 下载的起始位置
    private int playingPos = 0;// 播放的位置
    /**
     * Counts images stored in the result folder, whether found on disk, copied or decrypted; the
     * player finishes only when playingPos reaches this value.
     */
    private int downloadSucCount = 0;
    /**
     * Counts failed downloads plus empty files; together with downloadSucCount it must reach
     * maxCount before onPlayFinished can fire.
     */
    private int downloadFailCount = 0;
    private String tempImagePath = "";
    private String resultImagePath = "";
    /**
     * Holds the temp path of the image in flight; downloadLast resets it to null on every call,
     * and redecryptPicData reads it to find the encrypted file to retry.
     */
    private String currentTempUrl;
    private String currentResultUrl;
    /**
     * Created once with the manager; startRun starts a thread only when none is running.
     */
    private PlayRunable quickTask = new PlayRunable();
    private List<TimeMachineDetailsBean.ImagesBean> mImageList = new ArrayList<>();

    /**
     * Set only by onRelease and never cleared, so after a release downloadLast returns at once for
     * the rest of this object's life.
     */
    private boolean stopDownload = false;
    /**
     * Starts true and is set false by a decrypt that succeeds, copies or drops an empty file, and
     * true by a decrypt that fails. The decrypt onComplete handlers advance only when it is false,
     * and a successful decode while it is true saves the password that was used.
     */
    private boolean isRedidDecrypt = true;

    public void setAutoPlayListener(AutoPlayListener listener) {
        this.mListener = listener;
    }

    /**
     * 开始下载
     *
     * @param cameraImageList 下载的图片数据
     * @param tempImagePath   临时缓存地址
     */
    public void startDownload(List<TimeMachineDetailsBean.ImagesBean> cameraImageList, String tempImagePath, String resultImagePath) {
        // The result folder must exist before decrypted files are written into it.
        File folder = new File(resultImagePath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        this.tempImagePath = tempImagePath;
        this.resultImagePath = resultImagePath;
        this.mImageList.clear();
        if (cameraImageList != null) {
            mImageList.addAll(cameraImageList);
        }
        // Sorted by getTime ascending, so images download and play in time order; a null list
        // leaves maxCount at 0.
        Collections.sort(mImageList, new ImageComparator());
        this.maxCount = mImageList.size();
        downloadPos = 0;
        playingPos = 0;
        downloadSucCount = 0;
        downloadFailCount = 0;
        // The player starts before the first download so that each path plays as soon as it
        // arrives.
        quickTask.startRun();
        downloadLast(downloadPos);
    }

    /**
     * 暂停
     */
    public void setPause() {
        quickTask.pause();
    }

    /**
     * 继续播放
     */
    public void setResume() {
        quickTask.resume();
    }

    /**
     * 重新开始
     */
    public void reStart() {
        quickTask.reStart();
    }


    /**
     * 实现队列下载，当一个下载完成才开始下一个
     *
     * @param lastIndex
     */
    private void downloadLast(int lastIndex) {
        try {
            // Cleared first so that, once the list is exhausted, redecryptPicData finds no current
            // file.
            currentTempUrl = null;
            currentResultUrl = null;
            // Ends the chain at the end of the list or after a release; no callback is raised
            // here, because the player detects the end from the counters.
            if (stopDownload || mImageList.size() <= lastIndex) {
                return;
            }
            // Remembered so that redecryptPicData can continue at downloadPos + 1.
            downloadPos = lastIndex;
            TimeMachineDetailsBean.ImagesBean imagesBean = mImageList.get(lastIndex);
            // Paths are the prefix, then the time, then .jpg, with no separator added, so both
            // folder paths need a trailing one; for example, prefix /x/ and time 42 give
            // /x/42.jpg.
            currentTempUrl = tempImagePath + imagesBean.getTime() +".jpg";
            currentResultUrl = resultImagePath + imagesBean.getTime() + ".jpg";
            File file = new File(currentResultUrl);
            // A result file that already exists is reused without any network access and counted
            // as a success.
            if (file.exists()) {
                LogUtil.i(TAG, "文件存在 ：" + currentResultUrl);
                downloadSucCount++;
                quickTask.addUrl(file.getPath());
                // Moves on to the next index in time order.
                downloadLast(lastIndex + 1);
                return;
            }
            // Downloads the encrypted image to the temp path; the next step runs only from these
            // callbacks.
            OkHttpUtils.getInstance().download(imagesBean.getImageUrl(), new File(currentTempUrl), new OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    LogUtil.i(TAG, "OkHttpUtils 下载图片成功 : " + file.getPath());
                    try {
                        // Stores the path actually written so that a later retry reads the same
                        // file.
                        currentTempUrl = file.getPath();
                        decryptPicData(imagesBean.getSn(), file, currentResultUrl, new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String path) {
                                // Runs on the main thread, as decryptPicData sets up with
                                // observeOn.
                                downloadSucCount++;
                                quickTask.addUrl(path);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Keeps the downloaded encrypted file for redecryptPicData while a
                                // listener can ask for a new password.
                                if (null != mListener) {
                                    mListener.onEncryptedFailed(imagesBean.getSn(), currentResultUrl);
                                } else {
                                    file.delete();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Advances only when the attempt did not end in failure; after a
                                // failed decrypt the chain waits for redecryptPicData.
                                if (!isRedidDecrypt) {
                                    downloadLast(lastIndex + 1);
                                }
                            }
                        });

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(String message) {
                    LogUtil.i(TAG, "OkHttpUtils 下载视图片失败");
                    // Failures count toward maxCount so that the player can still reach its finish
                    // condition.
                    downloadFailCount++;
                    // Continues with the next index in time order.
                    downloadLast(lastIndex + 1);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解密数据
     *
     * @param tempImagePath   临时图片地址
     * @param resultImagePath 解密后的图片地址
     */
    private void decryptPicData(String sn, File tempImagePath, String resultImagePath, Observer<String> mObserver) {
        // Runs on the io scheduler and delivers on the Android main thread, ending in one of three
        // ways: it emits the result path and completes, completes with nothing, or errors.
        Observable.create((ObservableEmitter<String> emitter) -> {
            // An empty sn takes the copy path: the temp file is copied unchanged and is not
            // deleted.
            if (TextUtils.isEmpty(sn)) {
                LogUtil.i(TAG, "--- 兼容老时光机文件拷贝 ---" + resultImagePath);
                FileUtil.copyFile(tempImagePath.getPath(), resultImagePath);
                isRedidDecrypt = false;
                emitter.onNext(resultImagePath);
                emitter.onComplete();
            } else {
                byte[] encodeData = FileUtil.readFile(tempImagePath);
                int len;
                // An empty or unreadable file is dropped and completes without onNext, so it is
                // counted as a failure and not played.
                if (null == encodeData || (len = encodeData.length) == 0) {
                    tempImagePath.delete();
                    downloadFailCount++;
                    isRedidDecrypt = false;
                    emitter.onComplete();
                    return;
                }
                // The output buffer is the same length as the encrypted input.
                byte[] decodeData = new byte[len];
                String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(sn);
                // The native call fills decodeData; a positive result is stored as decoded, -1
                // stores the original bytes, and any other value is taken as a failed decryption.
                int result = MNJni.DidDecryptPicData(sn, pwd, encodeData, len, decodeData);
                LogUtil.i(TAG, "===== 解密结果 =====" + result);
                if (result > 0 || result == -1) {
                    if (result == -1) {
                        FileUtil.createFilePathWithByte(encodeData, new File(resultImagePath));
                    } else {
                        FileUtil.createFilePathWithByte(decodeData, new File(resultImagePath));
                        // On a successful decode while isRedidDecrypt is true, the password just
                        // used is saved through setPassword.
                        if (isRedidDecrypt) {
                            EncryptedDeviceManager.getInstance().setPassword(sn, pwd);
                        }
                    }
                    LogUtil.i(TAG, "===== 解密成功 =====");

                    isRedidDecrypt = false;
                    // The temp file is removed only after the result file has been written.
                    tempImagePath.delete();
                    emitter.onNext(resultImagePath);
                    emitter.onComplete();

                } else {
                    // Stays true so that no onComplete handler advances the chain; the emitter
                    // also drops the onComplete that follows onError.
                    isRedidDecrypt = true;
                    emitter.onError(new Throwable("Decryption failed"));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()) // 在子线程中运行 Schedulers.io 与 Schedulers.newThread 类似，也是自定义一个新的子线程。Schedulers.io 内部实现是是用一个无数量上限的线程池，可以重用空余的线程。
                .observeOn(AndroidSchedulers.mainThread()) // 指定订阅者运行在主线程 即 回调onNext()在主线程
                .subscribe(mObserver);
    }

    /**
     * 重新解密
     *
     * @param sn
     * @param pwd
     */
    public void redecryptPicData(String sn, String pwd) {
        // Retries the image in flight with a temporary password; if its encrypted file is gone,
        // the chain skips to the next index instead.
        File file = TextUtils.isEmpty(currentTempUrl) ? null : new File(currentTempUrl);
        if (file == null || !file.exists()) {
            LogUtil.i(TAG, "=-=-=-=-=-=-TextUtils.isEmpty(currentTempUrl) || !file.exists()");
            isRedidDecrypt = false;
            downloadLast(downloadPos + 1);
            return;
        }
        // Set before decrypting so that a success stores the new password through setPassword.
        isRedidDecrypt = true;
        EncryptedDeviceManager.getInstance().setTemporaryPassword(sn, pwd);
        decryptPicData(sn, file, currentResultUrl, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String path) {
                // Counted like a first-attempt success, so finish and progress checks include it.
                downloadSucCount++;
                quickTask.addUrl(path);
            }

            @Override
            public void onError(Throwable e) {
                // Kept for another retry while a listener can ask for a new password.
                if (null != mListener) {
                    mListener.onEncryptedFailed(sn, currentResultUrl);
                } else {
                    file.delete();
                }
            }

            @Override
            public void onComplete() {
                // Advances from downloadPos, the index of the image just retried.
                if (!isRedidDecrypt) {
                    downloadLast(downloadPos + 1);
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public void onRelease() {
        // Stops the player and clears its deques, then blocks further downloads; a later
        // startDownload downloads nothing because stopDownload stays true.
        if (quickTask != null) {
            quickTask.stopRun();
        }
        stopDownload = true;
        mImageList.clear();
        mListener = null;
    }


    /**
     * 播放线程
     */
    public class PlayRunable implements Runnable {
        /**
         * Keeps every path added, so reStart can replay them; VDeque holds only the paths not yet
         * played.
         */
        private volatile Deque<String> allVDeque = new ArrayDeque<>();
        /**
         * Filled on the main thread and drained by the player thread, so it uses a thread-safe
         * deque; volatile only covers the field reference.
         */
        private volatile Deque<String> VDeque = new ConcurrentLinkedDeque<>();
        // 任务线程
        private Thread thread = null;
        /**
         * Read by the player loop and written by pause, resume and reStart from other threads.
         */
        private boolean localStatePause = false;

        // 任务：添加 Url
        public void addUrl(String path) {
            VDeque.addLast(path);
            allVDeque.addLast(path);
        }

        public void clearAll() {
            VDeque.clear();
            allVDeque.clear();
        }

        // 启动线程
        public synchronized void startRun() {
            // Allows one thread per runnable; a second call while one is running does nothing.
            if (this.thread == null) {
                this.thread = new Thread(this);
                localStatePause = false;
                this.thread.start();
            }
        }


        public synchronized void stopRun() {
            if (this.thread != null) {
                // Nulling the field also makes the loop exit at its next check, even if the
                // interrupt arrives outside sleep.
                thread.interrupt();
                this.thread = null;
            }
            clearAll();
        }


        // 线程方法
        public void run() {
            // 循环检测事件队列，如果有事件则执行，否则进行等待
            while (true) {
                // Read once into a local so that the null check and isInterrupted use the same
                // reference.
                Thread thread = this.thread;
                if (thread == null || thread.isInterrupted()) {
                    break;
                }
                if (!localStatePause) {
                    if ((!VDeque.isEmpty()) && VDeque.size() > 0) {
                        String path = VDeque.pollFirst();
                        // Counts paths handed out since start or the last reStart.
                        playingPos = (playingPos + 1);

                        // These listener callbacks run on the player thread, not on the main
                        // thread.
                        if (null != mListener) {
                            mListener.onPlaying(path);
                            LogUtil.i(TAG, "==run()== " + playingPos + "==" + downloadSucCount + " , " + downloadSucCount + " + " + downloadFailCount + " = " + maxCount);

                            // For example, with maxCount 10, 8 stored and 2 failed, this fires
                            // when playingPos reaches 8.
                            if (playingPos == downloadSucCount && (downloadSucCount + downloadFailCount) == maxCount) {
                                mListener.onPlayFinished();
                            }

                            // Failures count as played: with the same numbers, 4 played gives (4 +
                            // 2) / 10 = 0.6.
                            float progress = (float) (playingPos + downloadFailCount) / (float) maxCount;
                            mListener.onPlayingProgress(progress);
                        }
                    }
                }

                // 线程让步
                try {
                    // Polling every 200 ms plays at most five paths per second.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        public void pause() {
            localStatePause = true;
        }

        public void resume() {
            localStatePause = false;
        }

        public void reStart() {
            // Pause is held while VDeque is refilled from allVDeque, so playback restarts from the
            // first stored path.
            localStatePause = true;
            VDeque.clear();
            VDeque.addAll(allVDeque);
            playingPos = 0;
            localStatePause = false;
        }


    }

    /**
     * Orders images by getTime ascending.
     */
    public class ImageComparator implements Comparator<TimeMachineDetailsBean.ImagesBean> {

        @Override
        public int compare(TimeMachineDetailsBean.ImagesBean o1, TimeMachineDetailsBean.ImagesBean o2) {
            // Equal times return 0, as the Comparator contract asks.
            return Long.compare(o1.getTime(), o2.getTime());
        }
    }


    /**
     * onPlaying, onPlayFinished and onPlayingProgress come from the player thread;
     * onEncryptedFailed comes on the main thread after a failed decrypt, and redecryptPicData then
     * resumes the chain.
     */
    public interface AutoPlayListener {
        void onPlaying(String path);

        void onPlayFinished();

        void onPlayingProgress(float progress);

        /**
         * imageUrl receives the result path of the image that failed.
         */
        void onEncryptedFailed(String sn, String imageUrl);

    }

}
