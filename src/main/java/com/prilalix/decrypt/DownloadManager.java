/*
 * Downloads a file to a temporary path, turns it into a result file through a native decryption
 * call, and reports the outcome to one DownloadInterface listener. setDownloadInfo stores the
 * device serial, password, id, both paths and the URL, then starts downloadAndDecrypt at once, so
 * the listener must be set before it to hear that run. downloadAndDecrypt skips finished steps: an
 * existing result file is reported as success, an existing temp file goes straight to decryption,
 * and otherwise download fetches the file and chains into didDecryptFile. Decryption runs on an IO
 * thread, and its outcome string is handed to the listener on the Android main thread.
 */
package com.prilalix.decrypt;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class DownloadManager {
    /**
     * Single listener for all outcomes; it may be null, and every callback site checks for null
     * before calling it.
     */
    private DownloadInterface downloadInterface;
    private String devSn;
    private String password;
    private String onlyId;
    private String TAG = getClass().getSimpleName();
    private String tempFilePath; //临时缓存的路径
    private String resultFilePath; //最终要的解密的结果路径
    private String downloadUrl; //下载的url


    public void setDownloadInterface(DownloadInterface downloadInterface) {
        this.downloadInterface = downloadInterface;
    }

    /**
     * Returns this only after the first downloadAndDecrypt pass has already started, so a
     * setDownloadInterface call chained after it misses that pass.
     */
    public DownloadManager setDownloadInfo(String devSn, String password, String onlyId, String path, String resultFilePath, String downloadUrl) {
        this.devSn = devSn;
        this.password = password;
        this.onlyId = onlyId;
        this.tempFilePath = path;
        this.resultFilePath = resultFilePath;
        this.downloadUrl = downloadUrl;
        downloadAndDecrypt(password);
        return this;
    }


    //判断文件是否存在并且执行下载
    public void downloadAndDecrypt(String password) {
        // Replacing the stored password lets a caller retry with another password while reusing
        // the same URL and paths.
        this.password = password;
        // A result file already on disk counts as success, and it is reported with the current
        // password without checking it.
        if (resultFileExists() != null) {
            LogUtil.i(TAG, "文件已存在，返回成功");
            if (downloadInterface != null) {
                downloadInterface.onDecryptionSuccess(devSn, this.password, onlyId, resultFilePath);
            }
            return;
        }
        // A temp file without a result file means the file was downloaded but not yet decrypted,
        // for example after a failed attempt, so only decryption is repeated.
        if (tempFileExists() != null) {
            LogUtil.i(TAG, "文件下载，前往解密");
            didDecryptFile();
            return;
        }
        LogUtil.i(TAG, "文件未下载，前往下载");
        download();
    }

    /**
     * 判断结果文件是否存在
     */
    private File resultFileExists() {
        // An empty path returns null, which callers treat the same as a missing file.
        if (TextUtils.isEmpty(resultFilePath)) {
            return null;
        }
        final File cache = new File(resultFilePath);
        if (!cache.exists()) {
            return null;
        }
        return cache;
    }

    /**
     * 判断下载的临时文件是否存在
     */
    private File tempFileExists() {
        if (TextUtils.isEmpty(tempFilePath)) {
            return null;
        }
        final File cache = new File(tempFilePath);
        if (!cache.exists()) {
            return null;
        }
        return cache;
    }


    /**
     * 执行下载操作 需要下载到tempFilePath
     */
    public void download() {
        // Without a URL or a temp path nothing can be fetched, so this is reported as a download
        // failure with the URL, which may be empty.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(tempFilePath)) {
            if (downloadInterface != null) {
                downloadInterface.onDownloadFailed(downloadUrl);
            }
            return;
        }
        OkHttpUtils.getInstance().download(downloadUrl, new File(tempFilePath), new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                LogUtil.i(TAG, "onDownloadSuccess : " + file.getPath());
                // Decryption reads the temp path again through tempFileExists and does not use the
                // file passed in.
                didDecryptFile();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(String msg) {
                LogUtil.i(TAG, "onDownloadFailed :" + msg);
                if (downloadInterface != null) {
                    downloadInterface.onDownloadFailed(msg);
                }
            }
        });
    }

    /**
     * 前往解密 依然是解析临时文件保存成功结果文件
     */

    public void didDecryptFile() {
        // Unless the emitter is already disposed, it emits one outcome string ("Success",
        // "DecryptFailed" or "TempNotExists") and then completes. onNext maps that string to a
        // listener callback.
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        if (!emitter.isDisposed()) {
                            final File file = tempFileExists();
                            if (file == null) {
                                emitter.onNext("TempNotExists");
                                emitter.onComplete();
                                return;
                            }
                            // Empty or unreadable data deletes the temp file, so the next
                            // downloadAndDecrypt call downloads it again instead of retrying
                            // decryption.
                            byte[] readFile = FileUtil.readFile(file);
                            if (readFile == null || readFile.length == 0) {
                                file.delete();
                                emitter.onNext("TempNotExists");
                                emitter.onComplete();
                                return;
                            }
                            // The output buffer is the same size as the input, so the native call
                            // receives readFile.length for both.
                            byte[] picData = new byte[readFile.length];
                            int flag = MNJni.DidDecryptPicData(devSn, password, readFile, readFile.length, picData);
                            LogUtil.i(TAG, "===== 解密结果 =====" + flag);
                            // A positive flag writes the decrypted bytes and records the password
                            // for the serial. A flag of -1 copies the downloaded bytes unchanged
                            // and records nothing. Any other value, such as 0 or -2, gives
                            // DecryptFailed.
                            if (flag > 0 || flag == -1) {
                                if (flag == -1) {
                                    FileUtil.createFilePathWithByte(readFile, new File(resultFilePath));
                                } else {
                                    FileUtil.createFilePathWithByte(picData, new File(resultFilePath));
                                    EncryptedDeviceManager.getInstance().setPassword(devSn, password);
                                }
                                emitter.onNext("Success");
                                emitter.onComplete();
                            } else {
                                emitter.onNext("DecryptFailed");
                                emitter.onComplete();
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions become DecryptFailed instead of errors, so they reach onNext
                        // rather than onError.
                        e.printStackTrace();
                        emitter.onNext("DecryptFailed");
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        if ("Success".equals(result)) {
                            LogUtil.i(TAG, "===== 解密失败成功 =====" + result);
                            if (downloadInterface != null) {
                                downloadInterface.onDecryptionSuccess(devSn, password, onlyId, resultFilePath);
                            }
                        } else if ("DecryptFailed".equals(result)) {
                            LogUtil.i(TAG, "===== 解密失败 =====" + result);
                            if (downloadInterface != null) {
                                // On failure the listener gets the temp path, not the result path,
                                // because only the temp file exists.
                                downloadInterface.onDecryptionFailed(devSn, password, onlyId, tempFilePath);
                            }
                        } else if ("TempNotExists".equals(result) || "DownloadFailed".equals(result)) {
                            LogUtil.i(TAG, "===== 下载失败或者下载文件无法读取 =====" + result);
                            if (downloadInterface != null) {
                                // The listener is given the download URL here, and in download()
                                // it is given the HTTP failure message.
                                downloadInterface.onDownloadFailed(downloadUrl);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public interface DownloadInterface {
        //解密成功
        void onDecryptionSuccess(String sn, String password, String onlyId, String localFullPath);

        //下载失败
        void onDownloadFailed(String onlyId);

        //解密失败
        void onDecryptionFailed(String sn, String password, String onlyId, String localFullPath);

        //RxJava操作的Disposable
        void onSubscribe(Disposable d);

    }


    /**
     * Dropping the listener only silences callbacks, because a download or decryption already
     * running still writes its files.
     */
    public void clear() {
        downloadInterface = null;
    }
}
