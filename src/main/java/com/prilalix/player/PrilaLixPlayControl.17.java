package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.ptz.PTZControl;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.views.LineProgressbar;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.GlideApp;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.alarm.CloudPlayActivity;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.TimeTools;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.TranslateUtil;
import com.dortavio.camera.widget.MTimer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface,
        View.OnClickListener, OnAudioObserver, View.OnTouchListener, OnVideoObserver, OnVolumeListener,
        CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
        StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.OnDismissListener,
        IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {
    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    private LinearLayout prilalixPalyControlLay;

    private FrameLayout mainFrameLayout;

    private SecretLayout rlSecretLayout;

    private LinearLayout llPlayTip;

    private Context mContext;

    DevicesBean mDevice;

    private GLFrameRenderer renderer;

    FrameLayout rvRockerViewBg;

    MNPlayControlLinstener mnPlayControlLinstener;

    private MNNvrControlLinstener nvrControlLinstener;

    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    private MNControlAction.VIEW_MODEL view_model = MNControlAction.VIEW_MODEL.INIT_VIEW;

    private LinearLayout ltoolsLay;

    private RelativeLayout cloudTools;

    private LinearLayout alarmVideoLay;

    private ImageView toolPlay, toolExpand;

    private LineProgressbar toolSeekBar;

    private TextView tvPlayTime;

    private TextView netdataflow;

    private GLSurfaceView mGlsfView;

    private ImageView ivScreenshot;//截图

    private FrameLayout.LayoutParams ivScreenshotParams;

    private ImageView ivLiveImage;//设备图

    private ImageView ivRealplayerBackScreen;//切后台的时候显示

    private ImageView ivRealplayerFullScreen;//播放器全屏按钮

    private ImageView mn_ivTalkAudioTip;//音量大小

    private ImageView mn_soundView;
    private MainHandler myHandler = new MainHandler(this);
    private long lVideoTaskContext = 0;
    private String mDevSn = "";
    private int mDevChannelId = 0;
    private String alarmVideoCountTime = "00:00";
    private long alarmVideoCountTimeSize = 0;
    private boolean isFullScreen = false;
    private int talk_Model = 81;
    private int mArea = 0;
    private boolean is4Screen = true;
    private boolean is4ScreenShow = true;
    Timer timerAlart;
    private boolean is24RecordPlay;
    TimerTask timerTaskAlart;
    Timer m_timeSr;
    TimerTask m_timeTasSk;


    /**
     * Cancels and clears the alarm timer and its task; safe to call when either is already null.
     */
    public void cancelAlArtTimerTask() {
        try {
            if (timerAlart != null) {
                timerAlart.cancel();
                timerAlart = null;
            }
            if (timerTaskAlart != null) {
                timerTaskAlart.cancel();
                timerTaskAlart = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startYTZTimerTask() {
        try {
            // Cancels any pending timer first, so repeated calls within the delay restart the 650
            // ms wait instead of stacking several audio starts.
            cancelYTZTimerTask();
            // Both references are always null after cancelYTZTimerTask, so a fresh Timer and task
            // are built on every call; a cancelled Timer cannot be scheduled again.
            if (m_timeSr == null) {
                m_timeSr = new Timer();
            }

            if (m_timeTasSk == null) {
                m_timeTasSk = new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread is not the UI thread, so the view tag check and
                        // startAudio are posted to the main handler.
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Audio restarts only if the sound button is still tagged "on"
                                // when the delay ends; a null tag compares false.
                                if ("on".equals((String) mn_soundView.getTag())) {
                                    startAudio();
                                }
                            }
                        });
                    }
                };
            }

            m_timeSr.schedule(m_timeTasSk, 650);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer and task are both cancelled and cleared so later starts never reuse a cancelled
     * instance.
     */
    public void cancelYTZTimerTask() {
        try {
            if (m_timeSr != null) {
                m_timeSr.cancel();
                m_timeSr = null;
            }
            if (m_timeTasSk != null) {
                m_timeTasSk.cancel();
                m_timeTasSk = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVolumeBack(int msg) {
        // In talk mode 80 volume levels are ignored and no UI update is posted.
        if (talk_Model == 80) {
            return;
        }
        ((Activity) mContext).runOnUiThread(() -> {
            try {

                if (LivePlayActivity.Instance != null) {
                    LivePlayActivity.Instance.setVoice(msg);
                } else {
                    // Values up to 33 use the first level image, 34 the second, 35 the third, and
                    // 36 or more the fourth.
                    if (msg <= 33) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p1);
                    } else if (msg < 34) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p2);
                    } else if (msg < 35) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p3);
                    } else if (msg < 36) {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
                    } else {
                        mn_ivTalkAudioTip.setImageResource(R.mipmap.n2s_p4);
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * 根据用户滑动SeekBar的比例，设置已播放的点数
     */
    private void setProgressBar(float ratio) {
        // The ratio is expected in 0..1; e.g. 0.456 gives 45 percent, and the fraction below one
        // percent is dropped.
        int progressPercent = (int) (ratio * 100);
        toolSeekBar.setValue(progressPercent);
        // Multiplying before dividing keeps precision in long math; e.g. a 90000 ms clip at 45
        // percent gives 40500 ms, shown as 00:40.
        long msNow = alarmVideoCountTimeSize * progressPercent / 100;
        String msNowStr = TimeTools.sTimeToString("mm:ss", msNow);
        tvPlayTime.setText(msNowStr + "/" + alarmVideoCountTime);
    }

    private String mSetPointIndex = "0";
    private String mDelPrePositionId = "0";
    private String mGotoPointIndex = "0";
    private String pointPreview = null;

    public void setPrePosition(String index, String name) {
        this.mSetPointIndex = index;
        this.pointPreview = name;
        // PTZ requests use the current video task context and a fixed 0 argument; they are sent
        // even if no task has been opened yet.
        PTZControl.PTZSetPrePosition(lVideoTaskContext, 0, index);
    }

    public void delPrePosition(String index, String name) {
        // The stored value is the name, not the index, while the delete request itself is sent
        // with the index.
        this.mDelPrePositionId = name;
        PTZControl.PTZDelPrePosition(lVideoTaskContext, 0, index);
    }

    public void gotoPrePosition(String index, float x, float y, float width) {
        this.mGotoPointIndex = index;
        PTZControl.PTZGotoPrePosition(lVideoTaskContext, 0, index, x, y, width);
    }


    public void setDevPic() {
        if (mDevice == null) {
            return;
        }
        int[] lVideoW = new int[1];
        int[] lVideoH = new int[1];
        try {
            ByteBuffer bb = renderer.getYUVByteBuffer(lVideoW, lVideoH);
            if (bb != null) {
                // Set as soon as a frame is available, before the BMP conversion and file write,
                // so it is true even if the save below throws.
                isBackFinish = true;
                // Buffer size is width*height*3 for 24-bit RGB pixels plus 54 bytes for the BMP
                // file and info headers; e.g. 640x360 gives 691254 bytes. The native conversion
                // writes into this array, so it must not be smaller.
                ByteBuffer py = ByteBuffer.allocate(lVideoW[0] * lVideoH[0] * 3 + 54);
                MNJni.YUV420P2BMP(lVideoW[0], lVideoH[0], bb.array(), py.array());
                // Type 4 devices save one picture per channel, so the channel id is part of the
                // file key; other types keep one picture per serial number.
                if (mDevice.getType() == 4) {
                    BitmapUtils.savebytetoFileTwo(py.array(), mDevice.getSn(), mDevChannelId);
                } else {
                    BitmapUtils.savebytetoFileTwo(py.array(), mDevice.getSn());
                }

            }

        } catch (Exception e) {
            LogUtil.d("setDevPic", "Exception" + e.getMessage());
        }

    }

    private String screenshotUrl;

    /**
     * 计时结束回调：2000 为长按，其余视为打开视频超时
     */
    @Override
    public void OnMTimerFinished(int action) {
        // The timer finishes on a background thread, so handling is posted to the main handler
        // before touching listeners or views.
        myHandler.post(() -> {
            // Action 2000 marks a long press in split view; any other action is treated as an
            // open-video timeout and reported as a connection failure.
            if (action == 2000) {
                if (nvrControlLinstener != null) {
                    nvrControlLinstener.onLongClick(mArea);
                }
            } else {

                LogUtil.WriteLog(TAG, "", "打开视频超时 ：" + mDevSn + " | channelId = " + mDevChannelId);
                mnts_Connect_failed();
            }
        });
    }

    private void showScreenshotByUrl(String url) {
        LogUtil.i(TAG, "====== ivScreenshot showScreenshotByUrl ====== getWidth() : " + this.getWidth()
                + " , getHeight() : " + this.getHeight());
        GlideUtil.getInstance().load(mContext, ivScreenshot, url);
        ivScreenshot.setVisibility(View.VISIBLE);
        ivScreenshot.setLayoutParams(ivScreenshotParams);
        int[] deviceResolution = getScreenSize();

        double winWidth;
        double winHeight;
        int windowHeight = this.getHeight();
        ScaleAnimation animation;

        // Both orientation branches currently compute the same thumbnail size and animation: the
        // thumbnail width is 30 percent of this view's height, at a 0.618 height-to-width ratio.
        if (deviceResolution[0] > deviceResolution[1]) { //横屏
            winWidth = windowHeight * 0.3;
            winHeight = winWidth * 0.618;
            LogUtil.i(TAG, "[ 横屏 ] , toX: " + winWidth / deviceResolution[0] + " toY: " + 0.1f + " pivoty: " + (windowHeight - 20));
            // Scales down to 10 percent around a pivot 20 px from the left and 20 px above the
            // bottom edge, matching the bottom-left margins applied when the animation ends.
            animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, 20, windowHeight - 20);
        } else { //竖屏
            winWidth = windowHeight * 0.3;
            winHeight = winWidth * 0.618;
            LogUtil.i(TAG, "[ 竖屏 ]  , toX: " + winWidth / deviceResolution[0] + " toY: " + 0.1f + " pivoty: " + (windowHeight - 20));
            animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, 20, windowHeight - 20);
        }
        // The thumbnail is not clickable until it has shrunk into place at the end of the
        // animation.
        ivScreenshot.setEnabled(false);
        screenshotUrl = url;
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) winWidth, (int) winHeight);
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(20, 0, 0, 20);
                screenshotUrl = url;
                ivScreenshot.setLayoutParams(lp);
                ivScreenshot.setEnabled(true);
                // The shrunk thumbnail stays for 1.5 s and then becomes invisible, keeping its
                // layout slot.
                myHandler.postDelayed(() -> ivScreenshot.setVisibility(View.INVISIBLE), 1500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivScreenshot.startAnimation(animation);

    }

    @Override
    public void onStreamCodeChanged(int streamCode) {
        setStream(streamCode);
    }

    @Override
    public void onDismiss() {
        startTouchDisplay();
    }

    public void hideNetdataflow() {
        // Slides the traffic label right by the distance to the parent's right edge over 800 ms,
        // then clears the animation and removes it from layout.
        TranslateUtil.setTranslateView(netdataflow, 0f, prilalixPalyControlLay.getWidth() - netdataflow.getX(),
                0, 0, 800, true, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        netdataflow.setAnimation(null);
                        netdataflow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
    }


    boolean isBackFinish;
    private boolean isDestroy;
    boolean isDownLoadCloudVideo = false;
    boolean isDownload4GImage = false;
    String download4GPicId = "";
    private boolean showScreenshotAnimation = true;//是否显示截屏动画

    /**
     * 设置是否显示截屏动画
     */
    public void showScreenshotAnimation(boolean isShowScreenshotAnimation) {
        this.showScreenshotAnimation = isShowScreenshotAnimation;
    }

    private boolean isLinkSucc;

    public DevicesBean getCurrentDevice() {
        return mDevice;
    }

    public void setVisibleV(int visible) {
        mGlsfView.setVisibility(visible);
        LogUtil.i(TAG, "=== mGlsfView setVisibleV===" + mDevChannelId + " , " + mGlsfView.getWidth()
                + " , " + mGlsfView.getHeight() + " , " + mainFrameLayout.getWidth() + " , " + mainFrameLayout.getHeight());
    }

    public void setVisibleGlsfView(int visible) {
        mGlsfView.setVisibility(visible);
    }

    public void setVisible(int visible) {
        mGlsfView.setVisibility(visible);
        // The device image is shown exactly when the video surface is not visible.
        ivLiveImage.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    public boolean is24RecordPlay() {
        return is24RecordPlay;
    }

    public File getPerFile() {
        int[] lVideoW = new int[1];
        int[] lVideoH = new int[1];
        try {
            ByteBuffer bb = renderer.getYUVByteBuffer(lVideoW, lVideoH);
            if (bb == null) {
                return null;
            }
            // Same sizing rule as in setDevPic: 24-bit pixels plus a 54-byte BMP header.
            ByteBuffer py = ByteBuffer.allocate(lVideoW[0] * lVideoH[0] * 3 + 54);
            MNJni.YUV420P2BMP(lVideoW[0], lVideoH[0], bb.array(), py.array());
            // The device is checked only after the conversion, so a frame is still converted when
            // no device is set, but null is returned and nothing is written.
            if (mDevice == null) {
                return null;
            }
            File file = BitmapUtils.saveByteToFile(py.array(), mDevice.getSn(), mDevChannelId);
            return file;
        } catch (Exception e) {
            return null;
        }

    }

    public void glsfBringToFront() {
        mGlsfView.bringToFront();
        mGlsfView.requestLayout();
    }

    public int getChannelId() {
        return mDevChannelId;
    }

    public void destroyCache() {
        if (renderer != null) {
            renderer.destroy();
        }
    }

    /**
     * The argument is ignored; the tip is always hidden.
     */
    public void setVisibilityTip(boolean isVisibility) {
        llPlayTip.setVisibility(View.GONE);
    }

    public void switchPlayer() {
        rlSecretLayout.setVisibility(View.GONE);
    }

    /**
     * 云台控制布局隐藏
     */
    public void setToolVisibility() {
        LogUtil.i(TAG, "=== setToolVisibility === ");
        // The "gone" tag records the hidden state of the PTZ panel for code that reads the tag,
        // alongside the visibility change.
        rvRockerViewBg.setTag("gone");
        rvRockerViewBg.setVisibility(View.GONE);
        ltoolsLay.setVisibility(View.GONE);
        ivRealplayerBackScreen.setVisibility(View.GONE);
        isFullScreen = false;
        cloudTools.setVisibility(View.GONE);
        ivRealplayerFullScreen.setVisibility(View.GONE);
    }


    private void showScreenTools() {
        // Only cloud progress mode changes any tools; in other modes this does nothing.
        if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            // Cloud image view shows no playback tools, only the full-screen button, and that only
            // when not horizontal.
            if (view_model == MNControlAction.VIEW_MODEL.CLOUD_IMAGE) {
                cloudTools.setVisibility(View.GONE);
                alarmVideoLay.setVisibility(View.GONE);
                toolPlay.setVisibility(View.GONE);
                toolExpand.setVisibility(View.GONE);
                if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                } else {
                    ivRealplayerFullScreen.setVisibility(View.VISIBLE);
                }
            } else {
                cloudTools.setVisibility(View.VISIBLE);
                alarmVideoLay.setVisibility(View.VISIBLE);
                toolPlay.setVisibility(View.GONE);//默认暂停为隐藏
                toolExpand.setVisibility(View.VISIBLE);
                ivRealplayerFullScreen.setVisibility(View.GONE);
                // In horizontal orientation the expand button is hidden because the view is
                // already full screen.
                if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
                    toolExpand.setVisibility(View.GONE);
                } else {
                    toolExpand.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    private void hideScreenTools() {
        alarmVideoLay.setVisibility(View.GONE);
        toolExpand.setVisibility(View.GONE);
        if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.HORIZONTAL) {
            ivRealplayerFullScreen.setVisibility(View.GONE);
        } else if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_TF_CARD
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD) {
            //播放中展开全屏按钮设置隐藏
            ivRealplayerFullScreen.setVisibility(View.GONE);
        }
    }//hideScreenTools

    public void setSufferViewState(boolean is4Screen, boolean is4ScreenShow) {
        this.is4Screen = is4Screen;//是否显示4分屏设置
        this.is4ScreenShow = is4ScreenShow;//是否显示4分屏按钮
        // Resets the video surface to fill this layout whatever split-screen state was passed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mGlsfView.setLayoutParams(params);
    }

    public void setOnVideoComeLinstener(OnVideoComeLinstener onVideoComeLinstener) {
        this.videoComeLinstener = onVideoComeLinstener;
    }


    public interface OnVideoComeLinstener {
        void onVideoComeTimeBack(long time);
    }


    private OnVideoComeLinstener videoComeLinstener;//视频回调时间

    boolean isCloseDevPicVideoOpen = false;

    @Override
    public void OnPicDownloadData(String deviceSnString, int channel, byte[] image, int width, String index) {
        try {

            // Callbacks can arrive after the view is destroyed; they are dropped so no file or
            // view work happens.
            if (isDestroy) {
                return;
            }
            LogUtil.i("4gDev", "sdk返回：" + index + ",,,,OnPicData:::" + image);
            if (image != null) {
                // Picture data is only handled in cloud and cloud progress modes; other modes
                // ignore it.
                if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD || VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
                    isLinkSucc = true;
                    LocalStorageUtils.getUnencryptedImageDir();
                    // The bytes are written to a file named by index before the UI step, which
                    // then reads the stored path saved under that index.
                    FileUtil.createFileWithByte(image, index);
                    myHandler.post(() -> {
                        String url = SharedPreferUtils.read("ddeye", index, "");
                        LogUtil.i("4gDev", "图片路径存储起来 download4GPicId : " + download4GPicId + " , index : " + index);
                        // Only the picture matching the pending download id completes the download
                        // and updates the preview; an empty id matches nothing.
                        if (index.equals(download4GPicId) && !TextUtils.isEmpty(download4GPicId)) {
                            if (mnPlayControlLinstener != null) {

                                // The download success callback fires once; both flags are cleared
                                // before it is reported.
                                if (isDownload4GImage) {
                                    isDownLoadCloudVideo = false;
                                    isDownload4GImage = false;
                                    mnPlayControlLinstener.onDownloadTaskStatus(true, 3, 100, url);
                                }
                            }
                            // The pending id is cleared so a repeat callback for the same picture
                            // does not report again.
                            download4GPicId = "";

                            LogUtil.i("4gDev", "图片路径存储起来：" + isCloseDevPicVideoOpen);
                            if (!isCloseDevPicVideoOpen) {
                                if (ivLiveImage.getVisibility() != View.VISIBLE) {
                                    ivLiveImage.setVisibility(View.VISIBLE);
                                }
                                if (llPlayTip.getVisibility() != View.GONE) {
                                    llPlayTip.setVisibility(View.GONE);
                                }
                                // Destroy is checked again because the view may be torn down
                                // between posting and running this block.
                                if (isDestroy) {
                                    return;
                                }
                                GlideApp.with(getContext()).load(url).error(R.mipmap.pl_img_home).into(ivLiveImage);
                            }


                        }

                        // Home and cloud play screens are refreshed for every picture received,
                        // whether or not it matched the pending id.
                        if (HomeActivity.getInstance() != null) {
                            HomeActivity.getInstance().refreshDevImage();
                        }

                        if (CloudPlayActivity.getInstance() != null) {
                            CloudPlayActivity.getInstance().setRefreshAlarmcuent();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
