package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.Mp4RecordManager;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver, View.OnTouchListener,
        OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener,
        IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    /**
     * 视频播放视图类型
     */
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private long lVideoTaskContext = 0;                     // 本地视频任务
    private long lVoiceTalkTaskContext = 0;                 // 本地对讲（回调音频）任务
    private long lCloudVideoDownTaskContext = 0;            // 云端报警视频下载任务
    private long tfDownloadTaskContext = 0;                 // tf卡录像下载任务
    private long lReleaseVTaskContext = 0;                  // 释放中的视频任务

    DevicesBean mDevice;                                    // 设备信息

    private int mDevChannelId = 0;

    private MainHandler myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    MNPlayControlLinstener mnPlayControlLinstener;         // 视频播放状态回调

    private LiveStatusLinstener mLiveStatusLinstener;       // 视频状态
    MNWakeUpControlLinstener mnWakeUpControlLinstener;     // 休眠唤醒回调

    private VideoRunable mVideoRunable;

    private boolean isRecordPlayChange = false;             // 播放是否发生切换

    int tipCount;                                           // 唤醒重连次数
    private int btnTryCount = 0;
    public boolean tipBtnConnect = false;

    private String tfDownloadMp4Path = null;                // tf卡录像下载保存路径
    boolean isDownLoadCloudVideo = false;
    private int mn_TaskStatus = 0;
    private int mn_NVRTaskStatus = 0;
    private boolean downtfVideoFinished = false;

    /**
     * 视频播放状态
     */
    @Override
    public void OnTaskStatus(final long lTaskContext, long t2, final int nTaskStatus, final float fProgress) {

        // Native callbacks can arrive on any thread, so all status handling is posted to the main
        // handler. Every field read and written below is then touched in callback order on that
        // thread, except where work is handed to the thread pool.
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lTaskContext == lVideoTaskContext) {
                    // This tests the status stored by an earlier callback, not the incoming one,
                    // because the new value is only stored further down. Once 404 has been stored,
                    // every later callback for the video task takes this branch and returns early,
                    // so the new status is never recorded.
                    if(mn_TaskStatus == 404){
                        mn_NVRTaskStatus = mn_TaskStatus;
                        LogUtil.i(TAG,"== OnTaskStatus nvrChannalIdNullIpc == mDevChannelId__"+mDevChannelId+"mn_TaskStatus : "+ mn_TaskStatus);
                        nvrChannalIdNullIpc();
                        return;
                    }

                    // Both status fields take the new value only after the 404 check. The early
                    // return above keeps the NVR copy at 404.
                    mn_NVRTaskStatus = nTaskStatus;
                    mn_TaskStatus = nTaskStatus;

                    // RUNNING is left out because it can repeat with every progress update.
                    // Listeners hear only the other changes of state.
                    if (mLiveStatusLinstener != null && nTaskStatus != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        mLiveStatusLinstener.onLiveStatus(nTaskStatus);
                    }
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 准备就绪..." + mDevChannelId);
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 正在获取视频..." + mDevChannelId);
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        // For type 17 or low-power devices, reaching RUNNING means the wake-up
                        // worked. The wake listener is told, and setDestory runs before the normal
                        // running handling below.
                        if(mDevice != null && (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) && mnWakeUpControlLinstener!=null){
                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","状态是 MNTS_RUNNING 了....");
                            mnWakeUpControlLinstener.onEtsIsOnline();
                            setDestory();
                        }
                        // This marks that a connection has succeeded. The wake-up retry branches
                        // below test this flag and stop retrying once it is set.
                        tipBtnConnect = true;
                        setProgressBar(fProgress);
                        btnTryCount = 0;
                        // The runnable's buffered state is cleared only on the first RUNNING after
                        // a switch, so a playback change drops stale frames once.
                        if (isRecordPlayChange) { // 播放正常后重置切换状态
                            LogUtil.i(TAG, "OnTaskStatus 正在播放视频..." + mDevChannelId);
                            isRecordPlayChange = false;
                            if (mVideoRunable != null) {
                                mVideoRunable.clearAll();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦" + mDevChannelId);

                        mntsStatefinished();

                        if (mnPlayControlLinstener != null) {
                            int taskType = MNJni.GetTaskType(lTaskContext);
                            mnPlayControlLinstener.playFinished(taskType);
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 任务已销毁..." + mDevChannelId);
                        // The destroyed task is no longer pending release, so the release slot is
                        // cleared. Otherwise a later DESTROYED callback for a reused context could
                        // be matched against it.
                        mntsStateDestroyed();
                        lReleaseVTaskContext = 0;
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 设备不在线..." + mDevChannelId);
                        // Cloud playback ignores an offline report, because it does not depend on
                        // the device being reachable.
                        if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                                || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
                            return;
                        }else{
                            // Wake-up retry applies only to sleeping-capable devices that have not
                            // connected yet. It stops after 61 attempts; at one attempt per second
                            // that is about a minute.
                            if(mDevice != null &&
                                    (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) &&
                                    !tipBtnConnect && tipCount < 61){
                                // If the device is already listed as online, the entry is consumed
                                // and a reconnect is tried at once. Otherwise the attempt is
                                // delayed by one second so the device has time to wake.
                                if(MNJni.devOnlinehashMap.contains(mDevice.getSn())){
                                    MNJni.devOnlinehashMap.remove(mDevice.getSn());
                                    tipCount++;
                                    setWakeUpTip();
                                    LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_DEVICE_OFFLINE p2p 1秒建立一次"+tipCount);
                                    mnts_tryConnectWake();
                                }else{
                                    myHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The counter and tip are updated inside the delayed
                                            // runnable, so each reconnect counts only when it
                                            // actually fires.
                                            tipCount++;
                                            setWakeUpTip();
                                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_DEVICE_OFFLINE p2p 1秒建立一次"+tipCount);
                                            mnts_tryConnectWake();
                                        }
                                    },1000);
                                }
                            }else {
                                // Devices that cannot be woken, or whose retries are used up, fall
                                // through to the offline state with progress reset to zero.
                                setProgressBar(0);
                                mntsStateDeviceOffline();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试..." + mDevChannelId);
                        // Cloud playback reports a request failure. Live and recorded modes use
                        // the same wake-up retry rule as the offline case above.
                        if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD
                                || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                            mnts_Req_failed();
                        }else{
                            if(mDevice != null && (mDevice.getType() == 17 || AbilityTools.isLowPowerDev(mDevice)) && !tipBtnConnect && tipCount < 61){
                                if(MNJni.devOnlinehashMap.contains(mDevice.getSn())){
                                    MNJni.devOnlinehashMap.remove(mDevice.getSn());
                                    tipCount++;
                                    setWakeUpTip();
                                    LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_CONNECT_FAILED p2p 1秒建立一次"+tipCount);
                                    mnts_tryConnectWake();
                                }else{
                                    myHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tipCount++;
                                            setWakeUpTip();
                                            LogUtil.WriteLog(DevApi.LogHjzConfig , "","MNTS_CONNECT_FAILED p2p 1秒建立一次"+tipCount);
                                            mnts_tryConnectWake();
                                        }
                                    },1000);
                                }
                            }else{
                                LogUtil.i(TAG, "MNJni OnTaskStatus MNTS_CONNECT_FAILED" );
                                mnts_Connect_failed();
                            }
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        LogUtil.i(TAG, "OnTaskStatus 暂停...." + mDevChannelId);
                        mnts_cloudPlayPause();
                    }
                    else {
                        setProgressBar(0);
                        LogUtil.i(TAG, "OnTaskStatus 其他任务类型" + nTaskStatus);
                    }
                }
                else if (lReleaseVTaskContext == lTaskContext) { // 已释放的视频任务销毁
                    if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        LogUtil.WriteLog(DevApi.LogHjzConfig , "","任务已销毁 MNTS_DESTROYED");
                        mntsStateDestroyed();
                        lReleaseVTaskContext = 0;
                    }
                }
                else if (lTaskContext == lCloudVideoDownTaskContext) { // 云端报警视频下载
                    {
                        // Progress is forwarded only while the download is ready, connecting or
                        // running. Code 1 means in progress in the listener calls below, 2 means
                        // failed and 3 means finished.
                        if(mnPlayControlLinstener != null && (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()
                                || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()
                                || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal())){
                            mnPlayControlLinstener.onDownloadTaskStatus(true,1, fProgress,null);
                        }
                        LogUtil.i(TAG, "=== OnTaskStatus 云端报警视频下载 === " + nTaskStatus + " | " + fProgress);
                        if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()){
                            LogUtil.i(TAG, "=== 云端报警视频下载 MNTS_STOPPED === ");
                            try {
                                // Stopping the MP4 recorder and destroying the task are blocking
                                // native calls, so they run off the main thread. Listener results
                                // are posted back to the main handler.
                                cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String mp4Path = Mp4RecordManager.getInstance().stopRecord(lCloudVideoDownTaskContext);
                                        // The flag is cleared before the result is known, so a new
                                        // cloud download can start whether this one succeeded or
                                        // not.
                                        isDownLoadCloudVideo = false;
                                        if (mp4Path != null) {
                                            // The context is cleared only when destroy reports
                                            // zero. If destroy fails, the old context stays and
                                            // still matches later callbacks.
                                            if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                                                lCloudVideoDownTaskContext = 0;
                                            }
                                            if(mnPlayControlLinstener != null) {
                                                myHandler.post(()-> mnPlayControlLinstener.onDownloadTaskStatus(true,3, fProgress,mp4Path));
                                            }
                                        }else {
                                            if(mnPlayControlLinstener != null) {
                                                myHandler.post(()-> mnPlayControlLinstener.onDownloadTaskStatus(true,2, fProgress,null));
                                            }
                                        }
                                    }
                                });
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()){
                            // On a failed connection no file exists, so only the task is
                            // destroyed. The listener gets the failure code with success set to
                            // false.
                            isDownLoadCloudVideo = false;
                            try {
                                cachedThreadPool.execute(()->{
                                    if (MNJni.DestroyTask(lCloudVideoDownTaskContext) == 0) {
                                        lCloudVideoDownTaskContext = 0;
                                    }
                                    myHandler.post(()->{
                                        if(mnPlayControlLinstener != null) {
                                            mnPlayControlLinstener.onDownloadTaskStatus(false,2, fProgress,null);
                                        }
                                    });
                                });
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                else if (lTaskContext == tfDownloadTaskContext) {// TF 卡录像下载
                    // TF card progress is reported together with the planned save path, so the
                    // listener can show where the file will go.
                    if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()
                            || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 = " + fProgress);
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onDownloadTaskStatus(true,1,fProgress,tfDownloadMp4Path);
                        }
                    }else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()
                            || nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()
                    ){
                        LogUtil.i(TAG, "下载卡录像 = " + fProgress);
                        LogUtil.i(TAG, "下载卡录像 -- 设备不在线...下载卡录像失败，请重试...任务已销毁");
                        try {
                            cachedThreadPool.execute(()->{
                                // Unlike the cloud download, the context is cleared whatever
                                // destroy returns, so later callbacks for this task fall through
                                // unmatched.
                                MNJni.DestroyTask(tfDownloadTaskContext);
                                tfDownloadTaskContext = 0;
                                myHandler.post(()->{
                                    // If the download has already finished, a later offline or
                                    // failure report is not sent as a failure.
                                    if(mnPlayControlLinstener != null && !downtfVideoFinished) {
                                        mnPlayControlLinstener.onDownloadTaskStatus(true,2, fProgress,tfDownloadMp4Path);
                                    }
                                });
                            });
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- 下载结束啦");

                        try {
                            // STOPPED may arrive more than once. The flag makes completion run
                            // once: one destroy, one success callback and one gallery save.
                            if (!downtfVideoFinished) {
                                downtfVideoFinished = true;
                                cachedThreadPool.execute(()->{
                                    MNJni.DestroyTask(tfDownloadTaskContext);
                                    tfDownloadTaskContext = 0;

                                    myHandler.post(()->{
                                        if(mnPlayControlLinstener != null) {
                                            mnPlayControlLinstener.onDownloadTaskStatus(true,3, fProgress,tfDownloadMp4Path);
                                        }
                                    });
                                    // The file is saved from the pool thread after the success
                                    // callback has been posted, so the listener may run before the
                                    // save completes.
                                    FileUtil.saveVideo(getContext(),tfDownloadMp4Path,System.currentTimeMillis());
                                });
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- MNTS_DESTROYED....任务已销毁");
                    }
                    else if (nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CANCELING.ordinal()){
                        LogUtil.i(TAG, "下载卡录像 -- MNTS_CANCELING....任务取消中");
                    }
                    else {
                        LogUtil.i(TAG, "下载卡录像 -- 其他任务类型" + nTaskStatus);
                    }
                }
                else if(lTaskContext == lVoiceTalkTaskContext){
                }
            }
        });
    }
}
