package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.Mp4RecordManager;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener,OnAudioObserver,
                                        View.OnTouchListener, OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
                                        StreamCodeSwitchPopH.OnStreamCodeChangedListener , IMNDownloadFace ,PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    public int ACTION_STATE = 0;
    public int LIVE_STATE = 0;
    private Context mContext;

    private LinearLayout llPlayTip;
    private SecretLayout rlSecretLayout;
    private AudioRunable mAudioRunable;
    private VideoRunable mVideoRunable;
    MNPlayControlLinstener mnPlayControlLinstener;

    /**控制模式 */
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private Lock mVideoTaskLock = new ReentrantLock();

    private long lVideoTaskContext = 0;                         //视频播放任务
    /** 云端视频下载任务 */
    private long lCloudVideoDownTaskContext = 0;

    private long tfDownloadTaskContext = 0;
    private AlarmsBean mCloudAlarm = null;
    private String mRecordJson;
    private String mCloudVideoUrl = "";
    private String mCloudImageUrl = "";
    int mCloudFileSize = 0;//云端视频大小
    private String mDevSn = "";
    private int mDevChannelId = 0;
    int mStream = 0; //码流索引
    private MainHandler myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private AlbumTools albumTools = new AlbumTools();

    private String tfStartAlarmTime = null;
    private String tfEndAlarmTime  = null;
    private String tfDownloadMp4Path = null;//卡录像下载的地址
    private boolean isDownloadTfVideo = false;
    boolean isDownLoadCloudVideo = false;
    boolean isDownload4GImage = false;
    String download4GPicId = "";
    private boolean downtfVideoFinished = false;

    /**
     * Switches card playback to a new time range on the existing task. ACTION_STATE 2 and
     * setPlayType(2) mark card playback, and LIVE_STATE becomes 2 only once the native call
     * succeeds. channelId and stream are stored so that the fallback rebuild uses the same values.
     */
    public void playTfCardVideoChange(String recordJson, String startTime, String endTime, int channelId, int stream) {
        LogUtil.WriteLog(TAG, mDevSn,"== playTfCardVideoChange =="+String.format("startTime = %s , endTime = %s", startTime, endTime));
        isDownLoadCloudVideo = false;
        llPlayTip.setVisibility(VISIBLE);
        ACTION_STATE = 2;
        this.isDownloadTfVideo = false;
        this.tfStartAlarmTime = startTime;
        this.tfEndAlarmTime = endTime;
        this.mRecordJson = recordJson;
        this.mDevChannelId = channelId;
        this.mStream = stream;
        setStreamView(stream);
        // Audio, recording and both render runnables are stopped before the mode changes. This
        // keeps frames from the previous time window from being drawn after the switch. The video
        // runnable is restarted only after ChangePlayBackAutoPlayTime returns 0.
        this.stopAudioPlayer();
        this.stopRecord();
        mAudioRunable.stopRun();
        mVideoRunable.stopRun();

        mntsStateConnecting();

        VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD;
        setPlayType(2);
        try
        {
            cachedThreadPool.execute(() -> {
                try {
                    // The lock is held for at most 100 ms of waiting. If another task operation
                    // holds it, this switch is only logged and dropped, and the UI stays in the
                    // connecting state set above.
                    if(mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_TFCARD_VIDEO);
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间） --- 获取锁成功 ===");
                        String msg = VIDEO_MODEL + "卡回放（切换回放时间） taskContext = " + lVideoTaskContext + " , uuid = " +
                                mDevSn + " , startTime =" + startTime + " , endTime = " + endTime + " , channelId = " + mDevChannelId + " , stream = " + stream;
                        LogUtil.i(TAG, msg);
                        LogUtil.WriteLog(TAG, mDevSn, msg);
                        // Reuses the existing playback task by moving its time window instead of
                        // building a new task. Any nonzero code falls back to a full
                        // playTfCardVideo rebuild, posted to the handler so it runs on the main
                        // thread.
                        int code = MNJni.ChangePlayBackAutoPlayTime(lVideoTaskContext, startTime, endTime, -1);
                        if (code != 0) {
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间）MNJni.ChangePlayBackAutoPlayTime 失败 result = " + code + ", 释放锁并重新 MNJni.ConfigPlayBackAutoTask === ");
                            // The lock is released before the fallback is posted, because
                            // playTfCardVideo may need to take the same lock. On this path the
                            // later unlock is skipped by the return, so the lock is released
                            // exactly once.
                            mVideoTaskLock.unlock();
                            myHandler.post(() -> {
                                playTfCardVideo(this.mRecordJson, startTime, endTime, channelId, stream);
                            });
                            return;
                        }
                        mVideoRunable.startRun();
                        LIVE_STATE = 2;
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onCardAlarmTaskStart();
                        }
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "=== 卡回放（切换回放时间）____释放锁 === ");
                        mVideoTaskLock.unlock();

                    }
                    else{
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"=== 卡回放（切换回放时间）____获取锁失败");

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"==== playTfCardVideoChange cachedThreadPool.execute() enter Exception :" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if execute itself throws, for example when the pool rejects the job. In
            // that case rendering is stopped because no task will restart it.
            mVideoRunable.stopRun();
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL+"==== playTfCardVideoChange cachedThreadPool.execute() Exception :" + e.getMessage());

        }
    }

    /**
     * Starts a card-recording download. Only one can run at a time: a nonzero
     * tfDownloadTaskContext means a download is already in progress. The empty-argument check runs
     * after isDownloadTfVideo is set true, so a rejected call still leaves that flag set.
     */
    public void downLoadTFVideo(final String recordJson, final String startTime, final String endTime, String mMp4Path) {
        downtfVideoFinished = false;
        if(tfDownloadTaskContext !=0){
            LogUtil.i(TAG,"== downLoadTFVideo 已经有个下载任务==");
            if(mContext!=null){
                ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
            }

            return;
        }
        this.isDownloadTfVideo = true;

        if(TextUtils.isEmpty(recordJson)||TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)||TextUtils.isEmpty(mMp4Path)){
            if(mContext!=null){
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }
            return;
        }

        this.tfDownloadMp4Path = mMp4Path;
        try {
            cachedThreadPool.execute(() -> {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mnPlayControlLinstener !=null){
                            // Reports the download as started with zero progress before the native
                            // task exists. Listeners receive the target path straight away.
                            mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, tfDownloadMp4Path);
                        }
                    }
                });

                LogUtil.i(TAG, "-- MNJni downLoadTFVideo   cleanTasks --");
                // Running tasks are cleared before the download task is created.
                // tfDownloadTaskContext is assigned on the pool thread, so a second call arriving
                // before that assignment still sees 0 and passes the duplicate check.
                cleanTasks();

                LogUtil.i(TAG, "--- downLoadTFVideo ---"+startTime+" -- "+endTime+" , recordJson.length "+recordJson.length());
                tfDownloadTaskContext = MNJni.DownloadPlayBackVideoAuto(mDevSn, recordJson, startTime, endTime, -1,
                        mDevChannelId, mStream, mMp4Path);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the current alarm selection. After this, downCloudAlarmVideo reports that there is no
     * valid address until a new alarm is set.
     */
    public void cleanAlarmInfo(){
        mCloudVideoUrl = null;
        mCloudImageUrl = null;
        mCloudAlarm = null;
        LogUtil.i(TAG," ========  cleanAlarmInfo  =========== ");
    }

    /**
     * Chooses a download source by priority: the 24-hour record URL first, then the plain video
     * URL, then the image URL, then the device-side image path. Only the first non-empty source is
     * used.
     */
    public void downCloudAlarmVideo() {

        if(this.mCloudAlarm == null){
            ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            return;
        }

        if(!TextUtils.isEmpty(mCloudAlarm.getRecordUrl())){
            LogUtil.i(TAG," ======  24小时云录像下载 ====== ");
            down24RecordVideo();
        }else if(!TextUtils.isEmpty(mCloudAlarm.getVideoUrl())){
            LogUtil.i(TAG," ======  普通云录像下载 ====== ");
            downRecordVideo();
        }else if(mCloudAlarm != null && !TextUtils.isEmpty(mCloudAlarm.getImageUrl())){
            downLoadAlarmImage(mCloudAlarm);
        }else{
            if(this.mCloudAlarm.getDevImagePath()!=null){
                LogUtil.i(TAG," ======  4G本地图片下载 ====== ");
                down4GImage();
            }else {
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }
        }
    }

     public void down4GImage() {
            // The literal "/null" is treated as no image path. This is the value produced when a
            // null path is concatenated after a slash.
            if("/null".equals(mCloudAlarm.getDevImagePath())){
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
                return;
            }
            File localFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", mCloudAlarm.getAlarmId());
            // A matching local bmp larger than 20 bytes counts as already downloaded, and smaller
            // files are refetched. Status code 30 with progress 100 means it was served from an
            // existing file.
            if(localFile !=null && localFile.length() >20){
                LogUtil.i(TAG,"down4GImage() 本地图片存在 : "+localFile.getPath());
                if(mnPlayControlLinstener!=null){
                    isDownLoadCloudVideo = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, localFile.getPath());
                }
                return;
            }
            // The path saved under the alarm id in the "ddeye" preferences is copied into the
            // screenshot directory with a timestamped name. It is reported with code 3, which is
            // distinct from code 30 used for a cached album file.
            String imagePath = SharedPreferUtils.read("ddeye", mCloudAlarm.getAlarmId(),"");
            boolean isExist = !TextUtils.isEmpty(imagePath) && new File(imagePath).exists() && new File(imagePath).length()>0;
            if(isExist){
                LogUtil.i(TAG,"down4GImage() 本地图片存在 : "+imagePath);
                String path = LocalStorageUtils.getScreenshotDir()+DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId() + ".bmp";
                if(new File(imagePath).exists()){
                    FileUtil.copyFile(imagePath, path);
                    if(mnPlayControlLinstener!=null){
                        isDownLoadCloudVideo = false;
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 3, 100, path);
                    }
                    return;
                }
            }

            LogUtil.i(TAG,"down4GImage() 本地图片不存在，去下载 : "+imagePath);
            // download4GPicId records which alarm the asynchronous picture belongs to. It is
            // cleared on an immediate -1 failure so that a late callback cannot be matched to it.
            isDownload4GImage = true;
            download4GPicId = mCloudAlarm.getAlarmId();
            int errcode = MNJni.DownloadAlarmPicData(mCloudAlarm.getDeviceSn(), 0, mCloudAlarm.getDevImagePath(), mCloudAlarm.getAlarmId());
            if(errcode == -1){
                LogUtil.i(TAG,"down4GImage() 下载图片失败 : ");
                download4GPicId = "";
                // The flags are reset only when a listener exists. Without a listener,
                // isDownload4GImage stays true after a failure.
                if(mnPlayControlLinstener!=null){
                    isDownLoadCloudVideo = false;
                    isDownload4GImage = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                }
            }
     }

        /** 普通云录像下载 */
        public void downRecordVideo() {

            // isDownLoadCloudVideo guards against more than one cloud download at a time. Every
            // early-exit path below resets it to false.
            if(isDownLoadCloudVideo){
                ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
                return;
            }

            isDownLoadCloudVideo = true;
            String fileDir = LocalStorageUtils.getRecordVideoDir();
            String fileName = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId() + ".mp4";
            String filePath = fileDir + "/" + fileName;

            // An album file whose name contains the alarm id counts as already downloaded. The
            // timestamped name is only a fallback, and it will rarely exist because it includes
            // the current time.
            File fileMp4 = albumTools.getContainsFile(fileDir, "mp4", mCloudAlarm.getAlarmId());
            if(fileMp4==null)
                fileMp4 = new File(filePath);

            boolean exist = fileMp4.exists();

            if(exist){
                isDownLoadCloudVideo = false;
                if(mnPlayControlLinstener!=null){
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, fileMp4.getPath());
                }
                return;
            }


            MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
            MNJni.MNOutputDataType outputType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());

            MNJni.MNCloudTaskType cloudtaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());

            //// 创建下载任务
            lCloudVideoDownTaskContext = MNJni.PrepareTask(taskType, 0);
            MNJni.ConfigCloudAlarmTaskNew(lCloudVideoDownTaskContext, mDevSn, mCloudVideoUrl, 0, mCloudFileSize, outputType, cloudtaskType );
            // The MP4 writer is attached to the task context before StartTask. This ensures the
            // first frames are captured, and if the writer fails the task is never started.
            boolean isStartSuccess = Mp4RecordManager.getInstance().startRecord(fileName, lCloudVideoDownTaskContext);
            if(isStartSuccess){

                MNJni.StartTask(lCloudVideoDownTaskContext);

                if(mnPlayControlLinstener!=null){
                    mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, null);
                }

            }else {
                isDownLoadCloudVideo = false;
                try {
                    // Teardown runs on the pool rather than the caller's thread. The context is
                    // zeroed and failure is reported only if DestroyTask returns 0; otherwise the
                    // context is kept and nothing is reported.
                    cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                            int iRet = MNJni.DestroyTask(lCloudVideoDownTaskContext);
                            if (iRet == 0) {
                                lCloudVideoDownTaskContext = 0;
                                myHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(mnPlayControlLinstener!=null){
                                            mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void down24RecordVideo(){
            // A 24-hour cloud download is allowed only while ACTION_STATE is 1. Any other state
            // shows the no-valid-address toast, even when an alarm is selected.
            if(mCloudAlarm != null && ACTION_STATE == 1){
                if(isDownLoadCloudVideo){
                    ToastUtils.MyToastCenter(mContext.getString(R.string.already_download_task));
                    return;
                }
                isDownLoadCloudVideo = true;
                LogUtil.i(TAG,"下载24小时云录像 : "+new Gson().toJson(mCloudAlarm));
                String fileName = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + mCloudAlarm.getAlarmId();
                // No separator is added between the directory and the file name here, unlike
                // downRecordVideo, which inserts "/". The existence check therefore depends on
                // getRecordVideoDir ending with a separator.
                String filePath =LocalStorageUtils.getRecordVideoDir() + fileName+ ".mp4";
                File fileMp4 = albumTools.getContainsFile(LocalStorageUtils.getRecordVideoDir(), "mp4", mCloudAlarm.getAlarmId());
                if(fileMp4==null)
                    fileMp4 = new File(filePath);

                boolean exist = fileMp4.exists();

                if(exist){
                    isDownLoadCloudVideo = false;
                    if(mnPlayControlLinstener!=null){
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 30, 100, fileMp4.getPath());
                    }
                    return;
                }


                MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                MNJni.MNOutputDataType outputType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                MNJni.MNCloudTaskType cloudtaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_DOWNLOAD.ordinal());

                //// 创建下载任务
                lCloudVideoDownTaskContext = MNJni.PrepareTask(taskType, 0);
                // A single segment covers the alarm's local start and end times. The same bounds
                // are passed as the overall task window, so the whole segment is downloaded.
                MNJni.MN24CloudRecordInfo[] cloudRecordInfos = new MNJni.MN24CloudRecordInfo[1];
                MNJni.MN24CloudRecordInfo recordInfo = new MNJni.MN24CloudRecordInfo(mCloudAlarm.getRecordUrl(), mCloudAlarm.getvStartLocalTime(), mCloudAlarm.getvEndLocalTime());
                cloudRecordInfos[0] = recordInfo;
                MNJni.Config24HCloudRecordAutoTaskNew(lCloudVideoDownTaskContext, mDevSn, cloudRecordInfos,mCloudAlarm.getvStartLocalTime(),mCloudAlarm.getvEndLocalTime(),  outputType, cloudtaskType);
                // fileName has no ".mp4" suffix here, whereas downRecordVideo passes the name with
                // its extension.
                boolean isStartSuccess = Mp4RecordManager.getInstance().startRecord(fileName, lCloudVideoDownTaskContext);

                if(isStartSuccess){
                    MNJni.StartTask(lCloudVideoDownTaskContext);
                    if(mnPlayControlLinstener!=null){
                        mnPlayControlLinstener.onDownloadTaskStatus(true, 0, 0, null);
                    }
                }else {
                    isDownLoadCloudVideo = false;
                    try {
                        cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                                int iRet = MNJni.DestroyTask(lCloudVideoDownTaskContext);
                                if (iRet == 0) {
                                    lCloudVideoDownTaskContext = 0;
                                    myHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(mnPlayControlLinstener!=null){
                                                mnPlayControlLinstener.onDownloadTaskStatus(false, 2, 0, null);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                ToastUtils.MyToastCenter(mContext.getString(R.string.no_valid_download_address));
            }

        }

}
