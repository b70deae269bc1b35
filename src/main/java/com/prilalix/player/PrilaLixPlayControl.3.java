package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.graphics.Bitmap;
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
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.ShareWatchTimeHelper;
import com.dortavio.camera.presenter.viewinface.ShareWatchTimeView;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.widget.MTimer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface,
        View.OnClickListener, OnAudioObserver, View.OnTouchListener,
        OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace
        , MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener,
        IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    //当前播放方式
    public int ACTION_STATE = 0;
    //直播状态
    public int LIVE_STATE = 0;

    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private Lock mVideoTaskLock = new ReentrantLock();
    private long lVideoTaskContext = 0;
    private long lVoiceTalkTaskContext = 0;
    DevicesBean mDevice;
    //是否是分享设备
    private boolean isShareDev;
    private String mDevSn = "";
    private int mDevChannelId = 0;
    int mStream = 0;
    private VideoRunable mVideoRunable;
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private boolean isRecordPlayChange = false;


    /*
     * 播放直播视频
     * */
    public void setLinkToStartTask(DevicesBean device, int id, int stream) {
        ACTION_STATE = 0;
        // Cleared here so that only a release arriving after this call triggers the cleanup in the
        // worker.
        isReleased = false;
        llPlayTip.setVisibility(VISIBLE);
        mntsStateConnecting();
        setPlayType(ACTION_STATE);
        this.mDevice = device;
        mDevSn = device.getSn();
        mDevChannelId = id;
        mStream = stream;

        // Any non-zero authority marks a shared device; the flag is never reset to false here, so
        // it stays set if a later device is not shared.
        if (device.getAuthority() != 0) {
            isShareDev = true;
        }

        try {
            // Linking and starting tasks call into the native layer and may block, so they run on
            // the pool instead of the UI thread; the view updates below run at once without
            // waiting for them.
            cachedThreadPool.execute(() -> {
                AbilityTools.isNewProtocol(mDevice, true);
                LogUtil.i(TAG, "-- setLinkToStartTask --");

                // The link is started only when no session exists or the last one failed; while
                // linking or already linked it is left alone so an in-flight session is not torn
                // down.
                if (MNJni.GetDeviceLinkStatus(mDevSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, device.getDev_name() + " , " + VIDEO_MODEL + " ， 连接状态：MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.LinkToDevice(mDevSn, isShareDev);
                    // DEVLIST records each serial once, whichever branch opened the link.
                    if (!Constants.DEVLIST.contains(mDevSn)) {
                        Constants.DEVLIST.add(mDevSn);
                    }
                } else if (MNJni.GetDeviceLinkStatus(mDevSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()
                        && MNJni.GetDeviceLinkStatus(mDevSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                        &&
                        MNJni.GetDeviceLinkStatus(mDevSn)
                                == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, device.getDev_name() + " , " + VIDEO_MODEL + " ， 连接状态 = MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    // A failed session is destroyed before relinking so the new link does not sit
                    // beside the stale one.
                    MNJni.DestroyLink(mDevSn);
                    MNJni.LinkToDevice(mDevSn, isShareDev);
                    if (!Constants.DEVLIST.contains(mDevSn)) {
                        Constants.DEVLIST.add(mDevSn);
                    }
                }

                // Task start and context update run under mVideoTaskLock; the previous context is
                // passed in and the returned one stored, so another thread never sees a
                // half-updated pair.
                mVideoTaskLock.lock();
                isRecordPlayChange = true;
                boolean isFourgAbility;
                // 4G is treated as available only when the ability object, its 4G part and an
                // enable value of 1 are all present; any missing part means false.
                if (mDevice.getSupport_ability() != null && mDevice.getSupport_ability().getFourgAbility() != null && mDevice.getSupport_ability().getFourgAbility().getFourgEnable() == 1)
                    isFourgAbility = true;
                else
                    isFourgAbility = false;
                lVideoTaskContext = LiveTaskManager.startLiveTask(mDevSn, mDevChannelId, mStream, mDevice.getType(), isFourgAbility, lVideoTaskContext);
                // The video runnable is started only once; later calls reuse it while it is
                // running.
                if (!mVideoRunable.isRunning()) {
                    mVideoRunable.startRun();
                }

                lVoiceTalkTaskContext = LiveTaskManager.startSpeakerTask(mDevSn, mDevChannelId, lVoiceTalkTaskContext);
                mVideoTaskLock.unlock();
                // isReleased is checked after the background work, so a release that happened
                // while the link and tasks were being set up still cleans up the tasks just
                // started.
                if (isReleased) {
                    LogUtil.i(TAG, "--MNJni startPlayer startLive isReleased cleanTasks --");
                    cleanTasks();
                } else {
                    LogUtil.i(TAG, "--startPlayer startLive --");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        setStreamView(mStream);
        // The talk mode is stored per device serial and falls back to whether the device supports
        // talk.
        isDoubletalk = SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice));
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
        if (mDevice.getAuthority() != 0) {
            watchTimeHelper = new ShareWatchTimeHelper(new ShareWatchTimeView() {
                @Override
                public void onShareWatchTimeFailed(String erroMsg) {

                }

                @Override
                public void onShareWatchTimeSuc() {

                }
            });
            // For shared devices the rocker view is hidden and tagged "gone" when this authority
            // check passes, so other code can tell it was hidden on purpose.
            if (AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority())) {
                //隐藏摇杆View
                rvRockerViewBg.setTag("gone");
                rvRockerViewBg.setVisibility(GONE);
            }
        }
        // Set again at the end to keep live mode as the final state after the view setup above.
        ACTION_STATE = 0;
    }

    /**
     * Only opens or repairs the link for the given serial; no video or talk task is started.
     */
    public void linkToStartTask(String devSn, boolean shareDev) {
        LogUtil.i(TAG, "linkToStartTask : " + devSn + " , " + shareDev);
        try {
            cachedThreadPool.execute(() -> {

                if (MNJni.GetDeviceLinkStatus(devSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, VIDEO_MODEL + "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.LinkToDevice(devSn, shareDev);
                    if (!Constants.DEVLIST.contains(devSn)) {
                        Constants.DEVLIST.add(devSn);
                    }
                } else if (MNJni.GetDeviceLinkStatus(devSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()
                        && MNJni.GetDeviceLinkStatus(devSn)
                        != MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()
                        &&
                        MNJni.GetDeviceLinkStatus(devSn)
                                == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", Constants.sn, VIDEO_MODEL + "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.DestroyLink(devSn);
                    MNJni.LinkToDevice(devSn, shareDev);
                    if (!Constants.DEVLIST.contains(devSn)) {
                        Constants.DEVLIST.add(devSn);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setDeviceInfo(DevicesBean device, int id) {
        this.mDevice = device;
        mDevSn = device.getSn();
        // The serial doubles as the unique id and as both keys for the secret layout.
        mOnlyId = mDevSn;
        rlSecretLayout.setDevSn(mDevSn);
        rlSecretLayout.setEncryptedData(mDevSn, mDevSn, device.getLogo(), SecretLayout.EncryptedType.Encrypted_LINE_PER);
        mDevChannelId = id;
        isDoubletalk = SharedPreferUtils.getBoolean("isDoubletalk", mDevice.getSn(), AbilityTools.isSupportTalk(mDevice));
        if (device.getAuthority() != 0) {
            isShareDev = true;
        }
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
        // Type 4 devices get both talk controls disabled; every other type enables them.
        if (mDevice.getType() == 4) {
            mn_HoldAndTalkView.setEnabled(false);
            tv_phoneTalkScreen.setEnabled(false);
        } else {
            mn_HoldAndTalkView.setEnabled(true);
            tv_phoneTalkScreen.setEnabled(true);
        }

        if (mDevice.getAuthority() != 0) {
            watchTimeHelper = new ShareWatchTimeHelper(new ShareWatchTimeView() {
                @Override
                public void onShareWatchTimeFailed(String erroMsg) {
                }

                @Override
                public void onShareWatchTimeSuc() {
                }
            });
            if (AuthorityManager.hadPTZControlAuthority(device.getAuthority())) {
                //隐藏摇杆View
                rvRockerViewBg.setTag("gone");
                rvRockerViewBg.setVisibility(GONE);
            }
        }
        // PTZ listeners are set last, after the rocker view may have been hidden for shared
        // devices.
        setPTZlistener();
    }

    /**
     * Exactly one talk control is shown: the phone-style control for two-way talk, hold-to-talk
     * otherwise.
     */
    public void setDoubletalk(boolean isDoubletalk) {
        this.isDoubletalk = isDoubletalk;
        if (isDoubletalk) {
            mn_HoldAndTalkView.setVisibility(GONE);
            tv_phoneTalkScreen.setVisibility(VISIBLE);
        } else {
            mn_HoldAndTalkView.setVisibility(VISIBLE);
            tv_phoneTalkScreen.setVisibility(GONE);
        }
    }

    /**
     * ImageView实况图片方式呈现
     */
    @Override
    public void setCloudQuickBrowsePlay(Bitmap bitmap) {
        // A null frame is ignored and leaves the current state and views unchanged.
        if (bitmap == null) return;
        // Mode 3 marks quick-browse playback, where frames come in as bitmaps shown in an
        // ImageView.
        ACTION_STATE = 3;
        LIVE_STATE = 3;
        // Visibility is changed only when it differs, to avoid needless view updates on each
        // frame.
        if (alarmVideoLay.getVisibility() != View.GONE) {
            alarmVideoLay.setVisibility(View.GONE);
        }
        if (toolPlay.getVisibility() != View.GONE) {
            toolPlay.setVisibility(View.GONE);
        }
        if (pbProgress.getVisibility() != View.GONE) {
            pbProgress.setVisibility(View.GONE);
        }
        if (btnRego.getVisibility() != View.GONE) {
            btnRego.setVisibility(View.GONE);
        }
        if (tvTipMsg.getVisibility() != View.GONE) {
            tvTipMsg.setVisibility(View.GONE);
        }
        if (ivLiveImage.getVisibility() != View.VISIBLE) {
            ivLiveImage.setVisibility(View.VISIBLE);
        }
        ivLiveImage.setImageBitmap(bitmap);
    }

    private boolean isDoubletalk;
    private LinearLayout llPlayTip;
    private ImageView toolPlay;
    private ProgressBar pbProgress;
    private TextView tvTipMsg;
    private ImageView btnRego;
    private ImageView ivLiveImage;
    private ImageView mn_HoldAndTalkView;
    private ImageView tv_phoneTalkScreen;
    FrameLayout rvRockerViewBg;
    //云视频报警条
    private LinearLayout alarmVideoLay;
    private boolean isReleased = false;
    private String mOnlyId = null;

    private ShareWatchTimeHelper watchTimeHelper;
    private SecretLayout rlSecretLayout;
}
