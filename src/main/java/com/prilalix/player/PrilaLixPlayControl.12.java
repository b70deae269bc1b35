package com.prilalix.player;

import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.ptz.PTZControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoBean;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrilaLixPlayControl extends FrameLayout implements
        MNMediaInterface,
        View.OnClickListener,
        OnAudioObserver, View.OnTouchListener,
        OnVideoObserver, OnVolumeListener , CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
        StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.OnDismissListener , IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener
{
    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    private GLSurfaceView mGlsfView;
    private GLFrameRenderer renderer;

    private ImageView toolPlay;
    private TextView tvTipMsg;
    private TextView tvDataflow;
    private TextView netdataflow;
    private ProgressBar pbProgress;

    private ImageView mn_soundView;
    FrameLayout rvRockerViewBg;

    DevicesBean mDevice;
    MNPlayControlLinstener mnPlayControlLinstener;
    private VideoRunable mVideoRunable;
    private AudioRunable mAudioRunable;

    private boolean IS_RUNNING = false;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private long lVideoTaskContext = 0;
    private long lVoiceTalkTaskContext = 0;

    private String mDevSn = "";
    private int mDevChannelId = 0;

    private AudioTrack _audioPlayer;

    private MainHandler myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private AlbumTools albumTools = new AlbumTools();


    boolean isDownLoadCloudVideo = false;

    private int mn_TaskStatus = 0;


    /**
     * 下载告警图片
     * @param alarmsBean
     */
    public void downLoadAlarmImage(AlarmsBean alarmsBean) {
        // The name joins the current time with the alarm id. The lookup below searches by alarm id
        // alone, so a picture saved on an earlier call is found again even though its time part
        // differs.
        String suffix = DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + alarmsBean.getAlarmId() + ".bmp";
        String file = LocalStorageUtils.getScreenshotDir() + suffix;
        LogUtil.i(TAG , "file" + file);
        File imageFile = albumTools.getContainsFile(LocalStorageUtils.getScreenshotDir(), "bmp", alarmsBean.getAlarmId());
        if (imageFile == null) imageFile = new File(file);
        // A picture already on disk is reported as finished at once with status 30 and no
        // download. The branches below report 3 on success, 1 with a percentage while downloading,
        // and 2 on failure.
        if(imageFile != null && imageFile.exists()){
            if(mnPlayControlLinstener != null){
                isDownLoadCloudVideo = false;
                mnPlayControlLinstener.onDownloadTaskStatus(true ,30 , 100, imageFile.getPath());
            }
        }else{
            // A non-empty url from EncryptedManager is copied straight to the target file. Only
            // when it is empty does the network download of the alarm's own image url run.
            String url = EncryptedManager.getInstance().getImageUrl(alarmsBean.getAlarmId());
            if(!TextUtils.isEmpty(url)){
                FileUtil.copyFile(url , file);

                if(mnPlayControlLinstener != null){
                    isDownLoadCloudVideo = false;
                    mnPlayControlLinstener.onDownloadTaskStatus(true ,3 , 100, imageFile.getPath());
                }
            }else{
                // These callbacks come from OkHttpUtils, not from this view, so the listener must
                // cope with being called off the UI thread.
                OkHttpUtils.getInstance().download(alarmsBean.getImageUrl(), new File(file), new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if(mnPlayControlLinstener != null){
                            isDownLoadCloudVideo = false;
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,3 , 100, file.getPath());
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                        if(mnPlayControlLinstener != null){
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,1 , progress, null);
                        }

                    }

                    @Override
                    public void onDownloadFailed(String exception) {
                        if(mnPlayControlLinstener != null){
                            isDownLoadCloudVideo = false;
                            mnPlayControlLinstener.onDownloadTaskStatus(true ,2 , 0, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * 缩放
     * @param zoom
     */
    public void zoom(float zoom) {
        // The cast binds before the multiply, so only the whole part of zoom is scaled: 1.7 gives
        // 1 * 2048 = 2048.
        PTZControl.setZoomAction(lVideoTaskContext, ((int) zoom * 2048));
    }

    @Override
    public void ptzControl(RockerView.Direction direction) {
        try{
            //没有消息处理队列，不能ptz
            if(cachedThreadPool.isShutdown()) return;

            // The PTZ call runs on the pool thread. Only the background change is posted back to
            // the main thread through myHandler, because views may only be touched there.
            cachedThreadPool.execute(()->{
                if (direction == RockerView.Direction.DIRECTION_UP) {
                    PTZControl.PTZUp(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_up));

                } else if ((direction == RockerView.Direction.DIRECTION_LEFT)) {
                    PTZControl.PTZleft(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_left));

                } else if (direction == RockerView.Direction.DIRECTION_RIGHT) {
                    PTZControl.PTZright(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_right));

                } else if (direction == RockerView.Direction.DIRECTION_DOWN) {
                    PTZControl.PTZdown(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_down));

                } else if(direction == RockerView.Direction.DIRECTION_CENTER){
                    PTZControl.PTZstop(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_center));

                } else if(direction == RockerView.Direction.DIRECTION_DOWN_RIGHT){
                    PTZControl.PTZright_down(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_rightlower));

                } else if(direction == RockerView.Direction.DIRECTION_UP_RIGHT){
                    PTZControl.PTZright_up(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_rightup));

                } else if(direction == RockerView.Direction.DIRECTION_UP_LEFT){
                    PTZControl.PTZleft_up(lVideoTaskContext, 0);
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_upleft));

                } else if(direction == RockerView.Direction.DIRECTION_DOWN_LEFT){
                    PTZControl.PTZleft_down(lVideoTaskContext, 0);
                    // The down-left direction uses the resource named uplower.
                    myHandler.post(()->rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_uplower));

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void ptzResetAngle() {
        try{
            // The reset runs on the pool like the other PTZ commands.
            cachedThreadPool.execute(()->PTZControl.PTZCenter(lVideoTaskContext, 0));
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * The value is in megabytes, set in onRunableVideoData.
     */
    public double getTotalFlow() {
        return totalFlow;
    }

    public long getVideoOpenTime() {
        return videoOpenTime;
    }

    public void setVideoOpenFalse() {
        // Clearing the flag lets the next accepted frame record a fresh open time.
        videoisOpen = false;
        videoOpenTime = 0L;
    }

    /**
     * 回调视频数据
     *
     * @param nTaskContext       任务ID
     * @param nDataType          数据类型
     * @param nTimestamp         原始时间戳
     * @param nSystemTime        系统时间戳
     * @param mH264Data          h264 数据
     * @param nLen               h264长度
     * @param mYuvY              Yuv Y 数据
     * @param mYuvU              Yuv U 数据
     * @param mYuvV              Yuv V 数据
     */
    @Override

    public void OnVideoDataByte(long nTaskContext, int nDataType,
                                long nTimestamp, int nSystemTime, byte[] mH264Data, int nLen,
                                byte[] mYuvY, byte[] mYuvU, byte[] mYuvV,
                                int width, int height, int compression_type, int fps, int channel, int bitrate, int gop, int profile, int entropy, int fillbytes, int reserved1, int reserved2, int reserved3, long reserved6, long reserved7) {
        // Frames from any task other than the current one are dropped, so a task that is being
        // replaced cannot draw into this view.
        if (nTaskContext != lVideoTaskContext) return;

        if(mVideoRunable == null) return;

        // Each mode accepts only one task type: 0 for live and NVR modes, 3 for cloud modes, and 1
        // for TF card. Frames in any other mode are not filtered by type.
        int taskType = MNJni.GetTaskType(nTaskContext);
        if( VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL ){
            if( taskType != 0) return;
        }else if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
            if( taskType != 3) return;
        }else if( VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD ){
            if( taskType != 1) return;
        }

        mVideoRunable.writeVideo(nTaskContext, nDataType, nTimestamp, nSystemTime, mH264Data, nLen,
                ByteBuffer.wrap(mYuvY) , ByteBuffer.wrap(mYuvU), ByteBuffer.wrap(mYuvV),
                width, height, compression_type, fps, channel, bitrate, gop, profile,
                entropy, fillbytes,  reserved1, reserved2, reserved3, reserved6, reserved7);

        // Only the first accepted frame after a reset stamps videoOpenTime. Later frames leave it
        // unchanged until setVideoOpenFalse runs.
        if(videoisOpen == false) {
            videoisOpen = true;
            videoOpenTime = System.currentTimeMillis();
            LogUtil.WriteLog(TAG , "" , "OnVideoDataByte... 视频来了， 界面进行渲染，ctt beautiful......");
        }
    }

    boolean videoisOpen;//视频是否打开了

    long videoOpenTime = 0 ;
    double totalFlow = 0;

    @Override
    public void onRunableVideoData(VideoBean videoBean) {
        if (renderer == null || videoBean == null) return;

        try {
            // The size is set before the Y, U and V planes so the renderer gets the planes with
            // the dimensions that match them.
            renderer.update(videoBean.getnWidth(), videoBean.getnHeight());
            renderer.update(videoBean.getY(), videoBean.getU(), videoBean.getV());
            mGlsfView.requestRender();
            // Views are updated on the main thread, while rendering is requested from the thread
            // that delivered the frame.
            myHandler.post(() -> {
                // The status switches to running while a tip other than task-finished is shown,
                // the progress bar is visible, or a task was just set. This happens on a frame,
                // not on a task callback.
                if (!tvTipMsg.getText().equals(getResources().getString(R.string.task_finished))
                        && !"".equals(tvTipMsg.getText()) || pbProgress.getVisibility() == VISIBLE
                        || videoTaskIsSeted){
                    LogUtil.i(TAG , "=== onRunableVideoData ===" + (!tvTipMsg.getText().equals(getResources().getString(R.string.task_finished)) && !"".equals(tvTipMsg.getText())) + " , " + (pbProgress.getVisibility() == VISIBLE) + " , " + videoTaskIsSeted);
                    if(mDevice != null) LogUtil.WriteLog(TAG , mDevice.getSn() , mDevice.getDev_name() + " , " + VIDEO_MODEL + " , " + "视频到达啦....");
                    mnts_Running();
                    mn_TaskStatus = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal();
                }
                if (IS_RUNNING && mnPlayControlLinstener != null) {
                    mnPlayControlLinstener.runSpeed(
                            videoBean.getnYear(),
                            videoBean.getnMonth(),
                            videoBean.getnDay(),
                            videoBean.getnHour(),
                            videoBean.getnMinute(),
                            videoBean.getnSecond(),
                            videoBean.getlNetworkFlowPerSecond(),
                            videoBean.getlTotalFlow());

                }
                // Bytes per second are shown as KB/s: 2048 gives "↓2.0KB/s".
                netdataflow.setText(String.format(Locale.CHINA, "↓%.1fKB/s", (float) videoBean.getlNetworkFlowPerSecond() / 1024));

                // Bytes become megabytes: 3145728 gives 3.00. The value is stored for every device
                // but shown only when the 4G ability is enabled.
                totalFlow = videoBean.getlTotalFlow() / 1024f / 1024f;
                if(mDevice != null && AbilityTools.isFourGEnable(mDevice)){
                    tvDataflow.setText(String.format(Locale.CHINA, "%.2fMB", totalFlow));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 回调音频数据
     *
     * @param nTaskContext 当前任务上下文，用于判断该数据是哪个任务发送的
     * @param nDataType    当前音频数据的数据类型
     * @param nTimestamp   时间戳
     * @param mByte        音频数据
     * @param nOffset      偏移量
     * @param nLength      长度
     */
    @Override
    public void OnAudioDataByte(long nTaskContext, int nDataType, long nTimestamp, byte[] mByte, int nOffset, int nLength) {
        // Audio from any task other than the current one, or that arrives before the runnable and
        // the AudioTrack exist, is dropped.
        if(nTaskContext != lVideoTaskContext) return;
        if(mAudioRunable == null) return;
        if(_audioPlayer == null) return;

        try{
            // TF card playback writes straight to the AudioTrack. Other modes queue through
            // mAudioRunable, which hands the data back in onRunableAudioData.
            if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
                if(nTaskContext != lVideoTaskContext || mAudioRunable == null || _audioPlayer == null) return;
                // Data is written only while the track is playing, so a paused or stopped track
                // just drops it.
                if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
                LogUtil.i(TAG , " 卡回放");
                // The whole array is written; nOffset and nLength are not used on this path.
                _audioPlayer.write(mByte, 0, mByte.length);
            }else {
                if(nTaskContext != lVideoTaskContext || mAudioRunable == null || _audioPlayer == null) return;
                if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
                LogUtil.i(TAG , " 非 卡回放");
                mAudioRunable.writeAudio(nTaskContext, nDataType, nTimestamp, mByte, nOffset, nLength);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onRunableAudioData(long nTaskContext, int nDataType, long nTimestamp, byte[] mByte, int nOffset, int nLength) {
        // This is the same playing-state guard as the direct path, because the track may stop
        // between queueing and delivery.
        if(ByteBuffer.wrap(mByte).remaining() <= 0 || _audioPlayer == null || _audioPlayer.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) return;
        _audioPlayer.write(mByte, 0, mByte.length);
    }

    public void setAudioPlaySpeed(int speed) {
        try{
            // PlaybackParams on AudioTrack requires API 23, so older devices keep their audio
            // speed unchanged.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if(_audioPlayer == null) return;

                PlaybackParams params=_audioPlayer.getPlaybackParams();
                float perSpeed = params.getSpeed();
                if(perSpeed != speed){
                    // A speed constant that matches none of the three keeps the current params,
                    // which are still written back.
                    if(speed == SpeedAdjustPopWindow.SPEED_2X){
                        params.setSpeed(2.0f);
                    }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
                        params.setSpeed(1.0f);
                    }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
                        params.setSpeed(0.5f);
                    }
                    _audioPlayer.setPlaybackParams(params);
                }
                LogUtil.i(TAG , "setSwitchPlayRate() 11 ==> " + perSpeed);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * The three rate objects are built once and reused on every speed switch.
     */
    MNJni.MNPlayRateType MPRT_NORMAL_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_NORMAL.ordinal());
    MNJni.MNPlayRateType MPRT_SLOW_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_SLOW.ordinal());//慢播放
    MNJni.MNPlayRateType MPRT_FAST_Type = new MNJni.MNPlayRateType(MNJni.MNPlayRateType.MN_PLAY_RATE_TYPE.MPRT_FAST.ordinal());//快播放
    public void setVideoPlaySpeed(int speed) {
        // The native rate switch runs on the pool, and any speed value other than the three known
        // ones does nothing.
        cachedThreadPool.execute(()->{
            if(speed == SpeedAdjustPopWindow.SPEED_2X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_FAST_Type);
            }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_NORMAL_Type);
            }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
                MNJni.SwitchPlayRate(getVideoTaskContext(), MPRT_SLOW_Type);
            }
        });

    }


    public int getTaskStatus(){
        return mn_TaskStatus;
    }

    public boolean isRunning() {
        return IS_RUNNING;
    }

    public long getVideoTaskContext() {
        return lVideoTaskContext;
    }

    private boolean videoTaskIsSeted = false;
    /**
     * A context of 0 stops video, audio and the AudioTrack. Any other value hides the play button,
     * starts the video runnable, and starts audio only when the sound button's tag is "on".
     */
    public void setlVideoTaskContext(long lVideoTaskContext) {
        LogUtil.i(TAG , "==== setlVideoTaskContext ===" + lVideoTaskContext);
        this.lVideoTaskContext = lVideoTaskContext;
        if(lVideoTaskContext == 0){
            videoTaskIsSeted = false;

            // The runnable is stopped only when isRunning() reports false; the start branch uses
            // the same check.
            if(mVideoRunable != null && !mVideoRunable.isRunning()) mVideoRunable.stopRun();

            LogUtil.i(TAG , "setlVideoTaskContext 关闭声音");
            if(mAudioRunable != null) mAudioRunable.stopRun();
            stopAudioPlayer();
        }else{
            videoTaskIsSeted = true;

            toolPlay.setTag("pause");
            toolPlay.setImageResource(R.mipmap.live_list_btn_suspend);
            if (toolPlay.getVisibility() != GONE) toolPlay.setVisibility(GONE);


            if(mVideoRunable != null && !mVideoRunable.isRunning()) mVideoRunable.startRun();


            if("on".equals(mn_soundView.getTag())){
                startAudio();
                if(mAudioRunable != null) mAudioRunable.startRun();

            }

        }
        // The speaker task is handed the previous context on every call, whether the new video
        // context is 0 or not.
        lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
    }

    public void reSetVideoTaskContext(long nVideoTaskContext, int errorCode){
        // The task is rebuilt for the device and channel that are current at the time of the call.
        DevicesBean devicesBean = mDevice;
        int nChannelId = mDevChannelId;
        setNVrVideoTaskInfo(devicesBean, nChannelId, nVideoTaskContext, errorCode);
    }



}
