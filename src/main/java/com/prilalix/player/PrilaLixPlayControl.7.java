package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRecorder;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout
        implements
            MNMediaInterface,
            View.OnClickListener,
            OnAudioObserver,
            View.OnTouchListener,
            OnVideoObserver,
            OnVolumeListener,
            CVideoAuthorizationInterface,
            IMNVideoFace,
        MTimer.OnMTimerListener,
        StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener, IMNEncryptedFace ,SecretLayout.OnDecryptLinstener,EncryptedLinstener {
    final String            TAG = PrilaLixPlayControl.class.getSimpleName();


    private boolean         is24RecordPlay;
    private boolean         isRecordPlayChange = false;
    private boolean         originalAudio = false;
    private ImageView       ivScreenshot;
    private ImageView       iv_switchStreamView;
    private LinearLayout    ltoolsLay;
    private AudioRunable    mAudioRunable;
    private VideoRunable    mVideoRunable;
    MNPlayControlLinstener  mnPlayControlLinstener;
    private ImageView       mn_HoldAndTalkView;
    private ImageView       mn_soundView;
    private RelativeLayout  talkTipLay;
    private ImageView       tv_phoneTalkScreen;
    public int              ACTION_STATE = 0;
    private boolean         IS_RUNNING = false;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private Lock            mVideoTaskLock = new ReentrantLock();
    private long            lVideoTaskContext = 0L;
    private long            lVoiceTalkTaskContext = 0L;
    private long            lCloudVideoDownTaskContext = 0L;
    private long            tfDownloadTaskContext = 0L;
    private String          mDevSn = "";
    private GLFrameRenderer renderer;
    int          tipAudioModel = 1;

    MTimer          touchTimer;
    private Context         mContext;
    private boolean         showScreenshotAnimation = true;
    private MainHandler     myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Stops phone talk and also pauses the video task, then marks the control as not running and
     * halts the video and audio loops. Both native calls run in order on one pool thread.
     */
    public void stopPhoneTalkAndPoused(){
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                    MNJni.PauseTask(lVideoTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            }
            if (talkTipLay.getVisibility() == VISIBLE) {
                talkTipLay.setVisibility(GONE);
            }
            // Restores the audio state saved when talk started: audio on if it was on before,
            // otherwise off.
            if(originalAudio){
                this.startAudio();
            }else {
                this.stopAudio();
            }
            tv_phoneTalkScreen.setTag("off");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(false);
            }
            LogUtil.i(TAG, "== 针对4g卡的流量的省流量 mnts_Paused" + " ==");
            IS_RUNNING = false;
            // setFourg(true) is called before the render and audio loops are stopped.
            setFourg(true);
            // mVideoRunable and mAudioRunable must be non-null here. A null throws, is caught, and
            // the remaining stop steps are skipped.
            mVideoRunable.stopRun();
            mAudioRunable.stopRun();
            stopAudioPlayer();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void goGetRecord(String action){
        if("only_talk".equals(action)) {
              onTalk(action);
        } else if("phone_talk".equals(action)) {
                 onTalk(action);
        }
    }

    /**
     * use for start phone audio record
     */
    @Override
    public void startPhoneTalk(){
        // The sound icon's state is remembered before talk starts, so stopping talk can restore
        // audio to on or off as it was.
        originalAudio = "on".equals(mn_soundView.getTag());
        goGetRecord("phone_talk");
    }
    /**
     * use for stop phone audio record
     */
    @Override
    public void stopPhoneTalk(){
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            // When the activity instance is present, it alone hides the voice UI. The local tip
            // layout is hidden only when there is no activity.
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            } else {
                if (talkTipLay.getVisibility() == VISIBLE) {
                    talkTipLay.setVisibility(GONE);
                }
            }
            if(originalAudio){
                this.startAudio();
            }else {
                this.stopAudio();
            }
            tv_phoneTalkScreen.setTag("off");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * use for start simple audio record
     */
    @Override
    public void startTalk(){
        // Same as for phone talk: the prior sound state is saved for stopTalk and the other stop
        // paths.
        originalAudio = "on".equals(mn_soundView.getTag());
        goGetRecord("only_talk");
    }

    /**
     * Resets the tool bar: audio, recording and talk are stopped, and the timer task is cancelled.
     */
    public void setToolActions(){
        stopAudio();
        stopRecord();
        stopTalk();
        cancelYTZTimerTask();
    }

    private AudioRecorder _talkRecorder = null;

    private void onTalk(final String action){
        if("only_talk".equals(action)){
            tipAudioModel = 1;
            cancelYTZTimerTask();
            stopAudio();
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(true);
            }else{
                if(talkTipLay.getVisibility() != VISIBLE)
                    talkTipLay.setVisibility(VISIBLE);
            }
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice_pre);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null){
                mnPlayControlLinstener.onHoldTalkSwitchChanged(true);
            }
            ltoolsLay.setTag("on");
        }else if("phone_talk".equals(action)){
            tipAudioModel = 2;
            tv_phoneTalkScreen.setTag("on");
            tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call_pre);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onPhoneTalkSwitchChanged(true);
            }
        }
        LogUtil.i(TAG,"MNJni.GetTaskType : "+MNJni.GetTaskType(lVoiceTalkTaskContext)+" , lVoiceTalkTaskContext :"+lVoiceTalkTaskContext+" , _talkRecorder : "+_talkRecorder+" , tipAudioModel : "+tipAudioModel);
        // Voice talk starts only when the talk context is a P2P voice-talk task or no talk task
        // exists yet (context 0). Talk is also skipped when no recorder has been set.
        if(MNJni.GetTaskType(lVoiceTalkTaskContext) == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_VOICE_TALK.ordinal() || 0 == lVoiceTalkTaskContext){
            if(_talkRecorder != null){
                try {
                    cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // StartVoiceTalk runs on the pool thread. The recorder start is then
                            // posted to the main handler, so the native talk session exists before
                            // audio is fed into it.
                            MNJni.StartVoiceTalk(lVoiceTalkTaskContext);
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // tipAudioModel is read when the posted runnable runs, not
                                    // when onTalk was called. A later onTalk call can change which
                                    // mode (1 = hold talk, 2 = phone talk) is passed to the
                                    // recorder.
                                    if (tipAudioModel == 1) {
                                        _talkRecorder.Start(lVoiceTalkTaskContext, 1);
                                    } else if(tipAudioModel == 2){
                                        _talkRecorder.Start(lVoiceTalkTaskContext, 2);
                                    }
                                    // Phone talk is two-way, so incoming audio is turned on here.
                                    // Hold-to-talk turned audio off earlier in this method.
                                    if ("phone_talk".equals(action)) {
                                        startAudio();
                                    }
                                }
                            });
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * talk pause
     */
    public void talkPause(){
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        if(_talkRecorder != null){
            _talkRecorder.Stop();
        }
        if(LivePlayActivity.Instance != null) {
            LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
        }else{
            if(talkTipLay.getVisibility() != GONE)
                talkTipLay.setVisibility(GONE);
        }
        mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
        MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
        if(mnPlayControlLinstener != null){
            mnPlayControlLinstener.onHoldTalkSwitchChanged(false);
        }
    }

    /**
     * talk stop
     */
    @Override
    public void stopTalk(){
        try {
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    MNJni.StopVoiceTalk(lVoiceTalkTaskContext);
                }
            });
            if(_talkRecorder != null){
                _talkRecorder.Stop();
            }
            if(LivePlayActivity.Instance != null) {
                LivePlayActivity.Instance.setVoiceVisibleOrGone(false);
            }else{
                if(talkTipLay.getVisibility() != GONE)
                    talkTipLay.setVisibility(GONE);
            }
            ltoolsLay.setTag("off");
            // After hold-to-talk ends, the sound tag is forced to "on" no matter what state was
            // saved when talk began.
            mn_soundView.setTag("on");
            startYTZTimerTask();
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null) {
                mnPlayControlLinstener.onHoldTalkSwitchChanged(false);
            }
            if(touchTimer != null){
                // Restarts the touch timer for 3 seconds (3 * 1000 ms) after talk ends.
                touchTimer.startTimer(3 * 1000L);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getActionState(){
        return ACTION_STATE;
    }

    public boolean getOriginalAudio() { return originalAudio; }

    @Override
    public boolean screenCapture(boolean isCache){
        // No new capture starts while the previous screenshot preview is still showing; the call
        // returns false without notifying the listener.
        if(ivScreenshot.getVisibility()== VISIBLE) return  false;
        boolean isTrue = true;
        final int[] width = new int[1];
        final int[] height = new int[1];
        final int TEMP_PIC_SIZE = 54;
        String saveImgPath;
        // Cached captures go to the cache directory and are not added to the gallery. Other
        // captures go to the screenshot directory. Both use a timestamp as the file name.
        if(isCache){
            String fileName = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT);
             saveImgPath = LocalStorageUtils.getCachesDir()+ fileName + ".bmp";
        }else{
            String fileName = DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT);
            saveImgPath = LocalStorageUtils.getScreenshotDir()+ fileName + ".bmp";
        }

        try {
            ByteBuffer pi420Buffer = renderer.getYUVByteBuffer(width, height);
            // No decoded frame is available yet. The listener gets null so callers always receive
            // exactly one onCaptureEnd.
            if(pi420Buffer == null){
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null) {
                    mnPlayControlLinstener.onCaptureEnd(null);
                }
                return false;
            }
            // Buffer sized as 3 bytes per pixel plus a 54-byte header; for 640x480 that is 921600
            // + 54 = 921654 bytes. YUV420P2BMP writes into this array, so it must not shrink below
            // width*height*3 + 54.
            ByteBuffer bitmapByteBuffer = ByteBuffer.allocate((width[0] * height[0] * 3) + TEMP_PIC_SIZE);
            MNJni.YUV420P2BMP(width[0], height[0], pi420Buffer.array(), bitmapByteBuffer.array());
            BitmapUtils.getFileByBytes(bitmapByteBuffer.array(), saveImgPath);
            // The full BMP is written first, then reloaded scaled to fit 480x800 and saved over
            // the same path.
            Bitmap oldBitmap  = BitmapUtils.getSmallBitmap(saveImgPath, 480, 800);
            BitmapUtils.saveBitmaptoFile(oldBitmap, saveImgPath);

            File file = new File(saveImgPath);
            if(file.isFile() && file.exists()){
                // Only non-cache captures are saved to the gallery and show the preview animation.
                if(!isCache ) {
                    FileUtil.saveImage(mContext, file);
                    if(showScreenshotAnimation) {
                        showScreenshotByUrl(saveImgPath);
                    }
                }
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null){
                    mnPlayControlLinstener.onCaptureEnd(file);
                }
            }else{
                LogUtil.i("Camera", "file is null");
                isTrue = false;
            }

            // Every failure path reports onCaptureEnd(null). Success reports the saved file.
            if(!isTrue){
                MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
                if(mnPlayControlLinstener != null){
                    mnPlayControlLinstener.onCaptureEnd(null);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            isTrue = false;
            MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
            if(mnPlayControlLinstener != null){
                mnPlayControlLinstener.onCaptureEnd(null);
            }
        }
        return isTrue;
    }



    int               mStream = 0;
    @Override
    public void setStream(final int stream) {
        try {
            cachedThreadPool.execute(()-> {
                // The stream is switched only for P2P real-play tasks. Cloud or other tasks ignore
                // the request.
                if(MNJni.GetTaskType(lVideoTaskContext) == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal()) {
                    // Stream 0 selects HD; any other value selects the fluent stream, matching
                    // setStreamView.
                    if(stream == 0) {
                        LogUtil.i(TAG, "SwitchStreamMode 高清");
                         int ret = MNJni.SwitchStreamMode(lVideoTaskContext, 0, 0);
                        LogUtil.i(TAG, "SwitchStreamMode ret : "+ret);
                        // The icon and mStream update only when the native switch returns 0. The
                        // 1500 ms progress dialog covers the change, and the view updates only if
                        // the activity still exists.
                        if( 0 == ret ) {
                            myHandler.post(()-> {
                                if(LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.showProgressDialog(getResources().getString(R.string.change_stream_live), false);
                                    myHandler.postDelayed(() -> {
                                        if (LivePlayActivity.Instance != null) {
                                            LivePlayActivity.Instance.hideProgressDialog();
                                            setStreamView(stream);
                                        }
                                    }, 1500);
                                }
                            });
                        }
                    }else{
                         LogUtil.i(TAG, "SwitchStreamMode 流畅");
                         int ret = MNJni.SwitchStreamMode(lVideoTaskContext, 0, 1);
                        LogUtil.i(TAG, "SwitchStreamMode ret : "+ret);
                        if( 0 == ret ){
                            myHandler.post(()->{
                                if(LivePlayActivity.Instance != null) {
                                    LivePlayActivity.Instance.showProgressDialog(getResources().getString(R.string.change_stream_live), false);
                                    myHandler.postDelayed(() ->{
                                        if(LivePlayActivity.Instance != null) {
                                            LivePlayActivity.Instance.hideProgressDialog();
                                            setStreamView(stream);
                                        }
                                    },1500);
                                }
                            });
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stream 0 sets tag "HD" and mStream 0. Any other value sets tag "LF" and mStream 1. The
     * listener always receives the raw value passed in.
     */
    final void setStreamView(int stream){
        if(stream == 0){
            LogUtil.i(TAG, "SwitchStreamMode setStreamView 高清");
             iv_switchStreamView.setTag("HD");
            iv_switchStreamView.setImageResource(R.mipmap.full_live_list_btn_hd);
             mStream = 0;
        }else{
            LogUtil.i(TAG, "SwitchStreamMode setStreamView 流畅");
             mStream = 1;
             iv_switchStreamView.setTag("LF");
            iv_switchStreamView.setImageResource(R.mipmap.full_live_list_btn_flu);
        }
        MNPlayControlLinstener mnPlayControlLinstener = this.mnPlayControlLinstener;
        if(mnPlayControlLinstener != null) {
            mnPlayControlLinstener.onStreamModeChanged(stream);
        }
    }
    /**
     *  TF下载（Cloud）停止TF(Cloud)任务
     */
    public void downloadTfTask(){
        LogUtil.i(TAG,"==== downloadTfTask downloadTfTask ====");
        if(0L != tfDownloadTaskContext){//TF视频下载任务
            MNJni.DestroyTask(tfDownloadTaskContext);
            tfDownloadTaskContext = 0L;
        }
        if(0 != lCloudVideoDownTaskContext) {//云录像视频下载任务
            MNJni.DestroyTask(lCloudVideoDownTaskContext);
            lCloudVideoDownTaskContext = 0;
        }
    }



    private AlarmsBean mCloudAlarm = null;

    public void start24HCloudRecordTask(final AlarmsBean cloudAlarm){
        LogUtil.i(TAG, "===MNJni start24HCloudRecordTask ==");
        // Both local start and end times are required. If either is empty or null, the failure
        // callback runs and no task or lock is touched.
        if(TextUtils.isEmpty(cloudAlarm.getvStartLocalTime()) || TextUtils.isEmpty(cloudAlarm.getvEndLocalTime())){
            mnts_Connect_failed();
            return;
        }
        mCloudAlarm = cloudAlarm;    //报警信息赋值云录像Alarm
        mDevSn = cloudAlarm.getDeviceSn();
        try {
            mntsStateConnecting();
            cachedThreadPool.execute(() -> {
                // An open video task is torn down first so that only one video context exists at a
                // time.
                if (0L != lVideoTaskContext) {
                    LogUtil.i(TAG,"-- MNJni start24HCloudRecordTask   cleanTasks --");
                    cleanTasks();
                }
                try {
                    // The lock is only tried for 100 ms. If another task holds it, playback is
                    // reported as a connection failure on the main thread instead of waiting.
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 24小时云回放  获取锁____ successful ====");
                        // A task is created only when no video context is open. If cleanTasks left
                        // a context in place, the lock is taken and released without starting
                        // playback.
                        if(0L == lVideoTaskContext) {
                            // These flags are set before the task is prepared, so they stay true
                            // even if the native setup that follows fails.
                            is24RecordPlay = true;
                            isRecordPlayChange =true;
                            MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType dataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType cloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            lVideoTaskContext = MNJni.PrepareTask(taskType, 0);
                            MNJni.MN24CloudRecordInfo[] recordInfos = {new MNJni.MN24CloudRecordInfo(cloudAlarm.getRecordUrl(), cloudAlarm.getvStartLocalTime(), cloudAlarm.getvEndLocalTime())};
                            LogUtil.WriteLog(TAG, Constants.sn, VIDEO_MODEL + "开始24小时云回放：recordInfos.size : " + recordInfos.length + ",startLocalTime = " + cloudAlarm.getvStartLocalTime() + ",endLocalTime = " + cloudAlarm.getvEndLocalTime());
                            MNJni.Config24HCloudRecordAutoTaskNew(lVideoTaskContext, mDevSn, recordInfos, cloudAlarm.getvStartLocalTime(), cloudAlarm.getvEndLocalTime(), dataType, cloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            // The render loop is started only if it is not already running, which
                            // avoids a second start on a live runnable.
                            if(!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }
                        }
                        LogUtil.WriteLog(TAG, Constants.sn, VIDEO_MODEL + "=== 24小时云回放  释放锁 ===");
                        // The unlock sits inside the success branch, not in a finally block. Any
                        // exception thrown between tryLock and here leaves the lock held, and
                        // every later attempt then fails after 100 ms.
                        mVideoTaskLock.unlock();
                    } else {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 24小时云回放  获取锁 ____ failed ====");
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mnts_Connect_failed();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
