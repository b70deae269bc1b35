/*
 * Coordinates time machine downloads and MP4 creation as a singleton, handing the actual work to
 * TimeDownLoadMannager. mWaitTasks is the queue of requested ids, and its head is the task
 * currently running. MDownloadListener receives every downloader callback, updates that queue and
 * relays the event to the single external listener. On a finish or a failure it starts the next
 * head. setDownloadListener must be called for JPG-to-MP4 progress to arrive, and onRelease undoes
 * it. The remaining methods look up finished or temporary MP4 files and decrypted images on local
 * storage.
 */
package com.dortavio.camera.tools.timemachine;

import RENVERA.MNJPG2MP4Processor;
import RENVERA.inface.IMNJPG2MP4Face;

import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * des:时光机的下载以及生成MP4管理 （单利／单任务）
 */


public class TimeMachineMannager implements IMNJPG2MP4Face {

    private String TAG = TimeMachineMannager.class.getSimpleName();

    private DownloadListener mDownloadListener;
    /**
     * A CopyOnWriteArrayList lets onProgress iterate a snapshot while onFinished or onFailed
     * remove entries from another thread.
     */
    private CopyOnWriteArrayList<String> mWaitTasks = new CopyOnWriteArrayList<>();
    /**
     * This one instance is passed to every addDownLoadMannager call, so all downloader callbacks
     * pass through the queue bookkeeping below.
     */
    private MDownloadListener localDownloadListener = new MDownloadListener();
    /**
     * No code shown here sets this to true, so a second startDownload while a task is queued gets
     * onAlreadyHadATask instead of being queued.
     */
    private boolean enableMultitasking = false;

    public class MDownloadListener implements DownloadListener {
        @Override
        public void onProgress(String taskId, float progress) {
            if (mDownloadListener != null) {
                mDownloadListener.onProgress(taskId, progress);
            }
            // Every progress event re-announces each other queued id as waiting: with queue [A, B,
            // C] and progress on A, the listener gets onWaiting(B) and onWaiting(C).
            for (String key : mWaitTasks) {
                if (mDownloadListener != null && !key.equals(taskId)) {
                    mDownloadListener.onWaiting(key);
                }
            }
        }

        @Override
        public void onWaiting(String taskId) {
            if (mDownloadListener != null) {
                mDownloadListener.onWaiting(taskId);
            }
        }

        @Override
        public void onFinished(String taskId) {
            // The finished id must be removed before dwonloadLast, or the same head would be
            // started again instead of the next one.
            mWaitTasks.remove(taskId);
            if (mWaitTasks.size() > 0) {
                dwonloadLast();
            }
            // The external listener hears about the finish only after the next queued task has
            // already been handed to the downloader.
            if (mDownloadListener != null) {
                mDownloadListener.onFinished(taskId);
            }
        }

        @Override
        public void onFailed(String taskId) {
            // Failure gets the same queue handling as a finish, so one failed task does not stall
            // the tasks waiting behind it.
            mWaitTasks.remove(taskId);
            if (mWaitTasks.size() > 0) {
                dwonloadLast();
            }
            if (mDownloadListener != null) {
                mDownloadListener.onFailed(taskId);
            }
        }

        @Override
        public void onCreatingVideo(String taskId, float progress) {
            if (mDownloadListener != null) {
                mDownloadListener.onCreatingVideo(taskId, progress);
            }
        }

        @Override
        public void onCancel(String taskId) {
            if (mDownloadListener != null) {
                mDownloadListener.onCancel(taskId);
            }
        }

        @Override
        public void onAlreadyHadATask() {
            if (mDownloadListener != null) {
                mDownloadListener.onAlreadyHadATask();
            }
        }

        @Override
        public void onEncryptedFailed(String timeMachineId, String imgRecordName, String fileKey) {
            if(mDownloadListener!=null){
                mDownloadListener.onEncryptedFailed(timeMachineId, imgRecordName, fileKey);
            }
        }
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates INSTANCE exactly once.
     */
    private static class Factory {
        private static TimeMachineMannager INSTANCE = new TimeMachineMannager();
    }

    /**
     * A background thread deletes plain files, not subdirectories, from the temp MP4 directory
     * once per process. Any exception is printed and swallowed.
     */
    private TimeMachineMannager() {
        LogUtil.i(TAG, "=== 删除临时时光视频文件 ===");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dirFile = new File(LocalStorageUtils.getTimeMachineTempMp4Dir());
                    File[] list = dirFile.listFiles();
                    // listFiles returns null when the directory is missing or is not a directory,
                    // so the null check skips deletion in that case.
                    if(list!=null&&list.length>0){
                        for(File f:list){
                            if(f.isFile()){
                                LogUtil.i(TAG, "=== 删除临时时光视频文件 === "+f.getPath());
                                f.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public static TimeMachineMannager getInstance() {
        return Factory.INSTANCE;
    }

    /**
     * Registering this instance with MNJPG2MP4Processor is what routes OnJPG2MP4Progress to the
     * new listener as onCreatingVideo.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.mDownloadListener = downloadListener;
        MNJPG2MP4Processor.getInstance().register(this);
    }

    /**
     * Queued tasks are dropped without callbacks, and the logged size is taken after the clear.
     */
    public void onRelease() {
        mWaitTasks.clear();
        mDownloadListener = null;
        MNJPG2MP4Processor.getInstance().unregister(this);
        TimeDownLoadMannager.getInstance().onRelease();
        LogUtil.i(TAG, "== onRelease ==" + mWaitTasks.size());
    }

    public void pause() {
        TimeDownLoadMannager.getInstance().pause();
    }

    public void resume() {
        TimeDownLoadMannager.getInstance().resume();
    }

    public void startDownload(String timeMachineId) {
        LogUtil.i(TAG, "== startDownload ==" + mWaitTasks.size());
        // An empty queue starts the download at once and records the id as the running head.
        // Otherwise the request is queued with onWaiting or refused, depending on
        // enableMultitasking.
        if (mWaitTasks.size() == 0) {
            TimeDownLoadMannager.getInstance().addDownLoadMannager(timeMachineId, localDownloadListener);
            mWaitTasks.add(timeMachineId);
        } else if (enableMultitasking) {
            mWaitTasks.add(timeMachineId);
            DownloadListener listener = mDownloadListener;
            if (listener != null) {
                listener.onWaiting(timeMachineId);
            }
        } else {
            DownloadListener listener = mDownloadListener;
            if (listener != null) {
                listener.onAlreadyHadATask();
            }
        }
    }

    public void reDecryptPicData(String timeMachineId, String imgRecordName, String fileKey) {
        TimeDownLoadMannager.getInstance().redidDecryptPicData(timeMachineId,imgRecordName);
    }

    public void createMp4(String key) {
        TimeDownLoadMannager.getInstance().createMp4();
    }
    
    public void createTempMp4() {
        TimeDownLoadMannager.getInstance().createTempMp4();
    }

    public void cancel() {
        // Only the running head gets onCancel; the other queued ids are dropped silently before
        // the downloader is released.
        if (mWaitTasks.size() > 0 && mDownloadListener != null) {
            mDownloadListener.onCancel(mWaitTasks.get(0));
        }
        mWaitTasks.clear();
        TimeDownLoadMannager.getInstance().onRelease();
    }

    /**
     * 找到对应图片集合的MP4
     */
    public String hadMp4File(String key) {
        // Returns the path of the first file in the result MP4 directory whose name contains key
        // and ends with mp4, or null. If several match, listFiles order decides which one. A
        // missing directory makes listFiles null, and the resulting exception is caught, so the
        // method returns null.
        try {
            File file = new File(LocalStorageUtils.getTimeMachineResultMp4Dir());
            File[] list = file.listFiles();
            for (File f : list) {
                if (f.getName().contains(key)&&f.getName().endsWith("mp4")) {
                    return f.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String hadTempMp4File(String key) {
        // Same lookup as hadMp4File, but in the temporary MP4 directory that the constructor
        // empties.
        try {
            File file = new File(LocalStorageUtils.getTimeMachineTempMp4Dir());
            File[] list = file.listFiles();
            for (File f : list) {
                if (f.getName().contains(key)&&f.getName().endsWith("mp4")) {
                    return f.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hadTimeMachineImages(String id){
        // For id 42 this checks the result image directory followed by 42/. It returns true only
        // when that directory exists and has at least one entry.
        String path = LocalStorageUtils.getTimeMachineResultImageDir()+id+"/";
        LogUtil.i(TAG,"hadTimeMachineImages : "+path);
        File f = new File(path);
        if(!f.exists()){
            LogUtil.i(TAG,"空文件");
            return false;
        }else{
            try{
                File[] m = f.listFiles();
                if(m!=null&&m.length>0){
                    LogUtil.i(TAG,"有解密成功过的图片");
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            LogUtil.i(TAG,"没有临时文件");
            return false;
        }
    }

    private void dwonloadLast() {
        // The head stays in mWaitTasks while it runs, so after onFinished or onFailed removes the
        // old head, index 0 is the next waiting task.
        if(mWaitTasks.size()>0){
            String timeMachineId = mWaitTasks.get(0);
            TimeDownLoadMannager.getInstance().addDownLoadMannager(timeMachineId, localDownloadListener);
        }
    }

    @Override
    public void OnJPG2MP4Progress(String key, float progress) {
        LogUtil.i(TAG, "== OnJPG2MP4Progress ==" + key + " , " + progress);
        // A local copy means an onRelease that nulls mDownloadListener between the check and the
        // call cannot cause a NullPointerException.
        DownloadListener listener = mDownloadListener;
        if (listener != null) {
            listener.onCreatingVideo(key, progress);
        }
    }
}
