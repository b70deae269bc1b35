package com.prilalix.player;

import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilalix.decrypt.AlarmDownloader;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.EncryptedManager;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.tools.TimeTools;
import com.dortavio.camera.tools.UserDevicesManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Video player view that switches between live streaming and cloud or device alarm playback.
 * Native task handles in lVideoTaskContext and lVoiceTalkTaskContext are created on
 * cachedThreadPool, and the UI is updated through myHandler.
 */
public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver
        , View.OnTouchListener, OnVideoObserver, OnVolumeListener , CVideoAuthorizationInterface , IMNVideoFace,
        MTimer.OnMTimerListener,StreamCodeSwitchPopH.OnStreamCodeChangedListener,
        IMNDownloadFace, PopupWindow.OnDismissListener,
        IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {
    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    /**
     * ACTION_STATE is passed to setPlayType: 0 is live, 1 is cloud playback while already in a
     * cloud video model, and 2 is a cloud alarm opened from another model.
     */
    public int ACTION_STATE = 0;
    public int LIVE_STATE = 0;
    private VideoRunable mVideoRunable;
    private LinearLayout alarmVideoLay;

    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    private Context mContext;
    DevicesBean mDevice;
    private MNCVideoAuthorizationHelper authorizationHelper;
    DecryptDialog decryptDialog;

    private FrameLayout mainFrameLayout;
    private LinearLayout.LayoutParams mainParams;
    private FrameLayout mainFrameToolLay;
    private FrameLayout framePasswordLoadingLay;
    private RelativeLayout cloudTools;

    private boolean isLinkSucc;


    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    private MNControlAction.VIEW_MODEL view_model = MNControlAction.VIEW_MODEL.INIT_VIEW;
    private ImageView ivLiveImage;
    private ImageView toolPlay;
    private boolean isDestroy;
    private ImageView ivRealplayerFullScreen;
    private LinearLayout llPlayTip;
    private TextView tvTipMsg;
    private ProgressBar pbProgress;
    private ImageView btnRego;
    /**
     * Guards creation of the live and speaker tasks so the two handles are assigned together on
     * the worker thread.
     */
    private Lock mVideoTaskLock = new ReentrantLock();
    /**
     * Zero means no native video task is open. Any nonzero value must go through cleanTasks before
     * a new task replaces it.
     */
    private long lVideoTaskContext = 0L;
    private long lVoiceTalkTaskContext = 0L;

    private TextView tvDataflow;
    private TextView netdataflow;
    private SecretLayout rlSecretLayout;


    private AlarmsBean mCloudAlarm = null;
    private String mCloudVideoUrl = "";
    private String mCloudImageUrl = "";
    int mCloudFileSize = 0;
    private String mDevSn = "";
    private int mPlayType = 0;
    private int mDevChannelId = 0;
    int mStream = 0;
    private String alarmVideoCountTime = "00:00";
    private long alarmVideoCountTimeSize = 0;
    /**
     * Message 3000 is sent three seconds after the tools are shown. Message 4000 carries a failed
     * alarm picture download under the "downlaodAlarm" bundle key and fires three seconds later.
     */
    private MainHandler myHandler = new MainHandler(this);
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private boolean isRecordPlayChange = false;
    /**
     * Set on the UI side and checked after the worker builds tasks, so a release that arrives
     * mid-start still tears down the new tasks.
     */
    private boolean isReleased = false;
    /**
     * Only one cloud video authorization request may be pending. This flag is cleared before the
     * request and blocks repeat requests until it is set true again.
     */
    boolean authorizaIsSuc = true;
    boolean isDownLoadCloudVideo = false;
    String download4GPicId = "";
    private int mn_TaskStatus = 0;
    private boolean videoTaskIsSeted = false;
    boolean isCloseDevPicVideoOpen = false;
    private String mOnlyId = null;


    @Override
    public void setCloudVideoUrlAndPlay(AlarmsBean cloudAlarm) {
        LogUtil.i(TAG, " ======= setCloudVideoUrlAndPlay : " + cloudAlarm.getDevName() +" , "+ cloudAlarm.getDeviceSn() + " , " + cloudAlarm.getAlarmId()+ "=======");
        // Reset on every call so a download flag from the previous alarm does not carry over.
        isDownLoadCloudVideo = false;
        ACTION_STATE = 2;
        if(VIDEO_MODEL ==  MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL ==  MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
            ACTION_STATE = 1;
            LIVE_STATE = 1;
        }
        mCloudAlarm = cloudAlarm;
        mDevSn = mCloudAlarm.getDeviceSn();
        rlSecretLayout.setDevSn(mDevSn);
        mOnlyId = mCloudAlarm.getAlarmId();
        // A decrypt prompt left over from the previous alarm would apply to the wrong device, so
        // it is closed first.
        if (decryptDialog != null && decryptDialog.isShowing()) {
            LogUtil.i(TAG, "===  setCloudVideoUrlAndPlay decryptDialog.dismiss()  ===");
            decryptDialog.dismiss();
        }
        // Cancels any pending picture download retry for the previous alarm before the new one is
        // set up.
        myHandler.removeMessages(4000);
        try{
            cachedThreadPool.execute(() -> {
                // The running video renderer stops and the connecting state shows only when this
                // alarm has something to play. Image-only alarms leave the renderer alone here.
                if(!TextUtils.isEmpty(cloudAlarm.getRecordUrl()) || !TextUtils.isEmpty(cloudAlarm.getVideoUrl())){
                    mVideoRunable.stopRun();
                    mntsStateConnecting();
                }
                // Any live or playback task still open must be closed before another starts.
                // Otherwise the old stream keeps feeding the shared renderer.
                if(lVideoTaskContext != 0L){
                    LogUtil.i(TAG,"--MNJni setCloudVideoUrlAndPlay isReleased  --");
                    cleanTasks();
                }
                // A device picture can only be fetched over a P2P session. If none exists, the
                // link is opened here and the serial number is recorded once in Constants.DEVLIST.
                // A session already linking is left to finish.
                if(MNJni.GetDeviceLinkStatus(cloudAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal() && cloudAlarm.getDevImagePath() != null){
                    LogUtil.i("4gDev","PrilaLixSdkLinkToDevice  4gDev MNP2P_SESSION_STATUS_UNEXIST");
                    MNJni.LinkToDevice(cloudAlarm.getDeviceSn(), false);
                    if(!Constants.DEVLIST.contains(cloudAlarm.getDeviceSn())){
                        Constants.DEVLIST.add(cloudAlarm.getDeviceSn());
                    }
                }else if(MNJni.GetDeviceLinkStatus(cloudAlarm.getDeviceSn()) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    LogUtil.i("4gDev","MNP2P_SESSION_STATUS_LINKING");
                }
                // The view work runs on the handler thread after ten milliseconds. The pool task
                // itself must not touch views.
                myHandler.postDelayed(() -> {
                    // The view may be destroyed during the delay, so every Glide load below
                    // rechecks isDestroy first.
                    if(isDestroy){
                        return;
                    }
                    if(TextUtils.isEmpty(cloudAlarm.getVideoUrl()) && TextUtils.isEmpty(cloudAlarm.getRecordUrl())){
                        view_model = MNControlAction.VIEW_MODEL.CLOUD_IMAGE;
                        // The three second message is rescheduled each time, so the delay restarts
                        // instead of stacking.
                        ivRealplayerFullScreen.setVisibility(VISIBLE);
                        myHandler.removeMessages(3000);
                        myHandler.sendEmptyMessageDelayed(3000,3*1000);
                        toolPlay.setVisibility(View.GONE);
                        framePasswordLoadingLay.setVisibility(View.GONE);
                        //设备 事件
                        if(rlSecretLayout.getVisibility() != GONE){
                            rlSecretLayout.setVisibility(GONE);
                        }
                        if(ivLiveImage.getVisibility() != VISIBLE){
                            ivLiveImage.setVisibility(VISIBLE);
                        }
                        if(cloudTools.getVisibility() != View.GONE){
                            cloudTools.setVisibility(View.GONE);
                        }
                        stopProgressTimer();
                        mCloudVideoUrl = null;
                        // Only an http image URL counts as a cloud image. Anything else falls
                        // through to the device path or the no-cloud placeholder.
                        if(!TextUtils.isEmpty(cloudAlarm.getImageUrl()) && cloudAlarm.getImageUrl().startsWith("http")){
                            DevicesBean deviceBySn = UserDevicesManager.getInstance().getDeviceBySn(mCloudAlarm.getDeviceSn());
                            // A device that is not in the user list is handled as encrypted,
                            // because only a found, non-encrypting device takes the plain load
                            // path.
                            if(deviceBySn != null && !AbilityTools.isSupportVideoEncryption(deviceBySn)){
                                if(isDestroy){
                                    return;
                                }
                                LogUtil.i(TAG,"不支持视频加密的设备，处理报警图片");
                                rlSecretLayout.setVisibility(View.GONE);
                                GlideApp.with(mContext).load(mCloudAlarm.getImageUrl()).placeholder(R.mipmap.pl_img_home).into(ivLiveImage);
                            }else{
                                if(isDestroy){
                                    return;
                                }
                                LogUtil.i(TAG,"支持视频加密的设备，处理报警图片");
                                // A non-empty result means a decrypted local copy is already
                                // cached for this alarm ID. An empty one queues the encrypted
                                // download and shows the secret layout until it arrives.
                                mCloudImageUrl = EncryptedManager.getInstance().getImageUrl(mCloudAlarm.getAlarmId());
                                if(!TextUtils.isEmpty(mCloudImageUrl)){
                                    LogUtil.i(TAG,"支持视频加密的设备，处理报警图片 mCloudImageUrl " + mCloudImageUrl);
                                    rlSecretLayout.setVisibility(View.GONE);
                                    mainFrameToolLay.setVisibility(View.VISIBLE);
                                    GlideApp.with(getContext()).load(mCloudImageUrl).error(R.mipmap.pl_img_home).into(ivLiveImage);
                                }else{
                                    LogUtil.i(TAG,"支持视频加密的设备，处理报警图片 setEncryptedData() ");
                                    rlSecretLayout.setEncryptedData(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId(), mCloudAlarm.getImageUrl(), SecretLayout.EncryptedType.Encrypted_CLOUD_IMAGE);
                                    AlarmDownloader.DownloadBean downloadBean = new AlarmDownloader.DownloadBean(mCloudAlarm.getDeviceSn(), mCloudAlarm.getAlarmId(), mCloudAlarm.getImageUrl());
                                    EncryptedManager.getInstance().insert(downloadBean);
                                }
                            }
                        }else if(cloudAlarm.getDevImagePath() != null){
                            isCloseDevPicVideoOpen = false;
                            // The literal path "/null" is treated as having no storage card in the
                            // device, and a fixed image is shown.
                            if("/null".equals(cloudAlarm.getDevImagePath())){
                                LogUtil.i("4gDev","点击：没插卡");
                                if(isDestroy){
                                    return;
                                }
                                GlideApp.with(getContext()).load(R.mipmap.pl_img_event_nocard_live).into(ivLiveImage);
                            }else{
                                // Maps the alarm ID to a locally saved picture path. An empty
                                // result means the picture was never downloaded.
                                String path = SharedPreferUtils.read("ddeye", cloudAlarm.getAlarmId(),"");
                                if(TextUtils.isEmpty(path)){
                                    if(isDestroy){
                                        return;
                                    }
                                    if(mContext != null){
                                        GlideApp.with(mContext).load(R.mipmap.pl_img_home).into(ivLiveImage);
                                    }
                                    LogUtil.i("4gDev","点击：去下载 111  设备拿"+cloudAlarm.getDeviceSn()+",,"+cloudAlarm.getDevImagePath()+",,,"+cloudAlarm.getAlarmId());
                                    // Remembers which alarm the pending device download belongs
                                    // to, so the download callback can tell it apart from stale
                                    // results.
                                    download4GPicId = cloudAlarm.getAlarmId();
                                    int iRet = MNJni.DownloadAlarmPicData(cloudAlarm.getDeviceSn(), 0, cloudAlarm.getDevImagePath(),
                                            cloudAlarm.getAlarmId());
                                    // A return of -1 marks the link as down and retries after
                                    // three seconds. The alarm travels in the message because
                                    // fields may point to a newer alarm by then.
                                    if (iRet == -1) {
                                        isLinkSucc = false;
                                        Message obtain = Message.obtain();
                                        obtain.what = 4000;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("downlaodAlarm",cloudAlarm);
                                        obtain.setData(bundle);
                                        myHandler.sendMessageDelayed(obtain, 3 * 1000);
                                    }
                                }else {
                                    File imgFile = new File(path);
                                    if(imgFile.exists() && imgFile.length() > 0){
                                        if(isDestroy){
                                            return;
                                        }
                                        LogUtil.i("4gDev","点击：缓存拿 : "+imgFile.length());
                                        if(mContext != null){
                                            GlideApp.with(mContext).load(path).placeholder(R.mipmap.pl_img_home).addListener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            return false;
                                                        }
                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            // A file under 500 bytes that still decodes is
                                                            // treated as incomplete. The whole alarm is reopened
                                                            // one second later and rereads the file. This
                                                            // repeats while the file stays that small.
                                                            if(imgFile.length() < 500L){
                                                                myHandler.postDelayed(() -> {
                                                                    setCloudVideoUrlAndPlay(cloudAlarm);//重新加载
                                                                }, 1000);
                                                            }
                                                            return false;
                                                        }
                                                    })
                                                    .into(ivLiveImage);
                                        }
                                    }else{
                                        //path存在, 但是被删了
                                        if(isDestroy){
                                            return;
                                        }
                                        if(mContext != null){
                                            GlideApp.with(getContext()).load(R.mipmap.pl_img_home).into(ivLiveImage);
                                        }
                                        LogUtil.i("4gDev","点击：去下载 222");
                                        download4GPicId = cloudAlarm.getAlarmId();
                                        int iRet = MNJni.DownloadAlarmPicData(cloudAlarm.getDeviceSn(), 0, cloudAlarm.getDevImagePath(),
                                                cloudAlarm.getAlarmId());
                                        if (iRet == -1) {
                                            isLinkSucc = false;
                                            Message obtain = Message.obtain();
                                            obtain.what = 4000;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("downlaodAlarm",cloudAlarm);
                                            obtain.setData(bundle);
                                            myHandler.sendMessageDelayed(obtain, 3 * 1000);
                                        }
                                    }
                                }
                            }
                        }else{
                            if(isDestroy){
                                return;
                            }
                            if(getContext() != null){
                                GlideApp.with(getContext()).load(R.mipmap.pl_img_no_cloud).error(R.mipmap.pl_img_home).into(ivLiveImage);
                            }
                        }
                        if(alarmVideoLay.getVisibility() != View.GONE)
                            alarmVideoLay.setVisibility(GONE);
                        if (toolPlay.getVisibility() != View.GONE){
                            LogUtil.i(TAG, "隐藏暂停按钮。。。。。");
                            toolPlay.setVisibility(View.GONE);
                        }
                        if (pbProgress.getVisibility() != View.GONE)
                            pbProgress.setVisibility(View.GONE);
                        if (btnRego.getVisibility() != View.GONE)
                            btnRego.setVisibility(View.GONE);
                        if (tvTipMsg.getVisibility() != View.GONE)
                            tvTipMsg.setVisibility(View.GONE);
                        // Image mode hides the data flow labels, which only apply to a running
                        // stream.
                        netdataflow.setVisibility(GONE);
                        tvDataflow.setVisibility(GONE);
                    }else{
                        view_model = MNControlAction.VIEW_MODEL.CLOUD_PAREPARE;
                        if(ivLiveImage.getVisibility() != GONE){
                            ivLiveImage.setVisibility(GONE);
                        }
                        if(alarmVideoLay.getVisibility() != View.VISIBLE)
                            alarmVideoLay.setVisibility(View.VISIBLE);
                        if(this.cloudTools.getVisibility() != View.VISIBLE){
                            this.cloudTools.setVisibility(View.VISIBLE);
                        }
                        showScreenTools();
                        myHandler.removeMessages(3000);
                        myHandler.sendEmptyMessageDelayed(3000,3*1000);
                        // mCloudAlarm may have been replaced or cleared during the delay. If it
                        // was cleared, nothing is started.
                        if(mCloudAlarm == null){
                            return;
                        }
                        if(!TextUtils.isEmpty(cloudAlarm.getRecordUrl())){
                            // This value is overwritten on the next line and only reaches the log.
                            alarmVideoCountTimeSize = 10;
                            LogUtil.i(TAG,"alarmVideoCountTimeSize : "+alarmVideoCountTimeSize);
                            // The length is the alarm's start to end span, formatted as mm:ss. For
                            // example, a span of 75 shows as 01:15, assuming the unit is seconds.
                            alarmVideoCountTimeSize = mCloudAlarm.getVEndTime() - mCloudAlarm.getVStartTime();
                            alarmVideoCountTime =  TimeTools.sTimeToString("mm:ss",alarmVideoCountTimeSize);
                            setProgressBar(0f);
                            mntsStateConnecting();
                            setPlayType(ACTION_STATE);
                            start24HCloudRecordTask(mCloudAlarm);
                        }else{
                            if(!authorizaIsSuc){
                                return;
                            }
                            authorizaIsSuc = false;
                            alarmVideoCountTimeSize = mCloudAlarm.getVEndTime() - mCloudAlarm.getVStartTime() ;
                            LogUtil.i(TAG,"alarmVideoCountTimeSize : "+alarmVideoCountTimeSize);
                            alarmVideoCountTime =  TimeTools.sTimeToString("mm:ss",alarmVideoCountTimeSize);
                            setProgressBar(0f);
                            mntsStateConnecting();
                            setPlayType(ACTION_STATE);
                            LogUtil.WriteLog(TAG,mDevSn,VIDEO_MODEL+"==== 消息云回放 ====  前往鉴权......");
                            authorizationHelper.getCVideoAuthorization(mCloudAlarm.getVideoUrl(),mCloudAlarm.getAlarmId());
                        }
                    }
                },10);
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void startLive(int stream) {
        // Cleared here and rechecked after the tasks are built, so a release during startup is
        // caught.
        isReleased = false;
        ACTION_STATE = 0;
        LogUtil.i(TAG,"startLive name:" + mDevice.getDev_name() + " mDevChannelId__" + mDevChannelId+"mn_TaskStatus : "+mn_TaskStatus);
        mainFrameToolLay.setVisibility(View.VISIBLE);
        rlSecretLayout.setVisibility(View.GONE);
        mStream = stream;
        setStreamView(stream);
        llPlayTip.setVisibility(View.VISIBLE);
        mntsStateConnecting();
        videoTaskIsSeted = false;
        // Status 404 is kept across restarts. Every other status resets to 0.
        if(mn_TaskStatus != 404){
            mn_TaskStatus = 0;
        }
        setPlayType(ACTION_STATE);
        try{
            cachedThreadPool.execute(() -> {
                if(lVideoTaskContext != 0L){
                    LogUtil.i(TAG,"--MNJni startLive cleanTasks  --");
                    cleanTasks();
                }
                mVideoTaskLock.lock();
                isRecordPlayChange = true;
                boolean fourGEnable = AbilityTools.isFourGEnable(mDevice);
                // The previous handle is passed in, so the manager can reuse or replace it. The
                // result becomes the only handle cleanTasks will close.
                lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream,
                        mDevice.getType(), fourGEnable, lVideoTaskContext);
                if (!mVideoRunable.isRunning()) {
                    mVideoRunable.startRun();
                }
                LogUtil.WriteLog(TAG,"startPlayer(" + mDevice.getDev_name() + ", false)", "=== 开启播放任务成功 === "+lVideoTaskContext);
                lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
                // The unlock is not in a finally block, so an exception in the locked section
                // would leave the lock held for later starts.
                mVideoTaskLock.unlock();
                if (isReleased) {
                    LogUtil.i(TAG,"-- MNJni startLive isReleased  cleanTasks --");
                    if(lVideoTaskContext != 0L){
                        cleanTasks();
                    }
                }else {
                    LogUtil.i(TAG,"-- startLive startLive --");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Records the play type and clears all cloud URLs and the file size, so no media from the
     * previous mode survives a switch. In landscape the fullscreen button is hidden for cloud
     * types.
     */
    public void setPlayType(int type) {
        mPlayType = type;
        mCloudVideoUrl = null;
        mCloudImageUrl = null;
        mCloudFileSize = 0;
        toolPlay.setVisibility(View.GONE);
        if (type == 0) {

            cloudTools.setVisibility(View.GONE);
        } else if (type == 1) {
            if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS){
                ivRealplayerFullScreen.setVisibility(View.GONE);
            }else if(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD){
                cloudTools.setVisibility(View.GONE);
                if(Configuration.ORIENTATION_PORTRAIT != getResources().getConfiguration().orientation){
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                }
            }

        } else if (type == 2) {
            cloudTools.setVisibility(View.GONE);
            if(Configuration.ORIENTATION_PORTRAIT != getResources().getConfiguration().orientation){
                ivRealplayerFullScreen.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes only the size of the main frame's existing layout params and reapplies them. The
     * other params are kept.
     */
    public void setScreenSize(int deviceWidth, int deviceHeight) {
        mainParams.height = deviceHeight;
        mainParams.width = deviceWidth;
        mainFrameLayout.setLayoutParams(mainParams);
    }

    public void initScreenOriatation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
        } else {
            ORIENTATION = MNControlAction.SCREEN_ORIENTATION.HORIZONTAL;
        }
    }
}
