package com.prilalix.player;

import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class PrilaLixPlayControl extends FrameLayout implements
        MNMediaInterface, View.OnClickListener, OnAudioObserver, View.OnTouchListener,
        OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface,
        IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener,
        IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    private boolean isDestroy;

    private Context mContext;

    DevicesBean mDevice;

    private boolean is24RecordPlay;

    boolean ismAudioEnable;

    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;

    public void setFourg(boolean fourg) {
        if (fourg) {
            LogUtil.i("PrilaLixPlayControl", "setFourg VISIBLE");

            // The 4G bar is kept hidden while the tip text shows the "getting data" or "connect
            // failed" message, so it never covers those states. isFourVisibile always mirrors
            // llFourg's visibility.
            if (mContext != null && tvTipMsg.getVisibility() == View.VISIBLE
                    && mContext.getString(R.string.task_getdata).equals(tvTipMsg.getText().toString())) {
                llFourg.setVisibility(View.GONE);
                isFourVisibile = false;
            } else if (mContext != null && tvTipMsg.getVisibility() == View.VISIBLE
                    && mContext.getString(R.string.task_connect_failed).equals(tvTipMsg.getText().toString())) {
                llFourg.setVisibility(View.GONE);
                isFourVisibile = false;
            } else {
                llFourg.setVisibility(View.VISIBLE);
                isFourVisibile = true;
            }
        } else {
            llFourg.setVisibility(View.GONE);
            isFourVisibile = false;
        }
    }

    public void setMbTextVi() {
        tvDataflow.setVisibility(View.VISIBLE);
    }

    public void setFourGGone() {
        llFourg.setVisibility(View.GONE);
        isFourVisibile = false;
    }

    public void setMeauState(int state, boolean ismAudioEnable) {
        this.ismAudioEnable = ismAudioEnable;
    }

    private boolean isFourVisibile;

    /**
     * 得到屏幕尺寸大小
     */
    private int[] getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) (this.getContext());
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int naviHeight = StatusBarUtil.getNavigationBarHeight(getContext());
        int[] screenArr = new int[]{
                metrics.widthPixels,
                metrics.heightPixels
        };
        // The navigation bar height is added to the longer side, whichever orientation is current.
        // For example, 1080x2160 metrics with a 126 px bar give 1080x2286, and in landscape
        // 2160x1080 gives 2286x1080. The cast means this view must sit inside an Activity context.
        if (screenArr[0] > screenArr[1]) {
            screenArr[0] += naviHeight;
        } else {
            screenArr[1] += naviHeight;
        }
        return screenArr;
    }

    public void setRender() {
        if (renderer != null) {
            // This resets rotation and pan offsets to zero, then the scale to 1, so the next frame
            // draws untransformed.
            renderer.mAngleX = 0;
            renderer.mAngleY = 0;
            renderer.mX = 0;
            renderer.mY = 0;
        }
        setScale(1);

        if (LivePlayActivity.Instance != null)
            LivePlayActivity.Instance.setTabBackGround(true);
    }


    public void setRound() {
        LogUtil.i("klklklkl", "====== setRound ltoolsLay.setVisibility(GONE) 4444 ======");
        rvRockerViewBg.setVisibility(GONE);
        ltoolsLay.setVisibility(GONE);
    }

    TimerTask m_timeTask;
    Timer m_timer;

    public void startTimerTask() {
        try {
            // A Timer that has been cancelled cannot schedule again, so any previous timer and
            // task are dropped first. Both are then rebuilt below, and only the latest call's
            // 7-second countdown stays live.
            cancelTimerTask();
            if (m_timer == null)
                m_timer = new Timer();
            if (m_timeTask == null) {
                m_timeTask = new TimerTask() {

                    @Override
                    public void run() {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i("klklklkl", "======startTimerTask  ltoolsLay.setVisibility(VISIBLE) 555 ======");
                                rvRockerViewBg.setTag("gone");
                                setRound();
                            }
                        });
                    }
                };
            }
            // The task fires once, 7000 ms after scheduling, and only hides the rocker and tool
            // bar; it never shows them. The Timer thread cannot touch views, so the work is posted
            // to myHandler.
            m_timer.schedule(m_timeTask, 7000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelTimerTask() {
        try {

            // The Timer is cancelled before its task, and both fields are set to null, so the next
            // startTimerTask builds fresh objects. Calling this when nothing is running does
            // nothing.
            if (m_timer != null) {
                m_timer.cancel();
                m_timer = null;
            }
            if (m_timeTask != null) {
                m_timeTask.cancel();
                m_timeTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    MTimer touchTimer;

    public void startTouchDisplay() {

        LogUtil.i(TAG, "=-=-=-=- startTouchDisplay -=-=-=-=");
        if (touchTimer == null) {
            // The MTimer is built once and reused. Each call to startTouchDisplay restarts the
            // same 4000 ms countdown instead of adding another timer.
            touchTimer = new MTimer((timer) -> {
                if (myHandler != null) {
                    myHandler.post(() -> {
                        // A tool bar tagged "on" stays visible, so the 4000 ms auto-hide is
                        // skipped. The full-screen and back buttons are hidden only in live mode;
                        // other modes manage those buttons in their own screen setters.
                        if (!"on".equals(ltoolsLay.getTag())) {
                            LogUtil.i("klklklkl", "====== startTouchDisplay ltoolsLay.setVisibility(GONE) 33333333 ======");
                            ltoolsLay.setVisibility(GONE);
                            rvRockerViewBg.setTag("gone");
                            rvRockerViewBg.setVisibility(GONE);
                            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE) {
                                ivRealplayerFullScreen.setVisibility(GONE);
                                ivRealplayerBackScreen.setVisibility(GONE);
                            }
                        }
                    });
                }
            });
        }
        touchTimer.startTimer(4000);
    }

    @Override
    public void setTalkModel(int modelVoice) {
        // Only 80 and 81 are handled: 80 shows the phone-talk button and 81 shows hold-to-talk.
        // Any other value leaves both views unchanged.
        if (modelVoice == 80) {
            tv_phoneTalkScreen.setVisibility(VISIBLE);
            mn_HoldAndTalkView.setVisibility(GONE);
        } else if (modelVoice == 81) {
            tv_phoneTalkScreen.setVisibility(GONE);
            mn_HoldAndTalkView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setVideoModel(MNControlAction.MN_VIDEO model) {
        // VIDEO_MODEL is stored before the branches because nvrVideoModelScreen reads it to decide
        // whether the tip text stays visible. Every branch except the cloud modes clears
        // is24RecordPlay, so the cloud modes leave it as it was.
        VIDEO_MODEL = model;
        if (model == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE) {
            is24RecordPlay = false;
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            cloudVideoModelScreen();
            if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                cloudTools.setVisibility(GONE);
                ivRealplayerFullScreen.setVisibility(GONE);
                ivTfPlay.setVisibility(View.GONE);
            } else {
                cloudTools.setVisibility(View.GONE);
                ivTfPlay.setVisibility(View.VISIBLE);
            }
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD) {
            is24RecordPlay = false;
            tfCardVideoModelScreen();
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
            is24RecordPlay = false;
            nvrVideoModelScreen();
            cloudTools.setVisibility(GONE);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_ALARM_AREA) {//报警回看
            is24RecordPlay = false;
            setAlarmAraeModel();
            cloudTools.setVisibility(GONE);
        }
    }


    private void liveVideoModelScreen() {
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(View.VISIBLE);
    }

    private void ptzVideoModelScreen() {
        rvRockerViewBg.setVisibility(View.VISIBLE);
        ltoolsLay.setVisibility(View.VISIBLE);
    }

    private void cloudVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
    }

    private void setAlarmAraeModel() {//报警回看
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        tvTipMsg.setVisibility(GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
        ivRealplayerBackScreen.setVisibility(GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
    }

    private void tfCardVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        tvTipMsg.setVisibility(GONE);
        ivTfPlay.setVisibility(VISIBLE);
        // The full-screen button is offered only in portrait, because landscape is already full
        // screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.i(TAG, "tfCardVideoModelScreen == VISIBLE");
            ivRealplayerFullScreen.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i(TAG, "tfCardVideoModelScreen == GONE");
            ivRealplayerFullScreen.setVisibility(GONE);
        }
    }

    private void nvrVideoModelScreen() {
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ivRealplayerFullScreen.setVisibility(GONE);
        ltoolsLay.setVisibility(GONE);
        cloudTools.setVisibility(GONE);
        // The tip text is hidden only for plain NVR playback; the two NVR live modes keep it so
        // connection messages can still appear.
        if (!(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE ||
                VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            tvTipMsg.setVisibility(GONE);
        }

        ivRealplayerBackScreen.setVisibility(GONE);
        // Type 4 devices get the alternate voice icon.
        if (mDevice != null && mDevice.getType() == 4) {
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice_n);
        } else {
            mn_HoldAndTalkView.setImageResource(R.mipmap.full_live_list_btn_voice);
        }
        tv_phoneTalkScreen.setImageResource(R.mipmap.full_live_list_btn_call);
    }

    private String mDevSn = "";

    public void setYlPic(String localUrl, String serverUrl) {
        LogUtil.i(TAG, "加密状态 ：localimagurl :" + localUrl +" ， serverImg ："+serverUrl +" , Encryption : " + AbilityTools.isSupportVideoEncryption(mDevice  ) );
        boolean isLoadLocPic = false;
        // When the stored local cover path no longer exists, its cache entry for this serial is
        // cleared, and loading falls back to serverUrl.
        if (!TextUtils.isEmpty(localUrl)) {
            File file = new File(localUrl);
            if (file.exists()) {
                isLoadLocPic = true;
                //文件存在
            } else {
                //文件不存在
                SharedPreferUtils.write("cutoPic", mDevSn, "");
            }
        }
        // Devices that report encryption hide the preview and tools and show the password layout
        // instead. The cover image is loaded only when no password is needed. This branch calls
        // getSn on mDevice, so mDevice must be set before it runs.
        if (AbilityTools.isSupportVideoEncryption(mDevice)) {
            // 获取该设备加密标识
            boolean encryptionStatus = EncryptedDeviceManager.getInstance().getEncryptionStatus(mDevice.getSn(), mDevice.getEncryption());
            LogUtil.i(TAG, "加密状态 ："+encryptionStatus);
            if (encryptionStatus) {
                //设置加密界面显示用户密码输入界面
                ivLiveImage.setVisibility(View.GONE);
                mainFrameToolLay.setVisibility(View.GONE);
                rlSecretLayout.setVisibility(View.VISIBLE);
                framePasswordLoadingLay.setVisibility(View.VISIBLE);
            } else {
                //显示背景图片
                rlSecretLayout.setVisibility(View.GONE);
                mainFrameToolLay.setVisibility(View.VISIBLE);
                framePasswordLoadingLay.setVisibility(View.GONE);
                if(isLoadLocPic) {
                    GlideUtil.getInstance().load(getContext(), ivLiveImage, localUrl);
                } else {
                    GlideUtil.getInstance().load(getContext(), ivLiveImage, serverUrl);
                }
            }
        } else {
            rlSecretLayout.setVisibility(View.GONE);
            mainFrameToolLay.setVisibility(View.VISIBLE);
            framePasswordLoadingLay.setVisibility(View.GONE);
            if(isLoadLocPic) {
                GlideUtil.getInstance().load(getContext(), ivLiveImage, localUrl);
            } else {
                GlideUtil.getInstance().load(getContext(), ivLiveImage, serverUrl);
            }
        }

    }

    public void setPreviewImage(String pic) {
        LogUtil.i(TAG,"setPreviewImage : " + pic);
        GlideUtil.getInstance().load(mContext,ivLiveImage,pic);
    }

    public void showPerPic(DevicesBean item) {
        mDevice = item;
        String logoUrl = item.getLogo();
        String localImageUrl;
        // Type 4 devices cache covers per channel, so the key is serial plus channels. Other
        // devices use the serial alone, which is the key setYlPic clears.
        if (item.getType() == 4) {
            LogUtil.i(TAG, "showPerPic item.getType() == 4 =====");
            localImageUrl = SharedPreferUtils.read("cutoPic", item.getSn() + item.getChannels(), "");
        } else {
            LogUtil.i(TAG, "showPerPic item.getType() != 4 =====");
            localImageUrl = SharedPreferUtils.read("cutoPic", item.getSn(), "");
        }
        // The order of preference is an existing local file, then the logo URL, then the bundled
        // placeholder. When no local path is stored, logoUrl is loaded directly even if it is
        // null.
        if (!"".equals(localImageUrl)) {
            File file = new File(localImageUrl);
            if (file.exists()) {
                LogUtil.i(TAG, "showPerPic 文件存在 =====");
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, localImageUrl);
            } else if (logoUrl != null) {
                LogUtil.i(TAG, "showPerPic logoUrl存在 =====" + logoUrl);
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, logoUrl);
            } else {
                LogUtil.i(TAG, "showPerPic 文件不存在 = logoUrl不存在 ====");
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, R.mipmap.pl_img_home);
            }
        } else {
            //显示网络
            LogUtil.i(TAG, "showPerPic logoUr =====" + logoUrl);
            if (mContext == null)
                return;
            GlideUtil.getInstance().load(mContext, ivLiveImage, logoUrl);
        }
        // A type 4 device whose task status is 404 keeps its layout space but shows no cover.
        if (item.getType() == 4 && mn_TaskStatus == 404) {
            //设备不存在
            ivLiveImage.setVisibility(View.INVISIBLE);
        } else {
            ivLiveImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param device
     * @Title: showMultiPerPic
     * @Description: 设置多屏图片
     */
    public void showMultiPerPic(DevicesBean device) {
        // Multi-screen covers use their own store and key. An empty or stale entry falls back to
        // the single-screen cover logic.
        String localImageUrl = SharedPreferUtils.read("mutil_screem_local", "mutil_" + device.getSn() + device.getChannels(), "");
        if (TextUtils.isEmpty(localImageUrl)) {
            showPerPic(device);
        } else {
            File file = new File(localImageUrl);
            if (file.exists()) {
                if (mContext == null)
                    return;
                GlideUtil.getInstance().load(mContext, ivLiveImage, localImageUrl);
            } else {
                showPerPic(device);
            }
        }
    }

    /**
     * @param deviceBean
     * @param file
     * @Title: showMultiPerPic
     * @Description: 多屏封面
     */
    public void showMultiPerPic(DevicesBean deviceBean, File file) {
        LogUtil.i(TAG,"showMultiPerPic devName : " + deviceBean.getDev_name() +" , channelId : " + deviceBean.getChannels() + " , file : " + file);
        ivLiveImage.setVisibility(View.VISIBLE);
        if (file != null) {
            LogUtil.i(TAG,"showMultiPerPic filePath : " + file.getPath());
            // Glide is not started after the view is destroyed. A null file falls back to the
            // cached or logo cover, and mDevice is updated on every path that does not return
            // early.
            if(isDestroy){
                return;
            }
            GlideApp
                    .with(mContext)
                    .load(file)
                    .dontAnimate()
                    .fitCenter()
                    .error(R.mipmap.pl_img_home)
                    .placeholder(R.mipmap.pl_img_home)
                    .into(ivLiveImage);
        }else {
            showMultiPerPic(deviceBean);
        }
        mDevice = deviceBean;
    }


    /**
     * 主线程消息处理
     */
    private MainHandler myHandler = new MainHandler(this);

    private LinearLayout ltoolsLay;

    FrameLayout rvRockerViewBg;

    private ImageView mn_HoldAndTalkView;

    private RelativeLayout cloudTools;
    private ImageView ivLiveImage;
    private ImageView ivRealplayerFullScreen, ivRealplayerBackScreen, ivTfPlay;
    private TextView tvTipMsg, tvDataflow;
    private FrameLayout mainFrameToolLay;

    private FrameLayout framePasswordLoadingLay;

    private LinearLayout llFourg;
    private int mn_TaskStatus = 0;
    private GLFrameRenderer renderer;


    private ImageView tv_phoneTalkScreen;

    private SecretLayout rlSecretLayout;


}
