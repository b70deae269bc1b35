package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver,View.OnTouchListener, OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {
    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    public int ACTION_STATE = 0;

    private boolean IS_RUNNING = false;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private Lock mVideoTaskLock = new ReentrantLock();
    private long lVideoTaskContext = 0;// 视频任务对象

    private AlarmsBean mCloudAlarm = null;
    private String mCloudVideoUrl = "", mCloudImageUrl = "";
    int mCloudFileSize = 0;
    private String mDevSn = "";
    private int mDevChannelId = 0;

    DevicesBean mDevice;
    MNPlayControlLinstener mnPlayControlLinstener;

    private FrameLayout framePasswordLoadingLay;
    private FrameLayout mainFrameToolLay;//视频开始暂停容器
    private TextView tvTipMsg;//提示信息
    private LinearLayout llPlayTip;
    private ProgressBar pbProgress;
    private ImageView mn_soundView;
    private ImageView btnRego;//播放按钮
    private ImageView btnAddChannel;

    private SecretLayout rlSecretLayout;

    private MainHandler myHandler = new MainHandler(this);
    private VideoRunable mVideoRunable;
    private MTimer mTimer;

    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private boolean isRecordPlayChange = false;
    private boolean is24RecordPlay;
    private boolean isSwitch = false;
    boolean authorizaIsSuc = true;
    boolean isComeFirst = true;
    boolean isDownLoadCloudVideo = false;
    private int mn_TaskStatus = 0;

    /****
     *  播放消息云24小时接口
     * @param alarmsBean
     * @param list
     * @param start_time
     * @param end_time
     */
    public void setConfig24HCloudRecordAutoTask(AlarmsBean alarmsBean, List<Record24Bean> list, String start_time, String end_time) {
        LogUtil.i(TAG, "===setConfig24HCloudRecordAutoTask :: start24HCloudRecordTask ==");

        if(null ==list || list.size()==0 || TextUtils.isEmpty(start_time)){
            LogUtil.i(TAG, "===setConfig24HCloudRecordAutoTask :: mnts_Connect_failed ==");
            mnts_Connect_failed();
            return;
        }

        ACTION_STATE = 2;

        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            ACTION_STATE = 1;
        }

        isDownLoadCloudVideo = false;
        llPlayTip.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(VISIBLE);
        mCloudAlarm = alarmsBean;
        mDevSn = mCloudAlarm.getDeviceSn();

        mVideoRunable.stopRun();

        mntsStateConnecting();
        try {
            cachedThreadPool.execute(() -> {
                if (0 != lVideoTaskContext) {
                    LogUtil.i(TAG, "-- MNJni setConfig24HCloudRecordAutoTask   cleanTasks --");
                    cleanTasks();
                }
                try {
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {

                        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
                        if (0 == lVideoTaskContext) {
                            is24RecordPlay = true;
                            isRecordPlayChange = true;
                            MNJni.MNTaskType nTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType nOutputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType eCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            lVideoTaskContext = MNJni.PrepareTask(nTaskType, 0);
                            MNJni.MN24CloudRecordInfo[] playList = new MNJni.MN24CloudRecordInfo[list.size()];
                            for(int i=0 ;i< list.size();i ++){
                                Record24Bean mn24CloudRecordInfo = list.get(i);
                              MNJni.MN24CloudRecordInfo mn24CloudRecordInfo1 =   new MNJni.MN24CloudRecordInfo(mn24CloudRecordInfo.getVideoUrl(),mn24CloudRecordInfo.getStartTime(),mn24CloudRecordInfo.getEndTime());
                              playList[i]=mn24CloudRecordInfo1;
                            }
                            MNJni.Config24HCloudRecordAutoTaskNew(lVideoTaskContext, this.mDevSn, playList,start_time, end_time, nOutputDataType, eCloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            if (!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }

                            myHandler.post(()->{
                               if(null !=mnPlayControlLinstener){
                                   mnPlayControlLinstener.onCloudAlarmTaskStart();
                               }
                            });
                        }
                        mVideoTaskLock.unlock();
                    } else {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 切换、加速播放24小时消息云视频
     **/
    public void setChange24CloudRecordAutoPlayTime(AlarmsBean alarmsBean, String start_time, String end_time) {
        LogUtil.i(TAG, "Change24CloudRecordAutoPlayTime 切换视频 " + start_time + " -- " + end_time);
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.MyToastCenter(getContext().getString(R.string.tv_switching_task_failed));
            return;
        }
        isDownLoadCloudVideo = false;
        ACTION_STATE = 2;
        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            ACTION_STATE = 1;
        }
        llPlayTip.setVisibility(View.VISIBLE);
        mCloudAlarm = alarmsBean;

        try {
            cachedThreadPool.execute(() -> {
                if (0 != lVideoTaskContext) {
                    rlSecretLayout.setEncryptedData(mDevSn, mDevSn, null, SecretLayout.EncryptedType.Encrypted_CLOUD_VIDEO);
                    isRecordPlayChange = true;
                    mVideoRunable.stopRun();
                    mntsStateConnecting();
                    int res = MNJni.Change24CloudRecordAutoPlayTime(lVideoTaskContext, start_time, end_time);
                    if(res == 0){
                        LogUtil.WriteLog(TAG, alarmsBean.getDeviceSn(),"切换24小时云视频 成功");
                    }else {
                        LogUtil.WriteLog(TAG, alarmsBean.getDeviceSn(),"切换24小时云视频 失败");
                        is24RecordPlay = false;
                        mnts_Connect_failed();
                    }
                    myHandler.postDelayed(()->{
                        mVideoRunable.startRun();
                        if(null !=mnPlayControlLinstener){
                            mnPlayControlLinstener.onCloudAlarmTaskStart();
                        }
                    },10);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 消息云切换新视频播放 ****/
    @Override
    public void onCVideoAuthorizationSuc(VedioData data, String alarmId) {
        if (mCloudAlarm == null || alarmId == null || !alarmId.equals(mCloudAlarm.getAlarmId())) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 0");
            return;
        }
        if (data.getUrls() == null || data.getUrls().size() == 0) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 1");
            mnts_Connect_failed();
            authorizaIsSuc = true;
            return;
        }
        VedioData.UrlsBean urlsBean = data.getUrls().get(0);
        if (urlsBean.getPresignedurl() == null || "".equals(urlsBean.getPresignedurl()) || urlsBean.getFile_size() == 0) {
            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权失败 2");
            mnts_Connect_failed();
            authorizaIsSuc = true;
            return;
        }
        String videoUrl = urlsBean.getPresignedurl().replace("https", "http");
        mCloudImageUrl = null;
        mCloudVideoUrl = videoUrl;
        mCloudFileSize = urlsBean.getFile_size();
        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 ==== 鉴权成功");
        try {
            cachedThreadPool.execute(() -> {
                if (0 != lVideoTaskContext) {
                    LogUtil.i(TAG, "-- MNJni onCVideoAuthorizationSuc   cleanTasks --");
                    cleanTasks();
                }
                LogUtil.i(TAG, videoUrl);
                try {
                    if (mVideoTaskLock.tryLock(100, TimeUnit.MILLISECONDS)) {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放  获取锁 ____ successful");
                        if (null != videoUrl) {
                            isRecordPlayChange = true;
                            MNJni.MNTaskType nTaskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal());
                            MNJni.MNOutputDataType nOutputDataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
                            MNJni.MNCloudTaskType eCloudTaskType = new MNJni.MNCloudTaskType(MNJni.MNCloudTaskType.MN_CLOUD_TASK_TYPE.MCTT_PLAY.ordinal());
                            lVideoTaskContext = MNJni.PrepareTask(nTaskType, 0);
                            LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "Start cloud playback task taskContext = " + lVideoTaskContext + ", videoUrl = " + videoUrl + ", fileSize = " + urlsBean.getFile_size());
                            MNJni.ConfigCloudAlarmTaskNew(lVideoTaskContext, mDevSn, videoUrl, 0, urlsBean.getFile_size(), nOutputDataType, eCloudTaskType);
                            MNJni.StartTask(lVideoTaskContext);
                            if (!mVideoRunable.isRunning()) {
                                mVideoRunable.startRun();
                            }

                            myHandler.post(()->{
                                if ("on".equals(mn_soundView.getTag())) {
                                    startAudio();
                                }
                                if(null !=mnPlayControlLinstener){
                                    mnPlayControlLinstener.onCloudAlarmTaskStart();
                                }
                            });
                        }
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "====  消息云回放 释放锁 ====");
                        mVideoTaskLock.unlock();
                    } else {
                        LogUtil.WriteLog(TAG, mDevSn, VIDEO_MODEL + "==== 消息云回放 获取锁 ____ failed ====");
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    authorizaIsSuc = true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            authorizaIsSuc = true;
            LogUtil.WriteLog(TAG, "", "云消息鉴权失败 3");
        }
    }

    @Override
    public void onCVideoAuthorizationFailed(String errmsg) {
        authorizaIsSuc = true;
        LogUtil.WriteLog(TAG, "", "云消息鉴权失败 onCVideoAuthorizationFailed ：" + errmsg);
        mnts_Connect_failed();
    }

    public boolean isPlaying() {
        return IS_RUNNING;
    }

    public void setISSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public void mntsStateConnecting() {
        LogUtil.i(TAG, "== mntsStateConnecting == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);

        myHandler.post(() -> {
            IS_RUNNING = false;
            btnRego.setVisibility(View.GONE);

            isRecordPlayChange = true;
            llPlayTip.setVisibility(VISIBLE);

            if (rlSecretLayout.getVisibility() == VISIBLE) {
                if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS ||
                        VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD){
                    framePasswordLoadingLay.setVisibility(View.VISIBLE);
                }
                rlSecretLayout.setVisibility(View.GONE);
            }
            mainFrameToolLay.setVisibility(View.VISIBLE);
            /*** 连接 NVR 设备 ****/
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
                if(mn_TaskStatus != 404){
                    startProgressTimer();
                    pbProgress.setVisibility(View.VISIBLE);
                    tvTipMsg.setVisibility(GONE);
                    btnAddChannel.setVisibility(GONE);
                    tvTipMsg.setText(getContext().getString(R.string.task_getdata));
                }
            } else {
                try {
                    LogUtil.i(TAG, "显示菊花。。。。。");
                    pbProgress.setVisibility(VISIBLE);
                    if(null != getContext() && getContext().getString(R.string.dev_iswake).equals(tvTipMsg.getText())){
                        if(tvTipMsg.getVisibility() == GONE){
                            tvTipMsg.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvTipMsg.setVisibility(View.GONE);
                    }
                    startProgressTimer();
                    btnAddChannel.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void startProgressTimer() {
        if (null != mDevice && mDevice.getType() == 17) {
            if (isComeFirst) {
                isComeFirst = false;
                mTimer.startTimer(60000);
            }
        } else {
            mTimer.startTimer(15000);
        }
        LogUtil.i(TAG, "=== MTimer startProgressTimer() ===" + mDevChannelId);
        pbProgress.setVisibility(View.VISIBLE);
    }

    private void stopProgressTimer() {
        LogUtil.i(TAG, "=== MTimer stopProgressTimer() ===" + mDevChannelId);
        myHandler.post(() -> {
            pbProgress.setVisibility(GONE);
            mTimer.stopTimer();
        });
    }

}
