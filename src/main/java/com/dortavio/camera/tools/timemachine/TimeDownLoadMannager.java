/*
 * Runs one time-machine task as a singleton: it fetches the task's image list through
 * TimeMachineHelper and feeds the images one by one to DownloadManager for download and
 * decryption. When none remain, it converts the result folder into an MP4 with native JPEG2MP4 on
 * the shared thread pool. addDownLoadMannager must come first, because it registers this object
 * for both kinds of callback, builds the per-task paths and requests the details. Every
 * DownloadManager outcome except a decryption failure calls downloadNext, while a failed
 * decryption waits for redidDecryptPicData. The pause, finished and cancel flags stop the chain,
 * and the static isCreatingVideo keeps a second conversion from starting.
 */
package com.dortavio.camera.tools.timemachine;

import RENVERA.MNJni;

import com.prilalix.decrypt.DownloadManager;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class TimeDownLoadMannager implements TimeMachineHelper.TimeMachineDetailsListener, DownloadManager.DownloadInterface {
    private String TAG = getClass().getSimpleName();
    /**
     * A holder class: INSTANCE is created when getInstance first loads Factory, through JVM class
     * initialization.
     */
    private static class Factory {
        private static TimeDownLoadMannager INSTANCE = new TimeDownLoadMannager();
    }

    public static TimeDownLoadMannager getInstance() {
        return Factory.INSTANCE;
    }

    private String mTaskId = "";
    private boolean isCancelDownLoad = false;
    private DownloadListener mListener;
    /**
     * Holds the size of the task's image list and is used to cap the frame rate.
     */
    private int mDownCount = 0;
    private int mFrameRate = 15;
    /**
     * Static, unlike the other fields, and true from the moment a conversion is chosen until its
     * worker ends.
     */
    private static boolean isCreatingVideo;

    /**
     * 此url文件为图片加密后的临时文件
     */
    private String tempImageUrl;
    /**
     * 此url文件为图片解密后的正式文件
     */
    private String resultImageUrl;
    /**
     * 下载Mp4文件的临时目录
     */
    private String tempMp4Url;
    /**
     * 正式下载Mp4文件的目录
     */
    private String mp4Url;
    /**
     * 是否创建临时文件，如不是则为false
     */
    private boolean createTempFile = false;
    private boolean isPause = false;
    /**
     * Set once the final conversion starts or on release; downloadNext then returns at once.
     */
    private boolean isDownloadFinished = false;

    // 获取任务列表
    private TimeMachineHelper timeMachineHelper = new TimeMachineHelper();
    // 解密下载
    private DownloadManager downloadManager = new DownloadManager();
    /**
     * Holds the queue of images still to download; its maxCount and count give progress, and an
     * empty queue starts the conversion.
     */
    private TimeMachineImages timeMachineImages = new TimeMachineImages();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addDownLoadMannager(String tasId, DownloadListener listener){
        // Both listeners are registered on every call, before the details request can answer.
        timeMachineHelper.setMachineDetailsListener(this);
        downloadManager.setDownloadInterface(this);
        mListener = listener;
        mTaskId = tasId;
        // Flags are reset so that a finished or released singleton can run a new task.
        isCancelDownLoad = false;
        isDownloadFinished = false;
        isPause = false;
        // 图片缓存地址
        tempImageUrl = LocalStorageUtils.getTimeMachineTempImageDir()+ mTaskId +"/";
        resultImageUrl = LocalStorageUtils.getTimeMachineResultImageDir()+mTaskId +"/";
        // Both MP4 names embed the current time, the user id and the task id, and are fixed here
        // for the whole task.
        tempMp4Url = LocalStorageUtils.getTimeMachineTempMp4Dir() + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) +"_"+ Constants.userid +"_"+ mTaskId +".mp4";
        mp4Url = LocalStorageUtils.getTimeMachineResultMp4Dir() + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) +"_"+ Constants.userid +"_"+ mTaskId +".mp4";

        File file = new File(tempImageUrl);
        if (!file.exists()){
            file.mkdirs();
        }

        File resultImageDir = new File(resultImageUrl);
        if (!resultImageDir.exists()){
            resultImageDir.mkdirs();
        }

        if (null != mListener){
            mListener.onWaiting(mTaskId);
        }
        // The answer arrives in onGetTimeMachineDetailsSuc or onGetTimeMachineDetailsFailed.
        timeMachineHelper.getTimeMachineDetails(tasId);
    }

    @Override
    public void onGetTimeMachineDetailsFailed(String message) {
        if (null != mListener){
            mListener.onFailed(mTaskId);
        }
    }

    @Override
    public void onGetTimeMachineDetailsSuc(TimeMachineDetailsBean timeMachineDetailsBean) {
        LogUtil.i(TAG, "=== onGetTimeMachineDetailsSuc ==="+(null == timeMachineDetailsBean || null == timeMachineDetailsBean.getImages() ? 0 : timeMachineDetailsBean.getImages().size()));

        // A null or empty list fails the task without starting any download.
        if (null == timeMachineDetailsBean || null == timeMachineDetailsBean.getImages() || timeMachineDetailsBean.getImages().size() == 0){
            if (null != mListener){
                mListener.onFailed(mTaskId);
            }
            return;
        }
        mDownCount = timeMachineDetailsBean.getImages().size();
        timeMachineImages.setImages(timeMachineDetailsBean.getImages());

        isDownloadFinished = false;
        isPause = false;
        downloadNext();
    }


    @Override
    public void onSubscribe(Disposable d) {
        mCompositeDisposable.add(d);
    }


    @Override
    public void onDownloadFailed(String message) {
        // A failed image is skipped and left out of the video, and the chain moves on.
        downloadNext();
    }

    @Override
    public void onDecryptionSuccess(String sn, String tasId, String tempFile, String resultFile) {
        LogUtil.i(TAG, "onDecryptionSuccess");
        downloadNext();
    }

    @Override
    public void onDecryptionFailed(String sn, String tasId, String tempFile, String resultFile) {
        if (null!=mListener){
            // The chain stops here until redidDecryptPicData retries with a new password.
            mListener.onEncryptedFailed(sn, mTaskId, resultFile);
        }
    }

    /**
     * 下一张
     */
    private void downloadNext(){
        // Checks run in the order pause, finished, cancel, and only cancel reports onFailed.
        if (isPause) {
            return;
        }
        if (isDownloadFinished){
            return;
        }
        if (isCancelDownLoad){
            if (null!=mListener){
                mListener.onFailed(mTaskId);
            }
            return;
        }

        float totalPB = timeMachineImages.maxCount();
        float downloadSucCount = timeMachineImages.count();
        // For example, maxCount 20 and count 15 give (20 - 15) / 20 = 0.25.
        float progress = (totalPB - downloadSucCount)/ totalPB;
      if (null != mListener){
            mListener.onProgress(mTaskId, progress);
        }
        LogUtil.i(TAG, "downloadNext progress : "+progress +"mImageBeanList.size() : " +downloadSucCount);

      // An empty queue starts the final conversion, and the static flag lets only one start.
      if (timeMachineImages.isEmpty()){
          if (!isCreatingVideo) {
              isCreatingVideo = true;
              createTempFile = false;
              createMp4();
          }
        } else {
            TimeMachineDetailsBean.ImagesBean imagesBean = timeMachineImages.pollFirst();
            if (null == imagesBean) {
                LogUtil.i(TAG, "downloadNext imagesBean is null.");
                if (!isCreatingVideo) {
                    isCreatingVideo = true;
                    createTempFile = false;
                    createMp4();
                }
                return;
            }
            String downloadUrl = imagesBean.getImageUrl();
            // The password is looked up for this image's sn at the moment it is queued.
            String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(imagesBean.getSn());
            String tempUrl = tempImageUrl + imagesBean.getTime()+ ".jpg";
            String resultUrl= resultImageUrl + imagesBean.getTime()+ ".jpg";

            LogUtil.i(TAG, "PATH ： "+tempUrl +" | "+resultUrl);
            // The job goes to DownloadManager, whose callbacks call back into this class.
            downloadManager.setDownloadInfo(imagesBean.getSn(), pwd, imagesBean.getId(), tempUrl, resultUrl, downloadUrl);
        }
    }

    /**
     * Stores the password as temporary for sn and has DownloadManager retry its current job with
     * it.
     */
    public void redidDecryptPicData(String sn, String pwd){
        EncryptedDeviceManager.getInstance().setTemporaryPassword(sn, pwd);
        downloadManager.downloadAndDecrypt(pwd);
    }

    /**
     * 生成视频
     * 视频时长 = 图片数量/frameRate
     * 时光机 Frame Rate 最高 15 fps
     */
    public void createMp4(){
        // Set before a full run's worker starts, so any later downloadNext does nothing.
        if (!createTempFile) {
            isDownloadFinished = true;
        }
        // The conversion runs on the application's shared pool, off the calling thread.
        BaseApplication.threadPool.execute(() -> {
            try {
                // A cancel between scheduling and running reports failure instead of converting.
                if (isCancelDownLoad){
                    if (null!=mListener){
                        mListener.onFailed(mTaskId);
                    }
                    return;
                }

                mFrameRate = 15;
                // For example, 6 listed images give 6 fps, while 60 give 15 fps.
                if (mDownCount < 15) {
                    mFrameRate = mDownCount;
                }

                if (null!=mListener){
                    mListener.onCreatingVideo(mTaskId, 0);
                }

                LogUtil.i(TAG, "=-=-=-=-=-=-=-=-=  开始创建视频  =-=-=-=-=-=-=-=-=");
                LogUtil.i(TAG, "开始创建视频"+mFrameRate+" ,  "+resultImageUrl+" , "+mp4Url +" ,  "+ mTaskId);

                isCreatingVideo = true;

                int res;
                // Temp runs write to tempMp4Url and keep the images; full runs write to mp4Url.
                if (createTempFile) {
                    res = MNJni.JPEG2MP4(mFrameRate, resultImageUrl, tempMp4Url, mTaskId);
                } else {
                    res = MNJni.JPEG2MP4(mFrameRate, resultImageUrl, mp4Url, mTaskId);
                }
                LogUtil.i(TAG, "=-=-=-=-=-=-=-=-=  开始创建视频结束  =-=-=-=-=-=-=-=-="+res + mp4Url);
                if (res == 0) {
                    // Image folders are removed only after a successful full conversion; on failure
                    // they stay for a retry.
                    if (!createTempFile) {
                        deleteRecordedPic();
                    }
                    Thread.sleep(800);
                    if (null != mListener) {
                        mListener.onFinished(mTaskId);
                    }
                } else {
                    if (null != mListener) {
                        mListener.onFailed( mTaskId);
                    }
                }

                // Not reached if an exception is thrown; the catch below clears it then.
                isCreatingVideo = false;
            } catch (Exception e){
                e.printStackTrace();
                isCreatingVideo = false;
                if (null != mListener) {
                    mListener.onFailed(mTaskId);
                }
            }
        });
    }

    /**
     * Builds an MP4 from the images stored so far at the temp path while downloads go on; until it
     * ends, the empty-queue branch of downloadNext starts no full conversion.
     */
    public void createTempMp4(){
        isCreatingVideo = true;
        createTempFile = true;
        createMp4();
    }


    /**
     * 删除生成视频 所有文件
     */
    private void deleteRecordedPic() {
        LogUtil.i(TAG, "=== deleteRecordedPic  ====");
        // Deletes both image folders on a separate thread after a successful full conversion.
        new Thread(() -> {
            // 删除缓存文件夹中所有图片
            FileUtil.deleteFolder(new File(tempImageUrl));
            // 删除生成的jpg图片
            FileUtil.deleteFolder(new File(resultImageUrl));
        }).start();
    }

    public void onRelease(){
        // Sets every stop flag and drops the listener; a conversion already running still
        // finishes, but it reports to no one.
        isCancelDownLoad = true;
        mListener = null;
        isPause = true;
        isDownloadFinished  = true;
        timeMachineImages.clear();
        downloadManager.clear();
        if (null != timeMachineHelper){
            timeMachineHelper.onDestory();
        }
    }

    public void pause(){
        // Only stops downloadNext from taking the next image; a job already in DownloadManager
        // still runs, and its callback returns early.
        isPause = true;
    }

    public void resume(){
        // Restarts the chain that pause left waiting.
        isPause = false;
        downloadNext();
    }
}
