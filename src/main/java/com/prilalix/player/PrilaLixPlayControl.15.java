package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.OnSessionData;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;

public class PrilaLixPlayControl extends FrameLayout implements MNMediaInterface, View.OnClickListener,
        OnAudioObserver, View.OnTouchListener,OnVideoObserver,OnVolumeListener,CVideoAuthorizationInterface,IMNVideoFace, MTimer.OnMTimerListener, StreamCodeSwitchPopH.OnStreamCodeChangedListener
        ,IMNDownloadFace, PopupWindow.OnDismissListener, IMNEncryptedFace, SecretLayout.OnDecryptLinstener,EncryptedLinstener{



    /**
     * 会话控制的回掉
     * @param nTaskId 任务id
     * @param wAuthority 鉴权ID
     * @param nCmd 请求的指令ID
     * @param pszCmdData 指令会话的json数据包，如果是YT,返回PtzBaseBean
     * @param nChannelId 通道ID
     */
    @Override
    public void OnSessionCtrl(long nTaskId, int wAuthority, int nCmd,String pszCmdData, int nChannelId) {
        LogUtil.i(TAG, "-- OnSessionCtrl PtzBaseBean -- data xyz2021= "+pszCmdData);
        if (mnPlayControlLinstener == null) return;
        String deviceSN = MNJni.GetTaskDeviceSn(nTaskId);
        // Callbacks arrive for every task in the SDK, so the device serial of the task is matched
        // against this view's device before anything is dispatched.
        if (mDevice != null && mDevSn != null&&mDevSn.equals(deviceSN)){
            // Real-play session data is parsed only when the payload is non-empty, so an empty
            // reply never reaches Gson.
            if (nCmd == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_REAL_PLAY.ordinal() && !TextUtils.isEmpty(pszCmdData)) {
                // This callback may run off the main thread; the view update is posted to the
                // main-thread handler so it touches the UI safely.
                myHandler.post(()->{
                    setOnSessionView(new Gson().fromJson(pszCmdData, OnSessionData.class));
                });
            } else if(mDevice!=null&&mDevSn!=null&& mDevSn.equals(deviceSN)&&nCmd == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_QUERY_SD_CARD.ordinal()){
                myHandler.post(()->{
                    mnPlayControlLinstener.onSdCardVideos(deviceSN,pszCmdData);
                });
            }
            // Only the task this view is currently playing may drive PTZ feedback; callbacks for
            // other tasks of the same device stop here after the real-play and SD-card branches
            // above.
            if (lVideoTaskContext != nTaskId)
                return;
            if (nCmd != MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_YT.ordinal())
                return;

            // A malformed YT payload makes Gson throw; it is caught and logged so the native
            // callback thread is not ended by a parse error.
            try {
                PtzBaseBean ptzBaseBean = new Gson().fromJson(pszCmdData, PtzBaseBean.class);
                if (ptzBaseBean != null) {
                    myHandler.post(()->{
                        LogUtil.i(TAG, "PtzBaseBean : " + new Gson().toJson(ptzBaseBean));
                        // These PTZ values are all reported as reaching a limit: the user sees a
                        // "to the border" toast and the listener gets onToborder.
                        if (ptzBaseBean.getValue() == 0 || ptzBaseBean.getValue() ==2|| ptzBaseBean.getValue() ==4 || ptzBaseBean.getValue() ==6||ptzBaseBean.getValue() ==93 ||ptzBaseBean.getValue() ==90||ptzBaseBean.getValue() ==92 ||ptzBaseBean.getValue() ==91) {
                            // The context is checked inside the posted runnable because the view
                            // may have been torn down before it runs.
                            if(mContext == null ) return;
                            ToastUtils.MyToastCenter(mContext.getString(R.string.to_the_border));
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onToborder();
                        }else  if (ptzBaseBean.getValue() == 25){
                            if(mContext == null ) return;
                            ToastUtils.MyToastCenter(mContext.getString(R.string.reset_angle_successful));
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onToborder();
                        }else  if (ptzBaseBean.getValue() == 30
                                || ptzBaseBean.getValue() == 32
                                || ptzBaseBean.getValue() == 34
                                || ptzBaseBean.getValue() == 36
                                || ptzBaseBean.getValue() == 38
                                || ptzBaseBean.getValue() == 40 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onSetSessionCtrl(deviceSN,ptzBaseBean.getValue(),mSetPointIndex,ptzBaseBean.isResult(),pointPreview,ptzBaseBean.getPosition());
                        }else if(ptzBaseBean.getValue() == 70
                                || ptzBaseBean.getValue() == 71
                                || ptzBaseBean.getValue() == 72
                                || ptzBaseBean.getValue() == 73
                                ||ptzBaseBean.getValue() == 74
                                || ptzBaseBean.getValue() == 75 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onDelSessionCtrl(deviceSN,ptzBaseBean.getValue(),mDelPrePositionId,ptzBaseBean.isResult());
                        }else if(ptzBaseBean.getValue() == 31
                                || ptzBaseBean.getValue() == 33
                                || ptzBaseBean.getValue() == 35
                                || ptzBaseBean.getValue() == 37
                                || ptzBaseBean.getValue() == 39
                                || ptzBaseBean.getValue() == 41 ){
                            if (mnPlayControlLinstener!=null)
                                mnPlayControlLinstener.onGotoSessionCtrl(deviceSN,ptzBaseBean.getValue(),mGotoPointIndex,ptzBaseBean.isResult());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    MTimer touchTimer;

    FrameLayout rvRockerViewBg;
    private LinearLayout ltoolsLay;
    private ImageView ivRealplayerBackScreen;
    private ImageView ivRealplayerFullScreen;
    private ImageView toolPlay, mn_videoTapeView;

    final String TAG = PrilaLixPlayControl.class.getSimpleName();
    private Context mContext;
    DevicesBean mDevice;
    MNPlayControlLinstener mnPlayControlLinstener;
    private String mRecordJson;
    public int ACTION_STATE =  0;
    private boolean IS_RUNNING = false;
    private MNControlAction.MN_VIDEO VIDEO_MODEL = MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE;
    private MNControlAction.SCREEN_ORIENTATION ORIENTATION = MNControlAction.SCREEN_ORIENTATION.VERTICAL;
    private long lVideoTaskContext = 0;
    private AlarmsBean mCloudAlarm = null;
    private String mCloudVideoUrl = "";
    private String mDevSn = "";
    private int mPlayType = 0;
    private int mDevChannelId = 0;

    private GLSurfaceView mGlsfView;
    private TextView tvTipMsg;


    private MNNvrControlLinstener nvrControlLinstener;
    int mStream = 0;
    private MNgMoudleLinstener mNgMoudleLinstener;
    private MainHandler myHandler = new MainHandler(this);
    private int mArea = 0;
    private String tfStartAlarmTime = null;
    private String tfEndAlarmTime = null;

    int _nClickedCount = 0;
    View _lastClieckView = null;

    // 两指触点之间的距离
    public float caluDist(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Counts taps on the same view inside a 200 ms window. The first tap schedules the decision;
     * later taps on that view only raise the count, so two quick taps give selected(2) and one tap
     * gives selected(1).
     */
    public void onTouchClick(View v) {
        //如果这次点击的是同一个控件
        if (v.equals(_lastClieckView)) {
            _nClickedCount++;
        } else {
            _nClickedCount = 1;
            //创建Handler
            Handler handler = new Handler(Looper.getMainLooper());
            //创建一个任务
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    selected(_nClickedCount);
                    _nClickedCount = 0;
                    _lastClieckView = null;
                }
            };
            //向处理器中添加任务
            handler.postDelayed(task, 200);
        }
        _lastClieckView = v;
    }

    /**
     * A count above 1 is a double click and goes to the NVR listener only when
     * Constants.deviceType is 0; it is refused while recording is active so the layout does not
     * change mid-recording.
     */
    public void selected(int c) {
        if (c > 1) {
            if (Constants.deviceType == 0) {
                if (nvrControlLinstener == null) return;
                if (mDevice == null)  return;
                    if ("on".equals(mn_videoTapeView.getTag())) {
                        ToastUtils.MyToastCenter(mContext.getString(R.string.tv_recording_please_stop_and_try));
                        return;
                    }
                    nvrControlLinstener.onDoubleClick(mArea);

            }

        }
        // Only an exact single tap toggles the on-screen tools.
        if (c == 1) {
            onSingleScreenClick();
        }
    }

    /**
     * The effect of a tap depends on the video mode. In live modes it toggles the tools, in
     * landscape also the back button and the PTZ rocker, in portrait only the full-screen button.
     * NVR modes forward to the NVR listener. Cloud playback toggles pause or resume, or replays
     * once finished.
     */
    public void onSingleScreenClick() {
        LogUtil.i(TAG, "== 单击事件 == mPlayType ：" + mPlayType + " , VIDEO_MODEL : " + VIDEO_MODEL);
        // MN_VIDEO_MODEL_NVR_LIVE_FULL matches here first, so the NVR branch below never sees that
        // mode.
        if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_LIVE )    ||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (ltoolsLay.getVisibility() == View.VISIBLE) {
                    ltoolsLay.setVisibility(View.GONE);
                    ivRealplayerBackScreen.setVisibility(View.GONE);
                    rvRockerViewBg.setTag("gone");
                    rvRockerViewBg.setVisibility(View.GONE);
                    cancelTimerTask();
                } else {
                    ltoolsLay.setVisibility(View.VISIBLE);
                    ivRealplayerBackScreen.setVisibility(View.VISIBLE);
                    // The rocker is shown only when the device supports PTZ and the user has
                    // authority 0 or PTZ rights; its tag mirrors its visibility for other code to
                    // read.
                    if (!AbilityTools.isSupportPTZControl(mDevice)){
                        if (rvRockerViewBg.getVisibility()!=View.GONE){
                            rvRockerViewBg.setTag("gone");
                            rvRockerViewBg.setVisibility(View.GONE);
                        }
                    }else{
                        if (rvRockerViewBg.getVisibility()!=View.VISIBLE ){
                            if ((mDevice.getAuthority() == 0 || AuthorityManager.hadPTZControlAuthority(mDevice.getAuthority()))) {
                                rvRockerViewBg.setTag("visible");
                                rvRockerViewBg.setVisibility(View.VISIBLE);
                                startTimerTask();
                            }
                        }
                    }
                    startTouchDisplay();
                }
            } else {
                if (ivRealplayerFullScreen.getVisibility() == View.VISIBLE) {
                    ivRealplayerFullScreen.setVisibility(View.GONE);
                    if (touchTimer != null) touchTimer.stopTimer();
                } else {
                    ivRealplayerFullScreen.setVisibility(View.VISIBLE);
                    startTouchDisplay();
                }
            }
        } else if ((VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR)||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE)||(VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_NVR_LIVE_FULL)) {
            if (nvrControlLinstener == null) return;
            nvrControlLinstener.onSingleClick(mArea);
        } else if (VIDEO_MODEL == MNControlAction.MN_VIDEO.MN_VIDEO_MODEL_CLOUD_PROGRESS) {
            LogUtil.i(TAG,"== 点击 事件 ==");
            // With ACTION_STATE 1 and neither an alarm nor a URL, there is nothing to play, so
            // only a hint is shown.
            if (ACTION_STATE == 1 && this.mCloudAlarm == null && TextUtils.isEmpty(mCloudVideoUrl)) {
                ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.no_valid_alarm_message));
                return;
            }
            LogUtil.i(TAG,"== 点击 事件 =="+toolPlay.getTag());
            if (mCloudAlarm != null &&!(TextUtils.isEmpty(mCloudAlarm.getRecordUrl()) && TextUtils.isEmpty(mCloudAlarm.getVideoUrl())) ) {
                if (IS_RUNNING || "pause".equals(toolPlay.getTag())) {
                    tvTipMsg.setText("");
                    mnts_Paused();
                    if (mNgMoudleLinstener != null)
                        mNgMoudleLinstener.onRemovePouseTask();
                }else{
                    // The single bar is a non-short-circuit boolean or; both sides are always
                    // evaluated, which gives the same result as || here.
                    if (mn_TaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()|"play".equals(toolPlay.getTag())){
                        LogUtil.i(TAG,"== 点击 事件 play() ==");
                        if (mNgMoudleLinstener != null)
                            setFourg(false);
                        mnts_Resume();
                    }else if (mn_TaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal() |"finished".equals(toolPlay.getTag())){
                        LogUtil.i(TAG,"== 点击 事件 finished() ==");
                        if (ACTION_STATE == 1 && mCloudAlarm != null) {
                            setCloudVideoUrlAndPlay(mCloudAlarm);
                        } else if (ACTION_STATE == 2 &&!TextUtils.isEmpty( mRecordJson) && !TextUtils.isEmpty(tfStartAlarmTime) && !TextUtils.isEmpty(tfEndAlarmTime)) {
                            playTfCardVideoChange(mRecordJson, tfStartAlarmTime, tfEndAlarmTime,mDevChannelId,mStream);
                        }
                    }
                }

                showScreenTools();
                // The earlier auto-hide message is removed first so the tools always stay up a
                // full 3000 ms after the latest tap.
                myHandler.removeMessages(3000);
                myHandler.sendEmptyMessageDelayed(3000, 3000);
            } else if (ORIENTATION == MNControlAction.SCREEN_ORIENTATION.VERTICAL) {
                showScreenTools();
                myHandler.removeMessages(3000);
                myHandler.sendEmptyMessageDelayed(3000, 3000);
            }

        }
    }

    /**
     * Changing orientation resets the zoom to 1.0 so no scale carries over to the other target
     * view.
     */
    public void isLandscape(boolean isLandscape) {
        setScale(1.0f);
        this.isLandscape = isLandscape;
    }

    boolean isLandscape = true;

    /**
     * In landscape only the GL surface is scaled; in portrait the whole control is scaled.
     */
    public void setScale(float scale) {
        if (isLandscape) {
            mGlsfView.setScaleX(scale);
            mGlsfView.setScaleY(scale);
        } else {
            this.setScaleX(scale);
            this.setScaleY(scale);
        }
    }

    /**
     * Moves the pivot by the given offset and clamps it into the control's width and height so
     * zoom never centres outside the picture. For example, with a width of 1080, cx 1200 and cy -5
     * become 1080 and 0. When both values are negative or both positive, each is clamped on its
     * own; a zero value falls into the last branch, where only the upper bounds are applied.
     */
    private void setSelfPivot(float x, float y) {
        float cx = 0.0f;
        float cy = 0.0f;
        if (isLandscape) {
            cx = mGlsfView.getPivotX() + x;
            cy = mGlsfView.getPivotY() + y;
        } else {
            cx = this.getPivotX() + x;
            cy = this.getPivotY() + y;
        }

        LogUtil.i("XYZXYZ", "setPivotX:" + cx + "  setPivotY:" + cy + "  getWidth:" + this.getWidth() + "  getHeight:" + this.getHeight());

        if (cx < 0.0f && cy < 0.0f) {
            cx = cy = 0.0f;
        } else if (cx > 0.0f && cy < 0.0f) {
            if (cx > this.getWidth()) cx = this.getWidth();
            cy = 0.0f;
        } else if (cx < 0.0f && cy > 0.0f) {
            if (cy > this.getHeight()) cy = this.getHeight();
            cx = 0.0f;
        } else {
            if (cx > this.getWidth()) cx = this.getWidth();
            if (cy > this.getHeight()) cy = this.getHeight();
        }
        setPivot(cx, cy);
    }

    public void setPivot(float cx, float cy) {
        if (isLandscape) {
            mGlsfView.setPivotX(cx);
            mGlsfView.setPivotY(cy);
        } else {
            this.setPivotX(cx);
            this.setPivotY(cy);
        }
    }

    private int mn_TaskStatus = 0;

    private String mSetPointIndex = "0";
    private String mDelPrePositionId = "0";
    private String mGotoPointIndex = "0";
    private String pointPreview;

}
