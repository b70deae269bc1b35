package com.prilalix.player;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.ptz.PTZControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.tools.AbilityToolsByType;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener, OnAudioObserver,
        View.OnTouchListener, OnVideoObserver, OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace,
        MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace,
        PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {
    private int moveStep = 70;
    private GLSurfaceView mGlsfView;
    private GLFrameRenderer renderer;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private long lVideoTaskContext = 0;
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private MTimer longClockTime;
    private ImageView mn_soundView;
    private MNgMoudleLinstener mNgMoudleLinstener;
    private ImageView screenLeft;// PTZ触摸方向 左箭头
    private ImageView screenRight;// 右箭头
    private ImageView screenUp;// 上箭头
    private ImageView screenDown;// 下箭头
    private ImageView screenLeftDown;// PTZ触摸方向 左下角箭头
    private ImageView screenLeftUp;// PTZ触摸方向 左上角箭头
    private ImageView screenRightDown;// PTZ触摸方向 右下角箭头
    private ImageView screenRightUp;// PTZ触摸方向 右上角箭头
    FrameLayout rvRockerViewBg;
    boolean isstopPTZAudio;
    private float mCurrentPosX;
    private float mCurrentPosY;
    DevicesBean mDevice;
    private float mDownX;
    private float mDownY;
    private float mPreviousX;
    private float mPreviousY;
    float tempX;
    private float mXiMiTip = 1.1065753F;
    private float mTip = 1.0481482F;
    private int mode = 0;
    float oldDist = 0.0F;
    float base = 1.5F;
    private int flag = 0;
    boolean isLandscape = true;
    private boolean iscale = false;
    public boolean isIntercept = false;
    int ptzFlag = 0;
    public boolean isTouch = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(mNgMoudleLinstener!=null){
            mNgMoudleLinstener.onRemovePouseTask();
        }
        float curPosX2 = event.getX();
        float curPosY = event.getY();
        int action = event.getAction();
        // Single-finger gestures use mode 1 (drag, or pan-tilt when not zoomed) and two-finger
        // gestures use mode 2 (pinch zoom). ACTION_POINTER_UP sets mode 0, so lifting one finger
        // of a pinch does not turn into a drag or a click on the final ACTION_UP.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                mDownX = event.getX();
                mDownY = event.getY();
                if (event.getPointerCount() == 2) {
                    mode = 2;
                } else if (event.getPointerCount() == 1) {
                    mode = 1;
                }
                if (longClockTime != null) {
                    longClockTime.startTimer(1000L);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 获取两个触摸点
                if (caluDist(event) > 10f) {
                    mode = 2;
                    oldDist = caluDist(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2) {
                    if(isIntercept){
                        return false;
                    }
                    // 双指缩放
                    float dist = caluDist(event);
                    // The zoom change is the change in finger spread divided by the view width.
                    // For example, on a 1000 px wide view, spreading the fingers 200 px further
                    // apart adds 0.2 to the current scale.
                    float detal = dist - oldDist;
                    float initial;
                    if (isLandscape) {
                        initial = mGlsfView.getScaleX();
                        float newScale = (initial + detal / getWidth());
                        // Zoom only changes while it stays strictly between 1 and 3. Once a pinch
                        // reaches 3 or more, the scale stays where it was. At 1 or below it snaps
                        // back to 1 and the pivot is re-centred, so later zooms start from the
                        // middle of the view.
                        if (newScale > 1 && newScale < 3) {
                            setScale(newScale);
                            iscale = true;
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        } else if (newScale <= 1) {
                            setScale(1);
                            iscale = false;
                            setPivot(getWidth() / 2, getHeight() / 2);
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        }
                    } else {
                        // In portrait the scale is read from this layout instead of from
                        // mGlsfView. That source must match whatever setScale changes, or the zoom
                        // will compound incorrectly.
                        initial = (getScaleX() + (dist - oldDist) / getWidth());
                        if (initial > 1 && initial < 3) {
                            setScale(initial);
                            iscale = true;
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        } else if (initial <= 1) {
                            setScale(1);
                            iscale = false;
                            setPivot(getWidth() / 2, getHeight() / 2);
                            if (LivePlayActivity.Instance != null) {
                                LivePlayActivity.Instance.setTabBackGround(!iscale);
                            }
                        }
                    }
                } else if (mode == 1) {
                    // 滑动，按比例调整控件位置即可
                    if (iscale) {
                        setSelfPivot(mDownX - event.getX(), mDownY - event.getY());
                    }else if("M2011K2C".equals(Build.MODEL)){
                        if (renderer.scaleX>mXiMiTip){
                            // Drag deltas are measured from the previous event, not from
                            // touch-down. This relies on mPreviousX/mPreviousY being updated at
                            // the end of every onTouch call.
                            float py = curPosY - mPreviousY;
                            float px = curPosX2 - mPreviousX;
                            renderer.drag(px, py);
                            flag=0;
                        }else if(renderer.scaleX<=mXiMiTip){
                            // flag = 1 records that this gesture reached pan-tilt territory. On
                            // ACTION_UP it makes the renderer reset its offsets and scale to their
                            // initial values.
                            if (flag==0) {
                                flag = 1;
                            }
                            if (AbilityTools.isSupportPTZControl(mDevice)) {
                                goYTZ(event);
                            }
                        }
                    } else {
                        if (renderer.scaleX>mTip){
                            float py = curPosY - mPreviousY;
                            float px = curPosX2 - mPreviousX;
                            renderer.drag(px, py);
                            flag=0;
                        }else if(renderer.scaleX<=mTip){
                            if (flag==0) {
                                flag = 1;
                            }
                            if (AbilityTools.isSupportPTZControl(mDevice)) {
                                goYTZ(event);
                            }
                        }
                    }
                }
                // A render is requested on every move, including moves that changed nothing, so
                // the GL view redraws with the newest renderer state.
                mGlsfView.requestRender();
                break;
            case MotionEvent.ACTION_UP:
                if(longClockTime!=null){
                    longClockTime.stopTimer();
                }
                if (AbilityTools.isSupportPTZControl(mDevice)) {
                    isTouch=false;
                    isstopPTZAudio = false;
                    LogUtil.i("PTZControl", "ACTION_UP" + ptzFlag);
                    // A stop command is sent only if a direction command was actually sent during
                    // this gesture. ptzFlag is then cleared so the next gesture starts fresh.
                    if (ptzFlag != 0) {
                        try {
                            // Pan-tilt commands run on the thread pool rather than the UI thread.
                            // Because of this, the order in which a direction command and the stop
                            // command arrive is not enforced here.
                            cachedThreadPool.execute(() -> {
                                startHead(0);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE
                                , View.GONE, View.GONE, View.GONE, View.GONE);
                        // Sound is resumed only if the sound view is tagged "on". This matches the
                        // cancel made in setPTZRemoveAudioTask.
                        if ("on".equals(mn_soundView.getTag())) {
                            startYTZTimerTask();
                        }
                    }
                    ptzFlag = 0;
                }
                // The pause task removed at the start of onTouch is scheduled again here, except
                // in cloud playback.
                if(mNgMoudleLinstener!=null&&VIDEO_MODEL!= MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD){
                    mNgMoudleLinstener.onGoPouseTask();
                }
                if (mode == 1) {
                    onTouchClick(v);
                    if (flag == 1) {
                        renderer.mX = 0.0f;
                        renderer.mY = 0.0f;
                        renderer.scaleX = renderer.scaleInitX;
                        renderer.scaleY = renderer.scaleInitY;
                        flag = 0;
                    }
                    // With deviceType -1 and the 180 mode off, the renderer is limited by angles
                    // (mAngleX/mAngleY). Otherwise it is limited by offsets (mX/mY). In both cases
                    // the limit grows with zoom, e.g. a scale of 2.5 allows ±70 degrees or ±1.7
                    // offset.
                    if (Constants.deviceType == -1 && renderer._is180Open == 0) {
                        if (renderer.scaleX > 4) {
                            base = 85;
                        }else if (renderer.scaleX > 3) {
                            base = 80;
                        }else if (renderer.scaleX > 2) {
                            base = 70;
                        } else if (renderer.scaleX > 1.5) {
                            base = 60;
                        } else {
                            base = 40;
                        }
                        if (renderer.mAngleX > base) {
                            renderer.mAngleX = base;
                            if (renderer.mAngleY < -base) {
                                // When the X angle is clamped, a Y limit of 70 or more is lowered
                                // to 40 before being applied to Y. The lowered value stays in
                                // base.
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                            if (renderer.mAngleY > base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = base;
                            }
                        } else if (renderer.mAngleX < -base) {
                            renderer.mAngleX = -base;
                            if (renderer.mAngleY > base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = base;
                            }

                            if (renderer.mAngleY < -base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                        } else {
                            // A Y angle above a positive base is clamped without lowering base,
                            // unlike the negative side.
                            if (renderer.mAngleY > base) {
                                renderer.mAngleY = base;
                            } else if (renderer.mAngleY < -base) {
                                if (base >= 70f) {
                                    base = 40;
                                }
                                renderer.mAngleY = -base;
                            }
                        }
                    } else {
                        if (renderer.scaleX > 4) {
                            base = 3.5f;
                        }else if (renderer.scaleX > 3) {
                            base = 2.5f;
                        }else if (renderer.scaleX > 2) {
                            base = 1.7f;
                        } else if (renderer.scaleX > 1.5f) {
                            base = 1.2f;
                        } else {
                            base = 0.7f;
                        }
                        if (renderer.mX > base) {
                            // tempX keeps the unclamped X offset from before the clamp.
                            tempX = renderer.mX;
                            renderer.mX = base;
                            if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            }
                        } else if (renderer.mX < -base) {
                            tempX = renderer.mX;
                            renderer.mX = -base;
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            }
                            if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                        } else {
                            if (renderer.mY > base) {
                                renderer.mY = base;
                            } else if (renderer.mY < -base) {
                                renderer.mY = -base;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
        }
        mPreviousY = curPosY;
        mPreviousX = curPosX2;
        return true;
    }
    /* 按方向码发送云台转动指令 */
    public void startHead(int status) {
        if (status == 1) {//上
            PTZControl.PTZUp(lVideoTaskContext, 0);
        } else if (status == 2) {//左
            PTZControl.PTZleft(lVideoTaskContext, 0);
        } else if (status == 3) {//右
            PTZControl.PTZright(lVideoTaskContext, 0);
        } else if (status == 4) {//下
            PTZControl.PTZdown(lVideoTaskContext, 0);
        } else if (status == 0) {//停止
            PTZControl.PTZstop(lVideoTaskContext, 0);
        } else if (status == 5) {//左下
            PTZControl.PTZleft_down(lVideoTaskContext, 0);
        } else if (status == 6) {//左上
            PTZControl.PTZleft_up(lVideoTaskContext, 0);
        } else if (status == 7) {//右下
            PTZControl.PTZright_down(lVideoTaskContext, 0);
        } else if (status == 8) {//右上
            PTZControl.PTZright_up(lVideoTaskContext, 0);
        }
    }
    private void setSceenImg(int sup, int sdown, int sleft, int sright) {
        screenUp.setVisibility(sup);
        screenDown.setVisibility(sdown);
        screenLeft.setVisibility(sleft);
        screenRight.setVisibility(sright);
    }
    /**
     * The four diagonal arrows are only updated when the device supports eight directions, so on
     * four-direction devices their visibility is left untouched.
     */
    private void setSceenImgEight(int sup, int sdown, int sleft, int sright, int sright_down, int sleft_up, int sleft_down, int sright_up) {
        screenUp.setVisibility(sup);
        screenDown.setVisibility(sdown);
        screenLeft.setVisibility(sleft);
        screenRight.setVisibility(sright);
        if (mDevice != null && AbilityToolsByType.isSupport8directions(mDevice)) {
            screenRightDown.setVisibility(sright_down);
            screenLeftUp.setVisibility(sleft_up);
            screenLeftDown.setVisibility(sleft_down);
            screenRightUp.setVisibility(sright_up);
        }
    }

    private void goYTZ(MotionEvent event) {
        mCurrentPosX = event.getX();
        mCurrentPosY = event.getY();
        // Pan-tilt gestures only take effect in live and full-screen NVR live modes. In any other
        // mode the touch position is recorded and nothing else happens.
        if (VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE
                && VIDEO_MODEL != MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL) {
            return;
        }
        if (AbilityToolsByType.isSupport8directions(mDevice)) {//八个方向
            initSetEightPTZ();
        } else {//四个方向
            initSetFourPTZ();
        }
    }
    private void setPTZRemoveAudioTask() {
        // isTouch makes this run once per gesture. ACTION_UP resets it for devices that support
        // pan-tilt.
        if(!isTouch){
            isTouch=true;
            // An authority of 0 is treated the same as having explicit pan-tilt permission.
            if (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority())) {//有权限
                LogUtil.i("PTZControl", "开始触摸");
                String status = (String) mn_soundView.getTag();
                String bgStatus = (String) rvRockerViewBg.getTag();
                // The round background is shown unless the rocker background view is tagged
                // "gone".
                if (!"gone".equals(bgStatus)) {
                    setRound();
                }
                if ("on".equals(status)) {
                    cancelYTZTimerTask();
                }
            }
        }
    }

    private void initSetFourPTZ() {
        // A direction is chosen only after the finger moves more than moveStep (70 px) from
        // touch-down along the dominant axis. For example, a move of +80 x and +30 y means right,
        // while +60 x means nothing yet.
        if (mCurrentPosX - mDownX > moveStep && Math.abs(mCurrentPosY - mDownY) < (mCurrentPosX - mDownX)) {//向右
            // The ptzFlag check keeps repeated MOVE events in the same direction from resending
            // the same command. A new command is sent only when the direction changes.
            if (ptzFlag != 1 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 1;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(3);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                LogUtil.i("PTZControl", "向右");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && Math.abs(mCurrentPosY - mDownY) < Math.abs(mCurrentPosX - mDownX)) {//向左
            if (ptzFlag != 2 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 2;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(2);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                LogUtil.i("PTZControl", "向左");
            }
        } else if (mCurrentPosY - mDownY > moveStep && Math.abs(mCurrentPosX - mDownX) < (mCurrentPosY - mDownY)) {//向下
            if (ptzFlag != 3 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 3;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(4);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向下");
            }
        } else if (mCurrentPosY - mDownY < -moveStep && Math.abs(mCurrentPosX - mDownX) < Math.abs(mCurrentPosY - mDownY)) {//向上
            if (ptzFlag != 4 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 4;
                try {
                    cachedThreadPool.execute(() -> {
                        startHead(1);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSceenImg(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向上");
            }
        }
    }

    private void initSetEightPTZ() {
        // The angle sectors are 45 degrees wide and centred on 0 (right), 90 (down), 180 (left)
        // and 270 (up), following screen coordinates where y grows downward. Each sector also
        // needs more than moveStep of travel on the axis named in its test.
        double angle = getAngle(mCurrentPosX, mCurrentPosY, mDownX, mDownY);//返回角度
        LogUtil.i("angle", "angle:==== " + angle);
        if (mCurrentPosX - mDownX > moveStep && ((0 <= angle && 22.5 > angle) || (337.5 <= angle && 360 > angle))) {
            //右
            if (ptzFlag != 1 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 1;
                cachedThreadPool.execute(() -> {
                    startHead(3);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向右");
            }
        } else if (mCurrentPosX - mDownX > moveStep && 22.5 <= angle && 67.5 > angle) {
            //右下
            if (ptzFlag != 7 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 7;
                cachedThreadPool.execute(() -> {
                    startHead(7);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "右下");
            }
        } else if (mCurrentPosY - mDownY > moveStep && 67.5 <= angle && 112.5 > angle) {
            //向下
            if (ptzFlag != 3 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 3;
                cachedThreadPool.execute(() -> {
                    startHead(4);
                });
                setSceenImgEight(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向下");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 112.5 <= angle && 157.5 > angle) {
            //左下
            if (ptzFlag != 5 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 5;
                cachedThreadPool.execute(() -> {
                    startHead(5);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                LogUtil.i("PTZControl", "左下");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 157.5 <= angle && 202.5 > angle) {
            //左
            if (ptzFlag != 2 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 2;
                cachedThreadPool.execute(() -> {
                    startHead(2);
                });
                setSceenImgEight(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向左");
            }
        } else if (mCurrentPosX - mDownX < -moveStep && 202.5 <= angle && 247.5 > angle) {
            //左上
            if (ptzFlag != 6 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 6;
                cachedThreadPool.execute(() -> {
                    startHead(6);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "左上");
            }
        } else if (mCurrentPosY - mDownY < -moveStep && 247.5 <= angle && 292.5 > angle) {
            //向上
            if (ptzFlag != 4 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 4;
                cachedThreadPool.execute(() -> {
                    startHead(1);
                });
                setSceenImgEight(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                LogUtil.i("PTZControl", "向上");
            }
        } else if (mCurrentPosX - mDownX > moveStep && 292.5 <= angle && 337.5 > angle) {
            //右上
            if (ptzFlag != 8 && (mDevice.getAuthority() == 0
                    || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {//有权限
                setPTZRemoveAudioTask();
                stopPTZAudio();
                ptzFlag = 8;
                cachedThreadPool.execute(() -> {
                    startHead(8);
                });
                setSceenImgEight(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                LogUtil.i("PTZControl", "右上");
            }
        }
    }

}
